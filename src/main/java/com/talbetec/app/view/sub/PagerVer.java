package com.talbetec.app.view.sub;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical three-page ring: a swipe up shows the next page, a swipe down the previous.
 */
public class PagerVer extends PagerBase {

	public interface OnPagerListener {
		void onPreChangePage(int _currentIndex, View _view, int _status);
		void onChangedPage(int _viewIndex, View _view, int _status);
		void onTouchPager(View v, MotionEvent event);
	}

	private OnPagerListener m_listener = null;

	public PagerVer(Context context) {
		super(context, true);
	}

	public void setOnChangePageListener(OnPagerListener listener) {
		m_listener = listener;
	}

	/**
	 * Lays the pages out again after a change of mode. They keep the pager's own height: the
	 * height handed over leaves room for an ad strip and a month bar that this window does not
	 * have, and the next month would show below a shorter page.
	 */
	public void changeHeigth(int height) {
		requestLayout();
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
