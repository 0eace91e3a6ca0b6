/*
 * Shows one page per subject in a ViewPager with a dot indicator, and loads the pages through an
 * injected presenter that reports back through showCourses, showEmptyOrLoaded and showLoadError.
 * The header switches between two looks: blue with a title while there is nothing to show, and
 * transparent once pages exist. The page status view's mode is switched together with the header.
 * Selecting a page rewrites the new and total count texts from that page's course. Touches on the
 * surrounding layout are passed to the pager, so swiping beside the cards still changes page.
 */
package com.syverex.la.mistakescollection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseActivity;
import com.syverex.la.english.WebviewActivityForEnglish;
import com.syverex.la.kernal.util.statusbar.StatusBarUtils;
import com.viewpagerindicator.CirclePageIndicator;
import com.syverex.la.framework.view.pageStatus.PageStatusView;
import com.syverex.la.training.modules.home.TrainHomeActivity;
import com.valvotro.moses.MosesTracker;
import com.valvotro.moses.annotation.AliasName;
import com.valvotro.opencourse.R;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@AliasName(value = "errorCorrectionBookVC")
public class MistakesCourseListActivity extends MstNewBaseActivity implements CourseContract.CourseView {

    @BindView(R.id.title_tv_title)
    TextView mTvTitle;
    @BindView(R.id.header_view)
    RelativeLayout mRlHeader;
    @BindView(R.id.mc_ll_course)
    LinearLayout mLlCourse;
    @BindView(R.id.mc_psv)
    PageStatusView mPsv;
    @BindView(R.id.mc_vp)
    ViewPager mVp;
    @BindView(R.id.mc_vpi)
    CirclePageIndicator mVpi;
    @BindView(R.id.mc_tv_amount)
    TextView mTvAmount;
    @BindView(R.id.mc_tv_added)
    TextView mTvAdded;
    @Inject
    CourseContract.CoursePresenter mPresenter;

