package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.talbetec.BRClass.common.BRSizeDefine;

/**
 * Slider from 0 to 100: a track of BarHeight with a thumb of BarCircle. The thumb follows the
 * finger, and the listener hears the rate only when the drag ends.
 */
public class BRSeek extends View {

	public interface OnSeekListener {
		void onSeekEnded(BRSeek v, float rate);
	}

	private static final int COLOR_FILL = 0xFF3366CC;
	private static final int COLOR_TRACK = 0xFFCCCCCC;

	/** 0 to 100. */
	private float m_fRate;
	/** May be null. */
	private OnSeekListener m_listener;
	private Paint m_paint;

	public BRSeek(Context _context) {
		super(_context);
		m_fRate = 0;
		m_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	/**
	 * Moves the thumb to _fRate (0 to 100) without telling the listener.
	 */
	public void setSeek(float _fRate) {
		m_fRate = _fRate;
		invalidate();
	}

	public void setOnSeekListener(OnSeekListener _listener) {
		m_listener = _listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			m_fRate = getRateAt(event.getX());
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			m_fRate = getRateAt(event.getX());
			invalidate();
			if (m_listener != null)
				m_listener.onSeekEnded(this, m_fRate);
			break;
		case MotionEvent.ACTION_CANCEL:
			// The thumb stays where the drag left it, so the listener hears that rate too.
			if (m_listener != null)
				m_listener.onSeekEnded(this, m_fRate);
			break;
		}
		return true;
	}

	/**
	 * The track runs between the thumb's centres at both ends; positions beyond it give 0 or 100.
	 */
	private float getRateAt(float _fX) {
		float start = BRSizeDefine.BarCircle / 2f;
		float length = getWidth() - BRSizeDefine.BarCircle;
		float rate = (_fX - start) * 100 / length;
		return Math.max(0, Math.min(100, rate));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = BRSizeDefine.BarCircle / 2f;
		float start = radius;
		float end = getWidth() - radius;
		float cy = getHeight() / 2f;
		float cx = start + (end - start) * m_fRate / 100;

		m_paint.setStyle(Paint.Style.FILL);
		m_paint.setStrokeWidth(BRSizeDefine.BarHeight);
		m_paint.setColor(COLOR_TRACK);
		canvas.drawLine(start, cy, end, cy, m_paint);
		m_paint.setColor(COLOR_FILL);
		canvas.drawLine(start, cy, cx, cy, m_paint);

		m_paint.setColor(Color.WHITE);
		canvas.drawCircle(cx, cy, radius, m_paint);
		m_paint.setStyle(Paint.Style.STROKE);
		m_paint.setStrokeWidth(1);
		m_paint.setColor(COLOR_TRACK);
		canvas.drawCircle(cx, cy, radius, m_paint);
	}
}
