/*
 * Holds the calendar app's shared settings, constants and small helpers. Mutable static fields
 * keep the current holiday country, week start, date format, lunar-mark and special-day flags that
 * the rest of the program reads. Helpers map kind names to numeric ids, build weekday and month
 * text in the language held in App.gLanguge, and test for empty values. checkInitLangNCountry
 * stores a language and country in the preferences when none is saved, and initCountry reads the
 * stored country back and fills in per-country defaults. Calling initCountry after
 * checkInitLangNCountry therefore sees the country chosen on first run. The text helpers read
 * App.gLanguge each time they are called, so their output follows the last language that was set.
 */
package com.talbetec.app.common;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Environment;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRPreferNC;
import com.talbetec.BRClass.util.BRUtil;

import java.util.ArrayList;

/**
 * Every member is static, so all state here is shared process-wide through the class itself rather
 * than through instances.
 */
public class CIHeader {
    /**
     * Both version ids are free variants; gVersion starts at VERSION_FREE_G.
     */
    public static final int VERSION_FREE_G = 0;//free version
    public static final int VERSION_FREE_T = 1;//free version

    public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Default only; initCountry overwrites it from KEY_VIEW_SPECIAL and treats a stored -1 as
     * unset, replacing it with 0 for CR_KR and CR_JP and with 1 otherwise.
     */
    public static int gShowCalSpecial = 1;//스페셜 명절(구정), 추석 등등
    /**
     * Default only; initCountry reads KEY_START_WEEK and replaces an unset -1 with 0 (CR_KR,
     * CR_JP, CR_ID) or 1 (all other countries).
     */
    public static int gStartWeek = 1;
    /**
     * initCountry overwrites this on every call, whatever value was set before.
     */
    public static int gUseLunarMark = 1;
    /**
     * initCountry sets 2 for CR_KR and CR_JP and 0 for every other country, so any value set
     * earlier is lost on each call.
     */
    public static int gTypeDateMark = 0;//날짜형식
    /**
     * The default CR_NOT is also the country stored for an unmatched system language.
     */
    public static int gHollyContry = App.CR_NOT;
    public static int gVersion = VERSION_FREE_G;
    /**
     * The default 0 has the same value as SHOW_NORMAL.
     */
    public static int gShowType = 0;
    public static boolean gShowHouseRegist = false;//공시지가 가입여부
    public static final String MARKET_PKG = "com.example.csimple";
    public static final String MARKET_URL = "https://play.google.com/store/apps/details?id="+MARKET_PKG;

    public static final int PERMISSION_CODE = 332254;
    public static final int RESULT_CODE_TIMER = 452154;

    /**
     * Evaluated once when the class is loaded, so every path built from it is fixed for the life
     * of the process.
     */
    public static final String DEF_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * GOD_PATH has no trailing slash, while the three folders below end in "/", so a file name can
     * be appended to them directly.
     */
    public static final String GOD_PATH = DEF_PATH + "/godlove";//기본 디렉토리
    public static final String REC_PATH = GOD_PATH + "/reclist/";//녹음파일
    public static final String PIC_PATH = GOD_PATH + "/pic/";//사진파일
    public static final String IMG_TMP_PTH = GOD_PATH + "/temp/";

    public static final String BACKUP_FILE = "backup_calendar";
    /**
     * Built the same way as DEF_PATH, also at class load. BACKUPFILE_PATH below has no extension
     * of its own.
     */
    public static final String BACKUPFOLDER_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CalendarSimple";
    public static final String BACKUPFILE_PATH = BACKUPFOLDER_PATH + "/" + BACKUP_FILE;

    public static final String DiskKey = "bora";
    public static final String IMG_NAME = "receipt";
    /**
     * TestFILE_EXP and RCPT_SUFFIX hold the same string, so files named with either suffix cannot
     * be told apart by extension.
     */
    public static final String TestFILE_EXP = ".gyc";
    public static final String IMG_SUFFIX = ".gyf";
    public static final String RCPT_SUFFIX = ".gyc";
    public static final String BACKUPFILE_EXP = ".gyh";
    public static final String RECORD_EXP = ".mp4";

