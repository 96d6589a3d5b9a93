/*
 * Builds one view tree up front: a delete button hidden under a vertical main column that holds a
 * row of color dot, category, title and date, a row of content and share button, and a full-size
 * add image. setKind then only switches visibility, texts and heights for the requested kind.
 * setModifyMode reads the kind that setKind stored and pushes the main column right by the delete
 * button's width to uncover it. lineColor is read only when setKind draws the border, and
 * layoutGroup and layoutGoalTime are detached from the frame on every setKind.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CIHeader;
import com.talbetec.app.common.CISize;
import com.talbetec.app.common.CIStr;
import com.talbetec.app.common.CITheme;
import com.talbetec.app.format.RegistData;
import com.jaldalor.csimple.R;

/**
 * List row for one RegistData. Rows are reused by an AbsListView, so setKind resets all shared
 * state before it sets up a memo, term or term-d row, the add row or a one-pixel date row.
 */
public class CellListLayout extends BRFrame implements View.OnClickListener {
	public static int COLOR_G_BG = 0x55CDE6FF;
	
	public BRButton btnDelete;
	
	public BRLinear m_layoutMain;
	
	public BRLinear m_layoutRow1;
	public View imgColor;
	public BRLabel labelCategory;
	public BRLabel labelTitle;
	
	public BRLinear m_layoutRow2;
	public BRLabel labelContent;
	public BRLabel labelDateD;
	
	public View vAdd;
	
	public BRLinear m_layoutBtn;
	public BRButton btnShare;
	public CellListLayout[] layoutGroup;

	/**
	 * Last value passed to setKind; setModifyMode decides from it.
	 */
	public int kind;
	public int lineColor					= 0xFFCCCCCC;	
	public int indexDel;
	
	public GoalTimeView layoutGoalTime;
	
	public CellListLayout(Context _context) {
		super(_context);
		createControl();
	}
	
	private void createControl() {
		// When the date kind gives the main column height 0, the one-pixel row height is taken by
		// this bottom padding.
		setPadding(0, 0, 0, 1);
		
		m_layoutMain					= new BRLinear(getContext(), LinearLayout.VERTICAL);
		
		btnDelete						= CreateUtil.createButton(getContext(), R.drawable.circle_delete, null);
		
		m_layoutRow1					= new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		imgColor						= new View(getContext());
		labelCategory					= CreateUtil.createLabel(getContext(), Gravity.CENTER, 15, CIHeader.CTextGray);
		labelTitle						= CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 15, CIHeader.CTextBlack);
		labelTitle.setTypeLabelLen(2);
		
