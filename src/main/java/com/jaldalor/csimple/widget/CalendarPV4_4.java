/*
 * Draws a month-calendar home-screen widget as a six-by-seven grid of day cells, each with a day
 * number, up to six memo labels, an overflow count and a today highlight, and handles the taps
 * that its buttons broadcast back to this class. Both onUpdate and onReceive build a fresh
 * RemoteViews, wire the buttons and colours (initSetting, changeBackColor), fill the grid in
 * setMonthData, and then push the result to AppWidgetManager. The shown month lives in the static
 * m_curYear and m_curMonth, and the lock state in the static isPasswordOK. setMonthData saves the
 * month to preferences so it can be restored later. Every helper writes into the remoteViews
 * field, so it must be created before any helper runs.
 */
package com.jaldalor.csimple.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.BRClass.calutil.MonthForm;
import com.talbetec.BRClass.calutil.SunDay;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.app.common.CIDataCtrl;
import com.talbetec.app.common.CIHeader;
import com.talbetec.app.common.CITheme;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.MonthData;
import com.talbetec.app.format.RegistData;
import com.jaldalor.csimple.BaseActivity;
import com.jaldalor.csimple.R;
import com.jaldalor.csimple.WidgetDailyActivity;
import com.jaldalor.csimple.WidgetPasswordActivity;
import com.jaldalor.csimple.WidgetSetActivity;

import java.util.ArrayList;

public class CalendarPV4_4 extends AppWidgetProvider
{	
	/**
	 * Alias for the options-changed broadcast. onReceive handles it by locking the widget again
	 * when the password switch is on.
	 */
	public static final String APPWIDGET_UPDATE_OPTIONS = AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED;
	/**
	 * Action names for broadcasts this provider sends to itself through the widget's buttons;
	 * onReceive compares against each of them.
	 */
	public static final String ACTION_APPGOGO = "com.jaldalor.csimple.widget.APPGOGO";
	public static final String ACTION_APPSET = "com.jaldalor.csimple.widget.APPSET";
	public static final String ACTION_LEFT = "com.jaldalor.csimple.widget.LEFT_4";
	public static final String ACTION_RIGHT = "com.jaldalor.csimple.widget.RIGHT_4";
	public static final String ACTION_LOCK = "com.jaldalor.csimple.widget.LOCK_4";
	/**
	 * Sent by each day cell; its KEY_DAY extra carries the day number plus CLICK_ID.
	 */
	public static final String ACTION_DAY_CLICK = "com.jaldalor.csimple.widget.CLICK_DAY_4";
	public static final String ACTION_LOCK_GO = "com.jaldalor.csimple.widget.LOCK_GO4";

	/**
	 * Offset added to a day number in a cell's KEY_DAY extra and subtracted again on receipt. Day
	 * 5 is sent as 0x10000005 and read back as 5. An empty cell sends 0, which reads back
	 * negative, so no day screen opens.
	 */
	public static final int CLICK_ID = 0x10000000;
	/**
	 * Shown year and month, with months 1 to 12 and -1 meaning not yet chosen. Being static, they
	 * carry over between provider objects in the same process, but not across a process restart.
	 */
	private static int m_curYear = -1;
	private static int m_curMonth = -1;
	/**
	 * Last background opacity in percent, read from KEY_WIDGET_TRANS by changeBackColor.
	 */
	private static int m_backRate = -1;
	
	/**
	 * Rebuilt for every callback. Only the actions recorded on it reach the widget when it is
	 * pushed.
	 */
	private RemoteViews remoteViews = null;
	private ComponentName recordWidget;
	
	/**
	 * True when the shown month spills into the sixth grid row; it decides whether layout_d5 is
	 * shown.
	 */
	private boolean isLastVisible = false;
	
