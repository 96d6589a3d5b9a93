package com.talbetec.BRClass.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.talbetec.BRClass.common.BRStr;

public class BRUtil {
	/**
	 * Parses hex digits into an int. Eight digits are an ARGB color, so values above 0x7FFFFFFF
	 * wrap to negative ints, e.g. "FF3366CC" gives 0xFF3366CC.
	 */
	public static int dec(String _strHex) {
		return (int) Long.parseLong(_strHex, 16);
	}

	/**
	 * Text that is no number, like "BLACK_NULL" or null, gives 0.
	 */
	public static int parseInteger(String _str) {
		try {
			return Integer.parseInt(_str);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Text that is no number gives 0.
	 */
	public static long parseLong(String _str) {
		try {
			return Long.parseLong(_str);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Besides null and "", the markers "BLACK_NULL", "FALSE" and "false" count as empty.
	 */
	public static boolean isEmpty(String _text) {
		return _text == null || _text.length() <= 0 || "BLACK_NULL".equals(_text) || "FALSE".equals(_text)
				|| "false".equals(_text);
	}

	public static String getSimpleTime(long _lTime, String _strFormat) {
		SimpleDateFormat format = new SimpleDateFormat(_strFormat);
		return format.format(new Date(_lTime));
	}

	/**
	 * Counts the characters of a text by their width: a wide (CJK, Hangul, full-width) character
	 * counts 1, any other 0.5. "회의" gives 2, "Meeting" gives 3.5.
	 */
	public static float getStringCnt(String _str) {
		float cnt = 0;
		for (int i = 0; i < _str.length(); i++) {
			if (_str.charAt(i) >= 0x2E80)
				cnt += 1f;
			else
				cnt += 0.5f;
		}
		return cnt;
	}

	/**
	 * Returns a new, changeable list holding the array's items.
	 */
	public static ArrayList<String> getArrayListToString(String[] _arr) {
		return new ArrayList<String>(Arrays.asList(_arr));
	}

	/**
	 * Opens the store page of the package. Both store flavours (_isGoogle) open the market URI;
	 * with no store app a toast says so.
	 */
	public static void goMarket(boolean _isGoogle, String _strPackage, Context _ctx) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + _strPackage));
		try {
			_ctx.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(_ctx, BRStr.get(BRStr.ID_MSG999), Toast.LENGTH_SHORT).show();
		}
	}
}
