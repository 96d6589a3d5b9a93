/*
 * Builds the per-day data for a calendar month and formats, parses and steps dates. getMonthData
 * creates one SunDay for each day of the month and attaches the lunar date from
 * LunaDate.toLunaDate. It then calls getHolly with the country code in CIHeader.gHollyContry.
 * getHolly picks a static per-country table, tags the day from every row whose year matches, and
 * for App.CR_KR only also adds fixed solar and lunar tags keyed by the month*100+day constants.
 * Because getHolly reads the lunar date, that date must be set on each SunDay before getHolly
 * runs. The other helpers turn DateForm values into "year_month_day" strings and back, build
 * display text laid out by CIHeader.gTypeDateMark, step by months or days, count the days in a
 * month and turn a date into epoch milliseconds, reading those two static settings on every call.
 */
package com.talbetec.BRClass.calutil;

import android.util.Log;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.app.common.CIHeader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Every member is static, so the country tables are built once when the class loads and all
 * callers share them. Dates are keyed throughout as month*100+day integers, from 101 for day 1 of
 * month 1 up to 1231 for day 31 of month 12. The constants below use the same form for the Korean
 * fixed days that getHolly checks, some against the solar date and some against the lunar date.
 */
public class CalendarUtils {
	
	public final static String GUBUN = "\n";
	
	/**
	 * Solar key 101, compared with sunDay in getHolly's Korean solar switch, where it adds "신정"
	 * with first argument 0. It has the same value as seol_l1, but the two never clash because
	 * seol_l1 is tested only in the lunar switch.
	 */
	public final static int seol_s  = 101;
	
	/**
	 * Lunar key 1231. Lunar month 12 ends on day 29 or 30, so no date ever converts to 1231
	 * directly. getHolly reaches this value only by rewriting lunDay for the last day of lunar
	 * month 12, and then adds an empty label with first argument 0.
	 */
	public final static int seol_l0 = 1231;
	/**
	 * Lunar key 101, compared with lunDay. It adds "설날" with first argument 0. A day in a leap
	 * lunar month never matches, because its lunDay is forced to 0.
	 */
	public final static int seol_l1 = 101;
	/**
	 * Lunar key 102, the day after seol_l1. It adds an empty label with first argument 0, so the
	 * day is marked without a name of its own.
	 */
	public final static int seol_l2 = 102;
	
	/**
	 * Solar key 301. It adds "삼일절" with first argument 0 in every year, with no year row needed.
	 */
	public final static int sam     = 301;
	/**
	 * Solar key 1003. It adds "개천절" with first argument 0.
	 */
	public final static int gae     = 1003;
	/**
	 * Solar key 501. It adds "근로자의날" with first argument 1, one of the solar days passed 1 rather
	 * than 0.
	 */
	public final static int geunro  = 501;
	/**
	 * Solar key 515. It adds "스승의날" with first argument 1. In 2017 the App.CR_KR table also lists
	 * 515, so that day gets the table label first and this one second.
	 */
	public final static int ticher  = 515;
	/**
	 * Solar key 505. It adds "어린이날" with first argument 0.
	 */
	public final static int child   = 505;
	/**
	 * Solar key 508. It adds "어버이날" with first argument 1.
	 */
	public final static int parent  = 508;
	/**
	 * Solar key 606. It adds "현충일" with first argument 0.
	 */
	public final static int hyun    = 606; // 6.6
	/**
	 * Solar key 717. It adds "제헌절" with first argument 1. The App.CR_KR rows for 2016 and 2018
	 * also list 717 as "초복", so on those days the table tag comes first.
	 */
	public final static int jehun   = 717;
	/**
	 * Solar key 815. It adds "광복절" with first argument 0. chu1 has the same number but is a lunar
	 * key, so a day matches one, the other or both, depending on its two dates.
	 */
	public final static int gwang   = 815;
	/**
	 * Solar key 1025. It adds "독도의날" with first argument 1.
	 */
	public final static int dokdo   = 1025;
	/**
	 * Solar key 1225. It adds "성탄절" with first argument 0.
	 */
	public final static int christ  = 1225;
	/**
	 * Lunar key 814, one lunar day before chu1. In the lunar switch it adds an empty label with
	 * first argument 0.
	 */
	public final static int chu0    = 814;
	/**
	 * Lunar key 815. It adds "추석" with first argument 0 and is tested only against lunDay.
	 */
	public final static int chu1    = 815;
	/**
	 * Lunar key 816, one lunar day after chu1. It adds an empty label with first argument 0.
	 */
	public final static int chu2    = 816;
	
	/**
	 * Solar key 405. It adds "식목일" with first argument 1.
	 */
	public final static int sicmok = 405;
	/**
	 * Solar key 1009. It adds "한글날" with first argument 0.
	 */
	public final static int han    = 1009;
	/**
	 * Lunar key 115, lunar month 1 day 15. It adds "정월대보름" with first argument 1, the only lunar
	 * case passed 1.
	 */
	public final static int daebo  = 115;
	/**
	 * Lunar key 408, lunar month 4 day 8. It adds "석가탄신일" with first argument 0.
	 */
	public final static int seok   = 408;
	/**
	 * Solar key 625. It adds "6.25전쟁" with first argument 1.
	 */
	public final static int kowar  = 625;
	
	/**
	 * Each row starts with an element built from the year alone. getHolly compares that element's
	 * day field with the calendar year, and every later element's day field with month*100+day, so
	 * 1225 means December 25. A year with no row adds nothing, so dates before 2000 or after 2029
	 * get no table tags from here. In the 2015 and 2016 rows, chu0 and chu2 serve only as the
	 * solar dates 814 and 816. The label and the optional third argument go unchanged to
	 * SunDay.addTag. getHolly selects this table for country code App.CR_KR.
	 */
	static Dates[][] arrHolyDateKOR = {
        	{new Dates(2000),
        		new Dates(204,"")},
        	{new Dates(2001),
            	new Dates(123,"")},
            {new Dates(2002),
            	new Dates(211,"")},
        	{new Dates(2003),
        		new Dates(131,"")},
        	{new Dates(2004),
        		new Dates(121,"")},
        	{new Dates(2005),
        		new Dates(208,"")},
        	{new Dates(2006),
        		new Dates(128,"")},
        	{new Dates(2007),
        		new Dates(217,"")},
        	{new Dates(2008),
        		new Dates(206,"")},
        	{new Dates(2009),
        		new Dates(125,"")},
        	{new Dates(2010),
        		new Dates(213,"")},
        	{new Dates(2011),
        		new Dates(202,"")},
    		{new Dates(2012),
            	new Dates(122,"")},
            {new Dates(2013),
            	new Dates(209,"")},
        	{new Dates(2014),
        		new Dates(130,"")},
            {new Dates(2015),
            	new Dates(chu0,"대체공휴일"), //chu0
            	new Dates(929,"대체공휴일")},

        	{new Dates(2016),
            	new Dates(210 ,"대체공휴일"), 
            	new Dates(621 ,"하지",1),
            	new Dates(717 ,"초복",1),
            	new Dates(727 ,"중복",1),
            	new Dates(chu2 ,"말복",1),   //chu2
            	new Dates(1117,"2017수능",1),
            	new Dates(1221,"동지",1)},
            
            {new Dates(2017),
            	new Dates(127,""),
            	new Dates(130, "대체공휴일"),
            	new Dates(515, "성년의날",1),
            	new Dates(621, "하지",1),
            	new Dates(712, "초복",1),
            	new Dates(722, "중복",1),
            	new Dates(811, "말복",1),
            	new Dates(1006, "대체공휴일"),
            	new Dates(1116,"2018수능",1),
            	new Dates(1222,"동지",1)},
           	{new Dates(2018),
           		new Dates(215,""),
            	new Dates(507, "대체공휴일"),
           		new Dates(613, "지방선거"),
            	new Dates(621, "하지",1),
            	new Dates(717, "초복",1),
            	new Dates(727, "중복",1),
            	new Dates(816, "말복",1),
            	new Dates(926, "대체공휴일"),
            	new Dates(1222,"동지",1)},
           	{new Dates(2019),
           		new Dates(204,""),
            	new Dates(506, "대체공휴일"),
           		new Dates(621, "하지",1),
            	new Dates(712, "초복",1),
            	new Dates(722, "중복",1),
            	new Dates(811, "말복",1),
            	new Dates(1222,"동지",1)},
           	
           	{new Dates(2020),
        		new Dates(124,""),
            	new Dates(127, "대체공휴일"),
            	new Dates(415, "국회의원선거"),
            	new Dates(621, "하지",1),
            	new Dates(716, "초복",1),
            	new Dates(726, "중복",1),
            	new Dates(815, "말복",1),
            	new Dates(1222,"동지",1)},
           	{new Dates(2021),
        		new Dates(211,""),
        	   	new Dates(621, "하지",1),
            	new Dates(711, "초복",1),
            	new Dates(721, "중복",1),
            	new Dates(810, "말복",1),
            	new Dates(816, "대체공휴일", 0),
              	new Dates(1004, "대체공휴일", 0),
              	new Dates(1011, "대체공휴일", 0),
            	new Dates(1222,"동지",1)},
           	{new Dates(2022),
        		new Dates(131,""),
        		new Dates(309, "대통령선거", 0),
        		new Dates(601, "지방선거", 0),
        		new Dates(621, "하지",1),
            	new Dates(716, "초복",1), 
            	new Dates(726, "중복",1), 
        		new Dates(815, "말복",1),
            	new Dates(912, "대체공휴일", 0),
            	new Dates(1010,"대체공휴일", 0),
        		new Dates(1222,"동지",1)}, 
           	{new Dates(2023),
        		new Dates(121,""),
            	new Dates(124, "대체공휴일", 0),
        	   	new Dates(621, "하지",1),
            	new Dates(711, "초복",1),
            	new Dates(721, "중복",1),
            	new Dates(810, "말복",1),
            	new Dates(1222,"동지",1)},
           	{new Dates(2024),
        		new Dates(209,""),
        		new Dates(212, "대체공휴일", 0),
        		new Dates(410, "국회의원선거", 0),
        		new Dates(506, "대체공휴일", 0),
        		new Dates(621, "하지",1),
            	new Dates(715, "초복",1), 
            	new Dates(725, "중복",1), 
        		new Dates(814, "말복",1),
            	new Dates(1221,"동지",1)}, 
        	{new Dates(2024),
            	new Dates(209,"")},
        	{new Dates(2025),
            	new Dates(128,"")},
        	{new Dates(2026),
            	new Dates(216,"")},
        	{new Dates(2027),
            	new Dates(206,"")},
        	{new Dates(2028),
            	new Dates(126,"")},
        	{new Dates(2029),
            	new Dates(212,"")},
        };
		
