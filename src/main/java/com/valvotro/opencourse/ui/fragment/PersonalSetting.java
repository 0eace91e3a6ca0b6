/*
 * Settings screen for the signed-in user. When the view is created, it reads the cache size, the
 * video play and download switches, and two PrefsFacade flags, and paints each row to match.
 * onClick flips those same stored values and icons. The unlock-device action first checks storage
 * permission; if it is denied, it launches PermissionActivity, and onActivityResult resumes the
 * same confirmation dialog on grant. Logout goes dialog, then base data report, then
 * presenter.logout. doLogout is the LogoutContract.View2 callback that ends the session and closes
 * the host activity.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syverex.la.center.modules.account.loginName.ModifyLoginNameActivity;
import com.syverex.la.center.modules.account.loginPwd.ModifyLoginPwdActivity;
import com.syverex.la.framework.constants.UserState;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.util.storage.FileStorage;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.view.PermissionActivity;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.kernal.permission.PermissionAction;
import com.syverex.la.kernal.permission.PermissionCallback;
import com.syverex.la.kernal.permission.PermissionNavigator;
import com.syverex.la.kernal.util.filesize.FileSizes;
import com.syverex.la.main.modules.logout.LogoutContract;
import com.syverex.la.main.modules.video.VideoSettings;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.fragment.setting.UnlockDeviceAndDeleteCache;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.utils.Tools;

import javax.inject.Inject;

/**
 * <b>设置</b><br></br>
 */

public class PersonalSetting extends NoCrashFragment implements LogoutContract.View2 {
    //清除缓存
    @ViewInject(R.id.txt_memorysize)
    private TextView mTextViewMemorySize;
    /**
     * Read once when the fragment is constructed; the size label and the clear-cache action both
     * use this same path.
     */
    private String   cachePath = FileStorage.getCachePath();

    //非wifi下可播放
    @ViewInject(R.id.img_canwatchineifi)
    private ImageView mImageViewCanWatchInWifi;
    //允许下载
    @ViewInject(R.id.img_candown)
    private ImageView mImageViewCanDown;

    /**
     * Exit confirmation dialog, built on first use by showNoticeDialog and reused after that.
     */
    private PromptDialog mPromptDialog;

    //设备授权管理
    @ViewInject(R.id.rl_device_manager)
    private RelativeLayout mRlDeviceManager;
    //解除授权并删除视频
    @ViewInject(R.id.rl_release_oauth)
    private RelativeLayout mRlReleaseOauth;
    /**
     * Package-private, unlike the other bound views. It is shown only when the current user exists
     * and has hasViewLoginName set.
     */
    @ViewInject(R.id.rl_modify_login_name)
    RelativeLayout rl_modify_login_name;

    /**
     * Filled by PersonalSetting_MembersInjector.injectPresenter, which assigns the field directly,
     * so it cannot be private. It must be set before logout() runs.
     */
    @Inject
    LogoutContract.Presenter presenter;

    /**
     * Unlock-and-delete confirmation dialog, built lazily by executeDeleteVideosAndUnlockDevice.
     */
    private PromptDialog mDeleteVideoPromptDialog;

    @ViewInject(R.id.layout_play_force_kkl)
    private View mPlayCompatView;

    @ViewInject(R.id.switch_play_force_kkl)
    private ImageView mSwitchPlayForceKKL;

    @Override protected boolean supportDagger() {
        return true;
    }

