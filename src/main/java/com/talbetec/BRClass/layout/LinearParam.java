/*
 * Builds LinearLayout params from ints, with width and height first in every form. The forms
 * differ in whether they add a weight, a gravity, one margin for all four sides, or four separate
 * margins.
 */
package com.talbetec.BRClass.layout;

import android.widget.LinearLayout;

/**
 * LinearLayout params. Width and height come first; the margins come last.
 */
public class LinearParam extends LinearLayout.LayoutParams {
	public LinearParam(int _nWidth, int _nHeight) {
		super(_nWidth, _nHeight);
	}

	public LinearParam(int _nWidth, int _nHeight, float _fWeight) {
		super(_nWidth, _nHeight, _fWeight);
	}

	public LinearParam(int _nWidth, int _nHeight, float _fWeight, int _nGravity) {
		super(_nWidth, _nHeight, _fWeight);
		gravity = _nGravity;
	}

	/**
	 * Unlike the other forms, the gravity comes last here; _nMargin goes on all four sides.
	 */
	public LinearParam(int _nWidth, int _nHeight, float _fWeight, int _nMargin, int _nGravity) {
		super(_nWidth, _nHeight, _fWeight);
		setMargins(_nMargin, _nMargin, _nMargin, _nMargin);
		gravity = _nGravity;
	}

	/**
	 * With no weight given, the superclass sets it to 0, so the view takes only its own size.
	 */
	public LinearParam(int _nWidth, int _nHeight, int _nLeft, int _nTop, int _nRight, int _nBottom) {
		super(_nWidth, _nHeight);
		setMargins(_nLeft, _nTop, _nRight, _nBottom);
	}

	public LinearParam(int _nWidth, int _nHeight, float _fWeight, int _nLeft, int _nTop, int _nRight, int _nBottom) {
		super(_nWidth, _nHeight, _fWeight);
		setMargins(_nLeft, _nTop, _nRight, _nBottom);
	}

	/**
	 * Gravity comes before the four margins here, while the five-argument form puts it after the
	 * single margin.
	 */
	public LinearParam(int _nWidth, int _nHeight, float _fWeight, int _nGravity, int _nLeft, int _nTop, int _nRight,
			int _nBottom) {
		super(_nWidth, _nHeight, _fWeight);
		gravity = _nGravity;
		setMargins(_nLeft, _nTop, _nRight, _nBottom);
	}
}
