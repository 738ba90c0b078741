/*
 * Collects static helpers used across the app: decimal arithmetic through BigDecimal, two-hour
 * flash-sale slots computed from a server timestamp, character-width and text cleanup, date
 * strings built by VeDate, distance text, geocoding on a background thread that reports through a
 * Handler, fastjson conversion of the home-page cache, and a two-decimal limit for price inputs.
 * The methods share no fields; getTimeForSecBuy builds on getIndexForSecBuy, and the three date
 * helpers all format through VeDate.transferLongToDate.
 */
package com.cytalia.myo2o.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.entity.home.Data;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用工具类
 */
public class CommonUtil {

	/**
	 * 保留两位小数
	 */
	public static String getTwoF(double value) {
		// BigDecimal.valueOf starts from the double's shortest decimal text, so 2.675 rounds half
		// up to "2.68".
		return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	/**
	 * 精确加法
	 */
	public static double add(double v1, double v2) {
		// Working on the decimal texts makes 0.1 + 0.2 give 0.3 instead of the binary-double sum.
		return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
	}

	/**
	 * 精确减法
	 */
	public static double sub(double v1, double v2) {
		return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
	}

	public static boolean isEmpty(String str) {
		return ActivityUtil.isEmpty(str);
	}

	public static int dip2px(Context context, float dipValue) {
		return ActivityUtil.dip2px(context, dipValue);
	}

	/**
	 * 网络是否连接
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both a missing ConnectivityManager and no active network count as disconnected.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 当前秒杀场次（整点，每场两小时，从偶数点开始）
	 */
	public static int getIndexForSecBuy(long serverTime) {
		// Uses the device's default time zone. Each slot starts at an even hour, so 15:40 gives
		// 14, and the result is always one of 0, 2, ..., 22.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(serverTime);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		return hour - hour % 2;
	}

	/**
	 * 当前场次剩余的毫秒数
	 */
	public static long getTimeForSecBuy(long serverTime) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(serverTime);
		calendar.set(Calendar.HOUR_OF_DAY, getIndexForSecBuy(serverTime));
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		// Adding two hours to the slot start gives its end, and Calendar rolls 22:00 over to
		// midnight of the next day. Example: 15:20:00 falls in the 14:00 slot, which ends at
		// 16:00, leaving 2,400,000 ms.
		calendar.add(Calendar.HOUR_OF_DAY, 2);
		return calendar.getTimeInMillis() - serverTime;
	}

	/**
	 * 毫秒转 "时#分#秒"，不补零
	 */
	public static String getHourMinSec(long millis) {
		// The part below one second is dropped: 3,725,000 ms is 3725 s, giving "1#2#5".
		long second = millis / 1000;
		return second / 3600 + "#" + second % 3600 / 60 + "#" + second % 60;
	}