	private static int LayoutID = R.layout.widget_lay_4_4;
	/**
	 * View IDs of the 42 day cells, row-major, so index = row * 7 + column. Every per-cell array
	 * below uses the same indexing, and setMonthData walks them all with one index.
	 */
	private static final int[] arrLayoutID = new int[]{R.id.layout_day_0_0,R.id.layout_day_0_1,R.id.layout_day_0_2,R.id.layout_day_0_3,R.id.layout_day_0_4,R.id.layout_day_0_5,R.id.layout_day_0_6,
	                                                   R.id.layout_day_1_0,R.id.layout_day_1_1,R.id.layout_day_1_2,R.id.layout_day_1_3,R.id.layout_day_1_4,R.id.layout_day_1_5,R.id.layout_day_1_6,
	                                                   R.id.layout_day_2_0,R.id.layout_day_2_1,R.id.layout_day_2_2,R.id.layout_day_2_3,R.id.layout_day_2_4,R.id.layout_day_2_5,R.id.layout_day_2_6,
	                                                   R.id.layout_day_3_0,R.id.layout_day_3_1,R.id.layout_day_3_2,R.id.layout_day_3_3,R.id.layout_day_3_4,R.id.layout_day_3_5,R.id.layout_day_3_6,
	                                                   R.id.layout_day_4_0,R.id.layout_day_4_1,R.id.layout_day_4_2,R.id.layout_day_4_3,R.id.layout_day_4_4,R.id.layout_day_4_5,R.id.layout_day_4_6,
	                                                   R.id.layout_day_5_0,R.id.layout_day_5_1,R.id.layout_day_5_2,R.id.layout_day_5_3,R.id.layout_day_5_4,R.id.layout_day_5_5,R.id.layout_day_5_6									   
	};
	/**
	 * Day-number text views. They are also the click targets that carry each cell's PendingIntent.
	 */
	private static final int[] arrDayID = new int[]{R.id.text_day_0_0,R.id.text_day_0_1,R.id.text_day_0_2,R.id.text_day_0_3,R.id.text_day_0_4,R.id.text_day_0_5,R.id.text_day_0_6,
		                                            R.id.text_day_1_0,R.id.text_day_1_1,R.id.text_day_1_2,R.id.text_day_1_3,R.id.text_day_1_4,R.id.text_day_1_5,R.id.text_day_1_6,
		                                            R.id.text_day_2_0,R.id.text_day_2_1,R.id.text_day_2_2,R.id.text_day_2_3,R.id.text_day_2_4,R.id.text_day_2_5,R.id.text_day_2_6,
		                                            R.id.text_day_3_0,R.id.text_day_3_1,R.id.text_day_3_2,R.id.text_day_3_3,R.id.text_day_3_4,R.id.text_day_3_5,R.id.text_day_3_6,
		                                            R.id.text_day_4_0,R.id.text_day_4_1,R.id.text_day_4_2,R.id.text_day_4_3,R.id.text_day_4_4,R.id.text_day_4_5,R.id.text_day_4_6,
		                                            R.id.text_day_5_0,R.id.text_day_5_1,R.id.text_day_5_2,R.id.text_day_5_3,R.id.text_day_5_4,R.id.text_day_5_5,R.id.text_day_5_6									   
	};	
	/**
	 * Per-cell text that shows "+N" when a day has more entries than visible memo slots.
	 */
	private static final int[] arrCountID = new int[]{R.id.text_count_0_0,R.id.text_count_0_1,R.id.text_count_0_2,R.id.text_count_0_3,R.id.text_count_0_4,R.id.text_count_0_5,R.id.text_count_0_6,
		                                              R.id.text_count_1_0,R.id.text_count_1_1,R.id.text_count_1_2,R.id.text_count_1_3,R.id.text_count_1_4,R.id.text_count_1_5,R.id.text_count_1_6,
		                                              R.id.text_count_2_0,R.id.text_count_2_1,R.id.text_count_2_2,R.id.text_count_2_3,R.id.text_count_2_4,R.id.text_count_2_5,R.id.text_count_2_6,
		                                              R.id.text_count_3_0,R.id.text_count_3_1,R.id.text_count_3_2,R.id.text_count_3_3,R.id.text_count_3_4,R.id.text_count_3_5,R.id.text_count_3_6,
		                                              R.id.text_count_4_0,R.id.text_count_4_1,R.id.text_count_4_2,R.id.text_count_4_3,R.id.text_count_4_4,R.id.text_count_4_5,R.id.text_count_4_6,
		                                              R.id.text_count_5_0,R.id.text_count_5_1,R.id.text_count_5_2,R.id.text_count_5_3,R.id.text_count_5_4,R.id.text_count_5_5,R.id.text_count_5_6									   
	};	
	/**
	 * Memo slot 0 of each cell, the top label. The arrays for slots 1 to 5 follow in order, and
	 * setMonthData fills slot number memoCnt + j from them.
	 */
	private static final int[] arrMemoID0 = new int[]{R.id.text_memo_0_0_0,R.id.text_memo_0_1_0,R.id.text_memo_0_2_0,R.id.text_memo_0_3_0,R.id.text_memo_0_4_0,R.id.text_memo_0_5_0,R.id.text_memo_0_6_0,
		                                              R.id.text_memo_1_0_0,R.id.text_memo_1_1_0,R.id.text_memo_1_2_0,R.id.text_memo_1_3_0,R.id.text_memo_1_4_0,R.id.text_memo_1_5_0,R.id.text_memo_1_6_0,
		                                              R.id.text_memo_2_0_0,R.id.text_memo_2_1_0,R.id.text_memo_2_2_0,R.id.text_memo_2_3_0,R.id.text_memo_2_4_0,R.id.text_memo_2_5_0,R.id.text_memo_2_6_0,
		                                              R.id.text_memo_3_0_0,R.id.text_memo_3_1_0,R.id.text_memo_3_2_0,R.id.text_memo_3_3_0,R.id.text_memo_3_4_0,R.id.text_memo_3_5_0,R.id.text_memo_3_6_0,
		                                              R.id.text_memo_4_0_0,R.id.text_memo_4_1_0,R.id.text_memo_4_2_0,R.id.text_memo_4_3_0,R.id.text_memo_4_4_0,R.id.text_memo_4_5_0,R.id.text_memo_4_6_0,
		                                              R.id.text_memo_5_0_0,R.id.text_memo_5_1_0,R.id.text_memo_5_2_0,R.id.text_memo_5_3_0,R.id.text_memo_5_4_0,R.id.text_memo_5_5_0,R.id.text_memo_5_6_0									   
	};	
	private static final int[] arrMemoID1 = new int[]{R.id.text_memo_0_0_1,R.id.text_memo_0_1_1,R.id.text_memo_0_2_1,R.id.text_memo_0_3_1,R.id.text_memo_0_4_1,R.id.text_memo_0_5_1,R.id.text_memo_0_6_1,
		                                              R.id.text_memo_1_0_1,R.id.text_memo_1_1_1,R.id.text_memo_1_2_1,R.id.text_memo_1_3_1,R.id.text_memo_1_4_1,R.id.text_memo_1_5_1,R.id.text_memo_1_6_1,
		                                              R.id.text_memo_2_0_1,R.id.text_memo_2_1_1,R.id.text_memo_2_2_1,R.id.text_memo_2_3_1,R.id.text_memo_2_4_1,R.id.text_memo_2_5_1,R.id.text_memo_2_6_1,
		                                              R.id.text_memo_3_0_1,R.id.text_memo_3_1_1,R.id.text_memo_3_2_1,R.id.text_memo_3_3_1,R.id.text_memo_3_4_1,R.id.text_memo_3_5_1,R.id.text_memo_3_6_1,
		                                              R.id.text_memo_4_0_1,R.id.text_memo_4_1_1,R.id.text_memo_4_2_1,R.id.text_memo_4_3_1,R.id.text_memo_4_4_1,R.id.text_memo_4_5_1,R.id.text_memo_4_6_1,
		                                              R.id.text_memo_5_0_1,R.id.text_memo_5_1_1,R.id.text_memo_5_2_1,R.id.text_memo_5_3_1,R.id.text_memo_5_4_1,R.id.text_memo_5_5_1,R.id.text_memo_5_6_1									   
	};	
	private static final int[] arrMemoID2 = new int[]{R.id.text_memo_0_0_2,R.id.text_memo_0_1_2,R.id.text_memo_0_2_2,R.id.text_memo_0_3_2,R.id.text_memo_0_4_2,R.id.text_memo_0_5_2,R.id.text_memo_0_6_2,
		                                              R.id.text_memo_1_0_2,R.id.text_memo_1_1_2,R.id.text_memo_1_2_2,R.id.text_memo_1_3_2,R.id.text_memo_1_4_2,R.id.text_memo_1_5_2,R.id.text_memo_1_6_2,
		                                              R.id.text_memo_2_0_2,R.id.text_memo_2_1_2,R.id.text_memo_2_2_2,R.id.text_memo_2_3_2,R.id.text_memo_2_4_2,R.id.text_memo_2_5_2,R.id.text_memo_2_6_2,
		                                              R.id.text_memo_3_0_2,R.id.text_memo_3_1_2,R.id.text_memo_3_2_2,R.id.text_memo_3_3_2,R.id.text_memo_3_4_2,R.id.text_memo_3_5_2,R.id.text_memo_3_6_2,
		                                              R.id.text_memo_4_0_2,R.id.text_memo_4_1_2,R.id.text_memo_4_2_2,R.id.text_memo_4_3_2,R.id.text_memo_4_4_2,R.id.text_memo_4_5_2,R.id.text_memo_4_6_2,
		                                              R.id.text_memo_5_0_2,R.id.text_memo_5_1_2,R.id.text_memo_5_2_2,R.id.text_memo_5_3_2,R.id.text_memo_5_4_2,R.id.text_memo_5_5_2,R.id.text_memo_5_6_2									   
	};	
	private static final int[] arrMemoID3 = new int[]{R.id.text_memo_0_0_3,R.id.text_memo_0_1_3,R.id.text_memo_0_2_3,R.id.text_memo_0_3_3,R.id.text_memo_0_4_3,R.id.text_memo_0_5_3,R.id.text_memo_0_6_3,
		                                              R.id.text_memo_1_0_3,R.id.text_memo_1_1_3,R.id.text_memo_1_2_3,R.id.text_memo_1_3_3,R.id.text_memo_1_4_3,R.id.text_memo_1_5_3,R.id.text_memo_1_6_3,
		                                              R.id.text_memo_2_0_3,R.id.text_memo_2_1_3,R.id.text_memo_2_2_3,R.id.text_memo_2_3_3,R.id.text_memo_2_4_3,R.id.text_memo_2_5_3,R.id.text_memo_2_6_3,
		                                              R.id.text_memo_3_0_3,R.id.text_memo_3_1_3,R.id.text_memo_3_2_3,R.id.text_memo_3_3_3,R.id.text_memo_3_4_3,R.id.text_memo_3_5_3,R.id.text_memo_3_6_3,
		                                              R.id.text_memo_4_0_3,R.id.text_memo_4_1_3,R.id.text_memo_4_2_3,R.id.text_memo_4_3_3,R.id.text_memo_4_4_3,R.id.text_memo_4_5_3,R.id.text_memo_4_6_3,
		                                              R.id.text_memo_5_0_3,R.id.text_memo_5_1_3,R.id.text_memo_5_2_3,R.id.text_memo_5_3_3,R.id.text_memo_5_4_3,R.id.text_memo_5_5_3,R.id.text_memo_5_6_3									   
	};	 
	private static final int[] arrMemoID4 = new int[]{R.id.text_memo_0_0_4,R.id.text_memo_0_1_4,R.id.text_memo_0_2_4,R.id.text_memo_0_3_4,R.id.text_memo_0_4_4,R.id.text_memo_0_5_4,R.id.text_memo_0_6_4,
		                                              R.id.text_memo_1_0_4,R.id.text_memo_1_1_4,R.id.text_memo_1_2_4,R.id.text_memo_1_3_4,R.id.text_memo_1_4_4,R.id.text_memo_1_5_4,R.id.text_memo_1_6_4,
		                                              R.id.text_memo_2_0_4,R.id.text_memo_2_1_4,R.id.text_memo_2_2_4,R.id.text_memo_2_3_4,R.id.text_memo_2_4_4,R.id.text_memo_2_5_4,R.id.text_memo_2_6_4,
		                                              R.id.text_memo_3_0_4,R.id.text_memo_3_1_4,R.id.text_memo_3_2_4,R.id.text_memo_3_3_4,R.id.text_memo_3_4_4,R.id.text_memo_3_5_4,R.id.text_memo_3_6_4,
		                                              R.id.text_memo_4_0_4,R.id.text_memo_4_1_4,R.id.text_memo_4_2_4,R.id.text_memo_4_3_4,R.id.text_memo_4_4_4,R.id.text_memo_4_5_4,R.id.text_memo_4_6_4,
		                                              R.id.text_memo_5_0_4,R.id.text_memo_5_1_4,R.id.text_memo_5_2_4,R.id.text_memo_5_3_4,R.id.text_memo_5_4_4,R.id.text_memo_5_5_4,R.id.text_memo_5_6_4									   
	};	
	private static final int[] arrMemoID5 = new int[]{R.id.text_memo_0_0_5,R.id.text_memo_0_1_5,R.id.text_memo_0_2_5,R.id.text_memo_0_3_5,R.id.text_memo_0_4_5,R.id.text_memo_0_5_5,R.id.text_memo_0_6_5,
		                                              R.id.text_memo_1_0_5,R.id.text_memo_1_1_5,R.id.text_memo_1_2_5,R.id.text_memo_1_3_5,R.id.text_memo_1_4_5,R.id.text_memo_1_5_5,R.id.text_memo_1_6_5,
		                                              R.id.text_memo_2_0_5,R.id.text_memo_2_1_5,R.id.text_memo_2_2_5,R.id.text_memo_2_3_5,R.id.text_memo_2_4_5,R.id.text_memo_2_5_5,R.id.text_memo_2_6_5,
		                                              R.id.text_memo_3_0_5,R.id.text_memo_3_1_5,R.id.text_memo_3_2_5,R.id.text_memo_3_3_5,R.id.text_memo_3_4_5,R.id.text_memo_3_5_5,R.id.text_memo_3_6_5,
		                                              R.id.text_memo_4_0_5,R.id.text_memo_4_1_5,R.id.text_memo_4_2_5,R.id.text_memo_4_3_5,R.id.text_memo_4_4_5,R.id.text_memo_4_5_5,R.id.text_memo_4_6_5,
		                                              R.id.text_memo_5_0_5,R.id.text_memo_5_1_5,R.id.text_memo_5_2_5,R.id.text_memo_5_3_5,R.id.text_memo_5_4_5,R.id.text_memo_5_5_5,R.id.text_memo_5_6_5									   
	};	
	/**
	 * Per-cell backgrounds that are made visible only on today's date.
	 */
	private static final int[] arrBackID = new int[]{R.id.back_day_0_0,R.id.back_day_0_1,R.id.back_day_0_2,R.id.back_day_0_3,R.id.back_day_0_4,R.id.back_day_0_5,R.id.back_day_0_6,
		                                             R.id.back_day_1_0,R.id.back_day_1_1,R.id.back_day_1_2,R.id.back_day_1_3,R.id.back_day_1_4,R.id.back_day_1_5,R.id.back_day_1_6,
		                                             R.id.back_day_2_0,R.id.back_day_2_1,R.id.back_day_2_2,R.id.back_day_2_3,R.id.back_day_2_4,R.id.back_day_2_5,R.id.back_day_2_6,
		                                             R.id.back_day_3_0,R.id.back_day_3_1,R.id.back_day_3_2,R.id.back_day_3_3,R.id.back_day_3_4,R.id.back_day_3_5,R.id.back_day_3_6,
		                                             R.id.back_day_4_0,R.id.back_day_4_1,R.id.back_day_4_2,R.id.back_day_4_3,R.id.back_day_4_4,R.id.back_day_4_5,R.id.back_day_4_6,
		                                             R.id.back_day_5_0,R.id.back_day_5_1,R.id.back_day_5_2,R.id.back_day_5_3,R.id.back_day_5_4,R.id.back_day_5_5,R.id.back_day_5_6									   
	};	

