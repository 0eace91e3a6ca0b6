/*
 * Screen where the user types a new login name and confirms it. The confirm button is enabled only
 * while the trimmed text is non-empty, and a click hands that text to the injected presenter,
 * which validates it, runs the request and calls back into this activity. On success a
 * non-cancelable dialog shows the new name, and its confirm button dismisses the dialog and goes
 * back through the presenter, which finishes the activity.
 */
package com.syverex.la.center.modules.account.loginName;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseActivity;
import com.syverex.la.framework.ui.SimpleTextWatcher;
import com.valvotro.opencourse.R;

import javax.inject.Inject;

import la.syverex.ui.dialog.MessageDialogFragment;

public class ModifyLoginNameActivity extends MstNewBaseActivity implements View.OnClickListener, LoginNameContract.View2, MessageDialogFragment.ButtonClickListener {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_new_login_name)
    EditText et_new_login_name;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    /**
     * Assigned by ModifyLoginNameActivity_MembersInjector; the click and dialog handlers call it
     * without a null check.
     */
    @Inject
    LoginNameContract.Presenter mPresenter;
    @Override
    public int getRootLayoutId() {
        return R.layout.activity_modify_login_name;
    }

    @Override
    public void afterViewBind( View rootView,Bundle savedInstanceState){
        super.afterViewBind(rootView, savedInstanceState);
        // initView reads the bound view fields, so it is called from this hook after
        // super.afterViewBind rather than earlier.
        initView();
    }

    private void initView() {
        tv_title.setText(getString(R.string.login_name_modify));
        et_new_login_name.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty: "  " disables the button and " ab "
                // enables it. Length and format rules are checked later by the presenter.
                btn_confirm.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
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
                // The button is not disabled here; the presenter turns it off while the request
                // runs.
                mPresenter.modifyLoginName(et_new_login_name.getText().toString().trim());
                break;
        }
    }

    @Override
    public void setConfirmEnabled(boolean flags) {
        btn_confirm.setEnabled(flags);
    }

    @Override
    public void modifyLoginName(String loginName) {
        // A null name becomes an empty string, so the span below covers 0 to 0 instead of failing
        // on length().
        if (loginName == null) {
            loginName = "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("你的登录名已修改为\n");
        SpannableString spanString = new SpannableString(loginName);
        // Colors only the name: for "abc123" the span runs from 0 to 6, and the fixed text before
        // and after it keeps the default color.
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_bright)), 0, loginName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spanString);
        builder.append("\n请牢记");
        // The dialog is not cancelable, so its confirm button, handled in onButtonClick, is the
        // only way to close it.
        MessageDialogFragment.newBuilder()
                .contentText(builder)
                .contentTextGravity(Gravity.CENTER)
                .buttons(R.string.confirm)
                .buttonStyles("strong")
                .cancelable(false)
                .build()
                .show(getSupportFragmentManager(), "remind");
    }


    @Override
    public void onBackClicked() {
        // Reached through the presenter's onBackClicked, both from the back control and after the
        // success dialog is confirmed.
        finish();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ModifyLoginNameActivity.class));
    }

    @Override
    public void onButtonClick(MessageDialogFragment fragment, int which, int index) {
        // which carries the string resource id passed to buttons(), so only the confirm button
        // dismisses the dialog and then leaves the screen.
        if (which == R.string.confirm) {
            fragment.dismiss();
            mPresenter.onBackClicked();
        }
    }
}
