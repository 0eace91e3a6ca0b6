/*
 * Prepares an English listening exam. It loads the test paper in the background, turns it into an
 * ordered list of playable audio items, and requests their resources. Start is enabled only when
 * both the first resource and the web page are ready. playAudio begins the flow. The download
 * callback and finishExam each set one readiness flag and call checkAllReady, so whichever arrives
 * last moves progress to 100 and calls showPrepared. handleResult then plays the prepared items
 * and closes the dialog.
 */
package com.syverex.la.english;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.syverex.la.english.EnglishExamLoadingContract.EnglishExamLoadingPresenterContract;
import com.syverex.la.english.EnglishExamLoadingContract.EnglishExamLoadingView;
import com.syverex.la.english.common.EnglishLogHolder;
import com.syverex.la.english.model.cache.TestPaperModel;
import com.syverex.la.english.model.entity.ListenTypeEntity;
import com.syverex.la.english.model.entity.ListenUnitQuestionEntity;
import com.syverex.la.english.model.entity.TestPagerEntity;
import com.syverex.la.english.model.vo.SentenceInfoVo;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.h5.player.PlayerManager;
import com.syverex.la.h5.player.ProcessMediaSource;
import com.syverex.la.h5.player.SourceFactory;
import com.syverex.la.h5.player.SourceHolder;
import com.syverex.la.h5.player.entity.AudioEntity;
import com.syverex.la.h5.player.entity.AudioItem;
import com.syverex.la.h5.player.listener.AudioPlayListener;
import com.syverex.la.h5.resource.ResourceCallback;
import com.syverex.la.h5.resource.ResourceLoader;
import com.syverex.la.h5.resource.ResourceRegistry;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.module.h5.base.JsEventCallback;
import com.syverex.la.router.annotation.ParamName;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Named;

public class EnglishExamLoadingPresenter extends BasePresenter2 implements EnglishExamLoadingPresenterContract {

  /**
   * Id of the paper to load. If it is null or empty, loading fails with a parameter error and no
   * request is made.
   */
  @Nullable
  @Inject
  @Named("TEST_PAGER_ID")
  @ParamName(name = "TEST_PAGER_ID")
  public String testPagerId;

  /**
   * Shown as the dialog's message when loading starts.
   */
  @Nullable
  @Inject
  @Named("TITLE")
  @ParamName(name = "TITLE")
  public String title;

  /**
   * Chooses what back does: true finishes the host activity, false only closes the dialog.
   */
  @Inject
  @Named("FINISH_ACTIVITY_ONBACK")
  @ParamName(name = "FINISH_ACTIVITY_ONBACK")
  public boolean finishActivityOnBack;

  @Inject
  TestPaperModel englishManager;

  @Inject
  ResourceLoader downloader;

  @Inject
  PlayerManager playerManager;

  @Inject
  ResourceRegistry resourceDownloadHandler;

  @Inject
  public EnglishExamLoadingPresenter(EnglishExamLoadingView view) {
    super(view);
  }

  @Override
  protected EmptyView getEmptyView() {
    return createEmptyView();
  }

  protected EnglishExamLoadingView createEmptyView() {
    return EnglishExamLoadingContract.EMPTY_VIEW;
  }

  /**
   * The fields come injected from the dialog's arguments; only a saved state gives them again (a
   * first start has none).
   */
  @Override
  protected Bundle getParamBundle(Intent intent, Bundle savedInstanceState) {
    return savedInstanceState != null ? savedInstanceState : new Bundle();
  }

  @Override
  public void onCreate(Bundle savedInstanceState, Bundle extras) {
    super.onCreate(savedInstanceState, extras);
  }

  @Override
  public void startExam() {
    if (finishActivityOnBack) {
      ((EnglishExamLoadingView) getView()).showStart();
    } else {
      ((EnglishExamLoadingView) getView()).showFinish();
    }
  }

  /**
   * Set by a successful load and read by handleResult; until then, start does nothing.
   */
  private SentenceInfoVo examResult;
  /**
   * webLoaded is set by finishExam, and audioReady is set when the first resource is ready.
   */
  private boolean webLoaded = false;
  private Boolean audioReady = false;

