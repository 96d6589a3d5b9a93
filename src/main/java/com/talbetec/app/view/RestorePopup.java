package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.CIDataCtrl;
import com.talbetec.app.common.CISize;
import com.talbetec.app.common.CIStr;
import com.talbetec.app.format.ListInfo;
import com.jaldalor.csimple.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The file lists of the restore rows of BackupPopup: the backup files a search of the storage
 * finds, or a folder browser from the storage root. A chosen backup file is restored after a
 * confirm, and the app then starts again on the restored data.
 */
public class RestorePopup extends View implements BRListView.onListGetViewListener, AdapterView.OnItemClickListener {

	public RestorePopup(Context _context) {
		super(_context);
		m_handler = new Handler(Looper.getMainLooper());

		BRLinear llBody = new BRLinear(_context, BRLinear.VERTICAL);
		llBody.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// the folder being searched, or the folder shown
		m_labelPath = CreateUtil.createLabel(_context, Gravity.LEFT | Gravity.CENTER_VERTICAL, 13, Color.GRAY);
		m_labelPath.setPadding(CISize.padding10, 0, CISize.padding10, 0);
		llBody.addView(m_labelPath, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		m_listView = new BRListView(_context, this);
		m_listView.setOnItemClickListener(this);
		llBody.addView(m_listView, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		m_popup = new BRPopup(_context, 1);
		m_popup.setCustomView(llBody);
	}
	/**
	 * Searches the whole storage for backup files and lists them, newest first, as they are found.
	 */
	public void showSearch() {
		m_nType = TYPE_SEARCH;
		m_arrSearch.clear();
		m_listView.setSize(0);
		m_labelPath.setVisibility(View.VISIBLE);
		m_popup.setTextTitle(CIStr.ID_SEARCH_EX);
		m_popup.setSize(CISize.SearchPopupWidth, CISize.SearchPopupHeight);
		m_popup.show();

		CIDataCtrl.getInstance().searhchFile(new CIDataCtrl.OnSearchTaskListener() {
			// searching and find come from the worker thread of the search.
			@Override
			public void searching(final String path) {
				m_handler.post(new Runnable() {
					@Override
					public void run() {
						m_labelPath.setText(path);
					}
				});
			}
			@Override
			public void find(final String path) {
				m_handler.post(new Runnable() {
					@Override
					public void run() {
						ListInfo info = new ListInfo();
						info.text = path;
						m_arrSearch.add(info);
						// The file names end in their date and time, so the newest comes first.
						Collections.sort(m_arrSearch, new SettingsView.AscSearchCompare());
						// The folder browser may have taken the list over meanwhile.
						if( m_nType == TYPE_SEARCH )
							m_listView.setSize(m_arrSearch.size());
					}
				});
			}
			@Override
			public void ended(Object result) {
				if( m_nType == TYPE_SEARCH )
					m_labelPath.setVisibility(View.GONE);
			}
		});
	}
	/**
	 * Lists a folder: a ".." row up (not above the storage root), then its folders and then its
	 * backup files, each by name.
	 */
	public void showFolder(File _folder) {
		m_nType = TYPE_EXPLORE;
		m_folder = _folder;
		m_arrFile.clear();
		File[] list = _folder.listFiles();
		if( list != null ) {
			for( File file : list ) {
				if( file.isDirectory() || file.getName().endsWith(".gyh") )
					m_arrFile.add(file);
			}
		}
		// FolderCompare keeps the order by name inside folders and inside files.
		Collections.sort(m_arrFile, new SettingsView.AscCompare());
		Collections.sort(m_arrFile, new SettingsView.FolderCompare());
		if( !_folder.equals(Environment.getExternalStorageDirectory()) )
			m_arrFile.add(0, _folder.getParentFile());

		m_labelPath.setVisibility(View.VISIBLE);
		m_labelPath.setText(_folder.getAbsolutePath());
		m_popup.setTextTitle(CIStr.ID_DIRECT);
		m_popup.setSize(CISize.ExplorePopupWidth, CISize.ExplorePopupHeight);
		m_listView.setSize(m_arrFile.size());
		m_listView.setSelection(0);
		m_popup.show();
	}
	public void hide() {m_popup.close();}
	public boolean isShow() {return m_popup.isShow();}
	/**
	 * Asks first; the restore replaces all data, and the app starts again when it has ended.
	 */
	private void confirmRestore(final String _strPath) {
		new BRPopup(getContext(), 3, CIStr.ID_RESTORE_ASK, new BRPopup.OnPopupBtnListener() {
			@Override
			public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
				if( _idReturn == 0 ) {
					hide();
					CIDataCtrl.getInstance().importBackupData(_strPath, new CIDataCtrl.OnDataTaskListener() {
						@Override
						public void ended(Object result) {
							BRPopup.showToast(getContext(), CIStr.ID_RESTORED);
							// The loaded months still hold the days from before.
							App.getMainActivity().restartApp();
						}
					});
				}
				return true;
			}
		}).show();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if( m_nType == TYPE_SEARCH ) {
			confirmRestore(m_arrSearch.get(position).text);
		}
		else {
			File file = m_arrFile.get(position);
			if( file.isDirectory() )
				showFolder(file);
			else
				confirmRestore(file.getAbsolutePath());
		}
	}
	@Override
	public View getView(BRListView listView, int position, View convertView, ViewGroup parent) {
		BRLinear row;
		if( convertView == null ) {
			row = new BRLinear(getContext(), BRLinear.HORIZONTAL);
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setBackgroundResource(R.drawable.row_bg);
			row.setPadding(CISize.padding10, 0, CISize.padding10, 0);
			row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CISize.ExploreCellHeight));
			row.addView(new View(getContext()), new LinearParam(CISize.FolderImgSize, CISize.FolderImgSize));
			row.addView(CreateUtil.createLabel(getContext(), Gravity.LEFT | Gravity.CENTER_VERTICAL, 15, Color.BLACK),
					new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 1, CISize.padding10, 0, 0, 0));
		}
		else {
			row = (BRLinear) convertView;
		}
		View img = row.getChildAt(0);
		BRLabel label = (BRLabel) row.getChildAt(1);

		File file = m_nType == TYPE_SEARCH ? new File(m_arrSearch.get(position).text) : m_arrFile.get(position);
		if( file.isDirectory() ) {
			img.setBackground(DrawUtil.getRoundRectFill(CISize.padding5, 0xffffc94d));
			label.setText(file.equals(m_folder.getParentFile()) ? ".." : file.getName());
		}
		else {
			img.setBackgroundResource(R.drawable.menu_backup);
			label.setText(file.getName());
		}
		return row;
	}
	private BRPopup						m_popup;
	private BRLabel						m_labelPath;
	private BRListView					m_listView;
	/** posts the search's calls to the main thread */
	private Handler						m_handler;
	private int							m_nType;
	/** the search's files; text is the path */
	private ArrayList<ListInfo>			m_arrSearch = new ArrayList<ListInfo>();
	/** the folder shown and its rows */
	private File						m_folder;
	private ArrayList<File>				m_arrFile = new ArrayList<File>();

	private static final int TYPE_SEARCH = 0;
	private static final int TYPE_EXPLORE = 1;
}
