/*
 * Shows a course's name, teacher, learner count and intro web page, and reports viewed intro pages
 * to MosesTracker. Data comes either from a serialized CourseDetailData argument read in
 * afterViewBind or from updatePage. Either way the UI is filled only once, at the first moment
 * when the views are bound, the fragment is visible and data is set, whether updatePage or
 * setUserVisibleHint gets there first. A missing intro URL shows an empty-state scene instead of
 * the web view. Page starts, onStart and onStop keep the tracker's current URL in step with the
 * screen.
 */
package com.valvotro.opencourse.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import butterknife.BindView;

import com.syverex.la.MstNewBaseFragment;
import com.syverex.la.coursedetails.entity.CourseDetails;
import com.syverex.la.kernal.util.text.StringUtils2;
import com.syverex.la.lib.a.stateview.DefaultStateConfig;
import com.valvotro.moses.MosesTracker;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.CourseDetailData;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 *  老师信息
 *
 */
public class TeacherInfoFragment extends MstNewBaseFragment {
    @BindView(R.id.wv_course_info)
    WebView mWebView;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_teacher)
    TextView mTvTeacher;
    @BindView(R.id.tv_learn_num)
    TextView mTvLearnNum;

    private CourseDetails mCourseDetailData = null;

    /**
     * Set once the views are bound; before that, updates only store their data.
     */
    private boolean mHasCreated = false;
    /**
     * Cleared after the first updateUi, so later data or visibility changes never refresh the
     * screen.
     */
    private boolean mFirstVisible = true;

    /**
     * Last intro URL seen by onUrlChange; it is tracked again in onStart and sent in onStop.
     */
    private String lastUrl = null;

    /**
     * Key of the empty-intro state, registered in afterViewBind and shown by updateWebView.
     */
    private static final String SCENE_NO_INTRO = "_scene_no_teacher_intro";

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_teacher_intro;
    }

    @Override
    public void afterViewBind(View view, Bundle savedInstanceState) {
        super.afterViewBind(view, savedInstanceState);
        mHasCreated = true;
        String tipContent = mContext.getString(R.string.coursedetails_empty_teacher_intro);
        // The empty-intro state has an empty title, the hint as subtitle and the empty-data icon,
        // and it is registered before any data can call showState.
        DefaultStateConfig defaultStateConfig = new DefaultStateConfig("").withSubtitle(tipContent).withCode(R.drawable.icon_error_data_empty);
        getAboveControl().registerConfig(SCENE_NO_INTRO, defaultStateConfig);

        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // The older course pages hand their CourseDetailData; the current page calls updatePage.
        CourseDetailData data = (CourseDetailData) args.getSerializable("COURSE_DETAIL_DATA");
        if (data == null) {
            return;
        }
        // Copies into a CourseDetails only the four fields this screen reads.
        mCourseDetailData = new CourseDetails();
        mCourseDetailData.teacherName = data.teacherName;
        mCourseDetailData.name = data.name;
        mCourseDetailData.numOfLearned = data.numOfLearned;
        mCourseDetailData.courseIntroUrl = data.courseIntroUrl;

        updatePage(mCourseDetailData);
    }

    public void updatePage(CourseDetails courseDetailData) {
        mCourseDetailData = courseDetailData;
        // Data that arrives before the views exist or while the fragment is hidden is only kept,
        // and setUserVisibleHint draws it later.
        if (mHasCreated && getUserVisibleHint() && mFirstVisible) {
            updateUi();
            mFirstVisible = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser || !mHasCreated || !mFirstVisible || mCourseDetailData == null){
            return;
        }
        updateUi();
        mFirstVisible = false;
    }

    private void updateUi() {
        if (mCourseDetailData == null) {
            return;
        }
        if (!TextUtils.isEmpty(mCourseDetailData.teacherName)) {
            // colorRange colours from offset 5 for the length of the name, so the str_speaker text
            // must place the name at offset 5.
            mTvTeacher.setText(StringUtils2.colorRange(getString(R.string.str_speaker, mCourseDetailData.teacherName),
                    -7682021, 5, 5 + mCourseDetailData.teacherName.length()));
        }

        if(!TextUtils.isEmpty(mCourseDetailData.name)){
            mTvCourseName.setText(mCourseDetailData.name);
        }

        mTvLearnNum.setText("学习人次："+mCourseDetailData.numOfLearned+"次");
        updateWebView();
    }


    @Override
    public void onDestroy() {
        // The web view is removed from its parent and stopped, then scripts are disabled and
        // history and content cleared before destroy. Any Throwable from destroy is ignored, and
        // mWebView stays set in that case.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();

            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
                mWebView = null;
            } catch (Throwable ex) {
            }

        }
        super.onDestroy();
    }

    private void updateWebView() {
        // A missing URL and a detached fragment both lead to the empty state.
        if (TextUtils.isEmpty(mCourseDetailData.courseIntroUrl) || getActivity() == null) {
            mWebView.setVisibility(View.GONE);
            getAboveControl().showState(SCENE_NO_INTRO, null, true);
        }else {
            getAboveControl().showContent();
            mWebView.setVisibility(View.VISIBLE);
            WebSettings settings = mWebView.getSettings();
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setDomStorageEnabled(true);
            settings.setBuiltInZoomControls(false);
            settings.setLoadsImagesAutomatically(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // JavaScript and DOM storage are on for the intro page; onDestroy turns JavaScript off
            // again.
            settings.setJavaScriptEnabled(true);
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.setVerticalScrollbarOverlay(false);
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.setHorizontalScrollbarOverlay(false);
            mWebView.loadUrl(mCourseDetailData.courseIntroUrl);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loads every link in this same web view and returns true to mark the request
                    // as handled.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                    super.onPageStarted(webView, s, bitmap);
                    // Each page start goes to onUrlChange, so navigation inside the intro counts
                    // as a URL change.
                    onUrlChange(s);
                }
            });

        }

    }

    /**
     * The first URL is only tracked. On a different later URL the previous one is sent, then the
     * new one tracked; a repeat of the same URL is only tracked again.
     */
    public void onUrlChange(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (lastUrl != null && !TextUtils.equals(url, lastUrl)) {
            MosesTracker.sendUrl(lastUrl);
        }

        MosesTracker.trackUrl(url);
        lastUrl = url;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tracks the last page again on return to the foreground, pairing with the send in onStop.
        if (!TextUtils.isEmpty(lastUrl)) {
            MosesTracker.trackUrl(lastUrl);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!TextUtils.isEmpty(lastUrl)) {
            MosesTracker.sendUrl(lastUrl);
        }
    }

}