        /**
         * getHolly selects this table for country code App.CR_US. The 2015 and 2016 rows hold only the
         * year, so those years get no entries. From 2025 on, each year lists only January 1.
         */
        static Dates[][] arrHolyDateUSA = {
        	{new Dates(2015)},	
       		{new Dates(2016)},
            {new Dates(2017)
            	, new Dates(102, "New Year's")
            	, new Dates(116, "Martin Luther King, Jr.")
            	, new Dates(220, "George Washington’s")
            	, new Dates(529, "Memorial Day")
            	, new Dates(704, "Independence")
            	, new Dates(904, "Labor Day")
            	, new Dates(1009, "Columbus Day")
            	, new Dates(1110, "Veterans Day")
            	, new Dates(1123, "Thanksgiving")
            	, new Dates(1225, "Christmas Day")},
	    	{new Dates(2018)
        		, new Dates(101, "New Year's")
            	, new Dates(115, "Martin Luther King, Jr.")
            	, new Dates(219, "George Washington’s")
            	, new Dates(528, "Memorial Day")
            	, new Dates(704, "Independence")
            	, new Dates(903, "Labor Day")
            	, new Dates(1008, "Columbus Day")
            	, new Dates(1112, "Veterans Day")
            	, new Dates(1122, "Thanksgiving")
            	, new Dates(1225, "Christmas Day")},
	    	{new Dates(2019)
        		, new Dates(101, "New Year's")
            	, new Dates(121, "Martin Luther King, Jr.")
            	, new Dates(218, "George Washington’s")
            	, new Dates(527, "Memorial Day")
            	, new Dates(704, "Independence")
            	, new Dates(902, "Labor Day")
            	, new Dates(1014, "Columbus Day")
            	, new Dates(1111, "Veterans Day")
            	, new Dates(1128, "Thanksgiving")
            	, new Dates(1225, "Christmas Day")},
	    	{new Dates(2020)
        		, new Dates(101, "New Year's Day")
            	, new Dates(120, "Martin Luther King, Jr. Day")
            	, new Dates(217, "George Washington’s Birthday")
            	, new Dates(525, "Memorial Day")
            	, new Dates(703, "Observed")
            	, new Dates(704, "Independence Day")
            	, new Dates(907, "Labor Day")
            	, new Dates(1012, "Columbus Day")
            	, new Dates(1111, "Veterans Day")
            	, new Dates(1126, "Thanksgiving Day")
            	, new Dates(1225, "Christmas Day")},
	    	{new Dates(2021)
        		, new Dates(101, "New Year's Day")
            	, new Dates(118, "Martin Luther King, Jr. Day")
            	, new Dates(215, "George Washington’s Birthday")
            	, new Dates(531, "Memorial Day")
            	, new Dates(704, "Independence Day")
            	, new Dates(705, "Observed")
            	, new Dates(906, "Labor Day")
            	, new Dates(1011, "Columbus Day")
            	, new Dates(1111, "Veterans Day")
            	, new Dates(1125, "Thanksgiving Day")
            	, new Dates(1225, "Christmas Day")
            	, new Dates(1231, "Observed")},
	    	{new Dates(2022)
        		, new Dates(101, "New Year's Day")
            	, new Dates(117, "Martin Luther King, Jr. Day")
            	, new Dates(221, "George Washington’s Birthday")
            	, new Dates(530, "Memorial Day")
            	, new Dates(704, "Independence Day")
            	, new Dates(905, "Labor Day")
            	, new Dates(1010, "Columbus Day")
            	, new Dates(1111, "Veterans Day")
            	, new Dates(1124, "Thanksgiving Day")
            	, new Dates(1225, "Christmas Day")
            	, new Dates(1226, "Observed")},
	    	{new Dates(2023)
        		, new Dates(101, "New Year's Day")
	    		, new Dates(102, "Observed")
            	, new Dates(116, "Martin Luther King, Jr. Day")
            	, new Dates(220, "George Washington’s Birthday")
            	, new Dates(529, "Memorial Day")
            	, new Dates(704, "Independence Day")
            	, new Dates(904, "Labor Day")
            	, new Dates(1009, "Columbus Day")
            	, new Dates(1110, "Observed")
            	, new Dates(1111, "Veterans Day")
            	, new Dates(1123, "Thanksgiving Day")
            	, new Dates(1225, "Christmas Day")},
	    	{new Dates(2024)
        		, new Dates(101, "New Year's Day")
            	, new Dates(115, "Martin Luther King, Jr. Day")
            	, new Dates(219, "George Washington’s Birthday")
            	, new Dates(527, "Memorial Day")
            	, new Dates(619, "Juneteenth")
            	, new Dates(704, "Independence Day")
            	, new Dates(902, "Labor Day")
            	, new Dates(1014, "Columbus Day")
            	, new Dates(1111, "Veterans Day")
            	, new Dates(1128, "Thanksgiving Day")
            	, new Dates(1225, "Christmas Day")},
	    	{new Dates(2025)
        		, new Dates(101, "New Year's Day")},
	    	{new Dates(2026)
        		, new Dates(101, "New Year's Day")},
	    	{new Dates(2027)
        		, new Dates(101, "New Year's Day")},
	    	{new Dates(2028)
        		, new Dates(101, "New Year's Day")},
	    	{new Dates(2029)
        		, new Dates(101, "New Year's Day")},
        };
        
        /**
         * getHolly selects this table for country code App.CR_JP. The 2015 and 2016 rows hold only the
         * year, and from 2025 on only January 1 is listed.
         */
        static Dates[][] arrHolyDateJPN = {
        	{new Dates(2015)},
    		{new Dates(2016)},
            {new Dates(2017), 
            	new Dates(101, "元日")
            	, new Dates(102, "振替元日")
            	, new Dates(109, "成人の日")
            	, new Dates(211, "建国記念日")
            	, new Dates(320, "春分の日")
            	, new Dates(429, "昭和の日")
            	, new Dates(503, "憲法記念日")
            	, new Dates(504, "みどりの日")
            	, new Dates(505, "こどもの日")
            	, new Dates(717, "海の日")
            	, new Dates(811, "山の日")
            	, new Dates(918, "敬老の日")
            	, new Dates(923, "秋分の日")
            	, new Dates(1009, "体育の日")
            	, new Dates(1103, "文化の日")
            	, new Dates(1123, "勤労感謝日")
            	, new Dates(1223, "天皇誕生日")},
	    	{new Dates(2018)
				, new Dates(101, "元日")
	        	, new Dates(108, "成人の日")
	        	, new Dates(211, "建国記念日")
	        	, new Dates(212, "振替休日")
	        	, new Dates(321, "春分の日")
	        	, new Dates(429, "昭和の日")
	        	, new Dates(430, "振替休日")
	        	, new Dates(503, "憲法記念日")
	        	, new Dates(504, "みどりの日")
	        	, new Dates(505, "こどもの日")
	        	, new Dates(716, "海の日")
	        	, new Dates(811, "山の日")
	        	, new Dates(917, "敬老の日")
	        	, new Dates(923, "秋分の日")
	        	, new Dates(924, "振替休日")
	        	, new Dates(1008, "体育の日")
	        	, new Dates(1103, "文化の日")
	        	, new Dates(1123, "勤労感謝日")
	        	, new Dates(1223, "天皇誕生日")
	        	, new Dates(1224, "振替休日")},
	    	{new Dates(2019)
				, new Dates(101, "元日")
	        	, new Dates(114, "成人の日")
	        	, new Dates(211, "建国記念日")
	        	, new Dates(321, "春分の日")
	        	, new Dates(429, "昭和の日")
	        	, new Dates(503, "憲法記念日")
	        	, new Dates(504, "みどりの日")
	        	, new Dates(505, "こどもの日")
	        	, new Dates(506, "振替休日")
	        	, new Dates(715, "海の日")
	        	, new Dates(811, "山の日")
	        	, new Dates(812, "振替休日")
	        	, new Dates(916, "敬老の日")
	        	, new Dates(923, "秋分の日")
	        	, new Dates(1014, "体育の日")
	        	, new Dates(1103, "文化の日")
	        	, new Dates(1104, "振替休日")
	        	, new Dates(1123, "勤労感謝日")},
	    	{new Dates(2020)
        		, new Dates(101, "元日")
	        	, new Dates(113, "成人の日")
	        	, new Dates(211, "建国記念日")
	        	, new Dates(223, "天皇誕生日")
	        	, new Dates(224, "振替休日")
	        	, new Dates(320, "春分の日")
	        	, new Dates(429, "昭和の日")
	        	, new Dates(503, "憲法記念日")
	        	, new Dates(504, "みどりの日")
	        	, new Dates(505, "こどもの日")
	        	, new Dates(506, "振替休日")
	        	, new Dates(723, "海の日")
	        	, new Dates(724, "スポーツの日")
	        	, new Dates(810, "山の日")
	        	, new Dates(921, "敬老の日")
	        	, new Dates(922, "秋分の日")
	        	, new Dates(1103, "文化の日")
	        	, new Dates(1123, "勤労感謝日")},
	    	{new Dates(2021)
        		, new Dates(101, "元日")
	        	, new Dates(111, "成人の日")
	        	, new Dates(211, "建国記念日")
	        	, new Dates(223, "天皇誕生日")
	        	, new Dates(320, "春分の日")
	        	, new Dates(429, "昭和の日")
	        	, new Dates(503, "憲法記念日")
	        	, new Dates(504, "みどりの日")
	        	, new Dates(505, "こどもの日")
	        	, new Dates(722, "海の日")
	        	, new Dates(723, "スポーツの日")
	        	, new Dates(808, "山の日")
	        	, new Dates(809, "振替休日")
	        	, new Dates(920, "敬老の日")
	        	, new Dates(923, "秋分の日")
	        	, new Dates(1103, "文化の日")
	        	, new Dates(1123, "勤労感謝日")},
	    	{new Dates(2022)
				, new Dates(101, "元日")
		        , new Dates(110, "成人の日")
		        , new Dates(211, "建国記念日")
		        , new Dates(223, "天皇誕生日")
		        , new Dates(321, "春分の日")
		        , new Dates(429, "昭和の日")
		        , new Dates(503, "憲法記念日")
		        , new Dates(504, "みどりの日")
		        , new Dates(505, "こどもの日")
		        , new Dates(718, "海の日")
		        , new Dates(811, "山の日")
		        , new Dates(919, "敬老の日")
		        , new Dates(923, "秋分の日")
		        , new Dates(1010, "体育の日")
		        , new Dates(1103, "文化の日")
		        , new Dates(1123, "勤労感謝日")},
	    	{new Dates(2023)
				, new Dates(101, "元日")
				, new Dates(102, "振替元日")
		        , new Dates(109, "成人の日")
		        , new Dates(211, "建国記念日")
		        , new Dates(223, "天皇誕生日")
		        , new Dates(321, "春分の日")
		        , new Dates(429, "昭和の日")
		        , new Dates(503, "憲法記念日")
		        , new Dates(504, "みどりの日")
		        , new Dates(505, "こどもの日")
		        , new Dates(717, "海の日")
		        , new Dates(811, "山の日")
		        , new Dates(918, "敬老の日")
		        , new Dates(923, "秋分の日")
		        , new Dates(1009, "体育の日")
		        , new Dates(1103, "文化の日")
		        , new Dates(1123, "勤労感謝日")},
	    	{new Dates(2024)
				, new Dates(101, "元日")
	        	, new Dates(108, "成人の日")
	        	, new Dates(211, "建国記念日")
	        	, new Dates(212, "振替休日")
	        	, new Dates(223, "天皇誕生日")
	        	, new Dates(321, "春分の日")
	        	, new Dates(429, "昭和の日")
	        	, new Dates(503, "憲法記念日")
	        	, new Dates(504, "みどりの日")
	        	, new Dates(505, "こどもの日")
	        	, new Dates(506, "振替休日")
	        	, new Dates(715, "海の日")
	        	, new Dates(811, "山の日")
	        	, new Dates(812, "振替休日")
	        	, new Dates(916, "敬老の日")
	        	, new Dates(922, "秋分の日")
	        	, new Dates(923, "振替休日")
	        	, new Dates(1014, "体育の日")
	        	, new Dates(1103, "文化の日")
	        	, new Dates(1104, "振替休日")
	        	, new Dates(1123, "勤労感謝日")},
	    	{new Dates(2025)
        		, new Dates(101, "元日")},
	    	{new Dates(2026)
        		, new Dates(101, "元日")},
	    	{new Dates(2027)
        		, new Dates(101, "元日")},
	    	{new Dates(2028)
        		, new Dates(101, "元日")},
	    	{new Dates(2029)
        		, new Dates(101, "元日")},
        };
        
