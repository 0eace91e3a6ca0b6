/*
 * Connects a ChapterDetailActivity's view fields to views in its layout and sends clicks on two of
 * those views to its onClick. The constructor looks up each required view under the source root,
 * casts it to the field's type and stores it on the target. It also keeps the two clickable views
 * so their listeners can be removed later. unbind reverses all of this exactly once: it nulls
 * every field, detaches both listeners and drops the target, so a second call throws.
 */
package com.syverex.la.study.modules.growmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syverex.la.framework.view.widget.CircleProgressView;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.widget.FocusableTextView;

import la.syverex.ui.pullrefresh.IRefreshView;

public class ChapterDetailActivity_ViewBinding<T extends ChapterDetailActivity> implements Unbinder {
    /**
     * The bound activity; set by the constructor and nulled by unbind, which treats null as proof
     * that unbind already ran.
     */
    protected T target;
    /**
     * Kept only so unbind can detach this view's click listener; the activity's own field for it
     * is nulled separately.
     */
    private View goBackView;
    private View goChallengeView;

    /**
     * Must run on the UI thread. Each required lookup throws if its id is absent from source or
     * the view has the wrong type, and the quoted description names the field or method in that
     * error. A throw part way through leaves the fields assigned before it set.
     */
    @UiThread
    public ChapterDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // The untyped lookup comes first because the same View is needed both as the typed field
        // and as the click target kept for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_go_back, "field 'tvGoBack' and method 'onClick'");
        target.tvGoBack = Utils.castView(view, R.id.tv_go_back, "field 'tvGoBack'", RelativeLayout.class);
        this.goBackView = view;
        // Both clickable views call the same target.onClick(View), so the activity must tell them
        // apart by the view passed in. The debouncing listener drops a repeat click that arrives
        // before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivHeadChapter = Utils.findRequiredViewAsType(source, R.id.iv_head_chapter, "field 'ivHeadChapter'", ImageView.class);
        target.ivHeadSection = Utils.findRequiredViewAsType(source, R.id.iv_head_section, "field 'ivHeadSection'", ImageView.class);
        target.tvChapterTitle = Utils.findRequiredViewAsType(source, R.id.tv_chapter_title, "field 'tvChapterTitle'", FocusableTextView.class);
        target.rbChapterStar = Utils.findRequiredViewAsType(source, R.id.rb_chapter_star, "field 'rbChapterStar'", RatingBar.class);
        target.tvChapterMiddleDetail = Utils.findRequiredViewAsType(source, R.id.tv_chapter_middle_detail, "field 'tvChapterMiddleDetail'", TextView.class);
        target.tvRightPercent = Utils.findRequiredViewAsType(source, R.id.tv_right_percent, "field 'tvRightPercent'", TextView.class);
        target.tvLastPercent = Utils.findRequiredViewAsType(source, R.id.tv_last_percent, "field 'tvLastPercent'", TextView.class);
        // The local variable is reused for the second clickable view; goBackView already holds the
        // first.
        view = Utils.findRequiredView(source, R.id.tv_go_challenge, "field 'tvGoChallenge' and method 'onClick'");
        target.tvGoChallenge = Utils.castView(view, R.id.tv_go_challenge, "field 'tvGoChallenge'", TextView.class);
        this.goChallengeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound through the IRefreshView interface type, so the view in the layout must implement
        // it or the cast check throws.
        target.refreshView = Utils.findRequiredViewAsType(source, 2131363786, "field 'refreshView'", IRefreshView.class);
        target.llNoChallege = Utils.findRequiredViewAsType(source, R.id.ll_chapter_no_challege, "field 'llNoChallege'", LinearLayout.class);
        target.tvNoChallegeDetail = Utils.findRequiredViewAsType(source, R.id.tv_no_challege_detail, "field 'tvNoChallegeDetail'", TextView.class);
        target.tvStudyTimes = Utils.findRequiredViewAsType(source, R.id.chapter_study_time, "field 'tvStudyTimes'", TextView.class);
        target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tvAnswerNum'", TextView.class);
        target.tvRightNum = Utils.findRequiredViewAsType(source, R.id.tv_right_num, "field 'tvRightNum'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircleProgressView.class);
        target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress_2, "field 'progress2'", CircleProgressView.class);
        target.tvTitleNoChallege = Utils.findRequiredViewAsType(source, R.id.tv_no_challege_title, "field 'tvTitleNoChallege'", TextView.class);
        target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.chapter_all_time, "field 'tvAllTime'", TextView.class);
        target.tvLessonNums = Utils.findRequiredViewAsType(source, R.id.chapter_lesson_nums, "field 'tvLessonNums'", TextView.class);
        // vLine keeps the plain View type, so no type check is made for it.
        target.vLine = Utils.findRequiredView(source, R.id.head_line, "field 'vLine'");
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.tvNumsNow = Utils.findRequiredViewAsType(source, R.id.chapter_lesson_nums_now, "field 'tvNumsNow'", TextView.class);
    }

    /**
     * Call at most once. It clears the same set of fields the constructor filled, plus the two
     * listener views, so the activity holds no views afterwards.
     */
    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A null target means bindings were already cleared; a second call fails loudly instead of
        // passing silently.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvGoBack = null;
        t.ivHeadChapter = null;
        t.ivHeadSection = null;
        t.tvChapterTitle = null;
        t.rbChapterStar = null;
        t.tvChapterMiddleDetail = null;
        t.tvRightPercent = null;
        t.tvLastPercent = null;
        t.tvGoChallenge = null;
        t.refreshView = null;
        t.llNoChallege = null;
        t.tvNoChallegeDetail = null;
        t.tvStudyTimes = null;
        t.tvAnswerNum = null;
        t.tvRightNum = null;
        t.progress = null;
        t.progress2 = null;
        t.tvTitleNoChallege = null;
        t.tvAllTime = null;
        t.tvLessonNums = null;
        t.vLine = null;
        t.rlHead = null;
        t.tvNumsNow = null;
        // Listeners are removed before the references are dropped, so the views no longer hold the
        // anonymous listeners that capture the activity.
        this.goBackView.setOnClickListener(null);
        this.goBackView = null;
        this.goChallengeView.setOnClickListener(null);
        this.goChallengeView = null;
        this.target = null;
    }
}
