/*
 * Builds a one-row header bar: a left slot that shows either a menu button or a back button, a
 * bold centered title, and a pen button on the right. Presses on the three buttons arrive through
 * BRImgBtn's click callback. Each press becomes one of the BTN_ID constants, which is passed with
 * the view itself to the OnTopMenuListener given at construction. Callers switch the left slot
 * with setCancelVisible and set the title text with setTitle(String).
 */
package com.talbetec.app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.CIHeader;
import com.talbetec.app.common.CISize;
import com.talbetec.app.common.CITheme;
import com.jaldalor.csimple.R;

public class TopMenuView extends BRFrame implements BRImgBtn.OnBtnClickListener, View.OnClickListener {

	/**
	 * These values are passed as btnId to OnTopMenuListener, so a listener compares against them
	 * to tell which button was pressed.
	 */
	public static final int BTN_ID_REGIST = 1000;
	public static final int BTN_ID_MENU = 1002;
	public static final int BTN_ID_CANCEL = 1003;

	private BRLinear m_layoutMain;
	private BRLabel m_labelTitle;
	private BRImgBtn m_btnRegist;
	private BRImgBtn m_btnMenu;
	private BRImgBtn m_btnCancel;

	/**
	 * Must be non-null before any button is pressed, since both click handlers call it directly.
	 */
	private OnTopMenuListener m_listener;

	public interface OnTopMenuListener {
		public void onClickMenuForTop(TopMenuView view, int btnId);
	}

	public TopMenuView(Context context, OnTopMenuListener listener) {
		super(context);
		m_listener = listener;
		createControl();
	}

	/**
	 * The title color is chosen before the label is built, because createLabel takes the color as
	 * an argument.
	 */
	private void createControl() {
		// THEME_BLUE swaps the title and border line colors. The background fill uses ColorTopBG_g
		// for every theme.
		int tcC = CIHeader.CTextTitle_g;
		if (CITheme.gTheme == CITheme.THEME_BLUE)
			tcC = CIHeader.CTextTitle_b;
		int lC = CIHeader.ColorLine_g;
		if (CITheme.gTheme == CITheme.THEME_BLUE)
			lC = CIHeader.ColorLine_b;
		this.setBackground(DrawUtil.getRectBorder(CIHeader.ColorTopBG_g, lC, 1, 8));

		m_layoutMain = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		this.addView(m_layoutMain, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);

		m_btnMenu = new BRImgBtn(getContext(), 0, R.drawable.img_menu, BRSizeDefine.BtnImgSize2, this);
		m_btnCancel = new BRImgBtn(getContext(), R.drawable.btn_normal_b, R.drawable.img_back_g, this);

		m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 22, tcC);
		m_labelTitle.setBold();

		m_btnRegist = new BRImgBtn(getContext(), R.drawable.btn_normal_b, R.drawable.img_pen, this);
		m_btnRegist.setImageSize(BRSizeDefine.BtnImgSize3, BRSizeDefine.BtnImgSize3);

		// Menu and back share paramS, so both sit in the same left slot; setCancelVisible keeps
		// one visible and the other GONE, taking no space.
		LinearParam paramS = new LinearParam(CISize.SizeBtnWidth, CISize.MonthBtnHeight);
		LinearParam paramSM = new LinearParam(CISize.MonthBtnHeight, CISize.MonthBtnHeight);
		// Width 0 with weight 1 gives the title all the width left over after the fixed-size
		// buttons.
		LinearParam paramT = new LinearParam(0, LinearParam.MATCH_PARENT, 1);
		LinearParam paramG = new LinearParam(CISize.MonthBtnHeight, CISize.MonthBtnHeight);
		paramS.gravity = Gravity.CENTER_VERTICAL;
		paramS.leftMargin = CISize.padding5;
		paramG.gravity = Gravity.CENTER_VERTICAL;
		paramG.rightMargin = CISize.padding5;
		m_layoutMain.addView(m_btnMenu, paramS);
		m_layoutMain.addView(m_btnCancel, paramS);
		m_layoutMain.addView(m_labelTitle, paramT);
		m_layoutMain.addView(m_btnRegist, paramG);

		// Starts in menu mode, with the menu button visible and the back button GONE.
		this.setCancelVisible(false);
	}

	public void setTitle(int resid) {
	}

	public void setTitle(String title) {
		m_labelTitle.setText(title);
	}

	@Override
	public void onBtnClick(View v) {
		// Matches the sender against the three stored buttons; a view that is none of them is
		// ignored.
		if (v.equals(m_btnMenu)) {
			m_listener.onClickMenuForTop(this, BTN_ID_MENU);
		} else if (v.equals(m_btnRegist)) {
			m_listener.onClickMenuForTop(this, BTN_ID_REGIST);
		} else if (v.equals(m_btnCancel)) {
			m_listener.onClickMenuForTop(this, BTN_ID_CANCEL);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(m_btnMenu)) {
			m_listener.onClickMenuForTop(this, BTN_ID_MENU);
		}
	}

	/**
	 * Passing true shows only the back button and false shows only the menu button, so the two
	 * never appear together.
	 */
	public void setCancelVisible(boolean isVisible) {
		if (isVisible) {
			m_btnMenu.setVisibility(View.GONE);
			m_btnCancel.setVisibility(View.VISIBLE);
		} else {
			m_btnMenu.setVisibility(View.VISIBLE);
			m_btnCancel.setVisibility(View.GONE);
		}
	}
}
