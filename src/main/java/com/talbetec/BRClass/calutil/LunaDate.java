package com.talbetec.BRClass.calutil;

import android.icu.util.DangiCalendar;
import android.icu.util.TimeZone;
import android.icu.util.ULocale;

import java.util.Calendar;

/**
 * A Korean lunar date. isLeaf marks a leap (intercalary) month.
 */
public class LunaDate {

	public int year;
	/** 1 to 12 */
	public int month;
	/** 1 to 30 */
	public int day;
	public boolean isLeaf;

	public LunaDate(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
	}

	/**
	 * Converts a solar date (month 1-based) to the Korean lunar date. DangiCalendar is the Korean
	 * lunar calendar of the platform's ICU: its astronomy follows Korean time (UTC+9 since 1912),
	 * where ChineseCalendar follows UTC+8. A new moon just before midnight in China therefore
	 * starts the Korean month a day later, as at Seollal 1997 and 2028.
	 */
	public static LunaDate toLunaDate(int year, int month, int day) {
		// Both calendars run in GMT, so the solar day maps to the same lunar day whatever the
		// device's own zone is.
		Calendar cal = Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT"));
		cal.clear();
		cal.set(year, month-1, day);

		DangiCalendar dangi = new DangiCalendar(TimeZone.GMT_ZONE, ULocale.KOREA);
		dangi.setTimeInMillis(cal.getTimeInMillis());

		// EXTENDED_YEAR counts the Dangun era, which is 2333 years ahead: 4357 began in 2024.
		// MONTH is zero-based.
		LunaDate lDate = new LunaDate(
				dangi.get(android.icu.util.Calendar.EXTENDED_YEAR)-2333,
				dangi.get(android.icu.util.Calendar.MONTH)+1,
				dangi.get(android.icu.util.Calendar.DAY_OF_MONTH));
		lDate.isLeaf = dangi.get(android.icu.util.Calendar.IS_LEAP_MONTH) == 1;
		return lDate;
	}

	public int getMonth() {
		return month;
	}

	public int getDay() {
		return day;
	}

	/**
	 * true when both dates fall on the same lunar month and day, whatever the year. isLeaf is not
	 * compared.
	 */
	public boolean equalsMonth(LunaDate ld) {
		return month == ld.month && day == ld.day;
	}
}
