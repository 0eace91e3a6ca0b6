/*
 * Presenter for the downloaded-lessons list. The list is flat: rows of type 0 are
 * DownloadSectionEntity sections and rows of type 1 are ChildDownloadEntity lessons. Most methods
 * walk the caller-owned list, change fields on lesson rows that match a MstCacheInfo record by
 * course and lesson id, and tell the DownloadContract.DownloadView which index to redraw. openItem
 * starts playback. Audio rows go straight to the view. Video rows turn their section into a
 * CourseLessons list and pass through an optional network time check, then checkCourseExpiry,
 * checkDeviceExpiry and showLessons, and each step may stop the chain with a toast or a view call.
 * Expiry times are stored as millisecond strings in AccountManager and in the cache record.
 */
package com.syverex.la.modules.download.inject;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syverex.la.fm.FMItem;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.modules.download.DownloadContract;
import com.syverex.la.modules.downloadremark.cache.CacheHelper;
import com.syverex.la.modules.downloadremark.entity.ChildDownloadEntity;
import com.syverex.la.modules.downloadremark.entity.DownloadSectionEntity;
import com.syverex.la.modules.downloadremark.utils.DownloadRecordBuilder;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.download.model.CheckNetTimeModel;
import com.valvotro.opencourse.download.model.ICheckNetTimeModel;
import com.valvotro.opencourse.entity.CorrectTimeMapData;
import com.valvotro.opencourse.entity.CourseLessons;
import com.valvotro.opencourse.ui.MstApplication;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DownloadListPresenter extends BasePresenter2 implements DownloadContract.StatusView {

    /**
     * Index of the opened lesson within its section's children. openItem sets it, and the
     * network-time callback uses the value captured when its own openItem ran.
     */
    private int currentIndex = 0;

    @Override
    protected EmptyView getEmptyView() {
        return defaultView();
    }

    @Inject
    public DownloadListPresenter(DownloadContract.DownloadView iMultiAboveView) {
        super(iMultiAboveView);
    }

    /**
     * 刷新勾选列表
     *
     * @param data 数据源
     */
    public boolean updateSelection(ArrayList<MultiItemEntity> data) {
        if (data == null || data.size() == 0) {
            return false;
        }
        boolean hasUnsectedItem = false;
        boolean hasSelectedItem = false;
        // The loop stops once both an unselected and a selected lesson have been seen, and it
        // ignores section rows and nulls. It returns true only when no lesson is unselected, which
        // also holds for a list that contains only sections.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null && data.get(i).getItemType() == 1) {
                ChildDownloadEntity childDownloadEntity = (ChildDownloadEntity) data.get(i);
                if (!childDownloadEntity.isSelected()) {
                    hasUnsectedItem = true;
                } else {
                    hasSelectedItem = true;
                }
            }
            if (hasUnsectedItem && hasSelectedItem) {
                break;
            }
        }
        ((DownloadContract.DownloadView) getView()).setSelectionMode(hasSelectedItem, hasUnsectedItem);
        return !hasUnsectedItem;
    }

    /**
     * 更新下载状态
     */
    public void updateDownloadState(ArrayList<MultiItemEntity> data, MstCacheInfo mstDbcacheinfo) {
        if (data == null || data.size() <= 0) {
            return;
        }
        // Every matching lesson row is updated, not only the first, and each one is redrawn by its
        // index in the flat list, section rows included.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null && data.get(i).getItemType() == 1) {
                ChildDownloadEntity child = (ChildDownloadEntity) data.get(i);
                if (TextUtils.equals(child.getCourseId(), mstDbcacheinfo.getCourseId()) && TextUtils.equals(child.getLessonId(), mstDbcacheinfo.getLessonId())) {
                    child.setDownLoadState(mstDbcacheinfo.getDownLoadState());
                    ((DownloadContract.DownloadView) getView()).setTaskState(i);
                }
            }
        }
    }

    /**
     * 更新进度百分比
     */
    public void updateDownloadProgress(ArrayList<MultiItemEntity> data, MstCacheInfo mstDbcacheinfo) {
        if (data == null || data.size() <= 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null && data.get(i).getItemType() == 1) {
                ChildDownloadEntity child = (ChildDownloadEntity) data.get(i);
                if (TextUtils.equals(child.getCourseId(), mstDbcacheinfo.getCourseId()) && TextUtils.equals(child.getLessonId(), mstDbcacheinfo.getLessonId())) {
                    // State, percent, rate and file length are all copied from the record before a
                    // single redraw of the row.
                    child.setDownLoadState(mstDbcacheinfo.getDownLoadState());
                    child.setPercent(mstDbcacheinfo.getProgressDercent());
                    child.setDownLoadRate(mstDbcacheinfo.getDownRate());
                    child.setFileLength(mstDbcacheinfo.getFileLength());
                    ((DownloadContract.DownloadView) getView()).setTaskState(i);
                }
            }
        }
    }

    /**
     * 只更新任务状态
     */
    public void updateTaskState(ArrayList<MultiItemEntity> data, MstCacheInfo mstDbcacheinfo) {
        if (data == null || data.size() <= 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null && data.get(i).getItemType() == 1) {
                ChildDownloadEntity child = (ChildDownloadEntity) data.get(i);
                if (TextUtils.equals(child.getCourseId(), mstDbcacheinfo.getCourseId()) && TextUtils.equals(child.getLessonId(), mstDbcacheinfo.getLessonId())) {
                    // The matching is the same as in updateDownloadState, and only the state is
                    // copied.
                    child.setDownLoadState(mstDbcacheinfo.getDownLoadState());
                    ((DownloadContract.DownloadView) getView()).setTaskState(i);
                }
            }
        }
    }

    /**
     * 更新taskId
     */
    public void updateTaskId(ArrayList<MultiItemEntity> data, MstCacheInfo mstDbcacheinfo) {
        if (data == null || data.size() <= 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null && data.get(i).getItemType() == 1) {
                ChildDownloadEntity child = (ChildDownloadEntity) data.get(i);
                if (TextUtils.equals(child.getCourseId(), mstDbcacheinfo.getCourseId()) && TextUtils.equals(child.getLessonId(), mstDbcacheinfo.getLessonId())) {
                    child.setDownLoadState(mstDbcacheinfo.getDownLoadState());
                    // State and task id are copied together before the row is redrawn.
                    child.setTaskId(mstDbcacheinfo.getTaskId());
                    ((DownloadContract.DownloadView) getView()).setTaskState(i);
                }
            }
        }
    }

    /**
     * 设置编辑模式
     */
    public void setDeleteMode(ArrayList<MultiItemEntity> data, boolean delete) {
        // Unlike the other walkers, this accepts an empty list. No redraw is requested here.
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null && data.get(i).getItemType() == 1) {
                ChildDownloadEntity childDownloadEntity = (ChildDownloadEntity) data.get(i);
                childDownloadEntity.setDel(delete);
                if (!delete) {  //编辑模式结束时，全部设置为未选中
                    childDownloadEntity.setSelected(false);
                }
            }
        }
    }

    /**
     * 全选或全不选
     */
    public void setAllSelected(ArrayList<MultiItemEntity> data, boolean selectAll) {
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null && data.get(i).getItemType() == 1) {
                ChildDownloadEntity childDownloadEntity = (ChildDownloadEntity) data.get(i);
                childDownloadEntity.setSelected(selectAll);
            }
        }
    }

    /**
     * 删除选中的数据
     */
    public void deleteSelected(ArrayList<MultiItemEntity> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        // Collects records that hold only the course and lesson ids of rows that are both in
        // delete mode and selected, then passes them to showRecords, possibly as an empty list.
        // Nothing is removed from data here.
        ArrayList<MstCacheInfo> deleteTemp = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null && data.get(i).getItemType() == 1) {
                ChildDownloadEntity child = (ChildDownloadEntity) data.get(i);
                if (child.isDel() && child.isSelected()) {
                    deleteTemp.add(DownloadRecordBuilder.createSimpleRecord(child.getCourseId(), child.getLessonId()));
                }
            }
        }
        ((DownloadContract.DownloadView) getView()).showRecords(deleteTemp);
    }

    /**
     * 重置下载状态（3、4 改为 0）
     */
    public void resetFailedState(ArrayList<MultiItemEntity> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null && data.get(i).getItemType() == 1) {
                ChildDownloadEntity childDownloadEntity = (ChildDownloadEntity) data.get(i);
                // This pairs with markWaiting, which turns 0 and 2 into 3. Running markWaiting and
                // then this method leaves former 0 and 2 rows at 0. Only the entities change, and
                // no redraw is requested.
                if (childDownloadEntity.getDownLoadState() == 3
                        || childDownloadEntity.getDownLoadState() == 4) {
                    childDownloadEntity.setDownLoadState(0);
                }
            }
        }
    }

    /**
     * 判断是否选择了可以删除的选项
     */
    public boolean hasDeletableSelection(ArrayList<MultiItemEntity> data) {
        // data must not be null. The method returns on the first row that is both in delete mode
        // and selected.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null && data.get(i).getItemType() == 1) {
                ChildDownloadEntity childDownloadEntity = (ChildDownloadEntity) data.get(i);
                if (childDownloadEntity.isDel() && childDownloadEntity.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 更新下载状态（2、0 改为 3）
     */
    public void markWaiting(ArrayList<MultiItemEntity> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null && data.get(i).getItemType() == 1) {
                ChildDownloadEntity childDownloadEntity = (ChildDownloadEntity) data.get(i);
                if (childDownloadEntity.getDownLoadState() == 2
                        || childDownloadEntity.getDownLoadState() == 0) {
                    childDownloadEntity.setDownLoadState(3);
                }
            }
        }
    }

    /**
     * 打开某一项
     */
    public void openItem(ArrayList<MultiItemEntity> data, int position) {
        // position must be a valid index, because the empty check does not guard against
        // out-of-range positions.
        if (data == null || data.size() == 0) {
            return;
        }
        if (data.get(position).getItemType() != 1) {
            return;
        }
        ChildDownloadEntity entity = (ChildDownloadEntity) data.get(position);

        // Course id "fm1000" marks audio rows. Their lesson id must parse to a positive int;
        // otherwise a toast is shown and nothing opens.
        if (TextUtils.equals("fm1000", entity.getCourseId())) {  //音频课程
            int lessionId = 0;
            try {
                lessionId = Integer.parseInt(entity.getLessonId());
            } catch (Exception ignored) {
            }
            if (lessionId > 0) {
                FMItem curFmItem = new FMItem();
                curFmItem.id = lessionId;
                curFmItem.title = entity.getLessonTitle();
                ((DownloadContract.DownloadView) getView()).updateItem(lessionId, curFmItem);
            } else {
                ToastUtil.show(MstApplication.getFMApplication(), "fm id is invalid");
            }
        } else {    //视频课程

            // hasFound turns true at the first section row. findChild turns true only after a
            // section whose title equals the entity's course id has been handled. The two toasts
            // at the end tell these failures apart.
            boolean hasFound = false;
            boolean findChild = false;
            List<CourseLessons> courseLessons = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {  //找到一级项
                if (data.get(i).getItemType() != 0) {
                    continue;
                }
                hasFound = true;
                DownloadSectionEntity downloadSection = (DownloadSectionEntity) data.get(i);
                if (TextUtils.equals(downloadSection.getSectionTitle(), entity.getCourseId())) {
                    // Every child of the matching section becomes a CourseLessons entry, and
                    // currentIndex becomes the position of the opened child among them. If several
                    // children match, the last one wins; if none match, currentIndex keeps its
                    // earlier value.
                    for (int j = 0; j < downloadSection.getSubItems().size(); j++) {  //找到二级项中对应的那一条记录
                        ChildDownloadEntity child = downloadSection.getSubItems().get(j);
                        if (TextUtils.equals(child.getCourseId(), entity.getCourseId()) && TextUtils.equals(child.getLessonId(), entity.getLessonId())) {
                            currentIndex = j;
                        }
                        CourseLessons newItem = new CourseLessons();
                        newItem.title = child.getLessonTitle();
                        // Integer.valueOf throws NumberFormatException if any child's lesson id is
                        // not numeric, which aborts openItem.
                        newItem.lessionId = Integer.valueOf(child.getLessonId());
                        newItem.duration = child.getVideoAllTime() + "";
                        newItem.lastPlayTime = child.getVideoPlayTime();
                        newItem.resourceId = child.getResourceId();
                        // Each entry is built as cached (1) and bought, with isPractice set to -1.
                        newItem.cachedStaus = 1;
                        newItem.hasBuyed = true;
                        newItem.isPractice = -1;
                        newItem.isNewVersion = child.isNewVersion();
                        courseLessons.add(newItem);
                    }
                    // The task record is read once here, and the later network-time callback
                    // reuses it.
                    final MstCacheInfo cacheInfo = ((DownloadContract.DownloadView) getView()).queryTask(entity.getCourseId(), entity.getLessonId());
                    // The network-check path runs only when the stored course time is non-empty,
                    // non-zero and later than the local clock. Otherwise the stored time is reset
                    // to now and the checks run at once. Long.valueOf throws if the stored text is
                    // not numeric.
                    if (!TextUtils.isEmpty(AccountManager.getCoursexpiredTime()) && Long.valueOf(AccountManager.getCoursexpiredTime()) != 0        //时间已经不是初始的0了
                            && System.currentTimeMillis() < Long.valueOf(AccountManager.getCoursexpiredTime())) { //课程未过期

                        // Being offline on this path shows a local-time error, and nothing opens.
                        if (Utils.getNetworkState(AppContext.getContext()).equals(Utils.NETWORK_STATE.OFFLINE)) {
                            ToastUtil.show(MstApplication.getFMApplication(), R.string.local_time_error);
                        } else {
                            final List<CourseLessons> finalCourseLessons = courseLessons;
                            final int finalIndex = currentIndex;
                            new CheckNetTimeModel().getNetTime(new ICheckNetTimeModel() {   //校验网络时间
                                // Runs later, and proceeds only if the local clock is at most
                                // 1800000 ms behind network time. For example, network time
                                // 10,000,000 needs a local time of at least 8,200,000. Passes
                                // the index captured when this openItem ran.
                                @SuppressLint("StringFormatInvalid")
                                @Override
                                public void onSuccess(CorrectTimeMapData data) {
                                    //本地时间未比网络时间慢半小时以上
                                    if (System.currentTimeMillis() >= data.getData().time - Long.valueOf("1800000")) {
                                        // Network time replaces the stored course time before the
                                        // expiry checks run.
                                        AccountManager.setCoursexpiredTime(String.valueOf(data.getData().time));    //同步网络时间
                                        checkCourseExpiry(cacheInfo, finalCourseLessons, entity.getCourseId(), entity.getCourseName(), finalIndex);
                                    } else {
                                        ((DownloadContract.DownloadView) getView()).showCorrectTime(data);
                                    }
                                }

                                @Override
                                public void onError() {
                                    ToastUtil.show(MstApplication.getFMApplication(), R.string.net_time_error);
                                }
                            });
                        }
                    } else {
                        // On this path the checks run at once, using the live currentIndex.
                        AccountManager.setCoursexpiredTime(String.valueOf(System.currentTimeMillis()));    //初始化时间
                        checkCourseExpiry(cacheInfo, courseLessons, entity.getCourseId(), entity.getCourseName(), currentIndex);
                    }
                    findChild = true;
                    break;
                }
            }
            if (!hasFound) {
                ToastUtil.show(MstApplication.getFMApplication(), "can not find level 0", 1);
            } else if (!findChild) {
                ToastUtil.show(MstApplication.getFMApplication(), "can not find this group", 1);
            }
        }
    }

    /**
     * An empty or zero expiry on the record is set to now plus 2592000000 ms, saved with
     * CacheHelper.update, and checking goes on. For example, now at 1,000,000 gives 2,593,000,000.
     * With a set expiry, a clock past it calls removeItem(0) and stops. The test is strict, so an
     * expiry equal to now still passes.
     */
    private void checkCourseExpiry(MstCacheInfo cacheInfo, List<CourseLessons> finalCourseLessons, String courseId, String courseName, int currentIndex) {
        //判断课程是否过期
        if (TextUtils.isEmpty(cacheInfo.getCourseExpiedTime()) || Long.valueOf(cacheInfo.getCourseExpiedTime()) == 0) {
            long minute = Long.valueOf("2592000000");
            cacheInfo.setCourseExpiedTime(String.valueOf(Long.valueOf(System.currentTimeMillis() + minute)));
            CacheHelper.update(cacheInfo);
            checkDeviceExpiry(cacheInfo, finalCourseLessons, courseId, courseName, currentIndex);
        } else {
            if (System.currentTimeMillis() > Long.valueOf(cacheInfo.getCourseExpiedTime())) {
                ((DownloadContract.DownloadView) getView()).removeItem(0);   //课程已过期
            } else {
                checkDeviceExpiry(cacheInfo, finalCourseLessons, courseId, courseName, currentIndex);        //判断设备是否过期
            }
        }
    }

    private void checkDeviceExpiry(MstCacheInfo cacheInfo, List<CourseLessons> finalCourseLessons, String courseId, String courseName, int currentIndex) {
        // Offline with no device expiry, the expiry is set to now plus 2592000000 ms and a toast
        // is shown, and the lessons do not open on this call.
        if (Utils.getNetworkState(MstApplication.getFMApplication()).equals(Utils.NETWORK_STATE.OFFLINE)) {      //无网络
            if (TextUtils.isEmpty(AccountManager.getDeciceExpiredTime()) || Long.valueOf(AccountManager.getDeciceExpiredTime()) == 0) {
                long minute = Long.valueOf("2592000000");
                AccountManager.setDeviceExpiredTime(String.valueOf(Long.valueOf(System.currentTimeMillis() + minute)));
                ToastUtil.show(MstApplication.getFMApplication(), "无授权时间", 1);
            } else {
                // Once the offline deadline is reached, the need-update flag is stored and
                // setCourseId(0) is called instead of opening the lessons.
                if (System.currentTimeMillis() >= Long.valueOf(AccountManager.getDeciceExpiredTime())) {      //无网络判断离线时间
                    AccountManager.setIsNeedUpdataTime(true);           //离线倒计时结束-设备过期
                    ((DownloadContract.DownloadView) getView()).setCourseId(Integer.valueOf(0));
                } else {
                    showLessons(cacheInfo, finalCourseLessons, courseId, courseName, currentIndex);
                }
            }
        } else {                   //有网络
            // Online, a need-update flag stored while offline keeps blocking, and setCourseId(0)
            // is called for as long as the flag stays set.
            if (AccountManager.getIsNeedUpdataTime()) {
                ((DownloadContract.DownloadView) getView()).setCourseId(Integer.valueOf(0));
            } else {
                showLessons(cacheInfo, finalCourseLessons, courseId + "", courseName, currentIndex);    //正常处理
            }
        }
    }

    private void showLessons(MstCacheInfo cacheInfo, List<CourseLessons> finalCourseLessons, String courseId, String courseName, int currentIndex) {
        // Nothing is shown for an empty lesson list. The record's video entrance is passed on,
        // with "0" used when it is empty.
        if (finalCourseLessons != null && finalCourseLessons.size() > 0) {
            AnalyticsEvents.trackClearmem(AppContext.getContext());
            ((DownloadContract.DownloadView) getView()).showLessons(courseId, finalCourseLessons, courseName, currentIndex, TextUtils.isEmpty(cacheInfo.getVideoEntrance()) ? "0" : cacheInfo.getVideoEntrance());
        }
    }


    /**
     * Returns the shared DownloadContract.EMPTY_VIEW, which getEmptyView returns.
     */
    protected DownloadContract.DownloadView defaultView() {
        return DownloadContract.EMPTY_VIEW;
    }

}
