/*
 * Presenter for the push entry screen. On create it reads a JSON push message from the extras,
 * builds a PushAnalyzeEntity and a route scheme from it, and tells the view to open login or main
 * depending on whether the user session is logged in. Nothing reaches the view when the extras
 * lack a non-empty "push_msg".
 */
package com.syverex.la.main.modules.push;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.lib.push_analyze.entity.PushAnalyzeEntity;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class PushPresenterImpl extends BasePresenter2 implements PushContract.PushPresenter {
    @NonNull
    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    @Inject
    public PushPresenterImpl(PushContract.PushView view) {
        super(view);
    }


    @Override
    public void onCreate(Bundle savedState, Bundle extras) {
        super.onCreate(savedState, extras);
        // Runs after the base onCreate, so the view is attached before handlePushMessage calls it.
        handlePushMessage(extras);
    }

    private void handlePushMessage(Bundle extras) {
        if (extras != null) {
            if (extras.containsKey("push_msg")) {
                final String pushMsg = extras.getString("push_msg");
                if (!TextUtils.isEmpty(pushMsg)) {
                    PushAnalyzeEntity entity = new PushAnalyzeEntity();
                    String scheme = "kkl://home";
                    // A JSON failure is only logged. Fields set before the exception keep their
                    // values, and the view is still called with the current entity and scheme.
                    try {
                        JSONObject object = new JSONObject(pushMsg);
                        if (object.has("message_id")) {
                            entity.setPushId(object.getString("message_id"));
                        }
                        if (object.has("msg_type")) {
                            entity.setPushData(object.getString("msg_type"));
                        }
                        if (object.has("scheme")) {
                            scheme = object.getString("scheme");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // getView is cast to PushView here. The entity passed on is always a new
                    // non-null object, even if parsing failed.
                    final PushContract.PushView view = (PushContract.PushView) getView();
                    if (!UserSession.getInstance().isLoggedIn()) {
                        view.openLogin(scheme, entity);
                    } else {
                        view.openMain(scheme, entity);
                    }
                }
            }
        }
    }

    @NonNull
    protected PushContract.PushView createEmptyView() {
        return PushContract.EMPTY_VIEW;
    }
}
