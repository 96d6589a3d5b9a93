package com.talbetec.BRClass.layout;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A LinearLayout; horizontal unless an orientation is given.
 */
public class BRLinear extends LinearLayout {
	public BRLinear(Context _context) {
		super(_context);
	}

	public BRLinear(Context _context, int _nOrientation) {
		super(_context);
		setOrientation(_nOrientation);
	}

	/**
	 * Sets the left and right padding to _nHorizontal and the top and bottom padding to
	 * _nVertical.
	 */
	public void setPadding(int _nHorizontal, int _nVertical) {
		setPadding(_nHorizontal, _nVertical, _nHorizontal, _nVertical);
	}
}
