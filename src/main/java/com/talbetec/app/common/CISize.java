/*
 * Holds the app's layout sizes as public static pixel values. init() converts each fixed design
 * number through SizeCtrl and stores it in a field that callers read directly, and get() returns a
 * few sizes chosen by device class when it is called. init() must run before get(SIZE_MONROW),
 * because that case reads TopHeight, CalMonWeekHeight and CalMoveHeight and caches its result in
 * DayBoxHeight. The fields are plain mutable statics shared by every caller.
 */
package com.talbetec.app.common;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.util.SizeCtrl;

public class CISize extends BRSizeDefine
{
	/**
	 * Keys accepted by get(); any other value falls through its switch and returns 0.
	 */
	public static final int SIZE_THEIGHT = 0;         		// 제목 크기 (폰트 포함)
	public static final int SIZE_BTNSIZE = 1;         		// 버튼 크기 (폰트 포함)
	public static final int SIZE_MONROW  = 2;          		// 월간보기 열 크기

	/**
	 * Set once when the class loads and again in init(). It is subtracted from the device height
	 * in the SIZE_MONROW formula.
	 */
	public static int gAdHeight = SizeCtrl.transDpToPx(50);
	
	/**
	 * A value of 0 means the month row height has not been computed yet. get(SIZE_MONROW) fills
	 * it, and nothing here resets it, so a later init() leaves the cached value unchanged.
	 */
	public static int DayBoxHeight = 0;
	     
	/**
	 * Each suffix is the design value that init() passes to transHeightForCheck, except
	 * padding5_5. All of these stay 0 until init() runs.
	 */
	public static int padding1 ;
	public static int padding2 ;
	public static int padding3 ;
	public static int padding5 ;
	public static int padding5_5 ;
	public static int padding7 ;
	public static int padding10 ;
	public static int padding12 ;
	public static int padding13 ;
	public static int padding15 ;
	public static int padding20 ;
	public static int padding25 ;
	public static int padding30 ;
	public static int padding35 ;
	public static int padding40 ;
	public static int padding45 ;
	public static int padding50 ;
	public static int padding60 ;
	public static int padding70 ;
	public static int padding80 ;
	public static int padding100 ;
	public static int padding125 ;
	public static int padding150 ;
	public static int padding180 ;
	public static int padding320 ;	
	
