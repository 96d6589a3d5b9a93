package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Text label with a length policy (setTypeLabelLen) and accessors that let another label copy
 * its size and colour.
 */
public class BRLabel extends TextView {
	/** Length policy last set; see setTypeLabelLen. */
	private int m_nTypeLen;
	/** Text size in the unit setTextSize(float) takes. */
	private float m_fTextSizeInput;

	public BRLabel(Context _context) {
		super(_context);
		m_nTypeLen = 0;
		m_fTextSizeInput = getTextSize() / getResources().getDisplayMetrics().scaledDensity;
	}

	/**
	 * 0: no limit, the text wraps freely. 1: one line, cut off. 2: one line ending in "…".
	 */
	public void setTypeLabelLen(int _nType) {
		setTypeLabelLen(_nType, 1);
	}

	/**
	 * Types other than 0, 1 and 2 (callers use 6) allow _nLine lines, the last ending in "…".
	 */
	public void setTypeLabelLen(int _nType, int _nLine) {
		m_nTypeLen = _nType;
		switch (_nType) {
		case 0:
			setMaxLines(Integer.MAX_VALUE);
			setEllipsize(null);
			break;
		case 1:
			setMaxLines(1);
			setEllipsize(null);
			break;
		case 2:
			setMaxLines(1);
			setEllipsize(TextUtils.TruncateAt.END);
			break;
		default:
			setMaxLines(_nLine);
			setEllipsize(TextUtils.TruncateAt.END);
			break;
		}
	}

	public int getTypeLabelLen() {
		return m_nTypeLen;
	}

	public void setBold() {
		setTypeface(getTypeface(), Typeface.BOLD);
	}

	@Override
	public void setTextSize(int unit, float size) {
		super.setTextSize(unit, size);
		// setTextSize(float) arrives here in sp; other units are converted back to sp.
		if (unit == TypedValue.COMPLEX_UNIT_SP)
			m_fTextSizeInput = size;
		else
			m_fTextSizeInput = getTextSize() / getResources().getDisplayMetrics().scaledDensity;
	}

	/**
	 * The size to pass to setTextSize(float) for the same text size, not the pixels of
	 * getTextSize().
	 */
	public float getTextSizeForInput() {
		return m_fTextSizeInput;
	}

	public int getTextColor() {
		return getCurrentTextColor();
	}
}
