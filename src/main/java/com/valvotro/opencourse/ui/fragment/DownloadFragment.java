/*
 * Lets the user pick lessons of one course to download, charging 20 credits per lesson against the
 * credit total held in Constant. onViewCreated requests the current credits, builds the lesson
 * list from the "detail" and "item" arguments with each lesson's existing download state, and
 * counts checked rows in mCurrentDownTotal. The download button queues every checked lesson
 * through the shared DownloadManager, reports the credit spend to the server, then resets the
 * count and header. Event-bus messages tagged DOWNLOAD_FINISH and DOWNLOAD_FAILED update the
 * matching row's state while the fragment is registered between onCreate and onDestroy.
 */
package com.valvotro.opencourse.ui.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.HttpHandler.State;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.download.entity.DownloadInfo;
import com.valvotro.opencourse.download.DownloadManager;
import com.valvotro.opencourse.download.DownloadService;
import com.valvotro.opencourse.entity.CourseDetailEntity;
import com.valvotro.opencourse.entity.CourseDetailEntity.LessonItem;
import com.valvotro.opencourse.entity.CourseItemEntity;
import com.valvotro.opencourse.entity.GradeInfoEntity;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H.CallBack;
import com.valvotro.opencourse.http.VideoHttp;
import com.valvotro.opencourse.parser.P;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;
import com.valvotro.opencourse.ui.adapter.SubjectAdapter;
import com.valvotro.opencourse.ui.adapter.SubjectAdapter.SubjectItem;
import com.valvotro.opencourse.utils.Constant;
import com.valvotro.opencourse.utils.PropAnimation;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;
import com.valvotro.opencourse.utils.Utils.NETWORK_STATE;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 【添加下载】
 */
public class DownloadFragment extends BaseFragment {

	@ViewInject(R.id.textDisplay)
	TextView mtextDisplay;
	@ViewInject(R.id.downloadPoint)
	ImageView mPointView;

	@ViewInject(R.id.title)
	TextView mTitleView;
	@ViewInject(R.id.listView)
	ListView mListView;
	@ViewInject(R.id.button)
	Button mButton;
	@ViewInject(R.id.download_manager)
	View mView;

	private TextView mSubjectType;
	private TextView mSubjectName;

	private DownloadManager downloadManager;
	private CourseDetailEntity mDetailEntity;
	private CourseItemEntity mItemEntity;
	private SubjectAdapter mAdapter;

	private ArrayList<SubjectItem> mItems;

	// 本次下载个数
	private int mCurrentDownTotal = 0;