    @Override public View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    /**
     * Every row is painted from persisted state using one convention: select4 means on and select5
     * means off. onClick keeps icon and stored value in step after this.
     */
    @Override
    public void kklViewCreate(View view, @Nullable Bundle savedInstanceState) {

        String size = FileSizes.formatSize(cachePath);
        // A "0B" result is shown as "0.00K", the same text the clear-cache action sets, so an
        // empty cache reads the same either way.
        if (size.equalsIgnoreCase("0B")) {
            mTextViewMemorySize.setText("0.00K");
        } else {
            mTextViewMemorySize.setText(size);
        }
        //非wifi下可播放
        boolean canWatchInWifi = VideoSettings.getInstance().getVideoPlaySwitch();
        if (canWatchInWifi) {
            mImageViewCanWatchInWifi.setImageResource(R.drawable.personal_center_setting_icon_select4);
        } else {
            mImageViewCanWatchInWifi.setImageResource(R.drawable.personal_center_setting_icon_select5);
        }
        //允许下载
        boolean canDown = VideoSettings.getInstance().getVideoDownSwitch();
        if (canDown) {
            mImageViewCanDown.setImageResource(R.drawable.personal_center_setting_icon_select4);
        } else {
            mImageViewCanDown.setImageResource(R.drawable.personal_center_setting_icon_select5);
        }

        // The null check comes first, so a missing current user hides the row instead of failing.
        if (UserState.currentUser != null && UserState.currentUser.hasViewLoginName) {
            rl_modify_login_name.setVisibility(View.VISIBLE);
        } else {
            rl_modify_login_name.setVisibility(View.GONE);
        }

        // The key defaults to false, so the row stays hidden unless the flag has been stored as
        // true.
        boolean needShow = PrefsFacade.getBoolean("TOGGLE_EXTRA_MODE", false);
        mPlayCompatView.setVisibility(needShow ? View.VISIBLE : View.GONE);

        // Uses the same key and default as the click handler, so the icon and the toggle start
        // from the same value.
        Boolean playForceKKLOpen = PrefsFacade.getObject("PLAY_FORCE_KKL", false);
        mSwitchPlayForceKKL.setImageResource(
            playForceKKLOpen ? R.drawable.personal_center_setting_icon_select4 : R.drawable.personal_center_setting_icon_select5);
    }

