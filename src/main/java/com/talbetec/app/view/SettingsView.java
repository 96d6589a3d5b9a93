/*
 * Builds and runs a settings screen: a header bar with a back button and a title sits above a
 * scrolling area that shows either the main menu list or one sub page. createControl describes the
 * menu as a tree of itemSS entries, setItemLayout turns one level of that tree into clickable
 * rows, and getMenuView adds each row's trailing control based on the row id. Clicking a main row
 * calls setSubLayout, which rebuilds the sub page and checks the box that matches the current
 * stored value. onCheck applies a choice: start of week and special-day display are saved at once,
 * while theme, paging direction, font size, language and country first ask for confirmation in a
 * popup, then save and restart the app.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCheckButton;
import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.BRSwitch;
import com.talbetec.BRClass.control.BRTabbar;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRLog;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.CIDataCtrl;
import com.talbetec.app.common.CIHeader;
import com.talbetec.app.common.CISize;
import com.talbetec.app.common.CIStr;
import com.talbetec.app.common.CITheme;
import com.talbetec.app.format.ListInfo;
import com.jaldalor.csimple.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * 설정페지
 * @class	: SettingsView
 */
public class SettingsView extends BRFrame implements BRCombo.OnComboListener, View.OnClickListener,
		BRImgBtn.OnBtnClickListener, BRSwitch.OnSwitchListener, AddKindPopup.OnAddKindListener,
		BRTabbar.OnTabbarListener, BRCheckButton.OnCheckListener
{

	/**
	 * The default screen type; the no-argument show() passes it on to show(int).
	 */
	static final public int		TYPE_NORMAL					= 0;

	/************************************************
	 * Constant 
	 ***********************************************/

	// 메인 메뉴 ID
	static final public int		ID_MENU_CATE					= 10;
	/**
	 * Each main menu row gets one of these as its view id in setItemLayout, and onClick dispatches
	 * on that id. getMenuView and onCheck compare raw ids against every sub row range below, so
	 * these values must not fall inside any of those ranges.
	 */
	static final public int		ID_MENU_THEM					= 11;
	/**
	 * Opens the password sub page, whose two rows use the literal ids 30 and 31 rather than named
	 * constants.
	 */
	static final public int		ID_MENU_PW						= 12;
	/**
	 * Opens the terms sub page; setItemLayout hides this main row unless the current language is
	 * KOR.
	 */
	static final public int		ID_MENU_TERM					= 13;
	static final public int		ID_MENU_REVIEW					= 14;
	static final public int		ID_MENU_FREND					= 15;
	/**
	 * Opens the paging direction sub page, whose rows are ID_SUB_HORI and ID_SUB_VER.
	 */
	static final public int		ID_MENU_DIRECTION				= 16;
	static final public int		ID_MENU_FONT					= 17;
	/**
	 * Opens the page that toggles gShowCalSpecial through the ID_SUB_DISPLAY and ID_SUB_NODISPLAY
	 * rows.
	 */
	static final public int		ID_MENU_SPECIAL					= 20;
	static final public int		ID_MENU_WEEKS					= 21;
	/**
	 * Both this and ID_MENU_COUNTRY lead to long check lists whose row ids come from the ranges
	 * declared below.
	 */
	static final public int		ID_MENU_LANGUA					= 22;
	static final public int		ID_MENU_COUNTRY					= 23;

	// 언어
	static final public int		ID_SUB_LANGUAGE					= 100;
	/**
	 * Language rows take ids from ID_SUB_LANGUAGE upward, one per entry, and the check slot is the
	 * id minus ID_SUB_LANGUAGE. The range checks in getMenuView and onCheck use this end value, so
	 * 200 ids are reserved although createControl builds eight rows (100 to 107).
	 */
	static final public int		ID_SUB_LANGUAGE_END				= 299;

	// 국가
	static final public int		ID_SUB_COUNTRY					= 300;
	/**
	 * Country rows use 300 to 312, and the check slot is the id minus ID_SUB_COUNTRY. For example,
	 * row 311 is slot 11, which the confirm popup stores as App.CR_ID.
	 */
	static final public int		ID_SUB_COUNTRY_END				= 499;

	/**
	 * Also used as the id of the single terms sub row. getMenuView keys on it to attach the terms
	 * text block below the sub page rows.
	 */
	static final public int		ID_MENU_BACKUP					= 40;
	/**
	 * Has a branch in onClick but no row in the menu tree built by createControl.
	 */
	static final public int		ID_MENU_RESTORE					= 41;

	// 날짜이동 (가로)
	static final public int		ID_SUB_HORI						= 42;
	// 날짜이동 (세로)
	static final public int		ID_SUB_VER						= 43;
	// 글자크기
	static final public int		ID_SUB_FONT						= 44;
	/**
	 * Font rows 44 to 48 map to KEY_FONT_SIZE values 0 to 4 by subtracting ID_SUB_FONT, so row 46
	 * stands for stored value 2, the default.
	 */
	static final public int		ID_SUB_FONT_END					= 48;
	// 기념일 표시 비표시
	static final public int		ID_SUB_DISPLAY					= 50;
	/**
	 * Subtracting ID_SUB_DISPLAY turns these two rows into the values 0 and 1 that are stored in
	 * CIHeader.gShowCalSpecial and KEY_VIEW_SPECIAL.
	 */
	static final public int		ID_SUB_NODISPLAY				= 51;
	// 주 시작 요일
	static final public int		ID_SUB_WEEK_SUN					= 52;
	/**
	 * Subtracting ID_SUB_WEEK_SUN turns these rows into 0 for the Sunday row and 1 for the Monday
	 * row, the values stored in gStartWeek and KEY_START_WEEK.
	 */
	static final public int		ID_SUB_WEEK_MON					= 53;

	/************************************************
	 * Variables 
	 ***********************************************/
	private itemSS[]			m_arrMenuItem;

	/**
	 * Header title. setSubLayout switches it between the settings title and the title of the open
	 * sub page.
	 */
	private BRLabel				m_labelTitle;

	/**
	 * Created by getMenuView for the row with id 31, so it exists only after the password sub page
	 * has been built once. Its enabled state follows the password switch.
	 */
	private BRButton			m_btnModiPW;

	/**
	 * Replaced by a new switch each time the password sub page is built, and null until that first
	 * happens; setSwitchState relies on it existing.
	 */
	private BRSwitch			m_switchPW;
	/**
	 * Header back button; onBtnClick identifies it by identity, not by id.
	 */
	private BRImgBtn			m_btnBack;

	/**
	 * Created with the theme row (id 29). onCheck keeps at most one of this pair checked, and
	 * setSubLayout sets the pair from CITheme.gTheme.
	 */
	private BRCheckButton		m_checkBlue;
	private BRCheckButton		m_checkGray;

	/**
	 * setSubLayout reallocates each of these arrays just before building its sub page, and
	 * getMenuView fills the slots. The slot index is always the row id minus the base of its
	 * range.
	 */
	private BRCheckButton[]		m_checkPager;
	private BRCheckButton[]		m_checkFont;
	private BRCheckButton[]		m_checkSpecial;
	private BRCheckButton[]		m_checkStartWeek;
	private BRCheckButton[]		m_checkLanguage;
	private BRCheckButton[]		m_checkCountry;

	/**
	 * This holds the theme picked in the theme sub page until the confirm popup's listener saves
	 * it: CITheme.THEME_BLUE or THEME_GRAY, as used in setSubLayout and onCheck.
	 */
	private int					m_nSelTheme;

	/**
	 * Vertical root that stacks the header bar above the scroll view.
	 */
	private BRLinear			m_layoutBase;
	private BRLinear			m_layoutTop;
	/**
	 * m_layoutMain and m_layoutSub share the scroll content. setSubLayout shows exactly one of
	 * them at a time.
	 */
	private BRLinear			m_layoutMain;
	private BRLinear			m_layoutSub;
	/**
	 * Holds the terms label. It is created once and reattached to m_layoutSub each time the terms
	 * page is built.
	 */
	private BRLinear			m_layoutTerm;

	/**
	 * Receives close, category and password requests. It is called without a null check, so the
	 * constructor needs a real listener.
	 */
	private OnSettingsListListener	m_listener;

	/**
	 * A null value means the terms text has not been built yet; getMenuView tests this to build it
	 * only once.
	 */
	private BRLabel						m_labelTermService;
	/**
	 * One right-aligned value label per main menu entry, index-aligned with m_arrMenuItem, so
	 * label 5 belongs to the special-day row.
	 */
	private BRLabel						m_labelSubTitle[];

	private ArrayList<ListInfo>			m_arrSearchData;

	/**
	 * Cleared by show and set by onCheck when start of week, special-day display, language or
	 * country is touched. Callers read it through getRefresh.
	 */
	private boolean						m_isRefresh;

	/************************************************
	 * Constructor & Init 
	 ***********************************************/

	public SettingsView(Context context, OnSettingsListListener _listener)
	{
		// The frame is created empty, and createControl then fills it with the whole view tree.
		super (context);
		// The listener is stored before createControl runs, so rows built during construction can
		// already report to it.
		m_listener = _listener;

		createControl();
	}

	private void createControl()
	{
		// A clickable view consumes touches, so taps on empty areas of this screen do not reach
		// views underneath it.
		setClickable(true);
		setBackgroundColor(Color.WHITE);

		m_layoutBase = new BRLinear(getContext(), BRLinear.VERTICAL);
		// The base layout fills the whole frame, and every other view hangs below it.
		addView(m_layoutBase, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));

		// top layout
		DrawUtil.getRectBorder(CIHeader.ColorTopBG_g, CIHeader.ColorSetLine, CISize.HeaderLineSize, 8);
		m_layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		m_layoutTop.setBackgroundColor(CIHeader.ColorLine_g);
		m_layoutBase.addView(m_layoutTop, new LinearParam(LinearParam.MATCH_PARENT, CISize.SettingTopHeight));

		// Square back button sized by MonthBtnHeight and centred vertically in the header row.
		LinearParam lParam1 = new LinearParam(CISize.MonthBtnHeight, CISize.MonthBtnHeight, 0, Gravity.CENTER_VERTICAL);

		LinearParam lParam2 = new LinearParam(0, LinearParam.MATCH_PARENT, 130, 0, 0, CISize.SizeBtnWidth, 0);

		m_btnBack = new BRImgBtn(getContext(), 0, R.drawable.img_back, BRSizeDefine.BtnImgSize3,
				this);
		m_labelTitle = CreateUtil.createLabel(getContext(), CIStr.ID_SETTINGS, Gravity.CENTER, 20, CIHeader.CTextWhite);

		m_layoutTop.addView(m_btnBack, lParam1);
		m_layoutTop.addView(m_labelTitle, lParam2);

		// The scroll view gets height 0 with weight 1, so it takes all height left below the fixed
		// header bar.
		ScrollView scroll = new ScrollView(getContext());
		m_layoutBase.addView(scroll, new LinearParam(LinearParam.MATCH_PARENT, 0, 1));

		BRLinear layout = new BRLinear(getContext(), BRLinear.VERTICAL);
		scroll.addView(layout);

		m_layoutMain = new BRLinear(getContext(), BRLinear.VERTICAL);
		m_layoutSub = new BRLinear(getContext(), BRLinear.VERTICAL);
		layout.addView(m_layoutMain);
		layout.addView(m_layoutSub);
		// Only the main list shows at first; setSubLayout toggles the two layouts afterwards.
		m_layoutSub.setVisibility(View.GONE);

		// Menu order matters. setSubLayout reads sub items by fixed index (0 language, 1 country,
		// 3 theme, 4 password, 5 special, 6 week, 7 font, 8 direction, 9 terms), and
		// refreshSubTitle switches on the same indexes. Reordering this array means updating both
		// methods.
		m_arrMenuItem = new itemSS[12];
		m_arrMenuItem[0] = new itemSS(1, CIStr.ID_SET_LANGUAGE, "", ID_MENU_LANGUA);
		m_arrMenuItem[1] = new itemSS(1, CIStr.ID_SET_COUNTRY, "", ID_MENU_COUNTRY);
		m_arrMenuItem[2] = new itemSS(0, CIStr.ID_SET_CATEGORY, "", ID_MENU_CATE);
		m_arrMenuItem[3] = new itemSS(1, CIStr.ID_SEL_THEME, "", ID_MENU_THEM);
		m_arrMenuItem[4] = new itemSS(1, CIStr.ID_SET_PW_DATA, "", ID_MENU_PW);
		m_arrMenuItem[5] = new itemSS(1, CIStr.ID_VIEW_EVENT, "", ID_MENU_SPECIAL);
		m_arrMenuItem[6] = new itemSS(1, CIStr.ID_START_WEEK, "", ID_MENU_WEEKS);
		m_arrMenuItem[7] = new itemSS(1, CIStr.ID_FONT_SIZE_SET, "", ID_MENU_FONT);
		m_arrMenuItem[8] = new itemSS(1, CIStr.ID_CAL_MOVE_SET, "", ID_MENU_DIRECTION);
		m_arrMenuItem[9] = new itemSS(1, CIStr.ID_TERM_SERVICE, "", ID_MENU_TERM);
		m_arrMenuItem[10] = new itemSS(0, CIStr.ID_REPLAY_LINK, "", ID_MENU_REVIEW);
		m_arrMenuItem[11] = new itemSS(0, CIStr.ID_FREND_LINK, "", ID_MENU_FREND);

		//sub item create
		//언어
		m_arrMenuItem[0].subItem = new itemSS[8];
		// Language rows. Their order must match CIStr.gArrLanguage and the slot-to-code mapping in
		// onCheck's confirm popup and in setSubLayout.
		m_arrMenuItem[0].subItem[0] = new itemSS(0, CIStr.gArrLanguage[0], "", ID_SUB_LANGUAGE);
		m_arrMenuItem[0].subItem[1] = new itemSS(0, CIStr.gArrLanguage[1], "", ID_SUB_LANGUAGE + 1);
		m_arrMenuItem[0].subItem[2] = new itemSS(0, CIStr.gArrLanguage[2], "", ID_SUB_LANGUAGE + 2);
		m_arrMenuItem[0].subItem[3] = new itemSS(0, CIStr.gArrLanguage[3], "", ID_SUB_LANGUAGE + 3);
		m_arrMenuItem[0].subItem[4] = new itemSS(0, CIStr.gArrLanguage[4], "", ID_SUB_LANGUAGE + 4);
		m_arrMenuItem[0].subItem[5] = new itemSS(0, CIStr.gArrLanguage[5], "", ID_SUB_LANGUAGE + 5);
		m_arrMenuItem[0].subItem[6] = new itemSS(0, CIStr.gArrLanguage[6], "", ID_SUB_LANGUAGE + 6);
		m_arrMenuItem[0].subItem[7] = new itemSS(0, CIStr.gArrLanguage[7], "", ID_SUB_LANGUAGE + 7);

		//국가
		m_arrMenuItem[1].subItem = new itemSS[13];
		// Country rows 300 to 312. Their positions must stay in step with CIStr.gArrCountry and
		// the code mapping in onCheck, setSubLayout and refreshSubTitle.
		m_arrMenuItem[1].subItem[0] = new itemSS(0, CIStr.gArrCountry[0], "", ID_SUB_COUNTRY);
		m_arrMenuItem[1].subItem[1] = new itemSS(0, CIStr.gArrCountry[1], "", ID_SUB_COUNTRY + 1);
		m_arrMenuItem[1].subItem[2] = new itemSS(0, CIStr.gArrCountry[2], "", ID_SUB_COUNTRY + 2);
		m_arrMenuItem[1].subItem[3] = new itemSS(0, CIStr.gArrCountry[3], "", ID_SUB_COUNTRY + 3);
		m_arrMenuItem[1].subItem[4] = new itemSS(0, CIStr.gArrCountry[4], "", ID_SUB_COUNTRY + 4);
		m_arrMenuItem[1].subItem[5] = new itemSS(0, CIStr.gArrCountry[5], "", ID_SUB_COUNTRY + 5);
		m_arrMenuItem[1].subItem[6] = new itemSS(0, CIStr.gArrCountry[6], "", ID_SUB_COUNTRY + 6);
		m_arrMenuItem[1].subItem[7] = new itemSS(0, CIStr.gArrCountry[7], "", ID_SUB_COUNTRY + 7);
		m_arrMenuItem[1].subItem[8] = new itemSS(0, CIStr.gArrCountry[8], "", ID_SUB_COUNTRY + 8);
		m_arrMenuItem[1].subItem[9] = new itemSS(0, CIStr.gArrCountry[9], "", ID_SUB_COUNTRY + 9);
		m_arrMenuItem[1].subItem[10] = new itemSS(0, CIStr.gArrCountry[10], "", ID_SUB_COUNTRY + 10);
		m_arrMenuItem[1].subItem[11] = new itemSS(0, CIStr.gArrCountry[11], "", ID_SUB_COUNTRY + 11);
		m_arrMenuItem[1].subItem[12] = new itemSS(0, CIStr.gArrCountry[12], "", ID_SUB_COUNTRY + 12);

		m_arrMenuItem[3].subItem = new itemSS[1];
		// A single theme row with the literal id 29. getMenuView fills it with the blue and gray
		// choices, so it is given a taller height than a normal cell.
		m_arrMenuItem[3].subItem[0] = new itemSS(0, CIStr.ID_SEL_THEME, "", 29);
		m_arrMenuItem[3].subItem[0].height = CISize.SettingThemeHeight;

		m_arrMenuItem[4].subItem = new itemSS[2];
		// Id 30 receives the password switch and id 31 the modify button; getMenuView matches
		// these literal values.
		m_arrMenuItem[4].subItem[0] = new itemSS(0, CIStr.ID_PW_SET, "", 30);
		m_arrMenuItem[4].subItem[1] = new itemSS(0, CIStr.ID_PW_MODI, "", 31);

		m_arrMenuItem[5].subItem = new itemSS[2];
		m_arrMenuItem[5].subItem[0] = new itemSS(0, CIStr.ID_DISPLAY, "", ID_SUB_DISPLAY);
		m_arrMenuItem[5].subItem[1] = new itemSS(0, CIStr.ID_NODISPLAY, "", ID_SUB_NODISPLAY);

		m_arrMenuItem[6].subItem = new itemSS[2];
		m_arrMenuItem[6].subItem[0] = new itemSS(0, CIStr.ID_WEEK_SUN, "", ID_SUB_WEEK_SUN);
		m_arrMenuItem[6].subItem[1] = new itemSS(0, CIStr.ID_WEEK_MON, "", ID_SUB_WEEK_MON);

		m_arrMenuItem[7].subItem = new itemSS[5];
		m_arrMenuItem[7].subItem[0] = new itemSS(0, CIStr.ID_FONT_SIZE_1, "", ID_SUB_FONT);
		m_arrMenuItem[7].subItem[1] = new itemSS(0, CIStr.ID_FONT_SIZE_2, "", ID_SUB_FONT + 1);
		m_arrMenuItem[7].subItem[2] = new itemSS(0, CIStr.ID_FONT_SIZE_3, "", ID_SUB_FONT + 2);
		m_arrMenuItem[7].subItem[3] = new itemSS(0, CIStr.ID_FONT_SIZE_4, "", ID_SUB_FONT + 3);
		m_arrMenuItem[7].subItem[4] = new itemSS(0, CIStr.ID_FONT_SIZE_5, "", ID_SUB_FONT + 4);

		m_arrMenuItem[8].subItem = new itemSS[2];
		m_arrMenuItem[8].subItem[0] = new itemSS(0, CIStr.ID_HORI, "", ID_SUB_HORI);
		m_arrMenuItem[8].subItem[1] = new itemSS(0, CIStr.ID_VER, "", ID_SUB_VER);

		m_arrMenuItem[9].subItem = new itemSS[1];
		// The terms page has one row whose id, ID_MENU_BACKUP, makes getMenuView attach the terms
		// text block.
		m_arrMenuItem[9].subItem[0] = new itemSS(0, CIStr.ID_TERM_SERVICE, "", ID_MENU_BACKUP);

		// Must run before the main list is built, because setItemLayout adds m_labelSubTitle[i] to
		// each main row.
		createSubTitle();

		setItemLayout(m_arrMenuItem, m_layoutMain);
	}

	//sub title 생성
	private void createSubTitle()
	{
		// Sized to the main menu, so row i of the main list and label i always refer to the same
		// entry.
		m_labelSubTitle = new BRLabel[m_arrMenuItem.length];

		for (int i = 0; i < m_labelSubTitle.length; i++)
		{
			m_labelSubTitle[i] = CreateUtil.createLabel(getContext(), "", Gravity.CENTER_VERTICAL | Gravity.LEFT, 14,
					CIHeader.CTextDLGray);
		}
	}

	private void setItemLayout(itemSS[] item, BRLinear layout)
	{
		// The logging only reports how many rows are being built.
		BRLog.v("setItemLayout : " + item.length);

		for (int i = 0; i < item.length; i++)
		{
			// One horizontal row per item: a weighted title on the left, then the optional value
			// label and the trailing control.
			BRLinear row = new BRLinear(getContext(), BRLinear.HORIZONTAL);
			row.setPadding(0, 0, CISize.padding15, 0);
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setBackground(DrawUtil.getRectBorder(Color.WHITE, -3815995, 1, 8));
			// Row height comes from the item. The default is SettingCellHeight, and the theme row
			// overrides it.
			layout.addView(row, new LinearParam(LinearParam.MATCH_PARENT, item[i].height));

			BRLabel title = CreateUtil.createLabel(getContext(), item[i].title, Gravity.CENTER_VERTICAL | Gravity.LEFT, 16,
					CIHeader.CTextBlack);
			row.addView(title, new LinearParam(0, LinearParam.MATCH_PARENT, 1, 0, CISize.padding20, 0, 0, 0));

			// The row's view id is the item id, which is how onClick tells the rows apart.
			row.setId(item[i].id);
			row.setOnClickListener(this);

			// Value labels belong only to main rows. Here i is an index into m_arrMenuItem,
			// because the main layout is built from that array.
			if (m_layoutMain.equals(layout))
			{
				row.addView(m_labelSubTitle[i], new LinearParam(LinearParam.WRAP_CONTENT, LinearParam.MATCH_PARENT, 0,
						Gravity.CENTER_VERTICAL, 0, 0, CISize.padding20, 0));
			}

			BRLog.v("setItemLayout : for : " + item[i].type);

			// 약관 메뉴는 언어 코드 KOR 일 때만 표시
			if (item[i].id == ID_MENU_TERM)
			{
				if(App.gLanguge != App.KOR)
				{
					row.setVisibility(View.GONE);
				}
			}

			// Called last so the trailing control sits after the title and the value label.
			getMenuView(row, item[i]);
		}
	}

	/**
	 * A type of -1 returns to the main list; any other type is a main menu id whose sub page is
	 * rebuilt from scratch. Returning to main does not refresh the value labels, so onCheck
	 * updates them directly when it saves a value immediately.
	 */
	private void setSubLayout(int type)
	{
		if (type == -1)
		{
			m_labelTitle.setText(CIStr.ID_SETTINGS);
			m_layoutMain.setVisibility(View.VISIBLE);
			m_layoutSub.setVisibility(View.GONE);
		}
		else
		{
			m_layoutMain.setVisibility(View.GONE);
			m_layoutSub.setVisibility(View.VISIBLE);

			// Old rows and their check buttons are dropped here, which is why each branch below
			// reallocates its check array before building rows.
			m_layoutSub.removeAllViews();

			if (type == ID_MENU_THEM)
			{

				setItemLayout(m_arrMenuItem[3].subItem, m_layoutSub);
				m_labelTitle.setText(m_arrMenuItem[3].title);

				// THEME_BLUE checks blue and THEME_GRAY checks gray. Any other value leaves both
				// unchecked here, whereas refreshSubTitle shows gray for anything but THEME_BLUE.
				if (CITheme.gTheme == CITheme.THEME_BLUE)
				{
					m_checkBlue.setCheck(true);
					m_checkGray.setCheck(false);
				}
				else
					if (CITheme.gTheme == CITheme.THEME_GRAY)
					{
						m_checkBlue.setCheck(false);
						m_checkGray.setCheck(true);
					}
			}
			else
				if (type == ID_MENU_PW)
				{

					setItemLayout(m_arrMenuItem[4].subItem, m_layoutSub);
					m_labelTitle.setText(m_arrMenuItem[4].title);

					// The switch and the modify button both follow the stored KEY_SWIDTH_PW flag,
					// which defaults to off when it has never been saved.
					m_switchPW.setSwitch(CIDataCtrl.getPFC(getContext()).getBoolean("KEY_SWIDTH_PW", false));
					m_btnModiPW.setEnable(CIDataCtrl.getPFC(getContext()).getBoolean("KEY_SWIDTH_PW", false));

				}
				else
					if (type == ID_MENU_TERM)
					{
						setItemLayout(m_arrMenuItem[9].subItem, m_layoutSub);
						m_labelTitle.setText(m_arrMenuItem[9].title);

					}
					else
						if (type == ID_MENU_DIRECTION)
						{
							// getMenuView stores into this array while the rows are built, so it
							// has to exist before setItemLayout runs.
							m_checkPager = null;
							m_checkPager = new BRCheckButton[2];

							setItemLayout(m_arrMenuItem[8].subItem, m_layoutSub);
							m_labelTitle.setText(m_arrMenuItem[8].title);

							// A stored 0 checks the horizontal row; any other stored value checks
							// the vertical row.
							int nPager = CIDataCtrl.getPFC().getInt("KEY_PAGER_ID", 0);

							if (nPager == 0)
							{
								m_checkPager[0].setCheck(true);
								m_checkPager[1].setCheck(false);
							}
							else
							{
								m_checkPager[0].setCheck(false);
								m_checkPager[1].setCheck(true);
							}
						}
						else
							if (type == ID_MENU_FONT)
							{
								m_checkFont = null;
								// Five slots, matching the five font rows and stored sizes 0 to 4.
								m_checkFont = new BRCheckButton[5];

								setItemLayout(m_arrMenuItem[7].subItem, m_layoutSub);
								m_labelTitle.setText(m_arrMenuItem[7].title);

								// The stored value indexes the array directly, so it must be 0 to
								// 4. For example, a stored 3 checks m_checkFont[3], the row with
								// id 47. With nothing stored it defaults to 2.
								int nSize = CIDataCtrl.getPFC().getInt("KEY_FONT_SIZE", 2);

								m_checkFont[0].setCheck(false);
								m_checkFont[1].setCheck(false);
								m_checkFont[2].setCheck(false);
								m_checkFont[3].setCheck(false);
								m_checkFont[4].setCheck(false);

								m_checkFont[nSize].setCheck(true);
							}
							else
								if (type == ID_MENU_SPECIAL)
								{
									m_checkSpecial = null;
									m_checkSpecial = new BRCheckButton[2];

									setItemLayout(m_arrMenuItem[5].subItem, m_layoutSub);
									m_labelTitle.setText(m_arrMenuItem[5].title);

									// A value of 0 checks the display row; any other value checks
									// the no-display row.
									if (CIHeader.gShowCalSpecial == 0)
									{
										m_checkSpecial[0].setCheck(true);
										m_checkSpecial[1].setCheck(false);
									}
									else
									{
										m_checkSpecial[0].setCheck(false);
										m_checkSpecial[1].setCheck(true);
									}
								}
								else
									if (type == ID_MENU_WEEKS)
									{
										m_checkStartWeek = null;
										m_checkStartWeek = new BRCheckButton[2];

										setItemLayout(m_arrMenuItem[6].subItem, m_layoutSub);
										m_labelTitle.setText(m_arrMenuItem[6].title);

										// A value of 0 checks the Sunday row; any other value
										// checks the Monday row.
										if (CIHeader.gStartWeek == 0)
										{
											m_checkStartWeek[0].setCheck(true);
											m_checkStartWeek[1].setCheck(false);
										}
										else
										{
											m_checkStartWeek[0].setCheck(false);
											m_checkStartWeek[1].setCheck(true);
										}
									}
									else
										if (type == ID_MENU_LANGUA)
										{
											m_checkLanguage = null;
											// Eight slots, one per language row 100 to 107.
											m_checkLanguage = new BRCheckButton[8];

											setItemLayout(m_arrMenuItem[0].subItem, m_layoutSub);

											m_labelTitle.setText(m_arrMenuItem[0].title);

											// This is the reverse of the mapping used when saving.
											// ENG checks slot 0, KOR slot 1, JPN to ITA slots 2 to
											// 6, and any other code, IND included, checks slot 7.
											if (App.gLanguge == App.ENG)
											{
												m_checkLanguage[0].setCheck(true);
												m_checkLanguage[1].setCheck(false);
												m_checkLanguage[2].setCheck(false);
												m_checkLanguage[3].setCheck(false);
												m_checkLanguage[4].setCheck(false);
												m_checkLanguage[5].setCheck(false);
												m_checkLanguage[6].setCheck(false);
												m_checkLanguage[7].setCheck(false);
											}
											else
												if (App.gLanguge == App.KOR)
												{
													m_checkLanguage[0].setCheck(false);
													m_checkLanguage[1].setCheck(true);
													m_checkLanguage[2].setCheck(false);
													m_checkLanguage[3].setCheck(false);
													m_checkLanguage[4].setCheck(false);
													m_checkLanguage[5].setCheck(false);
													m_checkLanguage[6].setCheck(false);
													m_checkLanguage[7].setCheck(false);
												}
												else
													if (App.gLanguge == App.JPN)
													{
														m_checkLanguage[0].setCheck(false);
														m_checkLanguage[1].setCheck(false);
														m_checkLanguage[2].setCheck(true);
														m_checkLanguage[3].setCheck(false);
														m_checkLanguage[4].setCheck(false);
														m_checkLanguage[5].setCheck(false);
														m_checkLanguage[6].setCheck(false);
														m_checkLanguage[7].setCheck(false);
													}
													else
														if (App.gLanguge == App.FRC)
														{
															m_checkLanguage[0].setCheck(false);
															m_checkLanguage[1].setCheck(false);
															m_checkLanguage[2].setCheck(false);
															m_checkLanguage[3].setCheck(true);
															m_checkLanguage[4].setCheck(false);
															m_checkLanguage[5].setCheck(false);
															m_checkLanguage[6].setCheck(false);
															m_checkLanguage[7].setCheck(false);
														}
														else if (App.gLanguge == App.DEU)
														{
															m_checkLanguage[0].setCheck(false);
															m_checkLanguage[1].setCheck(false);
															m_checkLanguage[2].setCheck(false);
															m_checkLanguage[3].setCheck(false);
															m_checkLanguage[4].setCheck(true);
															m_checkLanguage[5].setCheck(false);
															m_checkLanguage[6].setCheck(false);
															m_checkLanguage[7].setCheck(false);
														}
														else if (App.gLanguge == App.ESP)
														{
															m_checkLanguage[0].setCheck(false);
															m_checkLanguage[1].setCheck(false);
															m_checkLanguage[2].setCheck(false);
															m_checkLanguage[3].setCheck(false);
															m_checkLanguage[4].setCheck(false);
															m_checkLanguage[5].setCheck(true);
															m_checkLanguage[6].setCheck(false);
															m_checkLanguage[7].setCheck(false);
														}
														else if (App.gLanguge == App.ITA)
														{
															m_checkLanguage[0].setCheck(false);
															m_checkLanguage[1].setCheck(false);
															m_checkLanguage[2].setCheck(false);
															m_checkLanguage[3].setCheck(false);
															m_checkLanguage[4].setCheck(false);
															m_checkLanguage[5].setCheck(false);
															m_checkLanguage[6].setCheck(true);
															m_checkLanguage[7].setCheck(false);
														}
														else
														{
															m_checkLanguage[0].setCheck(false);
															m_checkLanguage[1].setCheck(false);
															m_checkLanguage[2].setCheck(false);
															m_checkLanguage[3].setCheck(false);
															m_checkLanguage[4].setCheck(false);
															m_checkLanguage[5].setCheck(false);
															m_checkLanguage[6].setCheck(false);
															m_checkLanguage[7].setCheck(true);
														}
										}
										else
											if (type == ID_MENU_COUNTRY)
											{
												m_checkCountry = null;
												// Thirteen slots, one per country row 300 to 312.
												m_checkCountry = new BRCheckButton[13];

												setItemLayout(m_arrMenuItem[1].subItem, m_layoutSub);

												m_labelTitle.setText(m_arrMenuItem[1].title);

												// Codes map to slots out of order: CR_JP is slot 2 and
												// CR_ID is slot 11, matching the mapping used when the
												// choice is saved. Any other code checks slot 12.
												if (CIHeader.gHollyContry == App.CR_US)
												{
													m_checkCountry[0].setCheck(true);
													m_checkCountry[1].setCheck(false);
													m_checkCountry[2].setCheck(false);
													m_checkCountry[3].setCheck(false);
													m_checkCountry[4].setCheck(false);
													m_checkCountry[5].setCheck(false);
													m_checkCountry[6].setCheck(false);
													m_checkCountry[7].setCheck(false);
													m_checkCountry[8].setCheck(false);
													m_checkCountry[9].setCheck(false);
													m_checkCountry[10].setCheck(false);
													m_checkCountry[11].setCheck(false);
													m_checkCountry[12].setCheck(false);
												}
												else
													if (CIHeader.gHollyContry == App.CR_KR)
													{
														m_checkCountry[0].setCheck(false);
														m_checkCountry[1].setCheck(true);
														m_checkCountry[2].setCheck(false);
														m_checkCountry[3].setCheck(false);
														m_checkCountry[4].setCheck(false);
														m_checkCountry[5].setCheck(false);
														m_checkCountry[6].setCheck(false);
														m_checkCountry[7].setCheck(false);
														m_checkCountry[8].setCheck(false);
														m_checkCountry[9].setCheck(false);
														m_checkCountry[10].setCheck(false);
														m_checkCountry[11].setCheck(false);
														m_checkCountry[12].setCheck(false);
													}
													else
														if (CIHeader.gHollyContry == App.CR_JP)
														{
															m_checkCountry[0].setCheck(false);
															m_checkCountry[1].setCheck(false);
															m_checkCountry[2].setCheck(true);
															m_checkCountry[3].setCheck(false);
															m_checkCountry[4].setCheck(false);
															m_checkCountry[5].setCheck(false);
															m_checkCountry[6].setCheck(false);
															m_checkCountry[7].setCheck(false);
															m_checkCountry[8].setCheck(false);
															m_checkCountry[9].setCheck(false);
															m_checkCountry[10].setCheck(false);
															m_checkCountry[11].setCheck(false);
															m_checkCountry[12].setCheck(false);
														}
														else
															if (CIHeader.gHollyContry == App.CR_UK)
															{
																m_checkCountry[0].setCheck(false);
																m_checkCountry[1].setCheck(false);
																m_checkCountry[2].setCheck(false);
																m_checkCountry[3].setCheck(true);
																m_checkCountry[4].setCheck(false);
																m_checkCountry[5].setCheck(false);
																m_checkCountry[6].setCheck(false);
																m_checkCountry[7].setCheck(false);
																m_checkCountry[8].setCheck(false);
																m_checkCountry[9].setCheck(false);
																m_checkCountry[10].setCheck(false);
																m_checkCountry[11].setCheck(false);
																m_checkCountry[12].setCheck(false);
															}
															else
																if (CIHeader.gHollyContry == App.CR_AU)
																{
																	m_checkCountry[0].setCheck(false);
																	m_checkCountry[1].setCheck(false);
																	m_checkCountry[2].setCheck(false);
																	m_checkCountry[3].setCheck(false);
																	m_checkCountry[4].setCheck(true);
																	m_checkCountry[5].setCheck(false);
																	m_checkCountry[6].setCheck(false);
																	m_checkCountry[7].setCheck(false);
																	m_checkCountry[8].setCheck(false);
																	m_checkCountry[9].setCheck(false);
																	m_checkCountry[10].setCheck(false);
																	m_checkCountry[11].setCheck(false);
																	m_checkCountry[12].setCheck(false);
																}
																else
																	if (CIHeader.gHollyContry == App.CR_FR)
																	{
																		m_checkCountry[0].setCheck(false);
																		m_checkCountry[1].setCheck(false);
																		m_checkCountry[2].setCheck(false);
																		m_checkCountry[3].setCheck(false);
																		m_checkCountry[4].setCheck(false);
																		m_checkCountry[5].setCheck(true);
																		m_checkCountry[6].setCheck(false);
																		m_checkCountry[7].setCheck(false);
																		m_checkCountry[8].setCheck(false);
																		m_checkCountry[9].setCheck(false);
																		m_checkCountry[10].setCheck(false);
																		m_checkCountry[11].setCheck(false);
																		m_checkCountry[12].setCheck(false);
																	}
																	else
																		if (CIHeader.gHollyContry == App.CR_CA)
																		{
																			m_checkCountry[0].setCheck(false);
																			m_checkCountry[1].setCheck(false);
																			m_checkCountry[2].setCheck(false);
																			m_checkCountry[3].setCheck(false);
																			m_checkCountry[4].setCheck(false);
																			m_checkCountry[5].setCheck(false);
																			m_checkCountry[6].setCheck(true);
																			m_checkCountry[7].setCheck(false);
																			m_checkCountry[8].setCheck(false);
																			m_checkCountry[9].setCheck(false);
																			m_checkCountry[10].setCheck(false);
																			m_checkCountry[11].setCheck(false);
																			m_checkCountry[12].setCheck(false);
																		}
																		else
																			if (CIHeader.gHollyContry == App.CR_DE)
																			{
																				m_checkCountry[0].setCheck(false);
																				m_checkCountry[1].setCheck(false);
																				m_checkCountry[2].setCheck(false);
																				m_checkCountry[3].setCheck(false);
																				m_checkCountry[4].setCheck(false);
																				m_checkCountry[5].setCheck(false);
																				m_checkCountry[6].setCheck(false);
																				m_checkCountry[7].setCheck(true);
																				m_checkCountry[8].setCheck(false);
																				m_checkCountry[9].setCheck(false);
																				m_checkCountry[10].setCheck(false);
																				m_checkCountry[11].setCheck(false);
																				m_checkCountry[12].setCheck(false);
																			}
																			else
																				if (CIHeader.gHollyContry == App.CR_AT)
																				{
																					m_checkCountry[0].setCheck(false);
																					m_checkCountry[1].setCheck(false);
																					m_checkCountry[2].setCheck(false);
																					m_checkCountry[3].setCheck(false);
																					m_checkCountry[4].setCheck(false);
																					m_checkCountry[5].setCheck(false);
																					m_checkCountry[6].setCheck(false);
																					m_checkCountry[7].setCheck(false);
																					m_checkCountry[8].setCheck(true);
																					m_checkCountry[9].setCheck(false);
																					m_checkCountry[10].setCheck(false);
																					m_checkCountry[11].setCheck(false);
																					m_checkCountry[12].setCheck(false);
																				}
																				else
																					if (CIHeader.gHollyContry == App.CR_ES)
																					{
																						m_checkCountry[0].setCheck(false);
																						m_checkCountry[1].setCheck(false);
																						m_checkCountry[2].setCheck(false);
																						m_checkCountry[3].setCheck(false);
																						m_checkCountry[4].setCheck(false);
																						m_checkCountry[5].setCheck(false);
																						m_checkCountry[6].setCheck(false);
																						m_checkCountry[7].setCheck(false);
																						m_checkCountry[8].setCheck(false);
																						m_checkCountry[9].setCheck(true);
																						m_checkCountry[10].setCheck(false);
																						m_checkCountry[11].setCheck(false);
																						m_checkCountry[12].setCheck(false);
																					}
																					else
																					if (CIHeader.gHollyContry == App.CR_IT)
																					{
																						m_checkCountry[0].setCheck(false);
																						m_checkCountry[1].setCheck(false);
																						m_checkCountry[2].setCheck(false);
																						m_checkCountry[3].setCheck(false);
																						m_checkCountry[4].setCheck(false);
																						m_checkCountry[5].setCheck(false);
																						m_checkCountry[6].setCheck(false);
																						m_checkCountry[7].setCheck(false);
																						m_checkCountry[8].setCheck(false);
																						m_checkCountry[9].setCheck(false);
																						m_checkCountry[10].setCheck(true);
																						m_checkCountry[11].setCheck(false);
																						m_checkCountry[12].setCheck(false);
																					}
																					else
																					if (CIHeader.gHollyContry == App.CR_ID)
																					{
																						m_checkCountry[0].setCheck(false);
																						m_checkCountry[1].setCheck(false);
																						m_checkCountry[2].setCheck(false);
																						m_checkCountry[3].setCheck(false);
																						m_checkCountry[4].setCheck(false);
																						m_checkCountry[5].setCheck(false);
																						m_checkCountry[6].setCheck(false);
																						m_checkCountry[7].setCheck(false);
																						m_checkCountry[8].setCheck(false);
																						m_checkCountry[9].setCheck(false);
																						m_checkCountry[10].setCheck(false);
																						m_checkCountry[11].setCheck(true);
																						m_checkCountry[12].setCheck(false);
																					}
																					else
																					{
																						m_checkCountry[0].setCheck(false);
																						m_checkCountry[1].setCheck(false);
																						m_checkCountry[2].setCheck(false);
																						m_checkCountry[3].setCheck(false);
																						m_checkCountry[4].setCheck(false);
																						m_checkCountry[5].setCheck(false);
																						m_checkCountry[6].setCheck(false);
																						m_checkCountry[7].setCheck(false);
																						m_checkCountry[8].setCheck(false);
																						m_checkCountry[9].setCheck(false);
																						m_checkCountry[10].setCheck(false);
																						m_checkCountry[11].setCheck(false);
																						m_checkCountry[12].setCheck(true);
																					}
											}
		}
	}

	/**
	 * Adds the trailing control for one row, chosen by item id. The branches are tested in order,
	 * and the ranges do not overlap. Main menu ids (10 to 23) match none of them and get an arrow.
	 * Check arrays must already be allocated by setSubLayout, because the branches write into them
	 * by slot.
	 */
	private void getMenuView(BRLinear row, itemSS item)
	{
		if (item.id == 30)
		{
			row.addView(CreateUtil.createDummyView(getContext(), false, 1));

			// A new switch replaces the field on every build, and its listener is this view's
			// onSwitchChanged.
			m_switchPW = new BRSwitch(getContext());
			m_switchPW.setOnSwitchListener(this);
			row.addView(m_switchPW, new LinearParam(CISize.SettingSwitchWidth, CISize.SettingBtnHeight, 0,
					Gravity.CENTER_VERTICAL, 0, CISize.padding10, 0, 0));
		}
		else if (item.id == 31)
		{
			row.addView(CreateUtil.createDummyView(getContext(), false, 1));

			// The modify button gets this view as its click listener, and onClick recognises it by
			// identity.
			m_btnModiPW = CreateUtil.createButton(getContext(), CIStr.ID_MODIFY, R.drawable.btn_normal_g,
					Gravity.CENTER, 16, 0xFF000000, this);
			DrawUtil.setRoundBtn(m_btnModiPW);
			row.addView(m_btnModiPW, new LinearParam(CISize.SettingSwitchWidth, CISize.SettingBtnHeight));
		}
		else if (item.id == 29)
		{
			// The theme row holds a vertical pair of sub-rows, each with a label on the left and a
			// check button on the right.
			BRLinear rowBlue = new BRLinear(getContext(), BRLinear.HORIZONTAL);
			BRLinear rowGray = new BRLinear(getContext(), BRLinear.HORIZONTAL);
			BRLabel labelBlue = CreateUtil.createLabel(getContext(), CIStr.ID_TM_BLUE, Gravity.CENTER_VERTICAL | Gravity.LEFT,
					16, CIHeader.CTextBlack);
			BRLabel labelGray = CreateUtil.createLabel(getContext(), CIStr.ID_TM_GRAY, Gravity.CENTER_VERTICAL | Gravity.LEFT,
					16, CIHeader.CTextBlack);
			m_checkBlue = new BRCheckButton(getContext(), "");
			m_checkGray = new BRCheckButton(getContext(), "");

			m_checkBlue.setOnCheckListener(this);
			m_checkGray.setOnCheckListener(this);

			BRLinear layout = new BRLinear(getContext(), BRLinear.VERTICAL);
			layout.setPadding(CISize.padding20, 0, CISize.padding20, 0);
			layout.addView(rowBlue, new LinearParam(LinearParam.MATCH_PARENT, 0, 1));
			layout.addView(rowGray, new LinearParam(LinearParam.MATCH_PARENT, 0, 1));

			rowBlue.addView(labelBlue, new LinearParam(0, LinearParam.MATCH_PARENT, 1));
			rowGray.addView(labelGray, new LinearParam(0, LinearParam.MATCH_PARENT, 1));

			rowBlue.addView(m_checkBlue, new LinearParam(CISize.SettingCheckSize, CISize.SettingCheckSize, 0,
					Gravity.CENTER, 0, 0, 0, 0));
			rowGray.addView(m_checkGray, new LinearParam(CISize.SettingCheckSize, CISize.SettingCheckSize, 0,
					Gravity.CENTER, 0, 0, 0, 0));

			m_checkBlue.setCheckImageSize(CISize.SettingCheckSize, CISize.SettingCheckSize);
			m_checkGray.setCheckImageSize(CISize.SettingCheckSize, CISize.SettingCheckSize);

			// Only the blue sub-row gets the border drawable.
			rowBlue.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, Color.LTGRAY, 1, 8));
			row.addView(layout, new LinearParam(LinearParam.MATCH_PARENT, LinearParam.MATCH_PARENT));

		}
		else if (item.id == ID_MENU_BACKUP)
		{
			// 약관 내용은 한 번만 생성해서 재사용
			if(m_labelTermService == null)
			{
				// Built on the first visit only; later visits reuse the same label and its text.
				m_layoutTerm = new BRLinear(getContext());

				m_labelTermService = CreateUtil.createLabel(getContext(), Gravity.TOP | Gravity.LEFT, 15,
						CIHeader.CTextBlack, 0);
				m_labelTermService.setTypeLabelLen(0);
				// The terms text is loaded from the string table once, when the label is created.
				m_labelTermService.setText(CIStr.get(599));
				m_layoutTerm.addView(m_labelTermService);
			}
			
			m_layoutTerm.setVisibility(View.VISIBLE);
			// The terms block is added to m_layoutSub, not to the row, so it appears below the
			// terms row and takes the remaining height with weight 1. The earlier removeAllViews
			// in setSubLayout detaches it, which lets it be added again here.
			m_layoutSub.addView(m_layoutTerm, new LinearParam(LinearParam.MATCH_PARENT, 0, 1));
		}
		else if (item.id == ID_SUB_HORI || item.id == ID_SUB_VER)
		{
			// ID_SUB_HORI (42) gives slot 0 and ID_SUB_VER (43) gives slot 1.
			int id_p = item.id - ID_SUB_HORI;

			row.addView(CreateUtil.createDummyView(getContext(), false, 1));

			m_checkPager[id_p] = new BRCheckButton(getContext(), "");
			m_checkPager[id_p].setOnCheckListener(this);
			// The check button carries the row id, because onCheck dispatches on the button's id.
			m_checkPager[id_p].setId(item.id);
			m_checkPager[id_p].setCheckImageSize(CISize.SettingCheckSize, CISize.SettingCheckSize);
			row.addView(m_checkPager[id_p], new LinearParam(CISize.SettingCheckSize, CISize.SettingCheckSize, 0,
					Gravity.CENTER, 0, 0, 0, 0));
		}
		else if (item.id >= ID_SUB_FONT && item.id <= ID_SUB_FONT_END)
		{
			// The slot is the row id minus 44; for example, row 46 fills m_checkFont[2].
			int id_f = item.id - ID_SUB_FONT;

			row.addView(CreateUtil.createDummyView(getContext(), false, 1));

			m_checkFont[id_f] = new BRCheckButton(getContext(), "");
			m_checkFont[id_f].setOnCheckListener(this);
			m_checkFont[id_f].setId(item.id);
			m_checkFont[id_f].setCheckImageSize(CISize.SettingCheckSize, CISize.SettingCheckSize);
			row.addView(m_checkFont[id_f], new LinearParam(CISize.SettingCheckSize, CISize.SettingCheckSize, 0,
					Gravity.CENTER, 0, 0, 0, 0));
		}
		else if (item.id == ID_SUB_DISPLAY || item.id == ID_SUB_NODISPLAY)
		{
			// Slot 0 is the display row (50) and slot 1 the no-display row (51).
			int id_s = item.id - ID_SUB_DISPLAY;

			row.addView(CreateUtil.createDummyView(getContext(), false, 1));

			m_checkSpecial[id_s] = new BRCheckButton(getContext(), "");
			m_checkSpecial[id_s].setOnCheckListener(this);
			m_checkSpecial[id_s].setId(item.id);
			m_checkSpecial[id_s].setCheckImageSize(CISize.SettingCheckSize, CISize.SettingCheckSize);
			row.addView(m_checkSpecial[id_s], new LinearParam(CISize.SettingCheckSize, CISize.SettingCheckSize, 0,
					Gravity.CENTER, 0, 0, 0, 0));

		}
		else if (item.id == ID_SUB_WEEK_SUN || item.id == ID_SUB_WEEK_MON)
		{
			// Slot 0 is Sunday (52) and slot 1 is Monday (53).
			int id_w = item.id - ID_SUB_WEEK_SUN;

			row.addView(CreateUtil.createDummyView(getContext(), false, 1));

			m_checkStartWeek[id_w] = new BRCheckButton(getContext(), "");
			m_checkStartWeek[id_w].setOnCheckListener(this);
			m_checkStartWeek[id_w].setId(item.id);
			m_checkStartWeek[id_w].setCheckImageSize(CISize.SettingCheckSize, CISize.SettingCheckSize);
			row.addView(m_checkStartWeek[id_w], new LinearParam(CISize.SettingCheckSize, CISize.SettingCheckSize, 0,
					Gravity.CENTER, 0, 0, 0, 0));

		}
		else if (item.id >= ID_SUB_LANGUAGE && item.id <= ID_SUB_LANGUAGE_END)
		{
			// The slot is the row id minus 100, so rows 100 to 107 fill m_checkLanguage[0] to [7].
			int id_l = item.id - ID_SUB_LANGUAGE;

			row.addView(CreateUtil.createDummyView(getContext(), false, 1));

			m_checkLanguage[id_l] = new BRCheckButton(getContext(), "");
			m_checkLanguage[id_l].setOnCheckListener(this);
			m_checkLanguage[id_l].setId(item.id);
			m_checkLanguage[id_l].setCheckImageSize(CISize.SettingCheckSize, CISize.SettingCheckSize);
			row.addView(m_checkLanguage[id_l], new LinearParam(CISize.SettingCheckSize, CISize.SettingCheckSize, 0,
					Gravity.CENTER, 0, 0, 0, 0));

		}
		else if (item.id >= ID_SUB_COUNTRY && item.id <= ID_SUB_COUNTRY_END)
		{
			// The slot is the row id minus 300, so rows 300 to 312 fill m_checkCountry[0] to [12].
			int id_l = item.id - ID_SUB_COUNTRY;

			row.addView(CreateUtil.createDummyView(getContext(), false, 1));

			m_checkCountry[id_l] = new BRCheckButton(getContext(), "");
			m_checkCountry[id_l].setOnCheckListener(this);
			m_checkCountry[id_l].setId(item.id);
			m_checkCountry[id_l].setCheckImageSize(CISize.SettingCheckSize, CISize.SettingCheckSize);
			row.addView(m_checkCountry[id_l], new LinearParam(CISize.SettingCheckSize, CISize.SettingCheckSize, 0,
					Gravity.CENTER, 0, 0, 0, 0));

		}
		else
		{
			// Main menu rows that open a sub page or an action get a plain arrow image.
			View arrow = new View(getContext());
			arrow.setBackgroundResource(R.drawable.arrow_g);
			row.addView(arrow, new LinearParam(CISize.SettingArrowSize, CISize.SettingArrowSize));
		}
	}

	private void initCombo()
	{
	}

	public void show()
	{
		// Delegates to show(int) with TYPE_NORMAL.
		show(TYPE_NORMAL);
	}

	public boolean getRefresh()
	{
		// True once an immediate or confirmed-and-restart setting was touched since the last show.
		return m_isRefresh;
	}

	public void show(int type)
	{
		// Refresh tracking restarts each time the screen is shown.
		m_isRefresh = false;

		setVisibility(View.VISIBLE);
		initCombo();
		setTabOption();
		// Every show starts on the main list, whatever sub page was open before.
		setSubLayout(-1);

		// Value labels are only recomputed here, so a change made elsewhere appears the next time
		// the screen is shown.
		refreshSubTitle();

	}

	//sub title 설정
	private void refreshSubTitle()
	{
		// Each label is cleared first, so entries without a case (indexes 2, 4 and 8 to 11) stay
		// blank.
		for (int i = 0; i < m_labelSubTitle.length; i++)
		{
			m_labelSubTitle[i].setText("");

			switch (i)
			{
				case 3 :

					// Any theme value other than THEME_BLUE is shown as gray.
					if (CITheme.gTheme == CITheme.THEME_BLUE)
						m_labelSubTitle[i].setText(CIStr.ID_TM_BLUE);
					else
						m_labelSubTitle[i].setText(CIStr.ID_TM_GRAY);
					break;

				// Language value for main row 0. A code outside the eight listed leaves the label
				// empty.
				case 0 :

					{
						if (App.gLanguge == App.ENG)
						{
							m_labelSubTitle[i].setText(CIStr.gArrLanguage[0]);
						}
						else if (App.gLanguge == App.KOR)
						{
							m_labelSubTitle[i].setText(CIStr.gArrLanguage[1]);
						}
						else if (App.gLanguge == App.JPN)
						{
							m_labelSubTitle[i].setText(CIStr.gArrLanguage[2]);
						}
						else if (App.gLanguge == App.FRC)
						{
							m_labelSubTitle[i].setText(CIStr.gArrLanguage[3]);
						}
						else if (App.gLanguge == App.DEU)
						{
							m_labelSubTitle[i].setText(CIStr.gArrLanguage[4]);
						}
						else if (App.gLanguge == App.ESP)
						{
							m_labelSubTitle[i].setText(CIStr.gArrLanguage[5]);
						}
						else if (App.gLanguge == App.ITA)
						{
							m_labelSubTitle[i].setText(CIStr.gArrLanguage[6]);
						}
						else if (App.gLanguge == App.IND)
						{
							m_labelSubTitle[i].setText(CIStr.gArrLanguage[7]);
						}
						break;
					}

				// Country value for main row 1. Any code not listed, such as CR_NOT, shows the
				// last entry, gArrCountry[12].
				case 1 :
					{
						if (CIHeader.gHollyContry == App.CR_US)
						{
							m_labelSubTitle[i].setText(CIStr.gArrCountry[0]);
						}
						else if (CIHeader.gHollyContry == App.CR_KR)
						{
							m_labelSubTitle[i].setText(CIStr.gArrCountry[1]);
						}
						else if (CIHeader.gHollyContry == App.CR_JP)
						{
							m_labelSubTitle[i].setText(CIStr.gArrCountry[2]);
						}
						else if (CIHeader.gHollyContry == App.CR_UK)
						{
							m_labelSubTitle[i].setText(CIStr.gArrCountry[3]);
						}
						else if (CIHeader.gHollyContry == App.CR_AU)
						{
							m_labelSubTitle[i].setText(CIStr.gArrCountry[4]);
						}
						else if (CIHeader.gHollyContry == App.CR_FR)
						{
							m_labelSubTitle[i].setText(CIStr.gArrCountry[5]);
						}
						else if (CIHeader.gHollyContry == App.CR_CA)
						{
							m_labelSubTitle[i].setText(CIStr.gArrCountry[6]);
						}
						else if (CIHeader.gHollyContry == App.CR_DE)
						{
							m_labelSubTitle[i].setText(CIStr.gArrCountry[7]);
						}
						else if (CIHeader.gHollyContry == App.CR_AT)
						{
							m_labelSubTitle[i].setText(CIStr.gArrCountry[8]);
						}
						else if (CIHeader.gHollyContry == App.CR_ES)
						{
							m_labelSubTitle[i].setText(CIStr.gArrCountry[9]);
						}
						else if (CIHeader.gHollyContry == App.CR_IT)
						{
							m_labelSubTitle[i].setText(CIStr.gArrCountry[10]);
						}
						else if (CIHeader.gHollyContry == App.CR_ID)
						{
							m_labelSubTitle[i].setText(CIStr.gArrCountry[11]);
						}
						else
						{
							m_labelSubTitle[i].setText(CIStr.gArrCountry[12]);
						}

						break;
					}

				case 5 :

					// Main row 5: 0 shows the display text, and anything else the no-display text.
					if (CIHeader.gShowCalSpecial == 0)
						m_labelSubTitle[i].setText(CIStr.ID_DISPLAY);
					else
						m_labelSubTitle[i].setText(CIStr.ID_NODISPLAY);

					break;

				case 6 :

					// Main row 6: 0 shows Sunday, and anything else Monday.
					if (CIHeader.gStartWeek == 0)
						m_labelSubTitle[i].setText(CIStr.ID_WEEK_SUN);
					else
						m_labelSubTitle[i].setText(CIStr.ID_WEEK_MON);

					break;

				case 7 :

					// Main row 7: stored sizes 0 to 4 pick a font label, and any other value
					// leaves it blank. With nothing stored the default 2 shows ID_FONT_SIZE_3.
					int nSize = CIDataCtrl.getPFC().getInt("KEY_FONT_SIZE", 2);

					if (nSize == 0)
						m_labelSubTitle[i].setText(CIStr.ID_FONT_SIZE_1);

					if (nSize == 1)
						m_labelSubTitle[i].setText(CIStr.ID_FONT_SIZE_2);

					if (nSize == 2)
						m_labelSubTitle[i].setText(CIStr.ID_FONT_SIZE_3);

					if (nSize == 3)
						m_labelSubTitle[i].setText(CIStr.ID_FONT_SIZE_4);

					if (nSize == 4)
						m_labelSubTitle[i].setText(CIStr.ID_FONT_SIZE_5);

					break;

				default :

					break;
			}
		}
	}

	/**
	 * Callbacks to the hosting screen for actions this view does not handle itself.
	 */
	static public interface OnSettingsListListener
	{
		/**
		 * Called by the back button or back key when the main list is showing.
		 */
		public void onCloseSettings();

		/**
		 * The category row calls this with 0.
		 */
		public void onShowAddKindFromSettings(int type);

		/**
		 * Called with 0 when the password switch is turned on and with 1 from the modify button.
		 */
		public void onShowPasswordFromSettings(int type);
	}

	public void hide()
	{
		// Hides only; unlike close it leaves the keyboard alone.
		setVisibility(View.GONE);
	}

	private void setTabOption()
	{

	}

	public void close()
	{
		setVisibility(View.GONE);

		// The keyboard is hidden only when a main activity is available.
		if (App.getMainActivity() != null)
			BRInput.hideKeyboard(App.getMainActivity());
	}

	/**
	 * Same logic as the header back button: it leaves an open sub page first and only then asks
	 * the listener to close.
	 */
	public void isPossibleBackKey()
	{
		if (m_layoutSub.getVisibility() == View.VISIBLE)
		{
			setSubLayout(-1);
		}
		else
		{
			m_listener.onCloseSettings();
		}
	}

	/**
	 * Sets the switch and persists the flag. Turning off also runs onSwitchChanged, which clears
	 * the saved password and disables the modify button. m_switchPW must already exist, so the
	 * password sub page must have been built.
	 */
	public void setSwitchState(boolean isSitch)
	{
		m_switchPW.setSwitch(isSitch);

		if (!isSitch)
		{
			onSwitchChanged(m_switchPW, isSitch);
		}

		// Written for both on and off. This is the path that stores true, because onSwitchChanged
		// only stores false.
		CIDataCtrl.getPFC(getContext()).setBoolean("KEY_SWIDTH_PW", isSitch);
		CIDataCtrl.getPFC(getContext()).commit();
	}

	/************************************************
	 * Inner Classes
	 ***********************************************/

	static class AscCompare implements Comparator<File>
	{

		/**
		 * Ascending order by file name, using String.compareTo.
		 */
		public int compare(File arg0, File arg1)
		{
			return arg0.getName().compareTo(arg1.getName());
		}
	}

	static class AscSearchCompare implements Comparator<ListInfo>
	{

		/**
		 * Compares the second argument's text against the first, so sorting with it puts text in
		 * descending order.
		 */
		public int compare(ListInfo arg0, ListInfo arg1)
		{
			return arg1.text.compareTo(arg0.text);
		}
	}

	static class FolderCompare implements Comparator<File>
	{

		/**
		 * Directories sort before files; two entries of the same kind compare equal, so a stable
		 * sort keeps their existing order.
		 */
		public int compare(File arg0, File arg1)
		{

			if (!arg0.isDirectory() && arg1.isDirectory())
				return 1;
			else if (arg0.isDirectory() && !arg1.isDirectory())
				return -1;

			return 0;
		}
	}

	/********************************************************************************
	 * menu item class
	 *******************************************************************************/
	class itemSS
	{
		/**
		 * Text of the row title, also used as the header title when the item's sub page opens.
		 */
		String		title		= "";
		String		suTitle		= "";
		/**
		 * The row's view id. getMenuView, onClick and onCheck all dispatch on it.
		 */
		int			id			= -1;
		/**
		 * The value is only logged by setItemLayout.
		 */
		int			type		= 0;
		/**
		 * Child rows for the item's sub page; left null for items that open no sub page.
		 */
		itemSS[]	subItem;
		/**
		 * Row height in setItemLayout; the theme row replaces it with SettingThemeHeight.
		 */
		int			height		= CISize.SettingCellHeight;

		public itemSS(int type1, String title1, String suTitle1, int id1)
		{
			type = type1;
			title = title1;
			suTitle = suTitle1;
			id = id1;
		}
	}

	/************************************************
	 * Override Methods 
	 ***********************************************/

	public void onSelected(BRCombo _view, int _index)
	{

	}

	/**
	 * Routes row clicks by view id. The modify button is tested first and by identity, because its
	 * id is never set.
	 */
	public void onClick(View v)
	{
		if (v.equals(m_btnModiPW))
			m_listener.onShowPasswordFromSettings(1);
		else if (v.getId() == ID_MENU_BACKUP)
		{

		}
		else if (v.getId() == ID_MENU_RESTORE)
		{

		}
		else if (v.getId() == ID_MENU_CATE)
			m_listener.onShowAddKindFromSettings(0);
		else if (v.getId() == ID_MENU_THEM)
			setSubLayout(ID_MENU_THEM);
		else if (v.getId() == ID_MENU_PW)
			setSubLayout(ID_MENU_PW);
		else if (v.getId() == ID_MENU_TERM)
			setSubLayout(ID_MENU_TERM);
		else if (v.getId() == ID_MENU_REVIEW)
		{
			// Opens the store page for rating.
			goMarketForGrade();
		}
		else if (v.getId() == ID_MENU_FREND)
		{
			// Opens the system share sheet.
			goKakaotalk();
		}
		else if (v.getId() == ID_MENU_DIRECTION)
			setSubLayout(ID_MENU_DIRECTION);
		else if (v.getId() == ID_MENU_FONT)
			setSubLayout(ID_MENU_FONT);
		else if (v.getId() == ID_MENU_SPECIAL)
			setSubLayout(ID_MENU_SPECIAL);
		else if (v.getId() == ID_MENU_WEEKS)
			setSubLayout(ID_MENU_WEEKS);
		else if (v.getId() == ID_MENU_LANGUA)
			setSubLayout(ID_MENU_LANGUA);
		else if (v.getId() == ID_MENU_COUNTRY)
			setSubLayout(ID_MENU_COUNTRY);
	

	}

	/**
	 * Shares a text/plain message made of a string table entry, a line break and the app's store
	 * link, through the platform chooser.
	 */
	private void goKakaotalk()
	{
		Intent msg = new Intent(Intent.ACTION_SEND);

		msg.addCategory(Intent.CATEGORY_DEFAULT);

		String myappurl = "https://play.google.com/store/apps/details?id=com.jaldalor.csimple";
		msg.putExtra(Intent.EXTRA_TEXT, CIStr.get(539) + "\n" + myappurl);
		msg.setType("text/plain");

		// createChooser always shows the picker instead of using a default app.
		getContext().startActivity(Intent.createChooser(msg, "share"));
	}

	/************************************************
	 * Event Methods 
	 ***********************************************/
	private void goMarketForGrade()
	{
		// The first argument is true only when CIHeader.gVersion is 0.
		BRUtil.goMarket((CIHeader.gVersion == 0), "com.jaldalor.csimple", getContext());
	}

	@Override
	public void onBtnClick(View v)
	{
		// A back tap first leaves an open sub page; only on the main list does it close the screen
		// through the listener.
		if (v.equals(m_btnBack))
		{
			if (m_layoutSub.getVisibility() == View.VISIBLE)
			{
				setSubLayout(-1);
			}
			else
			{
				m_listener.onCloseSettings();
			}
		}
	}

	@Override
	public void onSwitchChanged(BRSwitch _switch, boolean _onOff)
	{
		// Turning on asks the host to show the password screen in mode 0 and enables the modify
		// button. Turning off clears the saved password right away.
		if (_onOff)
		{
			m_listener.onShowPasswordFromSettings(0);
			m_btnModiPW.setEnable(true);
		}
		else
		{
			CIDataCtrl.getInstance().savePassword("");
			m_btnModiPW.setEnable(false);
		}

		// Only the off state is persisted here; the on state is persisted by setSwitchState.
		if (!_onOff)
		{
			CIDataCtrl.getPFC(getContext()).setBoolean("KEY_SWIDTH_PW", _onOff);
			CIDataCtrl.getPFC(getContext()).commit();
		}

	}

	@Override
	public void onSaveAddKind(int type)
	{
		// Forwards the saved category type to the main window.
		App.getMainActivity().getMainWindow().onSaveAddKind(type);
	}

	@Override
	public void onTabbarChanged(BRTabbar tabbar, int index)
	{
		// Commits pending preference edits and then runs setTabOption.
		CIDataCtrl.getPFC(getContext()).commit();

		setTabOption();
	}

	@Override
	public void onCheck(BRCheckButton _checkButton, boolean _isCheck)
	{
		// Dispatches by button identity for the theme pair and by button id for the other groups.
		// The _isCheck flag is not read, so the tapped button always ends up checked and its
		// siblings unchecked.
		if (_checkButton.equals(m_checkBlue) || _checkButton.equals(m_checkGray))
		{
			if (_checkButton.equals(m_checkBlue))
			{
				// The choice is held in m_nSelTheme because the popup listener runs later and
				// reads it from there.
				m_nSelTheme = CITheme.THEME_BLUE;
				m_checkGray.setCheck(false);
			}
			else
				if (_checkButton.equals(m_checkGray))
				{
					m_nSelTheme = CITheme.THEME_GRAY;
					m_checkBlue.setCheck(false);
				}

			// The setting is saved only when the popup returns button 0. On any other button the
			// boxes keep the new check state, but nothing is stored.
			BRPopup popup = new BRPopup(getContext(), 3);
			popup.setText(CIStr.get(536));
			popup.show();
			popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {

				@Override
				public boolean onSelectPopupBtn(BRPopup _view, int _idReturn)
				{
					if (_idReturn == 0)
					{
						// THEME_COLOR is written and committed before the restart, so the
						// restarted app reads the new value.
						CIDataCtrl.getPFC().setInt("THEME_COLOR", m_nSelTheme);
						CIDataCtrl.getPFC().commit();

						App.getMainActivity().restartApp();
					}
					return true;
				}
			});
		}
		else
			if (_checkButton.getId() == ID_SUB_HORI || _checkButton.getId() == ID_SUB_VER)
			{

				if (_checkButton.getId() == ID_SUB_HORI)
				{
					m_checkPager[0].setCheck(true);
					m_checkPager[1].setCheck(false);
				}
				else
				{
					m_checkPager[0].setCheck(false);
					m_checkPager[1].setCheck(true);
				}

				// Captured as final for the popup listener: 0 for horizontal, 1 for vertical,
				// which setSubLayout reads back from KEY_PAGER_ID.
				final int pager = _checkButton.getId() - ID_SUB_HORI;

				BRPopup popup = new BRPopup(getContext(), 3);
				popup.setText(CIStr.get(540));
				popup.show();
				popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {

					@Override
					public boolean onSelectPopupBtn(BRPopup _view, int _idReturn)
					{
						if (_idReturn == 0)
						{
							CIDataCtrl.getPFC().setInt("KEY_PAGER_ID", pager);
							CIDataCtrl.getPFC().commit();

							App.getMainActivity().restartApp();
						}
						return true;
					}
				});
			}
			else
				if (_checkButton.getId() >= ID_SUB_FONT && _checkButton.getId() <= ID_SUB_FONT_END)
				{
					// Row ids 44 to 48 become sizes 0 to 4; for example, tapping row 45 selects
					// size 1.
					final int size = _checkButton.getId() - ID_SUB_FONT;

					m_checkFont[0].setCheck(false);
					m_checkFont[1].setCheck(false);
					m_checkFont[2].setCheck(false);
					m_checkFont[3].setCheck(false);
					m_checkFont[4].setCheck(false);
					m_checkFont[size].setCheck(true);

					BRPopup popup = new BRPopup(getContext(), 3);
					popup.setText(CIStr.get(541));
					popup.show();
					popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {

						@Override
						public boolean onSelectPopupBtn(BRPopup _view, int _idReturn)
						{
							if (_idReturn == 0)
							{
								CIDataCtrl.getPFC().setInt("KEY_FONT_SIZE", size);
								CIDataCtrl.getPFC().commit();

								App.getMainActivity().restartApp();
							}
							return true;
						}
					});
				}
				else
					if (_checkButton.getId() >= ID_SUB_DISPLAY && _checkButton.getId() <= ID_SUB_NODISPLAY)
					{
						// Special-day display applies at once, with no popup and no restart, so
						// the refresh flag tells the caller to redraw.
						m_isRefresh = true;

						if (_checkButton.getId() == ID_SUB_DISPLAY)
						{
							m_checkSpecial[0].setCheck(true);
							m_checkSpecial[1].setCheck(false);
							// The static value changes in memory, and the main list label is
							// updated here because returning to the main list does not call
							// refreshSubTitle.
							CIHeader.gShowCalSpecial = 0;
							m_labelSubTitle[5].setText(CIStr.ID_DISPLAY);

						}
						else
						{
							m_checkSpecial[0].setCheck(false);
							m_checkSpecial[1].setCheck(true);
							CIHeader.gShowCalSpecial = 1;
							m_labelSubTitle[5].setText(CIStr.ID_NODISPLAY);
						}
						// Stores the same 0 or 1 that was just put in gShowCalSpecial.
						CIDataCtrl.getPFC(getContext()).setInt("KEY_VIEW_SPECIAL", CIHeader.gShowCalSpecial);
						CIDataCtrl.getPFC(getContext()).commit();

					}
					else
						if (_checkButton.getId() >= ID_SUB_WEEK_SUN && _checkButton.getId() <= ID_SUB_WEEK_MON)
						{
							// Start of week also applies immediately, with the same in-memory,
							// label and preference updates as the special-day branch.
							m_isRefresh = true;

							if (_checkButton.getId() == ID_SUB_WEEK_SUN)
							{
								m_checkStartWeek[0].setCheck(true);
								m_checkStartWeek[1].setCheck(false);
								CIHeader.gStartWeek = 0;
								m_labelSubTitle[6].setText(CIStr.ID_WEEK_SUN);
							}
							else
							{
								m_checkStartWeek[0].setCheck(false);
								m_checkStartWeek[1].setCheck(true);
								CIHeader.gStartWeek = 1;
								m_labelSubTitle[6].setText(CIStr.ID_WEEK_MON);
							}
							// Stores 0 for Sunday or 1 for Monday under KEY_START_WEEK.
							CIDataCtrl.getPFC(getContext()).setInt("KEY_START_WEEK", CIHeader.gStartWeek);
							CIDataCtrl.getPFC(getContext()).commit();

						}
						else
							if (_checkButton.getId() >= ID_SUB_LANGUAGE && _checkButton.getId() <= ID_SUB_LANGUAGE_END)
							{
								// Set before the popup, so it stays true even if the language
								// change is not confirmed.
								m_isRefresh = true;

								// Captured as final so the popup listener can map the row id to a
								// language code after the user confirms.
								final int id = _checkButton.getId();

								if (id == ID_SUB_LANGUAGE)
								{
									m_checkLanguage[0].setCheck(true);
									m_checkLanguage[1].setCheck(false);
									m_checkLanguage[2].setCheck(false);
									m_checkLanguage[3].setCheck(false);
									m_checkLanguage[4].setCheck(false);
									m_checkLanguage[5].setCheck(false);
									m_checkLanguage[6].setCheck(false);
									m_checkLanguage[7].setCheck(false);
									
								}
								else if (id == ID_SUB_LANGUAGE + 1)
								{
									
									m_checkLanguage[0].setCheck(false);
									m_checkLanguage[1].setCheck(true);
									m_checkLanguage[2].setCheck(false);
									m_checkLanguage[3].setCheck(false);
									m_checkLanguage[4].setCheck(false);
									m_checkLanguage[5].setCheck(false);
									m_checkLanguage[6].setCheck(false);
									m_checkLanguage[7].setCheck(false);
								}
								else if (id == ID_SUB_LANGUAGE + 2)
								{
									m_checkLanguage[0].setCheck(false);
									m_checkLanguage[1].setCheck(false);
									m_checkLanguage[2].setCheck(true);
									m_checkLanguage[3].setCheck(false);
									m_checkLanguage[4].setCheck(false);
									m_checkLanguage[5].setCheck(false);
									m_checkLanguage[6].setCheck(false);
									m_checkLanguage[7].setCheck(false);
								}
								else if (id == ID_SUB_LANGUAGE + 3)
								{
									
									m_checkLanguage[0].setCheck(false);
									m_checkLanguage[1].setCheck(false);
									m_checkLanguage[2].setCheck(false);
									m_checkLanguage[3].setCheck(true);
									m_checkLanguage[4].setCheck(false);
									m_checkLanguage[5].setCheck(false);
									m_checkLanguage[6].setCheck(false);
									m_checkLanguage[7].setCheck(false);
									
								}
								else if (id == ID_SUB_LANGUAGE + 4)
								{

									m_checkLanguage[0].setCheck(false);
									m_checkLanguage[1].setCheck(false);
									m_checkLanguage[2].setCheck(false);
									m_checkLanguage[3].setCheck(false);
									m_checkLanguage[4].setCheck(true);
									m_checkLanguage[5].setCheck(false);
									m_checkLanguage[6].setCheck(false);
									m_checkLanguage[7].setCheck(false);
								}
								else if (id == ID_SUB_LANGUAGE + 5)
								{

									m_checkLanguage[0].setCheck(false);
									m_checkLanguage[1].setCheck(false);
									m_checkLanguage[2].setCheck(false);
									m_checkLanguage[3].setCheck(false);
									m_checkLanguage[4].setCheck(false);
									m_checkLanguage[5].setCheck(true);
									m_checkLanguage[6].setCheck(false);
									m_checkLanguage[7].setCheck(false);
								}
								else if (id == ID_SUB_LANGUAGE + 6)
								{

									m_checkLanguage[0].setCheck(false);
									m_checkLanguage[1].setCheck(false);
									m_checkLanguage[2].setCheck(false);
									m_checkLanguage[3].setCheck(false);
									m_checkLanguage[4].setCheck(false);
									m_checkLanguage[5].setCheck(false);
									m_checkLanguage[6].setCheck(true);
									m_checkLanguage[7].setCheck(false);
								}
								else
								{

									m_checkLanguage[0].setCheck(false);
									m_checkLanguage[1].setCheck(false);
									m_checkLanguage[2].setCheck(false);
									m_checkLanguage[3].setCheck(false);
									m_checkLanguage[4].setCheck(false);
									m_checkLanguage[5].setCheck(false);
									m_checkLanguage[6].setCheck(false);
									m_checkLanguage[7].setCheck(true);
								}

								// The language is only changed after the user confirms with button
								// 0. Cancelling leaves App.gLanguge as it was, with the new box
								// still shown checked.
								BRPopup popup = new BRPopup(getContext(), 3);
								popup.setText(CIStr.get(520));
								popup.show();
								popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {

									@Override
									public boolean onSelectPopupBtn(BRPopup _view, int _idReturn)
									{
										if (_idReturn == 0)
										{

											// 메뉴 순서와 언어 코드 순서가 다름
											if(id == ID_SUB_LANGUAGE)
												App.gLanguge = App.ENG;
											else if(id == ID_SUB_LANGUAGE + 2)
												App.gLanguge = App.JPN;
											else if(id == ID_SUB_LANGUAGE + 3)
												App.gLanguge = App.FRC;
											else if(id == ID_SUB_LANGUAGE + 4)
												App.gLanguge = App.DEU;
											else if(id == ID_SUB_LANGUAGE + 5)
												App.gLanguge = App.ESP;
											else if(id == ID_SUB_LANGUAGE + 6)
												App.gLanguge = App.ITA;
											else if(id == ID_SUB_LANGUAGE + 7)
												App.gLanguge = App.IND;
											else
												App.gLanguge = App.KOR;

											// Row slots and stored codes differ. Slot 0 stores
											// ENG, slots 2 to 6 store JPN to ITA, slot 7 stores
											// IND, and slot 1 falls through to the last branch and
											// stores KOR. The app restarts so the new language
											// applies everywhere.
											CIDataCtrl.getPFC(getContext()).setInt("KEY_LANGUAGE", App.gLanguge);
											CIDataCtrl.getPFC(getContext()).commit();

											App.getMainActivity().restartApp();
										}
										return true;
									}
								});

							}
							else
								if (_checkButton.getId() >= ID_SUB_COUNTRY && _checkButton.getId() <= ID_SUB_COUNTRY_END)
								{
									// Set before the popup, as in the language branch.
									m_isRefresh = true;

									// The row id 300 to 312 is captured as final for the popup
									// listener's code mapping.
									final int id = _checkButton.getId();

									if (id == ID_SUB_COUNTRY)
									{
										m_checkCountry[0].setCheck(true);
										m_checkCountry[1].setCheck(false);
										m_checkCountry[2].setCheck(false);
										m_checkCountry[3].setCheck(false);
										m_checkCountry[4].setCheck(false);
										m_checkCountry[5].setCheck(false);
										m_checkCountry[6].setCheck(false);
										m_checkCountry[7].setCheck(false);
										m_checkCountry[8].setCheck(false);
										m_checkCountry[9].setCheck(false);
										m_checkCountry[10].setCheck(false);
										m_checkCountry[11].setCheck(false);
										m_checkCountry[12].setCheck(false);
										
									}
									else if (id == ID_SUB_COUNTRY + 1)
									{
										m_checkCountry[0].setCheck(false);
										m_checkCountry[1].setCheck(true);
										m_checkCountry[2].setCheck(false);
										m_checkCountry[3].setCheck(false);
										m_checkCountry[4].setCheck(false);
										m_checkCountry[5].setCheck(false);
										m_checkCountry[6].setCheck(false);
										m_checkCountry[7].setCheck(false);
										m_checkCountry[8].setCheck(false);
										m_checkCountry[9].setCheck(false);
										m_checkCountry[10].setCheck(false);
										m_checkCountry[11].setCheck(false);
										m_checkCountry[12].setCheck(false);
									}
									else if (id == ID_SUB_COUNTRY + 2)
									{
										m_checkCountry[0].setCheck(false);
										m_checkCountry[1].setCheck(false);
										m_checkCountry[2].setCheck(true);
										m_checkCountry[3].setCheck(false);
										m_checkCountry[4].setCheck(false);
										m_checkCountry[5].setCheck(false);
										m_checkCountry[6].setCheck(false);
										m_checkCountry[7].setCheck(false);
										m_checkCountry[8].setCheck(false);
										m_checkCountry[9].setCheck(false);
										m_checkCountry[10].setCheck(false);
										m_checkCountry[11].setCheck(false);
										m_checkCountry[12].setCheck(false);
									}
									else if (id == ID_SUB_COUNTRY + 3)
									{

										m_checkCountry[0].setCheck(false);
										m_checkCountry[1].setCheck(false);
										m_checkCountry[2].setCheck(false);
										m_checkCountry[3].setCheck(true);
										m_checkCountry[4].setCheck(false);
										m_checkCountry[5].setCheck(false);
										m_checkCountry[6].setCheck(false);
										m_checkCountry[7].setCheck(false);
										m_checkCountry[8].setCheck(false);
										m_checkCountry[9].setCheck(false);
										m_checkCountry[10].setCheck(false);
										m_checkCountry[11].setCheck(false);
										m_checkCountry[12].setCheck(false);
									}
									else if (id == ID_SUB_COUNTRY + 4)
									{
										
										m_checkCountry[0].setCheck(false);
										m_checkCountry[1].setCheck(false);
										m_checkCountry[2].setCheck(false);
										m_checkCountry[3].setCheck(false);
										m_checkCountry[4].setCheck(true);
										m_checkCountry[5].setCheck(false);
										m_checkCountry[6].setCheck(false);
										m_checkCountry[7].setCheck(false);
										m_checkCountry[8].setCheck(false);
										m_checkCountry[9].setCheck(false);
										m_checkCountry[10].setCheck(false);
										m_checkCountry[11].setCheck(false);
										m_checkCountry[12].setCheck(false);
									}
									else if (id == ID_SUB_COUNTRY + 5)
									{
										
										m_checkCountry[0].setCheck(false);
										m_checkCountry[1].setCheck(false);
										m_checkCountry[2].setCheck(false);
										m_checkCountry[3].setCheck(false);
										m_checkCountry[4].setCheck(false);
										m_checkCountry[5].setCheck(true);
										m_checkCountry[6].setCheck(false);
										m_checkCountry[7].setCheck(false);
										m_checkCountry[8].setCheck(false);
										m_checkCountry[9].setCheck(false);
										m_checkCountry[10].setCheck(false);
										m_checkCountry[11].setCheck(false);
										m_checkCountry[12].setCheck(false);
									}
									else if (id == ID_SUB_COUNTRY + 5)
									{
										
										m_checkCountry[0].setCheck(false);
										m_checkCountry[1].setCheck(false);
										m_checkCountry[2].setCheck(false);
										m_checkCountry[3].setCheck(false);
										m_checkCountry[4].setCheck(false);
										m_checkCountry[5].setCheck(true);
										m_checkCountry[6].setCheck(false);
										m_checkCountry[7].setCheck(false);
										m_checkCountry[8].setCheck(false);
										m_checkCountry[9].setCheck(false);
										m_checkCountry[10].setCheck(false);
										m_checkCountry[11].setCheck(false);
										m_checkCountry[12].setCheck(false);
									}
									else if (id == ID_SUB_COUNTRY + 6)
									{
										
										m_checkCountry[0].setCheck(false);
										m_checkCountry[1].setCheck(false);
										m_checkCountry[2].setCheck(false);
										m_checkCountry[3].setCheck(false);
										m_checkCountry[4].setCheck(false);
										m_checkCountry[5].setCheck(false);
										m_checkCountry[6].setCheck(true);
										m_checkCountry[7].setCheck(false);
										m_checkCountry[8].setCheck(false);
										m_checkCountry[9].setCheck(false);
										m_checkCountry[10].setCheck(false);
										m_checkCountry[11].setCheck(false);
										m_checkCountry[12].setCheck(false);
									}
									else if (id == ID_SUB_COUNTRY + 7)
									{
										
										m_checkCountry[0].setCheck(false);
										m_checkCountry[1].setCheck(false);
										m_checkCountry[2].setCheck(false);
										m_checkCountry[3].setCheck(false);
										m_checkCountry[4].setCheck(false);
										m_checkCountry[5].setCheck(false);
										m_checkCountry[6].setCheck(false);
										m_checkCountry[7].setCheck(true);
										m_checkCountry[8].setCheck(false);
										m_checkCountry[9].setCheck(false);
										m_checkCountry[10].setCheck(false);
										m_checkCountry[11].setCheck(false);
										m_checkCountry[12].setCheck(false);
									}
									else if (id == ID_SUB_COUNTRY + 8)
									{
										
										m_checkCountry[0].setCheck(false);
										m_checkCountry[1].setCheck(false);
										m_checkCountry[2].setCheck(false);
										m_checkCountry[3].setCheck(false);
										m_checkCountry[4].setCheck(false);
										m_checkCountry[5].setCheck(false);
										m_checkCountry[6].setCheck(false);
										m_checkCountry[7].setCheck(false);
										m_checkCountry[8].setCheck(true);
										m_checkCountry[9].setCheck(false);
										m_checkCountry[10].setCheck(false);
										m_checkCountry[11].setCheck(false);
										m_checkCountry[12].setCheck(false);
									}
									else if (id == ID_SUB_COUNTRY + 9)
									{
										
										m_checkCountry[0].setCheck(false);
										m_checkCountry[1].setCheck(false);
										m_checkCountry[2].setCheck(false);
										m_checkCountry[3].setCheck(false);
										m_checkCountry[4].setCheck(false);
										m_checkCountry[5].setCheck(false);
										m_checkCountry[6].setCheck(false);
										m_checkCountry[7].setCheck(false);
										m_checkCountry[8].setCheck(false);
										m_checkCountry[9].setCheck(true);
										m_checkCountry[10].setCheck(false);
										m_checkCountry[11].setCheck(false);
										m_checkCountry[12].setCheck(false);
									}
									else if (id == ID_SUB_COUNTRY + 10)
									{
										
										m_checkCountry[0].setCheck(false);
										m_checkCountry[1].setCheck(false);
										m_checkCountry[2].setCheck(false);
										m_checkCountry[3].setCheck(false);
										m_checkCountry[4].setCheck(false);
										m_checkCountry[5].setCheck(false);
										m_checkCountry[6].setCheck(false);
										m_checkCountry[7].setCheck(false);
										m_checkCountry[8].setCheck(false);
										m_checkCountry[9].setCheck(false);
										m_checkCountry[10].setCheck(true);
										m_checkCountry[11].setCheck(false);
										m_checkCountry[12].setCheck(false);
									}
									else if (id == ID_SUB_COUNTRY + 11)
									{
										
										m_checkCountry[0].setCheck(false);
										m_checkCountry[1].setCheck(false);
										m_checkCountry[2].setCheck(false);
										m_checkCountry[3].setCheck(false);
										m_checkCountry[4].setCheck(false);
										m_checkCountry[5].setCheck(false);
										m_checkCountry[6].setCheck(false);
										m_checkCountry[7].setCheck(false);
										m_checkCountry[8].setCheck(false);
										m_checkCountry[9].setCheck(false);
										m_checkCountry[10].setCheck(false);
										m_checkCountry[11].setCheck(true);
										m_checkCountry[12].setCheck(false);
									}
									else
									{
										
										m_checkCountry[0].setCheck(false);
										m_checkCountry[1].setCheck(false);
										m_checkCountry[2].setCheck(false);
										m_checkCountry[3].setCheck(false);
										m_checkCountry[4].setCheck(false);
										m_checkCountry[5].setCheck(false);
										m_checkCountry[6].setCheck(false);
										m_checkCountry[7].setCheck(false);
										m_checkCountry[8].setCheck(false);
										m_checkCountry[9].setCheck(false);
										m_checkCountry[10].setCheck(false);
										m_checkCountry[11].setCheck(false);
										m_checkCountry[12].setCheck(true);
									}

									// The country is only stored after the user confirms with
									// button 0, and the app then restarts to apply it.
									BRPopup popup = new BRPopup(getContext(), 3);
									popup.setText(CIStr.get(521));
									popup.show();
									popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {

										@Override
										public boolean onSelectPopupBtn(BRPopup _view, int _idReturn)
										{
											if (_idReturn == 0)
											{

												// 메뉴 순서와 국가 코드 순서가 다름
												if(id == ID_SUB_COUNTRY)
													CIHeader.gHollyContry = App.CR_US;
												else if(id == ID_SUB_COUNTRY + 1)
													CIHeader.gHollyContry = App.CR_KR;
												else if(id == ID_SUB_COUNTRY + 2)
													CIHeader.gHollyContry = App.CR_JP;
												else if(id == ID_SUB_COUNTRY + 3)
													CIHeader.gHollyContry = App.CR_UK;
												else if(id == ID_SUB_COUNTRY + 4)
													CIHeader.gHollyContry = App.CR_AU;
												else if(id == ID_SUB_COUNTRY + 5)
													CIHeader.gHollyContry = App.CR_FR;
												else if(id == ID_SUB_COUNTRY + 6)
													CIHeader.gHollyContry = App.CR_CA;
												else if(id == ID_SUB_COUNTRY + 7)
													CIHeader.gHollyContry = App.CR_DE;
												else if(id == ID_SUB_COUNTRY + 8)
													CIHeader.gHollyContry = App.CR_AT;
												else if(id == ID_SUB_COUNTRY + 9)
													CIHeader.gHollyContry = App.CR_ES;
												else if(id == ID_SUB_COUNTRY + 10)
													CIHeader.gHollyContry = App.CR_IT;
												else if(id == ID_SUB_COUNTRY + 11)
													CIHeader.gHollyContry = App.CR_ID;
												else
													CIHeader.gHollyContry = App.CR_NOT;

												// The last row stores CR_NOT rather than a 3xx code.
												// When the page is reopened, any code not listed,
												// CR_NOT included, checks that last row.
												CIDataCtrl.getPFC(getContext()).setInt("KEY_COUNTRY", CIHeader.gHollyContry);
												CIDataCtrl.getPFC(getContext()).commit();

												App.getMainActivity().restartApp();
											}
											return true;
										}
									});

								}
	}

}
