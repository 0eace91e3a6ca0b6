/*
 * Presenter for a list of course lessons that can be chosen for caching. initParam reads entrance,
 * commodity and course ids from the launching Intent, and it must run before loadCourseLessons,
 * which uses the entrance and course id to pick between loading one course's lessons and loading a
 * page of lessons through the injected CourseLessonApi. Loading, error and list results go to the
 * CacheDownGoingView. The selection helpers flip isSelected on caller-owned CourseLessons lists.
 * The status helpers set cachedStaus and ask the view to redraw the matching row. It also formats
 * free disk space as a display label.
 */
package com.syverex.la.modules.download.inject;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StatFs;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.util.storage.FileStorage;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.util.text.StringUtils2;
import com.syverex.la.modules.download.ui.CacheDownGoingView;
import com.syverex.la.modules.downloadremark.api.CourseLessonApi;
import com.valvotro.opencourse.entity.CourseLessons;
import com.valvotro.opencourse.entity.CourseListData;

import java.util.ArrayList;

import javax.inject.Inject;

public class CacheDownGoingPresenter extends BasePresenter2 {

    /**
     * 记录从哪个入口点击到这里的
     */
    private String entrance;
    private int commodityId;
    /**
     * Taken from the course_id_cache extra, defaulting to 0. Only the entrance "3" fetch reads it;
     * the status helpers use their own courseId parameter, which hides this field.
     */
    private int courseId;


    @Inject
    CourseLessonApi ioManager;


    @Inject
    public CacheDownGoingPresenter(CacheDownGoingView courseLessonsView) {
        super(courseLessonsView);
    }

    @Override
    protected EmptyView getEmptyView() {
        return emptyView();
    }

    @Override
    public void initParam(Intent intent, Bundle savedInstanceState) {
        super.initParam(intent, savedInstanceState);
        //从哪个页面入口点击进来的
        entrance = intent.getStringExtra("videoEntrance");
        commodityId = intent.getIntExtra("commodityId", 0);
        courseId = intent.getIntExtra("course_id_cache", 0);
    }

    /**
     * 切换选中状态
     */
    public void toggleSelection(ArrayList<CourseLessons> data, int position) {
        if (data == null || data.size() == 0) {
            return;
        }
        // An out-of-range position or a null item is ignored quietly rather than throwing.
        if (position >= 0 && position < data.size() && data.get(position) != null) {
            data.get(position).isSelected = !data.get(position).isSelected;
        }
    }

