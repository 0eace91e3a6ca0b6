/*
 * Runs the app's launch screen: it checks for an update, shows update prompts when one is needed,
 * and then moves into the app after a delay. loadData starts checkUpdateVersionNew, whose response
 * either opens an update dialog or force-update fragment, or falls through to enterMainDeal.
 * enterMainDeal schedules enterApplication. There, a logged-in, activated account is logged in
 * again with stored credentials by htpp_login_and_getcookie, which then runs baseDataGather and
 * opens the next screen. Other users get the one-time intro pager and the register/login/guest
 * buttons. mCheckUpDateEntity is written by the update response and read by every dialog. The
 * three injected views are toggled between the waiting screen, the button screen and the intro
 * pager.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.BaseGatherResponseJsonMapper;
import com.valvotro.opencourse.entity.CheckUpDateEntity;
import com.valvotro.opencourse.entity.CheckUpdateResponseMapper;
import com.valvotro.opencourse.entity.LogInResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.parser.P;
import com.valvotro.opencourse.ui.adapter.IntroPageAdapter;
import com.valvotro.opencourse.utils.Tools;
import com.valvotro.opencourse.ui.fragment.LoginFragment;
import com.valvotro.opencourse.ui.fragment.MyLearnCardFragment;
import com.valvotro.opencourse.ui.fragment.OneSelectFragment;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.utils.Constant;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;
import com.tencent.android.tpush.XGPushManager;

import java.io.IOException;

import org.apache.http.impl.client.DefaultHttpClient;
import org.simple.eventbus.Subscriber;

/**
 * 启动欢迎界面
 *
 */
public class SplashActivity extends TwiceBaseActivity {
    /**
     * Duration in milliseconds of the fade-out that animRemoveStartup runs on the pager.
     */
    private static final int ALPHA_TIME = 2000;

    /**
     * Delay in milliseconds used by enterApplication and animRemoveStartup before they act; public
     * and non-final, so other code can change it for later launches.
     */
    public static int SPLASH_TIME = 2000;

    @ViewInject(R.id.splash_vp)
    ViewPager mViewPager;
    /**
     * Shown while an automatic login is pending for a logged-in user; hidden again once the user
     * has to choose an action.
     */
    @ViewInject(R.id.splash_first_layout)
    RelativeLayout mFirstScreenLayout;
    /**
     * Shown whenever the user must act; onKeyDown passes the back key to the default handling only
     * while this layout is visible.
     */
    @ViewInject(R.id.splash_seconds_layout)
    RelativeLayout mSecondsScreenLayout;

    /**
     * Part of the condition in enterApplication; nothing shown here sets it to true, so while
     * false, a logged-in, activated account always goes through the stored-credential login.
     */
    private boolean mBooleanTimeValidate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initVariables() {
        // Registers with XG push using the application context on every creation of this screen.
        XGPushManager.registerPush(getApplicationContext());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // mTintManager comes from the base activity; status-bar tinting is turned off for this
        // full-screen launch view.
        mTintManager.setStatusBarTintEnabled(false);
    }

    /**
     * 执行操作
     */
    @Override
    protected void loadData() {
        // Every outcome of the update check ends in a dialog, the force-update fragment, a
        // download, or enterMainDeal.
        checkUpdateVersionNew();
    }

    private CheckUpDateEntity mCheckUpDateEntity;
    private PromptDialog mCheckUpdateDialog;
    /**
     * 版本更新检测
     */
    private void checkUpdateVersionNew() {
        // If the package lookup fails, strVersion stays the empty string and is still sent to the
        // update check.
        PackageInfo info = null;
        String strVersion = "";
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info != null)
            strVersion = info.versionName;

