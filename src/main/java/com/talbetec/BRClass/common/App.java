/*
 * Holds process-wide settings in static fields, plus a static reference to the Application object
 * that its constructor stores. The static activity accessors reach per-instance fields through
 * that reference, so they need the Application to be constructed before any call. At most one of
 * the two activity references is set at a time, because each setter clears the other.
 */
package com.talbetec.BRClass.common;

import android.app.Application;

import com.jaldalor.csimple.BaseActivity;
import com.jaldalor.csimple.WidgetDailyActivity;

public class App extends Application {

	private static App instance;

	/**
	 * Defaults to ENG; BRStr.init reads it when building its strings, so set it before that call.
	 */
	public static int gLanguge = App.ENG;
	public static boolean gIsKitkat = false;
	public static boolean IsPhone = true;
	public static boolean IsSmall = false;
	public static boolean IsFHD = false;
	public static boolean IsQHD = false;

	public App() {
		instance = this;
	}

	public static App getInstance() {
		return instance;
	}

	public static final int ENG = 100;
	public static final int KOR = 101;
	public static final int IND = 102;
	public static final int JPN = 103;
	public static final int FRC = 104;
	public static final int DEU = 105;
	public static final int ESP = 106;
	public static final int ITA = 107;

	public static final int CR_US = 300, CR_KR = 301, CR_ID = 302, CR_UK = 303, CR_AU = 304, CR_JP = 305, CR_FR = 306, CR_CA = 307, CR_DE = 308, CR_AT = 309, CR_ES = 310, CR_IT = 311, CR_NOT = 999;

	private BaseActivity m_MainActivity;
	private WidgetDailyActivity m_DailyActivity;

	/**
	 * Storing the main activity clears the daily one, and setDailyActivity does the reverse, so a
	 * getter returns null for whichever was not set last.
	 */
	public static void setMainActivity(BaseActivity act) {
		instance.m_MainActivity = act;
		instance.m_DailyActivity = null;
	}

	public static BaseActivity getMainActivity() {
		return instance.m_MainActivity;
	}

	public static void setDailyActivity(WidgetDailyActivity act) {
		instance.m_DailyActivity = act;
		instance.m_MainActivity = null;
	}

	public static WidgetDailyActivity getDailyActivity() {
		return instance.m_DailyActivity;
	}
}