    /**
     * 检查是否全选
     */
    public boolean isAllSelected(ArrayList<CourseLessons> data) {
        if (data == null || data.size() == 0) {
            return false;
        }
        // The loop stops at the first non-null unselected item. Null items are skipped, so a
        // non-empty list holding only nulls returns true.
        boolean hasUnsectedItem = false;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null) {
                if (!data.get(i).isSelected) {
                    hasUnsectedItem = true;
                    break;
                } else if (i == data.size() - 1 && !hasUnsectedItem) {
                    hasUnsectedItem = false;
                }
            }
        }
        return !hasUnsectedItem;
    }

    /**
     * 全选或全不选
     */
    public void selectAll(ArrayList<CourseLessons> data, boolean selectall) {
        if (data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null) {
                data.get(i).isSelected = selectall;
            }
        }
    }

    /**
     * 检查是否有未缓存的课程
     */
    public boolean hasUncachedSelection(ArrayList<CourseLessons> data) {
        if (data == null || data.size() == 0) {
            return false;
        }
        boolean hasUncached = false;
        for (int i = 0; i < data.size(); i++) {
            // Returns true as soon as one selected item has cachedStaus 0. That is the value
            // resetCachedStatus writes, while updateCachedStatus writes 1. An empty list returns
            // false.
            if (data.get(i) != null && data.get(i).cachedStaus == 0 && data.get(i).isSelected) {
                hasUncached = true;
                break;
            }
        }
        return hasUncached;
    }

    /**
     * 新的缓存信息更新
     */
    public void updateCachedStatus(ArrayList<CourseLessons> data, MstCacheInfo mstDbcacheinfo, int courseId) {
        if (data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            // Ids are compared as strings. For example, lessionId 42 with courseId 7 matches a
            // record whose lesson id is "42" and course id is "7". Only the first matching row is
            // set to 1 and redrawn.
            if (TextUtils.equals("" + data.get(i).lessionId, mstDbcacheinfo.getLessonId()) && TextUtils.equals("" + courseId, mstDbcacheinfo.getCourseId())) {
                data.get(i).cachedStaus = 1;
                ((CacheDownGoingView) getView()).notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 重置已取消的缓存信息
     */
    public void resetCachedStatus(ArrayList<CourseLessons> data, ArrayList<MstCacheInfo> listToDb, int courseId) {
        if (data == null || data.size() == 0) {
            return;
        }
        // Every row is compared with every record, so the cost is rows times records. This loop
        // does not stop at a match, so a row matched by several records is reset and redrawn once
        // for each of them.
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < listToDb.size(); j++) {
                if (TextUtils.equals("" + data.get(i).lessionId, listToDb.get(j).getLessonId()) && TextUtils.equals("" + courseId, listToDb.get(j).getCourseId())) {
                    data.get(i).cachedStaus = 0;
                    ((CacheDownGoingView) getView()).notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * 获取存储/内存信息
     */
    public String getStorageInfo() {
        String memoryInfo = null;
        // getMemoryInfo serves only as a non-null test here. Its RAM figure is dropped, and the
        // returned label carries the free disk space instead. The result is null if getMemoryInfo
        // returns null.
        if (getMemoryInfo() != null) {
            memoryInfo = StringUtils2.joinNonEmpty("可用内存：", getFreeDiskSpace());
        }
        return memoryInfo;
    }


    private String getMemoryInfo() {
        // 获取android当前可用内存大小
        ActivityManager am = (ActivityManager) AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        // If the ActivityManager is unavailable, mi is never filled, and availMem keeps its
        // default of 0.
        if (am != null) {
            am.getMemoryInfo(mi);
        }
        return Formatter.formatFileSize(AppContext.getContext(), mi.availMem);
    }


    private String getFreeDiskSpace() {
        try {
            String path = FileStorage.getStoragePath();
            StatFs statFs = new StatFs(path);
            // Block size and block count are held as long so their product cannot overflow int.
            // For example, 4096-byte blocks with 1,000,000 free give 4,096,000,000 bytes.
            long blockSize = statFs.getBlockSize();
            long freeBlocks = statFs.getAvailableBlocks();
            return Formatter.formatFileSize(AppContext.getContext(), blockSize * freeBlocks);
        } catch (Exception e) {
            // Any failure, such as an unusable storage path, is shown as zero free space instead
            // of being thrown.
            return Formatter.formatFileSize(AppContext.getContext(), 0L);
        }
    }

    /**
     * Runs fetch in the background through submitTask and reports to the view with -1 as the slot
     * id. page and pagerCount are used only on the paging path, and pagerCount == 1 is also passed
     * as the last flag when an empty result is reported.
     */
    public void loadCourseLessons(final int page, final int pagerCount) {

        submitTask(new BaseProgressCallback() {

            @Override
            public Object onBackground() {
                return fetch();
            }

            @Override
            public void onBeforeCall(AboveAction aboveAction) {
                super.onBeforeCall(aboveAction);
                ((CacheDownGoingView) CacheDownGoingPresenter.this.getView()).showLoading(-1, null, CacheDownGoingPresenter.this.isEmpty);
                ((CacheDownGoingView) CacheDownGoingPresenter.this.getView()).setAboveAction(-1, aboveAction);
            }

            @Override
            protected void onFinishCall(@Nullable HttpResponse3 response) {
                super.onFinishCall(response);
                ((CacheDownGoingView) CacheDownGoingPresenter.this.getView()).dismissLoading(-1, response != null && response.success());
            }

            public HttpResponse3<CourseListData> fetch() {
                // Entrance "3" loads all lessons of the course id from the Intent. Any other
                // entrance, including a missing one, loads by page.
                if ("3".equals(entrance)) {
                    return ioManager.getCourseLessons(courseId);
                } else {
                    return ioManager.getLessonPage(page, pagerCount);
                }
            }

            @Override
            public void onSuccess(HttpResponse3 httpResponse) {
                super.onSuccess(httpResponse);
                // A null payload, a null lesson list and an empty list are all reported as
                // no_data.
                if (httpResponse.data() == null || ((CourseListData) httpResponse.data()).getCourseLessions() == null || ((CourseListData) httpResponse.data()).getCourseLessions().size() == 0) {
                    ((CacheDownGoingView) CacheDownGoingPresenter.this.getView()).showErrorScene(-1, "no_data", null, pagerCount == 1);
                } else {
                    // This is cleared before the list is shown, so later loading and error calls
                    // report that data exists.
                    CacheDownGoingPresenter.this.isEmpty = false;
                    ((CacheDownGoingView) CacheDownGoingPresenter.this.getView()).showCourseList((CourseListData) httpResponse.data());
                }
            }

            @Override
            public void showErrorScene(String action, Object actionData) {
                super.showErrorScene(action, actionData);
                ((CacheDownGoingView) CacheDownGoingPresenter.this.getView()).showErrorScene(-1, action, actionData, CacheDownGoingPresenter.this.isEmpty);
            }
        });
    }

    /**
     * Always returns null here, and getEmptyView returns whatever this gives. Being protected, it
     * can be overridden.
     */
    protected CacheDownGoingView emptyView() {
        return null;
    }


}
