/*
 * Binds the views of a PostDetailActivity and wires its click targets. The constructor looks up
 * five typed fields and three clickable views, all by id under the given root. Every click goes to
 * the activity's single onClick(View), which must tell the views apart by id. unbind reverses all
 * of this and may be called only once per binding.
 */
package com.valvotro.opencourse.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

import la.syverex.ui.pullrefresh.IRefreshView;

public class PostDetailActivity_ViewBinding<T extends PostDetailActivity> implements Unbinder {
    protected T target;

    /**
     * The click views are kept here, not on the target, so that unbind can detach their listeners.
     */
    private View rlPraiseView;
    private View tvAnswerPostView;
    private View backPostView;

    @UiThread
    public PostDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is absent
        // or the view has another type. A layout missing any of these ids therefore cannot be
        // bound.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.listview_comment_freshview, "field 'refreshView'", IRefreshView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview_comment, "field 'listView'", ListView.class);
        target.mTextViewPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTextViewPraiseNum'", TextView.class);
        target.mImageViewPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'mImageViewPraise'", ImageView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.post_detail_pb, "field 'mProgressBar'", ProgressBar.class);
        rlPraiseView = Utils.findRequiredView(source, R.id.rl_praise, "method 'onClick'");
        // The debouncing listener drops clicks that arrive before it re-enables itself on the main
        // thread, so a quick double tap runs onClick once.
        rlPraiseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        tvAnswerPostView = Utils.findRequiredView(source, R.id.tv_answer_post, "method 'onClick'");
        tvAnswerPostView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        backPostView = Utils.findRequiredView(source, R.id.back_post, "method 'onClick'");
        backPostView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRefreshView = null;
        target.mListView = null;
        target.mTextViewPraiseNum = null;
        target.mImageViewPraise = null;
        target.mProgressBar = null;

        rlPraiseView.setOnClickListener(null);
        rlPraiseView = null;
        tvAnswerPostView.setOnClickListener(null);
        tvAnswerPostView = null;
        backPostView.setOnClickListener(null);
        backPostView = null;

        this.target = null;
    }
}
