package com.talbetec.BRClass.control;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * List whose rows can be dragged to a new order by the handle at their right end. While a row is
 * dragged, a copy from createEditListDragView follows the finger, and each step past a neighbour
 * swaps the two through changeEditListCell. endEditListCell follows when the finger lifts.
 */
public class BREditListView extends FrameLayout {

	public interface OnEditListListener {
		/** The floating copy of row _nIndex shown while it is dragged. */
		View createEditListDragView(BREditListView _listView, int _nIndex);

		/** Rows _index1 and _index2 swap places; the listener swaps its data the same way. */
		void changeEditListCell(BREditListView _listView, int _index1, int _index2);

		/** The drag has ended. */
		void endEditListCell();

		/** The view of row position; _convertView is a view it returned before, or null. */
		View getEditListView(BREditListView _listView, int position, View _convertView, ViewGroup _parentView);
	}

	private OnEditListListener m_listener;
	private ListView m_listView;
	private BaseAdapter m_adapter;
	private int m_nSize;
	private int m_nRowHeight;
	/** Image of the drag handle. */
	private int m_nDragImg;

	/** Current index of the dragged row, or -1 when nothing is dragged. */
	private int m_nDragIndex;
	private View m_viewDrag;
	/** Distance from the top of the dragged row to the finger. */
	private int m_nDragOffset;

	public BREditListView(Context _context) {
		super(_context);
		m_nSize = 0;
		m_nRowHeight = AbsListView.LayoutParams.WRAP_CONTENT;
		m_nDragImg = 0;
		m_nDragIndex = -1;

		m_listView = new ListView(_context);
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
				EditRow row;
				if (convertView == null)
					row = new EditRow(getContext());
				else
					row = (EditRow) convertView;
				row.setCell(m_listener.getEditListView(BREditListView.this, position, row.m_viewCell, row));
				row.m_imgDrag.setImageResource(m_nDragImg);
				row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, m_nRowHeight));
				// The dragged row leaves a gap; the floating copy stands in for it.
				row.setVisibility(position == m_nDragIndex ? View.INVISIBLE : View.VISIBLE);
				return row;
			}
		};
		m_listView.setAdapter(m_adapter);
		addView(m_listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public void setOnEditListListener(OnEditListListener _listener) {
		m_listener = _listener;
	}

	public void setRowHeight(int _nHeight) {
		m_nRowHeight = _nHeight;
		m_adapter.notifyDataSetChanged();
	}

	public void setBackgroundDrag(int _nResId) {
		m_nDragImg = _nResId;
		m_adapter.notifyDataSetChanged();
	}

	/**
	 * Sets the row count and refreshes, as the list requires whenever the count changes.
	 */
	public void setListSize(int _nSize) {
		m_nSize = _nSize;
		m_adapter.notifyDataSetChanged();
	}

	public void notifyDataSetChanged() {
		m_adapter.notifyDataSetChanged();
	}

	/**
	 * A press on a row's handle starts a drag and keeps the gesture from the list.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() != MotionEvent.ACTION_DOWN)
			return false;

		int x = (int) ev.getX() - m_listView.getLeft();
		int y = (int) ev.getY() - m_listView.getTop();
		int position = m_listView.pointToPosition(x, y);
		if (position == AdapterView.INVALID_POSITION)
			return false;

		EditRow row = (EditRow) m_listView.getChildAt(position - m_listView.getFirstVisiblePosition());
		int handleLeft = row.getLeft() + row.m_imgDrag.getLeft();
		int handleRight = row.getLeft() + row.m_imgDrag.getRight();
		if (x < handleLeft || x >= handleRight)
			return false;

		startDrag(position, m_listView.getTop() + row.getTop(), (int) ev.getY());
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (m_viewDrag == null)
			return super.onTouchEvent(ev);

		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			m_viewDrag.setTranslationY(ev.getY() - m_nDragOffset);
			moveDragRow((int) ev.getY());
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			endDrag();
			break;
		}
		return true;
	}

	private void startDrag(int _nIndex, int _nRowTop, int _nY) {
		m_nDragIndex = _nIndex;
		m_nDragOffset = _nY - _nRowTop;
		m_viewDrag = m_listener.createEditListDragView(this, _nIndex);
		addView(m_viewDrag, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, m_nRowHeight, Gravity.TOP));
		m_viewDrag.setTranslationY(_nRowTop);
		m_adapter.notifyDataSetChanged();
	}

	/**
	 * Moves the dragged row to the row under _nY one neighbour at a time, so the rows between
	 * shift by one place.
	 */
	private void moveDragRow(int _nY) {
		int target = m_listView.pointToPosition(m_listView.getWidth() / 2, _nY - m_listView.getTop());
		if (target == AdapterView.INVALID_POSITION || target == m_nDragIndex)
			return;

		while (m_nDragIndex < target) {
			m_listener.changeEditListCell(this, m_nDragIndex, m_nDragIndex + 1);
			m_nDragIndex++;
		}
		while (m_nDragIndex > target) {
			m_listener.changeEditListCell(this, m_nDragIndex, m_nDragIndex - 1);
			m_nDragIndex--;
		}
		m_adapter.notifyDataSetChanged();
	}

	private void endDrag() {
		removeView(m_viewDrag);
		m_viewDrag = null;
		m_nDragIndex = -1;
		m_adapter.notifyDataSetChanged();
		m_listener.endEditListCell();
	}

	/**
	 * Row of the listener's view and the drag handle at its right end.
	 */
	private class EditRow extends LinearLayout {
		View m_viewCell;
		ImageView m_imgDrag;

		EditRow(Context _context) {
			super(_context);
			setOrientation(HORIZONTAL);
			m_imgDrag = new ImageView(_context);
			m_imgDrag.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			addView(m_imgDrag, new LinearLayout.LayoutParams(m_nRowHeight, LayoutParams.MATCH_PARENT));
		}

		/**
		 * Puts _view before the handle, replacing the previous one unless it is the same.
		 */
		void setCell(View _view) {
			if (_view == m_viewCell)
				return;
			if (m_viewCell != null)
				removeView(m_viewCell);
			m_viewCell = _view;
			addView(_view, 0, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
	}
}
