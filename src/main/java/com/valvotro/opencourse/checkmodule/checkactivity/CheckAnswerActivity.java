/*
 * Runs a quiz screen that loads a question list for one of four check types, lets the user page
 * through the questions in a ViewPager, and submits the collected answers. bindView reads the
 * launch extras, sets the title, builds both network callbacks and then requests the questions;
 * the list callback fills mCheckInfoList, builds the adapter and records startTime. The commit
 * button either forwards everything to CheckCardActivity while any question is not done, or
 * converts the questions into answer entities and posts them; the submit callback broadcasts the
 * accuracy, sets RESULT_OK, opens CheckReportActivity and finishes. The back key and the quit
 * button both go through one confirmation dialog, and EventBus subscribers let other screens jump
 * to a question, report a commit, or refresh the commit button.
 */
package com.valvotro.opencourse.checkmodule.checkactivity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.toast.ToastUtil;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.checkmodule.checkadapter.CheckAnswerViewPageAdapter;
import com.valvotro.opencourse.checkmodule.checkentity.CheckAnswerInfoEntity;
import com.valvotro.opencourse.checkmodule.checkentity.CheckInfoEntity;
import com.valvotro.opencourse.checkmodule.checkentity.UmengAnalysis;
import com.valvotro.opencourse.entity.AnswerCommitEntity;
import com.valvotro.opencourse.entity.CheckReportResponseJsonMapper;
import com.valvotro.opencourse.entity.CheckResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.widget.PromptDialog;

import java.util.ArrayList;
import java.util.Date;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 检测答题页面
 */
public class CheckAnswerActivity extends MstNewBaseViewActivity {

    /**
     * Result extra key holding the accuracy string; it is written only by updateCheckAccuracy,
     * together with RESULT_OK.
     */
    public static final String EXTRA_ACCURACY = "check_answer_activity.accuracy";
    /**
     * Result extra key for the lesson id; it is put on both the RESULT_OK and the RESULT_CANCELED
     * result.
     */
    public static final String EXTRA_LESSON_ID = "check_answer_activity.lesson_id";

    @BindView(R.id.tv_course)
    TextView mTextCourseName;

    @BindView(R.id.tv_test_current_num)
    TextView mTextCurrentNum;

    @BindView(R.id.tv_test_num)
    TextView mTextTestNum;

    @BindView(R.id.vp_check)
    ViewPager mVpCheck;

    @BindView(R.id.tv_commit)
    TextView mTextCommit;

    @BindView(R.id.ll_commit)
    LinearLayout mLlCommit;

    @BindView(R.id.iv_commit)
    ImageView mIvCommit;

    @BindView(R.id.title)
    TextView mTvTitle;

    private CheckAnswerViewPageAdapter mCheckAdapter;

    /**
     * Starts empty and is filled once by the list callback; the adapter and CheckCardActivity
     * receive this same list, and every done check and answer conversion reads from it.
     */
    private ArrayList<CheckInfoEntity> mCheckInfoList = new ArrayList<>();
    /**
     * Created lazily and rebuilt from scratch on every successful commit by dealAnswerList.
     */
    private ArrayList<CheckAnswerInfoEntity> mCheckAnswerList;

    /**
     * Both callbacks stay null until initCallBack runs, so any request made before that would pass
     * null.
     */
    private H.CallBack mGetCheckListCallBack;
    private H.CallBack mSetCheckAnswerCallBcak;

    private PromptDialog mBackDialog;

    /**
     * Zero-based page index; the header shows it plus one.
     */
    private int mCurrentCheckIndex = 0;

    // 进入此页面的来源
    private int mCheckInType = 0;

    /**
     * Overload with an empty lesson id, enough for check types 1 and 3, which only validate the
     * course id.
     */
    public static void showForResult(Activity context, String courseId, int checkType, int checkInType, int requestCode) {

        showForResult(context, courseId, "", checkType, checkInType, requestCode);
    }

