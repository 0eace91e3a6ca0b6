/*
 * Process-wide holder for one pending push route (the scheme) and its analytics entity.
 * readFromIntent copies both out of an intent, and attachToIntent moves them onto another intent.
 * dispatchPending opens the route from a live activity. attachToIntent and dispatchPending both
 * clear the holder afterwards, so a push read once is delivered once.
 */
package com.syverex.la.main.modules.push;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.syverex.la.lib.push_analyze.entity.PushAnalyzeEntity;
import com.syverex.la.router.core.RouteCallback;
import com.syverex.la.router.core.RouterHelper;

public class PushDataHolder {
    private PushAnalyzeEntity entity;
    private String scheme;

    /**
     * Starts empty, with entity null and scheme "".
     */
    private PushDataHolder() {
        clear();
    }

    public static PushDataHolder getInstance() {
        // The nested holder class is initialised on the first call, which gives one lazily created
        // instance per class loader.
        return SingletonHolder.instance;
    }

    /**
     * Only keys present in the intent are overwritten, so a value from an earlier read survives an
     * intent that lacks that key.
     */
    public void readFromIntent(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("push_analyze_entity")) {
                entity = intent.getParcelableExtra("push_analyze_entity");
            }
            if (intent.hasExtra("scheme")) {
                scheme = intent.getStringExtra("scheme");
            }
        }
    }

    public void clear() {
        entity = null;
        scheme = "";
    }

    public Intent attachToIntent(Intent intent) {
        if (intent != null) {
            if (!TextUtils.isEmpty(scheme)) {
                intent.putExtra("scheme", scheme);
            }
            if (entity != null) {
                intent.putExtra("push_analyze_entity", entity);
            }
        }
        // Clears even when the intent is null, which drops the pending data.
        clear();
        return intent;
    }

    public void dispatchPending(final Activity activity) {
        // A null or finishing activity, or an empty scheme, leaves the state untouched for a later
        // call.
        if (activity != null && !activity.isFinishing() && !TextUtils.isEmpty(scheme)) {
            Intent intent = DeepLinkRouter.buildPushIntent(activity, scheme);
            if (intent != null) {
                if (entity != null) {
                    intent.putExtra("push_analyze_entity", entity);
                }
                activity.startActivity(intent);
            } else {
                // When DeepLinkRouter has no builder for the scheme, the router library resolves
                // the URL. The callback ignores both outcomes.
                RouterHelper.routeByUrl(activity, scheme, -1, new RouteCallback() {
                    @Override
                    public void onLost() {

                    }

                    @Override
                    public void onArrival() {

                    }
                });
            }
            clear();
        }
    }

    static class SingletonHolder {
        public static final PushDataHolder instance = new PushDataHolder();
    }
}
