package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;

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
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.CIDataCtrl;
import com.talbetec.app.common.CIHeader;
import com.talbetec.app.common.CISize;
import com.talbetec.app.common.CIStr;
import com.talbetec.app.common.CITheme;
import com.jaldalor.csimple.R;

/**
 * Asks for a number password. Type 0 sets a new one, type 1 changes it (the current one first)
 * and type 2 checks it. A new password is typed twice; the back button cancels.
 */
public class PasswordView extends BRFrame implements View.OnClickListener {

	public interface OnPasswordSelectListener {
		/**
		 * @param Type : the type given to show
		 * @param IsOk : true for a right (or newly set) password, false on cancel
		 * @param pass : the password typed, "" on cancel
		 */
		public void onPasswordSelected(PasswordView view, int Type, boolean IsOk, String pass);
	}

	private static final int STEP_CHECK = 0;	// the stored password
	private static final int STEP_NEW = 1;		// a new password
	private static final int STEP_AGAIN = 2;	// the new password once more

	private OnPasswordSelectListener m_listener;
	private BRLabel m_labelTitle;
	private BRInput m_input;
	private BRButton m_btnOk;

	private int m_nType = 0;
	private int m_nStep = STEP_NEW;
	private String m_strNew = "";

	public PasswordView(Context context, OnPasswordSelectListener listener) {
		super(context);
		m_listener = listener;
		createControl();
	}

	private void createControl() {
		// A clickable frame keeps touches from reaching the views underneath.
		setClickable(true);

		BRLinear layoutBase = new BRLinear(getContext(), BRLinear.VERTICAL);
		layoutBase.setBackground(CITheme.getDrawable(CITheme.DrawID.ID_POPUP_BG));
		addView(layoutBase, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);

		BRLinear layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		layoutTop.setBackground(CITheme.getDrawable(CITheme.DrawID.ID_HEADER_BG));
		layoutBase.addView(layoutTop, LinearParam.MATCH_PARENT, CISize.CommontTopHeight);

		BRImgBtn btnBack = new BRImgBtn(getContext(), 0, R.drawable.img_back, BRSizeDefine.BtnImgSize3, new BRImgBtn.OnBtnClickListener() {
			@Override
			public void onBtnClick(View v) {
				report(false, "");
			}
		});
		m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 18, Color.WHITE);
		layoutTop.addView(btnBack, new LinearParam(CISize.PWBackBtnSize, CISize.PWBackBtnSize, 0, Gravity.CENTER_VERTICAL, CISize.padding5, 0, 0, 0));
		// The title takes the width between the back button and a spacer of the same size.
		layoutTop.addView(m_labelTitle, new LinearParam(0, LinearParam.MATCH_PARENT, 1));
		layoutTop.addView(CreateUtil.createDummyView(getContext(), false, 0, CISize.PWBackBtnSize + CISize.padding5));

		m_input = CreateUtil.createInput(getContext(), Gravity.CENTER, 20, CIHeader.CTextBlack);
		m_input.setBackgroundResource(R.drawable.input_g);
		m_input.setSingleLine(true);
		// A number password shows dots instead of the digits.
		m_input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

		m_btnOk = CreateUtil.createButton(getContext(), CIStr.ID_CONFIRN, 16, CIHeader.CTextBlack, this);
		m_btnOk.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, Color.LTGRAY, 1, 2));

		layoutBase.addView(new View(getContext()), new LinearParam(LinearParam.MATCH_PARENT, 0, 1));
		layoutBase.addView(m_input, new LinearParam(LinearParam.MATCH_PARENT, CISize.RegistCtrlHeight, 0, CISize.padding30, 0, CISize.padding30, 0));
		layoutBase.addView(new View(getContext()), new LinearParam(LinearParam.MATCH_PARENT, 0, 1));
		layoutBase.addView(m_btnOk, new LinearParam(LinearParam.MATCH_PARENT, CISize.RegistBtnHeight));
	}

	/**
	 * Shows the view and starts asking.
	 * @param type : 0 new password, 1 change password, 2 check password
	 */
	public void show(int type) {
		m_nType = type;
		setStep((type == 0) ? STEP_NEW : STEP_CHECK);
		setVisibility(VISIBLE);
		m_input.requestFocus();
	}

	private void setStep(int step) {
		m_nStep = step;
		m_labelTitle.setText(step == STEP_CHECK ? CIStr.ID_PW_INPUT : step == STEP_NEW ? CIStr.ID_PW_NEW : CIStr.ID_PW_AGAIN);
		m_input.setText("");
	}

	private void report(boolean isOk, String pass) {
		m_input.hideKeyboard();
		setVisibility(GONE);
		m_listener.onPasswordSelected(this, m_nType, isOk, pass);
	}

	@Override
	public void onClick(View v) {
		String pass = m_input.getString();
		if (pass.length() <= 0) {
			return;
		}

		if (m_nStep == STEP_CHECK) {
			// A wrong password only shows a message; the view keeps asking.
			if (!CIDataCtrl.getInstance().checkPassword(pass)) {
				BRPopup.showToast(getContext(), CIStr.ID_PW_WRONG);
				m_input.setText("");
			} else if (m_nType == 2) {
				report(true, pass);
			} else {
				setStep(STEP_NEW);
			}
		} else if (m_nStep == STEP_NEW) {
			m_strNew = pass;
			setStep(STEP_AGAIN);
		} else if (pass.equals(m_strNew)) {
			report(true, pass);
		} else {
			// A mismatch starts the new password over.
			BRPopup.showToast(getContext(), CIStr.ID_PW_DIFF);
			setStep(STEP_NEW);
		}
	}
}
