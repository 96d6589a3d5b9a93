package com.talbetec.BRClass.calutil;

import com.talbetec.BRClass.util.BRUtil;

/**
 * A solar date. month and day are 1-based. RegistData and DailyData extend it.
 */
public class DateForm {

	public int year;
	public int month;
	public int day;

	/**
	 * Every field stays 0. A year of 0 or less counts as "no date" (CIHeader.isEmpty).
	 */
	public DateForm() {
	}

	public DateForm(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
	}

	/**
	 * Copies only year, month and day, also when cData is a RegistData or DailyData.
	 */
	public DateForm(DateForm cData) {
		copy(cData);
	}

	/**
	 * Reads the stored "year_month_day" text, as CalendarUtils.getDateFromData does. "BLACK_NULL",
	 * "" or text with fewer than three parts gives (-1, -1, -1).
	 */
	public DateForm(String data) {
		String[] tmp = data.split("_");
		if(data.length()>0 && tmp.length>2 && tmp[0].trim().length()>0 && !"BLACK_NULL".equals(data)){
			year = BRUtil.parseInteger(tmp[0]);
			month = BRUtil.parseInteger(tmp[1]);
			day = BRUtil.parseInteger(tmp[2]);
		}
		else{
			year = -1;
			month = -1;
			day = -1;
		}
	}

	public void copy(DateForm cData) {
		year = cData.year;
		month = cData.month;
		day = cData.day;
	}

	/**
	 * @return 0 when cData is the same day, 1 when cData is later and -1 when it is earlier
	 */
	public int checkSame(DateForm cData) {
		if(year != cData.year) return (cData.year > year) ? 1 : -1;
		if(month != cData.month) return (cData.month > month) ? 1 : -1;
		if(day != cData.day) return (cData.day > day) ? 1 : -1;
		return 0;
	}

	/**
	 * "yyyy-MM-dd", the form CalendarUtils.getWeekDay parses: 2024-05-09.
	 */
	@Override
	public String toString() {
		return String.format("%04d-%02d-%02d", year, month, day);
	}
}
