/*
 * Tests that entries made, edited, moved, repeated, deleted and shared in the running calendar
 * show in the day cells, in the open day's list and in the store. Entries get in either through
 * the editor (openDay, then newEntry, then done) or straight through MainWindow.saveEntry in seed.
 * seed then refreshes the CalendarView so the cells read the new data. Every date is built in
 * today's month by day(), so the cells a test checks are in the month shown at start. row() picks
 * by exact title among shown rows, so titles within one test are kept distinct. The header pen and
 * the row menus act on the open day, so a test opens the day first.
 */
package com.jaldalor.csimple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BREditListView;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.app.common.CIDataCtrl;
import com.talbetec.app.common.CIHeader;
import com.talbetec.app.common.CIStr;
import com.talbetec.app.common.CITheme;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.CalendarView;
import com.talbetec.app.view.RegistView;
import com.talbetec.app.view.sub.CellListLayout;
import com.talbetec.app.view.sub.ChangeListPicker;
import com.talbetec.app.view.sub.RepeatPicker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

/**
 * Entries, from the day list of the running app.
 */
public class EntryTest extends ScreenTestBase {

	/**
	 * Keeps today's year and month and puts d in as the day; d is not checked against the month's
	 * length.
	 */
	private static DateForm day(int d) {
		DateForm today = CalendarUtils.getTodayYMD();
		return new DateForm(today.year, today.month, d);
	}

	/** An entry as the editor hands it over. */
	private static RegistData entry(int d, String title) {
		// The constructor takes the day, and date is then derived from r itself, so it follows
		// that day; content is an empty string rather than left unset.
		RegistData r = new RegistData(day(d));
		r.kind = CIHeader.KIND_MEMO;
		r.title = title;
		r.content = "";
		r.date = CalendarUtils.getDataFromDate(r);
		return r;
	}

	/** A new entry stored, and the calendar read again. */
	private static void seed(RegistData r) {
		// Stores without the editor, so nothing redraws on its own; the refresh makes the shown
		// month read the store again, and the idle lets the redraw run before the next lookup.
		MainWindow.saveEntry(r, true, null);
		find(CalendarView.class).refresh(true);
		idle(300);
	}

	private static void seed(int d, String title) {
		seed(entry(d, title));
	}

	private static void openDay(int d) {
		tap(dayCell(d).labelDay);
	}

	/** The pen of the calendar header: a new entry on the open day. */
	private static RegistView newEntry(String title) {
		// Index 1 of the header's image buttons is the pen; index 0 opens the left menu in the
		// other tests. The first BRInput of the editor is the title field.
		tap(findAll(find(CalendarView.class), BRImgBtn.class).get(1));
		RegistView regist = find(RegistView.class);
		findAll(regist, BRInput.class).get(0).setText(title);
		return regist;
	}

	private static void done(RegistView regist) {
		// The editor's save button, found by ID_REGIST; the tests expect the editor to close after
		// a save, or a popup to open when the title is empty.
		tap(regist.findViewById(RegistView.ID_REGIST));
	}

	/** The shown rows of the open day list. */
	private static List<CellListLayout> rows() {
		// The list also holds cells whose title is not shown, and those are dropped. The walk goes
		// from the end so a removal does not shift the indices still to visit.
		List<CellListLayout> list = findAll(find(CalendarView.class), CellListLayout.class);
		for (int i = list.size() - 1; i >= 0; i--) {
			if (!list.get(i).labelTitle.isShown())
				list.remove(i);
		}
		return list;
	}

	/**
	 * Returns null when no shown row has this exact title; the delete test relies on that.
	 */
	private static CellListLayout row(String title) {
		for (CellListLayout r : rows()) {
			if (title.equals(r.labelTitle.getText().toString()))
				return r;
		}
		return null;
	}

	/** Picks a date in the date picker that shows. */
	private static void pickDate(int year, int month, int d) {
		// Takes the latest dialog to be the date picker that the preceding tap opened. Months here
		// are 1-based and DatePickerDialog counts from 0, hence month - 1; for example May is
		// passed as 4.
		DatePickerDialog dlg = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dlg.updateDate(year, month - 1, d);
		dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(300);
	}

