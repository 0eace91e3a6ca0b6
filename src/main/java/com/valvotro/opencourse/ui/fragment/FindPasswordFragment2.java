/*
 * Handles the second step of password recovery: the user types a new password and, once it has at
 * least six characters, the fragment sends it encrypted, with a strength value and the stored user
 * id, through AccountHttp.modifyPassword. The callback parses the reply with Jackson and either
 * shows a success message and posts an EventBus event, or shows the server's error or a generic
 * failure. When the view is destroyed, a running countdown timer's remaining time and the current
 * wall-clock time are written to preferences, which the private getters read back.
 */
package com.valvotro.opencourse.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.RegisterVerifyCodeResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.syverex.la.kernal.util.countdown.CountDownTimer2;
import com.syverex.la.kernal.util.keyboard.KeyboardUtils;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.io.IOException;

import org.simple.eventbus.EventBus;

/**
 * 找回密码的第二步
 */
public class FindPasswordFragment2 extends BaseFragment {
    @ViewInject(R.id.makesure_password)
    Button mMakesure_pswBtn;
    @ViewInject(R.id.edit_password)
    EditText mPswEditText;
    private CountDownTimer2 mCustomCountDownTimer;
    private static final int TOTAL_TIME = 120;

    /* 创建FragmentView */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_pwd_2, container, false);
        // Binds the @ViewInject fields to widgets in the inflated view, so it must run before
        // onViewCreated or onClick touch the button or edit text.
        ViewUtils.inject(FindPasswordFragment2.this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMakesure_pswBtn.setEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with analyPagePause in onPause, both keyed by the same simple class name.
        Utils.analyPageResume(FindPasswordFragment2.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.analyPagePause(FindPasswordFragment2.class.getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // isRunning is checked before cancel is called, so the remaining time and timestamp are
        // saved only for a countdown still in progress.
        if (mCustomCountDownTimer != null) {
            if (mCustomCountDownTimer.isRunning()) {
                saveReGetCodeLastTime(mCustomCountDownTimer.getRemaining());
                saveLastTime(System.currentTimeMillis());
            }
            mCustomCountDownTimer.cancel();
        }
    }

    @OnClick({R.id.makesure_password})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.makesure_password:
                // Records the tap before validation, so rejected attempts are counted too.
                MotionEventRecorder.findpasswordmakesure_password(getActivity());
                KeyboardUtils.hideKeyboard(mPswEditText, getActivity());
                // A password of five characters, such as "abc12", shows the too-simple message and
                // sends no request.
                if (mPswEditText.getText().toString().length() < 6) {
                    T.showShort(getActivity(), R.string.so_easy_password);
                    return;
                }else{
                    mMakesure_pswBtn.setEnabled(false);
                    mMakesure_pswBtn.setText(R.string.loading);
                    // The plain text is encrypted for sending, but the strength value is computed
                    // from the unencrypted text.
                    AccountHttp.modifyPassword(PasswordEncryptor.encrypt(mPswEditText.getText().toString()), Utils.checkPassWordState(mPswEditText.getText().toString()), AccountManager.getUserId(getActivity()), new H.CallBack() {
                        @Override
                        public void onResult(boolean success, String statusCode, String result) {
                            // The reply may arrive after the fragment has left its activity, in
                            // which case getActivity() is null and the result is ignored.
                            if (getActivity() != null) {
                                // rsp stays null when the request failed or parsing threw, and
                                // isSuccess becomes true only when parsing worked and rsp.success
                                // is set.
                                RegisterVerifyCodeResponseJsonMapper rsp = null;
                                Boolean isSuccess = false;
                                if (success) {
                                    try {
                                        rsp = JacksonObjectMapper.OBJECT_MAPPER.readValue(result,
                                                RegisterVerifyCodeResponseJsonMapper.class);
                                        if (rsp.success) {
                                            isSuccess = true;
                                        }
                                    } catch (JsonParseException e) {
                                        e.printStackTrace();
                                    } catch (JsonMappingException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (isSuccess) {
                                    T.showShort(getActivity(), R.string.setting_password_succeed);
                                    // Posts the simple name of FindPasswordFragment as the event
                                    // with the tag "INTENT".
                                    EventBus.getDefault().post(FindPasswordFragment.class.getSimpleName(), "INTENT");
                                } else {
                                    // A non-null rsp means the server replied but refused, so its
                                    // own errMsg is shown; otherwise the generic failure text is
                                    // used.
                                    if (rsp != null) {
                                        T.showShort(getActivity(), rsp.errMsg);
                                    } else {
                                        T.showShort(getActivity(), R.string.get_data_failed);
                                    }
                                }
                            }
                        }
                    });
                    // The button is restored as soon as the request has been issued, without
                    // waiting for onResult.
                    mMakesure_pswBtn.setEnabled(true);
                    mMakesure_pswBtn.setText(R.string.makesure_password);
                }
                break;
        }
    }

    private int getSavingReGetCodeLastTime() {
        // Reads the value saved by saveReGetCodeLastTime under "VERIFI_CODE_INPUT", and yields 1
        // when nothing has been stored.
        return (int) PreferenceUtils.get(getActivity(), "VERIFI_CODE_INPUT", 1);
    }

    private void saveReGetCodeLastTime(int lastTime) {
        PreferenceUtils.put(getActivity(), "VERIFI_CODE_INPUT", lastTime);
    }

    private long getSavingLastTime() {
        // Reads the timestamp saved by saveLastTime under "TAG_DEFAULT_REFRESH". The default is
        // the long 1L so the cast to long matches the stored type.
        return (long) PreferenceUtils.get(getActivity(), "TAG_DEFAULT_REFRESH", 1l);
    }

    private void saveLastTime(long lastTime) {
        PreferenceUtils.put(getActivity(), "TAG_DEFAULT_REFRESH", lastTime);
    }

}
