/*
 * Draws a home-screen month calendar widget: a 6-by-7 grid of day cells, each with a day number,
 * up to six memo labels and a "+n" overflow count, plus a title, weekday header and buttons. Each
 * redraw builds a fresh RemoteViews, styles it in changeBackColor, wires buttons in initSetting
 * where needed, fills the grid in setMonthData and sends it to the host, fully in onUpdate and as
 * a partial update at the end of onReceive. Button and cell taps come back as broadcasts to this
 * same class, where onReceive starts an activity, steps the month or toggles the lock overlay. The
 * shown month and the unlock flag live in static fields backed by preference keys, so
 * checkYearMonth can restore the month after the fields fall back to -1.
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
import com.talbetec.BRClass.util.BRLog;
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

/**
 * Android may hand each broadcast to a fresh provider object, so recordWidget and remoteViews are
 * rebuilt on every entry, while the month and lock state that must last between taps sit in static
 * fields and preferences.
 */
public class CalendarPV5_5 extends AppWidgetProvider {

	/**
	 * Actions of the broadcasts that the widget's own buttons and day cells send back to this
	 * provider; onReceive tells taps apart only by these strings.
	 */
	public static final String ACTION_APPGOGO = "com.jaldalor.csimple.widget.APPGOGO";
	public static final String ACTION_APPSET = "com.jaldalor.csimple.widget.APPSET";
	public static final String ACTION_LEFT = "com.jaldalor.csimple.widget.LEFT_5";
	public static final String ACTION_RIGHT = "com.jaldalor.csimple.widget.RIGHT_5";
	public static final String ACTION_LOCK = "com.jaldalor.csimple.widget.LOCK_5";
	public static final String ACTION_LOCK_GO = "com.jaldalor.csimple.widget.LOCK_GO5";		
	public static final String ACTION_DAY_CLICK = "com.jaldalor.csimple.widget.CLICK_DAY_5";		
	public static final String APPWIDGET_UPDATE_OPTIONS = AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED;

	/**
	 * Offset added to a day number before it goes into a cell's KEY_DAY extra; cells outside the
	 * month keep 0, so subtracting the offset in onReceive leaves them a value of at most zero,
	 * while a cell carrying 0x10000000 + 14 yields day 14.
	 */
	public static final int CLICK_ID = 0x10000000;
	
	/**
	 * Keys into getTextSize, which maps each one to a size for the current text size level; they
	 * are not sizes themselves.
	 */
	public static final int TEXT_MONTH = 2400;
	public static final int TEXT_DAY = 2401;
	public static final int TEXT_NORMAL = 2402;
	public static final int TEXT_SMALL4 = 2403;
	public static final int TEXT_SMALL5 = 2404;
	public static final int TEXT_SMALL6 = 2405;
	public static final int TEXT_SMALL7 = 2406;
	public static final int TEXT_HOLLY = 2407;
	
	/**
	 * The month on screen; -1 means not known yet, which checkYearMonth and changeMonthData
	 * replace from saved preferences or today's date.
	 */
	private static int m_curYear = -1, m_curMonth = -1;

	private ComponentName recordWidget;
	/**
	 * Rebuilt for every broadcast, so each method here writes only to the RemoteViews of the
	 * current redraw.
	 */
	private RemoteViews remoteViews = null;
	private static int LayoutID = R.layout.widget_lay_5_5;
	
	/**
	 * The seven id arrays below all list the 42 cells row by row, seven per row, so index i is the
	 * same cell in every array: row i / 7 and column i % 7 counted from zero, e.g. index 15 is row
	 * 2, column 1.
	 */
	private static final int [] arrLayoutID = {
		R.id.layout_day_0_0, R.id.layout_day_0_1, R.id.layout_day_0_2, R.id.layout_day_0_3, R.id.layout_day_0_4, R.id.layout_day_0_5, R.id.layout_day_0_6, 
		R.id.layout_day_1_0, R.id.layout_day_1_1, R.id.layout_day_1_2, R.id.layout_day_1_3, R.id.layout_day_1_4, R.id.layout_day_1_5, R.id.layout_day_1_6, 
		R.id.layout_day_2_0, R.id.layout_day_2_1, R.id.layout_day_2_2, R.id.layout_day_2_3, R.id.layout_day_2_4, R.id.layout_day_2_5, R.id.layout_day_2_6, 
		R.id.layout_day_3_0, R.id.layout_day_3_1, R.id.layout_day_3_2, R.id.layout_day_3_3, R.id.layout_day_3_4, R.id.layout_day_3_5, R.id.layout_day_3_6, 
		R.id.layout_day_4_0, R.id.layout_day_4_1, R.id.layout_day_4_2, R.id.layout_day_4_3, R.id.layout_day_4_4, R.id.layout_day_4_5, R.id.layout_day_4_6, 
		R.id.layout_day_5_0, R.id.layout_day_5_1, R.id.layout_day_5_2, R.id.layout_day_5_3, R.id.layout_day_5_4, R.id.layout_day_5_5, R.id.layout_day_5_6, 
	};

	/**
	 * Day number text of each cell; its click PendingIntent is the one that reports taps on the
	 * cell.
	 */
	private static final int [] arrDayID = {
		R.id.text_day_0_0, R.id.text_day_0_1, R.id.text_day_0_2, R.id.text_day_0_3, R.id.text_day_0_4, R.id.text_day_0_5, R.id.text_day_0_6, 
		R.id.text_day_1_0, R.id.text_day_1_1, R.id.text_day_1_2, R.id.text_day_1_3, R.id.text_day_1_4, R.id.text_day_1_5, R.id.text_day_1_6, 
		R.id.text_day_2_0, R.id.text_day_2_1, R.id.text_day_2_2, R.id.text_day_2_3, R.id.text_day_2_4, R.id.text_day_2_5, R.id.text_day_2_6, 
		R.id.text_day_3_0, R.id.text_day_3_1, R.id.text_day_3_2, R.id.text_day_3_3, R.id.text_day_3_4, R.id.text_day_3_5, R.id.text_day_3_6, 
		R.id.text_day_4_0, R.id.text_day_4_1, R.id.text_day_4_2, R.id.text_day_4_3, R.id.text_day_4_4, R.id.text_day_4_5, R.id.text_day_4_6, 
		R.id.text_day_5_0, R.id.text_day_5_1, R.id.text_day_5_2, R.id.text_day_5_3, R.id.text_day_5_4, R.id.text_day_5_5, R.id.text_day_5_6, 
	};

	/**
	 * Per-cell text that shows "+n" when a day has more entries than visible memo lines.
	 */
	private static final int [] arrCountID = {
		R.id.text_count_0_0, R.id.text_count_0_1, R.id.text_count_0_2, R.id.text_count_0_3, R.id.text_count_0_4, R.id.text_count_0_5, R.id.text_count_0_6, 
		R.id.text_count_1_0, R.id.text_count_1_1, R.id.text_count_1_2, R.id.text_count_1_3, R.id.text_count_1_4, R.id.text_count_1_5, R.id.text_count_1_6, 
		R.id.text_count_2_0, R.id.text_count_2_1, R.id.text_count_2_2, R.id.text_count_2_3, R.id.text_count_2_4, R.id.text_count_2_5, R.id.text_count_2_6, 
		R.id.text_count_3_0, R.id.text_count_3_1, R.id.text_count_3_2, R.id.text_count_3_3, R.id.text_count_3_4, R.id.text_count_3_5, R.id.text_count_3_6, 
		R.id.text_count_4_0, R.id.text_count_4_1, R.id.text_count_4_2, R.id.text_count_4_3, R.id.text_count_4_4, R.id.text_count_4_5, R.id.text_count_4_6, 
		R.id.text_count_5_0, R.id.text_count_5_1, R.id.text_count_5_2, R.id.text_count_5_3, R.id.text_count_5_4, R.id.text_count_5_5, R.id.text_count_5_6, 
	};

