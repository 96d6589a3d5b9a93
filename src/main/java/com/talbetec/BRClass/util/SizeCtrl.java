package com.talbetec.BRClass.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Window;

/**
 * Scales sizes given in design pixels to this screen. The size tables (BRSizeDefine, CISize) are
 * written for a 720 x 1280 portrait design.
 */
public class SizeCtrl {
	private static final float DESIGN_WIDTH = 720f;
	private static final float DESIGN_HEIGHT = 1280f;

	public static boolean IsInit = false;

	private static int m_nWidth = 0;
	private static int m_nHeight = 0;

	/**
	 * Takes the activity's display size until initData reads the window, and marks the size
	 * tables as made.
	 */
	public SizeCtrl(Activity act) {
		DisplayMetrics dm = act.getResources().getDisplayMetrics();
		setScreen(dm.widthPixels, dm.heightPixels);
		IsInit = true;
	}

	/**
	 * Reads the visible frame of the window (status and navigation bars left out). A window that
	 * is not laid out yet reports an empty frame; then the display size is used.
	 */
	public static void initData(Window w) {
		Rect rect = new Rect();
		w.getDecorView().getWindowVisibleDisplayFrame(rect);
		if (rect.width() > 0 && rect.height() > 0) {
			setScreen(rect.width(), rect.height());
		} else {
			DisplayMetrics dm = w.getContext().getResources().getDisplayMetrics();
			setScreen(dm.widthPixels, dm.heightPixels);
		}
	}

	private static void setScreen(int _nWidth, int _nHeight) {
		m_nWidth = _nWidth;
		m_nHeight = _nHeight;
	}

	/**
	 * Before any size is read, the screen of the system display metrics is used, so no scale is 0.
	 */
	private static void checkScreen() {
		if (m_nWidth <= 0 || m_nHeight <= 0) {
			DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
			setScreen(dm.widthPixels, dm.heightPixels);
		}
	}

	private static float getScaleW() {
		checkScreen();
		return m_nWidth / DESIGN_WIDTH;
	}

	private static float getScaleH() {
		checkScreen();
		return m_nHeight / DESIGN_HEIGHT;
	}

	private static int round(float _fValue) {
		return (int) (_fValue + 0.5f);
	}

	public static int transWidth(int _nSize) {
		return round(_nSize * getScaleW());
	}

	public static int transHeight(int _nSize) {
		return round(_nSize * getScaleH());
	}

	/**
	 * Uses the smaller of the two scales, so a box sized in design units keeps its aspect and
	 * still fits the screen both ways on screens with another aspect than the design.
	 */
	public static int transWidthForCheck(int _nSize) {
		return round(_nSize * Math.min(getScaleW(), getScaleH()));
	}

	/**
	 * The same scale as transWidthForCheck.
	 */
	public static int transHeightForCheck(int _nSize) {
		return round(_nSize * Math.min(getScaleW(), getScaleH()));
	}

	/**
	 * Needs no init: it reads the density of the system display.
	 */
	public static int transDpToPx(int _nDp) {
		return round(_nDp * Resources.getSystem().getDisplayMetrics().density);
	}

	/**
	 * Height of the visible window area (the display height until initData runs).
	 */
	public static int getCurDeviceHeightPixel() {
		checkScreen();
		return m_nHeight;
	}

	/**
	 * True when the screen is taller for its width than the 720 x 1280 design.
	 */
	public static boolean getLongDisplay() {
		checkScreen();
		return m_nHeight * DESIGN_WIDTH > m_nWidth * DESIGN_HEIGHT;
	}

	public static int getStatusBarHeight() {
		Resources res = Resources.getSystem();
		int id = res.getIdentifier("status_bar_height", "dimen", "android");
		if (id == 0)
			return 0;
		return res.getDimensionPixelSize(id);
	}
}
