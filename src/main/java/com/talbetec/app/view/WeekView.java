/*
 * Defines a week frame with shared colors and an inner DayBlock cell type for a single day.
 * createControl allocates a seven-slot array for the cells. Each DayBlock layers a full-size
 * background view, a day label, and a count label anchored top-right. On top sits a vertical
 * layout whose top margin leaves room for the day label. It also builds count single-line item
 * labels and keeps them in arrlabel.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.CIHeader;
import com.talbetec.app.common.CISize;

public class WeekView extends BRFrame {

	public static final int COLOR_LINE = 0xffc0c0c0;
	public static final int COLOR_BACK = 0xfff6f6f6;
	public static final int COLOR_DAY = 0xff999999;
	public static final int COLOR_TODAY = 0xffbbbbae;

	private DayBlock[] arrDayBlock;

	public WeekView(Context context) {
		super(context);
		createControl();
	}

	private void createControl() {
		arrDayBlock = new DayBlock[7];

	}

	class DayBlock extends BRFrame {
		public View vBack;
		public BRLabel labelDay;
		public BRLabel labelCount;

		public BRLinear layoutMo;

		public BRLabel[] arrlabel;

		/**
		 * This is the number of item labels created for the cell; it is fixed at construction, and
		 * 0 yields an empty arrlabel.
		 */
		public int count = 0;

		public DayBlock(Context context, int count) {
			super(context);
			this.setBackgroundColor(COLOR_BACK);
			this.count = count;
			vBack = new View(getContext());
			labelDay = new BRLabel(getContext());
			labelDay.setTextSize(15.5f);

			// The top and right padding set below keeps the count text just inside the cell's
			// top-right corner.
			labelCount = CreateUtil.createLabel(getContext(), Gravity.TOP | Gravity.RIGHT, 11, CIHeader.CTextBlack);
			labelCount.setTextColor(0xffd726ff);

			layoutMo = new BRLinear(getContext(), LinearLayout.VERTICAL);
			arrlabel = new BRLabel[count];
			for (int i = 0; i < count; i++) {
				arrlabel[i] = createLabel();
			}

			labelCount.setPadding(0, CISize.padding3, CISize.padding5, 0);
			FrameParam paramM = new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
			// CalDayHeight reserves the strip above layoutMo in which the day label's text shows.
			paramM.topMargin = CISize.CalDayHeight;
			// leave extra room below the day label for large system font scales
			if(getResources().getConfiguration().fontScale>=1.3f){
				paramM.topMargin += CISize.padding5;
			}
			// Children are added back to front, so layoutMo is drawn above the labels and the
			// background, which all fill the cell.
			this.addView(vBack, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
			this.addView(labelDay, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
			this.addView(labelCount, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
			this.addView(layoutMo, paramM);
		}

		/**
		 * Item labels are single-line and left-aligned, with only a left padding, so the text
		 * starts just off the cell edge.
		 */
		private BRLabel createLabel() {
			BRLabel label = CreateUtil.createLabel(getContext(), Gravity.LEFT | Gravity.CENTER_VERTICAL, 12, CIHeader.CTextBlack);
			label.setTypeLabelLen(0);
			label.setSingleLine();
			label.setPadding(CISize.padding5, 0, 0, 0);
			return label;
		}
	}
}
