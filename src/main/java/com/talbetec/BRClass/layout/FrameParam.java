/*
 * Builds FrameLayout params from ints: every form passes width and height to the superclass, and
 * the longer forms add margins and, in the last, a gravity.
 */
package com.talbetec.BRClass.layout;

import android.widget.FrameLayout;

/**
 * FrameLayout params. Unlike LinearParam, the margins come before width and height.
 */
public class FrameParam extends FrameLayout.LayoutParams {
	public FrameParam(int _nWidth, int _nHeight) {
		super(_nWidth, _nHeight);
	}

	/**
	 * Only the left and top margins are set; right and bottom keep the superclass values.
	 */
	public FrameParam(int _nLeft, int _nTop, int _nWidth, int _nHeight) {
		super(_nWidth, _nHeight);
		leftMargin = _nLeft;
		topMargin = _nTop;
	}

	public FrameParam(int _nLeft, int _nTop, int _nRight, int _nBottom, int _nWidth, int _nHeight) {
		super(_nWidth, _nHeight);
		setMargins(_nLeft, _nTop, _nRight, _nBottom);
	}

	public FrameParam(int _nLeft, int _nTop, int _nRight, int _nBottom, int _nWidth, int _nHeight, int _nGravity) {
		super(_nWidth, _nHeight, _nGravity);
		setMargins(_nLeft, _nTop, _nRight, _nBottom);
	}
}
