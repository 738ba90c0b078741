/*
 * Converts between time values and text: formatTime turns a millisecond duration into a "mm:ss"
 * string, and stringToDate parses a "yyyy-MM-dd HH:mm:ss" timestamp into a Date.
 */
package com.cytalia.myo2o.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 数据转换工具类
 */
public class DateUtil {
	/**
	 * Takes whole days, hours, minutes, seconds and milliseconds off in turn but returns only
	 * minutes and seconds, so 3,725,000 ms (1 h 2 min 5 s) gives "02:05".
	 */
	public static String formatTime(long time) {
		long day, hour, min, sec, mi;
		day = time / (24 * 60 * 60 * 1000);
		hour = (time - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
		min = (time - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000)
				/ (60 * 1000);
		sec = (time - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - min
				* 60 * 1000) / 1000;
		mi = time - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - min
				* 60 * 1000 - sec * 1000;

		String minStr = min < 10 ? "0" + min : "" + min;
		String secStr = sec < 10 ? "0" + sec : "" + sec;
		String miStr = mi < 10 ? "0" + mi : "" + mi;
		miStr = mi < 100 ? "0" + miStr : "" + miStr;

		return minStr + ":" + secStr;
	}

	public static Date stringToDate(String dateStr) {
		ParsePosition pos = new ParsePosition(0);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		// Parsing with a ParsePosition returns null instead of throwing when the text does not
		// match the pattern.
		Date strDate = formatter.parse(dateStr, pos);
		return strDate;
	}

}
