/*
 * Drives the update check. It fetches update info in the background, decides whether to offer an
 * update, checks the connection type, downloads the APK with percentage progress and then asks the
 * view to install it. checkUpDateEntity and apkFile are the shared state each step reads, and
 * downloadState records how far a download got. onSaveInstanceState and onCreate persist and
 * restore all three. onResume replays a download result that the view missed while state was
 * saved.
 */
package com.syverex.la.main.modules.checkup;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.constants.StorageDirs;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.DownloadProgressListener;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.RequestExecutor;
import com.syverex.la.kernal.lf.f.ProgressEvent;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.util.network.NetworkUtil;
import com.syverex.la.kernal.util.text.StringUtils2;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.CheckUpDateEntity;

import java.io.File;

import javax.inject.Inject;

public class CheckupPresenter extends BasePresenter2 implements CheckupContract.Presenter {

    /**
     * Update info from the server, reused by loadUpdateInfo instead of fetching again; null until
     * a fetch succeeds or a restore supplies it.
     */
    private CheckUpDateEntity checkUpDateEntity;

    /**
     * The renamed APK, set on download success or restored from saved state; install paths check
     * that it still exists before using it.
     */
    private File apkFile;

    @Inject
    CheckupUpdateManager updateManager;

    @Override
    protected EmptyView getEmptyView() {
        return provideEmptyView();
    }

    //下载状态：1 下载中，2 下载成功，3 下载失败，4 结果已展示
    private int downloadState = 0;

    /**
     * True from onSaveInstanceState or a restore until the next onResume. While it is true,
     * download callbacks record downloadState without touching the view.
     */
    private boolean hasSavedState = false;

