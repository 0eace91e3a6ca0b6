/*
 * Registration screen where the user enters a phone number, verification code and password and
 * agrees to the protocol. onViewClicked validates the input and calls the presenter. The presenter
 * answers through the View2 callbacks, which drive the code button's countdown, re-enable the
 * submit button and show a success dialog. onButtonClick, the dialog button callback this activity
 * implements, asks the presenter to check registration status. When showConfirmInfo is called, it
 * chooses between the verification screen and the main screen, binds push, reopens the download
 * database, posts login events and finishes. The injected schoolId and grade are passed straight
 * into the registration call.
 */
package com.syverex.la.main.modules.register;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.database.DownloadDatabase;
import com.syverex.la.framework.event.LoginOkEvent;
import com.syverex.la.framework.event.LoginOkSplashEvent;
import com.syverex.la.framework.model.entity.UserDetailInfoEntity;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.text.GradeText;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.EventFacade;
import com.syverex.la.kernal.util.text.StringUtils2;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.syverex.la.main.modules.login.LoginActivity;
import com.syverex.la.main.modules.login.PushBinder;
import com.syverex.la.main.modules.verify.VerifyInfoActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.utils.Utils;

import javax.inject.Inject;
import javax.inject.Named;

import la.syverex.ui.dialog.MessageDialogFragment;

@Route(path = "/main/register")
public class RegisterActivity extends MstNewBaseViewActivity implements RegisterContract.View2, MessageDialogFragment.ButtonClickListener {
    @BindView(R.id.register_phone_number_et)
    EditText phoneEt;
    @BindView(R.id.register_code_et)
    EditText codeEt;
    @BindView(R.id.register_code_bt)
    Button codeBt;
    @BindView(R.id.register_password_et)
    EditText pswEt;
    @BindView(R.id.register_protocol_iv)
    ImageView protocolIv;
    @BindView(R.id.register_next_bt)
    Button registerBt;
    @Inject
    @Named("school_id")
    int schoolId;
    @Inject
    @Named("grade")
    int grade;
    @Inject
    RegisterContract.Presenter mPresenter;

    /**
     * Starts true, so the protocol counts as accepted until the user taps the protocol row. Each
     * tap flips the flag and swaps the checkbox image.
     */
    private boolean agreeProtocol = true;

