package com.talbetec.BRClass.control;

/**
 * Tab bar; only its listener type is in use.
 */
public class BRTabbar {

	public interface OnTabbarListener {
		void onTabbarChanged(BRTabbar tabbar, int index);
	}
}
