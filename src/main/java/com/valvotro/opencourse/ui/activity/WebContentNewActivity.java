/*
 * Shows a web page in a WebView under a title bar with an options popup and a share sheet, and
 * lets the page open native screens through a JavaScript bridge. The launch helpers put type, url
 * and an optional detailurl into the intent. kklCreate sets the status bar tint and reads the
 * broadcast extras, then initView reads those extras, syncs login cookies, loads the url and
 * installs the bridge, the chrome client and the web client. Type 10 forces a fixed rank title on
 * every title update, hides the options button and exposes the rank bridge instead of the banner
 * bridge. The field mLoadUrl is shared by the cookie checks, the Weibo share text and the reload
 * on personal info change; isBroadCast decides whether leaving the screen also opens MainActivity.
 */
package com.valvotro.opencourse.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshHorizontalScrollView;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.framework.utils.ToastHelper;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.view.tint.TintManager;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.bigdata.BigDataWebViewClient;
import com.valvotro.opencourse.playmodule.playactivity.KklPlayerActivity;
import com.valvotro.opencourse.psychic.FmNetworkService;
import com.valvotro.opencourse.ui.fragment.SelectGradeFragment;
import com.valvotro.opencourse.ui.widget.ProgressWebView;
import com.syverex.la.framework.share.QqShareHelper;
import com.syverex.la.framework.share.ShareContent;
import com.syverex.la.framework.share.ShareTokenStore;
import com.syverex.la.framework.share.WeChatShareHelper;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.sina.weibo.sdk.exception.WeiboException;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Also implements IWeiboHandler.Response, so onResponse receives the results the Weibo SDK reports
 * when kklCreate hands it the intent through handleWeiboResponse.
 */
public class WebContentNewActivity extends NoCrashActivity implements View.OnClickListener, IWeiboHandler.Response {
    /**
     * 沉浸式状态栏工具
     */
    private TintManager mTintManager;
    /**
     * pupupWindow的弹框
     */
    private PopupWindow mPopWindowOption;
    /**
     * 加载的Url
     */
    private String mLoadUrl = "";

    /**
     * Second page address used only by the rank bridge: skipToSeeRecentlyDetail opens a new rank
     * instance with it as the url. It is null when the screen was started through
     * startMeStudyRankDetail or any launch without the detailurl extra.
     */
    private String mLoadDetailUrl;
    /**
     * 当前的处理类型
     */
    private int mType;

    /**
     * 分享对话框
     */
    private Dialog dlg;
    /**
     * 控制广播是否进入新的页面
     */
    private boolean isBroadCast = false;
    /**
     * 广播登录模式
     */
    private int BroadCastLoginMode = 3;
    /**
     * 用来显示页面的主体
     */
    private ProgressWebView mContentWebView;
    /**
     * Container of the options button. Its click toggles the popup built in showPopWindow, and it
     * is hidden whenever mType is 10.
     */
    private RelativeLayout rlRight;
    /**
     * html返回的H5标题
     */
    private TextView title;
    /**
     * 返回按钮
     */
    private TextView back;

    // 新浪微博所需参数
    /**
     * 微博api
     */
    private IWeiboShareAPI mWeiboShareAPI;

