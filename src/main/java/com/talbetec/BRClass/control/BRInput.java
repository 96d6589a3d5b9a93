package com.talbetec.BRClass.control;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Single-line edit field (callers may turn that off) that can hide the soft keyboard and reports
 * whether the return key or the back key hid it.
 */
public class BRInput extends EditText {

	public interface OnInputHiddenListener {
		void onHiddenKeyboardByReturnKey(BRInput _input);

		void onHiddenKeyboardByBackKey(BRInput _input);
	}

	/** May be null. */
	private OnInputHiddenListener m_listener;
	/** 0: the return key works as usual; otherwise it ends input. See setTypeReturnKey. */
	private int m_nTypeReturnKey;

	public BRInput(Context _context) {
		super(_context);
		m_nTypeReturnKey = 0;
		setSingleLine(true);
	}

	public String getString() {
		return getText().toString();
	}

	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindowToken(), 0);
	}

	/**
	 * Hides the soft keyboard of the activity's window, whichever field has it.
	 */
	public static void hideKeyboard(Activity _activity) {
		InputMethodManager imm = (InputMethodManager) _activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(_activity.getWindow().getDecorView().getWindowToken(), 0);
	}

	/**
	 * 0 leaves the return key to the field (a new line in a multi-line field). Any other type
	 * shows Done, and the return key then hides the keyboard and tells the listener.
	 */
	public void setTypeReturnKey(int _nType) {
		m_nTypeReturnKey = _nType;
		setImeOptions(_nType == 0 ? EditorInfo.IME_ACTION_UNSPECIFIED : EditorInfo.IME_ACTION_DONE);
	}

	public void setEnable(boolean _isEnable) {
		setEnabled(_isEnable);
	}

	public void setOnInputHiddenListener(OnInputHiddenListener _listener) {
		m_listener = _listener;
	}

	@Override
	public void onEditorAction(int actionCode) {
		if (m_nTypeReturnKey == 0) {
			super.onEditorAction(actionCode);
			return;
		}
		hideKeyboard();
		if (m_listener != null)
			m_listener.onHiddenKeyboardByReturnKey(this);
	}

	/**
	 * The enter key of a hardware keyboard does not pass through onEditorAction.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER && m_nTypeReturnKey != 0) {
			onEditorAction(EditorInfo.IME_ACTION_DONE);
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Back reaches the field before the keyboard closes on it.
	 */
	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && m_listener != null)
			m_listener.onHiddenKeyboardByBackKey(this);
		return super.onKeyPreIme(keyCode, event);
	}
}
