/*
 * Shows a modal panel over the screen for creating or editing one RegistData record. It has a
 * header with back and done buttons, a row with the start date, colour circle, category, repeat
 * and menu button, a title input and a multi-line content editor. show() copies the given record
 * into a working copy m_rData and a snapshot m_dateOrigin, then fills the controls. Clicks open
 * the colour, category or repeat overlays, which are created on first use, or ask the host through
 * onSelectForRegist. The answers return through selectDate, selectDateForRepeat, selectedColor,
 * onCateSelected and onSelectedRepeat. Done writes the controls back with putData and calls
 * onCloseRegist. Cancel goes through checkCancel, which may ask for confirmation first.
 */
package com.talbetec.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.EditorInfo;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRLog;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CIDataCtrl;
import com.talbetec.app.common.CIHeader;
import com.talbetec.app.common.CISize;
import com.talbetec.app.common.CIStr;
import com.talbetec.app.common.CITheme;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.CatePicker;
import com.talbetec.app.view.sub.NoteEditText;
import com.talbetec.app.view.sub.NoteTextView;
import com.talbetec.app.view.sub.RepeatPicker;
import com.jaldalor.csimple.R;

import java.util.ArrayList;

public class RegistView extends BRFrame implements View.OnClickListener,
		BRImgBtn.OnBtnClickListener, View.OnTouchListener, BRInput.OnInputHiddenListener,
		CatePicker.OnCatePickerListener, RepeatPicker.onRepeatPickerListenner {

	/**
	 * Values stored as the ColorPicker's view id, which selectedColor uses to route the chosen
	 * colour. ID_COLOR_NORMAL colours the record. Any other id is taken as ID_COLOR_CATE plus a
	 * category index, so category 3 gives id 1003, which maps back to index 3.
	 */
	public static final int ID_COLOR_CATE = 1000;
	public static final int ID_COLOR_NORMAL = 2000;

	/**
	 * onCloseRegist receives whether the user confirmed, the working record, whether it is new,
	 * and the snapshot taken by show(), which is null for a new record. onSelectForRegist asks the
	 * host to pick a category (TYPE_SEL_CATE), a start date (TYPE_SEL_CAL) or a repeat end date
	 * (TYPE_SEL_CAL_REPEAT). selectDate and selectDateForRepeat are the public entry points for
	 * the date answers.
	 */
	public interface OnRegistListener {
		void onCloseRegist(boolean isOK, RegistData r, boolean isnew,
				RegistData dateOrigin);

		void onSelectForRegist(int type, RegistData r);
	}

	/**
	 * onChangeKeyboard receives TYPE_HIDE when show() runs or the back key hides the keyboard. It
	 * receives TYPE_OPEN when the content editor gets an ACTION_UP touch.
	 */
	public interface OnChangeKeyboardListener {
		void onChangeTitle(String title);

		void onChangeKeyboard(int type);
	}

	/**
	 * Listener notified when the keyboard is opened or hidden.
	 */
	private OnChangeKeyboardListener m_listenerKey;

	public void setOnChangeKeyboardListener(
			OnChangeKeyboardListener listenerKey) {
		m_listenerKey = listenerKey;
	}

	/**
	 * Dereferenced with no null check on every close and selection path, so a null listener throws
	 * on the first cancel, save or calendar request.
	 */
	private OnRegistListener m_listener;

	/**
	 * Either TYPE_NORMAL or TYPE_INPUT. It sets the panel height, shows the empty-save warning as
	 * a popup or as a toast, refuses repeat editing for an existing dated record, and handles the
	 * category-add request.
	 */
	private int m_type;

	public static final int TYPE_NORMAL = 0;
	/**
	 * TYPE_INPUT and TYPE_HIDE share the value 1 but belong to different domains: m_type and
	 * keyboard notifications. Compare each only against its own family.
	 */
	public static final int TYPE_INPUT = 1;

	public static final int TYPE_HIDE = 1;
	public static final int TYPE_OPEN = 0;

	public static final int TYPE_SEL_CATE = 0;

	/**
	 * The only value of m_nTypeShow under which onClick reacts. With any other value every click
	 * in the panel is ignored.
	 */
	public static final int TYPE_EDIT = 10;

	/**
	 * Defaults to TYPE_NORMAL. The whole control tree is built here, so later show() calls only
	 * reset and refill existing views.
	 */
	public RegistView(Context context, OnRegistListener listener) {
		super(context);

		m_listener = listener;
		m_type = TYPE_NORMAL;

		createControl();
	}

	public RegistView(Context context, OnRegistListener listener, int type) {
		super(context);

		BRLog.v("RegistView create");
		m_listener = listener;
		m_type = type;

		createControl();
	}

	/**
	 * Builds the control tree once. m_layoutMenu is added to this frame after m_layoutBase, so it
	 * draws over the panel. Pickers added later in onClick draw over both.
	 */
	private void createControl() {
		setClickable(true);
		// A translucent black fill dims whatever lies behind the panel. Being clickable, the frame
		// consumes taps outside the panel so they do not reach views underneath.
		setBackgroundColor(0x33000000);
		FrameParam paramM = new FrameParam(CISize.RegistWidth,
				CISize.RegistHeight);
		if (m_type == TYPE_INPUT)
			paramM.height = CISize.RegistHeight_I;
		paramM.gravity = Gravity.CENTER;
		m_layoutBase = new BRLinear(getContext(), BRLinear.VERTICAL);
		m_layoutBase.setBackground(CITheme
				.getDrawable(CITheme.DrawID.ID_POPUP_BG));
		addView(m_layoutBase, paramM);
		// Adds padding30 to whatever bottom padding the popup background left, so the content row
		// ends above the panel's lower edge.
		m_layoutBase.setPadding(m_layoutBase.getPaddingLeft(),
				m_layoutBase.getPaddingTop(), m_layoutBase.getPaddingRight(),
				m_layoutBase.getPaddingBottom() + CISize.padding30);

		// The title text colour follows the theme: the "_b" value for THEME_BLUE and the "_g"
		// value for every other theme.
		int tcC = 0;

		if (CITheme.gTheme == CITheme.THEME_BLUE) {
			tcC = CIHeader.CTextTitle_b;
		} else {
			tcC = CIHeader.CTextTitle_g;
		}
		m_layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		m_layoutTop.setBackground(CITheme
				.getDrawable(CITheme.DrawID.ID_HEADER_BG));
		m_layoutBase.addView(m_layoutTop, new LinearParam(LayoutParams.MATCH_PARENT, CISize.CommontTopHeight));

		LinearParam paramC = new LinearParam(CISize.RegistBtnHeight,
				CISize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
		LinearParam paramTM = new LinearParam(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 0);
		LinearParam paramTT = new LinearParam(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 0);
		paramTM.bottomMargin = CISize.HeaderLineSize / 2;
		paramTT.bottomMargin = CISize.HeaderLineSize / 2;
		paramTT.leftMargin = CISize.padding15;

		LinearParam paramR = new LinearParam(CISize.RegistBtnHeight,
				CISize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);

		m_btnCancel = new BRImgBtn(getContext(), 0,
				R.drawable.img_back, BRSizeDefine.BtnImgSize3, this);

		m_labelTitleM = CreateUtil.createLabel(getContext(), Gravity.CENTER,
				20, Color.WHITE);

		m_labelTitleT = CreateUtil.createLabel(getContext(), Gravity.CENTER,
				20, tcC);

		m_btnRegist = new BRImgBtn(getContext(), 0,
				R.drawable.img_done, BRSizeDefine.BtnImgSize3, this);

		// The header reads cancel, spacer, title, spacer, done, so the two dummy views place the
		// title between the buttons.
		m_layoutTop.addView(m_btnCancel, paramC);
		m_layoutTop.addView(CreateUtil.createDummyView(getContext(), false,
				1));
		m_layoutTop.addView(m_labelTitleM, paramTM);
		m_layoutTop.addView(CreateUtil.createDummyView(getContext(), false,
				1));
		m_layoutTop.addView(m_btnRegist, paramR);

		// These ids let onBtnClick(View) forward to onBtnClick(int), which popups also call
		// directly with ID_REGIST.
		m_btnCancel.setId(ID_CANCEL);
		m_btnRegist.setId(ID_REGIST);

		m_layuotRowBase = new BRFrame(getContext());
		m_layuotRowMain = new BRLinear(getContext(), BRLinear.VERTICAL);
		m_layuotRowBase.addView(m_layuotRowMain, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		// Height 0 with weight 1 makes the row area take all the height left under the fixed
		// header.
		m_layoutBase.addView(m_layuotRowBase, new LinearParam(LayoutParams.MATCH_PARENT, 0,
				1));

		{
			// Full-size overlay that holds the floating menu buttons. It stays GONE until
			// showMenu(true). Its buttons are placed on the first showMenu call, and a tap on its
			// background closes it through onClick.
			m_layoutMenu = new BRFrame(getContext());
			m_layoutMenu.setBackgroundColor(0x44000000);
			m_layoutMenu.setClickable(true);
			addView(m_layoutMenu, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			m_layoutMenu.setVisibility(View.GONE);

			m_btnMenuClose = CreateUtil.createButton(getContext(),
					R.drawable.img_menu_close, this);
			m_btnMenuColor = CreateUtil.createButton(getContext(),
					R.drawable.img_menu_color, this);
			m_btnMenuCate = CreateUtil.createButton(getContext(),
					R.drawable.img_menu_cate, this);
			m_btnMenuCal = CreateUtil.createButton(getContext(),
					R.drawable.img_menu_cal, this);
			m_btnMenuRepeat = CreateUtil.createButton(getContext(),
					R.drawable.img_menu_repeat, this);
			m_layoutMenu.setOnClickListener(this);

			m_btnMenuColor.setSingleLine();
		}
		// Only the length of this array, three, is used. It drives the row loop: row 0 holds the
		// date, colour, category, repeat and menu; row 1 the title; row 2 the content.
		String[][] arrTitle = { { CIStr.ID_DATE, "" }, { "", "" },
				{ "", "" }

		};
		int right = CISize.padding15;
		int gap = CISize.padding20;

		// The colour circle and the menu button are scaled by this factor (1, 1.125 or 1.25) so
		// they grow with large fonts.
		float rateSize = getRateSize();

		for (int i = 0; i < arrTitle.length; i++) {
			BRLinear row = new BRLinear(getContext(), BRLinear.HORIZONTAL);

			row.setPadding(right, 0, right, 0);
			switch (i) {
			case 0:// date
			{
				int pad = CISize.padding10;
				BRLinear row0_0 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
				BRLinear row0_1 = new BRLinear(
						getContext(), BRLinear.VERTICAL);

				// row0_0 takes all the width the menu button leaves, so the menu button sits at
				// the right end of the row.
				row.addView(row0_0, new LinearParam(0, LayoutParams.MATCH_PARENT, 1,
						Gravity.LEFT | Gravity.TOP, 0, 0, 0, 0));

				row0_0.addView(row0_1, new LinearParam(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

				m_labelDateS = CreateUtil.createLabel(getContext(),
						Gravity.CENTER, 15, CIHeader.CTextDGray);
				m_labelDateS.setOnClickListener(this);
				
				
				m_labelDateS.setPadding(pad, 0, pad, 0);
				row0_1.addView(m_labelDateS, new LinearParam(
						LayoutParams.WRAP_CONTENT, CISize.RegistTopLabelH, 0,
						Gravity.TOP, 0, CISize.padding7, 0, 0));
				m_labelDateE = CreateUtil.createLabel(getContext(),
						Gravity.CENTER_VERTICAL, 11, CIHeader.CTextLGray);
				m_labelDateE.setOnClickListener(this);
				m_labelDateE.setPadding(pad, 0, pad, 0);
				row0_1.addView(m_labelDateE, new LinearParam(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0,
						Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0, 0, 0));
				// The end-date label stays hidden until a repeat with an end date or a lunar
				// repeat is chosen.
				m_labelDateE.setVisibility(View.GONE);
				
				m_btnColor = CreateUtil.createButton(getContext(),
						CIStr.ID_REG_COLOR, 8, CIHeader.CTextGray, this);
				m_btnColor.setOnClickListener(this);
				m_btnColor.setBackgroundResource(R.drawable.img_circle_doted);
				row0_0.addView(
						m_btnColor,
						new LinearParam((int)(CISize.RegistColorCircle * rateSize), (int)(CISize.RegistColorCircle * rateSize),
								0, Gravity.TOP, CISize.padding12,
								CISize.padding3, 0, 0));

				
				m_labelCate = CreateUtil.createLabel(getContext(),
						CIStr.ID_CATEGORY, Gravity.CENTER_VERTICAL, 15, CIHeader.CTextGray);
				m_labelCate.setOnClickListener(this);
				m_labelCate.setTypeLabelLen(0);
								
				// A width cap stops a long category name from pushing the repeat label out of the
				// row.
				m_labelCate.setMaxWidth(CISize.RegistComboWidth2);				
				row0_0.addView(m_labelCate, new LinearParam(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0,
						Gravity.TOP, CISize.padding12,
						CISize.padding7, 0, 0));

				// An underlined placeholder means no category is chosen. initData, setData and
				// setComboData rebuild the same placeholder when m_nSelCate falls below 0.
				SpannableString contentCate = new SpannableString(CIStr.ID_CATEGORY);
				contentCate.setSpan(new UnderlineSpan(), 0, contentCate.length(), 0);
				m_labelCate.setText(contentCate);
				
				m_labelRepeat = CreateUtil.createLabel(getContext(), "", Gravity.CENTER_VERTICAL, 15,
						CIHeader.CTextGray);
				m_labelRepeat.setOnClickListener(this);
				m_labelRepeat.setTypeLabelLen(1);
				// Width 0 with weight 1 gives the repeat label whatever width remains after the
				// colour circle and the category.
				row0_0.addView(m_labelRepeat, new LinearParam(0,
						LayoutParams.WRAP_CONTENT, 1,
						Gravity.TOP, CISize.padding12,
						CISize.padding7, 0, 0));

				SpannableString contentRep = new SpannableString(CIStr.ID_NOTHING_R);
				contentRep.setSpan(new UnderlineSpan(), 0, contentRep.length(), 0);
				m_labelRepeat.setText(contentRep);
				m_btnMenuMain = CreateUtil.createButton(getContext(),
						R.drawable.img_menu_regist, this);
				row.addView(m_btnMenuMain, new LinearParam((int)(CISize.RegistMenuSize * rateSize),
						(int)(CISize.RegistMenuSize * rateSize), 0,
						Gravity.TOP, 0, CISize.padding7, 0, 0));
			}
				break;
			case 1:

				// m_inputTitle and m_labelInTitle share this row as the editable and display forms
				// of the title. In TYPE_EDIT, initData and setData make the input visible and set
				// the label to GONE.
				m_inputTitle = CreateUtil.createInput(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 16,
						CIHeader.CTextBlack);
				m_inputTitle.setHint(CIStr.ID_PLASES_TITLE);
				m_inputTitle.setOnTouchListener(this);

				m_inputTitle.setHintTextColor(0xFFAAAAAA);
				m_inputTitle.setTypeReturnKey(2);

				setBacground(m_inputTitle, 1);

				m_inputTitle.setPadding(CISize.padding7, 0, CISize.padding7, 0);
				row.addView(m_inputTitle, new LinearParam(0,
						LayoutParams.MATCH_PARENT, 1, Gravity.CENTER_VERTICAL, 0,
						0, gap, 0));

				m_labelInTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 16,
						CIHeader.CTextBlack, 0);
				row.addView(m_labelInTitle, new LinearParam(0,
						LayoutParams.MATCH_PARENT, 1, Gravity.CENTER_VERTICAL, 0,
						0, gap, 0));

				m_labelInTitle.setBackgroundColor(0x446699EE);
				m_labelInTitle.setTypeLabelLen(6, 2);

				break;
			case 2: {

				m_inputContent = new NoteEditText(getContext());
				m_inputContent.setTextSize(16.0f);
				m_inputContent.setBackgroundColor(0x00000000);
				// Touches on the editor lift the panel in onTouch. The hidden-keyboard callback
				// drops it again in onHiddenKeyboardByBackKey.
				m_inputContent.setOnTouchListener(this);
				m_inputContent.setOnInputHiddenListener(this);

				m_inputContent.setLineSpacing(CISize.RegistTextSpace, 1);
				m_inputContent.setTypeReturnKey(0);
				m_inputContent.setSingleLine(false);
				m_inputContent.setGravity(Gravity.LEFT | Gravity.TOP);

				int pd = CISize.padding10;
				int pd30 = CISize.padding30;

				// IME_FLAG_NO_EXTRACT_UI keeps the keyboard from opening its full-screen extract
				// editor, so the editor stays visible while typing.
				m_inputContent.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

				row.addView(m_inputContent, new LinearParam(0,
						LayoutParams.MATCH_PARENT, 1, Gravity.CENTER_VERTICAL, pd,
						pd, pd, 0));
				row.setPadding(0, CISize.padding10);

				row.setBackgroundColor(Color.TRANSPARENT);

				// m_layoutView is a read-only "content" title plus text view. It shares the row
				// with m_inputContent, and initData and setData hide it in edit mode.
				m_layoutView = new BRLinear(getContext(), BRLinear.VERTICAL);

				BRLabel title3 = CreateUtil.createLabel(getContext(),
						CIStr.ID_CONTENT, Gravity.CENTER_VERTICAL | Gravity.LEFT, 16, CIHeader.CTextBlack);
				title3.setBold();

				m_textContent = new NoteTextView(getContext());
				m_textContent.setTextSize(16.0f);
				m_textContent.setBackgroundColor(0x00000000);
				m_textContent.setLineSpacing(CISize.RegistTextSpace, 1);

				m_layoutView.addView(title3, new LinearParam(
						LayoutParams.MATCH_PARENT, CISize.RegistCtrlHeight,
						0, pd30, 0, 0, 0));
				m_layoutView.addView(m_textContent, new LinearParam(
						LayoutParams.MATCH_PARENT, 0, 1,
						pd, 0, pd, 0));

				row.addView(m_layoutView, new LinearParam(0,
						LayoutParams.MATCH_PARENT, 1));

			}
				break;
			}
			// Rows 0 and 1 get fixed heights (RegistRowHeight2 and RegistRowHeight3). Row 2 uses
			// height 0 with weight 1, so the content area absorbs the remaining height.
			if (i == 2)
				m_layuotRowMain.addView(row, new LinearParam(
						LayoutParams.MATCH_PARENT, 0, 1));
			else if (i == 0)
				m_layuotRowMain.addView(row, new LinearParam(
						LayoutParams.MATCH_PARENT, CISize.RegistRowHeight2));
			else if (i == 1)
				m_layuotRowMain.addView(row, new LinearParam(
						LayoutParams.MATCH_PARENT, CISize.RegistRowHeight3));
			else
				m_layuotRowMain.addView(row, new LinearParam(
						LayoutParams.MATCH_PARENT, CISize.RegistRowHeight));

			m_popupMSG = new BRPopup(getContext(), 2);
		}
		m_labelTitleM.setText(CIStr.ID_REG_TITLE_M);
		m_labelTitleT.setText(CIStr.ID_REG_TITLE_T);
	}

	/**
	 * Multiplies the system fontScale by the app's own factor from preference KEY_FONT_SIZE, which
	 * defaults to 2. A product of at least 1.7 gives 1.25, at least 1.35 gives 1.125, and anything
	 * smaller gives 1. For example, a product of 1.43 yields 1.125. A NullPointerException
	 * anywhere in the lookup leaves the factor at 1.
	 */
	private float getRateSize() {
		float rateSize = 1;
		try{
			float fontScale = getContext().getResources().getConfiguration().fontScale;
			fontScale *= CIHeader.fontScale(CIDataCtrl.getPFC().getInt("KEY_FONT_SIZE", 2));
			
			if (fontScale >= 1.7) {
				rateSize = 1.25f;
			} else if (fontScale >= 1.35) {
				rateSize = 1.125f;
			}


		}catch(NullPointerException e){
			
		}
		return rateSize;
	}

	public void setParent(Activity parent, Window wm) {
		Rect rect = new Rect();
		if (wm != null)
			wm.getDecorView().getWindowVisibleDisplayFrame(rect);
		if (m_type == TYPE_INPUT) {
		}
	}

	/**
	 * Index 0 sets the plain background, index 1 the underline; any other index leaves the view
	 * unchanged. THEME_BLUE picks the "_b" drawables.
	 */
	private void setBacground(View view, int index) {

		int imgC = 0;
		int imgI = 0;

		if (CITheme.gTheme == CITheme.THEME_BLUE) {
			imgC = R.drawable.reg_label_bg_b;
		} else {
			imgC = R.drawable.reg_label_bg_g;
		}

		if (CITheme.gTheme == CITheme.THEME_BLUE) {
			imgI = R.drawable.reg_label_line_b;
		} else {
			imgI = R.drawable.reg_label_line_g;
		}

		if (index == 0) {
			view.setBackgroundResource(imgC);
			view.setPadding(view.getPaddingLeft(), CISize.padding10,
					view.getPaddingRight(), 0);
		} else if (index == 1) {
			view.setBackgroundResource(imgI);
			view.setPadding(view.getPaddingLeft(), CISize.padding10,
					view.getPaddingRight(), 0);
		}

	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * Starts a new record dated today. The 4-argument show sets m_nTypeShow to TYPE_EDIT again in
	 * any case.
	 */
	public void show(String kind) {
		this.m_nTypeShow = TYPE_EDIT;
		show(CalendarUtils.getTodayYMD(), kind);
	}

	/**
	 * Starts a new record on the given date, because the record data passed on is null.
	 */
	public void show(DateForm date, String kind) {
		this.m_nTypeShow = TYPE_EDIT;
		show(date, null, kind);
	}

	/**
	 * Opens in edit mode. data may be null to create a new record.
	 */
	public void show(DateForm date, RegistData data, String kind) {

		show(date, data, kind, TYPE_EDIT);
	}

	/**
	 * A null data starts a new record on the given date. Otherwise m_dateOrigin and m_rData are
	 * built as separate objects from data, so edits go to m_rData and checkCancel can compare
	 * against the snapshot. Kind ID_KIND_TERM_D is handled as ID_KIND_TERM.
	 */
	public void show(DateForm date, RegistData data, String kind, int typeShow) {
		this.m_nTypeShow = typeShow;

		// The kind string is turned into an index here, and putData turns it back with transKind.
		m_nKind = CIHeader.getKind(kind);
		if (CIHeader.ID_KIND_TERM_D == m_nKind)
			m_nKind = CIHeader.ID_KIND_TERM;
		if (data == null) {
			m_isNew = true;
			m_dateOrigin = null;
			m_rData = new RegistData(date);

			m_rDateEnd = null;
		} else {
			m_dateOrigin = new RegistData(data);
			m_dateOrigin.copy(data);
			m_rData = new RegistData(date);
			m_rData.copy(data);

			// The end date of the repeat is parsed from the stored string. setData, selectDate and
			// putData all read it, so it must be set before those run.
			m_rDateEnd = CalendarUtils.getDateFromData(data.dateEnd);
			m_isNew = true;

			m_isNew = false;
		}
		// initView closes any overlay left open from an earlier session before the data is filled
		// in.
		initView();
		setVisibility(View.VISIBLE);
		// The keyboard is reported hidden and the bottom margin reset, because onTouch may have
		// lifted the panel during the previous session.
		if (m_listenerKey != null) {
			m_listenerKey.onChangeKeyboard(RegistView.TYPE_HIDE);
		}
		FrameParam params = (FrameParam) m_layoutBase.getLayoutParams();
		params.bottomMargin = 0;
		m_layoutBase.setLayoutParams(params);

		m_labelDateS.setText(CalendarUtils.getTextYMD(m_rData.year,
				m_rData.month, m_rData.day));

		// setData relies on m_rData and m_rDateEnd prepared above, so it runs last.
		if (m_isNew) {

			initData();
		} else {
			setData(data);
		}
	}

	/**
	 * Returns true when a confirmation popup was shown; the popup then decides whether to save or
	 * close. Returns false when nothing needs confirming, so the caller may close at once, as
	 * onBtnClick does. A new record asks only if title or content has text. An existing record
	 * runs putData, so m_rData holds the current control values, and then compares it with the
	 * snapshot.
	 */
	public boolean checkCancel() {

		boolean res = false;

		m_inputTitle.hideKeyboard();
		if (m_isNew) {
			if (m_inputTitle.length() > 0 || m_inputContent.length() > 0) {
				new BRPopup(getContext(), 4,
						CIStr.get(537),
						new BRPopup.OnPopupBtnListener() {

							@Override
							public boolean onSelectPopupBtn(BRPopup _view,
									int _idReturn) {

								// Button 0 saves through onBtnClick(ID_REGIST), which still
								// applies the empty-input check. Button 2 closes without saving.
								// Any other button only dismisses the popup and keeps the panel
								// open.
								if (_idReturn == 0) {
									onBtnClick(ID_REGIST);
								} else if (_idReturn == 2) {
									m_listener.onCloseRegist(false, m_rData,
											m_isNew, m_dateOrigin);
								}

								return true;
							}
						})
						.setSize(CISize.CommonTLWidth, LayoutParams.WRAP_CONTENT)
						.setTextButton(CIStr.ID_SAVE, CIStr.ID_INPUT3,
								CIStr.ID_CANCEL).show();
				res = true;
			}
		} else {
			// putData overwrites m_rData with the control values even when the user later keeps
			// editing.
			putData();
			// putData writes "BLACK_NULL" when no category is chosen. Giving an empty snapshot
			// category the same value stops an untouched record from counting as changed.
			if (m_dateOrigin != null && m_dateOrigin.category.length() <= 0)
				m_dateOrigin.category = "BLACK_NULL";
			if (m_dateOrigin != null && !m_rData.equals(m_dateOrigin)) {

				{
					BRPopup popup = new BRPopup(getContext(),
							4);
					popup.setTextButton(CIStr.ID_SAVE2, CIStr.ID_INPUT3,
							CIStr.ID_CANCEL);
					popup.setText(CIStr.get(551));
					popup.setSize(CISize.CommonTLWidth, LayoutParams.WRAP_CONTENT);
					popup.show();
					popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {

						@Override
						public boolean onSelectPopupBtn(BRPopup _view,
								int _idReturn) {
							if (_idReturn == 0) {
								onBtnClick(ID_REGIST);
							} else if (_idReturn == 2) {
								m_listener.onCloseRegist(false, m_rData,
										m_isNew, m_dateOrigin);
							}

							return true;
						}
					});
					res = true;
				}
			}
		}

		return res;
	}
	
	/**
	 * Only hides the panel. The fields keep their values until the next show().
	 */
	public void hide() {
		setVisibility(View.GONE);
	}

	/**
	 * Re-enables the inputs and closes the menu, colour and category overlays that may be left
	 * from an earlier session.
	 */
	private void initView() {
		m_inputTitle.setEnabled(true);
		m_inputContent.setEnable(true);

		m_btnRegist.setVisibility(View.VISIBLE);
		m_btnMenuMain.setVisibility(View.VISIBLE);
		m_labelDateE.setVisibility(View.GONE);
		
		if (m_layoutMenu != null)
			m_layoutMenu.setVisibility(View.GONE);

		if (m_colorPicker != null)
			m_colorPicker.setVisibility(View.GONE);

		if (m_catePicker != null)
			m_catePicker.setVisibility(View.GONE);

		if (CITheme.gTheme == CITheme.THEME_BLUE) {
		}

		if (m_nTypeShow == TYPE_EDIT) {
		}

	}

	/**
	 * m_nSelCate is set to -1 before onKindChanged, so setComboData shows the category
	 * placeholder. "BLACK_NULL" serves as the no-colour and no-repeat value that setColor and
	 * putData recognise.
	 */
	private void initData() {
		m_nSelCate = -1;
		onKindChanged();

		m_strColor = "BLACK_NULL";
		m_strReapeat = "BLACK_NULL";
		{

			m_inputTitle.setText("");
			m_inputContent.setText("");

			m_btnColor.setTextColor(CIHeader.CTextGray);
			m_btnColor.setBackgroundResource(R.drawable.img_circle_doted);

			m_inputTitle.setVisibility(View.VISIBLE);
			m_labelInTitle.setVisibility(View.GONE);

			m_inputContent.setVisibility(View.VISIBLE);
			m_textContent.setVisibility(View.GONE);
			m_layoutView.setVisibility(View.GONE);
			m_labelDateE.setVisibility(View.GONE);

			SpannableString contentRep = new SpannableString(CIStr.ID_NOTHING_R);
			contentRep.setSpan(new UnderlineSpan(), 0, contentRep.length(), 0);
			m_labelRepeat.setText(contentRep);
			m_labelRepeat.setTextColor(CIHeader.CTextLGray);
		}

	}

	/**
	 * Only refreshes the category label and any open category list through setComboData.
	 */
	public void onKindChanged() {
		setComboData();
	}

	/**
	 * Restoring the repeat goes through onSelectedRepeat so the end-date or lunar label is rebuilt
	 * as well. The category is restored only for kind ID_KIND_MEMO; other kinds and a name not found in the
	 * list show the placeholder.
	 */
	private void setData(RegistData data) {
		// Cleared first so setComboData shows the placeholder. The memo branch below then restores
		// the stored category.
		m_nSelCate = -1;
		onKindChanged();

		m_strColor = data.color;
		m_strReapeat = data.repeat;
		if (!CIHeader.isEmpty(m_strReapeat)) {
			onSelectedRepeat(BRUtil.parseInteger(m_strReapeat), m_rDateEnd);
		} else {
			SpannableString contentRep = new SpannableString(CIStr.ID_NOTHING_R);
			contentRep.setSpan(new UnderlineSpan(), 0, contentRep.length(), 0);
			m_labelRepeat.setText(contentRep);
			m_labelRepeat.setTextColor(CIHeader.CTextLGray);
		}
		// setColor stores the colour again, or resets it to "BLACK_NULL" when it is empty, and
		// draws the circle.
		setColor(m_strColor);

		m_inputTitle.setText(m_rData.title);
		m_inputContent.setText(m_rData.content);

		switch (m_nKind) {
		case CIHeader.ID_KIND_MEMO:
			m_nSelCate = -1;
			if (m_rData.category.length() > 0
					&& !m_rData.category.equals("BLACK_NULL")) {
				m_nSelCate = CIHeader.getIndexCateString(m_rData.category,
						CIDataCtrl.getInstance().getCateArray());
				m_labelCate.setText(m_rData.category);
				m_labelCate.setTextColor(CIHeader.CTextDGray);
			}
			if (m_nSelCate < 0) {
				SpannableString contentCate = new SpannableString(CIStr.ID_CATEGORY);
				contentCate.setSpan(new UnderlineSpan(), 0, contentCate.length(), 0);
				m_labelCate.setText(contentCate);
				m_labelCate.setTextColor(CIHeader.CTextLGray);
			}
			break;
		default:
			break;
		}

		// In edit mode the editable views are shown and the read-only title label and content view
		// are hidden.
		if (m_nTypeShow == TYPE_EDIT) {
			m_inputContent.setClickable(true);

			m_inputTitle.setVisibility(View.VISIBLE);
			m_labelInTitle.setVisibility(View.GONE);

			m_inputContent.setVisibility(View.VISIBLE);
			m_textContent.setVisibility(View.GONE);
			m_layoutView.setVisibility(View.GONE);
		}
	}


	/**
	 * The kind index from CIHeader.getKind, with ID_KIND_TERM_D folded into ID_KIND_TERM.
	 */
	private int m_nKind;
	/**
	 * -1 means no category. Any other value is an index into CIDataCtrl's category array, and
	 * setComboData checks it against that list's size.
	 */
	private int m_nSelCate;
	/**
	 * Six hex digits RRGGBB, as in the palette, or "BLACK_NULL" for no colour. setColor adds "FF"
	 * in front to make an opaque ARGB value.
	 */
	private String m_strColor;
	/**
	 * The repeat id as a decimal string, such as "3", or "BLACK_NULL" or empty for no repeat.
	 */
	private String m_strReapeat;

	/**
	 * End date of the repeat, or null when there is none. onSelectedRepeat sets it only when it
	 * falls after the start date.
	 */
	private DateForm m_rDateEnd;
	/**
	 * Separate copy of the record as it was when shown. It is null for a new record, and
	 * checkCancel compares against it.
	 */
	private RegistData m_dateOrigin;
	/**
	 * The working record. Date fields change as soon as a date is picked, while title, content,
	 * colour and repeat reach it only through putData.
	 */
	private RegistData m_rData;

	private boolean m_isNew;
	private int m_nTypeShow;

	private CatePicker m_catePicker;
	private BRImgBtn m_btnCancel;
	private BRImgBtn m_btnRegist;

	private BRInput m_inputTitle;
	private BRLabel m_labelInTitle;

	private BRLabel m_labelTitleM, m_labelTitleT;
	private BRPopup m_popupMSG;

	private BRLinear m_layoutTop;
	private BRLinear m_layuotRowMain;
	private BRFrame m_layuotRowBase;
	private BRInput m_inputContent;

	private BRButton m_btnMenuCal, m_btnMenuCate, m_btnMenuColor,
			m_btnMenuClose;
	private BRButton m_btnMenuMain, m_btnMenuRepeat;
	private BRFrame m_layoutMenu;
	private BRLinear m_layoutBase;

	private BRLabel m_labelRepeat;
	private BRLabel m_labelCate;
	private BRLabel m_labelDateS, m_labelDateE;
	private BRButton m_btnColor;

	private ColorPicker m_colorPicker;

	private BRLinear m_layoutColor;

	public static final int ID_CANCEL = 100;
	public static final int ID_REGIST = 200;

	private BRLabel m_textContent;

	private BRLinear m_layoutView;

	/**
	 * Request codes for onSelectForRegist: pick the start date, or pick a repeat end date.
	 */
	public static final int TYPE_SEL_CAL = 0x220;
	public static final int TYPE_SEL_CAL_REPEAT = 0x221;

	/**
	 * The ColorPickerClose value means the picker was cancelled, so nothing changes. For example,
	 * a call with id 1002 and "FFE400" sets the colour of category index 2, not the record's
	 * colour.
	 */
	public void selectedColor(int id, String color) {

		if (!ColorPicker.ColorPickerClose.equals(color)) {
			if (id == ID_COLOR_NORMAL) {
				setColor(color);
			} else {
				int index = id - ID_COLOR_CATE;
				setCateColor(index, color);
			}
		}
	}

	/**
	 * Pads the colour list while it is shorter than the category list. The loop runs from colour
	 * size minus 1 up to the category size, so 5 categories and 3 colours give 6 colours. The
	 * chosen colour is then stored at index, saved through CIDataCtrl, and pushed to the open
	 * category picker. This path is reached only from the category picker, so m_catePicker exists.
	 */
	private void setCateColor(int index, String color) {
		ArrayList<String> listData = CIDataCtrl.getInstance().getCateArray();
		ArrayList<String> listColor = CIDataCtrl.getInstance().getCateColor();

		if (listData.size() > listColor.size()) {
			for (int i = listColor.size() - 1; i < listData.size(); i++)
				listColor.add("BLACK_NULL");
		}
		listColor.set(index, color);
		CIDataCtrl.getInstance().setCateColor(listColor);
		m_catePicker.setComboListData(listData, listColor);
	}

	/**
	 * For "FF0010", BRUtil.dec("FFFF0010") gives an opaque colour, and the eight equal corner
	 * radii of padding30 round the button into a circle. White gets dark gray text so the label
	 * stays readable; other colours get white text. An empty value or "BLACK_NULL" restores the
	 * dotted placeholder and the gray text.
	 */
	private void setColor(String color) {
		if (color.length() > 0 && !color.equals("BLACK_NULL")) {

			m_strColor = "" + color;

			int rad = CISize.padding30;
			int nColor = BRUtil.dec("FF" + color);
			float[] radius = { rad, rad, rad, rad, rad, rad, rad, rad };
			int[] colors = { nColor, nColor };

			Drawable back = DrawUtil.getGradientRoundRectBorder(radius, colors,
					0, 0);
			m_btnColor.setBackground(back);
			if ("FFFFFF".equals(color))
				m_btnColor.setTextColor(CIHeader.CTextDGray);
			else
				m_btnColor.setTextColor(CIHeader.CTextWhite);
		} else {
			m_strColor = "BLACK_NULL";
			m_btnColor.setTextColor(CIHeader.CTextGray);
			m_btnColor.setBackgroundResource(R.drawable.img_circle_doted);
		}
	}

	/**
	 * Closes only the topmost overlay, checked in this order: menu, repeat picker, colour picker,
	 * category picker. Returns true if something was closed and false if nothing was open, so the
	 * caller can treat back as unconsumed. The colour picker is checked before the category picker
	 * because it can be opened on top of it.
	 */
	public boolean preesBackKey() {
		boolean res = true;
		if (m_layoutMenu != null && m_layoutMenu.getVisibility() == View.VISIBLE) {
			m_btnMenuMain.setVisibility(View.VISIBLE);
			m_layoutMenu.setVisibility(View.GONE);
		} else if (m_vRepearPicker != null
				&& m_vRepearPicker.getVisibility() == View.VISIBLE) {
			m_vRepearPicker.hide();
		} else if (m_colorPicker != null
				&& m_colorPicker.getVisibility() == View.VISIBLE) {
			m_colorPicker.setVisibility(View.GONE);
		} else if (m_catePicker != null
				&& m_catePicker.getVisibility() == View.VISIBLE) {
			m_catePicker.setVisibility(View.GONE);
		} else
			res = false;
		return res;
	}

	/**
	 * The menu buttons are added only on the first call, when m_btnMenuClose has no parent yet,
	 * because their position comes from where m_btnMenuMain sits in the window. Subtracting the
	 * status bar height moves that window position into this frame's space. The buttons stack
	 * downward: close, calendar, colour, category, repeat. With RegistMenuBtnSize 60 and gap 20,
	 * the tops are t, t+80, t+160 and so on.
	 */
	private void showMenu(boolean isShow) {
		if (m_btnMenuClose.getParent() == null) {
			int gap = CISize.padding20;
			int[] location = new int[2];

			float rateSize = getRateSize();

			m_btnMenuMain.getLocationInWindow(location);
			int leftMargin = location[0] - CISize.padding5;
			int topMargin = location[1] - SizeCtrl.getStatusBarHeight();
			m_layoutMenu.addView(m_btnMenuClose, new FrameParam(leftMargin,
					topMargin, (int) (CISize.RegistMenuBtnSize * rateSize),
					(int) (CISize.RegistMenuBtnSize * rateSize)));

			topMargin += CISize.RegistMenuBtnSize + gap;
			m_layoutMenu.addView(m_btnMenuCal, new FrameParam(leftMargin,
					topMargin, (int) (CISize.RegistMenuBtnSize * rateSize),
					(int) (CISize.RegistMenuBtnSize * rateSize)));

			topMargin += CISize.RegistMenuBtnSize + gap;
			m_layoutMenu.addView(m_btnMenuColor, new FrameParam(leftMargin,
					topMargin, (int) (CISize.RegistMenuBtnSize * rateSize),
					(int) (CISize.RegistMenuBtnSize * rateSize)));

			topMargin += CISize.RegistMenuBtnSize + gap;
			m_layoutMenu.addView(m_btnMenuCate, new FrameParam(leftMargin,
					topMargin, (int) (CISize.RegistMenuBtnSize * rateSize),
					(int) (CISize.RegistMenuBtnSize * rateSize)));

			topMargin += CISize.RegistMenuBtnSize + gap;
			m_layoutMenu.addView(m_btnMenuRepeat, new FrameParam(leftMargin,
					topMargin, (int) (CISize.RegistMenuBtnSize * rateSize),
					(int) (CISize.RegistMenuBtnSize * rateSize)));
		}
		// The main menu button is made INVISIBLE rather than GONE, so it keeps its space in the
		// row while the overlay copy sits over it.
		if (isShow) {
			m_btnMenuMain.setVisibility(View.INVISIBLE);
			m_layoutMenu.setVisibility(View.VISIBLE);
		} else {
			m_btnMenuMain.setVisibility(View.VISIBLE);
			m_layoutMenu.setVisibility(View.GONE);
		}
	}

	/**
	 * Cancel hides the keyboard and closes at once unless checkCancel put up a confirmation. Save
	 * needs a title or content of at least one character, and shows a popup in TYPE_NORMAL or a
	 * toast in TYPE_INPUT otherwise.
	 */
	public void onBtnClick(int id) {
		if (id == ID_CANCEL) {
			m_inputContent.hideKeyboard();
			if (!checkCancel())
				m_listener.onCloseRegist(false, m_rData, m_isNew, m_dateOrigin);
		} else if (id == ID_REGIST) {
			if (m_inputTitle.length() <= 0 && m_inputContent.length() <= 0) {
				if (m_type == TYPE_NORMAL)
					m_popupMSG.show(CIStr.ID_PLASES_TITLE);
				else
					BRPopup.showToast(getContext(), CIStr.ID_PLASES_TITLE);
			} else {
				complete();
			}

		}
	}

	/* BRImgBtn.OnBtnClickListener */
	@Override
	public void onBtnClick(View v) {
		onBtnClick(v.getId());
	}

	/**
	 * Copies every control value into m_rData. The category name is read from m_labelCate, which
	 * onCateSelected and setComboData keep in step with m_nSelCate. The date string is built from
	 * m_rData's year, month and day, which selectDate updates.
	 */
	private void putData() {
		m_rData.kind = CIHeader.transKind(m_nKind);
		m_rData.category = (m_nSelCate < 0) ? "BLACK_NULL"
				: m_labelCate.getText().toString();
		m_rData.date = CalendarUtils.getDataFromDate(m_rData);
		m_rData.title = m_inputTitle.getString();
		m_rData.content = m_inputContent.getString();
		m_rData.color = m_strColor;
		m_rData.repeat = m_strReapeat;		
		m_rData.lunaDate = "BLACK_NULL";
		// For repeat value ID_BTN_LUNAR the lunar equivalent of the solar date is stored, with suffix
		// "_L" when ld.isLeaf is set and "_N" otherwise.
		if (BRUtil.parseInteger(m_strReapeat) == RepeatPicker.ID_BTN_LUNAR) {
			LunaDate ld = LunaDate.toLunaDate(m_rData.year, m_rData.month,
					m_rData.day);
			String date = CalendarUtils.getDataFromDate(ld.year, ld.month,
					ld.day);
			if (ld.isLeaf)
				m_rData.lunaDate = date + "_L";
			else
				m_rData.lunaDate = date + "_N";
		}

		// A missing end date is stored as "BLACK_NULL"; otherwise it is saved as a date string.
		m_rData.dateEnd = CIHeader.isEmpty(m_rDateEnd) ? "BLACK_NULL"
				: CalendarUtils.getDataFromDate(m_rDateEnd);
	}

	/**
	 * Hides the keyboard and collects the control values before handing m_rData to the listener as
	 * confirmed.
	 */
	private void complete() {
		m_inputContent.hideKeyboard();
		putData();
		m_listener.onCloseRegist(true, m_rData, m_isNew, m_dateOrigin);
	}

	/**
	 * Every overlay is created on first use and added as a full-size child, so it covers the panel
	 * and the menu. Each branch first closes the floating menu.
	 */
	@Override
	public void onClick(View v) {
		if (TYPE_EDIT == m_nTypeShow) {
			/* click */
			if (v.equals(m_btnMenuMain)) {
				showMenu(true);
			} else if (v.equals(m_btnMenuClose)) {
				showMenu(false);
			} else if (v.equals(m_btnMenuColor) || v.equals(m_btnColor)) {
				showMenu(false);
				if (m_colorPicker == null) {
					m_colorPicker = new ColorPicker(getContext());
					addView(m_colorPicker, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				}
				m_inputContent.hideKeyboard();
				m_colorPicker.setVisibility(View.VISIBLE);
				// Setting the id to ID_COLOR_NORMAL makes selectedColor apply the choice to the
				// record rather than to a category.
				m_colorPicker.setId(ID_COLOR_NORMAL);
			} else if (v.equals(m_btnMenuCate) || v.equals(m_labelCate)) {
				showMenu(false);
				if (m_catePicker == null) {
					m_catePicker = new CatePicker(getContext(), this);
					addView(m_catePicker, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				}
				// The category list and colours are reloaded from CIDataCtrl on every open, so
				// changes made elsewhere show up.
				ArrayList<String> listColor = CIDataCtrl.getInstance()
						.getCateColor();
				m_catePicker.setComboListData(CIDataCtrl.getInstance()
						.getCateArray(), listColor);
				m_inputContent.hideKeyboard();
				m_catePicker.setVisibility(View.VISIBLE);
			} else if (v.equals(m_btnMenuCal) || v.equals(m_labelDateS)) {
				showMenu(false);
				m_listener.onSelectForRegist(TYPE_SEL_CAL, m_rData);
				m_inputContent.hideKeyboard();
			} else if (v.equals(m_labelRepeat) || v.equals(m_btnMenuRepeat)) {
				showMenu(false);

				// In TYPE_INPUT an existing record with a real year cannot change its repeat, and
				// a message popup is shown instead. Otherwise the picker opens on the current
				// repeat id, 0 when none, and the current end date.
				if (m_dateOrigin != null && m_dateOrigin.year > 0
						&& m_type == TYPE_INPUT)
					new BRPopup(getContext(), CIStr.get(545)).show();
				else {
					if (m_vRepearPicker == null) {
						m_vRepearPicker = new RepeatPicker(getContext(), this);
						addView(m_vRepearPicker,
								LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
					}
					m_inputContent.hideKeyboard();
					int repeat = 0;
					if (!CIHeader.isEmpty(m_strReapeat))
						repeat = BRUtil.parseInteger(m_strReapeat);
					m_vRepearPicker.show(repeat, m_rDateEnd);
				}
			} else if (v.equals(m_layoutMenu)) {
				showMenu(false);

			}
		}
	}

	private RepeatPicker m_vRepearPicker;
	
	/**
	 * When an end date exists, a new start whose checkSame against it returns 0 or -1 is refused
	 * with a popup, leaving the date unchanged. On success the label and m_rData are updated. For
	 * a lunar repeat the lunar label is rebuilt, because it depends on the start date.
	 */
	public void selectDate(DateForm date) {
		if (!CIHeader.isEmpty(m_rDateEnd)) {
			if (date.checkSame(m_rDateEnd) == 0) {
				new BRPopup(getContext(), CIStr.get(543)).show();
				return;
			} else if (date.checkSame(m_rDateEnd) == -1) {
				new BRPopup(getContext(), CIStr.get(544)).show();
				return;
			}
		}
		m_labelDateS.setText(CalendarUtils.getTextYMD(date.year, date.month,
				date.day));
		m_rData.year = date.year;
		m_rData.month = date.month;
		m_rData.day = date.day;

		if(!CIHeader.isEmpty(m_strReapeat)){
			if (BRUtil.parseInteger(m_strReapeat) == RepeatPicker.ID_BTN_LUNAR) {
				LunaDate ld = LunaDate.toLunaDate(m_rData.year, m_rData.month,
						m_rData.day);
				m_labelDateE.setVisibility(View.VISIBLE);
				m_labelDateE.setGravity(Gravity.CENTER);
				m_labelDateE.setText(CIStr.ID_LUNAR_REPEAT
						+ CalendarUtils
								.getTextLunaMD(ld.month, ld.day, ld.isLeaf));
			}			
		}

	}

	/* View.OnTouchListener */

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returns false so the editor still receives the touch for focus and cursor placement. The
		// bottom margin RegistTouchGap lifts the panel while the keyboard opens.
		if (v.equals(m_inputContent) && event.getAction() == MotionEvent.ACTION_UP) {

			if (m_listenerKey != null) {
				m_listenerKey.onChangeKeyboard(RegistView.TYPE_OPEN);
			}
			FrameParam params = (FrameParam) m_layoutBase.getLayoutParams();
			params.bottomMargin = CISize.RegistTouchGap;
			m_layoutBase.setLayoutParams(params);
		}
		return false;
	}

	/* OnInputHiddenListener */

	@Override
	public void onHiddenKeyboardByReturnKey(BRInput _input) {

	}

	/**
	 * Undoes the lift from onTouch and reports the keyboard as hidden.
	 */
	@Override
	public void onHiddenKeyboardByBackKey(BRInput _input) {
		if (m_listenerKey != null) {
			m_listenerKey.onChangeKeyboard(RegistView.TYPE_HIDE);
		}
		FrameParam params = (FrameParam) m_layoutBase.getLayoutParams();
		params.bottomMargin = 0;
		m_layoutBase.setLayoutParams(params);
	}

	/**
	 * Overlay showing a fixed 25-colour palette as a grid, plus a remove button. It reports the
	 * choice through the outer selectedColor, tagged with its own view id, which the opener sets
	 * beforehand.
	 */
	class ColorPicker extends BRFrame implements View.OnClickListener,
			BRImgBtn.OnBtnClickListener {
		BRLinear layoutBase;
		BRLinear layoutTop;
		BRImgBtn btnCancel;
		BRLabel labelTitle;
		BRFrame layoutColor;

		String colors[] = { "FF0010", "FFE400", "22741C", "0A1EFF", "824291",
				"FF5E00", "FFBB00", "ABF200", "015DA8", "E000A8", "EE866F",
				"C68A12", "C9D879", "00D8FF", "FF3DE8", "B84C40", "5F5F23",
				"2ABB9C", "227480", "F28593", "743515", "555555", "CCCCCC",
				"FFFFFF", "F4BEE5" };
		View[] vColor;
		BRButton btnRemove;

		public ColorPicker(Context context) {
			super(context);
			setClickable(true);
			setBackgroundColor(0x44000000);
			layoutBase = new BRLinear(getContext());
			layoutBase.setOrientation(BRLinear.VERTICAL);
			layoutBase.setBackground(CITheme
					.getDrawable(CITheme.DrawID.ID_POPUP_BG));
			addView(layoutBase, new FrameParam(0, 0, 0, 0,
					CISize.RegistColorPopupW, CISize.RegistColorPopupH, Gravity.CENTER));

			layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
			layoutTop.setBackground(CITheme
					.getDrawable(CITheme.DrawID.ID_HEADER_BG));
			layoutBase.addView(layoutTop, new LinearParam(LayoutParams.MATCH_PARENT, CISize.CommontTopHeight));

			LinearParam paramC = new LinearParam(CISize.RegistBtnHeight,
					CISize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
			LinearParam paramT = new LinearParam
			(0, LayoutParams.MATCH_PARENT, 1);
			LinearParam paramR = new LinearParam(CISize.RegistBtnHeight,
					CISize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);

			int tcC;
			if (CITheme.gTheme == CITheme.THEME_BLUE) {
				tcC = CIHeader.CTextTitle_b;
			} else {
				tcC = CIHeader.CTextTitle_g;
			}

			if (CITheme.gTheme == CITheme.THEME_BLUE) {
			}
			if (CITheme.gTheme == CITheme.THEME_BLUE) {
			}

			btnCancel = new BRImgBtn(getContext(), 0,
					R.drawable.img_back, BRSizeDefine.BtnImgSize3, this);

			labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER,
					20, Color.WHITE);
			labelTitle.setText(CIStr.ID_SEL_COLOR);

			View dummy = new View(getContext());

			layoutTop.addView(btnCancel, paramC);
			layoutTop.addView(labelTitle, paramT);
			layoutTop.addView(dummy, paramR);

			layoutColor = new BRFrame(getContext());
			layoutBase.addView(layoutColor, new LinearParam(LayoutParams.MATCH_PARENT, 0,
					1));

			vColor = new View[colors.length];
			int top = CISize.RegistColorGap, left = CISize.RegistColorGap;
			for (int i = 0; i < vColor.length; i++) {
				vColor[i] = new View(getContext());
				vColor[i].setOnClickListener(this);
				// The view id is the palette index, 0 to 24, which onClick uses to look up the
				// colour string.
				vColor[i].setId(i);

				// White gets a gray border so its swatch stays visible against the light popup
				// background.
				if ("FFFFFF".equals(colors[i])) {
					Drawable back = DrawUtil.getRoundRectBorder(
							CISize.padding7, 0xFFFFFFFF, 0xFF777777, 1);
					vColor[i].setBackground(back);
				} else {
					Drawable back = DrawUtil.getRoundRectFill(CISize.padding7, BRUtil.dec("FF"
							+ colors[i]));
					vColor[i].setBackground(back);
				}

				layoutColor.addView(vColor[i], new FrameParam(left, top,
						CISize.RegistColorBtn, CISize.RegistColorBtn));

				// Five swatches per row. After index 4, for example, left goes back to
				// RegistColorGap and top moves down by one swatch plus a gap, so the 25 colours
				// fill five rows.
				if (i % 5 == 4) {
					left = CISize.RegistColorGap;
					top += CISize.RegistColorBtn + CISize.RegistColorGap;
				} else
					left += CISize.RegistColorBtn + CISize.RegistColorGap;
			}

			btnRemove = CreateUtil.createButton(getContext(),
					CIStr.ID_REMOVE_COLOR, Gravity.CENTER, CIHeader.CTextBlack, this);
			Drawable backBut = DrawUtil.getRectBorder(0x00FFFFFF, 0xFF777777,
					1, 15);
			btnRemove.setBackground(backBut);
			layoutBase.addView(btnRemove,
					new LinearParam(LayoutParams.MATCH_PARENT,
							CISize.RegistColorBtn, 0,
							CISize.RegistColorGap, 0, CISize.padding50, CISize.padding40));
		}

		@Override
		public void onClick(View v) {
			// The remove button is checked before the id range, so a remove-button id that happens
			// to fall in 0 to 24 still clears the colour.
			if (v.equals(btnRemove)) {
				selectedColor(m_colorPicker.getId(),
						"BLACK_NULL");
				this.setVisibility(View.GONE);
			} else 
			if (v.getId() >= 0 && v.getId() < colors.length) {
				selectedColor(m_colorPicker.getId(), colors[v.getId()]);
				this.setVisibility(View.GONE);
			}
		}

		/**
		 * Value passed to selectedColor when the picker is dismissed with the back arrow.
		 * selectedColor ignores it.
		 */
		public static final String ColorPickerClose = "ColorPickerClose";

		@Override
		public void onBtnClick(View v) {
			if (v.equals(btnCancel)) {
				this.setVisibility(View.GONE);
				selectedColor(m_colorPicker.getId(), ColorPickerClose);
			}
		}
	}

	/* OnCatePickerListener */
	@Override
	public void onCateSelected(View v, int index, String text,
			String color) {
		// BTN_ID_CATE_ADD_BTN is a marker index from CatePicker, not a position in the category list. In
		// TYPE_INPUT a toast is shown instead of asking the listener.
		if (index == CatePicker.BTN_ID_CATE_ADD_BTN) {
			if (m_type == TYPE_INPUT) {
				BRPopup.showToast(getContext(), CIStr.get(538));
			} else {
				m_listener.onSelectForRegist(TYPE_SEL_CATE, m_rData);
			}
		}else if("SELECT_COLOR".equals(text)){
			
			m_inputContent.hideKeyboard();
			if (m_colorPicker == null) {
				m_colorPicker = new ColorPicker(getContext());
				addView(m_colorPicker, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			}
			m_inputContent.hideKeyboard();
			m_colorPicker.setVisibility(View.VISIBLE);
			m_colorPicker.setId(index+ID_COLOR_CATE);
			m_colorPicker.bringToFront();
			
		} else {
			// A normal choice stores the index and name and closes the picker. The category's
			// colour is applied to the record only when it is not empty.
			m_nSelCate = index;
			m_labelCate.setText(text);			
			m_labelCate.setTextColor(CIHeader.CTextDGray);
			m_catePicker.setVisibility(View.GONE);
			if(!CIHeader.isEmpty(color))
				setColor(color);
			
		}
	}

	/**
	 * Refreshes the category list while the picker is open and checks the current index against
	 * the current list. For example, a stored index 4 with only 3 categories resets to -1 and
	 * shows the placeholder. A valid index takes its label text from the list, so a renamed
	 * category shows its new name.
	 */
	public void setComboData() {

		if (m_nSelCate < 0) {
			SpannableString contentCate = new SpannableString(CIStr.ID_CATEGORY);
			contentCate.setSpan(new UnderlineSpan(), 0, contentCate.length(), 0);
			m_labelCate.setText(contentCate);
			m_labelCate.setTextColor(CIHeader.CTextLGray);
			if (m_catePicker != null && m_catePicker.getVisibility() == View.VISIBLE) {
				ArrayList<String> data = CIDataCtrl.getInstance().getCateArray();
				ArrayList<String> listColor = CIDataCtrl.getInstance()
						.getCateColor();
				
				m_catePicker
						.setComboListData(data, listColor);
			}
		} else {
			ArrayList<String> data = CIDataCtrl.getInstance().getCateArray();
			ArrayList<String> listColor = CIDataCtrl.getInstance()
					.getCateColor();

			if (m_catePicker != null && m_catePicker.getVisibility() == View.VISIBLE) {
				m_catePicker
						.setComboListData(data, listColor);
			}
			if (m_nSelCate < data.size()) {
				m_labelCate.setText((data.get(m_nSelCate)));
				m_labelCate.setTextColor(CIHeader.CTextDGray);
			} else {
				m_nSelCate = -1;
				SpannableString contentCate = new SpannableString(CIStr.ID_CATEGORY);
				contentCate.setSpan(new UnderlineSpan(), 0, contentCate.length(), 0);
				m_labelCate.setText(contentCate);
				m_labelCate.setTextColor(CIHeader.CTextLGray);
			}
		}
	}

	@Override
	public void onSelectedRepeat(int id, DateForm date) {
		
		// An id of 0 or below is refused with a toast. An end date with year > 0 must fall after
		// the start date (checkSame 1); an equal or earlier date shows a popup and returns with
		// the picker still open. A null date clears a visible end date. A non-null date with year
		// 0 or below leaves the end date unchanged.
		if(id > 0){
			if(date != null && date.year > 0 ){
				
				if(m_rData.checkSame(date) == 1){
					m_labelDateE.setVisibility(View.VISIBLE);
					m_labelDateE.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
					m_labelDateE.setText("~ "+CalendarUtils.getTextYMD(date.year, date.month, date.day));
					m_rDateEnd = new DateForm(date);					
				}else if(m_rData.checkSame(date) == 0){
					new BRPopup(getContext(), CIStr.get(543)).show();
					return;
				}else{
					new BRPopup(getContext(), CIStr.get(544)).show();
					return;
				}
			}else if(date == null){
				if(m_labelDateE.getVisibility() == View.VISIBLE){
					m_labelDateE.setVisibility(View.GONE);
					m_rDateEnd = null;					
				}
			}
			if(m_vRepearPicker != null)
				m_vRepearPicker.hide();
			
			
			m_strReapeat = id+"";
			
			m_labelRepeat.setText(CIStr.getReapeatString(id));
			m_labelRepeat.setTextColor(CIHeader.CTextDGray);
			
			// For a lunar repeat the end-date label is reused to show the lunar month and day of
			// the start date, replacing any end-date text.
			if(id == RepeatPicker.ID_BTN_LUNAR ){
				LunaDate ld = LunaDate.toLunaDate(m_rData.year, m_rData.month, m_rData.day);
				m_labelDateE.setVisibility(View.VISIBLE);
				m_labelDateE.setGravity(Gravity.CENTER);
				m_labelDateE.setText(CIStr.ID_LUNAR_REPEAT + 
							CalendarUtils.getTextLunaMD(ld.month, ld.day, ld.isLeaf));
			}
						
		}else{
			BRPopup.showToast(getContext(), CIStr.get(542));
		}
		
	}

	/**
	 * The date is wrapped in a new RegistData so the host can use the same onSelectForRegist
	 * request as for the start date.
	 */
	@Override
	public void onCalendarForRepeat(int id, DateForm date) {
		m_listener.onSelectForRegist(TYPE_SEL_CAL_REPEAT, new RegistData(date));		
	}

	/**
	 * Passes the host's chosen end date to the repeat picker, which must already exist, so it is
	 * only valid after the picker was opened.
	 */
	public void selectDateForRepeat(DateForm date) {
		m_vRepearPicker.selectDate(date);		
	}
}
