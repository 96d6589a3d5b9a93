package com.talbetec.BRClass.control;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.common.BRStr;
import com.talbetec.BRClass.util.DrawUtil;

/**
 * Modal popup of a title, a body (message or custom view) and a row of buttons. show() puts it in
 * a Dialog over the activity of the Context; show(ViewGroup,..) puts it in a dimmed overlay added
 * to the given parent.
 * Types: 1 custom view with a Close button, 2 message with an OK button, 3 two buttons (OK,
 * Cancel), 4 three buttons (OK, No, Cancel). setTextButton replaces the buttons.
 */
public class BRPopup {

	public interface OnPopupBtnListener {
		/**
		 * @param _idReturn index of the button, from 0 in setTextButton order
		 * @return true closes the popup, false keeps it open
		 */
		boolean onSelectPopupBtn(BRPopup _view, int _idReturn);
	}

	private Context m_context;
	private int m_nType;
	private OnPopupBtnListener m_listener;

	private Dialog m_dialog;
	/** Title, body and buttons; moved between the dialog and the overlay. */
	private LinearLayout m_layoutPanel;
	private BRLabel m_labelTitle;
	private FrameLayout m_layoutBody;
	private BRLabel m_labelMsg;
	private LinearLayout m_layoutButton;
	/** Dimmed frame holding the panel while it is shown inside a parent. */
	private FrameLayout m_layoutOverlay;

	private int m_nWidth, m_nHeight;
	private int m_nBottomMargin;

	public BRPopup(Context _context, int _nType) {
		m_context = _context;
		m_nType = _nType;
		createControl();
	}

	/**
	 * A message popup (type 2).
	 */
	public BRPopup(Context _context, String _strMsg) {
		this(_context, 2);
		setText(_strMsg);
	}

	public BRPopup(Context _context, int _nType, String _strMsg, OnPopupBtnListener _listener) {
		this(_context, _nType);
		setText(_strMsg);
		m_listener = _listener;
	}

	private void createControl() {
		m_nWidth = BRSizeDefine.PopupWidth;
		m_nHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
		m_nBottomMargin = 0;

		m_layoutPanel = new LinearLayout(m_context);
		m_layoutPanel.setOrientation(LinearLayout.VERTICAL);
		m_layoutPanel.setBackground(DrawUtil.getRectBorder(Color.WHITE, Color.LTGRAY, 1, 15));

		m_labelTitle = new BRLabel(m_context);
		m_labelTitle.setGravity(Gravity.CENTER);
		m_labelTitle.setTextSize(18);
		m_labelTitle.setTextColor(Color.BLACK);
		m_labelTitle.setBold();
		m_labelTitle.setText(BRStr.ID_NOTICE);
		m_layoutPanel.addView(m_labelTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BRSizeDefine.PopupTopHeight));

		// The body fills what a fixed popup height leaves, or wraps its content.
		m_layoutBody = new FrameLayout(m_context);
		m_layoutPanel.addView(m_layoutBody, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

		m_labelMsg = new BRLabel(m_context);
		m_labelMsg.setGravity(Gravity.CENTER);
		m_labelMsg.setTextSize(16);
		m_labelMsg.setTextColor(Color.BLACK);
		m_labelMsg.setPadding(BRSizeDefine.PopupPadding, BRSizeDefine.PopupPadding, BRSizeDefine.PopupPadding, BRSizeDefine.PopupPadding);
		m_layoutBody.addView(m_labelMsg, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

		m_layoutButton = new LinearLayout(m_context);
		m_layoutButton.setOrientation(LinearLayout.HORIZONTAL);
		m_layoutPanel.addView(m_layoutButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BRSizeDefine.PopupBotHeight));

		switch (m_nType) {
		case 1:
			setButtons(new String[] { BRStr.ID_CLOSE });
			break;
		case 2:
			setButtons(new String[] { BRStr.ID_CONFIRN });
			break;
		case 3:
			setButtons(new String[] { BRStr.ID_OK, BRStr.ID_CANCEL });
			break;
		case 4:
			setButtons(new String[] { BRStr.ID_OK, BRStr.ID_NO, BRStr.ID_CANCEL });
			break;
		}

		m_dialog = new Dialog(m_context);
		m_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		m_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		m_layoutOverlay = new FrameLayout(m_context);
		m_layoutOverlay.setBackgroundColor(0x88000000);
		// Takes the touches around the panel, so the views below stay out of reach.
		m_layoutOverlay.setClickable(true);
	}