	/**
	 * Keys that getTextSize maps to a point size for the current text-size level. Only their
	 * distinctness matters.
	 */
	public static final int TEXT_MONTH = 2400;
	public static final int TEXT_DAY = 2401;
	/**
	 * TEXT_SMALL4 to TEXT_SMALL7 are picked by setText from the label length, with the smallest
	 * used for the longest labels.
	 */
	public static final int TEXT_SMALL4 = 2403;
	public static final int TEXT_SMALL5 = 2404;
	public static final int TEXT_SMALL6 = 2405;
	public static final int TEXT_SMALL7 = 2406;
	public static final int TEXT_HOLLY = 2407;
	public static final int TEXT_NORMAL = 2402;

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,int[] appWidgetIds) 
	{		
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		// Language and country are set up before any week or month text is built from CIHeader.
		CIHeader.checkInitLangNCountry(CIDataCtrl.getPFC(context),context.getResources());
		CIHeader.initCountry(CIDataCtrl.getPFC(context));
		
		// The widget counts as unlocked when the password switch is off. Otherwise it uses the
		// persisted KEY_PW_OK result.
		isPasswordOK = true;
		if(CIDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW",false) == true){
			isPasswordOK = CIDataCtrl.getPFC(context).getBoolean("KEY_PW_OK",false);
		}
		
		// initSetting must run first because it creates the remoteViews that hideLock and the
		// later calls write into.
		initSetting(context);
		
		hideLock(context,isPasswordOK);
		
		// A year and month chosen elsewhere are consumed once. When none is stored, both become
		// -1, and setMonthData passes them to CalendarUtils.getMonthData, whose returned year and
		// month then replace them.
		int year = CIDataCtrl.getPFC(context).getInt("KEY_YEAR_SEL",-1);
		int month = CIDataCtrl.getPFC(context).getInt("KEY_MONTH_SEL",-1);
		
		m_curYear = year;
		m_curMonth = month;
		
		// The selection is reset to -1 only when one was set, so the next update does not jump to
		// it again and no needless commit happens.
		if(year != -1 || month != -1){
			CIDataCtrl.getPFC(context).setInt("KEY_YEAR_SEL",-1);
			CIDataCtrl.getPFC(context).setInt("KEY_MONTH_SEL",-1);
			CIDataCtrl.getPFC(context).commit();
		}
		
		changeWeekName(context);
		
		setMonthData(context);
		
		try {
			// A full update replaces every instance's layout. A RuntimeException from the manager
			// is swallowed so the broadcast does not crash.
			appWidgetManager.updateAppWidget(recordWidget, remoteViews);
		} catch(RuntimeException e) {
		}
	}
	
	/**
	 * Labels the seven header columns. The view IDs name weekdays but act only as column
	 * positions. With gStartWeek 0, column c shows getWeekText(c). Otherwise every column shows
	 * the next index, and the last column wraps to index 0; for example, text_week_sun shows
	 * getWeekText(1).
	 */
	private void changeWeekName(Context context){
		CIHeader.initCountry(CIDataCtrl.getPFC(context));
		if(CIHeader.gStartWeek == 0){
			remoteViews.setTextViewText(R.id.text_week_sun,CIHeader.getWeekText(0));
			remoteViews.setTextViewText(R.id.text_week_mon,CIHeader.getWeekText(1));
			remoteViews.setTextViewText(R.id.text_week_tue,CIHeader.getWeekText(2));
			remoteViews.setTextViewText(R.id.text_week_wed,CIHeader.getWeekText(3));
			remoteViews.setTextViewText(R.id.text_week_thus,CIHeader.getWeekText(4));
			remoteViews.setTextViewText(R.id.text_week_fri,CIHeader.getWeekText(5));
			remoteViews.setTextViewText(R.id.text_week_sat,CIHeader.getWeekText(6));
		}else{
			remoteViews.setTextViewText(R.id.text_week_sun,CIHeader.getWeekText(1));
			remoteViews.setTextViewText(R.id.text_week_mon,CIHeader.getWeekText(2));
			remoteViews.setTextViewText(R.id.text_week_tue,CIHeader.getWeekText(3));
			remoteViews.setTextViewText(R.id.text_week_wed,CIHeader.getWeekText(4));
			remoteViews.setTextViewText(R.id.text_week_thus,CIHeader.getWeekText(5));
			remoteViews.setTextViewText(R.id.text_week_fri,CIHeader.getWeekText(6));
			remoteViews.setTextViewText(R.id.text_week_sat,CIHeader.getWeekText(0));
		}
	}
	
	/**
	 * Creates the component name and a fresh RemoteViews, then wires six buttons to broadcasts
	 * aimed back at this class. All use request code 0, but their distinct actions keep the
	 * PendingIntents apart, because PendingIntent matching compares the action.
	 */
	private void initSetting(Context context){
		
		recordWidget = new ComponentName(context, CalendarPV4_4.class);
		remoteViews = new RemoteViews(context.getPackageName(),LayoutID);	
		
		Intent gogoIntent = new Intent(context, CalendarPV4_4.class);         
        gogoIntent.setAction(ACTION_APPGOGO);
		PendingIntent gogoPendingIntent = PendingIntent.getBroadcast(context, 0, gogoIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_app_gogo, gogoPendingIntent);
		
		Intent setIntent = new Intent(context, CalendarPV4_4.class);         
		setIntent.setAction(ACTION_APPSET);
		PendingIntent setPendingIntent = PendingIntent.getBroadcast(context, 0, setIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_app_set, setPendingIntent);

		Intent leftIntent = new Intent(context, CalendarPV4_4.class);         
		leftIntent.setAction(ACTION_LEFT);
		PendingIntent leftPendingIntent = PendingIntent.getBroadcast(context, 0, leftIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_left_month, leftPendingIntent);
		
		Intent rightIntent = new Intent(context, CalendarPV4_4.class);         
		rightIntent.setAction(ACTION_RIGHT);
		PendingIntent rightPendingIntent = PendingIntent.getBroadcast(context, 0, rightIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_right_month, rightPendingIntent);
		
		Intent lockIntent = new Intent(context, CalendarPV4_4.class);         
		lockIntent.setAction(ACTION_LOCK);
		PendingIntent lockPendingIntent = PendingIntent.getBroadcast(context, 0, lockIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_lock, lockPendingIntent);
		
		Intent lockGoIntent = new Intent(context, CalendarPV4_4.class);         
		lockGoIntent.setAction(ACTION_LOCK_GO);
		PendingIntent lockGoPendingIntent = PendingIntent.getBroadcast(context, 0, lockGoIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_lock_go, lockGoPendingIntent);
		
		remoteViews.setViewVisibility(R.id.layout_main, View.VISIBLE);
		remoteViews.setViewVisibility(R.id.layout_top, View.VISIBLE);
		remoteViews.setViewVisibility(R.id.layout_bottom, View.VISIBLE);
		
		// The relock button appears only when the password switch is on.
		if(CIDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW",false) == true){
			remoteViews.setViewVisibility(R.id.btn_lock_go, View.VISIBLE);
		}else{
			remoteViews.setViewVisibility(R.id.btn_lock_go, View.GONE);
		}
		
		changeBackColor(context);
	}
	
	/**
	 * Applies opacity and theme colours. Opacity is the percent preference scaled to a byte: rate
	 * 50 gives 50 * 255 / 100 = 127 with integer division, so the prefix is "7F" and colorM is
	 * "7F000000". Each ARGB hex string is turned into an int by BRUtil.dec for setBackgroundColor.
	 */
	private void changeBackColor(Context context){
		
		int rate = CIDataCtrl.getPFC(context).getInt("KEY_WIDGET_TRANS",50);
		// This also sets the global CITheme.gTheme, which other code that reads CITheme sees.
		CITheme.gTheme = CIDataCtrl.getPFC(context).getInt("THEME_COLOR",CITheme.THEME_BLUE);
		
		// The blue theme selects a different header and line colour; all other themes use grey.
		String bgC = (CITheme.gTheme == CITheme.THEME_BLUE)?"49AAFF":"AAAAAA";
		String bgL = (CITheme.gTheme == CITheme.THEME_BLUE)?"49AAFF":"AAAAAA";
		
		// Month text and the arrow and button drawables are the white variants whatever the theme.
		int clrYM = Color.WHITE;
		int imgL = R.drawable.arrow_left_w;
		int imgR = R.drawable.arrow_right_w;
		int imgA = R.drawable.app_gogo;
		int imgS = R.drawable.img_set_w;
		
		m_backRate = rate;
		
		int alpha = m_backRate * 0xff / 100;
		String hex = String.format("%02X", alpha);
		
		String colorM = "" + hex + "000000";
		String colorT = "" + hex + bgC;
		// The top line uses a fixed "EE" alpha, so it ignores the opacity setting.
		String colorL = "EE" + bgL;
		String colorW = "" + hex + "F4F4F4";
		String colorB = "" + hex + "BBBBBB";
		String colorD = "" + hex + "F4F4F4";
		
		remoteViews.setInt(R.id.layout_main, "setBackgroundColor", BRUtil.dec(colorM));
		remoteViews.setInt(R.id.layout_top, "setBackgroundColor", BRUtil.dec(colorT));
		remoteViews.setInt(R.id.layout_top_ou, "setBackgroundColor", Color.TRANSPARENT);
		remoteViews.setInt(R.id.line_top, "setBackgroundColor", BRUtil.dec(colorL));		
		remoteViews.setInt(R.id.layout_week, "setBackgroundColor", BRUtil.dec(colorW));	
		remoteViews.setInt(R.id.layout_week_ou, "setBackgroundColor", BRUtil.dec(colorW));	
		remoteViews.setInt(R.id.layout_bottom, "setBackgroundColor", BRUtil.dec(colorB));	
		remoteViews.setTextColor(R.id.text_month, clrYM);
		boolean isError = false; 
		
		try {
			// The arrow and button images are set only when this method lookup on View succeeds.
			// A missing method or a security refusal leaves those backgrounds as the layout
			// defines them.
			View.class.getMethod("setBackgroundResource", int.class);
		} catch(SecurityException e) {
			isError = true;
		} catch(NoSuchMethodException e) {
			isError = true;
		}
		if(isError == false){
			remoteViews.setInt(R.id.btn_left_month, "setBackgroundResource", imgL);
			remoteViews.setInt(R.id.btn_right_month, "setBackgroundResource", imgR);
			remoteViews.setInt(R.id.btn_app_gogo, "setBackgroundResource",imgA);
			remoteViews.setInt(R.id.btn_app_set, "setBackgroundResource",imgS);
		}
				
		// Every day cell gets the same light background, with the shared opacity.
		for(int i=0;i<arrLayoutID.length;i++){
			remoteViews.setInt(arrLayoutID[i], "setBackgroundColor", BRUtil.dec(colorD));
		}
				
		// Month title and day-number sizes follow the KEY_WIDGET_TEXT_SIZE level through
		// getTextSize.
		remoteViews.setFloat(R.id.text_month, "setTextSize", getTextSize(context,TEXT_MONTH ));
		
		for(int i=0;i<arrDayID.length;i++){
			remoteViews.setFloat(arrDayID[i], "setTextSize", getTextSize(context,TEXT_DAY ));
		}
	}
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		// The base class first passes the standard widget broadcasts to onUpdate and the other
		// callbacks. The branches below then run as well.
		super.onReceive(context, intent);
		
		String action = intent.getAction();
		
		// Each broadcast starts from a fresh RemoteViews, and only what is set on it below is
		// merged into the widget at the end.
		remoteViews = new RemoteViews(context.getPackageName(),LayoutID);
				
		// Colours are reapplied for every action, because each action starts from a blank
		// RemoteViews and ends with a partial update.
		changeBackColor(context);
		
		if(ACTION_APPGOGO.equals(action)) 
		{	
			// FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a broadcast
			// context, not from an activity.
			Intent in = new Intent(context, BaseActivity.class);
			in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(in);
		}
		else if(ACTION_APPSET.equals(action)) 
		{	
			Intent in = new Intent(context, WidgetSetActivity.class);
			in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(in);
		}
		else if(ACTION_LEFT.equals(action)) 
		{	
			// If the statics were lost, checkYearMonth restores the saved month first, so the step
			// is taken from the month the user last saw rather than from today.
			checkYearMonth(context);
			changeMonthData(true, context);
			
		}
		else if(ACTION_RIGHT.equals(action)) 
		{	
			checkYearMonth(context);
			changeMonthData(false, context);	
		}
		else if(ACTION_LOCK.equals(action)) 
		{	
			showLockActivity(context);
		}
		else if(ACTION_LOCK_GO.equals(action)) 
		{	
			// Relocks on request: the persisted flag is cleared, the lock overlay is shown, and
			// the grid is redrawn. With isPasswordOK false, setMonthData leaves out memo entries
			// and keeps only holiday and lunar labels.
			isPasswordOK = false;
			CIDataCtrl.getPFC(context).setBoolean("KEY_PW_OK",false);
			CIDataCtrl.getPFC(context).commit();
			hideLock(context,false);
			setMonthData(context);
		}
		else if(ACTION_DAY_CLICK.equals(action)) 
		{
			// Taps on day cells are ignored while the widget is locked.
			if(isPasswordOK){
				checkYearMonth(context);
				
				if(intent.getExtras() != null){
					// Removes the CLICK_ID offset. Empty cells carry 0 and give a negative day, so
					// day > 0 only for cells that hold a date.
					int day = intent.getExtras().getInt("KEY_DAY")-CLICK_ID;
					if(day > 0){
						
						Intent intentW = new Intent(context,WidgetDailyActivity.class);					
						intentW.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);			
						intentW.putExtra("KEY_YEAR",m_curYear);
						intentW.putExtra("KEY_MONTH",m_curMonth);
						intentW.putExtra("KEY_DAY",day);	
						// A new provider object may handle the tap, so the flag comes with it.
						intentW.putExtra("KEY_CAL_LAST",intent.getStringExtra("KEY_CAL_LAST"));			
						context.startActivity(intentW);
					}
				}
			}			
		}
		else if(AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action))
		{
			// Same lock check and redraw as onUpdate, but it keeps the current static month
			// instead of reading a stored selection.
			isPasswordOK = true;
			if(CIDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW",false) == true){
				isPasswordOK = CIDataCtrl.getPFC(context).getBoolean("KEY_PW_OK",false);
			}
			
			initSetting(context);
			
			hideLock(context,isPasswordOK);
			
			setMonthData(context);
		}
		else if(APPWIDGET_UPDATE_OPTIONS.equals(action))
		{
			// On an options change, such as a resize, an enabled password switch forces the widget
			// to lock again and persists that.
			isPasswordOK = true;
			if(CIDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW",false) == true){
				isPasswordOK = false;
				CIDataCtrl.getPFC(context).setBoolean("KEY_PW_OK",false);
				CIDataCtrl.getPFC(context).commit();
			}
			
			initSetting(context);
			
			hideLock(context,isPasswordOK);
			
			setMonthData(context);
		}
		else if(AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action))
		{
		}
		else if(AppWidgetManager.ACTION_APPWIDGET_ENABLED.equals(action))
		{
		}
		else if(AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action))
		{
		}

		// Pushes the recorded actions to every instance of this provider. A partial update merges
		// them into the widgets' current state, and a RuntimeException is swallowed.
		recordWidget = new ComponentName(context, CalendarPV4_4.class);		
		try {
			AppWidgetManager awm = AppWidgetManager.getInstance(context);
			awm.partiallyUpdateAppWidget(awm.getAppWidgetIds(recordWidget), remoteViews);
		} catch(RuntimeException e) {
		}
	}

	/**
	 * The password screen receives the shown year and month, which may still be -1 if no month has
	 * been drawn in this process.
	 */
	private void showLockActivity(Context context){
        Intent intent = new Intent(context,WidgetPasswordActivity.class); 
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("KEY_YEAR",m_curYear);
		intent.putExtra("KEY_MONTH",m_curMonth);
        context.startActivity(intent);
    }
	
	/**
	 * Lock state shared by all provider objects in the process. setMonthData forces it to true
	 * whenever the password switch is off.
	 */
	public static boolean isPasswordOK = false;
	/**
	 * When unlocked, hides the overlay and shows the relock button only if the password switch is
	 * on. When locked, shows the overlay and hides the relock button so it cannot be pressed.
	 */
	private void hideLock(Context context,boolean ok){
		if(ok){
			remoteViews.setViewVisibility(R.id.layout_lock, View.GONE);
			if(CIDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW",false) == true){
				remoteViews.setViewVisibility(R.id.btn_lock_go, View.VISIBLE);
			}else{
				remoteViews.setViewVisibility(R.id.btn_lock_go, View.GONE);
			}
		}else{
			remoteViews.setViewVisibility(R.id.layout_lock, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.btn_lock_go, View.GONE);
		}
	}
	
	/**
	 * Runs only when either static is -1. It falls back to the month last saved by setMonthData,
	 * and to today's date when nothing is saved.
	 */
	private void checkYearMonth(Context context){
		if(m_curYear == -1 || m_curMonth == -1){
			DateForm today = CalendarUtils.getTodayYMD();
			m_curYear = CIDataCtrl.getPFC(context).getInt("KEY_YEAR_SAVE", today.year);
			m_curMonth = CIDataCtrl.getPFC(context).getInt("KEY_MONTH_SAVE", today.month);
		}
	}
	
	/**
	 * Steps one month and wraps across years: January going left becomes December of the previous
	 * year, and December going right becomes January of the next. Unlike checkYearMonth, an unset
	 * month falls back straight to today.
	 */
	private void changeMonthData(boolean isLeft,Context context)
	{
		if(m_curYear == -1 || m_curMonth == -1){
			DateForm today = CalendarUtils.getTodayYMD();
			m_curYear = today.year;
			m_curMonth = today.month;
		}
		if(isLeft){
			m_curMonth--;
			if(m_curMonth <= 0){
				m_curYear--;
				m_curMonth = 12;
			}
		}else{
			m_curMonth++;
			if(m_curMonth >= 13){
				m_curYear++;
				m_curMonth = 1;
			}
		}
		// There is a lower bound only. January 1930 going left gives December 1929, which is reset
		// to January 1930, so the left button stops there.
		if(m_curYear < 1930){
			m_curYear = 1930;
			m_curMonth = 1;
		}
		
		setMonthData(context);
	}
	
	private void setMonthData(Context context){
		
		// With the password switch off, the widget is always treated as unlocked. With it on and
		// locked, the lock is persisted and the overlay shown before drawing.
		if(CIDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW",false) == false){
			isPasswordOK = true;
		}else{
			if(isPasswordOK == false){
				CIDataCtrl.getPFC(context).setBoolean("KEY_PW_OK",false);
				CIDataCtrl.getPFC(context).commit();
				hideLock(context,false);
			}
		}
		
		App.gLanguge = CIDataCtrl.getPFC(context).getInt("KEY_LANGUAGE", 0);
		
		// The sixth row starts hidden on every redraw and is shown again at the end only when
		// isLastVisible.
		remoteViews.setViewVisibility(R.id.layout_d5, View.GONE);

		changeWeekName(context);
		
		MonthForm moData = CalendarUtils.getMonthData(m_curYear, m_curMonth);
		
		boolean isLFirst = false;
		boolean isLFull = false;
		
		// The month data's own year and month become the shown month, so any value getMonthData
		// adjusts is adopted from here on.
		m_curYear = moData.year;
		m_curMonth = moData.month;
		
		
		remoteViews.setTextViewText(R.id.text_month,CIHeader.getMonthTitleText(m_curYear,m_curMonth));
		
		// Converts the weekday of day 1 into a grid column. Sunday-first uses moData.startWeek as
		// is; otherwise it is shifted down by one, and 0 wraps to 7. For example, startWeek 3 with
		// 30 days gives startDayIdx 2 and endDayIdx 32, so cells 2 to 31 hold days 1 to 30.
		int gapWeek = 1;
		if(CIHeader.gStartWeek == 0){
			gapWeek = 0;
		}
		int startWeek = moData.startWeek - gapWeek;
		if(startWeek < 1){ startWeek = 7;}
		int startDayIdx = startWeek - 1;
		// endDayIdx is one past the last in-month cell, which is why the cell test below uses a
		// strict comparison.
		int endDayIdx = moData.dateCnt + startWeek - 1;
		
		int dayCount = 1;
		
		isLastVisible = calEndVisible(endDayIdx);
		
		boolean gShowCalSpecial = (CIHeader.gShowCalSpecial==0);
		
		DateForm today = CalendarUtils.getTodayYMD();
		int todayYear = today.year;
		int todayMonth = today.month;
		int todayMDay = today.day;
		
		// -10 matches no day, so the today highlight appears only while the current month is
		// shown.
		if(todayYear!=m_curYear || m_curMonth!=todayMonth){
			todayMDay = -10;
		}
		
		// The bulk load of all month data runs only when CIDataCtrl.isLoadData returns true.
		if(CIDataCtrl.getInstance(context).isLoadData()){
			CIDataCtrl.getInstance(context).loadAllMonthData();
		}
		
		MonthData mData = CIDataCtrl.getInstance(context).loadMonthData(m_curYear,m_curMonth);
		
		// Number of memo slots per cell, from a setting that defaults to 4. When the system font
		// scale times the widget text-size factor reaches 1.35, the count is cut further. For
		// example, setting 5 with a large font gives 3 when a sixth row is shown and 4 otherwise;
		// with a normal font, a sixth row simply takes one slot off. In the large-font case,
		// settings outside 3 to 6 are kept as they are.
		int viewCntSet = CIDataCtrl.getPFC(context).getInt("KEY_WIDTET_DAY_COUNT",4);
		int viewCnt = viewCntSet;
		float fontScale = context.getResources().getConfiguration().fontScale;
		if(fontScale * CIHeader.fontScale(CIDataCtrl.getPFC().getInt("KEY_WIDGET_TEXT_SIZE",2)) >= 1.35f)
		{
			if(isLastVisible)
			{
				if(viewCntSet == 3){viewCnt = 2;}
				else if(viewCntSet == 4){viewCnt = 2;}
				else if(viewCntSet == 5){viewCnt = 3;}
				else if(viewCntSet == 6){viewCnt = 4;}
			}
			else
			{
				if(viewCntSet == 3){viewCnt = 2;}
				else if(viewCntSet == 4){viewCnt = 3;}
				else if(viewCntSet == 5){viewCnt = 4;}
				else if(viewCntSet == 6){viewCnt = 5;}
			}
		}
		else
		{
			if(isLastVisible){
				viewCnt = viewCntSet - 1;
			}else{viewCnt = viewCntSet;}
		}
		
		// Each cell is fully reset first. A partial update merges onto the widget's current state,
		// so text and colours left over from the previous month would otherwise remain.
		for(int i=0;i<arrDayID.length;i++)
		{
			int id = 0;
			remoteViews.setTextViewText(arrDayID[i],"");	
			remoteViews.setTextViewText(arrCountID[i],"");	
			
			clearLabel(context,arrMemoID0[i]);
			clearLabel(context,arrMemoID1[i]);
			clearLabel(context,arrMemoID2[i]);
			clearLabel(context,arrMemoID3[i]);
			clearLabel(context,arrMemoID4[i]);
			clearLabel(context,arrMemoID5[i]);
			remoteViews.setViewVisibility(arrBackID[i], View.GONE);
			
			// Only slots 2 to 5 are shown or hidden here; slots 0 and 1 keep the layout's
			// visibility. Any other viewCnt value leaves slots 2 to 5 as they were.
			if(viewCnt == 2){
				remoteViews.setViewVisibility(arrMemoID2[i], View.GONE);
				remoteViews.setViewVisibility(arrMemoID3[i], View.GONE);
				remoteViews.setViewVisibility(arrMemoID4[i], View.GONE);
				remoteViews.setViewVisibility(arrMemoID5[i], View.GONE);
			}else if(viewCnt == 3){
				remoteViews.setViewVisibility(arrMemoID2[i], View.VISIBLE);
				remoteViews.setViewVisibility(arrMemoID3[i], View.GONE);
				remoteViews.setViewVisibility(arrMemoID4[i], View.GONE);
				remoteViews.setViewVisibility(arrMemoID5[i], View.GONE);
			}else if(viewCnt == 4){
				remoteViews.setViewVisibility(arrMemoID2[i], View.VISIBLE);
				remoteViews.setViewVisibility(arrMemoID3[i], View.VISIBLE);
				remoteViews.setViewVisibility(arrMemoID4[i], View.GONE);
				remoteViews.setViewVisibility(arrMemoID5[i], View.GONE);
			}else if(viewCnt == 5){
				remoteViews.setViewVisibility(arrMemoID2[i], View.VISIBLE);
				remoteViews.setViewVisibility(arrMemoID3[i], View.VISIBLE);
				remoteViews.setViewVisibility(arrMemoID4[i], View.VISIBLE);
				remoteViews.setViewVisibility(arrMemoID5[i], View.GONE);
			}else if(viewCnt == 6){
				remoteViews.setViewVisibility(arrMemoID2[i], View.VISIBLE);
				remoteViews.setViewVisibility(arrMemoID3[i], View.VISIBLE);
				remoteViews.setViewVisibility(arrMemoID4[i], View.VISIBLE);
				remoteViews.setViewVisibility(arrMemoID5[i], View.VISIBLE);
			}
			// Only cells from startDayIdx up to but not including endDayIdx hold a date. dayCount
			// runs from 1 and indexes moData.arrDay from 0.
			if(endDayIdx > i && startDayIdx <= i)
			{
				int memoCnt = 0;
				int remainCnt = 0;
				SunDay sDay = moData.arrDay[dayCount-1];
				remoteViews.setTextViewText(arrDayID[i],""+dayCount);

				// A holiday flag on the day always wins. Otherwise, with Sunday-first, column 0
				// takes the holiday colour and column 6 the Saturday colour; with the other start,
				// those colours move to columns 6 and 5.
				if(CIHeader.gStartWeek == 0){
					if(sDay.isHolly == true){
						remoteViews.setTextColor(arrDayID[i], CIHeader.ColorHolly);
					}else{
						if(i%7 == 0){
							remoteViews.setTextColor(arrDayID[i], CIHeader.ColorHolly);
						}else if(i%7 == 6){
							remoteViews.setTextColor(arrDayID[i], CIHeader.ColorSat);
						}else{
							remoteViews.setTextColor(arrDayID[i], CIHeader.ColorNormal);
						}
					}
				}else{
					if(sDay.isHolly == true){
						remoteViews.setTextColor(arrDayID[i], CIHeader.ColorHolly);
					}else{
						if(i%7 == 6){
							remoteViews.setTextColor(arrDayID[i], CIHeader.ColorHolly);
						}else if(i%7 == 5){
							remoteViews.setTextColor(arrDayID[i], CIHeader.ColorSat);
						}else{
							remoteViews.setTextColor(arrDayID[i], CIHeader.ColorNormal);
						}
					}
				}
				
				if(todayMDay == dayCount){
					remoteViews.setViewVisibility(arrBackID[i], View.VISIBLE);	
				}
				
				// Holiday tags fill the first three slots, and memoCnt becomes the number of
				// non-empty tags, so memo entries start below them. This assumes nTagCnt is at
				// most three, the length of the slot array passed.
				if(gShowCalSpecial){
					if(sDay.tag != null && sDay.nTagCnt > 0){
						memoCnt = setHolyLabel(context,new int[]{arrMemoID0[i],arrMemoID1[i],arrMemoID2[i]},sDay);
					}
				}
									
				// On lunar day 1, the lunar date goes into slot 0 unless a holiday tag already
				// holds it. In that case isLFirst defers the label to the next in-month cell,
				// which writes it into slot 0 and clears the flag.
				if(gShowCalSpecial && CIHeader.gUseLunarMark == 0){	
					if(sDay.lDate.day == 1){
						if(sDay.tag == null || sDay.tag[0].length() <= 0){
							setLunaLabel(context,arrMemoID0[i],sDay.lDate);
							memoCnt = 1;
						}else{
							isLFirst  = true;
						}
					}else if(isLFirst){
						setLunaLabel(context,arrMemoID0[i],sDay.lDate);
						isLFirst  = false;
						memoCnt = 1;
					}

					// Lunar day 15 follows the same rule. When a holiday tag blocks it, isLFirst
					// is also the flag that defers the label to the next cell.
					if(sDay.lDate.day == 15){
						if(sDay.tag == null || sDay.tag[0] == null || sDay.tag[0].length() <= 0){
							setLunaLabel(context,arrMemoID0[i],sDay.lDate);
							memoCnt = 1;
						}else{
							isLFirst  = true;
						}
					}else if(isLFull){
						setLunaLabel(context,arrMemoID0[i],sDay.lDate);
						isLFirst  = false;
						memoCnt = 1;
					}				
				}
				
				id = dayCount;
				
				// Lunar-date repeating registrations come from CIDataCtrl for this day's lunar
				// date; they are merged with the solar entries below.
				ArrayList<RegistData> arrLuna = CIDataCtrl.getInstance().checkLunaRepeat(sDay.lDate);
				
				DailyData dData = mData.find(id);
				
				// Memo text is drawn only while unlocked, and only when the day has solar entries
				// or lunar repeats.
				if(isPasswordOK == true && (dData != null || arrLuna.size()>0)){
					
					ArrayList<RegistData> arrData = new ArrayList<RegistData>();
					
					for(int j=0;dData != null && j<dData.arrData.size();j++){
						//반복일경우만 판단한다.
						if(CIHeader.isEmpty(dData.arrData.get(j).repeat)){
							RegistData data = new RegistData(dData.arrData.get(j));
							data.copy(dData.arrData.get(j));
							arrData.add(data);
						}else{
							// A repeating entry is kept only if CIHeader.checkRepeat accepts this
							// cell. It receives the cell index, shifted by one when weeks do not
							// start on Sunday.
							boolean isRepeat = (CIHeader.gStartWeek == 1)?CIHeader.checkRepeat(dData.arrData.get(j).repeat,i+1):CIHeader.checkRepeat(dData.arrData.get(j).repeat,i);
							if(isRepeat){
								RegistData data = new RegistData(dData.arrData.get(j));
								data.copy(dData.arrData.get(j));
								arrData.add(data);
							}
						}
					}
					
					// Lunar repeats are appended after the day's own entries. A lunar entry whose
					// registID is already listed is skipped.
					for(int j=0;j<arrLuna.size();j++){
						RegistData item = arrLuna.get(j);					
						
						boolean dul = false;
						
						for(int k=0;k<arrData.size();k++){		
							if(item.registID == arrData.get(k).registID){
								dul = true;
							}
						}
						if(dul){continue;}						
						arrData.add(item);
					}		
					
					// Entries take slots memoCnt + j in order. The first entry that does not fit
					// stops the loop and sets the overflow count. For example, with viewCnt 4,
					// memoCnt 1 and 5 entries, slots 1 to 3 are filled and "+2" is shown. An entry
					// with an empty title still uses up its slot index.
					for(int j=0;j<arrData.size();j++){
						if(viewCnt > memoCnt+j){
							RegistData rData = arrData.get(j);
							// With no title, the content stands in: whole if it is shorter than 7
							// characters, otherwise its first 7. "BLACK_NULL" counts as no title
							// and as no colour.
							String title = (CIHeader.isEmpty(rData.title))?"":rData.title;
							if(CIHeader.isEmpty(rData.title) && CIHeader.isEmpty(rData.content) == false){
								if(rData.content.length() < 7){
									title = rData.content;
								}else if(rData.content.length() > 6){
									title = rData.content.substring(0, 7);
								}
							}
							if(title.length() > 0 && "BLACK_NULL".equals(title) == false){
								
								int color = 0;
								// Repeating entries get a strong "CC"-alpha background with white
								// text, except that the colour "FFFFFF" leaves the colour at 0,
								// which is transparent. One-off entries get a faint "44"-alpha
								// tint and keep the normal text colour.
								if(rData.color != null && rData.color.length() > 0 && "BLACK_NULL".equals(rData.color) == false){
									if(CIHeader.isEmpty(rData.repeat) == false){
										if("FFFFFF".equals(rData.color) == false){
											color = BRUtil.dec("CC" + rData.color);
											if(memoCnt+j==0){remoteViews.setTextColor(arrMemoID0[i],Color.WHITE);}
											else if(memoCnt+j==1){remoteViews.setTextColor(arrMemoID1[i],Color.WHITE);}
											else if(memoCnt+j==2){remoteViews.setTextColor(arrMemoID2[i],Color.WHITE);}
											else if(memoCnt+j==3){remoteViews.setTextColor(arrMemoID3[i],Color.WHITE);}
											else if(memoCnt+j==4){remoteViews.setTextColor(arrMemoID4[i],Color.WHITE);}
											else if(memoCnt+j==5){remoteViews.setTextColor(arrMemoID5[i],Color.WHITE);}
										}
									}else{
										color = BRUtil.dec("44" + rData.color);
									}
								}
								if(memoCnt+j==0){setText(context,arrMemoID0[i],title,color);}
								else if(memoCnt+j==1){setText(context,arrMemoID1[i],title,color);}
								else if(memoCnt+j==2){setText(context,arrMemoID2[i],title,color);}
								else if(memoCnt+j==3){setText(context,arrMemoID3[i],title,color);}
								else if(memoCnt+j==4){setText(context,arrMemoID4[i],title,color);}
								else if(memoCnt+j==5){setText(context,arrMemoID5[i],title,color);}
							}
						}else{
							remainCnt = arrData.size() - j;
							break;
						}
					}
					
					if(remainCnt > 0){
						remoteViews.setTextViewText(arrCountID[i],"+"+remainCnt);
					}
				}
				
				// Only in-month cells get a non-zero click id; cells outside the month keep id 0.
				id= dayCount + CLICK_ID;
				dayCount++;
			}
			Intent clickIntentD = new Intent(context, CalendarPV4_4.class);         
	        clickIntentD.setAction(ACTION_DAY_CLICK);
	        clickIntentD.setFlags(id);
	        clickIntentD.putExtra("KEY_DAY",id);
	        clickIntentD.putExtra("KEY_TEMP",0);
	        // KEY_CAL_LAST records whether the sixth row is shown, as "5" or "0", for the day
	        // screen that opens on a tap.
	        clickIntentD.putExtra("KEY_CAL_LAST",((isLastVisible)?"5":"0"));
	        // The request code keeps the 42 cells' PendingIntents apart; FLAG_UPDATE_CURRENT
	        // refreshes their extras when the month changes.
	        PendingIntent clickPendingIntentD = PendingIntent.getBroadcast(context, i, clickIntentD, PendingIntent.FLAG_UPDATE_CURRENT);
	        remoteViews.setOnClickPendingIntent(arrDayID[i], clickPendingIntentD);
		}
		
		if(isLastVisible){
			remoteViews.setViewVisibility(R.id.layout_d5, View.VISIBLE);	
		}
		
		// The shown month is saved, so checkYearMonth can restore it after the statics are reset
		// to -1.
		CIDataCtrl.getPFC(context).setInt("KEY_YEAR_SAVE",m_curYear);
		CIDataCtrl.getPFC(context).setInt("KEY_MONTH_SAVE",m_curMonth);
		CIDataCtrl.getPFC(context).commit();	
	}
	
	/**
	 * Returns true when the month spills into the sixth row, meaning 42 - endDayIdx is below 7 and
	 * some cell index reaches endDayIdx. A 31-day month with startWeek 6 gives endDayIdx 36, so it
	 * returns true; a 30-day month at the same start gives 35 and returns false.
	 */
	private boolean calEndVisible(int endDayIdx){
		for(int i=0;i<arrDayID.length;i++)
		{
			if(endDayIdx <= i){
				if(arrDayID.length-endDayIdx < 7){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Returns a memo slot to its default look: empty text, normal size, unscaled width, normal
	 * colour and a transparent background.
	 */
	private void clearLabel(Context con,int id){
		remoteViews.setTextViewText(id, "");
		remoteViews.setFloat(id, "setTextSize", getTextSize( con,TEXT_NORMAL ));
		remoteViews.setFloat(id, "setTextScaleX", 1);
		remoteViews.setTextColor(id, CIHeader.ColorNormal);
		remoteViews.setInt(id, "setBackgroundColor", Color.TRANSPARENT);
	} 
	
	/**
	 * Writes each non-empty holiday tag into the slot with the same index and returns how many
	 * were written. For example, tags "" and "X" with nTagCnt 2 return 1 and put X in slot 1,
	 * leaving slot 0 empty.
	 */
	private int setHolyLabel(Context con, int[] id,SunDay data){
		
		int cnt = data.nTagCnt;
		for(int i=0;i<data.nTagCnt;i++){
			if(data.tag[i].length() <= 0){
				cnt--;
			}else{
				setHolyLabel(con,id[i],data.tag[i],data.nHolly[i]);
			}
		}		
		return cnt;
	}
	
	/**
	 * Colour comes from the holiday kind: 0 uses ColorHolly2, 2 uses ColorChrist, and any other
	 * value uses ColorNormal2. The TEXT_HOLLY size is set after setText, so it replaces the
	 * length-based size that setText may have chosen.
	 */
	private void setHolyLabel(Context con,int id,String tag,int nHolly){
		setText(con,id,tag,Color.TRANSPARENT);		
		if(nHolly == 0){
			remoteViews.setTextColor(id, CIHeader.ColorHolly2);
		}else if(nHolly == 2){
			remoteViews.setTextColor(id, CIHeader.ColorChrist);
		}else{
			remoteViews.setTextColor(id, CIHeader.ColorNormal2);
		}
		remoteViews.setFloat(id, "setTextSize", getTextSize( con,TEXT_HOLLY  ));
	}
	
	/**
	 * Shows the lunar date as month.day with a two-digit day, such as "(3.05)" for month 3, day 5.
	 * A leap month gets CIHeader's leap prefix inside the brackets.
	 */
	private void setLunaLabel(Context con,int id,LunaDate date){
		String text;
		
		if(date.isLeaf){
			text = String.format("("+CIHeader.getLeapYearText()+"%d.%02d)",date.month,date.day);	
		}else{
			text = String.format("(%d.%02d)",date.month,date.day);			
		}
		
		remoteViews.setTextViewText(id, text);
		remoteViews.setTextColor(id, CIHeader.CTextDLGray);	
		remoteViews.setFloat(id, "setTextSize", getTextSize( con,TEXT_HOLLY  ));
	}
	
	/**
	 * Shrinks longer labels by both size and horizontal scale, based on BRUtil.getStringCnt. A
	 * count of 6 gives the TEXT_SMALL5 size at 0.90 scale, and above 7 gives TEXT_SMALL7 at 0.75.
	 * A count of 4 or less keeps the size and scale set by clearLabel.
	 */
	private void setText(Context con,int id,String text,int color){		
		remoteViews.setTextViewText(id, text);

		float cnt = BRUtil.getStringCnt(text);
		
		if(cnt > 7){
			remoteViews.setFloat(id, "setTextSize", getTextSize( con, TEXT_SMALL7  ));
			remoteViews.setFloat(id, "setTextScaleX", 0.75f);
		}else if(cnt > 6){
			remoteViews.setFloat(id, "setTextSize", getTextSize( con, TEXT_SMALL6  ));
			remoteViews.setFloat(id, "setTextScaleX", 0.83f);
		}else if(cnt > 5){
			remoteViews.setFloat(id, "setTextSize", getTextSize( con, TEXT_SMALL5  ));
			remoteViews.setFloat(id, "setTextScaleX", 0.90f);
		}else if(cnt > 4){
			remoteViews.setFloat(id, "setTextSize", getTextSize( con, TEXT_SMALL4  ));
			remoteViews.setFloat(id, "setTextScaleX", 0.96f);
		}
		remoteViews.setInt(id, "setBackgroundColor", color);
	}
	
	/**
	 * Looks up point sizes by text-size level (0 to 4, default 2) and text kind. Each level grows
	 * every kind, for example day numbers go 12, 13.5, 15, 16.5, 18.6. An unknown level, or a kind
	 * not listed for a level, falls through to 12.
	 */
	private float getTextSize(Context con,int type){
		int ts = CIDataCtrl.getPFC(con).getInt("KEY_WIDGET_TEXT_SIZE",2);
		
		switch(ts){
			case 1:{
				switch(type){
					case TEXT_MONTH:
						return 18;
					case TEXT_DAY:
						return 13.5f;
					case TEXT_HOLLY:
						return 8.7f;
					case TEXT_NORMAL:
						return 9.7f;
					case TEXT_SMALL4:
						return 9.2f;
					case TEXT_SMALL5:
						return 8.7f;
					case TEXT_SMALL6:
						return 8.2f;
					case TEXT_SMALL7:
						return 7.7f;
				}
			}break;
		case 0: {
			switch (type) {
			case TEXT_MONTH:
				return 16.5f;
			case TEXT_DAY:
				return 12f;
			case TEXT_NORMAL:
				return 9f;
			case TEXT_SMALL4:
				return 8.4f;
			case TEXT_SMALL5:
				return 8.0f;
			case TEXT_SMALL6:
				return 7.6f;
			case TEXT_SMALL7:
				return 7.2f;
			case TEXT_HOLLY:
				return 7.9f;
			}
			break;
			}

		case 2: {
			switch (type) {
			case TEXT_MONTH:
				return 20f;
			case TEXT_DAY:
				return 15f;
			case TEXT_NORMAL:
				return 11f;
			case TEXT_SMALL4:
				return 10.5f;
			case TEXT_SMALL5:
				return 10f;
			case TEXT_SMALL6:
				return 9.6f;
			case TEXT_SMALL7:
				return 9.3f;
			case TEXT_HOLLY:
				return 10.1f;
			}
		}break;
		case 3: {
			switch (type) {
			case TEXT_MONTH:
				return 22.3f;
			case TEXT_DAY:
				return 16.5f;
			case TEXT_NORMAL:
				return 12.5f;
			case TEXT_SMALL4:
				return 11.9f;
			case TEXT_SMALL5:
				return 11.2f;
			case TEXT_SMALL6:
				return 10.6f;
			case TEXT_SMALL7:
				return 10f;
			case TEXT_HOLLY:
				return 11.5f;
			}

		}break;
		case 4: {
			switch (type) {
			case TEXT_MONTH:
				return 24.8f;
			case TEXT_DAY:
				return 18.6f;
			case TEXT_NORMAL:
				return 14.6f;
			case TEXT_SMALL4:
				return 13.9f;
			case TEXT_SMALL5:
				return 13.2f;
			case TEXT_SMALL6:
				return 12.4f;
			case TEXT_SMALL7:
				return 11.7f;
			case TEXT_HOLLY:
				return 12.7f;
			}
						
		}break;
		}
		
		return 12;
	}
}
