package com.talbetec.BRClass.control;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * ListView whose rows come from its listener; setSize gives the row count.
 */
public class BRListView extends ListView {

	public interface onListGetViewListener {
		View getView(BRListView listView, int position, View convertView, ViewGroup parent);
	}

	private onListGetViewListener m_listener;
	private int m_nSize;
	private BaseAdapter m_adapter;

	public BRListView(Context _context, onListGetViewListener _listener) {
		super(_context);
		m_listener = _listener;
		m_nSize = 0;
		// Rows draw their own separator lines.
		setDivider(null);
		setDividerHeight(0);

		m_adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return m_nSize;
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return m_listener.getView(BRListView.this, position, convertView, parent);
			}
		};
		setAdapter(m_adapter);
	}

	/**
	 * Sets the row count and refreshes, as the list requires whenever the count changes.
	 */
	public void setSize(int _nSize) {
		m_nSize = _nSize;
		m_adapter.notifyDataSetChanged();
	}

	public void notifyDataSetChanged() {
		m_adapter.notifyDataSetChanged();
	}
}
