/*
 * Binds a RecommendView to its merged layout. It resolves the title, content and date text views
 * and routes both the add-to-list and close buttons to onRecBtnClicked, which tells them apart by
 * id. unbind clears the three fields, detaches both listeners, and throws if called a second time.
 */
package com.syverex.la.livepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class RecommendView_ViewBinding<T extends RecommendView> implements Unbinder {
    protected T target;

    private View addToListView;
    private View closeRecommendView;

    @UiThread
    public RecommendView_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.recommend_title, "field 'mTitleView'", TextView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.recommend_content, "field 'mContentView'", TextView.class);
        target.mDateView = Utils.findRequiredViewAsType(source, R.id.recommend_date, "field 'mDateView'", TextView.class);
        View view;
        // Both buttons share one handler method but get separate debouncing listeners and
        // separately saved references, so each can be detached in unbind.
        view = Utils.findRequiredView(source, R.id.add_to_list, "method 'onRecBtnClicked'");
        addToListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecBtnClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_recommend, "method 'onRecBtnClicked'");
        closeRecommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecBtnClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleView = null;
        target.mContentView = null;
        target.mDateView = null;

        // Listeners are removed before the references are dropped. Clearing a reference first
        // would leave its click listener, and through it the target, still attached to the view.
        addToListView.setOnClickListener(null);
        addToListView = null;
        closeRecommendView.setOnClickListener(null);
        closeRecommendView = null;

        this.target = null;
    }
}
