/*
 * Builds a horizontal check button from a plain View, whose background shows the state, and a
 * label. A tap on the layout or on the box toggles the state, swaps the box image, then calls the
 * OnCheckListener with the new value; tapping does nothing while the button is disabled. Images
 * come from resource ids or from Drawables, and whichever setter ran last wins, because each one
 * clears the other kind. setCheck changes the image without calling the listener, so only taps
 * report changes. The enable overloads can also restore the stored text color or grey the label.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.BRColor;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.jaldalor.csimple.R;

public class BRCheckButton extends LinearLayout implements View.OnClickListener {
	public static final int TYPE_CHECK_BOX_LEFT = 0;
	public static final int TYPE_CHECK_BOX_RIGHT = 1;

	private BRLabel m_labelTitle;

	private View m_viewCheckBox;
	/**
	 * Set to 0 while Drawable images are in use.
	 */
	private int m_nImgCheck, m_nImgUnCheck;
	private Drawable m_drawImgCheck, m_drawImgUnCheck;
	private boolean m_isCheck;

	private boolean m_isAlpha;
	private int m_colorText;

	public BRCheckButton(Context context) {
		super(context);
		initCheckButton();
	}

	public BRCheckButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initCheckButton();
	}

	public BRCheckButton(Context context, CharSequence _strTitle) {
		super(context);
		initCheckButton();
		setText(_strTitle);
	}

	private void initCheckButton() {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		// Both the layout and the box register this object, since the box handles its own taps;
		// onClick accepts either source.
		setOnClickListener(this);

		m_viewCheckBox = new View(getContext());
		addView(m_viewCheckBox);
		LayoutParams paramBox = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		paramBox.gravity = Gravity.CENTER_VERTICAL;
		m_viewCheckBox.setLayoutParams(paramBox);
		m_viewCheckBox.setOnClickListener(this);
		m_colorText = BRColor.Black;
		m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL, 13, BRColor.Black);
		m_labelTitle.setGravity(Gravity.CENTER_VERTICAL);
		addView(m_labelTitle);
		// Zero width with weight 1 lets the label take all width the box leaves over.
		LayoutParams paramTitle = new LayoutParams(0, LayoutParams.MATCH_PARENT);
		paramTitle.weight = 1.0f;
		paramTitle.setMargins(BRSizeDefine.Padding, 0, BRSizeDefine.Padding, SizeCtrl.transHeight(2));
		m_labelTitle.setLayoutParams(paramTitle);

		// With no images yet, setCheck sets background resource 0, which clears the background;
		// the real images are applied two lines later.
		m_nImgCheck = m_nImgUnCheck = 0;
		m_isAlpha = true;
		setCheck(false);

		// Must follow the box receiving LayoutParams above, because setCheckImageSize changes
		// those params in place.
		setCheckImageSize(SizeCtrl.transWidthForCheck(48), SizeCtrl.transWidthForCheck(48));
		setCheckBoxImage(R.drawable.check_on, R.drawable.check_off);
	}

	/**
	 * Changes the existing LayoutParams fields directly, so the box must already have params
	 * attached.
	 */
	public void setCheckImageSize(int _width, int _height) {
		m_viewCheckBox.getLayoutParams().width = _width;
		m_viewCheckBox.getLayoutParams().height = _height;
	}

	/**
	 * Views re-added with addView keep their own LayoutParams, so the label weight and margins
	 * survive. A type other than the two constants leaves the button empty.
	 */
	public void setTypeCheckBox(int _nType) {
		removeAllViews();
		switch (_nType) {
		case TYPE_CHECK_BOX_LEFT:
			addView(m_viewCheckBox);
			addView(m_labelTitle);
			break;
		case TYPE_CHECK_BOX_RIGHT:
			addView(m_labelTitle);
			addView(m_viewCheckBox);
			break;
		}
	}

	public void setTypeLabelLen(int _nType) {
		m_labelTitle.setTypeLabelLen(_nType);
	}

	/**
	 * Clearing the Drawables makes setBackgroundCheckBox use the resource ids.
	 */
	public void setCheckBoxImage(int _nCheck, int _nUnCheck) {
		m_nImgCheck = _nCheck;
		m_nImgUnCheck = _nUnCheck;
		m_drawImgCheck = m_drawImgUnCheck = null;
		setBackgroundCheckBox();
	}

	/**
	 * A null checked Drawable sends setBackgroundCheckBox to the resource branch, where both ids
	 * are now 0, so the background is cleared.
	 */
	public void setCheckBoxImage(Drawable _drawCheck, Drawable _drawUnCheck) {
		m_nImgCheck = m_nImgUnCheck = 0;
		m_drawImgCheck = _drawCheck;
		m_drawImgUnCheck = _drawUnCheck;
		setBackgroundCheckBox();
	}

	private void setBackgroundCheckBox() {
		// Only the checked Drawable picks the branch; a null unchecked Drawable with a non-null
		// checked one sets a null background when unchecked.
		if (m_drawImgCheck != null) {
			if (m_isCheck)
				m_viewCheckBox.setBackground(m_drawImgCheck);
			else
				m_viewCheckBox.setBackground(m_drawImgUnCheck);
		} else {
			if (m_isCheck)
				m_viewCheckBox.setBackgroundResource(m_nImgCheck);
			else
				m_viewCheckBox.setBackgroundResource(m_nImgUnCheck);
		}
	}

	public void setCheck(boolean _blCheck) {
		m_isCheck = _blCheck;
		setBackgroundCheckBox();
	}

	/**
	 * Always unchecks before enabling or disabling, and the listener is not called.
	 */
	public void setBCheck(boolean _bEnable) {
		setCheck(false);
		setEnabled(_bEnable);
	}

	public void setMargin(int _nMargin) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) m_viewCheckBox.getLayoutParams();
		// Right margin only, which spaces the box from a label placed after it; the value goes
		// through transWidth.
		params.rightMargin = SizeCtrl.transWidth(_nMargin);
		m_viewCheckBox.setLayoutParams(params);
	}

	public boolean isCheck() {
		return m_isCheck;
	}

	public void setText(CharSequence _strText) {
		m_labelTitle.setText(_strText);
	}

	public CharSequence getText() {
		return m_labelTitle.getText();
	}

	public void setTextColor(int _nColor) {
		m_colorText = _nColor;
		m_labelTitle.setTextColor(_nColor);
	}

	public void setTextSize(float _fSize) {
		// Fractional sizes are truncated, so 13.9 becomes 13.
		m_labelTitle.setTextSize((int) _fSize);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
	}

	public void setEnabled(boolean enabled, boolean _isAlpha) {
		m_isAlpha = _isAlpha;
		// Restores the stored text color whether enabling or disabling.
		m_labelTitle.setTextColor(m_colorText);
		setEnabled(enabled);
	}

	public void setEnabled(boolean enabled, boolean _isAlpha, boolean _isTextGray) {
		m_isAlpha = _isAlpha;

		// When the flag is false the label keeps its current color.
		if (_isTextGray) {
			if (enabled)
				m_labelTitle.setTextColor(m_colorText);
			else
				m_labelTitle.setTextColor(BRColor.LightGray);
		}
		setEnabled(enabled);
	}

	@Override
	public void onClick(View v) {
		// Disabled buttons ignore taps on both the layout and the box.
		if (isEnabled() == false)
			return;

		if (v.equals(m_viewCheckBox) || v.equals(this)) {
			// Toggles first, so the listener receives the new state.
			setCheck(!m_isCheck);
			if (m_ListenerCheck != null) {
				m_ListenerCheck.onCheck(this, m_isCheck);
			}
		}
	}

	protected OnCheckListener m_ListenerCheck;

	public interface OnCheckListener {
		void onCheck(BRCheckButton checkBtn, boolean isCheck);
	}

	public void setOnCheckListener(OnCheckListener _listener) {
		m_ListenerCheck = _listener;
	}

	protected OnCheckTouchListener m_ListenerTouch;

	public interface OnCheckTouchListener {
		void onTouchCheck(View checkBtn, MotionEvent event);
	}
}
