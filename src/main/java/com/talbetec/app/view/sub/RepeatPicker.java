/*
 * Shows a popup for picking a repeat rule, which is either a set of weekdays or one single choice,
 * plus an optional end date, and reports the result to a listener. createControl builds every row
 * once; show() resets the popup and restores a given choice and end date, and onClick routes each
 * tap. The current choice lives in selectID, which selectBtn and the tab handlers change and which
 * clearBtn, selectBtnForWeek and selectBtn repaint. The confirm button passes selectID and, only
 * when the end date is checked and something is picked, the picker's own m_date to
 * onSelectedRepeat.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.CIHeader;
import com.talbetec.app.common.CISize;
import com.talbetec.app.common.CIStr;
import com.talbetec.app.common.CITheme;
import com.jaldalor.csimple.R;

/**
 * selectID holds either a mask of weekday bits from 0 to 0x007F or exactly one single-choice id.
 * selectBtn keeps the two kinds from mixing, and the lunar tab stores ID_BTN_LUNAR there.
 */
public class RepeatPicker extends CommonTopLayout implements View.OnClickListener {

    // Weekday ids are bit flags; the other ids are single choices.
    public static final int ID_BTN_SUN = 0x0001;
    public static final int ID_BTN_MON = 0x0002;
    public static final int ID_BTN_TUE = 0x0004;
    public static final int ID_BTN_WEN = 0x0008;
    public static final int ID_BTN_THU = 0x0010;
    public static final int ID_BTN_FRI = 0x0020;
    public static final int ID_BTN_SAT = 0x0040;
    /**
     * Single-choice ids start at 0x0080, above the largest weekday mask (0x007F). So the code can
     * tell the two kinds apart with one comparison against ID_BTN_DAY, as show and selectBtn do.
     */
    public static final int ID_BTN_DAY     = 0x0080;
    public static final int ID_BTN_WEEK    = 0x0100;
    public static final int ID_BTN_MONTH   = 0x0200;
    public static final int ID_BTN_YEAR    = 0x0400;
    public static final int ID_BTN_MON_W   = 0x0800;
    public static final int ID_BTN_MON_2  = 0x1000;
    public static final int ID_BTN_MON_3  = 0x2000;
    /**
     * ID_BTN_LUNAR is the value the lunar tab puts in selectID. The lunar row's button is painted
     * for it, but that button gets no id here.
     */
    public static final int ID_BTN_LUNAR   = 0x4000;
    public static final int ID_BTN_WEEK_2 = 0x8000;


    private BRLabel m_tabLunar;
    private BRLabel m_tabSolar;

    private BRButton m_btnCheck;
    private BRLabel m_labelCheck;
    private BRLabel m_labelDate;
    private BRButton m_btnConfirm;
    /**
     * Index j is the weekday whose flag is 1 << j, from Sunday at 0 (0x0001) to Saturday at 6
     * (0x0040). selectBtnForWeek and selectBtn both depend on that mapping.
     */
    private BRLabel[] m_arrBtnWeek;
    private BRLabel m_btnDay;
    private BRLabel m_btnWeek;
    private BRLabel m_btnWeek2;
    private BRLabel m_btnMonth;
    private BRLabel m_btnYear;
    private BRLabel m_btnMonthW;
    private BRLabel m_btnMonth2;
    private BRLabel m_btnMonth3;
    private BRLabel m_btnLunar;
    /**
     * Row containers by index: 0 holds the tabs, 1 the lunar button, 2 the weekdays, 3 and 4 the
     * single choices, and 5 the end date. The tab handlers show and hide rows by these indexes.
     * Row 6 is stored but never added to the layout.
     */
    private View[] m_arrRow;

    /**
     * End date offered to the listener. show replaces the object, and selectDate only overwrites
     * its fields. The same instance is passed to both listener callbacks.
     */
    private DateForm m_date;
    private onRepeatPickerListenner m_listener;
    public int selectID;
    /**
     * True while the end-date check is on. It decides whether confirm passes m_date or null.
     */
    private boolean isSelectEnd;
    /**
     * Passed as the last argument to every round-rect background, so selected and unselected
     * buttons are drawn alike apart from colour.
     */
    public int lineH;

