/*
 * Loads one chapter's detail off the main thread and reports progress, errors and the result to a
 * ChapterDetailCallback view. loadChapterDetail hands a BaseProgressCallback to submitTask. Its
 * onBackground asks the repository for the chapter, and the other hooks pass the AboveAction, the
 * error scene, the data and the final loading state to getView(). The repository is set by field
 * injection after construction, so it is still null inside the constructor.
 */
package com.syverex.la.study.modules.growmap;

import android.support.annotation.NonNull;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;

import javax.inject.Inject;

public class ChapterDetailPresenter extends BasePresenter2<ChapterDetailView.ChapterDetailCallback>
    implements ChapterDetailView.MessageView {

  @Inject GrowmapRepository manager;

  @Override
  protected EmptyView getEmptyView() {
    return getFallbackView();
  }

  @Inject
  public ChapterDetailPresenter(ChapterDetailView.ChapterDetailCallback view) {
    super(view);
  }

  protected ChapterDetailView.ChapterDetailCallback getFallbackView() {
    return ChapterDetailView.emptyView;
  }

  @Override
  public void showMessage(String msg) {
    ToastUtil.show(msg);
  }

  @Override
  public void loadChapterDetail(final String chapterId) {
    submitTask(
        new BaseProgressCallback<ChapterDetailInfo>() {
          @Override
          public Object onBackground() {
            return loadDetail();
          }

          public HttpResponse3<ChapterDetailInfo> loadDetail() {
            return manager.fetchChapterDetail(chapterId);
          }

          @Override
          public void onSuccess(HttpResponse3<ChapterDetailInfo> response) {
            super.onSuccess(response);
            getView().showChapterDetail(response.data());
          }

          @Override
          public void showErrorScene(String message, Object o) {
            // The third argument is always true here, while the growmap list passes its isEmpty
            // state instead.
            getView().showErrorScene(message, o, true);
          }

          @Override
          public void onBeforeCall(AboveAction aboveAction) {
            getView().setAboveAction(aboveAction);
          }

          @Override
          protected void onFinishCall(@NonNull HttpResponse3<ChapterDetailInfo> response) {
            // Loading is dismissed with the response's own success flag, so the view can tell a
            // failed finish from a good one.
            getView().dismissLoading(response.success());
          }
        });
  }
}
