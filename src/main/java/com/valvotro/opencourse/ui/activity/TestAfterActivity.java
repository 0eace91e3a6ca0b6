/*
 * Runs an after-class exercise for one course lesson, paging through questions and submitting the
 * answers. loadData reads the course and lesson ids from the intent and requests the question
 * list. Its callback appends the questions and calls referenceViewFolw, which builds one blank
 * answer per question and starts the timer. questionList and answerList are the same objects held
 * by TestAfterAdapter, so the pages and the activity share state. The commit button is enabled
 * only when the adapter's check finds every answer completed. A successful submit posts an
 * EventBus event, opens TestReportActivity and closes this screen, and the answer card drives
 * jumps and commits through EventBus tags.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.TestAfterAnswerInfo;
import com.valvotro.opencourse.entity.TestAfterEntity;
import com.valvotro.opencourse.entity.TestAfterMapper;
import com.valvotro.opencourse.entity.TestReportMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.ui.adapter.TestAfterAdapter;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.ui.widget.viewFlow.CircleFlowIndicator;
import com.valvotro.opencourse.ui.widget.viewFlow.ViewFlow;
import com.syverex.la.kernal.util.keyboard.KeyboardUtils;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.valvotro.opencourse.utils.T;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 课后练习
 */
public class TestAfterActivity extends TwiceBaseActivity {

    /**
     * Shows one question per page, with pages supplied by the adapter.
     */
    @ViewInject(R.id.test_after_vf)
    private ViewFlow viewFlow;

    /**
     * Set as the flow indicator of viewFlow in initViews.
     */
    @ViewInject(R.id.test_after_vfi)
    private CircleFlowIndicator indic;

    @ViewInject(R.id.include_test_head_exit_iv)
    private ImageView mExitIv;
    @ViewInject(R.id.include_test_percent_tv)
    private TextView mPercentTv;
    @ViewInject(R.id.include_test_head_commit_iv)
    private ImageView mCommitIv;
    @ViewInject(R.id.include_test_head_card_iv)
    private ImageView mCardIv;

    /**
     * Built on the first exit request and reused for every later one.
     */
    private PromptDialog mPromptDialog;
    private String mCourseId; // 课程ID
    private String mLessionId; // 课时ID
    /**
     * Shown in the progress text as currentIndex/totalIndex, so page position 0 displays as 1.
     */
    private int currentIndex; // 当前题目索引计数从1开始
    private int totalIndex; // 总问题数目

    private ArrayList<TestAfterEntity> questionList; // 问题列表
    /**
     * Static, so it is shared by all instances of this activity, and each call to initVariables
     * replaces it with a new list. Entry i holds the answer to question i, in the same order as
     * questionList.
     */
    private static ArrayList<TestAfterAnswerInfo> answerList; // 答案列表
    private TestAfterAdapter adapter;

    /**
     * Set when the questions arrive in referenceViewFolw. Both times are sent with the answers at
     * commit.
     */
    private long startTime; // 开始做题时间
    private long endTime;// 答题结束的时间

    private H.CallBack mQuestionListCallBack;
    private H.CallBack mCommitAnswerCallBack;
    
