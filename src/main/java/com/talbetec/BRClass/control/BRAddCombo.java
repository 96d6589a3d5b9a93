/*
 * Extends the BRCombo dropdown with an add button pinned to the bottom of its list panel. The list
 * gets a bottom margin of one cell height, so the button sits below the rows instead of over them.
 * showList resizes the panel to hold the visible rows plus one extra cell. A tap on the button
 * reaches the listener as CLICK_ADD_BTN instead of a row index.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.jaldalor.csimple.R;

public class BRAddCombo extends BRCombo {
	/**
	 * Negative, so it cannot match a row index passed to onSelected.
	 */
	public static int CLICK_ADD_BTN = -23482;

	public BRAddCombo(Context context, OnComboListener _listener) {
		super(context, _listener);
		initControl();
	}

	public BRAddCombo(Context context, AttributeSet attrs) {
		super(context, attrs);
		initControl();
	}

	private void initControl() {
		FrameParam paramL = new FrameParam(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		// Keeps the last cell free for the add button.
		paramL.bottomMargin = BRSizeDefine.ComboCellHeight;

		mList.setLayoutParams(paramL);

		m_btnAdd = CreateUtil.createButton(getContext(), R.drawable.btn_combo_add, this);
		mlayoutList.addView(m_btnAdd, new FrameParam(0, 0, 0, 0, FrameParam.MATCH_PARENT, BRSizeDefine.ComboCellHeight, Gravity.BOTTOM));
	}

	@Override
	protected void showList() {
		super.showList();

		FrameParam params = (FrameParam) mlayoutList.getLayoutParams();

		// mShowIndex caps the visible rows. With 3 items and mShowIndex 5 the panel is 4 cells
		// tall; with 8 items it is 6 cells tall. The extra cell holds the add button.
		if (mArrData.size() < mShowIndex) {
			params.height = BRSizeDefine.ComboCellHeight * (mArrData.size() + 1);
		} else {
			params.height = BRSizeDefine.ComboCellHeight * (mShowIndex + 1);
		}

		mlayoutList.setLayoutParams(params);
	}

	private BRButton m_btnAdd;

	@Override
	public void onClick(View v) {
		// Other views, including the combo's own controls, go on to BRCombo's handling.
		if (v.equals(m_btnAdd)) {
			mListener.onSelected(this, CLICK_ADD_BTN);
		} else
			super.onClick(v);
	}
}
