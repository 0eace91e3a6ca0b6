/*
 * Base view activity with the same CrashHandler registration, event bus, tint, DOWNLOAD_FINISH and
 * RELOGIN handling as MstNewBaseActivity, but with no LOGIN_OUT subscriber, so logout does not
 * finish it from here.
 */
package com.syverex.la;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.syverex.la.framework.base.BaseViewActivity;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.framework.toast.ToastUtil;
import com.valvotro.opencourse.download.entity.MstDownLoadInfo;
import com.valvotro.opencourse.download.entity.NewMstDownLoadInfo;
import com.valvotro.opencourse.ui.CrashHandler;
import com.valvotro.opencourse.utils.Tools;

import org.simple.eventbus.Subscriber;

public abstract class MstNewBaseViewActivity extends BaseViewActivity {

    protected String bigDataValue = "";
    protected String key = null;
    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered before the base onCreate runs and removed only after the base onDestroy,
        // keeping CrashHandler aware of it throughout.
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
        // A null payload is skipped; otherwise the toast shows course name, colon and lesson title
        // followed by the success text, and the preference flag is set to true.
        if (null != downLoadInfo){
            ToastUtil.show(this, downLoadInfo.getCourseName()+
                    ":"+downLoadInfo.getLessonTitle()+"下载成功");
            PreferenceUtils.put(this.getApplicationContext(), "NEW_FINISHED_CACHE_COURSE",
                    true);

        }
    }

    //下载完成提示
    @Subscriber(tag = "DOWNLOAD_FINISH")
    public void downloadFinished(NewMstDownLoadInfo downLoadInfo){
        // Same handling for the NewMstDownLoadInfo payload type under the same tag.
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
        // Each open activity receives RELOGIN, but only the top one shows the dialog.
        if(CrashHandler.isTopActivity(this))
            Tools.showReLoginDialog(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
