package com.talbetec.app.view.sub;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal three-page ring: a swipe to the left shows the next page, to the right the previous.
 */
public class PagerHori extends PagerBase {

	public interface OnPagerListener {
		void onPreChangePage(int _currentIndex, View _view, int _status);
		void onChangedPage(int _viewIndex, View _view, int _status);
		void onTouchPager(View v, MotionEvent event);
	}

	private OnPagerListener m_listener = null;

	public PagerHori(Context context) {
		super(context, false);
	}

	public void setOnChangePageListener(OnPagerListener listener) {
		m_listener = listener;
	}

	@Override
	void firePreChange(int index, View view, int status) {
		if (m_listener != null) m_listener.onPreChangePage(index, view, status);
	}

	@Override
	void fireChanged(int index, View view, int status) {
		if (m_listener != null) m_listener.onChangedPage(index, view, status);
	}

	@Override
	void fireTouch(MotionEvent event) {
		if (m_listener != null) m_listener.onTouchPager(this, event);
	}
}
