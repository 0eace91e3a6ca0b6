/*
 * Answer sheet for the after-course test. initVariables reads a list of TestAfterAnswerInfo from
 * the intent and counts incomplete entries into noCpNum. initViews uses that count to choose the
 * head notice and whether submit is enabled, then fills a numbered grid coloured by completion.
 * Tapping a number posts its position under "ANSWER_CARD_BACK_TO_TEST_AFTER" and closes the sheet.
 * Submitting is allowed only when every entry is complete; it posts
 * "ANSWER_CARD_NEED_TEST_AFTER_COMMIT" and closes, and a "TEST_AFTER_COMMIT" event also closes the
 * sheet.
 */
package com.valvotro.opencourse.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.entity.TestAfterAnswerInfo;
import com.valvotro.opencourse.utils.MotionEventRecorder;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AnswerCardAfterActivity extends TwiceBaseActivity {
    private static final String TAG = "AnswerCardAfterActivity";
    @ViewInject(R.id.answer_card_after_title_back_tv)
    TextView mBackTv;//返回
    @ViewInject(R.id.answer_card_after_cp_notic_tv)
    TextView mCpNoticTv;//完成提示
    @ViewInject(R.id.answer_card_after_title_notic_ll)
    LinearLayout mNumLl;//数量标注LinearLayout
    @ViewInject(R.id.answer_card_after_title_notic_tv)
    TextView mNumTv;//未完成数量
    @ViewInject(R.id.answer_card_after_gv)
    GridView mGv;//GridView
    @ViewInject(R.id.answer_card_after_commit_bt)
    Button mCommitBtn;//提交

    private ArrayList<TestAfterAnswerInfo> mAnswerList;
    /**
     * A value of -1 means the list was missing or empty, 0 means every entry is complete, and a
     * positive value is the number left incomplete.
     */
    private int noCpNum = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_answer_card_after);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initVariables() {
        mAnswerList = (ArrayList<TestAfterAnswerInfo>) getIntent().getSerializableExtra("TEST_AFTER_ANSWER_LIST");
        if (mAnswerList == null) {
            Log.e(TAG, "mAnswerList is null");
            // An empty list keeps the adapter from receiving null; noCpNum stays -1, so submit
            // stays disabled.
            mAnswerList = new ArrayList<>();
        } else if (mAnswerList.size() == 0) {
            Log.e(TAG, "mAnswerList.size() == 0");
        } else {
            noCpNum = 0;
            for (int i = 0; i < mAnswerList.size(); i++) {
                if (!mAnswerList.get(i).isCompleted()) {
                    noCpNum++;
                }
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // When all entries are complete this shows the done notice and enables submit. A value of
        // -1 only disables submit, and any other value shows the incomplete count and disables
        // submit.
        if (noCpNum == 0) {
            mCpNoticTv.setVisibility(View.VISIBLE);
            mCommitBtn.setBackgroundResource(R.drawable.btn_selector);
            mCommitBtn.setEnabled(true);
        } else if (noCpNum == -1) {
            mCommitBtn.setBackgroundResource(R.drawable.common_bth_4);
            mCommitBtn.setEnabled(false);
        } else {
            mNumLl.setVisibility(View.VISIBLE);
            mNumTv.setText(String.valueOf(noCpNum));
            mCommitBtn.setBackgroundResource(R.drawable.common_bth_4);
            mCommitBtn.setEnabled(false);
        }
        mGv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mGv.setAdapter(new CommonAdapter<TestAfterAnswerInfo>(this, mAnswerList, R.layout.item_test_after_gv) {
            @Override
            public void convert(ViewHolder holder, TestAfterAnswerInfo item) {
                // The number is found by matching question ids over the whole list, so each cell
                // scans every entry, and entries sharing an id all show the last match's position
                // plus one.
                for (int i = 0; i < mAnswerList.size(); i++) {
                    if (mAnswerList.get(i).getQuestionId().equals(item.getQuestionId())) {
                        holder.setText(R.id.item_test_after_gv_tv, "" + (i + 1));
                    }
                }
                if (item.isCompleted()) {
                    holder.setBackgroundResource(R.id.item_test_after_gv_tv, R.drawable.tv_circular_bg_s);
                    holder.setTextColorRes(R.id.item_test_after_gv_tv, R.color.white);
                } else {
                    holder.setBackgroundResource(R.id.item_test_after_gv_tv, R.drawable.tv_circular_bg_n);
                    holder.setTextColorRes(R.id.item_test_after_gv_tv, R.color.color_8ac81b);
                }
            }
        });
        mGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EventBus.getDefault().post(position, "ANSWER_CARD_BACK_TO_TEST_AFTER");
                // The value passed is ignored, and the tracking call below still runs because
                // finish does not end this method.
                finshActivity(0);
                MotionEventRecorder.after_answersheet_click(AnswerCardAfterActivity.this);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.answer_card_after_title_back_tv, R.id.answer_card_after_commit_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.answer_card_after_title_back_tv:
                finish();
                MotionEventRecorder.after_answersheet_back(this);
                break;
            case R.id.answer_card_after_commit_bt:
                // Repeats the enabled check, so submit acts only when noCpNum is 0.
                if (noCpNum == 0) {
                    EventBus.getDefault().post(1, "ANSWER_CARD_NEED_TEST_AFTER_COMMIT");
                    finish();
                    MotionEventRecorder.after_answersheet_suresubmit(this);
                }
                break;
        }
    }

    /**
     * Also an EventBus subscriber, so a commit done elsewhere closes this sheet.
     */
    @Subscriber(tag = "TEST_AFTER_COMMIT")
    public void finshActivity(Integer value) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Records the same back event as the title back button.
        super.onBackPressed();
        MotionEventRecorder.after_answersheet_back(this);
    }
}
