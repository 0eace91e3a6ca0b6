/*
 * Hosts a Tencent X5 WebView whose pages call back into native code. kklCreate builds the title
 * and status views, creates the WebView and registers four JavaScript bridge objects, then hands
 * the launch intent to a presenter built with this activity and records any push extras. The
 * WebViewBridgeListener methods let other code set cookies, load a page, switch the title bar off
 * and handle back navigation. Bridge callbacks re-post their work with runOnUiThread before
 * opening native screens or finishing. Clicked links go through UrlRouter first, and the
 * MosesTracker URL is kept in step with page starts, onStart and onStop.
 */
package com.syverex.la.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syverex.la.fm.modules.detail.FmDetailActivity;
import com.valvotro.opencourse.account.AccountManager;
import com.syverex.la.framework.utils.fm.FmUtils;
import com.syverex.la.framework.utils.toast.ToastUtils;
import com.syverex.la.framework.view.pageStatus.PageStatusView;
import com.syverex.la.kernal.lf.facade.EventFacade;
import com.syverex.la.web.contract.WebViewBridgeListener;
import com.syverex.la.web.contract.WebViewPresenter;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.moses.MosesTracker;
import com.valvotro.moses.PageLifecycleListener;
import com.valvotro.moses.annotation.PageIgnore;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.playmodule.playactivity.KklPlayerActivity;
import com.valvotro.opencourse.psychic.FmNetworkService;
import com.valvotro.opencourse.ui.BaseWebViewActivity;
import com.valvotro.opencourse.ui.MstApplication;
import com.valvotro.opencourse.ui.activity.CircleListActivity;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;
import com.valvotro.opencourse.ui.activity.LiveDetailActivity;
import com.valvotro.opencourse.ui.activity.ModifyingDataActivity;
import com.valvotro.opencourse.ui.activity.PostDetailActivity;
import com.valvotro.opencourse.ui.fragment.SelectGradeFragment;
import com.valvotro.opencourse.utils.Tools;
import com.valvotro.push.entity.PushContentEntity;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;

import org.simple.eventbus.Subscriber;

// 业务需求比较多的 webview。 支持 native <---->web 交互
@PageIgnore
public class BizWebViewActivity extends BaseWebViewActivity implements WebViewBridgeListener, ExtraProvider, PageLifecycleListener {

  private TextView titleBackView;
  private TextView titleTextView;
  private View titleLayout;
  private RelativeLayout rootLayout;
  private PageStatusView pageStatusView;
  private FrameLayout webContainer;
  private WebView webView;
  private WebViewBridge webViewBridge;
  /**
   * Kept in a field because onStudyRankResult sends data back to the page through this object
   * after setup.
   */
  private StudyRankBridge studyRankBridge;
  private PostDetailBridge postDetailBridge;
  private BannerBridge bannerBridge;

  /**
   * Built during construction with this activity as its listener. kklCreate runs initViews before
   * presenter.init, so any listener method called from init finds the title views and webView
   * already set.
   */
  private WebViewPresenter presenter = new WebViewPresenterImpl(this);
  /**
   * Turns a clicked URL into a native Intent; a null result leaves the link to the WebView.
   */
  private UrlRouter urlRouter = new UrlRouter();

  @Override protected void setContextView() {
    setContentView(R.layout.activity_biz_webview);
  }

  /**
   * The order matters: views and the WebView must exist before the presenter starts and loads a
   * page, and push extras are read from the same launch intent.
   */
  @Override protected void kklCreate(Bundle savedInstanceState) {
    initViews();
    presenter.init(getIntent());
    handlePushIntent(getIntent());
  }

  //初始化views
  private void initViews() {
    initTitleViews();
    initPageViews();
    initWebView();
  }

  /**
   * The back button in the title bar simply finishes the activity; it does not walk back through
   * the WebView history.
   */
  private void initTitleViews() {
    titleBackView = findViewById(R.id.title_tv_back);
    titleTextView = findViewById(R.id.title_tv_title);
    titleBackView.setOnClickListener(titleBackClickListener);
  }