    /**
     * Set only by a restore in onCreate. This lets onResume restart an in-progress download after
     * recreation, but not after a save followed by resume on the same instance, whose download
     * task was already submitted.
     */
    private boolean restoredFromInstanceState = false;

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle extras) {
        super.onCreate(savedInstanceState, extras);
        if (savedInstanceState != null) {
            checkUpDateEntity = (CheckUpDateEntity) savedInstanceState.getSerializable("SAVE_STATE_CHECKUPDATE_ENTITY");
            apkFile = (File) savedInstanceState.getSerializable("SAVE_STATE_APK_FILE");
            downloadState = savedInstanceState.getInt("SAVE_STATE_STATE");
            hasSavedState = true;
            restoredFromInstanceState = true;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Log2.error("now state is %d ,hasSaveInstance %s,checkUpDateEntity is %s", downloadState, hasSavedState, checkUpDateEntity == null);

        //状态恢复
        if (hasSavedState && checkUpDateEntity != null) {
            boolean isNeedForceUpdate = checkUpDateEntity.isForceUpdate();
            // Only states 1 to 3 are replayed; state 0 and state 4 (result already shown) fall to
            // default and do nothing.
            switch (downloadState) {
                case 1:
                    // On a plain save-and-resume the original task is still running, so it is not
                    // submitted again and its own callbacks finish the job.
                    if (restoredFromInstanceState) {
                        String realUrl = checkUpDateEntity.getRealDownUrl();
                        Log2.error("begin restore download apk");
                        downloadApk(realUrl, isNeedForceUpdate);
                    }
                    break;
                case 2:
                    Log2.error("begin restore install apk");
                    showDownloadSuccessView(isNeedForceUpdate);
                    break;
                case 3:
                    Log2.error("begin restore download error");
                    showDownloadErrorView(isNeedForceUpdate);
                    break;
                default:
                    break;
            }
        }
        // Cleared on every resume so later download results go straight to the view.
        hasSavedState = false;
        restoredFromInstanceState = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("SAVE_STATE_CHECKUPDATE_ENTITY", checkUpDateEntity);
        outState.putSerializable("SAVE_STATE_APK_FILE", apkFile);
        outState.putInt("SAVE_STATE_STATE", downloadState);
        Log2.error("put state %d", downloadState);
        // From here until the next onResume, download callbacks only record their outcome in
        // downloadState.
        hasSavedState = true;
    }


    @Inject
    public CheckupPresenter(CheckupContract.CheckupView view) {
        super(view);
    }

    @Override
    public void checkForUpdate() {
        // Fetches in the background and, on success, stores the entity and reports only whether an
        // update is needed, with no dialog. A null entity or a failure leaves the view untouched.
        submitTask(new BaseProgressCallback() {

            @Override
            public Object onBackground() {
                return fetchUpdateInfo();
            }

            private HttpResponse3 fetchUpdateInfo() {
                return updateManager.fetchUpdateInfo();
            }

            @Override
            public void onSuccess(HttpResponse3 response) {
                checkUpDateEntity = (CheckUpDateEntity) response.data();
                if (checkUpDateEntity == null) {
                    return;
                }
                ((CheckupContract.CheckupView) getView()).refreshUi(checkUpDateEntity.isNeedUpdate());
            }

            @Override
            public void onFailure(@NonNull HttpResponse3 response) {
            }

        });


    }

    @Override
    public void loadUpdateInfo() {
        //如果有去请求了更新信息、有实体、则复用 否则 请求信息
        if (checkUpDateEntity != null) {
            handleUpdateEntity(checkUpDateEntity);
        } else {
            // A null entity and a failed request both end in showNoUpdate, which closes the
            // screen.
            submitTask(new BaseProgressCallback() {

                @Override
                public Object onBackground() {
                    return fetchUpdateInfo();
                }

                private HttpResponse3 fetchUpdateInfo() {
                    return updateManager.fetchUpdateInfo();
                }

                @Override
                public void onSuccess(HttpResponse3 response) {
                    checkUpDateEntity = (CheckUpDateEntity) response.data();
                    if (checkUpDateEntity == null) {
                        ((CheckupContract.CheckupView) getView()).showNoUpdate();
                        return;
                    }
                    handleUpdateEntity(checkUpDateEntity);
                }

                @Override
                public void onFailure(@NonNull HttpResponse3 response) {
                    ((CheckupContract.CheckupView) getView()).showNoUpdate();
                }
            });
        }

    }





    /**
     * 处理检查更新后的实体
     */
    private void handleUpdateEntity(CheckUpDateEntity checkUpDateEntity) {
        // An update is offered only if the entity says one is needed and the download URL passes
        // isHttpUrl; otherwise the screen closes. Example: needUpdate true with a URL that
        // isHttpUrl rejects still ends in showNoUpdate.
        String realDownUrl = checkUpDateEntity.getRealDownUrl();
        if (checkUpDateEntity.isNeedUpdate() && StringUtils2.isHttpUrl(realDownUrl)) {
            ((CheckupContract.CheckupView) getView()).showUpdateDialog(checkUpDateEntity.remark, checkUpDateEntity.isForceUpdate());
        } else {
            ((CheckupContract.CheckupView) getView()).showNoUpdate();
        }
    }

    @Override
    public void onUpdateLater() {
        ((CheckupContract.CheckupView) getView()).showUpdateLater();
    }


    /**
     * Reached from onStoragePermissionGranted or from the onResume restore; downloadState moves
     * from 1 to 2 or 3, and then to 4 once the result has been shown.
     */
    private void downloadApk(final String downloadUrl, final boolean isNeedForceUpdate) {
        submitTask(new BaseProgressCallback() {

            @Override
            public Object onBackground() {
                return downloadFile();
            }

            @Override
            public void onBeforeCall(AboveAction action) {
                // Set before the task runs, so a save during the download stores 1 and a later
                // restore restarts the download.
                downloadState = 1;
                ((CheckupContract.CheckupView) getView()).buildProgessDialog();
            }

            @Override
            protected void onFinishCall(@Nullable HttpResponse3 response) {
                super.onFinishCall(response);
            }

            private HttpResponse3<File> downloadFile() {
                // Progress is a whole percentage computed in long before the int cast. Example:
                // 5,000,000 of 20,000,000 bytes gives 5,000,000*100/20,000,000 = 25. A total of
                // zero would divide by zero, so it throws instead.
                File file = RequestExecutor.download(StorageDirs.downloadDir.getDirectory(""), downloadUrl, new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesWriten, long totalSize) {
                        if (totalSize == 0) {
                            throw new RuntimeException();
                        }
                        postProgressInfo(ProgressEvent.of((int) (bytesWriten * 100 / totalSize), 100, null));
                    }
                });
                // A null or missing file is returned as Result.fail().
                if (file != null && file.exists()) {
                    // Renames to a fixed resource name in the same directory. The rename's outcome
                    // is only logged, and the renamed path is returned either way.
                    File renameFile = new File(file.getParentFile(), AppContext.getString(R.string.checkupdate_apk_file_name));
                    Log2.debug("rename success is %s", Boolean.valueOf(file.renameTo(renameFile)));
                    file.delete();//做清除缓存处理
                    return Result.success(renameFile);
                } else {
                    return Result.fail();
                }
            }


            @Override
            public void onSuccess(HttpResponse3 response) {
                super.onSuccess(response);
                apkFile = (File) response.data();
                downloadState = 2;
                // While state is saved, the view is skipped and onResume shows the result from
                // downloadState 2.
                if (!hasSavedState) {
                    showDownloadSuccessView(isNeedForceUpdate);
                }
            }

            @Override
            public void onFailure(@NonNull HttpResponse3 response) {
                downloadState = 3;
                // As with success, a saved state defers the error dialog to onResume through
                // downloadState 3.
                if (!hasSavedState) {
                    showDownloadErrorView(isNeedForceUpdate);
                }
            }

            @Override
            public void onProgressInfo(Object info) {
                super.onProgressInfo(info);

                // The event is the one posted from the download listener, carrying the percentage
                // passed to ProgressEvent.of.
                ProgressEvent progressEvent = (ProgressEvent) info;
                ((CheckupContract.CheckupView) getView()).updateProgress(progressEvent.getProgress());
            }
        });
    }


    /**
     * Shows the install dialog, immediately launches the installer, then marks the result as shown
     * (4) so a later resume does not replay it.
     */
    private void showDownloadSuccessView(boolean isNeedForceUpdate) {
        ((CheckupContract.CheckupView) getView()).showDownloadSuccess(isNeedForceUpdate);

        onInstallApp();
        downloadState = 4;
    }

    private void showDownloadErrorView(boolean isNeedForceUpdate) {
        ((CheckupContract.CheckupView) getView()).showDownloadError(isNeedForceUpdate);
        // Marking 4 stops onResume from showing the same error a second time.
        downloadState = 4;
    }

    private void installApk(File apkFile) {
        ((CheckupContract.CheckupView) getView()).installApp(apkFile);
    }

    @Override
    public void onInstallPermissionGranted() {
        // If the APK is gone, the flow restarts from loadUpdateInfo, which reuses the cached
        // entity and shows the update dialog again.
        if (apkFile != null && apkFile.exists()) {
            installApk(apkFile);
        } else {
            loadUpdateInfo();
        }
    }

    @Override
    public void onStoragePermissionDenied() {
        // After a denial the update dialog is shown again from the cached entity, so the user can
        // choose once more.
        if (checkUpDateEntity != null) {
            handleUpdateEntity(checkUpDateEntity);
        } else {
            loadUpdateInfo();
            Log2.error("doStoragePermissionDenied checkUpDateEntity is null");
        }

    }

    @Override
    public void onStoragePermissionGranted() {
        if (checkUpDateEntity != null) {
            // Apart from the onResume restore, this is the only place a download is started, so
            // each new download passes the storage permission request first.
            downloadApk(checkUpDateEntity.getRealDownUrl(), checkUpDateEntity.isForceUpdate());
        } else {
            loadUpdateInfo();
            Log2.error("doStoragePermissionGranted checkUpDateEntity is null");
        }
    }


    /**
     * Supplies the contract's no-op view as this presenter's empty view.
     */
    protected CheckupContract.CheckupView provideEmptyView() {
        return CheckupContract.EMPTY_VIEW;
    }

    @Override
    public void onInstallApp() {
        // With the APK missing but the entity known, the download-error dialog is shown, and its
        // retry button restarts the download through the permission request.
        if (apkFile != null && apkFile.exists()) {
            installApk(apkFile);
        } else {
            if (checkUpDateEntity != null) {
                ((CheckupContract.CheckupView) getView()).showDownloadError(checkUpDateEntity.isForceUpdate());
            } else {
                loadUpdateInfo();
                Log2.error("doInstallApp checkUpDateEntity is null");
            }
        }
    }

    @Override
    public void onCancelInstall() {
        ((CheckupContract.CheckupView) getView()).showCancelInstallApp();

    }

    @Override
    public void onDownloadRequested() {
        ((CheckupContract.CheckupView) getView()).askForStoragePermission();
    }

    @Override
    public void onCancelDownload() {
        ((CheckupContract.CheckupView) getView()).showCancelDownload();
    }

    @Override
    public void onUpdateNow() {
            // Chooses by connection type. Wi-Fi goes straight to the storage-permission request,
            // mobile data asks for confirmation first, and offline shows the retry dialog. A null
            // state or any other value does nothing further.
            if (checkUpDateEntity != null){
                final boolean isNeedForceUpdate = checkUpDateEntity.isForceUpdate();
                NetworkUtil.NETWORK_STATE networkState = NetworkUtil.getNetworkState(AppContext.getContext());
                if (networkState != null) {
                    switch (networkState) {
                        case WIFI:
                            onDownloadRequested();
                            break;
                        case MOBILE:
                            ((CheckupContract.CheckupView) getView()).showNotWifi(isNeedForceUpdate);
                            break;
                        case OFFLINE:
                            ((CheckupContract.CheckupView) getView()).showNoNetwork(isNeedForceUpdate);
                            break;
                        default:
                            break;
                    }
                }
            }else {
                Log2.error("doStartUpdate checkUpDateEntity is null");
            }
    }
}
