/*
 * Splash screen that runs an app update check first, then hands off to the splash presenter. On
 * first creation it asks the checkup presenter for update info, and the CheckupView callbacks show
 * dialogs through CheckupDialogs. The no-update, update-later and cancel callbacks call
 * proceedToNext, which asks the splash presenter to wait and show the ad. The splash presenter
 * calls back to show the ad dialog, the intro guide, or a login, main or home screen. The ad
 * dialog calls skipAdvertisement when skipped or finished, and the guide's result either continues
 * navigation or closes the activity.
 */
package com.syverex.la.main.modules.splash;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syverex.la.MstNewBaseActivity;
import com.syverex.la.framework.util.system.CallHelper;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.main.modules.checkup.CheckupContract;
import com.syverex.la.main.modules.checkup.CheckupDialogs;
import com.syverex.la.main.modules.login.LoginActivity;
import com.syverex.la.main.modules.splash.entity.AdvertisementInformationData;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.FirstChooseTermActivity;
import com.valvotro.opencourse.ui.activity.MainActivity;

import java.io.File;

import javax.inject.Inject;

import la.syverex.ui.dialog.MessageDialogFragment;

public class SplashActivity extends MstNewBaseActivity implements
        CheckupContract.CheckupView,
        AdvertisementSkipListener,
        SplashContract.View2,
        MessageDialogFragment.ButtonClickListener {

    @Inject
    CheckupContract.Presenter checkUpdatePresenter;
    @Inject
    SplashContract.Presenter  splashPresenter;

    private ProgressDialog progressDialog;

    /**
     * Request code for the guide activity, used to recognise its result in onActivityResult.
     */
    private final int guideRequestCode = 2;

    AdvertisementFragmentDialog advertisementDialog;

    @Override
    public void refreshUi(boolean needUpdate) {

    }

    @Override
    public void afterViewBind(View root, Bundle saved) {
        // Skipped when restoring from saved state, so a recreated activity does not start a second
        // update check.
        if (saved == null) {
            checkUpdatePresenter.loadUpdateInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to CheckupDialogs first. The guide's result is then handled here:
        // RESULT_OK continues navigation, and any other result finishes the splash.
        CheckupDialogs.handleActivityResult(requestCode, resultCode, data, checkUpdatePresenter);
        if (requestCode == guideRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                splashPresenter.navigateNext();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onButtonClick(MessageDialogFragment fragment, int requestCode, int which) {
        CheckupDialogs.handleDialogButton(fragment, requestCode, which, checkUpdatePresenter);
    }

    @Override
    public void showUpdateDialog(String message, boolean forceUpdate) {
        CheckupDialogs.showUpdateDialog(this, message, forceUpdate);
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
        // Kept in a field so updateProgress can set its progress and dismissProgressDialog can
        // close it.
        progressDialog = CheckupDialogs.createProgressDialog(this);
        progressDialog.show();
    }

    @Override
    public void showDownloadSuccess(boolean forceUpdate) {
        dismissProgressDialog();
        CheckupDialogs.showInstallDialog(this, forceUpdate);
    }

    @Override
    public void installApp(File apk) {
        CallHelper.installApk(this, apk, 10088);
    }

    @Override
    public void updateProgress(int progress) {
        if (progressDialog != null) {
            progressDialog.setProgress(progress);
        }
    }

    @Override
    public void showDownloadError(boolean forceUpdate) {
        dismissProgressDialog();
        CheckupDialogs.showDownloadErrorDialog(this, forceUpdate);
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field makes updateProgress ignore later progress calls.
            progressDialog.setCancelable(true);
            progressDialog = null;
        }
    }

    @Override
    public void showUpdateLater() {
        proceedToNext();
    }

    @Override
    public void showNoUpdate() {
        proceedToNext();
    }

    @Override
    public void showCancelInstallApp() {
        ToastUtil.show(R.string.checkupdate_toast_cancel_install);
        proceedToNext();
    }

    @Override
    public void showCancelDownload() {
        ToastUtil.show(R.string.checkupdate_toast_cancel_download);
        proceedToNext();
    }

    @Override
    public void askForStoragePermission() {
        CheckupDialogs.requestStoragePermission(this);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_splash_new;
    }

    @Override
    protected boolean needTint() {
        return false;
    }

    private void proceedToNext() {
        // All four callbacks above continue through this one call.
        splashPresenter.waitAndShowAd();
    }

    @Override
    public void showAd(AdvertisementInformationData ad) {
        // The navigation callbacks return early when the activity is finishing, so a late callback
        // opens nothing from a closing screen.
        if (isFinishing()) {
            return;
        }

        // An ad dialog still attached under the same tag is removed before a new one is added.
        advertisementDialog = (AdvertisementFragmentDialog)
                getSupportFragmentManager().findFragmentByTag("ad_tag");
        if (advertisementDialog != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(advertisementDialog)
                    .commit();
        }
        advertisementDialog = new AdvertisementFragmentDialog();
        // Not cancelable, so back does not dismiss the ad; it ends only through the skip listener.
        advertisementDialog.setCancelable(false);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ad-info", ad);
        advertisementDialog.setArguments(bundle);
        advertisementDialog.show(getSupportFragmentManager(), "ad_tag");
    }

    @Override
    public void showIntro() {
        if (isFinishing()) {
            return;
        }

        // Started for a result, so the guide's outcome comes back to onActivityResult under
        // guideRequestCode.
        startActivityForResult(new Intent(this, GuideActivity.class), guideRequestCode);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void goToLogin() {
        if (isFinishing()) {
            return;
        }

        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void goToMain() {
        if (isFinishing()) {
            return;
        }

        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void goToHome() {
        if (isFinishing()) {
            return;
        }

        FirstChooseTermActivity.startMe(this, true);
        finish();
    }

    @Override
    public void skipAdvertisement() {
        // Called by the ad dialog on skip or countdown end; the splash presenter decides whether
        // the intro comes next.
        splashPresenter.showIntroIfNeeded();
    }
}
