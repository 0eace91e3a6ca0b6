/*
 * Shows a one-time, semi-transparent guide over the course details screen, with one variant for
 * bought courses and one for courses not bought. showIntro picks the variant. Each variant first
 * checks a per-user preference flag and returns if it is already set. Otherwise it fills in the
 * image, text and arrow, shifts them by changing horizontal biases on a ConstraintSet copied from
 * the inflated layout, and sets the flag so that variant stays hidden for that user from then on.
 * Tapping the informed view hides the overlay.
 */
package com.syverex.la.coursedetails;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.valvotro.opencourse.R;

public class FloatingCourseIntroView extends ConstraintLayout {

  @BindView(R.id.lesson_pattern) ImageView mLessonPatternView;
  @BindView(R.id.introduction) TextView mIntroductionView;
  @BindView(R.id.curve_arrow) ImageView mCurvedArrow;

  private ConstraintSet constraintSet;

  public FloatingCourseIntroView(Context context) {
    this(context, null);
  }

  public FloatingCourseIntroView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.merge_course_intro_view, this);
    setBackgroundColor(ContextCompat.getColor(context, R.color.color_80000000));
    ButterKnife.bind(this);
    // Being clickable lets the overlay consume touches, so taps do not reach the screen underneath
    // while it is visible.
    setClickable(true);
    // The ConstraintSet is cloned after inflation so that it holds the children's constraints;
    // both variants edit this one copy.
    constraintSet = new ConstraintSet();
    constraintSet.clone(this);
  }

  @OnClick(R.id.informed)
  public void onButtonClicked(View view) {
    hideIntro();
  }

  private void hideIntro() {
    setVisibility(GONE);
    // The pattern image is cleared on hide so the overlay does not keep holding its bitmap while
    // gone.
    mLessonPatternView.setImageBitmap(null);
  }

  public void showIntro(boolean isCourseBought) {
    if (isCourseBought) {
      showBoughtIntro();
    } else {
      showNotBoughtIntro();
    }
  }

  private void showNotBoughtIntro() {
    // The key joins the current user id with a fixed suffix, so each user has a separate flag;
    // when the flag is already set, visibility is left unchanged.
    if (PrefsFacade.getObject(UserSession.getInstance().getUserId() + "IS_COURSE_DETAIL_FREE_INTRO_SHOW", false)) {
      return;
    }
    setVisibility(VISIBLE);
    mLessonPatternView.setImageResource(R.drawable.bg_lesson_free_pattern);
    mIntroductionView.setText(R.string.coursedetails_guide_intro_when_not_buy);
    mCurvedArrow.setImageResource(R.drawable.ic_curved_arrow_right_up);
    constraintSet.setHorizontalBias(R.id.curve_arrow, 0.5f);
    constraintSet.setHorizontalBias(R.id.introduction, 0.5f);
    constraintSet.applyTo(this);
    PrefsFacade.putObject(UserSession.getInstance().getUserId() + "IS_COURSE_DETAIL_FREE_INTRO_SHOW", true);
  }

  private void showBoughtIntro() {
    if (PrefsFacade.getObject(UserSession.getInstance().getUserId() + "IS_COURSE_DETAIL_BUYED_INTRO_SHOW", false)) {
      return;
    }
    setVisibility(VISIBLE);
    mLessonPatternView.setImageResource(R.drawable.bg_lesson_bought_pattern);
    mIntroductionView.setText(R.string.coursedetails_guide_intro_when_bought);
    mCurvedArrow.setImageResource(R.drawable.ic_curved_arrow_left_up);
    // The bought variant uses biases 0.3 for the arrow and 0.4 for the text, where the other
    // variant uses 0.5 for both. Since both variants set the same two biases, each one gets its
    // own layout regardless of which was shown before.
    constraintSet.setHorizontalBias(R.id.curve_arrow, 0.3f);
    constraintSet.setHorizontalBias(R.id.introduction, 0.4f);
    constraintSet.applyTo(this);
    PrefsFacade.putObject(UserSession.getInstance().getUserId() + "IS_COURSE_DETAIL_BUYED_INTRO_SHOW", true);
  }
}