	/**
	 * Overwrites every size field from fixed design numbers. Call it before any code reads these
	 * fields or calls get(SIZE_MONROW), since until then they hold 0. Calling it again recomputes
	 * the same fields but does not touch DayBoxHeight.
	 */
	public static void init()
	{
		padding1 = SizeCtrl.transHeightForCheck(1);
		padding2 = SizeCtrl.transHeightForCheck(2);
		padding3 = SizeCtrl.transHeightForCheck(3);
		padding5 = SizeCtrl.transHeightForCheck(5);
		// The int from transHeightForCheck(6) is widened to float, reduced by 0.7, and the cast
		// truncates toward zero. A scaled 8 gives 7.3 and then 7, one less than the scaled 6. A
		// scaled 0 gives -0.7 and then 0.
		padding5_5 = (int)(SizeCtrl.transHeightForCheck(6)-0.7f);
		padding7 = SizeCtrl.transHeightForCheck(7);
		padding10 = SizeCtrl.transHeightForCheck(10);
		padding12 = SizeCtrl.transHeightForCheck(12);
		padding13 = SizeCtrl.transHeightForCheck(13);
		padding15 = SizeCtrl.transHeightForCheck(15);
		padding20 = SizeCtrl.transHeightForCheck(20);
		padding25 = SizeCtrl.transHeightForCheck(25);
		padding30 = SizeCtrl.transHeightForCheck(30);
		padding35 = SizeCtrl.transHeightForCheck(35);
		padding40 = SizeCtrl.transHeightForCheck(40);
		padding45 = SizeCtrl.transHeightForCheck(45);
		padding50 = SizeCtrl.transHeightForCheck(50);
		padding60 = SizeCtrl.transHeightForCheck(60);
		padding70 = SizeCtrl.transHeightForCheck(70);
		padding80 = SizeCtrl.transHeightForCheck(80);
		padding100 = SizeCtrl.transHeightForCheck(100);
		padding125 = SizeCtrl.transHeightForCheck(125);
		padding150 = SizeCtrl.transHeightForCheck(150);
		padding180 = SizeCtrl.transHeightForCheck(180);
		padding320 = SizeCtrl.transHeightForCheck(320);
		
		// Recomputes the class-load value, so gAdHeight uses whatever SizeCtrl provides at the
		// time init() runs.
		gAdHeight = SizeCtrl.transDpToPx( 50 );
		
		CommonCellHeight = SizeCtrl.transHeightForCheck(95);   
		CommontTopHeight = SizeCtrl.transHeightForCheck(90);    
		 
		SizeBtnWidth = SizeCtrl.transWidthForCheck(82); 
		HeaderLineSize = SizeCtrl.transHeightForCheck(4);
		
		CommonTLWidth = SizeCtrl.transWidthForCheck(670);
		CommonTLHeight = SizeCtrl.transHeightForCheck(730);
		
		HeaderHeight = SizeCtrl.transHeightForCheck(78);
		TopHeight = SizeCtrl.transHeightForCheck(100);
		
		// 달력
		CalMoveHeight = SizeCtrl.transHeightForCheck(75);
		// This width is converted with transHeightForCheck, so it always equals CalMoveBtnH.
		// RegistComboWidth2, SelectKindWidth, AddPopupWidth and SharePopupWidth below are also
		// widths converted with the height method.
		CalMoveBtnW = SizeCtrl.transHeightForCheck(65);
		CalMoveBtnH = SizeCtrl.transHeightForCheck(65);
		MonthBtnHeight = SizeCtrl.transHeightForCheck(85);
		CalMonWeekHeight = SizeCtrl.transHeightForCheck(46);
		CalDayHeight = SizeCtrl.transHeightForCheck(32);
		DayLeftColorW = SizeCtrl.transWidthForCheck(10);
		
		CalAddButton = SizeCtrl.transHeightForCheck(100);
		CalAddLabel = SizeCtrl.transHeightForCheck(80);
		
		// 등록/수정
		RegistWidth = SizeCtrl.transWidthForCheck(700);
		RegistHeight = SizeCtrl.transHeightForCheck(1000);
		RegistHeight_I = SizeCtrl.transHeightForCheck(900);
		RegistBtnHeight = SizeCtrl.transHeightForCheck(80);
		RegistCtrlHeight = SizeCtrl.transHeightForCheck(85);
		RegistRowHeight = SizeCtrl.transHeightForCheck(95);
		RegistRowHeight2 = SizeCtrl.transHeightForCheck(95);;
		RegistRowHeight3 = SizeCtrl.transHeightForCheck(64);
		// 1200/10 is integer division done at compile time, so the design value passed is 120.
		RegistTouchGap = SizeCtrl.transHeightForCheck(1200/10);
		RegistComboWidth2 = SizeCtrl.transHeightForCheck(180);
		RegistTextSpace = SizeCtrl.transHeightForCheck(10);
		RegistColorPopupW = SizeCtrl.transHeightForCheck(610);
		RegistColorPopupH = SizeCtrl.transHeightForCheck(790);
		RegistCatePopupH = SizeCtrl.transHeightForCheck(640);
		
		RegistColorBtn = SizeCtrl.transHeightForCheck(60);
		RegistColorGap = SizeCtrl.transHeightForCheck(50);
		
		RegistMenuSize = SizeCtrl.transHeightForCheck(55);
		RegistMenuBtnSize = SizeCtrl.transHeightForCheck(70);
		RegistColorCircle = SizeCtrl.transHeightForCheck(46);
		RegistTopLabelH = SizeCtrl.transHeightForCheck(45);
		
		// daily
		DailyWidth = SizeCtrl.transWidthForCheck(710);
		DailyHeight = SizeCtrl.transHeightForCheck(1000);
		DailyCellHeight = SizeCtrl.transHeightForCheck(175);
		
		LeftMenuWidth = SizeCtrl.transWidthForCheck(500);
		LeftImgWidth = SizeCtrl.transWidthForCheck(60);
		
		SettingTopHeight = SizeCtrl.transHeightForCheck(100);
		SettingCellHeight = SizeCtrl.transHeightForCheck(105);
		SettingSwitchWidth = SizeCtrl.transWidthForCheck(220);
		SettingBtnHeight = SizeCtrl.transHeightForCheck(85);
		ExploreCellHeight = SizeCtrl.transHeightForCheck(80);
		FolderImgSize = SizeCtrl.transHeightForCheck(48);
		SearchPopupWidth = SizeCtrl.transWidthForCheck(620);
		// SearchPopupHeight and ExplorePopupHeight are heights converted with transWidthForCheck,
		// so they follow the width conversion rather than the height one.
		SearchPopupHeight = SizeCtrl.transWidthForCheck(920);
		ExplorePopupWidth = SizeCtrl.transWidthForCheck(620);
		ExplorePopupHeight = SizeCtrl.transWidthForCheck(1000);
		SettingArrowSize = SizeCtrl.transHeightForCheck(66);
		SettingThemeHeight = SizeCtrl.transHeightForCheck(190);
		
		SettingCheckSize = SizeCtrl.transHeightForCheck(62);
		SettingLeftWidth = SizeCtrl.transWidthForCheck(290);
		
		PWBackBtnSize = SizeCtrl.transHeightForCheck(68);
		
		SelectKindWidth = SizeCtrl.transHeightForCheck(400);
		SelectKindCellHeight = SizeCtrl.transHeightForCheck(95);
		
		AddPopupWidth = SizeCtrl.transHeightForCheck(580);
		AddInnerHeight = SizeCtrl.transHeightForCheck(550);
		AddDelSize = SizeCtrl.transHeightForCheck(65);
		AddLinkSize = SizeCtrl.transHeightForCheck(75);
		
		AddCellHeight = SizeCtrl.transHeightForCheck(90);
		
		InitSetLeftHeight = SizeCtrl.transHeightForCheck(105);
		
		AddLeftWidth = SizeCtrl.transWidthForCheck(180);
		AddBtnWidth = SizeCtrl.transWidthForCheck(130);
		
		IndiHearderModify = SizeCtrl.transWidthForCheck(90);
		
		ListCellColor = SizeCtrl.transHeightForCheck(25);
		
		ListCellWidth2_1 = SizeCtrl.transWidthForCheck(78);
		
		ListCellShare = SizeCtrl.transHeightForCheck(60);
		ListCellDelete = SizeCtrl.transHeightForCheck(66);
		
		ListCellHeight = SizeCtrl.transHeightForCheck(130);
		ListCellDHeight3 = SizeCtrl.transHeightForCheck(48);		
		
		SelectCalWidth = SizeCtrl.transWidthForCheck(670);
		SelectCalHeight = SizeCtrl.transHeightForCheck(830);
		SelectCalMove = SizeCtrl.transHeightForCheck(80);
		SelectCalDate = SizeCtrl.transHeightForCheck(80);
		
		SelectCalConfirm = SizeCtrl.transHeightForCheck(100);
		
		SearchCtrlHeight = SizeCtrl.transHeightForCheck(85);
		SearchBtnCal = SizeCtrl.transWidthForCheck(170);
		SearchBtnCate = SizeCtrl.transWidthForCheck(180);
		SearchBtnHeight = SizeCtrl.transHeightForCheck(68);
		
		WidgetSetWidth = SizeCtrl.transWidthForCheck(680);
		WidgetSetHeight = SizeCtrl.transHeightForCheck(530);
		WidgetSeekTHeight = SizeCtrl.transHeightForCheck(50);
		WidgetSeekHeight = SizeCtrl.transHeightForCheck(70);
		WidgetSetComboW = SizeCtrl.transWidthForCheck(220);
		WidgetCountPikerW = SizeCtrl.transWidthForCheck(400);
		WidgetCountPikerH = SizeCtrl.transHeightForCheck(320);
		WidgetCountPikerH3 = SizeCtrl.transHeightForCheck(400);
		
		RepeatPOPHeight = SizeCtrl.transHeightForCheck(730);
		RepeatBtnHeight = SizeCtrl.transHeightForCheck(78);
		RepeatBtnWidth1 = SizeCtrl.transWidthForCheck(145);
		RepeatBtnCheck = SizeCtrl.transHeightForCheck(55);
		
		SharePopupWidth = SizeCtrl.transHeightForCheck(600);
		SharePopupHeight = SizeCtrl.transHeightForCheck(500);
	}
	
