/*
 * Binds a phone number to the logged-in user in two steps: first a verification code is requested,
 * then the number is saved to the profile. A text watcher enables the code button once 11
 * characters are typed, and the next button once the code field also holds 6. A countdown keeps
 * the code button disabled after a successful request. The countdown survives leaving the screen,
 * because onDestroyView stores the remaining time and a timestamp in preferences and checkStart
 * resumes it with the elapsed seconds subtracted. Saving sends all fields of
 * Constant.MY_CURRENT_USER with only the mobile number replaced, then updates the cached user and
 * finishes the activity.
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

public class BindPhoneNumberFragment extends BaseFragment {
	@ViewInject(R.id.edit_phone_number) EditText mPhoneEditText;
	@ViewInject(R.id.edit_verify) EditText mCodeEditText;
	@ViewInject(R.id.get_verify_code) Button mButton;
	@ViewInject(R.id.next_step) Button mNextBtn;
	/**
	 * Null until a code request succeeds or checkStart finds time left. The text watcher treats
	 * null as meaning there is nothing to wait for.
	 */
	private CountDownTimer2 mCustomCountDownTimer;

	/**
	 * Countdown length used after a successful code request. The arithmetic in checkStart treats
	 * timer values as seconds.
	 */
	private static final int TOTAL_TIME = 120;

	@Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View ret = inflater.inflate(R.layout.fragment_bind_phone_num, container, false);
		ViewUtils.inject(BindPhoneNumberFragment.this, ret);
		return ret;

	}

	@Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mPhoneEditText.addTextChangedListener(textWatcherImpl);
		mCodeEditText.addTextChangedListener(textWatcherImpl);
		// checkStart needs mButton, which injection in onCreateView has already set. It may resume
		// a countdown left over from an earlier visit.
		checkStart();
	}

	@Override public void onResume() {
		super.onResume();
		Utils.analyPageResume(BindPhoneNumberFragment.class.getSimpleName());
	}

	@Override public void onPause() {
		super.onPause();
		Utils.analyPagePause(BindPhoneNumberFragment.class.getSimpleName());
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		if(mCustomCountDownTimer != null){
			// Only a running countdown is saved. The remaining time and the current clock are
			// written so checkStart can later subtract the time spent away, and both are read
			// before cancel() stops the timer.
			if (mCustomCountDownTimer.isRunning()){
				//表示还在倒计时，记录当前的使用
				saveReGetCodeLastTime(mCustomCountDownTimer.getRemaining());
				saveLastTime(System.currentTimeMillis());
			}
			mCustomCountDownTimer.cancel();
		}
	}

	@OnClick({R.id.get_verify_code, R.id.next_step})
	public void onClick(View view){
		switch (view.getId()){
			case R.id.get_verify_code:
				if(!PhoneNumUtil.isPhoneNumber(mPhoneEditText.getText().toString())) {
					T.showShort(getActivity(), R.string.tip_input_correct_tel);
					break;
				}
				// Disabled before sending so a second tap cannot start another request. The
				// response handler enables it again.
				mButton.setEnabled(false);
				httpGetVerfyCode(mPhoneEditText.getText().toString());
				break;
			case R.id.next_step:
				if(!PhoneNumUtil.isPhoneNumber(mPhoneEditText.getText().toString())) {
					T.showShort(getActivity(), R.string.tip_input_correct_tel);
					break;
				}
				KeyboardUtils.hideKeyboard(mPhoneEditText, getActivity());
				// The label is kept before it is replaced with the loading text, so both the
				// response handler and the no-user branch can restore it.
				final CharSequence nextText = mNextBtn.getText();
				view.setEnabled(false);
				mNextBtn.setText(R.string.loading);
                if(Constant.MY_CURRENT_USER != null ){
                    // Positional arguments copy every cached user field except the mobile number,
                    // which is taken from the input field.
                    AccountHttp.setUserClassInfo(
                            Constant.MY_CURRENT_USER.id,
                            Constant.MY_CURRENT_USER.picture,
                            Constant.MY_CURRENT_USER.nickName,
                            Constant.MY_CURRENT_USER.firstName,
                            Constant.MY_CURRENT_USER.schoolId,
                            Constant.MY_CURRENT_USER.sex,
                            Constant.MY_CURRENT_USER.schoolName,
                            mPhoneEditText.getText().toString(),
                            Constant.MY_CURRENT_USER.grade, Constant.MY_CURRENT_USER.memClass, Constant.MY_CURRENT_USER.avatarUrl,
                            new H.CallBack() {
                        @Override public void onResult(boolean success, String statusCode, String result) {
                            mNextBtn.setEnabled(true);
                            mNextBtn.setText(nextText);
                            if(success){
                                try {
                                RegisterVerifyCodeResponseJsonMapper setNickNameResponseMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, RegisterVerifyCodeResponseJsonMapper.class);
                                if(setNickNameResponseMapper != null){
                                    if(setNickNameResponseMapper.success) {
									   // The field is read again here, so any text edited while
									   // the request was in flight is what gets cached.
									   Constant.MY_CURRENT_USER.mobileNo = mPhoneEditText.getText().toString();
                                       if (getActivity() != null) {
                                           getActivity().finish();
                                       }
                                    }else {
                                        if (getActivity() != null) {
                                            T.showShort(getActivity(), setNickNameResponseMapper.errMsg + setNickNameResponseMapper.errorCode);
                                        }
                                    }
                                }else {
                                    if(getActivity() != null) {
                                        T.showShort(getActivity(), "设置电话号码失败");
                                    }
                                }
                                } catch (JsonParseException e) {
                                    e.printStackTrace();
                                    // Parse failures here show the same failure notice as a failed
                                    // request, after printing the stack trace.
                                    if (getActivity() != null) T.showShort(getActivity(), "设置电话号码失败");
                                } catch (JsonMappingException e) {
                                    e.printStackTrace();
                                    if (getActivity() != null) T.showShort(getActivity(), "设置电话号码失败");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    if (getActivity() != null) T.showShort(getActivity(), "设置电话号码失败");
                                }
                            }else {
                                if(getActivity() != null){
                                    T.showShort(getActivity(), "设置电话号码失败");
                                }
                            }
                        }
                    });
                } else {
                    mNextBtn.setEnabled(true);
                    mNextBtn.setText(nextText);
                }
				break;
		}
	}

	private SimpleTextWatcher textWatcherImpl = new SimpleTextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			// Example: with 11 characters typed and no countdown running, the code button is
			// enabled. The next button also needs exactly 6 characters in the code field. Deleting
			// one phone digit disables both buttons.
			if(mPhoneEditText.getText().toString().length() == 11){
				if(mCustomCountDownTimer == null){
					//表示第一次提示获取验证码
					mButton.setEnabled(true);
				}else{
					// A running countdown keeps the code button disabled, which matches onTick
					// disabling it on every tick.
					if(mCustomCountDownTimer != null && !mCustomCountDownTimer.isRunning()) {
						mButton.setEnabled(true);
					}
				}
				if(mCodeEditText.getText().toString().length() == 6){
					mNextBtn.setEnabled(true);
				}else {
					mNextBtn.setEnabled(false);
				}
			}else {
				mButton.setEnabled(false);
				mNextBtn.setEnabled(false);
			}
		}
	};


	/**
	 *
	 * 注册*********************************************************************************
	 */


	/**
	 * 注册倒计时
	 *
	 * @param totalTime
	 */
	private void registNormalCountDown(int totalTime, final Button commitButton) {
		// The listener greys and disables the button and shows a waiting label on each tick. On
		// finish it restores the white label and the enabled state. The timer is stored in
		// mCustomCountDownTimer so the text watcher and onDestroyView can query it.
		mCustomCountDownTimer = new CountDownTimer2(totalTime,
				new CountDownTimer2.CountDownListener() {
					@Override
					public void onTick(int time) {
						commitButton.setTextColor(getResources().getColor(R.color.gray));
						String text = getString(R.string.regist_waitting_time,
								time);
						SpannableStringBuilder style = new SpannableStringBuilder(
								text);
						ForegroundColorSpan blueSpan = new ForegroundColorSpan(
								getResources().getColor(R.color.gray));
						// The colour span runs from the start of the text through the first "s".
						// If the formatted text has no "s", indexOf gives -1 and the span is
						// empty.
						style.setSpan(blueSpan, 0, text.indexOf("s") + 1,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						commitButton.setText(style);
						commitButton.setEnabled(false);
					}

					@Override
					public void onFinish() {
						commitButton.setTextColor(getResources().getColor(R.color.white));
						commitButton.setText(getString(R.string.register_btn_sms_code_tip));
						commitButton.setEnabled(true);
					}
				});
	}

	/**
	 * 进去页面后检测是否重新倒计时
	 */
	private void checkStart() {
		// Both preferences default to 1 when they have never been saved, so a 1 in either one
		// means there is no countdown to resume.
		if (getSavingReGetCodeLastTime() == 1 || getSavingLastTime() == 1){
			return;
		}
		// Worked case: 90 seconds were left when the view was destroyed and 30000 ms have passed,
		// so ret = 90 - 30 = 60 and the countdown resumes at 60. After 90 seconds or more, ret is
		// 0 or less and nothing starts.
		int ret = getSavingReGetCodeLastTime() - (int)((System.currentTimeMillis() - getSavingLastTime()) / 1000);
		if (ret > 0) {
			//表示还剩下多少，那么开始倒计时
			registNormalCountDown(ret,mButton);
		}
	}

	/**
	 * 获得重新倒计时
	 */
	private int getSavingReGetCodeLastTime() {
		// This default must stay an int and the one in getSavingLastTime a long, because the
		// results are cast to int and long.
		return (int) PreferenceUtils.get(getActivity(), "VERIFI_CODE_INPUT",
				1);
	}

	/**
	 * 保存重新倒计时
	 */
	private void saveReGetCodeLastTime(int lastTime) {
		PreferenceUtils.put(getActivity(), "VERIFI_CODE_INPUT", lastTime);
	}

	/**
	 * 获取上次进入的时间
	 */
	private long getSavingLastTime() {
		return (long) PreferenceUtils.get(getActivity(), "TAG_DEFAULT_REFRESH",
				1L);
	}


	/**
	 * 保存上次进入该界面的时间
	 */
	private void saveLastTime(long lastTime) {
		PreferenceUtils.put(getActivity(), "TAG_DEFAULT_REFRESH", lastTime);
	}

	/**
	 *
	 * 网络请求*************************************************************************************
	 */

	private void httpGetVerfyCode(String phoneNumber){

		final HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		String url = H.DATA_CENTER_URL;
		String data = H.DATA_CENTER_URL;
		// The JSON body is built by concatenation, so the number must contain no quote or
		// backslash. The only caller passes text already accepted by PhoneNumUtil.isPhoneNumber.
		String jsonData = "{\"mobileNo\":\"" + phoneNumber + "\"}";
		params.addHeader("Client-Agent", H.sClientInfo);
		params.addHeader("Accept-Charset", "utf-8");
		params.addBodyParameter("msgId", "01001");
		params.addBodyParameter("request", jsonData);

		http.send(HttpRequest.HttpMethod.POST, H.DATA_CENTER_URL, params, new H.CallBack() {
			@Override
			public void onResult(boolean success, String statusCode, String result) {
				// The response can arrive after the fragment is detached. Returning early avoids
				// using getActivity() and resources without a host.
				if (getActivity() == null) {
					return;
				}
				mButton.setEnabled(true);
				Boolean isSucess = false;
				RegisterVerifyCodeResponseJsonMapper responseJsonMapper = null;
				if (success) {
					// The cookies of this HttpUtils client are kept in Constant.cookieStore before
					// Utils.saveToken is called.
					DefaultHttpClient dh = (DefaultHttpClient) http.getHttpClient();
					Constant.cookieStore = dh.getCookieStore();
					Utils.saveToken();
					try {
						responseJsonMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, RegisterVerifyCodeResponseJsonMapper.class);
						// isSucess becomes true only when the body parses and reports success. Any
						// parse error leaves it false.
						if (responseJsonMapper.success){
							isSucess = true;
						}
					} catch (JsonParseException e) {
						e.printStackTrace();
					} catch (JsonMappingException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// On failure, the server's errMsg is shown if the body parsed, and the generic
				// get_data_failed string otherwise. On success, the TOTAL_TIME countdown starts on
				// the code button.
				if (!isSucess){
					if (responseJsonMapper != null) {
						T.showShort(getActivity(), responseJsonMapper.errMsg);
					}else {
						T.showShort(getActivity(),R.string.get_data_failed);
					}

				}else {
					registNormalCountDown(TOTAL_TIME, mButton);
				}
			}

		});
	}
}
