/*
 * Builds a slide-in left menu: a translucent full-size frame holding a fixed-width white scrolling
 * panel with one row per entry (search, backup, settings), each row an icon and a label. Taps on a
 * label send that entry's id to the LeftMenuListener, and taps on the surrounding backdrop call
 * clickBackMenu. show and hide animate only the panel over 180 ms. hide posts a delayed runnable
 * that sets the frame GONE, and show cancels that runnable, so a quick hide-then-show leaves the
 * menu visible.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.CIHeader;
import com.talbetec.app.common.CISize;
import com.talbetec.app.common.CIStr;
import com.jaldalor.csimple.R;

public class LeftMenuView extends BRFrame implements View.OnClickListener{
	private ScrollView m_vScroll;
	private BRLinear m_layoutList;
	private BRLabel m_label; 
	private LeftMenuListener m_listener;
	/**
	 * Last hide runnable posted by hide, kept so show can remove it before it fires.
	 */
	private Runnable m_runHide;
	public  static final int ID_MENU_SEARCH = 0;
	public  static final int ID_MENU_JOINMONEY = 1;
	public  static final int ID_MENU_SETTING = 2;
	public  static final int ID_MENU_BACKUP = 3;
	public interface LeftMenuListener
	{
		public void selectLeftMenu(int iSelect);
		public void clickBackMenu();
	}
	public LeftMenuView(Context context,LeftMenuListener listener) 
	{
		super(context);
		m_listener = listener;
		createCotrol();
	}
	private void createCotrol()
	{
		
		// The frame fills its parent, so the translucent backdrop and its click listener cover
		// everything outside the panel.
		this.setBackgroundColor(0x66000000);
		this.setOnClickListener(this);
		FrameParam paramL = new FrameParam(0,0,CISize.LeftMenuWidth,ViewGroup.LayoutParams.MATCH_PARENT);
		m_vScroll = new ScrollView(getContext());
		m_vScroll.setBackgroundColor(0xffffffff);
		addView(m_vScroll, paramL);
		m_layoutList  = new BRLinear(getContext(),LinearLayout.VERTICAL);
		m_vScroll.addView(m_layoutList);
		// title and id are parallel arrays, so row i shows title[i] and reports id[i]; the two
		// must stay the same length and order.
		String[] title = new String[]{CIStr.ID_ALL_SEARCH,CIStr.ID_BACKUP_RESTORE,CIStr.ID_SETTINGS};
		int[] id = {ID_MENU_SEARCH,ID_MENU_BACKUP, ID_MENU_SETTING};
		for (int i = 0; i < title.length; i++) {
			Drawable back = DrawUtil.getRectBorder(0, CIHeader.ColorLeft, 1, 8);
			LinearParam params = new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT,CISize.CommonCellHeight);
			LinearLayout rowLayout = new LinearLayout(getContext());
			rowLayout.setOrientation(LinearLayout.HORIZONTAL);
			rowLayout.setBackground(back);
			m_layoutList.addView(rowLayout, params);
			LinearParam paramI = new LinearParam(CISize.LeftImgWidth, CISize.LeftImgWidth,CISize.padding12,0, CISize.padding12, 0);
			paramI.gravity = Gravity.CENTER;
			LinearParam paramL2 = new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT,1);
			View img = new View(getContext());
			BRLabel label = CreateUtil.createLabel(getContext(),title[i], Gravity.LEFT|Gravity.CENTER_VERTICAL, 15, CIHeader.ColorLeft);
			label.setOnClickListener(this);
			// The menu constant becomes the label's view id, which onClick compares to pick the
			// listener call.
			label.setId(id[i]);
			rowLayout.addView(img, paramI);
			rowLayout.addView(label, paramL2);
			switch (id[i]) {
			case ID_MENU_JOINMONEY:	
				break;
			case ID_MENU_SETTING:	
				img.setBackgroundResource(R.drawable.menu_set);
				break;
			case ID_MENU_BACKUP:	
				img.setBackgroundResource(R.drawable.menu_backup);
				break;
			case ID_MENU_SEARCH:	
				img.setBackgroundResource(R.drawable.img_search_g);
				break;
				
			}
			
		}
		
	}
	public void show()
	{

		// A hide still pending would set GONE over the menu shown again.
		removeCallbacks(m_runHide);
		setVisibility(View.VISIBLE);
        // Starting at minus the panel width puts the panel fully left of its place before it
        // slides to zero.
        TranslateAnimation ani = new TranslateAnimation(-CISize.LeftMenuWidth, 0.0f, 0.0f, 0.0f);
        ani.setDuration(180);
        m_vScroll.startAnimation(ani);
	}
	public boolean isShow()
	{
		// Still true during the 180 ms slide-out, because GONE is set only when the posted
		// runnable runs.
		return this.getVisibility() == View.VISIBLE;
	}
	public void hide()
	{
		
		// The end point is 1.2 panel widths to the left, so with a width of 300 the panel moves to
		// -360.
		TranslateAnimation ani = new TranslateAnimation(0.0f, -(float)(CISize.LeftMenuWidth*1.2), 0.0f, 0.0f);
        ani.setDuration(180);
        m_vScroll.startAnimation(ani);
        // hide the view once the slide-out animation has finished
        postDelayed(m_runHide = new Runnable() {
            public void run() {
               setVisibility(View.GONE);
            }
        }, 180);
	}
	public void onClick(View view)
	{
		// Only the frame itself means a backdrop tap; the label ids are checked after it.
		if(view.equals(this))
		{
			m_listener.clickBackMenu();
		}else if(view.getId() == ID_MENU_SEARCH){
			m_listener.selectLeftMenu(ID_MENU_SEARCH);
		}else if(view.getId() == ID_MENU_JOINMONEY){
			m_listener.selectLeftMenu(ID_MENU_JOINMONEY);
		}else if(view.getId() == ID_MENU_SETTING){
			m_listener.selectLeftMenu(ID_MENU_SETTING);
		}else if(view.getId() == ID_MENU_BACKUP){
			m_listener.selectLeftMenu(ID_MENU_BACKUP);
		}
		
	}
}
