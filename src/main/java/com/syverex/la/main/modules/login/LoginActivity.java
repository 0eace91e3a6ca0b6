/*
 * Runs the account login screen. On bind it pre-fills the account field, first from the saved
 * session and then from the launch intent, and records push click data from the intent. Button
 * clicks go through one handler, which either calls the injected presenter or opens another
 * screen. The presenter reports back through the LoginViewActions methods this activity
 * implements. The contact button runs a phone-permission flow: a denied permission opens
 * PermissionActivity with request code 1, and onActivityResult picks up that same code. Push data
 * is cleared before leaving for registration, password recovery or calling.
 */
package com.syverex.la.main.modules.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.center.modules.account.findAccount.condition.FindAccountConditionActivity;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.model.bean.UserInfo2;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.util.system.CallHelper;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.view.PermissionActivity;
import com.syverex.la.global.GlobalMarker;
import com.syverex.la.kernal.permission.PermissionAction;
import com.syverex.la.kernal.permission.PermissionCallback;
import com.syverex.la.kernal.permission.PermissionNavigator;
import com.syverex.la.kernal.util.keyboard.KeyboardUtils;
import com.syverex.la.main.modules.push.PushDataHolder;
import com.syverex.la.main.modules.register.SelectSchoolGradeActivity;
import com.syverex.la.main.modules.verify.VerifyInfoActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

/**
 * Router path that other modules use to open this screen without referencing the class.
 */
@Route(path = "/main/login")
public class LoginActivity extends MstNewBaseViewActivity implements LoginViewContract.LoginViewActions {

  /**
   * The three view fields are set and later cleared by LoginActivity_ViewBinding, so they are null
   * before binding and after unbinding.
   */
  @BindView(R.id.login_account_number_et)
  EditText accountEt;
  @BindView(R.id.login_password_et)
  EditText pswEt;
  @BindView(R.id.login_next_bt)
  Button loginBt;
  /**
   * Set by LoginActivity_MembersInjector, which takes its value from a Dagger provider.
   */
  @Inject
  LoginViewContract.LoginPresenterActions loginPresenter;

  /**
   * Marked nullable, so the injected value may be null.
   */
  @Inject
  @Nullable
  GlobalMarker debugTool;

  @Override
  public void afterViewBind(View view, Bundle savedInstanceState) {

    // The session account is applied first, so a non-empty intent extra below overwrites it. For
    // example, session "a" and extra "b" leave "b" in the field.
    String account = UserSession.getInstance().getAccount();

    if (!TextUtils.isEmpty(account)) {
      accountEt.setText(account);
      // Once the account is filled in, focus moves to the password field so the user can type it
      // next.
      pswEt.requestFocus();
    }

    if(getIntent() != null) {
      String account2 = getIntent().getStringExtra(KEY_ACCOUNT);
      if(!TextUtils.isEmpty(account2)) {
        accountEt.setText(account2);
        pswEt.requestFocus();
      }
    }

    // 保存push相关的点击数据
    PushDataHolder.getInstance().readFromIntent(getIntent());
  }

  @Override
  protected boolean isLoginPage() {
    return true;
  }

  @OnClick({R.id.splash_tourist_mode_tv, R.id.login_next_bt, R.id.register, R.id.forgot_password, R.id.tv_select_service, R.id.contact_us,
      R.id.forgot_account, R.id.login_qq_tv})
  public void onClick(View v) {
    // Runs for every bound click, including ids that reach the default branch.
    KeyboardUtils.hideKeyboard(accountEt, mContext);
    switch (v.getId()) {
      case R.id.login_next_bt:
        AnalyticsEvents.trackLogin(mContext);
        // Both values are trimmed, so " abc " is sent as "abc". Validation and the result are
        // handled by the presenter.
        String account = accountEt.getText().toString().trim();
        String psw = pswEt.getText().toString().trim();
        loginPresenter.login(this, account, psw);
        break;
      case R.id.forgot_account:
        FindAccountConditionActivity.start(this);
        break;
      case R.id.forgot_password:
        PushDataHolder.getInstance().clear();
        AnalyticsEvents.trackLoginPageFindPwd(mContext);
        Intent intent = new Intent(mContext, FindPasswordFirstActivity.class);
        // Passes the raw account text, untrimmed, unlike the login branch.
        intent.putExtra("FIND_PASSWORD", accountEt.getText().toString());
        startActivity(intent);
        break;
      case R.id.register:
        PushDataHolder.getInstance().clear();
        AnalyticsEvents.trackLoginFragmentNewUserRegisterClick(mContext);
        Intent intent1 = new Intent(mContext, SelectSchoolGradeActivity.class);
        // A false flag separates this entry from navigateToSchoolSelect, which opens the same
        // screen with true.
        intent1.putExtra("flag", false);
        startActivity(intent1);
        break;
      case R.id.splash_tourist_mode_tv:
        loginPresenter.loginAsTourist();
        AnalyticsEvents.trackStartGuestClick(this);
        break;
      case R.id.contact_us:
        PushDataHolder.getInstance().clear();
        AnalyticsEvents.trackLoginCall(mContext);
        // A previously denied permission opens an explanation screen with request code 1. The
        // result comes back in onActivityResult.
        if (PermissionNavigator.hasDeniedPermission(this, Manifest.permission.CALL_PHONE)) {
          PermissionActivity.launch(this, new PermissionAction(new String[]{Manifest.permission.CALL_PHONE})
              .setPermissionDescribeMsg("示例学堂需要打开电话权限进行呼叫")
              .setGoSettingDescribeMsg("示例学堂需要打开电话话权限进行呼叫，请在设置—应用/程序管理中找到示例学堂打开权限"), 1);
        } else {
          requestCallPhonePermission();
        }
        break;
      case R.id.login_qq_tv:
        loginPresenter.loginWithQq(LoginActivity.this);
        break;
      // Clicks on tv_select_service land here, so they only hide the keyboard.
      default:
        break;
    }
  }