        /**
         * getHolly selects this table for country code App.CR_ID. Entries within a year are not in date
         * order, which the linear lookup does not require.
         */
        static Dates[][] arrHolyDateIND = {	
        	{new Dates(2015)},
    	    {new Dates(2016)},
    	    {new Dates(2017), 
            	new Dates(101, "Tahun Baru Masehi")
            	, new Dates(128, "Tahun Baru Imlek")
            	, new Dates(328, "Hari Raya Nyepi")
            	, new Dates(414, "Jumat Agung")
            	, new Dates(424, "Isra Mi'raj Nabi Muhammad")
            	, new Dates(501, "Hari Buruh")
            	, new Dates(525, "Kenaikan Yesus Kristus")
            	, new Dates(511, "Hari Waisak")
            	, new Dates(625, "Hari Raya Idul Fitri")
            	, new Dates(626, "Hari Raya Idul Fitri")
            	, new Dates(817, "Hari Proklamasi Kemerdekaan Republik Indonesia")
            	, new Dates(901, "Idul Adha")
            	, new Dates(921, "Tahun Baru Islam")
            	, new Dates(1201, "Maulid Nabi Muhammad")
            	, new Dates(1224, "Cuti Bersama Hari Natal")
            	, new Dates(1225, "Hari Natal")},
	    	{new Dates(2018)
				, new Dates(101, "Tahun Baru Masehi")
	        	, new Dates(216, "Tahun Baru Imlek")
	        	, new Dates(317, "Hari Raya Nyepi")
	        	, new Dates(330, "Jumat Agung")
	        	, new Dates(413, "Isra Mi'raj Nabi Muhammad")
	        	, new Dates(501, "Hari Buruh")
	        	, new Dates(510, "Kenaikan Yesus Kristus")
	        	, new Dates(529, "Hari Waisak")
	        	, new Dates(615, "Hari Raya Idul Fitri")
	        	, new Dates(616, "Hari Raya Idul Fitri")
	        	, new Dates(817, "Hari Proklamasi Kemerdekaan Republik Indonesia")
	        	, new Dates(821, "Idul Adha")
	        	, new Dates(911, "Tahun Baru Islam")
	        	, new Dates(1120, "Maulid Nabi Muhammad")
	        	, new Dates(1224, "Cuti Bersama Hari Natal")
	        	, new Dates(1225, "Hari Natal")},
	    	{new Dates(2019)
				, new Dates(101, "Tahun Baru Masehi")
	        	, new Dates(205, "Tahun Baru Imlek")
	        	, new Dates(307, "Hari Raya Nyepi")
	        	, new Dates(403, "Isra Mi'raj Nabi Muhammad")
	        	, new Dates(419, "Jumat Agung")
	        	, new Dates(501, "Hari Buruh")
	        	, new Dates(530, "Kenaikan Yesus Kristus")
	        	, new Dates(519, "Hari Waisak")
	        	, new Dates(601, "Hari Lahir Pancasila")
	        	, new Dates(603, "Cuti Bersama Lebaran")
	        	, new Dates(604, "Cuti Bersama Lebaran")
	        	, new Dates(605, "Hari Raya Idul Fitri")
	        	, new Dates(606, "Hari Raya Idul Fitri")
	        	, new Dates(607, "Cuti Bersama Lebaran")
	        	, new Dates(811, "Idul Adha")
	        	, new Dates(817, "Hari Kemerdekaan")
	        	, new Dates(901, "Tahun Baru Islam")
	        	, new Dates(1109, "Maulid Nabi Muhammad")
	        	, new Dates(1224, "Cuti Bersama Hari Natal")
	        	, new Dates(1225, "Hari Natal")},
	    	{new Dates(2020)
        		, new Dates(101, "Tahun Baru Masehi")
	        	, new Dates(125, "Tahun Baru Imlek")
	        	, new Dates(322, "Isra Mi'raj")
	        	, new Dates(325, "Hari Raya Nyepi")
	        	, new Dates(410, "Jumat Agung")
	        	, new Dates(501, "Hari Buruh")
	        	, new Dates(521, "Kenaikan Yesus Kristus")
	        	, new Dates(507, "Hari Waisak")
	        	, new Dates(525, "Cuti Bersama Lebaran")
	        	, new Dates(524, "Hari Raya Idul Fitri")
	        	, new Dates(601, "Hari Lahir Pancasila")
	        	, new Dates(731, "Idul Adha")
	        	, new Dates(817, "Hari Kemerdekaan")
	        	, new Dates(820, "Tahun Baru Islam")
	        	, new Dates(1029, "Maulid Nabi Muhammad")
	        	, new Dates(1224, "Cuti Bersama Hari Natal")
	        	, new Dates(1225, "Hari Natal")},
	    	{new Dates(2021)
        		, new Dates(101, "Tahun Baru Masehi")
	        	, new Dates(212, "Tahun Baru Imlek")
	        	, new Dates(311, "Isra Mi'raj")
	        	, new Dates(314, "Hari Raya Nyepi")
	        	, new Dates(402, "Jumat Agung")
	        	, new Dates(501, "Hari Buruh")
	        	, new Dates(513, "Kenaikan Yesus Kristus")
	        	, new Dates(526, "Hari Waisak")
	        	, new Dates(517, "Cuti Bersama Lebaran")
	        	, new Dates(518, "Cuti Bersama Lebaran")
	        	, new Dates(519, "Cuti Bersama Lebaran")
	        	, new Dates(514, "Hari Raya Idul Fitri")
	        	, new Dates(601, "Hari Lahir Pancasila")
	        	, new Dates(720, "Idul Adha")
	        	, new Dates(817, "Hari Kemerdekaan")
	        	, new Dates(810, "Tahun Baru Islam")
	        	, new Dates(1019, "Maulid Nabi Muhammad")
	        	, new Dates(1224, "Cuti Bersama Hari Natal")
	        	, new Dates(1225, "Hari Natal")
	        	, new Dates(1227, "Cuti Bersama Hari Natal")},
	    	{new Dates(2022)
				, new Dates(101, "Tahun Baru Masehi")
		        , new Dates(201, "Tahun Baru Imlek")
		        , new Dates(301, "Isra Mi'raj")
		        , new Dates(303, "Hari Raya Nyepi")
		        , new Dates(415, "Jumat Agung")
		        , new Dates(501, "Hari Buruh")
		        , new Dates(502, "Hari Raya Idul Fitri")
		        , new Dates(503, "Cuti Bersama Lebaran")
		        , new Dates(516, "Hari Waisak")
		        , new Dates(526, "Kenaikan Isa Almasih")
		        , new Dates(601, "Hari Lahir Pancasila")
		        , new Dates(710, "Idul Adha")
		        , new Dates(730, "Tahun Baru Islam")
		        , new Dates(817, "Hari Kemerdekaan")
		        , new Dates(1008, "Maulid Nabi Muhammad")
		        , new Dates(1224, "Cuti Bersama Hari Natal")
	        	, new Dates(1225, "Hari Natal")},
	    	{new Dates(2023)
	        	, new Dates(101, "Tahun Baru Masehi")
		        , new Dates(122, "Tahun Baru Imlek")
		        , new Dates(218, "Isra Mi'raj")
		        , new Dates(322, "Hari Raya Nyepi")
		        , new Dates(407, "Jumat Agung")
		        , new Dates(501, "Hari Buruh")
		        , new Dates(422, "Hari Raya Idul Fitri")
		        , new Dates(423, "Cuti Bersama Lebaran")
		        , new Dates(506, "Hari Waisak")
		        , new Dates(518, "Kenaikan Isa Almasih")
		        , new Dates(601, "Hari Lahir Pancasila")
		        , new Dates(629, "Idul Adha")
		        , new Dates(719, "Tahun Baru Islam")
		        , new Dates(817, "Hari Kemerdekaan")
		        , new Dates(927, "Maulid Nabi Muhammad")
		        , new Dates(1224, "Cuti Bersama Hari Natal")
		       	, new Dates(1225, "Hari Natal")},
	    	{new Dates(2024)
	        	, new Dates(101, "Tahun Baru Masehi")
		        , new Dates(210, "Tahun Baru Imlek")
		        , new Dates(208, "Isra Mi'raj")
		        , new Dates(311, "Hari Raya Nyepi")
		        , new Dates(329, "Jumat Agung")
		        , new Dates(501, "Hari Buruh")
		        , new Dates(410, "Hari Raya Idul Fitri")
		        , new Dates(411, "Cuti Bersama Lebaran")
		        , new Dates(501, "Hari Waisak")
		        , new Dates(509, "Kenaikan Isa Almasih")
		        , new Dates(601, "Hari Lahir Pancasila")
		        , new Dates(617, "Idul Adha")
		        , new Dates(707, "Tahun Baru Islam")
		        , new Dates(817, "Hari Kemerdekaan")
		        , new Dates(915, "Maulid Nabi Muhammad")
		        , new Dates(1224, "Cuti Bersama Hari Natal")
		       	, new Dates(1225, "Hari Natal")},
	    	{new Dates(2025)
        		, new Dates(101, "Tahun Baru Masehi")},
	    	{new Dates(2026)
        		, new Dates(101, "Tahun Baru Masehi")},
	    	{new Dates(2027)
        		, new Dates(101, "Tahun Baru Masehi")},
	    	{new Dates(2028)
        		, new Dates(101, "Tahun Baru Masehi")},
	    	{new Dates(2029)
        		, new Dates(101, "Tahun Baru Masehi")},
        };
        
        /**
         * getHolly selects this table for country code App.CR_UK. The 2015 and 2016 rows hold only the
         * year, and from 2025 on only January 1 is listed.
         */
        static Dates[][] arrHolyDateUK = {
        	{new Dates(2015)},
    		{new Dates(2016)},
            {new Dates(2017)
            	, new Dates(102, "New Year's Day")
            	, new Dates(413, "Good Friday")
            	, new Dates(417, "Easter Monday")
            	, new Dates(501, "Early May bank holiday")
            	, new Dates(529, "Spring bank holiday")
            	, new Dates(828, "Summer bank holiday")
            	, new Dates(1225, "Christmas Day")
            	, new Dates(1226, "Boxing Day")},
	    	{new Dates(2018)
        		, new Dates(101, "New Year's Day")
            	, new Dates(330, "Good Friday")
            	, new Dates(402, "Easter Monday")
            	, new Dates(507, "Early May bank holiday")
            	, new Dates(528, "Spring bank holiday")
            	, new Dates(827, "Summer bank holiday")
            	, new Dates(1225, "Christmas Day")
            	, new Dates(1226, "Boxing Day")},
	    	{new Dates(2019)
        		, new Dates(101, "New Year's Day")
            	, new Dates(419, "Good Friday")
            	, new Dates(422, "Easter Monday")
            	, new Dates(506, "Early May bank holiday")
            	, new Dates(527, "Spring bank holiday")
            	, new Dates(826, "Summer bank holiday")
            	, new Dates(1225, "Christmas Day")
            	, new Dates(1226, "Boxing Day")},
	    	{new Dates(2020)
        		, new Dates(101, "New Year's Day")
            	, new Dates(410, "Good Friday")
            	, new Dates(413, "Easter Monday")
            	, new Dates(508, "Early May bank holiday")
            	, new Dates(525, "Spring bank holiday")
            	, new Dates(1225, "Christmas Day")
            	, new Dates(1226, "Boxing Day")},
	    	{new Dates(2021)
        		, new Dates(101, "New Year's Day")
            	, new Dates(402, "Good Friday")
            	, new Dates(405, "Easter Monday")
            	, new Dates(503, "Early May bank holiday")
            	, new Dates(531, "Late May bank holiday")
            	, new Dates(1225, "Christmas Day")
            	, new Dates(1226, "Boxing Day")
            	, new Dates(1227, "Observed")
            	, new Dates(1228, "Observed")},
	    	{new Dates(2022)
				, new Dates(101, "New Year's Day")
		        , new Dates(103, "Observed")
		        , new Dates(415, "Good Friday")
		        , new Dates(417, "Easter Monday")
		        , new Dates(502, "Early May bank holiday")
		        , new Dates(602, "Late May bank holiday")
		        , new Dates(603, "Platinum Jubilee of Elizabeth II")
		        , new Dates(1225, "Christmas Day")
		        , new Dates(1226, "Boxing Day")
		        , new Dates(1227, "Observed")},
	    	{new Dates(2023)
				, new Dates(101, "New Year's Day")
		        , new Dates(102, "Observed")
		        , new Dates(407, "Good Friday")
		        , new Dates(410, "Easter Monday")
		        , new Dates(501, "Early May bank holiday")
		        , new Dates(529, "Spring bank holiday")
		        , new Dates(828, "Summer bank Holiday ")
		        , new Dates(1225, "Christmas Day")
		        , new Dates(1226, "Boxing Day")},
	    	{new Dates(2024)
        		, new Dates(101, "New Year's Day")
	        	, new Dates(329, "Good Friday")
	        	, new Dates(401, "Easter Monday")
	        	, new Dates(506, "Early May bank holiday")
	        	, new Dates(527, "Spring bank holiday")
	        	, new Dates(826, "Summer bank Holiday ")
	        	, new Dates(1225, "Christmas Day")
	        	, new Dates(1226, "Boxing Day")},
	    	{new Dates(2025)
        		, new Dates(101, "New Year's Day")},
	    	{new Dates(2026)
        		, new Dates(101, "New Year's Day")},
	    	{new Dates(2027)
        		, new Dates(101, "New Year's Day")},
	    	{new Dates(2028)
        		, new Dates(101, "New Year's Day")},
	    	{new Dates(2029)
        		, new Dates(101, "New Year's Day")},
        };
        
