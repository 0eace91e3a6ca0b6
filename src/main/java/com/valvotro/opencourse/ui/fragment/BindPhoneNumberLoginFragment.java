/*
 * Lets a signed-in user attach a mobile number: the user types an 11-digit number, requests an SMS
 * code, then submits the number to be stored on their account, after which the main screen opens.
 * A shared text watcher turns both buttons on or off by the field lengths. A CountDownTimer2 held
 * in mCustomCountDownTimer keeps the code button disabled during a 120-second wait after a
 * successful SMS request. If the view is destroyed mid-wait, the remaining seconds and a
 * wall-clock timestamp go to preferences, and checkStart reads them back on the next onViewCreated
 * to resume the wait minus the elapsed time.
 */
package com.valvotro.opencourse.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.RegisterVerifyCodeResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.syverex.la.framework.ui.SimpleTextWatcher;
import com.valvotro.opencourse.utils.Constant;
import com.syverex.la.kernal.util.countdown.CountDownTimer2;
import com.syverex.la.kernal.util.keyboard.KeyboardUtils;
import com.valvotro.opencourse.utils.PhoneNumUtil;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.io.IOException;

import org.apache.http.impl.client.DefaultHttpClient;

public class BindPhoneNumberLoginFragment extends BaseFragment {

	/**
	 * Length in seconds of the wait set up after an SMS request succeeds; passed to
	 * CountDownTimer2 as its total.
	 */
	private static final int TOTAL_TIME = 120;

	@ViewInject(R.id.edit_phone_number)
	EditText mPhoneEditText;
	@ViewInject(R.id.edit_verify)
	EditText mCodeEditText;
	@ViewInject(R.id.get_verify_code)
	Button mButton;
	@ViewInject(R.id.next_step)
	Button mNextBtn;
	/**
	 * Null until the first countdown is built; each registNormalCountDown call replaces it, and
	 * the watcher and onDestroyView consult its running state.
	 */
	private CountDownTimer2 mCustomCountDownTimer;

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View mRootView = inflater.inflate(R.layout.bind_phone_number_login,
				container, false);
		// Fills the @ViewInject fields and binds the @OnClick handler from this root, so
		// onViewCreated can rely on them being set.
		ViewUtils.inject(this, mRootView);
		return mRootView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// One watcher serves both fields because the button states depend on both lengths
		// together.
		mPhoneEditText.addTextChangedListener(textWatcherImpl);
		mCodeEditText.addTextChangedListener(textWatcherImpl);
		// Runs after injection, since a resumed countdown writes to mButton.
		checkStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		Utils.analyPageResume(BindPhoneNumberLoginFragment.class
				.getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		Utils.analyPagePause(BindPhoneNumberLoginFragment.class.getSimpleName());
	}

