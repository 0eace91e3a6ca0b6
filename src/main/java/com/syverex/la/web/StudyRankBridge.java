package com.syverex.la.web;

import android.webkit.JavascriptInterface;

import com.syverex.la.h5.model.entity.LearnRankData;
import com.syverex.la.kernal.lf.facade.JsonFacade;

/**
 * The JS object "kklStudyRank" of BizWebViewActivity's study-rank page.
 */
public class StudyRankBridge {

  public interface Callback {
    void openUrl(String url);

    void openModifyingData();

    void selectGrade();
  }

  private final Callback callback;
  /** The rank's detail page, from the rank data the screen was handed (sendResult). */
  private String detailUrl;

  private StudyRankBridge(Callback callback) {
    this.callback = callback;
  }

  public static StudyRankBridge create(Callback callback) {
    return new StudyRankBridge(callback);
  }

  /** The rank data (LearnRankData as JSON) of the page shown. */
  public void sendResult(String json) {
    LearnRankData data = JsonFacade.fromJson(json, LearnRankData.class);
    detailUrl = data == null ? null : data.rankDetailUrl;
  }

  @JavascriptInterface
  public void skipToSeeRecentlyDetail() {
    callback.openUrl(detailUrl);
  }

  @JavascriptInterface
  public void skipToSetSchool() {
    callback.openModifyingData();
  }

  @JavascriptInterface
  public void skipToSetGrade() {
    callback.selectGrade();
  }
}