  /**
   * Places the call only when CALL_PHONE is already granted. Otherwise it returns without asking
   * for the permission.
   */
  public void requestCallPhonePermission() {
    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
      return;
    }
    CallHelper.call(this, "");
  }

  /**
   * Puts trueName under the "memberExtId" key and userType under "uid".
   */
  @Override
  public void navigateToSchoolSelect(String userType, String trueName) {
    Intent intent = new Intent(mContext, SelectSchoolGradeActivity.class);
    intent.putExtra("flag", true);
    intent.putExtra("memberExtId", trueName);
    intent.putExtra("uid", userType);
    startActivity(intent);
  }

  @Override
  public void goToVerifyInfo(String userType, String trueName, String className) {
    startActivity(VerifyInfoActivity.createIntent(this, userType, trueName, className));
  }

  /**
   * Handles event-bus posts tagged SET_ACCOUNT_TO_LOGIN. The null checks matter because unbind
   * clears both fields, so a post that arrives after teardown would otherwise throw.
   */
  @Subscriber(tag = "SET_ACCOUNT_TO_LOGIN")
  public void downloadFinished(String account) {
    if (accountEt != null) {
      accountEt.setText(account);
    }
    if (pswEt != null) {
      pswEt.requestFocus();
    }
  }

  /**
   * msg is passed to ToastUtil.show. errorDef is not read here.
   */
  @Override
  public void showAccountError(@LogiErrorDef int errorDef, int msg) {
    ToastUtil.show(msg);
    accountEt.requestFocus();
  }

  @Override
  public void showPasswordError(@LogiErrorDef int errorDef, int msg) {
    ToastUtil.show(msg);
    pswEt.requestFocus();
  }

  @Override
  public int getRootLayoutId() {
    return R.layout.activity_login;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only code 1, sent from the contact branch, is handled. A grant re-enters
    // requestCallPhonePermission, which checks the permission again before calling.
    if (requestCode == 1) {
      PermissionNavigator.dispatchResult(requestCode, resultCode, data, new PermissionCallback.EmptyPermissionCallback() {
        @Override
        public void granted() {
          requestCallPhonePermission();
        }
      });
    }
  }

  @Override
  public void finishView() {
    finish();
  }

  @Override
  public void onLoginSuccess(UserInfo2 user) {
    // Opens the main screen with argument 0 and leaves this activity on the back stack, unlike
    // navigateToMain.
    MainActivity.open(mContext, 0);
  }

  @Override
  public void navigateToMain() {
    // The activity is finished before the main screen starts, so the login screen is not kept
    // behind it.
    finish();
    startActivity(new Intent(this, MainActivity.class));
  }

  @Override
  protected void onNewIntent(Intent intent) {
    // Only push data is refreshed for a reused instance. The account pre-fill in afterViewBind
    // does not run again.
    super.onNewIntent(intent);
    // 保存push相关的点击数据
    PushDataHolder.getInstance().readFromIntent(intent);
  }

  /**
   * The extra key written by start and read back in afterViewBind.
   */
  private static final String KEY_ACCOUNT = "account";

  public static void start(Context context, String account) {
    Intent intent = new Intent(context, LoginActivity.class);
    intent.putExtra(KEY_ACCOUNT, account);
    context.startActivity(intent);
  }

  @Override
  public void setAccountText(String account) {
    accountEt.setText(account);
  }
}
