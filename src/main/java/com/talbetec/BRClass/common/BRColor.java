/*
 * Names the platform's black and light grey colours as int constants.
 */
package com.talbetec.BRClass.common;

import android.graphics.Color;

public class BRColor {
	public static final int Black = Color.BLACK;
	public static final int LightGray = Color.LTGRAY;
}
