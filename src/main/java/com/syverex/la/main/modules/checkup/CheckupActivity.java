/*
 * Hosts the update-check screen, forwarding each presenter callback to a CheckupDialogs helper and
 * each dialog button or activity result back to the injected presenter. Update info is requested
 * only on a fresh start. After recreation, the presenter's saved state drives what is shown. The
 * screen owns the single download ProgressDialog, created when a download begins and dismissed on
 * success or error. It finishes itself on each terminal outcome: update later, no update,
 * cancelled install or cancelled download.
 */
package com.syverex.la.main.modules.checkup;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.util.system.CallHelper;
import com.syverex.la.framework.toast.ToastUtil;
import com.valvotro.opencourse.R;

import java.io.File;

import javax.inject.Inject;

import la.syverex.ui.dialog.MessageDialogFragment;

@Route(path = "/main/checkup")
public class CheckupActivity extends MstNewBaseViewActivity implements CheckupContract.CheckupView, MessageDialogFragment.ButtonClickListener {

    /**
     * Every button click and activity result is routed here, so injection has to be complete
     * before afterViewBind calls it.
     */
    @Inject
    public CheckupContract.Presenter checkUpdatePresenter;


    /**
     * Non-null only between buildProgessDialog and the next success or error; progress events that
     * arrive when it is null are dropped.
     */
    private ProgressDialog progressDialog;

    @Override
    protected boolean needTint() {
        return false;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_checkup;
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        // Only the first creation triggers a request; a recreated screen relies on the presenter's
        // restored state instead of fetching and showing the update dialog again.
        if (savedInstanceState == null) {
            checkUpdatePresenter.loadUpdateInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 10086 and 10087 are turned into presenter calls there; any other code, including
        // the 10088 used by installApp, reaches the default branch and does nothing.
        CheckupDialogs.handleActivityResult(requestCode, resultCode, data, checkUpdatePresenter);
    }

    @Override
    public void refreshUi(boolean needUpdate) {

    }


    @Override
    public void onButtonClick(MessageDialogFragment dialog, int buttonStringRes, int buttonId) {
        // Dispatch is by the button's string resource rather than its position, so one label
        // triggers the same presenter action in every dialog.
        CheckupDialogs.handleDialogButton(dialog, buttonStringRes, buttonId, checkUpdatePresenter);
    }

    @Override
    public void showUpdateDialog(String remark, boolean forceUpdate) {
        CheckupDialogs.showUpdateDialog(this, remark, forceUpdate);
    }

    @Override
    public void showNotWifi(boolean forceUpdate) {
        CheckupDialogs.showNoWifiDialog(this, forceUpdate);
    }

    @Override
    public void showNoNetwork(boolean forceUpdate) {
        CheckupDialogs.showNoNetworkDialog(this, forceUpdate);
    }

    @Override
    public void buildProgessDialog() {
        // The dialog is non-cancelable with a maximum of 100, matching the whole-number percentage
        // the presenter posts.
        progressDialog = CheckupDialogs.createProgressDialog(this);
        progressDialog.show();
    }

    @Override
    public void showDownloadSuccess(boolean forceUpdate) {
        dismissProgressDialog();
        CheckupDialogs.showInstallDialog(this, forceUpdate);
    }

    @Override
    public void installApp(File apkFile) {
        // 10088 is the request code handed to the install call.
        CallHelper.installApk(this, apkFile, 10088);
    }

    @Override
    public void updateProgress(int progress) {
        if(progressDialog != null) {
            progressDialog.setProgress(progress);
        }
    }

    @Override
    public void showDownloadError(boolean forceUpdate) {
        dismissProgressDialog();
        CheckupDialogs.showDownloadErrorDialog(this, forceUpdate);
    }


    private void dismissProgressDialog() {
        if(progressDialog != null) {
            progressDialog.dismiss();
            progressDialog.setCancelable(true);
            // Clearing the field makes later updateProgress calls no-ops and makes a second
            // dismissal do nothing.
            progressDialog = null;
        }
    }

    @Override
    public void showUpdateLater() {
        finishActivity();
    }

    @Override
    public void showNoUpdate() {
        finishActivity();
    }

    @Override
    public void showCancelInstallApp() {
        // Shows the toast before finishing so the message is still posted as the screen closes.
        ToastUtil.showToast(R.string.checkupdate_toast_cancel_install);
        finishActivity();
    }

    @Override
    public void showCancelDownload() {
        ToastUtil.showToast(R.string.checkupdate_toast_cancel_download);
        finishActivity();
    }

    @Override
    public void askForStoragePermission() {
        CheckupDialogs.requestStoragePermission(this);
    }


    private void finishActivity(){
        finish();
    }
}