    // 0: 点击提交按钮, 1: 从答题卡提交
    private int commitType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_test_after);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initVariables() {
        // Starts at 1 so the first page reads 1/total before any switch.
        currentIndex = 1;
        questionList = new ArrayList<TestAfterEntity>();
        answerList = new ArrayList<TestAfterAnswerInfo>();
        // The adapter receives these exact list objects, so later addAll, clear and add calls show
        // up after notifyDataSetChanged.
        adapter = new TestAfterAdapter(this, questionList, answerList);
        adapter.setmCheckCompletedListener(new TestAfterAdapter.CheckCompletedListener() {

            @Override
            public void onCheckComplete() {
                // An empty answer list counts as complete, because the loop never runs and the
                // flag stays true.
                boolean isCompleted = true;
                for (int i = 0; i < answerList.size(); i++) {
                    if (!answerList.get(i).isCompleted()) {
                        isCompleted = false;
                        break;
                    }
                }

                if (isCompleted) {
                    mCommitIv.setEnabled(true);
                } else {
                    mCommitIv.setEnabled(false);
                }
            }
        });

        // Handles the question-list response. It does nothing to the lists unless the response
        // parses, reports success and carries a non-null question list.
        mQuestionListCallBack = new H.CallBack() {

            @Override
            public void onResult(boolean success, String statusCode, String result) {
                if (success) {
                    try {
                        TestAfterMapper mMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, TestAfterMapper.class);
                        if (mMapper != null && mMapper.getSuccess() && mMapper.getData() != null
                                && mMapper.getData().getQuestionList() != null) {

                            // The questions are appended, not replaced, so the lists are never
                            // cleared before new data arrives.
                            questionList.addAll(mMapper.getData().getQuestionList());
                            // Must run after the questions are added so that the total, the answer
                            // slots and the start time match the loaded questions.
                            referenceViewFolw();

                        } else {
                            T.showShort(TestAfterActivity.this,
                                    mMapper.getErrMsg() + mMapper.getErrorCode());
                        }
                    } catch (JsonParseException e) {
                        T.showShort(TestAfterActivity.this, R.string.get_data_failed);
                        e.printStackTrace();
                    } catch (JsonMappingException e) {
                        T.showShort(TestAfterActivity.this, "JsonMappingException");
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    T.showShort(TestAfterActivity.this, R.string.get_data_failed);
                }
            }
        };

        // Handles the submit response. Only a successful, parsed result with an answer-result list
        // leads to the report screen.
        mCommitAnswerCallBack = new H.CallBack() {

            @Override
            public void onResult(boolean success, String statusCode, String result) {
                if (success) {
                    try {
                        TestReportMapper mMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, TestReportMapper.class);
                        if (mMapper != null && mMapper.getSuccess() && mMapper.getData() != null
                                && mMapper.getData().getAnswerResultList() != null) {

                            // Posts the lesson id under the TEST_AFTER_COMMIT tag so that
                            // subscribers learn this lesson's exercise was submitted.
                            EventBus.getDefault().post(mLessionId, "TEST_AFTER_COMMIT");
                            //统计
                            if (commitType == 0) {
                            	MotionEventRecorder.aftertest_submitOK(TestAfterActivity.this);
                            } else if (commitType == 1) {
                            	MotionEventRecorder.after_answersheet_submitOK(TestAfterActivity.this);
                            }
                            
                            // 跳转至答案解析
                            Intent i = new Intent();
                            // Passes type 1 and the parsed report data to TestReportActivity. The
                            // finish call then removes this screen, so pressing back does not
                            // return to a submitted exercise.
                            i.putExtra("TEST_AFTER_TO_REPORT_TYPE", 1);
                            i.putExtra("TEST_AFTER_TO_REPORT_DATA", mMapper.getData());
                            i.setClass(TestAfterActivity.this, TestReportActivity.class);
                            startActivity(i);

                            finish();
                        } else {
                            T.showShort(TestAfterActivity.this,
                                    mMapper.getErrMsg() + mMapper.getErrorCode());
                        }
                    } catch (JsonParseException e) {
                        T.showShort(TestAfterActivity.this, R.string.get_data_failed);
                        e.printStackTrace();
                    } catch (JsonMappingException e) {
                        T.showShort(TestAfterActivity.this, "JsonMappingException");
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    T.showShort(TestAfterActivity.this, R.string.get_data_failed);
                }
            }
        };
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        viewFlow.setAdapter(adapter, 0);
        // Runs before each page change, so the progress text and the recorded event follow the
        // page being entered.
        viewFlow.setmViewBeforeSwitchListener(new ViewFlow.ViewBeforeSwitchListener() {

            @Override
            public void onBeforeSwitch(int currentPosition, int nextPosition) {
                // 离开文本题时收起键盘
                if(questionList.get(currentPosition).getqType()==4) {
                    KeyboardUtils.close(TestAfterActivity.this, TestAfterActivity.this);
                }
                // nextPosition counts from 0. For example, moving to position 2 of 10 questions
                // sets currentIndex to 3 and shows 3/10.
                currentIndex = nextPosition + 1;
                mPercentTv.setText(Integer.toString(currentIndex).concat("/")
                        .concat(Integer.toString(totalIndex)));
                MotionEventRecorder.aftertest_switch_questions(TestAfterActivity.this);
            }
        });

        viewFlow.setFlowIndicator(indic);

        // Starts disabled. Only the adapter's completion check turns it on.
        mCommitIv.setEnabled(false);
    }

    @Override
    protected void loadData() {
        // If either id is empty, a message is shown and no request is made, so the pager stays
        // empty.
        mCourseId = getIntent().getStringExtra("KEY_TEST_COURSE_ID");
        mLessionId = getIntent().getStringExtra("KEY_TEST_LESSON_ID");
        if (TextUtils.isEmpty(mCourseId) || TextUtils.isEmpty(mLessionId)) {
            T.showShort(this, "mCourseId || mLessionId is null");
            Log.e("", "mCourseId || mLessionId is null");
            return;
        }

        AccountHttp.getTestAfterQuestionList(mCourseId, mLessionId, 0, mQuestionListCallBack);
    }

    @OnClick({R.id.include_test_head_exit_iv, R.id.include_test_head_commit_iv,
            R.id.include_test_head_card_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_test_head_exit_iv:
                showExitDialog();
                break;

            // The header button submits with type 0. The answer card submits with type 1 through
            // the EventBus subscriber below.
            case R.id.include_test_head_commit_iv:
                commitAnswerList(0);
                break;

            case R.id.include_test_head_card_iv:
                Intent mIntent = new Intent();
                // The answer card receives the current answers. It reports back through the tags
                // handled by jumpToIndex and commitAnswerList.
                mIntent.putExtra("TEST_AFTER_ANSWER_LIST", answerList);
                mIntent.setClass(this, AnswerCardAfterActivity.class);
                startActivity(mIntent);
                MotionEventRecorder.aftertest_click_answersheet(TestAfterActivity.this);
                break;

            default:
                break;
        }
    }

    private void showExitDialog() {
        if (mPromptDialog == null) {
            mPromptDialog = new PromptDialog(this, "\u6e29\u99a8\u63d0\u793a",
                    "\u7ec3\u4e60\u5c1a\u672a\u5b8c\u6210\uff0c\u9000\u51fa\u5c06\u65e0\u6cd5\u4e86\u89e3\u4f60\u7684\u77e5\u8bc6\u638c\u63e1\u60c5\u51b5\uff0c\u53ea\u80fd\u7531\u4f60\u81ea\u884c\u5b66\u4e60\u3002\u786e\u8ba4\u9000\u51fa\uff1f",
                    "\u7ee7\u7eed\u7b54\u9898",
                    "\u786e\u8ba4\u9000\u51fa", new PromptDialog.ClickCallBack() {

                        // The success branch only dismisses the dialog and keeps the user in the
                        // exercise. The cancel branch dismisses it and finishes the activity.
                        @Override
                        public void success() {
                            mPromptDialog.dismiss();
                            MotionEventRecorder.aftertest_cancel_quitanswer(TestAfterActivity.this);
                        }

                        @Override
                        public void cancel() {
                            mPromptDialog.dismiss();
                            finish();
                            MotionEventRecorder.aftertest_sure_quitanswer(TestAfterActivity.this);
                        }
                    });
        }
        // The click-to-quit event is recorded on every request, whichever choice follows.
        mPromptDialog.show();
        MotionEventRecorder.aftertest_click_quitanswer(this);
    }

    /**
     * Rebuilds the progress text and the answer slots from the loaded questions. The side buffer
     * is set to the question count. Each answer slot carries its question's id at the same index,
     * so with 5 questions answerList holds 5 blank entries for indexes 0 to 4.
     */
    private void referenceViewFolw() {
        totalIndex = questionList.size();
        viewFlow.setmSideBuffer(totalIndex);
        mPercentTv.setText(Integer.toString(currentIndex).concat("/")
                .concat(Integer.toString(totalIndex)));

        answerList.clear();
        for (int i = 0; i < totalIndex; i++) {
            TestAfterAnswerInfo info = new TestAfterAnswerInfo();
            info.setQuestionId(questionList.get(i).getId());
            answerList.add(info);
        }
        adapter.notifyDataSetChanged();

        // The timer starts only after the questions are shown, so endTime - startTime covers
        // answering time, not loading time.
        startTime = new Date().getTime();
    }

    /**
     * Back is routed through the confirmation dialog instead of closing the screen at once.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }
    
    /**
     * 答题卡返回答题页面时跳转到指定题目
     * @param i
     */
    @Subscriber(tag = "ANSWER_CARD_BACK_TO_TEST_AFTER")
    public void jumpToIndex(Integer i) {
        if (viewFlow != null) {
            viewFlow.setCurrentItem(i);
        }
    }

    /**
     * 提交答案
     * @param i
     */
    @Subscriber(tag = "ANSWER_CARD_NEED_TEST_AFTER_COMMIT")
    public void commitAnswerList(Integer i) {
        // Serves both the header button and the answer-card event. endTime is taken at the moment
        // of submission. commitType is stored after the request is issued, and the callback reads
        // it when the response arrives.
        endTime = new Date().getTime();
        AccountHttp.setTestAfterAnswer(AccountManager.getUserId(this), mLessionId, startTime,
                endTime, answerList, mCommitAnswerCallBack);
        commitType = i;
        if (commitType == 0) {
        	MotionEventRecorder.aftertest_click_submit(TestAfterActivity.this);
        } else if (commitType == 1) {
        	MotionEventRecorder.after_answersheet_suresubmit(TestAfterActivity.this);
        }
        
    }
}
