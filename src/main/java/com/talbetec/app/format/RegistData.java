/*
 * Holds one schedule entry's strings and ids on top of the inherited DateForm date. Every
 * constructor and copy() go through clear(), which fills each string with the "BLACK_NULL" marker
 * and both ids with -1. equals compares the entry field by field, and getLunaData parses lunaDate
 * into a LunaDate.
 */
package com.talbetec.app.format;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.app.common.CIHeader;

/**
 * 日程注册数据
 *
 */
public class RegistData extends DateForm {
	/**
	 * constructor
	 * @param cData
	 */
	public RegistData(DateForm cData) {
		super(cData);
		// Only the inherited date part comes from cData; clear() then resets every field declared
		// here.
		clear();
	}
	/**
	 * constructor
	 */
	public RegistData() {
		clear();
	}
	/**
	 * constructor
	 */
	public RegistData(DateForm cData, String kind) {
		super(cData);
		clear();		
		// Set after clear(), which would otherwise overwrite it with the marker.
		this.kind = kind;
	}
	/**
	 * constructor
	 * @param dateEnd 结束日期
	 * @param kind
	 * @param category
	 * @param title
	 * @param content
	 * @param color
	 */
	public RegistData(String dateEnd, String kind, String category, String title, String content, String color) {
		clear();
		this.dateEnd = dateEnd;
		this.kind = kind;
		this.category = category;
		this.title = title;
		this.content = content;
		this.color = color;
		
		this.index = -1;
		this.registID = -1;
		this.lunaDate = "BLACK_NULL";
	}
	/**
	 * data clear
	 */
	private void clear() {
		date = "BLACK_NULL";
		dateEnd = "BLACK_NULL";
		kind = "BLACK_NULL";		
		category = "BLACK_NULL";		
		title = "BLACK_NULL";		
		content = "BLACK_NULL";		
		color = "BLACK_NULL";		
		repeat = "BLACK_NULL";
        repeatIs = true;
		time = "BLACK_NULL";
		this.index = -1;
		this.registID = -1;
		this.lunaDate = "BLACK_NULL";		
	}
	public void copy(RegistData cData) {
		super.copy(cData);
		// clear() runs after super.copy and before the copies below.
		clear();
		date = cData.date;
		dateEnd = cData.dateEnd;
		kind = cData.kind;
		category = cData.category;		
		title = cData.title;
		content = cData.content;		
		color = cData.color;
		repeat = cData.repeat;
		repeatIs = cData.repeatIs;
		time = cData.time;
		index = cData.index;
		registID = cData.registID;
		lunaDate = cData.lunaDate;
	}
	/**
	 * An overload taking RegistData, not an override of equals(Object). It needs checkSame to
	 * return 0 and compares the listed fields. date, kind, time and lunaDate are not compared, and
	 * a null field on this side throws NullPointerException.
	 */
	public boolean equals(RegistData cData) {
		return (
			this.checkSame(cData) == 0 && 
			this.title.equals(cData.title) && 
			this.dateEnd.equals(cData.dateEnd) && 
			this.content.equals(cData.content) && 
			this.category.equals(cData.category) && 
			this.repeat.equals(cData.repeat) &&
			(!this.repeatIs == !cData.repeatIs) &&
			this.color.equals(cData.color) &&						
			this.index == cData.index &&
			this.registID == cData.registID
		);
	}			
	public LunaDate getLunaData() {
		LunaDate ld = null;
		// Needs at least four parts separated by "_": three parsed as integers and a fourth that
		// sets isLeaf only when it is exactly "L". The marker "BLACK_NULL" splits into two parts,
		// so it gives null, as does any shorter value or one with a blank first part.
		if(!CIHeader.isEmpty(lunaDate)) {
			String tmp[] = lunaDate.split("_");
			if( tmp.length > 3 && tmp[0].trim().length() > 0 ) {
				ld = new LunaDate(
					BRUtil.parseInteger(tmp[0]),
					BRUtil.parseInteger(tmp[1]),
					BRUtil.parseInteger(tmp[2])
				);
				ld.isLeaf = "L".equals( tmp[3] );
			}
		}
		return ld;
	}		
	/** 结束日期 */
	public String 		dateEnd;
	/** 注册日期 */
	public String 		date;
	/** 类别 */
	public String		category;
	/** 类型 */
	public String		kind;
	/** 标题 */
	public String		title;
	/** 内容 */
	public String		content;
	/** 颜色 */
	public String		color;
	/** 时间 */
	public String		time;
	/** 重复 */
	public String		repeat;
	/** 重复 */
	public boolean		repeatIs;
	/** ID */
	public int			index;
	public long			registID;
	/** 农历日期 */
	public String		lunaDate;
}
