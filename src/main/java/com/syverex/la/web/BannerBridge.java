/*
 * Forwards calls from a page's JavaScript to a Callback: each exposed method passes its single
 * string argument unchanged to one Callback method, so the page's method names are mapped onto app
 * actions.
 */
package com.syverex.la.web;

import android.webkit.JavascriptInterface;

/**
 * The JS object "mstBanner" of BizWebViewActivity: the banner pages' links (the names of the
 * newer h5/plugin/BannerPlugin).
 */
public class BannerBridge {

  public interface Callback {
    void playVideo(String courseId);

    void openFm(String fmId);

    void openPost(String topicId);

    void openTopic(String topicId);

    void openLive(String courseId);

    void openCircle(String circleId);
  }

  private final Callback callback;

  private BannerBridge(Callback callback) {
    this.callback = callback;
  }

  /**
   * The constructor is private, so this factory is the only way to build one; the callback is
   * fixed for the bridge's lifetime.
   */
  public static BannerBridge create(Callback callback) {
    return new BannerBridge(callback);
  }

  @JavascriptInterface
  public void bannerToCourseDetail(String courseId) {
    callback.playVideo(courseId);
  }

  @JavascriptInterface
  public void bannerToFmDetail(String fmId) {
    callback.openFm(fmId);
  }

  @JavascriptInterface
  public void bannerToPostDetail(String topicId) {
    callback.openPost(topicId);
  }

  @JavascriptInterface
  public void skipToSeeRecentlyDetai(String topicId) {
    // Opens a topic through openTopic, unlike bannerToPostDetail, which goes to openPost.
    callback.openTopic(topicId);
  }

  @JavascriptInterface
  public void bannerToLiveDetail(String liveId) {
    callback.openLive(liveId);
  }

  @JavascriptInterface
  public void bannerToCircleList(String circleId) {
    callback.openCircle(circleId);
  }
}