    /**
     * Every view is built here, so show can be called right after construction and all view fields
     * are non-null from then on.
     */
    public RepeatPicker(Context context, onRepeatPickerListenner listener) {
        super(context, CISize.CommonTLWidth, CISize.RepeatPOPHeight);
        m_listener = listener;
        createControl();
    }

    /**
     * Builds seven rows in order and adds them to m_layoutBase. Each row has height 0 and a
     * weight, so the rows share the popup's fixed height.
     */
    private void createControl(){
       setTitle(CIStr.ID_REPEAT_TITLE);
       int rowCnt = 7;
        lineH = CISize.padding2;
       int sideM = CISize.padding30;
        int tc = Color.WHITE;
       // Fixed-height spacer above the first row.
       m_layoutBase.addView(CreateUtil.createDummyView(getContext(), true, 0, CISize.padding20));
       m_arrRow = new View[rowCnt];
       for(int i=0; i < rowCnt;i++){
           BRLinear row = new BRLinear(getContext(), BRLinear.HORIZONTAL);
           m_arrRow[i] = row;
           if(i ==0){//テブ
               m_tabSolar = CreateUtil.createLabel(getContext(), CIStr.ID_SOLAR, Gravity.CENTER, 15, CITheme.getColor(CITheme.ColorID.ID_COLOR_TITLE));
               m_tabLunar = CreateUtil.createLabel(getContext(), CIStr.ID_LUNAR, Gravity.CENTER, 15, CITheme.getColor(CITheme.ColorID.ID_COLOR_TOP_BG2));
               m_tabSolar.setOnClickListener(this);
               m_tabLunar.setOnClickListener(this);
               // The tabs have equal weight, so each takes half the row. Their margins leave a gap
               // of padding10 on each side of the centre.
               row.addView(m_tabSolar, new LinearParam(0, CISize.RepeatBtnHeight, 1, CISize.padding20, 0, CISize.padding10, 0));
               row.addView(m_tabLunar, new LinearParam(0, CISize.RepeatBtnHeight, 1, CISize.padding10, 0, CISize.padding20, 0));
           }else if(i==1){//Lunar
               m_btnLunar = CreateUtil.createLabel(getContext(), CIStr.ID_EVERY_YEAR, Gravity.CENTER, 14, tc);
               m_btnLunar.setOnClickListener(this);
               // Weighted empty views on both sides keep the fixed-width lunar button centred.
               row.addView(new View(getContext()), new LinearParam(0, LinearParam.MATCH_PARENT, 1));
               row.addView(m_btnLunar, new LinearParam(CISize.RepeatBtnWidth1, CISize.RepeatBtnHeight, 0, Gravity.CENTER, 0, 0, 0, CISize.padding15));
               row.addView(new View(getContext()), new LinearParam(0, LinearParam.MATCH_PARENT, 1));
           }
           else if(i == 2){//btn Week day
               String[] arrWeek = {CIHeader.getWeekText(0), CIHeader.getWeekText(1),
                       CIHeader.getWeekText(2), CIHeader.getWeekText(3),
                       CIHeader.getWeekText(4), CIHeader.getWeekText(5),
                       CIHeader.getWeekText(6)};
               m_arrBtnWeek = new BRLabel[arrWeek.length];
               for(int j=0; j < m_arrBtnWeek.length; j++){

                   m_arrBtnWeek[j] = CreateUtil.createLabel(getContext(), arrWeek[j], Gravity.CENTER, 14, tc);
                   // Each weekday label is square, RepeatBtnHeight on both sides.
                   row.addView(m_arrBtnWeek[j], new LinearParam(CISize.RepeatBtnHeight, CISize.RepeatBtnHeight));
                   m_arrBtnWeek[j].setOnClickListener(this);
                   // Gives label j the id 1 << j. onClick forwards any positive id to selectBtn,
                   // so this is how a tap becomes a weekday bit.
                   switch (j){
                       case 0:m_arrBtnWeek[0].setId(ID_BTN_SUN); break;
                       case 1:m_arrBtnWeek[1].setId(ID_BTN_MON); break;
                       case 2:m_arrBtnWeek[2].setId(ID_BTN_TUE); break;
                       case 3:m_arrBtnWeek[3].setId(ID_BTN_WEN); break;
                       case 4:m_arrBtnWeek[4].setId(ID_BTN_THU); break;
                       case 5:m_arrBtnWeek[5].setId(ID_BTN_FRI); break;
                       case 6:m_arrBtnWeek[6].setId(ID_BTN_SAT); break;
                   }
                   // Spacers go only between labels, so Sunday and Saturday sit at the row edges.
                   if(j < m_arrBtnWeek.length-1) {
                       row.addView(new View(getContext()), new LinearParam(0, LinearParam.MATCH_PARENT, 1));
                   }
               }

           }
           else if(i == 3){
               m_btnDay = CreateUtil.createLabel(getContext(), CIStr.ID_EVERY_DAY, Gravity.CENTER, 14, tc);
               m_btnWeek = CreateUtil.createLabel(getContext(), CIStr.ID_EVERY_WEEK, Gravity.CENTER, 14, tc);
               m_btnWeek2 = CreateUtil.createLabel(getContext(), CIStr.ID_EVERY_WEEK_2, Gravity.CENTER, 14, tc);
               m_btnMonth = CreateUtil.createLabel(getContext(), CIStr.ID_EVERY_MONTH, Gravity.CENTER, 14, tc);
               m_btnDay.setOnClickListener(this);
               m_btnWeek.setOnClickListener(this);
               m_btnWeek2.setOnClickListener(this);
               m_btnMonth.setOnClickListener(this);
               m_btnDay.setId(ID_BTN_DAY);
               m_btnWeek.setId(ID_BTN_WEEK);
               m_btnWeek2.setId(ID_BTN_WEEK_2);
               m_btnMonth.setId(ID_BTN_MONTH);
               // Spacer weights 4, 10, 10, 10, 4 spread the four fixed-width buttons with narrower
               // outer gaps. Row 4 repeats the same pattern for three buttons.
               row.addView(new View(getContext()), new LinearParam(0, LinearParam.MATCH_PARENT, 4));
               row.addView(m_btnDay, new LinearParam(CISize.RepeatBtnWidth1, CISize.RepeatBtnHeight));
               row.addView(new View(getContext()), new LinearParam(0, LinearParam.MATCH_PARENT, 10));
               row.addView(m_btnWeek, new LinearParam(CISize.RepeatBtnWidth1, CISize.RepeatBtnHeight));
               row.addView(new View(getContext()), new LinearParam(0, LinearParam.MATCH_PARENT, 10));
               row.addView(m_btnWeek2, new LinearParam(CISize.RepeatBtnWidth1, CISize.RepeatBtnHeight));
               row.addView(new View(getContext()), new LinearParam(0, LinearParam.MATCH_PARENT, 10));
               row.addView(m_btnMonth, new LinearParam(CISize.RepeatBtnWidth1, CISize.RepeatBtnHeight));
               row.addView(new View(getContext()), new LinearParam(0, LinearParam.MATCH_PARENT, 4));

           }else if(i ==4){
               m_btnMonthW = CreateUtil.createLabel(getContext(), "", Gravity.CENTER, 14, tc);
               m_btnMonth2 = CreateUtil.createLabel(getContext(), CIStr.ID_EVERY_MONTH_2, Gravity.CENTER, 14, tc);
               m_btnMonth3 = CreateUtil.createLabel(getContext(), CIStr.ID_EVERY_MONTH_3, Gravity.CENTER, 14, tc);
               m_btnYear = CreateUtil.createLabel(getContext(), CIStr.ID_EVERY_YEAR, Gravity.CENTER, 14, tc);
               m_btnMonthW.setOnClickListener(this);
               m_btnMonth2.setOnClickListener(this);
               m_btnMonth3.setOnClickListener(this);
               m_btnYear.setOnClickListener(this);
               m_btnMonthW.setId(ID_BTN_MON_W);
               m_btnMonth2.setId(ID_BTN_MON_2);
               m_btnMonth3.setId(ID_BTN_MON_3);
               m_btnYear.setId(ID_BTN_YEAR);
               row.addView(new View(getContext()), new LinearParam(0, LinearParam.MATCH_PARENT, 4));
               row.addView(m_btnMonth2, new LinearParam(CISize.RepeatBtnWidth1, CISize.RepeatBtnHeight));
               row.addView(new View(getContext()), new LinearParam(0, LinearParam.MATCH_PARENT, 10));
               row.addView(m_btnMonth3, new LinearParam(CISize.RepeatBtnWidth1, CISize.RepeatBtnHeight));
               row.addView(new View(getContext()), new LinearParam(0, LinearParam.MATCH_PARENT, 10));
               row.addView(m_btnYear, new LinearParam(CISize.RepeatBtnWidth1, CISize.RepeatBtnHeight));
               row.addView(new View(getContext()), new LinearParam(0, LinearParam.MATCH_PARENT, 4));

           }else if(i ==5){
                // The date label background depends on the current theme: one drawable for the
                // blue theme and another for all other themes.
                int dateBg = (CITheme.gTheme==CITheme.THEME_BLUE) ? R.drawable.reg_label_bg_b : R.drawable.reg_label_bg_g;
               m_btnCheck = CreateUtil.createButton(getContext(), CITheme.getImg(CITheme.ImageID.ID_IMG_CHECK_OFF), this);
               m_labelCheck = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, CITheme.getColor(CITheme.ColorID.ID_COLOR_TEXT));
               m_labelCheck.setText(CIStr.ID_POS_ENDDATE);
               m_labelCheck.setOnClickListener(this);
               m_labelDate = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, CITheme.getColor(CITheme.ColorID.ID_COLOR_TEXT));
               m_labelDate.setOnClickListener(this);
               m_labelDate.setBackgroundResource(dateBg);
               // Keeps the label's side padding and sets the top padding to padding10 and the
               // bottom padding to 0.
               m_labelDate.setPadding(m_labelDate.getPaddingLeft(), CISize.padding10, m_labelDate.getPaddingRight(), 0);
               m_labelDate.setOnClickListener(this);
               row.addView(new View(getContext()), new LinearParam(0, LinearParam.MATCH_PARENT, 4));
               row.addView(m_btnCheck, new LinearParam(CISize.RepeatBtnCheck, CISize.RepeatBtnCheck));
               row.addView(m_labelCheck, new LinearParam(0, CISize.RepeatBtnHeight, 25));
               row.addView(new View(getContext()), new LinearParam(0, LinearParam.MATCH_PARENT, 4));
               row.addView(m_labelDate, new LinearParam(0, CISize.RepeatBtnHeight, 25));
               row.addView(new View(getContext()), new LinearParam(0, LinearParam.MATCH_PARENT, 4));

           }else if(i ==6){
               m_btnConfirm = CreateUtil.createButton(getContext(), CIStr.ID_CONFIRN, Gravity.CENTER,  CIHeader.CTextBlack, this);
               m_btnConfirm.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, Color.LTGRAY, 1, 2));
               // The confirm button is added straight to the base layout, after row 5, with a
               // fixed height. Row 6 itself stays empty and is never added.
               m_layoutBase.addView(m_btnConfirm, new LinearParam(LinearParam.MATCH_PARENT, CISize.SelectCalConfirm, 0, 0, CISize.padding10, 0, 0));
           }

           // Row 1 gets weight 3 and rows 0 and 2 to 5 get weight 1. The lunar row is taller
           // because it replaces rows 2 to 4 when the lunar tab is active.
           if(i==1){
               m_layoutBase.addView(row, new LinearParam(LinearParam.MATCH_PARENT, 0, 3, 0, sideM, 0, sideM, 0));
           }else if(i < 6){
               m_layoutBase.addView(row, new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 0, sideM, 0, sideM, 0));
           }
       }

    }
    @Override
    protected void onClose() {
        super.onClose();
    }

    /**
     * Same as the three-argument show with both tabs left usable.
     */
    public void show(int id, DateForm dateEnd){
        show(id, dateEnd, true);
    }

    /**
     * Resets the popup and then restores id and dateEnd. id is a weekday mask, a single-choice id,
     * or 0 or less for none. When isSelectPosible is false and id is positive, the tab that does
     * not match id is hidden.
     */
    public void show(int id, DateForm dateEnd, boolean isSelectPosible){
        super.show();
        // Clears the old choice first, so a picker that is shown again never keeps stale bits.
        selectID = 0;
        clearBtn(false);
        // Pressing a tab in code applies its rows, colours and selectID. For ID_BTN_LUNAR this
        // sets selectID to ID_BTN_LUNAR, and any other id opens the solar tab with selectID at 0.
        if(id==RepeatPicker.ID_BTN_LUNAR){
            onClick(m_tabLunar);
        }else{
            onClick(m_tabSolar);
        }
        m_tabLunar.setVisibility(View.VISIBLE);
        m_tabSolar.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the hidden tab's space, so the remaining tab stays where it was. With id
        // at 0 or less, both tabs stay usable.
        if(!isSelectPosible && id > 0) {
            if(id == RepeatPicker.ID_BTN_LUNAR){
                m_tabSolar.setVisibility(View.INVISIBLE);
            } else {
                m_tabLunar.setVisibility(View.INVISIBLE);
            }
        }
        // A year above 0 counts as a set end date. The date is copied, so later edits to m_date do
        // not change the caller's dateEnd.
        if(dateEnd != null && dateEnd.year > 0){
            m_date = new DateForm(dateEnd);
            isSelectEnd = true;
            m_btnCheck.setBackImageForBug(CITheme.getImg(CITheme.ImageID.ID_IMG_CHECK_ON));
            m_labelDate.setVisibility(View.VISIBLE);
            selectDate(m_date);
        }else {
            // Without an end date, a fresh DateForm is still created, so selectDate and the
            // listener callbacks always have an object to work with.
            m_date = new DateForm();
            isSelectEnd = false;
            m_btnCheck.setBackImageForBug(CITheme.getImg(CITheme.ImageID.ID_IMG_CHECK_OFF));
            m_labelDate.setVisibility(View.INVISIBLE);
        }

        if(id > 0){
            selectID = id;
            // A value below ID_BTN_DAY is a weekday mask that may hold several bits. selectBtn
            // toggles one bit per call, so selectBtnForWeek paints from selectID instead. For
            // example, id 0x0005 highlights Sunday and Tuesday.
            if(id < ID_BTN_DAY){
                selectBtnForWeek();
            } else {
                // For a single choice, selectBtn first zeroes selectID because it is at least
                // ID_BTN_DAY, then sets it back to id and highlights the matching button.
                selectBtn(id);
            }
        }
    }

    /**
     * Shows with a choice and no end date.
     */
    public void show(int id) {
        show(id, null);
    }
    @Override
    public void show() {
       // -1 opens the solar tab with nothing picked and no end date.
       show(-1);
    }

    /**
     * Writes the label text and copies the three fields into the existing m_date rather than
     * replacing it. m_date must exist first, which show guarantees.
     */
    public void selectDate(DateForm date){
        m_labelDate.setText(CalendarUtils.getTextYMD2(date.year, date.month, date.day));
        m_date.year = date.year;
        m_date.month = date.month;
        m_date.day = date.day;
    }


    @Override
    public void onClick(View v) {
        // Every weekday and single-choice button set up in createControl has a positive id and
        // goes to selectBtn. The remaining views are matched by identity below.
        if(v.getId() > 0){
            selectBtn(v.getId());
        }
        else if(v.equals(m_btnConfirm)){
            // selectID is always passed. The date goes along only when selectID is positive and
            // the end-date check is on; otherwise it is null. For example, selectID 0x0100 with
            // the check off gives (0x0100, null).
            m_listener.onSelectedRepeat(selectID, selectID>0 ? isSelectEnd ? m_date : null : null);
        }else if(v.equals(m_labelDate)){
            // Asks the listener for a date with type 0. The label shows a new date only when
            // selectDate is called.
            m_listener.onCalendarForRepeat(0, m_date);
        }
        else if(v.equals(m_btnCheck) || v.equals(m_labelCheck)){
            // The check box and its label toggle the same flag. Turning it on also opens the date
            // request right away, and turning it off only hides the label while m_date keeps its
            // value.
            isSelectEnd = !isSelectEnd;
            if(isSelectEnd){
                m_btnCheck.setBackImageForBug(CITheme.getImg(CITheme.ImageID.ID_IMG_CHECK_ON));
                m_labelDate.setVisibility(View.VISIBLE);
                m_listener.onCalendarForRepeat(0, m_date);
            }else{
                m_btnCheck.setBackImageForBug(CITheme.getImg(CITheme.ImageID.ID_IMG_CHECK_OFF));
                m_labelDate.setVisibility(View.INVISIBLE);
            }
        }
        else if(v.equals(m_tabSolar)){
            // Nothing on the solar tab shows as picked, so nothing is.
            selectID = 0;
            clearBtn(false);
            m_tabSolar.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, CITheme.getColor(CITheme.ColorID.ID_COLOR_TITLE), CISize.padding7, 8));
            m_tabLunar.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, CITheme.getColor(CITheme.ColorID.ID_COLOR_TOP_BG2), CISize.padding7, 8));
            m_tabSolar.setTextColor(CITheme.getColor(CITheme.ColorID.ID_COLOR_TITLE));
            m_tabLunar.setTextColor(CITheme.getColor(CITheme.ColorID.ID_COLOR_TOP_BG2));
            // The solar tab hides the lunar row with GONE, so rows 2 to 5 take its height.
            m_arrRow[1].setVisibility(View.GONE);
            m_arrRow[2].setVisibility(View.VISIBLE);
            m_arrRow[3].setVisibility(View.VISIBLE);
            m_arrRow[4].setVisibility(View.VISIBLE);
            m_arrRow[5].setVisibility(View.VISIBLE);

        }else if(v.equals(m_tabLunar)){
            // Clears all highlights, then sets selectID to ID_BTN_LUNAR below. So when the lunar
            // tab is shown, ID_BTN_LUNAR is the choice with nothing else tapped.
            clearBtn(false);
            m_tabSolar.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, CITheme.getColor(CITheme.ColorID.ID_COLOR_TOP_BG2), CISize.padding7, 8));
            m_tabLunar.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, CITheme.getColor(CITheme.ColorID.ID_COLOR_TITLE), CISize.padding7, 8));
            m_tabSolar.setTextColor(CITheme.getColor(CITheme.ColorID.ID_COLOR_TOP_BG2));
            m_tabLunar.setTextColor(CITheme.getColor(CITheme.ColorID.ID_COLOR_TITLE));
            m_arrRow[1].setVisibility(View.VISIBLE);
            m_arrRow[2].setVisibility(View.GONE);
            m_arrRow[3].setVisibility(View.GONE);
            m_arrRow[4].setVisibility(View.GONE);
            // Row 5 is INVISIBLE rather than GONE, so its height is kept while the end-date
            // controls cannot be seen.
            m_arrRow[5].setVisibility(View.INVISIBLE);
            selectID = ID_BTN_LUNAR;
            int tc = CITheme.getColor(CITheme.ColorID.ID_COLOR_TITLE);
            m_btnLunar.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
        }
    }

    /**
     * Returns true only when all seven weekday bits are set. For example, 0x007F gives true and
     * 0x003F, with no Saturday, gives false. Single-choice ids have none of these bits, so they
     * always give false.
     */
    private boolean checkAllWeekBtn(int id){
        boolean ckeck = true;
        if((id & ID_BTN_SUN)<=0) ckeck = false;
        if((id & ID_BTN_MON)<=0) ckeck = false;
        if((id & ID_BTN_TUE)<=0) ckeck = false;
        if((id & ID_BTN_WEN)<=0) ckeck = false;
        if((id & ID_BTN_THU)<=0) ckeck = false;
        if((id & ID_BTN_FRI)<=0) ckeck = false;
        if((id & ID_BTN_SAT)<=0) ckeck = false;
        return ckeck;
    }

    /**
     * Resets every button, then highlights one weekday label for each bit set in selectID. For
     * example, 0x0022 highlights Monday at index 1 and Friday at index 5.
     */
    private void selectBtnForWeek(){
        clearBtn(false);
        int tc = CITheme.getColor(CITheme.ColorID.ID_COLOR_TITLE);
        if((selectID & ID_BTN_SUN)>0){
            m_arrBtnWeek[0].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
        }
        if((selectID & ID_BTN_MON)>0){
            m_arrBtnWeek[1].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
        }
        if((selectID & ID_BTN_TUE)>0){
            m_arrBtnWeek[2].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
        }
        if((selectID & ID_BTN_WEN)>0){
            m_arrBtnWeek[3].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
        }
        if((selectID & ID_BTN_THU)>0){
            m_arrBtnWeek[4].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
        }
        if((selectID & ID_BTN_FRI)>0){
            m_arrBtnWeek[5].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
        }
        if((selectID & ID_BTN_SAT)>0){
            m_arrBtnWeek[6].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
        }
    }




    /**
     * Applies one tap. A weekday id toggles its bit in selectID, and a single-choice id replaces
     * selectID. For example, with selectID 0x0100 (every week), tapping Monday leaves 0x0002, and
     * tapping Monday again leaves 0.
     */
    private void selectBtn(int id){
        // A weekday tap keeps the other weekday highlights and clears only the single-choice
        // buttons. A single-choice tap clears everything.
        clearBtn(id < ID_BTN_DAY);
        // A single choice cannot mix with weekday bits. The earlier choice is dropped before a
        // weekday bit is toggled or a new single id is stored.
        if(selectID >= ID_BTN_DAY)selectID = 0;
        if(id >= ID_BTN_DAY)selectID = id;

        int tc = CITheme.getColor(CITheme.ColorID.ID_COLOR_TITLE);
        int tcUn = CITheme.getColor(CITheme.ColorID.ID_COLOR_TOP_BG2);

        switch (id) {
            // Each weekday case checks its bit: a set bit is cleared and the label painted
            // unselected, a clear bit is set and the label highlighted.
            case ID_BTN_SUN:
                if((selectID & ID_BTN_SUN)>0){
                    selectID &= ~ID_BTN_SUN;
                    m_arrBtnWeek[0].setBackground(DrawUtil.getRoundRectBorder(100, tcUn, tcUn, lineH));
                }else{
                    selectID |= ID_BTN_SUN;
                    m_arrBtnWeek[0].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
                }

                break;
            case ID_BTN_MON:
                if((selectID & ID_BTN_MON)>0){
                    selectID &= ~ID_BTN_MON;
                    m_arrBtnWeek[1].setBackground(DrawUtil.getRoundRectBorder(100, tcUn, tcUn, lineH));
                }else{
                    selectID |= ID_BTN_MON;
                    m_arrBtnWeek[1].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
                }
                break;
            case ID_BTN_TUE:
                if((selectID & ID_BTN_TUE)>0){
                    selectID &= ~ID_BTN_TUE;
                    m_arrBtnWeek[2].setBackground(DrawUtil.getRoundRectBorder(100, tcUn, tcUn, lineH));
                }else{
                    selectID |= ID_BTN_TUE;
                    m_arrBtnWeek[2].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
                }
                break;
            case ID_BTN_WEN:
                if((selectID & ID_BTN_WEN)>0){
                    selectID &= ~ID_BTN_WEN;
                    m_arrBtnWeek[3].setBackground(DrawUtil.getRoundRectBorder(100, tcUn, tcUn, lineH));
                }else{
                    selectID |= ID_BTN_WEN;
                    m_arrBtnWeek[3].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
                }
                break;
            case ID_BTN_THU:
                if((selectID & ID_BTN_THU)>0){
                    selectID &= ~ID_BTN_THU;
                    m_arrBtnWeek[4].setBackground(DrawUtil.getRoundRectBorder(100, tcUn, tcUn, lineH));
                }else{
                    selectID |= ID_BTN_THU;
                    m_arrBtnWeek[4].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
                }
                break;
            case ID_BTN_FRI:
                if((selectID & ID_BTN_FRI)>0){
                    selectID &= ~ID_BTN_FRI;
                    m_arrBtnWeek[5].setBackground(DrawUtil.getRoundRectBorder(100, tcUn, tcUn, lineH));
                }else{
                    selectID |= ID_BTN_FRI;
                    m_arrBtnWeek[5].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
                }
                break;
            case ID_BTN_SAT:
                if((selectID & ID_BTN_SAT)>0){
                    selectID &= ~ID_BTN_SAT;
                    m_arrBtnWeek[6].setBackground(DrawUtil.getRoundRectBorder(100, tcUn, tcUn, lineH));
                }else{
                    selectID |= ID_BTN_SAT;
                    m_arrBtnWeek[6].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
                }
                break;
            // Single choices are only ever highlighted here. Tapping the same one again reselects
            // it rather than clearing it.
            case ID_BTN_DAY:
                m_btnDay.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
                break;
            case ID_BTN_WEEK:
                m_btnWeek.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
                break;
            case ID_BTN_WEEK_2:
                m_btnWeek2.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
                break;
            case ID_BTN_MONTH:
                m_btnMonth.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
                break;
            case ID_BTN_MON_W:
                m_btnMonthW.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
                break;
            case ID_BTN_YEAR:
                m_btnYear.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
                break;
            case ID_BTN_MON_2:
                m_btnMonth2.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
                break;
            case ID_BTN_MON_3:
                m_btnMonth3.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
                break;
            case ID_BTN_LUNAR:
                m_btnLunar.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
                break;
        }
        // All seven weekdays picked: switch to "every day".
        if(checkAllWeekBtn(selectID)){
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectBtn(ID_BTN_DAY);
                }
            }, 100);
        }
    }



    /**
     * Paints buttons in the unselected colour. When isbtnWeek is true, the weekday labels keep
     * their current state, which lets one weekday tap leave the others highlighted. The lunar
     * button is always cleared.
     */
    private void clearBtn(boolean isbtnWeek){
        int tc = CITheme.getColor(CITheme.ColorID.ID_COLOR_TOP_BG2);
        if(!isbtnWeek){
            for(int i=0; i < m_arrBtnWeek.length; i++){
                m_arrBtnWeek[i].setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
            }
        }
        m_btnDay.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
        m_btnWeek.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
        m_btnWeek2.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
        m_btnMonth.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
        m_btnYear.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
        m_btnMonthW.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
        m_btnMonth2.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
        m_btnMonth3.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));
        m_btnLunar.setBackground(DrawUtil.getRoundRectBorder(100, tc, tc, lineH));

    }


    /**
     * Callbacks to the popup's owner. onCalendarForRepeat always gets type 0 and the picker's own
     * m_date. onSelectedRepeat gets selectID and either m_date or null, as chosen in onClick.
     */
    public interface onRepeatPickerListenner{
        void onCalendarForRepeat(int type, DateForm dateForm);
        void onSelectedRepeat(int id, DateForm dForm);
    }

}
