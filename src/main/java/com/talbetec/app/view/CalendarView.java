/*
 * Shows a month calendar with a header bar, a pager of three month grids, and a week-detail panel
 * that takes the pager's place when a day is tapped. The shown month is kept in m_curYear and
 * m_curMonth. setMonthData fills the grid at the pager's current slot with that month and the two
 * other slots with the months before and after it, then setTextMonth updates the title labels.
 * Button ids from onClickMoveBtn, swipes reported to onChangedPage, and refresh all end in
 * setMonthData. Selecting a day copies its week row and one neighbouring row into m_layoutSelWeek,
 * and SelBlock lists that date's entries. User actions go out through CaldrViewViewListener, using
 * either the BTN_ID_ constants or the DailyPopup kind values.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.BRClass.calutil.MonthForm;
import com.talbetec.BRClass.calutil.SunDay;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRLog;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CIDataCtrl;
import com.talbetec.app.common.CIHeader;
import com.talbetec.app.common.CISize;
import com.talbetec.app.common.CIStr;
import com.talbetec.app.common.CITheme;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.MonthData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.CellListLayout;
import com.talbetec.app.view.sub.DayBlock;
import com.talbetec.app.view.sub.PagerHori;
import com.talbetec.app.view.sub.PagerVer;
import com.jaldalor.csimple.R;

import java.util.ArrayList;

/**
 * Implements the page listener of both pager classes, but createControl creates only one of them,
 * chosen by a preference.
 */