    //keys
    public static final String KEY_DAY = "KEY_DAY";
    /**
     * Each key string is identical to its constant's name.
     */
    public static final String KEY_MONTH = "KEY_MONTH";
    public static final String KEY_MONTH_SAVE = "KEY_MONTH_SAVE";
    public static final String KEY_YEAR = "KEY_YEAR";
    public static final String KEY_YEAR_SAVE = "KEY_YEAR_SAVE";
    public static final String KEY_MONTH_SEL = "KEY_MONTH_SEL";
    public static final String KEY_YEAR_SEL = "KEY_YEAR_SEL";
    public static final String KEY_CAL_LAST = "KEY_CAL_LAST";
    public static final String KEY_CAL_ROW = "KEY_CAL_ROW";
    public static final String KEY_TEMP = "KEY_TEMP";
    /**
     * SHOW_NONE is negative so it cannot clash with the two non-negative display types.
     */
    public static final int SHOW_NORMAL = 0;
    public static final int SHOW_HOUSE = 1;
    public static final int SHOW_NONE = -1;

    /**
     * Kind names pair with the ID_KIND_* numbers below through getKind and transKind.
     */
    public final static String KIND_TERM = "KIND_TERM";
    public final static String KIND_TERM_D = "KIND_TERM_D";// d day
    public final static String KIND_MEMO = "KIND_MEMO";
    public final static String KIND_DATE = "KIND_DATE";
    public final static String KIND_ADD = "KIND_ADD";
    public final static String NONE = "NONE";

    public final static int COMMENT_CNT = 40;
    /**
     * getKind also returns -1 for an unknown or null name, the same value as ID_KIND_DATE.
     */
    public final static int ID_KIND_DATE = -1;
    public final static int ID_KIND_MEMO = 20;
    public final static int ID_KIND_TERM = 30;
    public final static int ID_KIND_TERM_D = 31;
    public final static int ID_KIND_ADD = 99;

    /**
     * These are compile-time constants, which getMonthText needs in order to use them as switch
     * case labels.
     */
    public static final int NUM_0 = 0;
    public static final int NUM_1 = 1;
    public static final int NUM_2 = 2;
    public static final int NUM_3 = 3;
    public static final int NUM_4 = 4;
    public static final int NUM_5 = 5;
    public static final int NUM_6 = 6;
    public static final int NUM_7 = 7;
    public static final int NUM_8 = 8;
    public static final int NUM_9 = 9;
    public static final int NUM_10 = 10;
    public static final int NUM_11 = 11;
    public static final int NUM_12 = 12;
    public static final int NUM_15 = 15;
    public static final int NUM_1930 = 1930;
    public final static int RANKING_CNT = 10;

    /**
     * Millisecond spans: 3600 * 1000 = 3,600,000 per hour. Day1 is computed in int arithmetic as
     * 86,400,000, which fits in an int, and is then widened to long.
     */
    public final static int Hour1 = 3600 * 1000;
    public final static long Day1 = 24 * 3600 * 1000;
    public static boolean gIsInit = false;

    // image rotate
    public static int ID_IMG_ROTATE_0 = 0;
    /**
     * Ids rise by one as the angle drops by 90: 0 means 0, 1 means 270, 2 means 180, 3 means 90.
     * These are not final, so any code can reassign them.
     */
    public static int ID_IMG_ROTATE_270 = 1;
    public static int ID_IMG_ROTATE_180 = 2;
    public static int ID_IMG_ROTATE_90 = 3;

    /**
     * Compares with equals called on each constant, so a null or unknown _kind falls through every
     * test and yields -1 without throwing.
     */
    public static int getKind(String _kind) {
        int _res = -1;
        if (KIND_MEMO.equals(_kind))
            _res = ID_KIND_MEMO;
        else if (KIND_DATE.equals(_kind))
            _res = ID_KIND_DATE;
        else if (KIND_TERM.equals(_kind))
            _res = ID_KIND_TERM;
        else if (KIND_TERM_D.equals(_kind))
            _res = ID_KIND_TERM_D;
        else if (KIND_ADD.equals(_kind))
            _res = ID_KIND_ADD;
        return _res;
    }

    /**
     * Covers only memo, term and term_d. ID_KIND_DATE, ID_KIND_ADD and any other number give null,
     * so getKind("KIND_ADD") = 99 but transKind(99) = null.
     */
    public static String transKind(int _kind) {
        String _res = null;
        switch (_kind) {
            case ID_KIND_MEMO:
                _res = KIND_MEMO;
                break;
            case ID_KIND_TERM:
                _res = KIND_TERM;
                break;
            case ID_KIND_TERM_D:
                _res = KIND_TERM_D;
                break;
        }

        return _res;
    }

