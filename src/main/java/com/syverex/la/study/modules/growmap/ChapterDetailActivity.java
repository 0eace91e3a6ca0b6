/*
 * Shows one chapter's study statistics. start() packs the chapter id, name, image type and subject
 * into the intent and, on Lollipop and later, runs a shared-element transition into the header
 * image. After the views bind, the extras are read and the header is styled for the subject.
 * Loading through the injected presenter starts either right away or once the shared-element enter
 * transition ends or is cancelled. showChapterDetail renders the exercise, report and lesson
 * figures; pull-to-refresh reloads, and the challenge button opens chapter selection with the
 * loaded book's ids.
 */
package com.syverex.la.study.modules.growmap;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.transition.Transition;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.ui.RefreshHelper;
import com.syverex.la.framework.view.widget.CircleProgressView;
import com.syverex.la.study.modules.growmap.util.MapResourceHelper;
import com.syverex.la.training.modules.chapterselect.ChapterSelectActivity;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.widget.FocusableTextView;

import java.util.HashMap;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

public class ChapterDetailActivity extends MstNewBaseViewActivity implements ChapterDetailView.ChapterDetailCallback, ExtraProvider {

  @BindView(R.id.rl_head) RelativeLayout rlHead;
  @BindView(R.id.iv_head_chapter) ImageView ivHeadChapter;
  @BindView(R.id.iv_head_section) ImageView ivHeadSection;
  @BindView(R.id.progress_2) CircleProgressView progress2;
  @BindView(R.id.progress) CircleProgressView progress;
  @BindView(R.id.tv_right_num) TextView tvRightNum;
  @BindView(R.id.tv_answer_num) TextView tvAnswerNum;
  @BindView(R.id.rb_chapter_star) RatingBar rbChapterStar;
  @BindView(R.id.tv_last_percent) TextView tvLastPercent;
  @BindView(R.id.tv_right_percent) TextView tvRightPercent;
  @BindView(R.id.tv_chapter_middle_detail) TextView tvChapterMiddleDetail;
  @BindView(R.id.chapter_study_time) TextView tvStudyTimes;
  @BindView(R.id.chapter_all_time) TextView tvAllTime;
  @BindView(R.id.chapter_lesson_nums) TextView tvLessonNums;
  @BindView(R.id.chapter_lesson_nums_now) TextView tvNumsNow;
  @BindView(R.id.tv_go_challenge) TextView tvGoChallenge;
  @BindView(R.id.tv_go_back) RelativeLayout tvGoBack;
  @BindView(R.id.ll_chapter_no_challege) LinearLayout llNoChallege;
  @BindView(R.id.tv_no_challege_title) TextView tvTitleNoChallege;
  @BindView(R.id.tv_no_challege_detail) TextView tvNoChallegeDetail;
  @BindView(R.id.head_line) View vLine;
  @BindView(R.id.tv_chapter_title) FocusableTextView tvChapterTitle;
  @BindView(R.id.refreshView) IRefreshView refreshView;

  /**
   * Set by listenSharedElementTransition; it is null when the window has no shared-element enter
   * transition, and then loading is not deferred.
   */
  private Transition sharedElementTransition;
  /**
   * Used both by start() for the source view and by startEnterTransition for ivHeadChapter, so the
   * two ends of the shared-element transition pair up.
   */
  private static String transitionName = "IMG_TRANSITION";

  /**
   * Receives load requests for the chapter id. showChapterDetail, the ChapterDetailCallback
   * method, is where a loaded detail is rendered.
   */
  @Inject ChapterDetailView.MessageView chapterDetailPresenter;

  /**
   * Null until showChapterDetail runs; onClick checks it before opening chapter selection.
   */
  private ChapterDetailInfo chapterDetail;// 章详情信息
  private String chapterId;
  private String chapterName;
  private String subjectName;
  /**
   * Comes from start()'s progress argument and selects the header chapter drawable. It is -1 when
   * the extra is missing.
   */
  private int imageType;

  /**
   * The extra keys here must match those read in readIntentExtras. The passed view is the source
   * of the shared-element transition.
   */
  public static void start(Activity context, String chapterId, String chapterName, int progress, String subjectName, View view) {
    Intent intent = new Intent(context, ChapterDetailActivity.class);
    intent.putExtra("chapter_id", chapterId);
    intent.putExtra("chapter_name", chapterName);
    intent.putExtra("image_type", progress);
    intent.putExtra("subject_name", subjectName);

    // Scene transitions need Lollipop; older devices get a plain start with a fade in and fade
    // out.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(context, new Pair<View, String>(view, transitionName));
      ActivityCompat.startActivity(context, intent, optionsCompat.toBundle());
    } else {
      context.startActivity(intent);
      context.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Tints the system bar with the subject's progress colour from MapResourceHelper.
    getTintManager().setTintResource(MapResourceHelper.getProgressColor(subjectName));
  }

