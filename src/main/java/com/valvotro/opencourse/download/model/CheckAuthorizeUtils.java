/*
 * Runs the download permission check for a set of courses behind a loading dialog, and reports to
 * the caller either a course expiry time or a bare error. It builds the request info from the
 * device id, the course string and a type flag, then hands it to a CheckAuthorizeTime that is
 * created on first use. On success it stores the device end time and the current clock through
 * AccountManager. On error the code picks the feedback: one code opens a reusable device-expired
 * dialog, one shows a fixed toast, and every other code shows the server message.
 */
package com.valvotro.opencourse.download.model;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.syverex.la.framework.ui.DialogUtil;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.CheckAuthorizeMapper;
import com.valvotro.opencourse.ui.MstApplication;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.utils.Tools;

import java.lang.ref.WeakReference;

/**
 * Description: 请求下载权限
 */

public class CheckAuthorizeUtils {

    private CheckAuthorizeTime checkAuthorizeTime;
    /**
     * Holds the context only weakly; attachView replaces it on each check and detachView clears
     * it.
     */
    private WeakReference mViewRef;
    /**
     * Keeps the last successful course expiry time on this instance.
     */
    private long commodityExpireTime;
    private PromptDialog mDeviceExpiedDialog;

    public void checkDownLoadPermission(final Context context, @Nullable String commodityType, String courses, String memberId, final ICheckAuthorizeUtils listener) {

        attachView(context);
        DialogUtil.showLoading(context, true);
        if (checkAuthorizeTime == null) {
            checkAuthorizeTime = new CheckAuthorizeTime();
        }
        // Commodity type "3" gives 2, and any other value, null included, gives 1, since
        // "3".equals(null) is false.
        CheckAuthorizeInfo info = new CheckAuthorizeInfo(Tools.getDeviceId(AppContext.getContext()), courses, "3".equals(commodityType) ? 2 : 1);
        checkAuthorizeTime.checkAuthorizeHttps(info, memberId, new ICheckAuthorizeLisener() {
            @Override
            public void sucessData(CheckAuthorizeMapper checkAuthorizeMapper) {
                DialogUtil.dismissLoading();
                // getData() is non-null here because CheckAuthorizeTime sends null data to
                // errorData, so only a missing result object still needs a check.
                if (checkAuthorizeMapper.getData().getResultObject() == null) {
                    listener.error();
                    return;
                }
                commodityExpireTime = checkAuthorizeMapper.getData().getResultObject().getCourseExpireTime();
                listener.success(commodityExpireTime);
                AccountManager.setDeviceExpiredTime("" + checkAuthorizeMapper.getData().getResultObject().getEndTime());
                // Stores the local wall-clock time in milliseconds, as a string, next to the
                // device end time.
                AccountManager.setCoursexpiredTime(System.currentTimeMillis() + "");
            }

            @Override
            public void errorData(String code, String message) {
                DialogUtil.dismissLoading();
                if (TextUtils.equals(code, "2902104")) {
                    // The dialog is built once per instance and reused, so its strings and buttons
                    // keep the context of the first call that reached this branch.
                    if (mDeviceExpiedDialog == null) {
                        mDeviceExpiedDialog = new PromptDialog(context, context.getResources().getString(R.string.str_device_expied_title),
                                context.getResources().getString(R.string.str_device_expied_message),
                                context.getResources().getString(R.string.str_go_help), context.getResources().getString(R.string.str_cancel), new PromptDialog.ClickCallBack() {
                            @Override
                            public void cancel() {
                                mDeviceExpiedDialog.dismiss();
                            }

                            @Override
                            public void success() {
                                mDeviceExpiedDialog.dismiss();
                                // The context is cast to FragmentActivity, so a caller that can
                                // reach this branch must pass such an activity.
                                WebUrlGetterFragment.showDeviceListDialog((FragmentActivity) context);
                            }
                        });
                    }
                    mDeviceExpiedDialog.show();
                    listener.error();
                } else if (TextUtils.equals(code, "2902107")) {
                    ToastUtil.showToast(MstApplication.getFMApplication(), R.string.str_download_card_error);
                    listener.error();
                } else {
                    ToastUtil.showToast(MstApplication.getFMApplication(), message);
                    listener.error();
                }
            }
        });
    }

    public void attachView(Context context) {
        mViewRef = new WeakReference<>(context);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

}
