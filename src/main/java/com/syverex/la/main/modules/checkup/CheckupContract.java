/*
 * Defines the view and presenter sides of the update check. The view shows dialogs, progress and
 * exits. The presenter reacts to dialog buttons and permission results.
 */
package com.syverex.la.main.modules.checkup;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.kernal.mvp.MvpConnector;

import java.io.File;

public interface CheckupContract {

    /**
     * Each forceUpdate flag makes the matching dialog offer a single button with no cancel choice.
     */
    interface CheckupView extends BaseContract {

        void refreshUi(boolean needUpdate);

        void showUpdateDialog(String remark,boolean isForceUpdate);

        /**
         * Called when a download starts; updateProgress then receives values from 0 to 100.
         */
        void buildProgessDialog();

        void showUpdateLater();

        void showNoUpdate();

        void showCancelInstallApp();

        void showCancelDownload();

        void showNotWifi(boolean forceUpdate);

        void showNoNetwork(boolean forceUpdate);

        void showDownloadSuccess(boolean forceUpdate);

        /**
         * progress is a whole percentage computed as bytes written times 100 divided by total
         * size.
         */
        void updateProgress(int progress);

        void showDownloadError(boolean forceUpdate);

        /**
         * Receives the renamed APK that the presenter stored after a successful download.
         */
        void installApp(File apkFile);

        void askForStoragePermission();
    }


    /**
     * Its methods are entry points. onUpdateNow, onUpdateLater, onDownloadRequested,
     * onCancelDownload, onInstallApp and onCancelInstall come from dialog buttons. The permission
     * and install-permission methods come from activity results.
     */
    interface Presenter extends BaseView {

        void checkForUpdate();

        void loadUpdateInfo();

        void onUpdateLater();

        void onStoragePermissionGranted();

        void onStoragePermissionDenied();

        void onInstallPermissionGranted();

        void onInstallApp();

        void onCancelInstall();

        void onDownloadRequested();

        void onCancelDownload();

        void onUpdateNow();
    }


        /**
         * Every CheckupView method here does nothing and getMvpConnector returns null; the
         * presenter hands this object back from getEmptyView.
         */
        CheckupView EMPTY_VIEW =new CheckupView() {
            @Override
            public void refreshUi(boolean needUpdate) {

            }

            @Override
            public void showUpdateDialog(String remark,boolean isForceUpdate) {

            }

            @Override
            public void buildProgessDialog() {

            }

            @Override
            public void showUpdateLater() {

            }

            @Override
            public void showNoUpdate() {

            }

            @Override
            public void showCancelInstallApp() {

            }

            @Override
            public void showCancelDownload() {

            }

            @Override
            public void showNotWifi(boolean forceUpdate) {

            }

            @Override
            public void showNoNetwork(boolean forceUpdate) {

            }

            @Override
            public void showDownloadSuccess(boolean forceUpdate) {

            }

            @Override
            public void updateProgress(int progress) {

            }

            @Override
            public void showDownloadError(boolean forceUpdate) {

            }

            @Override
            public void installApp(File apkFile) {

            }

            @Override
            public MvpConnector getMvpConnector() {
                return null;
            }

            @Override
            public void askForStoragePermission() {

            }
        };


}
