/*
 * Pages through the analysis of each question in a test report. initVariables reads the
 * AnswerAnalysisData and a starting index from the intent and wraps the question list in an
 * adapter. initViews then hides the unused head buttons and hands the adapter to a ViewFlow with a
 * circle indicator. It also keeps a "current/total" counter in the head updated as pages switch,
 * and the exit button closes the screen.
 */
package com.valvotro.opencourse.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.AnswerAnalysisData;
import com.valvotro.opencourse.entity.AnswerAnalysisEntity;
import com.valvotro.opencourse.ui.adapter.AnswerAnalysisAdapter;
import com.valvotro.opencourse.ui.widget.viewFlow.CircleFlowIndicator;
import com.valvotro.opencourse.ui.widget.viewFlow.ViewFlow;

import java.util.ArrayList;

public class AnswerAnalysisActivity extends TwiceBaseActivity {

	@ViewInject(R.id.include_test_head_exit_iv)
	private ImageView mExitIv;

	@ViewInject(R.id.include_test_head_commit_iv)
	private ImageView mCommitIv;

	@ViewInject(R.id.include_test_percent_tv)
	private TextView mPercentTv;

	@ViewInject(R.id.include_test_head_card_iv)
	private ImageView mCardIv;

	private int currentIndex;

	private int totalIndex;

	@ViewInject(R.id.answer_analysis_vf)
	private ViewFlow viewFlow;

	@ViewInject(R.id.answer_analysis_vfi)
	private CircleFlowIndicator indic;

	private ArrayList<AnswerAnalysisEntity> mList;

	private AnswerAnalysisAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_answer_analysis);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initVariables() {
		AnswerAnalysisData mData = (AnswerAnalysisData) getIntent()
				.getSerializableExtra("TEST_REPORT_TO_ANSWER_ANALYSIS_DATA");
		// Zero-based page index, which is shown plus one.
		currentIndex = getIntent().getIntExtra(
				"TEST_REPORT_TO_ANSWER_ANALYSIS_INDEX", 0);
		// A missing data extra leaves mData null and throws here, so callers must always supply
		// it.
		mList = mData.getQuestionList();
		mAdapter = new AnswerAnalysisAdapter(this, mList);
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		initHead();
		viewFlow.setmSideBuffer(mList.size());
		viewFlow.setAdapter(mAdapter, currentIndex);
		viewFlow.setmViewBeforeSwitchListener(new ViewFlow.ViewBeforeSwitchListener() {
					@Override
					public void onBeforeSwitch(int currentPosition,
							int nextPosition) {
						// After a switch, currentIndex holds the one-based number rather than the
						// zero-based index it starts with; moving from page 0 to page 1 of five
						// shows "2/5".
						currentIndex = nextPosition + 1;
						mPercentTv.setText(Integer.toString(currentIndex).concat(
										"/").concat(Integer.toString(totalIndex)));
					}
				});
		viewFlow.setFlowIndicator(indic);
		// Sets totalIndex, which the switch listener reads, while the screen is still being built
		// and before any page switch can fire.
		referenceViewFolw();
	}

	@Override
	protected void loadData() {
		
	}

	@OnClick({ R.id.include_test_head_exit_iv })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_test_head_exit_iv:
			finish();
			break;
		}
	}

	/**
	 * Hides the commit and card buttons in the head bar.
	 */
	private void initHead() {
		mCommitIv.setVisibility(View.GONE);
		mCardIv.setVisibility(View.GONE);
	}

	private void referenceViewFolw() {
		totalIndex = mList.size();
		// A starting index of 2 in a list of 5 shows "3/5".
		mPercentTv.setText(Integer.toString(currentIndex + 1).concat("/")
				.concat(Integer.toString(totalIndex)));
		mAdapter.notifyDataSetChanged();
	}

}
