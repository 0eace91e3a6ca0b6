/*
 * Forwards calls from a post page's JavaScript to a Callback; every exposed method hands its
 * argument, if any, straight to one Callback method.
 */
package com.syverex.la.web;

import android.webkit.JavascriptInterface;

/**
 * The JS object "postDetail" of BizWebViewActivity: the links of a post's page (the names of
 * PostDetailActivity's postDetail object).
 */
public class PostDetailBridge {

  public interface Callback {
    void openPost(String topicId);

    void playVideo(String courseId);

    void openFm(String fmId);

    void openLive(String courseId);

    void openCircle(String circleId);

    void showTourModeDialog();
  }

  private final Callback callback;

  private PostDetailBridge(Callback callback) {
    this.callback = callback;
  }

  public static PostDetailBridge create(Callback callback) {
    return new PostDetailBridge(callback);
  }

  /**
   * WebView calls methods marked JavascriptInterface on its own background thread, not the main
   * thread, so Callback methods run there too.
   */
  @JavascriptInterface
  public void toPostDetail(String id) {
    callback.openPost(id);
  }

  @JavascriptInterface
  public void toCourseDetail(String id) {
    callback.playVideo(id);
  }

  @JavascriptInterface
  public void toFmDetail(String id) {
    callback.openFm(id);
  }

  @JavascriptInterface
  public void toLiveDetail(String id) {
    callback.openLive(id);
  }

  @JavascriptInterface
  public void toCircleList(String id) {
    callback.openCircle(id);
  }

  /**
   * Takes no argument from the page; it only asks the callback to show the tour mode dialog.
   */
  @JavascriptInterface
  public void showTouristDialog() {
    callback.showTourModeDialog();
  }
}