        AccountHttp.checkUpdateNew(strVersion, new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                if(success) {
                    try {
                        // Each parse failure caught below logs the error and calls enterMainDeal,
                        // so a bad response never blocks startup.
                        CheckUpdateResponseMapper checkUpdateResponseMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, CheckUpdateResponseMapper.class);
                        // A null mapper, success false, or missing data all count as "no update"
                        // and continue startup.
                        if(checkUpdateResponseMapper != null && checkUpdateResponseMapper.success && checkUpdateResponseMapper.getData()!=null) {
                            mCheckUpDateEntity = checkUpdateResponseMapper.getData();
                            // 0：否
                            // 在线最新：否，强制更新：是。
                            if (mCheckUpDateEntity.isLatest == 0 && mCheckUpDateEntity.isConstraint == 1) {
                                // Forced update: on Wi-Fi with a URL that passes checkURL, the APK
                                // downloads at once. On mobile data or offline, the blocking
                                // force-update fragment is shown instead.
                                if (Utils.getNetworkState(getApplicationContext()).equals(Utils.NETWORK_STATE.WIFI)
                                        && Tools.checkURL(H.PIC_URL + mCheckUpDateEntity.downUrl)) {
                                    downloadAPK(H.PIC_URL + mCheckUpDateEntity.downUrl);
                                } else if (Utils.getNetworkState(getApplicationContext()).equals(Utils.NETWORK_STATE.MOBILE) || Utils.getNetworkState(getApplicationContext()).equals(Utils.NETWORK_STATE.OFFLINE)) {
                                    showForceUpdateDlg();
                                }
                            } else if (mCheckUpDateEntity.isLatest == 0 && mCheckUpDateEntity.isConstraint == 0) {
                                showUpdateDialog();
                            } else {
                                // Reached when isLatest is not 0, or for any other combination of
                                // the two flags.
                                enterMainDeal();
                            }
                        }else
                            enterMainDeal();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                        enterMainDeal();
                    } catch (JsonMappingException e) {
                        e.printStackTrace();
                        enterMainDeal();
                    } catch (IOException e) {
                        e.printStackTrace();
                        enterMainDeal();
                    }
                }else
                    enterMainDeal();
            }
        });
    }


    private void enterMainDeal() {
        // For a logged-in user, the waiting screen is shown instead of the buttons during the
        // delay. Otherwise the layout is left as it is, and enterApplication switches it later.
        if(AccountManager.isLogin(this)){
            mFirstScreenLayout.setVisibility(View.VISIBLE);
            mSecondsScreenLayout.setVisibility(View.GONE);
        }
        enterApplication();
    }

    private void enterApplication() {
        // Posting through the view runs the check on the UI thread after SPLASH_TIME, e.g. 2000 ms
        // after the update check finished.
        mViewPager.postDelayed(new Runnable() {

            @Override
            public void run() {

                if (AccountManager.isLogin(SplashActivity.this) && AccountManager.isActived(SplashActivity.this)) {
                    // bSign is the result of Utils.DayThanOne for this context; it takes part in
                    // the login condition below.
                    boolean bSign = Utils.DayThanOne(SplashActivity.this);
                    boolean bVIP;
                    // Only a card type number of 2 counts as VIP. Any other type also resets the
                    // stored GNET_TOTALNUMBER to 0.
                    if(Utils.getCardTypeNo(AccountManager.getCardType(SplashActivity.this)) == 2){
                        bVIP = true;
                    }else{
                        bVIP = false;
                        PreferenceUtils.put(SplashActivity.this, "GNET_TOTALNUMBER",0);
                    }
                    // The login runs if any one of the four terms holds. For example, a VIP user
                    // with GNET_CAN_SIGNIN true and bSign true still logs in, because
                    // mBooleanTimeValidate is false. If none holds, nothing happens and the
                    // waiting screen stays.
                    if (!(Boolean) PreferenceUtils.get(SplashActivity.this, "GNET_CAN_SIGNIN", true) || !bSign || !bVIP || !mBooleanTimeValidate) {
                        htpp_login_and_getcookie(AccountManager.getAccount(SplashActivity.this), AccountManager.getPassword(SplashActivity.this));
                    }
                } else {
                    // SHOW_INTRO defaults to false and is set to true before the pager is shown,
                    // so the intro appears only on the first launch without a logged-in account.
                    if (!((Boolean) PreferenceUtils.get(SplashActivity.this, "SHOW_INTRO", false))){
                        PreferenceUtils.put(SplashActivity.this, "SHOW_INTRO", true);
                        showIntroPage();
                    }
                    // The button screen is made visible under the pager either way, so closing the
                    // intro reveals it.
                    mFirstScreenLayout.setVisibility(View.GONE);
                    mSecondsScreenLayout.setVisibility(View.VISIBLE);
                }
            }
        }, SPLASH_TIME);
    }

    /**
     * 显示功能引导
     */
    private void showIntroPage(){
        // Four intro pages are inflated from layouts; only the fourth gets a click handler, on its
        // button view, that closes the intro.
        View page1 = View.inflate(this,R.layout.intro_1,null);
        View page2 = View.inflate(this,R.layout.intro_2,null);
        View page3 = View.inflate(this,R.layout.intro_3,null);
        View page4 = View.inflate(this,R.layout.intro_4,null);
        page4.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility check keeps repeated taps from replaying the exit animation after
                // the pager is already hidden.
                if(mViewPager.getVisibility()==View.VISIBLE){
                    mViewPager.setVisibility(View.GONE);
                    mSecondsScreenLayout.setVisibility(View.VISIBLE);
                    mViewPager.startAnimation(AnimationUtils.loadAnimation(SplashActivity.this, R.anim.intro_exit));
                }
            }
        });
        mViewPager.setAdapter(new IntroPageAdapter(page1,page2,page3,page4));
        mViewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Runs at most once per pager: the first call marks the pager's tag with TRUE, and later calls
     * see the tag and return. After SPLASH_TIME, the pager fades from alpha 1 to 0 over ALPHA_TIME
     * ms. setFillAfter keeps it transparent afterwards, and the given runnable, if any, runs when
     * the fade ends.
     */
    private void animRemoveStartup(final Runnable runnable) {
        if (mViewPager.getTag() == null) {
            mViewPager.setTag(Boolean.TRUE);
            mViewPager.postDelayed(new Runnable() {

                @Override
                public void run() {
                    {//alpha
                        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
                        anim.setFillAfter(true);
                        anim.setDuration(ALPHA_TIME);

                        mViewPager.startAnimation(anim);

                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (runnable != null)
                                    runnable.run();
                            }
                        });
                    }
                }

            },SPLASH_TIME);
        }
    }

    /**
     * Click bindings for the register, login and guest-mode views, wired through the xUtils
     * annotation.
     */
    @OnClick({R.id.splash_register_bt, R.id.splash_login_bt, R.id.splash_tourist_mode_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            // 注册
            case R.id.splash_register_bt:
                // Each entry logs an event with MotionEventRecorder before opening its screen.
                MotionEventRecorder.registerEntrance(this);
                RegisterActivity.open(this,0);
                break;
            case R.id.splash_login_bt:

            {
                MotionEventRecorder.loginEntrance(this);
                //登陆
                UniversalActivity.open(this, getString(R.string.login), LoginFragment.class.getName());
            }
            break;
            case R.id.splash_tourist_mode_tv:
                // Guest mode sets user id "0" and empties the stored account, password and card
                // number. It sets card type to 0 and the two login flags in Constant. Then it
                // opens the main activity and finishes this one.
                AccountManager.setUserId(this, "0");
                Constant.AGAIN_LOGIN = true;
                Constant.KICK_OUT_LOIGN = false;
                AccountManager.setAccount(this, "");
                AccountManager.setPassword(this, "");
                AccountManager.setCardNo(this,"");
                AccountManager.setCardType(this,0);
                MainActivity.open(this);
                finish();
                // Still runs after finish(), because finish only schedules the activity to close.
                MotionEventRecorder.start_guest_Click(this);
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the intro pager is visible closes it, the same way as the last page's button.
        // Any key while the button screen is visible gets default handling. All other keys,
        // including back during the waiting screen, are consumed and ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK && mViewPager.getVisibility()== View.VISIBLE){
            mViewPager.setVisibility(View.GONE);
            mSecondsScreenLayout.setVisibility(View.VISIBLE);
            mViewPager.startAnimation(AnimationUtils.loadAnimation(SplashActivity.this, R.anim.intro_exit));
        } else if (mSecondsScreenLayout.getVisibility()== View.VISIBLE){
            return super.onKeyDown(keyCode, event);

        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics page and activity pause calls, paired with the resume calls in onResume under
        // the same simple class name.
        Utils.analyPagePause(SplashActivity.class.getSimpleName());
        Utils.analyActivityPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.analyPageResume(SplashActivity.class.getSimpleName());
        Utils.analyActivityResume(this);

    }

    /**
     * Event-bus subscriber: a LOGIN_OK event closes the launch screen, for example after a login
     * done elsewhere.
     */
    @Subscriber(tag = "LOGIN_OK")
    public void onLoginSuccess(String msg){
        finish();
    }

    @Subscriber(tag = "CLOSE_SPALISH")
    public void onExitActivity(String msg) {
    }

    /**
     * Posts a login with the stored account and password. On success, it saves the cookie store,
     * token, user id and card type, starts baseDataGather, and replaces this screen. On failure,
     * it shows a message, opens the login screen, and switches to the button screen.
     */
    private void htpp_login_and_getcookie(final String loginName, final String userPwd) {
        final HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        String url = H.DATA_CENTER_URL;
        String urlValidateYzm = H.DATA_CENTER_URL;
        final String md5_psw = userPwd;
        // The request carries a client-info header and asks for UTF-8, plus msgId and a JSON
        // string holding loginName and password as form fields.
        params.addHeader("Client-Agent", H.sClientInfo);
        params.addHeader("Accept-Charset", "utf-8");
        params.addBodyParameter("msgId", "01007");
        params.addBodyParameter("request", "{\"loginName\":\"" + loginName + "\",\"password\":\"" + md5_psw + "\"}");
        String loginStr = H.KK_LOGIN_URL;
        http.send(HttpRequest.HttpMethod.POST, loginStr, params, new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                Boolean login_sucess = false;
                LogInResponseJsonMapper info = null;
                // Status "0" or "200" counts as a reply. The cookies and token are kept before the
                // body is checked, so they are stored even when the login itself is refused.
                if ("0".equals(statusCode) || "200".equals(statusCode)) {
                    // The cast to DefaultHttpClient exposes the cookie store, which is held in
                    // Constant.cookieStore for the session.
                    DefaultHttpClient dh = (DefaultHttpClient) http.getHttpClient();
                    Constant.cookieStore = dh.getCookieStore();
                    Utils.saveToken();
                    info = P.parseLogInfo(result);
                    if (info != null) {
                        if (info.success) { //登陆成功，则返回相应
                            if (info.getData() != null) {
                                // memberId is joined with an empty string to store it as a String.
                                AccountManager.setUserId(SplashActivity.this, info.getData().memberId + "");
                                AccountManager.setCardType(SplashActivity.this,info.getData().cardType);
                                login_sucess = true;
                                Constant.AGAIN_LOGIN = true;
                            } else {
                                login_sucess = false;
                            }
                        } else {
                            login_sucess = false;
                        }
                    }
                }
                // Failure covers any other status code, an unparsed body, success false, or
                // missing data. info.errMsg is shown when the body was parsed; otherwise a fixed
                // retry string is shown.
                if (!login_sucess) {
                    if (info != null) {
                        T.showShort(SplashActivity.this, info.errMsg);
                    } else {
                        T.showShort(SplashActivity.this, R.string.login_fail_then_try);
                    }
                    //登陆
                    UniversalActivity.open(SplashActivity.this, SplashActivity.this.getString(R.string.login), LoginFragment.class.getName());
                    mFirstScreenLayout.setVisibility(View.GONE);
                    mSecondsScreenLayout.setVisibility(View.VISIBLE);
                } else {
                    baseDataGather();
                    // A card type number of -1 opens the main activity; any other value opens the
                    // learning-card screen. The splash finishes in both cases.
                    if(Utils.getCardTypeNo(AccountManager.getCardType(SplashActivity.this)) == -1){
                        MainActivity.open(SplashActivity.this);
                        finish();
                    }else{
                        UniversalActivity.open(SplashActivity.this,SplashActivity.this.getString(R.string.my_learn_card),MyLearnCardFragment.class.getName(),true);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Sends device and app details with the current user id. The only effect of the reply is that
     * Constant.basicDataId is set when the response succeeds with a non-empty id. Errors are only
     * logged, and navigation does not wait for this call.
     */
    private void baseDataGather() {
        String userid = AccountManager.getUserId(this);
        AccountHttp.baseDataGather("",
                Tools.getDeviceId(this),
                "1",
                userid,
                Tools.getAppMetaData(this, "UMENG_CHANNEL"),
                "2",
                Tools.getOsVersion(),
                "",
                Tools.getDisplayScreenResolution(this),
                "",
                new H.CallBack() {
                    @Override
                    public void onResult(boolean success, String statusCode, String result) {
                        if (success) {
                            try {
                                BaseGatherResponseJsonMapper responseJsonMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, BaseGatherResponseJsonMapper.class);
                                if (responseJsonMapper.success && responseJsonMapper.getData() != null && (!TextUtils.isEmpty(responseJsonMapper.getData().basicDataId))) {
                                    Constant.basicDataId = responseJsonMapper.getData().basicDataId;
                                }
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            } catch (JsonMappingException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }

    /**
     * Created on first use and reused on later calls, along with its callbacks.
     */
    private PromptDialog mNoticNotWifiDialog;//非WIFI环境，提示用户

    /**
     * 提示用户没在wifi环境中
     */
    private void showNoticNotWifiDialog() {
        if (mNoticNotWifiDialog == null) {
            mNoticNotWifiDialog = new PromptDialog(this, "温馨提示", "当前环境为非WIFI网络，更新将消耗你的流量，确定下载更新？", "确定", "取消", new PromptDialog.ClickCallBack() {
                @Override
                public void success() {
                    // Confirming downloads when the URL passes checkURL; otherwise the raw downUrl
                    // is shown in the message. The dialog is dismissed in both cases.
                    if (Tools.checkURL(H.PIC_URL + mCheckUpDateEntity.downUrl)) {
                        downloadAPK(H.PIC_URL + mCheckUpDateEntity.downUrl);
                    } else {
                        T.showShort(getApplicationContext(), "下载地址不合法" + mCheckUpDateEntity.downUrl);
                    }
                    mNoticNotWifiDialog.dismiss();
                }

                @Override
                public void cancel() {
                    // Declining skips the update and continues the normal startup path.
                    mNoticNotWifiDialog.dismiss();
                    enterMainDeal();
                }
            });
        }
        // Touching outside cannot close the dialog; only its buttons or the back key, handled
        // below, leave it.
        mNoticNotWifiDialog.setCanceledOnTouchOutside(false);
        mNoticNotWifiDialog.show();
        // A new key listener is set on every show. Back dismisses the dialog, continues startup
        // and returns true to consume the key; other keys return false.
        mNoticNotWifiDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean flag = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mNoticNotWifiDialog.dismiss();
                    enterMainDeal();
                    flag = true;
                }
                return flag;
            }
        });
    }

    /**
     * 显示下载版本更新对话框
     */
    private void showUpdateDialog() {
        if (mCheckUpdateDialog == null) {
            // The server's remark text becomes the dialog message; the dialog is built once, so
            // later shows keep the first remark.
            mCheckUpdateDialog = new PromptDialog(this, "发现新版本", mCheckUpDateEntity.remark,
                    "立刻更新", "稍后再说", new PromptDialog.ClickCallBack() {
                @Override
                public void success() {
                    // The network is checked when the button is tapped. Off Wi-Fi, this dialog is
                    // swapped for the data-usage confirmation.
                    if (Utils.getNetworkState(getApplicationContext()).equals(Utils.NETWORK_STATE.WIFI)) {
                        mCheckUpdateDialog.dismiss();
                        if (Tools.checkURL(H.PIC_URL + mCheckUpDateEntity.downUrl)) {
                            downloadAPK(H.PIC_URL + mCheckUpDateEntity.downUrl);
                        } else {
                            T.showShort(getApplicationContext(), "下载地址不合法" + mCheckUpDateEntity.downUrl);
                        }
                    } else {
                        mCheckUpdateDialog.dismiss();
                        showNoticNotWifiDialog();
                    }
                }

                @Override
                public void cancel() {
                    // "Later" and the back key below both dismiss the dialog and carry on into the
                    // app without updating.
                    mCheckUpdateDialog.dismiss();
                    enterMainDeal();
                }
            });
        }
        mCheckUpdateDialog.setCanceledOnTouchOutside(false);
        mCheckUpdateDialog.show();
        mCheckUpdateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean flag = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mCheckUpdateDialog.dismiss();
                    enterMainDeal();
                    flag = true;
                }
                return flag;
            }
        });
    }

    private Fragment mFragment;

    /**
     * 软件强制更新状态，强制用户更新
     */
    private void showForceUpdateDlg() {
        // Needs the update entity from the check; without it nothing is shown.
        if (mCheckUpDateEntity != null) {
            // Cleared so each call builds a fresh fragment carrying the current remark.
            mFragment = null;
            if (mFragment == null) {
                View.OnClickListener listener = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            // Only the update button is handled, and it downloads only when the
                            // URL passes checkURL; the fragment offers no way to skip.
                            case R.id.dialog_rechoose:
                                if (Tools.checkURL(H.PIC_URL + mCheckUpDateEntity.downUrl)) {
                                    downloadAPK(H.PIC_URL + mCheckUpDateEntity.downUrl);
                                }
                                break;
                        }
                    }
                };
                // The message is the server remark followed by a fixed notice that this update is
                // required.
                String msg = mCheckUpDateEntity.remark + "\n\n新版本为强制更新,必须要更新之才能继续使用开课啦哦~";
                mFragment = OneSelectFragment.open(this, msg, "发现新版本", "立即更新", listener);
            }
            // commitAllowingStateLoss lets the add go through even if the activity state was
            // already saved when the network callback arrives, at the cost that the fragment may
            // not be restored.
            getSupportFragmentManager().beginTransaction().add(mFragment, null).commitAllowingStateLoss();
        }
    }
}
