/*
 * Screen that binds an account by password: the account and memberExtId come in through injection
 * and route parameters, and the user types only the password. A TextWatcher added in afterViewBind
 * enables the bind button whenever the field holds text. Pressing bind sends the account,
 * memberExtId and trimmed password to the presenter, which answers through the View2 callbacks. In
 * the tip line, the part between the first and last space is drawn at 24 dp.
 */
package com.syverex.la.main.modules.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.model.bean.UserInfo2;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.lib.a.stateview.StateLayout;
import com.syverex.la.main.modules.login.LogiErrorDef;
import com.syverex.la.main.modules.verify.VerifyInfoActivity;
import com.syverex.la.router.annotation.ParamName;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;

import javax.inject.Inject;
import javax.inject.Named;

@Route(path = "/register/qqBind")
public class BindQQActivity extends MstNewBaseViewActivity
        implements BindQQContract.View2
{
    
    /**
     * Filled both by injection and by the route parameter injector under the key account. It is
     * formatted into the tip and sent as the first argument of bindAccount.
     */
    @Inject
    @ParamName(name = "account")
    @Named("account")
    String accountFromServer;
    
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.bind)
    Button bind;
    @BindView(R.id.bind_qq_tip)
    TextView bindTip;
    @Inject
    BindQQContract.Presenter bindPresenter;
    @Inject
    @ParamName(name = "memberExtId")
    @Named("memberExtId")
    String memberExtId;
    
    TextWatcher textWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        
        }
        
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        
        }
        
        @Override
        public void afterTextChanged(Editable s)
        {
            // The check reads the field rather than s, and uses the untrimmed text. A password
            // made only of spaces therefore enables the button, while onClick trims it to empty
            // before binding.
            if (TextUtils.isEmpty(mPassword.getText().toString()))
            {
                bind.setEnabled(false);
            }
            else
            {
                bind.setEnabled(true);
            }
        }
    };
    
    @OnClick({R.id.select_back_iv, R.id.bind})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.bind:
                bindPresenter.bindAccount(accountFromServer, memberExtId, mPassword.getText()
                        .toString()
                        .trim());
                break;
            case R.id.select_back_iv:
                this.finish();
                break;
        }
    }
    
    
    @Override
    public int getRootLayoutId()
    {
        return R.layout.activity_bind_qq;
    }
    
    @Override
    protected StateLayout initControl(ViewGroup content)
    {
        StateLayout stateLayout = super.initControl(content);
        stateLayout.withOverlayStyle(true);
        return stateLayout;
    }
    
    @Override
    public void afterViewBind(View parentView, Bundle savedInstanceState)
    {
        super.afterViewBind(parentView, savedInstanceState);
        mPassword.addTextChangedListener(textWatcher);
        
        // The tip is trimmed first so that indexOf and lastIndexOf find inner spaces. For a tip "a
        // b c" the indexes are 1 and 3, so the span covers " b". If the tip has no space, both
        // indexes are -1 and setSpan rejects them with an exception.
        String tip = getString(R.string.bind_qq_tip, accountFromServer).trim();
        
        applyTipSpan(bindTip,
                     tip,
                     24,
                     tip.indexOf(" "),
                     tip.lastIndexOf(" "));
    }
    
    /**
     * Left empty: account errors give no feedback on this screen.
     */
    @Override
    public void showAccountError(@LogiErrorDef int errorType, int errorMsg)
    {
    }
    
    @Override
    public void showPasswordError(@LogiErrorDef int errorType, int errorMsg)
    {
        // Every password error shows the same length message, whatever errorType and errorMsg
        // carry.
        ToastUtil.show(R.string.str_tip_pwd_length_err);
    }
    
    @Override
    public void goToVerifyInfo(String gradeName,
                               String schoolName,
                               String province)
    {
        
        startActivity(VerifyInfoActivity.createIntent(this, gradeName, schoolName, province));
    }
    
    @Override
    public void finishView()
    {
        finish();
    }
    
    @Override
    public void onLoginSuccess(UserInfo2 userInfo)
    {
        ToastUtil.show(R.string.bind_success);
        // Opens the main screen with argument 0; this activity is not finished here.
        MainActivity.open(mContext, 0);
    }
    
    private void applyTipSpan(TextView label,
                              String tip,
                              int textSize,
                              int spanStartIndex,
                              int spanEndIndex)
    {
        SpannableString spannableString = new SpannableString(tip);
        // The true flag makes 24 a size in density-independent pixels. SPAN_EXCLUSIVE_INCLUSIVE
        // extends the span over text inserted at its end.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize, true);
        spannableString.setSpan(sizeSpan,
                                spanStartIndex,
                                spanEndIndex,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        label.setText(spannableString);
    }
}