    public static void init() {

    }

    /**
     * Colors are ARGB ints with alpha in the top byte. The D0 alpha used by ColorHolly2,
     * ColorHolly3, ColorChrist and the ColorNormal2/3 pair is 208 of 255, slightly see-through,
     * while FF is opaque. The _g and _b suffixes mark paired variants of the same role.
     */
    public static int ColorTitle_g = 0xFF686766;
    public static int ColorTitle_b = 0xFF6DB8FF;
    public static int ColorSelect_g = 0xFF707070;
    public static int ColorSelect_b = 0xFF3B8ACE;
    public static int ColorLine_g = 0xFFAAAAAA;
    public static int ColorLine_b = 0xFF49AAFF;
    public static int ColorBottomBG = 0xFFCCCCCC;
    public static int ColorHolly = 0xFFFF262D;
    public static int ColorSat = 0xFF2D3BFF;
    public static int ColorNormal = 0xFF444444;
    public static int ColorHolly2 = 0xD0FF262D;
    public static int ColorHolly3 = 0xD0FF9EA2;
    public static int ColorSat3 = 0xFF9BA5FF;
    public static int ColorChrist = 0xD02C8E23;
    public static int ColorNormal2 = 0xD0555555;
    public static int ColorNormal3 = 0xD0AAAAAA;
    public static int ColorTopBG_g = 0xFFF9F9F9;
    public static int ColorTopBG_b = 0xFFF9F9FC;
    public static int ColorSetLine = 0xFFAAAAAA;
    public static int ColorLeft = 0xFF909396;

    /**
     * Text colors are plain opaque ARGB values and, like the ones above, stay mutable.
     */
    public static int CTextTitle_g = 0xFF666666;//텍스트제목 그린
    public static int CTextTitle_b = 0xFF49AAFF;//텍스트제목 블루
    public static int CTextBlack = 0xFF444444;//텍스트 블랙
    public static int CTextDGray = 0xFF666666;//텍스트 DARK GRAY
    public static int CTextDLGray = 0xFF777777;//텍스트 DARK LIGHT GRAY
    public static int CTextGray = 0xFF888888;//텍스트 GRAY
    public static int CTextLGray = 0xFF9F9F9F;//텍스트 light gray
    public static int CTextLLGray = 0xFFAAAAAA;//텍스트 light light gray
    public static int CTextLLLGray = 0xFFEEEEEE;//텍스트 light light light gray
    public static int CTextWhite = 0xFFFFFFFF;//텍스트 WHITE
    public static int CTextGold = 0xFFBBBB33;//텍스트 GOLD

    /**
     * Replaces the "BLACK_NULL" marker with an empty string.
     */
    public static String checkText(String _text) {
        // equals is called on _text itself, so null input throws NullPointerException. Only the
        // exact, case-sensitive marker is blanked.
        String _res = _text;
        if (_text.equals("BLACK_NULL"))
            _res = "";
        return _res;
    }