	/**
	 * First memo line of each cell, also used for a holiday name or a lunar date; arrMemoID1 to
	 * arrMemoID5 are the second to sixth lines in the same cell order.
	 */
	private static final int [] arrMemoID0 = {
		R.id.text_memo_0_0_0, R.id.text_memo_0_1_0, R.id.text_memo_0_2_0, R.id.text_memo_0_3_0, R.id.text_memo_0_4_0, R.id.text_memo_0_5_0, R.id.text_memo_0_6_0, 
		R.id.text_memo_1_0_0, R.id.text_memo_1_1_0, R.id.text_memo_1_2_0, R.id.text_memo_1_3_0, R.id.text_memo_1_4_0, R.id.text_memo_1_5_0, R.id.text_memo_1_6_0, 
		R.id.text_memo_2_0_0, R.id.text_memo_2_1_0, R.id.text_memo_2_2_0, R.id.text_memo_2_3_0, R.id.text_memo_2_4_0, R.id.text_memo_2_5_0, R.id.text_memo_2_6_0, 
		R.id.text_memo_3_0_0, R.id.text_memo_3_1_0, R.id.text_memo_3_2_0, R.id.text_memo_3_3_0, R.id.text_memo_3_4_0, R.id.text_memo_3_5_0, R.id.text_memo_3_6_0, 
		R.id.text_memo_4_0_0, R.id.text_memo_4_1_0, R.id.text_memo_4_2_0, R.id.text_memo_4_3_0, R.id.text_memo_4_4_0, R.id.text_memo_4_5_0, R.id.text_memo_4_6_0, 
		R.id.text_memo_5_0_0, R.id.text_memo_5_1_0, R.id.text_memo_5_2_0, R.id.text_memo_5_3_0, R.id.text_memo_5_4_0, R.id.text_memo_5_5_0, R.id.text_memo_5_6_0, 
	};

	private static final int [] arrMemoID1 = {
		R.id.text_memo_0_0_1, R.id.text_memo_0_1_1, R.id.text_memo_0_2_1, R.id.text_memo_0_3_1, R.id.text_memo_0_4_1, R.id.text_memo_0_5_1, R.id.text_memo_0_6_1, 
		R.id.text_memo_1_0_1, R.id.text_memo_1_1_1, R.id.text_memo_1_2_1, R.id.text_memo_1_3_1, R.id.text_memo_1_4_1, R.id.text_memo_1_5_1, R.id.text_memo_1_6_1, 
		R.id.text_memo_2_0_1, R.id.text_memo_2_1_1, R.id.text_memo_2_2_1, R.id.text_memo_2_3_1, R.id.text_memo_2_4_1, R.id.text_memo_2_5_1, R.id.text_memo_2_6_1, 
		R.id.text_memo_3_0_1, R.id.text_memo_3_1_1, R.id.text_memo_3_2_1, R.id.text_memo_3_3_1, R.id.text_memo_3_4_1, R.id.text_memo_3_5_1, R.id.text_memo_3_6_1, 
		R.id.text_memo_4_0_1, R.id.text_memo_4_1_1, R.id.text_memo_4_2_1, R.id.text_memo_4_3_1, R.id.text_memo_4_4_1, R.id.text_memo_4_5_1, R.id.text_memo_4_6_1, 
		R.id.text_memo_5_0_1, R.id.text_memo_5_1_1, R.id.text_memo_5_2_1, R.id.text_memo_5_3_1, R.id.text_memo_5_4_1, R.id.text_memo_5_5_1, R.id.text_memo_5_6_1, 
	};

	private static final int [] arrMemoID2 = {
		R.id.text_memo_0_0_2, R.id.text_memo_0_1_2, R.id.text_memo_0_2_2, R.id.text_memo_0_3_2, R.id.text_memo_0_4_2, R.id.text_memo_0_5_2, R.id.text_memo_0_6_2, 
		R.id.text_memo_1_0_2, R.id.text_memo_1_1_2, R.id.text_memo_1_2_2, R.id.text_memo_1_3_2, R.id.text_memo_1_4_2, R.id.text_memo_1_5_2, R.id.text_memo_1_6_2, 
		R.id.text_memo_2_0_2, R.id.text_memo_2_1_2, R.id.text_memo_2_2_2, R.id.text_memo_2_3_2, R.id.text_memo_2_4_2, R.id.text_memo_2_5_2, R.id.text_memo_2_6_2, 
		R.id.text_memo_3_0_2, R.id.text_memo_3_1_2, R.id.text_memo_3_2_2, R.id.text_memo_3_3_2, R.id.text_memo_3_4_2, R.id.text_memo_3_5_2, R.id.text_memo_3_6_2, 
		R.id.text_memo_4_0_2, R.id.text_memo_4_1_2, R.id.text_memo_4_2_2, R.id.text_memo_4_3_2, R.id.text_memo_4_4_2, R.id.text_memo_4_5_2, R.id.text_memo_4_6_2, 
		R.id.text_memo_5_0_2, R.id.text_memo_5_1_2, R.id.text_memo_5_2_2, R.id.text_memo_5_3_2, R.id.text_memo_5_4_2, R.id.text_memo_5_5_2, R.id.text_memo_5_6_2, 
	};

	private static final int [] arrMemoID3 = {
		R.id.text_memo_0_0_3, R.id.text_memo_0_1_3, R.id.text_memo_0_2_3, R.id.text_memo_0_3_3, R.id.text_memo_0_4_3, R.id.text_memo_0_5_3, R.id.text_memo_0_6_3, 
		R.id.text_memo_1_0_3, R.id.text_memo_1_1_3, R.id.text_memo_1_2_3, R.id.text_memo_1_3_3, R.id.text_memo_1_4_3, R.id.text_memo_1_5_3, R.id.text_memo_1_6_3, 
		R.id.text_memo_2_0_3, R.id.text_memo_2_1_3, R.id.text_memo_2_2_3, R.id.text_memo_2_3_3, R.id.text_memo_2_4_3, R.id.text_memo_2_5_3, R.id.text_memo_2_6_3, 
		R.id.text_memo_3_0_3, R.id.text_memo_3_1_3, R.id.text_memo_3_2_3, R.id.text_memo_3_3_3, R.id.text_memo_3_4_3, R.id.text_memo_3_5_3, R.id.text_memo_3_6_3, 
		R.id.text_memo_4_0_3, R.id.text_memo_4_1_3, R.id.text_memo_4_2_3, R.id.text_memo_4_3_3, R.id.text_memo_4_4_3, R.id.text_memo_4_5_3, R.id.text_memo_4_6_3, 
		R.id.text_memo_5_0_3, R.id.text_memo_5_1_3, R.id.text_memo_5_2_3, R.id.text_memo_5_3_3, R.id.text_memo_5_4_3, R.id.text_memo_5_5_3, R.id.text_memo_5_6_3, 
	};

	private static final int [] arrMemoID4 = {
		R.id.text_memo_0_0_4, R.id.text_memo_0_1_4, R.id.text_memo_0_2_4, R.id.text_memo_0_3_4, R.id.text_memo_0_4_4, R.id.text_memo_0_5_4, R.id.text_memo_0_6_4, 
		R.id.text_memo_1_0_4, R.id.text_memo_1_1_4, R.id.text_memo_1_2_4, R.id.text_memo_1_3_4, R.id.text_memo_1_4_4, R.id.text_memo_1_5_4, R.id.text_memo_1_6_4, 
		R.id.text_memo_2_0_4, R.id.text_memo_2_1_4, R.id.text_memo_2_2_4, R.id.text_memo_2_3_4, R.id.text_memo_2_4_4, R.id.text_memo_2_5_4, R.id.text_memo_2_6_4, 
		R.id.text_memo_3_0_4, R.id.text_memo_3_1_4, R.id.text_memo_3_2_4, R.id.text_memo_3_3_4, R.id.text_memo_3_4_4, R.id.text_memo_3_5_4, R.id.text_memo_3_6_4, 
		R.id.text_memo_4_0_4, R.id.text_memo_4_1_4, R.id.text_memo_4_2_4, R.id.text_memo_4_3_4, R.id.text_memo_4_4_4, R.id.text_memo_4_5_4, R.id.text_memo_4_6_4, 
		R.id.text_memo_5_0_4, R.id.text_memo_5_1_4, R.id.text_memo_5_2_4, R.id.text_memo_5_3_4, R.id.text_memo_5_4_4, R.id.text_memo_5_5_4, R.id.text_memo_5_6_4, 
	};

