/*
 * Reads the check's question list and a start index from the launching intent, gives the list to a
 * fragment pager adapter and keeps a "current/total" label in step with the pager. The total is
 * read once from the adapter at bind time; the current number is set once after the start page is
 * chosen and then again on every page change. The quit view only finishes the activity.
 */
package com.valvotro.opencourse.checkmodule.checkactivity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.syverex.la.MstNewBaseViewActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.checkmodule.checkadapter.CheckAnalysisViewPageAdapter;
import com.valvotro.opencourse.checkmodule.checkentity.CheckAnalysisData;

/**
 * 题目解析页面: pages through the analysis of each question of a check, starting at the question
 * the report passed (TEST_REPORT_TO_ANSWER_ANALYSIS_INDEX, 0-based).
 */
public class CheckAnalysisActivity extends MstNewBaseViewActivity {

    private TextView mTextCurrentNum;
    /**
     * Page count the adapter reported when the view was bound; it is not refreshed later, and
     * showCurrent reads it to print "0" when there are no questions.
     */
    private int mCount;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_check_analysis;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        Intent intent = getIntent();
        CheckAnalysisData data = (CheckAnalysisData) intent.getSerializableExtra("TEST_REPORT_TO_ANSWER_ANALYSIS_DATA");
        int index = intent.getIntExtra("TEST_REPORT_TO_ANSWER_ANALYSIS_INDEX", 0);

        mTextCurrentNum = (TextView) view.findViewById(R.id.tv_test_current_num);
        TextView textTestNum = (TextView) view.findViewById(R.id.tv_test_num);
        ViewPager pager = (ViewPager) view.findViewById(R.id.vp_check);
        view.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // When the data extra is missing, null is passed as the list, and the page count then
        // depends on how the adapter treats null.
        CheckAnalysisViewPageAdapter adapter = new CheckAnalysisViewPageAdapter(getSupportFragmentManager(),
                data == null ? null : data.questionList);
        mCount = adapter.getCount();
        textTestNum.setText("/" + mCount);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCurrent(position);
            }
        });
        // An index outside 0..mCount-1 falls back to the first page, e.g. index 7 with 5 questions
        // opens question 1; with no questions any index becomes 0.
        if (index < 0 || index >= mCount) {
            index = 0;
        }
        pager.setCurrentItem(index);
        // The label is set directly so it is filled even when no page-change callback follows
        // setCurrentItem.
        showCurrent(index);
    }

    private void showCurrent(int position) {
        // Positions are 0-based, so position 0 prints "1"; with no questions the label reads
        // "0/0".
        mTextCurrentNum.setText(mCount == 0 ? "0" : String.valueOf(position + 1));
    }
}
