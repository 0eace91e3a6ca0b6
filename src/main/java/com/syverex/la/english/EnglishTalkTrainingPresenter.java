/*
 * Loads the talk-training summary and shows it on the view. loadData submits one
 * BaseProgressCallback through submitTask. In that callback, onBackground calls
 * TrainingListModel.fetchTalkTrainingSummary, onBeforeCall shows loading and hands over the
 * AboveAction, onFinishCall dismisses loading with the response's success flag, and onSuccess
 * passes the entity to showTalkTraining. The isEmpty flag is passed to showLoading and
 * showErrorScene as resetBusAbove and is cleared after the first success.
 */
package com.syverex.la.english;

import android.support.annotation.Nullable;

import com.syverex.la.english.model.cache.TrainingListModel;
import com.syverex.la.english.model.entity.EnglishTalkTrainingEntity;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;

import javax.inject.Inject;

public class EnglishTalkTrainingPresenter extends BasePresenter2 implements EnglishTalkTrainingContract.Presenter {






  /**
   * Set by field injection after the constructor returns, so it is still null inside the
   * constructor.
   */
  @Inject
  TrainingListModel manager;

  @Inject
  public EnglishTalkTrainingPresenter(EnglishTalkTrainingContract.View2 view) {
    super(view);
  }

  @Override
  protected EmptyView getEmptyView() {
    return createEmptyView();
  }

  @Override
  public void loadData(){
    loadSummary();
  }

  private void loadSummary(){
    submitTask(new BaseProgressCallback() {
      @Override
      public Object onBackground() {
        return fetchSummary();
      }

      @Override
      public void onBeforeCall(AboveAction action) {
        ((EnglishTalkTrainingContract.View2) getView()).showLoading(null,isEmpty);
        ((EnglishTalkTrainingContract.View2) getView()).setAboveAction(action);
      }

      // response can be null here; in that case dismissLoading receives false, the same as for a
      // response whose success() is false.
      @Override
      protected void onFinishCall(@Nullable HttpResponse3 response) {
        ((EnglishTalkTrainingContract.View2) getView()).dismissLoading(response != null && response.success());
      }

      public HttpResponse3<EnglishTalkTrainingEntity> fetchSummary(){
        return manager.fetchTalkTrainingSummary();
      }

      @Override
      public void onSuccess(HttpResponse3 response) {
        ((EnglishTalkTrainingContract.View2) getView()).showTalkTraining((EnglishTalkTrainingEntity) response.data());
        // Cleared only after showTalkTraining returns, so later loads pass false as resetBusAbove
        // to showLoading and showErrorScene.
        isEmpty=false;
      }

      @Override
      public void showErrorScene(String message, Object data) {
        ((EnglishTalkTrainingContract.View2) getView()).showErrorScene(message,data,isEmpty);
      }
    });
  }

  protected EnglishTalkTrainingContract.View2 createEmptyView() {
    return EnglishTalkTrainingContract.EMPTY_VIEW;
  }

}