	/**
	 * These fields are only filled by init(). Java allows static fields to be declared after the
	 * method that assigns them.
	 */
	public static int SharePopupHeight ;
	public static int SharePopupWidth ;
	public static int RepeatPOPHeight ;
	public static int RepeatBtnHeight ;
	public static int RepeatBtnWidth1 ;
	public static int RepeatBtnCheck ;
	public static int WidgetCountPikerH3 ;
	public static int WidgetCountPikerW ;
	public static int WidgetCountPikerH ;
	public static int WidgetSeekTHeight ;
	public static int WidgetSeekHeight ;
	public static int WidgetSetWidth ;
	public static int WidgetSetHeight ;
	public static int WidgetSetComboW ;
	public static int SearchBtnHeight ;
	public static int SearchBtnCate ;
	public static int SearchBtnCal ;
	public static int SearchCtrlHeight ;
	public static int SelectCalConfirm ;
	public static int SelectCalDate ;
	public static int SelectCalHeight ;
	public static int SelectCalMove ;
	public static int SelectCalWidth ;
	public static int ListCellDHeight3 ;
	public static int ListCellHeight ;
	public static int ListCellDelete ;
	public static int ListCellShare ;
	public static int ListCellWidth2_1 ;
	public static int ListCellColor ;
	public static int IndiHearderModify ;
	public static int AddBtnWidth ;
	public static int AddLeftWidth ;
	public static int InitSetLeftHeight ;
	public static int AddCellHeight ;
	public static int AddLinkSize ;
	public static int AddDelSize ;
	public static int AddInnerHeight ;
	public static int AddPopupWidth ;
	public static int SelectKindCellHeight ;
	public static int SelectKindWidth ;
	public static int PWBackBtnSize ;
	public static int SettingLeftWidth ;
	public static int SettingCheckSize ;
	public static int SettingThemeHeight ;
	public static int SettingArrowSize ;
	public static int ExplorePopupHeight ;
	public static int ExplorePopupWidth ;
	public static int SearchPopupHeight ;
	public static int SearchPopupWidth ;
	public static int FolderImgSize ;
	public static int ExploreCellHeight ;
	public static int SettingBtnHeight ;
	public static int SettingSwitchWidth ;
	public static int SettingCellHeight ;
	public static int SettingTopHeight ;
	public static int LeftImgWidth ;
	public static int LeftMenuWidth ;
	public static int DailyCellHeight ;
	public static int DailyHeight ;
	public static int DailyWidth ;
	public static int RegistRowHeight3 ;
	public static int RegistTopLabelH ;
	public static int RegistColorCircle ;
	public static int RegistMenuBtnSize ;
	public static int RegistMenuSize ;	
	public static int RegistColorGap ;
	public static int RegistColorBtn ;
	public static int RegistColorPopupW ;
	public static int RegistColorPopupH ;
	public static int RegistCatePopupH ;
	public static int RegistTextSpace ;
	public static int RegistComboWidth2 ;
	public static int RegistTouchGap ;
	public static int RegistRowHeight ;
	public static int RegistRowHeight2 ;
	public static int RegistCtrlHeight ;
	public static int RegistBtnHeight ;
	public static int RegistHeight ;
	public static int RegistHeight_I ;
	public static int RegistWidth ;
	public static int CalAddLabel ;
	public static int CalAddButton ;
	public static int CalDayHeight ;
	public static int CalMonWeekHeight ;
	public static int DayLeftColorW ;
	public static int MonthBtnHeight ;
	public static int CalMoveBtnH ;
	public static int CalMoveBtnW ;
	public static int CalMoveHeight ;
	public static int TopHeight ;
	public static int HeaderHeight ;
	public static int HeaderLineSize ;
	public static int SizeBtnWidth ;
	public static int CommontTopHeight ;
	public static int CommonCellHeight ;
	public static int CommonTLHeight ;
	public static int CommonTLWidth ;

