package com.talbetec.app.format;

import com.talbetec.BRClass.calutil.DateForm;

import java.util.ArrayList;

/**
 * One day and the entries saved on it.
 */
public class DailyData extends DateForm {

	public ArrayList<RegistData> arrData;

	public DailyData(int year, int month, int day) {
		super(year, month, day);
		arrData = new ArrayList<RegistData>();
	}

	/**
	 * Takes the date and the entries of cData. The list is a new one holding the same entries,
	 * so cData may be this day itself.
	 */
	public void copy(DailyData cData) {
		super.copy(cData);
		arrData = new ArrayList<RegistData>(cData.arrData);
	}
}