    @OnClick({
        R.id.img_canwatchineifi, R.id.img_candown, R.id.layout_clearmemory,
        R.id.layout_exit, R.id.layout_set_pwd, R.id.rl_device_manager,
        R.id.rl_release_oauth, R.id.rl_modify_login_name, R.id.layout_download,
    R.id.layout_play_force_kkl})
    public void onClick(View view) {
        // Each toggle case reads the current value, shows the icon for the opposite state, then
        // stores that opposite. For example, a stored true shows select5 and writes false.
        switch (view.getId()) {
            case R.id.layout_play_force_kkl:

                // The value is re-read on each click instead of cached, so the toggle always
                // starts from what is stored.
                Boolean playForceKKLOpen = PrefsFacade.getObject("PLAY_FORCE_KKL", false);
                if (playForceKKLOpen) {
                    PrefsFacade.putObject("PLAY_FORCE_KKL", false);
                    mSwitchPlayForceKKL.setImageResource(R.drawable.personal_center_setting_icon_select5);
                } else {
                    PrefsFacade.putObject("PLAY_FORCE_KKL", true);
                    mSwitchPlayForceKKL.setImageResource(R.drawable.personal_center_setting_icon_select4);
                }

                break;
            case R.id.layout_download:
                // Tracks the click, then opens UniversalActivity with a title and the class name
                // of DownloadPathFragment for it to host.
                AnalyticsEvents.trackSettingClickPath(getActivity());
                UniversalActivity.open(getActivity(), getString(R.string.str_download_position_manager),
                    DownloadPathFragment.class.getName());
                break;
            case R.id.img_canwatchineifi:
                boolean canWatchInWifi = VideoSettings.getInstance().getVideoPlaySwitch();
                if (canWatchInWifi) {
                    mImageViewCanWatchInWifi.setImageResource(R.drawable.personal_center_setting_icon_select5);
                } else {
                    mImageViewCanWatchInWifi.setImageResource(R.drawable.personal_center_setting_icon_select4);
                }
                // Written after the icon change; the negation of the value read above is the new
                // stored state.
                VideoSettings.getInstance().setVideoPlaySwitch(!canWatchInWifi);
                break;
            //allow download
            case R.id.img_candown:
                boolean canDown = VideoSettings.getInstance().getVideoDownSwitch();
                if (canDown) {
                    mImageViewCanDown.setImageResource(R.drawable.personal_center_setting_icon_select5);
                } else {
                    mImageViewCanDown.setImageResource(R.drawable.personal_center_setting_icon_select4);
                }
                VideoSettings.getInstance().setVideoDownSwitch(!canDown);
                break;
            //clear cache
            case R.id.layout_clearmemory:
                AnalyticsEvents.trackClearmem(getActivity());
                // The label is set straight to "0.00K" after clearing, without measuring the
                // directory again.
                FileStorage.clearCache(cachePath);
                mTextViewMemorySize.setText("0.00K");
                // The toast needs a Context, so it is skipped when the fragment is detached.
                if (getActivity() != null) {
                    ToastUtil.showToast(getActivity(), getString(R.string.setting_clearmemory));
                }
                break;
            //exit
            case R.id.layout_exit:
                AnalyticsEvents.trackLoginout(getActivity());
                showNoticeDialog();
                break;

            case R.id.layout_set_pwd: //修改密码
                ModifyLoginPwdActivity.start(getActivity());
                break;

            case R.id.rl_device_manager: //设备授权管理
                WebUrlGetterFragment.showDeviceListDialog(getActivity());
                break;
            case R.id.rl_modify_login_name:
                ModifyLoginNameActivity.start(getActivity());
                break;
            case R.id.rl_release_oauth://解除授权并删除缓存视频
                // Returns from onClick entirely; no permission check or dialog happens without a
                // Context.
                if (getContext() == null) {
                    return;
                }
                // If the permission is denied, PermissionActivity is launched with request code 1
                // and the flow continues in onActivityResult. Otherwise the confirmation dialog
                // opens right away.
                if (PermissionNavigator.hasDeniedPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    PermissionActivity.launch(PersonalSetting.this,
                        new PermissionAction(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                            .setPermissionDescribeMsg(getString(R.string.storage_download_permission_title))
                            .setGoSettingDescribeMsg(getString(R.string.storage_download_permission_content)), 1);
                } else {
                    executeDeleteVideosAndUnlockDevice();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PermissionNavigator turns the raw result into granted, cancel or denied. Only granted
        // goes on, into the same confirmation path the click uses when the permission is already
        // held.
        PermissionNavigator.dispatchResult(requestCode, resultCode, data, new PermissionCallback() {
            @Override
            public void granted() {
                executeDeleteVideosAndUnlockDevice();
            }

            @Override
            public void cancel() {

            }

            @Override
            public void denied() {

            }
        });
    }

    /**
     * Builds the dialog once and reuses it. If the activity is gone on the first call, nothing is
     * built or shown, and a later call tries again.
     */
    private void executeDeleteVideosAndUnlockDevice() {
        if (mDeleteVideoPromptDialog == null) {
            Context context = getActivity();
            if (context == null) {
                return;
            }
            mDeleteVideoPromptDialog = new PromptDialog(getActivity(), context.getResources().getString(R.string.dialog_prompt),
                context.getResources().getString(R.string.str_delete_video_unlock_device) + "?",
                context.getResources().getString(R.string.ok),
                context.getResources().getString(R.string.cancel), new PromptDialog.ClickCallBack() {
                @Override
                public void success() {
                    // Dismisses before unbinding, so the dialog is closed while sendUnBindDevice
                    // works with the activity.
                    mDeleteVideoPromptDialog.dismiss();
                    //删除缓存视频
                    new UnlockDeviceAndDeleteCache().sendUnBindDevice(getActivity());
                }

                @Override
                public void cancel() {
                    mDeleteVideoPromptDialog.dismiss();
                }
            });
        }
        mDeleteVideoPromptDialog.show();
    }

    /**
     * Same lazy build-and-reuse pattern. Only the confirm button goes on to logout(); cancel just
     * dismisses.
     */
    private void showNoticeDialog() {
        if (mPromptDialog == null) {
            mPromptDialog =
                new PromptDialog(getActivity(), "温馨提示", "是否退出当前账号?", "确定", "取消", new PromptDialog.ClickCallBack() {
                    @Override
                    public void success() {
                        mPromptDialog.dismiss();
                        logout();
                    }

                    @Override
                    public void cancel() {
                        mPromptDialog.dismiss();
                    }
                });
        }
        mPromptDialog.show();
    }

    @Override
    public void doLogout() {
        // Ends the session first; finish() is called only while the fragment is still attached,
        // because getActivity() is null otherwise.
        UserSession.getInstance().logout(true);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * baseDataGather reads UserState.userToken at call time, before presenter.logout runs. Its
     * callback is empty, so logout does not wait for the report.
     */
    private void logout() {
        baseDataGather();
        presenter.logout();
    }

    /**
     * 上报设备与账号基础信息
     */
    private void baseDataGather() {
        // The literal code strings and the empty argument are passed as they stand. The result,
        // code and message given to the callback are all ignored.
        AccountHttp.baseDataGather(UserState.userToken, Tools.getDeviceId(getActivity()), "2", AccountManager.getUserId(getActivity()),
                Tools.getAppMetaData(getActivity(), "UMENG_CHANNEL"), "2", Tools.getOsVersion(), "1",
                Tools.getDisplayScreenResolution(getActivity()), "", new H.CallBack() {
                    @Override
                    public void onResult(boolean result, String code, String message) {

                    }
                });
    }
}
