package com.syverex.la.web;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.constants.StorageDirs;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.RequestExecutor;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;

import java.io.File;

import javax.inject.Inject;

/**
 * Downloads the share image in the background and hands the local file back to the view for the
 * chosen platform. Each loadAndShare call submits one task: onBeforeCall shows loading,
 * onBackground downloads imgUrl into the temp directory, and onSuccess passes the file on only if
 * it exists. Errors go to the view's error scene with retry set to false.
 */
public class SharePresenter extends BasePresenter2 implements ShareContract.Presenter {

    @Override
    protected EmptyView getEmptyView() {
        return defaultView();
    }

    @Inject
    public SharePresenter(ShareContract.View2 view) {
        super(view);
    }

    protected ShareContract.View2 defaultView() {
        return ShareContract.EMPTY_VIEW;
    }

    @Override
    public void loadAndShare(@ShareContract.PlatForms  int platForm, String imgUrl) {
        // platForm and imgUrl are captured by the anonymous task, so each call keeps its own
        // target even if tasks overlap.
        submitTask(new BaseProgressCallback() {

            @Override
            public Object onBackground() {
                return fetchFile();
            }

            public HttpResponse3<File> fetchFile() {
                // The download result is always wrapped with Result.success, so a file that did
                // not arrive is filtered out by the exists check in onSuccess rather than here.
                return Result.success(RequestExecutor.downloadFile(StorageDirs.tempDir.getDirectory(""), imgUrl, null));
            }

            @Override
            public void onBeforeCall(AboveAction aboveAction) {
                // getView is cast to View2, which holds for both the injected activity and
                // EMPTY_VIEW.
                super.onBeforeCall(aboveAction);
                ((ShareContract.View2) SharePresenter.this.getView()).showLoading("加载中", true);
            }

            @Override
            public void showErrorScene(String message, Object tag) {
                super.showErrorScene(message, tag);
                ((ShareContract.View2) SharePresenter.this.getView()).showErrorScene(message, tag, false);
            }

            @Override
            public void onSuccess(HttpResponse3 result) {
                File file = (File) result.data();
                if (file.exists()) {
                    ((ShareContract.View2) SharePresenter.this.getView()).showShareFile(platForm, file);
                }
            }

        });
    }
}
