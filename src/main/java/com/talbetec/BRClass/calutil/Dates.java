package com.talbetec.BRClass.calutil;

/**
 * One element of CalendarUtils' holiday tables. The first element of a row holds the year in
 * day; every later one holds month*100+day, a label and its kind for SunDay.addTag.
 */
public class Dates {

	public int day;
	public String tag;
	/** 0 public holiday, 1 observance */
	public int nHolly;

	/** row header: day holds the year */
	public Dates(int year) {
		this.day = year;
	}

	/** a public holiday */
	public Dates(int day, String tag) {
		this(day, tag, 0);
	}

	public Dates(int day, String tag, int nHolly) {
		this.day = day;
		this.tag = tag;
		this.nHolly = nHolly;
	}
}