	/**
	 * 根据剩余成绩改变显示提示头
	 */
	private void changeGrade(int subGrade) {
		// The display_grade format receives the credits to spend and the credits left, e.g.
		// subGrade 40 with a total of 100 shows 40 and 60; the remainder is passed as a string.
		String sInfo = getResources().getString(R.string.display_grade);
		// 用参数取代中间参数
		String sFinalInfo = String.format(sInfo, subGrade, (Constant.GRADE_CURRENT_TOTAL - subGrade) + "");
		mtextDisplay.setText(sFinalInfo);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View ret = inflater.inflate(R.layout.fragment_download, container, false);
		// Binds the @ViewInject fields and the @OnClick handler to this view; it must run before
		// changeGrade writes to mtextDisplay.
		ViewUtils.inject(this, ret);
		// 本地直接显示
		changeGrade(0);
		return ret;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The shared manager is set before any view exists because onResume, the list building and
		// the event handlers all read it.
		downloadManager = DownloadService.getDownloadManager(getActivity().getApplicationContext());

		// Once registered, the @Subscriber methods receive download events until onDestroy
		// unregisters, even while the fragment is not on screen.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		Utils.analyPageResume(DownloadFragment.class.getSimpleName());
		// The red dot is rechecked on every resume from the manager's current count of active
		// downloads.
		if (downloadManager.getDownloadingCount() > 0) {
			// 显示红点
			mPointView.setVisibility(View.VISIBLE);
		} else {
			mPointView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		Utils.analyPagePause(DownloadFragment.class.getSimpleName());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Saves the manager's download list before the fragment goes; a database failure is
			// only printed, so unregistering still happens.
			downloadManager.backupDownloadInfoList();
		} catch (DbException e) {
			e.printStackTrace();
		}
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Without arguments nothing is requested or listed, and the list stays empty.
		Bundle b = getArguments();
		if (b != null) {
			// 请求成绩信息
			String sType = AccountManager.getCardType(getActivity()) + "";
			// The credit request is asynchronous; it overwrites the shared Constant credit fields
			// that the row-click check reads, so until it returns that check uses whatever values
			// Constant already holds.
			AccountHttp.MyGrade(sType, new CallBack() {

				@Override
				public void onResult(boolean success, String statusCode, String result) {
					if (success) {
						// 解析信息
						GradeInfoEntity info = P.parseGradeInfo(result);
						// 给信息赋值
						Constant.GRADE_CURRENT_SIGINMIN = info.ContinuousSign;
						Constant.GRADE_CURRENT_TOTAL = info.AccumulatedCredits;
						Constant.GRADE_CURRENT_WATCHCOURSE = info.FromCourse;
						Constant.GRADE_CURRENT_COMMENT = info.FromComment;
						Constant.GRADE_CURRENT_COMMENTPRAISE = info.FromPraise;
						Constant.GRADE_CURRENT_TOTAL_REFRESH = true;
						// 将新的成绩一并写入
						PreferenceUtils.put(getActivity(), "GNET_SIGNNUMBER", info.ContinuousSign);
						PreferenceUtils.put(getActivity(), "GNET_SIGNDATE", info.LastSignTime);
					} else {
						// 显示成绩获取失败
						T.showShort(getActivity(), R.string.grade_get_fail);
					}
				}
			});

			mDetailEntity = (CourseDetailEntity) b.getSerializable("detail");
			mItemEntity = (CourseItemEntity) b.getSerializable("item");
			// Both entities are needed: the detail supplies the lessons, and the item supplies the
			// header text and the course fields passed with each new download.
			if (mDetailEntity != null && mItemEntity != null) {
				mTitleView.setText(R.string.download_list);
				Utils.addBlankHeader(mListView);
				// 加入header。先使用view转换，再添加到listview
				View header = LayoutInflater.from(getActivity()).inflate(R.layout.item_download_header, mListView, false);
				// The header is added as non-selectable; getItemAtPosition in the click handler
				// resolves positions through the list, so header rows do not shift which lesson is
				// picked.
				mListView.addHeaderView(header, null, false);
				mSubjectType = (TextView) header.findViewById(R.id.subject_type);
				mSubjectName = (TextView) header.findViewById(R.id.subject_name);
				mSubjectType.setText(mItemEntity.subject);
				mSubjectName.setText(mItemEntity.name);
				ArrayList<SubjectItem> items = new ArrayList<SubjectAdapter.SubjectItem>();
				if (mDetailEntity.lessonItems != null) {
					for (LessonItem item : mDetailEntity.lessonItems) {
						// A lesson's state comes from any download already recorded for its id; a
						// null state marks a lesson the manager has no record of.
						DownloadInfo info = downloadManager.getDownloadInfo(item.id);
						State state = null;
						if (info != null) {
							state = info.getState();
						}
						SubjectItem subjectItem = new SubjectItem(item, state);
						items.add(subjectItem);
					}
				}
				mItems = items;
				mAdapter = new SubjectAdapter(getActivity(), mItems, true);
				mListView.setAdapter(mAdapter);
				mListView.setBackgroundResource(R.color.main_background);
				mListView.setDividerHeight(0);
				mListView.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						SubjectItem item = (SubjectAdapter.SubjectItem) parent.getItemAtPosition(position);
						// Taps on rows whose isDownloading reports true are ignored.
						if (item != null && !item.isDownloading()) {
							// 当前未选中时，成绩足够才能勾选
							if (!item.isChecked) {
								// A row can be checked only while the new count times 20 stays
								// within the credit total; with a total of 50 the first check
								// needs 20, the second 40, and the third would need 60 and is
								// refused with a toast.
								if ((mCurrentDownTotal + 1) * 20 <= Constant.GRADE_CURRENT_TOTAL) {
									item.isChecked = !item.isChecked;
									// 刷新状态
									mAdapter.notifyDataSetChanged();
									// 更新按钮的状态
									updateButton();
									// 加一
									mCurrentDownTotal += 1;
									// 刷新头
									changeGrade(mCurrentDownTotal * 20);
								} else {
									T.showShort(getActivity(), R.string.grade_not_engouh);
								}
							} else {
								// 取消了，要减少相应的成绩
								item.isChecked = !item.isChecked;
								// 刷新状态
								mAdapter.notifyDataSetChanged();
								// 更新按钮的状态
								updateButton();
								// The guard keeps the count from dropping below zero when a row is
								// unchecked.
								if (mCurrentDownTotal > 0) {
									mCurrentDownTotal -= 1;
								}
								changeGrade(mCurrentDownTotal * 20);
							}
						}
					}
				});

