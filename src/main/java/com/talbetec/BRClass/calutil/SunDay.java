package com.talbetec.BRClass.calutil;

/**
 * One solar day of a month grid, with its lunar date and holiday tags.
 */
public class SunDay {

	public int year;
	public int month;
	public int day;

	public LunaDate lDate;

	/** true once a public-holiday tag (nHolly 0) is added */
	public boolean isHolly;

	/**
	 * null until the first addTag, then exactly nTagCnt labels, so tag[0] is never null while tag
	 * is set. A label may be "".
	 */
	public String[] tag;
	/** kind of each tag: 0 public holiday, 1 observance */
	public int[] nHolly;
	public int nTagCnt;

	public SunDay(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
	}

	/**
	 * Appends one tag. A kind of 0 marks the day as a holiday.
	 */
	public void addTag(int nHolly, String tag) {
		String[] arrTag = new String[nTagCnt+1];
		int[] arrHolly = new int[nTagCnt+1];
		for(int i=0;i<nTagCnt;i++){
			arrTag[i] = this.tag[i];
			arrHolly[i] = this.nHolly[i];
		}
		arrTag[nTagCnt] = tag;
		arrHolly[nTagCnt] = nHolly;

		this.tag = arrTag;
		this.nHolly = arrHolly;
		nTagCnt++;

		if(nHolly == 0) isHolly = true;
	}
}