  private void initPageViews() {
    rootLayout = findViewById(R.id.web_view_rl_root);
    titleLayout = findViewById(R.id.web_view_title);
    pageStatusView = findViewById(R.id.web_view_psv);
    webContainer = findViewById(R.id.web_view_container);
    // The status view starts in mode "0" and is switched to mode "5" when loading reaches 100% or
    // the page reports its content ready.
    pageStatusView.setPageStatusMode("0");
  }

  //初始化x5 webView
  private void initWebView() {
    // The WebView is created in code rather than inflated; it is added to webContainer below and
    // removed from it again in destroyWebView.
    webView = new WebView(this);

    //启用JS
    webView.getSettings().setJavaScriptEnabled(true);
    // LOAD_NO_CACHE makes each load fetch from the network and ignore the HTTP cache, while app
    // cache and DOM storage stay enabled for the page's own storage.
    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    webView.getSettings().setAppCacheEnabled(true);
    webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    // Overview mode together with the wide viewport lays the page out at its viewport width and
    // zooms it out to fit the screen.
    webView.getSettings().setLoadWithOverviewMode(true);
    webView.getSettings().setUseWideViewPort(true);
    webView.getSettings().setSupportZoom(true);
    webView.getSettings().setDomStorageEnabled(true);

    // The callback fields are declared further down, but every field initializer runs when the
    // activity is constructed, before kklCreate calls this method, so none of them is null here.
    webViewBridge = WebViewBridge.create(webViewBridgeCallback);
    studyRankBridge = StudyRankBridge.create(studyRankCallback);
    postDetailBridge = PostDetailBridge.create(postCallback);
    bannerBridge = BannerBridge.create(bannerCallback);

    // These are the global object names page scripts use; removeJavascriptInterfaces unregisters
    // WebViewBridge and kklStudyRank by these same names.
    webView.addJavascriptInterface(webViewBridge, "WebViewBridge");
    webView.addJavascriptInterface(studyRankBridge, "kklStudyRank");
    webView.addJavascriptInterface(postDetailBridge, "postDetail");
    webView.addJavascriptInterface(bannerBridge, "mstBanner");

    webContainer.addView(webView);

    webView.setWebChromeClient(new WebChromeClient() {
      @Override public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        // Intermediate progress values change nothing; only a complete load switches the status
        // view.
        if (100 == newProgress) {
          pageStatusView.setPageStatusMode("5");
        }
      }
    });

    webView.setWebViewClient(new WebViewClient() {
      // Both intercept overloads report the URL to the presenter and then fall back to default
      // handling with the plain URL string, so requests load unchanged.
      @SuppressLint("NewApi") @Override public WebResourceResponse shouldInterceptRequest(WebView view,
          WebResourceRequest request) {
        String url = request.getUrl().toString();
        presenter.checkUrl(url);
        return super.shouldInterceptRequest(view, url);
      }

      @Override public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        presenter.checkUrl(url);
        return super.shouldInterceptRequest(view, url);
      }

      // When the router returns an Intent, the native screen is started and true stops the WebView
      // from loading the URL, so the current page stays visible. Any other URL gets the default
      // behaviour.
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent intent = urlRouter.toIntent(url);
        boolean isAdvancedSlip = false;
        if (intent != null) {
          BizWebViewActivity.this.startActivity(intent);
          isAdvancedSlip = true;
        } else {
          isAdvancedSlip = super.shouldOverrideUrlLoading(view, url);
        }

        return isAdvancedSlip;
      }

