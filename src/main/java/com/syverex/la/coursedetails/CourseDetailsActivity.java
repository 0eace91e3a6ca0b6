/*
 * Runs the course details screen: it reads a course id, loads the course through the presenter,
 * and plays lessons in a media fragment above a two-tab pager of lessons and teacher info. Once
 * the presenter calls showDetails, the course object is stored, and the player, action bar, unpaid
 * overlay and both tab fragments are refreshed from it. Lesson clicks, player callbacks and quiz
 * or payment results all go through playLesson and the pager's fragment cache. The comment,
 * favorite and quiz presenters report back through the View2 callbacks. Push fields read from the
 * intent are handed to the tracker until the tracked page ends.
 */
package com.syverex.la.coursedetails;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.MstNewBaseFragment;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.allaboutplay.postclassquiz.LearningTestContract;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayFragment;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayPresenter;
import com.syverex.la.allaboutplay.mediaplay.entity.LessonEntity;
import com.syverex.la.allaboutplay.mediaplay.entity.TokenHolder;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.coursedetails.comment.CommentContract;
import com.syverex.la.coursedetails.comment.CommentListDialog;
import com.syverex.la.coursedetails.comment.CommentListEntity;
import com.syverex.la.coursedetails.entity.CourseDetails;
import com.syverex.la.coursedetails.lessons.LessonsFragment;
import com.syverex.la.coursedetails.lessons.LessonsWrapper;
import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.download.DownloadTaskListener;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.view.dialog.ButtonClickListener;
import com.syverex.la.framework.view.dialog.MessageDialog;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.repository.Repository;
import com.syverex.la.lib.push_analyze.entity.PushAnalyzeEntity;
import com.syverex.la.lib.a.stateview.DefaultStateConfig;
import com.syverex.la.main.modules.login.TourLoginPrompt;
import com.syverex.la.main.modules.login.TourLoginPromptImpl;
import com.syverex.la.router.annotation.OutRoute;
import com.syverex.la.router.annotation.ParamName;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.moses.MosesTracker;
import com.valvotro.moses.PageLifecycleListener;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.LearningTestBeforeEntity;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.fragment.TeacherInfoFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.annotation.CheckForNull;
import javax.inject.Inject;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

