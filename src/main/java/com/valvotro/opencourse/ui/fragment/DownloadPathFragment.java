/*
 * Lets the user choose whether downloads go to internal phone storage or the SD card, and shows
 * used and free space for each. The choice is kept in the STORAGE_EXTERANLORINTERNAL preference,
 * where "1" means phone and "2" means SD card. The selected state of the two ImageViews mirrors
 * that choice through switchSelect. Each view creation runs init. On first creation, if storage
 * permission is denied, the fragment also launches PermissionActivity with request code 1, and
 * onActivityResult reruns init once the permission is granted. Tapping the unselected option first
 * asks for permission if needed (request code 2, carrying the tapped position), then shows a
 * confirmation dialog whose confirm button saves and applies the new choice.
 */
package com.valvotro.opencourse.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.framework.util.storage.FileStorage;
import com.syverex.la.framework.view.PermissionActivity;
import com.syverex.la.kernal.permission.PermissionAction;
import com.syverex.la.kernal.permission.PermissionCallback;
import com.syverex.la.kernal.permission.PermissionNavigator;
import com.syverex.la.modules.downloadremark.DownloadManager;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.widget.PromptSingleSelectDialog;

public class DownloadPathFragment extends NoCrashFragment {
    private static final String TAG = "DownloadPathFragment";
    /**
     * Built lazily by showNoticeSelectDialog and set back to null after the user confirms.
     */
    private PromptSingleSelectDialog mNoticeSelectDialog;
    @ViewInject(R.id.id_download_path_phone_layout)
    private View phoneLayout;
    @ViewInject(R.id.id_download_path_sdcard_layout)
    private View sdcardLayout;
    @ViewInject(R.id.id_download_path_phone_select)
    private ImageView phoneSelect;
    @ViewInject(R.id.id_download_path_sdcard_select)
    private ImageView sdcardSelect;
    @ViewInject(R.id.id_download_path_phone_size)
    private TextView phoneSize;
    @ViewInject(R.id.id_download_path_phone_bar)
    private ProgressBar phoneBar;
    @ViewInject(R.id.id_download_path_sdcard_size)
    private TextView sdcardSize;
    @ViewInject(R.id.id_download_path_sdcard_bar)
    private ProgressBar sdcardBar;

    private final ThreadLocal<View> rootView = new ThreadLocal();
    private DownloadManager downloadManager;

