package com.talbetec.BRClass.control;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talbetec.BRClass.common.BRSizeDefine;

/**
 * Button of a background image with an icon centred on it. A tap reports the button itself to
 * the listener.
 */
public class BRImgBtn extends FrameLayout {

	public interface OnBtnClickListener {
		void onBtnClick(View v);
	}

	private ImageView m_imgView;
	/** May be null; taps are then ignored. */
	private OnBtnClickListener m_listener;

	/**
	 * A background of 0 leaves none. The icon is _nImgSize square.
	 */
	public BRImgBtn(Context _context, int _nBgRes, int _nImgRes, int _nImgSize, OnBtnClickListener _listener) {
		super(_context);
		m_listener = _listener;
		setBackgroundResource(_nBgRes);

		m_imgView = new ImageView(_context);
		m_imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		m_imgView.setImageResource(_nImgRes);
		addView(m_imgView, new FrameLayout.LayoutParams(_nImgSize, _nImgSize, Gravity.CENTER));

		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (m_listener != null)
					m_listener.onBtnClick(BRImgBtn.this);
			}
		});
	}

	/**
	 * The icon gets BRSizeDefine.BtnImgSize until setImageSize changes it.
	 */
	public BRImgBtn(Context _context, int _nBgRes, int _nImgRes, OnBtnClickListener _listener) {
		this(_context, _nBgRes, _nImgRes, BRSizeDefine.BtnImgSize, _listener);
	}

	public void setImageSize(int _nWidth, int _nHeight) {
		ViewGroup.LayoutParams params = m_imgView.getLayoutParams();
		params.width = _nWidth;
		params.height = _nHeight;
		m_imgView.setLayoutParams(params);
	}

	public void changeImage(int _nImgRes) {
		m_imgView.setImageResource(_nImgRes);
	}
}