	private static final int [] arrMemoID5 = {
		R.id.text_memo_0_0_5, R.id.text_memo_0_1_5, R.id.text_memo_0_2_5, R.id.text_memo_0_3_5, R.id.text_memo_0_4_5, R.id.text_memo_0_5_5, R.id.text_memo_0_6_5, 
		R.id.text_memo_1_0_5, R.id.text_memo_1_1_5, R.id.text_memo_1_2_5, R.id.text_memo_1_3_5, R.id.text_memo_1_4_5, R.id.text_memo_1_5_5, R.id.text_memo_1_6_5, 
		R.id.text_memo_2_0_5, R.id.text_memo_2_1_5, R.id.text_memo_2_2_5, R.id.text_memo_2_3_5, R.id.text_memo_2_4_5, R.id.text_memo_2_5_5, R.id.text_memo_2_6_5, 
		R.id.text_memo_3_0_5, R.id.text_memo_3_1_5, R.id.text_memo_3_2_5, R.id.text_memo_3_3_5, R.id.text_memo_3_4_5, R.id.text_memo_3_5_5, R.id.text_memo_3_6_5, 
		R.id.text_memo_4_0_5, R.id.text_memo_4_1_5, R.id.text_memo_4_2_5, R.id.text_memo_4_3_5, R.id.text_memo_4_4_5, R.id.text_memo_4_5_5, R.id.text_memo_4_6_5, 
		R.id.text_memo_5_0_5, R.id.text_memo_5_1_5, R.id.text_memo_5_2_5, R.id.text_memo_5_3_5, R.id.text_memo_5_4_5, R.id.text_memo_5_5_5, R.id.text_memo_5_6_5, 
	};

	/**
	 * Per-cell view that is made visible only on the cell of today's date.
	 */
	private static final int [] arrBackID = {
		R.id.back_day_0_0, R.id.back_day_0_1, R.id.back_day_0_2, R.id.back_day_0_3, R.id.back_day_0_4, R.id.back_day_0_5, R.id.back_day_0_6, 
		R.id.back_day_1_0, R.id.back_day_1_1, R.id.back_day_1_2, R.id.back_day_1_3, R.id.back_day_1_4, R.id.back_day_1_5, R.id.back_day_1_6, 
		R.id.back_day_2_0, R.id.back_day_2_1, R.id.back_day_2_2, R.id.back_day_2_3, R.id.back_day_2_4, R.id.back_day_2_5, R.id.back_day_2_6, 
		R.id.back_day_3_0, R.id.back_day_3_1, R.id.back_day_3_2, R.id.back_day_3_3, R.id.back_day_3_4, R.id.back_day_3_5, R.id.back_day_3_6, 
		R.id.back_day_4_0, R.id.back_day_4_1, R.id.back_day_4_2, R.id.back_day_4_3, R.id.back_day_4_4, R.id.back_day_4_5, R.id.back_day_4_6, 
		R.id.back_day_5_0, R.id.back_day_5_1, R.id.back_day_5_2, R.id.back_day_5_3, R.id.back_day_5_4, R.id.back_day_5_5, R.id.back_day_5_6, 
	};
	
	/**
	 * Whether memo text may be shown. It is set from the KEY_SWIDTH_PW and KEY_PW_OK preferences
	 * on updates and starts false in a new process; while it is false, setMonthData leaves every
	 * memo empty and day taps are ignored.
	 */
	public static boolean isPasswordOK = false;

	/**
	 * Last transparency percent read by changeBackColor.
	 */
	private static int m_backRate = -1;

	/**
	 * Full redraw for update broadcasts: reads language, country and lock state, builds the views,
	 * takes a one-shot month from KEY_YEAR_SEL and KEY_MONTH_SEL, and replaces the whole widget
	 * layout. AppWidgetProvider.onReceive calls this for update broadcasts that carry widget ids,
	 * so it runs before the update branch of onReceive below.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		CIHeader.checkInitLangNCountry(CIDataCtrl.getPFC(context), context.getResources());
		CIHeader.initCountry(CIDataCtrl.getPFC(context));
		// Unlocked unless the password switch is on, in which case the stored KEY_PW_OK decides.
		isPasswordOK = true;
		if(CIDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false)) {
			isPasswordOK = CIDataCtrl.getPFC(context).getBoolean("KEY_PW_OK", false);
		}
		// initSetting must come first, because it creates the RemoteViews that hideLock and the
		// later calls write to.
		initSetting(context);
		hideLock(context, isPasswordOK);
		int year = CIDataCtrl.getPFC(context).getInt("KEY_YEAR_SEL", -1);
		int month = CIDataCtrl.getPFC(context).getInt("KEY_MONTH_SEL", -1);

		// A value of -1 here is passed straight to setMonthData, which then takes the year and
		// month back from what CalendarUtils.getMonthData returns.
		m_curYear = year;
		m_curMonth = month;

		// The selection is cleared once read, so a later update reads -1 instead of jumping back
		// to that month.
		if(year != -1 || month != -1) {
			CIDataCtrl.getPFC(context).setInt("KEY_YEAR_SEL", -1);
			CIDataCtrl.getPFC(context).setInt("KEY_MONTH_SEL", -1);
			CIDataCtrl.getPFC(context).commit();
		}
		
		changeWeekName(context);
		setMonthData(context);

		// updateAppWidget with a ComponentName replaces the views of every instance of this
		// provider; a RuntimeException from the host call is dropped and the old display stays.
		try {
			appWidgetManager.updateAppWidget(recordWidget, remoteViews);
		}
		catch(RuntimeException e) {}
	}

	/**
	 * Writes the seven header labels by column position, not by weekday: with gStartWeek 0 column
	 * 0 gets getWeekText(0), otherwise every label shifts by one and getWeekText(0) lands in the
	 * last column, so the view named text_week_sun then shows getWeekText(1).
	 */
	private void changeWeekName(Context context) {
		CIHeader.initCountry(CIDataCtrl.getPFC(context));
		if(CIHeader.gStartWeek == 0) {
			remoteViews.setTextViewText(R.id.text_week_sun, CIHeader.getWeekText(0));
			remoteViews.setTextViewText(R.id.text_week_mon, CIHeader.getWeekText(1));
			remoteViews.setTextViewText(R.id.text_week_tue, CIHeader.getWeekText(2));
			remoteViews.setTextViewText(R.id.text_week_wed, CIHeader.getWeekText(3));
			remoteViews.setTextViewText(R.id.text_week_thus, CIHeader.getWeekText(4));
			remoteViews.setTextViewText(R.id.text_week_fri, CIHeader.getWeekText(5));
			remoteViews.setTextViewText(R.id.text_week_sat, CIHeader.getWeekText(6));
		}
		else {
			remoteViews.setTextViewText(R.id.text_week_sun, CIHeader.getWeekText(1));
			remoteViews.setTextViewText(R.id.text_week_mon, CIHeader.getWeekText(2));
			remoteViews.setTextViewText(R.id.text_week_tue, CIHeader.getWeekText(3));
			remoteViews.setTextViewText(R.id.text_week_wed, CIHeader.getWeekText(4));
			remoteViews.setTextViewText(R.id.text_week_thus, CIHeader.getWeekText(5));
			remoteViews.setTextViewText(R.id.text_week_fri, CIHeader.getWeekText(6));
			remoteViews.setTextViewText(R.id.text_week_sat, CIHeader.getWeekText(0));
		}
	}
	