        /**
         * getHolly selects this table for country code App.CR_AU. The 2015 and 2016 rows hold only the
         * year, and from 2025 on only January 1 is listed.
         */
        static Dates[][] arrHolyDateAU = {
        	{new Dates(2015)},
    		{new Dates(2016)},
                {new Dates(2017)
	            	, new Dates(101, "New Year's Day")
	            	, new Dates(102, "New Year's Day Observed")
	            	, new Dates(126, "Australia Day")
	            	, new Dates(414, "Good Friday")
	            	, new Dates(415, "Holy Saturday")
	            	, new Dates(416, "Easter Sunday")
	            	, new Dates(417, "Easter Monday")
	            	, new Dates(425, "Anzac Day")
	            	, new Dates(612, "Queen's Birthday")
	            	, new Dates(1002, "Labour Day")
	            	, new Dates(1224, "Creistmas Eve")
	            	, new Dates(1225, "Christmas Day")
	            	, new Dates(1226, "Boxing Day")},
	    	{new Dates(2018)
	        		, new Dates(101, "New Year's Day")
	            	, new Dates(126, "Australia Day")
	            	, new Dates(330, "Good Friday")
	            	, new Dates(331, "Holy Saturday")
	            	, new Dates(401, "Easter Sunday")
	            	, new Dates(402, "Easter Monday")
	            	, new Dates(425, "Anzac Day")
	            	, new Dates(1001, "Queen's Birthday")
	            	, new Dates(1224, "Creistmas Eve")
	            	, new Dates(1225, "Christmas Day")
	            	, new Dates(1226, "Boxing Day")},
	    	{new Dates(2019)
	        		, new Dates(101, "New Year's Day")
	            	, new Dates(128, "Australia Day")
	            	, new Dates(419, "Good Friday")
	            	, new Dates(420, "Holy Saturday")
	            	, new Dates(421, "Easter Sunday")
	            	, new Dates(422, "Easter Monday")
	            	, new Dates(425, "Anzac Day")
	            	, new Dates(1007, "Queen's Birthday")
	            	, new Dates(1111, "Remembrance Day")
	            	, new Dates(1224, "Creistmas Eve")
	            	, new Dates(1225, "Christmas Day")
	            	, new Dates(1226, "Boxing Day")},
	    	{new Dates(2020)
	        		, new Dates(101, "New Year's Day")
	            	, new Dates(126, "Australia Day")
	            	, new Dates(410, "Good Friday")
	            	, new Dates(411, "Holy Saturday")
	            	, new Dates(412, "Easter Sunday")
	            	, new Dates(413, "Easter Monday")
	            	, new Dates(425, "Anzac Day")
	            	, new Dates(1005, "Queen's Birthday")
	            	, new Dates(1111, "Remembrance Day")
	            	, new Dates(1224, "Creistmas Eve")
	            	, new Dates(1225, "Christmas Day")
	            	, new Dates(1226, "Boxing Day")
	            	, new Dates(1231, "New Year's Eve")},
	    	{new Dates(2021)
	        		, new Dates(101, "New Year's Day")
	            	, new Dates(126, "Australia Day")
	            	, new Dates(402, "Good Friday")
	            	, new Dates(403, "Holy Saturday")
	            	, new Dates(404, "Easter Sunday")
	            	, new Dates(405, "Easter Monday")
	            	, new Dates(425, "Anzac Day")
	            	, new Dates(1004, "Queen's Birthday")
	            	, new Dates(1111, "Remembrance Day")
	            	, new Dates(1224, "Creistmas Eve")
	            	, new Dates(1225, "Christmas Day")
	            	, new Dates(1226, "Boxing Day")
	            	, new Dates(1231, "New Year's Eve")},
	    	{new Dates(2022)
				, new Dates(101, "New Year's Day")
		        , new Dates(126, "Australia Day")
		        , new Dates(415, "Good Friday")
		        , new Dates(416, "Holy Saturday")
		        , new Dates(417, "Easter Sunday")
		        , new Dates(418, "Easter Monday")
		        , new Dates(425, "Anzac Day")
		        , new Dates(1111, "Remembrance Day")
		        , new Dates(1224, "Creistmas Eve")
		        , new Dates(1225, "Christmas Day")
		        , new Dates(1226, "Boxing Day")
		        , new Dates(1231, "New Year's Eve")},
	    	{new Dates(2023)
			        	, new Dates(101, "New Year's Day")
				        , new Dates(126, "Australia Day")
				        , new Dates(407, "Good Friday")
				        , new Dates(408, "Holy Saturday")
				        , new Dates(409, "Easter Sunday")
				        , new Dates(410, "Easter Monday")
				        , new Dates(425, "Anzac Day")
				        , new Dates(1111, "Remembrance Day")
				        , new Dates(1224, "Creistmas Eve")
				        , new Dates(1225, "Christmas Day")
				        , new Dates(1226, "Boxing Day")
				        , new Dates(1231, "New Year's Eve")},
	    	{new Dates(2024)
            	, new Dates(101, "New Year's Day")
            	, new Dates(126, "Australia Day")
            	, new Dates(329, "Good Friday")
            	, new Dates(330, "Holy Saturday")
            	, new Dates(331, "Easter Sunday")
            	, new Dates(401, "Easter Monday")
            	, new Dates(425, "Anzac Day")
            	, new Dates(1111, "Remembrance Day")
            	, new Dates(1224, "Creistmas Eve")
            	, new Dates(1225, "Christmas Day")
            	, new Dates(1226, "Boxing Day")
            	, new Dates(1231, "New Year's Eve")},
	    	{new Dates(2025)
        		, new Dates(101, "New Year's Day")},
	    	{new Dates(2026)
        		, new Dates(101, "New Year's Day")},
	    	{new Dates(2027)
        		, new Dates(101, "New Year's Day")},
	    	{new Dates(2028)
        		, new Dates(101, "New Year's Day")},
	    	{new Dates(2029)
        		, new Dates(101, "New Year's Day")},
        };
        
            
        /**
         * getHolly selects this table for country code App.CR_FR. The 2015 and 2016 rows hold only the
         * year, and from 2025 on only January 1 is listed.
         */
        static Dates[][] arrHolyDateFR = {
    		{new Dates(2015)},
    		{new Dates(2016)},
            {new Dates(2017)
            	, new Dates(101, "Jour de l'an")
            	, new Dates(417, "Lundi de Pâques")
            	, new Dates(501, "Fête du travail")
            	, new Dates(508, "Victoire 1945")
            	, new Dates(525, "Ascension")
            	, new Dates(605, "Pentecôte")
            	, new Dates(714, "Fête nationale")
            	, new Dates(815, "Asonmption")
            	, new Dates(1101, "Toussanit")
            	, new Dates(1111, "Armistice 1918")
            	, new Dates(1225, "Jour de noël")},
	    	{new Dates(2018)
	        		, new Dates(101, "Jour de l'an")
	            	, new Dates(402, "Lundi de Pâques")
	            	, new Dates(501, "Fête du travail")
	            	, new Dates(508, "Victoire 1945")
	            	, new Dates(510, "Ascension")
	            	, new Dates(521, "Pentecôte")
	            	, new Dates(714, "Fête nationale")
	            	, new Dates(815, "Asonmption")
	            	, new Dates(1101, "Toussanit")
	            	, new Dates(1111, "Armistice 1918")
	            	, new Dates(1225, "Jour de noël")},
	    	{new Dates(2019)
        		, new Dates(101, "Jour de l'an")
	        	, new Dates(422, "Lundi de Pâques")
	        	, new Dates(501, "Fête du travail")
	        	, new Dates(508, "Victoire 1945")
	        	, new Dates(530, "Ascension")
	        	, new Dates(610, "Pentecôte")
	        	, new Dates(714, "Fête nationale")
	        	, new Dates(815, "Asonmption")
	        	, new Dates(1101, "Toussanit")
	        	, new Dates(1111, "Armistice 1918")
	        	, new Dates(1225, "Jour de noël")},
	    	{new Dates(2020)
        		, new Dates(101, "Jour de l'an")
	        	, new Dates(413, "Lundi de Pâques")
	        	, new Dates(501, "Fête du travail")
	        	, new Dates(508, "Victoire 1945")
	        	, new Dates(521, "Ascension")
	        	, new Dates(601, "Pentecôte")
	        	, new Dates(714, "Fête nationale")
	        	, new Dates(815, "Asonmption")
	        	, new Dates(1101, "Toussanit")
	        	, new Dates(1111, "Armistice 1918")
	        	, new Dates(1225, "Jour de noël")},
	    	{new Dates(2021)
        		, new Dates(101, "Jour de l'an")
	        	, new Dates(405, "Lundi de Pâques")
	        	, new Dates(501, "Fête du travail")
	        	, new Dates(508, "Victoire 1945")
	        	, new Dates(513, "Ascension")
	        	, new Dates(524, "Pentecôte")
	        	, new Dates(714, "Fête nationale")
	        	, new Dates(815, "Asonmption")
	        	, new Dates(1101, "Toussanit")
	        	, new Dates(1111, "Armistice 1918")
	        	, new Dates(1225, "Jour de noël")},
	    	{new Dates(2022)
				, new Dates(101, "Jour de l'an")
		        , new Dates(418, "Lundi de Pâques")
		        , new Dates(501, "Fête du travail")
		        , new Dates(508, "Victoire 1945")
		        , new Dates(526, "Ascension")
		        , new Dates(606, "Pentecôte")
		        , new Dates(714, "Fête nationale")
		        , new Dates(815, "Asonmption")
		        , new Dates(1101, "Toussanit")
		        , new Dates(1111, "Armistice 1918")
		        , new Dates(1225, "Jour de noël")},
	    	{new Dates(2023)
        		, new Dates(101, "Jour de l'an")
	        	, new Dates(410, "Lundi de Pâques")
	        	, new Dates(501, "Fête du travail")
	        	, new Dates(508, "Victoire 1945")
	        	, new Dates(518, "Ascension")
	        	, new Dates(529, "Pentecôte")
	        	, new Dates(714, "Fête nationale")
	        	, new Dates(815, "Asonmption")
	        	, new Dates(1101, "Toussanit")
	        	, new Dates(1111, "Armistice 1918")
	        	, new Dates(1225, "Jour de noël")},
	    	{new Dates(2024)
	        	, new Dates(101, "Jour de l'an")
	        	, new Dates(401, "Lundi de Pâques")
	        	, new Dates(501, "Fête du travail")
	        	, new Dates(508, "Victoire 1945")
	        	, new Dates(509, "Ascension")
	        	, new Dates(520, "Pentecôte")
	        	, new Dates(714, "Fête nationale")
	        	, new Dates(815, "Asonmption")
	        	, new Dates(1101, "Toussanit")
	        	, new Dates(1111, "Armistice 1918")
	        	, new Dates(1225, "Jour de noël")},
	    	{new Dates(2025)
        		, new Dates(101, "Jour de l'an")},
	    	{new Dates(2026)
        		, new Dates(101, "Jour de l'an")},
	    	{new Dates(2027)
        		, new Dates(101, "Jour de l'an")},
	    	{new Dates(2028)
        		, new Dates(101, "Jour de l'an")},
	    	{new Dates(2029)
        		, new Dates(101, "Jour de l'an")},
    	};
    
      
        /**
         * getHolly selects this table for country code App.CR_CA. The 2015 and 2016 rows hold only the
         * year, and from 2025 on only January 1 is listed.
         */
        static Dates[][] arrHolyDateCA = {
        	{new Dates(2015)},
    		{new Dates(2016)},
            {new Dates(2017)
            	, new Dates(101, "Jour de l’An")
            	, new Dates(219, "Fête de la famille")
            	, new Dates(414, "Vendredi saint")
            	, new Dates(417, "Lundi de Pâques")
            	, new Dates(522, "Fête de la Reine")
            	, new Dates(701, "Fête du Canada")
            	, new Dates(806, "Premier lundi d'août")
            	, new Dates(904, "Fête du Travail")
            	, new Dates(1009, "Action de grâce")
            	, new Dates(1111, "Jour du Souvenir")
            	, new Dates(1225, "Noël")
            	, new Dates(1226, "Boxing Day")},
           	{new Dates(2018)
        		, new Dates(101, "Jour de l’An")
        		, new Dates(219, "Fête de la famille")
            	, new Dates(330, "Vendredi saint")
            	, new Dates(402, "Lundi de Pâques")
            	, new Dates(521, "Fête de la Reine")
            	, new Dates(702, "Fête du Canada")
            	, new Dates(806, "Premier lundi d'août")
            	, new Dates(903, "Fête du Travail")
            	, new Dates(1008, "Action de grâce")
            	, new Dates(1111, "Jour du Souvenir")
            	, new Dates(1225, "Noël")
            	, new Dates(1226, "Boxing Day")},
           	{new Dates(2019)
        		, new Dates(101, "Jour de l’An")
        		, new Dates(219, "Fête de la famille")
            	, new Dates(419, "Vendredi saint")
            	, new Dates(422, "Lundi de Pâques")
            	, new Dates(520, "Fête de la Reine")
            	, new Dates(701, "Fête du Canada")
            	, new Dates(805, "Premier lundi d'août")
            	, new Dates(902, "Fête du Travail")
            	, new Dates(1014, "Action de grâce")
            	, new Dates(1111, "Jour du Souvenir")
            	, new Dates(1225, "Noël")
            	, new Dates(1226, "Boxing Day")},
           	{new Dates(2020)
        		, new Dates(101, "Jour de l’An")
        		, new Dates(217, "Fête de la famille")
            	, new Dates(410, "Vendredi saint")
            	, new Dates(413, "Lundi de Pâques")
            	, new Dates(518, "Fête de la Reine")
            	, new Dates(701, "Fête du Canada")
            	, new Dates(803, "Premier lundi d'août")
            	, new Dates(907, "Fête du Travail")
            	, new Dates(1012, "Action de grâce")
            	, new Dates(1111, "Jour du Souvenir")
            	, new Dates(1225, "Noël")
            	, new Dates(1226, "Boxing Day")},
        	{new Dates(2021)
				, new Dates(101, "Jour de l’An")
				, new Dates(215, "Fête de la famille")
		        , new Dates(402, "Vendredi saint")
		        , new Dates(405, "Lundi de Pâques")
		        , new Dates(524, "Fête de la Reine")
		        , new Dates(701, "Fête du Canada")
		        , new Dates(802, "Premier lundi d'août")
		        , new Dates(906, "Fête du Travail")
		        , new Dates(1011, "Action de grâce")
		        , new Dates(1111, "Jour du Souvenir")
		        , new Dates(1225, "Noël")
		        , new Dates(1226, "Boxing Day")},
        	{new Dates(2022)
			        	, new Dates(101, "Jour de l’An")
			        	, new Dates(103, "observé")
			        	, new Dates(221, "Fête de la famille")
				        , new Dates(415, "Vendredi saint")
				        , new Dates(418, "Lundi de Pâques")
				        , new Dates(523, "Fête de la Reine")
				        , new Dates(701, "Fête du Canada")
				        , new Dates(801, "Premier lundi d'août")
				        , new Dates(905, "Fête du Travail")
				        , new Dates(1010, "Action de grâce")
				        , new Dates(1111, "Jour du Souvenir")
				        , new Dates(1225, "Noël")
				        , new Dates(1226, "Boxing Day")},
            {new Dates(2023)
	        		, new Dates(101, "Jour de l’An")
	        		, new Dates(215, "Fête de la famille")
	            	, new Dates(407, "Vendredi saint")
	            	, new Dates(410, "Lundi de Pâques")
	            	, new Dates(522, "Fête de la Reine")
	            	, new Dates(701, "Fête du Canada")
	            	, new Dates(807, "Premier lundi d'août")
	            	, new Dates(904, "Fête du Travail")
	            	, new Dates(1009, "Action de grâce")
	            	, new Dates(1111, "Jour du Souvenir")
	            	, new Dates(1225, "Noël")
	            	, new Dates(1226, "Boxing Day")},
        	{new Dates(2024)
	            	, new Dates(101, "Jour de l’An")
	            	, new Dates(215, "Fête de la famille")
	            	, new Dates(329, "Vendredi saint")
	            	, new Dates(401, "Lundi de Pâques")
	            	, new Dates(520, "Fête de la Reine")
	            	, new Dates(701, "Fête du Canada")
	            	, new Dates(805, "Premier lundi d'août")
	            	, new Dates(902, "Fête du Travail")
	            	, new Dates(1014, "Action de grâce")
	            	, new Dates(1111, "Jour du Souvenir")
	            	, new Dates(1225, "Noël")
	            	, new Dates(1226, "Boxing Day")},
        	{new Dates(2025)
	        		, new Dates(101, "Jour de l’An")},
        	{new Dates(2026)
	        		, new Dates(101, "Jour de l’An")},
        	{new Dates(2027)
	        		, new Dates(101, "Jour de l’An")},
        	{new Dates(2028)
	        		, new Dates(101, "Jour de l’An")},
        	{new Dates(2029)
					, new Dates(101, "Jour de l’An")},
        };
        
        
        /**
         * getHolly selects this table for country code App.CR_DE. The table starts at 2016, and that row
         * holds only the year, so 2015 and 2016 get no entries.
         */
        static Dates[][] arrHolyDateDE = {
        	{new Dates(2016)},
    		{new Dates(2017)
            	, new Dates(101, "Neujahrstag")
            	, new Dates(414, "Karfreitag")
            	, new Dates(417, "Ostermontag")
            	, new Dates(501, "Tag der Arbeit")
            	, new Dates(525, "Christi Himmelfahrt")
            	, new Dates(605, "Pfingstmontag")
            	, new Dates(1003, "Tag der Deutschen Einheit")
            	, new Dates(1225, "Weihnachtstag")
            	, new Dates(1226, "Zweiter Weihnachtsfeiertag")},
	    	{new Dates(2018)
	        		, new Dates(101, "Neujahrstag")
	            	, new Dates(330, "Karfreitag")
	            	, new Dates(402, "Ostermontag")
	            	, new Dates(501, "Tag der Arbeit")
	            	, new Dates(510, "Christi Himmelfahrt")
	            	, new Dates(521, "Pfingstmontag")
	            	, new Dates(1003, "Tag der Deutschen Einheit")
	            	, new Dates(1225, "Weihnachtstag")
	            	, new Dates(1226, "Zweiter Weihnachtsfeiertag")},
	    	{new Dates(2019)
	        		, new Dates(101, "Neujahrstag")
	            	, new Dates(419, "Karfreitag")
	            	, new Dates(422, "Ostermontag")
	            	, new Dates(501, "Tag der Arbeit")
	            	, new Dates(530, "Christi Himmelfahrt")
	            	, new Dates(610, "Pfingstmontag")
	            	, new Dates(1003, "Tag der Deutschen Einheit")
	            	, new Dates(1225, "Weihnachtstag")
	            	, new Dates(1226, "Zweiter Weihnachtsfeiertag")},
	    	{new Dates(2020)
	    			, new Dates(101, "Neujahrstag")
	    			, new Dates(410, "Karfreitag")
	    			, new Dates(413, "Ostermontag")
	    			, new Dates(501, "Tag der Arbeit")
	    			, new Dates(521, "Christi Himmelfahrt")
	    			, new Dates(601, "Pfingstmontag")
	    			, new Dates(1003, "Tag der Deutschen Einheit")
	    			, new Dates(1225, "Weihnachtstag")
	    			, new Dates(1226, "Zweiter Weihnachtsfeiertag")},
	    	{new Dates(2021)
		        	, new Dates(101, "Neujahrstag")
		        	, new Dates(402, "Karfreitag")
		        	, new Dates(405, "Ostermontag")
		        	, new Dates(501, "Tag der Arbeit")
		        	, new Dates(513, "Christi Himmelfahrt")
		        	, new Dates(524, "Pfingstmontag")
		        	, new Dates(1003, "Tag der Deutschen Einheit")
		        	, new Dates(1225, "Weihnachtstag")
		        	, new Dates(1226, "Zweiter Weihnachtsfeiertag")},
	    	{new Dates(2022)
	        		, new Dates(101, "Neujahrstag")
	            	, new Dates(415, "Karfreitag")
	            	, new Dates(417, "Ostermontag")
	            	, new Dates(501, "Tag der Arbeit")
	            	, new Dates(526, "Christi Himmelfahrt")
	            	, new Dates(606, "Pfingstmontag")
	            	, new Dates(1003, "Tag der Deutschen Einheit")
	            	, new Dates(1225, "Weihnachtstag")
	            	, new Dates(1226, "Zweiter Weihnachtsfeiertag")},
	    	{new Dates(2023)
	        		, new Dates(101, "Neujahrstag")
	            	, new Dates(407, "Karfreitag")
	            	, new Dates(410, "Ostermontag")
	            	, new Dates(501, "Tag der Arbeit")
	            	, new Dates(518, "Christi Himmelfahrt")
	            	, new Dates(529, "Pfingstmontag")
	            	, new Dates(1003, "Tag der Deutschen Einheit")
	            	, new Dates(1225, "Weihnachtstag")
	            	, new Dates(1226, "Zweiter Weihnachtsfeiertag")},
	    	{new Dates(2024)
	        		, new Dates(101, "Neujahrstag")
	            	, new Dates(329, "Karfreitag")
	            	, new Dates(401, "Ostermontag")
	            	, new Dates(501, "Tag der Arbeit")
	            	, new Dates(509, "Christi Himmelfahrt")
	            	, new Dates(520, "Pfingstmontag")
	            	, new Dates(1003, "Tag der Deutschen Einheit")
	            	, new Dates(1225, "Weihnachtstag")
	            	, new Dates(1226, "Zweiter Weihnachtsfeiertag")},
	    	{new Dates(2025)
        		, new Dates(101, "Neujahrstag")},
	    	{new Dates(2026)
        		, new Dates(101, "Neujahrstag")},
	    	{new Dates(2027)
        		, new Dates(101, "Neujahrstag")},
	    	{new Dates(2028)
        		, new Dates(101, "Neujahrstag")},
	    	{new Dates(2029)
        		, new Dates(101, "Neujahrstag")},
        };
        
