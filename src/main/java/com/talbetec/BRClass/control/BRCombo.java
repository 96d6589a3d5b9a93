package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.FrameParam;

import java.util.ArrayList;

/**
 * Drop-down: a tap on the combo opens the list of mArrData below it, and a tap on a row shows
 * that entry, closes the list and reports the row index.
 */
public class BRCombo extends FrameLayout implements View.OnClickListener {

	public interface OnComboListener {
		void onSelected(BRCombo _view, int _index);
	}

	/** May be null (XML constructor); selections are then not reported. */
	protected OnComboListener mListener;
	/** The rows, inside mlayoutList. */
	protected BRListView mList;
	/** Holds mList in the drop-down; its FrameParam height is the list height. */
	protected FrameLayout mlayoutList;
	protected ArrayList<String> mArrData;
	/** Most rows shown at once; more scroll. */
	protected int mShowIndex;

	private BRLabel m_labelText;
	private PopupWindow m_popupList;

	public BRCombo(Context context, OnComboListener _listener) {
		super(context);
		mListener = _listener;
		initCombo();
	}

	public BRCombo(Context context, AttributeSet attrs) {
		super(context, attrs);
		initCombo();
	}

	private void initCombo() {
		mArrData = new ArrayList<String>();
		mShowIndex = 5;

		m_labelText = new BRLabel(getContext());
		m_labelText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		m_labelText.setTextColor(Color.BLACK);
		m_labelText.setPadding(BRSizeDefine.Padding, 0, BRSizeDefine.Padding, 0);
		m_labelText.setTypeLabelLen(2);
		addView(m_labelText, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
		setOnClickListener(this);

		mList = new BRListView(getContext(), new BRListView.onListGetViewListener() {
			@Override
			public View getView(BRListView listView, int position, View convertView, ViewGroup parent) {
				BRLabel label;
				if (convertView == null) {
					label = new BRLabel(getContext());
					label.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
					label.setTextColor(Color.BLACK);
					label.setPadding(BRSizeDefine.Padding, 0, BRSizeDefine.Padding, 0);
					label.setTypeLabelLen(2);
					label.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, BRSizeDefine.ComboCellHeight));
					label.setOnClickListener(BRCombo.this);
				} else {
					label = (BRLabel) convertView;
				}
				// onClick reads the row index back from the tag.
				label.setTag(Integer.valueOf(position));
				label.setText(mArrData.get(position));
				return label;
			}
		});
		mlayoutList = new FrameLayout(getContext());
		mlayoutList.addView(mList, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));

		FrameLayout layoutPopup = new FrameLayout(getContext());
		layoutPopup.addView(mlayoutList, new FrameParam(FrameParam.MATCH_PARENT, 0));
		m_popupList = new PopupWindow(layoutPopup, FrameParam.WRAP_CONTENT, FrameParam.WRAP_CONTENT, true);
		m_popupList.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		m_popupList.setOutsideTouchable(true);
	}

	/**
	 * Opens the list below the combo, as wide as it, with min(rows, mShowIndex) rows of
	 * ComboCellHeight.
	 */
	protected void showList() {
		FrameParam params = (FrameParam) mlayoutList.getLayoutParams();
		params.height = BRSizeDefine.ComboCellHeight * Math.min(mArrData.size(), mShowIndex);
		mlayoutList.setLayoutParams(params);
		mList.setSize(mArrData.size());

		m_popupList.setWidth(getWidth());
		m_popupList.showAsDropDown(this);
	}

	/**
	 * The combo itself opens the list; any other view is a row.
	 */
	@Override
	public void onClick(View v) {
		if (v.equals(this)) {
			showList();
			return;
		}
		int index = (Integer) v.getTag();
		m_labelText.setText(mArrData.get(index));
		m_popupList.dismiss();
		if (mListener != null)
			mListener.onSelected(this, index);
	}
}