	/**
	 * Starts a fresh RemoteViews and binds the six buttons to broadcasts back to this class. All
	 * use request code 0 and still stay separate PendingIntents because their actions differ;
	 * intents that differed only in extras would have shared one.
	 */
	private void initSetting(Context context) {
		recordWidget = new ComponentName(context, CalendarPV5_5.class);
		remoteViews = new RemoteViews(context.getPackageName(), LayoutID);

		Intent gogoIntent = new Intent(context, CalendarPV5_5.class);
		gogoIntent.setAction(ACTION_APPGOGO);
		PendingIntent gogoPendingIntent = PendingIntent.getBroadcast(context, 0, gogoIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_app_gogo, gogoPendingIntent);
		
		Intent setIntent = new Intent(context, CalendarPV5_5.class);
		setIntent.setAction(ACTION_APPSET);
		PendingIntent setPendingIntent = PendingIntent.getBroadcast(context, 0, setIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_app_set, setPendingIntent);
		
		Intent leftIntent = new Intent(context, CalendarPV5_5.class);
		leftIntent.setAction(ACTION_LEFT);
		PendingIntent leftPendingIntent = PendingIntent.getBroadcast(context, 0, leftIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_left_month, leftPendingIntent);
		
		Intent rightIntent = new Intent(context, CalendarPV5_5.class);
		rightIntent.setAction(ACTION_RIGHT);
		PendingIntent rightPendingIntent = PendingIntent.getBroadcast(context, 0, rightIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_right_month, rightPendingIntent);
		
		Intent lockIntent = new Intent(context, CalendarPV5_5.class);
		lockIntent.setAction(ACTION_LOCK);
		PendingIntent lockPendingIntent = PendingIntent.getBroadcast(context, 0, lockIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_lock, lockPendingIntent);
		
		Intent lockGoIntent = new Intent(context, CalendarPV5_5.class);
		lockGoIntent.setAction(ACTION_LOCK_GO);
		PendingIntent lockGoPendingIntent = PendingIntent.getBroadcast(context, 0, lockGoIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_lock_go, lockGoPendingIntent);

		remoteViews.setViewVisibility(R.id.layout_main, View.VISIBLE);
		remoteViews.setViewVisibility(R.id.layout_top, View.VISIBLE);
		remoteViews.setViewVisibility(R.id.layout_bottom, View.VISIBLE);

		// The lock-go button is offered only while the password switch is on; hideLock applies the
		// same rule again when unlocked.
		if(CIDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false)) {
			remoteViews.setViewVisibility(R.id.btn_lock_go, View.VISIBLE);
		}
		else {
			remoteViews.setViewVisibility(R.id.btn_lock_go, View.GONE);
		}

