package com.talbetec.BRClass.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named preference store. The setters only collect the changes; commit() writes them all at
 * once. Until then the getters still return the stored values.
 */
public class BRPreferNC {
	private SharedPreferences m_pref;
	private SharedPreferences.Editor m_editor;

	public BRPreferNC(Context _ctx, String _strName) {
		m_pref = _ctx.getSharedPreferences(_strName, Context.MODE_PRIVATE);
		m_editor = m_pref.edit();
	}

	public int getInt(String _strKey, int _nDefault) {
		return m_pref.getInt(_strKey, _nDefault);
	}

	public void setInt(String _strKey, int _nValue) {
		m_editor.putInt(_strKey, _nValue);
	}

	public long getLong(String _strKey, long _lDefault) {
		return m_pref.getLong(_strKey, _lDefault);
	}

	public void setLong(String _strKey, long _lValue) {
		m_editor.putLong(_strKey, _lValue);
	}

	public boolean getBoolean(String _strKey, boolean _bDefault) {
		return m_pref.getBoolean(_strKey, _bDefault);
	}

	public void setBoolean(String _strKey, boolean _bValue) {
		m_editor.putBoolean(_strKey, _bValue);
	}

	/**
	 * A missing key gives "".
	 */
	public String getString(String _strKey) {
		return m_pref.getString(_strKey, "");
	}

	public String getString(String _strKey, String _strDefault) {
		return m_pref.getString(_strKey, _strDefault);
	}

	public void setString(String _strKey, String _strValue) {
		m_editor.putString(_strKey, _strValue);
	}

	/**
	 * Writes the collected changes synchronously.
	 */
	public void commit() {
		m_editor.commit();
	}
}
