/*
 * A dimmed overlay with a centered popup that lists category names in a scrolling column above an
 * add button, and reports each tap to an OnCatePickerListener. Rows come from one of the two
 * setComboListData overloads: plain labels, or CateButtn rows that pair a name label with a color
 * circle. Each tappable row view carries its list index as its view id, and each color circle
 * carries the index plus COLOR_ID, so onClick works out the row and the part touched from the id
 * alone. listData and listColor keep the last lists so onClick can return the tapped text and
 * color.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.CIHeader;
import com.talbetec.app.common.CISize;
import com.talbetec.app.common.CIStr;
import com.talbetec.app.common.CITheme;
import com.jaldalor.csimple.R;

import java.util.ArrayList;

public class CatePicker extends BRFrame implements View.OnClickListener{
	
	public interface OnCatePickerListener {
		/**
		 * _nIndex is the row index, or BTN_ID_CATE_ADD_BTN for the add button; _strText is
		 * SELECT_COLOR when a color circle was tapped.
		 */
		public void onCateSelected(View _view, int _nIndex, String _strText, String _strColor);
	}
	
	/**
	 * Sent as the text argument to mark a tap on a color circle rather than on a name.
	 */
	public final static String SELECT_COLOR = "SELECT_COLOR";
	public final static int BTN_ID_CATE_ADD_BTN = 9933222;
	/**
	 * Offset added to a row index to form a color circle's id; onClick treats any id at or above
	 * it as a color tap, so row indexes must stay below 1000 for the decoding to hold.
	 */
	public final static int COLOR_ID = 1000;
	
	private OnCatePickerListener m_listener;
	private BRLinear layoutBase;
	private BRLinear layoutCate;
	private BRButton btnCateAdd;
	
	private ArrayList<String> listData;
	private ArrayList<String> listColor;
	private CateButtn[] arrCateBtn;
	
	public CatePicker(Context _context, OnCatePickerListener _listener) {
		super(_context);
		m_listener							= _listener;
		create(CISize.RegistColorPopupW, CISize.RegistCatePopupH);
	}
	
	public CatePicker(Context _context, OnCatePickerListener _listener, int _nW, int _nH) {
		super(_context);
		m_listener							= _listener;
		create(_nW, _nH);
	}
	
	private void create(int _nW, int _nH) {
		// A clickable backdrop takes the touches itself, so views under the translucent overlay
		// are not tapped while it is shown.
		setClickable(true);
		setBackgroundColor(0x44000000);
		
		layoutBase							= new BRLinear(getContext());
		layoutBase.setOrientation(LinearLayout.VERTICAL);
		layoutBase.setBackground(CITheme.getDrawable(CITheme.DrawID.ID_POPUP_BG));
		addView(layoutBase, new FrameParam(0, 0, 0, 0, _nW, _nH, Gravity.CENTER));
		
		ScrollView scr						= new ScrollView(getContext());
		layoutCate							= new BRLinear(getContext(), LinearLayout.VERTICAL);
		// Height 0 with weight 1 gives the scroll area all the height left after the add button.
		layoutBase.addView(scr, new LinearParam(LinearParam.MATCH_PARENT, 0, 1));
		scr.addView(layoutCate, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
		
		btnCateAdd							= CreateUtil.createButton(getContext(), R.drawable.btn_combo_add, this);
		layoutBase.addView(btnCateAdd, LinearParam.MATCH_PARENT, CISize.ComboCellHeight);
	}
	
	public void setComboListData(ArrayList<String> _arrData) {
		listData							= _arrData;
		// With no color list, onClick reports a null color for these plain rows.
		listColor							= null;
		
		layoutCate.removeAllViews();
		
		for(int i=0; i<_arrData.size(); i++) {
			
			BRLabel label						= CreateUtil.createLabel(getContext(), _arrData.get(i), Gravity.CENTER, 14, CIHeader.CTextGray);
			label.setOnClickListener(this);
			// The id equals the index so onClick can read the text back from listData.
			label.setId(i);
			label.setBackground(DrawUtil.getRectBorder(0, Color.LTGRAY, 1, 8));
			layoutCate.addView(label, LinearParam.MATCH_PARENT, CISize.ComboCellHeight);
		}
	}
	
	public void setComboListData(ArrayList<String> _arrData, ArrayList<String> _arrColor) {
		listData							= _arrData;
		listColor							= _arrColor;
		
		layoutCate.removeAllViews();
		
		// Drops the previous rows before new ones are built for the new list.
		if(arrCateBtn!=null) {
			for(int i=0; i<arrCateBtn.length; i++) {
				arrCateBtn[i]					= null;
			}
		}
		arrCateBtn							= null;
		arrCateBtn							= new CateButtn[_arrData.size()];
		
		for(int i=0; i<_arrData.size(); i++) {
			arrCateBtn[i]						= new CateButtn(getContext());
			
			arrCateBtn[i].text.setText(_arrData.get(i));
			arrCateBtn[i].text.setOnClickListener(this);
			arrCateBtn[i].text.setId(i);
			
			// A row gets a filled circle only when the color list has a non-empty entry at this
			// index; shorter color lists fall back to the dotted placeholder. _arrColor must not
			// be null.
			if(_arrColor.size()>i && !CIHeader.isEmpty(_arrColor.get(i))) {
				
				// The "FF" prefix supplies an opaque alpha byte ahead of the stored color string.
				int nColor						= BRUtil.dec("FF" + _arrColor.get(i));
				arrCateBtn[i].color.setBackground(DrawUtil.getCircleBorder(nColor, 0, 0));
				
				// A white circle gets dark gray text so its label stays readable.
				if("FFFFFF".equals(_arrColor.get(i))) {
					arrCateBtn[i].color.setTextColor(CIHeader.CTextDGray);
				} else {
					arrCateBtn[i].color.setTextColor(CIHeader.CTextWhite);
				}
				
			} else {

				arrCateBtn[i].color.setBackgroundResource(R.drawable.img_circle_doted);
				arrCateBtn[i].color.setTextColor(CIHeader.CTextGray);
			}
			
			arrCateBtn[i].color.setOnClickListener(this);
			// For example, the color circle of row 2 gets id 1002.
			arrCateBtn[i].color.setId(i + COLOR_ID);
			
			arrCateBtn[i].setBackground(DrawUtil.getRectBorder(0, Color.LTGRAY, 1, 8));
			layoutCate.addView(arrCateBtn[i], LinearParam.MATCH_PARENT, CISize.ComboCellHeight);
		}
	}
	
	public void hideAddBtn() {
		btnCateAdd.setVisibility(View.GONE);
	}
	
	class CateButtn extends BRLinear {
		
		BRLabel text;
		BRButton color;
		
		public CateButtn(Context _context) {
			super(_context);
			
			text							= CreateUtil.createLabel(getContext(), "", Gravity.CENTER, 15, CIHeader.CTextGray);
			color							= CreateUtil.createButton(getContext(), CIStr.ID_REG_COLOR2, 13, 0, null);
			
			
			addView(text, new LinearParam(0, LinearParam.MATCH_PARENT, 1, CISize.padding40, 0, 0, 0));
			addView(color, new LinearParam(CISize.RegistColorGap, CISize.RegistColorGap, 0, Gravity.CENTER_VERTICAL, 0, 0, CISize.padding10, 0));
		}

	}

	@Override
	public void onClick(View v) {
		// The add button is matched by reference before the id checks, since its id is not set
		// here.
		if (v.equals(btnCateAdd)) {
			m_listener.onCateSelected(this, BTN_ID_CATE_ADD_BTN, null, null);
		}
		else if(v.getId()>=COLOR_ID) {
			m_listener.onCateSelected(this, v.getId() - COLOR_ID, SELECT_COLOR, null);
		} else if(v.getId()>=0) {
			// The color is returned only when a color list exists and has an entry at this index.
			m_listener.onCateSelected(this, v.getId(), listData.get(v.getId()), listColor!=null && listColor.size()>v.getId()?listColor.get(v.getId()):null);
		}
	}
	
}
