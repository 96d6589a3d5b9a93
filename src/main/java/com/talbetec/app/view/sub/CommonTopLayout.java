/*
 * Builds a centred popup panel over a tinted frame that takes taps: a vertical base holds a header
 * row with a back button, a title that fills the spare width, and at the right either a function
 * button or a spacer. All three constructors go through createControl. They differ only in whether
 * a function image is given and whether the base size is the default or passed in. The back button
 * calls onClose, which hides the whole frame by default. show and hide toggle visibility, setSize
 * resizes the base, and setTitle sets the header text.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.CISize;
import com.talbetec.app.common.CITheme;
import com.jaldalor.csimple.R;

public class CommonTopLayout extends BRFrame {


    /**
     * The centred panel that every other view sits inside; its size comes from the constructor or
     * from setSize.
     */
    protected BRLinear m_layoutBase;
    protected BRLinear m_layoutTop;
    protected BRLabel m_labelTitle;

    protected BRImgBtn m_btnBack;
    protected BRImgBtn m_btnFuc;

    public CommonTopLayout(Context c) {
        super(c);
        createControl(-1,CISize.CommonTLWidth,CISize.CommonTLHeight);

    }

    public CommonTopLayout(Context c,int imgFuc) {
        super(c);
        createControl(imgFuc,CISize.CommonTLWidth, CISize.CommonTLHeight);

    }

    public CommonTopLayout(Context c,int width,int height) {
        super(c);
        createControl(-1,width,height);
    }

    private void createControl(int imgFuc,int width,int height) {
        setBackgroundColor(0x44000000);
        // A clickable frame consumes taps that land outside the panel, so they do not reach the
        // views behind it.
        setClickable(true);
        m_layoutBase = new BRLinear(getContext(), BRLinear.VERTICAL);
        m_layoutBase.setBackground(CITheme.getDrawable(CITheme.DrawID.ID_POPUP_BG));
        addView(m_layoutBase, new FrameParam(0, 0, 0, 0, width, height, Gravity.CENTER));
        m_layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
        m_layoutTop.setBackground(CITheme.getDrawable(CITheme.DrawID.ID_HEADER_BG));
        m_layoutBase.addView(m_layoutTop, LinearParam.MATCH_PARENT, CISize.CommontTopHeight);


        // 버튼..
        if(imgFuc>=0)
        {
            m_btnFuc = new BRImgBtn(getContext(), 0, imgFuc, BRSizeDefine.BtnImgSize3,null);
        }

        m_btnBack = new BRImgBtn(getContext(), 0, R.drawable.img_back, BRSizeDefine.BtnImgSize3, new BRImgBtn.OnBtnClickListener() {
            @Override
            public void onBtnClick(View v) {
                onClose();
            }
        });

        // The two button params mirror each other: the back button gets padding5 on its left and
        // padding30 on its right, and the function button gets the reverse.
        LinearParam paramB = new LinearParam(CISize.SizeBtnWidth, CISize.SizeBtnWidth);
        paramB.gravity = Gravity.CENTER_VERTICAL;
        paramB.leftMargin = CISize.padding5;
        paramB.rightMargin = CISize.padding30;
        LinearParam paramF = new LinearParam(CISize.SizeBtnWidth, CISize.SizeBtnWidth);
        paramF.gravity = Gravity.CENTER_VERTICAL;
        paramF.rightMargin = CISize.padding5;
        paramF.leftMargin = CISize.padding30;

        m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, Color.WHITE);
        LinearParam paramT = new LinearParam(0, LinearParam.MATCH_PARENT, 1);

        m_layoutTop.addView(m_btnBack, paramB);
        m_layoutTop.addView(m_labelTitle, paramT);
        // Without a function button, a dummy view built from SizeBtnWidth and padding30 takes its
        // place at the right end of the header.
        if(m_btnFuc==null)
        {
            m_layoutTop.addView(CreateUtil.createDummyView(
                    getContext(), false, 0,CISize.SizeBtnWidth- CISize.padding30));
        }
        else m_layoutTop.addView(m_btnFuc, paramF);
    }

    /**
     * Only the base panel's params are replaced; the header row keeps its fixed CommontTopHeight.
     */
    public void setSize(int width, int height) {
        m_layoutBase.setLayoutParams(new FrameParam(0, 0, 0, 0, width, height, Gravity.CENTER));
    }

    public void setTitle(String strTitle) {
        m_labelTitle.setText(strTitle);
    }

    /**
     * Overridable close hook, reached from the back button.
     */
    protected void onClose() {
        hide();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
