/*
 * Keeps a calendar's entries in memory as months of days of RegistData records, backed by a
 * preference store in which each day is one delimited string under a year_month_day key. Loading a
 * month parses its day strings, registers repeating entries in static solar and lunar lists as a
 * side effect, then writes copies of those repeats onto the days where they fall; loadAllMonthData
 * walks the stored start-to-end range and then spreads each KIND_TERM entry over its span as
 * KIND_TERM_D copies. saveDailyData widens the range, updates the cached day and rewrites its
 * string. Backups join settings and raw day strings with separators, hex-encode them into a .gyh
 * file, and importBackupData reads them back after clearing stored days. Preferences, range and
 * lists are static, so the constructor or getPFC(Context) has to run before anything that reads
 * pref.
 */
package com.talbetec.app.common;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.BRClass.calutil.MonthForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRPreferNC;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CustomTask;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.MonthData;
import com.talbetec.app.format.RegistData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CIDataCtrl {
	
	public static final String GUBUN_MONTH = ";>;";
	/**
	 * Separates the records of one day in a stored day string; a day with a single record contains
	 * no separator at all.
	 */
	public static final String GUBUN_BIG = "\t";
	/**
	 * Separates the fields of one record in a day string, and also the items of the stored
	 * category and category-colour lists.
	 */
	public static final String GUBUN_SMALL = ";:";
	public static final String GUBUN_DETAIL = ":;";

	/**
	 * Separates the top-level sections of a backup: each settings slot and each non-empty day ends
	 * with it.
	 */
	public static final String GUBUN_EXPORT = "<><";
	public static final String GUBUN_RCPT = ";<;";
	public static final String GUBUN_GOAL = "<;<";
	/**
	 * Joins a day key to that day's raw stored string inside one backup section, as key, then this
	 * marker, then the string.
	 */
	public static final String GUBUN_KEY = ">>>";

	/**
	 * Written in place of any empty field and in every reserved slot; parsing turns it back into
	 * "" for kind, title and content but keeps it as the value of the other text fields. Both
	 * export methods also refuse any path containing it.
	 */
	public static final String BLACK_NULL = "BLACK_NULL";

	/**
	 * Text forms of the booleans in the backup's first two sections; import treats anything other
	 * than TRUE as false.
	 */
	public static final String FALSE = "FALSE";
	public static final String TRUE = "TRUE";
	
	/**
	 * Counter behind getUniqueID; import sets it from the backup, or to 1000 when that slot holds
	 * BLACK_NULL.
	 */
	public static final String KEY_UNIQUE_ID = "KEY_UNIQUE_ID";
	public static final String KEY_START_WEEK = "KEY_START_WEEK";
	
	public static final String KEY_FONT_SIZE = "KEY_FONT_SIZE";
	/**
	 * Earliest and latest saved day, stored as strings from CalendarUtils; they bound the month
	 * loops of loading, export and clearing.
	 */
	public static final String KEY_START_DATE = "KEY_START_DATE";
	public static final String KEY_END_DATE = "KEY_END_DATE";
	public static final String KEY_SWIDTH_PW = "KEY_SWIDTH_PW";
	public static final String KEY_PASSWORD = "KEY_PASSWORD";
	public static final String KEY_SET_INIT = "KEY_SET_INIT";
	public static final String KEY_COUNTRY = "KEY_COUNTRY";
	public static final String KEY_LANGUAGE = "KEY_LANGUAGE";
	public static final String KEY_WIDGET_TEXT_SIZE = "KEY_WIDGET_TEXT_SIZE";
	public static final String KEY_PW_OK = "KEY_PW_OK";
	public static final String KEY_COMMENT_CNT = "KEY_COMMENT_CNT";

	public static final String KEY_EXPAND_MODE = "KEY_EXPAND_MODE";
	public static final String KEY_EXPAND_CNT = "KEY_EXPAND_CNT";
	public static final String KEY_CATE_ARR = "KEY_CATE_ARR";
	public static final String KEY_CATE_COLOR = "KEY_CATE_COLOR";
	public static final String THEME_COLOR = "THEME_COLOR";
	public static final String KEY_PAGER_ID = "KEY_PAGER_ID";
	public static final String KEY_DAILY_DATE_Y = "KEY_DAILY_DATE_Y";
	public static final String KEY_DAILY_DATE_M = "KEY_DAILY_DATE_M";
	public static final String KEY_VIEW_SPECIAL = "KEY_VIEW_SPECIAL";
	public static final String KEY_TIMER_COUNT = "KEY_TIMER_COUNT";
	public static final String KEY_WIDTET_DAY_COUNT = "KEY_WIDTET_DAY_COUNT";
	public static final String KEY_WIDGET_TRANS = "KEY_WIDGET_TRANS";
	
	/**
	 * Singleton, reassigned by every constructor call and not only by getInstance.
	 */
	private static CIDataCtrl g_dataCtrl;
	/**
	 * One shared store opened under the name given in getPFC(Context); the no-argument getter
	 * returns null until that has run.
	 */
	private static BRPreferNC pref;
	
	/**
	 * Needed by every MediaStore-based method (the Kikat variants and getURIForCopy); stays null
	 * until initContetnResolver is called.
	 */
	private ContentResolver contentResolver;
	
	/**
	 * Creates an instance only when none exists yet, taking App.getMainActivity() as context;
	 * later calls return the same object.
	 */
	public static CIDataCtrl getInstance() {
		if (g_dataCtrl == null) {
			g_dataCtrl = new CIDataCtrl(App.getMainActivity(), null);
		}
		return g_dataCtrl;
	}
	public static CIDataCtrl getInstance(Context ctx) {
		if (g_dataCtrl == null) {
			g_dataCtrl = new CIDataCtrl(ctx, null);
		}
		return g_dataCtrl;
	}
	/**
	 * Repoints the static cache lists at new empty ones, so constructing again drops every cached
	 * month and repeat entry. The listener argument is not stored.
	 */
	public CIDataCtrl(Context ctx, OnDataTaskListener ls) {
		m_arrMonthData = new ArrayList<MonthData>();
		m_arrRepaetData = new ArrayList<RegistData>();
		m_arrLunaData = new ArrayList<RegistData>();

		g_dataCtrl = this;
		
		getPFC(ctx);
		
		m_startData = CalendarUtils.getDateFromData(pref.getString(KEY_START_DATE, ""));
		m_endData = CalendarUtils.getDateFromData(pref.getString(KEY_END_DATE, ""));
	}
	
	public static BRPreferNC getPFC() {
		return pref;
	}
	
	public static BRPreferNC getPFC(Context ctx) {
		if (pref == null) {
			pref = new BRPreferNC(ctx, "GGOMCalData");
		}
		return pref;
	}
	
	/**
	 * Must be called before copyFileForKikat, exportFileForKikat, removeFileForKikat or
	 * mkdirForKikat, which use the resolver directly.
	 */
	public void initContetnResolver(ContentResolver contentResolver) {
		this.contentResolver = contentResolver;
	}
	
	private static CustomTask m_task;
	private static OnDataTaskListener m_listener;
	private static DateForm m_startData;
	private static DateForm m_endData;
	/**
	 * Months loaded so far; loadMonthData adds each year and month once and later calls return the
	 * same object, so edits to its days are shared with every caller.
	 */
	private static ArrayList<MonthData> m_arrMonthData;
	/**
	 * Solar repeating entries found while parsing days, one per registID; checkReapeat expands
	 * them into each month it handles.
	 */
	private static ArrayList<RegistData> m_arrRepaetData;
	/**
	 * Entries with a lunar date, one per registID; only checkLunaRepeat reads them back.
	 */
	private static ArrayList<RegistData> m_arrLunaData;
	
	public DateForm getStartData() {
		return m_startData;
	}

	public DateForm getEndData() {
		return m_endData;
	}

	/**
	 * Returns the stored counter and persists counter + 1 at once, so a fresh store hands out 1
	 * and then 2, and an id once given out survives a restart even if nothing else is committed.
	 */
	public long getUniqueID() {
		long id = pref.getLong(KEY_UNIQUE_ID, 1);
		pref.setLong(KEY_UNIQUE_ID, id + 1);
		pref.commit();
		return id;
	}

	/**
	 * Looks only at months already cached, so unloaded months contribute nothing. Inserting at
	 * index 0 reverses the scan order: the last match in month and day order comes first. Copies
	 * made by repeat expansion are separate objects in the day lists, so they are returned too
	 * when their kind matches.
	 */
	public ArrayList<RegistData> getKindData(String kind) {
		ArrayList<RegistData> arrData = new ArrayList<RegistData>();
		
		for (int i = 0; i < m_arrMonthData.size(); i++) {
			MonthData mData = m_arrMonthData.get(i);
			for (int j = 0; j < mData.arrDailyData.size(); j++) {
				DailyData dData = mData.arrDailyData.get(j);
				for (int k = 0; k < dData.arrData.size(); k++) {
					RegistData data = dData.arrData.get(k);
					if (data.kind.equals(kind)) arrData.add(0, data);
				}
			}
		}
				
		return arrData;
	}
	
	/**
	 * True means the cache is empty and a load is still needed, not that data has been loaded.
	 */
	public boolean isLoadData() {
		if (m_arrMonthData.size() == 0) return true;
		else return false;
	}

	// 모든정보 불러오기..
	public void loadAllMonthData() {
		// Within one year only the months between the bounds are loaded; across years the first
		// year runs from its start month to 12, middle years are whole and the last year runs from
		// 1 to its end month. From month 11 of year Y to month 2 of Y+2 that is 2 + 12 + 2 = 16
		// months.
		if (m_startData.year == m_endData.year) {
			int year = m_startData.year;
			for (int month = m_startData.month; month <= m_endData.month; month++) {
				loadMonthData(year, month);
			}

		} else {
			for (int year = m_startData.year; year <= m_endData.year; year++) {
				if(year == m_startData.year) {
					for (int month = m_startData.month; month <= 12; month++) {
						loadMonthData(year, month);
					}
				} else if(year == m_endData.year) {
					for (int month = 1; month <= m_endData.month; month++) {
						loadMonthData(year, month);
					}
				} else {
					for (int month = 1; month <= 12; month++) {
						loadMonthData(year, month);
					}
				}
			}
		}
		// Runs once every month in range is cached, since term spreading reads cached days and may
		// load further months.
		checkTermData();
	}

	/**
	 * A cached month still gets checkReapeat, because parsing a later month can register repeats
	 * this month has not seen yet; the registID check inside checkReapeat keeps a day that already
	 * has the entry from getting a second copy.
	 */
	public MonthData loadMonthData(int year, int month) {
		for (int i = 0; i < m_arrMonthData.size(); i++) {
			MonthData mData = m_arrMonthData.get(i);
			if (mData.year == year && mData.month == month) {
				checkReapeat(mData);
				return mData;
			}
		}

		MonthData mData = new MonthData(year, month, true);

		// Day i goes to index i - 1, which checkReapeat relies on when it calls
		// arrDailyData.get(day - 1).
		for (int i = 1; i <= mData.dateCnt; i++) {
			DateForm date = new DateForm(mData.year, mData.month, i);
			mData.arrDailyData.add(loadDailyDataForOrigin(date));
		}

		m_arrMonthData.add(mData);

		checkReapeat(mData);

		return mData;
	}
	
	/**
	 * A cached day is returned as the live object, so changes to it show up in the cache. An
	 * uncached day is parsed fresh, is not cached and gets no repeat or term copies, though
	 * parsing still registers its repeats.
	 */
	public DailyData loadDailyData(DateForm date) {
		for (int i = 0; i < m_arrMonthData.size(); i++) {
			MonthData mData = m_arrMonthData.get(i);
			if (mData != null && mData.year == date.year && mData.month == date.month) {
				for (int j = 0; j < mData.arrDailyData.size(); j++) {
					if (mData.arrDailyData.get(j).day == date.day) {
						return mData.arrDailyData.get(j);
					}
				}
			}
		}
		return loadDailyDataForOrigin(date);
	}

	// 기간별  상세 데이터 중 RegistData => KIND_TERM_D 찾아서 제거..
	public void clearTermDataD() {
		for (int j = 0; j < m_arrMonthData.size(); j++) {
			MonthData mData = m_arrMonthData.get(j);
			for (int k = 0; k < mData.arrDailyData.size(); k++) {
				DailyData dData = mData.arrDailyData.get(k);
				for (int l = 0; l < dData.arrData.size(); l++) {
					RegistData rData = dData.arrData.get(l);
					if (rData.kind.equals("KIND_TERM_D")) {
						dData.arrData.remove(rData);
						l--;
					}
				}
			}
		}
	}
	
	/**
	 * Old copies go first so that a moved or deleted term leaves none behind. The outer loop reads
	 * the month count afresh on each pass, so months that addTermDetail loads along the way are
	 * scanned as well.
	 */
	private void checkTermData() {
		clearTermDataD();
		// 기간 데이터 중 다이어리 데이터(> KIND_TERM)들 정보를 얻어와서 매번 기간 데이터(> KIND_TERM_D) 리스트에서 해당 기간에 대해 비교해서 중복되는 부분 만들어줌..
		for (int j = 0; j < m_arrMonthData.size(); j++) {
			MonthData mData = m_arrMonthData.get(j);
			for (int k = 0; k < mData.arrDailyData.size(); k++) {
				DailyData dData = mData.arrDailyData.get(k);
				for (int l = 0; l < dData.arrData.size(); l++) {
					RegistData rData = dData.arrData.get(l);
					if (rData.kind.equals("KIND_TERM")) {
						addTermDetail(rData);
					}
				}
			}
		}
	}

	/**
	 * The start comes from the record itself and the end from its dateEnd text. A span inside one
	 * month is filled directly; one crossing months of a single year goes through
	 * addTermDetailForMonth; one crossing years fills the first partial month, whole months and
	 * the last partial month. Day 31 serves as upper bound and is trimmed to the real month length
	 * by addTermDetailForDaily. From day 30 of month 12 to day 2 of month 1 the next year, days
	 * 30–31 and then 1–2 are filled.
	 */
	private void addTermDetail(RegistData rData) {
		DateForm start = new DateForm(rData);
		DateForm end = new DateForm(rData.dateEnd);
		if (start.year == end.year) {
			int year = start.year;
			if (start.month == end.month) {
				MonthData mData = loadMonthData(year, start.month);
				addTermDetailForDaily(start.day, end.day, rData, mData);
			} else {
				for (int month = start.month; month <= end.month; month++) {
					addTermDetailForMonth(rData, year, month);
				}
			}
		} else {
			for (int year = start.year; year <= end.year; year++) {
				if(year == start.year) {
					for (int month = start.month; month <= 12; month++) {
						if(month == start.month) {
							MonthData mData = loadMonthData(year, month);
							addTermDetailForDaily(start.day, 31, rData, mData);
						} else {
							MonthData mData = loadMonthData(year, month);
							addTermDetailForDaily(1, 31, rData, mData);
						}
					}
				} else if(year == end.year) {
					for (int month = 1; month <= end.month; month++) {
						if(month == end.month) {
							MonthData mData = loadMonthData(year, month);
							addTermDetailForDaily(1, end.day, rData, mData);
						} else {
							MonthData mData = loadMonthData(year, month);
							addTermDetailForDaily(1, 31, rData, mData);
						}
					}
				} else {
					for (int month = 1; month <= 12; month++) {
						MonthData mData = loadMonthData(year, month);
						addTermDetailForDaily(1, 31, rData, mData);
					}
				}
			}
		}
	}

	/**
	 * Reads only cached months and prepends each record, so results come out in reverse scan
	 * order. In one year from month 3 day 15 to month 5 day 10: month 3 gives days 15 and up,
	 * month 5 days up to 10, and month 4 is taken whole. Across years the start year contributes
	 * months from the start month on, the end year months up to the end month, and years between
	 * are whole.
	 */
	public ArrayList<RegistData> getSearchData(DateForm start, DateForm end) {
		ArrayList<RegistData> arrData = new ArrayList<RegistData>();

		if (end.year == start.year) {
			if (end.month == start.month) {
				for (int i = 0; i < m_arrMonthData.size(); i++) {
					MonthData mData = m_arrMonthData.get(i);
					if (mData.year == start.year && mData.month == start.month) {
						for (int j = 0; j < mData.arrDailyData.size(); j++) {
							DailyData dData = mData.arrDailyData.get(j);
							if (dData.day >= start.day && dData.day <= end.day) {
								for (int k = 0; k < dData.arrData.size(); k++) {
									arrData.add(0, dData.arrData.get(k));
								}
							}
						}
					}
				}
			} else {
				for (int i = 0; i < m_arrMonthData.size(); i++) {
					MonthData mData = m_arrMonthData.get(i);
					if (mData.year != start.year) continue;
					if (mData.month == start.month) {
						for (int j = 0; j < mData.arrDailyData.size(); j++) {
							DailyData dData = mData.arrDailyData.get(j);
							if (dData.day >= start.day && dData.day <= 31) {
								for (int k = 0; k < dData.arrData.size(); k++) {
									arrData.add(0, dData.arrData.get(k));
								}
							}
						}
					} else if (mData.month == end.month) {
						for (int j = 0; j < mData.arrDailyData.size(); j++) {
							DailyData dData = mData.arrDailyData.get(j);
							if (dData.day >= 1 && dData.day <= end.day) {
								for (int k = 0; k < dData.arrData.size(); k++) {
									arrData.add(0, dData.arrData.get(k));
								}
							}
						}
					} else if (mData.month > start.month && mData.month < end.month) {
						for (int j = 0; j < mData.arrDailyData.size(); j++) {
							DailyData dData = mData.arrDailyData.get(j);
							if (dData.day >= 1 && dData.day <= 31) {
								for (int k = 0; k < dData.arrData.size(); k++) {
									arrData.add(0, dData.arrData.get(k));
								}
							}
						}
					}
				}
			}
		} else {
			for (int i = 0; i < m_arrMonthData.size(); i++) {
				MonthData mData = m_arrMonthData.get(i);
				if (mData.year == start.year && mData.month >= start.month) {
					if (mData.month == start.month) {
						for (int j = 0; j < mData.arrDailyData.size(); j++) {
							DailyData dData = mData.arrDailyData.get(j);
							if (dData.day >= start.day && dData.day <= 31) {
								for (int k = 0; k < dData.arrData.size(); k++) {
									arrData.add(0, dData.arrData.get(k));
								}
							}
						}
					} else {
						for (int j = 0; j < mData.arrDailyData.size(); j++) {
							DailyData dData = mData.arrDailyData.get(j);
							for (int k = 0; k < dData.arrData.size(); k++) {
								arrData.add(0, dData.arrData.get(k));
							}
						}
					}
				} else if (mData.year == end.year && mData.month <= end.month) {
					if (mData.month == end.month) {
						for (int j = 0; j < mData.arrDailyData.size(); j++) {
							DailyData dData = mData.arrDailyData.get(j);
							if (dData.day >= 1 && dData.day <= end.day) {
								for (int k = 0; k < dData.arrData.size(); k++) {
									arrData.add(0, dData.arrData.get(k));
								}
							}
						}
					} else {
						for (int j = 0; j < mData.arrDailyData.size(); j++) {
							DailyData dData = mData.arrDailyData.get(j);
							for (int k = 0; k < dData.arrData.size(); k++) {
								arrData.add(0, dData.arrData.get(k));
							}
						}
					}
				} else if (mData.year > start.year && mData.year < end.year) {
					for (int j = 0; j < mData.arrDailyData.size(); j++) {
						DailyData dData = mData.arrDailyData.get(j);
						if (dData.day >= 1 && dData.day <= 31) {
							for (int k = 0; k < dData.arrData.size(); k++) {
								arrData.add(0, dData.arrData.get(k));
							}
						}
					}
				}
			}
		}

		return arrData;
	}

	/**
	 * In the start month days from the start day to 31 are filled, in the end month days 1 to the
	 * end day, otherwise days 1 to 31. The registID check in addTermDetailForDaily means a day
	 * never gets a second copy however often this runs.
	 */
	private void addTermDetailForMonth(RegistData rData, int year, int month) {
		DateForm start = new DateForm(rData);
		DateForm end = new DateForm(rData.dateEnd);
		if (month == start.month) {
			for (int i = start.day; i <= 31; i++) {
				MonthData mData = loadMonthData(year, month);
				addTermDetailForDaily(start.day, 31, rData, mData);
			}
		} else if (month == end.month) {
			for (int i = 1; i <= end.day; i++) {
				MonthData mData = loadMonthData(year, month);
				addTermDetailForDaily(1, end.day, rData, mData);
			}
		} else {
			for (int i = 1; i <= 31; i++) {
				MonthData mData = loadMonthData(year, month);
				addTermDetailForDaily(1, 31, rData, mData);
			}
		}
	}
	/**
	 * Each qualifying day gets a copy of the term marked KIND_TERM_D; days for which
	 * rData.checkSame returns 0 are skipped. The loop stops once i passes the month's day count,
	 * so in a 30-day month an upper bound of 31 ends after day 30. A day already holding any
	 * record with this registID, the original term included, gets no copy.
	 */
	private void addTermDetailForDaily(int sDay, int eDay, RegistData rData, MonthData mData) {
		for (int i = sDay; i <= eDay; i++) {
			DateForm startTmp = new DateForm(mData.year, mData.month, i);
			if (rData.checkSame(startTmp) != 0) {
				if (mData.arrDailyData.size() < i) {
					break;
				} else {
					RegistData data = new RegistData();
					data.copy(rData);
					data.kind = "KIND_TERM_D";
					boolean dul = false;
					for (int k = 0; k < mData.find(i).arrData.size(); k++) {
						if (mData.find(i).arrData.get(k).registID == data.registID) {
							dul = true;
						}
					}
					if (!dul) mData.find(i).arrData.add(data);
				}
			}
		}
	}

	/**
	 * Midnight of the given day in the default time zone.
	 */
	public static long getTimeToLong(DateForm date) {
		int[] dateTerm = {date.year, date.month, date.day, 0, 0};
		return getTimeToLong(dateTerm);
	}

	@SuppressWarnings("deprecation")
	public static long getTimeToLong(int[] date) {
		long l = 0;
		boolean isZero = true;
		for (int i = 0; i < date.length; i++) {
			if(date[i] != 0) isZero = false;
		}
		if(isZero) {
			return 0;
		}
		Date dateClass = new Date(date[0] - 1900, date[1] - 1, date[2], date[3], date[4]);
		l = dateClass.getTime();
		return l;
	}

	/**
	 * Records with an empty lunaDate go to the solar list, the others to the lunar list. A
	 * registID already present is not added again, so parsing the same day twice leaves one entry.
	 */
	public void addRepaetList(RegistData rData) {
		boolean dul = false;
		if (CIHeader.isEmpty(rData.lunaDate)) {
			for (int i = 0; i < m_arrRepaetData.size(); i++) {
				if (m_arrRepaetData.get(i).registID == rData.registID) dul = true;
			}
			if (!dul) m_arrRepaetData.add(rData);
		} else {
			for (int i = 0; i < m_arrLunaData.size(); i++) {
				if (m_arrLunaData.get(i).registID == rData.registID) dul = true;
			}
			if (!dul) m_arrLunaData.add(rData);
		}
	}

	/**
	 * For a solar entry every cached record with the same registID, expanded copies included, is
	 * overwritten in place through copy, so objects held elsewhere see the change. For a lunar
	 * entry the first list entry with that id is replaced by the argument itself.
	 */
	public void modifyRepeatListOnlyData(RegistData data) {
		if (data != null && CIHeader.isEmpty(data.lunaDate)) {
			for (int j = 0; j < m_arrMonthData.size(); j++) {
				MonthData mData = m_arrMonthData.get(j);
				for (int k = 0; k < mData.arrDailyData.size(); k++) {
					DailyData dData = mData.arrDailyData.get(k);
					for (int l = 0; l < dData.arrData.size(); l++) {
						if (data.registID == dData.arrData.get(l).registID) {
							dData.arrData.get(l).copy(data);
						}
					}
				}
			}
		} else {
			for (int i = 0; i < m_arrLunaData.size(); i++) {
				if (m_arrLunaData.get(i).registID == data.registID) {
					m_arrLunaData.set(i, data);
					break;
				}
			}
		}
	}

	/**
	 * Replaces only the solar list entry; copies already expanded into cached days are left as
	 * they are, which is what modifyRepeatListOnlyData handles.
	 */
	public void modifyRepeatList(RegistData rData) {
		for (int i = 0; i < m_arrRepaetData.size(); i++) {
			if (m_arrRepaetData.get(i).registID == rData.registID) {
				m_arrRepaetData.set(i, rData);
				break;
			}
		}
	}

	/**
	 * For a solar entry, records with id are removed from cached days except the day matching
	 * date's year, month and day, so the stored original on that day stays. For a lunar entry the
	 * id is dropped from the lunar list and the method calls itself again, which stops once no
	 * lunar entry with that id is left.
	 */
	public void removeRepeatListOnlyData(RegistData date, long id) {
		if (date != null && CIHeader.isEmpty(date.lunaDate)) {
			for (int j = 0; j < m_arrMonthData.size(); j++) {
				MonthData mData = m_arrMonthData.get(j);
				for (int k = 0; k < mData.arrDailyData.size(); k++) {
					DailyData dData = mData.arrDailyData.get(k);
					for (int l = 0; l < dData.arrData.size(); l++) {
						if(date != null && date.year == dData.year && date.month == dData.month && date.day == dData.day) {

						} else {
							if (id == dData.arrData.get(l).registID) {
								dData.arrData.remove(l);
							}
						}
					}
				}
			}
		} else {
			for (int i = 0; i < m_arrLunaData.size(); i++) {
				if (m_arrLunaData.get(i).registID == id) {
					m_arrLunaData.remove(i);
					removeRepeatListOnlyData(date, id);
					break;
				}
			}
		}
	}

	/**
	 * Removes the entry from the solar or lunar list and then cleans cached days through
	 * removeRepeatListOnlyData; when the id is in neither list nothing is removed. A null date
	 * takes the lunar branch.
	 */
	public void removeRepeatList(RegistData date, long id) {
		if (date != null && CIHeader.isEmpty(date.lunaDate)) {
			for (int i = 0; i < m_arrRepaetData.size(); i++) {
				if (m_arrRepaetData.get(i).registID == id) {
					m_arrRepaetData.remove(i);
					removeRepeatListOnlyData(date, id);
					break;
				}
			}
		} else {
			for (int i = 0; i < m_arrLunaData.size(); i++) {
				if (m_arrLunaData.get(i).registID == id) {
					m_arrLunaData.remove(i);
					removeRepeatListOnlyData(date, id);
					break;
				}
			}
		}
	}

	/**
	 * Writes copies of every solar repeating entry onto the days of mData where it falls. monthS
	 * is the first day at 00:00 and monthE the last day at 23:59; an entry whose dateEnd day
	 * closes before monthS is skipped. For each entry a walk starts at its own start date and
	 * steps forward by its repeat rule until it passes monthE or the entry's end; only steps
	 * inside the month with write set add a copy.
	 */
	private void checkReapeat(MonthData mData) {
		MonthForm cmData = CalendarUtils.getMonthData(mData.year, mData.month);
		long monthS = getTimeToLong(new int[]{mData.year, mData.month, 1, 0, 0}); // 월 시작
		long monthE = getTimeToLong(new int[]{mData.year, mData.month, cmData.dateCnt, 23, 59}); // 월 끝

		ArrayList<RegistData> arrData = new ArrayList<RegistData>();
		arrData.addAll(m_arrRepaetData);
		for (int i = 0; i < arrData.size(); i++) {
			RegistData rData = arrData.get(i);
			// Entries without a real repeat code are passed over, including those whose repeat
			// field was stored as BLACK_NULL.
			if (rData.repeat == null || rData.repeat.length() <= 0 || "BLACK_NULL".equals(rData.repeat)) continue;

			long timeE = 0;
			if (!CIHeader.isEmpty(rData.dateEnd)) {
				DateForm dateE = new DateForm(rData.dateEnd);
				// The end is taken at 23:59 of the dateEnd day so that an occurrence on that day
				// still falls inside it.
				timeE = getTimeToLong(new int[]{dateE.year, dateE.month, dateE.day, 23, 59});
			}

			if (timeE != 0 && monthS > timeE) continue;

			// Starts at the entry's day plus 3,601,000 ms, i.e. 01:00:01, which keeps fixed
			// 24-hour steps inside the intended date even when a day is an hour shorter or longer.
			long timeS = getTimeToLong(rData) + (60 * 60 + 1) * 1000;
			if (rData.year < mData.year || rData.month < mData.month) {
				int[] is = {mData.year, mData.month, 1, 0, 0};
			}

			// week 1 to 7 lines up with bits 1 to 0x40 in the tests below, beginning at the
			// entry's own weekday.
			int startWeek = CalendarUtils.getWeekDay(rData);
			int week = startWeek;
			int[] tmpTimeS = {rData.year, rData.month, rData.day, 0, 0};
			boolean isFirst = true;
			boolean end = false;
			boolean write = false;
			// 0, 128, 256, 512, 1024, 2048, 4096, 8192 and 32768 are handled as their own cases;
			// any other value is read as a weekday bitmask in the default branch.
			int repeat = BRUtil.parseInteger(rData.repeat);
			while (true) {
				// After the first pass each case moves timeS to the next candidate; yearly and
				// monthly steps rebuild it from tmpTimeS at midnight, while daily and weekly steps
				// add milliseconds.
				if (!isFirst) {
					write = false;
					switch (repeat) {

					// Code 0 writes nothing: the first pass finds no write condition and the
					// second pass ends the walk.
					case 0: // 반복 없음
						end = true;
						break;
					// A start on day 29 of month 2 gives {Y+1, 2, 29}, which getTimeToLong rolls
					// to day 1 of month 3 when Y+1 is not a leap year; tmpTimeS keeps 29, so a
					// later leap year lands on day 29 again.
					case 1024: // 매년
						tmpTimeS[0] = tmpTimeS[0] + 1;
						timeS = getTimeToLong(tmpTimeS);
						write = true;
						break;
					// The day stays in tmpTimeS[2], so a start on day 31 lands on day 1 of the
					// following month in 30-day months and returns to 31 afterwards.
					case 512: // 매월
						{
							int[] tmp = CalendarUtils.getNextMonth(tmpTimeS[0], tmpTimeS[1]);
							tmpTimeS[0] = tmp[0];
							tmpTimeS[1] = tmp[1];
							timeS = getTimeToLong(tmpTimeS);
							write = true;
						}
						break;
					case 4096: // 2개월마다
						{
							int[] tmp = CalendarUtils.getNextMonth(tmpTimeS[0], tmpTimeS[1]);
							int[] tmp2 = CalendarUtils.getNextMonth(tmp[0], tmp[1]);
							tmpTimeS[0] = tmp2[0];
							tmpTimeS[1] = tmp2[1];
							timeS = getTimeToLong(tmpTimeS);
							write = true;

						}
						break;
					case 8192: // 3개월마다
						{
							int[] tmp = CalendarUtils.getNextMonth(tmpTimeS[0], tmpTimeS[1]);
							int[] tmp2 = CalendarUtils.getNextMonth(tmp[0], tmp[1]);
							int[] tmp3 = CalendarUtils.getNextMonth(tmp2[0], tmp2[1]);
							tmpTimeS[0] = tmp3[0];
							tmpTimeS[1] = tmp3[1];
							timeS = getTimeToLong(tmpTimeS);
							write = true;

						}
						break;
					case 256: // 매주
						// 1000 × 60 × 60 × 24 × 7 = 604,800,000 ms; the two-week step below is
						// 1,209,600,000, both still inside int range before being added to the
						// long.
						timeS += 1000 * 60 * 60 * 24 * 7;
						write = true;
						break;
					case 32768: // 2주마다
						timeS += 1000 * 60 * 60 * 24 * 7 * 2;
						write = true;
						break;
					// Writes at most the start day, on the first pass, then ends the walk.
					case 2048:
						write = false;
						end = true;
						break;
					case 128: // 매일
						timeS += 1000 * 60 * 60 * 24;
						write = true;
						break;
					default:
						// 요일 반복 (비트: 일=1, 월=2 ... 토=0x40)
						timeS += 1000 * 60 * 60 * 24;
						week++;
						if(week > 7) {
							week = 1;
						}
						write = false;
						if (((repeat & 1) > 0) && week == 1) write = true;
						if (((repeat & 2) > 0) && week == 2) write = true;
						if (((repeat & 4) > 0) && week == 3) write = true;
						if (((repeat & 8) > 0) && week == 4) write = true;
						if (((repeat & 0x10) > 0) && week == 5) write = true;
						if (((repeat & 0x20) > 0) && week == 6) write = true;
						if (((repeat & 0x40) > 0) && week == 7) write = true;
						break;
					}
				} else {
					// On the first pass any code of 128 or more writes the start day; a weekday
					// mask writes it only if the start weekday's bit is set.
					if(128 <= repeat) {
						write = true;
					}
					if (((repeat & 1) > 0) && week == 1) write = true;
					if (((repeat & 2) > 0) && week == 2) write = true;
					if (((repeat & 4) > 0) && week == 3) write = true;
					if (((repeat & 8) > 0) && week == 4) write = true;
					if (((repeat & 0x10) > 0) && week == 5) write = true;
					if (((repeat & 0x20) > 0) && week == 6) write = true;
					if (((repeat & 0x40) > 0) && week == 7) write = true;
				}
				if (end) break;
				// The walk ends at the first step past the month or past the entry's end; steps
				// before monthS simply continue.
				if (monthE < timeS) break;
				if (timeE != 0 && timeE < timeS) break;
				if (monthS <= timeS && monthE >= timeS) {
					// The day of month is read back from the yyyy-MM-dd text, so one ending in
					// "-05" gives 5, and indexes day − 1 in the month's list.
					int day = BRUtil.parseInteger(BRUtil.getSimpleTime(timeS, "yyyy-MM-dd").split("-")[2]); // 날짜만 뽑기..
					ArrayList<RegistData> arrDailyData = mData.arrDailyData.get(day - 1).arrData;
					// Any record with this registID blocks the copy, so the day holding the stored
					// original gets no duplicate and re-running on a cached month adds nothing to
					// days already filled.
					boolean checkDul = false;
					for (int j = 0; j < arrDailyData.size(); j++) {
						if(arrDailyData.get(j).registID == rData.registID) {
							checkDul = true;
							break;
						}
					}
					if(!checkDul) {
						if (write) {
							RegistData newData = new RegistData(rData);
							newData.copy(rData);
							mData.arrDailyData.get(day - 1).arrData.add(newData);
						}
					}
				}
				isFirst = false;
			}
		}
	}

	@SuppressWarnings("deprecation")
	public ArrayList<RegistData> checkLunaRepeat(LunaDate ld) {
		ArrayList<RegistData> arr = null;

		if(m_arrLunaData != null || m_arrLunaData.size() > 0) {
			arr = new ArrayList<RegistData>();
			for(int i = 0; i<m_arrLunaData.size(); i++) {
				LunaDate item = m_arrLunaData.get(i).getLunaData();
				if(item != null && ld != null && item.equalsMonth(ld)) {
					RegistData newD = new RegistData();
					newD.copy(m_arrLunaData.get(i));
					arr.add(newD);
				}
			}
		}
		return arr;
	}

	/**
	 * A start year of -1 means no range yet, and both bounds become this day. Otherwise the start
	 * moves to this day when checkSame gives -1 and the end when it gives 1. The cached day is
	 * updated in place through copy, its string rewritten, and everything, range keys included,
	 * committed at the end. The kind argument is not used.
	 */
	public void saveDailyData(DailyData form, String kind) {
		if (m_startData.year == -1) {
			m_startData.copy(form);
			setDateDate(KEY_START_DATE, m_startData);
			m_endData.copy(form);
			setDateDate(KEY_END_DATE, m_endData);
		}
		if (m_startData.checkSame(form) == -1) {
			setDateDate(KEY_START_DATE, form);
			m_startData.copy(form);
		}
		if (m_endData.checkSame(form) == 1) {
			setDateDate(KEY_END_DATE, form);
			m_endData.copy(form);
		}
		
		MonthData mData = loadMonthData(form.year, form.month);
		
		DailyData dData = mData.find(form.day);
		dData.copy(form);

		combineDailyData(form);
		
		pref.commit();
	}
	
	/**
	 * Every record becomes 17 fields joined by ";:" — 11 values, five reserved BLACK_NULL slots
	 * and a closing BLACK_NULL without a trailing separator — and records are joined by a tab.
	 * Empty text is stored as BLACK_NULL. A value containing ";:" or a tab would be split apart on
	 * reading. A day with no records stores "", which loading treats as empty.
	 */
	private void combineDailyData(DailyData form) {
		StringBuffer data = new StringBuffer();
		for (int i = 0; i < form.arrData.size(); i++) {
			RegistData item = form.arrData.get(i);
			data.append((item.date.length() <= 0 ? BLACK_NULL : item.date) + GUBUN_SMALL);
			data.append((item.dateEnd.length() <= 0 ? BLACK_NULL : item.dateEnd) + GUBUN_SMALL);
			data.append((item.kind.length() <= 0 ? BLACK_NULL : item.kind) + GUBUN_SMALL);
			data.append((item.category.length() <= 0 ? BLACK_NULL : item.category) + GUBUN_SMALL);
			data.append((item.title.length() <= 0 ? BLACK_NULL : item.title) + GUBUN_SMALL);
			data.append((item.content.length() <= 0 ? BLACK_NULL : item.content) + GUBUN_SMALL);
			data.append((item.color.length() <= 0 ? BLACK_NULL : item.color) + GUBUN_SMALL);
			data.append((item.index) + GUBUN_SMALL);
			data.append((item.registID) + GUBUN_SMALL);
			data.append((item.repeat.length() <= 0 ? BLACK_NULL : item.repeat) + GUBUN_SMALL);
			data.append((item.lunaDate.length() <= 0 ? BLACK_NULL : item.lunaDate) + GUBUN_SMALL);

			// 자리 여유
			data.append(BLACK_NULL + GUBUN_SMALL);
			data.append(BLACK_NULL + GUBUN_SMALL);
			data.append(BLACK_NULL + GUBUN_SMALL);
			data.append(BLACK_NULL + GUBUN_SMALL);
			data.append(BLACK_NULL + GUBUN_SMALL);

			data.append(BLACK_NULL);
			if (i < form.arrData.size() - 1) data.append(GUBUN_BIG);
		}
		pref.setString(getDailyKey(form.year, form.month, form.day), data.toString());
	}
	
	/**
	 * Same build as a fresh loadMonthData, but the month is not cached and stored strings are
	 * always parsed again; repeats are still expanded into it.
	 */
	public MonthData loadMonthDataForOrigin(int year, int month) {
		MonthData mData = new MonthData(year, month, true);
		
		for (int i = 1; i <= mData.dateCnt; i++) {
			DateForm date = new DateForm(mData.year, mData.month, i);
			mData.arrDailyData.add(loadDailyDataForOrigin(date));
		}
		
		checkReapeat(mData);

		return mData;
	}
	
	/**
	 * A blank or whitespace-only stored string leaves the day without records.
	 */
	private DailyData loadDailyDataForOrigin(DateForm date) {
		DailyData form = new DailyData(date.year, date.month, date.day);

		String data = pref.getString(getDailyKey(date.year, date.month,
				date.day), "");
		if (data.trim().length() > 0)
			passingDailyData(form, data);
		return form;
	}
	
	/**
	 * Reads fields 0 to 10 and ignores the reserved ones. A record short of fields throws
	 * IndexOutOfBoundsException, which is caught so only that record is dropped. Kind, title and
	 * content turn BLACK_NULL into "", the other text fields keep BLACK_NULL. Registering repeats
	 * here is how the repeat lists fill, so an entry's repeats reach other months only after a day
	 * string holding it has been parsed.
	 */
	private void passingDailyData(DailyData form, String arg) {
		if (arg != null) {
			String[] data = arg.split(GUBUN_BIG);
			if (data != null && data.length != 0
					&& data[0].length() > 0) {
				for (int i = 0; i < data.length; i++) {
					String itemTmp = data[i];
					if (itemTmp.trim().length() > 0) {
						String[] item = itemTmp.split(GUBUN_SMALL);
						if (item.length > 0
								&& item[0].trim().length() > 0) {
							try {
								RegistData rData = new RegistData(form);
								rData.date = item[0].equals(BLACK_NULL) ? BLACK_NULL
										: item[0];
								rData.dateEnd = item[1].equals(BLACK_NULL) ? BLACK_NULL
										: item[1];
								rData.kind = item[2].equals(BLACK_NULL) ? ""
										: item[2];
								rData.category = item[3]
										.equals(BLACK_NULL) ? BLACK_NULL
										: item[3];
								rData.title = item[4].equals(BLACK_NULL) ? ""
										: item[4];
								rData.content = item[5].equals(BLACK_NULL) ? ""
										: item[5];
								rData.color = item[6]
										.equals(BLACK_NULL) ? BLACK_NULL
										: item[6];
								rData.index = BRUtil
										.parseInteger(item[7]);
								rData.registID = BRUtil.parseLong(item[8]);
								rData.repeat = item[9].equals(BLACK_NULL) ? BLACK_NULL
										: item[9];
								rData.lunaDate = item[10].equals(BLACK_NULL) ? BLACK_NULL
										: item[10];
								// 반복 정보 등록..
								if (!BRUtil.isEmpty(rData.repeat)) {
									addRepaetList(rData);
								}
								form.arrData.add(rData);
							} catch (IndexOutOfBoundsException e) {
								e.printStackTrace();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Only sets the value; a later commit is needed to persist it.
	 */
	private static void setDateDate(String key, DateForm date) {
		pref.setString(key, CalendarUtils.getDataFromDate(date));
	}
	
	/**
	 * No zero padding: year Y, month 3, day 5 gives "Y_3_5", which saveDailyImfortData splits back
	 * on "_".
	 */
	public String getDailyKey(int year, int month, int day) {
		return year + "_" + month + "_" + day;
	}
	
	/**
	 * Commits at once, unlike setDateDate.
	 */
	public void savePassword(String password) {
		pref.setString(KEY_PASSWORD, password);
		
		pref.commit();
	}
	
	public String getPassword() {
		return pref.getString(KEY_PASSWORD);
	}
	
	public boolean checkPassword(String password) {
		return password.equals(pref.getString(KEY_PASSWORD));
	}
	
	/**
	 * Every item, the last included, is followed by ";:"; String.split drops the trailing empty
	 * piece, so ["A", "B"] is stored as "A;:B;:" and read back as ["A", "B"].
	 */
	public void setCateArray(ArrayList<String> arrData) {
		String data = "";
		for (int i = 0; i < arrData.size(); i++) {
			if (i == arrData.size() - 1)
				data += arrData.get(i) + GUBUN_SMALL;
			else
				data += arrData.get(i) + GUBUN_SMALL;
		}

		pref.setString(KEY_CATE_ARR, data);
		pref.commit();
	}
	
	/**
	 * An empty or BLACK_NULL value is replaced by the seven default categories, which are stored
	 * as well.
	 */
	public ArrayList<String> getCateArray() {
		String data = pref.getString(KEY_CATE_ARR, "");
		ArrayList<String> arrData = new ArrayList<String>();
		if (data.length() <= 0 || data.equals(BLACK_NULL)) {
			String[] tmp = new String[7];
			tmp[0] = CIStr.ID_CATE_MEMO;
			tmp[1] = CIStr.ID_CATE_MOIM;
			tmp[2] = CIStr.ID_CATE_BIRTH;
			tmp[3] = CIStr.ID_CATE_PRAY;
			tmp[4] = CIStr.ID_CATE_DIARY;
			tmp[5] = CIStr.ID_CATE_TRAVEL;
			tmp[6] = CIStr.ID_CATE_ETC;
			arrData = BRUtil.getArrayListToString(tmp);
			setCateArray(arrData);
		} else {
			String[] tmp = data.split(GUBUN_SMALL);
			arrData = BRUtil.getArrayListToString(tmp);
		}
		return arrData;
	}
	
	public void setCateColor(ArrayList<String> arrData) {
		String data = "";
		for (int i = 0; i < arrData.size(); i++) {
			if (i == arrData.size() - 1)
				data += arrData.get(i) + GUBUN_SMALL;
			else
				data += arrData.get(i) + GUBUN_SMALL;
		}

		pref.setString(KEY_CATE_COLOR, data);
		pref.commit();
	}
	
	/**
	 * With nothing stored, a single BLACK_NULL entry is stored and returned.
	 */
	public ArrayList<String> getCateColor() {
		String data = pref.getString(KEY_CATE_COLOR, "");
		ArrayList<String> arrData = new ArrayList<String>();
		if (data.length() <= 0 || data.equals(BLACK_NULL)) {
			String[] tmp = new String[1];
			tmp[0] = BLACK_NULL;
			arrData = BRUtil.getArrayListToString(tmp);
			setCateColor(arrData);
		} else {
			String[] tmp = data.split(GUBUN_SMALL);
			arrData = BRUtil.getArrayListToString(tmp);
		}
		return arrData;
	}
	
	/**
	 * 파일복사.
	 * @param String inFilePath 원본 파일
	 * @param String outFilePath 생성 파일
	 * @return boolean 복사 성공 여부
	 */
	public boolean copyFile(String inFilePath, String outFilePath) throws IOException {
		boolean flag = false;
		FileInputStream fis;
		try {
			fis = new FileInputStream(inFilePath);
			FileOutputStream newfos = new FileOutputStream(outFilePath);
			byte[] buffer = new byte[1024];
			
			int readcount = 0;
			while ((readcount = fis.read(buffer, 0, 1024)) != -1) {
				newfos.write(buffer, 0, readcount);
			}
			newfos.close();
			fis.close();
			
			flag = true;
		} catch(Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 파일복사.
	 * @param String inFilePath 원본 파일
	 * @param String outFolderPath 복사 폴더
	 * @param String outFileName 복사 파일명
	 * @return boolean 복사 성공 여부
	 */
	public boolean copyFileForKikat(String inFilePath, String outFolderPath, String outFileName) throws IOException {
		boolean flag = false;

		Uri uri = getURIForCopy(outFolderPath + outFileName);

		if(uri == null) throw new IOException("Internal error.");
		else {
			OutputStream os = contentResolver.openOutputStream(uri);

			if(os != null) {
				FileInputStream fis = null;
				try {
					fis = new FileInputStream(inFilePath);
					byte[] buffer = new byte[1024];

					int readcount = 0;

					while ((readcount = fis.read(buffer, 0, 1024)) != -1) {
						os.write(buffer, 0, readcount);
					}
					os.close();
					fis.close();

					flag = true;

				} catch(Exception e) {
					e.printStackTrace();
					os.close();
					if(fis != null) fis.close();
				}
			}
		}
		return flag;
	}
	
	/**
	 * 파일불러오기.
	 * @param String filePath 원본 파일
	 * @return String 읽기 성공 데이터
	 */
	public String importFile(String filePath) {
		String data = "";
		try {
			FileInputStream fis = new FileInputStream(filePath);
			BufferedReader br = new BufferedReader(new InputStreamReader(fis));
			StringBuffer buf = new StringBuffer();
			String tmp = "";
			while (true) {
				tmp = br.readLine();
				if (tmp == null)
					break;
				buf.append(tmp);
			}
			br.close();
			data = buf.toString();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			data = "";
		} catch (IOException e) {
			e.printStackTrace();
			data = "";
		}
		return data;
	}
	
	/**
	 * 파일내보내기.(Kitkat)
	 * @param String filePath 생성 파일경로
	 * @param String folderPath 생성 폴더경로
	 * @param byte[] data 생성 파일 데이터
	 * @return boolean 생성 성공 여부
	 */
	public boolean exportFileForKikat(String filePath, String folderPath, byte[] data) {
		boolean flag = false;
		if (filePath.contains(BLACK_NULL) == false) {
			File folder = new File(folderPath);
			if (folder.exists() == false)
				try {
					if(mkdirForKikat(folder) == false) folder.mkdir();
				} catch (IOException e) {
					e.printStackTrace();
					return flag;
				}

			Uri uri = getURIForCopy(filePath);

			if (uri != null) {
				try {
					OutputStream os = contentResolver.openOutputStream(uri);

					os.write(data);
					os.close();
					flag = true;

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return flag;
	}
	
	/**
	 * 파일내보내기.
	 * @param String filePath 생성 파일경로
	 * @param byte[] data 생성 파일 데이터
	 * @return boolean 생성 성공 여부
	 */
	public boolean exportFile(String filePath, String folderPath, byte[] data) {
		boolean flag = false;
		if (filePath.contains(BLACK_NULL) == false) {
			File folder = new File(folderPath);
			if (folder.exists() == false)
				folder.mkdir();
			
			File file = new File(filePath);
			try {
				FileOutputStream fos = new FileOutputStream(file);
				fos.write(data);
				fos.close(); 
				
				flag = true;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return flag;
	}
	
	/**
	 * URI 삭제 및 생성.
	 * @param String outFilePath 생성 파일 경로
	 * @return uri
	 */
	private Uri getURIForCopy(String outFilePath) {
		File fileO = new File(outFilePath);
		String where = MediaStore.MediaColumns.DATA + "=?";
		String[] selectionArgs = new String[] { fileO.getAbsolutePath() };
		contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				where, selectionArgs);

		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, fileO.getAbsolutePath());

		Uri uri = contentResolver.insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		return uri;
	}
	
	/**
	 * 파일 or 폴더 삭제.
	 * @param String path 삭제 파일 위치
	 * @return boolean 삭제 성공여부 (File 객체 없는거 까지 true값을 준다..)
	 */
	public boolean removeFile(String path) {
		File file = new File(path);
		boolean ret = false;
		
		if (file.exists() == false) {
			ret = true;
		} else {
			ret = file.delete();
		}
		
		return ret;
	}
	
	/**
	 * 파일 or 폴더 삭제. (KitKat..?)
	 * @param String path 삭제 파일 위치
	 * @return boolean 삭제 성공여부 (File 객체 없는거 까지 true값을 준다..)
	 */
	public boolean removeFileForKikat(String path) throws IOException {
		File file = new File(path);

		boolean ret = false;

		if (file.exists() == false) {
			ret = true;
		} else {

			boolean isD = false;

			isD = file.isDirectory();

			if (isD) {
				String[] files = file.list();
				if (files != null && files.length > 0) {
					return ret;
				}

			}

			// 동일한 파일인지 찾기 위한 조건.
			String where = MediaStore.MediaColumns.DATA + "=?";
			String[] selectionArgs = new String[] { file.getAbsolutePath() };
			contentResolver.delete(
					MediaStore.Files.getContentUri("external"), where,
					selectionArgs);

			if (file.exists() == true) {
				ContentValues values = new ContentValues();
				values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());

				contentResolver.insert(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

				contentResolver.delete(
						MediaStore.Files.getContentUri("external"), where,
						selectionArgs);
			}

			if (file.exists() ==false) ret = true;
		}

		return ret;
	}
	
	/**
	 * 폴더 생성. (Kitkat..?)
	 * @param File file 생성 폴더 File객체
	 * @return boolean 생성 성공 여부.
	 */
	public boolean mkdirForKikat(File file) throws IOException {
		boolean ret = true;

		if (file.exists() == true) {
			if (file.isDirectory()) ret = true;
			else ret = false;
		} else {
			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());

			contentResolver.insert(MediaStore.Files.getContentUri("external"), values);

			// 폴더 안에 임시 파일을 만들었다가 지움..
			ContentValues tempValues = new ContentValues();
			try {
				tempValues.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath() + "/temp.bak");

				Uri tempUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, tempValues);
				contentResolver.delete(tempUri, null, null);
			} catch(IllegalStateException e) {
				removeFileForKikat(file.getAbsolutePath() + "/temp.bak");
			}

			if (file.exists() == false) ret = false;
			else ret = true;
		}

		return ret;
	}

	/**
	 * Walks external storage from its root inside a CustomTask; the listener goes in as params[0]
	 * and its ended receives null.
	 */
	public void searhchFile(final OnSearchTaskListener listener) {
		CustomTask task = new CustomTask(new CustomTask.OnCustomTaskListener() {

			@Override
			public void ended(Object result) {
				
				listener.ended(result);
			}

			@Override
			public Object doing(Object... params) {
				
				searchOneByOne(
						new File(Environment.getExternalStorageDirectory().getAbsolutePath()),
						(OnSearchTaskListener) params[0]);
				
				return null;
			}
		});

		task.execute(listener);
	}

	/**
	 * Depth-first: searching is reported for each folder before its contents, find for each file
	 * whose name ends in ".gyh" (case-sensitive). A folder that cannot be listed yields null and
	 * is skipped.
	 */
	public void searchOneByOne(File folder, OnSearchTaskListener listener) {
		
		listener.searching(folder.getPath());
		File[] list = folder.listFiles();

		if (list != null) {
			for (File file : list) {
				if (file.isDirectory()) {
					searchOneByOne(new File(file.getPath()), listener);
				} else if (file.getName().endsWith(".gyh")) {
					listener.find(file.getAbsolutePath());
				}
			}
		}
	}
	
	/**
	 * Month length comes from CalendarUtils, so every real day of the month is offered for export.
	 */
	private void exportMonthData(int year, int month, StringBuffer buf) {
		MonthForm mData = CalendarUtils.getMonthData(year, month);
		for (int k = 1; k <= mData.dateCnt; k++) {
			loadDailyExportData(year, month, k, buf);
		}
	}
	
	/**
	 * Appends key, ">>>", the raw stored string and "<><" for a day with records, e.g.
	 * "Y_3_5>>>…<><"; empty days append nothing and return false.
	 */
	public boolean loadDailyExportData(int year, int month, int day, StringBuffer buf) {
		boolean flag = false;
		
		String key = getDailyKey(year, month, day);
		String tmp = pref.getString(key, "");
		String[] data = tmp.split(GUBUN_BIG);
		if (tmp.trim().length() > 0 && data != null && data.length > 0 && data[0].trim().length() > 0) {
			tmp = key + GUBUN_KEY + tmp;
			tmp = tmp + GUBUN_EXPORT;
			
			buf.append(tmp);
			flag = true;
		}
		
		return flag;
	}
	
	/**
	 * The key before ">>>" gives year, month and day. startEnd 0 writes that day as the start
	 * bound, anything else as the end bound; saveDailyData then widens the bounds, caches and
	 * stores the day and commits. Parsing here also registers the day's repeats.
	 */
	private void saveDailyImfortData(String data, int startEnd) {
	    String[] splitData = data.split(GUBUN_KEY);
	    String[] dateData = splitData[0].split("_");
	    String dailyData = splitData[1];
	    
	    if (dateData != null && dateData.length > 2) {
	    	DailyData form = new DailyData(BRUtil.parseInteger(dateData[0]), BRUtil.parseInteger(dateData[1]), BRUtil.parseInteger(dateData[2]));
	    	if (startEnd == 0) setDateDate(CIDataCtrl.KEY_START_DATE, form);
			else setDateDate(CIDataCtrl.KEY_END_DATE, form);
	    	
	    	passingDailyData(form, dailyData);
	
	    	this.saveDailyData(form, "");
	    }
	}
	
	public interface OnSearchTaskListener {
		public void searching(String path);
		public void find(String path);
		public void ended(Object result);
	}

	/**
	 * Sections in order: 0 the KEY_SET_INIT flag, 1 the KEY_SWIDTH_PW flag, 2 password, 3
	 * unique-id counter, 4 to 12 BLACK_NULL placeholders, 13 BLACK_NULL followed by errMsg[0] if
	 * given, 14 the raw category list, then one section per non-empty day in the range.
	 * importBackupData reads the same indices, so adding a section means changing both. ended
	 * receives the written file path, or null.
	 */
	public void exportBackupData(final String[] errMsg, final OnDataTaskListener listener) {
		CustomTask task = new CustomTask(new CustomTask.OnCustomTaskListener() {
			@Override
			public void ended(Object result) {
				listener.ended(result);
			}

			@Override
			public Object doing(Object... params) {
				StringBuffer buf = new StringBuffer();

				buf.append(""+(pref.getBoolean(KEY_SET_INIT, false)?TRUE:FALSE)+GUBUN_EXPORT);
				buf.append(""+(pref.getBoolean(KEY_SWIDTH_PW, false)?TRUE:FALSE)+GUBUN_EXPORT);
				buf.append(pref.getString(KEY_PASSWORD, BLACK_NULL)+GUBUN_EXPORT);
				buf.append(pref.getLong(KEY_UNIQUE_ID, 1)+GUBUN_EXPORT);
				buf.append(BLACK_NULL+GUBUN_EXPORT);
				buf.append(BLACK_NULL+GUBUN_EXPORT);
				buf.append(BLACK_NULL+GUBUN_EXPORT);
				buf.append(BLACK_NULL+GUBUN_EXPORT);
				buf.append(BLACK_NULL+GUBUN_EXPORT);
				buf.append(BLACK_NULL+GUBUN_EXPORT);
				buf.append(BLACK_NULL+GUBUN_EXPORT);
				buf.append(BLACK_NULL+GUBUN_EXPORT);
				buf.append(BLACK_NULL+GUBUN_EXPORT);

				if (errMsg != null && errMsg.length > 0) {
					buf.append(BLACK_NULL+errMsg[0]+GUBUN_EXPORT);
				} else {
					buf.append(BLACK_NULL+GUBUN_EXPORT);
				}
				
				buf.append(pref.getString(KEY_CATE_ARR, BLACK_NULL)+GUBUN_EXPORT);

				if (m_startData.year == m_endData.year) {
					for (int j = m_startData.month; j <= m_endData.month; j++) {
						exportMonthData(m_startData.year, j, buf);
					}
				} else {
					for (int i = m_startData.year; i <= m_endData.year; i++) {
						if(i == m_startData.year) {
							for (int j = m_startData.month; j <= 12; j++) {
								exportMonthData(i, j, buf);
							}
						} else if(i == m_endData.year) {
							for (int j = 1; j <= m_endData.month; j++) {
								exportMonthData(i, j, buf);
							}
						} else {
							for (int j = 1; j <= 12; j++) {
								exportMonthData(i, j, buf);
							}
						}
					}
				}
			
				// The whole text becomes one hex string, and the file name is BACKUPFILE_PATH plus
				// getTodayFileString plus ".gyh".
				String hexData = stringToHex(buf.toString());
				String filePath = CIHeader.BACKUPFILE_PATH + getTodayFileString() + ".gyh";
				if (hexData.length() > 0) {
					// A file that could not be written is no backup.
					if(App.gIsKitkat) {
						if(!exportFileForKikat(filePath
								, CIHeader.BACKUPFOLDER_PATH
								, hexData.getBytes())) filePath = null;
					} else {
						if(!exportFile(filePath, CIHeader.BACKUPFOLDER_PATH, hexData.getBytes())) filePath = null;
					}
				} else {
					filePath = null;
				}
				
				return filePath;
			}
		});
		task.start();
	}

	/**
	 * 백업 데이터 복원..
	 * 
	 * @param filePath
	 * @param listener
	 */
	public void importBackupData(final String filePath, final OnDataTaskListener listener) {
		CustomTask task = new CustomTask(new CustomTask.OnCustomTaskListener() {
			@Override
			public void ended(Object result) {
				listener.ended(result);
			}

			@Override
			public Object doing(Object... params) {
				String hexData = importFile(filePath);
				
				// Runs synchronously here because the listener is null, so clearing finishes
				// before any day is written.
				clearAllData(null);

				String buf = hexToString(hexData);
				String[] splitBuf = buf.split(GUBUN_EXPORT);
				// An empty decoded text or a blank first section skips every section, but the
				// commit below still runs.
				if (buf.trim().length() > 0 && splitBuf != null && splitBuf.length > 0 && splitBuf[0].trim().length() > 0) {
					for (int i = 0; i < splitBuf.length; i++) {
						String item = splitBuf[i];

						switch (i) {
						case 0:
							pref.setBoolean(KEY_SET_INIT,
									item.equals(CIDataCtrl.TRUE) ? true : false);
							break;
						case 1:
							pref.setBoolean(KEY_SWIDTH_PW,
									item.equals(CIDataCtrl.TRUE) ? true : false);
							break;
						case 2:
							pref.setString(KEY_PASSWORD,
									item.equals(CIDataCtrl.BLACK_NULL) ? "" : item);
							break;
						case 3:
							pref.setLong(KEY_UNIQUE_ID,
									item.equals(CIDataCtrl.BLACK_NULL) ? 1000 : BRUtil
											.parseLong(item));
							break;
						case 4:
						case 5:
						case 6:
						case 7:
						case 8:
						case 9:
						case 10:
						case 11:
						case 12:
						case 13:
							break;
						case 14:
							pref.setString(KEY_CATE_ARR, item);
							break;
						case 15:
							saveDailyImfortData(item, 0);
							break;
						default:
							saveDailyImfortData(item, 1);
							break;
						}
					}

				}
				
				pref.commit();
				return null;
			}
		});
		task.execute(new Object[]{null});
	}

	/**
	 * Without a listener the clearing runs on the caller's thread; with one it runs in a
	 * CustomTask and ended gets null.
	 */
	public void clearAllData(final OnDataTaskListener listener) {
		if (listener == null) {
			clearData();
		} else {
			CustomTask task = new CustomTask(new CustomTask.OnCustomTaskListener() {
				@Override
				public void ended(Object result) {
					listener.ended(result);
				}

				@Override
				public Object doing(Object... params) {
					clearData();
					return null;
				}
			});

			task.start();
		}
	}
	
	/**
	 * Only stored values are blanked; cached months and the repeat lists in memory stay as they
	 * are.
	 */
	private void clearData() {
		// 일단 삭제..
		pref.setString(KEY_START_DATE, "");
		pref.setString(KEY_END_DATE, "");
		m_startData = CalendarUtils.getDateFromData(pref.getString(KEY_START_DATE, ""));
		m_endData = CalendarUtils.getDateFromData(pref.getString(KEY_END_DATE, ""));
		if (m_startData.year == m_endData.year) {
			for (int j = m_startData.month; j <= m_endData.month; j++) {
				clearMonthData(m_startData.year, j);
			}
		} else {
			for (int i = m_startData.year; i <= m_endData.year; i++) {
				if(i == m_startData.year) {
					for (int j = m_startData.month; j <= 12; j++) {
						clearMonthData(i, j);
					}
				} else if(i == m_endData.year) {
					for (int j = 1; j <= m_endData.month; j++) {
						clearMonthData(i, j);
					}
				} else {
					for (int j = 1; j <= 12; j++) {
						clearMonthData(i, j);
					}
				}
			}
		}
		pref.commit();
	}
	
	/**
	 * Each day of the month is stored as "", which loading and export both treat as a day without
	 * records.
	 */
	private void clearMonthData(int year, int month) {
		MonthForm mData = CalendarUtils.getMonthData(year, month);
		for (int k = 1; k <= mData.dateCnt; k++) {
			String key = getDailyKey(year, month, k);
			pref.setString(key, "");
		}
	}
	
	/**
	 * Formats the current local time as "_yyyy_MM_dd_HH_mm_ss", a suffix that changes every
	 * second.
	 */
	public String getTodayFileString() {
		long now = System.currentTimeMillis();
        Date date = new Date(now);
        
        SimpleDateFormat FormatDate = new SimpleDateFormat("_yyyy_MM_dd_HH_mm_ss");
        
        return FormatDate.format(date);
	}
	
	/**
	 * The platform-default bytes are read as one signed number and printed in base 16, so "AB"
	 * (0x41 0x42) becomes "4142".
	 */
	public static String stringToHex(String s)  {
		String result = new BigInteger(s.getBytes()).toString(16);

		return result;
	}
	
	/**
	 * Null or empty input gives ""; otherwise the digits are parsed in base 16 and turned back
	 * into bytes, so "4142" gives "AB".
	 */
	public static String hexToString(String hexString) {
		if (hexString == null || hexString.length() == 0) return "";
		byte[] bytes = new BigInteger(hexString, 16).toByteArray();
	    return new String(bytes);
	}

	/**
	 * ended receives the task result: the backup path or null from export, null from import and
	 * from clearing.
	 */
	public interface OnDataTaskListener {
		public void ended(Object result);
	}
	
	public interface OnImportTaskListener {
		public void ended(Object result);
	}
}
