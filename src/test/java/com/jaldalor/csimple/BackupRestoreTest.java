package com.jaldalor.csimple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.app.common.CIDataCtrl;
import com.talbetec.app.common.CIHeader;
import com.talbetec.app.common.CIStr;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.CalendarView;
import com.talbetec.app.view.LeftMenuView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Backup and restore, from the left menu.
 */
public class BackupRestoreTest extends ScreenTestBase {

	private RegistData m_mar;
	private RegistData m_apr;
	private ArrayList<String> m_arrCate;

	@Before
	public void setUp() {
		// CIHeader keeps the storage path of the first test in the sandbox: the storage stays
		// there, and starts empty.
		ShadowEnvironment.setExternalStorageDirectory(Paths.get(CIHeader.DEF_PATH));
		delete(new File(CIHeader.DEF_PATH));
		new File(CIHeader.DEF_PATH).mkdirs();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE);

		start();
		m_mar = add(2024, 3, 5, "Mar");
		m_apr = add(2024, 4, 20, "Apr");
		m_arrCate = CIDataCtrl.getInstance().getCateArray();
	}

	private static void delete(File file) {
		File[] list = file.listFiles();
		if (list != null) {
			for (File f : list)
				delete(f);
		}
		file.delete();
	}

	/** An entry as RegistView fills it, saved as the main window saves it. */
	private static RegistData add(int year, int month, int day, String title) {
		RegistData r = new RegistData(new DateForm(year, month, day));
		r.kind = CIHeader.KIND_MEMO;
		r.category = CIDataCtrl.getInstance().getCateArray().get(0);
		r.date = CalendarUtils.getDataFromDate(r);
		r.title = title;
		MainWindow.saveEntry(r, true, null);
		return r;
	}

	/** Left menu, backup/restore, the choice, then the row of BackupPopup. */
	private static void open(String choice, String row) {
		tap(findAll(find(CalendarView.class), BRImgBtn.class).get(0));
		tap(findText(find(LeftMenuView.class), CIStr.ID_BACKUP_RESTORE));
		tap(findText(dialogRoot(), choice));
		tap(findText(dialogRoot(), row));
	}

	private interface Cond {
		boolean holds();
	}

	/** The data tasks run on threads of their own and end on the main looper. */
	private static void waitFor(Cond cond) throws InterruptedException {
		for (int i = 0; i < 100 && !cond.holds(); i++) {
			idle(50);
			Thread.sleep(50);
		}
		assertTrue(cond.holds());
	}

	/** The message shown once the backup file is written. */
	private static TextView waitForMessage() throws InterruptedException {
		waitFor(new Cond() {
			@Override
			public boolean holds() {
				return dialogRoot() != null && findText(dialogRoot(), CIStr.ID_CONFIRN) != null;
			}
		});
		return findText(dialogRoot(), CIStr.get(505) + "\n" + backupFile().getPath());
	}

	private static File backupFile() {
		File[] list = new File(CIHeader.BACKUPFOLDER_PATH).listFiles();
		assertEquals(1, list.length);
		return list[0];
	}

	/**
	 * Backs up to storage, then deletes the entries, adds another and changes the categories and
	 * password.
	 */
	private void backupAndClear() throws InterruptedException {
		CIDataCtrl.getPFC().setBoolean(CIDataCtrl.KEY_SWIDTH_PW, true);
		CIDataCtrl.getInstance().savePassword("1234");
		open(CIStr.ID_BACKUP, CIStr.ID_MEMORY);
		tap(waitForMessage());
		tap(findText(dialogRoot(), CIStr.ID_CONFIRN));

		MainWindow.deleteEntry(m_mar);
		MainWindow.deleteEntry(m_apr);
		add(2024, 3, 6, "New");
		CIDataCtrl.getInstance().setCateArray(new ArrayList<String>(Arrays.asList("Other")));
		CIDataCtrl.getPFC().setBoolean(CIDataCtrl.KEY_SWIDTH_PW, false);
		CIDataCtrl.getInstance().savePassword("");
	}

	/** Picks a row of the file list, and confirms the restore on a backup file. */
	private static void pick(String text) {
		ListView list = findAll(dialogRoot(), ListView.class).get(0);
		shadowOf(list).clickFirstItemContainingText(text);
		idle(300);
	}

	/** The restored data is what the calendar reads at once. */
	private void restoreAndCheck() throws InterruptedException {
		tap(findText(dialogRoot(), CIStr.ID_OK));
		waitFor(new Cond() {
			@Override
			public boolean holds() {
				return CIStr.ID_RESTORED.equals(ShadowToast.getTextOfLatestToast());
			}
		});
		idle(500);

		CIDataCtrl dc = CIDataCtrl.getInstance();
		assertEquals("Mar", dc.loadDailyData(new DateForm(2024, 3, 5)).arrData.get(0).title);
		assertEquals("Apr", dc.loadDailyData(new DateForm(2024, 4, 20)).arrData.get(0).title);
		assertEquals(0, dc.loadDailyData(new DateForm(2024, 3, 6)).arrData.size());
		assertEquals(m_arrCate, dc.getCateArray());
		assertTrue(CIDataCtrl.getPFC().getBoolean(CIDataCtrl.KEY_SWIDTH_PW, false));
		assertTrue(dc.checkPassword("1234"));
	}

	@Test
	public void backupToStorageShowsThePath() throws Exception {
		open(CIStr.ID_BACKUP, CIStr.ID_MEMORY);

		assertTrue(waitForMessage() != null);
		String data = CIDataCtrl.hexToString(CIDataCtrl.getInstance().importFile(backupFile().getPath()));
		assertTrue(data.contains("2024_3_5") && data.contains("Mar") && data.contains("2024_4_20") && data.contains("Apr"));

		// A file where the folder belongs: nothing is written, and no path is shown.
		tap(findText(dialogRoot(), CIStr.ID_CONFIRN));
		delete(new File(CIHeader.BACKUPFOLDER_PATH));
		new File(CIHeader.BACKUPFOLDER_PATH).createNewFile();
		open(CIStr.ID_BACKUP, CIStr.ID_MEMORY);
		waitFor(new Cond() {
			@Override
			public boolean holds() {
				return dialogRoot() != null && findText(dialogRoot(), CIStr.ID_CONFIRN) != null;
			}
		});
		assertNotNull(findText(dialogRoot(), CIStr.ID_NO_BACKUP));
	}

	@Test
	public void backupByEmailAttachesTheFile() throws Exception {
		open(CIStr.ID_BACKUP, CIStr.ID_EMAIL);
		waitFor(new Cond() {
			@Override
			public boolean holds() {
				return shadowOf(activity()).peekNextStartedActivity() != null;
			}
		});

		Intent chooser = shadowOf(activity()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(backupFile()), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void restoreBySearch() throws Exception {
		backupAndClear();
		open(CIStr.ID_RESTORE, CIStr.ID_SEARCH_EX);
		waitFor(new Cond() {
			@Override
			public boolean holds() {
				return findAll(dialogRoot(), ListView.class).get(0).getCount() == 1;
			}
		});

		pick(CIHeader.BACKUP_FILE);
		restoreAndCheck();
	}

	@Test
	public void restoreDirectly() throws Exception {
		backupAndClear();
		new File(CIHeader.DEF_PATH, "Empty").mkdir();
		new File(CIHeader.DEF_PATH, "Empty/note.txt").createNewFile();
		open(CIStr.ID_RESTORE, CIStr.ID_DIRECT);

		pick("Empty");
		// only the row up
		assertEquals(1, findAll(dialogRoot(), ListView.class).get(0).getCount());
		pick("..");
		pick("CalendarSimple");
		pick(CIHeader.BACKUP_FILE);
		restoreAndCheck();
	}
}
