package com.talbetec.BRClass.util;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;

public class DrawUtil {
	private static final int SIDE_LEFT = 1;
	private static final int SIDE_TOP = 2;
	private static final int SIDE_RIGHT = 4;
	private static final int SIDE_BOTTOM = 8;

	/**
	 * A filled rectangle with lines only on the sides in _nSides: 1 left, 2 top, 4 right,
	 * 8 bottom, so 15 draws all four. Each line is a layer _nLineWidth px thick along its side.
	 */
	public static Drawable getRectBorder(int _nFillColor, int _nLineColor, int _nLineWidth, int _nSides) {
		LayerDrawable drawable = new LayerDrawable(new Drawable[] { new ColorDrawable(_nFillColor) });
		if ((_nSides & SIDE_LEFT) != 0) {
			int i = drawable.addLayer(new ColorDrawable(_nLineColor));
			drawable.setLayerGravity(i, Gravity.LEFT | Gravity.FILL_VERTICAL);
			drawable.setLayerWidth(i, _nLineWidth);
		}
		if ((_nSides & SIDE_TOP) != 0) {
			int i = drawable.addLayer(new ColorDrawable(_nLineColor));
			drawable.setLayerGravity(i, Gravity.TOP | Gravity.FILL_HORIZONTAL);
			drawable.setLayerHeight(i, _nLineWidth);
		}
		if ((_nSides & SIDE_RIGHT) != 0) {
			int i = drawable.addLayer(new ColorDrawable(_nLineColor));
			drawable.setLayerGravity(i, Gravity.RIGHT | Gravity.FILL_VERTICAL);
			drawable.setLayerWidth(i, _nLineWidth);
		}
		if ((_nSides & SIDE_BOTTOM) != 0) {
			int i = drawable.addLayer(new ColorDrawable(_nLineColor));
			drawable.setLayerGravity(i, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
			drawable.setLayerHeight(i, _nLineWidth);
		}
		return drawable;
	}

	public static Drawable getRoundRectBorder(int _nRadius, int _nFillColor, int _nBorderColor, int _nBorderWidth) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.RECTANGLE);
		drawable.setCornerRadius(_nRadius);
		drawable.setColor(_nFillColor);
		drawable.setStroke(_nBorderWidth, _nBorderColor);
		return drawable;
	}

	public static Drawable getRoundRectFill(int _nRadius, int _nColor) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.RECTANGLE);
		drawable.setCornerRadius(_nRadius);
		drawable.setColor(_nColor);
		return drawable;
	}

	/**
	 * A filled circle with a border _nBorderWidth px wide. A border wider than the radius fills
	 * the whole circle with the border color.
	 */
	public static Drawable getCircleBorder(int _nFillColor, final int _nBorderColor, final int _nBorderWidth) {
		GradientDrawable drawable = new GradientDrawable() {
			@Override
			protected void onBoundsChange(Rect r) {
				int radius = Math.min(r.width(), r.height()) / 2;
				setStroke(Math.min(_nBorderWidth, radius), _nBorderColor);
				super.onBoundsChange(r);
			}
		};
		drawable.setShape(GradientDrawable.OVAL);
		drawable.setColor(_nFillColor);
		drawable.setStroke(_nBorderWidth, _nBorderColor);
		return drawable;
	}

	/**
	 * _radii holds eight values, an x/y pair per corner from top-left clockwise. The colors run
	 * from top to bottom.
	 */
	public static Drawable getGradientRoundRectBorder(float[] _radii, int[] _colors, int _nBorderColor, int _nBorderWidth) {
		GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, _colors);
		drawable.setShape(GradientDrawable.RECTANGLE);
		drawable.setCornerRadii(_radii);
		drawable.setStroke(_nBorderWidth, _nBorderColor);
		return drawable;
	}

	/**
	 * Clips the button with its background to a pill shape (corner radius half its height).
	 */
	public static void setRoundBtn(View _btn) {
		_btn.setOutlineProvider(new ViewOutlineProvider() {
			@Override
			public void getOutline(View view, Outline outline) {
				outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getHeight() / 2f);
			}
		});
		_btn.setClipToOutline(true);
	}
}