	/**
	 * One button per text, numbered from 0 left to right.
	 */
	private void setButtons(String[] _arrText) {
		m_layoutButton.removeAllViews();
		for (int i = 0; i < _arrText.length; i++) {
			final int id = i;
			BRButton btn = new BRButton(m_context);
			btn.setText(_arrText[i]);
			btn.setTextSize(16);
			btn.setTextColor(Color.BLACK);
			btn.setGravity(Gravity.CENTER);
			// A line on top of every button and left of all but the first.
			btn.setBackground(DrawUtil.getRectBorder(Color.WHITE, Color.LTGRAY, 1, i == 0 ? 2 : 3));
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onSelectButton(id);
				}
			});
			m_layoutButton.addView(btn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		}
	}

	private void onSelectButton(int _id) {
		// Without a listener every button closes the popup.
		if (m_listener == null || m_listener.onSelectPopupBtn(this, _id))
			close();
	}

	public static void showToast(Context _context, String _strMsg) {
		Toast.makeText(_context, _strMsg, Toast.LENGTH_SHORT).show();
	}

	public void setOnPopupBtnListener(OnPopupBtnListener _listener) {
		m_listener = _listener;
	}

	/**
	 * Replaces the body; the view keeps the layout params it carries.
	 */
	public void setCustomView(View _view) {
		m_layoutBody.removeAllViews();
		m_layoutBody.addView(_view);
	}

	public void setTextTitle(String _strTitle) {
		m_labelTitle.setText(_strTitle);
	}

	public void setText(String _strMsg) {
		m_labelMsg.setText(_strMsg);
	}

	public BRPopup setTextButton(String _str0, String _str1) {
		setButtons(new String[] { _str0, _str1 });
		return this;
	}

	public BRPopup setTextButton(String _str0, String _str1, String _str2) {
		setButtons(new String[] { _str0, _str1, _str2 });
		return this;
	}

	/**
	 * Size of the panel; _nHeight may be WRAP_CONTENT. A popup on show takes the new size at once.
	 */
	public BRPopup setSize(int _nWidth, int _nHeight) {
		m_nWidth = _nWidth;
		m_nHeight = _nHeight;
		if (m_dialog.isShowing())
			applyDialogSize();
		if (m_layoutOverlay.getParent() != null)
			m_layoutPanel.setLayoutParams(getOverlayParams());
		return this;
	}

	/**
	 * Lifts the panel this far above the centre.
	 */
	public void setBottomMargin(int _nMargin) {
		m_nBottomMargin = _nMargin;
	}

	public void show() {
		removeOverlay();
		if (!m_dialog.isShowing()) {
			detachPanel();
			m_dialog.setContentView(m_layoutPanel);
		}
		applyDialogSize();
		m_dialog.show();
	}

	public void show(String _strMsg) {
		setText(_strMsg);
		show();
	}

	/**
	 * Shows the popup in a dimmed area of _nWidth x _nHeight centred in _parent, instead of a
	 * dialog.
	 */
	public void show(ViewGroup _parent, int _nWidth, int _nHeight) {
		if (m_dialog.isShowing())
			m_dialog.dismiss();
		removeOverlay();
		detachPanel();
		m_layoutOverlay.addView(m_layoutPanel, getOverlayParams());
		_parent.addView(m_layoutOverlay, new FrameLayout.LayoutParams(_nWidth, _nHeight, Gravity.CENTER));
	}

	public void show(ViewGroup _parent, int _nWidth, int _nHeight, String _strMsg) {
		setText(_strMsg);
		show(_parent, _nWidth, _nHeight);
	}

	public void close() {
		if (m_dialog.isShowing())
			m_dialog.dismiss();
		removeOverlay();
	}

	public boolean isShow() {
		return m_dialog.isShowing() || m_layoutOverlay.getParent() != null;
	}

	private void applyDialogSize() {
		Window window = m_dialog.getWindow();
		window.setLayout(m_nWidth, m_nHeight);
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.CENTER;
		params.y = -m_nBottomMargin;
		window.setAttributes(params);
	}

	private FrameLayout.LayoutParams getOverlayParams() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(m_nWidth, m_nHeight, Gravity.CENTER);
		params.bottomMargin = m_nBottomMargin;
		return params;
	}

	private void removeOverlay() {
		ViewGroup parent = (ViewGroup) m_layoutOverlay.getParent();
		if (parent != null)
			parent.removeView(m_layoutOverlay);
	}

	private void detachPanel() {
		ViewGroup parent = (ViewGroup) m_layoutPanel.getParent();
		if (parent != null)
			parent.removeView(m_layoutPanel);
	}
}