public class CalendarView extends BRFrame implements View.OnClickListener,  
							PagerVer.OnPagerListener, PagerHori.OnPagerListener, BRImgBtn.OnBtnClickListener {

	/**
	 * : 日付が変更されることを通知イベントListener
	 *
	 */
	public interface CaldrViewViewListener {
		
		/**
		 * 年月データの変更のイベント
		 * @param id  : 変更対象idENUM
		 * @param year : 設定される年
		 * @param month : 設定される月
		 */
		public void clickMonthBtn( int id , int year , int month  ) ;
		
		/**
		 * 日次データの選択のイベント
		 * @param view : 対象CalendarView
		 * @param dateForm : 選択されたDateForm
		 */
		public void onCalendarSelected(CalendarView view,  DateForm dateForm ) ;
		
		/**
		 * 日次データの選択のイベント
		 * @param view : 対象CalendarView
		 * @param kind : 実行Kind
		 * @param data : RegistData
		 */
		public void selectDailyBtn( View view , int kind , RegistData data ) ; 
	}

	/**
	 * These ids are handled by onClickMoveBtn and also sent to clickMonthBtn. EXPAND and REDUCE
	 * are sent with -1 for both year and month.
	 */
	public static final int BTN_ID_TODAY = 20 ;
	public static final int BTN_ID_EXPAND = 21 ;
	public static final int BTN_ID_REDUCE = 22 ;
	
	/**
	 * changeMonthData sends PRE and NXT, changeYearData sends DW and UP, and onBtnClick sends
	 * REGIST and MENU. Each is sent with the year and month as they stand after any step and
	 * clamp.
	 */
	public static final int BTN_ID_PRE_CAL = 7;
	public static final int BTN_ID_NXT_CAL = 8;
	public static final int BTN_ID_DW_CAL = 9;
	public static final int BTN_ID_UP_CAL = 10;
	public static final int BTN_ID_REGIST_CAL = 11 ;
	public static final int BTN_ID_MENU_CAL = 12 ;
	
	
	/**
	 * -1 means no month has been set yet. changeMonthData and changeYearData replace it with
	 * today's year and month before stepping.
	 */
	private int				m_curYear  = -1 ;															// 現在選択されてる日付（年）
	private int				m_curMonth = -1 ;															// 現在選択されてる日付（月）
	
	private BRLabel			m_labelYearMonth;															// 年月を表示するLabel
	
	/**
	 * Indexed by pager slot 0–2. The slot at m_nViewIndex holds m_curYear/m_curMonth, the slot
	 * before it (wrapping 0 to 2) the previous month, and the slot after it (wrapping 2 to 0) the
	 * next month.
	 */
	private SubCalView[] 	m_arrCalView;																// 当月、次の月、前の月データを格納する場所
	private BRLinear		m_layoutTop;																// 上にの各ボタンを設置する領域
	/**
	 * Sits in m_layoutBase next to the pager and has the same weight 1. While it is visible the
	 * pager is set GONE, so the panel takes the pager's space.
	 */
	private BRLinear		m_layoutSelWeek;															// 一週間表示の時の表示領域を表すLayout
	private SelBlock 		m_vSelBlock;																// 選択日のデータを表示する場所
	private BRLinear		m_layoutBase;																// ベースLayout

	private BRImgBtn		m_btnMenu,m_btnRegist,m_btnMenuExp,m_btnExpand ;
	/**
	 * Read once in createControl. SubCalView.changeMode multiplies it by m_nTextSize to choose how
	 * many memo lines each day cell shows.
	 */
	private float			m_fontScale ;										// スケール値
	/**
	 * Read again from the KEY_FONT_SIZE preference (default 2) each time setMonthData runs.
	 */
	private float			m_nTextSize = 1.0f ;								// ユーザが設定したテキストサイズ値
	
	private CaldrViewViewListener m_listener ;									// 日付変換のEvent Listener
	
	// Color
	public static final int COLOR_LINE = 0xFFC0C0C0 ;							// 枠線の色
	public static final int COLOR_BACK = 0xFFF6F6F6 ;							// 背景色
	
	public static final int COLOR_DAY  = 0xFF999999 ;							// 日付Cell のテキストの既定色
	public static final int COLOR_TODAY = 0xFFBBBBAE ;							// 当日の背景色
	public static final int COLOR_SEL_DAY = 0xFFEEEEEE;							// 選択の背景色
	public static final int COLOR_BACK_DAY = 0xFFE6E6E6 ;						// 日付Cellの背景色

	// Pager 
	private int 			m_nViewIndex ; 										// ページングの動きの時のPosition
	/**
	 * Either a PagerHori or a PagerVer. Every call made on it first tests the type with instanceof
	 * and then casts.
	 */
	private View			m_pager; 											// ページングView
	
	private boolean isLeft = true, 
					isTouch = false; 
	
	/**
	 * A large, faint copy of the year-month title. It is shown only in expanded mode while the
	 * week panel is hidden. setTextMonth moves it up when the sixth grid row is shown.
	 */
	private BRLabel m_labelBackYM;	
	
	/**
	 * Builds every child view at once. No month is loaded until the first onSizeChanged.
	 */
	public CalendarView( Context context  , CaldrViewViewListener listener ) {
		super( context );
		
		m_listener = listener ;
		createControl() ;
		
	}
	
	/**
	 * Ensures the month is set to today only on the first size change, so later resizes keep the
	 * month the user moved to.
	 */
	private boolean isInit = false ; 
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Posted so it runs after the current layout pass. setMonthData(1) puts today's month in
		// the middle slot, which leaves slots 0 and 2 for the previous and next months.
		post(new Runnable() {
			
			@Override
			public void run() {
				if ( !isInit ) {
					isInit = true;  
					// 初期設定、現在の月データを設定する
					DateForm today = CalendarUtils.getTodayYMD();
					m_curYear = today.year ; 
					m_curMonth = today.month ; 
					 
					setMonthData( 1 ) ; 
				}
			}
		}) ;
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	/**
	 * 内部に表示するControlを設定する<br>
	 * - 上段<br>
	 * - Pager<br>
	 * - サブframe ＋　pager　＋ バックに移動するボタンのView<br>
	 */
	private void createControl() {
		setBackgroundColor(0x44000000);
		
		m_layoutBase = new BRLinear( getContext() , BRLinear.VERTICAL ) ;
		// A clickable view consumes the touches it receives, so taps on the base layout are not
		// passed to views behind this frame.
		m_layoutBase.setClickable( true ) ; 
		addView(m_layoutBase, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
		
		int bgL = 0 ; 
		// The header background colour depends on the theme: blue uses ColorLine_b, any other
		// theme uses ColorLine_g.
		if( CITheme.gTheme == CITheme.THEME_BLUE ) {
			bgL = CIHeader.ColorLine_b ; 
		}else {
			bgL = CIHeader.ColorLine_g ;
		}
		
		// 上段
		m_layoutTop = new BRLinear( getContext() , BRLinear.HORIZONTAL ) ;
		m_layoutTop.setBackgroundColor(bgL);
		m_layoutBase.addView( m_layoutTop, FrameParam.MATCH_PARENT,  CISize.CommontTopHeight ) ; 
		
		m_btnMenu = new BRImgBtn( getContext() , 0,  R.drawable.img_menu , BRSizeDefine.BtnImgSize2, this ) ; 
		m_btnRegist = new BRImgBtn( getContext() ,R.drawable.trans,  R.drawable.img_pen , BRSizeDefine.BtnImgSize3, this ) ; 

		LinearParam paramS1 = new LinearParam( CISize.SizeBtnWidth ,  CISize.MonthBtnHeight ) ;
		LinearParam paramG1 = new LinearParam( CISize.MonthBtnHeight,  CISize.MonthBtnHeight ) ;
		paramS1.gravity = Gravity.CENTER_VERTICAL; 
		paramS1.leftMargin = CISize.padding5 ; 
		
		paramG1.gravity = Gravity.CENTER_VERTICAL ; 
		paramG1.rightMargin = CISize.padding5 ;
		
		BRFrame layoutCenter = new BRFrame( getContext() ) ; 
		m_labelYearMonth = CreateUtil.createLabel(getContext(), Gravity.CENTER , 20, Color.WHITE);
		
		
		LinearParam paramS = new LinearParam( CISize.SizeBtnWidth ,  CISize.MonthBtnHeight ) ;
		// Zero width with weight 130 makes the title area take all the width left after the two
		// fixed-size buttons.
		LinearParam paramC = new LinearParam(  0,  FrameParam.MATCH_PARENT , 130 ) ;
		FrameParam  paramY = new FrameParam(  FrameParam.MATCH_PARENT,  FrameParam.MATCH_PARENT  ) ;
		LinearParam paramG = new LinearParam( CISize.SizeBtnWidth ,  CISize.MonthBtnHeight ) ;
		
		paramS.gravity = Gravity.CENTER_VERTICAL; 
		paramG.gravity = Gravity.CENTER_VERTICAL ; 
		
		// These margins go on paramS1 and paramG1, the params actually passed to addView for the
		// menu and register buttons, and leave space between each button and the title.
		paramS1.rightMargin = CISize.padding30 ;
		paramG1.leftMargin = CISize.padding30 ;
		
		m_layoutTop.addView( m_btnMenu , paramS1 ); 
		m_layoutTop.addView( layoutCenter , paramC ) ;
		layoutCenter.addView( m_labelYearMonth , paramY ) ;
		m_layoutTop.addView( m_btnRegist , paramG1 ) ; 
		
		m_labelYearMonth.setBold();

				
		// Calendar のページャ部分 
		if ( CIDataCtrl.getPFC().getInt("KEY_PAGER_ID", 0) == 0 ) {
			m_pager = new PagerHori( getContext() ) ;
			((PagerHori)m_pager).setPageGap(20);
			((PagerHori)m_pager).setOnChangePageListener(this);
		} else {
			m_pager = new PagerVer( getContext() ) ;
			((PagerVer)m_pager).setPageGap(20);
			((PagerVer)m_pager).setOnChangePageListener(this);
		}
		// Zero height with weight 1 lets the pager fill the space under the header.
		m_layoutBase.addView( m_pager , new LinearParam( FrameParam.MATCH_PARENT , 0, 1 ) ) ;
		
		// 自分のサブframe
		m_arrCalView = new SubCalView[3] ; 
		// Each grid's view id is set to its slot index, 0 to 2.
		for ( int i = 0 ; i < m_arrCalView.length; i  ++ ) {
			m_arrCalView[ i ] = new SubCalView( getContext()  ) ;
			m_arrCalView[i].setId( i );
		}
		
		// Pager にサブframe を設定する 
		if ( m_pager  instanceof PagerHori ) {
			((PagerHori)m_pager).setSubView(m_arrCalView, 0 );
		} else {
			((PagerVer)m_pager).setSubView(m_arrCalView, 0 );
		}

		// 一週間表示定義部分 -- 最初は隠す 
		m_layoutSelWeek = new BRLinear( getContext() , BRLinear.VERTICAL ) ;
		// Gets the same weight as the pager. The visibleDayView(false) call at the end of
		// createControl hides it.
		m_layoutSelWeek.setBackgroundColor( COLOR_BACK ) ; 
		m_layoutBase.addView( m_layoutSelWeek , new LinearParam( FrameParam.MATCH_PARENT, 0 , 1 ) ) ;		
		// Not added to any layout here. selectDay adds it to m_layoutSelWeek each time it rebuilds
		// the panel.
		m_vSelBlock = new SelBlock( getContext() ) ; 
		
		// 各ボタンを表示する
		m_btnMenuExp =  new BRImgBtn( getContext() , CITheme.getImg( CITheme.ImageID.ID_IMG_CIRCLE_T ),  R.drawable.img_menu_t_b , BRSizeDefine.BtnImgSize3 , this ) ;
		m_btnExpand  = new BRImgBtn( getContext() ,  CITheme.getImg( CITheme.ImageID.ID_IMG_CIRCLE_T ),  R.drawable.img_exp_b , BRSizeDefine.BtnImgSize3 , this ) ;
		
		// These floating controls are added directly to this frame, so they overlay the pager: the
		// menu copy at top left and the expand button at bottom right.
		FrameParam paramM2 = new FrameParam( CISize.MonthBtnHeight ,  CISize.MonthBtnHeight ) ;
		FrameParam paramE1 = new FrameParam( CISize.MonthBtnHeight , CISize.MonthBtnHeight ) ;
		FrameParam paramBY = new FrameParam( FrameParam.MATCH_PARENT , FrameParam.MATCH_PARENT ) ;
		
		paramM2.topMargin = CISize.padding10 ;
		paramM2.leftMargin = CISize.padding5 ;
		paramE1.bottomMargin = CISize.padding10 ;
		paramE1.rightMargin = CISize.padding10 ;
		paramE1.gravity = Gravity.RIGHT | Gravity.BOTTOM ; 
		
		// Starts at padding180. setTextMonth raises it to padding320 when the sixth grid row is
		// visible.
		paramBY.bottomMargin = CISize.padding180 ;
		
		m_labelBackYM = CreateUtil.createLabel(getContext(), Gravity.CENTER , 28, CITheme.getColor(CITheme.ColorID.ID_COLOR_TITLE) );
		m_labelBackYM.setAlpha( 0.2f ) ; 
		m_labelBackYM.setBold(); 
		
		// Both start hidden. onBtnClick and visibleDayView use the visibility of m_btnMenuExp to
		// tell whether expanded mode is on.
		m_btnMenuExp.setVisibility( View.GONE );
		m_labelBackYM.setVisibility( View.GONE );
		
		addView(m_btnMenuExp, paramM2); 
		addView(m_btnExpand, paramE1 ) ; 
		addView(m_labelBackYM, paramBY ) ; 
		
		
		m_fontScale = getResources().getConfiguration().fontScale;		
		
		// m_nViewIndex is still 0 here, so this call also clears the selection text of grid 0.
		visibleDayView( false ) ; 
	}
	
	/**
	 * 拡張モードの変換
	 * @param isExpand
	 */
	public void changeMode(boolean isExpand ) {
		// Expanded mode hides the header bar and shows the floating menu button and the faint
		// title in its place. The expand button's image changes to the reduce image.
		if ( isExpand ) {
			m_btnMenuExp.setVisibility( View.VISIBLE ) ;

			m_btnExpand.changeImage( R.drawable.img_red_b  ); 
			m_labelBackYM.setVisibility( View.VISIBLE ) ; 
			m_layoutTop.setVisibility( View.GONE ) ; 
		} else {
			m_btnMenuExp.setVisibility( View.GONE ) ;
			m_btnExpand.changeImage( R.drawable.img_exp_b ) ;
			m_labelBackYM.setVisibility( View.GONE ) ; 
			m_layoutTop.setVisibility( View.VISIBLE ) ; 
		}
		
		// サブframe 背景の描画
		for ( int i = 0 ;  i < m_arrCalView.length ; i  ++ ) {
			// Each grid recomputes its memo line count and, if it already holds a month, redraws
			// it.
			m_arrCalView[ i ].changeMode( isExpand ) ;

			// Only the vertical pager needs explicit grid heights. Example with device height
			// 1920, ad height 150, TopHeight 120 and CalMoveHeight 100: expanded gives 1920-150 =
			// 1770, normal gives 1920-120-100-150 = 1550.
			if ( m_pager instanceof PagerVer ) {
				LinearLayout.LayoutParams pa = (LinearLayout.LayoutParams) m_arrCalView[i].getLayoutParams() ;
				if ( isExpand ) {
					pa.height = SizeCtrl.getCurDeviceHeightPixel() - CISize.gAdHeight ;
				} else {
					pa.height = SizeCtrl.getCurDeviceHeightPixel() - CISize.TopHeight - CISize.CalMoveHeight - CISize.gAdHeight ;
				}
				
				m_arrCalView[i].setLayoutParams(pa) ;
				// All three grids get the same height, so the pager is told once, using the height
				// of the last grid.
				if ( i == m_arrCalView.length - 1 ) {
					((PagerVer)m_pager).changeHeigth( pa.height ) ;
				} 
			}
		}
		
		// 前の月、次の月領域 
		if ( m_arrCalView [1 ].yearC > 1900 ) {
			m_arrCalView[1].setMonth( m_arrCalView[1].yearC, m_arrCalView[1].monthC ) ;
		}
	}
	
	/**
	 * 戻るキーの処理<br>
	 * - 一週間選択領域が表示されている場合は、一週間表示を解除する
	 * @return 一週間表示を解除した場合 true
	 */
	public boolean	isPossibleBackKey() {
		// Closing the panel also brings the pager back, so the back key is consumed only when the
		// week panel was open.
		if ( m_layoutSelWeek.getVisibility() == View.VISIBLE ) {
			m_pager.setVisibility( View.VISIBLE ) ;
			visibleDayView( false ) ; 
			return true ; 
		} 
		return false ; 
	}
	
	
	/**
	 * No entries are taken from arrData. refresh(true) reloads the month from CIDataCtrl and, if
	 * the week panel is open, redraws it for the same day.
	 */
	public void setList(ArrayList<RegistData> arrData) {
		refresh(true) ;
	}

	
	/**
	 *  現在月のLabelに表示
	 */
	private void setTextMonth() {
		// The year and month are read back from the MonthForm, so the fields and the labels match
		// what CalendarUtils used to build the grid.
		MonthForm moData = CalendarUtils.getMonthData(m_curYear, m_curMonth);
		m_curYear = moData.year;
		m_curMonth = moData.month;
		
		m_labelYearMonth.setText( CIHeader.getMonthTitleText( m_curYear, m_curMonth) ) ;
		m_labelBackYM.setText( CIHeader.getMonthTitleText( m_curYear, m_curMonth) ) ;
		
		// In goToday and changeMonthData this method runs before refresh redraws the grid. The 100
		// ms delay lets the row-visibility check see the new layout.
		m_labelBackYM.postDelayed(new Runnable() {
			@Override
			public void run() {
				FrameParam param = (FrameParam) m_labelBackYM.getLayoutParams() ;
				if ( m_arrCalView[m_nViewIndex].isLastVisible() ) {
					param.bottomMargin = CISize.padding320 ;
				} else {
					param.bottomMargin = CISize.padding180 ;
				}
				m_labelBackYM.setLayoutParams(param);
			}
		}, 100L) ;
	}
	
	/**
	 * 該当くviewIndexを基準にして、前月、当月、次の月のデーを表示する<br>
	 * @param viewIndex : 該当くviewIndex
	 */
	private void setMonthData(int viewIndex){
		
		// ユーザが設定したフォントのサイズを取得する
		m_nTextSize = CIHeader.fontScale(  CIDataCtrl.getPFC().getInt("KEY_FONT_SIZE", 2) ) ;
		
		// Records which slot now holds the current month. onChangedPage passes the slot the pager
		// settled on, and refresh passes the slot unchanged.
		m_nViewIndex = viewIndex;
		int[] preMonth = CalendarUtils.getPreMonth(m_curYear,  m_curMonth );
		int[] nextMonth = CalendarUtils.getNextMonth(m_curYear, m_curMonth );
		
		if( m_pager != null ){
			
			// January 1930 is the lower limit. setBlockLR receives 2 for this month and 1 for
			// every other month, and the previous-month slot is left as it was.
			if( ( m_curYear == 1930 ) && ( m_curMonth == 1 ) ){
				
				if ( m_pager instanceof PagerHori ) {
					((PagerHori)m_pager).setBlockLR( 2 );
				} else {
					((PagerVer)m_pager).setBlockLR( 2 );
				}
				
			} else {
				
				if ( m_pager instanceof PagerHori ) {
					((PagerHori)m_pager).setBlockLR( 1 );
				} else {
					((PagerVer)m_pager).setBlockLR( 1 );
				}
				
				// Wraps the previous slot: viewIndex 0 fills slot 2, 1 fills slot 0, and 2 fills
				// slot 1.
				m_arrCalView[ (( viewIndex - 1 ) < 0 )? 2 : ( viewIndex - 1 ) ].setMonth( preMonth[0],  preMonth[1] );
			}
			
			m_arrCalView[ viewIndex	].setMonth( m_curYear, m_curMonth );
			// Wraps the next slot: viewIndex 2 fills slot 0. For month 12, getNextMonth gives
			// month 1 of the following year.
			m_arrCalView[ ((( viewIndex + 1 ) > 2 )? 0 : ( viewIndex + 1 )) ].setMonth( nextMonth[0], nextMonth[1] );
		} 
	
		setTextMonth();
	}

	/**
	 * 当日の年月のデーを表示する
	 */
	private void goToday() {
		// Sets the fields to today, then refresh(false) redraws the grids and closes any open week
		// panel.
		DateForm today = CalendarUtils.getTodayYMD(); 
		m_curYear = today.year ; 
		m_curMonth = today.month ; 
		
		setTextMonth() ; 
		refresh(false);
	}

	/**
	 * 月データの変更
	 * @param isLeft
	 */
	public void changeMonthData( boolean isLeft) {
		// Also covers a call made before the first onSizeChanged has set the month.
		if( m_curYear == -1 || m_curMonth == -1  ){
			DateForm today = CalendarUtils.getTodayYMD(); 
			m_curYear = today.year ; 
			m_curMonth = today.month ; 
		}
		
		// Example: stepping left from month 1 gives month 12 of the year before, and stepping
		// right from month 12 gives month 1 of the year after.
		if( isLeft){
			m_curMonth --;
			if( m_curMonth <= 0 ){
				m_curYear --;
				m_curMonth = 12; 
			}
		} else {
			m_curMonth ++;

			if( m_curMonth >= 13 ){
				m_curYear ++;
				m_curMonth = 1; 
			}
		}
		
		// Keeps the month between January 1930 and December 2099. A step past either end stays on
		// that end month.
		if ( m_curYear  < 1930 ) {
			m_curYear = 1930 ;
			m_curMonth = 1 ;
		}
		
		if ( m_curYear >= 2100 ) {
			m_curYear = 2099 ;
			m_curMonth = 12 ;
		}
		
		int btnID = isLeft?BTN_ID_PRE_CAL : BTN_ID_NXT_CAL ;
		// The listener receives the clamped values before the grid is redrawn.
		m_listener.clickMonthBtn( btnID,  m_curYear , m_curMonth ) ;
		
		setTextMonth();
		refresh( false );
	}
	
	
	/**
	 * 年データを変更する
	 * @param isUp : ここで uPbutton を表す
	 */
	private void changeYearData(boolean isUp) {
		if( m_curYear == -1 || m_curMonth == -1  ){
			DateForm today = CalendarUtils.getTodayYMD(); 
			m_curYear = today.year ; 
			m_curMonth = today.month ; 
		}
		
		// Only the year changes and the month is kept. Clamping to 1930–2099 does not reset the
		// month, unlike changeMonthData.
		if ( isUp ) {
			m_curYear ++ ;
			
			if ( m_curYear > 2099 ) {
				m_curYear =2099 ;
			}
		} else {
			m_curYear -- ;
			if ( m_curYear < 1930 ) {
				m_curYear = 1930 ;
			}
		}
		
		int btnID = isUp?BTN_ID_UP_CAL : BTN_ID_DW_CAL ;
		m_listener.clickMonthBtn( btnID, m_curYear, m_curMonth ) ;
		
		setTextMonth();
		refresh( false );
	}

	/**
	 * 月を移動するボタンの処理
	 */
	public void onClickMoveBtn( int btnID ) {

		// Any move first closes the week panel and shows the pager again.
		if( m_layoutSelWeek.getVisibility() == View.VISIBLE ){
			m_pager.setVisibility( View.VISIBLE ) ;
			visibleDayView( false ) ;
		}

		// Any other id closes the panel and does nothing else.
		switch (btnID) {
		case BTN_ID_TODAY:
			goToday();
			break;
		case BTN_ID_PRE_CAL :
			changeMonthData( true );
			break;
		case BTN_ID_NXT_CAL :
			changeMonthData( false );
			break;
			
		case BTN_ID_DW_CAL :
			changeYearData( false );
			break;
		case BTN_ID_UP_CAL :
			changeYearData( true );
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
	}
	
	/**
	 * 再表示する<br>
	 * - 指定年月の情報を、データを読み込んで表示する<br>
	 * - 選択Cell が存在した場合は、再選択して表示する<br>
	 * @param isModify : 選択ViewにModifyするか
	 */
	public void	refresh(boolean isModify) {
		// Redraws all three slots around the current slot with the current month.
		setMonthData(m_nViewIndex);
		// With isModify true, an open panel stays open and the same day is selected again so its
		// rows and list show fresh data. With false, an open panel is closed.
		if ( isModify ) {
			if( m_layoutSelWeek.getVisibility() == View.VISIBLE ){
				m_arrCalView[ m_nViewIndex ].refresh();
				m_vSelBlock.refresh();
			}
		} else {
			if( m_layoutSelWeek.getVisibility() == View.VISIBLE ){
				m_pager.setVisibility( View.VISIBLE ) ;
				visibleDayView( false ) ;
			}
		}
	}

	/**
	 * Only stores the values. Nothing is redrawn until refresh or a page change.
	 */
	public void changeMonth( int nYear , int nMonth ) {
		m_curYear = nYear ;
		m_curMonth = nMonth ;
	}

	public int getYear() {
		return m_curYear ;
	}

	public int getMonth() {
		return m_curMonth ;
	}
	

	/** -------------------------------------------------------------------
	 * 1日の表示部分について 1 Cellの情報
	 * --------------------------------------------------------------------- */
	class DayItem{
		int day ;
		public DayItem(int day) {
			this.day = day ;
		}
	}

	/** -------------------------------------------------------------------
	 * 1 SubFrame
	 * --------------------------------------------------------------------- */
	class SubCalView extends BRFrame  implements View.OnClickListener{
		
		/**
		 * m_layoutRow holds six week rows of seven DayBlocks each. Row 5 is shown only when the
		 * month spills into a sixth week.
		 */
		private BRLinear			m_layoutMain;
		private BRLinear			m_layoutSelect;
		private BRLinear			m_layoutWeek ;	
		private BRLinear[]			m_layoutRow;
		
		private BRLabel[]			m_arrWeek ;

		private DayBlock[]			m_arrVDay; 
		
		/**
		 * selDay holds the day-label text of the selected cell, or "" when no cell is selected.
		 * selRowIndex is the row that cell is in.
		 */
		String	selDay ;
		int		selRowIndex ;
		/**
		 * The month this grid shows. Both are 0 until setMonth is first called.
		 */
		int		yearC , monthC ;
		
		private ArrayList<DayItem> m_listDayItem = new ArrayList<CalendarView.DayItem>() ;
		public SubCalView(Context context) {
			super(context);
			
			// （月1週 日〜土)の領域を表示する
			BRLinear scrBorder = new BRLinear( getContext() )  ;
			addView(scrBorder , FrameParam.MATCH_PARENT , FrameParam.MATCH_PARENT  ) ;

			// Main領域　-- 全体領域と上部の月〜土領域がある
			m_layoutMain = new BRLinear( getContext() , BRLinear.VERTICAL ) ;
			m_layoutMain.setBackgroundColor( COLOR_BACK ) ;
			scrBorder.addView( m_layoutMain, new LinearParam( FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT  ) ) ;
			
			// 選択領域
			m_layoutSelect = new BRLinear( getContext() , BRLinear.VERTICAL ) ;
			m_layoutSelect.setBackgroundColor( COLOR_BACK_DAY ) ; 
			
			// 上部領域 月〜土の表示領域
			createWeekView()  ;
			// 日付領域の作成
			createDayView() ;
		}
		
		/**
		 * 上部Cellを表示する
		 */
		private void createWeekView(){
			String arrTitleS[] = { CIHeader.getWeekText(0), 
						CIHeader.getWeekText(1), 
						CIHeader.getWeekText(2), 
						CIHeader.getWeekText(3), 
						CIHeader.getWeekText(4), 
						CIHeader.getWeekText(5), 
						CIHeader.getWeekText(6)} ;
			
			String arrTitleM[] = { CIHeader.getWeekText(1), 
					CIHeader.getWeekText(2), 
					CIHeader.getWeekText(3), 
					CIHeader.getWeekText(4), 
					CIHeader.getWeekText(5), 
					CIHeader.getWeekText(6), 
					CIHeader.getWeekText(0)} ;
			
			// 上部領域 月〜土の表示領域
			m_layoutWeek = new BRLinear( getContext() , BRLinear.HORIZONTAL ) ;
			m_layoutMain.addView(m_layoutWeek, new LinearParam( FrameParam.MATCH_PARENT , CISize.CalMonWeekHeight  ) ) ;
			
			// 月〜土表示 BRLabel部分
			m_arrWeek = new BRLabel[ arrTitleS.length ];
			for ( int i = 0 ; i < arrTitleS.length; i ++ ) {
				
				// gStartWeek 0 starts the week with getWeekText(0). Any other value starts with
				// getWeekText(1) and moves getWeekText(0) to the last column.
				String s = ( CIHeader.gStartWeek == 0)? arrTitleS[i]:arrTitleM[i] ;
				m_arrWeek[i] = CreateUtil.createLabel(getContext(), s, Gravity.CENTER, 12, COLOR_DAY );
				
				m_layoutWeek.addView( m_arrWeek[i] , new LinearParam( 0 , FrameParam.MATCH_PARENT , 1  ) ) ;	
			}
		}
		
		/**
		 * 日付領域を表示する
		 */
		private void createDayView(){
			// 6 rows of 7 cells give 42 cells, stored in row order, so cell i is in row i/7 and
			// column i%7.
			m_layoutRow = new BRLinear[6] ;
			m_arrVDay = new DayBlock[ 42 ];
			
			BRLinear layoutDay = new BRLinear( getContext() , BRLinear.VERTICAL ) ;
			layoutDay.setBackgroundColor( COLOR_LINE);
			// The week-title row has a fixed height and the day area takes the rest of the space.
			m_layoutMain.addView(layoutDay , new LinearParam( FrameParam.MATCH_PARENT, 0, 60 ) ) ;

			int dayCnt = 0 ;
			for(int i = 0 ; i < m_layoutRow.length; i ++ ) {
				m_layoutRow[i] = new BRLinear( getContext() , BRLinear.HORIZONTAL ) ;
				if ( i == 0 ){
					layoutDay.addView(m_layoutRow[i], new LinearParam( FrameParam.MATCH_PARENT, 0, 1 , 0 , 1, 0, 1) ) ;
				}else {
					layoutDay.addView(m_layoutRow[i], new LinearParam( FrameParam.MATCH_PARENT, 0, 1 , 0 , 0, 0, 1) ) ;
				}
				for(int j = 0 ; j < 7 ; j ++ ) {
					m_arrVDay[ dayCnt ] =  new DayBlock( getContext() ) ; 
					if ( j == 0 ){
						m_layoutRow[i].addView( m_arrVDay[ dayCnt ] , new LinearParam( 0, FrameParam.MATCH_PARENT, 1 , 1, 0, 1, 0) ) ;	
					}else {
						m_layoutRow[i].addView( m_arrVDay[ dayCnt ] , new LinearParam( 0, FrameParam.MATCH_PARENT, 1 , 0, 0, 1, 0) ) ;	
					}
					dayCnt ++ ;
				}
			}
		}
		
		/**
		 * 日曜日データに対して色を変える
		 * @param sDay
		 * @param i
		 * @param label
		 */
		private void setHolyDayLabel( SunDay sDay , int i , BRLabel label , boolean isMain ) {
			// A SunDay marked isHolly gets the holiday colour in any column. Otherwise, with the
			// week starting at getWeekText(0), column 0 gets the holiday colour and column 6 the
			// Saturday colour. In the other order these move to columns 6 and 5. isMain picks the
			// main palette for current-month cells and the "3" palette for spill-over days.
			if ( CIHeader.gStartWeek == 0 ) {
				if( sDay.isHolly ) {
					label.setTextColor( isMain?CIHeader.ColorHolly:CIHeader.ColorHolly3 );
				}else if( i % 7 == 0) {
					label.setTextColor( isMain?CIHeader.ColorHolly:CIHeader.ColorHolly3 );
				}else if( i % 7 == 6) {
					label.setTextColor( isMain?CIHeader.ColorSat:CIHeader.ColorSat3);
				}else {
					label.setTextColor( isMain? CIHeader.ColorNormal : CIHeader.ColorNormal3);
				}
			} else {
				if( sDay.isHolly ) {
					label.setTextColor( isMain?CIHeader.ColorHolly:CIHeader.ColorHolly3 );
				}else if( i % 7 == 6) {
					label.setTextColor( isMain?CIHeader.ColorHolly:CIHeader.ColorHolly3 );
				}else if( i % 7 == 5) {
					label.setTextColor( isMain?CIHeader.ColorSat:CIHeader.ColorSat3);
				}else {
					label.setTextColor( isMain? CIHeader.ColorNormal : CIHeader.ColorNormal3);
				}
			}
		}

		/**
		 * 該当くyearとmounthに対してデータを設定する
		 * @param nYear : 　年
		 * @param nMonth : 月
		 */
		public void setMonth(int nYear, int nMonth ) {
			String arrTitleS[] = { CIHeader.getWeekText(0), 
					CIHeader.getWeekText(1), 
					CIHeader.getWeekText(2), 
					CIHeader.getWeekText(3), 
					CIHeader.getWeekText(4), 
					CIHeader.getWeekText(5), 
					CIHeader.getWeekText(6)} ;
			
			String arrTitleM[] = { CIHeader.getWeekText(1), 
					CIHeader.getWeekText(2), 
					CIHeader.getWeekText(3), 
					CIHeader.getWeekText(4), 
					CIHeader.getWeekText(5), 
					CIHeader.getWeekText(6), 
					CIHeader.getWeekText(0)} ;
			
			// The titles are set again on every call because gStartWeek may have changed since the
			// grid was built.
			for ( int i = 0 ; i < arrTitleS.length; i ++ ) {
				String s = ( CIHeader.gStartWeek == 0)? arrTitleS[i]:arrTitleM[i] ;
				m_arrWeek[i].setText(s);
			}
			
			// Row 5 is hidden first and shown at the end only if the month needs it.
			m_layoutRow[5].setVisibility( View.GONE ) ;
			
			yearC = nYear ;
			monthC = nMonth ;
			
			MonthForm moData = CalendarUtils.getMonthData(yearC, monthC);
	
			yearC = moData.year;
			monthC = moData.month;
			
			int[] pre = CalendarUtils.getPreMonth( yearC, monthC ) ;
			int[] next = CalendarUtils.getNextMonth( yearC, monthC ) ;

			MonthForm moDataPre  = CalendarUtils.getMonthData( pre[0] , pre[1] ) ;
			MonthForm moDataNext  = CalendarUtils.getMonthData( next[0]  , next[1] ) ;
		
			
			// startWeek is the 1-based column of day 1. In the other week order it moves one
			// column left, and 0 wraps to 7. Example: startWeek 4 becomes 3, so startDayIdx is 2
			// and cells 0 and 1 show the previous month.
			int gapWeek = ( CIHeader.gStartWeek == 0 )? 0 : 1  ;
			
			int startWeek = moData.startWeek - gapWeek ;
			if ( startWeek < 1 ) {
				startWeek = 7 ;
			}
			
			int startDayIdx = startWeek - 1;
			// Index of the first next-month cell. Example: 30 days with startWeek 3 gives 32, so
			// cells 32 to 41 show days 1 to 10 of the next month.
			int endDayIdx = moData.dateCnt + startWeek - 1 ;
			
			
			int dayCount = 1 ;
			// First previous-month day to show. Example: a 31-day previous month with startWeek 3
			// gives 30, so cells 0 and 1 show 30 and 31.
			int dayCountP = moDataPre.dateCnt - startWeek + 2 ;
			int dayCountN = 1 ;

			// 特殊表示のフラグ
			boolean isShowSpecial =  ( CIHeader.gShowCalSpecial == 0 ) ? true : false ;
			
			// 今日設定
			DateForm today = CalendarUtils.getTodayYMD(); 
			int todayYear = today.year ; 
			int todayMonth = today.month ; 
			int todayMDay = today.day ; 
			// -10 matches no day number, so no cell is marked as today unless this grid shows
			// today's month.
			if( todayYear != yearC || monthC != todayMonth ){
				todayMDay = -10;
			}
			
			// Loads this grid's month of stored entries once. Each day's entries are found in it
			// below.
			MonthData mData = CIDataCtrl.getInstance().loadMonthData( yearC, monthC ) ;

			 // 特殊日の情報設定　---------------------------
			boolean isLFirst = false ;
			boolean isLFull  = false ;
			
			// True exactly when endDayIdx is above 35. Example: endDayIdx 36 gives 42-36 = 6 < 7,
			// so the sixth row is needed; 35 gives 7, so it is not.
			boolean isLastVisible = false ;
			for (int i = 0 ; i < m_arrVDay.length; i ++ ) {
				if ( endDayIdx <= i ) {
					if ( m_arrVDay.length - endDayIdx < 7 ){
						isLastVisible = true ;
					}
				} 
			}

			for (int i = 0 ; i < m_arrVDay.length; i ++ ) {
				
				int id = 0 ;

				// DayBlocks are reused across months, so every cell is reset before it is drawn.
				clearLabel(m_arrVDay[ i ] );
				// Spill-over cells take their day number and holiday data from the next or
				// previous MonthForm and get no entries.
				if ( endDayIdx <= i ) {
					m_arrVDay[ i ].labelDay.setText(""+dayCountN);
					
					SunDay sDay = moDataNext.arrDay[ dayCountN - 1 ] ;
					setHolyDayLabel( sDay , i , m_arrVDay[ i ].labelDay , false ) ;
					dayCountN ++ ; 
				} else if( startDayIdx > i ) {
					m_arrVDay[ i ].labelDay.setText(""+dayCountP);
					
					SunDay sDay = moDataPre.arrDay[ dayCountP - 1 ] ;
					setHolyDayLabel( sDay , i  , m_arrVDay[i].labelDay , false) ;
					dayCountP ++ ; 
					
				}else if ( startDayIdx <= i ) { 
					
					// Marks a current-month cell. copyRow makes only these cells tappable in the
					// week panel.
					m_arrVDay[ i ].isMain = true ; 
					
					int memoCnt = 0 ;	// memo　Cell の数、　特殊日付な場合の数を表す
					int remainCnt = 0 ;	// 残りのmemo件数
					
					SunDay sDay = moData.arrDay[ dayCount - 1 ] ;
					m_arrVDay[ i ].labelDay.setText(""+dayCount);

					setHolyDayLabel( sDay , i  , m_arrVDay[i].labelDay , true) ;
					
					// 今日になる場合、色を変える
					if( todayMDay == dayCount ){
						m_arrVDay[ i ].setBackgroundResource( R.drawable.img_today ) ;
						m_arrVDay[i].isToday = true ;
					}
					
					// 特殊日にtag があることは当方部分に表示する
					if ( isShowSpecial &&  sDay.tag != null && sDay.nTagCnt > 0 ) {
						memoCnt  = setHolyLabel( m_arrVDay[ i ].arrlabel , sDay ) ;    
					}
					
					// With gUseLunarMark 0, the lunar date is written in label 0 on lunar days 1
					// and 15. If label 0 already holds a tag, isLFirst is set so the mark goes on
					// the next day whose label 0 is free.
					if ( isShowSpecial && CIHeader.gUseLunarMark == 0 ) {
						if ( sDay.lDate.day == 1 ) {
							if ( m_arrVDay[i].arrlabel[0].getText().length() <= 0 ) {
								setLunaLabel( m_arrVDay[i].arrlabel[0]  , sDay.lDate) ;
								memoCnt = 1 ;
							} else {
								isLFirst = true ;
							}
						} else {
							if ( isLFirst && m_arrVDay[i].arrlabel[0].getText().length() <= 0 ) {
								setLunaLabel( m_arrVDay[i].arrlabel[0]  , sDay.lDate) ;
								isLFirst = false ;
								memoCnt =1 ;
							}
						}

						if ( sDay.lDate.day == 15 ) {
							if ( m_arrVDay[i].arrlabel[0].getText().length() <= 0) {
								setLunaLabel( m_arrVDay[i].arrlabel[0]  , sDay.lDate) ;
								memoCnt =1 ;
							} else {
								isLFirst = true ;
							}
						} else {
							if ( isLFull && m_arrVDay[i].arrlabel[0].getText().length() <= 0) {
								setLunaLabel( m_arrVDay[i].arrlabel[0]  , sDay.lDate) ;
								isLFirst = false ;
								memoCnt =1 ;
							}
						}

					}
					id = dayCount;
					if( monthC == 4 && id == 6 ) {
						BRLog.v( "" ) ;
					}
					// Entries that repeat on this day's lunar date are added to the day's own
					// entries below.
					ArrayList<RegistData> arrLuna = CIDataCtrl.getInstance().checkLunaRepeat(  sDay.lDate ) ;
					
					DailyData dData  = mData.find( id ) ;
			
					// メモをリスト表示を通知する
					if ( App.IsPhone ) {
						// On phones each cell is told through changeCount whether this month uses
						// the sixth row.
						if( isLastVisible )
							m_arrVDay[i].changeCount(true);
						else 
							m_arrVDay[i].changeCount(false);
					}	
					if ( dData  != null || arrLuna.size() > 0 ) {
						ArrayList<RegistData> arrData = new ArrayList<RegistData>();
						
						
						if ( dData != null ) {
							for (int j = 0 ; j < dData.arrData.size(); j ++ ) {
								
								// An entry with an empty repeat is always listed. Any other entry
								// is listed only if checkRepeat accepts the cell index, or the
								// index plus one when gStartWeek is 1.
								if ( CIHeader.isEmpty( dData.arrData.get(j).repeat ) || ( 
										( CIHeader.gStartWeek == 1 )?CIHeader.checkRepeat( dData.arrData.get(j).repeat, i + 1):CIHeader.checkRepeat( dData.arrData.get(j).repeat, i )  )){
									RegistData data = new RegistData( dData.arrData.get(j));
									
									data.copy( dData.arrData.get(j)) ; 
									arrData.add( data ) ; 
								}
								
							}
						}
						
						// Lunar-repeat items are appended after the day's own items. One whose
						// registID is already listed is skipped.
						for ( int j = 0 ; j < arrLuna.size(); j++ ) {
							RegistData item = arrLuna.get(j) ;
							boolean dul = false ; 
							for ( int k = 0 ; k < arrData.size(); k ++ ) {
								
								if ( item.registID == arrData.get(k).registID) {
									dul = true ;
								}
							}
							
							if ( dul ) {
								continue ;
							}
							arrData.add( item ) ; 
						}
						
						// Entries fill the labels after memoCnt until count is reached, and the
						// rest are counted. Example: count 4, memoCnt 1 and 5 entries: j 0 to 2
						// are shown, at j = 3 remainCnt becomes 2, and "+2" is shown.
						for ( int j = 0 ; j < arrData.size(); j ++ ) {
							if( m_arrVDay[i].count <= memoCnt + j ){
								remainCnt = arrData.size() - j ; 
								break ;
							}
							
							RegistData rData = arrData.get(j) ;
							
							
							String title = "" ;
							if ( CIHeader.isEmpty( rData.title ) ) {
								title = "" ;
							} else {
								title = rData.title ;	
							}

							// Without a title, content stands in for it, cut to 7 characters.
							// Example: content of length 10 shows its first 7 characters.
							if ( CIHeader.isEmpty( rData.title ) && ( !CIHeader.isEmpty( rData.content ) ) ) {
								if ( rData.content.length() < 7 ) {
									title = rData.content ;
								} else if ( rData.content.length() > 6 ) {
									title = rData.content.substring(  0 , 7 ) ; 
								}
							}
							
							if ( title.length() > 0 )  {
								// The literal text "BLACK_NULL" is blanked, so that label stays
								// empty.
								if ("BLACK_NULL".equals( title ) ){
									title = "" ; 
								}
							}
							
							if( title.length() > 0 ){
								m_arrVDay[ i  ].arrlabel[memoCnt + j ] .setText( title );
								
								// The length from getStringCnt picks the scale. Example: 6 goes to
								// the "> 5" branch with scale 0.7 and size 12; 8 also gets label
								// length type 2.
								float cnt = BRUtil.getStringCnt( title ) ;
								m_arrVDay[ i  ].arrlabel[memoCnt + j ].setTypeLabelLen( 0 );  
								m_arrVDay[ i  ].arrlabel[memoCnt + j ].setSingleLine() ;
								if ( cnt > 7 ) {
									m_arrVDay[ i  ].arrlabel[memoCnt + j ].setTextScaleX( 0.6f ); 
									m_arrVDay[ i  ].arrlabel[memoCnt + j ].setTextSize( 10.6f ); 
									m_arrVDay[ i  ].arrlabel[memoCnt + j ].setTypeLabelLen( 2 );  
								} else if ( cnt > 6 ) {
									m_arrVDay[ i  ].arrlabel[memoCnt + j ].setTextScaleX( 0.65f ); 
									m_arrVDay[ i  ].arrlabel[memoCnt + j ].setTextSize( 11.2f );  
								} else if ( cnt > 5 ) {
									m_arrVDay[ i  ].arrlabel[memoCnt + j ].setTextScaleX( 0.7f ); 
									m_arrVDay[ i  ].arrlabel[memoCnt + j ].setTextSize( 12.0f );  
								} else if ( cnt > 4 ) {
									m_arrVDay[ i  ].arrlabel[memoCnt + j ].setTextScaleX( 0.825f ); 
									m_arrVDay[ i  ].arrlabel[memoCnt + j ].setTextSize( 12.9f );  
								} else if ( cnt > 3 ) {
									m_arrVDay[ i  ].arrlabel[memoCnt + j ].setTextScaleX( 0.9f ); 	
								}
								
								// The colour text is prefixed with CC, or with 44 for a lighter
								// fill, and passed to BRUtil.dec. A repeating entry gets a solid
								// fill with white text unless its colour is "FFFFFF". A one-off
								// entry gets a border drawable built from both values and
								// DayLeftColorW.
								if ( rData.color != null && rData.color.length() > 0   && !"BLACK_NULL".equals( rData.color )) {
									
									if ( !CIHeader.isEmpty( rData.repeat) ) {
										if (!"FFFFFF".equals( rData.color )) {
											int color1 = BRUtil.dec( "CC"  + rData.color ) ;
											m_arrVDay[ i  ].arrlabel[memoCnt + j ].setBackgroundColor(color1);
											m_arrVDay[ i  ].arrlabel[memoCnt + j ].setTextColor( Color.WHITE );
										}
									} else {
										int color1 = BRUtil.dec( "CC"  + rData.color ) ;
										int color2 = BRUtil.dec( "44"  + rData.color ) ;
										
										Drawable back = DrawUtil.getRectBorder( color2, color1, CISize.DayLeftColorW  , 1) ;
										m_arrVDay[ i  ].arrlabel[memoCnt + j ] .setBackground( back );
									}
								}
							}
						}
						
						// Shows how many entries did not fit in the cell.
						if ( remainCnt > 0 ) {
							m_arrVDay[ i ].labelCount .setText( "+"+remainCnt );
						}
					}
					
					dayCount ++ ; 
				} 

				// Calendar の選択ボタンを設定
				if( id >  0 ) {
					m_arrVDay[i].labelDay.setOnClickListener( this );
					m_arrVDay[i].labelDay.setId( id );
					m_arrVDay[i].labelDay.setTag( id );
				} else {
					m_arrVDay[i].labelDay.setOnClickListener( null );
					m_arrVDay[i].labelDay.setId( 0 );
					m_arrVDay[i].labelDay.setTag( null) ; 
				}
			}
			
			if ( isLastVisible ) {
				m_layoutRow[5].setVisibility( View.VISIBLE ) ;
			} 
		}
		
		/**
		 * Reads the row-5 visibility that setMonth left in place.
		 */
		public boolean isLastVisible() {
			return  m_layoutRow[5].getVisibility() == View.VISIBLE ;
		}

		/**
		 * 指定データを取得する
		 * @param day : 1~31 までのデータ
		 * @return
		 */
		private DayItem findDayItem( int day ) {
			// Linear search by day number. Returns null when no item matches.
			for ( int i = 0 ; i < m_listDayItem.size(); i ++ ) {
				if ( day  == m_listDayItem.get(i).day ) {
					return m_listDayItem.get(i) ;
				}
			}
			
			return null  ;
		}
		

		@Override
		public void onClick(View v) {
			// Accepts only the Integer tags that setMonth sets on current-month labels. The date
			// uses the outer m_curYear/m_curMonth, which is the month of the grid at the current
			// slot.
			if ( v.getTag() != null &&( v.getTag() instanceof Integer) ) {
				int day =  (Integer)v.getTag() ;

				if ( day  > 0 && day < 32 ) {
					m_listener.onCalendarSelected(CalendarView.this, new DateForm( m_curYear, m_curMonth,day) ) ;
					selectDay(v , true) ;
				}
			}
		}

		/**
		 * 再表示
		 */
		private void refresh() {
			// Selects the cell in selRowIndex whose text equals selDay again, with isClick false
			// so the panel stays open. When selDay is "", only a cell with empty text would match.
			if ( selDay  == null ) {
				selDay = "" ; 
			}
			
			for ( int i = 0 ; i < m_layoutRow[selRowIndex].getChildCount(); i ++ ) {
				DayBlock vDay = (DayBlock) m_layoutRow[selRowIndex].getChildAt( i )  ;
				if ( selDay.equals( vDay.labelDay.getText().toString() ) ) {
					selectDay(vDay.labelDay , false ) ;
					break ;
				}
			}
		}
		
		/**
		 * viewの記事選択処理
		 * @param v Click離れたボタン
		 * @param isClick TRUE ただクリック直接に呼ばれた場合, 変更や再表示時にはFALSE
		 */
		private void selectDay(View v, boolean isClick ) {
			// The panel is rebuilt from copies on every selection.
			m_layoutSelWeek.removeAllViews(); 

			selDay = ((BRLabel)v).getText().toString();

			// Index of the last visible row: 4 normally, 5 when the sixth row is shown.
			int rowMax =  4 ;
			
			if ( m_layoutRow[5].getVisibility() == View.VISIBLE ) {
				rowMax = 5 ;
			}

			for(int i = 0 ; i < m_layoutRow.length; i ++ ) {
				// Finds the row as the label's grandparent. If no row matches, selRowIndex keeps
				// its previous value.
				if ( v.getParent().getParent().equals( m_layoutRow[i] )  ) {
					selRowIndex = i  ;
					break;
				}
			}
			
			BRLinear rowMain = new BRLinear( getContext(), BRLinear.HORIZONTAL );
			BRLinear rowSub = new BRLinear( getContext() , BRLinear.HORIZONTAL );
			
			rowMain.setBackgroundColor(COLOR_LINE );
			rowSub.setBackgroundColor(COLOR_LINE );
			copyRow( rowMain ,   m_layoutRow[selRowIndex]  , selRowIndex , selDay , true ) ; 
			// Copies use the measured height of the real row so they match the grid.
			int height =  m_layoutRow[ selRowIndex ].getHeight() ;
			// Example: five rows shown (rowMax 4) and a tap in row 4 gives row 3, row 4, then the
			// list. A tap in row 1 gives row 1, the list, then row 2.
			if ( selRowIndex == rowMax ) {
				copyRow( rowSub ,   m_layoutRow[selRowIndex - 1 ]  , selRowIndex - 1 , "" , false) ;
				m_layoutSelWeek.addView(rowSub , new LinearParam( FrameParam.MATCH_PARENT , height  , 0 , 0 , 0 , 0   ) ) ; 
				m_layoutSelWeek.addView(rowMain , new LinearParam( FrameParam.MATCH_PARENT , height , 0 , 0 , 0 , 0  	) ) ; 
				m_layoutSelWeek.addView(m_vSelBlock , new LinearParam( FrameParam.MATCH_PARENT , 0  , 1   ) ) ; 
			}else {
				copyRow( rowSub ,   m_layoutRow[selRowIndex + 1 ]  , selRowIndex + 1 , "" , false) ;
				m_layoutSelWeek.addView(rowMain , new LinearParam( FrameParam.MATCH_PARENT , height	  , 0 , 0 , 0 , 0 ) ) ; 
				m_layoutSelWeek.addView(m_vSelBlock , new LinearParam( FrameParam.MATCH_PARENT , 0	  , 1  	) ) ; 
				m_layoutSelWeek.addView(rowSub , new LinearParam( FrameParam.MATCH_PARENT ,  height  , 0 , 0 , 0 , 0 ) ) ; 
			}

			DateForm dateSel = new DateForm( m_curYear, m_curMonth, BRUtil.parseInteger(selDay) ) ;

			// checkSame returning 0 means the same date. Tapping the date already open closes the
			// panel. Any other case opens the panel and loads the list.
			if ( (m_vSelBlock.m_date != null && ( dateSel.checkSame( m_vSelBlock.m_date )  ) == 0 ) && isClick && m_layoutSelWeek.getVisibility() == View.VISIBLE ) {
				m_pager.setVisibility( View.VISIBLE ) ;
				visibleDayView( false ) ;
			} else {
				visibleDayView( true) ;
				m_pager.setVisibility( View.GONE ) ;
				m_vSelBlock.select(dateSel);
			}
		} 
		

		/**
		 * 表示モード変化
		 * @param isExpand
		 */
		public void changeMode(boolean isExpand ) {
			
			// Resets the shared CISize.DayBoxHeight to 0 on every call.
			CISize.DayBoxHeight = 0 ;
 
			int count = 6 ; 

			// Phone memo counts (expanded/normal) by font product: below 0.85 gives 7/6 on long
			// displays and 6/5 otherwise; below 1.3 gives 6/5 and 5/4; larger gives 5/4 and 4/3.
			// Example: product 1.0 on a non-long phone, not expanded, gives 4.
			if ( App.IsPhone ) {
				if(  ( m_fontScale * m_nTextSize ) < 0.85f ) {
					if ( SizeCtrl.getLongDisplay() ) {
						if ( isExpand ) 
							count = 7 ; 
						else 
							count = 6 ; 
					} else {
						if ( isExpand ) 
							count = 6 ; 
						else 
							count = 5 ; 
					}
				} else if(  ( m_fontScale * m_nTextSize ) < 1.3f ) {
					if ( SizeCtrl.getLongDisplay() ) {
						if ( isExpand ) 
							count = 6 ;
						else
							count = 5 ;
					} else {
						if ( isExpand )
							count = 5 ; 
						else
							count = 4 ;
					}
				} else {
					if ( SizeCtrl.getLongDisplay() ) {
						if ( isExpand ) 
							count = 5 ;
						else
							count = 4 ;
					} else {
						if ( isExpand )
							count = 4 ; 
						else
							count = 3 ;
					}
				}
			} else {
				// Other devices use 6 when expanded and 7 otherwise, and always 7 when the font
				// product is below 1.3.
				if ( isExpand ) {
					count = 6 ; 
				} else {
					count = 7 ; 
				}
				
				if(  ( m_fontScale * m_nTextSize ) < 1.3f ) {
					count = 7 ;
				}
			}
 
			for( int j = 0 ; j < m_arrVDay.length; j ++ ) {
				m_arrVDay[j].changeVisibleCount( count ) ;
			}
			 
			// 表示データを変化させる 
			if ( yearC > 1900 ) {
				refresh() ;
				setMonth( yearC, monthC ) ; 
			}	
		}

		/**
		 * 該当rowIndexのデータを表示画面に copyする
		 * @param row
		 * @param rowIndex
		 * @param selDay Select日付
		 * @param isMain Main領域かどうか
		 */
		private void copyRow(BRLinear main, BRLinear row, final int rowIndex, final String selDay , boolean isMain ) {
			// Each cell is rebuilt as a fresh DayBlock with the text, colours, sizes and
			// visibility of the original labels.
			for ( int j = 0 ; j < row.getChildCount(); j ++ ) {
				DayBlock vDay = (DayBlock)row.getChildAt(j);
				DayBlock vDayMain = new DayBlock( getContext() ) ;
				
				final String day = vDay.labelDay.getText().toString() ;
				vDayMain.labelDay.setText( vDay.labelDay.getText() ) ;
				vDayMain.labelDay.setTextColor( vDay.labelDay.getTextColor() ) ;
				
				vDayMain.labelCount.setText( vDay.labelCount.getText() ) ;
				 
				if( vDay.isToday ){
					vDayMain.setBackgroundResource( R.drawable.img_today ) ; 
				}
				for ( int k = 0 ; k < vDay.arrlabel.length; k++ ) {
					BRLabel label = vDay.arrlabel[k] ;
					
					if ( label.getText() != null && label.getText().length() > 0 ) {
						vDayMain.arrlabel[k].setText(label.getText());
						vDayMain.arrlabel[k].setTextColor( label.getTextColor() ) ;
						vDayMain.arrlabel[k].setTextSize( label.getTextSizeForInput() );
						vDayMain.arrlabel[k].setGravity( label.getGravity() ) ;
						vDayMain.arrlabel[k].setTypeLabelLen( label.getTypeLabelLen() );
						vDayMain.arrlabel[k].setTextScaleX( label.getTextScaleX() );
						// The original label's background Drawable object is handed to the copy.
						vDayMain.arrlabel[k].setBackground( label.getBackground() );
						vDayMain.arrlabel[k].setSingleLine();
					}
						
					if(label.getVisibility() == View.GONE) {
						vDayMain.arrlabel[k].setVisibility( View.GONE ) ;
					} else {
						vDayMain.arrlabel[k].setVisibility( View.VISIBLE );
					}
				}				
				
				// In the selected row, the chosen day gets the img_selday background. The
				// neighbouring row is copied without a selection.
				if( isMain  ) {
					if ( day.equals( selDay )) {
						vDayMain.setBackgroundResource( R.drawable.img_selday ) ; 
						if ( j == 0 )
							main.addView( vDayMain ,  new LinearParam( 0 , FrameParam.MATCH_PARENT , 1, 1, 0, 1, 0 ) );
						else
							main.addView(vDayMain ,  new LinearParam( 0 , FrameParam.MATCH_PARENT , 1,0, 0, 1, 0 )  ) ;
					}else {
						if ( j == 0 )
							main.addView( vDayMain ,  new LinearParam( 0 , FrameParam.MATCH_PARENT , 1, 1, 0, 1, 1 ) );
						else
							main.addView(vDayMain ,  new LinearParam( 0 , FrameParam.MATCH_PARENT , 1,0, 0, 1, 1 )  ) ;
					}
				} else {
					if ( j == 0 )
						main.addView( vDayMain ,  new LinearParam( 0 , FrameParam.MATCH_PARENT , 1, 1, 1, 1, 1 ) );
					else
						main.addView(vDayMain ,  new LinearParam( 0 , FrameParam.MATCH_PARENT , 1,0, 1, 1, 1 )  ) ;
				}

				// A tap on a copied current-month cell finds the original label in
				// m_layoutRow[rowIndex] by its day text and selects it, which rebuilds the panel
				// around that day.
				if ( vDay.isMain ) {
					vDayMain.setOnClickListener(  new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							for ( int i = 0 ; i < m_layoutRow[rowIndex].getChildCount(); i ++ ) {
								DayBlock vDay = (DayBlock) m_layoutRow[rowIndex].getChildAt( i )  ;
								if ( day.equals( vDay.labelDay.getText().toString() ) ) {
									selectDay(vDay.labelDay , true ) ;
									break ;
								}
							}
						}
					}) ;					
				}
			}
		}

	}
	
	/**
	 * 日付Cell対して文を空にする
	 * @param block
	 */
	private void clearLabel(DayBlock block) {
		// Puts the cell back to the defaults that setMonth draws over: no texts, not today, not
		// main, label size 13.3, scale 1, transparent label backgrounds.
		block.labelDay.setText( "" );
		block.labelCount.setText("") ;
		block.vBack.setVisibility( View.GONE ); 
		block.setBackgroundColor( COLOR_BACK );
		
		block.isToday = false ; 
		block.isMain = false ; 
		for( int i = 0 ; i < block.arrlabel.length; i ++ ) {
			block.arrlabel[i].setText( "" ) ;
			block.arrlabel[i].setTextColor( CIHeader.CTextBlack ) ;
			
			block.arrlabel[i].setGravity( Gravity.LEFT | Gravity.CENTER_VERTICAL ) ;
			block.arrlabel[i].setTypeLabelLen( 0 );
			block.arrlabel[i].setTextSize(13.3f);
			block.arrlabel[i].setBackgroundColor( Color.TRANSPARENT );
			block.arrlabel[i].setTextScaleX( 1.0f );
		}
	}
	
	/**
	 * 祝日のデータの時に、横の表示領域にも表示する
	 * @param label
	 * @param data
	 */
	private int setHolyLabel( BRLabel[] label , SunDay data  ) {
		
		// Returns the number of non-empty tags. Each tag is written to the label at the same
		// index.
		int cnt = data.nTagCnt ; 
		for ( int i = 0 ; i < data.nTagCnt; i++ ) {
			if( data.tag[i].length() <= 0 ){
				cnt-- ; 
			
			}else {
				setHolyLabel(label[i],data.tag[i],data.nHolly[i])  ;	
			}
		}
		
		return cnt ; 
	}
	
	/**
	 * LabelにTAGを設定する
	 * @param label
	 * @param tag : タグ名
	 * @param nHolly : 祝日のEnum 
	 */
	private void setHolyLabel( BRLabel label , String tag , int nHolly ){
		// nHolly 0 uses the holiday colour, 2 uses ColorChrist, and any other value uses
		// ColorNormal2.
		label.setText( tag );
		label.setTypeLabelLen( 1 );
		label.setGravity(  Gravity.CENTER ) ; 
		label.setTextSize(11.0f);
		
		if ( nHolly == 0 ) {
			label.setTextColor(  CIHeader.ColorHolly2 );
		} else if ( nHolly == 2 ) {
			label.setTextColor(  CIHeader.ColorChrist );
		} else {
			label.setTextColor( CIHeader.ColorNormal2 ) ; 
		}
		
	}
	
	
	/**
	 * 旧暦 Format で表示する
	 * @param label 
	 * @param date LunaDate
	 */
	private void setLunaLabel( BRLabel label , LunaDate date ) {
		// Example: month 8, day 1 gives "(8.01)". When isLeaf is set, getLeapYearText() is placed
		// in front of the month.
		String text = "" ;
		if ( date.isLeaf ) {
			text = String.format( "(" + CIHeader.getLeapYearText() + "%d.%02d)" , date.month , date.day ) ;		
		} else {
			text = String.format( "(%d.%02d)" , date.month , date.day ) ;		
		}
		
		label.setText(text);
		label.setGravity( Gravity.CENTER) ;
		label.setTypeLabelLen( 0 );
		label.setTextColor(CIHeader.CTextDLGray);
		label.setTextSize( 11.0f );
	}
	
	/**
	 * Holds the entry list for m_date. When the list is empty, an add button and label are shown
	 * in its place.
	 */
	class SelBlock extends BRFrame implements BRListView.onListGetViewListener, View.OnClickListener {
		DateForm		m_date;
		
		ArrayList<RegistData> m_arrData = new ArrayList<RegistData>() ;
		
		BRListView		m_listView ; 
		BRLinear		m_layout ;
		
		View			m_vAdd;
		BRLabel			m_labelText ;
		
		public SelBlock(Context context) {
			super(context);
			
			setBackgroundColor( COLOR_SEL_DAY); 
			
			m_listView = new BRListView(getContext(), this) ; 
			addView( m_listView, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT) ; 
			
			m_layout = new BRLinear( getContext() , BRLinear.VERTICAL  );
			
			// 追加ボタンを生成
			m_vAdd = new View( getContext() ) ; 
			m_vAdd.setBackgroundResource( R.drawable.btn_add );
			m_vAdd.setOnClickListener( this ); 

			m_labelText = CreateUtil.createLabel(getContext(), CIStr.ID_NEW_ADD, Gravity.CENTER, 18,CIHeader.CTextBlack);
			
			// Topは100に設定、メモ追加領域を表示する
			m_layout.addView(  CreateUtil.createDummyView( getContext() , true , 100 ) );
			m_layout.addView(  m_vAdd , FrameParam.MATCH_PARENT, CISize.CalAddButton  );
			m_layout.addView( m_labelText, FrameParam.MATCH_PARENT, CISize.CalAddLabel );
			m_layout.addView( CreateUtil.createDummyView( getContext() , true , 100 ) );
			
			addView(m_layout, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT	);
		}
		
		public void refresh() {
			select(m_date) ; 
		}

		/**
		 * Builds m_arrData as the day's entries that pass the repeat check, then a KIND_ADD row if
		 * any were found, then lunar-repeat entries whose registID is not yet listed.
		 */
		public void select(DateForm date) {
			m_arrData.clear(); 
			
			m_date = date ;
			DailyData data = CIDataCtrl.getInstance().loadDailyData( date ) ;

			ArrayList<RegistData> arrData = new ArrayList<RegistData>() ;
			// The weekday from getWeekDay, reduced by 1, is the index given to checkRepeat.
			int index = CalendarUtils.getWeekDay( m_date ) ; 
			index -- ; 
			for ( int j = 0 ; j < data.arrData.size(); j ++ ) {
				if ( CIHeader.isEmpty( data.arrData.get(j).repeat ) || (
						CIHeader.checkRepeat( data.arrData.get(j).repeat, index )  )){
					
					RegistData rData = new RegistData( data.arrData.get(j));
					rData.copy( data.arrData.get(j)) ; 
					
					arrData.add( rData ) ; 
				}
			}

			for ( int i = 0 ; i < arrData.size(); i ++ ) {
				RegistData temp = new RegistData() ;
				temp.copy(  arrData.get(i) ) ;
				m_arrData.add(  temp);
			}
			
			// Daily Data があった場合は、追加オプションも追加する
			if ( m_arrData.size() > 0 )	m_arrData.add( new RegistData( data , "KIND_ADD" ) ) ;
			
			// luna Data to Add
			ArrayList<RegistData> arrLuna = CIDataCtrl.getInstance().checkLunaRepeat( LunaDate.toLunaDate(m_date.year, m_date.month, m_date.day) ) ;
			
			for ( int i = 0 ; i < arrLuna.size(); i++ ) {
				RegistData item = arrLuna.get(i) ;
				boolean dul = false ; 
				for ( int k = 0 ; k < m_arrData.size(); k ++ ) {
					
					if ( item.registID == m_arrData.get(k).registID) {
						dul = true ;
					}
				}
				
				if ( dul ) {
					continue ;
				}
				
				RegistData temp = new RegistData() ;
				temp.copy(  arrLuna.get(i) ) ;
				m_arrData.add(  temp);
			}
			
			// The list is shown whenever m_arrData has rows. If only lunar entries exist, no
			// KIND_ADD row is added.
			m_listView.setSize( m_arrData.size() );
			m_listView.notifyDataSetChanged();

			if ( m_arrData.size() > 0 ){
				m_listView.setVisibility( View.VISIBLE ) ;
				m_layout.setVisibility( View.GONE ) ;
			} else {
				m_listView.setVisibility( View.GONE ) ;
				m_layout.setVisibility( View.VISIBLE ) ;
			}

		}

		@Override
		public View getView(BRListView listView, final int position,
				View convertView, ViewGroup parent) {

			CellListLayout cell ;
			if ( convertView == null ) {
				cell = new CellListLayout( getContext() ) ;
			} else {
				cell  = (CellListLayout) convertView; 
			}

			// Cells may be reused through convertView, so every listener is set again for the
			// current position. The kind values sent to the listener are the DailyPopup TYPE_DAILY_
			// values: SHARE for share, ADD for add, SELECT for the cell and REGIST for the add
			// button below.
			cell.setKind(CIHeader.getKind( m_arrData.get(position).kind), m_arrData.get(position) ) ;
			// Cells are always drawn with modify mode off.
			cell.setModifyMode(false) ; 
			
			cell.btnDelete.setOnClickListener( new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					new BRPopup( getContext() , 3 , CIStr.get(504)  , new BRPopup.OnPopupBtnListener() {
						
						@Override
						public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
							return true;
						}
					}).show();
				}
			}) ; 

			cell.btnShare.setOnClickListener( new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					m_listener.selectDailyBtn( CalendarView.this, DailyPopup.TYPE_DAILY_SHARE, m_arrData.get(position) ) ; 
				}
			}) ;
			
			cell.vAdd .setOnClickListener( new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					m_listener.selectDailyBtn( CalendarView.this, DailyPopup.TYPE_DAILY_ADD, m_arrData.get(position) ) ; 
				}
			}) ;
			
			cell.setOnClickListener( new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					m_listener.selectDailyBtn( CalendarView.this, DailyPopup.TYPE_DAILY_SELECT, m_arrData.get(position) ) ; 
				}
			}) ;

		
			// The share button is made visible on every cell, reused cells included.
			cell.btnShare.setVisibility( View.VISIBLE ) ;
			return cell;
		}

		@Override
		public void onClick(View v) {
			// The add button sends REGIST with a new RegistData built from the selected date.
			if ( v.equals( m_vAdd )) {
				m_listener.selectDailyBtn( CalendarView.this, DailyPopup.TYPE_DAILY_REGIST, new RegistData( m_date ) ) ; 
			}
		}
	}


	public boolean isMoving() {
		// Reports whether the active pager is in motion.
		if ( m_pager instanceof PagerHori ) {
			return ((PagerHori)m_pager).isMoving();
		} else {
			return ((PagerVer)m_pager).isMoving();
		}
	}

	/** -------------------------------------------------------------------
	 * メニュー、登録、拡張ボタンの処理
	 * @param btnView ボタンのView
	 * --------------------------------------------------------------------- */
	@Override
	public void onBtnClick(View btnView) {
		// The expanded state is read from the visibility of m_btnMenuExp. The floating menu button
		// and the header menu button send the same id.
		if( btnView.equals( m_btnMenu ) || btnView.equals( m_btnMenuExp ) ) {
			m_listener.clickMonthBtn(  BTN_ID_MENU_CAL , m_curYear , m_curMonth  ) ; 
		} else if ( btnView.equals( m_btnRegist )) {
			m_listener.clickMonthBtn( BTN_ID_REGIST_CAL , m_curYear , m_curMonth  ) ;
		} else if ( btnView.equals( m_btnExpand ) ) {
			if (  m_btnMenuExp.getVisibility() == View.GONE ) {
				m_listener.clickMonthBtn( BTN_ID_EXPAND , -1 , -1  ) ;
				
				// Expand Count を設定する
				int cnt = CIDataCtrl.getPFC().getInt( "KEY_EXPAND_CNT" , 0 ) ;
				// A toast is shown for each of the first three expansions only. Example: stored
				// counts 0, 1 and 2 each show it and rise to 3, after which no toast appears.
				if ( cnt < 3 ) {
					cnt ++ ; 
					CIDataCtrl.getPFC().setInt( "KEY_EXPAND_CNT" , cnt  ) ; 
					CIDataCtrl.getPFC().commit()  ; 
				
					BRPopup.showToast( getContext(), CIStr.get( 550 )    ) ;
				} 
			}else {
				m_listener.clickMonthBtn( BTN_ID_REDUCE , -1 , -1  ) ;
			}
		}
	}

	@Override
	public void onPreChangePage(int _currentIndex, View _view, int _status) {
	}

	@Override
	public void onChangedPage(int _viewIndex, View _view, int _status) {
		// 前月 →当月　→次の月　はPagerが左右の表示を変更することである
		int[] change = null ; 
		
		// Status 1 means the pager moved to the previous month and 2 to the next. Any other status
		// keeps the month and refills around the slot.
		if ( _status == 1 ) {
			change = CalendarUtils.getPreMonth(m_curYear, m_curMonth)  ; 
		} else if ( _status == 2 ) {
			change = CalendarUtils.getNextMonth(m_curYear, m_curMonth) ; 
		} 
		
		if ( change != null ){
			m_curYear = change[0] ; 
			m_curMonth = change[1] ; 
		}
		// Example: slot 1 shows month 5 and a swipe to next lands on slot 2. Slot 2 gets month 6,
		// slot 0 gets month 7, and slot 1 gets month 5 again.
		setMonthData( _viewIndex ) ; 
	}

	@Override
	public void onTouchPager(View v , MotionEvent event) {
	}
	
	/** -------------------------------------------------------------------
	 * 一週間選択の部分を表す(一週間ボタン、選択ブロックを表す時の処理)
	 * --------------------------------------------------------------------- */
	private void visibleDayView(boolean visible) { 
		// While the panel is open, the expand button and the faint title are hidden.
		if ( visible ) {
			m_layoutSelWeek.setVisibility( View.VISIBLE ) ; 
			m_btnExpand.setVisibility( View.GONE ) ;
			m_labelBackYM.setVisibility( View.GONE ) ;
		} else {
			// Clears the selection so that a later refresh(true) does not select a day again.
			if ( m_nViewIndex >= 0 ) {
				m_arrCalView[ m_nViewIndex ].selDay = "" ; 
			}
			
			m_layoutSelWeek.setVisibility( View.GONE ) ; 
			m_btnExpand.setVisibility( View.VISIBLE ) ;
			// The faint title comes back only in expanded mode.
			if (  m_btnMenuExp.getVisibility() == View.VISIBLE ) {
				m_labelBackYM.setVisibility( View.VISIBLE ) ;
			}
		}
	}
	
	
	/**
	 * 選択中の日付を返す
	 * @return
	 */
	public DateForm getSelectDay() {
		// Returns null whenever the week panel is hidden, even if a date was selected earlier.
		if( m_layoutSelWeek.getVisibility() == View.VISIBLE )
			return m_vSelBlock.m_date ;
		else 
			return null  ; 
	}
}