				// 将其置灰
				mButton.setEnabled(false);
			}
		}
	}

	@OnClick({ R.id.back, R.id.button, R.id.download_manager })
	public void onClick(final View view) {
		switch (view.getId()) {
		case R.id.back:
			getActivity().finish();
			break;
		case R.id.button:
			// 先判定网络
			if (!Utils.isNetworkConnected(getActivity())) {
				T.showShort(getActivity(), R.string.current_network_isnot_ok);
				break;
			}
			// 判定移动网络用户再联网
			if (Utils.getNetworkState(getActivity()) == NETWORK_STATE.MOBILE
					&& !(Boolean) PreferenceUtils.get(getActivity(), "GNET_CAN_DOWN", false)) {
				// On mobile data without the stored permission the user is asked first; confirming
				// stores the permission and re-enters this handler, which then passes both checks.
				onNetSetting(new Runnable() {

					@Override
					public void run() {
						DownloadFragment.this.onClick(view);
					}
				});
				break;
			}

			// Queues each checked lesson with the course fields, marks it WAITING and unchecks it,
			// and reports it as watched; a database failure on one lesson is printed and the loop
			// goes on.
			Runnable run = new Runnable() {

				@Override
				public void run() {
					for (SubjectItem item : mItems) {
						if (item.isChecked) {
							try {
								downloadManager.addNewDownload(mItemEntity.id, mItemEntity.subject, mItemEntity.name, mItemEntity.pictureUrl,
										mItemEntity.grade, mItemEntity.vip, item.id, item.sortName, item.title, item.downLoadUrl);
								item.state = HttpHandler.State.WAITING;
								item.isChecked = false;

								VideoHttp.IsLessonWatch(item.id, new CallBack("data") {

									@Override
									public void onResult(boolean success, int respCode, String result, String... datas) {
										if (success) {
											Log.d("test", "I watch the lesson id=" + result);
										}
									}
								});
							} catch (DbException e) {
								e.printStackTrace();
							}
						}
					}
					// 刷新等待
					downloadManager.sort();

					// The display refresh and credit charge run only when the manager reports at
					// least one active download; three checked lessons send a charge of 60.
					if (downloadManager.getDownloadingCount() > 0) {
						mAdapter.notifyDataSetChanged();
						// 显示红点
						mPointView.setVisibility(View.VISIBLE);
						T.showShort(getActivity(), R.string.download_start);
						// 将按钮灰化
						updateButton();
						// 底部提示
						String preStr = getString(R.string.downingbegin_gradewillreduce);
						T.showShort(getActivity(), preStr + mCurrentDownTotal * 20);
						// 请求在此处，写成异步，不影响继续加载下载
						AccountHttp.GradeSub(6, mCurrentDownTotal * 20,
								"subnumber", new CallBack("data") {

									@Override
									public void onResult(boolean success, int respCode, String result, String... datas) {
										if (success) {
											// The first extracted data value from the reply is
											// handed to Constant to update the stored total.
											Constant.getTotalValue(getActivity(), datas[0]);
										} else {
											// 显示成绩获取失败
											T.showShort(getActivity(), R.string.grade_get_fail);
										}
									}
								});
						// The amount was already passed to the request, so resetting here does not
						// change what is charged.
						mCurrentDownTotal = 0;
						changeGrade(0);
						// 旋转动画
						ObjectAnimator animator = PropAnimation.rotate(mView, 6.0f);
						animator.start();
					}
				}
			};

			// 选择正确的网络环境
			if (Utils.getNetworkState(getActivity()) == NETWORK_STATE.MOBILE
					&& !(Boolean) PreferenceUtils.get(getActivity(), "GNET_CAN_DOWN", false)) {
				onNetSetting(run);
				break;
			}

			run.run();
			break;
		case R.id.download_manager:
			// Opens the downloading list inside a titled activity.
			CustomTitleActivity.open(getActivity(), getString(R.string.my_set), PersonDowningFragment.class.getName());
			break;
		default:
			break;
		}
	}

	/**
	 * 设定下载专用网络为可下载
	 */
	private void onNetSetting(final Runnable runnable) {
		// 质询
		OnClickListener listener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the right-hand dialog button stores the permission and runs the pending
				// action; any other button leaves both undone.
				if (v.getId() == R.id.dialog_right_btn) {
					PreferenceUtils.put(getActivity(), "GNET_CAN_DOWN", true);
					runnable.run();
				}
			}
		};
		Fragment f = CommonDialogFragment.open(getActivity(), getString(R.string.warn_net_download), null, null, listener);
		// Allowing state loss lets the dialog be added even after the activity has saved its
		// state.
		getFragmentManager().beginTransaction().add(f, null).commitAllowingStateLoss();
	}

	@Subscriber(tag = "DOWNLOAD_FINISH")
	public void downloadFinish(DownloadInfo info) {
		// Finds the row for the finished lesson by id and copies its new state, stopping at the
		// first match.
		for (SubjectItem item : mItems) {
			if (item.id.equals(info.getLessonId())) {
				item.state = info.getState();
				mAdapter.notifyDataSetChanged();
				break;
			}
		}
	}

	@Subscriber(tag = "DOWNLOAD_FAILED")
	public void downloadFailed(DownloadInfo info) {
		// Same lookup as downloadFinish, so a failed lesson's row shows the state the manager
		// reports.
		for (SubjectItem item : mItems) {
			if (item.id.equals(info.getLessonId())) {
				item.state = info.getState();
				mAdapter.notifyDataSetChanged();
				break;
			}
		}
	}

	/**
	 * The download button is enabled when at least one row is checked and disabled otherwise.
	 */
	private void updateButton() {
		// 默认没有可点击的
		boolean isEnable = false;
		// 遍历数据得知
		for (SubjectItem item : mItems) {
			if (item.isChecked) {
				// 改变按钮状态并退出
				isEnable = true;
				break;
			}
		}
		mButton.setEnabled(isEnable);
	}

}
