/*
 * An editable input that draws ruled lines like notepaper. onDraw lets the base class draw the
 * text, then strokes grey 1-pixel horizontal lines, one per text line, enough to fill the view
 * height or to cover every text line, whichever is more.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.talbetec.BRClass.control.BRInput;
import com.talbetec.app.common.CISize;

public class NoteEditText extends BRInput
{

    private Paint mPaint = new Paint();

    public NoteEditText(Context context)
    {
        super(context);
        mPaint.setStrokeWidth(1.0f);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xff777777);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int nHeight = this.getHeight();
        int nLineHeight = this.getLineHeight();
        // For example, a height of 300 with a line height of 40 gives 7 rules; nTop is 10, so they
        // fall at y 50, 90 … 290, a quarter line below each line's bottom.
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
