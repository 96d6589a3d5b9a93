/*
 * A FrameLayout made from a context, adding nothing of its own.
 */
package com.talbetec.BRClass.layout;

import android.content.Context;
import android.widget.FrameLayout;

public class BRFrame extends FrameLayout {
	public BRFrame(Context _context) {
		super(_context);
	}
}
