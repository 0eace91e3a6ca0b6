/*
 * Shows a login web page in a WebView and lets the page finish login by calling the Java bridge
 * registered as "mst". The WebViewClient callbacks keep mCurrentUrl and the title in step with the
 * loaded page. The bridge method checks that URL, posts the page's user id, name, type and ticket
 * to the data center, and on success stores the cookies, token and account data. It then fetches
 * the user's details to choose between the phone-binding screen and the main screen, posting
 * LOGIN_OK either way before finishing. A LOGIN_OUT event also closes the screen, and back walks
 * the WebView history before closing.
 */
package com.valvotro.opencourse.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.UnionLoginResponseMapper;
import com.valvotro.opencourse.entity.UserDetaiInfoEntity;
import com.valvotro.opencourse.entity.UserInfoResponseMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.syverex.la.framework.view.tint.TintManager;
import com.valvotro.opencourse.ui.fragment.BindPhoneNumberLoginFragment;
import com.valvotro.opencourse.ui.widget.ProgressWebView;
import com.valvotro.opencourse.utils.Constant;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.io.IOException;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 网页登录的界面
 */
public class EwtLoginWebActivity extends BaseActivity implements
		View.OnClickListener {
	private ProgressWebView mContentWebView;
	private TextView back;
	protected TintManager mTintManager;
	private TextView title;
	/**
	 * Written by the WebViewClient callbacks on the UI thread and read by the bridge methods,
	 * which the WebView calls on a different thread, hence volatile; it stays null until the first
	 * page starts loading, so isSecurePage rejects any bridge call made before then.
	 */
	private volatile String mCurrentUrl;
	/**
	 * Its host is the only one isSecurePage accepts for bridge calls.
	 */
	private static final String LOGIN_URL = "https://passport.example/login/app?fromurl=%2Foauth%2Fkklapp";

	// This screen's own (the base has no such method to override).
	@TargetApi(Build.VERSION_CODES.KITKAT)
	protected void setTranslucentStatus(boolean on) {

		// Only the translucent-status bit changes: OR sets it, AND with its complement clears it,
		// and every other window flag keeps its value; setAttributes applies the change to the
		// window.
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_content);

		// The translucent status flag exists only from KitKat on, so older devices skip it.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
		}

		// Create a tint manager for the status bar.
		mTintManager = new TintManager(this);
		mTintManager.setStatusBarTintEnabled(true);
		mTintManager.setStatusBarTintResource(R.color.main_blue);
		// Registered here and unregistered in onDestroy so the LOGIN_OUT subscriber can close this
		// screen.
		EventBus.getDefault().register(this);
		initView();

	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {

		back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(this);

		title = (TextView) findViewById(R.id.title);

		mContentWebView = (ProgressWebView) findViewById(R.id.webview);
		WebSettings setting = mContentWebView.getSettings();
		setting.setJavaScriptEnabled(true);
		setting.setCacheMode(WebSettings.LOAD_NO_CACHE);

		setting.setAppCacheEnabled(true);

		mTintManager.setStatusBarTintEnabled(true);
		mTintManager.setStatusBarTintResource(R.color.main_blue);
		mContentWebView.loadUrl(LOGIN_URL);
		mContentWebView.addJavascriptInterface(new JavaScriptObject(this), "mst");

		// Webview chromeClient
		WebChromeClient wvcc = new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String stitle) {
				super.onReceivedTitle(view, stitle);
				title.setText(stitle);
			}
		};

		mContentWebView.setWebChromeClient(wvcc);

		// Webview webviewclient
		WebViewClient wvc = new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false lets the WebView load every link itself, so navigation stays in
				// this view and onPageStarted records each new URL.
				return false;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// Recording the URL when a page starts, not only when it finishes, means a bridge
				// call made while a new page loads is checked against that page.
				mCurrentUrl = url;
				if (view.getTitle() != null) {
					title.setText(view.getTitle());
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				mCurrentUrl = url;
				if (view.getTitle() != null) {
					title.setText(view.getTitle());
				}
			}

		};

		mContentWebView.setWebViewClient(wvc);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			// Back steps through the WebView's history first and closes the screen only when there
			// is nothing left to go back to.
			if (mContentWebView.canGoBack()) {
				mContentWebView.goBack();
			} else {
				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscriber(tag = "LOGIN_OUT")
	public void loingOut(Integer i) {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key gets the same history-first handling as the back button and is never passed
		// to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mContentWebView.canGoBack()) {
				mContentWebView.goBack();
			} else {
				finish();
			}
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}

	public class JavaScriptObject {
		Context mContxt;

		public JavaScriptObject(Context mContxt) {
			this.mContxt = mContxt;
		}

		/**
		 * 提供给JS调用的方法
		 */
		@JavascriptInterface
		public void startFunction() {
			T.showShort(mContxt, "本地jstest");
		}

		/**
		 * 提供给JS调用的联合登录接口
		 */
		@JavascriptInterface
		public void mstUnionLogin(final String userid, final String username,
				final String tp, final String ticket) {
			// Bridge calls made while the WebView shows anything other than an https page on the
			// login URL's host are dropped without any message.
			if (!isSecurePage(mCurrentUrl)) {
				return;
			}
			final HttpUtils http = new HttpUtils();
			RequestParams params = new RequestParams();
			params.addHeader("Client-Agent", H.sClientInfo);
			params.addHeader("Accept-Charset", "utf-8");
			// 各字段按JSON字符串转义，防止拼接出错
			String requestJson = "{" + "\"userid\":" + JSONObject.quote(String.valueOf(userid)) + ","
					+ "\"username\":" + JSONObject.quote(String.valueOf(username)) + "," + "\"tp\":"
					+ JSONObject.quote(String.valueOf(tp)) + "," + "\"ticket\":" + JSONObject.quote(String.valueOf(ticket))
					+ "}";
			// The fixed message id and the JSON built above go as form fields; String.valueOf has
			// turned any null argument into the text null, so such a field is sent as the JSON
			// string "null" and the object stays well formed.
			params.addBodyParameter("msgId", "09001");
			params.addBodyParameter("request", requestJson);
			http.send(HttpRequest.HttpMethod.POST, H.DATA_CENTER_URL, params,
					new H.CallBack() {
						@Override
						public void onResult(boolean success, String statusCode,
								String result) {
							UnionLoginResponseMapper unionLoginResponseMapper = null;
							boolean isLoginSuccess = false;
							if (success) {
								try {
									unionLoginResponseMapper = JacksonObjectMapper.OBJECT_MAPPER
											.readValue(result,
													UnionLoginResponseMapper.class);
									// Login counts as successful only when the body parses, its
									// success flag is set and data is present; every other outcome
									// leaves isLoginSuccess false.
									if (unionLoginResponseMapper != null
											&& unionLoginResponseMapper.success
											&& unionLoginResponseMapper.data != null) {
										// 保存Cookie
										DefaultHttpClient dh = (DefaultHttpClient) http
												.getHttpClient();
										// The cookie store is read from the same HttpUtils
										// instance that sent this request, so it holds the cookies
										// the login response set.
										Constant.cookieStore = dh
												.getCookieStore();
										Utils.saveToken();

										isLoginSuccess = true; // 登录成功

										Constant.AGAIN_LOGIN = true;
										Constant.KICK_OUT_LOIGN = false;

										AccountManager
												.setAccount(
														EwtLoginWebActivity.this,
														unionLoginResponseMapper.data.loginName);
										AccountManager
												.setPassword(
														EwtLoginWebActivity.this,
														unionLoginResponseMapper.data.loginPassword);
										// The user id must be stored before checkBindPhoneNum
										// runs, because that method reads it back through
										// AccountManager.
										AccountManager
												.setUserId(
														EwtLoginWebActivity.this,
														unionLoginResponseMapper.data.memberId);

										checkBindPhoneNum();
									}
								} catch (JsonParseException e) {
									e.printStackTrace();
								} catch (JsonMappingException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}

							// A parsed response that reports failure shows the server's errMsg; a
							// failed request or a body that cannot be parsed shows the generic
							// login_fail text.
							if (!isLoginSuccess) {
								if (unionLoginResponseMapper != null) {
									T.showShort(EwtLoginWebActivity.this,
											unionLoginResponseMapper.errMsg);
								} else {
									T.showShort(EwtLoginWebActivity.this,
											R.string.login_fail);
								}
							}
						}
					});
		}

	}

	/**
	 * Returns true only for an https URL whose host equals the login URL's host, ignoring case; an
	 * http URL on that host, an https URL on another host, or null all return false.
	 */
	private static boolean isSecurePage(String url) {
		if (url == null) {
			return false;
		}
		Uri uri = Uri.parse(url);
		return "https".equalsIgnoreCase(uri.getScheme())
				&& Uri.parse(LOGIN_URL).getHost().equalsIgnoreCase(uri.getHost());
	}

	// 跳转到主页面
	private void openMainAfterLogin() {
		MainActivity.open(EwtLoginWebActivity.this);
		// Posting LOGIN_OK lets screens that subscribe to it, such as FindPasswordActivity, close
		// themselves.
		EventBus.getDefault().post("", "LOGIN_OK");
		finish();
	}

	/*
	 * 校验用户 是否有绑定过手机号
	 */
	public void checkBindPhoneNum() {
		// 调用获取用户详情的接口
		AccountHttp.getUserDetailInfo(
				AccountManager.getUserId(EwtLoginWebActivity.this),
				new H.CallBack() {
					@Override
					public void onResult(boolean success, String statusCode,
							String result) {
						// Only an unbound mobile number leads to the binding screen; a failed
						// request, a parse error or any missing piece of data falls through to
						// openMainAfterLogin, so login always leaves this screen.
						if (success) { // 获取用户详情成功，校验手机号是否为空
							try {
								UserInfoResponseMapper userInfoResponseMapper = JacksonObjectMapper.OBJECT_MAPPER
										.readValue(result,
												UserInfoResponseMapper.class);
								if (userInfoResponseMapper != null) {
									if (userInfoResponseMapper.success) {
										if (userInfoResponseMapper.getData() != null) {
											UserDetaiInfoEntity mUserDetaiInfoEntity = JacksonObjectMapper.OBJECT_MAPPER.convertValue(userInfoResponseMapper.getData(), UserDetaiInfoEntity.class);
											if (mUserDetaiInfoEntity != null) {
												// The converted details are kept globally as the
												// current user before the destination is chosen.
												Constant.MY_CURRENT_USER = mUserDetaiInfoEntity;
												// A mobile number that is null, empty or the literal
												// text null counts as unbound.
												if (mUserDetaiInfoEntity.mobileNo == null
														|| mUserDetaiInfoEntity.mobileNo
																.equals("")
														|| mUserDetaiInfoEntity.mobileNo
																.equals("null")) {// 如果手机号为空
													// 跳转到绑定手机号的界面

													CustomTitleActivity
															.open(EwtLoginWebActivity.this,
																	"",
																	BindPhoneNumberLoginFragment.class
																			.getName());
													// This branch posts LOGIN_OK and finishes without
													// calling openMainAfterLogin, so the main screen is
													// not opened here.
													EventBus.getDefault()
															.post("",
																	"LOGIN_OK");
													finish();
												} else { // 跳转到主页面
													openMainAfterLogin();
												}
											} else { // 跳转到主页面
												openMainAfterLogin();
											}
										} else { // 跳转到主页面
											openMainAfterLogin();
										}
									} else { // 跳转到主页面
										openMainAfterLogin();
									}
								} else { // 跳转到主页面
									openMainAfterLogin();
								}
							} catch (JsonParseException e) {
								e.printStackTrace();
								openMainAfterLogin();
							} catch (JsonMappingException e) {
								e.printStackTrace();
								openMainAfterLogin();
							} catch (IOException e) {
								e.printStackTrace();
								openMainAfterLogin();
							}
						} else { // 跳转到主页面
							openMainAfterLogin();
						}
					}
				});
	}
}