		m_layoutRow2					= new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		labelContent					= CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 14, CIHeader.CTextGray);
		labelContent.setTypeLabelLen(6, 2);
		labelDateD						= CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.RIGHT, 13, 0xFF777777);
		
		vAdd							= new View(getContext());
		vAdd.setBackgroundResource(R.drawable.btn_add);
		
		m_layoutBtn						= new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		m_layoutBtn.setGravity(Gravity.CENTER_VERTICAL);
		btnShare						= CreateUtil.createButton(getContext(), R.drawable.img_menu_regist, this);
		
		labelTitle.setBold();
		
		int nWTmp						= CISize.padding5;
		int nHTmp						= CISize.padding10;
		
		int nGap1						= SizeCtrl.transWidthForCheck(12);
		int nGap2						= SizeCtrl.transWidthForCheck(50);
		
		// The delete button lies under the main column at the left edge; it is uncovered only when
		// setModifyMode sets the column's left margin to ListCellDelete, the same size as the
		// button.
		addView(btnDelete, new FrameParam(0, 0, 0, 0, CISize.ListCellDelete, CISize.ListCellDelete, Gravity.CENTER_VERTICAL));
		btnDelete.setVisibility(View.GONE);
		
		addView(m_layoutMain, new FrameParam(0, 0, 0, 0, FrameParam.MATCH_PARENT, FrameParam.WRAP_CONTENT));
		
		m_layoutMain.addView(m_layoutRow1, new LinearParam(LinearParam.MATCH_PARENT, CISize.ListCellDHeight3, 0));
		m_layoutRow1.addView(imgColor, new LinearParam(CISize.ListCellColor, CISize.ListCellColor, 0, Gravity.CENTER_VERTICAL, nWTmp, 0, 0, 0));
		m_layoutRow1.addView(labelCategory, new LinearParam(LinearParam.WRAP_CONTENT, LinearParam.MATCH_PARENT, nWTmp, 0, 0, 0));
		m_layoutRow1.addView(labelTitle, new LinearParam(0, LinearParam.MATCH_PARENT, 1, nWTmp, 0, 0, 0));
		m_layoutRow1.addView(labelDateD, new LinearParam(LinearParam.WRAP_CONTENT, LinearParam.MATCH_PARENT, 0, nWTmp, 0, 0, 0));
		
		
		// Height 0 with weight 1 gives the second row whatever height the first row leaves in the
		// main column.
		m_layoutMain.addView(m_layoutRow2, new LinearParam(LinearParam.MATCH_PARENT, 0, 1));
		m_layoutRow2.addView(labelContent, new LinearParam(0, LinearParam.MATCH_PARENT, 1));
		// The share area has a fixed width and the content label takes the rest of the row.
		m_layoutRow2.addView(m_layoutBtn, new LinearParam(CISize.ListCellWidth2_1, LinearParam.MATCH_PARENT));
		m_layoutBtn.addView(CreateUtil.createDummyView(getContext(), false, 4));
		m_layoutBtn.addView(btnShare, new LinearParam(CISize.ListCellShare, CISize.ListCellShare, 0, Gravity.CENTER, 0, 0, 0, 0));
		m_layoutBtn.addView(CreateUtil.createDummyView(getContext(), false, 0, CISize.padding5));
		
		// vAdd fills the cell, but only ID_KIND_ADD makes it visible.
		m_layoutMain.addView(vAdd, new LinearParam(LinearParam.MATCH_PARENT, LinearParam.MATCH_PARENT));
		
		// Hidden by default; within setKind only the date kind makes it visible.
		labelDateD.setVisibility(View.GONE);
	}
	
	public void setModifyMode(boolean _bModify) {
		if(_bModify) {
			// Only memo and term kinds show the delete button; any other kind is left as it is in
			// modify mode.
			if(kind==CIHeader.ID_KIND_MEMO) {
				btnDelete.setVisibility(View.VISIBLE);
				
				// The cast holds because m_layoutMain is always given FrameParam, both here and in
				// setKind.
				FrameParam lp		= (FrameParam)m_layoutMain.getLayoutParams();
				lp.leftMargin = CISize.ListCellDelete;
				m_layoutMain.setLayoutParams(lp);
			}
			else if(kind==CIHeader.ID_KIND_TERM || kind==CIHeader.ID_KIND_TERM_D) {
				btnDelete.setVisibility(View.VISIBLE);
				
				FrameParam lp		= (FrameParam)m_layoutMain.getLayoutParams();
				lp.leftMargin = CISize.ListCellDelete;
				m_layoutMain.setLayoutParams(lp);
			}
			
		}
		else{
			btnDelete.setVisibility(View.GONE);
			
			// Leaving modify mode resets the margin for every kind, unlike entering it.
			FrameParam lp		= (FrameParam)m_layoutMain.getLayoutParams();
			lp.leftMargin = 0;
			m_layoutMain.setLayoutParams(lp);
		}
	}
	
	/**
	 * Takes effect only on the next setKind, which is where the border is drawn.
	 */
	public void setLineColor(int _nLineColor) {
		lineColor						= _nLineColor;
	}
	
	/**
	 * _cData is read only for memo and term kinds, so it must not be null for those. setKind also
	 * clears the left margin, so modify mode has to be applied again after it.
	 */
	public void setKind(int _nKind, RegistData _cData) {
		
		int nWTmp						= CISize.padding5;
		
		this.kind						= _nKind;
		
		int nHNormal					= CISize.ListCellHeight;
		
		// Detaches the views but keeps the array, so a later setKind tries to remove the same
		// views again.
		if (layoutGroup != null) {
			for (int i = 0; i < layoutGroup.length; i++) {
				removeView(layoutGroup[i]);
			}
		}
		
		if(layoutGoalTime != null) {
			removeView(layoutGoalTime);
			layoutGoalTime = null;
		}
		
		if (kind == CIHeader.ID_KIND_ADD) {
			// The add row has no border and a transparent background.
			setBackgroundColor(0x00_00_00_00);
		}else {
			setBackground(DrawUtil.getRectBorder(0, lineColor, 1, 8));
		}
		
		
		// Resets the color dot so a reused row with no color does not keep the previous row's dot.
		imgColor.setBackgroundColor(0x00FFFFFF);
		labelCategory.setLayoutParams(new LinearParam(LinearParam.WRAP_CONTENT, LinearParam.MATCH_PARENT, nWTmp, 0, 0, 0));
		
		// Undoes any modify-mode margin left from the row's previous use.
		changeMargin(m_layoutMain, 0);
		labelContent.setTextColor(CIHeader.CTextGray);
		m_layoutMain.setBackgroundColor(0x00_00_00_00);
		
		// Restores the content label setting so every kind starts from the same state.
		labelContent.setTypeLabelLen(6, 2);
		
		switch (kind) {
		case CIHeader.ID_KIND_MEMO: {
			labelCategory.setVisibility(View.VISIBLE);
			labelTitle.setVisibility(View.VISIBLE);
			labelContent.setVisibility(View.VISIBLE);
			btnShare.setVisibility(View.VISIBLE);
			labelDateD.setVisibility(View.GONE);
			
			m_layoutRow1.setVisibility(View.VISIBLE);
			m_layoutRow2.setVisibility(View.VISIBLE);
			
			vAdd.setVisibility(View.GONE);

			// A "BLACK_NULL" color is treated as no color, leaving the dot transparent.
			if(_cData.color!=null && _cData.color.length()>0 && !_cData.color.equals("BLACK_NULL")) {
				
				// The "CC" prefix gives the dot a partly transparent alpha byte ahead of the
				// stored color.
				int nColor					= BRUtil.dec("CC"+_cData.color);
				imgColor.setBackground(DrawUtil.getCircleBorder(nColor, nColor, 0));
			}
			
			String rCycle	 			= CIHeader.checkText(_cData.category);
			// The repeat text is appended after the category, separated by a space; term and
			// term-d kinds show the category alone.
			if(!CIHeader.isEmpty(_cData.repeat)) {
				// The stored repeat value is parsed as an integer and turned into display text.
				String strRepeat		= CIStr.getReapeatString(BRUtil.parseInteger(_cData.repeat));
				
				rCycle += " " + strRepeat;
			}
			labelCategory.setText(rCycle);
			
			// Titles and contents are flattened to one line, so multi-line text fits the
			// single-line labels.
			labelTitle.setText(getListString(CIHeader.checkText(_cData.title)));
			labelContent.setText(getListString(CIHeader.checkText(_cData.content)));
			// The date text is set even though this kind keeps the date label hidden.
			labelDateD.setText(CalendarUtils.getTextYMD2(_cData.year, _cData.month, _cData.day));

			// The inner column and the list row get the same ListCellHeight; the row needs
			// AbsListView.LayoutParams because it is placed in an AbsListView.
			m_layoutMain.setLayoutParams(new FrameParam(FrameParam.MATCH_PARENT, nHNormal));
			setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, nHNormal));
			break;
		}
			
		case CIHeader.ID_KIND_TERM:
		case CIHeader.ID_KIND_TERM_D: {
			labelCategory.setVisibility(View.VISIBLE);
			labelTitle.setVisibility(View.VISIBLE);
			labelContent.setVisibility(View.VISIBLE);
			btnShare.setVisibility(View.VISIBLE);
			labelDateD.setVisibility(View.GONE);
			
			m_layoutRow1.setVisibility(View.VISIBLE);
			m_layoutRow2.setVisibility(View.VISIBLE);
			
			vAdd.setVisibility(View.GONE);

			if(_cData.color!=null && _cData.color.length()>0 && !_cData.color.equals("BLACK_NULL")) {
				
				int nColor					= BRUtil.dec("CC"+_cData.color);
				imgColor.setBackground(DrawUtil.getCircleBorder(nColor, nColor, 1000));
			}
			
			labelCategory.setText(CIHeader.checkText(_cData.category));
			labelTitle.setText(getListString(CIHeader.checkText(_cData.title)));
			labelContent.setText(getListString(CIHeader.checkText(_cData.content)));
			labelDateD.setText(CalendarUtils.getTextYMD2(_cData.year, _cData.month, _cData.day));

			m_layoutMain.setLayoutParams(new FrameParam(FrameParam.MATCH_PARENT, nHNormal));
			setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, nHNormal));
			break;
		}
		
		case CIHeader.ID_KIND_ADD: {
			labelCategory.setVisibility(View.GONE);
			labelTitle.setVisibility(View.GONE);
			labelContent.setVisibility(View.GONE);
			labelDateD.setVisibility(View.GONE);
			btnShare.setVisibility(View.GONE);

			m_layoutRow1.setVisibility(View.GONE);
			m_layoutRow2.setVisibility(View.GONE);
			
			vAdd.setVisibility(View.VISIBLE);
			
			// The add row uses MonthBtnHeight instead of the normal cell height.
			m_layoutMain.setLayoutParams(new FrameParam(FrameParam.MATCH_PARENT, CISize.MonthBtnHeight));
			setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, CISize.MonthBtnHeight));
			break;
		}
		
		// The title label and both rows keep whatever visibility the previous kind gave them; with
		// a zero-height main column and a one-pixel row, none of it takes up space.
		case CIHeader.ID_KIND_DATE: {
			labelCategory.setVisibility(View.GONE);
			labelContent.setVisibility(View.GONE);
			labelDateD.setVisibility(View.VISIBLE);
			
			btnShare.setVisibility(View.GONE);
			
			vAdd.setVisibility(View.GONE);
			
			m_layoutMain.setLayoutParams(new FrameParam(FrameParam.MATCH_PARENT, 0));
			setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
			break;
		}
		
		// Any other kind keeps the previous kind's visibility and size; only the resets above
		// apply.
		default:
			break;
		}
	}
	
	/**
	 * str must not be null; for example "a\nb" becomes "a b".
	 */
	public static String getListString(String str) {
		return str.replace("\n", " ");
	}
	
	private void changeWidth(View _view, int _nWidth) {
		
		ViewGroup.LayoutParams lp = _view.getLayoutParams();
		lp.width = _nWidth;
		_view.setLayoutParams(lp);
	}
	
	/**
	 * Requires the view to sit in a FrameLayout, as m_layoutMain does in this frame.
	 */
	private void changeMargin(View _view, int _nMargin) {
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)_view.getLayoutParams();
		lp.leftMargin = _nMargin;
		_view.setLayoutParams(lp);
	}
	
	/**
	 * A padded, bordered box whose bar view starts at zero width, with labelTodayTime laid over it
	 * at full size.
	 */
	class GoalTimeView extends BRFrame {

		private FrameLayout viewTodayBarBG = new FrameLayout(getContext());
		private View viewTodayBar = new View(getContext());
		private BRLabel labelTodayTime = CreateUtil.createLabel(getContext(),
				Gravity.CENTER, 16, CIHeader.CTextBlack);
		

		public GoalTimeView(Context _context) {
			super(_context);

			FrameParam paramBG			= new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
			FrameParam paramB			= new FrameParam(0, FrameParam.MATCH_PARENT);
			FrameParam paramT			= new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);

			addView(viewTodayBarBG, paramBG);
			viewTodayBarBG.addView(viewTodayBar, paramB);
			viewTodayBarBG.addView(labelTodayTime, paramT);
			
			
			
			// THEME_BLUE takes the border color from ColorLine_b; every other theme uses ColorLine_g.
			int colorLine				= CITheme.gTheme==CITheme.THEME_BLUE? CIHeader.ColorLine_b : CIHeader.ColorLine_g;
			
			int margin					= CISize.padding3;
			int margin2					= CISize.padding10;

			// The outer padding is padding10 on every side and the inner border padding is
			// padding3, so the bar sits inset within the box.
			setPadding(margin2, margin2, margin2, margin2);
			viewTodayBarBG.setPadding(margin, margin, margin, margin);

			viewTodayBarBG.setBackground(DrawUtil.getRectBorder(0, colorLine, 1, 15));
			viewTodayBar.setBackgroundResource(R.drawable.today_bar);

		}

	}
	
	@Override
	public void onClick(View _view) {
		if (_view.equals(btnShare)) {
			
		}
	}
	
}
