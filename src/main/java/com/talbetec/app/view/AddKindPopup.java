/*
 * Shows an editable list of category names, each with a colour string, inside a BRPopup built once
 * in createControl. show() loads both lists from the CIDataCtrl singleton. The user then adds
 * names through a second input popup, reorders them by drag or deletes them through a confirm
 * popup, and Save writes both lists back and calls OnAddKindListener.onSaveAddKind. m_arrData and
 * m_arrColor are kept index-aligned: each insert, swap and delete touches both at the same
 * position. m_nTypeCreate picks how every popup is shown: 0 on its own, 1 inside mParent at the
 * RegistWidth by RegistHeight size.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.STRArray;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BREditListView;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.CIDataCtrl;
import com.talbetec.app.common.CIHeader;
import com.talbetec.app.common.CISize;
import com.talbetec.app.common.CIStr;
import com.jaldalor.csimple.R;

import java.util.ArrayList;

/**
 * 设置添加项目菜单类别弹出框
 *
 */
public class AddKindPopup extends View implements BRPopup.OnPopupBtnListener, 
			View.OnClickListener, 
			BREditListView.OnEditListListener,
			View.OnTouchListener,
			BRListView.onListGetViewListener,
			AdapterView.OnItemClickListener {	
	/** 添加菜单结束监听 */
	public interface OnAddKindListener {
		/**
		 * 保存事件
		 * @param _nType 菜单标志
		 */
		public void onSaveAddKind(int _nType);
	}
	/** 删除ID */
	public static final int DEL_ID = 10000;
	/** 空白ID */
	public static final int BLANK_ID = 90000;
	/**
	 * 设置添加弹出框
	 * @param _context 组件类
	 * @param _ls 监听
	 */
	public AddKindPopup(Context _context, OnAddKindListener _ls) {
		// Without a parent, m_nTypeCreate is 0, so each popup uses its plain show().
		super(_context);		
		m_listener = _ls;
		m_nTypeCreate = 0;
		createControl();
	}
	/**
	 * 设置添加弹出框
	 * @param _context 组件类
	 * @param _nType 弹出框类别
	 * @param _parent 弹出框所在父窗口
	 * @param _ls 监听
	 */
	public AddKindPopup(Context _context, int _nType, ViewGroup _parent, OnAddKindListener _ls) {
		super(_context);
		m_listener = _ls;				
		// _nType here is the showing mode stored in m_nTypeCreate; the list type arrives later
		// through show(int). A value other than 0 or 1 matches none of the show branches in this
		// class.
		m_nTypeCreate = _nType;
		mParent = _parent;
		createControl();
	}
	/**
	 * 生成控制对象
	 */
	private void createControl() {
		// Builds the view tree once: a frame holding a row with the edit button, the inline input
		// and the add button, and below that row, at a top offset of InitSetLeftHeight, the
		// drag-sortable list.
		m_modeDel = false;		
		m_arrData = new STRArray();
		/** 将菜单选择添加到popup中 */
		m_popup = new BRPopup(getContext(), 3);
		// This class is the listener, so both Save and Cancel arrive in onSelectPopupBtn.
		m_popup.setOnPopupBtnListener(this);
		m_popup.setSize(CISize.AddPopupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		m_popup.setTextButton(CIStr.ID_SAVE, CIStr.ID_CANCEL);		
		
		BRFrame layout = new BRFrame(getContext());
		layout.setLayoutParams(new FrameParam(ViewGroup.LayoutParams.MATCH_PARENT, CISize.AddInnerHeight));
		layout.setPadding(0, CISize.padding30, 0, CISize.padding10);
		m_popup.setCustomView(layout);				
		
		BRLinear llEdit = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		llEdit.setPadding(0, 0, 0, CISize.padding15);
		layout.addView(llEdit, new FrameParam(ViewGroup.LayoutParams.MATCH_PARENT, CISize.InitSetLeftHeight));
		/** 设置删除按钮 */
		m_btnDel = CreateUtil.createButton(getContext(), 0, this);
		m_btnDel.setTextSize(16);		
		// The underline is lost once setModifyBtn replaces the text with a plain string.
		SpannableString ssE = new SpannableString(CIStr.ID_EDIT);
		ssE.setSpan(new UnderlineSpan(), 0, ssE.length(), 0);
		m_btnDel.setText(ssE);
		llEdit.addView(m_btnDel, new LinearParam(CISize.SizeBtnWidth, LinearLayout.LayoutParams.MATCH_PARENT));
		/** 增加项目输入 */
		m_input = CreateUtil.createInput(getContext(), Gravity.CENTER, 16, CIHeader.CTextBlack);		
		m_input.setBackgroundResource(R.drawable.input_g);
		m_input.setOnTouchListener(this);
		llEdit.addView(m_input, new LinearParam(0, LinearLayout.LayoutParams.MATCH_PARENT, 1, CreateUtil.padding5, 0, CISize.padding7, 0));
		/** 增加按钮 */
		m_btnAdd = CreateUtil.createButton(getContext(), 0, this);
		m_btnAdd.setTextSize(16);		
		SpannableString ssA = new SpannableString(CIStr.ID_ADD);
		ssA.setSpan(new UnderlineSpan(), 0, ssA.length(), 0);
		m_btnAdd.setText(ssA);
		llEdit.addView(m_btnAdd, new LinearParam(CISize.AddBtnWidth, LinearLayout.LayoutParams.MATCH_PARENT, 0, 0, 0, 0));
		
		/** 设置列表编辑 */
		m_listView = new BREditListView(getContext());
		m_listView.setOnEditListListener(this);
		m_listView.setRowHeight(CISize.AddCellHeight);
		m_listView.setBackgroundDrag(R.drawable.edit_drag_img);
		m_listView.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, Color.LTGRAY, 1, 10));
		layout.addView(m_listView, new FrameParam(0, CISize.InitSetLeftHeight, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		/** 添加提示框 */
		m_popupMSG = new BRPopup(getContext(), 2);		
	}
	/**
	 * 显示添加菜单的弹出框
	 * @param _nType 菜单类别
	 */
	public void show(int _nType) {
		// Resets edit mode and clears the inline input, which stays invisible; names are added
		// through the input popup opened by the add button.
		m_modeDel = false;
		m_modeLink = false;
		m_nType = _nType;
		m_input.setText("");
		m_input.setVisibility(View.INVISIBLE);
		m_arrColor = null;
		/** 按类别载入数据 */
		switch( m_nType ) {
		// TYPE_CATE has the same value 0 as TYPE_NORMAL, so this case runs only for _nType 0. Any
		// other value keeps the previous m_arrData and leaves m_arrColor null, and saveData writes
		// nothing for it.
		case TYPE_CATE:
			m_arrData = CIDataCtrl.getInstance().getCateArray();
			m_arrColor = CIDataCtrl.getInstance().getCateColor();
			m_popup.setTextTitle(CIStr.ID_CATEGORY);
			// Pads the colour list with "BLACK_NULL" until it is as long as the name list, so
			// index-based swaps and removals on m_arrColor stay in range. For example, 5 names and
			// 3 colours gets two markers added. A longer colour list is left as is.
			if( m_arrData.size() > m_arrColor.size() ) {
				for( int i = m_arrColor.size(); i < m_arrData.size(); i++ ) {
					m_arrColor.add( "BLACK_NULL" );
				}
			}
			break;			
		}
		m_listView.setListSize(m_arrData.size());
		// Posting defers the refresh until the list view's message queue runs it, after this
		// method has returned.
		m_listView.post(new Runnable () {
			public void run () {
				m_listView.notifyDataSetChanged();
			}
		});
        // Mode 0 shows the popup on its own, mode 1 shows it inside mParent at a fixed size, and
        // any other mode shows nothing.
        if( m_nTypeCreate == 0 ) m_popup.show();
        if( m_nTypeCreate == 1 ) m_popup.show(mParent, CISize.RegistWidth, CISize.RegistHeight);        
    }
	/**
	 * 是否正在显示添加弹出框
	 * @return true 正在显示 false 没有显示
	 */
	public boolean isShow() {
		return m_popup.isShow();
	}
	/**
	 * 弹出框按钮选择监听
	 * @param _view popup本身
	 * @param _idReturn 选择的按钮选择枚值
	 * @return true 处理完成 false 系统自动处理
	 */
	public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
		/** 点击保存按钮时先检查当前输入是否有数据 如果有提示是否增加，增加选择后就相当于点击增加按钮的处理 */
		if( _idReturn == 0 ) {
			final String title = m_input.getString().trim();
			// With text in the inline input, the save waits for a confirm popup, and false is
			// returned so BRPopup applies its own handling to this press.
			if( title.length() > 0 ) {
				if( m_popupSave == null ) {
					m_popupSave = new BRPopup(getContext(), 3);	
					m_popupSave.setTextButton(CIStr.ID_OK, CIStr.ID_NO);
					m_popupSave.setText(CIStr.get(518));
				}
		        if( m_nTypeCreate == 0 ) m_popupSave.show();
		        if( m_nTypeCreate == 1 ) m_popupSave.show(mParent, CISize.RegistWidth, CISize.RegistHeight);
				// Set again on every Save press, replacing the previous listener so it captures
				// the current title. Either answer saves, shows the toast, notifies the listener
				// and closes the main popup. Only the first button also adds the title; a
				// duplicate title only shows the message from onAddTitle and the save still goes
				// ahead.
				m_popupSave.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
					public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
						if( _idReturn == 0 ) {
							onAddTitle(title, true);
						}
						saveData();
						BRPopup.showToast(getContext(), CIStr.get(505));
						m_listener.onSaveAddKind( m_nType );
						m_popup.close();
						m_input.hideKeyboard();
						return true;
					}
				});
				return false;			
			} 
			else {
				saveData();
				BRPopup.showToast(getContext(), CIStr.get(505));
				m_listener.onSaveAddKind( m_nType );
			}
		}
		// Runs for Cancel and after a direct save. The on-screen list is emptied while the data
		// lists are kept, and hiding the keyboard is posted so it runs after the current event.
		m_listView.setListSize(0);
		m_listView.notifyDataSetChanged();
		m_input.post(new Runnable() {
			public void run() {
				m_input.hideKeyboard();
			}
		});
		return true;
	}
	/**
	 * Rejects an exact, case-sensitive duplicate with message 508. Otherwise it inserts the name
	 * at the top, with a "BLACK_NULL" colour at the same index when colours are loaded. With
	 * _isRefresh set it clears the inline input and resizes the list; both callers pass true.
	 */
	private void onAddTitle(String _strTitle, boolean _isRefresh) { 
		/** 菜单中是否存在相同的名称 */
		boolean bSame = false;
		for( int i = 0; i < m_arrData.size(); i++ ) {
			if( m_arrData.get(i).equals(_strTitle) ) {
				bSame = true;
				break;
			}
		}
		/** 是否存在相同名称的菜单 */
		if( bSame ) {
	        if( m_nTypeCreate == 0 ) m_popupMSG.show(CIStr.get(508));
	        if( m_nTypeCreate == 1 ) m_popupMSG.show(mParent, CISize.RegistWidth, CISize.RegistHeight, CIStr.get(508));
		}
		else {
			m_arrData.add(0, _strTitle);
			if( m_arrColor != null ) m_arrColor.add(0, "BLACK_NULL");
			if( _isRefresh ) {
				m_input.setText("");
				m_listView.setListSize(m_arrData.size());			
				m_listView.notifyDataSetChanged();
			}
		}
	}
	/**
	 * 按钮点击处理
	 * @param v 点击的组件
	 */
	public void onClick(View v) {
		// The edit button toggles delete mode, and the refresh makes each row show or hide its
		// delete icon through getEditListView.
		if( v.equals(m_btnDel) ) {			
			setModifyBtn( !m_modeDel );			
			m_listView.notifyDataSetChanged();
		}
		else if( v.equals(m_btnAdd) ) {
			showInputPopup();			
		}
	}
	/**
	 * 保存数据
	 */
	private void saveData() {	
		// Only type 0 writes back, and the setters receive the same list objects that were edited
		// here.
		switch( m_nType ) {
		case TYPE_CATE:
			CIDataCtrl.getInstance().setCateArray(m_arrData);
			CIDataCtrl.getInstance().setCateColor(m_arrColor);
			break;			
		}
	}
	/**
	 * 显示输入弹出框
	 */
	private void showInputPopup() {		
		// Built on first use and reused afterwards; an open instance is closed before it is shown
		// again with an empty field.
		if( m_popupInput != null ) {
			m_popupInput.close();
		}
		else {
			int nPadding15 = CISize.padding15;
			int nPadding30 = CISize.padding30;
			m_popupInput = new BRPopup(getContext(), 3);
			m_popupInput.setTextButton(CIStr.ID_SAVE, CIStr.ID_CANCEL);
			m_popupInput.setSize(CISize.AddPopupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
			m_popupInput.setTextTitle(CIStr.ID_INPUT);
			m_popupInput.setBottomMargin(CISize.padding50);
		
			BRLinear layout = new BRLinear(getContext(), BRLinear.HORIZONTAL);
			m_labelInput = CreateUtil.createLabel(getContext(), CIStr.ID_CATEGORY, Gravity.CENTER_VERTICAL | Gravity.LEFT, 16, CIHeader.CTextBlack);
			m_inputPopup = CreateUtil.createInput(getContext(), Gravity.CENTER, 16, CIHeader.CTextBlack);			
			m_inputPopup.setBackgroundResource(R.drawable.input_g);		
			layout.addView(m_labelInput, new LinearParam(CISize.AddLeftWidth, LinearLayout.LayoutParams.MATCH_PARENT, nPadding15, 0, 0, 0));
			layout.addView(m_inputPopup, new LinearParam(0, CISize.AddLinkSize, 1, 0, 0, nPadding15, 0));
			
			layout.setLayoutParams(new FrameParam(0, nPadding30, 0, nPadding15, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			m_popupInput.setCustomView(layout);			
		}
		m_inputPopup.setText("");
		m_popupInput.show();
		// Replaced on each call. Save with a name that is blank after trim shows message 507; a
		// non-blank name hides the keyboard and goes through onAddTitle.
		m_popupInput.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
			public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
				if( _idReturn == 0 ) {
					String title = m_inputPopup.getString().trim();
					if( title.length() <= 0 ) {
				        if( m_nTypeCreate == 0 ) m_popupMSG.show(CIStr.get(507));
				        if( m_nTypeCreate == 1 ) m_popupMSG.show(mParent, CISize.RegistWidth, CISize.RegistHeight, CIStr.get(507));
					}
					else {
						m_inputPopup.hideKeyboard();
						onAddTitle(title, true);
					}
				}				
				return true;
			}
		});
	}
	/**
	 * 设置修改按钮
	 * @param _isModify 是否处在修改模式
	 */
	private void setModifyBtn( boolean _isModify ) {
		// Sets plain text: the complete label in gold while deleting, the edit label in black
		// otherwise.
		m_modeDel = _isModify;
		if( m_modeDel ) {			
			m_btnDel.setText(CIStr.ID_COMPLETE);					
			m_btnDel.setTextColor(CIHeader.CTextGold);
		}
		else {
			m_btnDel.setText(CIStr.ID_EDIT);					
			m_btnDel.setTextColor(CIHeader.CTextBlack);
		}
	}
	/**
	 * Builds the dragged copy of row _nIndex. In delete mode the icon is INVISIBLE rather than
	 * GONE, so it keeps its width and the label stays where it sits in the row.
	 */
	public View createEditListDragView(BREditListView _listView, int _nIndex) {
		EditCellLayout layout = new EditCellLayout(getContext());		
		layout.setBackgroundColor(0xfff4f4f4);
		layout.label.setText( CIHeader.transPayString(m_arrData.get(_nIndex)) );
		if( m_modeDel ) layout.btnDel.setVisibility(View.INVISIBLE);
		else layout.btnDel.setVisibility(View.GONE);
		return layout;
	}
	/** Edit Layout */
	class EditCellLayout extends BRLinear {
		/**
		 * A row with a square delete icon of AddDelSize on the left and a label filling the rest.
		 * The icon has no click listener; its touches reach onTouch through getEditListView.
		 */
		public EditCellLayout(Context _context) {
			super(_context);
			btnDel = CreateUtil.createButton(getContext(), R.drawable.circle_delete, null);
			label = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 16, CIHeader.CTextBlack);
			addView(btnDel, new LinearParam(CISize.AddDelSize, CISize.AddDelSize, 0, CreateUtil.padding5, Gravity.CENTER));
			addView(label, new LinearParam(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		}
		BRButton	btnDel;
		BRLabel		label;
	}

	/**
	 * 获得编辑列表的项目
	 * @param _listView 列表对象
	 * @param position 位置
	 * @param convertView 已存在的组件
	 * @param parent 父view
	 * @return 组件
	 */
	public View getEditListView(BREditListView _listView, int position, View convertView, ViewGroup parent) {
		// Rows are reused through convertView, so the icon visibility, text, id and enabled state
		// are all set again on each call.
		EditCellLayout layout;
		if (convertView == null)
			layout = new EditCellLayout(getContext());
		else
			layout = (EditCellLayout)convertView;
		if( m_modeDel ) layout.btnDel.setVisibility(View.VISIBLE);
		else layout.btnDel.setVisibility(View.GONE);
		layout.label.setText(CIHeader.transPayString( m_arrData.get(position)) );
		layout.btnDel.setOnTouchListener(this);		
		// Encodes the row in the view id: position 3 gets 10003, and onTouch subtracts DEL_ID to
		// get 3 back.
		layout.btnDel.setId(position + DEL_ID);
		layout.btnDel.setEnable(true);
		switch( m_nType ) {
		case TYPE_CATE:
			// A row whose name equals CIStr.ID_CATEGORY gets a disabled delete icon.
			if( m_arrData.get(position).equals(CIStr.ID_CATEGORY) ) {
				layout.btnDel.setEnable(false);
			}
			break;
		}
		
		return layout;
	}

	/**
	 * 列表交换数据
	 * @param _listView 列表对象
	 * @param iFrom 开始位置
	 * @param iTo 结束位置
	 */
	public void changeEditListCell(BREditListView _listView, int iFrom, int iTo) {
		// Swaps names and, when loaded, colours at the same two indexes so each name keeps its
		// colour. This relies on show() having padded m_arrColor to the name count.
		String tmp1 = m_arrData.get(iFrom);
		String tmp2 = m_arrData.get(iTo);
		m_arrData.set(iFrom, tmp2);
		m_arrData.set(iTo, tmp1);
		if( m_arrColor != null ) {
			tmp1 = m_arrColor.get(iFrom);
			tmp2 = m_arrColor.get(iTo);
			m_arrColor.set(iFrom, tmp2);
			m_arrColor.set(iTo, tmp1);
		}
	}

	/**
	 * 结束交换数据
	 */
	public void endEditListCell() {
	}	

	/**
	 * Acts only on ACTION_UP. The inline input just takes focus; any other view is taken as a
	 * row's delete icon, and its id is decoded back to a row index.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		if( event.getAction()== MotionEvent.ACTION_UP ) {
			if( v.equals(m_input) ) {
				m_input.requestFocus();
			}
			else {
				int id = v.getId();				
				// Refuses to delete the last remaining name. In mode 1 no message is shown, but
				// the touch is still consumed.
				if( m_arrData.size() <= 1 ) {
			        if( m_nTypeCreate == 0 ) m_popupMSG.show(CIStr.get(506));
					return true;
				}
				final int index = id - DEL_ID;
				// An id outside the row range is ignored; for example, a view with no id (-1)
				// gives -10001.
				if( index < 0 || index >= m_arrData.size() ) return false;					
				if( m_popupDel == null ) {
					m_popupDel = new BRPopup(getContext(), 3);
					m_popupDel.setText(CIStr.get(504));
				}
		        if( m_nTypeCreate == 0 ) m_popupDel.show();
		        if( m_nTypeCreate == 1 ) m_popupDel.show(mParent, CISize.RegistWidth, CISize.RegistHeight);
				// Replaced on each touch so it removes the index captured here. The first button
				// removes the name and its colour together and shrinks the list.
				m_popupDel.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
					public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
						if( _idReturn == 0 ) {													
							m_arrData.remove(index);
							if( m_arrColor != null ) m_arrColor.remove(index);
							m_listView.setListSize(m_arrData.size());
							m_listView.notifyDataSetChanged();
						}
						return true;
					}
				});					
			}
		}
		// Returning false leaves the touch to the view's own handling.
		return false;
	}
	/**
	 * ListView布局变更
	 */
	public View getView(BRListView _listView, int _index, View _convertView, ViewGroup _parent) {
		// Plain-list row: a new or reused label with a fixed AddCellHeight and a bordered
		// background; no text is set here.
		BRLabel label ;
		if( _convertView == null ) {			
			label = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 16, CIHeader.CTextBlack);
			label.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, CISize.AddCellHeight));
		}
		else {
			label = (BRLabel)_convertView;
		}		
		label.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, Color.LTGRAY, 1, 8));
		return label;
	}
	/**
	 * 项目选择
	 */
	public void onItemClick(AdapterView<?> _listView, View _itemView, int _nIndex, long _id) {
		
	}
	public static final int TYPE_NORMAL		= 0;
	public static final int TYPE_CATE		= 0;
	public static final int TYPE_INPUT		= 1;
	
	/** 列表编辑 */	
	private BREditListView				m_listView;
	/** 删除模式, 链接模式 */
	private boolean 					m_modeDel, m_modeLink;
	/** 弹出框 */
	private BRPopup						m_popup, m_popupSave, m_popupDel;
	private BRLabel						m_labelInput;
	private BRInput						m_input, m_inputPopup;
	/** 添加项目时的弹出框 */
	private BRPopup						m_popupInput, m_popupMSG;
	/** 项目数据和颜色列表 */
	private ArrayList<String>			m_arrData, m_arrColor;
	/** 选择的按钮索引值 */
	private int							m_selectIndex;
    private OnAddKindListener			m_listener;
    /**
     * List type from the last show(), read by saveData and getEditListView.
     */
    private int 						m_nType;
    private BRButton					m_btnDel, m_btnAdd;
    /**
     * Showing mode from the constructor: 0 on its own, 1 inside mParent.
     */
    private int							m_nTypeCreate;
	/** 父窗口 */
	private ViewGroup					mParent;
}