      // The previous URL is sent before the new one is tracked, so each URL gets one trackUrl and
      // one sendUrl. On the first page currentUrl is still null and nothing is sent.
      @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        if (currentUrl != null) {
          MosesTracker.sendUrl(currentUrl);
        }
        currentUrl = url;
        MosesTracker.trackUrl(url);
      }
    });
  }

  /**
   * Last URL whose loading started; null until the first onPageStarted.
   */
  private String currentUrl;

  /**
   * Tracking of the current page resumes when the activity becomes visible again and is sent in
   * onStop, matching the pairs made in onPageStarted.
   */
  @Override protected void onStart() {
    super.onStart();

    if (currentUrl != null) {
      MosesTracker.trackUrl(currentUrl);
    }
  }

  @Override protected void onStop() {
    if (currentUrl != null) {
      MosesTracker.sendUrl(currentUrl);
    }

    super.onStop();
  }

  //处理推送跳转
  private String pushMsgId = null;
  private String pushMsgType = null;

  /**
   * Only the launch intent passed in kklCreate is checked. The "push" extra is expected to hold a
   * PushSchemeEntity.
   */
  private void handlePushIntent(Intent intent) {
    if (intent != null && intent.hasExtra("push")) {
      PushContentEntity.PushSchemeEntity pushSchemeEntity = intent.getParcelableExtra("push");
      pushMsgId = pushSchemeEntity.msgId;
      pushMsgType = pushSchemeEntity.msgType;
    }
  }

  /**
   * A key is added only when its value is set. For example, a push with msgId "a1" and no type
   * gives {message_id=a1}; after onMosesPageEnd the map is empty.
   */
  @Override public HashMap<String, Object> extra() {
    HashMap<String, Object> map = new HashMap<>();
    if (pushMsgId != null) {
      map.put("message_id", pushMsgId);
    }
    if (pushMsgType != null) {
      map.put("msg_type", pushMsgType);
    }

    return map;
  }

  @Override public void showDeviceManagerTitle() {
    titleTextView.setText(R.string.str_device_manager);
  }

  @Override public void hideTitleText() {
    titleTextView.setVisibility(View.GONE);
  }

  /**
   * Hiding the title bar and turning off fitsSystemWindows lets the web content draw under the
   * status bar. The show*Page methods for full-screen, immersive, no-title, borderless and
   * edge-to-edge pages repeat exactly these two steps; hideTitleBarAndTint also turns off the
   * status bar tint.
   */
  @Override public void hideTitleBar() {
    titleLayout.setVisibility(View.GONE);
    rootLayout.setFitsSystemWindows(false);
  }

  @Override public void hideTitleBarAndTint() {
    titleLayout.setVisibility(View.GONE);
    rootLayout.setFitsSystemWindows(false);
    getTintManager().setTintEnabled(false);
  }

  @Override public void showLearnOrderTitle() {
    titleTextView.setText(R.string.str_person_learn_order);
  }

  @Override public void showFullScreenPage() {
    titleLayout.setVisibility(View.GONE);
    rootLayout.setFitsSystemWindows(false);
  }

  @Override public void showImmersivePage() {
    titleLayout.setVisibility(View.GONE);
    rootLayout.setFitsSystemWindows(false);
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  @Override public void setCookies(String url, String clientJson, String studentJson) {
    if (webView != null) {
      try {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        cookieManager.setCookie(url, clientJson);
        cookieManager.setCookie(url, studentJson);
        CookieSyncManager.getInstance().sync();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * A null or empty url is ignored. Otherwise the URL goes through presenter.checkUrl first, the
   * same check intercepted requests get.
   */
  @Override public void loadPage(String url) {
    if (webView != null && !TextUtils.isEmpty(url)) {
      presenter.checkUrl(url);
      webView.loadUrl(url);
    }
  }

  /**
   * The back key is always consumed and passed to the presenter, so the activity's default back
   * handling never runs for it.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean isKeyDown = false;
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      presenter.onBackKey();
      isKeyDown = true;
    } else {
      isKeyDown = super.onKeyDown(keyCode, event);
    }

    return isKeyDown;
  }

  /**
   * Steps back through the WebView history while there is any, and finishes the activity once none
   * is left.
   */
  @Override public void goBackOrFinish() {
    if (webView != null && webView.canGoBack()) {
      webView.goBack();
    } else {
      finish();
    }
  }

  /**
   * When isGlobal is true the page's JavaScript_HandleNativeBackAction function handles back and
   * nothing native happens, so the page must close or navigate itself. Otherwise any load in
   * progress is stopped before going back, and the activity finishes when there is no history.
   */
  @Override public void onBack(boolean isGlobal) {
    if (isGlobal && webView != null) {
      // 交给页面自己处理返回
      webView.loadUrl("javascript:JavaScript_HandleNativeBackAction()");
    } else {
      if (webView != null && webView.canGoBack()) {
        webView.stopLoading();
        webView.goBack();
      } else {
        finish();
      }
    }
  }

  @Override public void onStudyRankResult(String json) {
    studyRankBridge.sendResult(json);
  }

  @Override public void showOnlineHelpTitle() {
    titleTextView.setText(R.string.online_help);
  }

  @Override public void showNoTitlePage() {
    titleLayout.setVisibility(View.GONE);
    rootLayout.setFitsSystemWindows(false);
  }

  @Override public void showBorderlessPage() {
    titleLayout.setVisibility(View.GONE);
    rootLayout.setFitsSystemWindows(false);
  }

  @Override public void showEdgeToEdgePage() {
    titleLayout.setVisibility(View.GONE);
    rootLayout.setFitsSystemWindows(false);
  }

  /**
   * presenter.destroy and the removal of the JavaScript interfaces run before destroyWebView,
   * because removeJavascriptInterfaces does nothing once webView has been set to null.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    presenter.destroy();
    removeJavascriptInterfaces();
    destroyWebView();
  }

  //销毁webView
  private void destroyWebView() {
    // The WebView is detached from its container before destroy. webView is then null, so listener
    // methods such as loadPage, setCookies and onBack skip it through their null checks.
    // Exceptions are ignored so onDestroy always completes.
    try {
      webContainer.removeAllViews();

      webView.getSettings().setSupportZoom(false);
      webView.getSettings().setBuiltInZoomControls(false);
      webView.removeAllViews();

      webView.destroy();
      webView = null;
    } catch (Exception ignored) {

    }
  }

  //删除 webview 注册的方法
  private void removeJavascriptInterfaces() {
    if (webView != null) {
      webView.removeJavascriptInterface("WebViewBridge");
      webView.removeJavascriptInterface("kklStudyRank");
    }
  }

  //重新加载 专门用来刷新 cookie 里的打卡状态
  @Subscriber(tag = "PERSONAL_INFO_CHANGE") public void refreshInfo(int what) {
    loadPage(presenter.getUrl());
  }

  /**
   * Tells the page about the lifecycle change by calling its window.WebViewBridgeCallback with
   * "viewOnResume" (onPause sends "viewOnPause"). If the page defines no such function, only the
   * page script fails.
   */
  @Override public void onResume() {
    super.onResume();

    if (webView != null) {
      webView.loadUrl("javascript:window.WebViewBridgeCallback('viewOnResume')");
    }
  }

  @Override public void onPause() {
    super.onPause();

    if (webView != null) {
      webView.loadUrl("javascript:window.WebViewBridgeCallback('viewOnPause')");
    }
  }

  /**
   * 数据回调
   */
  private BannerBridge.Callback bannerCallback = new BannerBridge.Callback() {
    @Override public void playVideo(final String courseId) {//开始播放视频
      runOnUiThread(new Runnable() {
        @Override public void run() {
          if (TextUtils.isEmpty(courseId)) {
            ToastUtils.show(mContext, "");
          } else {
            // Uses the four-argument player overload, unlike postCallback.playVideo, which uses
            // the three-argument one.
            KklPlayerActivity.OpenKklPlayerPortrait(mContext, courseId, false, "0");
          }
        }
      });
    }

    @Override public void openFm(final String fmId) {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          if (TextUtils.isEmpty(fmId)) {
            ToastUtils.show(mContext, "");
          } else {
            // Opening an FM item takes two steps: prepare it locally with the id, then ask
            // FmNetworkService for its resource id.
            FmUtils.prepare(mContext,  "", fmId);
            FmNetworkService fmNetworkService = new FmNetworkService();
            fmNetworkService.getFmResouceId(mContext, fmId);
          }
        }
      });
    }

    @Override public void openPost(final String topicId) {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          if (TextUtils.isEmpty(topicId)) {
            ToastUtils.show(mContext, "");
          } else {
            Intent intent = new Intent(mContext, PostDetailActivity.class);
            intent.putExtra("topicId", topicId);
            startActivity(intent);
          }
        }
      });
    }

    // Behaves exactly like openPost: both open PostDetailActivity with the id under "topicId".
    @Override public void openTopic(final String topicId) {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          if (TextUtils.isEmpty(topicId)) {
            ToastUtils.show(mContext, "");
          } else {
            Intent intent = new Intent(mContext, PostDetailActivity.class);
            intent.putExtra("topicId", topicId);
            startActivity(intent);
          }
        }
      });
    }

    @Override public void openLive(final String courseId) {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          if (TextUtils.isEmpty(courseId)) {
            ToastUtils.show(mContext, "");
          } else {
            Intent intent = new Intent(mContext, LiveDetailActivity.class);
            intent.putExtra("courseId", String.valueOf(courseId));
            startActivity(intent);
          }
        }
      });
    }

    @Override public void openCircle(final String groupId) {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          if (TextUtils.isEmpty(groupId)) {
            ToastUtils.show(mContext, "");
          } else {
            // The groupId from the page is passed under the key "circleId".
            Intent intent = new Intent(mContext, CircleListActivity.class);
            intent.putExtra("circleId", groupId);
            startActivity(intent);
          }
        }
      });
    }
  };

  /**
   * Same pattern as bannerCallback: each handler checks its id on the UI thread and shows a toast
   * when the id is empty.
   */
  private PostDetailBridge.Callback postCallback = new PostDetailBridge.Callback() {
    @Override public void openPost(final String topicId) {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          if (TextUtils.isEmpty(topicId)) {
            ToastUtils.show(mContext, "");
          } else {
            Intent intent = new Intent(mContext, PostDetailActivity.class);
            intent.putExtra("topicId", topicId);
            mContext.startActivity(intent);
          }
        }
      });
    }

    @Override public void playVideo(final String courseId) {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          if (TextUtils.isEmpty(courseId)) {
            ToastUtils.show(mContext, "");
          } else {
            KklPlayerActivity.OpenKklPlayerPortrait(mContext, courseId, "0");
          }
        }
      });
    }

    @Override public void openFm(final String fmId) {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          if (TextUtils.isEmpty(fmId)) {
            ToastUtils.show(mContext, "");
          } else {
            FmUtils.prepare(mContext,  "", fmId);
            FmNetworkService fmNetworkService = new FmNetworkService();
            fmNetworkService.getFmResouceId(mContext, fmId);
          }
        }
      });
    }

    @Override public void openLive(final String courseId) {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          if (TextUtils.isEmpty(courseId)) {
            ToastUtils.show(mContext, "");
          } else {
            Intent intent = new Intent(mContext, LiveDetailActivity.class);
            intent.putExtra("courseId", String.valueOf(courseId));
            startActivity(intent);
          }
        }
      });
    }

    @Override public void openCircle(final String groupId) {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          if (TextUtils.isEmpty(groupId)) {
            ToastUtils.show(mContext, "");
          } else {
            Intent intent = new Intent(mContext, CircleListActivity.class);
            intent.putExtra("circleId", groupId);
            startActivity(intent);
          }
        }
      });
    }

    // No argument to check; the dialog is always shown.
    @Override public void showTourModeDialog() {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          Tools.showTourModeDialog(mContext);
        }
      });
    }
  };

  /**
   * Handles study ranking page actions; these handlers do no empty-id toast checks.
   */
  private StudyRankBridge.Callback studyRankCallback = new StudyRankBridge.Callback() {
    @Override public void openUrl(final String url) {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          // An empty URL is ignored without a toast; otherwise a new instance of this activity
          // opens with from "9999".
          if (!TextUtils.isEmpty(url)) {
            BizWebViewActivity.start(mContext, url, "9999");
          }
        }
      });
    }

    @Override public void openModifyingData() {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          Intent intent = new Intent(mContext, ModifyingDataActivity.class);
          mContext.startActivity(intent);
        }
      });
    }

    @Override public void selectGrade() {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          Bundle selectGradeBundle = new Bundle();
          // The current grade comes from the static AccountManager.userInfo and is passed under
          // "grade" so the selection screen can start from it.
          selectGradeBundle.putString("grade", AccountManager.userInfo.grade);
          CustomTitleActivity.open(mContext, "", SelectGradeFragment.class.getName(),
              selectGradeBundle);
        }
      });
    }
  };

  private WebViewBridge.Callback webViewBridgeCallback = new WebViewBridge.Callback() {

    // The presenter gets the id first, and then the status view switches to mode "5", the same
    // mode a 100% load sets.
    @Override public void onContentReady(String courseId) {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          presenter.handleContent(courseId);
          pageStatusView.setPageStatusMode("5");
        }
      });
    }

    @Override public void close() {//关闭webview界面
      runOnUiThread(new Runnable() {
        @Override public void run() {
          finish();
        }
      });
    }

    @Override public void closeWithMessage(final String productId) {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          // finish is called before the toast, which uses the application context and so does not
          // depend on the finishing activity. The toast shows only non-empty text.
          finish();

          if (!TextUtils.isEmpty(productId)) {
            ToastUtils.show(MstApplication.getFMApplication(), productId);
          }
        }
      });
    }

    @Override public void showMessage(final String fmId) {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          // The presenter receives the text even when it is empty; only non-empty text is also
          // shown as a toast.
          presenter.handleMessage(fmId);

          if (!TextUtils.isEmpty(fmId)) {
            ToastUtils.show(MstApplication.getInstance(), fmId);
          }
        }
      });
    }

    @Override public void postRefreshEvent() {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          // Posts a WebViewRefreshEvent through EventFacade so other subscribers can react; this
          // activity only sends it.
          EventFacade.post(new WebViewRefreshEvent());
        }
      });
    }

    @Override public void openFmDetail(final String idStr) {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          // The id must parse as a decimal int: "42" opens FmDetailActivity for 42, while "12a" or
          // "3000000000" throw NumberFormatException and are silently ignored.
          if (!TextUtils.isEmpty(idStr)) {
            try {
              int fmId = Integer.parseInt(idStr);
              Intent intent = FmDetailActivity.createIntent(mContext, fmId);
              startActivity(intent);
            } catch (NumberFormatException e) {

            }
          }
        }
      });
    }
  };

  /**
   * Attached only to the title back view; the id check makes any other view do nothing.
   */
  private View.OnClickListener titleBackClickListener = new View.OnClickListener() {
    @Override public void onClick(View view) {
      switch (view.getId()) {
        case R.id.title_tv_back:
          finish();
          break;
        default:
          break;
      }
    }
  };

  /**
   * url and from travel as the "url" and "reqCode" extras of the launch intent, which kklCreate
   * hands to presenter.init.
   */
  public static void start(Context context, @NonNull String url, String from) {
    Intent intent = new Intent(context, BizWebViewActivity.class);
    intent.putExtra("url", url);
    intent.putExtra("reqCode", from);
    context.startActivity(intent);
  }

  @Override public void onMosesPageStart() {
  }

  /**
   * Clearing the push ids means only the first page session after a push reports message_id and
   * msg_type through extra().
   */
  @Override public void onMosesPageEnd() {
    if (pushMsgId != null) {
      pushMsgId = null;
    }
    if (pushMsgType != null) {
      pushMsgType = null;
    }
  }
}