    /**
     * The regex must match the whole string: an optional sign, optional digits, an optional dot,
     * then at least one digit. "12", "-3.5" and ".5" pass; "5.", "1e3" and "" fail.
     */
    private static boolean isNum(String _value) {
        if (_value == null)
            return false;
        try {
            if (_value.matches("[-+]?\\d*\\.?\\d+")) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static int getRandomColor() {
        int _r, _g, _b;

        // Math.random() is below 1, so each channel is 0..254 after truncation and never 255.
        _r = (int) (Math.random() * 255);
        _g = (int) (Math.random() * 255);
        _b = (int) (Math.random() * 255);

        // Alpha 100 of 255 makes every random color partly transparent.
        return Color.argb(100, _r, _g, _b);
    }

    /**
     * Splits on ":;" and keeps only the first two parts. "A:;B" gives "A(B)" and "A:;BLACK_NULL"
     * gives "A". Input without the separator is returned unchanged. null input throws.
     */
    public static String transPayString(String _data) {
        String _res = "";
        // split drops trailing empty strings, so "A:;" yields a single part and is returned as
        // "A:;" unchanged by the else branch.
        String[] tmp = _data.split(":;");//파트 구분자
        if (tmp.length > 1) {
            if (tmp[1].equals("BLACK_NULL")) {
                _res += tmp[0];
            } else
                _res += tmp[0] + "(" + tmp[1] + ")";
        } else
            _res = _data;
        return _res;
    }

    /**
     * Sends an explicit ACTION_APPWIDGET_UPDATE broadcast to the component cls, carrying every
     * widget id currently registered for that component, so all of its widgets are asked to
     * redraw.
     */
    public static void update(Activity _act, Class<?> cls) {
        AppWidgetManager awm = AppWidgetManager.getInstance(_act.getApplicationContext());
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.setClass(_act.getApplicationContext(), cls);
        // The ids are looked up through the application context for the same cls, so the list
        // matches the broadcast's target component.
        int[] ids = awm.getAppWidgetIds(new ComponentName(_act.getApplicationContext(), cls));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        _act.sendBroadcast(intent);
    }

    /**
     * Maps size steps 0..4 to scale factors 0.8, 0.9, 1, 1.14 and 1.28. Step 2 is the neutral 1.0,
     * and any other input, negative ones included, also returns 1.
     */
    public static float fontScale(int _size) {
        float f = 1;
        switch (_size) {
            case 0:
                f = 0.8f;
                break;
            case 1:
                f = 0.9f;
                break;
            case 2:
                f = 1;
                break;
            case 3:
                f = 1.14f;
                break;
            case 4:
                f = 1.28f;
                break;
        }
        return f;
    }

    /**
     * A null date or a year of zero or less counts as empty; month and day are not examined.
     */
    public static boolean isEmpty(DateForm _date) {
        boolean _res = true;
        if (_date == null || _date.year <= 0)
            _res = true;
        else
            _res = false;
        return _res;
    }

    /**
     * null, "", "BLACK_NULL", "FALSE" and "false" all count as empty. "False" or a single space
     * does not.
     */
    public static boolean isEmpty(String _text) {
        boolean _res = true;
        if (_text == null || _text.length() <= 0 || "BLACK_NULL".equals(_text) || "FALSE".equals(_text)
                || "false".equals(_text))
            _res = true;
        else
            _res = false;
        return _res;
    }

    /**
     * Linear search returning the index of the first equal entry. A duplicate therefore resolves
     * to its earliest position, and null arguments or no match give -1.
     */
    public static int getIndexCateString(String _text, ArrayList<String> _list) {
        int _res = -1;
        String tmp;
        if (_list == null || _text == null)
            return _res;
        for (int i = 0; i < _list.size(); i++) {
            tmp = _list.get(i);
            if (_text.equals(tmp)) {
                _res = i;
                break;
            }
        }
        return _res;
    }

    /**
     * _param holds a weekday bitmask where bit k (value 1 << k) selects every _index with _index %
     * 7 == k. For example "5" sets bits 0 and 2, so indexes 0, 2, 7 and 9 match. Any parsed value
     * of 128 or more matches every index.
     */
    public static boolean checkRepeat(String _param, int _index) {
        boolean _res = false;
        int _tmp = 0;
        _tmp = BRUtil.parseInteger(_param);
        if (_tmp >= 128)
            _res = true;
        else if ((_tmp & 0x0001) > 0 && _index % 7 == 0)
            _res = true;
        else if ((_tmp & 0x0002) > 0 && _index % 7 == 1)
            _res = true;
        else if ((_tmp & 0x0004) > 0 && _index % 7 == 2)
            _res = true;
        else if ((_tmp & 0x0008) > 0 && _index % 7 == 3)
            _res = true;
        else if ((_tmp & 0x0010) > 0 && _index % 7 == 4)
            _res = true;
        else if ((_tmp & 0x0020) > 0 && _index % 7 == 5)
            _res = true;
        else if ((_tmp & 0x0040) > 0 && _index % 7 == 6)
            _res = true;

        return _res;
    }

    /**
     * Index 0 is the first entry of every array ("sun" in English). _nDay above 6 returns "", but
     * a negative value throws ArrayIndexOutOfBoundsException. Language codes not tested below,
     * ENG included, fall back to English.
     */
    public static String getWeekText(int _nDay) {
        // Values above 6 return "" before any array is built. The arrays are rebuilt on every
        // call.
        String _res = "";
        if (_nDay > 6)
            return _res;
        //                      0     1     2     3     4     5     6
        String[] arrKR = {"일", "월", "화", "수", "목", "금", "토"};
        String[] arrID = {"Min", "Sen", "Sel", "Rab", "Kam", "Jum", "Sab"};
        String[] arrEN = {"sun", "mon", "tue", "wed", "thu", "fri", "sat"};
        String[] arrJP = {"日", "月", "火", "水", "木", "金", "土"};
        String[] arrFR = {"Dim", "Lun", "Mar", "Mer", "Jeu", "Ven", "Sam"};
        String[] arrDE = {"So", "Mo", "Di", "Mi", "Do", "Fr", "Sa"};
        String[] arrEP = {"Dim", "Lun", "Mar", "Mié", "Jue", "Vie", "Sáb"};
        String[] arrIT = {"Dom", "Lun", "Mar", "Mer", "Gio", "Ven", "Sab"};

        // Only the language that was current at call time is used; the chain mirrors the one in
        // getMonthText but ends in English rather than a number.
        if (App.gLanguge == App.KOR)
            _res = arrKR[_nDay];
        else if (App.gLanguge == App.JPN)
            _res = arrJP[_nDay];
        else if (App.gLanguge == App.IND)
            _res = arrID[_nDay];
        else if (App.gLanguge == App.FRC)
            _res = arrFR[_nDay];
        else if (App.gLanguge == App.DEU)
            _res = arrDE[_nDay];
        else if (App.gLanguge == App.ESP)
            _res = arrEP[_nDay];
        else if (App.gLanguge == App.ITA)
            _res = arrIT[_nDay];
        else
            _res = arrEN[_nDay];

        return _res;
    }

    /**
     * Korean and Japanese put the year first with unit characters after it. Every other language
     * uses getMonthText, so month 3 in English gives "Mar" followed by a space and the year, and
     * in Korean the month part is the bare number.
     */
    public static String getMonthTitleText(int _year, int _month) {
        String _res = "";
        if (App.gLanguge == App.KOR)
            _res = _year + "년 " + _month + "월";
        else if (App.gLanguge == App.JPN)
            _res = _year + "年 " + _month + "月";
        else
            _res = CIHeader.getMonthText(_month) + " " + _year;
        return _res;
    }

    /**
     * Some inputs give the month number as text: Korean (KOR), Japanese (JPN), any unlisted
     * language code, and months outside 1-12. getWeekText falls back to English instead.
     */
    public static String getMonthText(int _month) {
        // Starts as the number text, so the default case and the explicit KOR and JPN branches
        // return the same string, such as "3".
        String _res = _month + "";
        switch (_month) {
            case CIHeader.NUM_1:
                if (App.gLanguge == App.ENG)            _res = "Jan";
                else if (App.gLanguge == App.IND)      _res = "Jan";
                else if (App.gLanguge == App.FRC)      _res = "Jan";
                else if (App.gLanguge == App.DEU)      _res = "Jan";
                else if (App.gLanguge == App.ESP)      _res = "Ene";
                else if (App.gLanguge == App.ITA)      _res = "Gen";
                else if (App.gLanguge == App.KOR)      _res = _month + "";
                else if (App.gLanguge == App.JPN)      _res = _month + "";
                break;
            case CIHeader.NUM_2:
                if (App.gLanguge == App.ENG)            _res = "Feb";
                else if (App.gLanguge == App.IND)      _res = "Feb";
                else if (App.gLanguge == App.FRC)      _res = "Fév";
                else if (App.gLanguge == App.DEU)      _res = "Feb";
                else if (App.gLanguge == App.ESP)      _res = "Feb";
                else if (App.gLanguge == App.ITA)      _res = "Feb";
                else if (App.gLanguge == App.KOR)      _res = _month + "";
                else if (App.gLanguge == App.JPN)      _res = _month + "";
                break;
            case CIHeader.NUM_3:
                if (App.gLanguge == App.ENG)            _res = "Mar";
                else if (App.gLanguge == App.IND)      _res = "Mar";
                else if (App.gLanguge == App.FRC)      _res = "Mar";
                else if (App.gLanguge == App.DEU)      _res = "Mär";
                else if (App.gLanguge == App.ESP)      _res = "Mar";
                else if (App.gLanguge == App.ITA)      _res = "Mar";
                else if (App.gLanguge == App.KOR)      _res = _month + "";
                else if (App.gLanguge == App.JPN)      _res = _month + "";
                break;
            case CIHeader.NUM_4:
                if (App.gLanguge == App.ENG)            _res = "Apr";
                else if (App.gLanguge == App.IND)      _res = "Apr";
                else if (App.gLanguge == App.FRC)      _res = "Avr";
                else if (App.gLanguge == App.DEU)      _res = "Apr";
                else if (App.gLanguge == App.ESP)      _res = "Abr";
                else if (App.gLanguge == App.ITA)      _res = "Apr";
                else if (App.gLanguge == App.KOR)      _res = _month + "";
                else if (App.gLanguge == App.JPN)      _res = _month + "";
                break;
            case CIHeader.NUM_5:
                if (App.gLanguge == App.ENG)            _res = "May";
                else if (App.gLanguge == App.IND)      _res = "Mei";
                else if (App.gLanguge == App.FRC)      _res = "Mai";
                else if (App.gLanguge == App.DEU)      _res = "Mai";
                else if (App.gLanguge == App.ESP)      _res = "May";
                else if (App.gLanguge == App.ITA)      _res = "mag";
                else if (App.gLanguge == App.KOR)      _res = _month + "";
                else if (App.gLanguge == App.JPN)      _res = _month + "";
                break;
            case CIHeader.NUM_6:
                if (App.gLanguge == App.ENG)            _res = "Jun";
                else if (App.gLanguge == App.IND)      _res = "Jun";
                else if (App.gLanguge == App.FRC)      _res = "Juin";
                else if (App.gLanguge == App.DEU)      _res = "Jun";
                else if (App.gLanguge == App.ESP)      _res = "Jun";
                else if (App.gLanguge == App.ITA)      _res = "Giu";
                else if (App.gLanguge == App.KOR)      _res = _month + "";
                else if (App.gLanguge == App.JPN)      _res = _month + "";
                break;
            case CIHeader.NUM_7:
                if (App.gLanguge == App.ENG)            _res = "Jul";
                else if (App.gLanguge == App.IND)      _res = "Jul";
                else if (App.gLanguge == App.FRC)      _res = "Juil";
                else if (App.gLanguge == App.DEU)      _res = "Jul";
                else if (App.gLanguge == App.ESP)      _res = "Jul";
                else if (App.gLanguge == App.ITA)      _res = "Lug";
                else if (App.gLanguge == App.KOR)      _res = _month + "";
                else if (App.gLanguge == App.JPN)      _res = _month + "";
                break;
            case CIHeader.NUM_8:
                if (App.gLanguge == App.ENG)            _res = "Aug";
                else if (App.gLanguge == App.IND)      _res = "Ags";
                else if (App.gLanguge == App.FRC)      _res = "Août";
                else if (App.gLanguge == App.DEU)      _res = "Aug";
                else if (App.gLanguge == App.ESP)      _res = "Ago";
                else if (App.gLanguge == App.ITA)      _res = "Ago";
                else if (App.gLanguge == App.KOR)      _res = _month + "";
                else if (App.gLanguge == App.JPN)      _res = _month + "";
                break;
            case CIHeader.NUM_9:
                if (App.gLanguge == App.ENG)            _res = "Sep";
                else if (App.gLanguge == App.IND)      _res = "Sep";
                else if (App.gLanguge == App.FRC)      _res = "Sep";
                else if (App.gLanguge == App.DEU)      _res = "Sep";
                else if (App.gLanguge == App.ESP)      _res = "Sep";
                else if (App.gLanguge == App.ITA)      _res = "Set";
                else if (App.gLanguge == App.KOR)      _res = _month + "";
                else if (App.gLanguge == App.JPN)      _res = _month + "";
                break;
            case CIHeader.NUM_10:
                if (App.gLanguge == App.ENG)            _res = "Oct";
                else if (App.gLanguge == App.IND)      _res = "Okt";
                else if (App.gLanguge == App.FRC)      _res = "Oct";
                else if (App.gLanguge == App.DEU)      _res = "Okt";
                else if (App.gLanguge == App.ESP)      _res = "Oct";
                else if (App.gLanguge == App.ITA)      _res = "Ott";
                else if (App.gLanguge == App.KOR)      _res = _month + "";
                else if (App.gLanguge == App.JPN)      _res = _month + "";
                break;
            case CIHeader.NUM_11:
                if (App.gLanguge == App.ENG)            _res = "Nov";
                else if (App.gLanguge == App.IND)      _res = "Nov";
                else if (App.gLanguge == App.FRC)      _res = "Nov";
                else if (App.gLanguge == App.DEU)      _res = "Nov";
                else if (App.gLanguge == App.ESP)      _res = "Nov";
                else if (App.gLanguge == App.ITA)      _res = "Nov";
                else if (App.gLanguge == App.KOR)      _res = _month + "";
                else if (App.gLanguge == App.JPN)      _res = _month + "";
                break;
            case CIHeader.NUM_12:
                if (App.gLanguge == App.ENG)            _res = "Dec";
                else if (App.gLanguge == App.IND)      _res = "Des";
                else if (App.gLanguge == App.FRC)      _res = "Déc";
                else if (App.gLanguge == App.DEU)      _res = "Dez";
                else if (App.gLanguge == App.ESP)      _res = "Dic";
                else if (App.gLanguge == App.ITA)      _res = "Dic";
                else if (App.gLanguge == App.KOR)      _res = _month + "";
                else if (App.gLanguge == App.JPN)      _res = _month + "";
                break;
            default:
                _res = _month + "";
                break;
        }
        return _res;
    }

    /**
     * One marker character for Korean and Japanese; every other language gets the two-letter Latin
     * text "lp".
     */
    public static String getLeapYearText() {
        String _res = "";
        if (App.gLanguge == App.KOR)
            _res = "윤";
        else if (App.gLanguge == App.JPN)
            _res = "閏";
        else
            _res = "lp";

        return _res;
    }

    /**
     * A stored KEY_LANGUAGE of 0 means no language has been chosen. Any other value is kept, the
     * stored country is left alone, and the method returns false. When nothing is stored it
     * derives the language from the system locale, saves it together with a country and returns
     * true, which tells the caller this was a first-time setup.
     */
    public static boolean checkInitLangNCountry(BRPreferNC prefNC, Resources resource) {
        App.gLanguge = prefNC.getInt("KEY_LANGUAGE", 0);
        boolean resR = false;
        if (App.gLanguge == 0) {
            // The display name is compared with exact, case-sensitive strings, each written in its
            // own language, for example "français" in lowercase.
            String langauge = resource.getConfiguration().locale.getDisplayLanguage();
            if (langauge.equals("한국어")) {
                // Each branch writes a fixed language and country pair (KOR/CR_KR, JPN/CR_JP,
                // ENG/CR_US, IND/CR_ID, FRC/CR_FR, DEU/CR_DE, ESP/CR_ES, ITA/CR_IT). It commits
                // before setting the globals, so the stored and in-memory values agree.
                prefNC.setInt("KEY_LANGUAGE", App.KOR);
                prefNC.setInt("KEY_COUNTRY", App.CR_KR);
                prefNC.commit();
                App.gLanguge = App.KOR;
                CIHeader.gHollyContry = App.CR_KR;
            } else if (langauge.equals("日本語")) {
                prefNC.setInt("KEY_LANGUAGE", App.JPN);
                prefNC.setInt("KEY_COUNTRY", App.CR_JP);
                prefNC.commit();
                App.gLanguge = App.JPN;
                CIHeader.gHollyContry = App.CR_JP;
            } else if (langauge.equals("English")) {
                prefNC.setInt("KEY_LANGUAGE", App.ENG);
                prefNC.setInt("KEY_COUNTRY", App.CR_US);
                prefNC.commit();
                App.gLanguge = App.ENG;
                CIHeader.gHollyContry = App.CR_US;
            } else if (langauge.equals("Bahasa Indonesia")) {
                prefNC.setInt("KEY_LANGUAGE", App.IND);
                prefNC.setInt("KEY_COUNTRY", App.CR_ID);
                prefNC.commit();
                App.gLanguge = App.IND;
                CIHeader.gHollyContry = App.CR_ID;
            } else if (langauge.equals("français")) {
                prefNC.setInt("KEY_LANGUAGE", App.FRC);
                prefNC.setInt("KEY_COUNTRY", App.CR_FR);
                prefNC.commit();
                App.gLanguge = App.FRC;
                CIHeader.gHollyContry = App.CR_FR;
            } else if (langauge.equals("Deutsch")) {
                prefNC.setInt("KEY_LANGUAGE", App.DEU);
                prefNC.setInt("KEY_COUNTRY", App.CR_DE);
                prefNC.commit();
                App.gLanguge = App.DEU;
                CIHeader.gHollyContry = App.CR_DE;
            } else if (langauge.equals("español")) {
                prefNC.setInt("KEY_LANGUAGE", App.ESP);
                prefNC.setInt("KEY_COUNTRY", App.CR_ES);
                prefNC.commit();
                App.gLanguge = App.ESP;
                CIHeader.gHollyContry = App.CR_ES;
            } else if (langauge.equals("italiano")) {
                prefNC.setInt("KEY_LANGUAGE", App.ITA);
                prefNC.setInt("KEY_COUNTRY", App.CR_IT);
                prefNC.commit();
                App.gLanguge = App.ITA;
                CIHeader.gHollyContry = App.CR_IT;
            } else {
                // An unmatched language gets language ENG like English, but country CR_NOT instead of
                // CR_US. This matches the gHollyContry default.
                prefNC.setInt("KEY_LANGUAGE", App.ENG);
                prefNC.setInt("KEY_COUNTRY", App.CR_NOT);
                prefNC.commit();
                App.gLanguge = App.ENG;
                CIHeader.gHollyContry = App.CR_NOT;
            }
            resR = true;
        }
        return resR;
    }

    public static void initCountry(BRPreferNC prefNC) {
        // A missing KEY_COUNTRY reads as 0, which matches none of the named countries and falls to
        // the last branch. A missing week start or special-day flag reads as -1 and is replaced
        // below.
        CIHeader.gHollyContry = prefNC.getInt("KEY_COUNTRY", 0);
        CIHeader.gStartWeek = prefNC.getInt("KEY_START_WEEK", -1);
        CIHeader.gShowCalSpecial = prefNC.getInt("KEY_VIEW_SPECIAL", -1);
        // CR_KR is the only country that sets gUseLunarMark to 0.
        if (CIHeader.gHollyContry == App.CR_KR) {
            //한국
            CIHeader.gTypeDateMark = 2;
            CIHeader.gUseLunarMark = 0;
            // Each branch fills in only a -1 value, so a week start or special-day choice already
            // stored in the preferences always wins over the country default.
            if (CIHeader.gStartWeek == -1)
                CIHeader.gStartWeek = 0;
            if (CIHeader.gShowCalSpecial == -1)
                CIHeader.gShowCalSpecial = 0;
        } else if (CIHeader.gHollyContry == App.CR_JP) {
            //일본
            CIHeader.gTypeDateMark = 2;
            CIHeader.gUseLunarMark = 1;
            if (CIHeader.gStartWeek == -1)
                CIHeader.gStartWeek = 0;
            if (CIHeader.gShowCalSpecial == -1)
                CIHeader.gShowCalSpecial = 0;
        } else if (CIHeader.gHollyContry == App.CR_US || CIHeader.gHollyContry == App.CR_UK
                || CIHeader.gHollyContry == App.CR_AU || CIHeader.gHollyContry == App.CR_FR
                || CIHeader.gHollyContry == App.CR_CA || CIHeader.gHollyContry == App.CR_DE
                || CIHeader.gHollyContry == App.CR_AT || CIHeader.gHollyContry == App.CR_ES
                || CIHeader.gHollyContry == App.CR_IT) {
            //외국
            CIHeader.gTypeDateMark = 0;
            CIHeader.gUseLunarMark = 1;
            if (CIHeader.gStartWeek == -1)
                CIHeader.gStartWeek = 1;
            if (CIHeader.gShowCalSpecial == -1)
                CIHeader.gShowCalSpecial = 1;
        } else if (CIHeader.gHollyContry == App.CR_ID) {
            //인도네시아
            CIHeader.gTypeDateMark = 0;
            CIHeader.gUseLunarMark = 1;
            if (CIHeader.gStartWeek == -1)
                CIHeader.gStartWeek = 0;
            if (CIHeader.gShowCalSpecial == -1)
                CIHeader.gShowCalSpecial = 1;
        } else {
            //기타
            CIHeader.gTypeDateMark = 0;
            CIHeader.gUseLunarMark = 1;
            if (CIHeader.gStartWeek == -1)
                CIHeader.gStartWeek = 1;
            if (CIHeader.gShowCalSpecial == -1)
                CIHeader.gShowCalSpecial = 1;
        }
    }

}
