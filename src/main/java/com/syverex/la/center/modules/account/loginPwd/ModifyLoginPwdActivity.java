/*
 * Screen for changing the password, with old, new and confirmation fields. Three flags record
 * which fields are empty after trimming, and every text change recomputes the confirm button from
 * all three flags. A click on confirm passes the three trimmed values to the presenter, back goes
 * through the presenter as well, and close() finishes the activity.
 */
package com.syverex.la.center.modules.account.loginPwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.ui.SimpleTextWatcher;
import com.valvotro.opencourse.R;

import javax.inject.Inject;

public class ModifyLoginPwdActivity extends MstNewBaseViewActivity implements View.OnClickListener,LoginPwdContract.View2{
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_old_pwd)
    TextView et_old_pwd;
    @BindView(R.id.et_new_pwd)
    TextView et_new_pwd;
    @BindView(R.id.et_confirm_new_pwd)
    TextView et_confirm_new_pwd;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    /**
     * All three flags start as true in initView, matching the empty fields, so the button stays
     * off until every field has text.
     */
    private boolean oldPwdEmpty;
    private boolean newPwdEmpty;
    private boolean confirmPwdEmpty;
    @Inject
    LoginPwdContract.Presenter mPresenter;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_modify_login_pwd;
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);
        initView();
    }

    private void initView() {
        tv_title.setText(getString(R.string.new_password_modify));
        oldPwdEmpty = true;
        newPwdEmpty = true;
        confirmPwdEmpty = true;
        et_old_pwd.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                oldPwdEmpty = TextUtils.isEmpty(s.toString().trim());
                // Each watcher updates only its own flag and then rebuilds the state from all
                // three: with old and new filled but confirm empty, flags is false.
                boolean flags = !oldPwdEmpty && !newPwdEmpty && !confirmPwdEmpty;
                btn_confirm.setEnabled(flags);
            }
        });
        et_new_pwd.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                newPwdEmpty = TextUtils.isEmpty(s.toString().trim());
                boolean flags = !oldPwdEmpty && !newPwdEmpty && !confirmPwdEmpty;
                btn_confirm.setEnabled(flags);
            }
        });
        et_confirm_new_pwd.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                confirmPwdEmpty = TextUtils.isEmpty(s.toString().trim());
                boolean flags = !oldPwdEmpty && !newPwdEmpty && !confirmPwdEmpty;
                btn_confirm.setEnabled(flags);
            }
        });

    }

    @Override
    @OnClick({R.id.tv_back, R.id.btn_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                mPresenter.onBackClicked();
                break;
            case R.id.btn_confirm:
                // New and confirm are not compared here; all three trimmed values are passed on
                // unchanged.
                mPresenter.modifyPassword(et_old_pwd.getText().toString().trim(), et_new_pwd.getText().toString().trim(), et_confirm_new_pwd.getText().toString().trim());
                break;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ModifyLoginPwdActivity.class));
    }

    @Override
    public void setConfirmEnabled(boolean flags) {
        // Sets the button directly; the next text change recomputes the state from the three flags
        // and overwrites this value.
        btn_confirm.setEnabled(flags);
    }

    @Override
    public void close() {
        finish();
    }
}
