/*
 * A read-only label ruled like the note editor. It has 10 padding on the left, top and right and
 * none at the bottom. onDraw draws the text first, then one grey 1-pixel horizontal line per text
 * line, for as many lines as fit the height or as there are text lines, whichever is more.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.app.common.CISize;

public class NoteTextView extends BRLabel
{

    private Paint mPaint;

    public NoteTextView(Context context) {
        super(context);
        int pad = CISize.padding10;
        setTypeLabelLen(0);
        this.setPadding(pad, pad, pad, 0);
        mPaint = new Paint();
        mPaint.setStrokeWidth(1.0f);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xff777777);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int nHeight = this.getHeight();
        int nLineHeight = this.getLineHeight();
        // For example, a height of 200 with a line height of 30 gives 6 rules, but 9 text lines
        // raise that to 9. nTop is 7 under integer division, so the last rule falls at 7 + 270 =
        // 277.
        int nLineNum = nHeight / nLineHeight;
        int nTop = nLineHeight / 4;
        if (nLineNum < this.getLineCount())
            nLineNum += (this.getLineCount() - nLineNum);

        for(int i=0; i<nLineNum; i++)
        {
            int nStartY = nTop + nLineHeight * (i + 1);
            canvas.drawLine(CISize.padding3, nStartY, getWidth() - CISize.padding3 * 2, nStartY , mPaint);
        }
    }
}
