/*
 * Robolectric tests of the launcher activity's month calendar. They cover Korean start-up, paging
 * in both pager styles, the round expand/reduce button and the left menu with back presses.
 * Settings go into prefs() and are committed before start() or restart(). Each test then walks the
 * activity's view tree to tap or swipe views and checks the shown text and visibility; page(1) is
 * the month on screen in the pager ring.
 */
package com.jaldalor.csimple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.app.common.CIHeader;
import com.talbetec.app.view.CalendarView;
import com.talbetec.app.view.LeftMenuView;
import com.talbetec.app.view.sub.PagerHori;
import com.talbetec.app.view.sub.PagerVer;

import org.junit.Test;

/**
 * The start and the month calendar.
 */
public class CalendarScreenTest extends ScreenTestBase {

	/** Korean holidays on a fixed solar date, by month; null where none is. */
	private static final String[] KOR_FIXED = { "신정", null, "삼일절", "식목일", "어린이날", "현충일", "제헌절", "광복절", null,
			"개천절", null, "성탄절" };

	/**
	 * Builds the title the header shows, so assertions match whatever language the prefs set.
	 */
	static String title(int year, int month) {
		return CIHeader.getMonthTitleText(year, month);
	}

	@Test
	public void openShowsTodaysMonth() {
		// Language and country must be committed before start(), since the title, weekday labels
		// and holiday names come out Korean only then.
		prefs().setInt("KEY_LANGUAGE", App.KOR);
		prefs().setInt("KEY_COUNTRY", App.CR_KR);
		prefs().commit();
		start();

		DateForm today = CalendarUtils.getTodayYMD();
		CalendarView cal = find(CalendarView.class);
		assertNotNull(findText(cal, today.year + "년 " + today.month + "월"));
		String[] week = { "일", "월", "화", "수", "목", "금", "토" };
		for (int i = 0; i < week.length; i++)
			assertNotNull(week[i], findText(page(1), week[i]));
		assertTrue(dayCell(today.day).isToday);

		// The ring holds the next month too: one of the two has a fixed holiday.
		int month = today.month;
		int index = 1;
		// No two null months follow each other, so at most one step is needed: September (null)
		// becomes 9 % 12 + 1 = 10, which holds 개천절 on page 2.
		if (KOR_FIXED[month - 1] == null) {
			month = month % 12 + 1;
			index = 2;
		}
		assertNotNull(findText(page(index), KOR_FIXED[month - 1]));
	}

	@Test
	public void swipesPageMonthsBothWays() {
		start();
		DateForm today = CalendarUtils.getTodayYMD();
		int[] next = CalendarUtils.getNextMonth(today.year, today.month);
		CalendarView cal = find(CalendarView.class);
		View pager = find(PagerHori.class);

		// A leftward drag of 70% of the width pages forward; the opposite drag returns to today's
		// month.
		swipe(pager, -pager.getWidth() * 0.7f, 0);
		assertNotNull(findText(cal, title(next[0], next[1])));
		swipe(pager, pager.getWidth() * 0.7f, 0);
		assertNotNull(findText(cal, title(today.year, today.month)));

		prefs().setInt("KEY_PAGER_ID", 1);
		prefs().commit();
		// restart() makes a new activity, so the calendar and the now vertical pager must be found
		// again.
		restart();
		cal = find(CalendarView.class);
		pager = find(PagerVer.class);
		swipe(pager, 0, -pager.getHeight() * 0.7f);
		assertNotNull(findText(cal, title(next[0], next[1])));
		swipe(pager, 0, pager.getHeight() * 0.7f);
		assertNotNull(findText(cal, title(today.year, today.month)));

		// January 1930 is the first month.
		showMonth(1930, 2);
		swipe(pager, 0, pager.getHeight() * 0.7f);
		assertNotNull(findText(cal, title(1930, 1)));
		// The second downward drag stays on January 1930, showing paging stops at the first month.
		swipe(pager, 0, pager.getHeight() * 0.7f);
		assertNotNull(findText(cal, title(1930, 1)));
	}

	@Test
	public void roundButtonExpandsAndReduces() {
		start();
		CalendarView cal = find(CalendarView.class);
		View header = findAll(cal, BRImgBtn.class).get(0);
		// Picked by child index, so these casts follow the order of CalendarView's children.
		BRImgBtn round = (BRImgBtn) cal.getChildAt(2);
		BRImgBtn floatingMenu = (BRImgBtn) cal.getChildAt(1);

		tap(round);
		assertFalse(header.isShown());
		assertTrue(floatingMenu.isShown());

		tap(round);
		assertTrue(header.isShown());
		assertFalse(floatingMenu.isShown());
	}

	@Test
	public void verticalPagesFillThePagerAfterExpandAndReduce() {
		prefs().setInt("KEY_PAGER_ID", 1);
		prefs().commit();
		start();
		View pager = find(PagerVer.class);
		BRImgBtn round = (BRImgBtn) find(CalendarView.class).getChildAt(2);

		tap(round);
		// Checked after both taps, since each expand and reduce lays the pages out again.
		assertEquals(pager.getHeight(), page(1).getHeight());
		tap(round);
		assertEquals(pager.getHeight(), page(1).getHeight());
	}

	@Test
	public void leftMenuOpensAndCloses() {
		start();
		View menuBtn = findAll(find(CalendarView.class), BRImgBtn.class).get(0);
		LeftMenuView menu = find(LeftMenuView.class);
		assertFalse(menu.isShown());

		tap(menuBtn);
		assertTrue(menu.isShown());
		tap(menu);
		assertFalse(menu.isShown());

		tap(menuBtn);
		// With the menu open, the first back only closes it; the second back finishes the
		// activity.
		back();
		assertFalse(menu.isShown());
		assertFalse(activity().isFinishing());
		back();
		assertTrue(activity().isFinishing());
	}
}
