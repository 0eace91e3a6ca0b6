/*
 * Answer sheet for a pre-course test. onCreate takes the course id, the start and end times and
 * the question list from the intent, and shows each question as a numbered circle coloured by
 * whether it is done. updateUI then enables submit only when no question is left undone, and
 * tapping an undone number posts its position under "TEST_BEFORE_ANSWER_QUESTION" and closes the
 * sheet. Submitting first rebuilds the shared answerList with dealAnswerList; setBeforeAnswer then
 * uploads it and, on a valid report, posts "TEST_BEFORE_COMMIT_SUCCESS" and opens
 * TestReportActivity. The activity listens on EventBus from onCreate to onDestroy and closes on
 * "LOGIN_OUT".
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.entity.LearningTestBeforeEntity;
import com.valvotro.opencourse.entity.TestAfterAnswerInfo;
import com.valvotro.opencourse.entity.TestReportMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.mostcampus.NoScrollGridView;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AnswerCardActivity extends BaseActivity {
    ArrayList<LearningTestBeforeEntity> mTestList;
    private String mCourseId;
    /**
     * Static, so it is shared by every instance and outlives the activity; dealAnswerList clears
     * and refills it before each upload.
     */
    private static ArrayList<TestAfterAnswerInfo> answerList;
    /**
     * Read from the intent with a default of 0 and passed to the upload unchanged.
     */
    private long startTime, endTime;

    @ViewInject(R.id.tv_answer_notic)
    TextView mTextAnswerNotic;

    @ViewInject(R.id.tv_unanswer_notic)
    TextView mTextUnanswerNotic;

    @ViewInject(R.id.gv_tests_no)
    NoScrollGridView mGvTestNo;

    CommonAdapter<LearningTestBeforeEntity> mTestNoAdapter;

    @ViewInject(R.id.bt_commit)
    Button mBtnCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_answer_card);
        ViewUtils.inject(this);
        getTintManager().setStatusBarTintEnabled(true);
        getTintManager().setStatusBarTintResource(R.color.main_blue);
        // Paired with the unregister in onDestroy; while registered, loingOut can receive
        // "LOGIN_OUT".
        EventBus.getDefault().register(this);

        mTestList = new ArrayList<LearningTestBeforeEntity>();
        mTestNoAdapter = new CommonAdapter<LearningTestBeforeEntity>(
                this, mTestList, R.layout.item_test_select_answer) {
            @Override
            public void convert(ViewHolder holder, LearningTestBeforeEntity item) {
                if(item != null){
                    // The number comes from lastIndexOf, which compares with equals, so items
                    // equal to one another all show the last one's position plus one.
                    holder.setText(R.id.tv_select, "" + (mTestList.lastIndexOf(item) + 1));
                    // Done questions get white text on the filled circle, and undone ones get
                    // green text on the plain circle.
                    if(item.isDone){
                        holder.setTextColor(R.id.tv_select, 0xffffffff);
                        holder.setBackgroundResource(R.id.tv_select, R.drawable.tv_circular_bg_s);
                    } else {
                        holder.setTextColor(R.id.tv_select, 0xff8ac81b);
                        holder.setBackgroundResource(R.id.tv_select, R.drawable.tv_circular_bg_n);
                    }
                }
            }
        };
        mGvTestNo.setAdapter(mTestNoAdapter);
        mGvTestNo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against an empty list or a position outside it before get is called.
                if(mTestList != null && mTestList.size() != 0 && position >= 0 && position < mTestList.size()){
                    // Only undone questions react; tapping an answered number does nothing.
                    if(mTestList.get(position) != null && !mTestList.get(position).isDone) {
                        MotionEventRecorder.pre_answersheet_click(AnswerCardActivity.this);
                        EventBus.getDefault().post(position, "TEST_BEFORE_ANSWER_QUESTION");
                        finish();
                    }
                }
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            mCourseId = intent.getStringExtra("COURSE_ID");
            startTime = intent.getLongExtra("START_TIME", 0);
            endTime = intent.getLongExtra("END_TIME", 0);
            // The extra is cast unchecked, and if it is missing addAll receives null and throws,
            // so callers must pass the list.
            mTestList.addAll((ArrayList<LearningTestBeforeEntity>) intent.getSerializableExtra("KEY_TESTS_LIST"));
            mTestNoAdapter.notifyDataSetChanged();
            // Runs after the list is filled so that the unanswered count reflects it.
            updateUI();
        }
    }

    @OnClick({R.id.back, R.id.bt_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                MotionEventRecorder.pre_answersheet_back(this);
                this.finish();
                break;
            case R.id.bt_commit:
                MotionEventRecorder.pre_answersheet_suresubmit(this);
                // Order matters, because dealAnswerList builds answerList and setBeforeAnswer then
                // sends it. Submit is only enabled by updateUI once every question is done.
                dealAnswerList();
                setBeforeAnswer();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Utils.analyPagePause(AnswerCardActivity.class.getSimpleName());
        Utils.analyActivityPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.analyPageResume(AnswerCardActivity.class.getSimpleName());
        Utils.analyActivityResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "LOGIN_OUT")
    public void loingOut(Integer value){
        finish();
    }

    /**
     * Counts non-null undone questions, so a null entry counts as neither answered nor unanswered.
     * With an empty list nothing changes and the button keeps its layout state.
     */
    void updateUI() {
        if (mTestList != null && mTestList.size() != 0) {
            int unAnswerNum = 0;
            for (int i = 0; i < mTestList.size(); i++) {
                if (mTestList.get(i) != null && !mTestList.get(i).isDone) {
                    unAnswerNum++;
                }
            }
            if (unAnswerNum > 0) {
                String strNum = "" + unAnswerNum;
                String strUnAnswerNotic = "你还有" + strNum + "题未完成，请继续答题";
                // The highlight starts at 3 because the fixed text before the number is three
                // characters long; with 12 left, "12" spans characters 3 to 5.
                mTextUnanswerNotic.setText(Utils.highLightSubStr(
                        strUnAnswerNotic, 0xffff5f3e, 3, strNum.length() + 3));
                mBtnCommit.setEnabled(false);
                mBtnCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_bth_4));
            } else {
                mTextUnanswerNotic.setText("恭喜你已经答题完毕，可以提交");
                mBtnCommit.setEnabled(true);
                mBtnCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_bth_1_n));
            }
        }
    }

    void setBeforeAnswer() {
        // Uploads the user id, the course id, both times and the static answerList, and the
        // callback handles the reply.
        AccountHttp.setTestBeforeAnswer(AccountManager.getUserId(this), mCourseId,
                startTime, endTime, answerList, new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                if (success) {
                    try {
                        final TestReportMapper mMapper = JacksonObjectMapper.OBJECT_MAPPER
                                .readValue(result,
                                        TestReportMapper.class);
                        // Success needs the mapper's own success flag plus data holding an answer
                        // result list. A parsed mapper that fails this check shows its error
                        // message followed by its error code.
                        if (mMapper != null && mMapper.getSuccess() &&
                                mMapper.getData() != null && mMapper.getData().getAnswerResultList() != null) {
                            MotionEventRecorder.pre_answersheet_submitOK(AnswerCardActivity.this);
                            EventBus.getDefault().post(0, "TEST_BEFORE_COMMIT_SUCCESS");
                            Intent intent = new Intent();
                            intent.putExtra("TEST_AFTER_TO_REPORT_DATA",
                                    mMapper.getData());
                            // The report is opened with type 0 and this sheet finishes, so going
                            // back does not return here.
                            intent.putExtra("TEST_AFTER_TO_REPORT_TYPE", 0);
                            intent.setClass(AnswerCardActivity.this,
                                    TestReportActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (mMapper != null) {
                            T.showShort(AnswerCardActivity.this, mMapper.getErrMsg() + mMapper.getErrorCode());
                        } else {
                            T.showShort(AnswerCardActivity.this, R.string.get_data_failed);
                        }
                    } catch (JsonParseException e) {
                        // A parse failure only prints a stack trace and shows the user no message.
                        e.printStackTrace();
                    } catch (JsonMappingException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A failed request shows the get_data_failed string.
                    T.showShort(AnswerCardActivity.this, R.string.get_data_failed);
                }
            }
        });
    }

    /**
     * Builds one answer per non-null question, keeping the question order.
     */
    void dealAnswerList() {
        if (answerList == null) {
            answerList = new ArrayList<>();
        }
        answerList.clear();
        for (int i = 0; i < mTestList.size(); i++) {
            if (mTestList.get(i) != null) {
                TestAfterAnswerInfo info = new TestAfterAnswerInfo();
                info.setQuestionId(mTestList.get(i).id);
                // Types 1 and 2 join the optionValue of every selected option in list order;
                // selecting options whose values are A and C gives "AC", and selecting none gives
                // "".
                if (mTestList.get(i).qType == 1 || mTestList.get(i).qType == 2) {
                    String strAnswer = "";
                    for (int j = 0; j < mTestList.get(i).optionList.size(); j++) {
                        if (mTestList.get(i).optionList.get(j) != null
                                && mTestList.get(i).optionList.get(j).isSelected) {
                            strAnswer += mTestList.get(i).optionList.get(j).optionValue;
                        }
                    }
                    info.setAnswer(strAnswer);
                } else if (mTestList.get(i).qType == 3) {
                    // Type 3 sends "1" for a true judgement and "0" for a false one.
                    if (mTestList.get(i).myJudgeAnswer) {
                        info.setAnswer("1");
                    } else {
                        info.setAnswer("0");
                    }
                } else if (mTestList.get(i).qType == 4) {
                    // Type 4 sends the typed blank text, and any other type leaves the answer
                    // unset.
                    info.setAnswer(mTestList.get(i).myBlankAnswer);
                }
                // Every entry is marked completed, whatever its answer.
                info.setIsCompleted(true);
                answerList.add(info);
            }
        }
    }
}
