package com.jaldalor.csimple;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.CIDataCtrl;
import com.talbetec.app.common.CIHeader;
import com.talbetec.app.common.CISize;
import com.talbetec.app.common.CIStr;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.AddKindPopup;
import com.talbetec.app.view.BackupPopup;
import com.talbetec.app.view.CalendarView;
import com.talbetec.app.view.DailyPopup;
import com.talbetec.app.view.LeftMenuView;
import com.talbetec.app.view.PasswordView;
import com.talbetec.app.view.RegistView;
import com.talbetec.app.view.RestorePopup;
import com.talbetec.app.view.SearchView;
import com.talbetec.app.view.SettingsView;
import com.talbetec.app.view.sub.ChangeListPicker;
import com.jaldalor.csimple.widget.CalendarPV4_4;
import com.jaldalor.csimple.widget.CalendarPV5_5;

import java.io.File;
import java.util.ArrayList;

/**
 * The main window of BaseActivity. It creates the screens, answers their listeners and writes the
 * entries they hand over.
 */
public class MainWindow extends BRFrame implements CalendarView.CaldrViewViewListener,
		LeftMenuView.LeftMenuListener, RegistView.OnRegistListener, RegistView.OnChangeKeyboardListener,
		SettingsView.OnSettingsListListener, AddKindPopup.OnAddKindListener,
		PasswordView.OnPasswordSelectListener, ChangeListPicker.OnChangeListListener,
		SearchView.OnSearchListener, BackupPopup.OnBackUpPopupListener {

	/** row ids of the entry menu */
	private static final int ID_ENTRY_SHARE = 0;
	private static final int ID_ENTRY_DELETE = 1;
	private static final int ID_ENTRY_ORDER = 2;

	private CalendarView m_vCalendar;
	private LeftMenuView m_vLeftMenu;
	private SettingsView m_vSettings;
	private SearchView m_vSearch;
	private RegistView m_vRegist;
	private ChangeListPicker m_vChangeList;
	private PasswordView m_vPassword;
	private int m_nPasswordType;
	private BackupPopup m_vBackup;
	private RestorePopup m_vRestore;

	private BRPopup m_popupEntry;
	private RegistData m_dataEntry;

	public MainWindow(Context context) {
		super(context);
		createControl();
	}

	/**
	 * The calendar fills the window. The other screens lie over it and start hidden, in the order
	 * they may cover each other.
	 */
	private void createControl() {
		m_vCalendar = new CalendarView(getContext(), this);
		addView(m_vCalendar, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));

		m_vLeftMenu = new LeftMenuView(getContext(), this);
		addView(m_vLeftMenu, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
		m_vLeftMenu.setVisibility(View.GONE);

		m_vSettings = new SettingsView(getContext(), this);
		addView(m_vSettings, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
		m_vSettings.setVisibility(View.GONE);

		m_vSearch = new SearchView(getContext(), this);
		addView(m_vSearch, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
		m_vSearch.setVisibility(View.GONE);

		m_vRegist = new RegistView(getContext(), this);
		m_vRegist.setOnChangeKeyboardListener(this);
		addView(m_vRegist, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
		m_vRegist.hide();

		m_vChangeList = new ChangeListPicker(getContext(), this);
		addView(m_vChangeList, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
		m_vChangeList.hide();

		// dialogs, not in the view tree
		m_vBackup = new BackupPopup(getContext(), this);
		m_vRestore = new RestorePopup(getContext());
	}

	/**
	 * Closes the topmost open thing: the entry menu, a sub-screen, the left menu, then the day
	 * strip of the calendar.
	 * @return false when nothing used the key, so the activity may leave
	 */
	public boolean isPossibleBackKey() {
		if (m_popupEntry != null && m_popupEntry.isShow()) {
			m_popupEntry.close();
		} else if (m_vChangeList.getVisibility() == View.VISIBLE) {
			m_vChangeList.hide();
		} else if (m_vRegist.getVisibility() == View.VISIBLE) {
			// The editor's own cancel asks before it drops changes.
			if (!m_vRegist.preesBackKey())
				m_vRegist.onBtnClick(RegistView.ID_CANCEL);
		} else if (m_vPassword != null) {
			onPasswordSelected(m_vPassword, m_nPasswordType, false, "");
		} else if (m_vBackup.isShow()) {
			m_vBackup.hide();
		} else if (m_vSettings.getVisibility() == View.VISIBLE) {
			m_vSettings.isPossibleBackKey();
		} else if (m_vSearch.getVisibility() == View.VISIBLE) {
			m_vSearch.isPossibleBackKey();
		} else if (m_vLeftMenu.isShow()) {
			m_vLeftMenu.hide();
		} else {
			return m_vCalendar.isPossibleBackKey();
		}
		return true;
	}

	/**
	 * Shows a changed entry: the month, the open day list and an open search are read again and
	 * both widgets are redrawn.
	 */
	void refreshData() {
		m_vCalendar.refresh(true);
		if (m_vSearch.getVisibility() == View.VISIBLE)
			m_vSearch.refresh();

		CIHeader.update((Activity) getContext(), CalendarPV4_4.class);
		CIHeader.update((Activity) getContext(), CalendarPV5_5.class);
	}

	/**
	 * A null data opens a new entry on the date.
	 */
	private void showRegist(DateForm date, RegistData data) {
		if (data == null)
			m_vRegist.show(date, null, CIHeader.KIND_MEMO);
		else
			m_vRegist.show(date, data, data.kind);
	}

	/**********************************************************
	* Entry store
	**********************************************************/
	/**
	 * Writes an entry the editor closed with OK. A new one gets a new id and joins its day. An
	 * edited one replaces the entry with its id, on its new day when its date changed. A repeat is
	 * taken out of the repeat lists with its old data and put in again with the new.
	 */
	public static void saveEntry(RegistData r, boolean isNew, RegistData dateOrigin) {
		CIDataCtrl dc = CIDataCtrl.getInstance();

		if (isNew) {
			r.registID = dc.getUniqueID();
		} else {
			// This also drops the repeat's copies from the loaded months, so they are laid out
			// again from the new data.
			if (!CIHeader.isEmpty(dateOrigin.repeat))
				dc.removeRepeatList(dateOrigin, r.registID);

			if (dateOrigin.checkSame(r) != 0) {
				DailyData old = loadOwnData(dateOrigin);
				removeData(old, r.registID);
				dc.saveDailyData(old, r.kind);
			}
		}

		DailyData daily = loadOwnData(r);
		int index = findData(daily, r.registID);
		if (index < 0)
			daily.arrData.add(r);
		else
			daily.arrData.set(index, r);
		dc.saveDailyData(daily, r.kind);

		if (!CIHeader.isEmpty(r.repeat))
			dc.addRepaetList(r);
	}

	/**
	 * Removes an entry from its day, and a repeat from the repeat lists.
	 */
	public static void deleteEntry(RegistData r) {
		CIDataCtrl dc = CIDataCtrl.getInstance();

		DailyData daily = loadOwnData(r);
		removeData(daily, r.registID);
		dc.saveDailyData(daily, r.kind);

		if (!CIHeader.isEmpty(r.repeat))
			dc.removeRepeatList(r, r.registID);
	}

	/**
	 * A new DailyData with the entries stored on the day. A loaded day also holds the copies that
	 * repeats of other days put there, and those carry the date of their own day, so they are
	 * left out.
	 */
	private static DailyData loadOwnData(DateForm date) {
		DailyData daily = new DailyData(date.year, date.month, date.day);
		ArrayList<RegistData> arrData = CIDataCtrl.getInstance().loadDailyData(date).arrData;
		for (int i = 0; i < arrData.size(); i++) {
			if (arrData.get(i).checkSame(date) == 0)
				daily.arrData.add(arrData.get(i));
		}
		return daily;
	}

	private static int findData(DailyData daily, long registID) {
		for (int i = 0; i < daily.arrData.size(); i++) {
			if (daily.arrData.get(i).registID == registID)
				return i;
		}
		return -1;
	}

	private static void removeData(DailyData daily, long registID) {
		int index = findData(daily, registID);
		if (index >= 0)
			daily.arrData.remove(index);
	}

	/**
	 * The host's date picker for RegistView. It starts on the entry's date, or on today when the
	 * entry has none (an unset end date), and hands the date back by the type asked for.
	 */
	public static void openDatePicker(Context ctx, final RegistView regist, final int type, RegistData r) {
		DateForm date = r;
		if (CIHeader.isEmpty(date))
			date = CalendarUtils.getTodayYMD();

		new DatePickerDialog(ctx, new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				// DatePicker months start at 0.
				DateForm sel = new DateForm(year, month + 1, day);
				if (type == RegistView.TYPE_SEL_CAL_REPEAT)
					regist.selectDateForRepeat(sel);
				else
					regist.selectDate(sel);
			}
		}, date.year, date.month - 1, date.day).show();
	}

	/**********************************************************
	* Entry menu
	**********************************************************/
	/**
	 * The small menu of an entry row: share, delete and the order of the day.
	 */
	private void showEntryMenu(RegistData data) {
		m_dataEntry = data;

		if (m_popupEntry == null) {
			BRLinear body = new BRLinear(getContext(), BRLinear.VERTICAL);
			body.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			String[] title = { CIStr.ID_SHARE, CIStr.ID_DELETE, CIStr.ID_CHANGE_LIST };
			// The row id is the index into title.
			for (int i = 0; i < title.length; i++) {
				BRButton btn = CreateUtil.createButton(getContext(), title[i], 16, Color.BLACK, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						m_popupEntry.close();
						selectEntryMenu(v.getId());
					}
				});
				btn.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
				btn.setBackgroundResource(R.drawable.row_bg);
				btn.setPadding(CISize.padding10, 0, 0, 0);
				btn.setLayoutParams(new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, CISize.CommonCellHeight));
				btn.setId(i);
				body.addView(btn);
			}

			m_popupEntry = new BRPopup(getContext(), 1);
			m_popupEntry.setSize(CISize.SharePopupWidth, CISize.SharePopupHeight);
			m_popupEntry.setCustomView(body);
			m_popupEntry.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {

				@Override
				public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
					return true;
				}
			});
		}

		DateForm day = m_vCalendar.getSelectDay();
		m_popupEntry.setTextTitle(CalendarUtils.getTextYMD(day.year, day.month, day.day));
		m_popupEntry.show();
	}

	/**
	 * The row was tapped in the list of the open day, so share and order use that day: a repeat's
	 * row stands on other days than its own.
	 */
	private void selectEntryMenu(int id) {
		final RegistData data = m_dataEntry;
		DateForm day = m_vCalendar.getSelectDay();

		switch (id) {
		case ID_ENTRY_SHARE: {
			// Shared as SettingsView shares its recommend text.
			Intent msg = new Intent(Intent.ACTION_SEND);
			msg.addCategory(Intent.CATEGORY_DEFAULT);
			msg.putExtra(Intent.EXTRA_TEXT, CalendarUtils.getTextYMD(day.year, day.month, day.day) + "\n"
					+ CIHeader.checkText(data.title) + "\n" + CIHeader.checkText(data.content));
			msg.setType("text/plain");
			getContext().startActivity(Intent.createChooser(msg, "share"));
			break;
		}
		case ID_ENTRY_DELETE:
			new BRPopup(getContext(), 3, CIStr.get(504), new BRPopup.OnPopupBtnListener() {

				@Override
				public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
					// Only button 0 deletes.
					if (_idReturn == 0) {
						deleteEntry(data);
						refreshData();
					}
					return true;
				}
			}).show();
			break;
		case ID_ENTRY_ORDER:
			m_vChangeList.show(loadOwnData(day).arrData, day);
			break;
		}
	}

	/**********************************************************
	* CalendarView.CaldrViewViewListener
	**********************************************************/
	@Override
	public void clickMonthBtn(int id, int year, int month) {
		switch (id) {
		case CalendarView.BTN_ID_MENU_CAL:
			m_vLeftMenu.show();
			break;
		case CalendarView.BTN_ID_EXPAND:
			m_vCalendar.changeMode(true);
			break;
		case CalendarView.BTN_ID_REDUCE:
			m_vCalendar.changeMode(false);
			break;
		case CalendarView.BTN_ID_REGIST_CAL: {
			// The day open in the strip, else today.
			DateForm date = m_vCalendar.getSelectDay();
			if (date == null)
				date = CalendarUtils.getTodayYMD();
			showRegist(date, null);
			break;
		}
		}
	}

	/**
	 * CalendarView opens its own week strip and day list.
	 */
	@Override
	public void onCalendarSelected(CalendarView view, DateForm dateForm) {
	}

	/**
	 * The day list sends the kinds DailyPopup names: an entry, its share button (here the entry
	 * menu), the big "+" and the "+" row.
	 */
	@Override
	public void selectDailyBtn(View view, int kind, RegistData data) {
		switch (kind) {
		case DailyPopup.TYPE_DAILY_SELECT:
			showRegist(data, data);
			break;
		case DailyPopup.TYPE_DAILY_SHARE:
			showEntryMenu(data);
			break;
		case DailyPopup.TYPE_DAILY_REGIST:
		case DailyPopup.TYPE_DAILY_ADD:
			showRegist(data, null);
			break;
		}
	}

	/**********************************************************
	* LeftMenuView.LeftMenuListener
	**********************************************************/
	@Override
	public void selectLeftMenu(int iSelect) {
		m_vLeftMenu.hide();

		switch (iSelect) {
		case LeftMenuView.ID_MENU_SEARCH:
			m_vSearch.show();
			break;
		case LeftMenuView.ID_MENU_BACKUP:
			showBackupChoice();
			break;
		case LeftMenuView.ID_MENU_SETTING:
			m_vSettings.show();
			break;
		}
	}

	@Override
	public void clickBackMenu() {
		m_vLeftMenu.hide();
	}

	/**********************************************************
	* BackupPopup.OnBackUpPopupListener
	**********************************************************/
	/**
	 * The left menu has one row for both, so backup or restore is asked first. Both use the
	 * storage.
	 */
	private void showBackupChoice() {
		Activity act = (Activity) getContext();
		if (act.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
			act.requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.READ_EXTERNAL_STORAGE }, CIHeader.PERMISSION_CODE);

		new BRPopup(getContext(), 3, CIStr.ID_BACKUP_RESTORE, new BRPopup.OnPopupBtnListener() {

			@Override
			public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
				m_vBackup.show(_idReturn == 0 ? BackupPopup.TYEP_BACKUP : BackupPopup.TYEP_RESTORE);
				return true;
			}
		}).setTextButton(CIStr.ID_BACKUP, CIStr.ID_RESTORE).show();
	}

	@Override
	public void onBackupSelected(int _id) {
		m_vBackup.hide();

		switch (_id) {
		case BackupPopup.BTN_ID_EMAIL_B:
		case BackupPopup.BTN_ID_MEMORY_B:
			backup(_id == BackupPopup.BTN_ID_EMAIL_B);
			break;
		case BackupPopup.BTN_ID_SEARCH_R:
			m_vRestore.showSearch();
			break;
		case BackupPopup.BTN_ID_MEMORY_R:
			m_vRestore.showFolder(Environment.getExternalStorageDirectory());
			break;
		}
	}

	/**
	 * Writes the backup file, then shows its path or sends it by e-mail.
	 */
	private void backup(final boolean isEmail) {
		CIDataCtrl.getInstance().exportBackupData(null, new CIDataCtrl.OnDataTaskListener() {

			@Override
			public void ended(Object result) {
				if (result == null) {
					new BRPopup(getContext(), CIStr.ID_NO_BACKUP).show();
				} else if (isEmail) {
					Intent msg = new Intent(Intent.ACTION_SEND);
					msg.setType("message/rfc822");
					msg.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File((String) result)));
					// A file Uri may leave the app only without the VM policy set from Android 7 on.
					StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
					getContext().startActivity(Intent.createChooser(msg, CIStr.ID_EMAIL));
				} else {
					new BRPopup(getContext(), CIStr.get(505) + "\n" + result).show();
				}
			}
		});
	}

	/**********************************************************
	* RegistView.OnRegistListener
	**********************************************************/
	@Override
	public void onCloseRegist(boolean isOK, RegistData r, boolean isnew, RegistData dateOrigin) {
		if (isOK) {
			saveEntry(r, isnew, dateOrigin);
			refreshData();
		}

		m_vRegist.hide();
	}

	@Override
	public void onSelectForRegist(int type, RegistData r) {
		switch (type) {
		case RegistView.TYPE_SEL_CAL:
		case RegistView.TYPE_SEL_CAL_REPEAT:
			openDatePicker(getContext(), m_vRegist, type, r);
			break;
		case RegistView.TYPE_SEL_CATE:
			// onSaveAddKind hands the saved list to the editor.
			new AddKindPopup(getContext(), this).show(AddKindPopup.TYPE_CATE);
			break;
		}
	}

	/**********************************************************
	* RegistView.OnChangeKeyboardListener
	**********************************************************/
	/**
	 * The window has nothing that follows the keyboard or the title.
	 */
	@Override
	public void onChangeTitle(String title) {
	}

	@Override
	public void onChangeKeyboard(int type) {
	}

	/**********************************************************
	* SettingsView.OnSettingsListListener
	**********************************************************/
	@Override
	public void onCloseSettings() {
		m_vSettings.close();

		// Week start and holiday display change in place; the day strip is closed because its
		// rows follow the week start.
		if (m_vSettings.getRefresh())
			m_vCalendar.refresh(false);
	}

	@Override
	public void onShowAddKindFromSettings(int type) {
		new AddKindPopup(getContext(), m_vSettings).show(type);
	}

	/**
	 * Type 0 asks for a new password, type 1 for a changed one.
	 */
	@Override
	public void onShowPasswordFromSettings(int type) {
		m_nPasswordType = type;
		m_vPassword = new PasswordView(getContext(), this);

		FrameParam p = new FrameParam(CISize.RegistWidth, CISize.RegistHeight);
		p.gravity = Gravity.CENTER;
		addView(m_vPassword, p);

		m_vPassword.show(type);
	}

	/**********************************************************
	* AddKindPopup.OnAddKindListener
	**********************************************************/
	/**
	 * The categories were saved, from the settings or from the editor.
	 */
	@Override
	public void onSaveAddKind(int type) {
		m_vCalendar.refresh(true);

		if (m_vRegist.getVisibility() == View.VISIBLE)
			m_vRegist.setComboData();
	}

	/**********************************************************
	* PasswordView.OnPasswordSelectListener
	**********************************************************/
	@Override
	public void onPasswordSelected(PasswordView view, int Type, boolean IsOk, String pass) {
		removeView(m_vPassword);
		m_vPassword = null;

		if (IsOk) {
			CIDataCtrl.getInstance().savePassword(pass);
			m_vSettings.setSwitchState(true);
		} else if (Type == 0) {
			// The switch was turned on for this password, so it goes off again.
			m_vSettings.setSwitchState(false);
		}
	}

	/**********************************************************
	* ChangeListPicker.OnChangeListListener
	**********************************************************/
	@Override
	public void onFinishChangeListener(ArrayList<RegistData> _data, DateForm _dateCur) {
		DailyData daily = new DailyData(_dateCur.year, _dateCur.month, _dateCur.day);
		daily.arrData.addAll(_data);
		CIDataCtrl.getInstance().saveDailyData(daily, CIHeader.KIND_MEMO);

		refreshData();
	}

	/**********************************************************
	* SearchView.OnSearchListener
	**********************************************************/
	@Override
	public void onSelectForSearch(RegistData data) {
		showRegist(data, data);
	}

	@Override
	public void onRegistForSearch() {
		showRegist(CalendarUtils.getTodayYMD(), null);
	}

	@Override
	public void onCloseSearch() {
		m_vSearch.hide();
	}
}