        /**
         * getHolly selects this table for country code App.CR_AT. The 2016 row holds only the year, and
         * from 2025 on only January 1 is listed.
         */
        static Dates[][] arrHolyDateAT = {
    		{new Dates(2016)},
            {new Dates(2017)
            	, new Dates(101, "Neujahrstag")
            	, new Dates(106, "Heilige Drei Koenige")
            	, new Dates(417, "Ostermontag")
            	, new Dates(501, "Tag der Arbeit")
            	, new Dates(525, "Christi Himmelfahrt")
            	, new Dates(605, "Pfingstmontag")
            	, new Dates(615, "Fronleichnam")
            	, new Dates(815, "Maria Himmelfahrt")
            	, new Dates(1026, "Nationalfeiertag")
            	, new Dates(1101, "Allerheiligen")
            	, new Dates(1208, "Maria Empfaengnis")
            	, new Dates(1225, "Christtag")
            	, new Dates(1226, "Stephanitag")},
	    	{new Dates(2018)
	        		, new Dates(101, "Neujahrstag")
	        		, new Dates(106, "Heilige Drei Koenige")
	            	, new Dates(402, "Ostermontag")
	            	, new Dates(501, "Tag der Arbeit")
	            	, new Dates(510, "Christi Himmelfahrt")
	            	, new Dates(521, "Pfingstmontag")
	            	, new Dates(531, "Fronleichnam")
	            	, new Dates(815, "Maria Himmelfahrt")
	            	, new Dates(1026, "Nationalfeiertag")
	            	, new Dates(1101, "Allerheiligen")
	            	, new Dates(1208, "Maria Empfaengnis")
	            	, new Dates(1225, "Christtag")
	            	, new Dates(1226, "Stephanitag")},
	    	{new Dates(2019)
	        		, new Dates(101, "Neujahrstag")
	        		, new Dates(106, "Heilige Drei Koenige")
	            	, new Dates(422, "Ostermontag")
	            	, new Dates(501, "Tag der Arbeit")
	            	, new Dates(530, "Christi Himmelfahrt")
	            	, new Dates(610, "Pfingstmontag")
	            	, new Dates(620, "Fronleichnam")
	            	, new Dates(815, "Maria Himmelfahrt")
	            	, new Dates(1026, "Nationalfeiertag")
	            	, new Dates(1101, "Allerheiligen")
	            	, new Dates(1208, "Maria Empfaengnis")
	            	, new Dates(1225, "Christtag")
	            	, new Dates(1226, "Stephanitag")},
	    	{new Dates(2020)
	    			, new Dates(101, "Neujahrstag")
	    			, new Dates(106, "Heilige Drei Koenige")
	    			, new Dates(413, "Ostermontag")
	    			, new Dates(501, "Tag der Arbeit")
	    			, new Dates(521, "Christi Himmelfahrt")
	    			, new Dates(601, "Pfingstmontag")
	    			, new Dates(611, "Fronleichnam")
	    			, new Dates(815, "Maria Himmelfahrt")
	    			, new Dates(1026, "Nationalfeiertag")
	    			, new Dates(1101, "Allerheiligen")
	    			, new Dates(1208, "Maria Empfaengnis")
	    			, new Dates(1225, "Christtag")
	    			, new Dates(1226, "Stephanitag")},
	    	{new Dates(2021)
	    			, new Dates(101, "Neujahrstag")
	    			, new Dates(106, "Heilige Drei Koenige")
	    			, new Dates(405, "Ostermontag")
	    			, new Dates(501, "Tag der Arbeit")
	    			, new Dates(513, "Christi Himmelfahrt")
	    			, new Dates(524, "Pfingstmontag")
	    			, new Dates(603, "Fronleichnam")
	    			, new Dates(815, "Maria Himmelfahrt")
	    			, new Dates(1026, "Nationalfeiertag")
	    			, new Dates(1101, "Allerheiligen")
	    			, new Dates(1208, "Maria Empfaengnis")
	    			, new Dates(1225, "Christtag")
	    			, new Dates(1226, "Stephanitag")},
	    	{new Dates(2022)
				    	, new Dates(101, "Neujahrstag")
				    	, new Dates(106, "Heilige Drei Koenige")
				    	, new Dates(418, "Ostermontag")
				    	, new Dates(501, "Tag der Arbeit")
				    	, new Dates(526, "Christi Himmelfahrt")
				    	, new Dates(606, "Pfingstmontag")
				    	, new Dates(616, "Fronleichnam")
				    	, new Dates(815, "Maria Himmelfahrt")
				    	, new Dates(1026, "Nationalfeiertag")
				    	, new Dates(1101, "Allerheiligen")
				    	, new Dates(1208, "Maria Empfaengnis")
		            	, new Dates(1225, "Christtag")
		            	, new Dates(1226, "Stephanitag")},
	    	{new Dates(2023)
				    	, new Dates(101, "Neujahrstag")
				    	, new Dates(106, "Heilige Drei Koenige")
				    	, new Dates(410, "Ostermontag")
				    	, new Dates(501, "Tag der Arbeit")
				    	, new Dates(518, "Christi Himmelfahrt")
				    	, new Dates(529, "Pfingstmontag")
				    	, new Dates(608, "Fronleichnam")
				    	, new Dates(815, "Maria Himmelfahrt")
				    	, new Dates(1026, "Nationalfeiertag")
				    	, new Dates(1101, "Allerheiligen")
				    	, new Dates(1208, "Maria Empfaengnis")
				    	, new Dates(1225, "Christtag")
				    	, new Dates(1226, "Stephanitag")},
	    	{new Dates(2024)
				    	, new Dates(101, "Neujahrstag")
				    	, new Dates(106, "Heilige Drei Koenige")
				    	, new Dates(401, "Ostermontag")
				    	, new Dates(501, "Tag der Arbeit")
				    	, new Dates(509, "Christi Himmelfahrt")
				    	, new Dates(520, "Pfingstmontag")
				    	, new Dates(530, "Fronleichnam")
				    	, new Dates(815, "Maria Himmelfahrt")
				    	, new Dates(1026, "Nationalfeiertag")
				    	, new Dates(1101, "Allerheiligen")
				    	, new Dates(1208, "Maria Empfaengnis")
				    	, new Dates(1225, "Christtag")
				    	, new Dates(1226, "Stephanitag")},
	    	{new Dates(2025)
		    			, new Dates(101, "Neujahrstag")},
	    	{new Dates(2026)
					    , new Dates(101, "Neujahrstag")},
	    	{new Dates(2027)
			    		, new Dates(101, "Neujahrstag")},
	    	{new Dates(2028)
			    		, new Dates(101, "Neujahrstag")},
	    	{new Dates(2029)
				    	, new Dates(101, "Neujahrstag")},
        };
        
        
        
