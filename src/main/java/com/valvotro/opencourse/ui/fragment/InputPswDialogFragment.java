/*
 * Dialog that asks for a card's password to confirm the card number and province id that open
 * places in its arguments. The message highlights the card number in blue, and the keyboard is
 * shown when the view is created and hidden on pause. Confirming sends card, password, province
 * and the account token to the server; success stores the returned card type and posts a REGISTER
 * event tagged with MemberActivationFragment's name, while status codes 113 to 116 each map to a
 * toast.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H.CallBack;
import com.syverex.la.kernal.util.keyboard.KeyboardUtils;
import com.syverex.la.kernal.util.text.StringUtils2;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import org.simple.eventbus.EventBus;

/**
 * Description:输入密码并确定的对话框
 */
public class InputPswDialogFragment extends CommonDialogFragment {

	@ViewInject(R.id.dialog_msg)
	TextView mTextView;
	@ViewInject(R.id.dialog_right_btn)
	TextView mButton;
	@ViewInject(R.id.edit_psw)
	EditText mEditText;

	public static final String CARD_NO = "CARD_NO";
	public static final String PROVINCEID = "PROVINCEID";

	public static Fragment open(Context c, String cardNo, String provinceId) {
		Bundle b = new Bundle();
		b.putString(CARD_NO, cardNo);
		b.putString(PROVINCEID, provinceId);
		// Passing the values through Fragment.instantiate keeps them in the arguments bundle,
		// which is restored if the fragment is recreated.
		return Fragment.instantiate(c, InputPswDialogFragment.class.getName(), b);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_input_psw, container, false);
		ViewUtils.inject(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		String cardNo = getArguments().getString(CARD_NO);

		String src = getString(R.string.format_input_psw, cardNo);
		SpannableStringBuilder style = new SpannableStringBuilder(src);
		ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.main_blue));
		// The highlight covers the first occurrence of the card number in the formatted text, e.g.
		// an 8-digit number found at index 5 colours characters 5 to 13; EXCLUSIVE_EXCLUSIVE keeps
		// text inserted at either edge uncoloured.
		style.setSpan(span, src.indexOf(cardNo), src.indexOf(cardNo) + cardNo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mTextView.setText(style);
		KeyboardUtils.showKeyboard(mEditText, getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		// Hiding on pause stops the keyboard from staying up after the dialog leaves the screen.
		KeyboardUtils.hideKeyboard(mEditText, getActivity());
	}

	@OnClick({ R.id.dialog_left_btn, R.id.dialog_right_btn })
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.dialog_left_btn) {
			// 左侧始终是关闭
			dismissAllowingStateLoss();
		} else if (v.getId() == R.id.dialog_right_btn) {
			// Passwords shorter than six characters are rejected locally with a toast and no
			// request is sent.
			if (mEditText.getText().toString().length() < 6) {
				T.showShort(getActivity(), R.string.input_card_psw);
			} else {
				// While the request is pending the dialog cannot be cancelled and the button reads
				// loading; the callback restores both on success and on failure.
				setCancelable(false);
				mButton.setText(R.string.loading);
				Bundle bundle = getArguments();
				String card = bundle.getString(CARD_NO);
				String pro = bundle.getString(PROVINCEID);
				String psw = mEditText.getText().toString();
				String token = AccountManager.getToken(getActivity());
				AccountHttp.confirmCardID(card, psw, pro, token, new CallBack() {

					@Override
					public void onResult(boolean success, String statusCode, String result) {
						setCancelable(true);
						mButton.setText(R.string.ok);
						if (success) {
							// The reply's "data" value is stored as the card type through parseInt.
							com.google.gson.JsonElement data = com.google.gson.JsonParser.parseString(result).getAsJsonObject().get("data");
							if (data != null && data.isJsonPrimitive()) {
								// 记录卡的级别
								AccountManager.setCardType(getActivity(), StringUtils2.parseInt(data.getAsString()));
							}
							// 抛送事件
							EventBus.getDefault().post(MemberActivationFragment.class.getSimpleName(), "REGISTER");
						} else {
							// Status codes other than 113 to 116, or ones that do not parse to
							// them, show no message.
							switch (StringUtils2.parseInt(statusCode)) {
							case 113:
								T.showShort(getActivity(), R.string.card_used);
								break;
							case 114:
								T.showShort(getActivity(), R.string.invalid_card);
								break;
							case 115:
								T.showShort(getActivity(), R.string.open_card);
								break;
							case 116:
								T.showShort(getActivity(), R.string.psw_error);
								break;
							}
						}

					}
				});
			}
		}
	}
}
