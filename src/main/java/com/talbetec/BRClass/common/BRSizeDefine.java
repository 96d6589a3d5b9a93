/*
 * Computes shared pixel sizes for popups, combo cells, buttons, sliders, switches, arrows and
 * progress views by passing design values through SizeCtrl conversions, and stores them in static
 * fields. Every field stays 0 until init runs, so init must run before controls such as BRAddCombo
 * and BRCheckButton read ComboCellHeight or Padding while building themselves. Calling init again
 * recomputes every value.
 */
package com.talbetec.BRClass.common;

import com.talbetec.BRClass.util.SizeCtrl;

public class BRSizeDefine {
	/**
	 * Padding scales through transWidth and the popup widths through transWidthForCheck; the other
	 * sizes scale through the height conversions, even those used as widths.
	 */
	public static void init() {
		Padding = SizeCtrl.transWidth(5);
		BtnImgSize = SizeCtrl.transHeightForCheck(36);
		BtnImgSize2 = SizeCtrl.transHeightForCheck(60);
		BtnImgSize3 = SizeCtrl.transHeightForCheck(48);

		PopupWidth = SizeCtrl.transWidthForCheck(520);
		PopupWidth2 = SizeCtrl.transWidthForCheck(580);
		PopupTopHeight = SizeCtrl.transHeightForCheck(80);
		PopupCloseSize = SizeCtrl.transHeightForCheck(80);
		PopupBotHeight = SizeCtrl.transHeightForCheck(90);
		PopupPadding = SizeCtrl.transHeightForCheck(30);

		ComboCellHeight = SizeCtrl.transHeightForCheck(80);

		BarHeight = SizeCtrl.transHeightForCheck(8);
		BarCircle = SizeCtrl.transHeightForCheck(50);

		// Width and height go through the same height conversion, so both follow the same scaling.
		SwitchBGWidth = SizeCtrl.transHeightForCheck(128);
		SwitchBGHeight = SizeCtrl.transHeightForCheck(64);
		SwitchBackBG = SizeCtrl.transHeightForCheck(50);

		HArrowWidth = SizeCtrl.transHeight(13);
		HArrowHeight = SizeCtrl.transHeight(14);

		ProgressSize = SizeCtrl.transHeightForCheck(100);
		ProgressWidth = SizeCtrl.transHeightForCheck(520);
	}

	public static int Padding;
	public static int BtnImgSize;
	public static int BtnImgSize2;
	public static int BtnImgSize3;
	public static int ComboCellHeight;
	public static int PopupWidth;
	public static int PopupWidth2;
	public static int PopupTopHeight;
	public static int PopupCloseSize;
	public static int PopupBotHeight;
	public static int PopupPadding;
	public static int BarHeight;
	public static int BarCircle;
	public static int SwitchBGWidth;
	public static int SwitchBGHeight;
	public static int SwitchBackBG;

	public static int HArrowWidth;
	public static int HArrowHeight;

	public static int ProgressSize;
	public static int ProgressWidth;
}