        // ##############################################
        //        스페인, 이태리, 

        static Dates[][] arrHolyDateES = {
        	{new Dates(2016)},
    		{new Dates(2017)
            	, new Dates(101, "Año Nuevo")
            	, new Dates(102, "Año Nuevo")
            	, new Dates(106, "Epifanía del Señor")
            	, new Dates(409, "Domingo de Ramos")
            	, new Dates(414, "Viernes Santo")
            	, new Dates(417, "Lunes de Pascua")
            	, new Dates(501, "Día del Trabajo")
            	, new Dates(507, "El Dia de la Madre")
            	, new Dates(604, "Domingo de Pentecostés")
            	, new Dates(815, "La Asunción de la Virgen")
            	, new Dates(1012, "Día de la Hispanidad")
            	, new Dates(1029, "Horario de verano")
            	, new Dates(1101, "Día de Todos los Santos")
            	, new Dates(1206, "Día de la Constitución Española")
            	, new Dates(1208, "Inmaculada Concepción de María")
            	, new Dates(1224, "Nochebuena")
            	, new Dates(1225, " Navidad")},
	    	{new Dates(2018)
	        		, new Dates(101, "Año Nuevo")
	        		, new Dates(106, "Epifanía del Señor")
	            	, new Dates(325, "Domingo de Ramos")
	            	, new Dates(330, "Viernes Santo")
	            	, new Dates(402, "Lunes de Pascua")
	            	, new Dates(501, "Día del Trabajo")
	            	, new Dates(506, "El Dia de la Madre")
	            	, new Dates(520, "Domingo de Pentecostés")
	            	, new Dates(815, "La Asunción de la Virgen")
	            	, new Dates(1012, "Día de la Hispanidad")
	            	, new Dates(1028, "Horario de verano")
	            	, new Dates(1101, "Día de Todos los Santos")
	            	, new Dates(1206, "Día de la Constitución Española")
	            	, new Dates(1208, "Inmaculada Concepción de María")
	            	, new Dates(1224, "Nochebuena")
	            	, new Dates(1225, " Navidad")},
	    	{new Dates(2019)
	        		, new Dates(101, "Año Nuevo")
	        		, new Dates(106, "Epifanía del Señor")
	            	, new Dates(414, "Domingo de Ramos")
	            	, new Dates(419, "Viernes Santo")
	            	, new Dates(422, "Lunes de Pascua")
	            	, new Dates(501, "Día del Trabajo")
	            	, new Dates(505, "El Dia de la Madre")
	            	, new Dates(609, "Domingo de Pentecostés")
	            	, new Dates(815, "La Asunción de la Virgen")
	            	, new Dates(1012, "Día de la Hispanidad")
	            	, new Dates(1101, "Día de Todos los Santos")
	            	, new Dates(1206, "Día de la Constitución Española")
	            	, new Dates(1208, "Inmaculada Concepción de María")
	            	, new Dates(1209, "Inmaculada Concepción de María")
	            	, new Dates(1224, "Nochebuena")
	            	, new Dates(1225, " Navidad")},
	    	{new Dates(2020)
	    			, new Dates(101, "Año Nuevo")
	    			, new Dates(106, "Epifanía del Señor")
	    			, new Dates(405, "Domingo de Ramos")
	    			, new Dates(410, "Viernes Santo")
	    			, new Dates(413, "Lunes de Pascua")
	    			, new Dates(501, "Día del Trabajo")
	    			, new Dates(503, "El Dia de la Madre")
	    			, new Dates(531, "Domingo de Pentecostés")
	    			, new Dates(815, "La Asunción de la Virgen")
	    			, new Dates(1012, "Día de la Hispanidad")
	    			, new Dates(1101, "Día de Todos los Santos")
	    			, new Dates(1102, "Observado")
	    			, new Dates(1206, "Día de la Constitución Española")
	    			, new Dates(1208, "Inmaculada Concepción de María")
	    			, new Dates(1209, "Inmaculada Concepción de María")
	    			, new Dates(1224, "Nochebuena")
	    			, new Dates(1225, " Navidad")},
	    	{new Dates(2021)
	    			, new Dates(101, "Año Nuevo")
	    			, new Dates(106, "Epifanía del Señor")
	    			, new Dates(328, "Domingo de Ramos")
	    			, new Dates(402, "Viernes Santo")
	    			, new Dates(405, "Lunes de Pascua")
	    			, new Dates(501, "Día del Trabajo")
	    			, new Dates(502, "El Dia de la Madre")
	    			, new Dates(523, "Domingo de Pentecostés")
	    			, new Dates(815, "La Asunción de la Virgen")
	    			, new Dates(816, "Observado")
	    			, new Dates(1012, "Día de la Hispanidad")
	    			, new Dates(1101, "Día de Todos los Santos")
	    			, new Dates(1206, "Día de la Constitución Española")
	    			, new Dates(1208, "Inmaculada Concepción de María")
	    			, new Dates(1224, "Nochebuena")
	    			, new Dates(1225, " Navidad")},
	    	{new Dates(2022)
	    			, new Dates(101, "Año Nuevo")
	    			, new Dates(106, "Epifanía del Señor")
	    			, new Dates(410, "Domingo de Ramos")
	    			, new Dates(415, "Viernes Santo")
	    			, new Dates(418, "Lunes de Pascua")
	    			, new Dates(501, "Día del Trabajo")
	    			, new Dates(501, "El Dia de la Madre")
	    			, new Dates(605, "Domingo de Pentecostés")
	    			, new Dates(815, "La Asunción de la Virgen")
	    			, new Dates(1012, "Día de la Hispanidad")
	    			, new Dates(1101, "Día de Todos los Santos")
	    			, new Dates(1206, "Día de la Constitución Española")
	    			, new Dates(1208, "Inmaculada Concepción de María")
	    			, new Dates(1224, "Nochebuena")
	    			, new Dates(1225, " Navidad")},
	    	{new Dates(2023)
	    			, new Dates(101, "Año Nuevo")
	    			, new Dates(106, "Epifanía del Señor")
	    			, new Dates(402, "Domingo de Ramos")
	    			, new Dates(407, "Viernes Santo")
	    			, new Dates(410, "Lunes de Pascua")
	    			, new Dates(501, "Día del Trabajo")
	    			, new Dates(507, "El Dia de la Madre")
	    			, new Dates(528, "Domingo de Pentecostés")
	    			, new Dates(815, "La Asunción de la Virgen")
	    			, new Dates(1012, "Día de la Hispanidad")
	    			, new Dates(1101, "Día de Todos los Santos")
	    			, new Dates(1206, "Día de la Constitución Española")
	    			, new Dates(1208, "Inmaculada Concepción de María")
	    			, new Dates(1224, "Nochebuena")
	    			, new Dates(1225, " Navidad")},
	    	{new Dates(2024)
	    			, new Dates(101, "Año Nuevo")
	    			, new Dates(106, "Epifanía del Señor")
	    			, new Dates(324, "Domingo de Ramos")
	    			, new Dates(329, "Viernes Santo")
	    			, new Dates(401, "Lunes de Pascua")
	    			, new Dates(501, "Día del Trabajo")
	    			, new Dates(505, "El Dia de la Madre")
	    			, new Dates(519, "Domingo de Pentecostés")
	    			, new Dates(815, "La Asunción de la Virgen")
	    			, new Dates(1012, "Día de la Hispanidad")
	    			, new Dates(1101, "Día de Todos los Santos")
	    			, new Dates(1206, "Día de la Constitución Española")
	    			, new Dates(1208, "Inmaculada Concepción de María")
	    			, new Dates(1224, "Nochebuena")
	    			, new Dates(1225, " Navidad")},
	    	{new Dates(2025)
    				, new Dates(101, "Año Nuevo")},
	    	{new Dates(2026)
					, new Dates(101, "Año Nuevo")},
	    	{new Dates(2027)
	    			, new Dates(101, "Año Nuevo")},
	    	{new Dates(2028)
					, new Dates(101, "Año Nuevo")},
	    	{new Dates(2029)
    					, new Dates(101, "Año Nuevo")},
        };
        
        /**
         * getHolly selects this table for country code App.CR_IT. The 2016 row holds only the year, and
         * from 2025 on only January 1 is listed.
         */
        static Dates[][] arrHolyDateIT = {
        	{new Dates(2016)},
    		{new Dates(2017)
            	, new Dates(101, "Capodanno")
            	, new Dates(106, "La Befana")
            	, new Dates(226, "Carnevale")
            	, new Dates(417, "Pasquetta")
            	, new Dates(425, "Liberazione")
            	, new Dates(501, "Festa del Lavoro")
            	, new Dates(602, "Festa della Repubblica")
            	, new Dates(815, "Ferragosto")
            	, new Dates(1101, "Ognissanti")
            	, new Dates(1208, "Immacolata Concezione")
            	, new Dates(1225, "Natale")
            	, new Dates(1226, "Santo Stefano")},
	    	{new Dates(2018)
	        		, new Dates(101, "Capodanno")
	        		, new Dates(106, "La Befana")
	            	, new Dates(211, "Carnevale")
	            	, new Dates(402, "Pasquetta")
	            	, new Dates(425, "Liberazione")
	            	, new Dates(501, "Festa del Lavoro")
	            	, new Dates(602, "Festa della Repubblica")
	            	, new Dates(815, "Ferragosto")
	            	, new Dates(1101, "Ognissanti")
	            	, new Dates(1208, "Immacolata Concezione")
	            	, new Dates(1225, "Natale")
	            	, new Dates(1226, "Santo Stefano")},
	    	{new Dates(2019)
	        		, new Dates(101, "Capodanno")
	        		, new Dates(106, "La Befana")
	            	, new Dates(303, "Carnevale")
	            	, new Dates(422, "Pasquetta")
	            	, new Dates(425, "Liberazione")
	            	, new Dates(501, "Festa del Lavoro")
	            	, new Dates(602, "Festa della Repubblica")
	            	, new Dates(815, "Ferragosto")
	            	, new Dates(1101, "Ognissanti")
	            	, new Dates(1208, "Immacolata Concezione")
	            	, new Dates(1225, "Natale")
	            	, new Dates(1226, "Santo Stefano")},
	    	{new Dates(2020)
        			, new Dates(101, "Capodanno")
        			, new Dates(106, "La Befana")
        			, new Dates(413, "Pasquetta")
        			, new Dates(425, "Liberazione")
        			, new Dates(501, "Festa del Lavoro")
        			, new Dates(602, "Festa della Repubblica")
        			, new Dates(815, "Ferragosto")
        			, new Dates(1101, "Ognissanti")
        			, new Dates(1208, "Immacolata Concezione")
        			, new Dates(1225, "Natale")
        			, new Dates(1226, "Santo Stefano")},
	    	{new Dates(2021)
	        		, new Dates(101, "Capodanno")
	        		, new Dates(106, "La Befana")
	        		, new Dates(405, "Pasquetta")
	        		, new Dates(425, "Liberazione")
	        		, new Dates(501, "Festa del Lavoro")
	        		, new Dates(602, "Festa della Repubblica")
	        		, new Dates(815, "Ferragosto")
	        		, new Dates(1101, "Ognissanti")
	        		, new Dates(1208, "Immacolata Concezione")
	        		, new Dates(1225, "Natale")
	        		, new Dates(1226, "Santo Stefano")},
	    	{new Dates(2022)
	        		, new Dates(101, "Capodanno")
	        		, new Dates(106, "La Befana")
	        		, new Dates(418, "Pasquetta")
	        		, new Dates(425, "Liberazione")
	        		, new Dates(501, "Festa del Lavoro")
	        		, new Dates(602, "Festa della Repubblica")
	        		, new Dates(815, "Ferragosto")
	        		, new Dates(1101, "Ognissanti")
	        		, new Dates(1208, "Immacolata Concezione")
	        		, new Dates(1225, "Natale")
	        		, new Dates(1226, "Santo Stefano")},
	    	{new Dates(2023)
	        		, new Dates(101, "Capodanno")
	        		, new Dates(106, "La Befana")
	        		, new Dates(410, "Pasquetta")
	        		, new Dates(425, "Liberazione")
	        		, new Dates(501, "Festa del Lavoro")
	        		, new Dates(602, "Festa della Repubblica")
	        		, new Dates(815, "Ferragosto")
	        		, new Dates(1101, "Ognissanti")
	        		, new Dates(1208, "Immacolata Concezione")
	        		, new Dates(1225, "Natale")
	        		, new Dates(1226, "Santo Stefano")},
	    	{new Dates(2024)
	        		, new Dates(101, "Capodanno")
	        		, new Dates(106, "La Befana")
	        		, new Dates(401, "Pasquetta")
	        		, new Dates(425, "Liberazione")
	        		, new Dates(501, "Festa del Lavoro")
	        		, new Dates(602, "Festa della Repubblica")
	        		, new Dates(815, "Ferragosto")
	        		, new Dates(1101, "Ognissanti")
	        		, new Dates(1208, "Immacolata Concezione")
	        		, new Dates(1225, "Natale")
	        		, new Dates(1226, "Santo Stefano")},
        	{new Dates(2025)
					, new Dates(101, "Capodanno")},
        	{new Dates(2026)
			    		, new Dates(101, "Capodanno")},
	    	{new Dates(2027)
			    		, new Dates(101, "Capodanno")},
	    	{new Dates(2028)
	    				, new Dates(101, "Capodanno")},
	    	{new Dates(2029)
				    	, new Dates(101, "Capodanno")},
        };
        
