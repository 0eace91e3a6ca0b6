/*
 * Binds the activity's recommendation view to the recommend_view child of the source view, failing
 * when it is absent, and clears it on unbind. A second unbind throws because the target is then
 * null.
 */
package com.syverex.la.livepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

/**
 * <p>Description: 在线直播</p>
 */
public class LiveActivity_ViewBinding<T extends LiveActivity> implements Unbinder {

    protected T target;

    @UiThread
    public LiveActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mRecommendView = Utils.findRequiredViewAsType(source, R.id.recommend_view, "field 'mRecommendView'", RecommendView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mRecommendView = null;
        this.target = null;
    }
}
