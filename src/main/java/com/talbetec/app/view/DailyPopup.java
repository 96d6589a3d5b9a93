/*
 * Shows a day-detail popup with three parts: a top bar with back and write buttons, a horizontally
 * scrolling strip with one block for each day of the selected month, and below the strip either
 * the entry list for the selected day or an add placeholder. selectView drives a full refresh: it
 * stores the date, turns edit mode off, rebuilds the strip with holiday, lunar and entry labels
 * from the month data, and reloads the list from the day's data plus lunar repeats. A tap on a day
 * label moves the selection and reloads the list without rebuilding the strip. The back and write
 * buttons, the add view, the category combo and the row buttons report to the owner through
 * OnDailyLinstener, using a TYPE_DAILY_ code and the entry involved. m_date is the state shared by
 * setWeekView, selectDay and makeListData, and setWeekView and selectDay both write its day field.
 */
package com.talbetec.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.BRClass.calutil.MonthForm;
import com.talbetec.BRClass.calutil.SunDay;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.control.BRAddCombo;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCombo;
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
import com.jaldalor.csimple.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Acts as its own listener for day-label and button clicks, list cell creation, image-button
 * clicks, combo selection and list item clicks, so each callback below tells its sources apart by
 * comparing the incoming view.
 */
public class DailyPopup extends BRFrame implements View.OnClickListener , BRListView.onListGetViewListener , BRImgBtn.OnBtnClickListener , BRCombo.OnComboListener , AdapterView.OnItemClickListener
{
    /**
     * Receives each reported action with three values: the popup itself, one of the TYPE_DAILY_
     * codes, and the entry involved, or null for close and category events.
     */
    public interface OnDailyLinstener
    {
       public void selectDailyBtn(View v, int _type, RegistData data);
    };


    /**
     * Event codes passed to OnDailyLinstener.selectDailyBtn; TYPE_DAILY_CLOSE and
     * TYPE_DAILY_CATEGORY are sent with null data, and the others carry an entry.
     */
    public static final int TYPE_DAILY_SELECT      = 0;
    public static final int TYPE_DAILY_SHARE       = 1;
    public static final int TYPE_DAILY_DELETE      = 2;
    public static final int TYPE_DAILY_REGIST      = 3;
    public static final int TYPE_DAILY_CATEGORY    = 4;
    public static final int TYPE_DAILY_ADD         = 5;
    public static final int TYPE_DAILY_CLOSE       = 10;


    /**
     * COLOR_SEL_DAY fills the list area, COLOR_BACK is the strip background and the color a
     * deselected block is reset to, and COLOR_LINE is the background of the row that holds the day
     * blocks.
     */
    public static final int COLOR_SEL_DAY  = 0xFFEEEEEE;
    public static final int COLOR_BACK     = 0xFFF6F6F6;
    public static final int COLOR_LINE     = 0xFFC0C0C0;

    /**
     * Popup modes fixed at construction; TYPE_INPUT hides the edit button and each row's share
     * button, and turns the category add action into a toast.
     */
    public static final int TYPE_NORMAIL   = 100;
    public static final int TYPE_INPUT     = 101;


    private OnDailyLinstener m_listener;

    private BRLinear m_layoutMain;
    private BRLinear m_layoutTop;           // 날짜 선택 타이틀 헤더 뷰
    private BRLinear m_layoutTopTilte;
    private BRLinear m_layoutHeader;        // 수정계산 부분

    private BRLinear m_layoutSelWeek;

    private BRButton m_btnModify;

    private BRImgBtn m_btnRegist;
    private BRImgBtn m_btnCancel;

    private BRLabel m_labelLuna;
    private BRLabel m_labelDate;

    private HorizontalScrollView m_scrView;

    /**
     * Category names with the All entry first, refilled by setComboData on every selectView.
     */
    private ArrayList<String> m_arrCate;

    private BRLinear m_layoutMonth;

    /**
     * One block for each day of the shown month, stored at index day - 1 with view id day;
     * replaced on every setWeekView.
     */
    private DayBlock m_arrBlock[];

    private BRListView m_listView;

    private BRLinear m_layoutAdd;            // 하단 메모 리스트
    private View m_vAdd;
    private BRLabel m_labelText;

    /**
     * Date currently shown; selectDay and setWeekView change its day field in place, so the object
     * passed to selectView is modified as well.
     */
    private DateForm m_date;


    /**
     * Rows behind the list view, rebuilt by makeListData; getView reads it by position, so its
     * size must match the size given to m_listView.
     */
    private ArrayList<RegistData> m_arrData = new ArrayList<RegistData>();

    private boolean m_isInit = false;
    private boolean m_isModify = false;
    private boolean m_isLastVisible = false;
    private int m_nScrWidth = 0;
    /**
     * Frame under the day strip that stacks the entry list and the add placeholder; it is created
     * once, and each setWeekView adds it to the strip layout again.
     */
    private BRFrame m_vSelBlock;

    /**
     * Read by createControl and getView, so it must be set before createControl runs.
     */
    private int m_type = TYPE_NORMAIL;                   // 저장만 가능 가린다

