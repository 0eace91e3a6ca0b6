/*
 * Shows a course's lessons as a paged, pull-to-refresh list, with a pre-class test header and a
 * post-class quiz footer around the rows. Once setCourseDetails supplies the course, the fragment
 * asks the injected presenter for page 1 in pages of 10. The presenter answers through
 * showLessons, which replaces or appends rows, and through showFirstPage or showMorePages, which
 * end the refresh spinner. Test clicks go to the presenter, which calls back openPretest,
 * openPostClassQuiz or openPostLessonQuiz; each either prompts a guest to log in or starts
 * CheckAnswerActivity. The lessons list is handed to the adapter, so changes to either one
 * followed by notifyDataSetChanged redraw the rows, and afterViewBind must run before any method
 * that touches adapter.
 */
package com.syverex.la.coursedetails.lessons;

import android.content.Context;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindDimen;
import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.MstNewBaseFragment;
import com.syverex.la.coursedetails.entity.CourseDetails;
import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.kernal.util.network.NetworkUtil;
import com.syverex.la.main.modules.login.TourLoginPrompt;
import com.syverex.la.main.modules.login.TourLoginPromptImpl;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.checkmodule.checkactivity.CheckAnswerActivity;
import com.valvotro.opencourse.ui.adapter.CourseTagAdapter;
import com.valvotro.opencourse.ui.widget.flowTagView.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

public class LessonsFragment extends MstNewBaseFragment implements LessonsContract.LessonsViewContract{
    private static final String TAG = "LessonsFragment";

    @BindView(R.id.lessons)
    RecyclerView mLessonsView;

    @BindView(R.id.refresh_layout)
    IRefreshView mRefreshLayout;

    @Inject
    LessonsContract.LessonsPresenterContract mPresenter;

    @BindDimen(R.dimen.spacing_large)
    int mSpacingLarge;

    /**
     * The header and footer views are inflated in initView, then wired and attached to the adapter
     * in afterViewBind.
     */
    private TextView postClassAccuracyView;
    private View postClassTestView;
    private TextView preClassAccuracyView;
    private View preClassTestView;
    /**
     * Passed to the adapter in createAdapter, so the adapter's getData() and this field hold the
     * same rows.
     */
    @NonNull
    protected final List<LessonsWrapper.Lesson> lessons = new ArrayList<>();
    protected LessonAdapter adapter;
    protected LessonsInfoListener lessonsInfoListener;
    protected CourseDetails courseDetails;
    private TourLoginPrompt loginChecker = new TourLoginPromptImpl();

