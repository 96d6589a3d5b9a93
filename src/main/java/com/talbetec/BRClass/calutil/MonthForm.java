package com.talbetec.BRClass.calutil;

/**
 * One month of solar days as CalendarUtils.getMonthData builds it.
 */
public class MonthForm {

	public int year;
	/** 1 to 12 */
	public int month;
	/** number of days in the month */
	public int dateCnt;
	/** weekday of the 1st, 1 = Sunday to 7 = Saturday */
	public int startWeek;
	/** index i holds day i+1 */
	public SunDay[] arrDay;

	/**
	 * Keeps the arguments as given; getMonthData replaces negative values afterwards.
	 */
	public MonthForm(int year, int month) {
		this.year = year;
		this.month = month;
	}
}
