/*
 * Shows the user's achievement points: a total, three counts by source and a sign-in label. The
 * values live in static fields of Constant, so other screens and later instances of this fragment
 * see them. onCreateView draws cached values at once and starts AccountHttp.MyGrade; its callback
 * overwrites the Constant fields, saves sign-in data to preferences and redraws through
 * refreshText. A refresh tap first turns saved watch time into points and re-sends any pending
 * add-back points, then refetches. Opening the sign-in screen is allowed only once a refresh tap
 * has set GRADE_CURRENT_TOTAL_REFRESH.
 */
package com.valvotro.opencourse.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.GradeInfoEntity;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.parser.P;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.utils.Constant;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

public class PersonalGrade extends BaseFragment {
	/**
	 * Holds the total-points label; it is assigned in onCreateView after the first MyGrade request
	 * is started, and the request callbacks and onResume write to it.
	 */
	TextView tv_totalGradeValue;
	/**
	 * Root of the inflated layout. It is stored before any request starts so that refreshText can
	 * find its child views from the callbacks.
	 */
	private View mViewFragment;

	/**
	 * Rewrites the three source labels and the sign-in label from the current Constant fields.
	 * Watching is shown against 60 and commenting against 40, so a FromCourse value of 12 gives
	 * "12/60" followed by the grade text; the praise count has no upper figure.
	 */
	private void refreshText() {
		// 成就值
		String strGrade = getString(R.string.personcenter_toget_grade);
		TextView txt_cousewatchvalue = (TextView) mViewFragment
				.findViewById(R.id.txt_cousewatchvalue);
		txt_cousewatchvalue.setText(new StringBuilder()
				.append(Constant.GRADE_CURRENT_WATCHCOURSE).append("/")
				.append(60).append(strGrade).toString());
		TextView txt_commentpraise = (TextView) mViewFragment
				.findViewById(R.id.txt_commentpraise);
		txt_commentpraise.setText(new StringBuilder()
				.append(Constant.GRADE_CURRENT_COMMENT).append("/")
				.append(40).append(strGrade).toString());
		TextView txt_commentbepraise = (TextView) mViewFragment
				.findViewById(R.id.txt_commentbepraise);
		txt_commentbepraise.setText(new StringBuilder()
				.append(Constant.GRADE_CURRENT_COMMENTPRAISE).append(strGrade)
				.toString());

		// 设置签到
		TextView tv_clickme_signin = (TextView) mViewFragment
				.findViewById(R.id.tv_clickme_signin);
		// 获取上次是否签到
		boolean bSign = Utils.DayThanOne(getActivity());
		// When Utils.DayThanOne is false, the label shows the continuous sign-in count between two
		// strings, padded with two spaces on each side. Otherwise it shows the click-to-sign text
		// with one space on each side.
		if (!bSign) {
			String strClickme = new StringBuilder()
					.append(getString(R.string.continue_signin))
					.append(Constant.GRADE_CURRENT_SIGINMIN)
					.append(getString(R.string.continue_number)).toString();
			tv_clickme_signin.setText("  " + strClickme + "  ");
		} else {
			String strClickme = getString(R.string.personcenter_signinclick);
			tv_clickme_signin.setText(" " + strClickme + " ");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_person_grade, container,
				false);
		// StringBuilder.append turns whatever getCardType returns into its string form before it
		// is sent to the server.
		String cardtype = new StringBuilder().append(
				AccountManager.getCardType(getActivity())).toString();
		mViewFragment = view;
		AccountHttp.MyGrade(cardtype, new H.CallBack() {

			@Override
			public void onResult(boolean success, int respCode, String result,
					String... strings) {
				if (success) {
					Context mycontext = getActivity();
					// The response can arrive after the fragment has left its activity; with no
					// activity, nothing is stored or drawn.
					if (mycontext != null) {
						GradeInfoEntity myGradeInfoEntity = P
								.parseGradeInfo(result);
						// Copies the parsed values into the shared static fields that refreshText,
						// onResume and the click handlers read.
						Constant.GRADE_CURRENT_SIGINMIN = myGradeInfoEntity.ContinuousSign;
						Constant.GRADE_CURRENT_TOTAL = myGradeInfoEntity.AccumulatedCredits;
						Constant.GRADE_CURRENT_WATCHCOURSE = myGradeInfoEntity.FromCourse;
						Constant.GRADE_CURRENT_COMMENT = myGradeInfoEntity.FromComment;
						Constant.GRADE_CURRENT_COMMENTPRAISE = myGradeInfoEntity.FromPraise;
						// Saves the continuous count and the last sign time under the GNET_ keys,
						// so they are available from preferences later.
						PreferenceUtils.put(getActivity(), "GNET_SIGNNUMBER",
								myGradeInfoEntity.ContinuousSign);
						PreferenceUtils.put(getActivity(), "GNET_SIGNDATE",
								myGradeInfoEntity.LastSignTime);
						tv_totalGradeValue.setText(Constant.GRADE_CURRENT_TOTAL + "");
						refreshText();

					}
				} else {
					Context mycontext = getActivity();
					if (mycontext != null) {
						T.showShort(getActivity(), R.string.grade_get_fail);
					}

				}

			}
		});
		// Draws whatever Constant already holds, so the labels are filled before the request
		// answers.
		refreshText();
		TextView mTextViewTitle = (TextView) view.findViewById(R.id.title);
		mTextViewTitle.setText(R.string.personcenter_grade);
		tv_totalGradeValue = (TextView) view
				.findViewById(R.id.tv_totalGradeValue);
		// A total of 0 is taken as not loaded yet, so the value saved under GNET_TOTALNUMBER is
		// read, defaulting back to 0. The cast needs the stored value to be an Integer.
		if (Constant.GRADE_CURRENT_TOTAL == 0) {
			Constant.GRADE_CURRENT_TOTAL = (Integer) PreferenceUtils.get(getActivity(),
					"GNET_TOTALNUMBER", Constant.GRADE_CURRENT_TOTAL);
		}
		tv_totalGradeValue.setText("" + Constant.GRADE_CURRENT_TOTAL);

		// 设置签到
		TextView tv_clickme_signin = (TextView) view
				.findViewById(R.id.tv_clickme_signin);
		// 获取上次是否签到
		boolean bSign = Utils.DayThanOne(getActivity());
		// Same sign-in label rule as in refreshText, applied here to the newly inflated view.
		if (!bSign) {
			String strClickme = new StringBuilder()
					.append(getString(R.string.continue_signin))
					.append(Constant.GRADE_CURRENT_SIGINMIN)
					.append(getString(R.string.continue_number)).toString();
			tv_clickme_signin.setText("  " + strClickme + "  ");
		} else {
			String strClickme = getString(R.string.personcenter_signinclick);
			tv_clickme_signin.setText(" " + strClickme + " ");
		}

		// 帮助按钮
		ImageView mImageViewTitle = (ImageView) view.findViewById(R.id.button);
		mImageViewTitle.setVisibility(View.VISIBLE);
		Drawable drawable = getActivity().getResources().getDrawable(
				R.drawable.btn_grade_selector);
		mImageViewTitle.setImageDrawable(drawable);
		// Binds the onClick method below to the view ids listed in its @OnClick annotation; it has
		// to run after the layout is inflated.
		ViewUtils.inject(this, view);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// A total of 0 after a successful refresh tap is read back from preferences. Before any
		// such refresh it shows "--" instead of a misleading 0, and a nonzero total is shown as it
		// is.
		if (Constant.GRADE_CURRENT_TOTAL == 0) {
			if (Constant.GRADE_CURRENT_TOTAL_REFRESH) {
				Constant.GRADE_CURRENT_TOTAL = (Integer) PreferenceUtils.get(
						getActivity(), "GNET_TOTALNUMBER",
						Constant.GRADE_CURRENT_TOTAL);
				tv_totalGradeValue.setText(Constant.GRADE_CURRENT_TOTAL + "");
			} else {
				tv_totalGradeValue.setText("--");
			}
		} else {
			tv_totalGradeValue.setText(Constant.GRADE_CURRENT_TOTAL + "");
		}
		refreshText();
		// Reports the page under the class's simple name; onPause sends the matching pause for the
		// same name.
		Utils.analyPageResume(PersonalGrade.class.getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		Utils.analyPagePause(PersonalGrade.class.getSimpleName());
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Shows a message that can only be closed with its OK button, whose listener does nothing
	 * beyond the default dismiss.
	 */
	void DisplayDialog(String strDisplay) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(strDisplay)
				.setCancelable(false)
				.setPositiveButton(R.string.ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							}
						});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@OnClick({ R.id.back, R.id.button, R.id.img_refresh,
			R.id.tv_totalGradeValue, R.id.tv_clickme_signin,
			R.id.layout_cousewatch, R.id.layout_commentpraise,
			R.id.layout_commentbepraise })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			getActivity().finish();
			break;
		case R.id.button:
			Bundle bundle = new Bundle();
			// The web page address from Constant.GRADE_URL is passed under the key "URL" to a
			// WebFragment hosted by UniversalActivity.
			bundle.putString("URL", Constant.GRADE_URL);
			UniversalActivity.open(getActivity(),
					getString(R.string.personcenter_toget_grade),
					WebFragment.class.getName(), bundle);
			break;
		// Tapping the total and tapping the refresh icon run the same refresh.
		case R.id.tv_totalGradeValue:
		case R.id.img_refresh:
			// 刷新成就值
			String cardtype = new StringBuilder().append(
					AccountManager.getCardType(getActivity())).toString();
			// 仅卡类型为2时刷新
			if (Utils.getCardTypeNo(AccountManager.getCardType(getActivity())) == 2) {
				// 积分
				// 取出剩余的观看积分时间
				final int mWatchTime = (Integer) PreferenceUtils.get(getActivity(),
						"RAINDERWATCHTIME", 0);
				// Watch time is split into whole units of 120 and a remainder: 250 sends 2 and
				// keeps 10. The remainder is stored before the request is sent, and the full
				// value is stored again if the request fails.
				final int gradeNumber = mWatchTime / 120;
				final int gradeRainder = mWatchTime % 120;
				// The application context is kept for preference writes inside the callbacks, so
				// the failure paths can still save values after the fragment has lost its
				// activity.
				final Context appContext = getActivity().getApplicationContext();
				// 进行本地观看积分时间的增长
				if (gradeNumber > 0) {
					PreferenceUtils.put(appContext, "RAINDERWATCHTIME",
							gradeRainder);
					// If the call succeeds and the activity is still there, the first extra string
					// goes to Constant.getTotalValue, and the watch count rises by the units sent.
					// For 250 that is 2 units.
					AccountHttp.GradeAdd(3, gradeNumber, "addnumber",
							new H.CallBack("data") {
								@Override
								public void onResult(boolean success,
										int respCode, String result,
										String... strings) {
									if (success) {
										Context mycontext = getActivity();
										if (mycontext != null) {
											Constant.getTotalValue(
													getActivity(), strings[0]);
											// 将观看时间转成成就值
											Constant.GRADE_CURRENT_WATCHCOURSE += gradeNumber;
											// 将剩余的值进行存储
											PreferenceUtils.put(getActivity(),
													"RAINDERWATCHTIME",
													gradeRainder);
											tv_totalGradeValue
													.setText(Constant.GRADE_CURRENT_TOTAL
															+ "");
											refreshText();
										}
									} else {
										Context mycontext = getActivity();
										if (mycontext != null) {
											T.showShort(getActivity(),
													R.string.grade_get_fail);
										}
										// 进行刷新失败时 对其观看积分的保存
										PreferenceUtils.put(appContext,
												"RAINDERWATCHTIME",
												mWatchTime);
									}

								}
							});
				}
				// 补回待加的成就值
				final int needAddNumber = (Integer) PreferenceUtils.get(getActivity(),
						"GRADE_NEED_ADDBACK", 0);
				// Pending points are cleared before the call. A failure adds them back to whatever
				// is stored at that moment, so points queued in the meantime are kept: 5 failing
				// while 2 were queued leaves 7.
				if (needAddNumber > 0) {
					PreferenceUtils.put(appContext, "GRADE_NEED_ADDBACK", 0);
					AccountHttp.GradeAdd(3, needAddNumber, "givegacknumber",
							new H.CallBack("data") {
								@Override
								public void onResult(boolean success,
										int respCode, String result,
										String... strings) {
									if (success) {
										Context mycontext = getActivity();
										if (mycontext != null) {
											Constant.getTotalValue(
													getActivity(), strings[0]);
											// The add-back count is cleared before the call
											// and added back if the call fails.
											PreferenceUtils.put(getActivity(),
													"GRADE_NEED_ADDBACK", 0);
											tv_totalGradeValue
													.setText(Constant.GRADE_CURRENT_TOTAL
															+ "");
											refreshText();
										}
									} else {
										Context mycontext = getActivity();
										if (mycontext != null) {
											T.showShort(getActivity(),
													R.string.grade_get_fail);
										}
										// Reads the current stored value again rather than writing
										// needAddNumber alone, which keeps any points added after
										// the clear.
										PreferenceUtils.put(appContext, "GRADE_NEED_ADDBACK",
												(Integer) PreferenceUtils.get(appContext,
														"GRADE_NEED_ADDBACK", 0) + needAddNumber);

									}

								}
							});
				}
				// 成就值
				AccountHttp.MyGrade(cardtype, new H.CallBack() {
					@Override
					public void onResult(boolean success, int respCode,
							String result, String... strings) {
						if (success) {
							Context mycontext = getActivity();
							if (mycontext != null) {
								GradeInfoEntity myGradeInfoEntity = P
										.parseGradeInfo(result);
								Constant.GRADE_CURRENT_SIGINMIN = myGradeInfoEntity.ContinuousSign;
								Constant.GRADE_CURRENT_TOTAL = myGradeInfoEntity.AccumulatedCredits;
								Constant.GRADE_CURRENT_WATCHCOURSE = myGradeInfoEntity.FromCourse;
								Constant.GRADE_CURRENT_COMMENT = myGradeInfoEntity.FromComment;
								Constant.GRADE_CURRENT_COMMENTPRAISE = myGradeInfoEntity.FromPraise;
								// Only this refresh path sets the flag. That unlocks the sign-in
								// screen and lets onResume fall back to the saved total.
								Constant.GRADE_CURRENT_TOTAL_REFRESH = true;
								PreferenceUtils.put(getActivity(), "GNET_SIGNNUMBER",
										myGradeInfoEntity.ContinuousSign);
								PreferenceUtils.put(getActivity(), "GNET_SIGNDATE",
										myGradeInfoEntity.LastSignTime);
								T.showShort(getActivity(),
										R.string.comment_has_refresh);
								tv_totalGradeValue
										.setText(Constant.GRADE_CURRENT_TOTAL
												+ "");
								refreshText();

							}
						} else {
							Context mycontext = getActivity();
							if (mycontext != null) {
								T.showShort(getActivity(),
										R.string.grade_get_fail);
							}

						}

					}
				});
			}
			// Any card type other than 2 makes the refresh tap do nothing.
			break;
		case R.id.tv_clickme_signin:
			// 点击签到
			if (Constant.GRADE_CURRENT_TOTAL_REFRESH) {
				// The sign-in screen opens under the my_set title, with FROMMAINORSET set to "SET"
				// to mark where it was opened from.
				Bundle fBundle = new Bundle();
				fBundle.putString("FROMMAINORSET", "SET");
				CustomTitleActivity.open(getActivity(),
						getString(R.string.my_set),
						PersonalGradeSignin.class.getName(), fBundle);
			} else {
				T.showShort(getActivity(), R.string.grade_need_refresh);
			}

			break;
		// Each of the three source rows opens a dialog with its own fixed explanation string.
		case R.id.layout_cousewatch:
			String strCouseWatch = getString(R.string.personcenter_coursewatch_value);
			DisplayDialog(strCouseWatch);

			break;
		case R.id.layout_commentpraise:
			String strCommentpraise = getString(R.string.personcenter_commentpraise_value);
			DisplayDialog(strCommentpraise);

			break;
		case R.id.layout_commentbepraise:
			String strCommentbepraise = getString(R.string.personcenter_commentbepraise_value);
			DisplayDialog(strCommentbepraise);

			break;
		}
	}

}
