/*
 * Tests how CIDataCtrl stores entries in shared preferences and reads them back. Entries go in
 * through saveDailyData as delimited strings, and a new CIDataCtrl reads them with loadMonthData,
 * loadAllMonthData and checkLunaRepeat. setUp clears the static preference field, sets language
 * and country, then builds the controller. Each test saves through save(), builds a fresh
 * CIDataCtrl so the results come from the store rather than from objects already held, and checks
 * the days an entry lands on with daysOf.
 */
package com.talbetec.app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.SunDay;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.MonthData;
import com.talbetec.app.format.RegistData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CIDataCtrlTest {

	private Context m_ctx;
	private CIDataCtrl m_ctrl;

	@Before
	public void setUp() throws Exception {
		// The store is a static of CIDataCtrl; each test starts on its own application's prefs.
		Field pref = CIDataCtrl.class.getDeclaredField("pref");
		pref.setAccessible(true);
		pref.set(null, null);

		m_ctx = RuntimeEnvironment.getApplication();
		CIHeader.checkInitLangNCountry(CIDataCtrl.getPFC(m_ctx), m_ctx.getResources());
		CIHeader.initCountry(CIDataCtrl.getPFC(m_ctx));
		m_ctrl = new CIDataCtrl(m_ctx, null);
	}

	/** An entry as RegistView.putData fills it. */
	private static RegistData entry(DateForm date, long id, String kind, String title, String repeat, String dateEnd) {
		RegistData rData = new RegistData(date);
		rData.kind = kind;
		rData.title = title;
		rData.content = "";
		rData.color = "-16776961";
		rData.date = CalendarUtils.getDataFromDate(date);
		rData.registID = id;
		// repeat and dateEnd are the store's own codes; "BLACK_NULL" is the token for an unset
		// field, the same one that fills the unset fields of the stored string checked below.
		rData.repeat = repeat;
		rData.dateEnd = dateEnd;
		return rData;
	}

	/**
	 * All the entries are added to the day first, and the day is then stored in one call with an
	 * empty second argument.
	 */
	private void save(DailyData day, RegistData... arrData) {
		for (int i = 0; i < arrData.length; i++) day.arrData.add(arrData[i]);
		m_ctrl.saveDailyData(day, "");
	}

	/** The days of the month that hold the entry registID. */
	private static String daysOf(MonthData mData, long registID) {
		StringBuilder buf = new StringBuilder();
		// Each day appears at most once, because the break stops at the first match. Days come in
		// month order, for example "30 31", and a month without the entry gives "".
		for (int i = 0; i < mData.arrDailyData.size(); i++) {
			DailyData dData = mData.arrDailyData.get(i);
			for (int j = 0; j < dData.arrData.size(); j++) {
				if (dData.arrData.get(j).registID == registID) {
					buf.append(dData.day).append(' ');
					break;
				}
			}
		}
		return buf.toString().trim();
	}

	@Test
	public void savedDayIsStoredAndReadBack() {
		DailyData day = new DailyData(2025, 3, 5);
		save(day, entry(day, 1, "KIND_MEMO", "Dentist", "BLACK_NULL", "BLACK_NULL"),
				entry(day, 2, "KIND_DATE", "Call mum", "BLACK_NULL", "BLACK_NULL"));
		save(new DailyData(2025, 2, 10), entry(new DateForm(2025, 2, 10), 3, "KIND_MEMO", "Early", "BLACK_NULL", "BLACK_NULL"));

		// The eight trailing fields an entry leaves unset; fields are joined by ";:" and a day's
		// entries by a tab.
		String tail = ";:BLACK_NULL;:BLACK_NULL;:BLACK_NULL;:BLACK_NULL;:BLACK_NULL;:BLACK_NULL;:BLACK_NULL;:BLACK_NULL";
		assertEquals("2025_3_5;:BLACK_NULL;:KIND_MEMO;:BLACK_NULL;:Dentist;:BLACK_NULL;:-16776961;:-1;:1" + tail + "\t"
				+ "2025_3_5;:BLACK_NULL;:KIND_DATE;:BLACK_NULL;:Call mum;:BLACK_NULL;:-16776961;:-1;:2" + tail,
				CIDataCtrl.getPFC().getString("2025_3_5", ""));
		// Saving February 10 after March 5 moved the start key back to 2025_2_10, while the end
		// key stayed on the latest day, 2025_3_5.
		assertEquals("2025_2_10", CIDataCtrl.getPFC().getString(CIDataCtrl.KEY_START_DATE, ""));
		assertEquals("2025_3_5", CIDataCtrl.getPFC().getString(CIDataCtrl.KEY_END_DATE, ""));

		m_ctrl = new CIDataCtrl(m_ctx, null);
		MonthData mData = m_ctrl.loadMonthData(2025, 3);
		// The month holds a DailyData for each of March's 31 days, empty ones included, as find(6)
		// shows.
		assertEquals(31, mData.arrDailyData.size());
		ArrayList<RegistData> arrData = mData.find(5).arrData;
		assertEquals(2, arrData.size());
		RegistData rData = arrData.get(0);
		assertEquals("Dentist", rData.title);
		assertEquals("", rData.content);
		assertEquals(1, rData.registID);
		assertEquals(0, rData.checkSame(new DateForm(2025, 3, 5)));
		assertEquals("Call mum", arrData.get(1).title);
		// loadDailyData hands back the very object the month holds, not a copy.
		assertSame(mData.find(5), m_ctrl.loadDailyData(new DateForm(2025, 3, 5)));
		assertEquals(0, mData.find(6).arrData.size());
	}

	/** Every entry starts on Wednesday 2025-01-08 and is looked for in July 2025 and January 2026. */
	@Test
	public void repeatsAreExpandedOntoTheirDays() throws InterruptedException {
		DateForm start = new DateForm(2025, 1, 8);
		save(new DailyData(2025, 1, 8),
				entry(start, 10, "KIND_MEMO", "Mon+Fri", "34", "BLACK_NULL"),
				entry(start, 11, "KIND_MEMO", "daily to Jul 20", "128", "2025_7_20"),
				entry(start, 12, "KIND_MEMO", "weekly", "256", "BLACK_NULL"),
				entry(start, 13, "KIND_MEMO", "2 weeks", "32768", "BLACK_NULL"),
				entry(start, 14, "KIND_MEMO", "monthly", "512", "BLACK_NULL"),
				entry(start, 15, "KIND_MEMO", "2 months", "4096", "BLACK_NULL"),
				entry(start, 16, "KIND_MEMO", "3 months", "8192", "BLACK_NULL"),
				entry(start, 17, "KIND_MEMO", "yearly", "1024", "BLACK_NULL"),
				entry(start, 18, "KIND_MEMO", "2048", "2048", "BLACK_NULL"));

		m_ctrl = new CIDataCtrl(m_ctx, null);
		// Code 2048 moves no date: the load still ends.
		Thread load = new Thread(new Runnable() {
			@Override
			public void run() {
				m_ctrl.loadAllMonthData();
			}
		});
		// The timed join makes a load that never ends fail the assertion instead of hanging the
		// run, and the daemon flag keeps such a thread from holding the JVM open.
		load.setDaemon(true);
		load.start();
		load.join(30000);
		assertFalse(load.isAlive());
		MonthData jul = m_ctrl.loadMonthData(2025, 7);
		assertEquals("4 7 11 14 18 21 25 28", daysOf(jul, 10));
		assertEquals("1 2 3 4 5 6 7 8 9 10 11 12 13 14 15 16 17 18 19 20", daysOf(jul, 11));
		assertEquals("2 9 16 23 30", daysOf(jul, 12));
		// Two-weekly from January 8: 182 days, or 26 weeks, later is July 9, and two weeks on is
		// July 23.
		assertEquals("9 23", daysOf(jul, 13));
		// Monthly, two-monthly and three-monthly all hit July 8, six months on; in June, five
		// months on, only the monthly one falls, as the next lines check.
		assertEquals("8", daysOf(jul, 14));
		assertEquals("8", daysOf(jul, 15));
		assertEquals("8", daysOf(jul, 16));
		// The yearly entry is next found on January 8, 2026, while the daily one stopped at its
		// dateEnd of July 20.
		assertEquals("", daysOf(jul, 17));
		assertEquals("", daysOf(jul, 18));
		assertEquals("8", daysOf(m_ctrl.loadMonthData(2025, 1), 18));
		assertEquals("", daysOf(m_ctrl.loadMonthData(2025, 6), 15));
		assertEquals("", daysOf(m_ctrl.loadMonthData(2025, 6), 16));

		MonthData jan = m_ctrl.loadMonthData(2026, 1);
		assertEquals("8", daysOf(jan, 17));
		assertEquals("", daysOf(jan, 11));
	}

	/** Chuseok 2024 (lunar 8/15) is on September 17, in 2025 on October 6. */
	@Test
	public void lunarRepeatIsFoundOnTheSameLunarDay() {
		RegistData rData = entry(new DateForm(2024, 9, 17), 20, "KIND_MEMO", "Chuseok", "16384", "BLACK_NULL");
		rData.lunaDate = "2024_8_15_N";
		save(new DailyData(2024, 9, 17), rData);

		m_ctrl = new CIDataCtrl(m_ctx, null);
		m_ctrl.loadAllMonthData();
		SunDay[] oct = CalendarUtils.getMonthData(2025, 10).arrDay;
		// oct[5] is October 6, lunar 8/15, so the entry is found through its lunaDate; October 5
		// (oct[4]) finds nothing.
		ArrayList<RegistData> found = m_ctrl.checkLunaRepeat(oct[5].lDate);
		assertEquals(1, found.size());
		assertEquals(20, found.get(0).registID);
		assertEquals(0, m_ctrl.checkLunaRepeat(oct[4].lDate).size());
		// A lunar repeat is not copied into the solar days.
		assertEquals("17", daysOf(m_ctrl.loadMonthData(2024, 9), 20));
	}

	/** A term from January 30 to February 2 shows on each of its days. */
	@Test
	public void termSpreadsOverItsDays() {
		save(new DailyData(2025, 1, 30), entry(new DateForm(2025, 1, 30), 30, "KIND_TERM", "Trip", "BLACK_NULL", "2025_2_2"));

		m_ctrl = new CIDataCtrl(m_ctx, null);
		m_ctrl.loadAllMonthData();
		assertEquals("30 31", daysOf(m_ctrl.loadMonthData(2025, 1), 30));
		assertEquals("1 2", daysOf(m_ctrl.loadMonthData(2025, 2), 30));
		// After the first day, the term's entry shows on each later day with the kind KIND_TERM_D.
		assertEquals("KIND_TERM_D", m_ctrl.loadMonthData(2025, 2).find(1).arrData.get(0).kind);
	}
}