    /**
     * 해당 월의 날짜별 정보(음력, 공휴일)를 만든다.
     * @param year 	음수면 올해
     * @param month 	1부터 시작, 음수면 이번 달
     * @return
     */
    public static MonthForm getMonthData(int year, int month){
    	// form.year and form.month start as the raw arguments and are replaced just below when
    	// negative. Only after that replacement does anything read them to position the calendar
    	// or build the days.
    	MonthForm form = new MonthForm(year, month);

    	// Supplies the current date for the defaults. It is then moved to day 1 of the target
    	// month and later gives both the day-of-year base and the weekday of the 1st.
    	Calendar calCurrent = Calendar.getInstance();
    	// Only a negative year means the current year. Zero is not negative, so a year of 0 is
    	// kept as given.
    	if(year<0)  form.year = calCurrent.get(Calendar.YEAR);
    	// Calendar.MONTH counts from 0, so one is added; during the fifth month this gives 4 + 1 =
    	// 5. A month of 0 is not replaced.
    	if(month<0) form.month = calCurrent.get(Calendar.MONTH)+1;

    	// Moves to day 1 of the target month, converting the month back to zero-based. The time of
    	// day left over from getInstance does not change DAY_OF_YEAR or DAY_OF_WEEK, which are the
    	// only fields read afterwards.
    	calCurrent.set(form.year, form.month-1, 1);

    	// Months 1, 3, 5, 7, 8, 10 and 12 always have 31 days and months 4, 6, 9 and 11 always
    	// have 30. Only the remaining month values need the calendar arithmetic in the last
    	// branch.
    	if(form.month==1||form.month==3||form.month==5||form.month==7||form.month==8||form.month==10||form.month==12){
    		form.dateCnt = 31;
    	}
    	else if(form.month==4||form.month==6||form.month==9||form.month==11){
    		form.dateCnt = 30;
    	}
    	else{
    		// Reached for month 2 and for any month number outside 1..12. The length is the
    		// day-of-year of the next month's 1st minus that of this month's 1st. For year 2024,
    		// month 2 this is 61 - 32 = 29; for year 2023 it is 60 - 32 = 28.
    		int nextYear = form.year;
    		int nextMonth = form.month+1;
    		// A second Calendar is used so that calCurrent stays on the 1st of the target month
    		// for the weekday read further down.
    		Calendar calNext= Calendar.getInstance();
    		calNext.set(nextYear, nextMonth-1, 1);

    		form.dateCnt = calNext.get(Calendar.DAY_OF_YEAR)-calCurrent.get(Calendar.DAY_OF_YEAR);

    		// When the next month's 1st falls in a different year, the difference is not positive.
    		// With month 0, the lenient Calendar puts calCurrent on the 1st of month 12 of the
    		// year before (day 335 in a 365-day year) and calNext on the 1st of month 1 (day 1).
    		// That gives -334, so 28 is used instead.
    		if(form.dateCnt<=0)  form.dateCnt = 28;
    	}

    	// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so startWeek holds that
    	// value for the 1st. For year 2024, month 5 the 1st is a Wednesday, giving 4.
    	form.startWeek = calCurrent.get(Calendar.DAY_OF_WEEK);

		// One slot per day, so index i holds day i + 1 and the array length equals dateCnt.
		SunDay[] arrDay = new SunDay[form.dateCnt];
     	for(int i=0;i<form.dateCnt;i++){
     		SunDay sDay = new SunDay(form.year, form.month, i+1);
     		// The lunar date must be set before getHolly is called, because getHolly reads
     		// sDay.lDate for its lunar keys, the leap-month flag and the lunar-month-12 test.
     		sDay.lDate = LunaDate.toLunaDate(form.year, form.month, i+1);

     		// Tags depend on the global CIHeader.gHollyContry at the time of the call. Changing
     		// that setting changes the tags of months built afterwards, not of forms already
     		// returned.
     		getHolly(sDay,CIHeader.gHollyContry);

     		arrDay[i] = sDay;
     	}
     	// The array is attached only after every day has its lunar date and tags.
     	form.arrDay = arrDay;

		Log.v("","");

    	// The returned form always carries the resolved year and month, never a negative default.
    	return form;
    }


    /**
     * Applies the Gregorian leap-year rule: a year divisible by 400 is a leap year; otherwise a
     * year divisible by 4 but not by 100 is. 2000 gives true, 1900 gives false, 2024 gives true
     * and 2023 gives false.
     */
    public static boolean isYoonDal(int year){
    	// The single '&' evaluates both remainders every time. Both sides are plain arithmetic
    	// with no side effects, so the result is the same as with '&&'.
    	if(0==(year % 400)) return true;
    	else if(0==(year % 4) & 0!=(year % 100)) return true;
    	else return false;
    }


    /**
     * @desc Search Final Day from parameter
     * @param month 1 ~ XX
     * @return
     */
    public static int getFinalDay(int year, int month){
    	// The month argument runs from 1 to 12 and is converted to Calendar's zero-based field
    	// when calCurrent is placed on the 1st.
    	Calendar calCurrent = Calendar.getInstance();
    	calCurrent.set(year, month-1, 1);

    	int dayCnt = 0;

    	// Month 12 is fixed at 31 days. With month + 1 = 13, the lenient Calendar would roll to
    	// day 1 of the next year. Its day-of-year (1) is smaller than that of the 1st of month 12,
    	// so the difference would be negative.
    	switch (month) {
		case 12:  dayCnt = 31;
			break;
		// For months 1 to 11, the count is the next month's 1st minus this month's 1st, by
		// day-of-year. Month 4 always gives 30, year 2023 month 2 gives 60 - 32 = 28, and year
		// 2024 month 2 gives 61 - 32 = 29.
		default:
			int nextYear = year;
			int nextMonth = month+1;
			Calendar calNext= Calendar.getInstance();
			calNext.set(nextYear, nextMonth-1, 1);
			dayCnt = calNext.get(Calendar.DAY_OF_YEAR)-calCurrent.get(Calendar.DAY_OF_YEAR);
			break;
		}

    	// For months 1 to 12 this is a count from 28 to 31.
    	return dayCnt;

    }


    /**
     * @desc... 미리 생성된 날짜 스트링을 DateForm 타입으로 변환하여 제공
     * @param data
     * @return
     */
    public static DateForm getDateFromData(String data){
    	// Accepts the literal "today" or a "year_month_day" string of the kind getDataFromDate
    	// builds.
    	DateForm form = null;
    	// Putting the constant on the left keeps this test from throwing on null. A null argument
    	// still reaches data.split in the else branch, which throws NullPointerException, so
    	// callers must pass a string.
    	if("today".equals(data)){
    		Calendar cal = Calendar.getInstance();
    		// Calendar.MONTH is zero-based, hence the + 1; the day comes from DAY_OF_MONTH
    		// unchanged.
    		form = new DateForm(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1, cal.get(Calendar.DAY_OF_MONTH));
		}
    	else{
			// Splits on '_': "2024_5_9" gives {"2024", "5", "9"}, which are parsed into year,
			// month and day in that order.
			String[] tmp = data.split("_");
			// An empty string splits into one empty part and fails the tmp[0] test, giving the
			// (-1, -1, -1) form. "BLACK_NULL" is caught by name: it splits into two non-empty
			// parts, so without this test tmp[2] would be read and throw
			// ArrayIndexOutOfBoundsException. Only the first part is checked, so any other input
			// must have all three parts.
			if(data.length()>0 && tmp.length>0 && tmp[0].trim().length()>0 && !"BLACK_NULL".equals(data))
				form = new DateForm(BRUtil.parseInteger(tmp[0]), BRUtil.parseInteger(tmp[1]), BRUtil.parseInteger(tmp[2]));
    		else form = new DateForm(-1,-1,-1);
		}
		// Every path that does not throw returns a form. The "today" case gives the current date,
		// and the empty and "BLACK_NULL" cases put -1 in all three fields.
		return form;
    }


    /**
     * @desc... DateForm을 날짜 스트링("연_월_일")으로 변환하여 제공
     * @param form
     * @return
     */
    public static String getDataFromDate(DateForm form){
    	// Uses no zero padding: year 2024, month 5, day 9 give "2024_5_9", which getDateFromData
    	// splits back into the same three numbers.
    	return form.year + "_" + form.month + "_" + form.day;
    }


    /**
     * @desc... 연, 월, 일을 날짜 스트링("연_월_일")으로 변환하여 제공
     * @param year
     * @param month
     * @param day
     * @return
     */
    public static String getDataFromDate(int year, int month, int day){
    	// Same layout as the DateForm overload, for callers that hold the three numbers
    	// separately: 2024, 12, 25 give "2024_12_25".
    	return year + "_" + month + "_" + day;
    }


    

	/*
	 * @desc.. 날짜 표기 설정과 국가에 따라 연월일 문자열을 만든다. (구분자 '.')
	 * */
	public static String getTextYMD(int year, int month, int day){
		// The empty text is only a starting value; every branch below replaces it.
		String txt = "";
		// Mark 1 puts the month first, with month and day padded to two digits and the year
		// unpadded: 2024, 5, 9 give "05.09.2024".
		if(CIHeader.gTypeDateMark==1){
        	txt = String.format("%02d.%02d.%d", month, day, year);
		}
    	else if(CIHeader.gTypeDateMark==2){
    		// Country App.CR_KR gives "2024년 5월 9일", and App.CR_JP gives "2024年 5月 9日", both unpadded. Any
    		// other country gives "2024.05.09".
    		if(CIHeader.gHollyContry==App.CR_KR) txt = year + "년 " + month + "월 " + day + "일";
        	else if(CIHeader.gHollyContry==App.CR_JP) txt = year + "年 " + month + "月 " + day + "日";
        	else txt = String.format("%d.%02d.%02d",year, month, day);
    	}
    	else{
    		// Any mark other than 1 or 2 puts the day first with the same padding: 2024, 5, 9 give
    		// "09.05.2024".
    		txt = String.format("%02d.%02d.%d", day, month, year);
    	}
		// The text depends on both CIHeader.gTypeDateMark and, for mark 2 only,
		// CIHeader.gHollyContry, as read at call time.
		return txt;
	}		
	
	
	/*
	 * @desc.. 날짜 표기 설정에 따라 연월일 문자열을 만든다. (구분자 '-')
	 */
	public static String getTextYMD2(int year, int month, int day){
		// The empty text is a starting value that each branch replaces.
		String txt = "";
		// Uses the same three orders as getTextYMD but with '-' and no country-specific text. Mark
		// 1 gives "05-09-2024" for 2024, 5, 9.
		if(CIHeader.gTypeDateMark==1){
        	txt = String.format("%02d-%02d-%d", month, day, year);
		}
    	else if(CIHeader.gTypeDateMark==2){
        	// Mark 2 puts the year first for every country: 2024, 5, 9 give "2024-05-09".
        	txt = String.format("%d-%02d-%02d",year, month, day);
    	}
    	else{
    		// Any other mark puts the day first: 2024, 5, 9 give "09-05-2024".
    		txt = String.format("%02d-%02d-%d", day, month, year);
    	}
		// The result depends only on CIHeader.gTypeDateMark, never on the country setting.
		return txt;
	}		
	
	

	/*
	 * @desc.. 음력 월일 문자열을 만든다. 윤달이면 윤달 표시를 붙인다.
	 * */
	public static String getTextLunaMD(int month, int day, boolean leaf){
		// The empty text is a starting value that each branch replaces.
		String txt = "";
		// Mark 1 puts the day first: lunar month 8, day 15 gives "15.08". With leaf set, " leaf "
		// is put in front, giving " leaf 15.08" with a leading space.
		if(CIHeader.gTypeDateMark==1){
			if(leaf)	txt = String.format(" leaf %02d.%02d", day, month);
			else 		txt = String.format("%02d.%02d", day, month);
		}
    	else if(CIHeader.gTypeDateMark==2){
    		// Mark 2 puts the month first with '-': "08-15". The leap prefix is " 윤 " for country
    		// App.CR_KR and " 閏 " for every other country, and both start with a space.
    		if(leaf){
    			if(CIHeader.gHollyContry==App.CR_KR) txt = String.format(" 윤 %02d-%02d", month, day);
    			else txt = String.format(" 閏 %02d-%02d", month, day);
    		}
    		else 	txt = String.format("%02d-%02d", month, day);
    	}
    	else{
    		// Identical to the mark 1 branch, so only mark 2 changes the lunar text.
    		if(leaf)	txt = String.format(" leaf %02d.%02d", day, month);
    		else 		txt = String.format("%02d.%02d", day, month);
    	}
		// Month and day are always padded to two digits here, unlike the year-first Korean and
		// Japanese text in getTextYMD.
		return txt;
	}


