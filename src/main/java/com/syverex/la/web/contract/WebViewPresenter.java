package com.syverex.la.web.contract;

import android.content.Intent;

/**
 * The logic of the page screen BizWebViewActivity.
 */
public interface WebViewPresenter {

  /** Reads the extras "url" and "reqCode" and loads the page. */
  void init(Intent intent);

  void checkUrl(String url);

  void onBackKey();

  /** The page says it has loaded its content. */
  void handleContent(String content);

  /** The page asks the user to sign in again. */
  void handleMessage(String message);

  String getUrl();

  void destroy();
}
