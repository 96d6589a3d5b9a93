package com.talbetec.BRClass.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the listener's doing() on a worker thread and then hands its result to ended() on the main
 * thread.
 */
public class CustomTask {
	public interface OnCustomTaskListener {
		public void ended(Object result);

		public Object doing(Object... params);
	}

	private OnCustomTaskListener m_listener;
	private Handler m_handler;

	public CustomTask(OnCustomTaskListener _listener) {
		m_listener = _listener;
		m_handler = new Handler(Looper.getMainLooper());
	}

	/**
	 * The arguments reach doing() as its params.
	 */
	public void execute(final Object... _params) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Object result = m_listener.doing(_params);
				m_handler.post(new Runnable() {
					@Override
					public void run() {
						m_listener.ended(result);
					}
				});
			}
		}).start();
	}

	/**
	 * Same as execute with no arguments.
	 */
	public void start() {
		execute();
	}
}