  @Override
  public void playAudio(final String src, final SourceFactory sourceFactory) {

    submitTask(new BaseProgressCallback() {

      @Override
      public void onBeforeCall(@Nullable AboveAction aboveAction) {

        // Both flags start false on each load, so a new load waits for fresh signals from the page
        // and from the first resource.
        audioReady = false;
        webLoaded = false;
        ((EnglishExamLoadingView) getView()).showMessage(title);
        ((EnglishExamLoadingView) getView()).showProgress(0);
        ((EnglishExamLoadingView) getView()).setAboveAction(aboveAction);
      }

      @Override
      public Object onBackground() {
        return loadTestPaper();
      }

      public HttpResponse3<SentenceInfoVo> loadTestPaper() {
        if (TextUtils.isEmpty(testPagerId))
          return Result.fail("_CODE_PARAM_ERROR");
        // sentences holds playable items in order. sentencesById maps each item's index in
        // sentences to its entity, and audioList holds the same entities in the same order for
        // downloading. For example, type A with two questions followed by type B with none gives
        // indexes 0 to 3 as A, A's first question, A's second question, B.
        SparseArray<AudioEntity> sentencesById = new SparseArray<>();
        List<AudioItem> sentences = new ArrayList<>();
        HttpResponse3 response = englishManager.fetchTestPaper(testPagerId);
        List<AudioEntity> audioList = new ArrayList<>();
        if (response.success()) {
          TestPagerEntity testPager = (TestPagerEntity) response.data();
          List<ListenTypeEntity> listenTypeDTOs = testPager.listenTypeDTOs;
          if (listenTypeDTOs != null && listenTypeDTOs.size() > 0) {
            String accessToken = null;
            ProcessMediaSource holder;
            for (ListenTypeEntity entity : listenTypeDTOs) {
              List<ListenUnitQuestionEntity> questionDTOs = entity.listenUnitQuestionDTOs;
              accessToken = entity.getAccessToken();
              // Each type gets its own item with default play settings, placed before its
              // questions.
              holder = sourceFactory.createSource(accessToken);
              audioList.add(entity);
              // Calling put before add uses the index the new item is about to take.
              sentencesById.put(sentences.size(), entity);
              sentences.add(new AudioItem(holder));

              if (questionDTOs != null) {
                for (ListenUnitQuestionEntity questionEntity : questionDTOs) {
                  accessToken = questionEntity.getAccessToken();
                  holder = sourceFactory.createSource(accessToken);
                  audioList.add(questionEntity);
                  // A question item inherits play count, answer time, reserve time and interval
                  // from its type.
                  AudioItem item = new AudioItem(holder).setPlayCount(entity.playCount).setEachAnswerTime(entity.eachAnswerTime).setReserveTime(entity.reserveTime).setIntervalTime(entity.intervalTime);
                  sentencesById.put(sentences.size(), questionEntity);
                  sentences.add(item);
                }
              }

            }
          }
          // A paper with no types still succeeds, with empty lists.
          SentenceInfoVo data = new SentenceInfoVo();
          data.sentencesById = sentencesById;
          data.sentences = sentences;

          data.sentenceList = audioList;
          return Result.success(data);
        }
        // A failed fetch is returned unchanged.
        return response;

      }

      @Override
      public void onSuccess(HttpResponse3 response) {
        super.onSuccess(response);
        examResult = (SentenceInfoVo) response.data();
        ((EnglishExamLoadingView) getView()).showProgress(5);
        // Progress 5 marks the paper as loaded. src is the host's group name and is used as the
        // download group.
        downloadFirstResource(src, examResult.sentenceList);
      }

      @Override
      public void showErrorScene(String msg, Object error) {
        ((EnglishExamLoadingView) getView()).showErrorScene(msg, error, isEmpty);
      }
    });
  }

  private void downloadFirstResource(String groupName, List<AudioEntity> audioItemList) {
    // Only the first entity's token is tracked. Callbacks for other resources are only logged.
    String firstResourceToken = null;
    if (audioItemList != null && audioItemList.size() > 0) {
      AudioEntity entity = audioItemList.get(0);
      firstResourceToken = entity.getAccessToken();
    }
    EnglishLogHolder.logger.log("firstResourceToken " + firstResourceToken);
    final String firstAccessToken = firstResourceToken;
    resourceDownloadHandler.requestResources(groupName, audioItemList, new ResourceCallback() {
      @Override
      public void onResourceReady(String accessToken, SourceHolder holder) {
        EnglishLogHolder.logger.log("download success accessToken " + accessToken, new Object[0]);
        if (TextUtils.equals(firstAccessToken, accessToken)) {
          ((EnglishExamLoadingView) getView()).showProgress(95);
          audioReady = true;
          // Passes the current web flag, so start is enabled here only if the page has already
          // loaded.
          checkAllReady(webLoaded, true);
        }
      }

      @Override
      public void onResourceLost(String accessToken) {
        EnglishLogHolder.logger.log("download fail accessToken " + accessToken);
        // Losing the first resource shows an error; losing any other resource does not.
        if (TextUtils.equals(firstAccessToken, accessToken)) {
          ((EnglishExamLoadingView) getView()).showErrorScene("unknow", null, isEmpty);
        }
      }
    });
  }

  @Override
  public void finishExam() {
    // Mirrors the audio path: start is enabled here only if the first resource is already ready.
    webLoaded = true;
    checkAllReady(true, audioReady);
  }

  @Override
  public void handleResult(JsEventCallback jsEventCallback) {
    // A tap before the paper has loaded does nothing.
    if (examResult != null) {
      ((EnglishExamLoadingView) getView()).showFinish();
      // The listener receives sentencesById, keyed by each item's position in sentences.
      playerManager.play(examResult.sentences, new AudioPlayListener(jsEventCallback, examResult.sentencesById));
      ((EnglishExamLoadingView) getView()).showCountdown();
    }
  }

  private void checkAllReady(boolean webLoaded, boolean audioReady) {
    EnglishLogHolder.logger.log("webSuccess:%s,audioSuccess:%s", webLoaded, audioReady);
    // Both flags must be true. Whichever of the two calls comes second reaches this point with
    // both set.
    if (webLoaded && audioReady) {
      ((EnglishExamLoadingView) getView()).showProgress(100);
      ((EnglishExamLoadingView) getView()).showPrepared();
    }
  }
}