  @Override public void afterViewBind(View contentView, Bundle savedInstanceState) {
    // The order matters. initViews reads subjectName, imageType and chapterName, and
    // startEnterTransition may load at once, which needs chapterId.
    readIntentExtras();
    initViews();
    startEnterTransition();
  }

  private void readIntentExtras() {
    Intent intent = getIntent();
    if (intent == null) {
      finish();
      return;
    }

    chapterId = intent.getStringExtra("chapter_id");
    chapterName = intent.getStringExtra("chapter_name");
    subjectName = intent.getStringExtra("subject_name");
    imageType = intent.getIntExtra("image_type", -1);
  }

  private void initViews() {
    // The header line, chapter image and head background all follow the subject. This screen shows
    // only the chapter image, hiding the section image and the star rating.
    vLine.setBackgroundResource(MapResourceHelper.getProgressTextColor(subjectName));
    ivHeadChapter.setImageResource(MapResourceHelper.getChapterDrawable(imageType, subjectName));
    rlHead.setBackgroundResource(MapResourceHelper.getProgressColor(subjectName));
    ivHeadSection.setVisibility(View.GONE);
    ivHeadChapter.setVisibility(View.VISIBLE);
    rbChapterStar.setVisibility(View.GONE);

    tvChapterTitle.setText(chapterName);

    // Pull-to-refresh reloads the whole detail; the load-more callback is left empty.
    refreshView.setRefreshListener(new PullRefreshListener2() {
      @Override public void onPullrefresh(IRefreshView iRefreshView) {
        loadChapterDetail();
      }

      @Override public void onLoadMore(IRefreshView iRefreshView) {
      }
    });
  }

  @Override public void dismissLoading(boolean isSuccess) {
    super.dismissLoading(isSuccess);
    // Ends the pull-to-refresh spinner together with the base loading state, passing on whether
    // the load succeeded.
    RefreshHelper.stopRefresh(refreshView, isSuccess);
  }

  /**
   * 加載章詳情
   */
  private void loadChapterDetail() {
    chapterDetailPresenter.loadChapterDetail(chapterId);
  }

