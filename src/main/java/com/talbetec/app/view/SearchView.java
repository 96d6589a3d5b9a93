package com.talbetec.app.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.CIDataCtrl;
import com.talbetec.app.common.CIHeader;
import com.talbetec.app.common.CISize;
import com.talbetec.app.common.CIStr;
import com.talbetec.app.common.CITheme;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.CatePicker;
import com.talbetec.app.view.sub.CellListLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The "all search" screen: the entries between two dates in one category, or in all, newest
 * first, each with its date. Opening an entry, adding one and closing are left to the owner.
 */
public class SearchView extends BRFrame implements View.OnClickListener, BRListView.onListGetViewListener,
		CatePicker.OnCatePickerListener {

	public interface OnSearchListener {
		/** a row was tapped; data is the stored entry */
		public void onSelectForSearch(RegistData data);
		/** the header pen */
		public void onRegistForSearch();
		/** the header back button, or the back key */
		public void onCloseSearch();
	}

	private OnSearchListener m_listener;

	private TopMenuView m_vTop;
	private BRButton m_btnFrom;
	private BRButton m_btnTo;
	private BRButton m_btnCate;
	private BRListView m_listView;
	private CatePicker m_catePicker;

	private DateForm m_dateFrom;
	private DateForm m_dateTo;
	/** the category shown, null for all */
	private String m_strCate;

	private ArrayList<RegistData> m_arrData = new ArrayList<RegistData>();

	public SearchView(Context context, OnSearchListener listener) {
		super(context);
		m_listener = listener;
		createControl();
	}

	private void createControl() {
		setClickable(true);
		setBackgroundColor(Color.WHITE);

		BRLinear layoutBase = new BRLinear(getContext(), BRLinear.VERTICAL);
		addView(layoutBase, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));

		m_vTop = new TopMenuView(getContext(), new TopMenuView.OnTopMenuListener() {

			@Override
			public void onClickMenuForTop(TopMenuView view, int btnId) {
				if (btnId == TopMenuView.BTN_ID_CANCEL)
					m_listener.onCloseSearch();
				else if (btnId == TopMenuView.BTN_ID_REGIST)
					m_listener.onRegistForSearch();
			}
		});
		m_vTop.setTitle(CIStr.ID_ALL_SEARCH);
		m_vTop.setCancelVisible(true);
		layoutBase.addView(m_vTop, new LinearParam(LinearParam.MATCH_PARENT, CISize.CommontTopHeight));

		// from ~ to on the left, the category on the right
		BRLinear layoutCtrl = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		layoutCtrl.setGravity(Gravity.CENTER_VERTICAL);
		layoutCtrl.setPadding(CISize.padding10, 0);
		layoutBase.addView(layoutCtrl, new LinearParam(LinearParam.MATCH_PARENT, CISize.SearchCtrlHeight));

		int colorText = CITheme.getColor(CITheme.ColorID.ID_COLOR_TITLE);
		m_btnFrom = CreateUtil.createButton(getContext(), CITheme.getImg(CITheme.ImageID.ID_COMBO_LINE), "", 14, colorText, this);
		m_btnTo = CreateUtil.createButton(getContext(), CITheme.getImg(CITheme.ImageID.ID_COMBO_LINE), "", 14, colorText, this);
		m_btnCate = CreateUtil.createButton(getContext(), CITheme.getImg(CITheme.ImageID.ID_COMBO_LINE), "", 14, colorText, this);

		layoutCtrl.addView(m_btnFrom, new LinearParam(CISize.SearchBtnCal, CISize.SearchBtnHeight));
		layoutCtrl.addView(CreateUtil.createLabel(getContext(), "~", Gravity.CENTER, 14, colorText),
				new LinearParam(LinearParam.WRAP_CONTENT, LinearParam.MATCH_PARENT, CISize.padding5, 0, CISize.padding5, 0));
		layoutCtrl.addView(m_btnTo, new LinearParam(CISize.SearchBtnCal, CISize.SearchBtnHeight));
		layoutCtrl.addView(CreateUtil.createDummyView(getContext(), false, 1));
		layoutCtrl.addView(m_btnCate, new LinearParam(CISize.SearchBtnCate, CISize.SearchBtnHeight));

		m_listView = new BRListView(getContext(), this);
		layoutBase.addView(m_listView, new LinearParam(LinearParam.MATCH_PARENT, 0, 1));

		m_catePicker = new CatePicker(getContext(), this);
		m_catePicker.hideAddBtn();
		addView(m_catePicker, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
		m_catePicker.setVisibility(View.GONE);
	}

	/**
	 * Opens on every stored day and every category.
	 */
	public void show() {
		CIDataCtrl dc = CIDataCtrl.getInstance();

		// With nothing stored there is no first day, and no month to load.
		if (CIHeader.isEmpty(dc.getStartData())) {
			m_dateFrom = CalendarUtils.getTodayYMD();
			m_dateTo = CalendarUtils.getTodayYMD();
		} else {
			dc.loadAllMonthData();
			m_dateFrom = new DateForm(dc.getStartData());
			m_dateTo = new DateForm(dc.getEndData());
		}
		m_strCate = null;
		m_catePicker.setVisibility(View.GONE);

		setVisibility(View.VISIBLE);
		refresh();
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	/**
	 * The back key closes the category list first, then the screen.
	 */
	public void isPossibleBackKey() {
		if (m_catePicker.getVisibility() == View.VISIBLE)
			m_catePicker.setVisibility(View.GONE);
		else
			m_listener.onCloseSearch();
	}

	/**
	 * Searches again with the dates and category shown, as after an entry was saved.
	 */
	public void refresh() {
		// The short form of the rows: the worded Korean and Japanese dates are too wide.
		m_btnFrom.setText(CalendarUtils.getTextYMD2(m_dateFrom.year, m_dateFrom.month, m_dateFrom.day));
		m_btnTo.setText(CalendarUtils.getTextYMD2(m_dateTo.year, m_dateTo.month, m_dateTo.day));
		m_btnCate.setText(m_strCate == null ? CIStr.ID_ALL : m_strCate);

		m_arrData.clear();
		ArrayList<Long> arrID = new ArrayList<Long>();
		ArrayList<RegistData> arrData = CIDataCtrl.getInstance().getSearchData(m_dateFrom, m_dateTo);
		for (int i = 0; i < arrData.size(); i++) {
			RegistData r = arrData.get(i);
			// A loaded day also holds the copies of repeats and terms of other days, with the
			// date and id of their own entry: each entry is listed once, and only in the range.
			if (r.checkSame(m_dateFrom) > 0 || r.checkSame(m_dateTo) < 0 || arrID.contains(r.registID))
				continue;
			if (m_strCate != null && !m_strCate.equals(r.category))
				continue;
			arrID.add(r.registID);
			m_arrData.add(r);
		}
		// The loaded months are in no order: the newest day first.
		Collections.sort(m_arrData, new Comparator<RegistData>() {

			@Override
			public int compare(RegistData r1, RegistData r2) {
				return r1.checkSame(r2);
			}
		});

		m_listView.setSize(m_arrData.size());
	}

	private void openDatePicker(final boolean isFrom) {
		DateForm date = isFrom ? m_dateFrom : m_dateTo;

		new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				// DatePicker months start at 0.
				DateForm sel = new DateForm(year, month + 1, day);
				if (isFrom)
					m_dateFrom = sel;
				else
					m_dateTo = sel;
				refresh();
			}
		}, date.year, date.month - 1, date.day).show();
	}

	@Override
	public void onClick(View v) {
		if (v.equals(m_btnFrom)) {
			openDatePicker(true);
		} else if (v.equals(m_btnTo)) {
			openDatePicker(false);
		} else if (v.equals(m_btnCate)) {
			// Row 0 is every category; the stored ones follow.
			ArrayList<String> listData = new ArrayList<String>();
			listData.add(CIStr.ID_ALL);
			listData.addAll(CIDataCtrl.getInstance().getCateArray());
			m_catePicker.setComboListData(listData);
			m_catePicker.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onCateSelected(View v, int index, String text, String color) {
		m_strCate = index == 0 ? null : text;
		m_catePicker.setVisibility(View.GONE);
		refresh();
	}

	@Override
	public View getView(BRListView listView, int position, View convertView, ViewGroup parent) {
		CellListLayout cell;
		if (convertView == null)
			cell = new CellListLayout(getContext());
		else
			cell = (CellListLayout) convertView;

		final RegistData data = m_arrData.get(position);
		cell.setKind(CIHeader.getKind(data.kind), data);
		cell.setModifyMode(false);
		// The date is what tells the rows of a search apart; the entry menu is the calendar's.
		cell.labelDateD.setVisibility(View.VISIBLE);
		cell.btnShare.setVisibility(View.GONE);

		cell.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				m_listener.onSelectForSearch(data);
			}
		});
		return cell;
	}
}
