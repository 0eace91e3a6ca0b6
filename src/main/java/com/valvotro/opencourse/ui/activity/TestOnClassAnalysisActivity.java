/*
 * Shows the answer analysis for one in-class test question. The question's 1-based position, the
 * question count and the analysis entity come from the launch intent; initPage fills the header
 * and loads the entity's answer URL into a WebView with pull-to-refresh and a progress bar. Each
 * page the WebView starts is reported to MosesTracker, and the last URL is resumed and sent again
 * around onStart and onStop. The next button posts an EventBus event, either to advance or to
 * close the test, and then finishes; the quit button and the back key both go through a
 * confirmation dialog.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseViewActivity;
import com.valvotro.moses.MosesTracker;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.AnswerAnalysisEntity;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

import org.simple.eventbus.EventBus;

/**
 * 习题答案解析activity
 */
public class TestOnClassAnalysisActivity extends MstNewBaseViewActivity {

    /**
     * These fields are filled by the matching view binding class after the root layout is inflated
     * and are null once it unbinds.
     */
    @BindView(R.id.tv_next)
    TextView mTextNext;
    @BindView(R.id.rl_course)
    RelativeLayout mRlCourse;
    @BindView(R.id.tv_course)
    TextView mTextCourseName;
    @BindView(R.id.tv_test_num)
    TextView mTextTestNum;
    @BindView(R.id.tv_test_current_num)
    TextView mTextCurrentNum;
    @BindView(R.id.test_h5_pb)
    ProgressBar h5Pb;
    @BindView(R.id.test_content_wv)
    WebView wvContent;
    @BindView(R.id.test_content_refresh_srl)
    IRefreshView mSwipeRefreshLayout;