	/**
	 * 全角转半角
	 */
	public static String full2Half(String str) {
		char[] c = str.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == '\u3000') {
				c[i] = ' ';
			} else if (c[i] >= '\uFF01' && c[i] <= '\uFF5E') {
				// Full-width forms U+FF01..U+FF5E sit 0xFEE0 above printable ASCII U+0021..U+007E,
				// so U+FF21 becomes 'A' (U+0041). The ideographic space is mapped on its own.
				c[i] = (char) (c[i] - 0xFEE0);
			}
		}
		return new String(c);
	}

	/**
	 * 半角转全角
	 */
	public static String half2Full(String str) {
		char[] c = str.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == ' ') {
				c[i] = '\u3000';
			} else if (c[i] >= '!' && c[i] <= '~') {
				c[i] = (char) (c[i] + 0xFEE0);
			}
		}
		return new String(c);
	}

	/**
	 * 替换中文括号、去掉表情字符
	 */
	public static String StringFilter(String str) {
		StringBuilder sb = new StringBuilder();
		for (char c : str.replace('【', '[').replace('】', ']').toCharArray()) {
			if (!ActivityUtil.isEmojiCharacter(c)) {
				sb.append(c);
			}
		}
		// Trimming runs after the filter, so spaces left at either end next to dropped characters
		// are removed too.
		return sb.toString().trim();
	}

	/**
	 * 属性值的分隔符 "#u#I" 换成空格
	 */
	public static String replece(String str) {
		return str == null ? "" : str.replace("#u#I", " ");
	}

	/**
	 * 毫秒转 "yyyy-MM-dd HH:mm:ss"
	 */
	public static String getStringDate(Long millis) {
		return VeDate.transferLongToDate("yyyy-MM-dd HH:mm:ss", millis);
	}

	/**
	 * 毫秒转 "yyyy-MM-dd"
	 */
	public static String formatDate(Long millis) {
		return VeDate.transferLongToDate("yyyy-MM-dd", millis);
	}

	/**
	 * 当前时间 "yyyy-MM-dd HH:mm:ss"
	 */
	public static String getCurrDate() {
		return getStringDate(System.currentTimeMillis());
	}

	/**
	 * 昵称打码：只留首尾字符
	 */
	public static String strToPassword(String str) {
		// The first character is kept, and the last is kept only from length three on: "ab" gives
		// "a*" and "abcd" gives "a**d".
		if (str.length() < 2) {
			return str;
		}
		StringBuilder sb = new StringBuilder().append(str.charAt(0));
		for (int i = 2; i < str.length(); i++) {
			sb.append('*');
		}
		return str.length() == 2 ? sb.append('*').toString() : sb.append(str.charAt(str.length() - 1)).toString();
	}

	/**
	 * 两点间距离文字，如 "850m"、"1.25km"
	 */
	public static String getLength(Double lat1, Double lng1, Double lat2, Double lng2) {
		float[] results = new float[1];
		Location.distanceBetween(lat1, lng1, lat2, lng2, results);
		// distanceBetween writes meters into results[0]. Below 1000 the value is truncated, so
		// 850.7 gives "850m"; from 1000 on, 1250 gives "1.25km" through getTwoF.
		if (results[0] < 1000) {
			return (int) results[0] + "m";
		}
		return getTwoF(results[0] / 1000) + "km";
	}

	/**
	 * 地址转经纬度（子线程）。找到时发 701，obj 为 {"lat","lng"}；否则发 702
	 */
	public static void getLatAndLng(final Handler handler, final Context context, final String city, final String province) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, Double> map = null;
				try {
					// The Geocoder lookup runs on this new thread because it blocks. It searches
					// province followed by city and asks for one match; no match, a match without
					// both coordinates, or an IOException all end in 702.
					List<Address> list = new Geocoder(context).getFromLocationName(province + city, 1);
					if (list != null && list.size() > 0 && list.get(0).hasLatitude() && list.get(0).hasLongitude()) {
						map = new HashMap<String, Double>();
						map.put("lat", list.get(0).getLatitude());
						map.put("lng", list.get(0).getLongitude());
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (map != null) {
					handler.obtainMessage(701, map).sendToTarget();
				} else {
					handler.sendEmptyMessage(702);
				}
			}
		}).start();
	}

	/**
	 * 首页缓存：json 转列表
	 */
	public static List<Data> String2HomeDataList(String str) {
		return JSON.parseArray(str, Data.class);
	}

	/**
	 * 首页缓存：列表转 json
	 */
	public static String HomeDataList2String(List<Data> list) {
		return JSON.toJSONString(list);
	}

	/**
	 * 是否测试版
	 */
	public static boolean isTestVersion() {
		return false;
	}

	/**
	 * 是否内网测试
	 */
	public static boolean isLocalTest() {
		return false;
	}

	/**
	 * 价格输入框：最多两位小数
	 */
	public static void setPricePoint(final EditText editText) {
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Everything after the second decimal digit is cut. For "12.345" the point is at
				// index 2 with three digits after it, so text from index 5 is deleted, leaving
				// "12.34". The delete fires this watcher again, which then finds nothing to cut.
				int point = s.toString().indexOf('.');
				if (point >= 0 && s.length() - point - 1 > 2) {
					s.delete(point + 3, s.length());
				}
			}
		});
	}
}
