/*
 * Base activity that registers itself with CrashHandler for its lifetime, turns on event bus and
 * tint, and reacts to bus events by tag: DOWNLOAD_FINISH shows a toast and sets a finished-cache
 * preference, RELOGIN shows the re-login dialog from the top activity only, and LOGIN_OUT finishes
 * every page that is not a login page.
 */
package com.syverex.la;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.syverex.la.framework.base.BaseActivity;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.framework.toast.ToastUtil;
import com.valvotro.opencourse.download.entity.MstDownLoadInfo;
import com.valvotro.opencourse.download.entity.NewMstDownLoadInfo;
import com.valvotro.opencourse.ui.CrashHandler;
import com.valvotro.opencourse.utils.Tools;

import org.simple.eventbus.Subscriber;

public abstract class MstNewBaseActivity extends BaseActivity {

    protected String bigDataValue = "";
    protected String key = null;
    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered before the base onCreate and removed after the base onDestroy, so
        // CrashHandler knows of the activity for the whole base-class lifecycle.
        CrashHandler.pushActivity(this);
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CrashHandler.popActivity(this);
    }
    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Subscriber(tag = "DOWNLOAD_FINISH")
    public void downloadFinished(MstDownLoadInfo downLoadInfo){
        // Null payloads are ignored; otherwise the toast reads course name, colon, lesson title,
        // then the success text.
        if (null != downLoadInfo){
            ToastUtil.show(this, downLoadInfo.getCourseName()+
                    ":"+downLoadInfo.getLessonTitle()+"下载成功");
            // Set to true on every finished download; nothing here clears it.
            PreferenceUtils.put(this.getApplicationContext(), "NEW_FINISHED_CACHE_COURSE",
                    true);

        }
    }

    //下载完成提示
    @Subscriber(tag = "DOWNLOAD_FINISH")
    public void downloadFinished(NewMstDownLoadInfo downLoadInfo){
        if (null != downLoadInfo){
            ToastUtil.show(this, downLoadInfo.getCourseName()+
                    ":"+downLoadInfo.getLessonTitle()+"下载成功");
            PreferenceUtils.put(this.getApplicationContext(), "NEW_FINISHED_CACHE_COURSE",
                    true);

        }
    }

    @Override
    protected boolean supportTint() {
        return true;
    }

    @Subscriber(tag = "RELOGIN")
    public void showReloginDialog(Integer user) {
        // With several of these activities open, each receives RELOGIN; only the top one shows the
        // dialog, so the user sees one.
        if(CrashHandler.isTopActivity(this))
            Tools.showReLoginDialog(this);
    }

    @Subscriber(tag = "LOGIN_OUT")
    public void logout(Integer user) {
        // isLoginPage is false here, so only subclasses that override it stay open.
        if(!isLoginPage())
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isLoginPage() {
        return false;
    }
}