  private void startEnterTransition() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // The enter transition is postponed while ivHeadChapter gets the shared-element name and the
      // loading decision is made, then released straight after.
      postponeEnterTransition();
      ViewCompat.setTransitionName(ivHeadChapter, transitionName);
      // With a listener attached, loading waits until the transition ends or is cancelled; with no
      // shared-element transition, it starts now.
      if (!listenSharedElementTransition()) {
        loadChapterDetail();
      }
      startPostponedEnterTransition();
    } else {
      // Pre-Lollipop has no shared-element transition, so loading starts immediately.
      loadChapterDetail();
    }
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP) private boolean listenSharedElementTransition() {
    // Returns true only when a listener was attached.
    sharedElementTransition = getWindow().getSharedElementEnterTransition();
    if (sharedElementTransition != null) {
      sharedElementTransition.addListener(new Transition.TransitionListener() {
        @Override public void onTransitionStart(Transition transition) {
          // The header slides in from the top as the shared element starts moving. Clearing first
          // drops any animation still running on it.
          rlHead.clearAnimation();
          Animation animation = AnimationUtils.loadAnimation(ChapterDetailActivity.this, R.anim.option_entry_from_top);
          rlHead.startAnimation(animation);
          rlHead.setVisibility(View.VISIBLE);
        }

        @Override public void onTransitionEnd(Transition transition) {
          // Loads once, then the listener removes itself, so later runs of the same transition
          // object trigger no more loads. Cancel takes the same path, so the data still arrives.
          loadChapterDetail();
          transition.removeListener(this);
        }

        @Override public void onTransitionCancel(Transition transition) {
          loadChapterDetail();
          transition.removeListener(this);
        }

        @Override public void onTransitionPause(Transition transition) {

        }

        @Override public void onTransitionResume(Transition transition) {

        }
      });
      return true;
    }
    return false;
  }

  /**
   * Reads getExercise, getReport and getLessonDetail without null checks, so the detail must carry
   * all three.
   */
  @Override public void showChapterDetail(ChapterDetailInfo chapterDetailInfo) {
    this.chapterDetail = chapterDetailInfo;

    getAboveControl().showContent();
    // With no challenges yet, the accuracy lines are hidden and the invitation panel is shown with
    // the start-challenge label. Otherwise the accuracies are shown with the restart label.
    if (chapterDetailInfo.getExercise().getChallenges() == 0) {
      tvLastPercent.setVisibility(View.GONE);
      tvRightPercent.setVisibility(View.GONE);
      tvChapterMiddleDetail.setVisibility(View.GONE);
      llNoChallege.setVisibility(View.VISIBLE);
      tvTitleNoChallege.setVisibility(View.VISIBLE);

      tvNoChallegeDetail.setText("本章已经有试题训练了，等你来战~");
      tvGoChallenge.setText(R.string.str_start_challege);
    } else {
      tvLastPercent.setVisibility(View.VISIBLE);
      tvRightPercent.setVisibility(View.VISIBLE);
      tvChapterMiddleDetail.setVisibility(View.VISIBLE);
      llNoChallege.setVisibility(View.GONE);
      // Whole-number check: truncating to int and subtracting gives zero only for integral values.
      // For example, 85.0 prints as 85% and 85.5 as 85.50%.
      if ((double) (int) chapterDetailInfo.getExercise().getAverageAccuracy() - chapterDetailInfo.getExercise().getAverageAccuracy() == 0) {
        tvRightPercent.setText("平均正确率" + (int) chapterDetailInfo.getExercise().getAverageAccuracy() + "%");
      } else {
        tvRightPercent.setText(String.format("平均正确率%.2f%%", chapterDetailInfo.getExercise().getAverageAccuracy()));
      }
      // Recent accuracy passes through Double.valueOf and is then truncated, so 72.9 shows as 72%.
      double recentAccuracy = Double.valueOf(chapterDetailInfo.getExercise().getRecentAccuracy());
      tvLastPercent.setText(String.format("最近一次正确率%d%%", (int) recentAccuracy));
      // Shows questions done and the challenge count, for example 已完成30题/3次挑战.
      tvChapterMiddleDetail.setText(
          String.format("已完成%s题/%s次挑战", chapterDetailInfo.getExercise().getQuestionNO(), chapterDetailInfo.getExercise().getChallenges()));
      tvGoChallenge.setText(R.string.str_restart_challege);
    }

    // The counts are concatenated into Strings because TextView.setText(int) would treat an int as
    // a string resource id.
    tvStudyTimes.setText("" + chapterDetailInfo.getReport().getChallenges());
    tvAnswerNum.setText("" + chapterDetailInfo.getReport().getAnswerNO());
    tvRightNum.setText("" + chapterDetailInfo.getReport().getRightNO());
    // A zero average shows 0% and leaves the progress ring untouched. Otherwise the text follows
    // the same whole-number rule and the ring gets the truncated value, for example 66.67 gives
    // the text 66.67% and progress 66.
    if (chapterDetailInfo.getReport().getAverageAccuracy() == 0) {
      progress.setText("0%");
    } else {
      if ((double) (int) chapterDetailInfo.getReport().getAverageAccuracy() - chapterDetailInfo.getReport().getAverageAccuracy() == 0) {
        progress.setText((int) chapterDetailInfo.getReport().getAverageAccuracy() + "%");
      } else {
        progress.setText(String.format("%.2f", chapterDetailInfo.getReport().getAverageAccuracy()) + "%");
      }
      progress.setProgress((int) chapterDetailInfo.getReport().getAverageAccuracy());
    }

    // Same formatting for average lesson completion on the second ring.
    if (chapterDetailInfo.getLessonDetail().getAverageComplete() == 0) {
      progress2.setText("0%");
    } else {
      if ((double) (int) chapterDetailInfo.getLessonDetail().getAverageComplete() - chapterDetailInfo.getLessonDetail().getAverageComplete() == 0) {
        progress2.setText((int) chapterDetailInfo.getLessonDetail().getAverageComplete() + "%");
      } else {
        progress2.setText(String.format("%.2f", chapterDetailInfo.getLessonDetail().getAverageComplete()) + "%");
      }
      progress2.setProgress((int) chapterDetailInfo.getLessonDetail().getAverageComplete());
    }
    // Completed minutes, then the total lesson count after a slash beside the completed count, so
    // the pair reads as, for example, 3 and /10.
    tvAllTime.setText(chapterDetailInfo.getLessonDetail().getCompleteTime() + "分钟");
    tvLessonNums.setText("/" + chapterDetailInfo.getLessonDetail().getTotalLessonNO());
    tvNumsNow.setText(chapterDetailInfo.getLessonDetail().getCompleteLessonNO() + "");
  }

  @OnClick({ R.id.tv_go_back, R.id.tv_go_challenge }) public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_go_back:
        onBackPressed();
        break;
      case R.id.tv_go_challenge:
        // Needs a loaded detail with book info; until then, tapping does nothing. The numeric ids
        // are passed on as strings.
        if (chapterDetail != null && chapterDetail.getAboutBook() != null) {
          ChapterSelectActivity.startActivity(mContext, chapterDetail.getAboutBook().getTextbookVersionId() + "", subjectName,
              chapterDetail.getAboutBook().getSubjectId() + "", chapterDetail.getAboutBook().getTermId() + "");
        }
        break;
    }
  }

  /**
   * Tracking extras for this page: a new map on each call holding only the chapter id, which is
   * null before the extras are read.
   */
  @Override public HashMap<String, Object> extra() {
    HashMap<String, Object> track = new HashMap<>();
    track.put("chapter_id", chapterId);
    return track;
  }

  @Override public int getRootLayoutId() {
    return R.layout.chapter_detail_activity;
  }
}
