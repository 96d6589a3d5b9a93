/*
 * Sends verbose and info lines to the Android log under one fixed tag.
 */
package com.talbetec.BRClass.util;

import android.util.Log;

public class BRLog {
	private static final String TAG = "BRLog";

	public static void v(String _msg) {
		Log.v(TAG, _msg);
	}

	public static void i(String _msg) {
		Log.i(TAG, _msg);
	}
}
