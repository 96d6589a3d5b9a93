/*
 * Tests the search of all entries, opened from the left menu. setUp saves three memo entries in
 * 2024, dated 10 January, 5 March and 20 May, two in the first category and one in the second.
 * rows() reads the list as "title date;" pieces in the order it shows them, and row() builds the
 * expected pieces the same way. The expected lists are newest first. A test then changes the from
 * or to date button or the category filter and compares the strings again, or edits an entry from
 * the list.
 */
package com.jaldalor.csimple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.app.common.CIDataCtrl;
import com.talbetec.app.common.CIHeader;
import com.talbetec.app.common.CIStr;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.CalendarView;
import com.talbetec.app.view.LeftMenuView;
import com.talbetec.app.view.RegistView;
import com.talbetec.app.view.SearchView;
import com.talbetec.app.view.sub.CatePicker;
import com.talbetec.app.view.sub.CellListLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The search of all entries, opened from the left menu.
 */
public class SearchViewTest extends ScreenTestBase {

	/**
	 * The first two category names, read after start() so they come from the store of the running
	 * app.
	 */
	private String m_cate0;
	private String m_cate1;

	@Before
	public void setUp() {
		start();
		m_cate0 = CIDataCtrl.getInstance().getCateArray().get(0);
		m_cate1 = CIDataCtrl.getInstance().getCateArray().get(1);
		add(2024, 1, 10, "Jan", m_cate0);
		add(2024, 3, 5, "Mar", m_cate1);
		add(2024, 5, 20, "May", m_cate0);
	}

	/** An entry as RegistView fills it, saved as the main window saves it. */
	private static void add(int year, int month, int day, String title, String cate) {
		// date is derived from r after the constructor has set its day; category is set on r
		// before the save.
		RegistData r = new RegistData(new DateForm(year, month, day));
		r.kind = CIHeader.KIND_MEMO;
		r.category = cate;
		r.date = CalendarUtils.getDataFromDate(r);
		r.title = title;
		MainWindow.saveEntry(r, true, null);
	}

	private static SearchView openSearch() {
		// Index 0 of the header's image buttons opens the left menu, and its search row opens the
		// SearchView.
		tap(findAll(find(CalendarView.class), BRImgBtn.class).get(0));
		tap(findText(find(LeftMenuView.class), CIStr.ID_ALL_SEARCH));
		return find(SearchView.class);
	}

	/** The rows as "title date;", each with its date shown. */
	private static String rows(SearchView search) {
		StringBuilder buf = new StringBuilder();
		// Only the first ListView of the search is read, and a cell whose date label is hidden
		// adds nothing.
		for (CellListLayout cell : findAll(findAll(search, ListView.class).get(0), CellListLayout.class)) {
			if (cell.labelDateD.isShown())
				buf.append(cell.labelTitle.getText()).append(' ').append(cell.labelDateD.getText()).append(';');
		}
		return buf.toString();
	}

	private static String row(String title, int year, int month, int day) {
		return title + " " + CalendarUtils.getTextYMD2(year, month, day) + ";";
	}

	/** The date button showing a date, set to another in its picker. */
	private static void pickDate(SearchView search, int[] shown, int year, int month, int day) {
		// The date button is found by the exact text it shows, so shown must be its current date:
		// the first and last entry dates at the start, as the tests pass them. Months are 1-based
		// here, hence month - 1 for the picker.
		tap(findText(search, CalendarUtils.getTextYMD2(shown[0], shown[1], shown[2])));
		DatePickerDialog dlg = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dlg.updateDate(year, month - 1, day);
		tap(dlg.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	@Test
	public void listsAllEntriesWithDates() {
		SearchView search = openSearch();

		assertEquals(row("May", 2024, 5, 20) + row("Mar", 2024, 3, 5) + row("Jan", 2024, 1, 10), rows(search));
		back();
		assertFalse(search.isShown());
	}

	@Test
	public void narrowsByDatesAndCategory() {
		SearchView search = openSearch();

		// A from date of 1 February drops the January entry.
		pickDate(search, new int[] { 2024, 1, 10 }, 2024, 2, 1);
		assertEquals(row("May", 2024, 5, 20) + row("Mar", 2024, 3, 5), rows(search));

		// The "All" button opens the category picker, and choosing the first category leaves only
		// "May", since "Mar" is in the second.
		tap(findText(search, CIStr.ID_ALL));
		tap(findText(findAll(search, CatePicker.class).get(0), m_cate0));
		assertEquals(row("May", 2024, 5, 20), rows(search));

		// A to date of 30 April, with the category still chosen, leaves no entry.
		pickDate(search, new int[] { 2024, 5, 20 }, 2024, 4, 30);
		assertEquals("", rows(search));
	}

	@Test
	public void changedTitleShowsInTheList() {
		SearchView search = openSearch();
		// Taps the row titled "Mar", which opens it in the editor over the search.
		for (CellListLayout cell : findAll(search, CellListLayout.class)) {
			if ("Mar".equals(cell.labelTitle.getText().toString()))
				tap(cell);
		}

		RegistView regist = find(RegistView.class);
		assertEquals("Mar", findAll(regist, BRInput.class).get(0).getText().toString());
		findAll(regist, BRInput.class).get(0).setText("March");
		tap(regist.findViewById(RegistView.ID_REGIST));

		assertFalse(regist.isShown());
		// The list keeps its order, and the edited entry shows its new title.
		assertEquals(row("May", 2024, 5, 20) + row("March", 2024, 3, 5) + row("Jan", 2024, 1, 10), rows(search));
	}
}
