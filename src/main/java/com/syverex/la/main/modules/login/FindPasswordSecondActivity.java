/*
 * Runs the second step of password recovery, where the user types a new password for the account
 * id received through the intent. The eye icon switches the field between hidden and visible text.
 * The submit button checks the password in three stages before handing it and the account id to
 * the presenter. The presenter re-enables the button through onSubmitFinished, or on success this
 * screen opens LoginActivity and finishes.
 */
package com.syverex.la.main.modules.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.utils.Utils;

import javax.inject.Inject;

public class FindPasswordSecondActivity extends MstNewBaseViewActivity
        implements SetPasswordContract.View2 {

    @BindView(R.id.find_second_password_et)
    EditText pswEt;
    @BindView(R.id.find_second_show_iv)
    ImageView showIv;
    @BindView(R.id.find_second_next_bt)
    Button submitBt;

    @Inject
    SetPasswordContract.Presenter mPresenter;

    /**
     * False at start and flipped on each eye-icon click; it decides which input type the next
     * click applies.
     */
    private boolean passwordVisible;
    /**
     * Stays null if the intent lacks key_account_id, and is passed to submitPassword as it is.
     */
    private String accountId;

    /**
     * The extra key here must match the one loadAccountId reads.
     */
    public static void start(Context context, String accountId){
        Intent intent = new Intent(context, FindPasswordSecondActivity.class);
        intent.putExtra("key_account_id", accountId);
        context.startActivity(intent);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_find_password_second;
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);
        setupTitle();
        loadAccountId();
    }

    private void loadAccountId() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("key_account_id")) {
            accountId = intent.getStringExtra("key_account_id");
        }
    }

    private void setupTitle() {
        setTitle(R.string.find_password_2);
    }

    @OnClick({R.id.find_second_next_bt, R.id.find_second_show_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_second_next_bt:
                // Checks run on the untrimmed text in this order: empty, length outside 6 to 16,
                // then Utils.isPwdValid. For example, 5 or 17 characters give the length error,
                // and 6 characters still go through the validity check.
                if (pswEt.getText().toString().length() == 0) {
                    ToastUtil.INSTANCE.showToast(mContext, R.string.str_tip_pwd_empty2);
                    pswEt.requestFocus();
                } else if (pswEt.getText().toString().length() < 6 || pswEt.getText().toString().length() > 16) {
                    ToastUtil.INSTANCE.showToast(mContext, R.string.str_tip_pwd_length_err);
                    pswEt.requestFocus();
                } else if (!Utils.isPwdValid(pswEt.getText().toString())) {
                    ToastUtil.INSTANCE.showToast(mContext, R.string.str_pwd_inavilad);
                    pswEt.requestFocus();
                } else {
                    AnalyticsEvents.INSTANCE.trackFindpasswordmakesurePassword(mContext);
                    // The button stays disabled until the presenter calls onSubmitFinished.
                    submitBt.setEnabled(false);
                    mPresenter.submitPassword(pswEt.getText().toString(), accountId);
                }
                break;
            case R.id.find_second_show_iv:
                // A visible field is switched back to the masked password type and shows the see
                // icon; a hidden field switches to the visible-password type with see_h.
                if (passwordVisible) {
                    pswEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    showIv.setImageResource(R.drawable.see);
                } else {
                    // Uses the visible-password variation with TYPE_CLASS_TEXT.
                    pswEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    showIv.setImageResource(R.drawable.see_h);
                }
                passwordVisible = !passwordVisible;
                // The cursor is moved back to the end of the text after the input type change.
                pswEt.setSelection(pswEt.getText().toString().length());
                break;
        }
    }

    @Override
    public void onSubmitFinished() {
        submitBt.setEnabled(true);
    }

    /**
     * Shows the success toast, opens LoginActivity and finishes this screen, so the back key does
     * not return here.
     */
    @Override
    public void onSubmitSuccess() {
        ToastUtil.INSTANCE.showToast(mContext, R.string.setting_password_succeed);
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }
}