	@Test
	public void addShowsInCellAndListAndSurvivesRestart() {
		start();
		openDay(10);
		RegistView regist = newEntry("");

		done(regist);
		// Saving with an empty title opens a popup instead of closing the editor. Its first button
		// dismisses it, and the editor stays open with nothing stored.
		assertNotNull(findText(dialogRoot(), CIStr.ID_PLASES_TITLE));
		tap(findAll(dialogRoot(), BRButton.class).get(0));
		assertTrue(regist.isShown());

		findAll(regist, BRInput.class).get(0).setText("Lunch");
		// The second input is the content, which the day list shows under the title in
		// labelContent.
		findAll(regist, BRInput.class).get(1).setText("with Ann");
		done(regist);
		assertFalse(regist.isShown());
		assertTrue(cellHas(10, "Lunch"));
		assertEquals("with Ann", row("Lunch").labelContent.getText().toString());

		// restartApp builds a new activity, so a cell that still shows the entry proves it was
		// stored and not only drawn.
		restart();
		assertTrue(cellHas(10, "Lunch"));
	}

	@Test
	public void editChangesTitleAndMovesDate() {
		start();
		seed(10, "Gym");
		openDay(10);
		tap(row("Gym"));
		RegistView regist = find(RegistView.class);
		findAll(regist, BRInput.class).get(0).setText("Swim");

		// The editor's date button reads the entry's day in getTextYMD form, so it is found by the
		// text for the 10th. Picking the 20th moves the entry, and the 10th then shows neither the
		// old title nor the new one.
		DateForm d = day(10);
		tap(findText(regist, CalendarUtils.getTextYMD(d.year, d.month, 10)));
		pickDate(d.year, d.month, 20);
		done(regist);

		assertTrue(cellHas(20, "Swim"));
		assertFalse(cellHas(10, "Swim"));
		assertFalse(cellHas(10, "Gym"));
	}

	@Test
	public void rowMenuDeletesAfterConfirm() {
		start();
		seed(10, "Gym");
		openDay(10);
		// btnShare opens the row menu; after Delete is chosen, a confirmation popup opens and its
		// first button confirms.
		tap(row("Gym").btnShare);
		tap(findText(dialogRoot(), CIStr.ID_DELETE));

		assertNotNull(findText(dialogRoot(), CIStr.get(504)));
		tap(findAll(dialogRoot(), BRButton.class).get(0));
		assertNull(row("Gym"));
		assertFalse(cellHas(10, "Gym"));
		DateForm d = day(10);
		// The day's store key is year, month and day joined by "_". For example, the 10th of May
		// 2024 is "2024_5_10". Once the only entry is deleted, reading that key gives the empty
		// default.
		assertEquals("", prefs().getString(d.year + "_" + d.month + "_10", ""));
	}