    /**
     * Read as a 1-based position: 0 means the intent gave no position, and initPage and the next
     * button then do nothing.
     */
    private int mTestIndex = 0; // 当前习题序号
    private int mTestNum = 0;
    private AnswerAnalysisEntity mAnalysisData;
    private PromptDialog mNoticeDialog;
    /**
     * URL of the last page the WebView started; stays null until the first onPageStarted call.
     */
    private String lastUrl = null;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_test_on_class_analysis;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        // Missing extras leave the index and count at 0 and the entity null, so initPage returns
        // early and the header stays unfilled.
        Intent intent = getIntent();
        if (intent != null) {
            mTestIndex = intent.getIntExtra("KEY_TEST_ONCLASS_INDEX", 0);
            mTestNum = intent.getIntExtra("KEY_TEST_ONCLASS_SIZE", 0);
            mAnalysisData = (AnswerAnalysisEntity) intent.getSerializableExtra("KEY_TEST_ONCLASS_ANALYSIS_DATA");
        }
        initPage();
    }

    private void initPage() {
        if (mAnalysisData == null || mTestIndex == 0 || mTestNum == 0) {
            return;
        }
        // Example: index 3 of 5 shows "next test" and later posts the next event; index 5 of 5
        // shows "continue play" and later posts the close event.
        if (mTestIndex < mTestNum) {
            mTextNext.setText(R.string.str_learnig_test_next_test);
        } else {
            mTextNext.setText(R.string.str_learnig_test_continue_play);
        }
        // Header background is one of two colours depending on whether the answer was correct.
        if (mAnalysisData.isCorrect) {
            mRlCourse.setBackgroundColor(getResources().getColor(R.color.color_e3f8ec));
        } else {
            mRlCourse.setBackgroundColor(getResources().getColor(R.color.color_f7e3e3));
        }
        mTextCourseName.setText(mAnalysisData.getLessonTitle());
        // Appending "" makes a String; passing the int alone would make TextView.setText treat it
        // as a string resource id.
        mTextCurrentNum.setText(mTestIndex + "");
        mTextTestNum.setText("/" + mTestNum);

        // A null or empty answer URL skips all WebView setup and shows the no-data error scene
        // instead.
        if (!TextUtils.isEmpty(mAnalysisData.getAnswerUrl())) {
            getAboveControl().showContent();
            mSwipeRefreshLayout.setRefreshListener(new PullRefreshListener2() {
                @Override
                public void onPullrefresh(IRefreshView refreshView) {
                    // The refresh indicator is finished at once rather than when the reload
                    // completes; progress is shown by h5Pb instead.
                    wvContent.reload();
                    mSwipeRefreshLayout.finishRefresh(true);
                }

                @Override
                public void onLoadMore(IRefreshView refreshView) {

                }
            });
            wvContent.getSettings().setJavaScriptEnabled(true);
            wvContent.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            wvContent.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            wvContent.getSettings().setAppCacheEnabled(true);
            wvContent.getSettings().setAllowFileAccess(true);
            wvContent.getSettings().setUseWideViewPort(true);
            wvContent.getSettings().setLoadWithOverviewMode(true);
            wvContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            wvContent.setVerticalScrollBarEnabled(false); //垂直不显示
            wvContent.setVerticalScrollbarOverlay(false); //垂直不显示
            wvContent.setHorizontalScrollBarEnabled(false); // 水平不显示
            wvContent.setHorizontalScrollbarOverlay(false); // 水平不显示
            wvContent.loadUrl(mAnalysisData.getAnswerUrl());
            wvContent.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView webView, int i, String s, String s1) {
                    // Any load error replaces the content with the no-data error scene, with the
                    // same arguments as the empty-URL case.
                    showErrorScene("no_data", null, true);

                    super.onReceivedError(webView, i, s, s1);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                    super.onPageStarted(view, url, bitmap);
                    // Every page start, including ones reached by links or redirects, feeds the
                    // tracking logic in onUrlChange.
                    onUrlChange(url);
                }
            });
            wvContent.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // At 100 the bar is hidden; a later reload shows it again.
                    if (newProgress != 100) {
                        h5Pb.setVisibility(View.VISIBLE);
                        h5Pb.setProgress(newProgress);
                    } else {
                        h5Pb.setVisibility(View.GONE);
                    }
                    super.onProgressChanged(view, newProgress);
                }
            });
        } else {
            // 习题解析链接为空
            showErrorScene("no_data", null, true);
        }
    }


    /**
     * Example: pages A then B give trackUrl(A), then sendUrl(A) and trackUrl(B). Starting A again
     * after A sends nothing but calls trackUrl(A) once more. The very first page only gets
     * trackUrl, since lastUrl is still null.
     */
    public void onUrlChange(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        //剔除相同链接重复访问的问题
        //剔除第一次进入还没有上一个页面的时候
        if (lastUrl != null && !TextUtils.equals(url, lastUrl)) {
            MosesTracker.sendUrl(lastUrl);
        }
        MosesTracker.trackUrl(url);
        lastUrl = url;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes tracking for the page left on screen, pairing with the sendUrl in onStop; before
        // any page has started, lastUrl is null and nothing is tracked.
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

    @OnClick({R.id.tv_next, R.id.tv_quit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next: // 下一题或者继续播放
                // Same guard as initPage: without a valid position and count, the next button does
                // nothing.
                if (mTestIndex == 0 || mTestNum == 0) {
                    return;
                }
                if (mTestIndex < mTestNum) { // 下一题
                    sendToNextTest();
                } else { // 继续播放
                    sendCloseTestToPlay();
                }
                break;
            case R.id.tv_quit: // 退出
                showNoticeDialog();
                break;
        }
    }

    private void sendCloseTestToPlay() {
        // Posts the value 0 under the close tag, then finishes this screen; the quit dialog's
        // confirm path comes here too.
        EventBus.getDefault().post(0, "TEST_ONCLASS_CLOSE");
        finish();
    }

    private void sendToNextTest() {
        // Posts the current 1-based position so the receiver knows which question was just
        // analysed.
        EventBus.getDefault().post(mTestIndex, "TEST_ONCLASS_NEXT");
        finish();
    }

    /**
     * 监听回退键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key shows the same quit prompt as the quit button and skips the superclass
        // handling for that key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showNoticeDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showNoticeDialog() {
        // The dialog is built once and reused on later quit or back presses.
        if (mNoticeDialog == null) {
            mNoticeDialog = new PromptDialog(this,
                    "温馨提示", "练习尚未完成，退出将无法了解你的知识掌握情况，只能由你自行学习。确认退出？", "继续答题", "确认退出",
                    new PromptDialog.ClickCallBack() {
                        @Override
                        public void success() {
                            // success only dismisses the dialog and leaves the user on this page.
                            mNoticeDialog.dismiss();
                        }

                        @Override
                        public void cancel() {
                            // cancel dismisses first, then posts the close event and finishes the
                            // activity.
                            mNoticeDialog.dismiss();
                            sendCloseTestToPlay();
                        }
                    });
        }
        mNoticeDialog.show();
    }

}
