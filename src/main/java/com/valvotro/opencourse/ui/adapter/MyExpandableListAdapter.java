/*
 * Binds two index-aligned lists, course groups in mGroup and each group's lesson download entries
 * in courseLessonList, to an expandable list, and turns taps on rows into download actions. Child
 * rows show progress, speed and state, measured either in segment counts (isNewVersion) or in byte
 * lengths. Taps stop downloads through an MstDownloadManager, which is fetched from
 * MstDownloadService when it is null, or post string-tagged EventBus events that other components
 * handle to resume, retry or prompt. In delete mode a child's icon toggles its selection, calls
 * notifyDataSetChanged and posts count-update events.
 */
package com.valvotro.opencourse.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.framework.utils.ToastHelper;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.download.entity.GroupDownloadInfo;
import com.valvotro.opencourse.download.entity.MstDownLoadUiInfo;
import com.valvotro.opencourse.download.entity.NewMstDownLoadInfo;
import com.valvotro.opencourse.download.manager.MstDownloadManager;
import com.valvotro.opencourse.download.manager.MstDownloadService;
import com.valvotro.opencourse.download.view.GoingListviewFragment;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.ui.widget.horizonalprogressbar.HorizontalProgressBar;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class MyExpandableListAdapter extends BaseExpandableListAdapter {
	private LayoutInflater mInflater;
	private Context mContext;
	/**
	 * Stored by reference from the constructor, so changes the caller makes to these lists show
	 * after notifyDataSetChanged; entry i of courseLessonList holds the lessons of group i in
	 * mGroup.
	 */
	private ArrayList<GroupDownloadInfo> mGroup;
	private ArrayList<ArrayList<MstDownLoadUiInfo>> courseLessonList;
	/**
	 * May be null; the click handler and removeDownLoadInfoInDataBase fetch it from
	 * MstDownloadService before use.
	 */
	private MstDownloadManager mstDownloadManager;

	public MyExpandableListAdapter(Context context, MstDownloadManager mstDownloadManager, ArrayList<GroupDownloadInfo> groups, ArrayList<ArrayList<MstDownLoadUiInfo>> courseLessonList) {
		super();
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
		this.mstDownloadManager = mstDownloadManager;
		this.mGroup = groups;
		this.courseLessonList = courseLessonList;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {

		// Returns null instead of throwing when mGroup or courseLessonList is null, the group
		// index is outside either list, the group's lesson list is null, or the child index is
		// outside that list.
		return mGroup != null ? (groupPosition >= 0 && groupPosition < mGroup.size()) ? ((courseLessonList != null
				&& (groupPosition >= 0 && groupPosition < courseLessonList.size())
				&& courseLessonList.get(groupPosition) != null
				&& (childPosition >= 0 && childPosition < courseLessonList.get(groupPosition).size())) ? courseLessonList
				.get(groupPosition).get(childPosition) : null) : null : null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {

		// The id is only the index inside its group, so children of different groups share ids.
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {

		// Yields 0 when the group index is outside mGroup, when courseLessonList lacks that index,
		// or when the group's lesson list is null.
		return (groupPosition >= 0 && groupPosition < mGroup.size()) ? (courseLessonList != null
				&& (groupPosition >= 0 && groupPosition < courseLessonList.size())
				&& courseLessonList.get(groupPosition) != null ? courseLessonList.get(groupPosition).size() : 0) : 0;
	}

	@Override
	public View getChildView(final int intGroup, final int intChild, boolean isLastChild, View convertView, ViewGroup parent) {
		final ViewHolderChild holder;
		final MstDownLoadUiInfo entity = (MstDownLoadUiInfo) getChild(intGroup, intChild);
		// A missing entry yields a null row view rather than an empty one.
		if (entity == null) {
			return null;
		} else
			holder = new ViewHolderChild();
		if (convertView == null)
			convertView = mInflater.inflate(R.layout.item_course_cache1_3, null);
		holder.imDelStatus = (ImageView) convertView.findViewById(R.id.im_delete_status);
		holder.tvLessonName = (TextView) convertView.findViewById(R.id.tv_course_detail_name);
		holder.tvLessonFileSize = (TextView) convertView.findViewById(R.id.tv_download_progress_now);
		holder.tvLessonFileSizePercent = (TextView) convertView.findViewById(R.id.tv_download_progress_percent);
		holder.tvLessonFileSizeAll = (TextView) convertView.findViewById(R.id.tv_download_progress_all);
		holder.tvSeeStatusPresent = (TextView) convertView.findViewById(R.id.tv_download_status);
		holder.imPauseStatus = (ImageView) convertView.findViewById(R.id.im_pause_status);
		holder.hpPercent = (HorizontalProgressBar) convertView.findViewById(R.id.hp_cache);
		holder.tvLessonName.setText(entity.getLessonTitle());
		// Segment-based entries hide the percent and total labels and show percent done in the
		// size label instead.
		if (entity.isNewVersion()) {
			Log.d("tag---", "true");
			holder.tvLessonFileSizePercent.setVisibility(View.GONE);
            holder.tvLessonFileSizeAll.setVisibility(View.GONE);
			// Guards the division below when no segment count is known yet.
			if(entity.getTsNum()==0){
                holder.tvLessonFileSize.setText("0%");
            }else {
                // For example, 30 cached segments of 120 gives 30 * 100 / 120 = 25, shown as
                // "25%".
                holder.tvLessonFileSize.setText(entity.getTsCacheNum() * 100 / entity.getTsNum() + "%");
            }
            // More cached segments than the total is shown as a failure, and the two events are
            // posted from inside binding, so they are posted again on each redraw while the
            // condition holds.
            if (entity.getTsCacheNum() > entity.getTsNum()) {
                holder.imPauseStatus.setImageResource(R.drawable.personal_center_course_download_icon_fail);
                holder.tvSeeStatusPresent.setText(R.string.download_resume);
                EventBus.getDefault().post(new NewMstDownLoadInfo(), "DOWNLOAD_FAILED");
                EventBus.getDefault().post(new NewMstDownLoadInfo(), "DOWNLOAD_FINISH_NEXT");
            }
			// Segment progress is drawn in the main colour; a zero or negative total draws an
			// empty bar in the timer colour.
			if (entity.getTsNum() <= 0)
				holder.hpPercent.setCurrentProgress(0, mContext.getResources().getColor(R.color.timer));
			else

				holder.hpPercent.setCurrentProgress((int) (entity.getTsCacheNum() * 100 / entity.getTsNum()),
						mContext.getResources().getColor(R.color.main_blue));
			// Speed is bytes gained since the last resume divided by whole seconds since
			// startCacheTime, which is compared with the clock in seconds.
			if (entity.getState() == HttpHandler.State.LOADING) {
				holder.imPauseStatus.setImageResource(R.drawable.personal_center_course_download_icon_pause);
				long nowTime = System.currentTimeMillis() / 1000;
				long startTime = entity.getStartCacheTime();
				long nowLenth = entity.getCacheLenth() - entity.getPauseCacheLenth();
				// The number is scaled by 1024 without a unit: 3,145,728 bytes over 2 s gives
				// 1,572,864, then 1536, then "1"; if no time has passed or no bytes were gained,
				// the downloading text is shown.
				if (nowTime - startTime > 0 && (nowLenth) > 0)
					if (nowLenth / (nowTime - startTime) < 1024)
						holder.tvSeeStatusPresent.setText((nowLenth) / (nowTime - startTime) + "");
					else if ((nowLenth) / (nowTime - startTime) / 1024 < 1024)
						holder.tvSeeStatusPresent
								.setText((nowLenth) / (nowTime - startTime) / 1024 + "");
					else
						holder.tvSeeStatusPresent
								.setText((nowLenth) / (nowTime - startTime) / 1024 / 1024 + "");
				else
					holder.tvSeeStatusPresent.setText(R.string.downloading);

			} else if (entity.getState() == HttpHandler.State.FAILURE) {

				holder.imPauseStatus.setImageResource(R.drawable.personal_center_course_download_icon_fail);
				holder.tvSeeStatusPresent.setText(R.string.download_resume);

			} else if (entity.getState() == HttpHandler.State.CANCELLED) {

				// A cancelled entry shows the download icon and the pause text, and its bar is
				// redrawn in gray over the colour set above; other states not listed here set no
				// icon or status text.
				holder.imPauseStatus.setImageResource(R.drawable.personal_center_course_download_icon_download);
				holder.tvSeeStatusPresent.setText(R.string.pause);
				if (entity.getTsNum() != 0)
					holder.hpPercent.setCurrentProgress((int) (entity.getTsCacheNum() * 100 / entity.getTsNum()),
							mContext.getResources().getColor(R.color.gray));
			} else if (entity.getState() == HttpHandler.State.WAITING) {

				holder.imPauseStatus.setImageResource(R.drawable.personal_center_course_download_icon_download);
				holder.tvSeeStatusPresent.setText(R.string.waiting);

			}

        } else {
			// Byte-based entries show cached and total sizes as plain numbers in bytes, then KB,
			// then MB, e.g. 5,242,880 bytes shows "5".
			if (entity.getCacheLenth() < 1024)
				holder.tvLessonFileSize.setText(entity.getCacheLenth() + "");
			else if (entity.getCacheLenth() / 1024 < 1024)
				holder.tvLessonFileSize.setText(entity.getCacheLenth() / 1024 + "");
			else
				holder.tvLessonFileSize.setText(entity.getCacheLenth() / (1024 * 1024) + "");
			if (entity.getFileLength() < 1024)
				holder.tvLessonFileSizeAll.setText(entity.getFileLength() + "");
			else if (entity.getFileLength() / 1024 < 1024)
				holder.tvLessonFileSizeAll.setText(entity.getFileLength() / 1024 + "");
			else
				holder.tvLessonFileSizeAll.setText(entity.getFileLength() / (1024 * 1024) + "");
			// Percent is cacheLenth * 100 / fileLength; a zero or negative file length draws an
			// empty bar.
			if (entity.getFileLength() <= 0)
				holder.hpPercent.setCurrentProgress(0, mContext.getResources().getColor(R.color.timer));
			else

				holder.hpPercent.setCurrentProgress((int) (entity.getCacheLenth() * 100 / entity.getFileLength()),
						mContext.getResources().getColor(R.color.main_blue));
			// Same speed and state display as the segment branch, without the over-count failure
			// check.
			if (entity.getState() == HttpHandler.State.LOADING) {

				holder.imPauseStatus.setImageResource(R.drawable.personal_center_course_download_icon_pause);
				long nowTime = System.currentTimeMillis() / 1000;
				long startTime = entity.getStartCacheTime();
				long nowLenth = entity.getCacheLenth() - entity.getPauseCacheLenth();
				if (nowTime - startTime > 0 && (nowLenth) > 0)
					if (nowLenth / (nowTime - startTime) < 1024)
						holder.tvSeeStatusPresent.setText((nowLenth) / (nowTime - startTime) + "");
					else if ((nowLenth) / (nowTime - startTime) / 1024 < 1024)
						holder.tvSeeStatusPresent
								.setText((nowLenth) / (nowTime - startTime) / 1024 + "");
					else
						holder.tvSeeStatusPresent
								.setText((nowLenth) / (nowTime - startTime) / 1024 / 1024 + "");
				else
					holder.tvSeeStatusPresent.setText(R.string.downloading);

			} else if (entity.getState() == HttpHandler.State.FAILURE) {

				holder.imPauseStatus.setImageResource(R.drawable.personal_center_course_download_icon_fail);
				holder.tvSeeStatusPresent.setText(R.string.download_resume);

			} else if (entity.getState() == HttpHandler.State.CANCELLED) {

				holder.imPauseStatus.setImageResource(R.drawable.personal_center_course_download_icon_download);
				holder.tvSeeStatusPresent.setText(R.string.pause);
				if (entity.getFileLength() != 0)
					holder.hpPercent.setCurrentProgress((int) (entity.getCacheLenth() * 100 / entity.getFileLength()),
							mContext.getResources().getColor(R.color.gray));
			} else if (entity.getState() == HttpHandler.State.WAITING) {

				holder.imPauseStatus.setImageResource(R.drawable.personal_center_course_download_icon_download);
				holder.tvSeeStatusPresent.setText(R.string.waiting);

			}

		}

		// Delete mode swaps the pause icon for a selection check icon whose image follows
		// isSelected.
		if (entity.isDel()) {
			if (entity.isSelected())
				holder.imDelStatus.setImageResource(R.drawable.personal_center_course_download_icon_select_s);
			else
				holder.imDelStatus.setImageResource(R.drawable.personal_center_course_download_icon_select_n);
			holder.imDelStatus.setVisibility(View.VISIBLE);
			holder.imPauseStatus.setVisibility(View.GONE);
		} else {
			holder.imDelStatus.setVisibility(View.GONE);
			holder.imPauseStatus.setVisibility(View.VISIBLE);
		}
		// The listener captures the positions of this bind; the bounds are checked again at click
		// time because the lists may have changed since then.
		holder.imDelStatus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (courseLessonList != null && intGroup < courseLessonList.size()
						&& intChild < courseLessonList.get(intGroup).size()
						&& courseLessonList.get(intGroup).get(intChild) != null) {
					// Toggles from the captured entity's flag and writes the result to the entry
					// at that position, then redraws and posts events so the count and select-all
					// state update.
					courseLessonList.get(intGroup).get(intChild).setSelected(!entity.isSelected());
					notifyDataSetChanged();
					EventBus.getDefault().post(0, "THE_COUNT");

					EventBus.getDefault().post(0, "UPDATE_IM_SELECT_ALL");
				}

			}
		});
		// The action on tap depends on the entry's current state as read from the list, not from
		// the bound entity.
		holder.imPauseStatus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.e("groupydg", intGroup + "");
				Log.e("childydg", intChild + "");
				if (courseLessonList != null && intGroup < courseLessonList.size()
						&& intChild < courseLessonList.get(intGroup).size()
						&& courseLessonList.get(intGroup).get(intChild) != null) {
					// The manager may not have been supplied; it is fetched from the application
					// context on first use.
					if (mstDownloadManager == null)
						mstDownloadManager = MstDownloadService.getDownloadManager(mContext.getApplicationContext());
					// 下载中或已开始时点击则暂停下载
					if (courseLessonList.get(intGroup).get(intChild).getState() == HttpHandler.State.LOADING ||
							courseLessonList.get(intGroup).get(intChild).getState() == HttpHandler.State.STARTED) {
						// Segment downloads are stopped and their refreshed record is posted as
						// DOWNLOAD_CANCEL; any exception is only printed, while the byte-based
						// path catches only DbException.
						if (courseLessonList.get(intGroup).get(intChild).isNewVersion()) {
							try {
								mstDownloadManager.stopTsDownload(courseLessonList.get(intGroup).get(intChild).getCourseId(),
										courseLessonList.get(intGroup).get(intChild).getLessonId());
								NewMstDownLoadInfo newMstDownLoadInfo = mstDownloadManager.getTsDownloadInfoByCourseLessonId(courseLessonList.get(intGroup).get(intChild).getCourseId(),
										courseLessonList.get(intGroup).get(intChild).getLessonId());

								EventBus.getDefault().post(newMstDownLoadInfo, "DOWNLOAD_CANCEL");
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else
							try {
								mstDownloadManager.stopDownload(courseLessonList.get(intGroup).get(intChild).getCourseId(),
										courseLessonList.get(intGroup).get(intChild).getLessonId());
							} catch (DbException e) {
								e.printStackTrace();
							}
					} else if (courseLessonList.get(intGroup).get(intChild).getState() == HttpHandler.State.CANCELLED) {

						if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.WIFI))
							EventBus.getDefault().post(courseLessonList.get(intGroup).get(intChild), "RESUME_DOWNLOAD_ONE");
						else if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.MOBILE)) {
							if ((boolean) PreferenceUtils.get(mContext, "GNET_CAN_DOWN", false))
								EventBus.getDefault().post(courseLessonList.get(intGroup).get(intChild), "RESUME_DOWNLOAD_ONE");
							else
								EventBus.getDefault().post(courseLessonList.get(intGroup).get(intChild), "SHOW_NO_WIFI_DIALOG");
						} else {
                            ToastHelper.show(mContext, "");
						}

					} else if (courseLessonList.get(intGroup).get(intChild).getState() == HttpHandler.State.FAILURE) {
						// 每次点击重新创建，使回调作用于当前点击的条目
						mFileNoExistDialog = new PromptDialog(mContext, "", mContext.getString(R.string.str_file_faild_or_not_exist_cant_play),
								"", "", new PromptDialog.ClickCallBack() {
							@Override
							public void success() {
								mFileNoExistDialog.dismiss();

								// The stored download record is removed before the retry is
								// requested.
								removeDownLoadInfoInDataBase(courseLessonList.get(intGroup)
										.get(intChild));

                                AnalyticsEvents.trackCacheRetryClick(mContext);

								// On Wi-Fi this retry posts RESUME_DOWNLOAD_TWO, while the
								// mobile-data path posts RESUME_DOWNLOAD_ONE, the same tag as
								// resuming a cancelled entry.
								if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.WIFI))
									EventBus.getDefault().post(courseLessonList.get(intGroup).get(intChild), "RESUME_DOWNLOAD_TWO");
								else if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.MOBILE)) {
									if ((boolean) PreferenceUtils.get(mContext, "GNET_CAN_DOWN", false))
										EventBus.getDefault().post(courseLessonList.get(intGroup).get(intChild), "RESUME_DOWNLOAD_ONE");
									else
										EventBus.getDefault().post(courseLessonList.get(intGroup).get(intChild), "SHOW_NO_WIFI_DIALOG");
								} else {
                                    ToastHelper.show(mContext, "");
								}
							}

							@Override
							public void cancel() {
								mFileNoExistDialog.dismiss();
							}
						});
						mFileNoExistDialog.show();
					} else if(courseLessonList.get(intGroup).get(intChild).getState() == HttpHandler.State.WAITING){
						// Tapping a waiting entry posts DOWNLOAD_FINISH_NEXT with a new, empty
						// info object.
						EventBus.getDefault().post(new NewMstDownLoadInfo(), "DOWNLOAD_FINISH_NEXT");
					}
				}
			}
		});
		return convertView;
	}

	/**
	 * One field holds the most recently built retry dialog, and its callbacks dismiss through this
	 * field.
	 */
	private PromptDialog mFileNoExistDialog;

	/**
	 * Does nothing for a null entry; segment entries are looked up by course and lesson id and
	 * removed with any exception printed, while byte-based entries are removed and then announced
	 * with COURSE_DEL_SUCCESS even when a DbException was caught.
	 */
	private void removeDownLoadInfoInDataBase(MstDownLoadUiInfo bean) {
		if (bean != null) {
			if (mstDownloadManager == null)
				mstDownloadManager = MstDownloadService.getDownloadManager(mContext.getApplicationContext());
			if (bean.isNewVersion()) {

				try {
					NewMstDownLoadInfo newMstDownLoadInfo = mstDownloadManager.getTsDownloadInfoByCourseLessonId(bean.getCourseId(), bean.getLessonId());
					mstDownloadManager.removeDownload(newMstDownLoadInfo);
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				try {
					mstDownloadManager.removeDownload(mstDownloadManager.getDownloadInfoByCourseLessonId(bean.getCourseId(), bean.getLessonId()));
				} catch (DbException e) {
					e.printStackTrace();
				}
				EventBus.getDefault().post(0, "COURSE_DEL_SUCCESS");
			}
		}
	}

	/**
	 * Holds the child row's views for a single bind only.
	 */
	private class ViewHolderChild {
		public ImageView imDelStatus;
		public TextView tvLessonName;
		public TextView tvLessonFileSize;
		public TextView tvLessonFileSizePercent;
		public TextView tvLessonFileSizeAll;
		public TextView tvSeeStatusPresent;
		public ImageView imPauseStatus;
		public HorizontalProgressBar hpPercent;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Null for a null list or an index outside it, so callers must check before casting and
		// using the result.
		return mGroup != null ? (groupPosition >= 0 && groupPosition < mGroup.size()) ? mGroup.get(groupPosition)
				: null : null;
	}

	@Override
	public int getGroupCount() {
		return mGroup != null ? mGroup.size() : 0;
	}

	@Override
	public long getGroupId(int groupPosition) {

		return groupPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ViewHolderGroup groupHolder;
		final GroupDownloadInfo groupInfo = (GroupDownloadInfo) getGroup(groupPosition);
		if (groupInfo == null) {
			return null;
		} else groupHolder = new ViewHolderGroup();
		if (convertView == null)
			convertView = mInflater.inflate(R.layout.item_course_cache1_2, null);
		groupHolder.tvCourseName = (TextView) convertView.findViewById(R.id.tv_course_name);
		groupHolder.tvCourseName.setText(groupInfo.getCourseName());
		groupHolder.tvCourseNum = (TextView) convertView.findViewById(R.id.tv_course_num);
		// The lesson count shown is the group's child count from getChildrenCount.
		groupHolder.tvCourseNum.setText(getChildrenCount(groupPosition) + "");
		groupHolder.tvCacheMore = (TextView) convertView.findViewById(R.id.tv_cache_more);
		groupHolder.ivArrow = (ImageView) convertView.findViewById(R.id.img_entermorecachecourse);
		// An empty course id hides the "cache more" link and its arrow; the listener below is
		// still attached.
		if ("".equals(groupInfo.getCourseId())) {
			groupHolder.tvCacheMore.setVisibility(View.GONE);
			groupHolder.ivArrow.setVisibility(View.GONE);
		} else {
			groupHolder.tvCacheMore.setVisibility(View.VISIBLE);
			groupHolder.ivArrow.setVisibility(View.VISIBLE);
		}
		groupHolder.tvCacheMore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The group is looked up again at click time, since the list may have changed
				// since binding.
				if (getGroup(groupPosition) != null) {
					GroupDownloadInfo groupDownloadInfo = (GroupDownloadInfo) getGroup(groupPosition);
					if (groupDownloadInfo != null) {
						Bundle bundle = new Bundle();
						// Integer.valueOf throws NumberFormatException if the course id is not a
						// decimal integer; the name and status values go to GoingListviewFragment
						// in the same bundle.
						bundle.putInt("course_id_cache", Integer.valueOf(groupDownloadInfo.getCourseId()));
						bundle.putString("course_name_cache", groupDownloadInfo.getCourseName());
						bundle.putInt("course_status_cache", 3);
						CustomTitleActivity.open(mContext, "", GoingListviewFragment.class.getName(), bundle);
					}
					// The click is tracked only when a context is present.
					if (mContext != null) {
                        AnalyticsEvents.trackCacheCourseCacheMoreClick(mContext);
					}
				}
			}
		});
		return convertView;
	}

	private class ViewHolderGroup {
		public TextView tvCourseName;
		public TextView tvCourseNum;
		public TextView tvCacheMore;
		public ImageView ivArrow;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {

		// Every child row is selectable, so the list's child click callbacks fire for all rows.
		return true;
	}

	@Override
	public boolean hasStableIds() {

		// Ids are positions from getGroupId and getChildId, so they follow a row's index rather
		// than its data.
		return true;
	}

}
