/*
 * Shows a widget settings panel with a header holding back and done buttons, a transparency seek
 * bar, and two combo buttons for the per-day item count and the text size. Starting values come
 * from the preferences returned by CIDataCtrl.getPFC. Edits are held in m_rate and in the ids of
 * the two combo buttons until done writes them back and commits. Pressing a combo creates a
 * CatePicker overlay on first use, and onCateSelected updates whichever combo's picker is visible.
 * OnWidgetSetListener.onClose is called for both done and back, leaving removal of the panel to
 * the caller.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRSeek;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.CIDataCtrl;
import com.talbetec.app.common.CIHeader;
import com.talbetec.app.common.CISize;
import com.talbetec.app.common.CIStr;
import com.talbetec.app.common.CITheme;
import com.talbetec.app.view.sub.CatePicker;
import com.jaldalor.csimple.R;

import java.util.ArrayList;

public class WidgetSetView extends BRFrame implements BRImgBtn.OnBtnClickListener, View.OnClickListener, CatePicker.OnCatePickerListener {

	public interface OnWidgetSetListener {
		public void onClose();
	}

	private BRLinear m_layoutMain;
	private BRLinear m_layoutTop;
	private BRLinear m_layoutContent;

	private BRImgBtn m_btnSave;
	private BRImgBtn m_btnCancel;
	private BRLabel m_labelTitle;

	private BRLabel m_labelSeek;
	private BRSeek m_SeekBar;
	private BRLabel m_labelSeekBot1;
	private BRLabel m_labelSeekBot2;

	private BRButton m_comboDailyCount;
	private CatePicker m_CountPicker;

	private BRButton m_comboTextSize;
	private CatePicker m_textsizePicker;
	private String[] m_arrTextSize;
	private BRLinear m_row3;

	/**
	 * Holds the transparency from the seek bar; it changes only when a drag ends and is truncated
	 * to int when saved, so 72.6 becomes 72.
	 */
	private float m_rate;

	private OnWidgetSetListener m_listener;

	public WidgetSetView(Context context, OnWidgetSetListener listener) {
		super(context);
		m_listener = listener;
		createControl();
	}

	private void createControl() {
		this.setBackgroundResource(R.drawable.pupup_bg2);
		m_layoutMain = new BRLinear(getContext(), BRLinear.VERTICAL);
		this.addView(m_layoutMain, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);

		// menu layout
		m_layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		m_layoutTop.setBackground(CITheme.getDrawable(CITheme.DrawID.ID_HEADER_BG));
		// The back and done buttons get square cells of the header button height, and the title
		// between them (paramT) takes the rest of the width.
		LinearParam paramC = new LinearParam(CISize.RegistBtnHeight, CISize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);;
		LinearParam paramT = new LinearParam(0, LinearParam.MATCH_PARENT, 1);
		LinearParam paramR = new LinearParam(CISize.RegistBtnHeight, CISize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);

		m_btnCancel = new BRImgBtn(getContext(), 0, R.drawable.img_back, BRSizeDefine.BtnImgSize3, this);

		m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, Color.WHITE); 
		m_labelTitle.setText(CIStr.ID_SET_WIDGET);

		m_btnSave = new BRImgBtn(getContext(), 0, R.drawable.img_done, BRSizeDefine.BtnImgSize3, this);

		m_layoutTop.addView(m_btnCancel, paramC);
		m_layoutTop.addView(m_labelTitle, paramT);
		m_layoutTop.addView(m_btnSave, paramR);

		// content layout
		m_layoutContent = new BRLinear(getContext(), BRLinear.VERTICAL);

		m_labelSeek = CreateUtil.createLabel(getContext(), CIStr.ID_TRANSPARENCY, Gravity.CENTER, 16, CIHeader.CTextBlack); 
		m_SeekBar = new BRSeek(getContext());

		BRLinear layout = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		m_labelSeekBot1 = CreateUtil.createLabel(getContext(), CIStr.ID_PERCENT_0, Gravity.LEFT | Gravity.CENTER_VERTICAL, 14, CIHeader.CTextDLGray); 
		m_labelSeekBot2 = CreateUtil.createLabel(getContext(), CIStr.ID_PERCENT_100, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 14, CIHeader.CTextDLGray); 

		LinearParam paramST = new LinearParam(LinearParam.MATCH_PARENT, CISize.WidgetSeekTHeight, 0, 0, 0);
		LinearParam paramS = new LinearParam(LinearParam.MATCH_PARENT, CISize.WidgetSeekHeight, 0, 0, 0);
		LinearParam paramSB = new LinearParam(LinearParam.MATCH_PARENT, CISize.WidgetSeekTHeight, 0, 0, 0);
		LinearParam paramSB1 = new LinearParam(0, LinearParam.MATCH_PARENT, 1, 0, 0, 0, 0, 0);
		LinearParam paramSB2 = new LinearParam(0, LinearParam.MATCH_PARENT, 1, 0, 0, 0, 0, 0);

		m_layoutContent.addView(m_labelSeek, paramST);
		m_layoutContent.addView(m_SeekBar, paramS);
		m_layoutContent.addView(layout, paramSB);

		layout.addView(m_labelSeekBot1, paramSB1);
		layout.addView(m_labelSeekBot2, paramSB2);

		m_layoutMain.addView(m_layoutTop, new LinearParam(LinearParam.MATCH_PARENT, CISize.CommontTopHeight));
		m_layoutMain.addView(m_layoutContent, new LinearParam(LinearParam.MATCH_PARENT, LinearParam.WRAP_CONTENT));
		m_layoutContent.setPadding(0, CISize.padding30, 0, 0);
		// A default of 50 is used when no transparency has been saved.
		m_rate = CIDataCtrl.getPFC(getContext()).getInt("KEY_WIDGET_TRANS", 50);
		m_SeekBar.setSeek(m_rate);
		m_SeekBar.setOnSeekListener(new BRSeek.OnSeekListener() {

			@Override
			public void onSeekEnded(BRSeek v, float rate) {
				m_rate = rate;
			}
		});

		// daily item count
		BRLabel labelCount = CreateUtil.createLabel(getContext(), CIStr.ID_WIDTET_DAY_COUNT, Gravity.LEFT | Gravity.CENTER_VERTICAL, 16, CITheme.getColor(CITheme.ColorID.ID_COLOR_TITLE)); 
		m_comboDailyCount = CreateUtil.createButton(getContext(), CITheme.getImg(CITheme.ImageID.ID_COMBO_LINE), "", 16,
				CITheme.getColor(CITheme.ColorID.ID_COLOR_TITLE), this);

		m_comboDailyCount.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		m_comboDailyCount.setPaddingLeft(CISize.padding10);

		BRLinear row2 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		row2.setPadding(CISize.padding15, 0);
		row2.addView(labelCount, LinearParam.WRAP_CONTENT, LinearParam.MATCH_PARENT);
		row2.addView(CreateUtil.createDummyView(getContext(), true, 1));
		row2.addView(m_comboDailyCount, new LinearParam(CISize.WidgetSetComboW, LinearParam.MATCH_PARENT));
		m_layoutContent.addView(row2, new LinearParam(LinearParam.MATCH_PARENT, CISize.CommonCellHeight));

		// text size
		m_row3 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		BRLabel labelTSize = CreateUtil.createLabel(getContext(), CIStr.ID_FONT_SIZE_SET, Gravity.LEFT | Gravity.CENTER_VERTICAL, 16, CITheme.getColor(CITheme.ColorID.ID_COLOR_TITLE));
		m_comboTextSize = CreateUtil.createButton(getContext(), CITheme.getImg(CITheme.ImageID.ID_COMBO_LINE), "", 16,
				CITheme.getColor(CITheme.ColorID.ID_COLOR_TITLE), this);

		m_comboTextSize.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		m_comboTextSize.setPaddingLeft(CISize.padding10);

		m_row3.setPadding(CISize.padding15, 0);
		m_row3.addView(labelTSize, LinearParam.WRAP_CONTENT, LinearParam.MATCH_PARENT);
		m_row3.addView(CreateUtil.createDummyView(getContext(), true, 1));
		LinearParam paramBtn = new LinearParam(CISize.WidgetSetComboW, LinearParam.MATCH_PARENT, 0, Gravity.CENTER_VERTICAL, 0, 0, 0, 0);

		m_row3.addView(m_comboTextSize, paramBtn);

		m_layoutContent.addView(m_row3, new LinearParam(LinearParam.MATCH_PARENT, CISize.CommonCellHeight));

		// The defaults are 4 items per day and text size index 2, which is the third entry of
		// m_arrTextSize.
		int count = CIDataCtrl.getPFC(getContext()).getInt("KEY_WIDTET_DAY_COUNT", 4);
		int textSize = CIDataCtrl.getPFC(getContext()).getInt("KEY_WIDGET_TEXT_SIZE", 2);

		// The combo's view id stores the chosen count itself, for example 4, and onBtnClick reads
		// it back from there on save.
		m_comboDailyCount.setId(count);
		m_comboDailyCount.setText(count + CIStr.ID_WIDTET_COUNT);
		m_arrTextSize = new String[] {CIStr.ID_FONT_SIZE_1, CIStr.ID_FONT_SIZE_2, CIStr.ID_FONT_SIZE_3, CIStr.ID_FONT_SIZE_4, CIStr.ID_FONT_SIZE_5};
		// textSize indexes the five-entry array, so the stored value must lie in 0..4; the save
		// path writes only indexes in that range.
		m_comboTextSize.setText(m_arrTextSize[textSize]);

	}

	/**
	 * Back-key hook for the host: it hides the count picker if shown, otherwise the text-size
	 * picker, and returns true. It returns false when neither is visible, so the caller handles
	 * back itself.
	 */
	public boolean isPossibleBackKey() {
		if (m_CountPicker != null && m_CountPicker.getVisibility() == View.VISIBLE)
			m_CountPicker.setVisibility(View.GONE);
		else if (m_textsizePicker != null && m_textsizePicker.getVisibility() == View.VISIBLE)
			m_textsizePicker.setVisibility(View.GONE);
		else
			return false;
		return true;
	}

	@Override
	public void onBtnClick(View v) {
		int count;
		if (v.equals(m_btnSave)) {
			// Each setting is staged with setInt and written by the single commit below, before
			// onClose.
			CIDataCtrl.getPFC(getContext()).setInt("KEY_WIDGET_TRANS", (int) m_rate);
			count = m_comboDailyCount.getId();
			CIDataCtrl.getPFC(getContext()).setInt("KEY_WIDTET_DAY_COUNT", count);
			// The text-size combo's id holds the picker index set in onCateSelected. Only 0..4 are
			// stored, so any other id keeps the size saved earlier.
			int size = m_comboTextSize.getId();
			if (size >= 0 && size < 5)
				CIDataCtrl.getPFC(getContext()).setInt("KEY_WIDGET_TEXT_SIZE", size);
			CIDataCtrl.getPFC(getContext()).commit();
			m_listener.onClose();
		} else if (v.equals(m_btnCancel)) {
			m_listener.onClose();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(m_comboDailyCount)) {
			// The picker is created and added on first use only and is just shown again afterward;
			// because it is added after m_layoutMain, it covers the whole panel.
			if (m_CountPicker == null) {
				m_CountPicker = new CatePicker(getContext(), this, CISize.WidgetCountPikerW, CISize.WidgetCountPikerH);
				this.addView(m_CountPicker, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
				m_CountPicker.hideAddBtn();
				ArrayList<String> listData = new ArrayList<String>();
				// Each entry is a number followed by the suffix 개, which onCateSelected strips
				// before parsing, so the stored count is 3 to 6.
				listData.add("3개");
				listData.add("4개");
				listData.add("5개");
				listData.add("6개");
				m_CountPicker.setComboListData(listData);
			}

			m_CountPicker.setVisibility(View.VISIBLE);
		} else if (v.equals(m_comboTextSize)) {
			if (m_textsizePicker == null) {
				m_textsizePicker = new CatePicker(getContext(), this, CISize.WidgetCountPikerW, CISize.WidgetCountPikerH3);
				this.addView(m_textsizePicker, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
				m_textsizePicker.hideAddBtn();
				ArrayList<String> listData = new ArrayList<String>();
				// The picker's order matches m_arrTextSize, so the selected index is directly the
				// stored text-size value.
				for (int i = 0 ; i < m_arrTextSize.length ; i++) {
					listData.add(m_arrTextSize[i]);
				}
				m_textsizePicker.setComboListData(listData);
			}

			m_textsizePicker.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onCateSelected(View v, int index, String text, String color) {
		// Both pickers share this callback; the one that is visible decides which combo receives
		// the text, and that picker is then hidden.
		if (m_CountPicker != null && m_CountPicker.getVisibility() == View.VISIBLE) {
			m_comboDailyCount.setText(text);
			// For example, "5개" becomes "5" and the combo's id becomes 5.
			m_comboDailyCount.setId(BRUtil.parseInteger(text.replace("개", "")));
			m_CountPicker.setVisibility(View.GONE);
		} else if (m_textsizePicker != null && m_textsizePicker.getVisibility() == View.VISIBLE) {
			m_comboTextSize.setText(text);
			// Here the index, not the text, is stored, so it lines up with the
			// KEY_WIDGET_TEXT_SIZE range check on save.
			m_comboTextSize.setId(index);
			m_textsizePicker.setVisibility(View.GONE);
		}
	}

}
