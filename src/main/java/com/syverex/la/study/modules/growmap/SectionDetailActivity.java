/*
 * Shows the details of one growth-map section: a coloured header with the section image, title and
 * star rating, then a paged lesson list that carries two header views (a practice summary and a
 * lesson count). It also holds two full-screen overlays, a one-time first-run guide and a panel
 * explaining star levels. Callers launch it through start or startWithSharedElement. afterViewBind
 * reads the intent extras, builds the views, then loads data either at once or after the
 * shared-element enter transition finishes. Loading goes through the injected presenter, which
 * answers through showSectionDetail, showPage and showSectionDetailList. The back key closes an
 * open overlay before it leaves the screen.
 */
package com.syverex.la.study.modules.growmap;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.transition.Transition;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.allaboutplay.PlayLauncher;
import com.syverex.la.framework.pullrefresh.ItemClickListener;
import com.syverex.la.framework.ui.RefreshHelper;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailActivity;
import com.syverex.la.study.modules.growmap.util.MapResourceHelper;
import com.syverex.la.training.modules.chapterselect.ChapterSelectActivity;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.moses.MosesTracker;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.widget.FocusableTextView;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;

import org.jetbrains.annotations.NotNull;

/**
 * Serves as the contract's view for the presenter, and as an ExtraProvider so tracking events
 * carry the section id.
 */
public class SectionDetailActivity extends MstNewBaseViewActivity implements SectionDetailContract.SectionDetailView, ExtraProvider {