@Route(path = "/play/courseDetail")
@OutRoute(value = "play/courseDetail")
public class CourseDetailsActivity extends MstNewBaseViewActivity implements
        LearningTestContract.View2, CourseDetailsContract.View2, CommentContract.View2, ExtraProvider, PageLifecycleListener {
    private static final String TAG = "CourseDetailsActivity";

    /**
     * Intent and saved-state key for the course id; the same string is read back in extra() for
     * tracking.
     */
    private static final String KEY_COURSE_ID = "courseId";
    private static final String KEY_VIDEO_ENTRANCE = "videoEntrance";

    /**
     * Set only in afterViewBind, and only after a non-empty course id is found; onCreate and
     * onBackPressed rely on it.
     */
    private MediaPlayPresenter mediaPlayHelper;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.player_container)
    View mPlayerViewContainer;

    @BindView(R.id.intro_view)
    FloatingCourseIntroView mHoverGuideView;

    @BindView(R.id.course_actions)
    CourseActionsView mCourseActionsView;

    @BindView(R.id.enroll_paid_course)
    View mEnrollPaidCourseView;

    @BindView(R.id.details_container)
    View mDetailsContainer;

    /**
     * Filled from the launching intent or from saved state, never from the loaded details; every
     * detail request uses this id.
     */
    @ParamName(name = "courseId", outAlias = "courseId")
    protected String mCommodityId;

    private LessonsPagerAdapter pagerAdapter;
    /**
     * Null until the presenter calls showDetails. Many callbacks guard on it, because a click or
     * result can arrive before the details load.
     */
    private CourseDetails courseDetails;
    /**
     * When true, backing out of the portrait screen also opens the main activity.
     */
    private boolean fromBroadcast;

    @Inject
    CourseDetailsContract.Presenter mPresenter;

    @Inject
    LearningTestContract.Presenter mCourseLearnPresenter;

    @Inject
    CommentContract.Presenter mCommentPresenter;
    private MediaPlayFragment mediaPlayFragment;
    /**
     * Shows the login prompt when a guest tries to play a lesson.
     */
    private TourLoginPrompt loginNavigator=new TourLoginPromptImpl();

    /**
     * Puts the course id, the video entrance and the broadcast flag into the intent under the keys
     * that afterViewBind reads back.
     */
    public static void start(Context context, String commodityId, String  videoEntrance,boolean fromBroadcast) {
        Intent starter = new Intent(context, CourseDetailsActivity.class);
        starter.putExtra(KEY_COURSE_ID, commodityId);
        starter.putExtra(KEY_VIDEO_ENTRANCE,videoEntrance);
        starter.putExtra("isFromBroadCast",fromBroadcast);
        context.startActivity(starter);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_course_details;
    }

    @Override
    protected void initTint() {

    }
    /**
     * Defaults to "0" when the launching intent has no entrance extra; it is passed to the player,
     * the action view and the presenter source type.
     */
    private String videoEntrance="0";
    @Override
    public void afterViewBind(View rootView, @Nullable Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);
        // Registers two state views by key for the network-error and data-error cases of the
        // details load.
        getAboveControl().registerConfig("course_details_network_error",
                new DefaultStateConfig("网络异常，请检查网络设置"));
        getAboveControl().registerConfig("course_details_data_error",
                new DefaultStateConfig("获取课程详情失败"));
        // A fresh launch reads the intent, and a restore reads the bundle written by
        // onSaveInstanceState. The broadcast flag is only read on the fresh-launch path.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mCommodityId = intent.getStringExtra(KEY_COURSE_ID);
            fromBroadcast=intent.getBooleanExtra("isFromBroadCast",false);
            if(intent.hasExtra(KEY_VIDEO_ENTRANCE)){
                videoEntrance=intent.getStringExtra(KEY_VIDEO_ENTRANCE);
            }
        } else {
            mCommodityId = savedInstanceState.getString(KEY_COURSE_ID);
            videoEntrance=savedInstanceState.getString(KEY_VIDEO_ENTRANCE);
        }

        // Without a course id nothing can be loaded, so the screen closes. mediaPlayHelper then
        // stays null, and onCreate skips loading when it sees that.
        if (TextUtils.isEmpty(mCommodityId)) {
            ToastUtil.show(this, R.string.coursedetails_msg_parameter_missed, 0);
            finish();
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        // The media fragment is declared in the layout, so it is looked up by id rather than
        // created here.
        mediaPlayFragment = (MediaPlayFragment) fm.findFragmentById(R.id.media_play_fragment);
        mediaPlayHelper=new MediaPlayCallbacks(this);
        mediaPlayFragment.setPlayerListener(mediaPlayHelper);
        mediaPlayFragment.setVideoEntrance(videoEntrance);
        // For the trainer player, the rate prerequisite holds only once details have loaded and
        // the course is bought.
        if (mediaPlayFragment instanceof TrainerPlayFragment) {
            ((TrainerPlayFragment) mediaPlayFragment).setRatePrerequisite(new Function1<TokenHolder, Boolean>() {
                @Override
                public Boolean invoke(@Nullable TokenHolder holder) {
                    return courseDetails != null && courseDetails.hasBought();
                }
            });
        }
        pagerAdapter = new LessonsPagerAdapter(fm);
        mViewPager.setAdapter(pagerAdapter);
        // There are only two tabs, so a limit of 2 keeps both tab fragments alive, and the cached
        // lookups in getLessonsFragment and getTeacherFragment keep finding them.
        mViewPager.setOffscreenPageLimit(2);

        mTabLayout.setupWithViewPager(mViewPager);
        // Switching tabs swaps the action bar between its default buttons and the comment button.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateActionsForTab(position);
            }
        });

        mCourseActionsView.setFavoriteListener(new CourseActionsView.FavoriteListener() {
            @Override
            public void onFavoriteClicked(boolean favorite, String commodityId, String favoriteId) {
                // The flag is the current state: an already-favorited course is removed by
                // favorite id, and otherwise it is added by commodity id. The result comes back
                // through onFavoriteChanged or onFavoriteError.
                if (favorite) {
                    mPresenter.removeFavorite(favoriteId);
                } else {
                    mPresenter.addFavorite(commodityId);
                }
            }
        });
        mCourseActionsView.setClickListener(new CourseActionsView.CourseDetailsListener() {
            @Override
            public void onCourseClicked(CourseDetails details) {
                if(details==null){
                    return;
                }

                // Comments are only for buyers; a non-buyer gets a toast and nothing is loaded.
                if (!details.hasBought()) {
                    ToastUtil.showToast(mContext, R.string.course_toast_buy);
                    return;
                }
                if(TextUtils.isEmpty(details.id)){
                    return;
                }

                // The tracking properties come from the stored courseDetails field rather than the
                // click argument.
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("commodity_id", courseDetails.id);
                properties.put("course_id", courseDetails.courseId);
                MosesTracker.trackClick(R.string.click_id_comment_access, properties);
                LessonsFragment fragment = getLessonsFragment();
                if (fragment != null) {
                    List<String> lessonIds = new ArrayList<>();
                    // Comments are requested for every lesson id in the lessons tab. The
                    // presenter's answer arrives in showComments or onCommentsLoadFailed.
                    for (LessonsWrapper.Lesson lesson : fragment.getLessons()) {
                        lessonIds.add(lesson.lessonId);
                    }
                    mCommentPresenter.loadComments(lessonIds,false);
                }
            }
        });
        mCourseActionsView.setSourceId(videoEntrance);
    }

    @Override
    protected void initAfterCreate(@Nullable Bundle savedInstanceState) {
        super.initAfterCreate(savedInstanceState);
        // Reads push data from the launch intent; onNewIntent repeats this for each later intent
        // delivered to the running activity.
        readPushAnalyze(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readPushAnalyze(intent);
        // The action view may still be unbound if the id check in afterViewBind closed the screen.
        if(mCourseActionsView!=null){
            mCourseActionsView.handleIntent(intent);
        }
    }
    private String messageId;// 消息的id
    private String msgType;//消息参数
    /**
     * Pulls the push id and data from the parcelable extra, keeping earlier values when the extra
     * is absent. extra() hands them to the tracker until onMosesPageEnd clears them.
     */
    private void readPushAnalyze(@Nullable Intent intent){
        if (intent != null && intent.hasExtra("push_analyze_entity")){
            PushAnalyzeEntity pushAnalyzeEntity = intent.getParcelableExtra("push_analyze_entity");
            if (null != pushAnalyzeEntity){
                //获取消息id
                messageId = pushAnalyzeEntity.getPushId();
                msgType = pushAnalyzeEntity.getPushData();

            }
        }
    }

    /**
     * Must run after the pager has created the lessons fragment; otherwise the lookup returns null
     * and no listener is set.
     */
    private void bindLessonsListener() {
        LessonsFragment fragment = getLessonsFragment();
        if (fragment != null) {
            fragment.setOnLessonsInfoListener(new LessonsFragment.LessonsInfoListener() {
                @Override
                public void onLessonsLoaded(List<LessonsWrapper.Lesson> lessons) {
                    // When lessons load, the first lesson is queued in the player without
                    // auto-play, so the player has a source before the user picks one. The hover
                    // guide is refreshed even when the list is empty.
                    if (lessons != null && !lessons.isEmpty()) {
                        LessonsWrapper.Lesson lesson = lessons.get(0);
                        mediaPlayFragment.setTitle(lesson.title);
                        mediaPlayFragment.onPlayEntityChanged(new LessonEntity(courseDetails.courseId, String.valueOf(lesson.lessonId), lesson.accessToken), false);
                    }
                    updateHoverGuide(courseDetails);
                }

                @Override
                public void onLessonClick(LessonsWrapper.Lesson lesson) {
                    playLesson(lesson, false);
                }
            });
        }
    }

    /**
     * Checks in order: details loaded, user not a guest, lesson playable. The lesson is first
     * loaded without auto-play. If a pre-class test exists and is not done, a dialog is shown; its
     * negative button calls this method again with skipPreQuiz true, which loads the lesson again
     * and auto-plays it. Otherwise it auto-plays straight away.
     */
    private void playLesson(final LessonsWrapper.Lesson lesson, final boolean skipPreQuiz) {
        if (courseDetails == null || lesson == null) {
            Log.w(TAG, "lesson clicked cannot proceed to play, cause details is null");
            return;
        }
        if(TourLoginPromptImpl.isGuest()){
            loginNavigator.showTourLoginPrompt(this);
            return;
        }
        if (!isLessonPlayable(lesson)) {
            ToastUtil.show(this, R.string.str_no_buy_cant_see, 0);
            return;
        }
        playLessonMedia(lesson, false);

        if (!skipPreQuiz) {
            if (courseDetails.hasPreClassTest() && !courseDetails.isPreClassTestDone()) {
                CourseDialogs.showPreClassTestDialog(this, courseDetails.courseId, new ButtonClickListener() {
                    @Override
                    public boolean onButtonClicked(MessageDialog dialog, boolean positive) {
                        if (!positive) {
                            playLesson(lesson, true);
                        }
                        // Returns false for both buttons; what the dialog does with that value is
                        // up to MessageDialog.
                        return false;
                    }
                });
                return;
            }
        }
        playLessonMedia(lesson, true);
    }

    /**
     * Playable when the whole course is bought, or when the course has free lessons and this one
     * is free, or when this lesson is bought on its own. courseDetails must be non-null;
     * playLesson checks this first.
     */
    private boolean isLessonPlayable(LessonsWrapper.Lesson lesson) {
        return CourseDetails.hasBought(courseDetails) || ((courseDetails.hasFreeLesson && lesson.isFreePlay) || lesson.hasBought);
    }

    private void playLessonMedia(final LessonsWrapper.Lesson lesson, boolean autoPlay) {
        // Hides the unpaid overlay so it does not cover the player once a lesson is loaded.
        mEnrollPaidCourseView.setVisibility(View.GONE);
        mediaPlayFragment.setTitle(lesson.title);
        mediaPlayFragment.onPlayEntityChanged(
                new LessonEntity(courseDetails.courseId, String.valueOf(lesson.lessonId), lesson.accessToken), autoPlay);
    }

    /**
     * Called when the player's source is ready. It highlights the lesson in the list and shows a
     * trial toast only when the course is not bought and the matching lesson is free. A lesson id
     * not in the list only highlights.
     */
    private void selectLesson(String lessonId) {
        LessonsFragment fragment = getLessonsFragment();
        if (fragment != null) {
            fragment.setHighlightedLesson(lessonId);

            LessonsWrapper.Lesson lesson = null;
            for (LessonsWrapper.Lesson l : fragment.getLessons()) {
                if (TextUtils.equals(l.lessonId, lessonId)) {
                    lesson = l;
                    break;
                }
            }

            if (lesson != null && !CourseDetails.hasBought(courseDetails) && lesson.isFreePlay) {
                AnalyticsEvents.trackCourseDetailPlayFree(mContext);
                ToastUtil.show(mContext,R.string.str_welcome_to_try_see, 0);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null here when afterViewBind closed the screen for a missing id, so no load or download
        // is started.
        if (mediaPlayHelper == null) {
            return;
        }
        // Passes false as the reset flag; the course id and current user id go to the presenter,
        // whose answer comes back in showDetails.
        requestDetails(false);
        mediaPlayHelper.startDownload();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void requestDetails(boolean reset) {
        mPresenter.loadDetails(mCommodityId, UserSession.getInstance().getUserId(), reset);
    }

    @Override
    public void showDetails(CourseDetails courseDetails) {
        // Stored first, because the methods below and later callbacks (the rate prerequisite,
        // playLesson, comments) read the field.
        this.courseDetails = courseDetails;
        updateTabTitles(courseDetails);
        String courseId=String.valueOf(courseDetails.courseId);
        mediaPlayHelper.setCourseId(courseId)
                .setCourseName(courseDetails.name)
                .setSourceType(videoEntrance);
        refreshActions(courseDetails);
        // A bought course hides the unpaid overlay and shows the course name as the player title.
        // Otherwise the overlay is filled with price and course info.
        if (CourseDetails.hasBought(courseDetails)) {
            mEnrollPaidCourseView.setVisibility(View.GONE);
            mediaPlayFragment.setTitle(courseDetails.name);
      } else {
            showUnpaidView(courseDetails);
        }
        // The listener is bound before the details reach the lessons fragment, so any
        // lessons-loaded report that follows reaches onLessonsLoaded.
        bindLessonsListener();
        updateLessons(courseDetails);
        updateTeacherInfo(courseDetails);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the id and the entrance are saved; course details are loaded again after a restore.
        outState.putString(KEY_COURSE_ID, mCommodityId);
        outState.putString(KEY_VIDEO_ENTRANCE, videoEntrance);
    }

    /**
     * A bought course shows the intro with true, and an unbought course with free lessons shows it
     * with false. Any other course leaves the guide as it is.
     */
    private void updateHoverGuide(CourseDetails courseDetails) {
        if (courseDetails == null) {
            return;
        }
        if (CourseDetails.hasBought(courseDetails)) {
            mHoverGuideView.showIntro(true);
        } else if (courseDetails.hasFreeLesson) {
            mHoverGuideView.showIntro(false);
        }
    }

    /**
     * Runs on the UI thread because it redraws views. It sets the payment status to 3 on the
     * stored details and replays showDetails, so the overlay, actions and tabs are rebuilt without
     * a new request.
     */
    public void onPaymentCompleted() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (courseDetails != null) {
                    courseDetails.coursePaymentStatus = 3;
                    showDetails(courseDetails);
                }
            }
        });
    }

    @Override
    public void onFavoriteChanged(final boolean favorite) {
        // Posted to the action view so the toast and view updates run on the UI thread. The stored
        // favorite flag is only updated when details exist.
        mCourseActionsView.post(new Runnable() {
            @Override
            public void run() {
                if (courseDetails != null) {
                    String toastText = favorite ? getString(R.string.course_collect_success) : getString(R.string.course_collect_cancel_success);
                    ToastUtil.show(CourseDetailsActivity.this, toastText, 0);
                    courseDetails.isfavorite = favorite;
                    mCourseActionsView.setCourse(courseDetails);
                    refreshActions(courseDetails);
                }
            }
        });
    }

    @Override
    public void onFavoriteError(final boolean favorite, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A non-empty server message is shown as is; otherwise a fixed text for the failed
                // add or remove is shown.
                String hint = favorite ? "收藏失败" : "取消收藏失败";
                ToastUtil.show(CourseDetailsActivity.this, TextUtils.isEmpty(message) ? hint : message, 0);
            }
        });
    }
    @Override
    public void showQuestions(List<LearningTestBeforeEntity> list) {
        // The three quiz presenter callbacks are forwarded unchanged to the media presenter, which
        // owns the quiz and next-lesson flow.
        mediaPlayHelper.showLearningTest(list);
    }

    @Override
    public void showPracticeQuiz(String nextLessonId) {
        mediaPlayHelper.checkNextLessonPurchase(nextLessonId);
    }

    @Override
    public void showQuiz(String questionName) {
        mediaPlayHelper.playNextLesson(questionName);
    }




    /**
     * Used when the media presenter reports a lesson as not allowed. It re-enables the controls,
     * loads the lesson without auto-play, and switches a landscape screen back to portrait.
     */
    private void playLessonFullscreen(LessonsWrapper.Lesson lesson) {
        mediaPlayFragment.setControlsEnabled(true);
        mediaPlayFragment.setTitle(lesson.title);
        mediaPlayFragment.onPlayEntityChanged(
                new LessonEntity(courseDetails.courseId, lesson.lessonId, lesson.accessToken), false);
        if (isLandscape(getResources().getConfiguration())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Reapplies the button set for the current tab, because setCourse may reset the buttons shown
     * by updateActionsForTab.
     */
    private void refreshActions(CourseDetails details) {
        mCourseActionsView.setCourse(details);
        mCourseActionsView.setVisibility(View.VISIBLE);

        updateActionsForTab(mViewPager.getCurrentItem());
    }

    private void updateActionsForTab(int position) {
        // The last tab, whose title carries the comment count, shows the comment button; the
        // others restore the default buttons.
        if (position != pagerAdapter.getCount() - 1) {
            mCourseActionsView.updateButtons();
        } else {
            mCourseActionsView.showComment(getString(R.string.course_btn_comment));
        }
    }

    /**
     * 显示未购买课程的UI
     */
    private void showUnpaidView(CourseDetails details) {
        // Fills the overlay from the details. Title and teacher name are only set when non-empty,
        // so the layout's own text stays otherwise. The overlay's back text acts like the system
        // back key.
        mEnrollPaidCourseView.setVisibility(View.VISIBLE);


        ((TextView) mEnrollPaidCourseView.findViewById(R.id.tv_portrait_unbuy_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) mEnrollPaidCourseView.findViewById(R.id.tv_price)).setText(getString(R.string.str_course_price, String.valueOf(details.suggestedPrice)));
        ((TextView) mEnrollPaidCourseView.findViewById(R.id.tv_scan_num)).setText(getString(R.string.str_course_look_num, String.valueOf(details.numOfLearned)));

        TextView tvCourseTitle = (TextView) mEnrollPaidCourseView.findViewById(R.id.tv_course_title);
        if(!TextUtils.isEmpty(details.name)){
            tvCourseTitle.setText(details.name);
        }

        TextView tvTeacherName=(TextView) mEnrollPaidCourseView.findViewById(R.id.tv_teacher_name);
        if(!TextUtils.isEmpty(details.teacherName)){
            tvTeacherName.setText(details.teacherName);
        }
    }

    private void updateTeacherInfo(CourseDetails details) {
        Log.d(TAG, "notify intro " + details.teacherIntroUrl);
        // The teacher tab may not exist yet, in which case the update is skipped.
        TeacherInfoFragment fragment = getTeacherFragment();
        if (fragment != null) {
            fragment.updatePage(details);
        }
    }

    private void updateLessons(CourseDetails details) {
        Log.d(TAG, "notify lessons " + details.courseId);
        LessonsFragment fragment = getLessonsFragment();
        if (fragment != null) {
            fragment.setCourseDetails(details);
        }
    }

    /**
     * Position 0 of the pager holds the lessons tab. The result is null before the adapter exists,
     * before the fragment is instantiated, or when the cached fragment is of another type.
     */
    @javax.annotation.Nullable
    private LessonsFragment getLessonsFragment() {
        if (pagerAdapter == null) {
            return null;
        }
        Fragment fragment = pagerAdapter.getCachedFragment(0);
        return fragment instanceof LessonsFragment ? (LessonsFragment) fragment : null;
    }

    @javax.annotation.Nullable
    private TeacherInfoFragment getTeacherFragment() {
        if (pagerAdapter == null) {
            return null;
        }
        // Position 1 holds the teacher info tab, reached through the same cache.
        Fragment fragment = pagerAdapter.getCachedFragment(1);
        return fragment instanceof TeacherInfoFragment ? (TeacherInfoFragment) fragment : null;
    }



    /**
     * Builds titles from the adapter's base titles, leaving those untouched. For example,
     * lessonCount 12 and comments 5 give "目录12" and "简介5". A lesson count of 0 keeps the first
     * title bare, while the last tab always gets the comment count appended.
     */
    private void updateTabTitles(CourseDetails details) {
        String[] titles = Arrays.copyOf(pagerAdapter.tabTitles, pagerAdapter.tabTitles.length);
        if (details.lessonCount > 0) {
            titles[0] = pagerAdapter.tabTitles[0] + String.valueOf(details.lessonCount);
        }
        titles[titles.length - 1] = pagerAdapter.tabTitles[pagerAdapter.tabTitles.length - 1] + String.valueOf(details.comments);

        // Loops over the tabs actually present in the layout; titles has one entry per adapter
        // page, so the two counts match when the tabs come from setupWithViewPager.
        int count = mTabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(titles[i]);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean resultOK = resultCode == RESULT_OK;
        // The media fragment sees every result first, so the player can react to results it
        // started itself.
        if (mediaPlayFragment != null) {
            mediaPlayFragment.onActivityResult(requestCode, resultCode, data);
        }
        Log.d(TAG, "onActivityResult " + data);
        switch (requestCode) {
            // Result 19200 with RESULT_OK marks the course as paid. Results 19201 and 19202 carry
            // pre- and post-class accuracy, and 19203 carries a lesson quiz result. Other codes
            // are ignored here.
            case 19200:
                if (resultOK) {
                    onPaymentCompleted();
                }
                break;
            case 19201:
            case 19202:
                handleAnswerResult(requestCode, data, resultOK);
                break;
            case 19203:
                handleQuizResult(data, resultOK);
                break;
        }
    }

    private void handleQuizResult(@Nullable Intent data, boolean resultOK) {
        LessonsFragment fragment = getLessonsFragment();
        if (fragment == null) {
            return;
        }
        // The lesson id defaults to an empty string, which skips the next-lesson step below when
        // no data came back.
        String questionId = "";
        if (data != null) {
            questionId = data.getStringExtra("check_answer_activity.lesson_id");
        }
        // Accuracy is only written on RESULT_OK. The next-lesson step runs whatever the result
        // code, but only when the returned id is the lesson playing right now.
        if (resultOK && data != null) {
            String accuracy = data.getStringExtra("check_answer_activity.accuracy");
            fragment.updateLessonAccuracy(questionId, accuracy);
        }
        if (!TextUtils.isEmpty(questionId)) {
            if (TextUtils.equals(mediaPlayFragment.getPlayingLessonId(), questionId) && mediaPlayFragment.isPlaying()) {
                mediaPlayHelper.playNextLesson(questionId);
            }
        }
    }

    private void handleAnswerResult(int requestCode, @Nullable Intent data, boolean resultOK) {
        LessonsFragment fragment = getLessonsFragment();
        if (fragment != null && resultOK && data != null) {
            String accuracy = data.getStringExtra("check_answer_activity.accuracy");
            // 19201 updates the pre-class accuracy; any other code routed here (only 19202)
            // updates the post-class accuracy.
            if (requestCode == 19201) {
                fragment.updatePreClassAccuracy(accuracy);
            } else {
                fragment.updatePostClassAccuracy(accuracy);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape the player container fills the screen and the details area is hidden.
        // Portrait restores the details and lets the player wrap its content.
        if (isLandscape(newConfig)) {
            if (mPlayerViewContainer != null) {
                ViewGroup.LayoutParams lp = mPlayerViewContainer.getLayoutParams();
                if (lp != null) {
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    mPlayerViewContainer.setLayoutParams(lp);
                }
            }

            if (mDetailsContainer != null) {
                mDetailsContainer.setVisibility(View.GONE);
            }
        } else {
            if (mDetailsContainer != null && mDetailsContainer.getVisibility() != View.VISIBLE) {
                mDetailsContainer.setVisibility(View.VISIBLE);
            }
            if (mPlayerViewContainer != null) {
                ViewGroup.LayoutParams lp = mPlayerViewContainer.getLayoutParams();
                if (lp != null) {
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mPlayerViewContainer.setLayoutParams(lp);
                }
            }
        }
    }

    private boolean isLandscape(Configuration config) {
        return config.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    protected void onDestroy() {
        // Page listeners are cleared, the media presenter's downloads are stopped, and tasks under
        // the Repository simple name are cancelled, so no callback touches this activity after it
        // is gone.
        super.onDestroy();
        if (mViewPager != null) {
            mViewPager.clearOnPageChangeListeners();
        }
        if (mediaPlayHelper != null) {
            mediaPlayHelper.stopDownload();
        }
        TaskFacade.cancel(Repository.class.getSimpleName());
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // In landscape, back does nothing while a quiz fragment is shown. Otherwise it first
        // closes the side playlist, and switches to portrait only when no playlist was hidden, so
        // landscape back never finishes the activity.
        if (fm != null && isLandscape(getResources().getConfiguration())) {
            Fragment fragment = fm.findFragmentByTag("QuizViewFragment");
            if (fragment != null) return;
            if (!mediaPlayHelper.hidePlaylist()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            // In portrait, the trainer player can take the back press to show a lesson appraisal;
            // otherwise the activity finishes normally.
            if(mediaPlayFragment instanceof TrainerPlayFragment) {
                if (((TrainerPlayFragment)mediaPlayFragment).tryShowPlayingLessonAppraise()) {
                    return;
                }
            }
            super.onBackPressed();
            // When the screen was opened from a broadcast, the main activity is opened after
            // finishing, at index 0.
            if(fromBroadcast)
                MainActivity.open(this,0);
        }
    }

    /**
     * Holds two pages, lessons at 0 and teacher info at 1, with getCount tied to the title array.
     * fragmentCache records each fragment as it is instantiated, because FragmentPagerAdapter may
     * hand back an existing fragment instead of calling getItem.
     */
    private static class LessonsPagerAdapter extends FragmentPagerAdapter {
        /**
         * Base tab titles; updateTabTitles appends counts to copies, so these stay unchanged.
         */
        private String[] tabTitles = new String[]{"目录", "简介"};
        private SparseArray<Fragment> fragmentCache = new SparseArray<>();

        public LessonsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Any position other than 0 or 1 returns null.
            MstNewBaseFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new LessonsFragment();
                    break;
                case 1:
                    fragment = new TeacherInfoFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns either a new fragment from getItem or one the fragment manager already
            // holds, so the cache always matches what the pager shows.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentCache.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            fragmentCache.remove(position);
        }

        @CheckForNull
        public Fragment getCachedFragment(int position) {
            // A position at or past the cache size returns null. With both tabs instantiated the
            // size is 2, so positions 0 and 1 both resolve.
            if (position < 0 || position >= fragmentCache.size()) {
                return null;
            }
            return fragmentCache.get(position);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * Connects the media presenter to this activity. The presenter gets lessons from the lessons
     * tab and the quiz presenter from injection, and reports back through selectLesson, playLesson
     * and playLessonFullscreen.
     */
    private class MediaPlayCallbacks extends MediaPlayPresenter{
        MediaPlayCallbacks(AppCompatActivity container){
            super(container,CourseDetailsActivity.this.getSupportFragmentManager());
        }

        @Override
        public DownloadTaskListener.DownloadTaskListenerAdapter createDownloadConfig() {
            // Download events update the lessons list only while its fragment is attached, since a
            // detached fragment has no views to mark.
            return new DownloadTaskListener.DownloadTaskListenerAdapter() {
                @Override
                public void onDownloadCompleted(MstCacheInfo info) {
                    LessonsFragment fragment = getLessonsFragment();
                    if (fragment != null && fragment.isAdded()) {
                        fragment.markLessonCached(info);
                    }
                }

                @Override
                public void deleteTask(ArrayList<MstCacheInfo> mstCacheInfos) {
                    LessonsFragment fragment = getLessonsFragment();
                    if (fragment != null && fragment.isAdded()) {
                        fragment.markCachedLessons(mstCacheInfos);
                    }
                }
            };
        }

        @Override
        public LearningTestContract.Presenter getPlayerController() {
            return mCourseLearnPresenter;
        }

        @Override
        public void onSourceReady(String lessonId) {
            selectLesson(lessonId);
        }

        @Override
        protected void onLessonSelected(LessonsWrapper.Lesson lesson) {
            playLesson(lesson,false);
        }

        @Override
        public List<LessonsWrapper.Lesson> getLessons() {
            LessonsFragment fragment = getLessonsFragment();
            // Gives an empty list rather than null when the lessons tab is not instantiated yet.
            return fragment != null? fragment.getLessons(): Collections.<LessonsWrapper.Lesson>emptyList();
        }

        @Override
        protected void onLessonNotAllowed(LessonsWrapper.Lesson lesson) {
            playLessonFullscreen(lesson);
        }

        @Override
        protected MediaPlayFragment getFragment() {
            return mediaPlayFragment;
        }

        @Override
        public int getPlaylistContainerId() {
            // Container where the presenter places the side playlist that onBackPressed can hide.
            return R.id.rightside_playlist_container;
        }
    }

    @Override
    public HashMap<String, Object> extra() {
        // Message id and type are only included while push data is held. The course id is always
        // read from the launching intent, and can be null.
        HashMap<String, Object> maps = new HashMap<>();
        if(null != messageId)
            maps.put("message_id",messageId);
        if(null != msgType)
            maps.put("msg_type",msgType);
        maps.put("course_id",getIntent().getStringExtra(KEY_COURSE_ID));
        return maps;
    }

    @Override
    public void onMosesPageStart() {

    }

    @Override
    public void onMosesPageEnd() {
        // Clears the push fields when the tracked page ends, so later page sessions are not
        // counted as coming from the push.
        if(null != messageId)
            messageId = null;
        if(null != msgType)
            msgType = null;
    }

    @Override
    public void showComments(@NotNull List<CommentListEntity> comments) {
        if (courseDetails == null) {
            return;
        }
        // Ids that are not numbers leave 0 in that slot, and the dialog still opens with the
        // comments.
        long courseId = 0;
        long commodityId = 0;
        try {
            courseId = Long.parseLong(courseDetails.courseId);
            commodityId = Long.parseLong(courseDetails.id);
        } catch (NumberFormatException ignored) {

        }
        // The dialog is shown together with the media fragment, passed as the player.
        new CommentListDialog(comments, courseId, commodityId).showWithPlayer(this, mediaPlayFragment);
    }

    @Override
    public void onCommentsLoadFailed() {

    }


}
