/*
 * Shows a password prompt over a dimmed full-screen frame, then records the result for a year and
 * month passed in the intent and refreshes both calendar widget classes. onCreate reads KEY_YEAR
 * and KEY_MONTH, sets up country data, string tables and the data controller, and adds the frame.
 * It then builds the PasswordView after a 300 ms delay, first filling the size tables if this
 * activity created SizeCtrl. When a password is chosen, onPasswordSelected writes the selection
 * and result through CIDataCtrl.getPFC, commits, updates the widgets and finishes.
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
import com.talbetec.app.view.PasswordView;
import com.jaldalor.csimple.widget.CalendarPV4_4;
import com.jaldalor.csimple.widget.CalendarPV5_5;

@SuppressLint("NewApi") 
public class WidgetPasswordActivity extends Activity implements 
	PasswordView.OnPasswordSelectListener
{
	private BRFrame m_MainLayout = null;
	private PasswordView m_vPassword = null;
	/**
	 * Both default to -1 when the intent lacks the key, and they are stored unchanged as
	 * KEY_YEAR_SEL and KEY_MONTH_SEL once a password is chosen.
	 */
	private int year = -1, month = -1;
	
	@SuppressWarnings("unused")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// Window features must be requested before any content is added, so this precedes
		// addContentView further down.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		//--------------------------------------------------
		// init Resource
		//--------------------------------------------------
		// IntentData
		this.year = getIntent().getExtras().getInt("KEY_YEAR", -1);
		this.month = getIntent().getExtras().getInt("KEY_MONTH", -1);
		
		////////////////////////////////////////////////////////////////////////
		//초기 디비를 가져온다.
		////////////////////////////////////////////////////////////////////////
		CIHeader.checkInitLangNCountry(CIDataCtrl.getPFC(this), getResources());
		CIHeader.initCountry(CIDataCtrl.getPFC(this));
		
		App app = new App();
		boolean isCreate = false;
		
		// isCreate remembers that this activity created SizeCtrl, so the delayed task knows it
		// must compute the size tables before initView reads CISize.RegistWidth and RegistHeight.
		if( !SizeCtrl.IsInit )
		{
			SizeCtrl sc = new SizeCtrl(this);
			isCreate = true;
		}
		
		CIStr.init();
		CIDataCtrl dc = new CIDataCtrl(this, null);
		
		//kitkat add..
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT )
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
		// ARGB value: black at alpha 0xaa (170 of 255), so the screen behind shows through
		// darkened.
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
			// The task runs on the frame's message queue after 300 ms; SizeCtrl.initData reads the
			// window first, then BRSizeDefine, CISize and CIHeader are initialised in that order,
			// and only then is the view built.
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
			// Even when sizes already exist, view creation is still delayed 300 ms here, unlike
			// WidgetSetActivity, which builds at once.
			m_MainLayout.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					initView();
				}
			}, 300);
		}
	}
	
	private void initView()
	{
		m_vPassword = new PasswordView(this, this); 
		
		FrameParam p = new FrameParam(CISize.RegistWidth, CISize.RegistHeight);
		p.gravity = Gravity.CENTER;
		m_MainLayout.addView(m_vPassword, p);
		
		m_vPassword.show(2);
	}
	
	/**********************************************************
	* Basic Event ( Override )
	**********************************************************/
	@Override         // BackKey
	public void onBackPressed()
	{
		// Back closes without storing anything, so KEY_PW_OK and the selected year and month keep
		// their earlier values.
		super.onBackPressed();
	}

	//**************************************
	// 핀번호 확인 이벤트 리스너.
	//**************************************
	@Override
	public void onPasswordSelected(PasswordView view, final int Type, final boolean IsOk, String pass)
	{
		// Type and pass are not stored; only IsOk is kept, together with the year and month this
		// prompt was opened for.
		CIDataCtrl.getPFC(this).setInt("KEY_YEAR_SEL", year);
		CIDataCtrl.getPFC(this).setInt("KEY_MONTH_SEL", month);
		
		CIDataCtrl.getPFC(this).setBoolean("KEY_PW_OK", IsOk);
		// The commit comes before the widget updates and finish, so all three values are written
		// first.
		CIDataCtrl.getPFC(this).commit();
		
		CIHeader.update(this, CalendarPV4_4.class);
		CIHeader.update(this, CalendarPV5_5.class);
		
		finish();
	}
}