	@Test
	public void weekdayRepeatShowsUntilItsEndDate() {
		start();
		DateForm start = day(1);
		// getNextMonth returns the year at index 0 and the month at index 1, and the end date and
		// the checked month both come from it.
		int[] next = CalendarUtils.getNextMonth(start.year, start.month);
		openDay(1);
		RegistView regist = newEntry("Class");
		// The "no repeat" label of the editor opens the RepeatPicker. Monday and Wednesday are
		// then picked as the weekdays.
		tap(findText(regist, CIStr.ID_NOTHING_R));
		RepeatPicker picker = find(RepeatPicker.class);
		tap(picker.findViewById(RepeatPicker.ID_BTN_MON));
		tap(picker.findViewById(RepeatPicker.ID_BTN_WEN));

		// An end date that is not after the start is refused, and the picker stays.
		tap(findText(picker, CIStr.ID_POS_ENDDATE));
		pickDate(start.year, start.month, 1);
		tap(findText(picker, CIStr.ID_CONFIRN));
		assertNotNull(findText(dialogRoot(), CIStr.get(543)));
		assertTrue(picker.isShown());

		// The refused pick still leaves the end date button reading the 1st in getTextYMD2 form,
		// so the button is found by that text.
		tap(findText(picker, CalendarUtils.getTextYMD2(start.year, start.month, 1)));
		pickDate(next[0], next[1], 14);
		tap(findText(picker, CIStr.ID_CONFIRN));
		assertFalse(picker.isShown());
		done(regist);

		showMonth(next[0], next[1]);
		// Calendar counts months from 0, hence next[1] - 1. Only the date fields are set, so the
		// weekday follows from them. An entry is expected only on Mondays and Wednesdays up to the
		// 14th inclusive. For example, if the 3rd is a Monday, the 3rd has "Class" and the 17th
		// does not.
		Calendar c = Calendar.getInstance();
		for (int d = 1; d <= 28; d++) {
			c.set(next[0], next[1] - 1, d);
			int week = c.get(Calendar.DAY_OF_WEEK);
			boolean on = d <= 14 && (week == Calendar.MONDAY || week == Calendar.WEDNESDAY);
			assertEquals("day " + d, on, cellHas(d, "Class"));
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void lunarRepeatShowsOnTheSameLunarDayNextYear() {
		start();
		// A day of a plain lunar month before its 29th, so next year has it too.
		int d = 10;
		// d moves forward together with ld, and the later openDay and cellHas use the moved d, not
		// 10.
		DateForm today = day(d);
		LunaDate ld = LunaDate.toLunaDate(today.year, today.month, d);
		while (ld.isLeaf || ld.day > 28)
			ld = LunaDate.toLunaDate(today.year, today.month, ++d);
		openDay(d);
		RegistView regist = newEntry("Jesa");
		tap(findText(regist, CIStr.ID_NOTHING_R));
		RepeatPicker picker = find(RepeatPicker.class);
		// Back on the solar tab nothing shows as picked, and nothing is taken.
		tap(findText(picker, CIStr.ID_LUNAR));
		tap(findText(picker, CIStr.ID_SOLAR));
		tap(findText(picker, CIStr.ID_CONFIRN));
		assertEquals(CIStr.get(542), ShadowToast.getTextOfLatestToast());
		assertTrue(picker.isShown());
		// With the lunar tab shown, a confirm takes the lunar yearly repeat and closes the picker.
		tap(findText(picker, CIStr.ID_LUNAR));
		tap(findText(picker, CIStr.ID_CONFIRN));
		// The lunar date under the date reads whole, on one line.
		assertEquals(1, findText(regist, CIStr.ID_LUNAR_REPEAT + CalendarUtils.getTextLunaMD(ld.month, ld.day, false)).getLineCount());
		// Opened again, the picker shows the lunar choice as picked.
		tap(findText(regist, CIStr.getReapeatString(RepeatPicker.ID_BTN_LUNAR)));
		// A picked choice is drawn with the title colour as the fill of its GradientDrawable.
		int picked = CITheme.getColor(CITheme.ColorID.ID_COLOR_TITLE);
		assertEquals(picked, ((GradientDrawable) findText(picker, CIStr.ID_EVERY_YEAR).getBackground()).getColor().getDefaultColor());
		tap(findText(picker, CIStr.ID_CONFIRN));
		done(regist);

		Calendar c = Calendar.getInstance();
		// Walks day by day from 1 January of the next year to the first date that is not leap and
		// has the same lunar month and day. Calendar.MONTH counts from 0, hence + 1 for
		// toLunaDate.
		c.set(today.year + 1, 0, 1);
		while (true) {
			LunaDate l = LunaDate.toLunaDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
			if (l.month == ld.month && l.day == ld.day && !l.isLeaf)
				break;
			c.add(Calendar.DAY_OF_MONTH, 1);
		}
		showMonth(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
		assertTrue(cellHas(c.get(Calendar.DAY_OF_MONTH), "Jesa"));

		// One more made there shows beside the first on the first one's day.
		openDay(c.get(Calendar.DAY_OF_MONTH));
		// This reuses the picker found earlier, and so expects the editor to show the same
		// RepeatPicker view again.
		regist = newEntry("Visit");
		tap(findText(regist, CIStr.ID_NOTHING_R));
		tap(findText(picker, CIStr.ID_LUNAR));
		tap(findText(picker, CIStr.ID_CONFIRN));
		done(regist);
		// Back in the first month, "Visit" is expected on the day d where "Jesa" started, both in
		// the cell and as a row of the day list.
		showMonth(today.year, today.month);
		assertTrue(cellHas(d, "Visit"));
		openDay(d);
		assertNotNull(row("Visit"));
	}

	@Test
	public void colourAndCategoryShowInRowAndCell() {
		start();
		openDay(10);
		RegistView regist = newEntry("Meet");
		// The colour label opens the colour picker, and the category label opens a list from which
		// the gathering category is chosen.
		tap(findText(regist, CIStr.ID_REG_COLOR));
		// The colour picker is the last layer of the editor; swatch 3 is "0A1EFF".
		tap(((ViewGroup) regist).getChildAt(regist.getChildCount() - 1).findViewById(3));
		tap(findText(regist, CIStr.ID_CATEGORY));
		tap(findText(regist, CIStr.ID_CATE_MOIM));
		done(regist);

		CellListLayout r = row("Meet");
		assertEquals(CIStr.ID_CATE_MOIM, r.labelCategory.getText().toString());
		// The row's colour dot is the picked swatch with alpha 0xCC. The cell line's first
		// background layer is the same colour with alpha 0x44.
		assertEquals(0xCC0A1EFF, ((GradientDrawable) r.imgColor.getBackground()).getColor().getDefaultColor());
		TextView line = null;
		// Keeps the last cell label that reads "Meet"; the cast below needs one to exist.
		for (TextView tv : dayCell(10).arrlabel) {
			if ("Meet".equals(tv.getText().toString()))
				line = tv;
		}
		LayerDrawable bg = (LayerDrawable) line.getBackground();
		assertEquals(0x440A1EFF, ((ColorDrawable) bg.getDrawable(0)).getColor());

		// An entry of another kind, opened next in the editor, has no category and gets none.
		RegistData note = entry(10, "Note");
		// A term entry needs an end date, which is set here to the next day.
		note.kind = CIHeader.KIND_TERM;
		note.dateEnd = CalendarUtils.getDataFromDate(day(11));
		seed(note);
		// Opening "Meet" and leaving with back first puts a category in the editor, which is then
		// reused for "Note"; the store check at the end shows that category did not carry over.
		tap(row("Meet"));
		back();
		tap(row("Note"));
		regist = find(RegistView.class);
		assertNotNull(findText(regist, CIStr.ID_CATEGORY));
		done(regist);
		assertFalse(regist.isShown());
		// After the save the entry's stored category is the literal "BLACK_NULL".
		assertEquals("BLACK_NULL", category(10, "Note"));
	}

	/** The category stored with the entry of the day. */
	private static String category(int d, String title) {
		// Reads the store for that day through loadDailyData and returns the category of the first
		// entry with this title, or null when none matches.
		for (RegistData r : CIDataCtrl.getInstance().loadDailyData(day(d)).arrData) {
			if (title.equals(r.title))
				return r.category;
		}
		return null;
	}

	@Test
	public void rowMenuReordersTheDayAndShares() {
		start();
		// A daily repeat from the 1st has a row on the 10th; its menu works on the open day.
		RegistData daily = entry(1, "Walk");
		// The repeat field holds the picker's daily button id written as decimal text.
		daily.repeat = "" + RepeatPicker.ID_BTN_DAY;
		seed(daily);
		seed(10, "First");
		seed(10, "Second");
		openDay(10);
		DateForm d = day(10);
		// The day's date in getTextYMD form, expected both as the row menu's heading and at the
		// start of the shared text.
		String date = CalendarUtils.getTextYMD(d.year, d.month, 10);
		tap(row("Walk").btnShare);
		assertNotNull(findText(dialogRoot(), date));
		tap(findText(dialogRoot(), CIStr.ID_CHANGE_LIST));
		ChangeListPicker picker = find(ChangeListPicker.class);
		assertTrue(picker.isShown());
		// The first row dragged by its handle below the second.
		BREditListView list = findAll(picker, BREditListView.class).get(0);
		// The row height is taken from the parent of the first label. The drag starts half a row
		// in from the right edge, on the handle, at the first row's middle, and goes down one row
		// height. For example, with rowH 100 the finger moves from (width - 50, 50) to (width -
		// 50, 150).
		int rowH = ((View) findAll(list, BRLabel.class).get(0).getParent()).getHeight();
		drag(list, list.getWidth() - rowH / 2f, rowH / 2f, 0, rowH);
		tap(findText(picker, CIStr.ID_COMPLETE));
		assertTrue(rows().indexOf(row("Second")) < rows().indexOf(row("First")));

		tap(row("Walk").btnShare);
		tap(findText(dialogRoot(), CIStr.ID_SHARE));
		// Share starts a chooser whose inner send intent carries the date, a newline, the title
		// and a newline.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(date + "\nWalk\n", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void editedRepeatShowsItsNewTitleOnEveryDay() {
		start();
		RegistData daily = entry(1, "Walk");
		daily.repeat = "" + RepeatPicker.ID_BTN_DAY;
		seed(daily);
		openDay(3);
		// The row on the 3rd is a copy of the daily repeat made on the 1st. After the edit, both
		// the 3rd and the 1st read "Run", so the change reaches the repeat itself and not one day
		// only.
		tap(row("Walk"));
		RegistView regist = find(RegistView.class);
		findAll(regist, BRInput.class).get(0).setText("Run");
		done(regist);

		assertTrue(cellHas(3, "Run"));
		assertFalse(cellHas(3, "Walk"));
		assertTrue(cellHas(1, "Run"));
	}

	@Test
	public void entryBesideARepeatCopyStoresOnlyItself() {
		start();
		RegistData daily = entry(1, "Walk");
		daily.repeat = "" + RepeatPicker.ID_BTN_DAY;
		seed(daily);
		// "Dentist" is stored on the 5th, a day that also shows a copy of "Walk". After the repeat
		// is deleted and the app restarts, "Walk" is gone from the 5th, so saving "Dentist" stored
		// no copy of "Walk" with it.
		seed(5, "Dentist");
		MainWindow.deleteEntry(daily);

		restart();
		assertTrue(cellHas(5, "Dentist"));
		assertFalse(cellHas(5, "Walk"));
	}
}
