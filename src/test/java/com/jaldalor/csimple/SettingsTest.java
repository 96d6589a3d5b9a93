/*
 * Tests the settings screen opened from the left menu. Each test picks settings rows and sub page
 * check boxes by id, confirms the popup a change raises with its first button, and then reads the
 * App and CIHeader globals, the preference store or what the calendar draws. Some changes take
 * effect on confirm, and font size and paging direction restart the app. Holidays and week start
 * show only once settings close with back. Every helper looks its views up again on each call,
 * because a restart replaces the activity and all its views.
 */
package com.jaldalor.csimple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRStr;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCheckButton;
import com.talbetec.BRClass.control.BREditListView;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRSwitch;
import com.talbetec.app.common.CIDataCtrl;
import com.talbetec.app.common.CIHeader;
import com.talbetec.app.common.CISize;
import com.talbetec.app.common.CIStr;
import com.talbetec.app.view.AddKindPopup;
import com.talbetec.app.view.CalendarView;
import com.talbetec.app.view.LeftMenuView;
import com.talbetec.app.view.PasswordView;
import com.talbetec.app.view.RegistView;
import com.talbetec.app.view.SettingsView;
import com.talbetec.app.view.sub.CatePicker;
import com.talbetec.app.view.sub.PagerVer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Settings, categories and the password, from the left menu's settings row.
 */
public class SettingsTest extends ScreenTestBase {

	/**
	 * One name per month from January to December; null marks a month with no fixed holiday here.
	 */
	private static final String[] KOR_FIXED = { "신정", null, "삼일절", "식목일", "어린이날", "현충일", "제헌절", "광복절", null,
			"개천절", null, "성탄절" };

	private static SettingsView openSettings() {
		// Index 0 of the header's image buttons opens the left menu, whose settings row opens the
		// SettingsView.
		tap(findAll(find(CalendarView.class), BRImgBtn.class).get(0));
		tap(findText(find(LeftMenuView.class), CIStr.ID_SETTINGS));
		SettingsView settings = find(SettingsView.class);
		assertTrue(settings.isShown());
		return settings;
	}

	/** A row of the settings list, or of its open sub page. */
	private static void row(int id) {
		// Looks the id up under the whole SettingsView, so it works for a main row and for a row
		// of an open sub page.
		tap(find(SettingsView.class).findViewById(id));
	}

	/** The check box of a sub page row. */
	private static void check(int id) {
		// Taps every check box with this id, so the selection is done however many boxes the page
		// holds.
		for (BRCheckButton b : findAll(find(SettingsView.class), BRCheckButton.class)) {
			if (b.getId() == id)
				tap(b);
		}
	}

	/** The first button of the popup on top: OK. */
	private static void confirm() {
		// Expects a popup to show; its first BRButton is the confirm.
		tap(findAll(dialogRoot(), BRButton.class).get(0));
	}

	private static View header() {
		// The header bar is the parent of the menu button, and its background carries the theme's
		// line colour.
		return (View) findAll(find(CalendarView.class), BRImgBtn.class).get(0).getParent();
	}

	/** Whether a fixed Korean holiday of this or the next month shows in the pager. */
	private static boolean korHolidayShown() {
		DateForm today = CalendarUtils.getTodayYMD();
		int month = today.month;
		int index = 1;
		// When this month has no fixed holiday, the check moves to the next month's page. For
		// example, in February, 2 % 12 + 1 gives 3, so page 2 is searched for March's name.
		if (KOR_FIXED[month - 1] == null) {
			month = month % 12 + 1;
			index = 2;
		}
		return findText(page(index), KOR_FIXED[month - 1]) != null;
	}

	private static void typePassword(String pass) {
		// Each call is one step of the password flow: the first input is filled, then confirmed.
		PasswordView pv = find(PasswordView.class);
		findAll(pv, BRInput.class).get(0).setText(pass);
		tap(findText(pv, CIStr.ID_CONFIRN));
	}

