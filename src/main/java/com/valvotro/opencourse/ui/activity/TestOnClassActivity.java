/*
 * Shows in-class quiz questions one at a time from a list passed in the launching intent, loads
 * each question body into a web view, and submits the learner's answer to the server. bindView
 * wires the option grid, the text watcher and the list, then initPage sets up the answer widgets
 * for the current index according to the question type. Taps on options, the true/false rows or
 * edits in the text field update mAnswer and switch the commit row on or off through
 * setTvCommitStatus. Commit builds the final answer, posts it through AccountHttp and opens
 * TestOnClassAnalysisActivity with the result, the index and the total. Event bus messages tagged
 * TEST_ONCLASS_NEXT and TEST_ONCLASS_CLOSE move to another question or close, and URL changes
 * inside the web view are reported to MosesTracker, paired with onStart and onStop.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.ui.DialogUtil;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.moses.MosesTracker;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.LearnTestOptionEntity;
import com.valvotro.opencourse.entity.LearningTestBeforeEntity;
import com.valvotro.opencourse.entity.TestOnClassAnswerResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.mostcampus.SystemUtils;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.ui.widget.ToastKit;
import com.valvotro.opencourse.utils.Utils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;
import la.syverex.ui.widget.NoEmojiEdit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/*课上测试*/
public class TestOnClassActivity extends MstNewBaseViewActivity implements ExtraProvider {

    /**
     * Commit label; setTvCommitStatus recolours it together with mIvCommit and enables or disables
     * mLlCommit with them.
     */
    @BindView(R.id.tv_commit)
    TextView mTextCommit;
    @BindView(R.id.tv_course)
    TextView mTextCourseName;
    @BindView(R.id.tv_test_current_num)
    TextView mTextCurrentNum;
    @BindView(R.id.tv_test_num)
    TextView mTextTestNum;
    /**
     * Fill-in editor; for type 4 its text becomes mAnswer through the watcher set up in bindView.
     */
    @BindView(R.id.et_bank_filling)
    NoEmojiEdit mEtBlanking;
    @BindView(R.id.iv_commit)
    ImageView mIvCommit;
    /**
     * Option grid for types 1 and 2, fed from mArraySelect through mSelectAdapter.
     */
    @BindView(R.id.gv_select)
    GridView mGvSelect;
    @BindView(R.id.ll_commit)
    LinearLayout mLlCommit;
    /**
     * The true and false rows, each with icon and text, are restyled as a pair so only one looks
     * chosen at a time.
     */
    @BindView(R.id.ll_true)
    LinearLayout mLlTrue;
    @BindView(R.id.iv_true)
    ImageView mIvTrue;
    @BindView(R.id.tv_true)
    TextView mTvTrue;
    @BindView(R.id.ll_false)
    LinearLayout mLlFalse;
    @BindView(R.id.iv_false)
    ImageView mIvFalse;
    @BindView(R.id.tv_false)
    TextView mTvFalse;
    @BindView(R.id.ll_judge)
    LinearLayout mLlJudge;

    /**
     * Question body view; onDestroy destroys it and sets it to null.
     */
    @BindView(R.id.test_content_wv)
    WebView wvContent;


    @BindView(R.id.test_content_refresh_srl)
    IRefreshView mSwipeRefreshLayout;
    @BindView(R.id.test_h5_pb)
    ProgressBar h5Pb;

    /**
     * Copied from the current question in initPage and sent with the answer.
     */
    private String mLessonId;//章节id
    private CommonAdapter<LearnTestOptionEntity> mSelectAdapter;
    //测试题类别（单选、多选、判断、填空）
    private int mTestType;
    /**
     * Questions from the intent; mCurrentPage is the index into this list for every read.
     */
    private ArrayList<LearningTestBeforeEntity> mList = new ArrayList<>();
    //当前页数
    private int mCurrentPage = 0;
    private PromptDialog mNoticeDialog;
    //作答内容
    private String mAnswer = "";
    //是否正在提交
    private boolean mBoolInCommit = false;
    //当前试题加载出错后是否已重新加载过
    private boolean mReloadedOnError = false;

    //单选、多选选项
    private ArrayList<LearnTestOptionEntity> mArraySelect = new ArrayList<>();


