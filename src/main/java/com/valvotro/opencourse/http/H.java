package com.valvotro.opencourse.http;

import android.text.TextUtils;

import com.syverex.la.framework.constants.LogConstants;
import com.syverex.la.framework.constants.UrlConstants;
import com.syverex.la.framework.constants.UserState;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.ui.DialogUtil;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.log.Log2;
import com.syverex.la.lib.encrypt.EncryptUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.PreferencesCookieStore;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.MstApplication;
import com.valvotro.opencourse.utils.Tools;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.entity.StringEntity;

/**
 * Static helpers that send form or JSON POSTs through xUtils HttpUtils. Every call builds a new
 * HttpUtils, so no client state carries over between requests.
 */
@Deprecated
public class H implements UrlConstants {
	/** 是否进入调试模式 */
	public static final boolean isTestMode = false;

	/** Message-code requests posted outside kkRequest (the server time, 22001). */
	public static final String url = requestUrl;
	/** Stream route lookup of a video or FM audio URL; the stream id and more parameters follow. */
	public static final String videoBaseUrl = routeUrl;
	/** Passed by login and the subjects request as kkRequest's func argument, which it does not read. */
	public static final String headers = null;
	/** The gateway and message-code addresses and the Client-Agent header, under their other names. */
	public static final String API_URL = apiUrl;
	public static final String BASE_URL = requestUrl;
	public static final String DATA_CENTER_URL = requestUrl;
	public static final String KK_LOGIN_URL = requestUrl;
	public static final String EXPORT_URL = requestUrl;
	/** The web login page; its query follows. */
	public static final String LOGIN_URL = backendLoginUrl;
	/** Host of the lesson and FM video files the server names by relative path, ending with "/" (the pages join the path without its leading "/"). */
	public static final String KK_VIDEO_URL = com.syverex.la.framework.env.EnvManager.getEnv().getStreamUrl() + "/";
	public static final String OPEN_COURSE_VIDEO_URL = KK_VIDEO_URL;
	public static final String KK_FM_VIDEO_URL = KK_VIDEO_URL;
	public static final String CLIENT_AGENT = appPath;
	public static final String sClientInfo = appPath;
	/** Host of the images the server names by relative path. */
	public static final String d = ApiRequester.imageHost;
	public static final String imageBaseUrl = d;
	public static final String IMG_HOST = d;
	public static final String PIC_URL = d;
	public static final String IMAGE_BASE_URL = d;
	public static final String IMAGE_URL_PREFIX = d;
	public static final String IMAGE_HOST = d;

	/**
	 * Sends with cookies kept in preferences and appends the stored LOGIN_TOKEN as kklAuthToken,
	 * or an empty string when none is stored. When params is null, no token is sent.
	 */
	public static void httpSendExport(HttpRequest.HttpMethod method, String url, RequestParams params,
									  RequestCallBack<String> callBack) {
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configCookieStore(new PreferencesCookieStore(MstApplication
				.getInstance().getApplicationContext()));
		if (params != null) {
			params.addBodyParameter(
					"kklAuthToken",
					(String) PreferenceUtils.get(MstApplication.getInstance()
							.getApplicationContext(), "LOGIN_TOKEN", ""));
		}
		httpUtils.send(method, url, params, callBack);
	}

	@Deprecated
	public static void httpSendExportWithOutToken(HttpRequest.HttpMethod method, String url,
												  RequestParams params, RequestCallBack<String> callBack) {
		// Uses the same preferences cookie store as httpSendExport, but passes the body on
		// untouched.
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configCookieStore(new PreferencesCookieStore(MstApplication
				.getInstance().getApplicationContext()));

		httpUtils.send(method, url, params, callBack);
	}