    @Nullable
    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both use the same layout; initPostClassFooter changes the footer's label text so the two
        // differ on screen.
        preClassTestView = inflater.inflate(R.layout.item_test_before_head, null);
        postClassTestView = inflater.inflate(R.layout.item_test_before_head, null);
        return super.initView(inflater, container, savedInstanceState);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_lessons;
    }

    @Override
    public void afterViewBind(View view, Bundle savedInstanceState) {
        // setupRecyclerView must come before the header and footer steps, since those add their
        // views to the adapter it creates.
        super.afterViewBind(view, savedInstanceState);
        setupRecyclerView();
        initRefreshLayout();
        initPreClassHeader();
        initPostClassFooter();
    }

    /**
     * Page numbers start at 1 and each request asks for 10 lessons; nothing is fetched until
     * setCourseDetails has set courseDetails.
     */
    protected void loadLessons(int page) {
        if (mPresenter == null) {
            Log.e(TAG, "cannot fetch lessons cause presenter is null");

            return;
        }
        if (courseDetails != null) {
            mPresenter.fetchLessons(UserSession.getInstance().getUserId(), courseDetails.courseId, page, 10);
        }
    }

    /**
     * Lesson ids are compared as strings, so a numeric or string lessonId matches a cache entry
     * with the same text; each lesson is checked against every cache entry.
     */
    public void markCachedLessons(ArrayList<MstCacheInfo> data) {
        for (LessonsWrapper.Lesson lesson : lessons) {
            for (MstCacheInfo datum : data) {
                if (TextUtils.equals(datum.getLessonId(), String.valueOf(lesson.lessonId))) {
                    lesson.setCached(true);
                }
            }
        }

        // Redraws every row so the cached label appears; adapter must already exist, so this needs
        // afterViewBind to have run.
        adapter.notifyDataSetChanged();
    }

    /**
     * Stops at the first lesson whose id matches, then redraws all rows.
     */
    public void markLessonCached(MstCacheInfo cacheInfo) {
        for (LessonsWrapper.Lesson lesson : lessons) {
            if (TextUtils.equals(cacheInfo.getLessonId(), String.valueOf(lesson.lessonId))) {
                lesson.setCached(true);
                break;
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * The footer starts hidden and only appears once updatePostClassAccuracy finds the course has
     * a post-class quiz.
     */
    protected void initPostClassFooter() {
        postClassTestView.findViewById(R.id.rl_test_before).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != courseDetails) {
                    mPresenter.onPostClassQuizClicked(courseDetails.courseId);
                }
            }
        });
        postClassAccuracyView = (TextView) postClassTestView.findViewById(R.id.tv_test_accuracy);
        ((TextView) postClassTestView.findViewById(R.id.tv_test_sign)).setText(getResources().getString(R.string.str_review_after_class));
        postClassAccuracyView.setText(R.string.str_review_after_class);
        postClassTestView.setVisibility(View.GONE);
        adapter.addFooterView(postClassTestView);
    }

    /**
     * The header starts hidden until updatePreClassAccuracy finds the course has a pre-class test;
     * clicks before courseDetails is set are ignored.
     */
    protected void initPreClassHeader() {
        preClassTestView.findViewById(R.id.rl_test_before).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackCourseDetailsPreTestClick(getActivity());
                if (null != courseDetails) {
                    mPresenter.onPretestClicked(courseDetails.courseId);
                }
            }
        });
        preClassAccuracyView = (TextView) preClassTestView.findViewById(R.id.tv_test_accuracy);
        adapter.addHeaderView(preClassTestView);
        preClassTestView.setVisibility(View.GONE);
    }

    /**
     * A row tap opens the lesson through lessonsInfoListener, and child taps either close the
     * interaction hint or start the post-lesson quiz.
     */
    protected void setupRecyclerView() {
        adapter = createAdapter();
        mLessonsView.setAdapter(adapter);
        mLessonsView.setLayoutManager(new LinearLayoutManager(mContext));
        mLessonsView.addItemDecoration(createItemDivider());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (lessonsInfoListener != null) {
                    Object obj = adapter.getItem(position);
                    // The type check lets taps on anything that is not a Lesson do nothing.
                    if (obj instanceof LessonsWrapper.Lesson) {
                        AnalyticsEvents.trackFullScreenCatalog(mContext);
                        lessonsInfoListener.onLessonClick((LessonsWrapper.Lesson) obj);
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.dialogBack) {
                    // Hides the interaction hint on that row; convertLesson then hides its
                    // container on redraw.
                    LessonsFragment.this.adapter.getData().get(position).showInteractionDialog = false;
                    LessonsFragment.this.adapter.notifyDataSetChanged();
                } else if (viewId == R.id.tv_test_after_lesson) {
                    if (null != courseDetails) {
                        LessonsWrapper.Lesson lesson = (LessonsWrapper.Lesson) adapter.getItem(position);
                        if (lesson != null) {
                            // The post-lesson quiz is allowed when the whole course is bought, the
                            // lesson is free to play, or the lesson itself is bought; otherwise
                            // only a toast is shown.
                            if (CourseDetails.hasBought(courseDetails) || lesson.isFreePlay||lesson.hasBought) {
                                mPresenter.onPostLessonQuizClicked(courseDetails.courseId, lesson.lessonId);
                            } else {
                                ToastUtil.show(getActivity(), R.string.str_cant_do_check, Toast.LENGTH_SHORT);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Draws a thin line between rows that is inset on the left by mSpacingLarge pixels and reaches
     * the right edge.
     */
    @NonNull
    protected DividerItemDecoration createItemDivider() {
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);

        ShapeDrawable dividerDrawable = new ShapeDrawable();
        dividerDrawable.setIntrinsicHeight(mContext.getResources().getDimensionPixelSize(R.dimen.divider_normal));
        dividerDrawable.getPaint().setColor(AppContext.getColor(R.color.color_eeeeee));
        InsetDrawable insetDrawable = new InsetDrawable(dividerDrawable, mSpacingLarge, 0, 0, 0);

        divider.setDrawable(insetDrawable);
        return divider;
    }

    /**
     * Pulling down reloads page 1, and pulling up loads the next page of 10; both stop at once
     * with a toast when there is no network.
     */
    private void initRefreshLayout() {
        mRefreshLayout.setPullLoadEnabled(true);
        mRefreshLayout.setPullRefreshEnabled(true);
        mRefreshLayout.setRefreshListener(new PullRefreshListener2() {
            @Override
            public void onPullrefresh(IRefreshView refreshView) {
                boolean netWorkAvailable = NetworkUtil.isNetworkAvailable(mContext);
                if (!netWorkAvailable) {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh(true);
                    }
                    ToastUtil.showToast(getActivity(), R.string.str_tip_no_net);
                } else {
                    refreshLessons();
                }
            }

            // Example: 20 lessons shown and a course count of 35 gives 20 < 35 and 20 % 10 == 0,
            // so page 20 / 10 + 1 = 3 is requested; 25 shown fails the modulo test, and a null
            // course gives -1, which fails the first test.
            @Override
            public void onLoadMore(IRefreshView refreshView) {
                int totalCount = (courseDetails == null) ? -1 : courseDetails.lessonCount;
                // lessons are fetched in pages of 10; a partial last page means nothing is left
                boolean isLoadable = totalCount > 0 && lessons.size() < totalCount
                        && lessons.size() % 10 == 0;

                // The spinner must be finished here too, or the load-more state would stay on
                // screen.
                if (!isLoadable) {
                    ToastUtil.showToast(getActivity(), "没有更多课节了。。。");
                    mRefreshLayout.finishLoadMore(true);
                } else {
                    boolean netWorkAvailable = NetworkUtil.isNetworkAvailable(mContext);
                    if (!netWorkAvailable) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishLoadMore(true);
                        }
                        ToastUtil.showToast(getActivity(), R.string.str_tip_no_net);
                    } else {
                        loadLessons(lessons.size() / 10 + 1);
                    }
                }
            }
        });
    }

    /**
     * Protected so a subclass can supply another row layout or adapter built on the same lessons
     * list.
     */
    @NonNull
    protected LessonAdapter createAdapter() {
        return new LessonAdapter(lessons, R.layout.item_course_lesson_2);
    }

    /**
     * Binds one lesson to a row: progress icon, local or free label, tag chips, quiz row,
     * interaction hint and a name colored when it is the highlighted lesson.
     */
    protected static class LessonAdapter extends BaseQuickAdapter<LessonsWrapper.Lesson, BaseViewHolder> {

        /**
         * Compared against each lesson's lessonId in convertLesson to pick the name color.
         */
        String highlightedLessonId;
        CourseDetails courseDetails;

        LessonAdapter(List<LessonsWrapper.Lesson> data, int layoutResId) {
            super(layoutResId, data);
        }

        void setCourseDetails(CourseDetails courseDetails) {
            this.courseDetails = courseDetails;
        }

        /**
         * Redraws only when the id really changes, so setting the same id again costs nothing.
         */
        void setHighlightedLessonId(String lessonId) {
            if (!TextUtils.equals(highlightedLessonId, lessonId)) {
                highlightedLessonId = lessonId;
                notifyDataSetChanged();
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, LessonsWrapper.Lesson item) {
            convertLesson(helper, item);
        }

        /**
         * Returns without binding when the item or the row's context is null.
         */
        protected void convertLesson(BaseViewHolder helper, LessonsWrapper.Lesson item) {
            if (item == null) {
                return;
            }

            Context context = helper.itemView.getContext();
            if (context == null) {
                return;
            }

            // The interaction-question tag is always the first chip; local, free-play and
            // in-class-check tags are appended after it when they apply.
            List<String> tags = new ArrayList<>();
            tags.add(context.getResources().getString(R.string.trainer_tag_interaction_question));
            // Bought lessons show progress by percent: 0 or less is empty, 1 to 25 a quarter, 26
            // to 50 half, 51 to 75 three quarters, above 75 complete; for example 30 picks the
            // half icon.
            if (item.hasBought) {
                if (item.percent <= 0) {
                    helper.setBackgroundRes(R.id.iv_lesson_progress, R.drawable.course_detail_nothing);
                } else if (item.percent > 0 && item.percent < 26) {
                    helper.setBackgroundRes(R.id.iv_lesson_progress, R.drawable.course_detail_quarter);
                } else if (item.percent > 25 && item.percent < 51) {
                    helper.setBackgroundRes(R.id.iv_lesson_progress, R.drawable.course_detail_half);
                } else if (item.percent > 50 && item.percent < 76) {
                    helper.setBackgroundRes(R.id.iv_lesson_progress, R.drawable.course_detail_quarters);
                } else if (item.percent > 75) {
                    helper.setBackgroundRes(R.id.iv_lesson_progress, R.drawable.course_detail_complete);
                }
                // The local label and tag appear only for lessons marked cached by
                // markCachedLessons or markLessonCached, and the label also needs interaction.
                if (item.isCached()) {
                    helper.setGone(R.id.tv_lesson_local, !item.hasInteraction());
                    String localTag = context.getResources().getString(R.string.str_local);
                    helper.setText(R.id.tv_lesson_local, localTag);
                    tags.add(localTag);
                }else{
                    helper.setGone(R.id.tv_lesson_local, false);
                }

            } else {
                // Unbought lessons read courseDetails here, so the adapter needs setCourseDetails
                // before such a row is bound.
                helper.setBackgroundRes(R.id.iv_lesson_progress, R.drawable.course_detail_purchase);
                // Status 2 hides the label even when the lesson is free to play.
                if (courseDetails.commodityStatus == 2) {
                    helper.setGone(R.id.tv_lesson_local, false);
                } else if (item.isFreePlay) {
                    helper.setGone(R.id.tv_lesson_local, !item.hasInteraction());
                    String freeTag = context.getResources().getString(R.string.str_free_play);
                    helper.setText(R.id.tv_lesson_local, freeTag);
                    tags.add(freeTag);
                }else{
                    helper.setGone(R.id.tv_lesson_local, false);
                }
            }
            View rltTestAfterLesson = helper.getView(R.id.ll_test_after_lesson);
            // isPractice values 2 to 5 show the post-lesson quiz row, but only 2 also shows the
            // accuracy; updateLessonAccuracy sets 2 after a quiz result.
            if (item.isPractice == 2 || item.isPractice == 3 || item.isPractice == 4 || item.isPractice == 5) {
                rltTestAfterLesson.setVisibility(View.VISIBLE);
                if (item.isPractice == 2) {
                    helper.setGone(R.id.tv_test_after_lesson_accuracy, true);
                    helper.setText(R.id.tv_test_after_lesson_accuracy, "(正确率：" + item.postLessonQuizAccuracy + ")");
                } else {
                    helper.setGone(R.id.tv_test_after_lesson_accuracy, false);
                }
            } else {
                rltTestAfterLesson.setVisibility(View.GONE);
            }

            // Registers the quiz button so its taps reach the fragment's item-child click
            // listener.
            helper.addOnClickListener(R.id.tv_test_after_lesson);

            // The in-class check tag is added to the chips even when the sign itself is hidden
            // because the lesson has no interaction.
            if (item.haveTestOnClass) {
                helper.setGone(R.id.tv_check_on_class_sign, !item.hasInteraction());
                tags.add(context.getResources().getString(R.string.str_check_on_class_sign));

            }else{
                helper.setGone(R.id.tv_check_on_class_sign, false);
            }

            // The hint container is shown only for the lesson picked by
            // showInteractionDialogIfNeeded, until its back button clears the flag.
            if (!item.showInteractionDialog) {
                helper.setGone(R.id.interative_quesiton_container, false);
            } else {
                helper.setGone(R.id.interative_quesiton_container, true);
            }

            // setGone takes a visibility flag, so true shows the stone icon and the tag row.
            boolean visible = item.hasInteraction();
            helper.setGone(R.id.iv_lesson_stone, visible);
            helper.setGone(R.id.tv_lesson_desc, !TextUtils.isEmpty(item.description));
            helper.setText(R.id.tv_lesson_desc, item.description);
            helper.setGone(R.id.lesson_tag_layout,visible && !tags.isEmpty());
            helper.addOnClickListener(R.id.dialogBack);
            FlowTagLayout flowLayout = (FlowTagLayout) helper.getView(R.id.lesson_tag_layout);
            // Rows are reused, so the tag adapter is created once per row view and refilled with
            // this item's tags on each bind.
            if (flowLayout.getAdapter() == null) {
                flowLayout.setAdapter(new CourseTagAdapter(flowLayout.getContext()));
            }
            ((CourseTagAdapter<String>) flowLayout.getAdapter()).clearAndAddAll(tags);
            if (!TextUtils.isEmpty(item.title)) {
                helper.setText(R.id.tv_lesson_name,item.title);
                // With no highlight or no lesson id, the name is set in the default dark gray and
                // binding ends here.
                if (TextUtils.isEmpty(highlightedLessonId) || TextUtils.isEmpty(item.lessonId)) {
                    helper.setTextColor(R.id.tv_lesson_name, 0xFF333333);
                    return;
                } else if (TextUtils.equals(highlightedLessonId, item.lessonId)) {
                    helper.setTextColor(R.id.tv_lesson_name, 0xFF6EB92B);
                } else {
                    helper.setTextColor(R.id.tv_lesson_name, 0xFF333333);
                }
                helper.setText(R.id.tv_lesson_name,item.title);
            }
        }
    }

    /**
     * Page 1 clears the current rows when showLessons arrives, since the presenter then reports it
     * as a non-append load.
     */
    protected void refreshLessons() {
        loadLessons(1);
    }

    /**
     * A null course is ignored; otherwise the lessons are reloaded from page 1 and the header and
     * footer are refreshed from the course's stored accuracies.
     */
    public void setCourseDetails(CourseDetails courseDetails) {
        if (courseDetails == null) {
            return;
        }
        this.courseDetails = courseDetails;
        // The adapter keeps its own reference for binding unbought rows.
        adapter.setCourseDetails(this.courseDetails);
        refreshLessons();
        updatePreClassAccuracy(courseDetails.pretestAccuracy);
        updatePostClassAccuracy(courseDetails.postClassQuizAccuracy);
    }

    /**
     * An accuracy marks the pre-class test done; without one the server's isDone stands, so the
     * page can still offer the test before a lesson.
     */
    public void updatePreClassAccuracy(String accuracy) {
        if (courseDetails == null) {
            return;
        }
        Log.d(TAG, "update preclass test " + accuracy + ", " + courseDetails);
        courseDetails.pretestAccuracy = accuracy;
        // The OR keeps a done flag once set: an empty accuracy never clears it, a non-empty one
        // always sets it.
        courseDetails.isPreClassTestDone |= !TextUtils.isEmpty(accuracy);
        if (courseDetails.hasPreClassTest()) {
            preClassTestView.setVisibility(View.VISIBLE);
            if (courseDetails.isPreClassTestDone && !TextUtils.isEmpty(courseDetails.pretestAccuracy)) {
                preClassAccuracyView.setVisibility(View.VISIBLE);
                preClassAccuracyView.setText(String.format(mContext.getString(R.string.coursedetails_formatter_accuracy), accuracy));
            } else {
                preClassAccuracyView.setVisibility(View.GONE);
            }
        } else {
            preClassTestView.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the pre-class version there is no done flag; a non-empty accuracy alone decides
     * whether the accuracy text shows.
     */
    public void updatePostClassAccuracy(String accuracy) {
        if (courseDetails == null) {
            return;
        }
        courseDetails.postClassQuizAccuracy = accuracy;
        if (courseDetails.hasPostClassQuiz()) {
            postClassTestView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(courseDetails.postClassQuizAccuracy)) {
                postClassAccuracyView.setVisibility(View.VISIBLE);
                postClassAccuracyView.setText(String.format(mContext.getString(R.string.coursedetails_formatter_accuracy), accuracy));
            } else {
                postClassAccuracyView.setVisibility(View.GONE);
            }
        } else {
            postClassTestView.setVisibility(View.GONE);
        }
    }

    /**
     * Marks only the first lesson with a matching id as quiz-done with that accuracy; an id that
     * matches none still causes a redraw.
     */
    public void updateLessonAccuracy(String lessonId, String accuracy) {
        for (LessonsWrapper.Lesson lesson : lessons) {
            if (TextUtils.equals(lessonId, lesson.lessonId)) {
                lesson.isPractice = 2;
                lesson.postLessonQuizAccuracy = accuracy;
                break;
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs adapter, so it must not be called before afterViewBind.
     */
    public void setHighlightedLesson(String lessonId) {
        adapter.setHighlightedLessonId(lessonId);
    }

    public void setOnLessonsInfoListener(LessonsInfoListener listener) {
        Log.d(TAG, "setOnLessonsInfoListener");
        lessonsInfoListener = listener;
    }

    /**
     * Posted to the list view so the change runs on its UI queue; a non-append load clears the
     * shared list and first tells the listener about the new lessons.
     */
    @Override
    public void showLessons(final List<LessonsWrapper.Lesson> lessonsToShow, final boolean append) {

        mLessonsView.post(new Runnable() {
            @Override
            public void run() {
                if (!append) {
                    adapter.getData().clear();

                    if (lessonsInfoListener != null) {
                        lessonsInfoListener.onLessonsLoaded(lessonsToShow);
                    }
                }
                adapter.addData(lessonsToShow);
                showInteractionDialogIfNeeded();
            }
        });

    }

    // Shows the interactive question hint once, on the first lesson that has interaction
    private void showInteractionDialogIfNeeded() {
        // The preference defaults to true and is cleared on the first match, so the hint appears
        // on one lesson once, and later calls do nothing after that.
        if (PrefsFacade.getBoolean("interactive_question_layer_flag", true)) {
            for (LessonsWrapper.Lesson lesson : adapter.getData()) {
                if (lesson.hasInteraction == 1) {
                    PrefsFacade.putBoolean("interactive_question_layer_flag", false);
                    lesson.showInteractionDialog = true;
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * A null activity means the fragment is detached, so nothing opens.
     */
    @Override
    public void openPretest(String courseId) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Guests get the login prompt and never reach the test screen.
        if (TourLoginPromptImpl.isGuest()) {
            loginChecker.showTourLoginPrompt(activity);
        } else {
            // Each of the three quiz entry points passes a different final number to
            // showForResult: 19201, 19202 and 19203.
            CheckAnswerActivity.showForResult(activity, courseId, 1, 1,
                    19201);
        }
    }

    @Override
    public void openPostClassQuiz(String courseId) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        AnalyticsEvents.trackCourseDetailAfterQuizClick(activity);
        if (TourLoginPromptImpl.isGuest()) {
            loginChecker.showTourLoginPrompt(activity);
        } else {
            // The quiz opens when the payment status is 3 or when courseDetails is null; any other
            // status shows only a toast.
            if (courseDetails != null && courseDetails.coursePaymentStatus != 3) {
                ToastUtil.show(activity, R.string.str_cant_do_check, Toast.LENGTH_SHORT);
            } else {
                CheckAnswerActivity.showForResult(activity, courseId, 3, 1,
                        19202);
            }
        }
    }

    /**
     * Unlike the other two openers this does not check for a null activity before use.
     */
    @Override
    public void openPostLessonQuiz(final String courseId, final String lessonId) {
        AnalyticsEvents.trackCourseDetailsAfterTestClick(getActivity());
        if (TourLoginPromptImpl.isGuest()) {
            loginChecker.showTourLoginPrompt(getActivity());
        } else {
            CheckAnswerActivity.showForResult(getActivity(), courseId, lessonId,
                    2, 1, 19203);
        }
    }

    /**
     * Posted to the list view so the spinner is finished on its UI queue after any rows posted by
     * showLessons.
     */
    @Override
    public void showFirstPage() {
        if (mLessonsView != null) {
            mLessonsView.post(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.finishRefresh(true);
                }
            });
        }
    }

    @Override
    public void showMorePages() {
        if (mLessonsView != null) {
            mLessonsView.post(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.finishLoadMore(true);
                }
            });
        }
    }


    /**
     * Returns the live list, not a copy, so changes by a caller show up in the adapter.
     */
    public List<LessonsWrapper.Lesson> getLessons() {
        return lessons;
    }

    /**
     * onLessonsLoaded fires only for non-append loads, with just the newly fetched page.
     */
    public interface LessonsInfoListener {
        void onLessonClick(LessonsWrapper.Lesson lesson);

        void onLessonsLoaded(List<LessonsWrapper.Lesson> lessons);
    }

    /**
     * Ignores both callbacks, for callers that need a listener but handle no events.
     */
    public static class EmptyLessonsInfoListener implements LessonsInfoListener {
        @Override
        public void onLessonClick(LessonsWrapper.Lesson lesson) {

        }

        @Override
        public void onLessonsLoaded(List<LessonsWrapper.Lesson> lessons) {

        }
    }
}
