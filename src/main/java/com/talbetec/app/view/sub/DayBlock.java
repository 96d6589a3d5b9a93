/*
 * Draws one calendar day cell. A frame stacks a background view, a day label and a top-right count
 * label, and under them sits a column of eight single-line labels, of which only the first few are
 * visible. The constructor picks how many rows start visible (3 to 6) from the device type, a long
 * display, and the effective font scale. changeVisibleCount later resets the row count to a value
 * clamped to 3..8 and reapplies the row margins. On phones, changeCount hides or restores only the
 * last row of that count.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CIDataCtrl;
import com.talbetec.app.common.CIHeader;
import com.talbetec.app.common.CISize;

public class DayBlock extends BRFrame {
    /**
     * Rows visible right now; after changeCount(true) it can be one less than countD.
     */
    public int count = 0;
    /**
     * Row count set by the constructor or changeVisibleCount; changeCount uses it to find the last
     * row, arrlabel[countD-1].
     */
    public int countD = 0;
    public View vBack;
    public BRLabel labelDay;
    public BRLabel labelCount;
    public BRLinear layoutMo;
    public BRLabel[] arrlabel;
    public boolean isToday = false;
    public boolean isMain = false;


    public DayBlock(Context c) {
        super(c);
        setBackgroundColor(0xFFF6F5F6);
        vBack = new View(getContext());
        labelDay = new BRLabel(getContext());
        labelDay.setTextSize(15.5f);
        labelCount = CreateUtil.createLabel(getContext(), Gravity.TOP | Gravity.RIGHT, 11, CIHeader.CTextBlack);
        labelCount.setTextColor(0xFFD726FF);
        layoutMo = new BRLinear(getContext(), BRLinear.VERTICAL);


        // All eight rows, the most changeVisibleCount allows, are created once and only shown or
        // hidden afterwards, so the array index is the row position.
        arrlabel= new BRLabel[8];
        arrlabel[0] = createLabel();
        arrlabel[1] = createLabel();
        arrlabel[2] = createLabel();
        arrlabel[3] = createLabel();
        arrlabel[4] = createLabel();
        arrlabel[5] = createLabel();
        arrlabel[6] = createLabel();
        arrlabel[7] = createLabel();

        labelCount.setPadding(0, CISize.padding3, CISize.padding5, 0);
        FrameParam paramM = new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
        // The row column starts below the day-label area; a system font scale of 1.3 or more
        // pushes it down a further padding5.
        paramM.topMargin = CISize.CalDayHeight;
        if (getResources().getConfiguration().fontScale >= 1.3f) paramM.topMargin += CISize.padding5;
        addView(vBack, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
        addView(labelDay, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
        addView(labelCount, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
        addView(layoutMo, paramM);

        // Each row has height 0 with weight 1, so the visible rows split the column height
        // equally.
        layoutMo.addView(arrlabel[0], new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, CISize.padding2));
        layoutMo.addView(arrlabel[1], new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, CISize.padding2));
        layoutMo.addView(arrlabel[2], new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, CISize.padding2));
        layoutMo.addView(arrlabel[3], new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, CISize.padding2));
        layoutMo.addView(arrlabel[4], new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, CISize.padding2));
        layoutMo.addView(arrlabel[5], new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, CISize.padding2));
        layoutMo.addView(arrlabel[6], new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, CISize.padding2));
        layoutMo.addView(arrlabel[7], new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, CISize.padding2));

        // The cell starts at 3 rows, and the branches below add rows to that.
        arrlabel[3].setVisibility(View.GONE);
        arrlabel[4].setVisibility(View.GONE);
        arrlabel[5].setVisibility(View.GONE);
        arrlabel[6].setVisibility(View.GONE);
        arrlabel[7].setVisibility(View.GONE);
        count = 3;
        countD = 3;
        float fontScale = getResources().getConfiguration().fontScale;
        // The effective scale is the system scale times a multiplier for the stored KEY_FONT_SIZE
        // setting (default 2). For example, 1.0 times 1.2 gives 1.2, which yields 4 rows on a long
        // phone display (not below 1.15) and also 4 on other phones (below 1.28).
        fontScale = fontScale * CIHeader.fontScale(CIDataCtrl.getPFC().getInt("KEY_FONT_SIZE", 2));

        // Phones: on a long display 5 rows below 1.15, otherwise 4; on other phones 4 rows below
        // 1.28, otherwise 3. Non-phones: 5 rows, or 6 below 1.28.
        if(App.IsPhone)
        {
            if (SizeCtrl.getLongDisplay())
            {
                if (fontScale < 1.15f) {
                    arrlabel[3].setVisibility(View.VISIBLE);
                    arrlabel[4].setVisibility(View.VISIBLE);
                    count = 5;
                    countD = 5;
                } else
                {
                    arrlabel[3].setVisibility(View.VISIBLE);
                    count = 4;
                    countD = 4;
                }
            }
            else
            {
                if (fontScale < 1.28f) {
                    // 4 ROW..
                    arrlabel[3].setVisibility(View.VISIBLE);
                    count = 4;
                    countD = 4;
                }
            }
        }
        else
        {

            arrlabel[3].setVisibility(View.VISIBLE);
            arrlabel[4].setVisibility(View.VISIBLE);
            count = 5;
            countD = 5;
            if (fontScale < 1.28f) {
                arrlabel[5].setVisibility(View.VISIBLE);
                count = 6;
                countD = 6;
            }
        }

    }

    /**
     * Out-of-range requests are clamped, so 10 becomes 8 and 0 becomes 3. Only rows 3 and up get
     * new params; in each branch some of them get padding1 as the last argument and the others get
     * 0.
     */
    public void changeVisibleCount(int nCount) {
        if (nCount < 3) nCount = 3;
        else if (nCount > 8) nCount = 8;
        count = nCount;
        countD = nCount;
        if (nCount == 3) {
            arrlabel[3].setVisibility(GONE);
            arrlabel[4].setVisibility(GONE);
            arrlabel[5].setVisibility(GONE);
            arrlabel[6].setVisibility(GONE);
            arrlabel[7].setVisibility(GONE);
        } else if (nCount == 4) { // 4 ROW..
            arrlabel[3].setLayoutParams(new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, 0));
            arrlabel[3].setVisibility(VISIBLE);
            arrlabel[4].setVisibility(GONE);
            arrlabel[5].setVisibility(GONE);
            arrlabel[6].setVisibility(GONE);
            arrlabel[7].setVisibility(GONE);

        } else if (nCount == 5) { // 5 ROW..
            arrlabel[3].setLayoutParams(new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, CISize.padding1));
            arrlabel[4].setLayoutParams(new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, 0));
            arrlabel[3].setVisibility(VISIBLE);
            arrlabel[4].setVisibility(VISIBLE);
            arrlabel[5].setVisibility(GONE);
            arrlabel[6].setVisibility(GONE);
            arrlabel[7].setVisibility(GONE);
        } else if (nCount == 6) { // 6 ROW..
            arrlabel[3].setLayoutParams(new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, CISize.padding1));
            arrlabel[4].setLayoutParams(new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, CISize.padding1));
            arrlabel[5].setLayoutParams(new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, 0));
            arrlabel[3].setVisibility(VISIBLE);
            arrlabel[4].setVisibility(VISIBLE);
            arrlabel[5].setVisibility(VISIBLE);
            arrlabel[6].setVisibility(GONE);
            arrlabel[7].setVisibility(GONE);
        } else if (nCount == 7) { // 7 ROW..
            arrlabel[3].setLayoutParams(new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, CISize.padding1));
            arrlabel[4].setLayoutParams(new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, CISize.padding1));
            arrlabel[5].setLayoutParams(new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, 0));
            arrlabel[6].setLayoutParams(new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, 0));
            arrlabel[3].setVisibility(VISIBLE);
            arrlabel[4].setVisibility(VISIBLE);
            arrlabel[5].setVisibility(VISIBLE);
            arrlabel[6].setVisibility(VISIBLE);
            arrlabel[7].setVisibility(GONE);
        } else if (nCount == 8) { // 8 ROW..
            arrlabel[3].setLayoutParams(new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, CISize.padding1));
            arrlabel[4].setLayoutParams(new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, CISize.padding1));
            arrlabel[5].setLayoutParams(new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, 0));
            arrlabel[6].setLayoutParams(new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, 0));
            arrlabel[7].setLayoutParams(new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 1, 0, 1, 0));
            arrlabel[3].setVisibility(VISIBLE);
            arrlabel[4].setVisibility(VISIBLE);
            arrlabel[5].setVisibility(VISIBLE);
            arrlabel[6].setVisibility(VISIBLE);
            arrlabel[7].setVisibility(VISIBLE);
        }
    }

    /**
     * Runs only on phones and never changes countD, so repeated reduce calls hide one row at most.
     * For example, with countD 4, reduce hides arrlabel[3] and sets count to 3; a second reduce
     * does nothing; restore shows arrlabel[3] again and sets count back to 4.
     */
    public void changeCount(boolean reduce) {
        if(App.IsPhone)
        {
            if(reduce)
            {
                if(arrlabel[countD-1].getVisibility()==View.VISIBLE)
                {
                    count=countD-1;
                    arrlabel[countD-1].setVisibility(View.GONE);
                }
            }
            else
            {
                if(arrlabel[countD-1].getVisibility()==View.GONE)
                {
                    count=countD;
                    arrlabel[countD-1].setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Each row is left-aligned and vertically centred at size 12, kept to one line, with padding5
     * on its left.
     */
    private BRLabel createLabel() {
        BRLabel label = CreateUtil.createLabel(getContext(), Gravity.LEFT | Gravity.CENTER_VERTICAL, 12, CIHeader.CTextBlack);
        label.setTypeLabelLen(0);
        label.setSingleLine();
        label.setPadding(CISize.padding5, 0, 0, 0);
        return label;
    }
}