    /**
     * 跳入排名的具体形式
     *
     * @param context
     * @param type
     * @param url
     */
    public static void startMeStudyRank(Context context, int type, String url, String detailUrl) {
        // The extra keys must match the ones initView reads: type, url and detailurl.
        Intent intent = new Intent(context, WebContentNewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("url", url);
        intent.putExtra("detailurl", detailUrl);
        context.startActivity(intent);
    }

    /**
     * Same launch as startMeStudyRank but without the detailurl extra, so the opened screen's
     * mLoadDetailUrl is null.
     */
    public static void startMeStudyRankDetail(Context context, int type, String url) {
        Intent intent = new Intent(context, WebContentNewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Sets or clears only FLAG_TRANSLUCENT_STATUS. It ORs the bit in to turn it on and ANDs with
     * its complement to turn it off, so other window flags keep their values. The attributes must
     * be written back with setAttributes for the change to take effect.
     */
    @TargetApi(19)
    protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    @Override
    protected void setContextView() {
        setContentView(R.layout.web_content_new);
    }

    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        // The translucent status flag only exists from KitKat (API 19) on, which is why this guard
        // matches the @TargetApi(19) on setTranslucentStatus.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            //api大于19才支持沉浸式
            setTranslucentStatus(true);
        }
        //创建tint工具
        mTintManager = new TintManager(this);
        mTintManager.setStatusBarTintEnabled(true);
        //设置状态栏的颜色
        mTintManager.setStatusBarTintResource(R.color.main_blue);
        // BroadCastLoginMode falls back to 3 when the extra is absent. isBroadCast defaults to
        // false, which turns off the MainActivity launch on exit.
        if(getIntent() != null){
            isBroadCast = getIntent().getBooleanExtra("isFromBroadCast", false);
            BroadCastLoginMode = getIntent().getIntExtra("BroadCastLoginMode", 3);
        }
        // initView must run after mTintManager is built, because it sets the tint again.
        initView();

        // 设置新浪微博分享
        // 创建微博分享接口实例
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");

        // The API is registered before any response handling or share request uses it.
        mWeiboShareAPI.registerApp();

        // The launching intent goes to the SDK only when the activity is restored from saved
        // state; the SDK then reports any share result to onResponse.
        if (savedInstanceState != null) {
            // 接收微博客户端返回的数据
            mWeiboShareAPI.handleWeiboResponse( getIntent(),  this);
        }
    }

    /**
     * 同步登录的Cookie到网页
     *
     * @param url
     */
    private void synCookies(String url) {
        //同步网页与登录的Cookie
        CookieSyncManager.createInstance(this);
        // Both cookies are set on the authority rather than the full URL, so every path on that
        // host receives them. sync then pushes them to the WebView's cookie store.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // This runs before the first load only when a token exists. It runs again from
        // shouldInterceptRequest for each request whose authority matches mLoadUrl, and that path
        // does no token check.
        cookieManager.setCookie(getAuthority(url), "kaikela_token=" + AccountManager.getUserToken(WebContentNewActivity.this));
        cookieManager.setCookie(getAuthority(url), "kaikela_token_id=" + AccountManager.getUserTokenId(WebContentNewActivity.this));
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 获得URL的authority，取不到时返回原URL
     *
     * @param url
     * @return
     */
    private String getAuthority(String url) {
        // Null input returns null. A string from which Uri.parse gets no authority, such as one
        // without scheme and host, comes back unchanged. Otherwise the result is the host plus any
        // port and user info; for example, host h with port 8080 gives "h:8080".
        if (url != null) {
            String authority = Uri.parse(url).getAuthority();
            if (authority != null) {
                return authority;
            }
        }
        return url;
    }

    /**
     * 判断URL是否与加载页面的authority一致
     *
     * @param url
     * @return
     */
    private boolean isLoadUrlAuthority(String url) {
        // Returns false for a null URL or before mLoadUrl is set. In that state intercepted
        // requests get no cookies and every overridden link is sent to other apps.
        if (url == null || TextUtils.isEmpty(mLoadUrl)) {
            return false;
        }
        String loadAuthority = getAuthority(mLoadUrl);
        // The comparison ignores case. Because getAuthority can return its input unchanged, two
        // strings without an authority match only when they are equal ignoring case.
        return loadAuthority != null && loadAuthority.equalsIgnoreCase(getAuthority(url));
    }

    /**
     * 加载控件
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        back = (TextView) findViewById(R.id.web_back);
        back.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title);

        rlRight = (RelativeLayout) findViewById(R.id.rl_right);
        mContentWebView = (ProgressWebView) findViewById(R.id.webview);

        // 接收传过来的信息页面
        Intent intent = getIntent();
        // These extras drive the whole screen. A missing url leaves mLoadUrl null and no page is
        // loaded.
        mLoadUrl = intent.getStringExtra("url");
        mLoadDetailUrl = intent.getStringExtra("detailurl");
        // Type defaults to 0, which takes the default branch and keeps the options button and the
        // page's own titles.
        mType = intent.getIntExtra("type", 0);

        switch (mType) {
            // Rank mode hides the options button and fixes the title. The chrome and web clients
            // below repeat this, because they would otherwise replace the title with the page's
            // own.
            case 10: //排名点击查看全部排行榜
                rlRight.setVisibility(View.GONE);
                title.setText("我的学习排名");
                break;
            default:
                break;
        }

        //打开界面前同步url cookie
        if (!TextUtils.isEmpty(AccountManager.getUserToken(WebContentNewActivity.this))) {
            synCookies(mLoadUrl);
        }

        // 一些WebView的设置
        WebSettings settings = mContentWebView.getSettings();
        // JavaScript must be on for the bridge objects added below to be callable.
        settings.setJavaScriptEnabled(true);// 可用JS
        // LOAD_NO_CACHE makes the WebView load from the network rather than from its cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(true);

        mTintManager.setStatusBarTintEnabled(true);
        //设置状态栏的颜色
        mTintManager.setStatusBarTintResource(R.color.main_blue);
        // 加载页面
        if (!TextUtils.isEmpty(mLoadUrl)) {
            // Without a url the WebView stays blank, but the clients and bridge are still
            // installed.
            mContentWebView.loadUrl(mLoadUrl);
        }

        // 在HTML中添加一个JavaScript接口(js方法交给客户端处理)

        if (mType == 10) {
            // Each instance exposes one bridge: rank mode gets kklStudyRank, every other type gets
            // mstBanner. Page script calls the @JavascriptInterface methods through that name.
            mContentWebView.addJavascriptInterface(new JavaScriptRank(this), "kklStudyRank");
        } else {
            mContentWebView.addJavascriptInterface(new JavaScriptObject(this), "mstBanner");
        }


        //设置客户端等待事件
        WebChromeClient webChromeClient = new WebChromeClient() {
            // Runs when the page reports its title. In rank mode the fixed text replaces it.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mType == 10) {
                    rlRight.setVisibility(View.GONE);
                    WebContentNewActivity.this.title.setText("我的学习排名");
                } else {
                    WebContentNewActivity.this.title.setText(title);
                }
            }
        };
        mContentWebView.setWebChromeClient(webChromeClient);

        // 设置WebViewClient
        BigDataWebViewClient bigDataWebViewClient = new BigDataWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                // A link whose authority differs from mLoadUrl opens in another app through
                // ACTION_VIEW, and returning true keeps it out of the WebView. If no app can
                // handle it, the exception is ignored and the tap does nothing.
                if (!isLoadUrlAuthority(url)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ignored) {
                    }
                    return true;
                }
                // Same-authority links stay in the WebView.
                webview.loadUrl(url);//在网页上加载url
                return false;// 返回false意味着你想让WebView处理网址加载,
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The title is changed only once the WebView has one. onPageFinished applies the
                // same rule, so the bar follows navigation at both the start and the end of a
                // load.
                if (view.getTitle() != null) {
                    if (mType == 10) {
                        rlRight.setVisibility(View.GONE);
                        WebContentNewActivity.this.title.setText("我的学习排名");
                    } else {
                        WebContentNewActivity.this.title.setText(view.getTitle());
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {//网页加载完成
                super.onPageFinished(view, url);
                if (view.getTitle() != null) {
                    if (mType == 10) {
                        rlRight.setVisibility(View.GONE);
                        WebContentNewActivity.this.title.setText("我的学习排名");
                    } else {
                        WebContentNewActivity.this.title.setText(view.getTitle());
                    }
                }
            }

            @SuppressLint("NewApi")
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // This is the WebResourceRequest overload. Both overloads pass the URL string to
                // the base client's string overload and return its response.
                String url = request.getUrl().toString();
                if (isLoadUrlAuthority(url)) {
                    // Cookies are refreshed for each matching request, including subresources on
                    // the same authority, so they follow the current account token.
                    synCookies(url);
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (isLoadUrlAuthority(url)) {
                    synCookies(url);
                }
                return super.shouldInterceptRequest(view, url);
            }
        };
        mContentWebView.setWebViewClient(bigDataWebViewClient);

        rlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackWebviewClickoption(WebContentNewActivity.this);
                // Tapping the button again while the popup is showing closes it instead of opening
                // it a second time.
                if (mPopWindowOption != null && mPopWindowOption.isShowing()) {
                    mPopWindowOption.dismiss();
                } else {
                    showPopWindow(rlRight);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // 点击返回按钮
        switch (v.getId()) {
            case R.id.web_back:
                // Back first steps through WebView history. Only with no history left does the
                // screen close, and if it was launched from a broadcast it then also starts
                // MainActivity.
                if (mContentWebView.canGoBack()) {
                    mContentWebView.goBack();
                } else {
                    finish();
                    if (isBroadCast) {
                        startActivity(new Intent(this, MainActivity.class));
                    }
                }
                break;
            default:
                break;

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean couldGoBack;
        // The back key follows the same rule as the back button and returns false in both of its
        // branches. Any other key goes to the base activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mContentWebView.canGoBack()) {
                mContentWebView.goBack(); //goBack()表示返回WebView的上一页面
                couldGoBack = false;
            } else {
                finish();
                couldGoBack = false;
                if (isBroadCast) {
                    startActivity(new Intent(this, MainActivity.class));
                }
            }
        } else {
            couldGoBack = super.onKeyDown(keyCode, event);
        }
        return couldGoBack;
    }

    /**
     * 弹出操作菜单弹框
     */
    private void showPopWindow(View anchor) {
        // The popup and its four listeners are built once and reused on later calls.
        if (mPopWindowOption == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout mPopupWindowView = (LinearLayout) mLayoutInflater.inflate(
                    R.layout.pop_web_option, null);
            RelativeLayout mLinearLayoutRefresh = (RelativeLayout) mPopupWindowView
                    .findViewById(R.id.rl_web_refresh);
            RelativeLayout mLinearLayoutShare = (RelativeLayout) mPopupWindowView
                    .findViewById(R.id.rl_web_share);
            RelativeLayout mLinearLayoutOpenInChrome = (RelativeLayout) mPopupWindowView
                    .findViewById(R.id.rl_web_open_in_chorme);
            RelativeLayout mLinearLayoutBack = (RelativeLayout) mPopupWindowView
                    .findViewById(R.id.rl_web_main_back);
            mPopWindowOption = new PopupWindow(mPopupWindowView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable together with setOutsideTouchable lets a touch outside the
            // popup dismiss it.
            mPopWindowOption.setBackgroundDrawable(new BitmapDrawable());
            mPopWindowOption.setOutsideTouchable(true);

            // 添加点击实现刷新
            mLinearLayoutRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.trackWebviewFreshpage(WebContentNewActivity.this);
                    if (mPopWindowOption != null) {
                        mPopWindowOption.dismiss();
                        if (mContentWebView != null) {
                            // Reload stays inside the WebView, so same-authority requests get
                            // their cookies re-synced through shouldInterceptRequest.
                            mContentWebView.reload();
                        }
                    }
                }
            });
            mLinearLayoutShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.trackWebviewClickshare(WebContentNewActivity.this);
                    if (mPopWindowOption != null) {
                        mPopWindowOption.dismiss();
                    }
                    showShareDialog();
                }
            });
            mLinearLayoutOpenInChrome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.trackWebviewOpeninbrowser(WebContentNewActivity.this);
                    if (mPopWindowOption != null) {
                        mPopWindowOption.dismiss();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Opens whatever URL the WebView currently shows, which can differ from
                        // mLoadUrl after in-page navigation.
                        intent.setData(Uri.parse(mContentWebView.getUrl()));
                        startActivity(intent);
                    }
                }
            });
            mLinearLayoutBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This option logs the same options-click event as the toolbar button and then
                    // closes the screen. It does not start MainActivity the way the back button
                    // does.
                    AnalyticsEvents.trackWebviewClickoption(WebContentNewActivity.this);
                    if (mPopWindowOption != null) {
                        mPopWindowOption.dismiss();
                        finish();
                    }
                }
            });
        }
        mPopWindowOption.setFocusable(true);
        // Below API 24 the popup drops under the anchor. From N on it is placed by screen
        // coordinates at the anchor's left edge, just below its bottom; for example, an anchor at
        // (900, 60) with height 120 puts it at (900, 180).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mPopWindowOption.showAsDropDown(anchor);
        } else {
            int[] xy = new int[2];
            anchor.getLocationOnScreen(xy);
            mPopWindowOption.showAtLocation(anchor, Gravity.NO_GRAVITY, xy[0], xy[1] + anchor.getHeight());
        }
    }

    /**
     * 显示自定义分享对话框
     *
     * @return boolean
     */
    private boolean showShareDialog() {
        // The dialog is built once. Later calls just show the cached dialog, and the method
        // returns true on every path.
        if (dlg != null) {
            dlg.show();
            return true;
        } else {
            dlg = new Dialog(this, R.style.DialogSlideAnim);
        }
        LinearLayout mPopupWindowView =
                (LinearLayout) ((LayoutInflater) getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragment_share_dialog, null);
        PullToRefreshHorizontalScrollView hScrollView = (PullToRefreshHorizontalScrollView) mPopupWindowView
                .findViewById(R.id.hscrollview);
        // DISABLED turns off pulling on the horizontal share row.
        hScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
        TextView getRetrieve = (TextView) mPopupWindowView
                .findViewById(R.id.qq_zone_share);
        TextView share2QQ = (TextView) mPopupWindowView.findViewById(R.id.qq_share);
        TextView sina = (TextView) mPopupWindowView.findViewById(R.id.weibo_share);
        TextView web = (TextView) mPopupWindowView
                .findViewById(R.id.weixin_share);
        TextView tvFriends = (TextView) mPopupWindowView
                .findViewById(R.id.weixin_circle_share);
        TextView cancel = (TextView) mPopupWindowView
                .findViewById(R.id.tv_cancel_share);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                AnalyticsEvents.trackWebviewCancelshare(WebContentNewActivity.this);
                if (dlg != null) {
                    dlg.dismiss();
                }
            }
        });
        // Each share handler closes the dialog, logs its own analytics event, then shares the
        // current title text. Every target except Weibo also shares the WebView's current URL.
        getRetrieve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dlg != null) {
                    dlg.dismiss();
                }
                AnalyticsEvents.trackWebviewQzoneshare(WebContentNewActivity.this);
                // The argument after the title is an empty string here, while the QQ handler
                // passes the current URL there.
                QqShareHelper.shareToQzone(WebContentNewActivity.this,title.getText().toString(), "", mContentWebView.getUrl(), "http://cdn.example/share_icon.png");
            }
        });

        share2QQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (dlg != null) {
                    dlg.dismiss();
                }
                AnalyticsEvents.trackWebviewQqshare(WebContentNewActivity.this);
                QqShareHelper.shareToQQ(WebContentNewActivity.this,
                        new IUiListener() {

                            @Override
                            public void onError(UiError arg0) {

                            }

                            @Override
                            public void onComplete(Object arg0) {

                            }

                            @Override
                            public void onCancel() {

                            }
                        }, title.getText().toString(), mContentWebView.getUrl(), mContentWebView.getUrl(), "http://cdn.example/share_icon.png");
            }
        });
        sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (dlg != null) {
                    dlg.dismiss();
                }
                AnalyticsEvents.trackWebviewWeiboshare(WebContentNewActivity.this);
                // 判断新浪微博客户端是否存在，若安装新浪微博客户端则跳转到客户端，若未安装则跳转到网页
                if (isSinaClientInstalled()) {
                    shareSinaClient();
                } else {
                    sendMultiMessage();
                }
            }
        });
        web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (dlg != null) {
                    dlg.dismiss();
                }
                AnalyticsEvents.trackWebviewWechatshare(WebContentNewActivity.this);
                // The boolean is false here and true for the moments button. This call passes the
                // current URL as the third argument, where that one passes an empty string.
                WeChatShareHelper.shareWebpageToWeChat(WebContentNewActivity.this, false,  title.getText().toString(), mContentWebView.getUrl(), mContentWebView.getUrl(), null);
            }
        });

        tvFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (dlg != null) {
                    dlg.dismiss();
                }
                AnalyticsEvents.trackWebviewCircleshare(WebContentNewActivity.this);
                WeChatShareHelper.shareWebpageToWeChat(WebContentNewActivity.this, true,  title.getText().toString(), "", mContentWebView.getUrl(), null);
            }
        });
        // The dialog closes on an outside touch, spans the full display width and sits at the
        // bottom of the screen.
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(mPopupWindowView);
        Window window = dlg.getWindow();
        WindowManager.LayoutParams layout = window.getAttributes();
        layout.width = getWindowManager().getDefaultDisplay().getWidth();
        layout.gravity = Gravity.BOTTOM;
        window.setAttributes(layout);
        dlg.show();
        return true;
    }

    /**
     * 构造分享的内容
     */
    private void sendMultiMessage() {

        // 文本分享
        com.sina.weibo.sdk.api.WeiboMultiMessage weiboMessage = new com.sina.weibo.sdk.api.WeiboMultiMessage();
        TextObject textObject = new TextObject();
        // For example, the title "Rank" with load URL "u" gives "Ranku". shareSinaClient builds
        // the same text.
        textObject.text = title.getText().toString() + mLoadUrl;
        weiboMessage.textObject = textObject;
        SendMultiMessageToWeiboRequest multiMessage = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds serves as the request's transaction id.
        multiMessage.transaction = String.valueOf(System.currentTimeMillis());
        multiMessage.multiMessage = weiboMessage;
        com.sina.weibo.sdk.auth.AuthInfo authInfo = new com.sina.weibo.sdk.auth.AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.sina.com",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // A stored token is passed when one exists, otherwise an empty string is sent.
        com.sina.weibo.sdk.auth.Oauth2AccessToken accessToken = ShareTokenStore.loadToken(this);
        String token = "";
        if (accessToken != null) {
            token = accessToken.getToken();
        }
        mWeiboShareAPI.sendRequest(this, multiMessage, authInfo, token, new WeiboAuthListener() {
            @Override
            public void onWeiboException(WeiboException arg0) {
            }

            @Override
            public void onComplete(Bundle bundle) {
                // The bundle from the auth flow is parsed and saved, replacing the stored token
                // for the next share.
                com.sina.weibo.sdk.auth.Oauth2AccessToken newToken = com.sina.weibo.sdk.auth.Oauth2AccessToken.parseAccessToken(bundle);
                ShareTokenStore.saveToken(WebContentNewActivity.this, newToken);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 处理微博分享
     *
     * @return 分享的网页
     */
    private WebpageObject getWebPageObj() {
        // Builds a page object with a fresh GUID as its identifier and the page URL from
        // ShareContent as its action URL. No title or thumbnail is set.
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = Utility.generateGUID();
        mediaObject.actionUrl = ShareContent.createShareContent(this).webpageUrl;
        return mediaObject;
    }

    @Override
    public void onResponse(com.sina.weibo.sdk.api.share.BaseResponse baseResp) {
        // Code 1 shows the canceled message. Code 2 shows the failure message with errMsg
        // appended. Any other code shows nothing.
        switch (baseResp.errCode) {
            case 1:
                Toast.makeText(this, R.string.weibosdk_demo_toast_share_canceled, Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(this,
                        getString(R.string.weibosdk_demo_toast_share_failed) + "Error Message: " + baseResp.errMsg,
                        Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    /**
     * 判定新浪微博客户端是否存在
     *
     * @return boolean
     */
    private boolean isSinaClientInstalled() {
        // A Weibo client counts as installed only if an activity from package com.sina.weibo
        // answers a plain-text ACTION_SEND with the default category.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        List<ResolveInfo> resInfo = getPackageManager()
                .queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : resInfo) {
            String pkgName = info.activityInfo.applicationInfo.packageName;
            if ("com.sina.weibo".equals(pkgName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 启动新浪微博客户端
     */
    private void shareSinaClient() {
        // Repeats the lookup from isSinaClientInstalled so the intent can target the Weibo
        // activity directly. If none is found, the intent stays implicit and the system resolves
        // the receiver.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        List<ResolveInfo> resInfo = getPackageManager()
                .queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        ResolveInfo resolveInfo = null;
        for (ResolveInfo info : resInfo) {
            String pkgName = info.activityInfo.applicationInfo.packageName;
            if ("com.sina.weibo".equals(pkgName)) {
                resolveInfo = info;
                break;
            }
        }
        if (resolveInfo != null && resolveInfo.activityInfo != null) {
            intent.setClassName("com.sina.weibo",
                    resolveInfo.activityInfo.name);
        }

        intent.putExtra(Intent.EXTRA_TEXT, title.getText().toString() + mLoadUrl);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Zoom is turned off and child views are removed before destroy, then the reference is
        // cleared. Any Throwable is swallowed so super.onDestroy still runs.
        try {
            if (mContentWebView != null) {
                mContentWebView.getSettings().setSupportZoom(false);
                mContentWebView.getSettings().setBuiltInZoomControls(false);
                mContentWebView.removeAllViews();
                mContentWebView.destroy();
                mContentWebView = null;
            }
        } catch (Throwable tw) {
        }
        super.onDestroy();
    }

    /**
     * banner 跳转
     */
    public class JavaScriptObject {
        /**
         * Context passed at construction; initView passes the activity itself. It is used for
         * analytics, toasts and the player launch.
         */
        Context mContext;

        public JavaScriptObject(Context context) {
            this.mContext = context;
        }

        /**
         * Each bridge method logs its analytics event first. It then shows a toast when its
         * argument is empty and navigates otherwise; here body goes to the player unchanged, along
         * with isBroadCast and "0".
         */
        @JavascriptInterface
        public void bannerToCourseDetail(String body) {//跳转到课程详情
            AnalyticsEvents.trackH5VodJump(mContext);
            if (TextUtils.isEmpty(body)) {
                ToastHelper.show(mContext, "课程ID为空");
            } else {
                KklPlayerActivity.OpenKklPlayerPortrait(mContext, body, isBroadCast, "0");
            }
        }

        @JavascriptInterface
        public void bannerToFmDetail(String fmId) {//跳转到FM详情
            AnalyticsEvents.trackH5FmJump(mContext);
            if(TextUtils.isEmpty(fmId)){
                ToastHelper.show(mContext, "fm详情入参为空");
            }else{
                // The id is saved in preferences under key_fm_id before FmNetworkService is
                // called, so it stays stored whatever that call does.
                PreferenceUtils.putString(mContext, "key_fm_id", fmId);
                new FmNetworkService().getFmResouceId(WebContentNewActivity.this, fmId);
            }
        }

        @JavascriptInterface
        public void bannerToPostDetail(String topicId) {//跳转到帖子详情(文章)
            AnalyticsEvents.trackH5PostsJump(mContext);
            if(TextUtils.isEmpty(topicId)){
                ToastHelper.show(mContext, "帖子详情入参为空");
            }else{
                // skipToSeeRecentlyDetai below opens the same screen with the same extra.
                Intent intent = new Intent(WebContentNewActivity.this, PostDetailActivity.class);
                intent.putExtra("topicId", topicId);
                startActivity(intent);
            }

        }

        @JavascriptInterface
        public void skipToSeeRecentlyDetai(String topicId) {//跳转刚刚查看的帖子详情页面
            AnalyticsEvents.trackH5PostsJump(mContext);
            if(TextUtils.isEmpty(topicId)){
                ToastHelper.show(mContext, "帖子详情入参为空");
            }else{
                Intent intent = new Intent(WebContentNewActivity.this, PostDetailActivity.class);
                intent.putExtra("topicId", topicId);
                startActivity(intent);
            }
        }


        @JavascriptInterface
        public void bannerToLiveDetail(String liveId) {//跳转到直播详情
            AnalyticsEvents.trackH5LiveJump(mContext);
            if(TextUtils.isEmpty(liveId)){
                ToastHelper.show(mContext, "直播 id为空");
            }else {
                Intent intent = new Intent(mContext, LiveDetailActivity.class);
                // liveId is already a String, so valueOf returns its text unchanged. The live
                // screen receives it under courseId.
                intent.putExtra("courseId", String.valueOf(liveId));
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void bannerToCircleList(String circleId){//跳转到圈子页面
            AnalyticsEvents.trackH5CircleJump(mContext);
            if(TextUtils.isEmpty(circleId)){
                ToastHelper.show(mContext,"圈子 id为空");
            }else{
                // circleId is passed to CircleListActivity unchanged.
                Intent intent = new Intent(mContext,CircleListActivity.class);
                intent.putExtra("circleId",circleId);
                startActivity(intent);
            }

        }

    }


    /**
     * 排名界面->跳转查看全部排名
     */
    public class JavaScriptRank {
        /**
         * Exposed to the page as kklStudyRank, which initView installs only when mType is 10.
         */
        Context mContext;

        public JavaScriptRank(Context context) {
            this.mContext = context;
        }

        /**
         * 跳入最近排行
         */
        @JavascriptInterface
        public void skipToSeeRecentlyDetail() {
            // Opens a new rank instance whose page is mLoadDetailUrl. That instance is started
            // without detailurl, so its own bridge would pass null here and the next instance
            // would load nothing.
            startMeStudyRankDetail(mContext, 10, mLoadDetailUrl);
        }

        /**
         * 跳入我的页面设置学校
         */
        @JavascriptInterface
        public void skipToSetSchool() {
            Intent intent = new Intent(mContext, ModifyingDataActivity.class);
            startActivity(intent);
        }

        /**
         * 跳转到选择年级
         */
        @JavascriptInterface
        public void skipToSetGrade() {
            Bundle bundle = new Bundle();
            // Hands the current grade from AccountManager.userInfo to the grade picker under the
            // key grade. The picker is shown in CustomTitleActivity with an empty title.
            bundle.putString("grade", AccountManager.userInfo.grade);
            CustomTitleActivity.open(mContext, "", SelectGradeFragment.class.getName(), bundle);
        }
    }


    /**
     * Reloads the original mLoadUrl, not the page currently shown, whenever PERSONAL_INFO_CHANGE
     * is posted. modifyType is not used, and nothing happens when no url was given.
     */
    @Subscriber(tag = "PERSONAL_INFO_CHANGE")
    public void refreshInfo(int modifyType) {
        if(!TextUtils.isEmpty(mLoadUrl)){
            mContentWebView.loadUrl(mLoadUrl);
        }
    }

}
