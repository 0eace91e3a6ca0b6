/*
 * Shows the answer card for a check: a grid numbering every question and styled by whether it is
 * done, a notice of how many remain, and a commit button enabled only when none remain. The
 * question list and check settings arrive as intent extras in bindView. Tapping a number posts its
 * index on EventBus under KEY_CHECK_INDEX and closes the card. Committing turns the list into
 * answer entities, builds the response callback and sends the answers by one of four AccountHttp
 * calls chosen by mCheckType. On success the callback posts the accuracy under
 * KEY_CHECK_COMMIT_SUCCESS and opens CheckReportActivity with the report data.
 */
package com.valvotro.opencourse.checkmodule.checkactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.syverex.la.framework.ui.DialogUtil;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.checkmodule.checkentity.CheckAnswerInfoEntity;
import com.valvotro.opencourse.checkmodule.checkentity.CheckInfoEntity;
import com.valvotro.opencourse.checkmodule.checkentity.UmengAnalysis;
import com.valvotro.opencourse.entity.CheckReportResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.mostcampus.NoScrollGridView;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class CheckCardActivity extends MstNewBaseViewActivity {

	@BindView(R.id.gv_tests_no) NoScrollGridView mGvTestNo;
	@BindView(R.id.tv_unanswer_notic) TextView mTextUnAnswerNotice;
	@BindView(R.id.bt_commit) Button mBtnCommit;

	private ArrayList<CheckInfoEntity> mCheckList;
	private CommonAdapter<CheckInfoEntity> mCheckNoAdapter;
	private ArrayList<CheckAnswerInfoEntity> mCheckAnswerList;
	/**
	 * Recreated by initCallBack on every commit and passed to the AccountHttp call, so it must be
	 * set before setCheckAnswer runs.
	 */
	private H.CallBack mSetCheckAnswerCallBcak;
	// 检测类型
	private int mCheckType = 0;
	/**
	 * The course id is sent for check types 1 and 3, the lesson id for types 2 and 4.
	 */
	private String mCourseId;
	private String mLessonId;
	// 强化训练批次id
	private String mBatchId;
	/**
	 * Both come from intent extras, default to 0, and are passed unchanged to every submit call.
	 */
	private long startTime, endTime;

	/**
	 * Entry type, only forwarded to the report screen. It defaults to 1 when the extra is absent,
	 * unlike mCheckType's 0.
	 */
	private int mCheckInType = 0;


	@Override
	public int getRootLayoutId() {
		return R.layout.fragment_answer_card;
	}

	@Override
	public void bindView(View rootView) {
		super.bindView(rootView);
		mCheckList = new ArrayList<>();
		mCheckNoAdapter = new CommonAdapter<CheckInfoEntity>(this, mCheckList,
				R.layout.item_test_select_answer) {
			@Override
			public void convert(ViewHolder holder, CheckInfoEntity entity) {
				if (entity == null) return;

				// The number shown is the 1-based index found by lastIndexOf, so the third entry
				// shows 3.
				int position = mCheckList.lastIndexOf(entity);
				holder.setText(R.id.tv_select, (position + 1) + "");

				// Undone and done questions get different text colours and backgrounds.
				if (!entity.isDone) {
					holder.setTextColor(R.id.tv_select, getResources().getColor(R.color.color_6eb92b));
					holder.setBackgroundResource(R.id.tv_select, R.drawable.learning_test_answer_bth_n_two);
				} else {
					holder.setTextColor(R.id.tv_select, getResources().getColor(R.color.color_40661c));
					holder.setBackgroundResource(R.id.tv_select, R.drawable.learning_test_answer_bth_h);
				}
			}
		};
		mGvTestNo.setAdapter(mCheckNoAdapter);
		mGvTestNo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Guards against clicks on an empty list or on a position the list no longer
				// covers, so get never throws here.
				if (mCheckList == null || mCheckList.size() == 0) return;
				if (position < 0 || position >= mCheckList.size()) return;
				if (mCheckList.get(position) == null) return;
				// 友盟答题卡页面事件
				UmengAnalysis.checkCardIndex(mContext, mCheckType);

				// Posting the bare position under this tag lets a subscriber to KEY_CHECK_INDEX
				// move to that question; the card then closes.
				EventBus.getDefault().post(position, "KEY_CHECK_INDEX");
				finish();
			}
		});

		Intent intent = getIntent();
		// Without an intent the list stays empty and updateUI is never called, leaving the commit
		// button as the layout defines it.
		if (intent == null) return;

		mCheckType = intent.getIntExtra("KEY_CHECK_TYPE", 0);
		mCourseId = intent.getStringExtra("KEY_COURSE_ID");
		mLessonId = intent.getStringExtra("KEY_LESSON_ID");
		mBatchId = intent.getStringExtra("KEY_BATCH_ID");
		startTime = intent.getLongExtra("KEY_START_TIME", 0);
		endTime = intent.getLongExtra("KEY_END_TIME", 0);
		// The extras are copied into mCheckList rather than replacing it, because the adapter
		// already holds that list instance.
		mCheckList.addAll((ArrayList<CheckInfoEntity>) intent
				.getSerializableExtra("KEY_CHECK_LIST"));
		//记录检测入口类型
		mCheckInType = intent.getIntExtra("KEY_CHECK_INTYPE", 1);

		// The adapter must be told of the added entries before the grid shows them.
		mCheckNoAdapter.notifyDataSetChanged();
		updateUI();
	}

	@OnClick({R.id.back, R.id.bt_commit}) public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				// 友盟返回按钮点击事件
				UmengAnalysis.checkCardBack(mContext, mCheckType);

				finish();
				break;
			case R.id.bt_commit:
				// 友盟提交按钮点击事件
				UmengAnalysis.checkCardCommit(mContext, mCheckType);

				// Order matters: the answer list and the callback must both exist before
				// setCheckAnswer passes them to AccountHttp.
				dealAnswerList();
				initCallBack();
				setCheckAnswer();
				break;
		}
	}

	private void updateUI() {
		if (mCheckList == null || mCheckList.size() == 0) return;
		// Counts non-null entries whose isDone is false; null entries are skipped and never block
		// the commit button.
		int unAnswerCount = 0;
		int len = mCheckList.size();
		for (int i = 0; i < len; i++) {
			if (mCheckList.get(i) == null) continue;
			if (!mCheckList.get(i).isDone) unAnswerCount++;
		}
		if (unAnswerCount > 0) {
			String unAnswerCountStr = unAnswerCount + "";
			String noticeText = "你还有 " + unAnswerCountStr + " 题未完成，请继续答题";
			// The highlight starts at index 4, just after the four-character prefix, and spans the
			// count's digits; for 12 unanswered questions it covers characters 4 to 6.
			mTextUnAnswerNotice.setText(Utils.highLightSubStr(noticeText, 0xFFFF5F3E,
					4, unAnswerCountStr.length() + 4));
			mBtnCommit.setEnabled(false);
			mBtnCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable
					.bg_color_a8d580));
		} else {
			mTextUnAnswerNotice.setText("恭喜你已经答题完毕，可以提交");
			mBtnCommit.setEnabled(true);
			mBtnCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_6eb92b));
		}
	}

	private void setCheckAnswer() {
		// Types 1 and 2 also send the user id; types 3 and 4 do not. Any other type sends nothing
		// and shows no loading.
		if (1 == mCheckType) {
			showLoading(0, "", true);
			AccountHttp.setTestBeforeAnswer(AccountManager.getUserId(this),
					mCourseId, startTime, endTime, mCheckAnswerList, mSetCheckAnswerCallBcak);
		} else if (3 == mCheckType) {
			showLoading(0, "", true);
			AccountHttp.setQuestionAnswerAfterCourse(mCourseId, startTime, endTime,
					mCheckAnswerList, mSetCheckAnswerCallBcak);
		} else if (2 == mCheckType) {
			showLoading(0, "", true);
			AccountHttp.setTestAfterAnswer(AccountManager.getUserId(this), mLessonId,
					startTime, endTime, mCheckAnswerList,
					mSetCheckAnswerCallBcak);
		} else if (4 == mCheckType) {
			showLoading(0, "", true);
			AccountHttp.setQuestionAnswerRemedy(mLessonId, mBatchId, startTime, endTime,
					mCheckAnswerList, mSetCheckAnswerCallBcak);
		}
	}

	private void dealAnswerList() {
		if (mCheckAnswerList == null) {
			mCheckAnswerList = new ArrayList<>();
		}
		// Cleared on every commit so a repeated commit does not send answers twice.
		mCheckAnswerList.clear();
		CheckAnswerInfoEntity checkAnswer;
		for (int i = 0, size = mCheckList.size(); i < size; i++) {
			if (mCheckList.get(i) == null) continue;
			checkAnswer = new CheckAnswerInfoEntity();
			checkAnswer.questionId = mCheckList.get(i).id;
			checkAnswer.sourceType = mCheckList.get(i).sourceType;
			// Types 1 and 2 join the optionValue of each selected option in list order, so
			// selected options A and C give "AC"; with nothing selected the answer is an empty
			// string.
			if (mCheckList.get(i).qType == 1 ||
					mCheckList.get(i).qType == 2) {
				String answerStr = "";
				for (int k = 0; k < mCheckList.get(i).optionList.size(); k++) {
					if (mCheckList.get(i).optionList.get(k) == null) continue;
					if (mCheckList.get(i).optionList.get(k).isSelected) {
						answerStr += mCheckList.get(i).optionList.get(k).optionValue;
					}
				}
				checkAnswer.answer = answerStr;
			} else if (mCheckList.get(i).qType == 3) {
				if (mCheckList.get(i).judgeAnswer) {
					checkAnswer.answer = 1 + "";
				} else {
					checkAnswer.answer = 0 + "";
				}
			} else if (mCheckList.get(i).qType == 4) {
				checkAnswer.answer = mCheckList.get(i).blankAnswer;
			}
			// Every non-null question is marked completed, whatever its isDone flag.
			checkAnswer.isCompleted = true;
			mCheckAnswerList.add(checkAnswer);
		}
	}


	private int getCheckAnswerStringId() {
		// Returns the error message resource that ResultVerify uses for the current type, or 0 for
		// any other type.
		int stringId = 0;
		if (1 == mCheckType) {
			stringId = R.string.set_question_before_answers;
		} else if (3 == mCheckType) {
			stringId = R.string.set_question_after_course_err;
		} else if (2 == mCheckType) {
			stringId = R.string.set_question_after_lesson_answers;
		} else if (4 == mCheckType) {
			stringId = R.string.set_question_remedy_err;
		}
		return stringId;
	}

	private void initCallBack() {
		mSetCheckAnswerCallBcak = new H.CallBack() {
			@Override
			public void onResult(boolean isSuccess, String statusCode, String responseString) {
				// Loading is dismissed both through DialogUtil and through the activity before the
				// result is checked, so it closes on failure too.
				DialogUtil.dismissLoading();

				CheckCardActivity.this.dismissLoading(0, true);
				CheckReportResponseJsonMapper jsonMapper = ResultVerify.jsonVerify(CheckCardActivity.this.mContext, isSuccess, statusCode,
						responseString, CheckReportResponseJsonMapper.class, getCheckAnswerStringId());
				// When jsonVerify returns null, handling ends here and the card stays open, so the
				// user can commit again.
				if (jsonMapper == null) return;
				// 友盟提交成功事件
				UmengAnalysis.checkCardCommitSuccess(CheckCardActivity.this.mContext, mCheckType);

				// 通知检测提交成功
				EventBus.getDefault().post(jsonMapper.data.testAccuracy, "KEY_CHECK_COMMIT_SUCCESS");

				// The report screen receives the data, the check type and the entry type. The card
				// then finishes so that back does not return to it.
				Intent toReportIntent = new Intent();
				toReportIntent.putExtra("KEY_CHECK_REPORT_DATA", jsonMapper.data);
				toReportIntent.putExtra("KEY_CHECK_TYPE", mCheckType);
				toReportIntent.putExtra("KEY_CHECK_INTYPE", mCheckInType);
				toReportIntent.setClass(CheckCardActivity.this, CheckReportActivity.class);
				startActivity(toReportIntent);
				finish();
			}
		};
	}
}