	private SimpleTextWatcher textWatcherImpl = new SimpleTextWatcher() {
		@Override
		public void afterTextChanged(Editable editable) {
			// Only lengths are checked here; PhoneNumUtil checks the number again on click.
			// Example: 11 digits and a 6-character code enable both buttons (the code button only
			// if no countdown runs); 10 digits disable both whatever the code field holds.
			if (mPhoneEditText.getText().toString().length() == 11) {
				if (mCustomCountDownTimer != null) {
					// While a countdown runs, the button stays disabled so typing cannot cut the
					// wait short.
					if (!mCustomCountDownTimer.isRunning()) {
						mButton.setEnabled(true);
					}
				} else {
					mButton.setEnabled(true);
				}
				if (mCodeEditText.getText().toString().length() == 6) {
					mNextBtn.setEnabled(true);
				} else {
					mNextBtn.setEnabled(false);
				}
			} else {
				mButton.setEnabled(false);
				mNextBtn.setEnabled(false);
			}
		}
	};

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The remaining time and the moment of leaving are saved only while a countdown runs;
		// otherwise earlier saved values stay in preferences.
		if (mCustomCountDownTimer != null) {
			if (mCustomCountDownTimer.isRunning()) {
				saveReGetCodeLastTime(mCustomCountDownTimer.getRemaining());
				saveLastTime(System.currentTimeMillis());
			}
			// Cancelled so that later ticks do not reach a button whose view is gone.
			mCustomCountDownTimer.cancel();
		}
	}

	@OnClick({ R.id.back, R.id.get_verify_code, R.id.next_step })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			if (getActivity() != null) {
				// Back opens the main screen and closes the hosting activity rather than popping
				// the fragment.
				MainActivity.open(getActivity());
				getActivity().finish();
			}
			break;
		case R.id.get_verify_code:
			if (PhoneNumUtil.isPhoneNumber(mPhoneEditText.getText().toString())) {
				// Disabled at once to stop repeat taps while the request is in flight; the reply
				// handler re-enables it before any countdown disables it again.
				mButton.setEnabled(false);
				// 发送短信
				httpGetVerfyCode(mPhoneEditText.getText().toString());
			} else {
				T.showShort(getActivity(), R.string.tip_input_correct_tel);
			}
			break;
		// 绑定手机号
		case R.id.next_step:
			if (PhoneNumUtil.isPhoneNumber(mPhoneEditText.getText().toString())) {
				KeyboardUtils.hideKeyboard(mPhoneEditText, getActivity());
				// Here view is mNextBtn; it is disabled and relabelled so a second submit cannot
				// start while the binding request is pending.
				view.setEnabled(false);
				final CharSequence nextText = mNextBtn.getText();
				mNextBtn.setText(R.string.loading);
				// Without a current user nothing is sent, and the button is put back as it was.
				if (Constant.MY_CURRENT_USER != null) {
					// Sends the current user's cached profile fields with the typed number in the
					// mobile position.
					AccountHttp.setUserClassInfo(
							Constant.MY_CURRENT_USER.id,
							Constant.MY_CURRENT_USER.picture,
							Constant.MY_CURRENT_USER.nickName,
							Constant.MY_CURRENT_USER.firstName,
							Constant.MY_CURRENT_USER.schoolId,
							Constant.MY_CURRENT_USER.sex,
							Constant.MY_CURRENT_USER.schoolName,
							mPhoneEditText.getText().toString(),
							Constant.MY_CURRENT_USER.grade, Constant.MY_CURRENT_USER.memClass, Constant.MY_CURRENT_USER.avatarUrl, new H.CallBack() {
								@Override
								public void onResult(boolean isSucess,
										String statusCode, String content) {
									// The button and its label are restored on every reply so a
									// failed binding can be tried again.
									mNextBtn.setText(nextText);
									mNextBtn.setEnabled(true);
									if (isSucess) {
										try {
											// A parse failure lands in one of the catch blocks
											// below, each showing the generic failure toast.
											RegisterVerifyCodeResponseJsonMapper setNickNameResponseMapper = JacksonObjectMapper.OBJECT_MAPPER
													.readValue(
															content,
															RegisterVerifyCodeResponseJsonMapper.class);
											if (null != setNickNameResponseMapper) {
												if (setNickNameResponseMapper.success) { // 成功
													// The cached user's number is updated locally only
													// after the server reports success.
													Constant.MY_CURRENT_USER.mobileNo = mPhoneEditText
															.getText()
															.toString();
													if (getActivity() != null) {
														MainActivity
																.open(getActivity());
														getActivity().finish();
													}
												} else {
													// Message and code are joined with no separator, so
													// errMsg "bad" and errorCode "12" show as "bad12".
													if (getActivity() != null)
														T.showShort(
																getActivity(),
																setNickNameResponseMapper.errMsg
																		+ setNickNameResponseMapper.errorCode);
												}

											} else {
												if (getActivity() != null)
													T.showShort(getActivity(),
															"绑定手机号失败");
											}
										} catch (JsonParseException e) {
											e.printStackTrace();
											if (getActivity() != null)
												T.showShort(getActivity(),
														"绑定手机号失败");
										} catch (JsonMappingException e) {
											e.printStackTrace();
											if (getActivity() != null)
												T.showShort(getActivity(),
														"绑定手机号失败");
										} catch (IOException e) {
											e.printStackTrace();
											if (getActivity() != null)
												T.showShort(getActivity(),
														"绑定手机号失败");
										}
									} else {
										if (getActivity() != null)
											T.showShort(getActivity(),
													"绑定手机号失败");
									}
								}
							});
				} else {
					mNextBtn.setText(nextText);
					mNextBtn.setEnabled(true);
				}
			} else {
				T.showShort(getActivity(), R.string.tip_input_correct_tel);
			}
			break;
		}
	}

	/**
	 * The timer's ticks show the formatted waiting text in gray on commitButton and keep it
	 * disabled; its finish restores the white SMS-code label and enables the button.
	 */
	private void registNormalCountDown(int totalCountDownSecond,
			final Button commitButton) {
		mCustomCountDownTimer = new CountDownTimer2(totalCountDownSecond,
				new CountDownTimer2.CountDownListener() {
					@Override
					public void onTick(int time) {
						commitButton.setTextColor(getResources().getColor(
								R.color.gray));
						String content = getString(R.string.regist_waitting_time,
								time);
						SpannableStringBuilder builder = new SpannableStringBuilder(
								content);
						ForegroundColorSpan blueSpan = new ForegroundColorSpan(
								getResources().getColor(R.color.gray));
						// Colours the text from its start up to and including the first "s".
						builder.setSpan(blueSpan, 0,
								content.indexOf("s") + 1,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						commitButton.setText(builder);
						commitButton.setEnabled(false);
					}

					@Override
					public void onFinish() {
						commitButton.setTextColor(getResources().getColor(
								R.color.white));
						commitButton
								.setText(getString(R.string.register_btn_sms_code_tip));
						commitButton.setEnabled(true);
					}
				});
	}

	private void checkStart() {
		// Both getters return 1 when nothing was saved, so 1 marks "no saved wait". Example: 90
		// seconds saved and the screen left 30 s ago gives cdata 30 and a countdown of 60; left
		// 100 s ago gives 90 - 100, which is negative, so no countdown is built and the button
		// follows the watcher.
		if (getSavingReGetCodeLastTime() != 1L
				&& getSavingLastTime() != 1L) {
			int ldata = getSavingReGetCodeLastTime();
			// Elapsed whole seconds since the saved timestamp, truncated by integer division.
			int cdata = (int) ((System.currentTimeMillis() - getSavingLastTime()) / 1000);
			if (ldata - cdata > 0) {
				registNormalCountDown(ldata - cdata, mButton);
			}
		}
	}

	private int getSavingReGetCodeLastTime() {
		// The cast relies on PreferenceUtils returning a value of the default's type, here
		// Integer.
		return (Integer) PreferenceUtils.get(getActivity(), "VERIFI_CODE_INPUT",
				1);
	}

	private void saveReGetCodeLastTime(int data) {
		PreferenceUtils.put(getActivity(), "VERIFI_CODE_INPUT", data);
	}

	private long getSavingLastTime() {
		// The 1L default must stay a long for the Long cast to hold.
		return (Long) PreferenceUtils.get(getActivity(),
				"TAG_DEFAULT_REFRESH", 1L);
	}

	private void saveLastTime(long data) {
		PreferenceUtils.put(getActivity(), "TAG_DEFAULT_REFRESH", data);
	}

	private void httpGetVerfyCode(String mobileNo) {
		// Kept final so the reply handler can read the cookie store from this same client.
		final HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		String url = H.DATA_CENTER_URL;
		String content = H.DATA_CENTER_URL;
		// The number is wrapped in a one-field JSON object and sent as the request form field
		// alongside a fixed msgId.
		String request = "{\"mobileNo\":\"" + mobileNo + "\"}";
		params.addHeader("Client-Agent", H.sClientInfo);
		params.addHeader("Accept-Charset", "utf-8");
		params.addBodyParameter("msgId", "01001");
		params.addBodyParameter("request", request);
		http.send(HttpRequest.HttpMethod.POST, H.DATA_CENTER_URL, params,
				new H.CallBack() {
					@Override
					public void onResult(boolean isSucess, String statusCode,
							String content) {
						if (getActivity() != null) {
							mButton.setEnabled(true);
							Boolean sucess = false;
							RegisterVerifyCodeResponseJsonMapper sendSmsJsonMapper = null;
							if (isSucess) {
								// The cast relies on HttpUtils' client being a DefaultHttpClient;
								// its cookies are copied to Constant.cookieStore before
								// Utils.saveToken runs.
								DefaultHttpClient dh = (DefaultHttpClient) http
										.getHttpClient();
								Constant.cookieStore = dh.getCookieStore();
								Utils.saveToken();
								try {
									sendSmsJsonMapper = JacksonObjectMapper.OBJECT_MAPPER
											.readValue(
													content,
													RegisterVerifyCodeResponseJsonMapper.class);
									if (sendSmsJsonMapper.success) {
										sucess = true;
									}
								} catch (JsonParseException e) {
									e.printStackTrace();
								} catch (JsonMappingException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
							// The server's errMsg is shown when the body parsed but reported
							// failure; the generic message appears when the request failed or the
							// body could not be parsed.
							if (!sucess) {
								if (sendSmsJsonMapper != null) {
									T.showShort(getActivity(),
											sendSmsJsonMapper.errMsg);
								} else {
									T.showShort(getActivity(),
											R.string.get_data_failed);
								}
							} else {
								// Only a successful SMS request sets up the 120-second wait; on
								// failure the button, re-enabled above, can be tapped again.
								registNormalCountDown(TOTAL_TIME, mButton);
							}
						}
					}

				});
	}
}