		// Theme colors and text sizes are applied last, once every click target exists.
		changeBackColor(context);
	}

	/**
	 * Applies theme and transparency: the KEY_WIDGET_TRANS percent (default 50) becomes one alpha
	 * byte shared by the background, top bar, weekday strip, bottom bar and every cell, while the
	 * top line keeps a fixed alpha of EE.
	 */
	private void changeBackColor(Context context) {
		int rate = CIDataCtrl.getPFC(context).getInt("KEY_WIDGET_TRANS", 50);

		CITheme.gTheme = CIDataCtrl.getPFC(context).getInt("THEME_COLOR", CITheme.THEME_BLUE);
		// The blue theme uses a blue top bar and line, and every other theme uses gray.
		final String bgC = CITheme.gTheme == CITheme.THEME_BLUE ? "49AAFF" : "AAAAAA";			// Basic top color
		final String bgL = CITheme.gTheme == CITheme.THEME_BLUE ? "49AAFF" : "AAAAAA";			// Basic line color
		final int clrYM = Color.WHITE;
		final int imgL = R.drawable.arrow_left_w;
		final int imgR = R.drawable.arrow_right_w;
		final int imgA = R.drawable.app_gogo;
		final int imgS = R.drawable.img_set_w;
		
		m_backRate = rate;
		
		// Percent to alpha with integer division, e.g. 50 gives 50 * 255 / 100 = 127, formatted as
		// "7F", so colorM becomes "7F000000" and colorT for the blue theme "7F49AAFF"; 0 gives
		// "00" and 100 gives "FF".
		int alpha = m_backRate * 255 / 100;
		final String hex = String.format("%02X", alpha);
		
		// Each color string is alpha followed by RGB in hex and goes through BRUtil.dec, whose int
		// result is used as the color.
		final String colorM = "" + hex + "000000";
		final String colorT = "" + hex + bgC;
		final String colorL = "EE" + bgL;
		final String colorW = "" + hex + "F4F4F4";
		final String colorB = "" + hex + "BBBBBB";
		final String colorD = "" + hex + "F4F4F4";

		remoteViews.setInt(R.id.layout_main, "setBackgroundColor", BRUtil.dec(colorM));
		remoteViews.setInt(R.id.layout_top, "setBackgroundColor", BRUtil.dec(colorT));
		remoteViews.setInt(R.id.layout_top_ou, "setBackgroundColor", Color.TRANSPARENT);
		remoteViews.setInt(R.id.line_top, "setBackgroundColor", BRUtil.dec(colorL));
		remoteViews.setInt(R.id.layout_week, "setBackgroundColor", BRUtil.dec(colorW));
		remoteViews.setInt(R.id.layout_week_ou, "setBackgroundColor", BRUtil.dec(colorW));
		remoteViews.setInt(R.id.layout_bottom, "setBackgroundColor", BRUtil.dec(colorB));
		remoteViews.setTextColor(R.id.text_month, clrYM);
		
		boolean isError = false;
		// The arrow and shortcut drawables are applied only if View.setBackgroundResource(int) can
		// be found by reflection, because RemoteViews.setInt calls the named method on the target
		// view.
		try { View.class.getMethod("setBackgroundResource", int.class); } catch (SecurityException e) { isError = true; } catch (NoSuchMethodException e) { isError = true; }
		if(!isError) {
			remoteViews.setInt(R.id.btn_left_month, "setBackgroundResource", imgL);
			remoteViews.setInt(R.id.btn_right_month, "setBackgroundResource", imgR);
			remoteViews.setInt(R.id.btn_app_gogo, "setBackgroundResource", imgA);
			remoteViews.setInt(R.id.btn_app_set, "setBackgroundResource", imgS);
		}

		// All 42 cell backgrounds get the same tinted color, whether or not the cell holds a day.
		for(int i=0; i<arrLayoutID.length; i++) {
			remoteViews.setInt(arrLayoutID[i], "setBackgroundColor", BRUtil.dec(colorD));
		}
		
		// Sizes come from getTextSize for the saved text size level, e.g. level 2 gives 21 for the
		// title and 16 for day numbers.
		remoteViews.setFloat(R.id.text_month, "setTextSize", getTextSize(context, TEXT_MONTH));

		for(int i=0; i<arrDayID.length; i++) {
			remoteViews.setFloat(arrDayID[i], "setTextSize", getTextSize(context, TEXT_DAY));
		}
	}

	/**
	 * Handles every broadcast sent to the provider. super.onReceive runs first, so the framework's
	 * own dispatch, including onUpdate for update broadcasts, finishes before this method replaces
	 * remoteViews and redraws. After the branches the collected changes go to all widget ids of
	 * this component.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		String action = intent.getAction();
		// A new RemoteViews is built for every broadcast and merged into the component's widgets
		// at the end. Anything a branch does not set keeps what the widget already shows.
		remoteViews = new RemoteViews(context.getPackageName(), LayoutID);
		// Even branches that only start an activity reapply colors and sizes, so the partial
		// update at the end always carries them.
		changeBackColor(context);
		if(ACTION_APPGOGO.equals(action)) {
			Intent in = new Intent(context, BaseActivity.class);
			in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(in);
		}
		else if(ACTION_APPSET.equals(action)) {
			Intent in = new Intent(context, WidgetSetActivity.class);
			in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(in);
		}
		else if(ACTION_LEFT.equals(action)) {
			// checkYearMonth restores the last saved month when the static fields are -1, so the
			// step starts from the last drawn month rather than from today.
			checkYearMonth(context);
			changeMonthData(true, context);
		}
		else if(ACTION_RIGHT.equals(action)) {
			checkYearMonth(context);
			changeMonthData(false, context);
		}
		else if(ACTION_LOCK.equals(action)) {
			showLockActivity(context);
		}
		else if(ACTION_LOCK_GO.equals(action)) {
			// Locks the widget: the stored unlock flag is cleared, the lock overlay is shown, and
			// the grid is redrawn so setMonthData leaves the memo labels empty.
			isPasswordOK = false;
			CIDataCtrl.getPFC(context).setBoolean("KEY_PW_OK", false);
			CIDataCtrl.getPFC(context).commit();
			hideLock(context, false);
			setMonthData(context);
		}
		else if(ACTION_DAY_CLICK.equals(action)) {
			// Taps are ignored while locked; because isPasswordOK is static, it is false in a new
			// process until an update sets it again.
			if(isPasswordOK) {
				checkYearMonth(context);
				if(intent.getExtras() != null) {
					// Cells outside the month send 0, which gives a negative day and fails the
					// next test; an in-month cell for the 9th sends 0x10000000 + 9 and yields 9.
					int day = intent.getExtras().getInt("KEY_DAY") - CLICK_ID;
					if(day > 0) {
						Intent intentW = new Intent(context, WidgetDailyActivity.class);
						intentW.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// m_curYear and m_curMonth were filled by checkYearMonth above, from the
						// static state or the last saved month.
						intentW.putExtra("KEY_YEAR", m_curYear);
						intentW.putExtra("KEY_MONTH", m_curMonth);
						intentW.putExtra("KEY_DAY", day);
						// "5" tells the daily screen the sixth week row is shown, and "0" that it
						// is not. A new provider object may handle the tap, so the flag comes
						// with it.
						intentW.putExtra("KEY_CAL_LAST", intent.getStringExtra("KEY_CAL_LAST"));
						
						context.startActivity(intentW);
					}
				}
			}
		}
		else if(AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
			// Same lock rule as onUpdate; the views are then built and drawn again for the month
			// that onUpdate left in the static fields.
			isPasswordOK = true;
			if(CIDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false)) {
				isPasswordOK = CIDataCtrl.getPFC(context).getBoolean("KEY_PW_OK", false);
			}
			initSetting(context);
			hideLock(context, isPasswordOK);

			setMonthData(context);
		}
		else if(APPWIDGET_UPDATE_OPTIONS.equals(action)) {
			// A size or options change re-locks the widget when the password switch is on,
			// clearing KEY_PW_OK as well as the static flag.
			isPasswordOK = true;
			if(CIDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false)) {
				isPasswordOK = false;
				CIDataCtrl.getPFC(context).setBoolean("KEY_PW_OK", false);
				CIDataCtrl.getPFC(context).commit();
			}
			initSetting(context);
			hideLock(context, isPasswordOK);

			setMonthData(context);
		}
		else if(AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {
		}
		else if(AppWidgetManager.ACTION_APPWIDGET_ENABLED.equals(action)) {
		}
		else if(AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action)) {
		}

		// The ComponentName is rebuilt here because the branches above may not have called
		// initSetting; a RuntimeException from the host is dropped.
		recordWidget = new ComponentName(context, CalendarPV5_5.class);
		try {
			AppWidgetManager awm = AppWidgetManager.getInstance(context);
			// partiallyUpdateAppWidget applies only the recorded actions on top of the current
			// views, which is why clearLabel resets every memo label's text, size, scale, color
			// and background before a month is drawn.
			awm.partiallyUpdateAppWidget(awm.getAppWidgetIds(recordWidget), remoteViews);
		}
		catch(RuntimeException e) {}
	}

	/**
	 * Opens the password screen in a new task with m_curYear and m_curMonth as they stand;
	 * checkYearMonth is not called on this path, so -1 is passed when no month is known yet.
	 */
	private void showLockActivity(Context context) {
			Intent intent = new Intent(context, WidgetPasswordActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("KEY_YEAR", m_curYear);
			intent.putExtra("KEY_MONTH", m_curMonth);

			context.startActivity(intent);
	}

	/**
	 * With ok true, hides the overlay and shows the lock-go button only while the password switch
	 * is on; with ok false, shows the overlay and hides the button, so the button never appears
	 * while the overlay covers the widget.
	 */
	private void hideLock(Context context, boolean ok) {
		if(ok) {
			remoteViews.setViewVisibility(R.id.layout_lock, View.GONE);
			if(CIDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false)) {
				remoteViews.setViewVisibility(R.id.btn_lock_go, View.VISIBLE);
			}
			else {
				remoteViews.setViewVisibility(R.id.btn_lock_go, View.GONE);
			}
		}
		else {
			remoteViews.setViewVisibility(R.id.layout_lock, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.btn_lock_go, View.GONE);
		}
	}

	/**
	 * Fills only unset values: the saved KEY_YEAR_SAVE and KEY_MONTH_SAVE are used, with today's
	 * year and month as defaults when nothing was saved.
	 */
	private void checkYearMonth(Context context) {
		if(m_curYear == -1 || m_curMonth == -1) {
			DateForm today = CalendarUtils.getTodayYMD();
			m_curYear = CIDataCtrl.getPFC(context).getInt("KEY_YEAR_SAVE", today.year);
			m_curMonth = CIDataCtrl.getPFC(context).getInt("KEY_MONTH_SAVE", today.month);
		}
	}
	
	/**
	 * Steps one month with wrap-around and redraws, e.g. month 1 of 2024 going left becomes month
	 * 12 of 2023, and month 12 going right becomes month 1 of the next year. Unset fields fall
	 * back to today, not to the saved month.
	 */
	private void changeMonthData(boolean isLeft, Context context) {
		if(m_curYear == -1 || m_curMonth == -1) {
			DateForm today = CalendarUtils.getTodayYMD();
			m_curYear = today.year;
			m_curMonth = today.month;
		}
		if(isLeft) {
			m_curMonth--;
			if(m_curMonth <= 0) {
				m_curYear--;
				m_curMonth = 12;
			}
		}
		else {
			m_curMonth++;
			if(m_curMonth >= 13) {
				m_curYear++;
				m_curMonth = 1;
			}
		}
		// Years before 1930 are clamped to January 1930, so going left from January 1930 redraws
		// the same month.
		if(m_curYear < 1930) {
			m_curYear = 1930;
			m_curMonth = 1;
		}
		setMonthData(context);
	}

	/**
	 * True when the month reaches the sixth row of the grid; setMonthData sets it, and it drives
	 * the memo line count and the KEY_CAL_LAST extra.
	 */
	private boolean isLastVisible = false;

	/**
	 * Fills the grid for m_curYear and m_curMonth: title, header, day numbers and their colors,
	 * today marker, holiday and lunar labels, and, while unlocked, up to six memo lines per day
	 * from its entries and lunar repeats. Then it saves the month for checkYearMonth.
	 */
	private void setMonthData(Context context) {
		BRLog.i("[Widget_5] setMonthData : " + m_curYear + ":" + m_curMonth + " : ");

		// With the password switch off the widget is always unlocked; with it on and the flag
		// false, the stored flag is cleared and the overlay shown again.
		if(!CIDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false)) {
			isPasswordOK = true;
		}
		else if(isPasswordOK == false) {
			CIDataCtrl.getPFC(context).setBoolean("KEY_PW_OK", false);
			CIDataCtrl.getPFC(context).commit();
			hideLock(context, false);
		}

		// The sixth row starts hidden and is shown at the end only if the month reaches it.
		remoteViews.setViewVisibility(R.id.layout_d5, View.GONE);

		int startIdx, endIdx;
		MonthForm moData = CalendarUtils.getMonthData(m_curYear, m_curMonth);
		
		// The year and month are taken back from getMonthData, so whatever it returns is what gets
		// drawn and saved.
		m_curYear = moData.year;
		m_curMonth = moData.month;
		App.gLanguge = CIDataCtrl.getPFC(context).getInt("KEY_LANGUAGE", 0);		
		
		remoteViews.setTextViewText(R.id.text_month, CIHeader.getMonthTitleText(m_curYear, m_curMonth));
		changeWeekName(context);
		boolean isLFirst = false, isLFull = false;
		// startIdx is moData.startWeek, shifted by one when weeks start on Monday, with values
		// below 1 wrapping to 7, then made zero-based; endIdx is one past the last day. For
		// startWeek 3, Sunday start and 31 days: startIdx 3, endIdx 3 - 1 + 31 = 33, startIdx 2,
		// so days 1 to 31 fill cells 2 to 32. For startWeek 1 and Monday start, 1 - 1 = 0 wraps to
		// 7, so day 1 sits in cell 6.
		int gapWeek = (CIHeader.gStartWeek == 0) ? 0 : 1;
		startIdx = moData.startWeek - gapWeek;
		if(startIdx < 1) startIdx = 7;
		endIdx = startIdx - 1 + moData.dateCnt;
		startIdx--;
		int dayCount = 1;
		// In the first example above endIdx 33 stays within five rows; a 31-day month starting in
		// cell 6 gives endIdx 37 and uses the sixth row.
		isLastVisible = calEndVisible(endIdx);
		
		// A CIHeader.gShowCalSpecial of 0 turns holiday and lunar labels on; the local flag is
		// true in that case.
		boolean gShowCalSpecial = (CIHeader.gShowCalSpecial == 0);
		DateForm today = CalendarUtils.getTodayYMD();
		int todayYear = today.year, todayMonth = today.month, todayMDay = today.day;
		// Outside the current month, today's day becomes -10, which no day number can match, so no
		// today marker is drawn.
		if(todayYear != m_curYear || m_curMonth != todayMonth) todayMDay = -10;
		if(CIDataCtrl.getInstance(context).isLoadData()) CIDataCtrl.getInstance(context).loadAllMonthData();
		MonthData mData = CIDataCtrl.getInstance(context).loadMonthData(m_curYear, m_curMonth);
		
		// Memo lines per cell: the saved count (default 4) is reduced when the system font scale
		// times the widget size factor reaches 1.35, or when a sixth row is shown. E.g. setting 4
		// with normal text and a six-row month gives 3, and setting 5 with large text and five
		// rows gives 4. Under large text, settings outside 3 to 6 are kept as they are.
		int viewCntSet = CIDataCtrl.getPFC(context).getInt("KEY_WIDTET_DAY_COUNT", 4);
		int viewCnt = viewCntSet;
		float fontScale = context.getResources().getConfiguration().fontScale;
		if(fontScale * CIHeader.fontScale(CIDataCtrl.getPFC().getInt("KEY_WIDGET_TEXT_SIZE", 2)) >= 1.35f) {
			if(isLastVisible) {
				if(viewCntSet == 3) viewCnt = 2;
				else if(viewCntSet == 4) viewCnt = 2;
				else if(viewCntSet == 5) viewCnt = 3;
				else if(viewCntSet == 6) viewCnt = 4;
			}
			else {
				if(viewCntSet == 3) viewCnt = 2;
				else if(viewCntSet == 4) viewCnt = 3;
				else if(viewCntSet == 5) viewCnt = 4;
				else if(viewCntSet == 6) viewCnt = 5;
			}
		}
		else if(isLastVisible) viewCnt = viewCntSet - 1;
		else viewCnt = viewCntSet;

		for(int i=0; i<arrDayID.length; i++) {
			int id = 0;
			remoteViews.setTextViewText(arrDayID[i], "");
			remoteViews.setTextViewText(arrCountID[i], "");
			clearLabel(context, arrMemoID0[i]);
			clearLabel(context, arrMemoID1[i]);
			clearLabel(context, arrMemoID2[i]);
			clearLabel(context, arrMemoID3[i]);
			clearLabel(context, arrMemoID4[i]);
			clearLabel(context, arrMemoID5[i]);
			remoteViews.setViewVisibility(arrBackID[i], View.GONE);
			if(viewCnt == 2) {
				remoteViews.setViewVisibility(arrMemoID2[i], View.GONE);
				remoteViews.setViewVisibility(arrMemoID3[i], View.GONE);
				remoteViews.setViewVisibility(arrMemoID4[i], View.GONE);
				remoteViews.setViewVisibility(arrMemoID5[i], View.GONE);
			}
			else if(viewCnt == 3) {
				remoteViews.setViewVisibility(arrMemoID2[i], View.VISIBLE);
				remoteViews.setViewVisibility(arrMemoID3[i], View.GONE);
				remoteViews.setViewVisibility(arrMemoID4[i], View.GONE);
				remoteViews.setViewVisibility(arrMemoID5[i], View.GONE);
			}
			else if(viewCnt == 4) {
				remoteViews.setViewVisibility(arrMemoID2[i], View.VISIBLE);
				remoteViews.setViewVisibility(arrMemoID3[i], View.VISIBLE);
				remoteViews.setViewVisibility(arrMemoID4[i], View.GONE);
				remoteViews.setViewVisibility(arrMemoID5[i], View.GONE);
			}
			else if(viewCnt == 5) {
				remoteViews.setViewVisibility(arrMemoID2[i], View.VISIBLE);
				remoteViews.setViewVisibility(arrMemoID3[i], View.VISIBLE);
				remoteViews.setViewVisibility(arrMemoID4[i], View.VISIBLE);
				remoteViews.setViewVisibility(arrMemoID5[i], View.GONE);
			}
			else if(viewCnt == 6) {
				remoteViews.setViewVisibility(arrMemoID2[i], View.VISIBLE);
				remoteViews.setViewVisibility(arrMemoID3[i], View.VISIBLE);
				remoteViews.setViewVisibility(arrMemoID4[i], View.VISIBLE);
				remoteViews.setViewVisibility(arrMemoID5[i], View.VISIBLE);
			}

			// Only cells in [startIdx, endIdx) hold a day; dayCount runs from 1 and advances once
			// per such cell, so moData.arrDay[dayCount - 1] is the SunDay of that date.
			if(endIdx > i && startIdx <= i) {
				int memoCnt = 0;
				int remainCnt = 0;
				SunDay sDay = moData.arrDay[dayCount - 1];
				
				remoteViews.setTextViewText(arrDayID[i], "" + dayCount);
				// Column colors follow the header order: with Sunday first, column 0 takes the
				// holiday color and column 6 the Saturday color; with Monday first they move to
				// columns 6 and 5. A holiday flag overrides both.
				if(CIHeader.gStartWeek == 0) {
					if(sDay.isHolly) remoteViews.setTextColor(arrDayID[i], CIHeader.ColorHolly);
					else if(i % 7 == 0) remoteViews.setTextColor(arrDayID[i], CIHeader.ColorHolly);
					else if(i % 7 == 6) remoteViews.setTextColor(arrDayID[i], CIHeader.ColorSat);
					else remoteViews.setTextColor(arrDayID[i], CIHeader.ColorNormal);
				}
				else {
					if(sDay.isHolly) remoteViews.setTextColor(arrDayID[i], CIHeader.ColorHolly);
					else if(i % 7 == 6) remoteViews.setTextColor(arrDayID[i], CIHeader.ColorHolly);
					else if(i % 7 == 5) remoteViews.setTextColor(arrDayID[i], CIHeader.ColorSat);
					else remoteViews.setTextColor(arrDayID[i], CIHeader.ColorNormal);
				}
				
				if(todayMDay == dayCount) remoteViews.setViewVisibility(arrBackID[i], View.VISIBLE);

				// set holy day text
				if(gShowCalSpecial) {
					if(sDay.tag != null && sDay.nTagCnt > 0) {
						memoCnt = setHolyLabel(context, new int[] {arrMemoID0[i], arrMemoID1[i], arrMemoID2[i]}, sDay);
					}
				}
				// set lunar date text
				if(gShowCalSpecial) {
					if(CIHeader.gUseLunarMark == 0) {
						if(sDay.lDate.day == 1) {
							if(sDay.tag == null || sDay.tag[0].length() <= 0) {
								setLunaLabel(context, arrMemoID0[i], sDay.lDate);
								memoCnt = 1;
							}
							else {
								isLFirst = true;
							}
						}
						else if(isLFirst) {
							setLunaLabel(context, arrMemoID0[i], sDay.lDate);
							isLFirst = false;
							memoCnt = 1;
						}
						if(sDay.lDate.day == 15) {
							if(sDay.tag == null || sDay.tag[0] == null || sDay.tag[0].length() <= 0) {
								setLunaLabel(context, arrMemoID0[i], sDay.lDate);
								memoCnt = 1;
							}
							else {
								isLFirst = true;
							}
						}
						else if(isLFull) {
							setLunaLabel(context, arrMemoID0[i], sDay.lDate);
							isLFirst = false;
							memoCnt = 1;
						}
					}
				}
				id = dayCount;

				// checkLunaRepeat runs for every in-month cell, and its result's size is read
				// directly, so it must return a list rather than null.
				ArrayList<RegistData> arrLuna = CIDataCtrl.getInstance().checkLunaRepeat(sDay.lDate);
				DailyData dData = mData.find(id);
				// Entries are shown only when unlocked and the day has its own entries or lunar
				// repeats.
				if(isPasswordOK && (dData != null || arrLuna.size() > 0)) {
					ArrayList<RegistData> arrData = new ArrayList<RegistData>();
					int j = 0;
					// collect entries of the day, repeating ones only when they match the weekday
					for(j=0; dData != null && j<dData.arrData.size(); j++) {
						if(CIHeader.isEmpty(dData.arrData.get(j).repeat)) {
							RegistData data = new RegistData(dData.arrData.get(j));
							data.copy(dData.arrData.get(j));
							arrData.add(data);
						}
						else {
							if(CIHeader.gStartWeek == 1) {
								// checkRepeat receives the raw cell index 0 to 41; adding one
								// under Monday start gives a Monday cell the index Monday has in
								// Sunday-first layout, e.g. Monday in the second row is index 7,
								// passed as 8.
								if(CIHeader.checkRepeat(dData.arrData.get(j).repeat, i + 1)) {
									RegistData data = new RegistData(dData.arrData.get(j));
									data.copy(dData.arrData.get(j));
									arrData.add(data);
								}
							}
							else {
								if(CIHeader.checkRepeat(dData.arrData.get(j).repeat, i)) {
									RegistData data = new RegistData(dData.arrData.get(j));
									data.copy(dData.arrData.get(j));
									arrData.add(data);
								}
							}
						}
					}
					
					// Lunar repeat entries are added after the day's own entries, matched by
					// registID. A lunar entry already in the list is skipped.
					for(j=0; j<arrLuna.size(); j++) {
						RegistData item = arrLuna.get(j);
						boolean dul = false;
						for(int k=0; k<arrData.size(); k++) {
							if(item.registID == arrData.get(k).registID) dul = true;
						}
						if(dul == true) continue;
						arrData.add(item);
					}
					
					for(j=0; j<arrData.size(); j++) {
						if(viewCnt <= memoCnt + j) {
							remainCnt = arrData.size() - j;
							break;
						}
						RegistData rData = arrData.get(j);

						// A missing title falls back to the content, cut to its first seven
						// characters, e.g. "Meeting room" becomes "Meeting".
						String title = CIHeader.isEmpty(rData.title) ? "" : rData.title;
						if(CIHeader.isEmpty(rData.title) && !CIHeader.isEmpty(rData.content)) {
							if(rData.content.length() < 7) title = rData.content;
							// if memo remains more than 7 chars, use only 7 chars
							else if(rData.content.length() > 6) title = rData.content.substring(0, 7);
						}
						// A skipped entry still uses up its j, so its line stays empty rather than
						// being taken by the next entry.
						if(title.length() <= 0 || "BLACK_NULL".equals(title)) continue;
						int color = 0;
						// Repeating entries get a CC-alpha background and white text, except plain
						// white "FFFFFF", which keeps no background. One-off entries get a light
						// 44-alpha tint, e.g. "FF0000" becomes "44FF0000". A missing or
						// "BLACK_NULL" color leaves 0, a transparent background.
						if(rData.color != null && rData.color.length() > 0 && !"BLACK_NULL".equals(rData.color)) {
							if(CIHeader.isEmpty(rData.repeat) == false) {
								if("FFFFFF".equals(rData.color)) {
									color = 0;
								}
								else {
									color = BRUtil.dec("CC" + rData.color);
									if(memoCnt + j == 0) remoteViews.setTextColor(arrMemoID0[i], Color.WHITE);
									else if(memoCnt + j == 1) remoteViews.setTextColor(arrMemoID1[i], Color.WHITE);
									else if(memoCnt + j == 2) remoteViews.setTextColor(arrMemoID2[i], Color.WHITE);
									else if(memoCnt + j == 3) remoteViews.setTextColor(arrMemoID3[i], Color.WHITE);
									else if(memoCnt + j == 4) remoteViews.setTextColor(arrMemoID4[i], Color.WHITE);
									else if(memoCnt + j == 5) remoteViews.setTextColor(arrMemoID5[i], Color.WHITE);
								}
							}
							else {
								color = BRUtil.dec("44" + rData.color);
							}
						}
						if(memoCnt + j == 0) setText(context, arrMemoID0[i], title, color);
						else if(memoCnt + j == 1) setText(context, arrMemoID1[i], title, color);
						else if(memoCnt + j == 2) setText(context, arrMemoID2[i], title, color);
						else if(memoCnt + j == 3) setText(context, arrMemoID3[i], title, color);
						else if(memoCnt + j == 4) setText(context, arrMemoID4[i], title, color);
						else if(memoCnt + j == 5) setText(context, arrMemoID5[i], title, color);
					}
					
					// remainCnt is set only by the break above, so "+n" appears only when entries
					// were cut off.
					if(remainCnt > 0) remoteViews.setTextViewText(arrCountID[i], "+" + remainCnt);
				}

				// From here on, id carries the click offset; cells outside the month keep id 0.
				id = dayCount + CLICK_ID;
				dayCount++;
			}
			
			Intent clickIntentD = new Intent(context, CalendarPV5_5.class);
			clickIntentD.setAction(ACTION_DAY_CLICK);
			clickIntentD.setFlags(id);
			clickIntentD.putExtra("KEY_DAY", id);
			clickIntentD.putExtra("KEY_TEMP", 0);
			clickIntentD.putExtra("KEY_CAL_LAST", isLastVisible ? "5" : "0");
			// The request code keeps the 42 cells' PendingIntents apart; FLAG_UPDATE_CURRENT
			// refreshes their extras when the month changes.
			PendingIntent clickPendingIntentD = PendingIntent.getBroadcast(context, i, clickIntentD, PendingIntent.FLAG_UPDATE_CURRENT);
			remoteViews.setOnClickPendingIntent(arrDayID[i], clickPendingIntentD);
		}
		
		if(isLastVisible) remoteViews.setViewVisibility(R.id.layout_d5, View.VISIBLE);
		// The month just drawn is saved so checkYearMonth can restore it after the static fields
		// reset.
		CIDataCtrl.getPFC(context).setInt("KEY_YEAR_SAVE", m_curYear);
		CIDataCtrl.getPFC(context).setInt("KEY_MONTH_SAVE", m_curMonth);
		CIDataCtrl.getPFC(context).commit();
	}
	
	/**
	 * Returns true exactly when endIdx is 36 to 41, that is when the last day falls in cells 35 to
	 * 40 of the sixth row: the loop needs some i with endIdx <= i < 42, and 42 - endIdx < 7 needs
	 * endIdx > 35. An endIdx of 35 ends the month in cell 34, at the end of row five, and gives
	 * false.
	 */
	private boolean calEndVisible(int endIdx) {
		for(int i=0; i<arrDayID.length; i++) {
			if(endIdx <= i && (arrDayID.length - endIdx) < 7) return true;
		}
		return false;
	}

	/**
	 * Resets a memo label to plain style (empty text, normal size, unscaled width, normal color,
	 * no background), undoing whatever setText, setHolyLabel or the white memo color applied
	 * earlier.
	 */
	private void clearLabel(Context con, int id) {
		remoteViews.setTextViewText(id, "");
		remoteViews.setFloat(id, "setTextSize", getTextSize(con, TEXT_NORMAL));
		remoteViews.setFloat(id, "setTextScaleX", 1);
		remoteViews.setTextColor(id, CIHeader.ColorNormal);
		remoteViews.setInt(id, "setBackgroundColor", Color.TRANSPARENT);
	}
	
	private int setHolyLabel(Context con, int [] id, SunDay data) {
		int cnt = data.nTagCnt;
		for(int i=0; i<data.nTagCnt; i++) {
			if(data.tag[i].length() <= 0) {
				cnt--;
			}
			else setHolyLabel(con, id[i], data.tag[i], data.nHolly[i]);
		}
		return cnt;
	}
	
	/**
	 * Writes a holiday name with no background and colors it by nHolly (0 the holiday color, 2
	 * ColorChrist, any other value ColorNormal2), then forces the TEXT_HOLLY size; the width scale
	 * that setText chose for a long name stays.
	 */
	private void setHolyLabel(Context con, int id, String tag, int nHolly) {
		setText(con, id, tag, Color.TRANSPARENT);
		if(nHolly == 0) remoteViews.setTextColor(id, CIHeader.ColorHolly2);
		else if(nHolly == 2) remoteViews.setTextColor(id, CIHeader.ColorChrist);
		else remoteViews.setTextColor(id, CIHeader.ColorNormal2);
		remoteViews.setFloat(id, "setTextSize", getTextSize(con, TEXT_HOLLY));
	}
	
	/**
	 * Formats the lunar date as month and two-digit day in parentheses, e.g. month 3 day 5 gives
	 * "(3.05)"; when isLeaf is set, the text from getLeapYearText goes before the month.
	 */
	private void setLunaLabel(Context con, int id, LunaDate date) {
		String text;
		if(date.isLeaf) text = String.format("(" + CIHeader.getLeapYearText() + "%d.%02d)", date.month, date.day);
		else text = String.format("(%d.%02d)", date.month, date.day);
		remoteViews.setTextViewText(id, text);
		remoteViews.setTextColor(id, CIHeader.CTextDLGray);
		remoteViews.setFloat(id, "setTextSize", getTextSize(con, TEXT_HOLLY));
	}

	/**
	 * Long text is shrunk in steps by the count from BRUtil.getStringCnt, from TEXT_SMALL4 and
	 * width 0.96 above 4 to TEXT_SMALL7 and 0.73 above 7; e.g. a count of 6 picks TEXT_SMALL5 and
	 * 0.87. At 4 or less, the size and scale set by clearLabel stay.
	 */
	private void setText(Context con, int id, String text, int color) {
		remoteViews.setTextViewText(id, text);
		float cnt = BRUtil.getStringCnt(text);
		if(cnt > 7) {
			remoteViews.setFloat(id, "setTextSize", getTextSize(con, TEXT_SMALL7));
			remoteViews.setFloat(id, "setTextScaleX", 0.73f);
		}
		else if(cnt > 6) {
			remoteViews.setFloat(id, "setTextSize", getTextSize(con, TEXT_SMALL6));
			remoteViews.setFloat(id, "setTextScaleX", 0.79f);
		}
		else if(cnt > 5) {
			remoteViews.setFloat(id, "setTextSize", getTextSize(con, TEXT_SMALL5));
			remoteViews.setFloat(id, "setTextScaleX", 0.87f);
		}
		else if(cnt > 4) {
			remoteViews.setFloat(id, "setTextSize", getTextSize(con, TEXT_SMALL4));
			remoteViews.setFloat(id, "setTextScaleX", 0.96f);
		}
		remoteViews.setInt(id, "setBackgroundColor", color);
	}

	/**
	 * Looks up a size by the saved KEY_WIDGET_TEXT_SIZE level (default 2) and the TEXT_ key;
	 * RemoteViews calls TextView.setTextSize(float), so the values are in sp. A level outside 0 to
	 * 4 or an unknown key falls through to 12; e.g. level 2 with TEXT_DAY gives 16.
	 */
	private float getTextSize(final Context con, final int type) {
		int ts = CIDataCtrl.getPFC(con).getInt("KEY_WIDGET_TEXT_SIZE", 2);
		switch(ts) {
			case 0:
				switch(type) {
					case TEXT_MONTH: return 16.5f;
					case TEXT_DAY: return 13;
					case TEXT_NORMAL: return 9;
					case TEXT_SMALL4: return 8.4f;
					case TEXT_SMALL5: return 8;
					case TEXT_SMALL6: return 7.6f;
					case TEXT_SMALL7: return 7.2f;
					case TEXT_HOLLY: return 8.4f;
				}
				break;
			case 1:
				switch(type) {
					case TEXT_MONTH: return 18;
					case TEXT_DAY: return 14.5f;
					case TEXT_NORMAL: return 10.2f;
					case TEXT_SMALL4: return 9.7f;
					case TEXT_SMALL5: return 9.2f;
					case TEXT_SMALL6: return 8.7f;
					case TEXT_SMALL7: return 8.2f;
					case TEXT_HOLLY: return 9.2f;
				}
				break;
			case 2:
				switch(type) {
					case TEXT_MONTH: return 21;
					case TEXT_DAY: return 16;
					case TEXT_NORMAL: return 11.5f;
					case TEXT_SMALL4: return 11;
					case TEXT_SMALL5: return 10.5f;
					case TEXT_SMALL6: return 10;
					case TEXT_SMALL7: return 9.5f;
					case TEXT_HOLLY: return 10.6f;
				}
				break;
			case 3:
				switch(type) {
					case TEXT_MONTH: return 23.5f;
					case TEXT_DAY: return 17.5f;
					case TEXT_NORMAL: return 13;
					case TEXT_SMALL4: return 12.3f;
					case TEXT_SMALL5: return 11.6f;
					case TEXT_SMALL6: return 11;
					case TEXT_SMALL7: return 10.4f;
					case TEXT_HOLLY: return 12;
				}
				break;
			case 4:
				switch(type) {
					case TEXT_MONTH: return 25;
					case TEXT_DAY: return 20;
					case TEXT_NORMAL: return 15.2f;
					case TEXT_SMALL4: return 14.3f;
					case TEXT_SMALL5: return 13.5f;
					case TEXT_SMALL6: return 12.8f;
					case TEXT_SMALL7: return 12;
					case TEXT_HOLLY: return 13.2f;
				}
				break;
		}
		return 12;
	}
}
