/*
 * Builds one popup holding two vertical groups of full-width buttons, two for backup and two for
 * restore. show() makes only the group for the requested mode visible, under a matching title. A
 * press on any of these buttons passes that button's id (0, 1, 10 or 11) straight to
 * OnBackUpPopupListener.onBackupSelected, and the popup does nothing else with the choice.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.CISize;
import com.talbetec.app.common.CIStr;
import com.jaldalor.csimple.R;

/**
 * 设置备份和恢复的弹出框
 *
 */
public class BackupPopup extends View implements View.OnClickListener, BRPopup.OnPopupBtnListener  {
	/** 备份和恢复选择监听 */
	public interface OnBackUpPopupListener {
		/**
		 * 选择了备份或恢复项目
		 * @param _id 按钮ID
		 */
		public void onBackupSelected(int _id);
	}
	/**
	 * 设置备份和恢复的弹出框
	 * @param _context 组件
	 * @param _ls 事件
	 */
	public BackupPopup(Context _context, OnBackUpPopupListener _ls) {
		super(_context);
		m_listener = _ls;
		
		BRLinear llBody = new BRLinear(_context, BRLinear.VERTICAL);
		llBody.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		String strTextB[] = {CIStr.ID_EMAIL, CIStr.ID_MEMORY};
		String strTextR[] = {CIStr.ID_SEARCH_EX, CIStr.ID_DIRECT};
		m_layoutBackup = new BRLinear(_context, BRLinear.VERTICAL);
		m_layoutRestore = new BRLinear(_context, BRLinear.VERTICAL);
		// Both loops rely on each group's ids being consecutive. The backup loop uses the id as
		// the text index because it starts at 0. Restore ids start at 10, so i - BTN_ID_SEARCH_R
		// maps 10 and 11 to text indexes 0 and 1.
		for( int i = BTN_ID_EMAIL_B; i <= BTN_ID_MEMORY_B; i++ ) {
			m_layoutBackup.addView( createBtn( strTextB[i], i ) );
		}
		for( int i = BTN_ID_SEARCH_R; i <= BTN_ID_MEMORY_R; i++ ) {
			m_layoutRestore.addView( createBtn( strTextR[i - BTN_ID_SEARCH_R], i ) );
		}	
		llBody.addView(m_layoutBackup);
		llBody.addView(m_layoutRestore);
		/* 将菜单选择添加到popup中 */
		m_popup = new BRPopup(getContext(), 1);
		m_popup.setCustomView(llBody);
		m_popup.setOnPopupBtnListener(this);
	}
	/**
	 * The id set here is the value onClick later reports, so ids must stay distinct across both
	 * groups.
	 */
	private BRButton createBtn( String _strTitle, int _nID ) {
		BRButton btn;		
		btn = CreateUtil.createButton(getContext(), _strTitle, 16, Color.BLACK, this);		
		btn.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		btn.setBackgroundResource(R.drawable.row_bg);
		btn.setPadding(CISize.padding10, 0, 0, 0);
		btn.setLayoutParams(new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, CISize.CommonCellHeight));
		btn.setId(_nID);
		return btn;		
	}
	/**
	 * 显示弹出框
	 * @param _type 类别 <BR>
	 * TYEP_BACKUP	0	备份 <BR>
	 * TYEP_RESTORE	1	恢复
	 */
	public void show(int _type) {
		// Any other _type keeps the title and group visibility from the previous call; before the
		// first call both groups are visible.
		if( _type == TYEP_BACKUP ) {
			m_popup.setTextTitle(CIStr.ID_BACKUP);
			m_layoutBackup.setVisibility(View.VISIBLE);
			m_layoutRestore.setVisibility(View.GONE);
		}
		else if( _type == TYEP_RESTORE ) {
			m_popup.setTextTitle(CIStr.ID_RESTORE);
			m_layoutBackup.setVisibility(View.GONE);
			m_layoutRestore.setVisibility(View.VISIBLE);
		}
		m_popup.show();
	}
	/**
	 * 隐藏弹出框
	 */
	public void hide() {m_popup.close();}
	/**
	 * 是否正在显示弹出框
	 * @return true 显示 false 未显示
	 */
	public boolean isShow() {return m_popup.isShow();}
	public void onClick(View v) {
		// Forwards the id without checking it.
		m_listener.onBackupSelected(v.getId());
	}
	/**
	 * Every popup button press is reported as handled, and nothing else happens.
	 */
	public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
		return true;
	}
	/** 弹出框类 */
	private BRPopup						m_popup;
	/** 布局 */
	private BRLinear					m_layoutBackup, m_layoutRestore;
	private OnBackUpPopupListener		m_listener;
	// 备份
	/** E-mail备份 */
	public static final int BTN_ID_EMAIL_B				= 0;
	/** memory备份 */
	public static final int BTN_ID_MEMORY_B				= 1;
	// 恢复
	/** Search恢复 */
	public static final int BTN_ID_SEARCH_R				= 10;
	/** memory恢复 */
	public static final int BTN_ID_MEMORY_R				= 11;
	
	/**
	 * Mode values for show(); they are separate from the button ids above.
	 */
	public static final int TYEP_BACKUP = 0;
	public static final int TYEP_RESTORE = 1;
}
