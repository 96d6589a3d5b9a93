/*
 * Shows the widget settings view centred over a dimmed full-screen frame, using the same startup
 * steps as the password screen. The KitKat flag is set only for API 19 to 22, and when sizes
 * already exist the view is built at once instead of after the 300 ms delay. The back key is
 * offered to the view first, every pause refreshes both calendar widget classes, and the view's
 * close callback finishes the activity.
 */
package com.jaldalor.csimple;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CIDataCtrl;
import com.talbetec.app.common.CIHeader;
import com.talbetec.app.common.CISize;
import com.talbetec.app.common.CIStr;
import com.talbetec.app.view.WidgetSetView;
import com.jaldalor.csimple.widget.CalendarPV4_4;
import com.jaldalor.csimple.widget.CalendarPV5_5;

@SuppressLint("NewApi") 
public class WidgetSetActivity extends Activity implements 
	WidgetSetView.OnWidgetSetListener 
{
	/**********************************************************
	* Member( Layout )
	**********************************************************/
	private BRFrame m_MainLayout = null;						// 메인 프레임
	private WidgetSetView m_vWidgetSet = null;				// main widget
	private boolean m_IsTerminal = false;
	
	/**********************************************************
	* Life Cycle( Override )
	**********************************************************/
	@SuppressWarnings("unused")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		//--------------------------------------------------
		// init Resource
		//--------------------------------------------------
		////////////////////////////////////////////////////////////////////////
		//초기 디비를 가져온다.
		////////////////////////////////////////////////////////////////////////
		CIHeader.checkInitLangNCountry(CIDataCtrl.getPFC(this), getResources());
		CIHeader.initCountry(CIDataCtrl.getPFC(this));
		
		m_IsTerminal = false;
		
		//--------------------------------------------------
		// Reset
		//--------------------------------------------------
		App app = new App();
		boolean isCreate = false;
		
		if( !SizeCtrl.IsInit )
		{
			SizeCtrl sc = new SizeCtrl(this);
			isCreate = true;
		}
		
		CIStr.init();
		CIDataCtrl dc = new CIDataCtrl(this, null);
		
		//kitkat add..
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M )
		{
			App.gIsKitkat = true;
			
			//ContentsResolver초기화
			CIDataCtrl.getInstance().initContetnResolver(getContentResolver());
		}
		else
		{
			App.gIsKitkat = false;
		}
		
		//--------------------------------------------------
		// layout
		//--------------------------------------------------
		m_MainLayout = new BRFrame(this);
		
		m_MainLayout.setBackgroundColor(0xaa000000);
		ViewGroup.LayoutParams MainParam = 
			new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		addContentView(m_MainLayout, MainParam);
		
		//--------------------------------------------------
		// start
		//--------------------------------------------------
		// init Sizes
		if( isCreate )
		{
			// Only when this activity created SizeCtrl are the size tables filled, after a 300 ms
			// delay and before initView reads CISize.WidgetSetWidth and WidgetSetHeight.
			m_MainLayout.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					SizeCtrl.initData(getWindow());
					BRSizeDefine.init();
					CISize.init();
					
					CIHeader.init();
					
					initView();
				}
			}, 300);
		}
		else
		{
			// Sizes were filled by an earlier start, so the view is built synchronously inside
			// onCreate.
			initView();
		}
	}
	
	private void initView()
	{
		//widget.
		FrameParam fp = new FrameParam(0, 0, 0, 0, CISize.WidgetSetWidth, CISize.WidgetSetHeight, Gravity.CENTER);
		m_vWidgetSet = new WidgetSetView(this, this);
		m_MainLayout.addView(m_vWidgetSet, fp);
	}
	
	
	/**********************************************************
	* Basic Event ( Override )
	**********************************************************/
	@Override         // BackKey
	public void onBackPressed()
	{
		// The view can claim the key; if isPossibleBackKey returns true, nothing else happens. The
		// view is still null during the 300 ms delay, so back then closes normally.
		if( m_vWidgetSet != null && m_vWidgetSet.isPossibleBackKey() )
			return;
		
		super.onBackPressed();
	}

	@Override
	protected void onPause()
	{
		// onPause also runs when the activity finishes, so every way of leaving the screen
		// refreshes the widgets.
		super.onPause();
		
		// 홈화면 위젯 갱신
		CIHeader.update(this, CalendarPV4_4.class);
		CIHeader.update(this, CalendarPV5_5.class);
	}

	@Override
	public void onClose()
	{
		// Called by WidgetSetView; finish leads to onPause, which updates both widget classes.
		finish();
	}
}
