/*
 * A fresh SimpleDateFormat per call formats in the device's default locale and time zone.
 */
package com.cytalia.myo2o.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public class VeDate {

	/**
	 * 毫秒按 pattern 格式化
	 */
	public static String transferLongToDate(String pattern, Long millis) {
		return new SimpleDateFormat(pattern).format(new Date(millis));
	}
}
