/*
 * A popup on CommonTopLayout where the user reorders a list of RegistData by dragging rows in a
 * BREditListView, then confirms or cancels. show copies the given list and date, so
 * changeEditListCell's swaps during a drag change only that copy. Complete hands the reordered
 * copy and the date to the listener, and any click hides the popup. List rows and the drag view
 * show the same short label: the title, or the start of the content when the title is empty.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BREditListView;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.CIHeader;
import com.talbetec.app.common.CISize;
import com.talbetec.app.common.CIStr;
import com.talbetec.app.format.RegistData;
import com.jaldalor.csimple.R;

import java.util.ArrayList;

public class ChangeListPicker extends CommonTopLayout implements BREditListView.OnEditListListener, View.OnClickListener {
	
	public interface OnChangeListListener {
		public void onFinishChangeListener(ArrayList<RegistData> _data, DateForm _dateCur);
	}
	
	private OnChangeListListener m_listener;
	
	private BRLabel m_btnCancel;
	private BRLabel m_btnOK;
	private BREditListView m_listView;
	
	/**
	 * Null until show runs; every list callback indexes into it, so show must come before the list
	 * asks for rows.
	 */
	private ArrayList<RegistData> m_arrData				= null;
	
	private DateForm m_dateCur;
	
	public ChangeListPicker(Context _context, OnChangeListListener _listener) {
		super(_context, CISize.CommonTLWidth, CISize.CommonTLHeight);
		m_listener						= _listener;
		createControl();
	}
	
	private void createControl() {
		
		setTitle(CIStr.ID_CHANGE_LIST);
		
		BRFrame layout					= new BRFrame(getContext());
		
		m_listView						= new BREditListView(getContext());
		m_listView.setOnEditListListener(this);
		
		m_listView.setRowHeight(CISize.AddCellHeight);
		m_listView.setBackgroundDrag(R.drawable.edit_drag_img);
		
		m_listView.setBackground(DrawUtil.getRectBorder(0, Color.LTGRAY, 2, 10));
		
		layout.addView(m_listView, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
		layout.setPadding(0, 0, 0, CISize.padding3);

		// Weight 1 with height 0 lets the list take all the height above the bottom bar.
		m_layoutBase.addView(layout, new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 0, 0, 0, 0, 0));
		
		BRLinear lyaoutBottom			= new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		
		lyaoutBottom.setBackground(DrawUtil.getRectBorder(0,Color.LTGRAY, 2, 2));
		m_btnOK							= CreateUtil.createLabel(getContext(), CIStr.ID_COMPLETE, Gravity.CENTER, 15, CIHeader.CTextBlack);
		m_btnOK.setBackground(DrawUtil.getRectBorder(0,Color.LTGRAY, 2, 1));
		m_btnCancel						= CreateUtil.createLabel(getContext(), CIStr.ID_CANCEL, Gravity.CENTER, 15, CIHeader.CTextBlack);
		
		m_btnOK.setOnClickListener(this);
		m_btnCancel.setOnClickListener(this);
		
		// Cancel sits on the left and Complete on the right, each half the width.
		lyaoutBottom.addView(m_btnCancel, new LinearParam(0, LinearParam.MATCH_PARENT, 1, 0));
		lyaoutBottom.addView(m_btnOK, new LinearParam(0, LinearParam.MATCH_PARENT, 1, 0));
		m_layoutBase.addView(lyaoutBottom, new LinearParam(LinearParam.MATCH_PARENT, CISize.CommonCellHeight, 0, 0, 0, 0, 0));
	}
	
	public void show(ArrayList<RegistData> _arrData, DateForm _dateCur) {
		super.show();

		// The list is a new ArrayList holding the same RegistData objects, so reordering does not
		// change the caller's list but the entries are shared.
		m_dateCur = new DateForm(_dateCur);
		m_arrData		= new ArrayList<RegistData>();
		m_arrData.addAll(_arrData);

		// The size is set before the refresh so the list rebuilds with the right row count.
		m_listView.setListSize(m_arrData.size());
		m_listView.notifyDataSetChanged();
	}

	@Override
	public void onClick(View _view) {
		if(_view.equals(m_btnOK)) {
			// Only Complete reports the result; cancel and any other click just hide.
			m_listener.onFinishChangeListener(m_arrData, m_dateCur);
		}
		
		hide();
	}

	@Override
	public View createEditListDragView(BREditListView _listView, int _nIndex) {
		BRLabel label					= CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 15, CIHeader.CTextBlack, 0);
		
		String title					= "";
		
		// An empty title leaves "" so the content fallback below can apply.
		if(CIHeader.isEmpty(m_arrData.get(_nIndex).title)) title = "";
		else title						= m_arrData.get(_nIndex).title;
		
		if(CIHeader.isEmpty(m_arrData.get(_nIndex).title) && !CIHeader.isEmpty(m_arrData.get(_nIndex).content)) {
			// Content shorter than 10 characters is shown whole; longer content is cut to its
			// first 10, so a 25-character content shows characters 0 to 9.
			if(m_arrData.get(_nIndex).content.length()<10) {
				title					= m_arrData.get(_nIndex).content;
			} else {
				if(m_arrData.get(_nIndex).content.length()>9) {
					title			= m_arrData.get(_nIndex).content.substring(0, 10);
				}
			}
		}
		
		label.setBackgroundColor(0x07000000);
		label.setText(title);
		return label;
	}

	@Override
	public void changeEditListCell(BREditListView _listView, int _index1, int _index2) {
		RegistData data1				= m_arrData.get(_index1);
		RegistData data2				= m_arrData.get(_index2);
		
		m_arrData.set(_index1, data2);
		m_arrData.set(_index2, data1);
		
	}

	@Override
	public void endEditListCell() {
		
	}

	@Override
	public View getEditListView(BREditListView _listView, int position, View _convertView, ViewGroup _parentView) {
		BRLabel cell						= null;
		// A reused view is cast back to BRLabel, since every row view this method makes is a
		// label.
		if(_convertView==null) {
			cell							= CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 15, CIHeader.CTextBlack, 0);
		} else {
			cell							= (BRLabel) _convertView;
		}
		
		String title					= "";
		
		if(CIHeader.isEmpty(m_arrData.get(position).title)) title = "";
		else title						= m_arrData.get(position).title;
		
		if(CIHeader.isEmpty(m_arrData.get(position).title) && !CIHeader.isEmpty(m_arrData.get(position).content)) {
			if(m_arrData.get(position).content.length()<10) {
				title					= m_arrData.get(position).content;
			} else {
				if(m_arrData.get(position).content.length()>9) {
					title			= m_arrData.get(position).content.substring(0, 10);
				}
			}
		}
		
		cell.setText(title);
		return cell;
	}
}