	@Test
	public void languageChangesSettingsAndTitle() {
		start();
		// The CIStr values change with the language, so the English text is kept to compare
		// against after the change.
		String english = CIStr.ID_SETTINGS;
		DateForm today = CalendarUtils.getTodayYMD();
		openSettings();
		row(SettingsView.ID_MENU_LANGUA);
		// Sub language index 1 selects Korean, as the next asserts show, and the month title then
		// reads the year followed by 년 and the month followed by 월.
		check(SettingsView.ID_SUB_LANGUAGE + 1);
		assertNotNull(findText(dialogRoot(), CIStr.get(520)));
		confirm();

		assertEquals(App.KOR, App.gLanguge);
		assertNotNull(findText(find(CalendarView.class), today.year + "년 " + today.month + "월"));
		assertNotEquals(english, CIStr.ID_SETTINGS);
		assertNotNull(findText(openSettings(), CIStr.ID_SETTINGS));

		String[] fr = { "Jan", "Fév", "Mar", "Avr", "Mai", "Juin", "Juil", "Août", "Sep", "Oct", "Nov", "Déc" };
		row(SettingsView.ID_MENU_LANGUA);
		// Index 3 gives French, whose title is the short month name followed by the year; index 4
		// gives the language whose save text is "Speichern".
		check(SettingsView.ID_SUB_LANGUAGE + 3);
		confirm();
		assertEquals(App.FRC, App.gLanguge);
		assertNotNull(findText(find(CalendarView.class), fr[today.month - 1] + " " + today.year));
		assertNotNull(findText(openSettings(), CIStr.ID_SETTINGS));

		row(SettingsView.ID_MENU_LANGUA);
		check(SettingsView.ID_SUB_LANGUAGE + 4);
		confirm();
		assertEquals("Speichern", CIStr.ID_SAVE);
	}

	@Test
	public void countryBringsItsHolidays() {
		start();
		assertFalse(korHolidayShown());
		openSettings();
		row(SettingsView.ID_MENU_COUNTRY);
		// Country index 1 is Korea, which makes its fixed holidays show in the pager.
		check(SettingsView.ID_SUB_COUNTRY + 1);
		assertNotNull(findText(dialogRoot(), CIStr.get(521)));
		confirm();

		assertEquals(App.CR_KR, CIHeader.gHollyContry);
		assertTrue(korHolidayShown());
	}

	@Test
	public void themeChangesHeaderColours() {
		start();
		openSettings();
		row(SettingsView.ID_MENU_THEM);
		// The theme page has the blue and the gray check box.
		tap(findAll(find(SettingsView.class), BRCheckButton.class).get(1));
		assertNotNull(findText(dialogRoot(), CIStr.get(536)));
		confirm();
		assertEquals(CIHeader.ColorLine_g, ((ColorDrawable) header().getBackground()).getColor());

		openSettings();
		row(SettingsView.ID_MENU_THEM);
		tap(findAll(find(SettingsView.class), BRCheckButton.class).get(0));
		confirm();
		assertEquals(CIHeader.ColorLine_b, ((ColorDrawable) header().getBackground()).getColor());
	}

	@Test
	public void passwordIsSetChangedAndCleared() {
		start();
		openSettings();
		row(SettingsView.ID_MENU_PW);
		BRSwitch sw = find(BRSwitch.class);

		// Turned on: a new password, typed twice; a mismatch starts over.
		tap(sw);
		// Typing a different second password shows the mismatch toast, and the flow starts over
		// from the first entry.
		typePassword("1234");
		typePassword("9999");
		assertEquals(CIStr.ID_PW_DIFF, ShadowToast.getTextOfLatestToast());
		typePassword("1234");
		typePassword("1234");
		assertNull(find(PasswordView.class));
		assertTrue(CIDataCtrl.getInstance().checkPassword("1234"));
		// The switch state lives in the KEY_SWIDTH_PW preference.
		assertTrue(prefs().getBoolean("KEY_SWIDTH_PW", false));

		// Modify needs the current one first.
		tap(findText(find(SettingsView.class), CIStr.ID_MODIFY));
		// Modify asks for the current password first; a wrong one gives a toast. The right one
		// leads to the new password typed twice.
		typePassword("0000");
		assertEquals(CIStr.ID_PW_WRONG, ShadowToast.getTextOfLatestToast());
		typePassword("1234");
		typePassword("5678");
		typePassword("5678");
		assertTrue(CIDataCtrl.getInstance().checkPassword("5678"));

		// Turned off: the password is cleared.
		tap(sw);
		// Turning the switch off clears both the preference and the stored password.
		assertFalse(prefs().getBoolean("KEY_SWIDTH_PW", true));
		assertEquals("", CIDataCtrl.getInstance().getPassword());

		// Turned on and left with back: the switch goes off again.
		tap(sw);
		// Leaving with back before a password is typed turns the switch off again and disables
		// Modify.
		back();
		assertNull(find(PasswordView.class));
		assertFalse(prefs().getBoolean("KEY_SWIDTH_PW", true));
		assertFalse(findText(find(SettingsView.class), CIStr.ID_MODIFY).isEnabled());
	}