    /**
     * The adapter must exist before initPage runs, because initPage calls notifyDataSetChanged on
     * it for choice questions.
     */
    @Override
    public void bindView(View v) {
        super.bindView(v);

        mSelectAdapter = new CommonAdapter<LearnTestOptionEntity>(this, mArraySelect, R.layout.item_test_select_answer) {
            // Selected options get the highlighted drawable, dark bold text; unselected ones the
            // normal drawable and white plain text; null items are skipped.
            @Override
            public void convert(ViewHolder holder, LearnTestOptionEntity item) {
                if (item == null) {
                    return;
                }
                holder.setText(R.id.tv_select, item.optionValue);
                if (item.isSelected) {
                    holder.setBackgroundResource(R.id.tv_select, R.drawable.learning_test_answer_bth_h);
                    holder.setTextColor(R.id.tv_select, getResources().getColor(R.color.color_333333));
                    holder.setFakeBold(R.id.tv_select, true);
                } else {
                    holder.setBackgroundResource(R.id.tv_select, R.drawable.learning_test_answer_bth_n);
                    holder.setTextColor(R.id.tv_select, getResources().getColor(R.color.white));
                    holder.setFakeBold(R.id.tv_select, false);
                }
            }
        };

        mGvSelect.setAdapter(mSelectAdapter);
        mGvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The grid position is used directly as an index into mArraySelect.
                setOptionSelect(i);
            }
        });

        mEtBlanking.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Commit is enabled only when Utils.getStringLength reports a non-zero length.
            // initPage's setText("") also lands here, which clears mAnswer and disables commit.
            @Override
            public void afterTextChanged(Editable editable) {
                if (Utils.getStringLength(editable.toString()) == 0) {
                    setTvCommitStatus(false);
                } else {
                    setTvCommitStatus(true);
                }
                mAnswer = editable.toString();
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            // Starts at the first question.
            mCurrentPage = 0;
            // The intent must carry the list under KEY_TESTS_ONCLASS_LIST; ArrayList.addAll throws
            // NullPointerException if the extra is absent.
            mList.addAll((ArrayList<LearningTestBeforeEntity>) (intent.getSerializableExtra("KEY_TESTS_ONCLASS_LIST")));
        }
        initPage();
    }

    /**
     * Gives the current question's lesson id under "lesson_id"; returns null when the index is
     * outside the list or the entry is null.
     */
    @Override
    public HashMap<String, Object> extra() {
        if (mList != null && mCurrentPage < mList.size() && mCurrentPage >= 0) {
            LearningTestBeforeEntity learningTestBeforeEntity = mList.get(mCurrentPage);
            if (learningTestBeforeEntity != null) {
                HashMap<String,Object> extra=new HashMap<>();
                extra.put("lesson_id",learningTestBeforeEntity.lessonId);
                return extra;
            }
        }
        return null;
    }

    private void initPage() {
        // Leaves the screen unchanged when there is no question at the current index, for example
        // after TEST_ONCLASS_NEXT passes an index past the end.
        if (mList == null || mList.size() == 0 || mCurrentPage >= mList.size() || mList.get(mCurrentPage) == null) {
            return;
        }
        //当前试题的类型
        mTestType = mList.get(mCurrentPage).qType;

        mTextCourseName.setText(mList.get(mCurrentPage).lessonTitle);
        // Counter is 1-based: index 0 of a five-question list shows "1" and "/5".
        mTextCurrentNum.setText("" + (mCurrentPage + 1));
        mTextTestNum.setText("/" + mList.size());

        mLessonId = mList.get(mCurrentPage).lessonId;
        // bigDataValue and key are set here to the lesson id and its key name.
        bigDataValue=mLessonId;
        key="lesson_id";
        // Commit stays disabled until an answer is picked or typed.
        setTvCommitStatus(false);
        // Both rows are reset to their unselected drawables and white text, so a choice from the
        // previous question does not carry over.
        if (mTestType == 3) {//判断
            mGvSelect.setVisibility(View.GONE);
            SystemUtils.hideSoftInput(mEtBlanking);
            mEtBlanking.setVisibility(View.GONE);
            mLlJudge.setVisibility(View.VISIBLE);
            mLlFalse.setBackgroundDrawable(getResources().getDrawable(R.drawable.et_test_bg));
            mIvFalse.setBackgroundDrawable(getResources().getDrawable(R.drawable.learning_test_fault_n));
            mTvFalse.setTextColor(getResources().getColor(R.color.white));
            mLlTrue.setBackgroundDrawable(getResources().getDrawable(R.drawable.et_test_bg));
            mIvTrue.setBackgroundDrawable(getResources().getDrawable(R.drawable.learning_test_correct_n));
            mTvTrue.setTextColor(getResources().getColor(R.color.white));
        } else if (mTestType == 2 || mTestType == 1) {//单选、多选
            SystemUtils.hideSoftInput(mEtBlanking);
            mEtBlanking.setVisibility(View.GONE);
            mLlJudge.setVisibility(View.GONE);
            // The grid is refilled with the current question's options; any isSelected values
            // already on those entities are shown as they are.
            mArraySelect.clear();
            if (mList.get(mCurrentPage).optionList != null) {
                mArraySelect.addAll(mList.get(mCurrentPage).optionList);
            }
            // One column per option, so four options lay out as a single row of four.
            mGvSelect.setNumColumns(mArraySelect.size());
            mSelectAdapter.notifyDataSetChanged();
            mGvSelect.setVisibility(View.VISIBLE);

        } else if (mTestType == 4) {//填空
            mGvSelect.setVisibility(View.GONE);
            SystemUtils.hideSoftInput(mEtBlanking);
            mLlJudge.setVisibility(View.GONE);
            // Clearing the text fires the watcher, which empties mAnswer and disables commit.
            mEtBlanking.setText("");
            mEtBlanking.setVisibility(View.VISIBLE);
        }

        // The web view is set up only when the question has a URL; otherwise the no_data error
        // scene is shown.
        if (!TextUtils.isEmpty(mList.get(mCurrentPage).questionUrl)) {
            getAboveControl().hideLoading();
            // A pull reloads the page and reports the refresh complete at once, without waiting
            // for the page to finish.
            mSwipeRefreshLayout.setRefreshListener(new PullRefreshListener2() {
                @Override
                public void onPullrefresh(IRefreshView view) {
                    wvContent.reload();
                        /*异步刷新结束*/
                    mSwipeRefreshLayout.onRefreshComplete(true);
                }

                @Override
                public void onLoadMore(IRefreshView view) {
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
            //设置是否显示垂直滚动条和水平滚动条
            wvContent.setVerticalScrollBarEnabled(false);
            wvContent.setVerticalScrollbarOverlay(false);
            wvContent.setHorizontalScrollBarEnabled(false);
            wvContent.setHorizontalScrollbarOverlay(false);

            // Cleared before each new question so each question gets one retry on a load error.
            mReloadedOnError = false;
            wvContent.loadUrl(mList.get(mCurrentPage).questionUrl);
            wvContent.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView webView, int i, String s, String s1) {
                    // On the first load error for a question, its URL is loaded again once. The page index
                    // is read when the callback runs, not when it was set up.
                    if (!mReloadedOnError) {
                        mReloadedOnError = true;
                        wvContent.loadUrl(mList.get(mCurrentPage).questionUrl);
                    }
                    // Loading is hidden on every error, whether or not a retry was started.
                    getAboveControl().hideLoading();
                    super.onReceivedError(webView, i, s, s1);
                }

                @Override
                public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                    super.onPageStarted(webView, s, bitmap);
                    // Each page start is passed to the URL tracking below.
                    onUrlChange(s);
                }
            });

            wvContent.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView webView, int i) {

                    // The bar stays visible with the current value below 100 and is hidden at 100.
                    if (i != 100) {
                        h5Pb.setVisibility(View.VISIBLE);
                        h5Pb.setProgress(i);
                    } else {
                        h5Pb.setVisibility(View.GONE);
                    }
                    super.onProgressChanged(webView, i);
                }
            });
        } else {
            showErrorScene("no_data", null, true);
        }
        // Clears any answer left from the previous question for the judge and choice types, which
        // do not go through the watcher.
        mAnswer = "";
    }

    /**
     * Last URL given to MosesTracker; onStart tracks it again and onStop sends it.
     */
    private String lastUrl = null;

    // 跟踪H5页面的地址切换
    public void onUrlChange(String currentUrl) {
        if (TextUtils.isEmpty(currentUrl))
            return;

        // The previous URL is sent only when the URL changes. Loading A then B gives trackUrl(A),
        // then sendUrl(A) and trackUrl(B); loading A twice gives trackUrl(A) twice with no send.
        if (lastUrl != null && !TextUtils.equals(currentUrl, lastUrl)) {
            MosesTracker.sendUrl(lastUrl);
        }

        MosesTracker.trackUrl(currentUrl);
        lastUrl = currentUrl;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts tracking the last URL again when the activity becomes visible.
        if (!TextUtils.isEmpty(lastUrl)) {
            MosesTracker.trackUrl(lastUrl);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Sends the last URL when the activity leaves the screen; the next onStart starts tracking
        // it again.
        if (!TextUtils.isEmpty(lastUrl)) {
            MosesTracker.sendUrl(lastUrl);
        }
    }

    /**
     * Type 1 marks only the tapped index and clears the rest; type 2 toggles the tapped option;
     * other types only recheck the state. Commit is then enabled only if some option is selected:
     * in a multi-choice with only A selected, tapping A again clears it and disables commit.
     */
    private void setOptionSelect(int position) {
        if (mArraySelect == null || mArraySelect.size() == 0) {
            return;
        }
        if (mTestType == 1) {//单选
            for (int i = 0; i < mArraySelect.size(); i++) {
                if (mArraySelect.get(i) != null) {
                    if (i == position) {
                        mArraySelect.get(i).isSelected = true;
                    } else {
                        mArraySelect.get(i).isSelected = false;
                    }
                }
            }
        } else if (mTestType == 2) {//多选
            // Ignores positions past the end of the option list.
            if (position < mArraySelect.size()) {
                if (mArraySelect.get(position) != null) {
                    mArraySelect.get(position).isSelected = !mArraySelect.get(position).isSelected;
                }
            }
        }
        if (mSelectAdapter != null) {
            mSelectAdapter.notifyDataSetChanged();
        }
        boolean boolSelect = false;
        for (int i = 0; i < mArraySelect.size(); i++) {
            if (mArraySelect.get(i) != null && mArraySelect.get(i).isSelected) {
                boolSelect = true;
                break;
            }
        }
        setTvCommitStatus(boolSelect);
    }

    /**
     * The false row stores "0" and the true row "1" as the answer, and each restyles both rows so
     * only the tapped one looks chosen.
     */
    @OnClick({R.id.tv_quit, R.id.ll_false, R.id.ll_true, R.id.ll_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_quit://退出
                AnalyticsEvents.trackWatchtestClickQuitanswer(this);
                showNoticeDialog();
                break;
            case R.id.ll_false:
                mLlTrue.setBackgroundDrawable(getResources().getDrawable(R.drawable.et_test_bg));
                mIvTrue.setBackgroundDrawable(getResources().getDrawable(R.drawable.learning_test_correct_n));
                mTvTrue.setTextColor(getResources().getColor(R.color.white));
                mLlFalse.setBackgroundDrawable(getResources().getDrawable(R.drawable.learning_test_before_correct));
                mIvFalse.setBackgroundDrawable(getResources().getDrawable(R.drawable.learning_test_fault_h));
                mTvFalse.setTextColor(getResources().getColor(R.color.color_333333));
                mAnswer = "0";
                setTvCommitStatus(true);
                break;
            case R.id.ll_true:
                mLlFalse.setBackgroundDrawable(getResources().getDrawable(R.drawable.et_test_bg));
                mIvFalse.setBackgroundDrawable(getResources().getDrawable(R.drawable.learning_test_fault_n));
                mTvFalse.setTextColor(getResources().getColor(R.color.white));
                mLlTrue.setBackgroundDrawable(getResources().getDrawable(R.drawable.learning_test_before_correct));
                mIvTrue.setBackgroundDrawable(getResources().getDrawable(R.drawable.learning_test_correct_h));
                mTvTrue.setTextColor(getResources().getColor(R.color.color_333333));
                mAnswer = "1";
                setTvCommitStatus(true);
                break;
            case R.id.ll_commit://提交
                // The click is tracked before the guard, so repeated taps are still counted while
                // a submit is pending.
                AnalyticsEvents.trackWatchtestClickSubmit(this);
                // The flag is cleared in the callback, both on failure and after the analysis
                // screen opens, so only one request runs at a time.
                if (mBoolInCommit) {//避免连续点击
                    return;
                }
                mBoolInCommit = true;
                setTestAnswer();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Enabled uses the _n drawable with white text; disabled uses the _s drawable with
     * color_a1d870. Only mLlCommit.setEnabled actually blocks the click.
     */
    private void setTvCommitStatus(boolean enable) {
        if (enable) {
            mIvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_test_assignment_n));
            mTextCommit.setTextColor(getResources().getColor(R.color.white));
        } else {
            mIvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_test_assignment_s));
            mTextCommit.setTextColor(getResources().getColor(R.color.color_a1d870));
        }
        mLlCommit.setEnabled(enable);
    }


    /**
     * For types 1 and 2 the answer is rebuilt from the options' optionValue in list order: with
     * options A, B, C, D and B and D selected it is "BD". Types 3 and 4 send mAnswer as the rows
     * or the watcher left it.
     */
    private void setTestAnswer() {
        if (mTestType == 1 || mTestType == 2) {
            mAnswer = "";
            for (int i = 0; i < mArraySelect.size(); i++) {
                if (mArraySelect.get(i).isSelected) {
                    mAnswer = mAnswer + mArraySelect.get(i).optionValue;
                }
            }
        }
        // Shown here and dismissed first thing in the callback, whatever the result.
        DialogUtil.showLoading(this);
        AccountHttp.setTestOnClassAnswer(AccountManager.getUserId(this)
                , mList.get(mCurrentPage).id
                , mLessonId, mAnswer
                , mList.get(mCurrentPage).sourceType
                , new ApiRequester.CallBack() {

                    @Override
                    public void onResult(boolean success, String errCode, String response) {
                        DialogUtil.dismissLoading();
                        // When jsonVerify returns null, the guard is released and the learner
                        // stays on the same question.
                        TestOnClassAnswerResponseJsonMapper res = ResultVerify.jsonVerify(mContext, success, errCode, response, TestOnClassAnswerResponseJsonMapper.class, R.string.set_question_on_class_answers);
                        if (res == null) {
                            mBoolInCommit = false;
                            return;
                        }

                        AnalyticsEvents.trackWatchtestSubmitOK(TestOnClassActivity.this);
                        // A wrong answer toasts the correct answer with the "正确答案是" prefix; a
                        // right answer shows an empty right toast.
                        if (res.data.isCorrect) {
                            ToastKit.showRightShort(TestOnClassActivity.this, "");
                        } else {
                            ToastKit.showWrongShort(TestOnClassActivity.this, "正确答案是" + res.data.getCorrectAnswer());
                        }

                        Intent intent2 = new Intent(TestOnClassActivity.this, TestOnClassAnalysisActivity.class);
                        intent2.putExtra("KEY_TEST_ONCLASS_ANALYSIS_DATA", res.data);
                        // Passed 1-based: the first question sends 1 together with the list size.
                        intent2.putExtra("KEY_TEST_ONCLASS_INDEX", mCurrentPage + 1);
                        intent2.putExtra("KEY_TEST_ONCLASS_SIZE", mList.size());
                        startActivity(intent2);
                        mBoolInCommit = false;
                    }
                });
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_on_class_test;
    }

    /**
     * Closes this screen when another screen posts TEST_ONCLASS_CLOSE; the status value is not
     * used.
     */
    @Subscriber(tag = "TEST_ONCLASS_CLOSE")
    public void testOnClassClose(Integer status) {
        sendToCloseToPlay();
    }

    private void sendToCloseToPlay() {
        // Posts 0 under KEY_CANCEL_CHECK_ON_CLASS before finishing, so listeners are told before
        // this screen goes away.
        EventBus.getDefault().post(0, "KEY_CANCEL_CHECK_ON_CLASS");
        finish();
    }

    @Subscriber(tag = "TEST_ONCLASS_NEXT")
    public void testOnClassNext(Integer page) {
        // The index is not checked here; initPage returns early when it is out of range.
        mCurrentPage = page;
        initPage();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the quit dialog, and super is not called, so the activity is not finished by
        // this key press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showNoticeDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void showNoticeDialog() {
        // Created once and reused. success() only dismisses and records the quit as cancelled;
        // cancel() dismisses, records the confirmed quit and closes through sendToCloseToPlay.
        if (mNoticeDialog == null) {

            mNoticeDialog = new PromptDialog(this
                    , "温馨提示"
                    , "练习尚未完成，退出将无法了解你的知识掌握情况，只能由你自行学习。确认退出？"
                    , "继续答题"
                    , "确认退出"
                    , new PromptDialog.ClickCallBack() {

                @Override
                public void success() {
                    mNoticeDialog.dismiss();
                    AnalyticsEvents.trackWatchtestCancelQuitanswer(TestOnClassActivity.this);
                }

                @Override
                public void cancel() {
                    mNoticeDialog.dismiss();
                    AnalyticsEvents.trackWatchtestSureQuitanswer(TestOnClassActivity.this);
                    sendToCloseToPlay();
                }

            });
        }
        mNoticeDialog.show();
    }

    @Override
    public void onDestroy() {
        // Turns zoom off, removes the child views and destroys the web view; any Throwable is
        // swallowed so super.onDestroy still runs.
        if (wvContent != null) {
            try {
                wvContent.getSettings().setSupportZoom(false);
                wvContent.getSettings().setBuiltInZoomControls(false);
                wvContent.removeAllViews();
                wvContent.destroy();
                wvContent = null;
            } catch (Throwable ignored) {

            }
        }
        super.onDestroy();
    }
}
