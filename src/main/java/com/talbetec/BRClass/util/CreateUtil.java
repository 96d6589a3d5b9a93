package com.talbetec.BRClass.util;

import android.content.Context;
import android.view.View;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.LinearParam;

/**
 * Factories for the common controls. The views made here carry no layout params, except the
 * spacers and lines, which carry LinearLayout params for addView(view).
 */
public class CreateUtil {
	/**
	 * The design value 5 scaled to this screen; set when the class loads.
	 */
	public static int padding5 = SizeCtrl.transWidth(5);

	public static BRLabel createLabel(Context _ctx, int _nGravity, int _nTextSize, int _nTextColor) {
		BRLabel label = new BRLabel(_ctx);
		label.setGravity(_nGravity);
		label.setTextSize(_nTextSize);
		label.setTextColor(_nTextColor);
		return label;
	}

	/**
	 * The last value is the label's length type (BRLabel.setTypeLabelLen).
	 */
	public static BRLabel createLabel(Context _ctx, int _nGravity, int _nTextSize, int _nTextColor, int _nTypeLen) {
		BRLabel label = createLabel(_ctx, _nGravity, _nTextSize, _nTextColor);
		label.setTypeLabelLen(_nTypeLen);
		return label;
	}

	public static BRLabel createLabel(Context _ctx, String _strText, int _nGravity, int _nTextSize, int _nTextColor) {
		BRLabel label = createLabel(_ctx, _nGravity, _nTextSize, _nTextColor);
		label.setText(_strText);
		return label;
	}

	/**
	 * An image button: the resource is its background. Id 0 leaves it with no background.
	 */
	public static BRButton createButton(Context _ctx, int _nBgResId, View.OnClickListener _listener) {
		BRButton button = new BRButton(_ctx);
		button.setBackgroundResource(_nBgResId);
		button.setOnClickListener(_listener);
		return button;
	}

	public static BRButton createButton(Context _ctx, String _strText, int _nTextSize, int _nTextColor, View.OnClickListener _listener) {
		BRButton button = new BRButton(_ctx);
		button.setText(_strText);
		button.setTextSize(_nTextSize);
		button.setTextColor(_nTextColor);
		button.setOnClickListener(_listener);
		return button;
	}

	public static BRButton createButton(Context _ctx, int _nBgResId, String _strText, int _nTextSize, int _nTextColor,
			View.OnClickListener _listener) {
		BRButton button = createButton(_ctx, _strText, _nTextSize, _nTextColor, _listener);
		button.setBackgroundResource(_nBgResId);
		return button;
	}

	/**
	 * Text comes before the background here, unlike the 6-argument form.
	 */
	public static BRButton createButton(Context _ctx, String _strText, int _nBgResId, int _nGravity, int _nTextSize,
			int _nTextColor, View.OnClickListener _listener) {
		BRButton button = createButton(_ctx, _nBgResId, _strText, _nTextSize, _nTextColor, _listener);
		button.setGravity(_nGravity);
		return button;
	}

	public static BRInput createInput(Context _ctx, int _nGravity, int _nTextSize, int _nTextColor) {
		BRInput input = new BRInput(_ctx);
		input.setGravity(_nGravity);
		input.setTextSize(_nTextSize);
		input.setTextColor(_nTextColor);
		return input;
	}

	/**
	 * An empty spacer that takes the weight along its parent's orientation. It has no size of
	 * its own, so it fits horizontal and vertical rows alike.
	 */
	public static View createDummyView(Context _ctx, boolean _isVertical, int _nWeight) {
		View view = new View(_ctx);
		view.setLayoutParams(new LinearParam(0, 0, _nWeight));
		return view;
	}

	/**
	 * A spacer with a fixed size: a height in a vertical parent (_isVertical), else a width.
	 */
	public static View createDummyView(Context _ctx, boolean _isVertical, int _nWeight, int _nSize) {
		View view = new View(_ctx);
		if (_isVertical)
			view.setLayoutParams(new LinearParam(0, _nSize, _nWeight));
		else
			view.setLayoutParams(new LinearParam(_nSize, 0, _nWeight));
		return view;
	}

	/**
	 * A divider line: horizontal and _nThickness px high in a vertical parent (_isVertical), else
	 * vertical and _nThickness px wide. It spans the parent the other way.
	 */
	public static View createLineView(Context _ctx, boolean _isVertical, int _nThickness, int _nColor) {
		View view = new View(_ctx);
		view.setBackgroundColor(_nColor);
		if (_isVertical)
			view.setLayoutParams(new LinearParam(LinearParam.MATCH_PARENT, _nThickness));
		else
			view.setLayoutParams(new LinearParam(_nThickness, LinearParam.MATCH_PARENT));
		return view;
	}
}