	/**
	 * Returns a pixel size for a SIZE_* key. The title and button cases pick a design number by
	 * device class and convert it with SizeCtrl.transHeight on every call. Only the month row is
	 * cached. An unknown id leaves temp at 0.
	 */
	public static int get( int _id )
	{
		int temp = 0;

		switch( _id )
		{
		case SIZE_THEIGHT: // 제목 크기 (폰트 포함)
			// Phones test IsSmall first and then IsFHD, so a phone flagged both small and FHD gets
			// 75. Every non-phone gets 50.
			if(App.IsPhone){
				if(App.IsSmall){
					temp = SizeCtrl.transHeight( 75 );
				}
				else if(App.IsFHD){
					temp = SizeCtrl.transHeight( 70 );
				}
				else{
					temp = SizeCtrl.transHeight( 80 );
				}
			}	
			else{
				temp = SizeCtrl.transHeight( 50 );
			}
			break;
		case SIZE_BTNSIZE: // 버튼 크기 (폰트 포함)
			// Uses the same branch order as the title: small phone 60, FHD phone 58, other phone
			// 67, non-phone 37.
			if(App.IsPhone){
				if(App.IsSmall){
					temp = SizeCtrl.transHeight( 60 );
				}
				else if(App.IsFHD){
					temp = SizeCtrl.transHeight( 58 );
				}
				else{
					temp = SizeCtrl.transHeight( 67 );
				}
			}	
			else{
				temp = SizeCtrl.transHeight( 37 );
			}
			break;
		case SIZE_MONROW:
            // computed once from the device height and cached
            if (DayBoxHeight == 0)
            {
                // Splits the height left after the top bar, week header, month-move bar and ad
                // into five rows using integer division. Example: a device height of 1920 with
                // TopHeight 100, CalMonWeekHeight 46, CalMoveHeight 75 and gAdHeight 150 leaves
                // 1549, and dividing by 5 gives 309.
                DayBoxHeight = (SizeCtrl.getCurDeviceHeightPixel() - TopHeight 
                        - CalMonWeekHeight - CalMoveHeight - gAdHeight) / 5;
                // Subtracts one pixel, so the example gives 308. If the quotient is 1, the
                // decrement stores 0, the zero check stays true, and the value is recomputed on
                // every call. A quotient of 0 stores -1, which is then cached.
                DayBoxHeight--;
            }

            temp = DayBoxHeight;
			break;
		}
		return temp;
	}
}
