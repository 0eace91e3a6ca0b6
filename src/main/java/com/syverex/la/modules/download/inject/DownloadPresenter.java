/*
 * Checks with the server whether the current device may cache a lesson, and reports the result to
 * a CacheDownloadView. initParam must run first, because it reads the entrance value from the
 * launching Intent, and that value decides the type code sent with the check. checkAuthorize wraps
 * the request in a progress callback and hands it to submitTask. The request is built and sent in
 * onBackground. Loading is shown before the call and dismissed after it, and on success the
 * returned expiry times are stored through AccountManager.
 */
package com.syverex.la.modules.download.inject;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.modules.download.ui.CacheDownloadView;
import com.syverex.la.modules.downloadremark.api.CourseLessonApi;
import com.syverex.la.modules.downloadremark.entity.CheckPermissionEntity;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.download.model.CheckAuthorizeInfo;
import com.valvotro.opencourse.utils.Tools;

import javax.inject.Inject;

public class DownloadPresenter extends BasePresenter2<CacheDownloadView> {

    @Inject
    CourseLessonApi ioManager;
    /**
     * Null until initParam runs, or when the Intent has no such extra; in both cases the check
     * sends type 1.
     */
    private String videoEntrance;

    private int commodityId;

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    @Inject
    public DownloadPresenter(CacheDownloadView loadView) {
        super(loadView);
    }

    @Override
    public void initParam(Intent intent, Bundle savedInstanceState) {
        super.initParam(intent, savedInstanceState);
        videoEntrance = intent.getStringExtra("videoEntrance");
        commodityId = intent.getIntExtra("commodityId", 0);
    }

    /**
     * 校验权限
     */
    public void checkAuthorize(final String lessionId) {
        BaseProgressCallback<CheckPermissionEntity> progressCallback = new BaseProgressCallback<CheckPermissionEntity>() {
            @Override
            public HttpResponse3 onBackground() {
                CheckAuthorizeInfo info = new CheckAuthorizeInfo(Tools.getDeviceId(AppContext
                        .getContext()), lessionId, "3".equals(videoEntrance) ? 2 : 1);
                return ioManager.checkAuthorize(info);
            }

            @Override
            public void onBeforeCall(AboveAction aboveAction) {
                super.onBeforeCall(aboveAction);
                // The AboveAction is passed to the view under the same index 0 used by showLoading
                // and dismissLoading.
                getView().showLoading(0, null, isEmpty);
                getView().setAboveAction(0, aboveAction);
            }

            @Override
            public void onSuccess(HttpResponse3 response) {
                super.onSuccess(response);
                // A response whose data payload is null is handled as a failure.
                if (response != null && response.data() != null) {
                    CheckPermissionEntity data = (CheckPermissionEntity) response.data();
                    long endTime = data.getCourseExpireTime();
                    getView().showCacheSize(endTime);
                    //缓存设备到期时间
                    AccountManager.setDeviceExpiredTime(String.valueOf(data.getEndTime()));
                    // The stored course time is the local clock in milliseconds at the moment of
                    // success, not a value from the response.
                    AccountManager.setCoursexpiredTime(String.valueOf(System.currentTimeMillis()));
                } else {
                    onFailure(response);
                }
            }

            @Override
            public void onFailure(HttpResponse3 response) {
                // For the server-error code, the payload holds the specific code as a String, and
                // that code is shown instead of the generic one.
                if (TextUtils.equals("_CODE_SERVER_ERROR", response.code())) {
                    String dataCode = (String) response.data();
                    getView().showTaskState(dataCode, response.msg());
                } else {
                    getView().showTaskState(response.code(), response.msg());
                }

            }

            @Override
            protected void onFinishCall(@Nullable HttpResponse3 response) {
                super.onFinishCall(response);
                // Loading is dismissed with true only when a response exists and reports success.
                getView().dismissLoading(0, response != null && response.success());
            }

        };
        submitTask(progressCallback);
    }


    /**
     * Returns null, so getEmptyView gives this presenter no empty-state view.
     */
    protected CacheDownloadView createEmptyView() {
        return null;
    }
}
