package com.talbetec.BRClass.control;

import android.content.Context;
import android.widget.Button;

/**
 * Button made by CreateUtil, either an image (its background) or a text.
 */
public class BRButton extends Button {

	public BRButton(Context _context) {
		super(_context);
		// The theme's minimum size, padding and capitals would change the images and texts the
		// callers size themselves.
		setMinWidth(0);
		setMinimumWidth(0);
		setMinHeight(0);
		setMinimumHeight(0);
		setPadding(0, 0, 0, 0);
		setAllCaps(false);
	}

	public void setPaddingLeft(int _nPadding) {
		setPadding(_nPadding, getPaddingTop(), getPaddingRight(), getPaddingBottom());
	}

	/**
	 * A disabled button is drawn faded, since its images have no disabled state.
	 */
	public void setEnable(boolean _isEnable) {
		setEnabled(_isEnable);
		setAlpha(_isEnable ? 1.0f : 0.4f);
	}

	/**
	 * Changes the background image but keeps the padding, which setBackgroundResource replaces
	 * with the image's own.
	 */
	public void setBackImageForBug(int _nResId) {
		int left = getPaddingLeft();
		int top = getPaddingTop();
		int right = getPaddingRight();
		int bottom = getPaddingBottom();
		setBackgroundResource(_nResId);
		setPadding(left, top, right, bottom);
	}
}
