/*
 * Base MVP activity that runs setup and teardown for its subclasses and reports when the app moves
 * between foreground and background. onCreate is final: it calls setContextView, applies a
 * translucent (KitKat and up) and tinted status bar, registers with CrashHandler, EventBus and
 * view injection, then runs kklCreate and turns any Exception from it into a toast. onResume and
 * onStop share the static UserState.isRemembered flag, so one data-gather request goes out on
 * entering the foreground and another on leaving it. Event subscribers finish on logout and show a
 * relogin dialog, and getResources resets the configuration to defaults.
 */
package com.valvotro.opencourse.mvp;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.syverex.la.framework.constants.UserState;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.view.tint.TintManager;
import com.lidroid.xutils.ViewUtils;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.EventPage;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.ui.CrashHandler;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.utils.Tools;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public abstract class NoCrashMvpActivity<V, T extends BasePresenter<V>> extends BaseMvpActivity<V, T> {
    /**
     * Set in onPostCreate from the FROM_LOGIN extra; decides where the back key leads.
     */
    private Boolean isFromLogin = false;
    /**
     * Created in onCreate before registerActivity, which uses it to tint the status bar.
     */
    protected TintManager mTintManager;
    protected String bigDataValue = "";
    /**
     * When non-null, getPageInfo adds this key with bigDataValue as the page's extra data.
     */
    protected String key = null;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContextView runs before ViewUtils.inject in registerActivity.
        setContextView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        mTintManager = new TintManager(this);
        registerActivity();
        // An Exception from kklCreate leaves the activity open and only shows a toast; the
        // registration done above stays in effect, so onDestroy still undoes it.
        try {
            kklCreate(savedInstanceState);
        } catch (Exception e) {
            ToastUtil.showToast(this, R.string.activity_onCreate_error);
        }
    }

    private void registerActivity() {
        CrashHandler.pushActivity(this);
        mTintManager.setStatusBarTintEnabled(true);
        mTintManager.setStatusBarTintResource(R.color.main_blue);
        EventBus.getDefault().register(this);
        ViewUtils.inject(this);
    }

    @Override
    public void onDestroy() {
        // Undoes each registration from registerActivity, before super.onDestroy.
        CrashHandler.popActivity(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Every registered instance finishes when a LOGIN_OUT event is posted; the payload is ignored.
     */
    @Subscriber(tag = "LOGIN_OUT")
    public void logout(Integer i) {
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the foreground clears the shared flag first, so baseDataGather sends the
        // background variant and the next onResume sends the foreground one again.
        if (!isAppOnForeground()) {
            UserState.isRemembered = false;
            baseDataGather();
        }
    }

    /**
     * Page descriptor with this class's name as its url.
     */
    protected EventPage getPageInfo() {
        EventPage page = new EventPage();
        page.setUrl(getClass().getName());

        HashMap<String, Object> map = new HashMap<>();
        if (key != null) {
            map.put(key, bigDataValue);
            page.setExtra(map);
        }
        return page;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume after the flag is cleared reports; later resumes skip it while the
        // flag stays true.
        if (!UserState.isRemembered) {
            UserState.isRemembered = true;
            baseDataGather();
        }
    }

    /**
     * 设置状态栏透明
     *
     * @param on
     */
    @TargetApi(19)
    protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Sets or clears only the translucent-status bit, leaving other window flags as they are.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        isFromLogin = this.getIntent().getBooleanExtra("FROM_LOGIN", false);
    }

    protected abstract void setContextView();

    protected abstract void kklCreate(Bundle savedInstanceState);

    /**
     * 程序是否在前台运行
     *
     * @return
     */
    private boolean isAppOnForeground() {
        // True only when a running process named like this package is at foreground importance; a
        // missing service or process list counts as background.
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = null;
        if (activityManager != null) {
            appProcesses = activityManager.getRunningAppProcesses();
        }

        if (appProcesses == null) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes; when opened from login it first opens MainActivity with 2. Other
        // keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFromLogin) {
                MainActivity.open(this, 2);
                finish();
            } else {
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 大数据收集
     */
    private void baseDataGather() {
        // The two calls differ only in their third argument and in one argument that is "" here
        // and "0" below; both callbacks ignore the result.
        if (UserState.isRemembered) {
            AccountHttp.baseDataGather(UserState.userToken, Tools.getDeviceId(this),
                    "0", AccountManager.getUserId(this), Tools.getAppMetaData(this, "UMENG_CHANNEL"),
                    "2", Tools.getOsVersion(), "", Tools.getDisplayScreenResolution(this), "", new H.CallBack() {
                        @Override
                        public void onResult(boolean isSuccess, String msg, String json) {
                        }
                    });
        } else {
            AccountHttp.baseDataGather(UserState.userToken, Tools.getDeviceId(this),
                    "2", AccountManager.getUserId(this), Tools.getAppMetaData(this, "UMENG_CHANNEL"),
                    "2", Tools.getOsVersion(), "0", Tools.getDisplayScreenResolution(this), "", new H.CallBack() {
                        @Override
                        public void onResult(boolean isSuccess, String msg, String json) {
                        }
                    });
        }
    }

    /**
     * 显示异地登陆的提示框
     *
     * @param int1
     */
    @Subscriber(tag = "RELOGIN")
    public void showReloginDialog(Integer int1) {
        // Each registered instance gets RELOGIN, so only the one CrashHandler reports as top shows
        // the dialog.
        if (CrashHandler.isTopActivity(this)) {
            Tools.showReLoginDialog(this);
        }
    }

    /**
     * 重写getResource方法，防止系统字体影响
     *
     * @return Resources
     */
    @Override
    public Resources getResources() {
        // Applying a fresh default Configuration on each call resets values such as font scale on
        // the shared Resources before returning it.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