    @OnClick({R.id.register_back_iv, R.id.register_protocol_ll, R.id.register_protocol_tv, R.id.register_go_login_tv, R.id.register_next_bt, R.id.register_code_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_back_iv:
                finish();
                break;
            case R.id.register_protocol_ll:
                // The image is chosen from the value before the flip. When agreeProtocol was true,
                // the register_choose image is shown and the flag becomes false.
                if (agreeProtocol) {
                    protocolIv.setImageResource(R.drawable.register_choose);
                } else {
                    protocolIv.setImageResource(R.drawable.register_choose_h);
                }
                agreeProtocol = !agreeProtocol;
                break;
            case R.id.register_protocol_tv:
                WebviewActivity.builderForUrlWithTitle("file:///android_asset/kkl_user_protocol.html", "用户服务协议和隐私政策")
                        .start(this);
                break;
            case R.id.register_go_login_tv:
                AnalyticsEvents.trackRegisterLogin(mContext);
                startActivity(new Intent(mContext, LoginActivity.class));
                this.finish();
                break;
            case R.id.register_next_bt:
                // Checks run in a fixed order and stop at the first failure, which shows a toast:
                // phone, empty password, password length, password content, code, network, then
                // protocol. The field checks also focus the field that failed.
                if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    ToastUtil.show(mContext, R.string.str_tip_phone_number_empty);
                    phoneEt.requestFocus();
                    return;
                }
                if (pswEt.getText().toString().length() == 0) {
                    ToastUtil.show(mContext, R.string.str_tip_pwd_empty2);
                    pswEt.requestFocus();
                    return;
                }
                // Length is counted on the untrimmed text and must be 6 to 16 characters
                // inclusive. For example, 5 or 17 characters are rejected, while 6 and 16 are
                // accepted.
                if (pswEt.getText().toString().length() < 6 || pswEt.getText().toString().length() > 16) {
                    ToastUtil.show(mContext, R.string.str_tip_pwd_length_err);
                    pswEt.requestFocus();
                    return;
                }
                if (!Utils.isPwdValid(pswEt.getText().toString())) {
                    ToastUtil.show(mContext, R.string.str_pwd_inavilad);
                    pswEt.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(codeEt.getText().toString())) {
                    ToastUtil.show(mContext, R.string.str_tip_verify_code_empty);
                    codeEt.requestFocus();
                    return;
                }
                if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.OFFLINE)) {
                    ToastUtil.show(mContext, R.string.str_tip_net_unconnected);
                    return;
                }
                if (!agreeProtocol) {
                    ToastUtil.show(mContext, "");
                    return;
                }
                AnalyticsEvents.trackSureRegister(mContext);
                // Disabling the button before submitting blocks a second submission; only
                // onRegisterFinished enables it again.
                registerBt.setEnabled(false);
                // The raw password is sent together with Utils.checkPassWordState's result for it,
                // plus the injected schoolId and grade.
                mPresenter.submitRegistration(phoneEt.getText().toString(), pswEt.getText().toString(), codeEt.getText().toString(), "", Utils.checkPassWordState(pswEt.getText().toString()), schoolId, grade);
                break;
            case R.id.register_code_bt:
                String phoneNum = phoneEt.getText().toString();
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtil.show(mContext, R.string.str_tip_phone_number_empty);
                    return;
                }
                // The only guard on the code request is the empty check. The button's countdown
                // look is applied later by onCountdownTick and onCountdownFinished.
                mPresenter.requestVerifyCode(phoneNum);
                break;
        }
    }

    @Override
    protected int getTintColor() {
        return R.color.color_6eb92b;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_register_new;
    }

    @Override
    public void onButtonClick(final MessageDialogFragment dialog, int id, int buttonIndex) {
        dialog.dismiss();
        // Here phone and password are trimmed, and the password goes through PasswordEncryptor.
        // submitRegistration, by contrast, received the untrimmed raw text.
        mPresenter.checkRegisterStatus(phoneEt.getText().toString().trim(), PasswordEncryptor.encrypt(pswEt.getText().toString().trim()));
    }

    @Override
    public void onCountdownTick(int time) {
        //更改样式
        codeBt.setTextColor(getResources().getColor(R.color.gray));
        // Each tick reapplies the disabled look and the remaining time, so the button stays
        // unclickable until onCountdownFinished restores it. The white text color set after this
        // overrides the gray set just before.
        codeBt.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_bth_4));
        codeBt.setTextColor(getResources().getColor(R.color.white));

        //设置文字
        codeBt.setText(getString(R.string.regist_waitting_time , time));

        //设置不可点击
        codeBt.setEnabled(false);
    }

    @Override
    public void onCountdownFinished() {
        //更改样式
        codeBt.setTextColor(getResources().getColor(R.color.white));
        // Restores the enabled look and the get-code label. The final text color is color_6eb92b,
        // the same as getTintColor.
        codeBt.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn_code));
        codeBt.setTextColor(getResources().getColor(R.color.color_6eb92b));
        codeBt.setText(getString(R.string.get_verify_code));
        codeBt.setEnabled(true);
    }

    @Override
    public void onRegisterSuccess() {
        AnalyticsEvents.trackRegisterSuccess(mContext);
        // The dialog is not cancelable, so the user must press its single button to leave it.
        MessageDialogFragment
                .newBuilder()
                .contentText("注册成功\n 马上开始学习吧")
                .contentTextGravity(Gravity.CENTER)
                .buttons(R.string.enter_kkl)
                .buttonStyles("strong")
                .cancelable(false)
                .build()
                .show(getSupportFragmentManager(), "remind");
    }

    @Override
    public void onRegisterFinished() {
        registerBt.setEnabled(true);
    }

    @Override
    public void showConfirmInfo(String firstName, UserDetailInfoEntity userDetailInfoEntity, String lastPhone) {
        AnalyticsEvents.trackLoginSuccess(this);
        mPresenter.collectDeviceInfo(this);
        // The verification screen opens only when lastPhone equals firstName; TextUtils.equals
        // treats two nulls as equal. Otherwise the main screen opens with argument 0.
        if (TextUtils.equals(lastPhone, firstName)) {
            // Every field read guards against a null entity and passes through nullToEmpty, so a
            // missing entity yields empty strings rather than a crash.
            String school = StringUtils2.nullToEmpty(userDetailInfoEntity != null ? userDetailInfoEntity.schoolName : "");
            boolean isJuniorGrade = GradeText.isJuniorGrade(userDetailInfoEntity != null ? userDetailInfoEntity.grade : "");
            // For a junior grade, the school text becomes the grade_after_graduate format filled
            // with the school name. Otherwise the grade and class are appended to the school name.
            if (isJuniorGrade) {
                school = AppContext.getFormattedString(R.string.grade_after_graduate, userDetailInfoEntity != null ? userDetailInfoEntity.schoolName : "");
            } else {
                school += StringUtils2.nullToEmpty(userDetailInfoEntity != null ? userDetailInfoEntity.grade : "")
                        + "" + StringUtils2.nullToEmpty(userDetailInfoEntity != null ? userDetailInfoEntity.memClass : "")
                        + "";
            }
            // The arguments are the first name, then province, city and county joined with no
            // separator, then the school text built above.
            startActivity(VerifyInfoActivity.createIntent(this,
                    StringUtils2.nullToEmpty(userDetailInfoEntity != null ? userDetailInfoEntity.firstName : ""),
                    StringUtils2.nullToEmpty(userDetailInfoEntity != null ? userDetailInfoEntity.provinceName : "")
                            + StringUtils2.nullToEmpty(userDetailInfoEntity != null ? userDetailInfoEntity.cityName : "")
                            + StringUtils2.nullToEmpty(userDetailInfoEntity != null ? userDetailInfoEntity.countyName : ""),
                    school));
        } else {
            MainActivity.open(mContext, 0);
        }
        // These steps run on both branches, after the next screen is started and before this
        // activity finishes.
        PushBinder.INSTANCE.bindPushToken();
        DownloadDatabase.getInstance().reopen();
        EventFacade.post(new LoginOkEvent());
        EventFacade.post(new LoginOkSplashEvent());
        this.finish();
    }
}
