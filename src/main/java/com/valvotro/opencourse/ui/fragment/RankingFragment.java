/*
 * Shows the learning-time leaderboard and the signed-in user's own standing. kklViewCreate builds
 * an adapter over mItems, wires the two profile-completion links and calls ranking(), which
 * requests the ranking for the current user id. The callback uses provinceRank and schoolRank to
 * choose which rank lines and prompts to show, and fills the user's header with nickname, avatar
 * and learning time. It then appends the global list to mItems, flags the user's own row, and
 * shows a footer row for the user only when that row was not in the list.
 */
package com.valvotro.opencourse.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.GlobalRankList;
import com.valvotro.opencourse.entity.RankingEntity;
import com.valvotro.opencourse.entity.RankingJsonMapper;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.http.VideoHttp;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;

public class RankingFragment extends NoCrashFragment {

	/**
	 * mItems is the same list object handed to the adapter, so rows appear only after ranking()
	 * fills it and calls notifyDataSetChanged.
	 */
	private CommonAdapter<RankingEntity> mAdapter;
	private ArrayList<RankingEntity> mItems;

	@ViewInject(R.id.ranking_list)
	private ListView mRankingListView;

	@ViewInject(R.id.ranking_province)
	private TextView mRankingProvinceTextView;

	@ViewInject(R.id.ranking_school)
	private TextView mRankingSchoolTextView;

	// 个人信息

	@ViewInject(R.id.red_dot)
	private ImageView mRedDot;

	@ViewInject(R.id.improve_personal_message1)
	private TextView mImprovePersonalMessage1;

	@ViewInject(R.id.improve_personal_message2)
	private TextView mImprovePersonalMessage2;

	@ViewInject(R.id.no_ranking_school1)
	private TextView mNoRankingSchool1;

	@ViewInject(R.id.no_province_school2)
	private TextView mNoProvinceSchool2;

	@ViewInject(R.id.dot_dot_dot)
	private View mDotDotDot;

	@ViewInject(R.id.foot)
	private View mFoot;

	@ViewInject(R.id.ranking_text)
	private TextView mRankingText;

	@ViewInject(R.id.course_name_myself)
	private TextView mCourseNameMySelf;

	@ViewInject(R.id.nikename_myself)
	private TextView mNikeNameMySelf;

	@ViewInject(R.id.learn_time_myself)
	private TextView mLearnTimeMySelf;

	@ViewInject(R.id.emptyView)
	private View mEmptyView;

	// 头像
	@ViewInject(R.id.head_pic)
	private ImageView mHeadPicImageView;

	// 用户昵称
	@ViewInject(R.id.nikename)
	private TextView mNikeName;

	// 学习时间
	@ViewInject(R.id.learntime)
	private TextView mLearnTime;

	/**
	 * Set while rows are built in ranking() when an entry's memberId equals the current user id;
	 * it decides whether the footer row stays hidden.
	 */
	private boolean isTop10 = false;

