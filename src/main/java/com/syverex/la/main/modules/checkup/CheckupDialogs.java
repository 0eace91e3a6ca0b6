/*
 * Builds the retained MessageDialogFragment dialogs and the download ProgressDialog for the update
 * flow, and turns button clicks and activity results into presenter calls. Each show method uses a
 * single-button layout when the update is forced and a two-button layout otherwise, then shows the
 * fragment under a fixed tag. handleDialogButton identifies the pressed button by its string
 * resource, so the resource ids chosen when building buttons are what route a click. Storage
 * permission and unknown-source settings are launched with request codes 10087 and 10086, which
 * handleActivityResult matches in order to call the presenter back.
 */
package com.syverex.la.main.modules.checkup;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.syverex.la.framework.util.system.CallHelper;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.view.PermissionActivity;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.permission.PermissionAction;
import com.syverex.la.kernal.permission.PermissionCallback;
import com.syverex.la.kernal.permission.PermissionNavigator;
import com.valvotro.opencourse.R;

import la.syverex.ui.dialog.MessageDialogFragment;

public class CheckupDialogs {
    /**
     * Shown when the connection is mobile data; confirm_download leads to onDownloadRequested and
     * cancel_download to onCancelDownload.
     */
    public static void showNoWifiDialog(FragmentActivity activity, boolean forceUpdate) {
        MessageDialogFragment.Builder builder = MessageDialogFragment.newBuilder()
                .title(R.string.checkupdate_dialog_title_common)
                .contentText(R.string.checkupdaet_dialog_content_no_wifi);
        // The forced variant drops the cancel button, so the only way forward is to download.
        if (forceUpdate) {
            builder.buttons(R.string.checkupdate_dialog_btn_confirm_download)
                    .buttonStyles("default");
        } else {
            builder.buttons(R.string.checkupdate_dialog_btn_cancel_download, R.string.checkupdate_dialog_btn_confirm_download)
                    .buttonStyles("default", "default");
        }
        MessageDialogFragment dialogFragment = builder.retain(true).build();
        dialogFragment.show(activity.getSupportFragmentManager(), "NO_WIFI_DIALOG_TAG");
    }

    public static void showUpdateDialog(FragmentActivity activity, String remark, boolean forceUpdate) {
        MessageDialogFragment.Builder builder = MessageDialogFragment.newBuilder().title(R.string.checkupdate_dialog_title_find_new_version);
        if (forceUpdate) {
            // The forced variant appends a fixed resource string to the server-supplied remark,
            // while the optional variant shows the remark as it is.
            builder.contentText(remark + activity.getString(R.string.checkupdate_dialog_content_force_end));
            builder.buttons(R.string.checkupdate_dialog_btn_update_now)
                    .buttonStyles("strong");
        } else {
            // Button order is later, then now, and only the second is styled strong.
            builder.contentText(remark).buttons(R.string.checkupdate_dialog_btn_update_later, R.string.checkupdate_dialog_btn_update_now)
                    .buttonStyles("default", "strong");
        }
        MessageDialogFragment dialogFragment = builder.retain(true).build();
        dialogFragment.show(activity.getSupportFragmentManager(), "UPDATE_DIALOG_TAG");

    }


