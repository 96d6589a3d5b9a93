package com.talbetec.app.format;

import com.talbetec.BRClass.calutil.CalendarUtils;

import java.util.ArrayList;

/**
 * One month of saved entries, one DailyData per day.
 */
public class MonthData {

	public int year;
	public int month;
	/** number of days in the month */
	public int dateCnt;
	/** in day order from day 1, so index i holds day i+1 once filled */
	public ArrayList<DailyData> arrDailyData;

	/**
	 * The list starts empty; CIDataCtrl adds the days. Every caller passes true for isInit, and
	 * nothing here depends on it.
	 */
	public MonthData(int year, int month, boolean isInit) {
		this.year = year;
		this.month = month;
		dateCnt = CalendarUtils.getFinalDay(year, month);
		arrDailyData = new ArrayList<DailyData>();
	}

	/**
	 * @return the DailyData of the given day, or null when the month does not hold it
	 */
	public DailyData find(int day) {
		for(int i=0;i<arrDailyData.size();i++){
			if(arrDailyData.get(i).day == day) return arrDailyData.get(i);
		}
		return null;
	}
}