	@Deprecated
	public static abstract class CallBack extends
			RequestCallBack<String> {

		/** The older form: the values of these keys of the answer's JSON reach onResult(boolean, int, String, String...). */
		private final String[] keys;

		public CallBack(String... keys) {
			this.keys = keys;
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			try {
				// The exception code becomes the status string. Any exception thrown by onResult
				// is caught here and shown as a toast, so it never reaches xUtils.
				onResult(false, String.valueOf(error.getExceptionCode()), msg);
			} catch (Exception e) {
				ToastUtil.show(MstApplication
						.getInstance().getApplicationContext(),
						R.string.activity_onResult_error);
			}
		}

		/**
		 * The three headers are checked in order, and each one logs out when its value is "1".
		 * Only the first response that finds isLoggingOut false shows its toast and skips
		 * onResult. Once the flag is set, later responses still log out but fall through to
		 * onResult.
		 */
		@Override
		public void onSuccess(ResponseInfo<String> responseInfo) {
			// 强制下线
			if (responseInfo.getFirstHeader("forbiddenLogin") != null) {
				String forbiddenLogin = responseInfo.getFirstHeader(
						"forbiddenLogin").getValue();
				if (forbiddenLogin != null
						&& forbiddenLogin.equals("1" + "")) {
					UserSession.getInstance().logout(true);
					if (!UserState.isLoggingOut) {
						UserState.isLoggingOut = true;
						DialogUtil.dismissLoading();

						ToastUtil.show("由于违规操作，你的账号已经被限制登录");
						return;
					}
				}
			}
			if (responseInfo.getFirstHeader("loggedInOtherClient") != null) {
				String loggedInOtherClient = responseInfo.getFirstHeader(
						"loggedInOtherClient").getValue();
				if (loggedInOtherClient != null
						&& loggedInOtherClient.equals("1" + "")) {
					UserSession.getInstance().logout(true);
					if (!UserState.isLoggingOut) {
						UserState.isLoggingOut = true;
						DialogUtil.dismissLoading();

						ToastUtil.show("你的账号已经在其他终端登录，电脑和手机无法同时登录，请检查后重新登录");
						return;
					}
				}
			}
			// 登录失效退出登录提醒
			if (responseInfo.getFirstHeader("sessionTimeout") != null) {
				String sessionTimeout = responseInfo.getFirstHeader("sessionTimeout")
						.getValue();
				if (sessionTimeout != null
						&& sessionTimeout.equals("1" + "")) {
					UserSession.getInstance().logout(true);
					if (!UserState.isLoggingOut) {
						UserState.isLoggingOut = true;
						DialogUtil.dismissLoading();
						ToastUtil.show("登录信息失效，请重新登录");
						return;
					}
				}
			}
			// Only an exact 200 counts as success. Any other code still reaches onResult, with
			// success false.
			boolean isOk = (responseInfo.statusCode == 200);
			if (!TextUtils.isEmpty(responseInfo.result)) {
				LogConstants.logger.debug("出参", responseInfo.result);
			}
			// Same guard as in onFailure: if onResult throws, the user sees a toast instead.
			try {
				onResult(isOk, String.valueOf(responseInfo.statusCode), responseInfo.result);
			} catch (Exception e) {

				ToastUtil.show(MstApplication.getInstance()
						.getApplicationContext(), R.string.activity_onResult_error);
			}

		}

		public void onResult(boolean success, String statusCode, String message) {
			String[] values = new String[keys.length];
			org.json.JSONObject json = null;
			try {
				json = new org.json.JSONObject(message);
			} catch (Exception e) {
			}
			for (int i = 0; i < keys.length; i++) {
				// a key the answer's top level lacks is read from its data object (the page counters of the older lists)
				values[i] = json == null ? "" : json.has(keys[i]) || json.optJSONObject("data") == null ? json.optString(keys[i]) : json.optJSONObject("data").optString(keys[i]);
			}
			onResult(success, Integer.parseInt(statusCode), message, values);
		}

		public void onResult(boolean success, int respCode, String result, String... strings) {
		}
	}

	/**
	 * 增加签名字段
	 *
	 * @param params
	 * @param serviceId
	 * @param requestParam
	 */
	public static void addSignField(RequestParams params, String serviceId, String requestParam) {
		// One timestamp feeds both the timestamp field and the sign input, so the two values
		// always match.
		long timestamp = System.currentTimeMillis();
		params.addBodyParameter("client_id", EncryptUtils.getVersion());
		params.addBodyParameter("timestamp", "" + timestamp);
		// When requestParam is null the sign field is left out, but all the other fields are still
		// added.
		if (requestParam != null) {
			params.addBodyParameter("sign", EncryptUtils.sign(requestParam.toString(), "" + timestamp, serviceId));
		}
		params.addBodyParameter("secret_state", EncryptUtils.getSignSalt());
		params.addBodyParameter("strategy", "dubbo");
		// The callers shown pass msgId as serviceId, so service_name carries the msgId.
		params.addBodyParameter("service_name", serviceId);
	}

	@Deprecated
	/**
	 * kk框架请求接口
	 *
	 * @param flag
	 * @param func
	 * @param msgId
	 * @param callBack
	 */
	public static void kkRequest(String flag, String func, String msgId,
								 H.CallBack callBack) {
		// Headers and the msgId and request fields go in first. The signing fields follow, and
		// httpSendExport appends the token last.
		RequestParams params = new RequestParams();
		params.addHeader("User-Agent", Tools.getUserAgent());
		params.addHeader("Client-Agent", appPath);
		params.addHeader("Accept-Charset", "utf-8");
		params.addBodyParameter("msgId", msgId);
		params.addBodyParameter("request", flag);

		addSignField(params, msgId, flag);
		httpSendExport(HttpRequest.HttpMethod.POST, requestUrl, params, callBack);
	}

