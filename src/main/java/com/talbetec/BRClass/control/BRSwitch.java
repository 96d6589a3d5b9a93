package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.talbetec.BRClass.common.BRSizeDefine;

/**
 * On/off switch: a rounded track of SwitchBGWidth x SwitchBGHeight, centred, with a knob of
 * SwitchBackBG at the right end when on and the left end when off. A tap toggles it and tells
 * the listener.
 */
public class BRSwitch extends View {

	public interface OnSwitchListener {
		void onSwitchChanged(BRSwitch _switch, boolean _onOff);
	}

	private static final int COLOR_ON = 0xFF3366CC;
	private static final int COLOR_OFF = 0xFFCCCCCC;

	private boolean m_isOn;
	/** May be null. */
	private OnSwitchListener m_listener;
	private Paint m_paint;
	private RectF m_rectTrack;

	public BRSwitch(Context _context) {
		super(_context);
		m_isOn = false;
		m_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		m_rectTrack = new RectF();
		setClickable(true);
	}

	public void setOnSwitchListener(OnSwitchListener _listener) {
		m_listener = _listener;
	}

	/**
	 * Sets the state without telling the listener.
	 */
	public void setSwitch(boolean _isOn) {
		m_isOn = _isOn;
		invalidate();
	}

	@Override
	public boolean performClick() {
		m_isOn = !m_isOn;
		invalidate();
		if (m_listener != null)
			m_listener.onSwitchChanged(this, m_isOn);
		return super.performClick();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float width = BRSizeDefine.SwitchBGWidth;
		float height = BRSizeDefine.SwitchBGHeight;
		float left = (getWidth() - width) / 2;
		float top = (getHeight() - height) / 2;
		float radius = height / 2;

		m_rectTrack.set(left, top, left + width, top + height);
		m_paint.setColor(m_isOn ? COLOR_ON : COLOR_OFF);
		canvas.drawRoundRect(m_rectTrack, radius, radius, m_paint);

		float cx = m_isOn ? left + width - radius : left + radius;
		m_paint.setColor(Color.WHITE);
		canvas.drawCircle(cx, top + radius, BRSizeDefine.SwitchBackBG / 2f, m_paint);
	}
}