	@Test
	public void displaySettingsChangeTheMonth() {
		// Set before start() and committed, so the app starts in English with Korean holidays.
		prefs().setInt("KEY_LANGUAGE", App.ENG);
		prefs().setInt("KEY_COUNTRY", App.CR_KR);
		prefs().commit();
		start();
		assertTrue(korHolidayShown());
		// The first label of the shown page is the weekday heading: getWeekText(0) by default and
		// getWeekText(1) once the week starts on Monday.
		assertEquals(CIHeader.getWeekText(0), findAll(page(1), BRLabel.class).get(0).getText().toString());
		// The number of lines day 10's cell holds at the default font, kept to compare against
		// after the font changes.
		int lines = dayCell(10).count;

		// Holidays off and the week starting on Monday show when settings close.
		openSettings();
		row(SettingsView.ID_MENU_SPECIAL);
		check(SettingsView.ID_SUB_NODISPLAY);
		// The first back closes the sub page; the holiday and week changes show only once the last
		// back has closed settings.
		back();
		row(SettingsView.ID_MENU_WEEKS);
		check(SettingsView.ID_SUB_WEEK_MON);
		back();
		back();
		assertFalse(korHolidayShown());
		assertEquals(CIHeader.getWeekText(1), findAll(page(1), BRLabel.class).get(0).getText().toString());

		// Font size and paging direction restart the app.
		openSettings();
		row(SettingsView.ID_MENU_FONT);
		// The last font option leaves fewer lines in a cell once the app has restarted.
		check(SettingsView.ID_SUB_FONT_END);
		assertNotNull(findText(dialogRoot(), CIStr.get(541)));
		confirm();
		assertTrue(dayCell(10).count < lines);

		openSettings();
		row(SettingsView.ID_MENU_DIRECTION);
		check(SettingsView.ID_SUB_VER);
		assertNotNull(findText(dialogRoot(), CIStr.get(540)));
		confirm();
		assertNotNull(find(PagerVer.class));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void categoriesAreEditedAndReachTheEditor() {
		start();
		// Each category has a colour of its own, which stays with it through deletes.
		ArrayList<String> colours = new ArrayList<String>();
		// Gives each category a distinct colour by its index, such as "0A1E10", "0A1E11" and so
		// on, so the colour that survives the deletes shows which category kept it.
		for (int i = 0; i < CIDataCtrl.getInstance().getCateArray().size(); i++)
			colours.add("0A1E" + (10 + i));
		CIDataCtrl.getInstance().setCateColor(colours);
		openSettings();
		row(SettingsView.ID_MENU_CATE);
		View popup = dialogRoot();
		BREditListView list = findAll(popup, BREditListView.class).get(0);

		// Add: an empty or a known name is refused.
		tap(findText(popup, CIStr.ID_ADD));
		// Confirming an empty name raises a refusal popup, and so does the name of an existing
		// category; each refusal is dismissed with its own first button.
		confirm();
		assertNotNull(findText(dialogRoot(), CIStr.get(507)));
		confirm();
		tap(findText(popup, CIStr.ID_ADD));
		findAll(dialogRoot(), BRInput.class).get(0).setText(CIStr.ID_CATE_MEMO);
		confirm();
		assertNotNull(findText(dialogRoot(), CIStr.get(508)));
		confirm();
		tap(findText(popup, CIStr.ID_ADD));
		findAll(dialogRoot(), BRInput.class).get(0).setText("Work");
		confirm();
		// The new category goes to the top of the list, which then holds 8 rows.
		assertEquals("Work", names(list).get(0));
		ListView rows = findAll(list, ListView.class).get(0);
		assertEquals(8, rows.getCount());

		// Delete down to one; the last one stays.
		tap(findText(popup, CIStr.ID_EDIT));
		// In edit mode each delete button asks for confirmation, and the loop runs until one row
		// is left. A delete of that last row raises a different popup and leaves it in place.
		while (rows.getCount() > 1) {
			touch(list.findViewById(AddKindPopup.DEL_ID));
			assertNotNull(findText(dialogRoot(), CIStr.get(504)));
			confirm();
		}
		touch(list.findViewById(AddKindPopup.DEL_ID));
		assertNotNull(findText(dialogRoot(), CIStr.get(506)));
		confirm();
		tap(findText(popup, CIStr.ID_COMPLETE));

		// Reorder by the drag handle at the right end of a row, and save.
		tap(findText(popup, CIStr.ID_ADD));
		findAll(dialogRoot(), BRInput.class).get(0).setText("Home");
		confirm();
		View row0 = findAll(list, BRLabel.class).get(0);
		int rowH = ((View) row0.getParent()).getHeight();
		// Dragging "Home" down one row by its handle puts the remaining category above it.
		drag(list, list.getWidth() - rowH / 2f, rowH / 2f, 0, rowH);
		assertEquals(CIStr.ID_CATE_ETC, names(list).get(0));
		tap(findText(popup, CIStr.ID_SAVE));

		ArrayList<String> saved = CIDataCtrl.getInstance().getCateArray();
		assertEquals(CIStr.ID_CATE_ETC, saved.get(0));
		assertEquals("Home", saved.get(1));
		// The surviving category keeps the last colour given above, and "Home" gets "BLACK_NULL".
		assertEquals(Arrays.asList(colours.get(colours.size() - 1), "BLACK_NULL"), CIDataCtrl.getInstance().getCateColor());

		// The entry editor's category picker shows the new list.
		back();
		// Header button 1 is the pen, which opens the entry editor, whose category picker lists
		// the saved names.
		tap(findAll(find(CalendarView.class), BRImgBtn.class).get(1));
		RegistView regist = find(RegistView.class);
		tap(findText(regist, CIStr.ID_CATEGORY));
		CatePicker picker = findAll(regist, CatePicker.class).get(0);
		assertNotNull(findText(picker, CIStr.ID_CATE_ETC));
		assertNotNull(findText(picker, "Home"));
		assertNull(findText(picker, CIStr.ID_CATE_MEMO));
		// The word of each row's colour circle and the "Add" image fit their slots.
		for (BRButton b : findAll(picker, BRButton.class)) {
			if (CIStr.ID_REG_COLOR2.equals(b.getText().toString()))
				assertEquals(1, b.getLineCount());
		}
		// The add image must not be taller than ComboCellHeight, the slot it is drawn in.
		assertTrue(activity().getDrawable(R.drawable.btn_add).getIntrinsicHeight() <= CISize.ComboCellHeight);
	}

	@Test
	public void reviewAndRecommend() {
		start();
		openSettings();
		row(SettingsView.ID_MENU_REVIEW);
		Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Review starts the store page of the app's own package.
		assertEquals("market://details?id=com.jaldalor.csimple", market.getDataString());

		// With checkActivities on, the intent finds no activity and a toast shows instead; the
		// flag is turned off again for the share step.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		row(SettingsView.ID_MENU_REVIEW);
		assertEquals(BRStr.get(BRStr.ID_MSG999), ShadowToast.getTextOfLatestToast());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

		row(SettingsView.ID_MENU_FREND);
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// Recommending shares a chooser whose text is message 539, a newline and the app's store
		// page.
		assertEquals(CIStr.get(539) + "\nhttps://play.google.com/store/apps/details?id=com.jaldalor.csimple",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	/** The names in the category editor's list, top down. */
	private static List<String> names(BREditListView list) {
		List<String> names = new ArrayList<String>();
		// Hidden labels of recycled rows are left out.
		for (BRLabel l : findAll(list, BRLabel.class)) {
			if (l.isShown())
				names.add(l.getText().toString());
		}
		return names;
	}

	/** A finger on and off a view that acts on its own touch. */
	private static void touch(View v) {
		// Sends a down and an up at (1, 1) in the view's own coordinates straight to the view,
		// without performClick, for views that act on their touch events.
		long t = android.os.SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
		idle(300);
	}
}
