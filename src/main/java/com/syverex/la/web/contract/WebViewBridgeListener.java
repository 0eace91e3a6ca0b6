package com.syverex.la.web.contract;

/**
 * What WebViewPresenter asks of the page screen (BizWebViewActivity).
 */
public interface WebViewBridgeListener {

  void showDeviceManagerTitle();

  void hideTitleText();

  void hideTitleBar();

  void hideTitleBarAndTint();

  void showLearnOrderTitle();

  void showFullScreenPage();

  void showImmersivePage();

  void setCookies(String url, String clientJson, String studentJson);

  void loadPage(String url);

  void goBackOrFinish();

  /** isGlobal: the page handles the back key itself. */
  void onBack(boolean isGlobal);

  void onStudyRankResult(String json);

  void showOnlineHelpTitle();

  void showNoTitlePage();

  void showBorderlessPage();

  void showEdgeToEdgePage();
}
