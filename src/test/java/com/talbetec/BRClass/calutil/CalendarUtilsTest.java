package com.talbetec.BRClass.calutil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talbetec.BRClass.common.App;
import com.talbetec.app.common.CIHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CalendarUtilsTest {

	/** February 2024: 29 days from a Thursday, Seollal on the 10th. */
	@Test
	public void monthGridHasDayCountFirstWeekdayAndLunarDates() {
		CIHeader.gHollyContry = App.CR_NOT;
		MonthForm form = CalendarUtils.getMonthData(2024, 2);

		assertEquals(29, form.dateCnt);
		assertEquals(5, form.startWeek);
		assertEquals(29, form.arrDay.length);
		for (int i = 0; i < form.dateCnt; i++) {
			SunDay sDay = form.arrDay[i];
			int day = i + 1;
			assertEquals(day, sDay.day);
			String got = sDay.lDate.year + "/" + sDay.lDate.month + "/" + sDay.lDate.day + (sDay.lDate.isLeaf ? "L" : "");
			// Lunar 2023/12 has 30 days and ends on Feb 9.
			String want = day < 10 ? "2023/12/" + (21 + day) : "2024/1/" + (day - 9);
			assertEquals("Feb " + day, want, got);
		}
		assertEquals(28, CalendarUtils.getMonthData(2023, 2).dateCnt);

		// 2023 has a leap second month from March 22 to April 19.
		SunDay[] march = CalendarUtils.getMonthData(2023, 3).arrDay;
		assertEquals(2, march[20].lDate.month);
		assertEquals(30, march[20].lDate.day);
		assertFalse(march[20].lDate.isLeaf);
		assertEquals(2, march[21].lDate.month);
		assertEquals(1, march[21].lDate.day);
		assertTrue(march[21].lDate.isLeaf);
	}

	@Test
	public void holidaysComeFromTheCountryTableAndTheKoreanDays() {
		CIHeader.gHollyContry = App.CR_KR;
		SunDay[] feb = CalendarUtils.getMonthData(2024, 2).arrDay;
		// The eve is listed in both 2024 rows of the table.
		assertArrayEquals(new String[] {"", ""}, feb[8].tag);
		assertArrayEquals(new String[] {"설날"}, feb[9].tag);
		assertArrayEquals(new String[] {""}, feb[10].tag);
		assertArrayEquals(new String[] {"대체공휴일"}, feb[11].tag);
		assertTrue(feb[8].isHolly && feb[9].isHolly && feb[10].isHolly && feb[11].isHolly);
		assertNull(feb[12].tag);
		assertFalse(feb[12].isHolly);
		// Lunar 1/15 is an observance, not a day off.
		assertArrayEquals(new String[] {"정월대보름"}, feb[23].tag);
		assertFalse(feb[23].isHolly);

		// May 15: Teachers' Day (solar, observance) and Buddha's birthday (lunar 4/8, day off).
		SunDay may15 = CalendarUtils.getMonthData(2024, 5).arrDay[14];
		assertEquals(2, may15.nTagCnt);
		assertArrayEquals(new String[] {"스승의날", "석가탄신일"}, may15.tag);
		assertArrayEquals(new int[] {1, 0}, may15.nHolly);
		assertTrue(may15.isHolly);

		SunDay[] sep = CalendarUtils.getMonthData(2024, 9).arrDay;
		assertEquals("추석", sep[16].tag[0]);
		assertTrue(sep[15].isHolly && sep[17].isHolly);

		CIHeader.gHollyContry = App.CR_US;
		SunDay jul4 = CalendarUtils.getMonthData(2024, 7).arrDay[3];
		assertArrayEquals(new String[] {"Independence Day"}, jul4.tag);
		assertTrue(jul4.isHolly);
		assertNull(CalendarUtils.getMonthData(2024, 2).arrDay[9].tag);

		// Spain and Austria each show their own holidays of 2022 to 2024.
		CIHeader.gHollyContry = App.CR_ES;
		assertArrayEquals(new String[] {"Epifanía del Señor"}, CalendarUtils.getMonthData(2023, 1).arrDay[5].tag);
		CIHeader.gHollyContry = App.CR_AT;
		assertArrayEquals(new String[] {"Heilige Drei Koenige"}, CalendarUtils.getMonthData(2023, 1).arrDay[5].tag);

		CIHeader.gHollyContry = App.CR_NOT;
		assertNull(CalendarUtils.getMonthData(2024, 12).arrDay[24].tag);
	}

	/** Lunar 4/8 of 2020 falls on April 30 and again, in the leap fourth month, on May 30. */
	@Test
	public void leapMonthTakesNoLunarHoliday() {
		CIHeader.gHollyContry = App.CR_KR;
		SunDay apr30 = CalendarUtils.getMonthData(2020, 4).arrDay[29];
		SunDay may30 = CalendarUtils.getMonthData(2020, 5).arrDay[29];

		assertEquals(may30.lDate.month * 100 + may30.lDate.day, apr30.lDate.month * 100 + apr30.lDate.day);
		assertTrue(may30.lDate.isLeaf);
		assertArrayEquals(new String[] {"석가탄신일"}, apr30.tag);
		assertNull(may30.tag);
	}

	/**
	 * Every empty-label entry of the Korean table is the eve of Seollal, the day before lunar 1/1.
	 */
	@Test
	public void koreanTableEvesPrecedeSeollal() {
		CIHeader.gHollyContry = App.CR_KR;
		int cnt = 0;
		for (Dates[] row : CalendarUtils.arrHolyDateKOR) {
			for (int j = 1; j < row.length; j++) {
				if (row[j].tag.length() > 0) continue;
				int year = row[0].day;
				int month = row[j].day / 100;
				int day = row[j].day % 100;
				MonthForm form = CalendarUtils.getMonthData(year, month);
				SunDay next = day < form.dateCnt ? form.arrDay[day]
						: CalendarUtils.getMonthData(year, month + 1).arrDay[0];
				String where = year + "-" + month + "-" + day;
				assertTrue(where, form.arrDay[day - 1].isHolly);
				assertEquals(where, 12, form.arrDay[day - 1].lDate.month);
				assertTrue(where, Arrays.asList(next.tag).contains("설날"));
				cnt++;
			}
		}
		assertEquals(29, cnt);
	}
}
