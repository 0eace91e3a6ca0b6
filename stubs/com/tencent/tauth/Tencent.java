// Stand-in for the QQ open SDK entry point (com.tencent.tauth.Tencent).
// QQ sign-in and share are not rebuilt: this machine has no QQ app, so isQQInstalled answers
// false and a share answers through onError. Requests are kept (getLastShareParams) so a caller can
// see what would have been handed to QQ. login asks QQ's sign-in screen (ACTION_LOGIN) for a result,
// as the callers expect: they hand the result to onActivityResultData, which passes QQ's answer
// (the JSON in EXTRA_RESPONSE) to their listener. No screen here answers that intent.
// As the SDK does, createInstance gives one instance per app id, so the session a sign-in stored
// (setOpenId/setAccessToken) is there for the next caller; the QQ profile that the sign-in's
// answer carried (nickname, gender, figureurl_qq_1) is kept by open id for UserInfo.
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Tencent {

    /** Error code given to a share when no QQ app is present. */
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private static Bundle lastShareParams;

    private static final Map<String, Tencent> instances = new HashMap<String, Tencent>();

    private static final Map<String, JSONObject> profiles = new HashMap<String, JSONObject>();

    private final QQToken token;

    private Tencent(String appId) {
        this.token = new QQToken(appId);
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        Tencent tencent = instances.get(appId);
        if (tencent == null) {
            tencent = new Tencent(appId);
            instances.put(appId, tencent);
        }
        return tencent;
    }

    /** The QQ profile of the open id, as its sign-in answered it (the open id as nickname if none). */
    public static synchronized JSONObject profileOf(String openId) throws JSONException {
        JSONObject answer = profiles.get(openId);
        JSONObject profile = new JSONObject();
        profile.put("ret", 0);
        profile.put("nickname", answer == null ? openId : answer.optString("nickname", openId));
        profile.put("gender", answer == null ? "" : answer.optString("gender", ""));
        profile.put("figureurl_qq_1", answer == null ? "" : answer.optString("figureurl_qq_1", ""));
        return profile;
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    /** Intent action of QQ's sign-in screen, and the request code its result comes back with. */
    public static final String ACTION_LOGIN = "com.tencent.tauth.action.LOGIN";
    public static final int REQUEST_LOGIN = 7301;
    /** Extra of the sign-in result: QQ's answer as JSON (openid, access_token, expires_in). */
    public static final String EXTRA_RESPONSE = "response";

    public int login(Activity activity, String scope, IUiListener listener) {
        Intent intent = new Intent(ACTION_LOGIN).putExtra("appid", token.getAppId()).putExtra("scope", scope);
        try {
            activity.startActivityForResult(intent, REQUEST_LOGIN);
        } catch (ActivityNotFoundException e) {
            // nothing can sign in to QQ here: as if the user backed out
            if (listener != null) {
                listener.onCancel();
            }
        }
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    private static void share(Bundle params, IUiListener listener) {
        lastShareParams = params == null ? null : new Bundle(params);
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
        }
    }

    /** The parameters of the last shareToQQ/shareToQzone call, or null. */
    public static Bundle getLastShareParams() {
        return lastShareParams;
    }

    /**
     * Results of QQ's screens come back here: the sign-in's answer goes to the listener (no answer
     * or a cancelled screen: onCancel). Other results are not QQ's.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        String response = data == null ? null : data.getStringExtra(EXTRA_RESPONSE);
        if (listener == null) {
            return true;
        }
        if (resultCode != Activity.RESULT_OK || response == null) {
            listener.onCancel();
            return true;
        }
        try {
            JSONObject answer = new JSONObject(response);
            synchronized (Tencent.class) {
                profiles.put(answer.optString("openid"), answer);
            }
            listener.onComplete(answer);
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "not a QQ answer", response));
        }
        return true;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }
}
