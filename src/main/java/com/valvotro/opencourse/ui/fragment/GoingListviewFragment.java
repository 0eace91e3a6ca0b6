/*
 * Shows one course's lessons as a paged list in which rows can be selected, and adds the selected
 * lessons that are not yet cached to the download manager. The fragment arguments supply the
 * course id, buy status and name. onViewCreated builds the adapter and loads page 1, and each
 * further scroll-to-end appends the next page to mItems. Every lesson carries an isSelected flag
 * and a cachedStaus code, and the adapter draws each row from these two fields. cachedStaus is
 * recomputed from the download manager after each page load and on each download event received
 * through EventBus, which is registered in onCreate and unregistered in onDestroy.
 */
package com.valvotro.opencourse.ui.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.valvotro.opencourse.R;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.download.MstDownLoadInfo;
import com.valvotro.opencourse.download.MstDownloadManager;
import com.valvotro.opencourse.download.MstDownloadService;
import com.valvotro.opencourse.entity.CourseLessons;
import com.valvotro.opencourse.entity.CourseListData;
import com.valvotro.opencourse.entity.CourseListResponseJsonMapper;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.http.VideoHttp;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.ui.widget.LoadMoreListView;
import com.valvotro.opencourse.ui.widget.PromptDialogNew;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class GoingListviewFragment extends BaseFragment {
	@ViewInject(R.id.listView1)
	ListView mListView;
	@ViewInject(R.id.back)
	TextView mTvBack;
	@ViewInject(R.id.im_makesure)
	Button mMakesureButton;
	@ViewInject(R.id.im_select_all)
	Button mSelectAllButton;
	@ViewInject(R.id.im_select)
	TextView tvMemAvilable; // 可用内存

	/**
	 * One-based page number of the last page requested; mPageCount is the page size sent to the
	 * server.
	 */
	int mPageIndex = 1;

	int mPageCount = 10;

	private MstDownloadManager mstDownloadManager;

	private PromptDialogNew mCheckDialog;

	FrameLayout mAdsFrameLayout;
	TextView mTextViewCourseName;

	private CommonAdapter<CourseLessons> mAdapter;
	private ArrayList<CourseLessons> mItems;

	int mCourseId;
	boolean mIsSelectAll = false; //全选，默认全不选
	/**
	 * Static, so every instance shares it, and it holds the arguments from the latest
	 * onViewCreated.
	 */
	public static Bundle mBundle;
	boolean isFree = false;
	/**
	 * Only 3 lets downloadVideo proceed; the CHANGE_BUY_STATUS event can update it after the
	 * arguments are read.
	 */
	int mBuyStatus = 0;//标示购买状态 3:已购买
	String mCourseName="";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
        mItems = new ArrayList<CourseLessons>();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View result = inflater.inflate(R.layout.going_listview_main, container,
				false);
		mAdsFrameLayout = (FrameLayout) inflater.inflate(
				R.layout.going_listview_head, null);
		mTextViewCourseName = (TextView) mAdsFrameLayout
				.findViewById(R.id.tv_course_name);

		ViewUtils.inject(this, result);
		updateTvAvilableMem();
		if (mListView instanceof LoadMoreListView) {
			((LoadMoreListView) mListView)
					.addOnLoadMoreListener(new Runnable() {
						@Override
						public void run() {
							// The index is incremented before the request; refreshData rolls it
							// back if the page fails.
							refreshData(++mPageIndex);
						}
					});
		}

		mTvBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (getActivity() != null) {
					getActivity().finish();
				}
			}
		});

		mMakesureButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Only rows that are selected and still have cachedStaus 0 count, so a list whose
				// only selected rows are cached or downloading gets the toast.
				if (!checkHaveSelected()) {
					T.showShort(getActivity(), "没有选中任何课程");
				} else {
					MotionEventRecorder.GoingListViewSure(getActivity());
					// Wi-Fi downloads at once; mobile data needs the saved GNET_CAN_DOWN
					// preference (default false) or confirmation in the dialog; offline shows a
					// toast; any other state does nothing.
					if(Utils.getNetworkState(getActivity()).equals(Utils.NETWORK_STATE.WIFI)) {
						downloadVideo();
						updateIvSelectAll();

					} else if(Utils.getNetworkState(getActivity()).equals(Utils.NETWORK_STATE.MOBILE)) {
						Boolean GNET_CAN_DOWN = (Boolean) PreferenceUtils.get(getActivity(), "GNET_CAN_DOWN", false);
						if (GNET_CAN_DOWN) {
							downloadVideo();
							updateIvSelectAll();

						} else {
							showUpdateDialog();
						}
					} else if(Utils.getNetworkState(getActivity()).equals(Utils.NETWORK_STATE.OFFLINE)) {
						T.showShort(getActivity(), "请检查当前网络设置");
					}
				}
			}
		});

		mSelectAllButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (mIsSelectAll) {
					mIsSelectAll = false;
				} else {
					mIsSelectAll = true;
				}

				// Applies to every non-null row, cached ones included; downloadVideo later skips
				// rows whose cachedStaus is not 0.
				checkListAllSelected(mIsSelectAll);

				if (mAdapter != null) {
					mAdapter.notifyDataSetChanged();
				}
			}
		});

		mListView.setDividerHeight(0);
		mListView.addHeaderView(mAdsFrameLayout);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// With a header view, the list wraps the adapter and reports id -1 for the header,
				// which the bounds check in checkListSelectedSigle rejects, so tapping the header
				// changes nothing.
				checkListSelectedSigle((int) id);

				updateIvSelectAll();

				if (mAdapter != null) {
					mAdapter.notifyDataSetChanged();
				}
			}
		});

		return result;
	}

	/**
	 * This sets mIsSelectAll when every row up to the last is selected and clears it otherwise.
	 * An empty list always clears it.
	 */
	private void updateIvSelectAll() {
		// 判断全选按钮的显示
		boolean isHaveNoSelected = false;
		if (mItems == null || mItems.size() == 0) {
			mIsSelectAll = false;
		} else {
			for (int i = 0; i < mItems.size(); i++) {
				if (mItems.get(i) != null) {
					if (!mItems.get(i).isSelected) {
						isHaveNoSelected = true;
						break;
					} else {
						if (i == mItems.size() - 1 && !isHaveNoSelected) {
							mIsSelectAll = true;
						}
					}
				}
			}

			if (isHaveNoSelected) {
				mIsSelectAll = false;
			}
		}
	}

	/**
	 * Adds one download per row that is selected and has cachedStaus 0. Selection flags are not
	 * cleared here, but those rows change status once checkListCached sees them in the manager.
	 */
	private void downloadVideo() {
		if (mBuyStatus!=3) {
			T.showShort(getActivity(), "请先购买当前课程");
			return;
		}
		if (mItems == null || mItems.size() == 0) {
			return;
		}

		boolean isAddFailed = false;
		for (int i = 0; i < mItems.size(); i++) {
			if (mItems.get(i) != null
					&& (mItems.get(i).cachedStaus == 0)
					&& mItems.get(i).isSelected) {
				// The manager is fetched lazily and kept, shared with checkListCached.
				if (mstDownloadManager==null) {
					mstDownloadManager = MstDownloadService.getDownloadManager(getActivity());
				}
				
				String lession_url = getVideoUrl(mItems.get(i).videoUrl);
				// The lesson duration string is parsed as a long and passed as the total time.
				long allTime = Long.parseLong(mItems.get(i).duration);

				// Only DbException is caught. A failed row sets the failure toast for the whole
				// batch, but the loop goes on and queues the remaining rows.
				try {
					mstDownloadManager.addNewDownload("" + mCourseId, mCourseName,
							"" + mItems.get(i).lessionId, mItems.get(i).title,
							"" + mItems.get(i).lessionId, lession_url, allTime);
					MotionEventRecorder.courseCacheLessonNum(getActivity(),1L);
				} catch (DbException e) {
					e.printStackTrace();
					isAddFailed = true;
				}
			}
		}
		if (isAddFailed) {
			T.showShort(getActivity(), "加入缓存列表失败");
		} else {
			T.showShort(getActivity(), "已加入缓存列表");
		}
	}

	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mBundle = getArguments();

		// Without arguments no adapter is created and nothing is loaded, which is why the other
		// methods check mAdapter for null.
		if (mBundle != null) {
			mCourseId = mBundle.getInt("course_id_cache");
			mBuyStatus = mBundle.getInt("course_status_cache");
			mCourseName = mBundle.getString("course_name_cache");
			mTextViewCourseName.setText(mCourseName);

			mAdapter = new CommonAdapter<CourseLessons>(getActivity(), mItems,
					R.layout.going_listview) {

				@Override
				public void convert(ViewHolder holder, CourseLessons item) {
					// Status 1 (finished) and 2 (any other known download state) show a grey label
					// and hide the select icon; status 0 shows the icon in its selected or
					// unselected form.
					if (item.cachedStaus == 1) {
						holder.setTextColor(R.id.tv_course_detail_name, 0xff999999);
						holder.setVisible(R.id.im_delete_status, false);
						holder.setVisible(R.id.tv_course_finish, true);
						holder.setText(R.id.tv_course_finish, "已缓存");
					} else if (item.cachedStaus == 2) {
						holder.setTextColor(R.id.tv_course_detail_name, 0xff999999);
						holder.setVisible(R.id.im_delete_status, false);
						holder.setVisible(R.id.tv_course_finish, true);
						holder.setText(R.id.tv_course_finish, "正在缓存");
					} else {
						holder.setTextColor(R.id.tv_course_detail_name, 0xff666666);
						holder.setVisible(R.id.im_delete_status, true);
						holder.setVisible(R.id.tv_course_finish, false);
						if (item.isSelected) {
							holder.setImageResource(R.id.im_delete_status,
									R.drawable.personal_center_course_download_icon_select_s);
						} else {
							holder.setImageResource(R.id.im_delete_status,
									R.drawable.personal_center_course_download_icon_select_n);
						}
					}

					holder.setText(R.id.tv_course_detail_name, item.title);
				}
			};
			mListView.setAdapter(mAdapter);

			// Clearing before loading page 1 keeps a recreated view from appending a second copy
			// of the lessons.
			if (mItems != null) {
				mItems.clear();
			}
			mPageIndex = 1;
			refreshData(mPageIndex);
		}
	}

	private void showUpdateDialog() {
		// Created once and reused; leftClick confirms and starts the download, rightClick only
		// dismisses.
		if (mCheckDialog == null) {
			mCheckDialog = new PromptDialogNew(getActivity(),
					getString(R.string.makesure_download),
					new PromptDialogNew.ClickCallBack() {

						@Override
						public void rightClick() {
							//缓存取消
							MotionEventRecorder.GoingListViewCancelCache(getActivity());
							mCheckDialog.dismiss();
						}

						@Override
						public void leftClick() {
							//缓存确定
							MotionEventRecorder.GoingListViewSureCache(getActivity());
							downloadVideo();
							updateIvSelectAll();
							mCheckDialog.dismiss();
						}
					});
		}
		mCheckDialog.show();
	}

	/**
	 * Parses the response into CourseListResponseJsonMapper. On success it appends the page, shows
	 * or hides load-more, refreshes cache status and the select-all flag, then redraws. Parse
	 * errors and unsuccessful responses are reported with a toast.
	 */
	void refreshData(final int pageindex) {

		VideoHttp.CourseList(mCourseId, pageindex, mPageCount,new H.CallBack() {
			@Override
			public void onResult(boolean ok, String code, String msgOrContent) {
				Boolean isSucess = false;
				CourseListResponseJsonMapper jm = null;

				if (ok){
					try {
						jm =JacksonObjectMapper.OBJECT_MAPPER.readValue(msgOrContent, CourseListResponseJsonMapper.class);
						if (jm.success) {
							isSucess = true;
							init_couse_lesson_list(jm.data);
						}
					} catch (JsonParseException e) {
						e.printStackTrace();
					} catch (JsonMappingException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				if (isSucess) {
					LoadMoreListView lv = (LoadMoreListView) mListView;
					// Load-more stays visible while fewer rows than the server total are held,
					// e.g. total 23: 10 rows after page 1 shows it, 23 rows after page 3 hides it.
					if (mItems.size() < jm.data.getTotal()) {
						lv.showLoadMore(true);
					} else {
						lv.showLoadMore(false);
					}

					checkListCached();
					updateIvSelectAll(); //全选按钮更新

					if (mAdapter != null) {
						mAdapter.notifyDataSetChanged();
					}

				} else {
					// Rolls back only the latest load-more request, e.g. page 3 fails with
					// mPageIndex 3, so it returns to 2 and the next scroll asks for page 3 again;
					// page 1 is never decremented.
					if (pageindex > 1 && pageindex == mPageIndex) {
						mPageIndex--;
					}
					// A parsed body with success false shows its errMsg; jm is null when the
					// request or the parse failed, giving the generic message.
					if (jm != null) {
						if (getActivity() != null) {
							T.showShort(getActivity(), jm.errMsg);
						}
					} else {
						if (getActivity() != null) {
							T.showShort(getActivity(), R.string.get_data_failed);
						}
					}
				}
			}
		});
	}

	/**
	 * Maps each lesson to 0 when the manager has no entry for this course and lesson, 1 when the
	 * entry's state is SUCCESS, and 2 for every other state.
	 */
	private void checkListCached() {
		if (mItems == null || mItems.size() == 0) {
			return;
		}

		if (mstDownloadManager==null) {
			mstDownloadManager = MstDownloadService.getDownloadManager(getActivity());
		}
		
		for (int i = 0; i < mItems.size(); i++) {
			if (mItems.get(i) != null) {
				MstDownLoadInfo downloadInfo = mstDownloadManager.getDownloadInfoByCourseLessonId(
						"" + mCourseId, "" + mItems.get(i).lessionId);
				if (downloadInfo == null) {
					mItems.get(i).cachedStaus = 0;
				} else if (downloadInfo.getState() == HttpHandler.State.SUCCESS) {
					mItems.get(i).cachedStaus = 1;
				} else {
					mItems.get(i).cachedStaus = 2;
				}
			}
		}
	}

	/**
	 * Toggles one row's selection; out-of-range indexes and null rows are ignored.
	 */
	private void checkListSelectedSigle(int index) {
		if (mItems == null || mItems.size() == 0 || index < 0
				|| index >= mItems.size() || mItems.get(index) == null) {
			return;
		}

		if (mItems.get(index).isSelected) {
			mItems.get(index).isSelected = false;
		} else {
			mItems.get(index).isSelected = true;
		}
	}

	private boolean checkHaveSelected() {
		boolean isHaveSelected = false;
		if (mItems == null || mItems.size() == 0) {
			isHaveSelected = false;
		} else {
			for (int i = 0; i < mItems.size(); i++) {
				if (mItems.get(i) != null
						&& mItems.get(i).cachedStaus == 0
						&& mItems.get(i).isSelected) {
					isHaveSelected = true;
					break;
				}
			}
		}
		return isHaveSelected;
	}

	private void checkListAllSelected(boolean isSelected) {
		if (mItems == null || mItems.size() == 0) {
			return;
		}

		for (int i = 0; i < mItems.size(); i++) {
			if (mItems.get(i) != null) {
				mItems.get(i).isSelected = isSelected;
			}
		}
	}

	void init_couse_lesson_list(CourseListData data) {
		if (data != null) {
			// Appends rather than replaces, so pages accumulate in request order.
			mItems.addAll(data.getCourseLessions());
		}
	}
	
	@Subscriber(tag="CHANGE_BUY_STATUS")
	public void onStatusChanged(int status){
		mBuyStatus = status;
	}

	/**
	 * Each download event below recomputes every row's status and redraws, so row labels follow
	 * the download's progress.
	 */
	@Subscriber(tag = "DOWNLOAD_FAILED")
	public void downloadFailure(MstDownLoadInfo info) {
		checkListCached();
		
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	@Subscriber(tag = "DOWNLOAD_CANCEL")
	public void downloadCancel(MstDownLoadInfo info) {
		checkListCached();

		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	@Subscriber(tag = "DOWNLOAD_FINISH")
	public void downloadFinished(MstDownLoadInfo info) {
		checkListCached();

		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
		// Only a finished download refreshes the free-space text, since that is when the stored
		// file has grown.
		updateTvAvilableMem();
	}

	@Subscriber(tag = "DOWNLOAD_LOADING")
	public void downloadUpdate(MstDownLoadInfo info) {
		checkListCached();

		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	@Subscriber(tag = "DOWNLOAD_START")
	public void downloadStart(MstDownLoadInfo info) {
		checkListCached();

		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 更新可用内存的text
	 */
	private void updateTvAvilableMem() {
		if (tvMemAvilable != null) {
			// The memory string is only tested for null, which happens when the fragment has no
			// activity; the text shown is the external-storage size.
			if (getAvilableMem() != null) {
				tvMemAvilable.setText("可用内存：" + getSDAvailableSize());
			}
		}
	}

	/**
	 * 获取系统可用内存
	 */
	private String getAvilableMem() {
		if( getActivity()==null)
			return null;
		
		ActivityManager activityManager = (ActivityManager) (getActivity().getSystemService(Context.ACTIVITY_SERVICE));
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(mi);
		long avilmem = mi.availMem;
		// Formats bytes into a readable size such as MB or GB using the activity's locale.
		return android.text.format.Formatter.formatFileSize(getActivity(), avilmem);
	}

	/**
	 * 获取完整视频的url
	 */
	String getVideoUrl(String videoUrl) {
		// Null or empty input returns null. Otherwise one leading slash or backslash is dropped,
		// e.g. "/a/b" becomes the server prefix + "a/b.mst".
		String url = null;
		if (TextUtils.isEmpty(videoUrl)) {
			return url;
		} else {
			String temp = videoUrl;
			if (videoUrl.startsWith("/") || videoUrl.startsWith("\\")) {
				int endIndex = videoUrl.length();
				temp = videoUrl.substring(1, endIndex);
			}
			return H.OPEN_COURSE_VIDEO_URL + temp + ".mst";
		}
	}

	/**
	 * A course deletion can remove this course's entries, so statuses are recomputed and affected
	 * rows become selectable again.
	 */
	@Subscriber(tag = "COURSE_DEL_SUCCESS")
	public void downloadDelUpdate(int courseid) {
		checkListCached();

		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	private String getRomAvailableSize() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		// Free bytes on the data partition are block size times available blocks, e.g. 4096 × 1000
		// = 4,096,000 bytes, before formatting.
		return android.text.format.Formatter.formatFileSize(getActivity(), blockSize * availableBlocks);
	}

	private String getSDAvailableSize() {
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		// Same computation as getRomAvailableSize, but on the external storage directory.
		return Formatter.formatFileSize(getActivity(), blockSize * availableBlocks);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports the page to analytics under the class's simple name; onPause sends the matching
		// pause.
		Utils.analyPageResume(GoingListviewFragment.class.getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		Utils.analyPagePause(GoingListviewFragment.class.getSimpleName());
	}

	@Subscriber(tag = "LOGIN_OUT")
	public void loingOut(Integer code) {
		if (getActivity()!=null) {
			getActivity().finish();
		}
	}
}
