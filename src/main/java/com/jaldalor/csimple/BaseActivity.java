package com.jaldalor.csimple;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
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
import com.talbetec.app.common.CITheme;
import com.jaldalor.csimple.widget.CalendarPV4_4;
import com.jaldalor.csimple.widget.CalendarPV5_5;

/**
 * The launcher. It starts up as WidgetSetActivity does and holds the main window.
 */
@SuppressLint("NewApi") 
public class BaseActivity extends Activity
{
	/**********************************************************
	* Member( Layout )
	**********************************************************/
	private BRFrame m_MainLayout = null;						// 메인 프레임
	private MainWindow m_MainWindow = null;						// main window
	
	/**********************************************************
	* Life Cycle( Override )
	**********************************************************/
	@SuppressWarnings("unused")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Must come before super.onCreate and before any content view is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		//--------------------------------------------------
		// init Resource
		//--------------------------------------------------
		CIHeader.checkInitLangNCountry(CIDataCtrl.getPFC(this), getResources());
		CIHeader.initCountry(CIDataCtrl.getPFC(this));
		
		//--------------------------------------------------
		// Reset
		//--------------------------------------------------
		App app = new App();
		// SettingsView reaches this activity through App.getMainActivity().
		App.setMainActivity(this);
		boolean isCreate = false;
		
		// The static flag means only the first activity in the process creates the size tables.
		if( !SizeCtrl.IsInit )
		{
			SizeCtrl sc = new SizeCtrl(this);
			isCreate = true;
		}
		
		// The theme SettingsView stores; blue when unset.
		CITheme.gTheme = CIDataCtrl.getPFC(this).getInt("THEME_COLOR", CITheme.THEME_BLUE);
		
		CIStr.init();
		CIDataCtrl dc = new CIDataCtrl(this, null);
		
		// Every stored month is loaded, as the 4x4 widget does, so repeats entered in another
		// month are known.
		if( CIDataCtrl.getInstance().isLoadData() )
		{
			CIDataCtrl.getInstance().loadAllMonthData();
		}
		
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
		ViewGroup.LayoutParams MainParam = 
			new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		addContentView(m_MainLayout, MainParam);
		
		//--------------------------------------------------
		// start
		//--------------------------------------------------
		// init Sizes
		if( isCreate )
		{
			// Window size data is read only after 300 ms, so initView must run inside this
			// runnable.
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
			// Sizes already exist, so the view is built at once with no delay.
			initView();
		}
	}
	
	private void initView()
	{
		m_MainWindow = new MainWindow(this);
		m_MainLayout.addView(m_MainWindow, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
	}
	
	public MainWindow getMainWindow()
	{
		return m_MainWindow;
	}
	
	/**
	 * SettingsView calls this after it has stored a new language, country, theme, font size or
	 * paging direction. The activity is built again, so onCreate reads them all anew.
	 */
	public void restartApp()
	{
		recreate();
	}
	
	/**********************************************************
	* Basic Event ( Override )
	**********************************************************/
	@Override         // BackKey
	public void onBackPressed()
	{
		// When the main window used the key, the activity stays open.
		if( m_MainWindow != null && m_MainWindow.isPossibleBackKey() )
			return;
		
		super.onBackPressed();
	}

	/**
	 * The widget's activities set up App anew while this one waits behind them, so it registers
	 * itself again when it comes back, and shows what they changed.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		
		App.setMainActivity(this);
		if( m_MainWindow != null )
			m_MainWindow.refreshData();
	}
	
	/**
	 * Runs on every pause, so both widget sizes show the entries edited here.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();
		
		// 홈화면 위젯 갱신
		CIHeader.update(this, CalendarPV4_4.class);
		CIHeader.update(this, CalendarPV5_5.class);
	}
}
