package com.jaldalor.csimple;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CIDataCtrl;
import com.talbetec.app.common.CIHeader;
import com.talbetec.app.common.CISize;
import com.talbetec.app.common.CIStr;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.DailyPopup;
import com.talbetec.app.view.RegistView;
import com.jaldalor.csimple.widget.CalendarPV4_4;
import com.jaldalor.csimple.widget.CalendarPV5_5;

/**
 * The day screen opened by a day tap on a home-screen widget: the day's entries in a DailyPopup,
 * and a RegistView to add or edit one. Entries are saved by the same code as the main window.
 */
@SuppressLint("NewApi") 
public class WidgetDailyActivity extends Activity implements 
	DailyPopup.OnDailyLinstener, RegistView.OnRegistListener
{
	/**********************************************************
	* Member( Layout )
	**********************************************************/
	private BRFrame m_MainLayout = null;						// 메인 프레임
	private DailyPopup m_vDaily = null;
	private RegistView m_vRegist = null;
	
	private int m_nYear = -1, m_nMonth = -1, m_nDay = -1;
	private String m_strCalLast = "0";
	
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
		// IntentData: the widget sends the shown month, the tapped day and "5" when its sixth week
		// row is shown.
		m_nYear = getIntent().getExtras().getInt("KEY_YEAR", -1);
		m_nMonth = getIntent().getExtras().getInt("KEY_MONTH", -1);
		m_nDay = getIntent().getExtras().getInt("KEY_DAY", -1);
		m_strCalLast = getIntent().getExtras().getString("KEY_CAL_LAST");
		
		////////////////////////////////////////////////////////////////////////
		//초기 디비를 가져온다.
		////////////////////////////////////////////////////////////////////////
		CIHeader.checkInitLangNCountry(CIDataCtrl.getPFC(this), getResources());
		CIHeader.initCountry(CIDataCtrl.getPFC(this));
		
		//--------------------------------------------------
		// Reset
		//--------------------------------------------------
		App app = new App();
		App.setDailyActivity(this);
		boolean isCreate = false;
		
		if( !SizeCtrl.IsInit )
		{
			SizeCtrl sc = new SizeCtrl(this);
			isCreate = true;
		}
		
		CIStr.init();
		// Its own instance: getInstance() without a context would use the main activity, which is
		// null while this one is set.
		CIDataCtrl dc = new CIDataCtrl(this, null);
		
		// Every stored month is loaded, as BaseActivity does, so repeats entered in another month
		// are known.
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
			initView();
		}
	}
	
	/**
	 * Both views fill the frame and centre their own panels; the RegistView lies on top and stays
	 * hidden until an entry is added or edited.
	 */
	private void initView()
	{
		m_vDaily = new DailyPopup(this, this, DailyPopup.TYPE_INPUT);
		m_MainLayout.addView(m_vDaily, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		m_vDaily.setParent(this, getWindow());
		
		m_vRegist = new RegistView(this, this, RegistView.TYPE_INPUT);
		m_MainLayout.addView(m_vRegist, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		m_vRegist.setParent(this, getWindow());
		m_vRegist.hide();
		
		m_vDaily.selectView(new DateForm(m_nYear, m_nMonth, m_nDay), "5".equals(m_strCalLast));
	}
	
	/**
	 * Rebuilds the popup on the day it shows, so both its week strip and its list show the saved
	 * data.
	 */
	private void refreshDaily()
	{
		m_vDaily.selectView(m_vDaily.getDate(), "5".equals(m_strCalLast));
	}
	
	/**********************************************************
	* Basic Event ( Override )
	**********************************************************/
	@Override         // BackKey
	public void onBackPressed()
	{
		// An open RegistView takes the back key: first its open overlay, then its cancel.
		if( m_vRegist != null && m_vRegist.getVisibility() == View.VISIBLE )
		{
			if( !m_vRegist.preesBackKey() )
				m_vRegist.onBtnClick(RegistView.ID_CANCEL);
			return;
		}
		
		super.onBackPressed();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		
		// 홈화면 위젯 갱신
		CIHeader.update(this, CalendarPV4_4.class);
		CIHeader.update(this, CalendarPV5_5.class);
	}
	
	/**********************************************************
	* DailyPopup.OnDailyLinstener
	**********************************************************/
	@Override
	public void selectDailyBtn(View v, int _type, RegistData data)
	{
		switch( _type )
		{
			case DailyPopup.TYPE_DAILY_SELECT:
				m_vRegist.show(m_vDaily.getDate(), data, data.kind);
				break;
			case DailyPopup.TYPE_DAILY_REGIST:
			case DailyPopup.TYPE_DAILY_ADD:
				m_vRegist.show(m_vDaily.getDate(), null, CIHeader.KIND_MEMO);
				break;
			case DailyPopup.TYPE_DAILY_DELETE:
				MainWindow.deleteEntry(data);
				refreshDaily();
				break;
			case DailyPopup.TYPE_DAILY_CLOSE:
				finish();
				break;
		}
	}
	
	/**********************************************************
	* RegistView.OnRegistListener
	**********************************************************/
	@Override
	public void onCloseRegist(boolean isOK, RegistData r, boolean isnew, RegistData dateOrigin)
	{
		if( isOK )
		{
			MainWindow.saveEntry(r, isnew, dateOrigin);
			refreshDaily();
		}
		
		m_vRegist.hide();
	}
	
	@Override
	public void onSelectForRegist(int type, RegistData r)
	{
		// TYPE_SEL_CATE never comes in TYPE_INPUT: RegistView shows a toast instead.
		if( type == RegistView.TYPE_SEL_CAL || type == RegistView.TYPE_SEL_CAL_REPEAT )
			MainWindow.openDatePicker(this, m_vRegist, type, r);
	}
}