	/**
	 * 新框架请求接口
	 *
	 * @param params
	 * @param callBack
	 */
	@Deprecated
	public static void NetRequest(String params, H.CallBack callBack) {
		// Uses the shared UserState.cookieStore instead of the preferences store and adds no
		// token. The string is posted as a raw UTF-8 body. The callers shown pass JSON already
		// signed by JsonRequest.buildSignedParams.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams httpParams = new RequestParams();
		httpUtils.configCookieStore(UserState.cookieStore);
		httpParams.addHeader("User-Agent", Tools.getUserAgent());
		httpParams.addHeader("Client-Agent", appPath);
		httpParams.addHeader("Accept-Charset", "utf-8");

		try {
			StringEntity entity = new StringEntity(params, "UTF-8");
			httpParams.setBodyEntity(entity);
		} catch (UnsupportedEncodingException e) {
			Log2.logThrowable(e);
		}
		httpUtils.send(HttpRequest.HttpMethod.POST, apiUrl, httpParams, callBack);
	}

	/**
	 * 使用rap测试数据
	 *
	 * @param flag
	 * @param func
	 * @param msgId
	 * @param callBack
	 */
	@Deprecated
	public static void kkRAPTestRequest(String flag, String func, String msgId,
										H.CallBack callBack) {
		RequestParams params = new RequestParams();
		params.addHeader("User-Agent", Tools.getUserAgent());
		params.addHeader("Client-Agent", appPath);
		params.addHeader("Accept-Charset", "utf-8");
		params.addBodyParameter("msgId", msgId);
		params.addBodyParameter("request", flag);
		params.addBodyParameter(
				"kklAuthToken",
				(String) PreferenceUtils.get(MstApplication.getInstance()
						.getApplicationContext(), "LOGIN_TOKEN", ""));

		addSignField(params, msgId, flag);
		String baseUrl = "http://mock.example/mockjsdata/63";
		// func is appended directly to baseUrl, so it must be non-null and bring its own leading
		// slash.
		httpSendExport(HttpRequest.HttpMethod.POST, baseUrl.concat(func), params, callBack);
	}

	@Deprecated
	public static void kkVideoRequest(String url,
									  H.CallBack callBack) {
		HttpUtils httpUtils = new HttpUtils();
		// Plain POST with no cookie store, headers, token or signing.
		httpUtils.send(HttpRequest.HttpMethod.POST, url, callBack);
	}

	/**
	 * 带文件上传的接口
	 *
	 * @param flag
	 * @param imgPath
	 * @param func
	 * @param msgId
	 * @param callBack
	 */
	@Deprecated
	public static void kkUpload(String flag, String imgPath,
								String func, String msgId, CallBack callBack) {

		RequestParams params = new RequestParams();
		params.addHeader("User-Agent",
				Tools.getUserAgent());
		params.addHeader("Client-Agent", appPath);
		params.addHeader("Accept-Charset", "utf-8");
		params.addBodyParameter("msgId", msgId);
		params.addBodyParameter("request", flag);
		// imgPath must be non-null. The file is always labelled image/png, whatever its real
		// format.
		params.addBodyParameter("picFile", new File(imgPath), "image/png");
		params.addBodyParameter("platform", "Android");

		addSignField(params, msgId, flag);
		httpSendExport(HttpRequest.HttpMethod.POST, requestUrl, params, callBack);
	}

	/**
	 * 上传多张图片
	 *
	 * @param flag
	 * @param imgPaths
	 * @param func
	 * @param msgId
	 * @param callBack
	 */
	public static void kkMoreUpload(String flag, ArrayList<String> imgPaths,
									String func, String msgId, CallBack callBack) {

		RequestParams params = new RequestParams();
		params.addHeader("User-Agent", Tools.getUserAgent());
		params.addHeader("Client-Agent", appPath);
		params.addHeader("Accept-Charset", "utf-8");
		params.addBodyParameter("msgId", msgId);
		params.addBodyParameter("request", flag);
		// Field names keep the list index, so skipped empty paths leave gaps: ["a", "", "c"] gives
		// picFile0 and picFile2. A null list throws.
		for (int i = 0; i < imgPaths.size(); i++) {
			if (!TextUtils.isEmpty(imgPaths.get(i))) {
				File file = new File(imgPaths.get(i));
				params.addBodyParameter("picFile" + i, file, "image/png");
			}
		}
		params.addBodyParameter("platform", "Android");

		addSignField(params, msgId, flag);
		httpSendExport(HttpRequest.HttpMethod.POST, requestUrl, params, callBack);
	}

}