    @Nullable
    @Override
    public View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView.set(View.inflate(getActivity(), R.layout.fragment_download_path, null));
        return rootView.get();
    }

    @Override
    public void kklViewCreate(View view, @Nullable Bundle savedInstanceState) {
        // init runs before the permission check, so sizes and the current selection appear at
        // once; without permission, the SD card row shows a prompt instead of sizes.
        initService();
        // Only on first creation, so restoring saved state does not launch the permission screen
        // again.
        if (getActivity() != null && savedInstanceState == null) {
            if (PermissionNavigator.hasDeniedPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Request code 1 sends the result to the first branch of onActivityResult.
                PermissionActivity.launch(this, new PermissionAction(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
                        .setPermissionDescribeMsg("学习宝需要打开存储权限才能下载内容至此sd卡")
                        .setGoSettingDescribeMsg("学习宝需要打开存储权限才能下载内容至此sd卡，请在设置—应用/程序管理中找到学习宝打开权限"), 1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            // Only granted is overridden, so a denial leaves the screen as init drew it.
            PermissionNavigator.dispatchResult(requestCode, resultCode, data, new PermissionCallback.EmptyPermissionCallback() {
                @Override
                public void granted() {
                    // Undoes what init does when no SD card path exists, then reruns init. If the
                    // card is still absent, init disables and hides these rows again, so this
                    // order must stay.
                    phoneLayout.setEnabled(true);
                    sdcardLayout.setVisibility(View.VISIBLE);
                    init();
                }
            });
        } else if (requestCode == REQUEST_PERMISSION_CODE2) {
            // Reads back the position that onclick stored, falling back to 1 (phone) if it is
            // missing.
            final int currentPositon = PermissionNavigator.getUserData(data).getInt("position", 1);
            PermissionNavigator.dispatchResult(requestCode, resultCode, data, new PermissionCallback.EmptyPermissionCallback() {
                @Override
                public void granted() {
                    showNoticeSelectDialog(currentPositon);
                }
            });
        }
    }

    private void initService() {
        downloadManager = DownloadManager.getInstance();
        initConnection();
    }

    private void initConnection() {
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (downloadManager != null) {
            downloadManager = null;
        }
    }

    /**
     * Fills in the size rows and the current selection. An empty SD card path forces phone
     * storage: the preference becomes "1", the phone row is disabled and the SD card row is
     * hidden.
     */
    private void init() {
        String sdcardPath = FileStorage.getSdCardPath();
        // The value is "0" until a choice is saved. Any value other than "0", "1" or "2" leaves
        // both marks as they were.
        String storage = (String) PreferenceUtils.getPreference(getActivity(), "STORAGE_EXTERANLORINTERNAL", "0");
        initPhoneSize();
        if (sdcardPath.length() == 0) {//sd卡不存在
            switchSelect(true);
            PreferenceUtils.setPreference(getActivity(), "STORAGE_EXTERANLORINTERNAL", "1");
            phoneLayout.setEnabled(false);
            sdcardLayout.setVisibility(View.GONE);
        } else {
            initSdcardSize();
            if (storage.equals("1")) {
                switchSelect(true);
            } else if (storage.equals("2")) {
                switchSelect(false);
            } else if (storage.equals("0")) {
                switchSelect(true);
                PreferenceUtils.setPreference(getActivity(), "STORAGE_EXTERANLORINTERNAL", "1");
            }
        }
    }

    private void initPhoneSize() {
        long total = FileStorage.getInternalTotalSize();
        long free = FileStorage.getInternalAvailableSize();
        phoneSize.setText(String.format(getString(R.string.memory_size), FileStorage.formatSize(total), FileStorage.formatSize(free)));
        phoneBar.setMax(100);
        // Used share as a truncated whole percent. Example: total 64 GB and free 16 GB give 48/64
        // = 0.75, so 75. With a total of 0 the division yields NaN, which casts to 0.
        int percent = (int) ((double) (total - free) / total * 100);
        phoneBar.setProgress(percent);
        // The secondary bar sits 2 points past the used share, for example 77 for 75.
        phoneBar.setSecondaryProgress(percent + 2);
    }

    private void initSdcardSize() {
        // checkSelfPermission returns 0 when a permission is granted. If either read or write is
        // missing, the row shows a prompt and empty bars. With no activity attached, the check is
        // skipped.
        if (getActivity() != null && (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != 0 || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0)) {
            sdcardSize.setText("需要打开存储权限");
            sdcardBar.setMax(100);
            sdcardBar.setProgress(0);
            sdcardBar.setSecondaryProgress(0);
            return;
        }
        long total = FileStorage.getSdcardTotalSize();
        long free = FileStorage.getSdcardAvailableSize();
        sdcardSize.setText(String.format(getString(R.string.memory_size), FileStorage.formatSize(total), FileStorage.formatSize(free)));
        sdcardBar.setMax(100);
        int percent = (int) ((double) (total - free) / total * 100);
        sdcardBar.setProgress(percent);
        sdcardBar.setSecondaryProgress(percent + 2);
    }

    private static final int REQUEST_PERMISSION_CODE = 1;
    /**
     * Request code for the permission screen launched from onclick; its result carries the tapped
     * position.
     */
    private static final int REQUEST_PERMISSION_CODE2 = 2;

    /**
     * position is 1 for the phone row and 2 for the SD card row, matching the preference values
     * the dialog saves.
     */
    @OnClick({R.id.id_download_path_phone_layout, R.id.id_download_path_sdcard_layout})
    private void onclick(View view) {
        int position;
        switch (view.getId()) {
            case R.id.id_download_path_phone_layout:
                position = 1;
                // Tapping the option that is already selected does nothing, not even tracking.
                if (phoneSelect.isSelected()) {
                    return;
                } else {
                    AnalyticsEvents.trackSettingChangePath(getActivity());
                }
                break;
            case R.id.id_download_path_sdcard_layout:
                position = 2;
                if (sdcardSelect.isSelected()) {
                    return;
                } else {
                    AnalyticsEvents.trackSettingChangePath(getActivity());
                }
                break;
            default:
                position = 1;
                break;
        }

        if (getActivity() == null) {
            return;
        }
        // When permission is missing, the tapped position travels in a Bundle through
        // PermissionActivity, so onActivityResult can show the dialog for it once permission is
        // granted.
        if (PermissionNavigator.hasDeniedPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            PermissionActivity.launch(this, new PermissionAction(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
                    .setPermissionDescribeMsg("学习宝需要打开存储权限才能下载内容至此sd卡")
                    .setGoSettingDescribeMsg("学习宝需要打开存储权限才能下载内容至此sd卡，请在设置—应用/程序管理中找到学习宝打开权限"), bundle, REQUEST_PERMISSION_CODE2);
        } else {
            showNoticeSelectDialog(position);
        }
    }

    private void showNoticeSelectDialog(final int position) {
        // The callback keeps the position passed when the dialog was built. Confirming clears the
        // field, so the next call builds a new dialog with the new position.
        if (mNoticeSelectDialog == null) {
            mNoticeSelectDialog = new PromptSingleSelectDialog(getActivity(), "温馨提示", "更换位置后，新加入下载列表的文件才下载到新路径哦~", "知道了", new PromptSingleSelectDialog.ClickSureCallBack() {
                @Override
                public void success() {
                    // The selection and the preference change only on confirm, not on the tap.
                    if (position == 1) {
                        switchSelect(true);
                        PreferenceUtils.setPreference(getActivity(), "STORAGE_EXTERANLORINTERNAL", "1");
                    } else if (position == 2) {
                        switchSelect(false);
                        PreferenceUtils.setPreference(getActivity(), "STORAGE_EXTERANLORINTERNAL", "2");
                    }
                    AnalyticsEvents.trackSettingChangePathOK(getActivity());
                    mNoticeSelectDialog.dismiss();
                    mNoticeSelectDialog = null;
                }
            });
        }

        mNoticeSelectDialog.show();
    }

    /**
     * true marks phone and false marks the SD card; afterwards exactly one of the two is selected.
     */
    private void switchSelect(boolean flag) {
        if (flag) {
            phoneSelect.setSelected(true);
            sdcardSelect.setSelected(false);
        } else {
            phoneSelect.setSelected(false);
            sdcardSelect.setSelected(true);
        }
    }
}
