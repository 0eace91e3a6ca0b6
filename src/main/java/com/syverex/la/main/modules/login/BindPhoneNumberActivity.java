/*
 * Lets the user enter a phone number and a verification code and bind that number. Button clicks
 * pass the typed values to the injected presenter, which answers through the PhoneBindView
 * callbacks. Those callbacks drive the code button's countdown look, move focus on a failed check,
 * and close the screen on success. The inType intent extra, kept as bindType, goes along with the
 * bind request. When it equals 1, a hint view is shown and an extra event is posted after a
 * successful bind.
 */
package com.syverex.la.main.modules.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.kernal.util.keyboard.KeyboardUtils;
import com.valvotro.opencourse.R;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

public class BindPhoneNumberActivity extends MstNewBaseViewActivity implements PhoneBindContract.PhoneBindView {

    @BindView(R.id.bind_phone_hint_tv)
    View hintView;

    @Inject
    PhoneBindContract.PhoneBindPresenter mPresenter;

    @BindView(R.id.edit_phone_number)
    EditText mPhoneEt;
    @BindView(R.id.edit_verify)
    EditText mCodeEt;
    @BindView(R.id.get_verify_code)
    Button mGetCodeBtn;
    @BindView(R.id.next_step)
    Button mNextBtn;
    /**
     * Taken from the inType extra, 0 when the extra is absent; only the value 1 changes behaviour
     * here.
     */
    private int bindType;

    @Override
    public void afterViewBind(View rootView, Bundle inState) {
        super.afterViewBind(rootView, inState);

        setTitle(R.string.binding_title2);
        // Read during setup so that both the hint below and onVerifySucceeded see it, and so the
        // next-step request can pass it on.
        bindType = getIntent().getIntExtra("inType",0);
        if(bindType == 1){
            hintView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.get_verify_code,R.id.next_step})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_verify_code: // 发送验证码
                // Disabled before the request so repeated taps don't send again; onSendCodeFailed
                // or onCountdownFinished re-enable it.
                mGetCodeBtn.setEnabled(false);
                mPresenter.sendVerifyCode(mPhoneEt.getText().toString());
                break;

            case R.id.next_step:
                KeyboardUtils.hideKeyboard(mPhoneEt, mContext);
                // The keyboard is hidden first, then both fields are trimmed before being passed
                // with bindType.
                mPresenter.verifyAndBindPhone(mPhoneEt.getText().toString().trim(), mCodeEt.getText().toString().trim(),bindType);
                break;
        }
    }

    @Override
    public void onCountdownTick(int leftCount) {
        // leftCount fills the waiting-time text; the button ends with white text on the countdown
        // background and stays disabled for the whole countdown.
        mGetCodeBtn.setTextColor(getResources().getColor(R.color.gray));
        mGetCodeBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_bth_4));
        mGetCodeBtn.setTextColor(getResources().getColor(R.color.white));
        mGetCodeBtn.setText(getString(R.string.regist_waitting_time, leftCount));
        mGetCodeBtn.setEnabled(false);
    }

    @Override
    public void onCountdownFinished() {
        // Puts back the normal background, green text and label, and re-enables the button so
        // another code can be requested.
        mGetCodeBtn.setTextColor(getResources().getColor(R.color.white));
        mGetCodeBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn_code));
        mGetCodeBtn.setTextColor(getResources().getColor(R.color.color_6eb92b));
        mGetCodeBtn.setText(getString(R.string.get_verify_code));
        mGetCodeBtn.setEnabled(true);
    }

    @Override
    public void onSendCodeFailed() {
        // Only re-enables the button, which was disabled when the send was requested.
        mGetCodeBtn.setEnabled(true);
    }

    @Override
    public void onVerifyFailed() {
        // Moves focus to the code field so the user can correct the code.
        mCodeEt.requestFocus();
    }

    @Override
    public void onVerifyFinished() {
        // Puts back the submit label and enables the next button again once verification is over.
        mNextBtn.setText(R.string.str_bind_phone_submit);
        mNextBtn.setEnabled(true);
    }

    @Override
    public void onVerifySucceeded() {
        //绑定成功
        EventBus.getDefault().post(0,"PERSONAL_INFO_CHANGE");
        // PERSONAL_INFO_CHANGE is always posted first; CONTINUE_SIGN_LIVE follows only when
        // bindType is 1, and the screen finishes in both cases.
        if(bindType == 1){
            //签到
            EventBus.getDefault().post(0,"CONTINUE_SIGN_LIVE");
        }
        finish();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_bind_phone_num;
    }

}