    /**
     * Puts the course id, lesson id, check type and entry type as extras; no batch id extra is put
     * here.
     */
    public static void showForResult(Activity context, String courseId, String lessonId, int checkType, int checkInType, int requestCode) {
        Intent intent = new Intent(context, CheckAnswerActivity.class);
        intent.putExtra("KEY_COURSE_ID", courseId);
        intent.putExtra("KEY_LESSON_ID", lessonId);
        intent.putExtra("KEY_CHECK_TYPE", checkType);
        intent.putExtra("KEY_CHECK_INTYPE", checkInType);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * These defaults are replaced by getStringExtra, which yields null for an absent extra;
     * TextUtils.isEmpty treats null and "" alike in the checks below.
     */
    private String mCourseId = "";
    private String mLessonId = "";
    private String mBatchId = "";

    // 1 课前考试 ； 2 课后考试 ； 3 课后考评 ； 4 补救练习
    private int mCheckType = 0;

    /**
     * Epoch milliseconds: startTime is stamped when the questions arrive, and endTime when the
     * card is opened or answers are committed; both are sent with the answers.
     */
    private long startTime;
    private long endTime;

    @Override
    public void bindView(View view) {
        super.bindView(view);
        // Without an intent nothing is requested, and the ViewPager stays without an adapter.
        if (getIntent() != null) {
            mCheckType = getIntent().getIntExtra("KEY_CHECK_TYPE", 0);
            // The entry type defaults to 1; only the value 2 makes the quit path post cancellation
            // events.
            mCheckInType = getIntent().getIntExtra("KEY_CHECK_INTYPE", 1);

            // 设置标题文案
            setTitle();

            mCourseId = getIntent().getStringExtra("KEY_COURSE_ID");
            mLessonId = getIntent().getStringExtra("KEY_LESSON_ID");
            mBatchId = getIntent().getStringExtra("KEY_BATCH_ID");

            // 必须在getCheckList()前调用
            initCallBack();

            getCheckList();
        }

        // onPageScrolled fires repeatedly during a drag, so the keyboard is hidden and the header
        // rewritten on every scroll step, not only when a page settles.
        mVpCheck.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // 翻页时收起软键盘
                View view = getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }

                //更改题号
                mCurrentCheckIndex = position;
                // For example, position 0 of ten questions shows "1" and "/10".
                mTextCurrentNum.setText(mCurrentCheckIndex + 1 + "");
                mTextTestNum.setText("/" + mCheckInfoList.size());
            }
        });
    }

    /**
     * The offscreen limit equals the question count, so every question page is kept created
     * instead of being destroyed when the user swipes away; this runs only after a non-empty list
     * has arrived.
     */
    private void initAdapter() {
        mCheckAdapter = new CheckAnswerViewPageAdapter(getSupportFragmentManager(), mCheckInfoList);
        mVpCheck.setOffscreenPageLimit(mCheckInfoList.size());
        mVpCheck.setAdapter(mCheckAdapter);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_check_answer_new;
    }

    @OnClick({R.id.ll_commit, R.id.tv_answer_card, R.id.tv_quit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_commit:
                //交卷按钮
                UmengAnalysis.checkInfoCommit(mContext, mCheckType);

                // With no questions the commit does nothing and shows no toast, unlike the
                // answer-card button.
                if (mCheckInfoList == null || mCheckInfoList.size() == 0) {
                    return;
                }

                // Null entries are skipped, so they count as finished; one unfinished question is
                // enough to stop the scan.
                boolean isUnFinished = false;
                for (int i = 0; i < mCheckInfoList.size(); i++) {
                    if (mCheckInfoList.get(i) != null) {
                        if (!mCheckInfoList.get(i).isDone) {
                            isUnFinished = true;
                            break;
                        }
                    }
                }
                endTime = new Date().getTime();

                // While any question is open, nothing is submitted: the card screen receives the
                // list, the timing and the ids, and this screen stays open.
                if (isUnFinished) {
                    Intent intent = new Intent(this, CheckCardActivity.class);
                    endTime = new Date().getTime();
                    intent.putExtra("KEY_CHECK_TYPE", mCheckType);
                    intent.putExtra("KEY_START_TIME", startTime);
                    intent.putExtra("KEY_END_TIME", endTime);
                    intent.putExtra("KEY_COURSE_ID", mCourseId);
                    intent.putExtra("KEY_LESSON_ID", mLessonId);
                    intent.putExtra("KEY_BATCH_ID", mBatchId);
                    intent.putExtra("KEY_CHECK_LIST", mCheckInfoList);
                    intent.putExtra("KEY_CHECK_INTYPE", mCheckInType);
                    startActivity(intent);
                    return;
                }

                // Every question is done, so the answers are built first and then posted;
                // setCheckAnswer needs the list that dealAnswerList fills.
                dealAnswerList();
                setCheckAnswer();
                break;
            case R.id.tv_answer_card:
                UmengAnalysis.checkInfoCard(mContext, mCheckType);
                if (mCheckInfoList == null || mCheckInfoList.size() == 0) {
                    ToastUtil.show(CheckAnswerActivity.this, "没有任何题目");
                    return;
                }

                // Carries the same extras as the unfinished-commit branch, with endTime freshly
                // stamped.
                Intent intent = new Intent(this, CheckCardActivity.class);
                endTime = new Date().getTime();
                intent.putExtra("KEY_CHECK_TYPE", mCheckType);
                intent.putExtra("KEY_START_TIME", startTime);
                intent.putExtra("KEY_END_TIME", endTime);
                intent.putExtra("KEY_COURSE_ID", mCourseId);
                intent.putExtra("KEY_LESSON_ID", mLessonId);
                intent.putExtra("KEY_BATCH_ID", mBatchId);
                intent.putExtra("KEY_CHECK_LIST", mCheckInfoList);
                intent.putExtra("KEY_CHECK_INTYPE", mCheckInType);
                startActivity(intent);
                break;
            case R.id.tv_quit:
                //退出按钮
                UmengAnalysis.checkInfoBack(mContext, mCheckType);
                showBackDialog();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                showBackDialog();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each check type validates its own required ids and shows a toast without any request when
     * one is missing. The loader shown here is dismissed in mGetCheckListCallBack, and an unknown
     * type makes no request.
     */
    private void getCheckList() {
        if (1 == mCheckType) {
            if (TextUtils.isEmpty(mCourseId)) {
                ToastUtil.show(mContext, "所需参数异常，无法开始课前考试");
                return;
            }
            showLoading("", true);
            AccountHttp.mstGetTestBeforeList(mCourseId, 1, mGetCheckListCallBack);
        } else if (3 == mCheckType) {
            if (TextUtils.isEmpty(mCourseId)) {
                ToastUtil.show(mContext, "所需参数异常，无法开始课后考评");
                return;
            }
            showLoading("", true);
            AccountHttp.getQuestionListAfterCourse(mCourseId, mGetCheckListCallBack);
        } else if (2 == mCheckType) {
            // Type 2 needs both the course id and the lesson id.
            if (TextUtils.isEmpty(mCourseId) || TextUtils.isEmpty(mLessonId) ) {
                ToastUtil.show(mContext, "所需参数异常，无法开始课后考试");
                return;
            }
            showLoading("", true);
            AccountHttp.getTestAfterQuestionList(mCourseId, mLessonId, 1, mGetCheckListCallBack);
        } else if (4 == mCheckType) {
            // Type 4 keys on the lesson id and the batch id, not the course id.
            if (TextUtils.isEmpty(mLessonId) || TextUtils.isEmpty(mBatchId)) {
                ToastUtil.show(mContext, "所需参数异常，无法开始补救练习");
                return;
            }
            showLoading("", true);
            AccountHttp.getQuestionListRemedy(mLessonId, mBatchId, mGetCheckListCallBack);
        }
    }

    /**
     * First enables the button with the "_s" style, then re-evaluates: any unfinished question
     * keeps "_s" with color_a1d870, while all questions done switch to "_n" with white text.
     */
    private void setTvCommitStatus() {
        mLlCommit.setEnabled(true);
        mIvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_test_assignment_s));
        mTextCommit.setTextColor(getResources().getColor(R.color.color_a1d870));

        // A null list leaves the button enabled in its initial style.
        if (mCheckInfoList == null) return;

        boolean isUnFinished = false;
        for (int i = 0; i < mCheckInfoList.size(); i++) {
            if (mCheckInfoList.get(i) != null) {
                if (!mCheckInfoList.get(i).isDone) {
                    isUnFinished = true;
                    break;
                }
            }
        }
        if (isUnFinished) {
            mIvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_test_assignment_s));
            mTextCommit.setTextColor(getResources().getColor(R.color.color_a1d870));
        } else {
            mIvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_test_assignment_n));
            mTextCommit.setTextColor(getResources().getColor(R.color.white));
        }

    }

    /**
     * Builds one answer entity per non-null question, in list order, and marks each one
     * isCompleted whatever its type.
     */
    private void dealAnswerList() {
        if (mCheckAnswerList == null) {
            mCheckAnswerList = new ArrayList<>();
        }
        mCheckAnswerList.clear();

        for (int i = 0; i < mCheckInfoList.size(); i++) {
            if (mCheckInfoList.get(i) != null) {
                CheckAnswerInfoEntity entity = new CheckAnswerInfoEntity();
                entity.questionId = mCheckInfoList.get(i).id;
                entity.sourceType = mCheckInfoList.get(i).sourceType;
                // Types 1 and 2 concatenate the optionValue of each selected option in option
                // order; for example, options A, B and C with A and C selected give "AC", and no
                // selection gives "". The optionList must be non-null for these types.
                if (mCheckInfoList.get(i).qType == 1 || mCheckInfoList.get(i).qType == 2) {
                    String answer = "";
                    for (int j = 0; j < mCheckInfoList.get(i).optionList.size(); j++) {
                        if (mCheckInfoList.get(i).optionList.get(j) != null) {
                            if (mCheckInfoList.get(i).optionList.get(j).isSelected) {
                                answer += mCheckInfoList.get(i).optionList.get(j).optionValue;
                            }
                        }
                    }
                    entity.answer = answer;
                } else if (mCheckInfoList.get(i).qType == 3) {
                    // Type 3 encodes the boolean judgement as "1" for true and "0" for false.
                    if (mCheckInfoList.get(i).judgeAnswer) {
                        entity.answer = "1";
                    } else {
                        entity.answer = "0";
                    }
                } else if (mCheckInfoList.get(i).qType == 4) {
                    // Type 4 sends the blank answer text as stored, which may be null; any other
                    // type leaves the answer unset.
                    entity.answer = mCheckInfoList.get(i).blankAnswer;
                }

                entity.isCompleted = true;
                mCheckAnswerList.add(entity);
            }
        }
    }

    /**
     * Chooses the submit endpoint by check type: types 1 and 2 also send the user id, type 3 sends
     * only the course id, and type 4 sends the lesson and batch ids. showLoading(0, ...) pairs
     * with dismissLoading(0, ...) in mSetCheckAnswerCallBcak.
     */
    private void setCheckAnswer() {
        showLoading(0, "", true);
        if (1 == mCheckType) {
            AccountHttp.setTestBeforeAnswer(AccountManager.getUserId(this), mCourseId, startTime, endTime, mCheckAnswerList, mSetCheckAnswerCallBcak);
        } else if (3 == mCheckType) {
            AccountHttp.setQuestionAnswerAfterCourse(mCourseId, startTime, endTime, mCheckAnswerList, mSetCheckAnswerCallBcak);
        } else if (2 == mCheckType) {
            AccountHttp.setTestAfterAnswer(AccountManager.getUserId(this), mLessonId, startTime, endTime, mCheckAnswerList, mSetCheckAnswerCallBcak);
        } else if (4 == mCheckType) {
            AccountHttp.setQuestionAnswerRemedy(mLessonId, mBatchId, startTime, endTime, mCheckAnswerList, mSetCheckAnswerCallBcak);
        }
    }

    private void showBackDialog() {
        // The dialog is built once and reused on later back presses or quit taps. Its success
        // callback only dismisses it and keeps the user on the quiz, while cancel leaves the
        // screen.
        if (mBackDialog == null) {
            mBackDialog = new PromptDialog(this, "温馨提示", "练习尚未完成，退出将无法了解你的知识掌握情况，只能由你自行学习。确认退出？", "继续答题", "确认退出", new PromptDialog.ClickCallBack() {
                @Override
                public void success() {
                    UmengAnalysis.checkInfoDlgOk(mContext, mCheckType);
                    mBackDialog.dismiss();
                }

                @Override
                public void cancel() {
                    UmengAnalysis.checkInfoDlgCancel(mContext, mCheckType);

                    mBackDialog.dismiss();

                    // Cancellation events go out only when the screen was entered with type 2:
                    // type 1 posts the before-course tag, types 2 and 4 post the after-lesson tag,
                    // and type 3 posts nothing.
                    if (2 == mCheckInType) {
                        if (1 == mCheckType) {
                            EventBus.getDefault().post(0, "KEY_CANCEL_CHECK_BEFORE_COURSE");
                        } else if (2 == mCheckType || 4 == mCheckType) {
                            EventBus.getDefault().post(0, "KEY_CANCEL_CHECK_AFTER_LESSON");
                        }
                    }

                    propagateCancelQuizResult();
                }
            });
        }

        mBackDialog.show();
    }

    /**
     * Returns the lesson id with RESULT_CANCELED so the caller can tell which lesson was
     * abandoned, then closes the screen.
     */
    private void propagateCancelQuizResult() {
        Intent data = new Intent();
        data.putExtra(EXTRA_LESSON_ID, mLessonId);
        setResult(Activity.RESULT_CANCELED, data);
        finish();
    }

    /**
     * setCurrentItem also drives the scroll listener, but the header is set here directly as well,
     * so it matches the new index at once.
     */
    @Subscriber(tag = "KEY_CHECK_INDEX")
    private void jumpToIndex(Integer checkIndex) {
        if (mVpCheck != null) {
            mCurrentCheckIndex = checkIndex;
            mVpCheck.setCurrentItem(checkIndex);
            mTextCurrentNum.setText(mCurrentCheckIndex + 1 + "");
            mTextTestNum.setText("/" + mCheckInfoList.size());
        }
    }

    /**
     * 提交成功后更新正确率，并关闭当前页面
     *
     * @param accuracy 提交后返回的试题正确率
     */
    @Subscriber(tag = "KEY_CHECK_COMMIT_SUCCESS")
    public void checkCommitSuccess(String accuracy) {
        updateCheckAccuracy(accuracy);
        finish();
    }

    /**
     * Overloads the commit handler by parameter type; the changed entity is ignored and only the
     * button style is recomputed from the whole list.
     */
    @Subscriber(tag = "CHECK_ANSWER_CHANGE")
    public void checkCommitSuccess(CheckInfoEntity entity) {
        setTvCommitStatus();
    }

    /**
     * 根据检测类型，设置标题文案
     */
    private void setTitle() {
        if (1 == mCheckType) {
            mTvTitle.setText(R.string.str_learnig_test_before);
        } else if (3 == mCheckType) {
            mTvTitle.setText(R.string.str_review_after_class);
        } else if (2 == mCheckType) {
            mTvTitle.setText(R.string.str_test_after);
        } else if (4 == mCheckType) {
            mTvTitle.setText(R.string.str_check_remedy);
        }
    }

    /**
     * 根据检测类型，获取题目列表请求失败时的提示文案
     */
    private int getCheckListStringId() {
        if (1 == mCheckType) {
            return R.string.get_question_before_list;
        } else if (3 == mCheckType) {
            return R.string.get_question_after_course_err;
        } else if (2 == mCheckType) {
            return R.string.get_question_after_lesson;
        } else if (4 == mCheckType) {
            return R.string.get_question_remedy_err;
        }
        // An unknown type yields 0, which is passed to ResultVerify.jsonVerify as the message id.
        return 0;
    }

    /**
     * 根据检测类型，获取提交试题请求失败时的提示文案
     */
    private int getCheckAnswerStringId() {
        if (1 == mCheckType) {
            return R.string.set_question_before_answers;
        } else if (3 == mCheckType) {
            return R.string.set_question_after_course_err;
        } else if (2 == mCheckType) {
            return R.string.set_question_after_lesson_answers;
        } else if (4 == mCheckType) {
            return R.string.set_question_remedy_err;
        }
        // As above, 0 is returned for an unknown check type.
        return 0;
    }

    private void initCallBack() {
        mGetCheckListCallBack = new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String json) {
                // The loader is dismissed first, so it is hidden on every exit path, including
                // failed verification.
                dismissLoading(true);
                CheckResponseJsonMapper response = ResultVerify.jsonVerify(mContext, success, statusCode, json, CheckResponseJsonMapper.class, getCheckListStringId());

                if (response == null) {
                    return;
                }
                // An empty or missing list builds no adapter and leaves startTime at 0.
                if (response.data.questionList == null || response.data.questionList.size() == 0) {
                    return;
                }

                // Appends to the list that the new adapter will share.
                mCheckInfoList.addAll(response.data.questionList);
                initAdapter();

                // Timing starts when the questions are shown, not when the screen opens.
                startTime = new Date().getTime();
                mTextCurrentNum.setText(mCurrentCheckIndex + 1 + "");
                mTextTestNum.setText("/" + mCheckInfoList.size());

                //设置课程名称
                if (mCheckInfoList.size() > 0) {
                    if (mCheckInfoList.get(0) != null) {
                        if (!TextUtils.isEmpty(mCheckInfoList.get(0).courseTitle)) {
                            mTextCourseName.setText(mCheckInfoList.get(0).courseTitle);
                        }
                    }
                }
            }
        };

        mSetCheckAnswerCallBcak = new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String json) {
                dismissLoading(0, true);
                CheckReportResponseJsonMapper response = ResultVerify.jsonVerify(mContext, success, statusCode, json, CheckReportResponseJsonMapper.class, getCheckAnswerStringId());

                if (response == null) {
                    return;
                }
                // Reached only after the response verified; the order is analytics, then results
                // and events, then the report screen, then finish.
                UmengAnalysis.checkInfoCommitSuccess(mContext, mCheckType);

                updateCheckAccuracy(response.data.testAccuracy);

                Intent intent = new Intent();
                // The report screen gets the whole response data along with the check type and
                // entry type.
                intent.putExtra("KEY_CHECK_REPORT_DATA", response.data);
                intent.putExtra("KEY_CHECK_TYPE", mCheckType);
                intent.putExtra("KEY_CHECK_INTYPE", mCheckInType);
                intent.setClass(CheckAnswerActivity.this, CheckReportActivity.class);
                startActivity(intent);

                finish();
            }
        };
    }

    /**
     * 根据检测类型发送试题正确率，并设置页面返回结果
     *
     * @param testAccuracy 试题正确率
     */
    private void updateCheckAccuracy(String testAccuracy) {
        // An empty accuracy neither posts events nor sets a result.
        if (TextUtils.isEmpty(testAccuracy)) {
            return;
        }
        // Types 1 and 3 post the raw accuracy under their own tags, type 2 wraps it with the
        // lesson id, and type 4 posts nothing but still sets the result below.
        if (1 == mCheckType) {
            EventBus.getDefault().post(testAccuracy, "TEST_BEFORE_TEST_SUCCESS");
        } else if (3 == mCheckType) {
            EventBus.getDefault().post(testAccuracy, "CHECK_AFTER_COURSE_SUCCESS");
        } else if (2 == mCheckType) {
            AnswerCommitEntity answerCommitEntity = new AnswerCommitEntity();
            answerCommitEntity.id = mLessonId;
            answerCommitEntity.testAccuracry = testAccuracy;
            EventBus.getDefault().post(answerCommitEntity, "TEST_AFTER_COMMIT");
        }

        // Only the result is set here; closing the screen is left to the callers.
        Intent data = new Intent();
        data.putExtra(EXTRA_ACCURACY, testAccuracy);
        data.putExtra(EXTRA_LESSON_ID, mLessonId);
        setResult(Activity.RESULT_OK, data);
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