    /**
     * Must be injected before afterViewBind runs, because bindViews asks it for placeholder
     * lessons and every load goes through its refresh method.
     */
    @Inject
    SectionDetailContract.SectionDetailPresenter sectionDetailPresenter;
    @BindView(R.id.tv_go_back)
    RelativeLayout tvGoBack;
    @BindView(R.id.ll_star_click)
    LinearLayout llClickStar;
    @BindView(R.id.iv_head_chapter)
    ImageView ivHeadChapter;
    @BindView(R.id.iv_head_section)
    ImageView ivHeadSection;
    @BindView(R.id.tv_chapter_title)
    FocusableTextView tvChapterTitle;
    @BindView(R.id.rb_chapter_star)
    RatingBar rbChapterStar;
    @BindView(R.id.refreshview)
    IRefreshView refreshView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.vs_flow_detail)
    ViewStub vsFlowDetail;
    @BindView(R.id.vs_first_show)
    ViewStub vsFirstShow;
    @BindView(R.id.head_line)
    View vLine;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    /**
     * Built in bindViews, with chapterMiddleView at header index 0 and sectionHeadView at index 1.
     */
    private SectionDetailAdapter adapter;
    private TextView tvChapterMiddleDetail, tvRightPercent, tvLastPercent, tvGoChallenge;
    private View chapterMiddleView, sectionHeadView;
    private TextView tvSectionDetailNum;
    private TextView tvNoChallegeTitle;
    private TextView tvNoChallegeDetail;
    private LinearLayout llNoChallege;
    private String sectionId;
    /**
     * Star count. It falls back to -1 when the extra is missing, and showSectionDetail overwrites
     * it with the server's value. It drives both rating bars and the text branch in
     * showFlowDetail.
     */
    private int startNum;
    private String sectionName;
    /**
     * Picks the header drawable through MapResourceHelper; it is -1 when the launch went through
     * start(), which never sets it.
     */
    private int imageType;
    private String subjectName;
    /**
     * Defaults to true when the extra is absent, so only start(..., false) skips the transition
     * path.
     */
    private boolean openAnimation;

    /**
     * Always puts open_animation, so startEnterTransition finds the extra and skips the
     * shared-element postpone, loading data directly.
     */
    public static void start(Context context, String sectionId, String sectionName, String subjectName, boolean openAnimation) {
        Intent intent = new Intent(context, SectionDetailActivity.class);
        intent.putExtra("section_id", sectionId);
        intent.putExtra("section_name", sectionName);
        intent.putExtra("subject_name", subjectName);
        intent.putExtra("open_animation", openAnimation);
        context.startActivity(intent);
    }

    /**
     * Leaves out open_animation on purpose: readIntent then defaults it to true, and hasExtra is
     * false, which selects the shared-element path. On API 21+ the pair's name must equal the one
     * set on ivHeadSection. Older devices fall back to a fade.
     */
    public static void startWithSharedElement(Activity activity, String sectionId, String sectionName, int startNum, int imageType, String subjectName, final View sectionImage) {
        Intent intent = new Intent(activity, SectionDetailActivity.class);
        intent.putExtra("section_id", sectionId);
        intent.putExtra("section_name", sectionName);
        intent.putExtra("start_num", startNum);
        intent.putExtra("image_type", imageType);
        intent.putExtra("subject_name", subjectName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, new Pair<View, String>(sectionImage, transitionName));
            ActivityCompat.startActivity(activity, intent, options.toBundle());
        } else {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tints the system bar with the subject's progress colour.
        getTintManager().setTintResource(MapResourceHelper.getProgressColor(subjectName));
    }

    @Override
    public void afterViewBind(View contentView, Bundle savedInstanceState) {
        // readIntent must come before bindViews, which reads subjectName, imageType, startNum and
        // sectionName from it.
        readIntent();
        bindViews();
        if (openAnimation) {
            startEnterTransition();
        } else {
            loadData();
        }
    }

    private Transition enterTransition;
    /**
     * Returns true only when the window has a shared-element enter transition and the listener was
     * attached. On false the caller loads data itself, so loading never waits on a transition that
     * will not fire.
     */
    @TargetApi(21)
    private boolean setupEnterTransitionListener() {
        enterTransition = getWindow().getSharedElementEnterTransition();
        if (enterTransition != null) {
            enterTransition.addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(Transition transition) {
                    // Cancels any header animation still running before the slide-in from the top
                    // starts.
                    rlHead.clearAnimation();
                    Animation animation = AnimationUtils.loadAnimation(SectionDetailActivity.this, R.anim.option_entry_from_top);
                    rlHead.startAnimation(animation);
                    rlHead.setVisibility(View.VISIBLE);
                }

                @Override
                public void onTransitionEnd(Transition transition) {
                    loadData();
                    // The listener removes itself on end or cancel, so data loads once per
                    // transition.
                    transition.removeListener(this);
                }

                @Override
                public void onTransitionResume(Transition transition) {
                }

                @Override
                public void onTransitionPause(Transition transition) {
                }

                @Override
                public void onTransitionCancel(Transition transition) {
                    transition.removeListener(this);
                    loadData();
                }
            });
            return true;
        }
        return false;
    }


    /**
     * Example: startWithSharedElement on API 21+ reaches the first branch. Postponing holds the
     * transition until the name and listener are in place, and startPostponedEnterTransition then
     * lets it run. A launch through start(..., true) carries the extra and goes straight to
     * loadData.
     */
    private void startEnterTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !getIntent().hasExtra("open_animation")) {
            postponeEnterTransition();
            // Must match the name the caller paired with its own image view, or no shared element
            // is found.
            ViewCompat.setTransitionName(ivHeadSection, transitionName);
            if (!setupEnterTransitionListener()) {
                loadData();
            }
            startPostponedEnterTransition();
        } else {
            loadData();
        }
    }

    private void readIntent() {
        final Intent intent = getIntent();
        // A null intent closes the screen; the fields then keep their defaults.
        if (intent == null) {
            finish();
            return;
        }
        sectionId = intent.getStringExtra("section_id");
        // -1 marks a missing start_num or image_type extra.
        startNum = intent.getIntExtra("start_num", -1);
        sectionName = intent.getStringExtra("section_name");
        imageType = intent.getIntExtra("image_type", -1);
        subjectName = intent.getStringExtra("subject_name");
        openAnimation = intent.getBooleanExtra("open_animation", true);
    }

    /**
     * Paints the header from the subject's resources and shows the section image in place of the
     * chapter image. It creates the adapter with the presenter's placeholder lessons so the list
     * has rows before any response arrives. The headers are inflated against the list's parent
     * only for layout parameters (attach is false), then added at indices 0 and 1.
     */
    private void bindViews() {
        vLine.setBackgroundResource(MapResourceHelper.getProgressTextColor(subjectName));
        ivHeadSection.setImageResource(MapResourceHelper.getPointDrawable(imageType, subjectName));
        rlHead.setBackgroundResource(MapResourceHelper.getProgressColor(subjectName));
        ivHeadSection.setVisibility(View.VISIBLE);
        ivHeadChapter.setVisibility(View.GONE);
        rbChapterStar.setProgress(startNum);
        tvChapterTitle.setText(sectionName);
        adapter = new SectionDetailAdapter(sectionDetailPresenter.getPlaceholderLessons());
        chapterMiddleView = LayoutInflater.from(mContext).inflate(R.layout.chapter_detail_middle, (ViewGroup) recyclerView.getParent(), false);
        tvChapterMiddleDetail = chapterMiddleView.findViewById(R.id.tv_chapter_middle_detail);
        tvRightPercent = chapterMiddleView.findViewById(R.id.tv_right_percent);
        tvLastPercent = chapterMiddleView.findViewById(R.id.tv_last_percent);
        tvGoChallenge = chapterMiddleView.findViewById(R.id.tv_go_challenge);
        tvNoChallegeTitle = chapterMiddleView.findViewById(R.id.tv_no_challege_title);
        llNoChallege = chapterMiddleView.findViewById(R.id.ll_chapter_no_challege);
        tvNoChallegeDetail = chapterMiddleView.findViewById(R.id.tv_no_challege_detail);
        sectionHeadView = LayoutInflater.from(mContext).inflate(R.layout.section_detail_head_rv, (ViewGroup) recyclerView.getParent(), false);
        tvSectionDetailNum = sectionHeadView.findViewById(R.id.tv_section_detail_num);
        adapter.addHeaderView(chapterMiddleView, 0);
        adapter.addHeaderView(sectionHeadView, 1);
        // Opens chapter selection only once showSectionDetail has stored data with book info;
        // until then a tap does nothing. The "" + prefix turns the numeric ids into strings.
        tvGoChallenge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sectionDetailInfo != null && sectionDetailInfo.getAboutBook() != null)
                    ChapterSelectActivity.startActivity(mContext, "" + sectionDetailInfo.getAboutBook().getTextbookVersionId(), subjectName, "" + sectionDetailInfo.getAboutBook().getSubjectId(), "" + sectionDetailInfo.getAboutBook().getTermId());
            }
        });
        // Pull-to-refresh asks the presenter for the first page with refresh(true); load-more asks
        // for the next page with refresh(false).
        RefreshHelper.setupRecyclerView(refreshView, recyclerView, adapter, false, true, new ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SectionDetailListInfo.LessonListBean bean = (SectionDetailListInfo.LessonListBean) adapter.getData().get(position);
                if (bean != null) {
                    // Placeholder or empty lessons ignore taps. A lesson with a homework id opens
                    // the homework detail; any other opens course details with type "2".
                    if (!bean.isHaveData()) {
                        return;
                    }
                    if (bean.getHomeworkId() != null) {
                        SchoolWorkDetailActivity.launch(mContext, bean.getHomeworkId());
                    } else {
                        PlayLauncher.launchCourseDetails(mContext, "" + bean.getCommodityId(), "" + 2);
                    }
                }
            }

            @Override
            public void onPullrefresh(IRefreshView refreshLayout) {
                sectionDetailPresenter.refresh(true);
            }

            @Override
            public void onLoadMore(IRefreshView refreshLayout) {
                sectionDetailPresenter.refresh(false);
            }
        });
    }

    /**
     * True while the guide overlay is visible; onKeyDown reads it to close the guide on back.
     */
    private boolean firstShowShown = false;

    /**
     * Shows the guide first, so it covers the screen while the first page loads.
     */
    private void loadData() {
        showFirstGuide();
        sectionDetailPresenter.refresh(true);
    }

    private View firstShowView;

    /**
     * Shown only while the SECTION_DETAIL preference is false. The flag is written right after
     * showing, so the guide appears once per install, not once per screen. The touch listener
     * returns true so taps never reach the list underneath. Only the confirm view hides it.
     */
    private void showFirstGuide() {
        if (!PrefsFacade.getBoolean("SECTION_DETAIL")) {
            firstShowView = vsFirstShow.inflate();
            firstShowView.setOnTouchListener(new View.OnTouchListener() {
                                                 @Override
                                                 public boolean onTouch(View v, MotionEvent event) {
                                                     return true;//拦截事件
                                                 }
                                             }
            );
            final View imageView = firstShowView.findViewById(R.id.iv_setction_first_sure);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    firstShowView.setVisibility(View.GONE);
                    firstShowShown = false;
                }
            });
            firstShowView.setVisibility(View.VISIBLE);
            PrefsFacade.putBoolean("SECTION_DETAIL", true);
            firstShowShown = true;
        }
    }

    /**
     * Null until the presenter's first detail response; the challenge button and the star panel
     * check it before reading.
     */
    private SectionDetailInfo sectionDetailInfo;

    /**
     * Stores the response and refreshes the star rating from the server count. Zero completed
     * questions switches the summary header into its no-challenge form with the start label.
     * Otherwise it shows the completed count, the average accuracy and the most recent accuracy,
     * with the restart label.
     */
    @Override
    public void showSectionDetail(SectionDetailInfo response) {
        sectionDetailInfo = response;
        startNum = sectionDetailInfo.getStarNO();
        rbChapterStar.setProgress(startNum);
        if (sectionDetailInfo.getCompleteQuestionNO() == 0) {
            tvLastPercent.setVisibility(View.GONE);
            tvRightPercent.setVisibility(View.GONE);
            tvChapterMiddleDetail.setVisibility(View.GONE);
            llNoChallege.setVisibility(View.VISIBLE);
            tvNoChallegeTitle.setVisibility(View.GONE);
            tvNoChallegeDetail.setText("本节已经有试题训练了，等你来战~");
            tvGoChallenge.setText(R.string.str_start_challege);
        } else {
            tvLastPercent.setVisibility(View.VISIBLE);
            tvRightPercent.setVisibility(View.VISIBLE);
            tvChapterMiddleDetail.setVisibility(View.VISIBLE);
            llNoChallege.setVisibility(View.GONE);
            tvChapterMiddleDetail.setText(String.format("已完成%s题", sectionDetailInfo.getCompleteQuestionNO()));
            tvRightPercent.setText(String.format("平均正确率%s%%", sectionDetailInfo.getAverageAccuracy()));
            // The recent accuracy is read through Double.valueOf and cut to an int, so 87.6 shows
            // as 87%.
            double d = Double.valueOf(sectionDetailInfo.getRecentAccuracy());
            tvLastPercent.setText(String.format("最近一次正确率%d%%", (int) d));
            tvGoChallenge.setText(R.string.str_restart_challege);
        }
    }


    @Override
    public void showPage(@NotNull List<?> list, boolean isSuccess, boolean isFirst, boolean hasNext) {
        // RefreshHelper handles adapter data, loading state and paging. The extra header logic
        // below only keeps the lesson-count header consistent with the list.
        RefreshHelper.refreshData(refreshView, recyclerView, list, isSuccess, isFirst, hasNext, false);
        // A successful empty page drops the count header. A failed empty page keeps it, so a
        // network error does not reshape the list.
        if (list.isEmpty()) {
            if (isSuccess) {
                adapter.removeHeaderView(sectionHeadView);
            }
        } else if (sectionHeadView.getParent() == null) {
            adapter.addHeaderView(sectionHeadView, 1);
        }
    }

    @Override
    public void showSectionDetailList(SectionDetailListInfo bean) {
        // Swaps the page state to content before showing completed/total, e.g. 3 of 10 lessons
        // gives "3/10".
        getAboveControl().showContent();
        tvSectionDetailNum.setText(String.format("%d/%d", bean.getCompleteLesson(), bean.getTotalItems()));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the star panel first, then the guide. Returning without calling super keeps
        // the activity open for that press. Only with neither overlay showing does back reach
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (flowShowing) {
                flowView.setVisibility(View.GONE);
                flowShowing = false;
                return false;

            } else if (firstShowShown) {
                firstShowView.setVisibility(View.GONE);
                firstShowShown = false;
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True while the star-level panel is visible. It is set in onClick and cleared by its back
     * button or the back key.
     */
    private boolean flowShowing = false;

    /**
     * Only the back and star views have cases here; clicks on the other bound views fall through.
     */
    @OnClick({R.id.tv_go_back, R.id.ll_star_click, R.id.iv_head_chapter, R.id.tv_chapter_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_go_back:
                onBackPressed();
                break;
            case R.id.ll_star_click:
                MosesTracker.trackClick(R.string.click_section_detail);
                // The flag is set before showFlowDetail so the back key can close the panel even
                // if the data fill returns early.
                flowShowing = true;
                showFlowDetail();
                flowView.setVisibility(View.VISIBLE);
                // Scales the panel from 0 to full size around its centre over 500 ms with a
                // bounce.
                ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(500);
                animation.setFillEnabled(true);
                animation.setInterpolator(new BounceInterpolator());
                flowView.startAnimation(animation);
                break;

        }
    }

    private View flowView;
    private RatingBar flowRatingBar;
    private TextView tvSectionFlowVideoNum, tvVideoNumLook, tvSectionFlowTestNum, tvTestNumPass, tvSectionFlowAvengeNum, tvAcengeNumHave,
            tvSectionDetail1, tvSectionDetail2, tvSectionDetail3;

    /**
     * The stub can be inflated only once, so the null check makes the first call build the panel
     * and cache its views; later calls just refill them. With no detail loaded yet it returns
     * after building, and the panel shows its layout defaults. Each row pairs the current value
     * with "/target".
     */
    private void showFlowDetail() {
        if (flowView == null) {
            flowView = vsFlowDetail.inflate();
            flowView.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                return true;
                                            }
                                        }
            );
            flowView.findViewById(R.id.tv_flow_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flowShowing = false;
                    flowView.setVisibility(View.GONE);
                }
            });
            flowRatingBar = (RatingBar) flowView.findViewById(R.id.rb_chapter_star);
            tvSectionFlowVideoNum = flowView.findViewById(R.id.tv_section_flow_video_num);
            tvVideoNumLook = flowView.findViewById(R.id.tv_video_num_look);
            tvSectionFlowTestNum = flowView.findViewById(R.id.tv_section_flow_test_num);
            tvTestNumPass = flowView.findViewById(R.id.tv_test_num_pass);
            tvSectionFlowAvengeNum = flowView.findViewById(R.id.tv_section_flow_avenge_num);
            tvAcengeNumHave = flowView.findViewById(R.id.tv_acenge_num_have);
            tvSectionDetail1 = flowView.findViewById(R.id.tv_section_detail_1);
            tvSectionDetail2 = flowView.findViewById(R.id.tv_section_detail_2);
            tvSectionDetail3 = flowView.findViewById(R.id.tv_section_detail_3);
        }
        if (sectionDetailInfo == null) {
            return;
        }
        flowRatingBar.setProgress(startNum);
        tvSectionFlowVideoNum.setText(String.format("/%d", sectionDetailInfo.getStarDetail().getNextLessonNO()));
        tvVideoNumLook.setText("" + sectionDetailInfo.getStarDetail().getCurrentLessonNO());
        tvSectionFlowTestNum.setText(String.format("/%d", sectionDetailInfo.getStarDetail().getNextExerciseQNO()));
        tvTestNumPass.setText("" + sectionDetailInfo.getStarDetail().getCurrentExerciseQNO());
        tvSectionFlowAvengeNum.setText(String.format("/%s%%", sectionDetailInfo.getStarDetail().getNextAccuracy()));
        tvAcengeNumHave.setText(sectionDetailInfo.getStarDetail().getCurrentAccuracy() + "%");
        // Example: startNum 2 says two stars are reached and names the exercise count and accuracy
        // needed for 3. At 3, the maximum, the current figures replace the targets in highlight
        // colour and the current-value views are hidden. 0 or -1 fall to the generic text.
        switch (startNum) {
            case 3:
                tvSectionDetail1.setText("恭喜你，获得终极3颗小星星等级！");
                tvSectionDetail2.setText("神秘等级随着你的继续学习就会一一解锁~");
                tvVideoNumLook.setVisibility(View.GONE);
                tvTestNumPass.setVisibility(View.GONE);
                tvAcengeNumHave.setVisibility(View.GONE);
                tvSectionFlowVideoNum.setText("" + sectionDetailInfo.getStarDetail().getCurrentLessonNO());
                tvSectionFlowTestNum.setText("" + sectionDetailInfo.getStarDetail().getCurrentExerciseQNO());
                tvSectionFlowAvengeNum.setText(sectionDetailInfo.getStarDetail().getCurrentAccuracy() + "%");
                tvSectionFlowVideoNum.setTextColor(AppContext.getColor(R.color.color_ffd400));
                tvSectionFlowTestNum.setTextColor(AppContext.getColor(R.color.color_ffd400));
                tvSectionFlowAvengeNum.setTextColor(AppContext.getColor(R.color.color_ffd400));
                break;
            case 1:
            case 2:
                tvSectionDetail1.setText(String.format("恭喜你获得%d颗小星星等级！", startNum));
                tvSectionDetail2.setText(String.format("做完%d道试题训练，平均正确率达到", sectionDetailInfo.getStarDetail().getNextExerciseQNO()));
                tvSectionDetail3.setText(String.format("%s%%就可以达到%d颗星星等级了哦~", sectionDetailInfo.getStarDetail().getNextAccuracy(), startNum + 1));
                break;
            default:
                tvSectionDetail1.setText(AppContext.getString(R.string.str_section_3_stars));
                tvSectionDetail2.setText("星星等级了哦！");
                break;
        }
    }

    /**
     * Shared by startWithSharedElement and startEnterTransition so both ends of the transition use
     * the same name.
     */
    private static String transitionName = "IMG_TRANSITION";

    @Override
    public int getRootLayoutId() {
        return R.layout.section_detail_activity;
    }

    @Override
    public HashMap<String, Object> extra() {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("section_id", sectionId);
        return extras;
    }
}