    /**
     * Not cancelable, so the user cannot dismiss it mid-download; the activity makes it cancelable
     * again only after dismissing it. The maximum is 100 because the presenter reports
     * percentages.
     */
    public static ProgressDialog createProgressDialog(final Activity context) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(AppContext.getString(R.string.checkupdate_dialog_title_downloading));
        progressDialog.setMessage(AppContext.getString(R.string.checkupdate_dialog_content_downloading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setProgressNumberFormat("");
        progressDialog.setMax(100);
        return progressDialog;
    }

    /**
     * Shown when offline; retry goes to onDownloadRequested, which asks for storage permission and
     * does not re-check the network first.
     */
    public static void showNoNetworkDialog(FragmentActivity activity, boolean forceUpdate) {
        MessageDialogFragment.Builder builder = MessageDialogFragment.newBuilder()
                .title(R.string.checkupdate_dialog_title_common)
                .contentText(R.string.checkupdate_dialog_content_no_network);
        if (forceUpdate) {
            builder.buttons(R.string.checkupdate_dialog_btn_retry_to_download)
                    .buttonStyles("strong");
        } else {
            builder.buttons(R.string.checkupdate_dialog_btn_cancel_download, R.string.checkupdate_dialog_btn_retry_to_download)
                    .buttonStyles("default", "strong");
        }
        MessageDialogFragment dialogFragment = builder.retain(true).build();
        dialogFragment.show(activity.getSupportFragmentManager(), "NO_NET_DIALOG_TAG");

    }


    /**
     * Shown after a successful download; install_now goes to onInstallApp and cancel_install goes
     * to onCancelInstall.
     */
    public static void showInstallDialog(FragmentActivity activity, boolean forceUpdate) {
        MessageDialogFragment.Builder builder = MessageDialogFragment.newBuilder()
                .title(R.string.checkupdate_dialog_title_common)
                .contentText(R.string.checkupdate_dialog_content_apk_download_success);
        if (forceUpdate) {
            builder.buttons(R.string.checkupdate_dialog_btn_install_now)
                    .buttonStyles("strong");
        } else {
            builder.buttons(R.string.checkupdate_dialog_btn_cancel_install, R.string.checkupdate_dialog_btn_install_now)
                    .buttonStyles("default", "strong");
        }
        MessageDialogFragment dialogFragment = builder.retain(true).build();
        dialogFragment.show(activity.getSupportFragmentManager(), "INSTALL_DIALOG_TAG");
    }

    public static void showDownloadErrorDialog(FragmentActivity activity, boolean forceUpdate) {
        MessageDialogFragment.Builder builder = MessageDialogFragment.newBuilder()
                .title(R.string.checkupdate_dialog_title_common)
                .contentText(R.string.checkupdate_dialog_content_download_eorror);
        if (forceUpdate) {
            builder.buttons(R.string.checkupdate_dialog_btn_retry_to_download)
                    .buttonStyles("strong");
        } else {
            // Here retry comes first and cancel second, the reverse of the no-network dialog's
            // order.
            builder.buttons(R.string.checkupdate_dialog_btn_retry_to_download, R.string.checkupdate_dialog_btn_cancel_download)
                    .buttonStyles("strong", "default");
        }
        MessageDialogFragment dialogFragment = builder.retain(true).build();
        dialogFragment.show(activity.getSupportFragmentManager(), "DOWNLOAD_EORROR_DIALOG_TAG");

    }


    /**
     * Its confirm button opens the unknown-source settings with request code 10086, whose result
     * handleActivityResult turns into onInstallPermissionGranted or a toast.
     */
    public static void showUnknownSourceDialog(FragmentActivity activity, boolean forceUpdate) {
        MessageDialogFragment.Builder builder = MessageDialogFragment.newBuilder()
                .title(R.string.checkupdate_dialog_title_common)
                .contentText(R.string.checkupdate_dialog_content_need_install_unknow_source_permission);
        if (forceUpdate) {
            builder.buttons(R.string.checkupdate_dialog_btn_confirm_to_install_unkown_source)
                    .buttonStyles("strong");
        } else {
            builder.buttons(R.string.checkupdate_dialog_btn_cancel_install, R.string.checkupdate_dialog_btn_confirm_to_install_unkown_source)
                    .buttonStyles("default", "strong");
        }
        MessageDialogFragment dialogFragment = builder.retain(true).build();
        dialogFragment.show(activity.getSupportFragmentManager(), "SHOW_ASK_FOR_INSTALL_UNKNOW_SOURCE_DIALOG_TAG");
    }


    /**
     * Compares the label against each known string in turn. A label that matches none triggers no
     * presenter call but is still dismissed. Example: retry_to_download in the error dialog calls
     * onDownloadRequested and then dismisses the dialog.
     */
    public static void handleDialogButton(DialogFragment dialog, int buttonStringRes, int buttonId, CheckupContract.Presenter presenter) {
        if (buttonStringRes == R.string.checkupdate_dialog_btn_update_now) {
            presenter.onUpdateNow();
        } else if (buttonStringRes == R.string.checkupdate_dialog_btn_update_later) {
            presenter.onUpdateLater();
        } else if (buttonStringRes == R.string.checkupdate_dialog_btn_confirm_download) {
            presenter.onDownloadRequested();
        } else if (buttonStringRes == R.string.checkupdate_dialog_btn_cancel_download) {
            presenter.onCancelDownload();
        } else if (buttonStringRes == R.string.checkupdate_dialog_btn_retry_to_download) {
            presenter.onDownloadRequested();
        } else if (buttonStringRes == R.string.checkupdate_dialog_btn_install_now) {
            presenter.onInstallApp();
        } else if (buttonStringRes == R.string.checkupdate_dialog_btn_cancel_install) {
            presenter.onCancelInstall();
        } else if (buttonStringRes == R.string.checkupdate_dialog_btn_confirm_to_install_unkown_source) {
            // Uses the dialog's host activity and request code 10086, the same code that
            // handleActivityResult checks.
            CallHelper.openUnknownSourceSettings(dialog.getActivity(), 10086);
        }
        // Every button except install_now dismisses its dialog, so the install dialog stays
        // showing while the installer is launched.
        if (buttonStringRes != R.string.checkupdate_dialog_btn_install_now) {
            dialog.dismissAllowingStateLoss();
        }
    }


    public static void requestStoragePermission(final Activity activity) {
        // Read and write external storage are requested together. The two messages feed the
        // permission screen's explanation and its go-to-settings prompt.
        PermissionAction action = new PermissionAction(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"})
                .setGoSettingDescribeMsg(activity.getString(R.string.checkupdate_storage_permission_go_setting_desc))
                .setPermissionDescribeMsg(activity.getString(R.string.checkupdate_storage_permission_desc))
                .setSaveState(true);
        //申请存储、读取权限
        PermissionNavigator.startPermissionActivity(activity, PermissionActivity.class, action,
                10087);
    }


    /**
     * Only request codes 10086 and 10087 are handled; any other code is ignored.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, final CheckupContract.Presenter presenter) {
        switch (requestCode) {
            // 安装未知来源应用权限
            case 10086:
                // Any result other than RESULT_OK, including backing out of settings, only shows a
                // toast and makes no presenter call.
                if (resultCode == Activity.RESULT_OK) {
                    presenter.onInstallPermissionGranted();
                } else {
                    ToastUtil.showToast(R.string.checkupdate_toast_can_not_get_install_unknow_source_permission);
                }
                break;
            // 存储权限
            case 10087:
                // PermissionNavigator decodes the permission screen's result into granted, denied
                // or cancel. Cancel calls denied, so both show a toast and then call
                // onStoragePermissionDenied.
                PermissionNavigator.dispatchResult(requestCode, resultCode, data, new PermissionCallback() {
                    @Override
                    public void granted() {
                        presenter.onStoragePermissionGranted();
                    }

                    @Override
                    public void denied() {
                        ToastUtil.showToast(R.string.checkupdate_toast_can_not_storage_permission);
                        presenter.onStoragePermissionDenied();
                    }

                    @Override
                    public void cancel() {
                        denied();
                    }
                });
                break;
            default:
                break;
        }
    }

}