    private CourseAdapter mAdapter;
    /**
     * Kept as a field so onCoursesChanged can apply the same transformer to pages directly,
     * outside a scroll.
     */
    private ViewPager.PageTransformer mPageTransformer = new CoursePageTransformer();

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_mistake_course;
    }

    @Override
    public void afterViewBind(View contentView, Bundle savedInstanceState) {
        super.afterViewBind(contentView, savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        setBlueHeader();

        // Starts in mode "0". The listener acts on the status string it receives: "0" asks the
        // presenter to load again, "1" opens the training home, and any other value is ignored.
        mPsv.setPageStatusMode("0");
        mPsv.setPageStatusClickListener(new PageStatusView.PageStatusClickListener() {
            @Override
            public void onClick(String status) {
                switch (status) {
                    case "0":
                        mPresenter.loadCourses();
                        break;
                    case "1":
                        startActivity(TrainHomeActivity.createIntent(MistakesCourseListActivity.this));
                        break;
                    default:
                        break;
                }
            }
        });

        // Keeps up to six pages on each side attached, so neighbouring cards stay laid out and can
        // be scaled without being recreated.
        mVp.setOffscreenPageLimit(6);
        // The true argument draws pages in reverse order, from last to first.
        mVp.setPageTransformer(true, mPageTransformer);
        mVp.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the count texts in step with the page that has just become current.
                updateCountViews(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mVp.addOnPageChangeListener(pageChangeListener);

        mAdapter = new CourseAdapter();
        mVp.setAdapter(mAdapter);
        // The indicator is attached only after the pager has its adapter, which the indicator
        // reads for the page count.
        mVpi.setViewPager(mVp);
        mAdapter.setCourseListener(new CourseAdapter.CourseAdapterListener() {
            @Override
            public void onCourseClick(String subjectId, String subjectName) {
                // Opens the wrong-question page for the subject, then logs the click with the
                // subject id under key km_id.
                WebviewActivityForEnglish.startWrongQuestions(MistakesCourseListActivity.this, subjectId);
                HashMap<String, Object> parameters = new HashMap<>();
                parameters.put("km_id", subjectId);
                MosesTracker.trackClick(R.string.click_mistakes_course, parameters);
            }

            @Override
            public void onCoursesChanged() {
                // Reset the current page and scale its neighbours after the data changed
                int index = mVp.getCurrentItem();
                // Each transform is posted, so it runs after the pending layout has placed the new
                // child views. Position 0.0f is the centred page, and 2.0f is passed to neighbours
                // as an off-centre position.
                final View current = mVp.getChildAt(index);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        mPageTransformer.transformPage(current, 0.0f);
                    }
                });

                if (index == 0) {
                    // With three courses: index 0 transforms children 0 and 1, index 2 transforms
                    // children 2 and 1, and index 1 transforms children 0, 1 and 2. A single
                    // course at index 0 has no neighbour, which this guard checks.
                    if (mAdapter.getCount() > 1) {
                        final View next = mVp.getChildAt(index + 1);
                        next.post(new Runnable() {
                            @Override
                            public void run() {
                                mPageTransformer.transformPage(next, 2.0f);
                            }
                        });
                    }
                } else if (mAdapter.getCount() - 1 == index) {
                    final View previous = mVp.getChildAt(index - 1);
                    previous.post(new Runnable() {
                        @Override
                        public void run() {
                            mPageTransformer.transformPage(previous, 2.0f);
                        }
                    });
                } else {
                    final View previous = mVp.getChildAt(index - 1);
                    final View next = mVp.getChildAt(index + 1);

                    next.post(new Runnable() {
                        @Override
                        public void run() {
                            mPageTransformer.transformPage(next, 2.0f);
                        }
                    });
                    previous.post(new Runnable() {
                        @Override
                        public void run() {
                            mPageTransformer.transformPage(previous, 2.0f);
                        }
                    });

                }
            }
        });

        mLlCourse.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The return value is the pager's own, so the container consumes a gesture only
                // when the pager handles it.
                return mVp.onTouchEvent(event);
            }
        });
    }

    /**
     * Used whenever no course page is visible: the title is shown, and the header and status bar
     * tint are blue.
     */
    private void setBlueHeader() {
        mTvTitle.setText(R.string.personal_center_my_mistakes_collection);
        mTvTitle.setVisibility(View.VISIBLE);
        mRlHeader.setBackgroundResource(R.color.main_blue);
        StatusBarUtils.setTranslucentStatusBar(this, true);
        getTintManager().setStatusBarTintEnabled(true);
        getTintManager().setStatusBarTintResource(R.color.main_blue);
    }

    /**
     * Used while course pages are visible: the title is hidden, the header is clear, and the
     * status bar takes its own tint colour.
     */
    private void setTransparentHeader() {
        mTvTitle.setVisibility(View.GONE);
        mRlHeader.setBackgroundResource(R.color.transparent);
        StatusBarUtils.setTranslucentStatusBar(this, true);
        getTintManager().setStatusBarTintEnabled(true);
        getTintManager().setStatusBarTintResource(R.color.color_65C3E5);
    }

    @OnClick({R.id.title_tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, MistakesCourseListActivity.class);
    }

    @Override
    public void showEmptyOrLoaded() {
        if (mAdapter.getCount() == 0) {
            setBlueHeader();
            mPsv.setPageStatusMode("0");
        } else {
            setTransparentHeader();
            mPsv.setPageStatusMode("5");
        }
    }

    @Override
    public void showCourses(List<MistakesCourseEntity> courses) {
        if (courses != null && !courses.isEmpty()) {
            setTransparentHeader();
            mPsv.setPageStatusMode("5");
            mAdapter.setCourses(courses);
            mVpi.notifyDataSetChanged();
            updateCountViews(mVp.getCurrentItem());
        } else {
            setBlueHeader();
            mPsv.setPageStatusMode("4");
        }
    }

    @Override
    public void showLoadError() {
        if (mAdapter.getCount() == 0) {
            setBlueHeader();
            mPsv.setPageStatusMode("2");
        } else {
            setTransparentHeader();
            mPsv.setPageStatusMode("5");
        }
    }

    private void updateCountViews(int i) {
        // getCourse can return null, and then both texts keep their previous values. The count
        // strings are inserted into the format strings exactly as received.
        MistakesCourseEntity entity = mAdapter.getCourse(i);
        if (entity != null) {
            mTvAdded.setText(getString(R.string.joint_mistake_course_new_add_count, entity.newWrongCount));
            mTvAmount.setText(getString(R.string.joint_mistake_course_total_count, entity.totalWrongCount));
        }
    }
}