    public DailyPopup(Context context, OnDailyLinstener lis)
    {
        super(context);
        m_listener = lis;
        createControl();
    }

    /**
     * m_type is assigned before createControl because createControl hides the edit button when the
     * mode is TYPE_INPUT.
     */
    public DailyPopup(Context context, OnDailyLinstener lis, int type)
    {
        super(context);
        m_type = type;
        m_listener  = lis;
        createControl();
    }

    /**
     * Builds the fixed view tree once: a centered card of CISize.DailyWidth by DailyHeight holding
     * the top bar, the edit header and m_layoutSelWeek, which stays empty until setWeekView fills
     * it.
     */
    private void createControl()
    {
        setClickable(true);

        // Border color for the edit header and its divider lines, chosen by whether the blue theme
        // is active.
        int color = CITheme.gTheme == CITheme.THEME_BLUE ?  CIHeader.ColorTitle_b : CIHeader.ColorTitle_g;


        m_layoutMain = new BRLinear(getContext() , BRLinear.VERTICAL);
        m_layoutMain.setBackground(CITheme.getDrawable(CITheme.DrawID.ID_POPUP_BG));
        m_layoutMain.setPadding(0, 0, 0, CISize.padding20);
        addView(m_layoutMain , new FrameParam(0, 0, 0, 0, CISize.DailyWidth, CISize.DailyHeight, Gravity.CENTER));


        m_layoutTop = new BRLinear(getContext() , BRLinear.HORIZONTAL);
        m_layoutTop.setBackground(CITheme.getDrawable(CITheme.DrawID.ID_HEADER_BG));
        m_layoutMain.addView(m_layoutTop , new LinearParam(LinearParam.MATCH_PARENT, CISize.CommontTopHeight));


        m_layoutTopTilte = new BRLinear(getContext(),BRLinear.VERTICAL);

        LinearParam paramC = new LinearParam(CISize.RegistBtnHeight, CISize.RegistBtnHeight , 0, 0,  Gravity.CENTER_VERTICAL);

        // With weight 1 the title column fills the width left between the two fixed-size square
        // buttons.
        LinearParam paramTT = new LinearParam(0, LinearParam.MATCH_PARENT , 1);
        LinearParam paramTD = new LinearParam(LinearParam.MATCH_PARENT, 0 , 55);
        LinearParam paramDW = new LinearParam(LinearParam.MATCH_PARENT, 0 , 45);

        LinearParam paramR = new LinearParam(CISize.RegistBtnHeight, CISize.RegistBtnHeight , 0, 0,  Gravity.CENTER_VERTICAL);

        m_btnCancel = new BRImgBtn(getContext() , 0, R.drawable.img_back , BRSizeDefine.BtnImgSize3 , this);

        m_labelDate = CreateUtil.createLabel(getContext(),Gravity.CENTER,18, Color.WHITE);
        m_labelLuna = CreateUtil.createLabel(getContext(),Gravity.CENTER_HORIZONTAL | Gravity.TOP,14, 0xFFF4F4F4);
        m_labelLuna.setTextSize(13.5f);

        m_btnRegist = new BRImgBtn(getContext() , 0, R.drawable.img_pen , BRSizeDefine.BtnImgSize3 , this);


        m_layoutTop.addView(m_btnCancel, paramC);
        m_layoutTop.addView(m_layoutTopTilte , paramTT);

        m_layoutTopTilte.addView(m_labelDate , paramTD);


        m_layoutTop.addView(m_btnRegist, paramR);


        m_layoutHeader = new BRLinear(getContext() , BRLinear.HORIZONTAL);          // 헤더 부분

        m_layoutHeader.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, color, 1, 8));

        m_layoutMain.addView(m_layoutHeader ,LinearParam.MATCH_PARENT, CISize.HeaderHeight);


        m_btnModify = CreateUtil.createButton(getContext(), CIStr.ID_EDIT , 0, Gravity.CENTER,
                15, CIHeader.CTextBlack, this);

        m_layoutHeader.addView(m_btnModify, new LinearParam(CISize.IndiHearderModify, LinearParam.MATCH_PARENT));
        m_layoutHeader.addView(CreateUtil.createLineView(getContext(), false, 1, color));
        m_layoutHeader.addView(CreateUtil.createLineView(getContext(), false, 1, color));
        m_layoutHeader.addView(CreateUtil.createDummyView(getContext(), true, 1));
        m_layoutHeader.addView(CreateUtil.createLineView(getContext(), false, 1, color));

        m_layoutHeader.setVisibility(GONE);       // 수정계산 미사용


        m_layoutSelWeek = new BRLinear(getContext(), BRLinear.VERTICAL);
        m_layoutSelWeek.setBackgroundColor(COLOR_BACK);
        // Zero height with weight 1 gives the strip and the list all the card height that the top
        // bar does not use.
        m_layoutMain.addView(m_layoutSelWeek , new LinearParam(LinearParam.MATCH_PARENT, 0, 1));

        m_vSelBlock = new BRFrame(getContext());
        m_vSelBlock.setBackgroundColor(COLOR_SEL_DAY);

        // The list and the add placeholder share one frame, and makeListData makes one of them
        // visible and hides the other.
        m_listView = new BRListView(getContext() , this);
        m_listView.setOnItemClickListener(this);
        m_vSelBlock.addView(m_listView,  LinearParam.MATCH_PARENT , LinearParam.MATCH_PARENT);

        m_layoutAdd = new BRLinear(getContext() , BRLinear.VERTICAL);

        m_vAdd = new View(getContext());

        m_vAdd.setBackgroundResource(R.drawable.btn_add);
        m_vAdd.setOnClickListener(this);

        m_labelText = CreateUtil.createLabel(getContext(), CIStr.ID_NEW_ADD, Gravity.CENTER, 18,CIHeader.CTextBlack);

        m_layoutAdd.addView(CreateUtil.createDummyView(getContext(), true, 100));
        m_layoutAdd.addView(m_vAdd , LinearParam.MATCH_PARENT , CISize.CalAddButton);
        m_layoutAdd.addView(m_labelText , LinearParam.MATCH_PARENT , CISize.CalAddLabel);
        m_layoutAdd.addView(CreateUtil.createDummyView(getContext(), true, 100));

        m_vSelBlock.addView(m_layoutAdd, LinearParam.MATCH_PARENT ,LinearParam.MATCH_PARENT);   // 레이블
        m_layoutAdd.setVisibility(View.GONE);                                                   // 기본은 숨기기

        if(m_type == TYPE_INPUT)
            m_btnModify.setVisibility(GONE);          // 저장만 가능 가린다

        m_labelDate.setText(CIStr.ID_DAILY_DETAIL);

        m_layoutMain.addView(CreateUtil.createLineView(getContext(), true, 1, Color.LTGRAY));
    }



    public void setParent(Activity act , Window window)
    {
        Rect rect = new Rect();

        if(window != null)
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
    }


    /**
     * Main entry point; date may be null only if a date was shown before, because setTitleText and
     * setWeekView read m_date without a check.
     */
    public void selectView(DateForm date , boolean isLastVisble)
    {
        m_nScrWidth = 0;

        if(date != null)
            m_date = date;

        m_isLastVisible = isLastVisble;

        setComboData();             // 콤보 카테고리 업데이트 화면
        setTitleText();             // 제목 업데이트 화면

        // Setting the flag to true and then sending a click from the edit button toggles it back
        // to false, so selectView ends with edit mode off, the edit text and color on the button,
        // and a reloaded list.
        m_isModify = true;          // 편집상태를 반대로
        onClick(m_btnModify);

        // Rebuilds the whole strip for m_date's month, because the number of blocks depends on the
        // month.
        setWeekView(m_date.day);

        makeListData();             // 하단 메몯 사항 업데이트
    }

    public void selectView(DateForm date)        // 일자 바꾸릴 때
    {
        selectView(date , false);
    }

    /**
     * With a date, the list is rebuilt here and again inside selectView, which also redraws the
     * strip and the title.
     */
    public void refresh(DateForm date)
    {
        if(date==null)
        {
            refresh();
        }
        else
        {
            refresh();
            selectView(date);
        }
    }

    public void refresh()
    {
        makeListData();             // 하단 메몯 사항 업데이트
    }

    public boolean isShow()
    {
        return getVisibility() == VISIBLE;
    }



    public DateForm getDate()
    {
        return m_date;
    }

    ////////////////////////  날짜 위젯
    ///
    private void setWeekView(int day)
    {
        // Rebuilds the strip in three steps: it finds the selected day's row and the date of that
        // week's Sunday, creates and labels one DayBlock per day with holidays, lunar marks and
        // entries, and then scrolls so that week starts at the left edge.
        m_date.day = day;
        //
        m_layoutSelWeek.removeAllViews();       // 삭제 레이아웃

        // startWeek is the weekday of day 1 in Calendar numbering (SUNDAY 1 to SATURDAY 7), as the
        // comparisons below show; dateCnt is the number of days in the month.
        MonthForm moData = CalendarUtils.getMonthData(m_date.year, m_date.month);

        int r, c;
        r = 0;
        c = 0;

        c = moData.startWeek;

        int startWeekDayTemp = 0;
        final int startWeekDayM;
        // Walks from day 1 to the selected day like a calendar grid: c is the weekday column, r
        // counts completed weeks, and startWeekDayTemp keeps the last day that fell on a Sunday.
        // For example, if the month starts on Wednesday (startWeek 4) and the day is 17, the
        // Sundays are 5 and 12, and the loop stops at 17 with r 2 and startWeekDayTemp 12.
        for (int i = 1; i <= moData.dateCnt; i++)
        {
            if (c == Calendar.SUNDAY)
                startWeekDayTemp = i;

            if (i == m_date.day)
                break;

            c++;
            if (c > Calendar.SATURDAY)
            {
                c = Calendar.SUNDAY;
                r++;
            }
        }

        int rowMax = m_isLastVisible ? 5 : 4;

        // In the first week no Sunday is reached unless day 1 is a Sunday, so the Sunday is
        // computed as 2 - startWeek, which gives a day of zero or less before the month; startWeek
        // 4 gives -2.
        if (r == 0)
            startWeekDayTemp = moData.startWeek - (moData.startWeek - 1) * 2;
        startWeekDayM = startWeekDayTemp;

        if (r == rowMax)
            startWeekDayTemp -= 7;
        else
            startWeekDayTemp += 7;

        //
        m_scrView = new HorizontalScrollView(getContext());
        m_layoutMonth = new BRLinear(getContext(), BRLinear.HORIZONTAL);
        m_layoutMonth.setBackgroundColor(COLOR_LINE);

        // Holiday and lunar labels are drawn only when the gShowCalSpecial setting is 0.
        boolean isShowSpecial = CIHeader.gShowCalSpecial == 0 ? true : false;

        //
        if (m_arrBlock != null)
        {
            for (int i = 0; i < m_arrBlock.length; i++)
                m_arrBlock[i] = null;
            m_arrBlock = null;
        }
        m_arrBlock = new DayBlock[moData.dateCnt];

        LinearParam lp = null;

        // Seven blocks plus one unit of line each fit the card width; a card 700 wide gives blocks
        // 99 wide.
        final int width = CISize.DailyWidth / 7 - 1;        // Left Line

        int height = CISize.DailyCellHeight;

        DayBlock vDayMain = null;

        // Block ids are day numbers (index + 1), and getFind depends on this.
        for (int i = 0; i < moData.dateCnt; i++)
        {
            vDayMain = new DayBlock(getContext());
            vDayMain.setId(i+1);

            if (i == 0)
                lp = new LinearParam(width, LinearParam.MATCH_PARENT, 0, 1,1,1,1);
            else
                lp = new LinearParam(width, LinearParam.MATCH_PARENT, 0, 0,1,1,1);

            if(i == 0)
                m_layoutMonth.addView(vDayMain, lp);
            else
                m_layoutMonth.addView(vDayMain, lp);

            m_arrBlock[i] = vDayMain;
        }

        //
        SunDay sDay = null;

        m_scrView.addView(m_layoutMonth, LinearParam.MATCH_PARENT, LinearParam.MATCH_PARENT);

        // The strip gets a fixed height of DailyCellHeight, and with weight 1 the list frame below
        // it takes the rest.
        m_layoutSelWeek.addView(m_scrView, new LinearParam(LinearParam.MATCH_PARENT, height, 0, 0, 0, 0));

        // m_vSelBlock can be added again only because removeAllViews above detached it; adding a
        // view that still has a parent throws IllegalStateException.
        m_layoutSelWeek.addView(m_vSelBlock, new LinearParam(LinearParam.MATCH_PARENT, 0, 1));


        int startDay, endDay;
        // startDayIdx is the grid cell of day 1, 0 for Sunday, and endDay is the first cell after
        // the last day.
        int startDayIdx = moData.startWeek - 1;
        endDay = startDayIdx + moData.dateCnt;
        int dayCount = 1;
        DateForm today = CalendarUtils.getTodayYMD();
        int todayYear = today.year;
        int todayMonth = today.month;
        int todayMDay = today.day;
        // Outside the current month the today marker is set to -10, a value no day number can
        // match.
        if (todayYear != m_date.year || m_date.month != todayMonth)
            todayMDay = -10;

        startDay = startDayIdx;

        MonthData mData = CIDataCtrl.getInstance().loadMonthData(m_date.year, m_date.month);

        DailyData dData = null;

        RegistData rData = null;

        boolean isLFirst = false;
        boolean isLFull = false;

        // Walks 42 grid cells (six weeks of seven) but keeps only cells startDayIdx to endDay - 1,
        // so i % 7 is the weekday column used for coloring, and dayCount advances only on kept
        // cells.
        int viewCnt = 42;

        for (int i = 0; i < viewCnt; i++)
        {
            if (endDay <= i || startDayIdx > i)
                continue;

            if (startDay > i)
                continue;

            int labelFirstIdx = 0;

            sDay = moData.arrDay[dayCount - 1];

            DayBlock block = getFind(dayCount);

            if(block != null)
            {
                block.labelDay.setText("" + dayCount);

                setHolyDayLabel(sDay, i , block.labelDay,  true);

                if (todayMDay == dayCount)
                {
                    block.setBackgroundResource(R.drawable.img_today);
                    block.isToday = true;
                }

                // The selected day gets the selection background and margin pattern, which replace
                // the today background when both apply.
                if (m_date.day == dayCount)
                {
                    LinearParam pp = (LinearParam) block.getLayoutParams();
                    pp = new LinearParam(pp.width , LinearParam.MATCH_PARENT, 0, 0,0,1,0);
                    block.setLayoutParams(pp);                                              // 선택 레이아웃 변경
                    block.setBackgroundResource(R.drawable.img_selday);                     // 백그라운드 변경
                }



                // Holiday tags fill the first labels, and their count becomes the index where
                // lunar marks and entries start.
                if (isShowSpecial && sDay.nTagCnt > 0)              // 공휴일 일정 입력
                    labelFirstIdx = setHolyLabel(block.arrlabel , sDay);

                // 날짜지정시 음력 텍스트 자동삽입
                if (isShowSpecial && CIHeader.gUseLunarMark == 0)
                {
                    // 음력 초하루
                    if (sDay.lDate.day == 1)
                    {
                        // A lunar first day writes its mark into the first label only if that
                        // label is still empty; otherwise isLFirst carries the mark to the next
                        // day whose first label is free.
                        if (block.arrlabel[0].getText().length() <= 0)           // 첫 번째가 없을때
                        {
                            setLunaLabel(block.arrlabel[0], sDay.lDate);
                            labelFirstIdx = 1;
                        }
                        else
                        {
                            isLFirst = true;                    // open
                        }
                    }
                    else if (isLFirst == true)
                    {
                        if (block.arrlabel[0].getText().length() <= 0)       // 첫번째 공백으로 비어있을 경우
                        {
                            setLunaLabel(block.arrlabel[0], sDay.lDate);
                            isLFirst = false;
                            labelFirstIdx = 1;
                        }
                    }


                    // 만월
                    if (sDay.lDate.day == 15)
                    {
                        // The full moon, lunar day 15, uses the same empty-label test and falls
                        // back to the same isLFirst carry-over.
                        if (block.arrlabel[0].getText().length() <= 0)
                        {
                            setLunaLabel(block.arrlabel[0], sDay.lDate);
                            labelFirstIdx = 1;
                        }
                        else
                        {
                            isLFirst = true;
                        }
                    }
                    else if (isLFull == true)
                    {
                        if (block.arrlabel[0].getText().length() <= 0)
                        {
                            setLunaLabel(block.arrlabel[0], sDay.lDate);
                            isLFirst = false;
                            labelFirstIdx = 1;

                        }
                    }
                }

                int id = dayCount;


                if (m_date.month == 4 && id == 6)
                {
                    BRLog.v("");
                }


                // Entries stored for this day, or null when the month holds none for it.
                dData =  mData.find(id);

                int nRemainCount = 0;
                if (dData != null)
                {
                    ArrayList<RegistData> arrData = new ArrayList<RegistData>();
                    // One is subtracted so that Sunday gives index 0; an entry is shown when it
                    // has no repeat rule or its rule accepts this weekday index.
                    int index = CalendarUtils.getWeekDay(dData) - 1;        // SUNDAY

                    for (int j = 0; j < dData.arrData.size(); j++)
                    {
                        if(CIHeader.isEmpty(dData.arrData.get(j).repeat) || CIHeader.checkRepeat(dData.arrData.get(j).repeat , index))
                        {
                            RegistData rData2 = new RegistData(dData.arrData.get(j));
                            rData2.copy(dData.arrData.get(j));
                            arrData.add(rData2);
                        }
                    }

                    for (int j = 0; j < arrData.size(); j++)
                    {
                        // Stops when labels run out: with count 4, labelFirstIdx 1 and five
                        // entries, entries 0 to 2 fill labels 1 to 3, and at j 3 the 2 remaining
                        // entries show as +2.
                        if(block.count <= (labelFirstIdx+j))             // 라벨이 넘쳐버림
                        {
                            nRemainCount = arrData.size() - j;
                            break;
                        }

                        rData = arrData.get(j);

                        String strText = "";

                        if(CIHeader.isEmpty(rData.title) == false)
                            strText = rData.title;

                        // When there is no title the content is used instead, cut to its first
                        // seven characters.
                        if(CIHeader.isEmpty(rData.title) && CIHeader.isEmpty(rData.content) == false)
                        {
                            if(rData.content.length() < 7)                          // 타이틀이 없으면 최대 7 글자
                                strText = rData.content;
                            else if(rData.content.length() > 6)
                                strText = rData.content.substring(0 , 7);
                        }


                        // A skipped entry still uses up its slot index, so its label stays blank
                        // instead of being filled by the next entry.
                        if(strText.length() <= 0 || "BLACK_NULL".equals(strText))
                            continue;           // 타이틀 로 도배될땐 안 출력함


                        block.arrlabel[labelFirstIdx+j].setText(strText);
                        float cnt = BRUtil.getStringCnt(strText);

                        block.arrlabel[labelFirstIdx+j].setTypeLabelLen(0);
                        block.arrlabel[labelFirstIdx+j].setSingleLine();

                        // Longer text is narrowed and shrunk in steps: a count of 6 gives scale
                        // 0.7 at size 12, and a count of 3 or less keeps the label's existing
                        // scale and size.
                        if(cnt > 7)                 // 8글자 이상
                        {
                            block.arrlabel[labelFirstIdx+j].setTextScaleX(0.6f);
                            block.arrlabel[labelFirstIdx+j].setTextSize(10.6f);
                            block.arrlabel[labelFirstIdx+j].setTypeLabelLen(2);
                        }
                        else if(cnt > 6)        // 7글자 까지
                        {
                            block.arrlabel[labelFirstIdx+j].setTextScaleX(0.65f);
                            block.arrlabel[labelFirstIdx+j].setTextSize(11.2f);
                        }
                        else if(cnt > 5)        // 6글자 까지
                        {
                            block.arrlabel[labelFirstIdx+j].setTextScaleX(0.7f);
                            block.arrlabel[labelFirstIdx+j].setTextSize(12f);
                        }
                        else if(cnt > 4)        // 5글자 까지
                        {
                            block.arrlabel[labelFirstIdx+j].setTextScaleX(0.825f);
                            block.arrlabel[labelFirstIdx+j].setTextSize(12.9f);
                        }
                        else if(cnt > 3)      // 4글자 까지
                            block.arrlabel[labelFirstIdx+j].setTextScaleX(0.9f);


                        // 메모 색 입혀서 좌측 선 부분 변경
                        if (rData.color != null && rData.color.length() > 0 && !"BLACK_NULL".equals(rData.color))
                        {
                            // Line and fill colors are parsed from the same stored color string
                            // with different two-digit prefixes, so they differ only in those
                            // leading digits.
                            int colorLine = BRUtil.dec("CC" + rData.color);
                            int colorFill = BRUtil.dec("44" + rData.color);

                            Drawable back = DrawUtil.getRectBorder(colorFill, colorLine, CISize.DayLeftColorW, 1);

                            block.arrlabel[labelFirstIdx+j].setBackground(back);
                        }
                    }

                    // 개의 건이 더 있는 시스템
                    if (nRemainCount > 0)
                        block.labelCount.setText("+"+nRemainCount);

                }


                // The day label carries the day number as its id and tag; onClick treats any
                // positive id as a day tap and passes it to selectDay.
                block.labelDay.setOnClickListener(this);
                block.labelDay.setId(id);
                block.labelDay.setTag(Integer.valueOf(id));
            }

            dayCount++;
        }

        // Scrolling is posted so that it runs after layout, because HorizontalScrollView clamps a
        // scroll made before its child is measured; in the first week no scroll is made.
        if (r > 0)
        {
            post(new Runnable()
            {
                @Override
                public void run()
                {
                    // Scrolls by startWeekDayM - 1 block widths so that week's Sunday sits at the
                    // left edge; Sunday 12 gives 11 widths.
                    m_scrView.scrollTo(width * (startWeekDayM - 1), 0);
                }
            });

        }
    }

    /**
     * Moves the selection without rebuilding the strip: the old block gets the plain background
     * and the non-first margin pattern, the new one gets the selection look, then m_date.day is
     * updated and the list reloaded. day must lie between 1 and the month's day count, and
     * m_date.day must still name the old day when this runs.
     */
    private void selectDay(int day)
    {
        m_arrBlock[m_date.day-1].setBackgroundColor(COLOR_BACK);
        LinearParam pp = (LinearParam) m_arrBlock[day-1].getLayoutParams();
        pp = new LinearParam(pp.width , LinearParam.MATCH_PARENT, 0, 0,1,1,1);
        m_arrBlock[m_date.day-1].setLayoutParams(pp);                                              // 선택 레이아웃 변경

        m_arrBlock[day-1].setBackgroundResource(R.drawable.img_selday);
        pp = (LinearParam) m_arrBlock[day-1].getLayoutParams();
        pp = new LinearParam(pp.width , LinearParam.MATCH_PARENT, 0, 0,0,1,0);
        m_arrBlock[day-1].setLayoutParams(pp);

        m_date.day = day;
        makeListData();
    }


    /**
     * Linear search by view id; because ids are index + 1, it finds the same block as
     * m_arrBlock[day - 1], or null when no array exists.
     */
    private DayBlock getFind(int day)
    {
        if(m_arrBlock != null)
        {
            for(int i = 0; i < m_arrBlock.length; i++)
            {
                if(m_arrBlock[i].getId() == day)
                    return m_arrBlock[i];
            }
        }

        return null;
    }


    /**
     * Builds a week row of seven blocks with zero width and weight 1, so the blocks split the row
     * evenly.
     */
    private void createRow(BRLinear layout)
    {
        LinearParam lp = null;

        DayBlock vDayMain = null;

        for (int i = 0; i < 7; i++)
        {
            vDayMain = new DayBlock(getContext());

            if (i == 0)
                lp = new LinearParam(0, LinearParam.MATCH_PARENT, 1, 1,1,1,1);
            else
                lp = new LinearParam(0, LinearParam.MATCH_PARENT, 1, 0,1,1,1);

            layout.addView(vDayMain, lp);
        }
    }

    /**
     * Writes one tag per label and returns the tag count, which the caller uses as the next free
     * label index; the array must hold at least nTagCnt labels.
     */
    private int setHolyLabel(BRLabel[] label, SunDay data)
    {
        for(int i = 0; i < data.nTagCnt; i++)
        {
            setHolyLabel(label[i], data.tag[i], data.nHolly[i] );
        }

        return data.nTagCnt;
    }


    /**
     * The holiday flag is checked first, then the grid column: column 0 (Sunday) gets the holiday
     * color and column 6 gets the Saturday color; isMain selects the main palette or the
     * 3-suffixed one.
     */
    private void setHolyDayLabel(SunDay sDay , int i , BRLabel label , boolean isMain)
    {


        if(sDay.isHolly)
            label.setTextColor(isMain ? CIHeader.ColorHolly : CIHeader.ColorHolly3);
        else if(i%7==0)
            label.setTextColor(isMain ? CIHeader.ColorHolly : CIHeader.ColorHolly3);
        else if(i%7==6)
            label.setTextColor(isMain ? CIHeader.ColorSat : CIHeader.ColorSat3);
        else
            label.setTextColor(isMain ? CIHeader.ColorNormal : CIHeader.ColorNormal3);
    }


    private void setHolyLabel(BRLabel label, String tag, int nHolly )
    {
        label.setText(tag);
        label.setTypeLabelLen(1);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(11);

        // Values other than 0 and 2 fall back to the normal tag color.
        if(nHolly == 0)          // 공휴일
            label.setTextColor(CIHeader.ColorHolly2);
        else if(nHolly == 2)     // 기념일
            label.setTextColor(CIHeader.ColorChrist);
        else
            label.setTextColor(CIHeader.ColorNormal2);
    }


    private void setLunaLabel(BRLabel label, LunaDate date)
    {
        String lunaStr = "";

        // Formats the month and a two-digit day, so lunar 8.5 becomes (8.05), with the leap marker
        // before the month for a leap month.
        if(date.isLeaf)
            lunaStr = String.format("(" + CIStr.ID_LEAP + "%d.%02d)" , date.month , date.day);
        else
            lunaStr = String.format("(%d.%02d)" , date.month , date.day);

        label.setText(lunaStr);

        label.setGravity(Gravity.CENTER);
        label.setTypeLabelLen(0);
        label.setTextColor(CIHeader.CTextDLGray);
        label.setTextSize(11);
    }

    /**
     * Inserts the All entry at index 0, which shifts every category position in the list up by
     * one.
     */
    public void setComboData()
    {
        m_arrCate = CIDataCtrl.getInstance().getCateArray();
        m_arrCate.add(0 , CIStr.ID_ALL);
    }

    /**
     * Writes the lunar equivalent of m_date into m_labelLuna, with a Korean, Japanese or plain
     * prefix chosen by App.gLanguge and a leap marker for leap months; unlike setLunaLabel, the
     * day is not zero-padded.
     */
    private void setTitleText()
    {
        LunaDate lDate = LunaDate.toLunaDate(m_date.year, m_date.month, m_date.day);

        if(lDate.isLeaf)
        {
            if(App.gLanguge == App.KOR)
                m_labelLuna.setText("(음 윤 "+ lDate.month + "." + lDate.day + ")");
            else if(App.gLanguge == App.JPN)
                m_labelLuna.setText("(陰 閏 "+ lDate.month + "." + lDate.day + ")");
            else
                m_labelLuna.setText("(lf" + lDate.month + "." + lDate.day + ")");
        }
        else
        {
            if (App.gLanguge == App.KOR)
                m_labelLuna.setText("(음 " + lDate.month + "." + lDate.day + ")");
            else if (App.gLanguge == App.JPN)
                m_labelLuna.setText("(陰 " + lDate.month + "." + lDate.day + ")");
            else
                m_labelLuna.setText("(" + lDate.month + "." + lDate.day + ")");
        }
    }


    /**
     * Rebuilds m_arrData for m_date in three steps: entries from the day's data that match its
     * weekday, then a KIND_ADD row if any were found, then lunar repeats that are not already
     * listed.
     */
    private void makeListData()
    {
        m_arrData.clear();
        DailyData data = CIDataCtrl.getInstance().loadDailyData(m_date);

        ArrayList<RegistData> arrData = new ArrayList<RegistData>();

        // Applies the same weekday repeat rule as setWeekView, so the list and the strip labels
        // agree.
        int index = CalendarUtils.getWeekDay(m_date) - 1;        // SUNDAY

        for (int j = 0; j < data.arrData.size(); j++)
        {
            if(CIHeader.isEmpty(data.arrData.get(j).repeat) || CIHeader.checkRepeat(data.arrData.get(j).repeat , index))
            {
                RegistData rData2 = new RegistData(data.arrData.get(j));
                rData2.copy(data.arrData.get(j));
                arrData.add(rData2);
            }
        }

        m_arrData.addAll(arrData);

        // The KIND_ADD row is added only when regular entries exist and comes before the lunar
        // ones, so a day with only lunar repeats has no add row.
        if(m_arrData.size() > 0)
            m_arrData.add(new RegistData(data , "KIND_ADD"));

        //
        ArrayList<RegistData> arrLuna = CIDataCtrl.getInstance().checkLunaRepeat(LunaDate.toLunaDate(m_date.year , m_date.month , m_date.day));

        for(int i = 0; i < arrLuna.size(); i++)
        {
            RegistData item = arrLuna.get(i);
            boolean dul = false;

            // A lunar repeat whose registID matches any row already listed counts as a duplicate.
            for (int k = 0; k < m_arrData.size(); k++)
            {
                if(item.registID == m_arrData.get(k).registID)
                    dul = true;
            }

            // A lunar entry already listed is skipped.
            if(dul == true)
                continue;

            RegistData temp = new RegistData();
            temp.copy(arrLuna.get(i));
            m_arrData.add(temp);
        }

        //
        m_listView.setSize(m_arrData.size());

        // Telling the list the data changed makes it bind its rows again with getView, which reads
        // the current m_isModify.
        m_listView.notifyDataSetChanged();

        // An empty day shows the add placeholder in place of the list.
        if(m_arrData.size() == 0)
        {
            m_listView.setVisibility(GONE);
            m_layoutAdd.setVisibility(View.VISIBLE);
        }
        else
        {
            m_listView.setVisibility(View.VISIBLE);
            m_layoutAdd.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a row; convertView is reused when given, so every call sets each listener and the
     * share visibility again instead of relying on the recycled cell's state.
     */
    @Override
    public View getView(BRListView listView, final int position, View convertView, ViewGroup parent)
    {
        CellListLayout cell = null;

        if(convertView == null)
            cell = new CellListLayout(getContext());
        else
            cell = (CellListLayout) convertView;

        // The kind string is mapped through CIHeader.getKind, and the cell takes the current edit
        // mode.
        cell.setKind(CIHeader.getKind(m_arrData.get(position).kind), m_arrData.get(position));
        cell.setModifyMode(m_isModify);

        cell.btnDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                // Deletion is confirmed first; only button id 0 reports TYPE_DAILY_DELETE, and the
                // callback returns true for every button.
                new BRPopup(getContext(),  3, CIStr.get(504) , new BRPopup.OnPopupBtnListener()
                {
                    @Override
                    public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {

                        if(_idReturn == 0)
                            m_listener.selectDailyBtn(DailyPopup.this , TYPE_DAILY_DELETE , m_arrData.get(position));

                        return true;
                    }
                }).show();



            }
        });



        cell.btnShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                m_listener.selectDailyBtn(DailyPopup.this , TYPE_DAILY_SHARE , m_arrData.get(position));
            }
        });

        cell.vAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                m_listener.selectDailyBtn(DailyPopup.this , TYPE_DAILY_ADD , m_arrData.get(position));
            }
        });


        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                m_listener.selectDailyBtn(DailyPopup.this, TYPE_DAILY_SELECT, m_arrData.get(position));
            }
        });

        // INVISIBLE keeps the button's space, so rows lay out the same in both modes; both
        // branches are needed because cells are reused.
        if(m_type == TYPE_INPUT)
            cell.btnShare.setVisibility(INVISIBLE);
        else
            cell.btnShare.setVisibility(VISIBLE);

        return cell;
    }

    /**
     * Handles the edit button, the empty-day add view and day labels; the day-label test is an
     * else of the add-view test, not of the edit test.
     */
    @Override
    public void onClick(View v)
    {
        if(v.equals(m_btnModify))
        {


            // Toggling edit mode changes the button's text and color and reloads the list, so
            // every cell is bound again with the new mode.
            m_isModify = !m_isModify;

            if(m_isModify)
            {
                m_btnModify.setText(CIStr.ID_COMPLETE);
                m_btnModify.setTextColor(CIHeader.CTextGold);
            }
            else
            {
                m_btnModify.setText(CIStr.ID_EDIT);
                m_btnModify.setTextColor(CIHeader.CTextBlack);
            }

            refresh();
        }


        // Registering from the empty placeholder sends a new entry seeded with m_date.
        if(v.equals(m_vAdd))
        {
            m_listener.selectDailyBtn(DailyPopup.this, TYPE_DAILY_REGIST , new RegistData(m_date));
        }


        else if(v.getId() > 0)
        {
            // The scroll position is saved before the selection changes; selectView resets it to
            // 0.
            if (m_scrView != null)
                m_nScrWidth = m_scrView.getScrollX();

            selectDay(v.getId());

        }
    }

    @Override
    public void onBtnClick(View v)
    {
        if(v.equals(m_btnCancel))
        {
            // Back hides the popup before it notifies the owner with TYPE_DAILY_CLOSE and no
            // entry.
            setVisibility(GONE);
            m_listener.selectDailyBtn(DailyPopup.this, TYPE_DAILY_CLOSE , null);
        }
        else if(v.equals(m_btnRegist))
        {
            m_listener.selectDailyBtn(DailyPopup.this, TYPE_DAILY_REGIST ,new RegistData(m_date));
        }
    }

    @Override
    public void onSelected(BRCombo _view, int _index)
    {
        // CLICK_ADD_BTN asks the owner for a new category, but in input mode a toast is shown
        // instead.
        if(_index == BRAddCombo.CLICK_ADD_BTN)
        {
            if(m_type == TYPE_INPUT)
            {
                BRPopup.showToast(getContext(), CIStr.get(538));
            }
            else
            {
                m_listener.selectDailyBtn(DailyPopup.this, TYPE_DAILY_CATEGORY, null);
            }
        }
        else
        {
            // Any other combo index reloads the list for m_date.
            makeListData();
        }
    }

    /**
     * Row taps are handled by each cell's own click listener set in getView, so this stays empty.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {

    }
}