	@Override
	public View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.ranking_fragment, container, false);
	}

	@Override
	protected void kklViewCreate(View view, @Nullable Bundle savedInstanceState) {
		// A fresh list is created on every view creation, so the append in ranking() starts from
		// empty.
		mItems = new ArrayList<RankingEntity>();
		mRankingListView.setDividerHeight(0);
		mAdapter = new CommonAdapter<RankingEntity>(getActivity(), mItems,
				R.layout.rank_myself_fragment) {
			@Override
			public void convert(ViewHolder baseViewHolder, RankingEntity Item) {
				if (Item == null) {
					return;
				}
				// Ranks above 3 show the number as grey text, while ranks 1 to 3 hide that text
				// and show a medal image with darker text. For example, rank 7 shows "7" in
				// 0xff666666, and rank 2 shows the second medal drawable.
				if (Item.rank > 3) {
					baseViewHolder.setVisible(R.id.ranking_1_to_3, false);
					baseViewHolder.setVisible(R.id.ranking_text, true);
					baseViewHolder.setTextColor(R.id.ranking_text, 0xff666666);
					baseViewHolder.setTextColor(R.id.nikename_myself, 0xff666666);
					baseViewHolder.setTextColor(R.id.learn_time_myself, 0xff666666);
					baseViewHolder.setTextColor(R.id.course_name_myself, 0xff666666);
				} else {
					baseViewHolder.setVisible(R.id.ranking_text, false);
					baseViewHolder.setVisible(R.id.ranking_1_to_3, true);
					baseViewHolder.setTextColor(R.id.nikename_myself, 0xff333333);
					baseViewHolder.setTextColor(R.id.learn_time_myself, 0xff333333);
					baseViewHolder.setTextColor(R.id.course_name_myself, 0xff333333);
					if (Item.rank == 1) {
						baseViewHolder.setImageDrawable(R.id.ranking_1_to_3,
								getResources()
										.getDrawable(
												R.drawable.course_my_course_learning_completion_icon_1));
					} else if (Item.rank == 2) {
						baseViewHolder.setImageDrawable(R.id.ranking_1_to_3,
								getResources()
										.getDrawable(
												R.drawable.course_my_course_learning_completion_icon_2));
					} else if (Item.rank == 3) {
						baseViewHolder.setImageDrawable(R.id.ranking_1_to_3,
								getResources()
										.getDrawable(
												R.drawable.course_my_course_learning_completion_icon_3));
					}
				}
				// Both branches set the dot and the background because ListView reuses row views;
				// otherwise a recycled row that last showed the user would keep the highlight.
				if (Item.ismyself) {
					baseViewHolder.setVisible(R.id.red_dot, true);
					baseViewHolder.setBackgroundColor(R.id.myself, 0xffDDDDDD);
				} else {
					baseViewHolder.setVisible(R.id.red_dot, false);
					baseViewHolder.setBackgroundColor(R.id.myself, 0xffffffff);
				}
				// The rank is written for every row, even for medal rows where this text view is
				// hidden.
				baseViewHolder.setText(R.id.ranking_text, Item.rank + "");
				// Falls back to the member id when no nickname was returned.
				if (TextUtils.isEmpty(Item.nikename)) {
					baseViewHolder.setText(R.id.nikename_myself, Item.memberId);
				} else {
					baseViewHolder.setText(R.id.nikename_myself, Item.nikename);
				}

				baseViewHolder.setText(R.id.learn_time_myself, Item.learn_time);
				baseViewHolder.setText(R.id.course_name_myself, Item.course_name);
			}
		};
		mRankingListView.setAdapter(mAdapter);

		// Both links open the same personal-information editor; which link is visible depends on
		// the rank case chosen in ranking().
		mImprovePersonalMessage1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UniversalActivity.open(getActivity(),
						getString(R.string.personcenter_datachange),
						PersonInformationFragment.class.getName());
			}
		});

		mImprovePersonalMessage2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UniversalActivity.open(getActivity(),
						getString(R.string.personcenter_datachange),
						PersonInformationFragment.class.getName());
			}
		});
		ranking();
	}

	/**
	 * 排行榜
	 */
	private void ranking() {
		// The empty view stays visible until the callback arrives. It is hidden there before any
		// other check, so it goes away even on failure or after the fragment has detached.
		mEmptyView.setVisibility(View.VISIBLE);
		VideoHttp.ranking(AccountManager.getUserId(getActivity()), new ApiRequester.CallBack() {
			@Override
			public void onResult(boolean isSuccess, String statusCode, String result) {
				mEmptyView.setVisibility(View.GONE);
				// The rest of the callback needs the activity for verification, strings and
				// resources, so it stops when the fragment is no longer attached.
				if (getActivity() == null) {
					return;
				}
				// jsonVerify returns null when the response does not pass; the callback then
				// leaves everything except the empty view as it was.
				RankingJsonMapper jsonMapper = ResultVerify.jsonVerify(
						getActivity(), isSuccess, statusCode, result,
						RankingJsonMapper.class,
						R.string.str_get_ranking_failure);
				if (jsonMapper == null) {
					return;
				}
				if (jsonMapper.getData() == null) {
					return;
				}

				// A provinceRank of 0 means there is no ranking at all, so both rank texts are
				// hidden. A missing oneselfRank or learnTime counts as no watching time.
				if (jsonMapper.getData().provinceRank == 0) {
					mNoRankingSchool1.setVisibility(View.GONE);
					mImprovePersonalMessage1.setVisibility(View.GONE);
					mRankingProvinceTextView.setVisibility(View.GONE);
					mRankingSchoolTextView.setVisibility(View.GONE);
					// The learning time counts as zero when it lies strictly between -0.000001 and
					// 0.000001, so "0" or "0.0" takes the no-watching-time branch and "0.5" takes
					// the other one. Float.parseFloat throws NumberFormatException on text that is
					// not a number.
					if (jsonMapper.getData().oneselfRank == null
							|| TextUtils.isEmpty(jsonMapper.getData().oneselfRank.learnTime)
							|| ((Float.parseFloat(jsonMapper.getData().oneselfRank.learnTime) > -0.000001)
							&& (Float
									.parseFloat(jsonMapper.getData().oneselfRank.learnTime) < 0.000001))) {
						mNoProvinceSchool2.setVisibility(View.VISIBLE);
						mNoProvinceSchool2
								.setText(R.string.no_watching_time);// //没有在线观看时间
						mImprovePersonalMessage2.setVisibility(View.GONE);
					} else {
						// With learning time but no ranking, the message keeps its layout text and
						// the profile link is shown.
						mNoProvinceSchool2.setVisibility(View.VISIBLE);
						mImprovePersonalMessage2.setVisibility(View.VISIBLE);
					}
				} else {
					// When the province rank is known but the school rank is not, only the
					// province line is shown, next to the no-school message and its profile link.
					// For example, provinceRank 12 gives "全省排名：12名".
					if (jsonMapper.getData().schoolRank == 0) {
						mNoProvinceSchool2.setVisibility(View.GONE);
						mImprovePersonalMessage2.setVisibility(View.GONE);
						mRankingSchoolTextView.setVisibility(View.GONE);
						mRankingProvinceTextView.setVisibility(View.VISIBLE);
						mImprovePersonalMessage1.setVisibility(View.VISIBLE);
						mNoRankingSchool1.setVisibility(View.VISIBLE);
						mRankingProvinceTextView.setText("全省排名："
								+ jsonMapper.getData().provinceRank + "名");
					} else {
						// When both ranks are known, every prompt is hidden and both rank lines
						// are shown.
						mNoProvinceSchool2.setVisibility(View.GONE);
						mImprovePersonalMessage2.setVisibility(View.GONE);
						mNoRankingSchool1.setVisibility(View.GONE);
						mImprovePersonalMessage1.setVisibility(View.GONE);
						mRankingProvinceTextView.setVisibility(View.VISIBLE);
						mRankingProvinceTextView.setText("全省排名："
								+ jsonMapper.getData().provinceRank + "名");
						mRankingSchoolTextView.setVisibility(View.VISIBLE);
						mRankingSchoolTextView.setText("全校排名："
								+ jsonMapper.getData().schoolRank + "名");
					}
				}

				// 自己信息
				if (jsonMapper.getData().oneselfRank != null) {
					mNikeName.setText(jsonMapper.getData().oneselfRank.nikeName);

					if (!TextUtils
							.isEmpty(jsonMapper.getData().oneselfRank.avatarUrl)) {
						ImageFacade.display(
								mHeadPicImageView,
								ApiRequester.IMAGE_BASE_URL
										.concat(jsonMapper.getData().oneselfRank.avatarUrl));
					}

					// 学习时间
					String learnTime = "0";
					if (jsonMapper.getData().oneselfRank.learnTime != null
							&& !jsonMapper.getData().oneselfRank.learnTime
									.equals("")) {
						Float f = Float
								.parseFloat(jsonMapper.getData().oneselfRank.learnTime) * 60;
						learnTime = Utils.getStringRound(f);
					}

					// The displayed text is ranking_start, then the formatted number, then
					// ranking_final; the span below depends on this order.
					mLearnTime.setText(getActivity().getString(
							R.string.ranking_start)
							+ learnTime
							+ getActivity().getString(R.string.ranking_final));

					// 获得ssb对象
					SpannableStringBuilder style = new SpannableStringBuilder(
							mLearnTime.getText().toString());
					// Offset 10 assumes ranking_start is exactly 10 characters long, so the orange
					// span covers just the number; with learnTime "90" it colours characters 10
					// and 11. SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at the span's end take
					// the colour too.
					style.setSpan(
							new ForegroundColorSpan(getResources().getColor(
									R.color.orange)), 10,
							10 + learnTime.length(),
							Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					// 通过mLearnTime.setText(style)设置给TextView显示
					mLearnTime.setText(style);

				}
				/**
				 * 排行榜成员信息 globalRankList
				 */
				isTop10 = false;
				// isTop10 was reset just above, and entries are appended to mItems without
				// clearing it first; ranking() is only called from kklViewCreate, right after
				// mItems is created.
				if (jsonMapper.getData().globalRankList != null) {
					for (GlobalRankList mGlobalRankList : jsonMapper.getData().globalRankList) {
						RankingEntity tmpRE = new RankingEntity(
								mGlobalRankList);
						// A match with the current user id marks that row for the red-dot
						// highlight and sets isTop10, which keeps the footer hidden.
						if (tmpRE.memberId.equals(AccountManager.getUserId(getActivity()))) {
							tmpRE.ismyself = true;
							isTop10 = true;
						}
						mItems.add(tmpRE);
					}
				}
				// The footer appears only when the user is outside the list but has a nonzero
				// rank. A missing oneselfRank hides the footer.
				if (!isTop10
						&& jsonMapper.getData().oneselfRank != null
						&& jsonMapper.getData().oneselfRank.rank != 0) { // 如果没有进入排行榜
					// The footer repeats the row layout for the user: rank as text, then nickname
					// or member id, then learnTime as received, without the ×60 conversion used in
					// the header.
					mFoot.setVisibility(View.VISIBLE);
					mRankingText.setText(jsonMapper.getData().oneselfRank.rank
							+ "");
					if (TextUtils
							.isEmpty(jsonMapper.getData().oneselfRank.nikeName)) {
						mNikeNameMySelf
								.setText(jsonMapper.getData().oneselfRank.memberId);
					} else {
						mNikeNameMySelf
								.setText(jsonMapper.getData().oneselfRank.nikeName);
					}

					if (jsonMapper.getData().oneselfRank.learnTime != null) {
						mLearnTimeMySelf
								.setText(jsonMapper.getData().oneselfRank.learnTime
										+ "");
					}

					if (jsonMapper.getData().oneselfRank.courses != null) {
						mCourseNameMySelf
								.setText(jsonMapper.getData().oneselfRank.courses);
					}

					// mDotDotDot and mRedDot are shown only together with the footer, giving it
					// the same own-row marker that listed rows get.
					mDotDotDot.setVisibility(View.VISIBLE);
					mRedDot.setVisibility(View.VISIBLE);
					mFoot.setBackgroundColor(getActivity().getResources()
							.getColor(R.color.list_item));
				} else {
					mFoot.setVisibility(View.GONE);
				}
				// Refreshes the list once after every row has been appended, including when the
				// global list was absent.
				mAdapter.notifyDataSetChanged();
			}
		});
	}
}
