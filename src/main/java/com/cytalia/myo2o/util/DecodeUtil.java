/*
 * Wraps URL form decoding and encoding in UTF-8; on an UnsupportedEncodingException each method
 * prints the trace and returns null.
 */
package com.cytalia.myo2o.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 编码解码工具类
 */
public class DecodeUtil {
	public static String DecodeU8(String text) {
		String result = null;
		try {
			// Form decoding also turns each '+' into a space.
			result = URLDecoder.decode(text, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String EncodeU8(String text) {
		String result = null;
		try {
			result = URLEncoder.encode(text, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}
}