    /**	오늘 날짜를 DateForm 타입으로 제공*/
    public static DateForm getTodayYMD(){
    	// Uses the device's default time zone; the zero-based Calendar.MONTH is converted with +
    	// 1.
    	Calendar cal = Calendar.getInstance();
    	return new DateForm(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1, cal.get(Calendar.DAY_OF_MONTH));
    }


    /**	오늘로부터 beforDay일 전의 날짜를 DateForm 타입으로 제공*/
    public static DateForm getBeforeDay(int beforDay){
    	// Starts from the current moment in the default time zone.
    	Calendar cal = Calendar.getInstance();

    	// Subtracting days lets Calendar roll across month and year boundaries. From year 2024,
    	// month 3, day 1, beforDay 1 gives month 2, day 29. From day 1 of month 1 it gives day 31
    	// of month 12 of the year before. A negative beforDay moves forward.
    	cal.add(Calendar.DAY_OF_MONTH,-beforDay);

    	// The result is built with the same zero-based month conversion as getTodayYMD.
    	return new DateForm(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1, cal.get(Calendar.DAY_OF_MONTH));
    }


    /**	오늘로부터 beforMonth개월 전의 날짜를 DateForm 타입으로 제공*/
    public static DateForm getBeforeMonth(int beforMonth){
    	// Starts from the current moment in the default time zone.
    	Calendar cal = Calendar.getInstance();

    	// Calendar.add on MONTH keeps the day of the month when it exists and otherwise clamps it
    	// to the last day. From year 2024, month 3, day 31, one month back gives month 2, day 29;
    	// from year 2023 it gives month 2, day 28. Going back one month from month 1 gives month
    	// 12 of the year before.
    	cal.add(Calendar.MONTH,-beforMonth);

    	// Converts the zero-based Calendar.MONTH with + 1, as the other helpers do.
    	return new DateForm(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1, cal.get(Calendar.DAY_OF_MONTH));
    }


    /**
     * @desc... 사용자 선정된 날짜에 해당되는 LongType 시간값을 제공해준다.
     * @param dateF
     * @param isStart
     * @return
     */
    public static long getLongTypeTime(DateForm dateF, boolean isStart){
    	// The pattern reads fourteen digits: four for the year, then two each for month, day,
    	// hour, minute and second. Parsing uses the default time zone, so the same DateForm gives
    	// different milliseconds on devices set to different zones.
    	SimpleDateFormat  df = new SimpleDateFormat("yyyyMMddhhmmss");
    	Date date = null;
		try {
			// isStart picks the first second of the day and otherwise the last whole second. 2024,
			// 5, 9 become "20240509000000" or "20240509235959", with month and day padded to two
			// digits and the year to four.
			if(isStart)
				date = df.parse(String.format("%04d%02d%02d000000",dateF.year,dateF.month,dateF.day));
			else
				date = df.parse(String.format("%04d%02d%02d235959",dateF.year,dateF.month,dateF.day));
		} catch (ParseException e) {
			// A parse failure is printed to the error stream and reported as -1 instead of a time.
			e.printStackTrace();
			return -1;
		}
		// Milliseconds since the Unix epoch, as returned by Date.getTime.
		return date.getTime() ;
    }


    /**
     * @desc 이전 달의 {연, 월}을 제공한다. 1월이면 전년도 12월로 넘어간다.
     * @param year
     * @param month
     * @return
     */
    public static int[] getPreMonth(int year, int month){
    	// The result is {year, month}, with the month in 1..12.
    	int[] preMon = new int[2];

    	// mod <= 0 covers month 1 as well as 0 or negative input: (2024, 1) becomes (2023, 12),
    	// and (2024, 0) also becomes (2023, 12).
    	int mod = month-1;
    	if(mod<=0){
    		year--;
    		mod = 12;
    	}

    	// 1930년 1월 이전으로는 이동하지 않는다.
    	if(year<1930){
    		// The floor check runs after the wrap. (1930, 1) first becomes (1929, 12) and is then
    		// pushed back to (1930, 1). Any earlier input year, such as (1925, 7), also returns
    		// (1930, 1), because the month is reset together with the year.
    		year = 1930;
    		mod = 1;
    	}

    	preMon[0] = year;
    	preMon[1] = mod;

    	// The caller gets a new two-element array on every call.
    	return preMon;
    }


    /**
     * @desc 다음 달의 {연, 월}을 제공한다. 12월이면 다음 해 1월로 넘어간다.
     * @param year
     * @param month
     * @return
     */
    public static int[] getNextMonth(int year, int month){
    	// The result is {year, month}; no upper bound is applied to the year.
    	int[] nextMon = new int[2];
    	int mod = month+1;
    	// mod >= 13 covers month 12 and any larger input: (2024, 12) becomes (2025, 1), while
    	// (2024, 5) becomes (2024, 6).
    	if(mod>=13){
    		year++;
    		mod = 1;
    	}
    	nextMon[0] = year;
    	nextMon[1] = mod;

    	// The caller gets a new two-element array on every call.
    	return nextMon;
    }


    /**
     * //1-sun 2-mon 3-tue 4-wed
     * //5-thu 6-friday 7-saturday
     * @param data
     * @return
     */
    public static int getWeekDay(DateForm data){

    	// The weekday is found by parsing data.toString() with the pattern "yyyy-MM-dd", so
    	// DateForm.toString must produce text in that layout.
    	String date = data.toString();

        String dateType = "yyyy-MM-dd";
        // Uses the default locale and time zone; only the date part feeds DAY_OF_WEEK.
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateType);
        Date nDate = null;
        try {
            nDate = dateFormat.parse(date);
        } catch (ParseException e) {
           // Text that does not parse gives -1, which lies outside the 1..7 range of valid
           // results.
           e.printStackTrace();
           return -1;
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(nDate);

        // For the text "2024-05-09" this returns 5, a Thursday.
        return cal.get(Calendar.DAY_OF_WEEK);
    }


    /**
     *  날짜에 대한 contry별 holiday를 표시해 준다.
     * @param sDay
     * @param contry
     */
    public static void getHolly(SunDay sDay, int contry){
     	// Builds the solar key in the same month*100+day form as the tables and constants: month
     	// 12, day 25 gives 1225, and month 1, day 1 gives 101.
     	int sunDay = sDay.month*100+sDay.day;
    	// The lunar date must already be set by the caller. Lunar month 8, day 15 gives 815, the
    	// same number as the solar constant gwang, but it is tested only in the lunar switch.
    	int lunDay = sDay.lDate.getMonth()*100+sDay.lDate.getDay();
    	// Days in a leap lunar month get key 0. That key matches no lunar case and fails the
    	// lunar-month-12 test, so these days never receive lunar tags.
    	if(sDay.lDate.isLeaf)  lunDay=0;

    	// Stays null for any country code that has no table.
    	Dates[][] arrHoly = null;
		// Codes App.CR_US to App.CR_IT pick a table. App.CR_KR and App.CR_JP are also the codes getTextYMD treats as
		// Korean and Japanese. Any other code leaves arrHoly null; unless the code is App.CR_KR the day
		// then gets no tag at all.
		switch (contry) {
		case App.CR_US:	arrHoly = CalendarUtils.arrHolyDateUSA;
			break;
		case App.CR_KR:	arrHoly = CalendarUtils.arrHolyDateKOR;
			break;
		case App.CR_ID:	arrHoly = CalendarUtils.arrHolyDateIND;
			break;
		case App.CR_UK:	arrHoly = CalendarUtils.arrHolyDateUK;
			break;
		case App.CR_AU:	arrHoly = CalendarUtils.arrHolyDateAU;
			break;
		case App.CR_JP:	arrHoly = CalendarUtils.arrHolyDateJPN;
			break;
		case App.CR_FR:	arrHoly = CalendarUtils.arrHolyDateFR;
			break;
		case App.CR_CA:	arrHoly = CalendarUtils.arrHolyDateCA;
			break;
		case App.CR_DE:	arrHoly = CalendarUtils.arrHolyDateDE;
			break;
		case App.CR_AT:	arrHoly = CalendarUtils.arrHolyDateAT;
			break;
		case App.CR_ES:	arrHoly = CalendarUtils.arrHolyDateES;
			break;
		case App.CR_IT:	arrHoly = CalendarUtils.arrHolyDateIT;
			break;
		default:
			arrHoly	= null;
			break;
		}

		//해당 날짜에 대한 표상을 여기서 처리 된다.
		if(arrHoly!=null){
    		// Scans every row without stopping at the first match and compares every entry in a
    		// row, so a day listed twice gets both labels. The App.CR_ES 2022 row lists 501 twice,
    		// so day 1 of month 5 gets "Día del Trabajo" and then "El Dia de la Madre". Rows need
    		// not be ordered by year, nor entries by date.
    		for(int i=0;i<arrHoly.length;i++){
    			// A year that no row of the chosen table holds, such as 2030, adds nothing here.
    			if(arrHoly[i][0].day==sDay.year){
    				for(int j=1;j<arrHoly[i].length;j++){
    					// Matching is an exact key comparison: the App.CR_US 2024 entry 704
    					// matches only day 4 of month 7.
    					if(arrHoly[i][j].day==sunDay){
    						// Table tags are added before the Korean fixed tags below. For key 815
    						// in the App.CR_KR 2022 row, "말복" is added first and "광복절" second.
    						sDay.addTag(arrHoly[i][j].nHolly, arrHoly[i][j].tag);
    					}
    				}
    			}
    		}
		}

		///////////////////////////////////////////////////////////////
		// 한국 기념일(양력/음력)을 추가로 표시한다.
		///////////////////////////////////////////////////////////////
		if(App.CR_KR == contry){
      		// Applies the fixed solar days every year without any year row. No two solar constants
      		// share a value, so each day matches at most one case here.
      		switch(sunDay){
      		case seol_s: 		sDay.addTag(0, "신정");
      			break;
      		case sam:			sDay.addTag(0, "삼일절");
      			break;
      		case sicmok:		sDay.addTag(1, "식목일");
      			break;
      		case geunro:		sDay.addTag(1, "근로자의날");
      			break;
      		case child:			sDay.addTag(0, "어린이날");
      			break;
      		case parent:		sDay.addTag(1, "어버이날");
      			break;
      		case ticher:		sDay.addTag(1, "스승의날");
      			break;
      		case hyun: 			sDay.addTag(0, "현충일");
      			break;
      		case kowar: 		sDay.addTag(1, "6.25전쟁");
      			break;
      		case jehun:			sDay.addTag(1, "제헌절");
      			break;
      		case gwang: 		sDay.addTag(0, "광복절");
      			break;
      		case gae:			sDay.addTag(0, "개천절");
      			break;
      		case han:			sDay.addTag(0, "한글날");
      			break;
      		case dokdo: 		sDay.addTag(1, "독도의날");
      			break;
      		case christ: 		sDay.addTag(0, "성탄절");
      			break;
      		}
      		
    		// The eve of 설날 is the last day of lunar month 12, the 29th or the 30th, so it is
    		// known by the next day. A table row that lists the eve has tagged it already.
    		if(lunDay/100 == 12 && sDay.tag == null && LunaDate.toLunaDate(sDay.year, sDay.month, sDay.day+1).day == 1) lunDay = seol_l0;
    		// Matches lunDay as computed at the top, or seol_l0 after the month-12 rewrite just
    		// above. That rewrite is skipped whenever the table scan or the solar switch has
    		// already tagged the day, since both run before its tag == null test. A lunar tag is
    		// always added after any table or solar tag.
    		switch(lunDay){
    		// Reached only through the month-12 rewrite. It marks the last day of lunar month 12
    		// with an empty label and first argument 0.
    		case seol_l0: 		sDay.addTag(0, "");
    			break;
    		// Adds "설날" on lunar 1/1. seol_l2 marks the next lunar day with an empty label.
    		case seol_l1: 		sDay.addTag(0, "설날");
    			break;
    		case seol_l2: 		sDay.addTag(0, "");
    			break;
    		// The only lunar case that passes 1 as the first argument.
    		case daebo:			sDay.addTag(1, "정월대보름");
      			break;
    		case seok:			sDay.addTag(0, "석가탄신일");
    			break;
    		// chu0 and chu2 give the lunar days on either side of chu1 ("추석") an empty label with
    		// first argument 0.
    		case chu0: 			sDay.addTag(0, "");
    			break;
    		case chu1: 			sDay.addTag(0, "추석");
    			break;
    		case chu2: 			sDay.addTag(0, "");
    			break;
    		}
		}
	}

}
