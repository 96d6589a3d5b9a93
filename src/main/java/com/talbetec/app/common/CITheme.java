/*
 * Maps theme-neutral ids to drawable resource ids, ARGB colour ints and built Drawables for the
 * current gTheme. None of the lookups tells default, pink and gray apart, because they only branch
 * on whether gTheme is THEME_BLUE. gTheme is read on every call. getDrawable also reads CISize
 * padding values, which stay 0 until CISize.init() runs.
 */
package com.talbetec.app.common;

import android.graphics.drawable.Drawable;

import com.talbetec.BRClass.util.DrawUtil;
import com.jaldalor.csimple.R;

public class CITheme
{
	public static final int THEME_DEF = 0;
	public static final int THEME_PINK = 1;
	public static final int THEME_GRAY = 2;
	public static final int THEME_BLUE = 3;
	
	/**
	 * Starts as THEME_BLUE. Changing it only affects lookups made afterwards.
	 */
	public static int gTheme = THEME_BLUE;
	
	public enum ImageID
	{
		ID_IMG_CHECK_ON,
		ID_IMG_CHECK_OFF,
		ID_IMG_CIRCLE_T,
		ID_COMBO_LINE,
	};
	public enum ColorID
	{
		ID_COLOR_TEXT,
		ID_COLOR_TITLE,
		ID_COLOR_TOP_BG2,
	};
	public enum DrawID
	{
		ID_HEADER_BG,
		ID_POPUP_BG,
	};
	
	/**
	 * Returns an R.drawable id: the _b variant for the blue theme, and the plain or _g variant for
	 * every other theme. A null id throws NullPointerException at the switch.
	 */
	public static int getImg( ImageID _id )
	{
		int img = 0;
		
		switch(_id)			
		{
		case ID_IMG_CHECK_ON :		img = ( gTheme == THEME_BLUE ) ? R.drawable.check_on_b : R.drawable.check_on;				break;
		case ID_IMG_CHECK_OFF :		img = ( gTheme == THEME_BLUE ) ? R.drawable.check_off_b : R.drawable.check_off;				break;
		case ID_IMG_CIRCLE_T :		img = ( gTheme == THEME_BLUE ) ? R.drawable.btn_circle_t_b : R.drawable.btn_circle_t_g;		break;
		case ID_COMBO_LINE :		img = ( gTheme == THEME_BLUE ) ? R.drawable.combo_menu_b : R.drawable.combo_menu_g;				break;
		}
		
		return img;
	}
	/**
	 * Uses one colour table for blue and one shared table for all other themes.
	 */
	public static int getColor( ColorID _id )
	{
		int color = 0;
		
		if ( gTheme == THEME_BLUE )
		{
			switch(_id)
			{
			case ID_COLOR_TEXT: color = 0xff49aaff; break;
			case ID_COLOR_TITLE: color = 0xff6dbbff; break;
			case ID_COLOR_TOP_BG2: color = 0xffc1e3ff; break;
			}
		}
		else
		{
			switch(_id)
			{
			case ID_COLOR_TEXT: color = 0xff666666; break;
			case ID_COLOR_TITLE: color = 0xff888888; break;
			case ID_COLOR_TOP_BG2: color = 0xffe9e9e9; break;
			}
		}
		
		return color;
	}
	
	public static Drawable getDrawable( DrawID _id ) 
	{
		Drawable back = null;
		
		switch(_id)
		{
		case ID_HEADER_BG:
			{
				// The header takes its fill colour from CIHeader by theme. Only the first four
				// radius entries are set and the last four are 0, whereas the popup sets all
				// eight. Both use padding20 for the radius and padding1 for the border width.
				int bgC = gTheme == THEME_BLUE ? CIHeader.ColorLine_b : CIHeader.ColorLine_g;
				int rad = CISize.padding20;
				float radius[] = {rad, rad,rad,rad,0,0,0,0};
				int color[] = {bgC, bgC};
				int borderColor = 0xffeeeeee;
				int borderWidth = CISize.padding1;
				back = DrawUtil.getGradientRoundRectBorder( radius, color, borderColor, borderWidth );
			}
			break;
		case ID_POPUP_BG:
			{
				int bgC = 0xfff9f9f9;
				int rad = CISize.padding20;
				float radius[] = {rad, rad,rad,rad,rad,rad,rad,rad};
				int color[] = {bgC, bgC};
				int borderColor = 0xffeeeeee;
				int borderWidth = CISize.padding1;
				back = DrawUtil.getGradientRoundRectBorder( radius, color, borderColor, borderWidth );
			}
			break;
			
		// Not reached by the current DrawID values; it would return null.
		default:
			break;
		}
		
		
		return back;
	}
}
