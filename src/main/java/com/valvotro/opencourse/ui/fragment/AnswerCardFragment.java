/*
 * Shows an answer sheet as a grid with one numbered cell per test passed in the arguments.
 * Answered tests get white text on a coloured fill, and the rest get black on white. The list
 * arrives as a serializable under "KEY_TESTS_LIST" and is copied into mTestList, which the adapter
 * reads. The commit button only passes a fixed notice to T.showShort. The back button and a
 * "LOGIN_OUT" event both finish the host activity.
 */
package com.valvotro.opencourse.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.entity.LearningTestBeforeEntity;
import com.valvotro.opencourse.mostcampus.NoScrollGridView;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AnswerCardFragment extends BaseFragment {
	ArrayList<LearningTestBeforeEntity> mTestList;
	CommonAdapter<LearningTestBeforeEntity> mTestNoAdapter;

	@ViewInject(R.id.gv_tests_no) NoScrollGridView mGvTestNo;
	@ViewInject(R.id.tv_answer_notic) TextView mTextAnswerNotic;
	@ViewInject(R.id.tv_unanswer_notic) TextView mTextUnanswerNotic;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and unregistered in onDestroy, so loingOut receives "LOGIN_OUT" events
		// for the whole life of the fragment, even while no view exists.
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater in, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
		View ret = in.inflate(R.layout.fragment_answer_card, parent, false);
		ViewUtils.inject(AnswerCardFragment.this, ret);
		return ret;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mTestList = new ArrayList<LearningTestBeforeEntity>();
		mTestNoAdapter = new CommonAdapter<LearningTestBeforeEntity>(getActivity(), mTestList, R.layout.item_test_select_answer) {
			@Override
			public void convert(ViewHolder holder, LearningTestBeforeEntity item) {
				if(item != null) {
					if(item.isDone) {
						holder.setTextColor(R.id.tv_select, Color.WHITE);
						// The label is the 1-based position found with indexOf, which compares
						// with equals(). The third item shows "3", and two equal entries would
						// both show the lower number.
						holder.setText(R.id.tv_select, String.valueOf(mTestList.indexOf(item) + 1));
						holder.setBackgroundColor(R.id.tv_select, Color.rgb(0x8a, 0xc8, 0x1b));
					} else {
						holder.setTextColor(R.id.tv_select, Color.BLACK);
						holder.setText(R.id.tv_select, String.valueOf(mTestList.indexOf(item) + 1));
						holder.setBackgroundColor(R.id.tv_select, Color.WHITE);
					}
				}
			}
		};
		mGvTestNo.setAdapter(mTestNoAdapter);
		final Bundle fBundle = getArguments();
		if (fBundle != null) {
			// The list under this key must hold LearningTestBeforeEntity elements, because the raw
			// cast is unchecked and the adapter treats each element as that type when it draws a
			// cell.
			ArrayList tests = (ArrayList) fBundle.getSerializable("KEY_TESTS_LIST");
			if (tests != null) {
				mTestList.addAll(tests);
			}
			// The grid is refreshed even when the key is missing, so it simply stays empty.
			mTestNoAdapter.notifyDataSetChanged();
		}
	}

	@OnClick({ R.id.back, R.id.bt_commit })
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				if(getActivity() != null) {
					getActivity().finish();
				}
				break;
			case R.id.bt_commit:
				T.showShort(getActivity(), "暂未开发敬请期待");
				break;
			default:
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		Utils.analyPageResume(AnswerCardFragment.class.getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		Utils.analyPagePause(AnswerCardFragment.class.getSimpleName());
	}

	/**
	 * 退出登录
	 * @param id
	 */
	@Subscriber(tag="LOGIN_OUT")
	public void loingOut(Integer id) {
		if (getActivity()!= null) {
			getActivity().finish();
		}
	}
}
