/*
 * Tracks course video downloads in three in-memory lists loaded from the download database:
 * single-file lessons, segmented lessons, and the segment files that belong to those segmented
 * lessons. Each HTTP download started through xUtils HttpUtils gets a ManagerCallBack, which
 * writes progress and state back to its record and the database and posts EventBus events keyed by
 * tag strings. A segmented lesson has one NewMstDownLoadInfo parent and many MstTsDownLoadInfo
 * children, linked by courseId plus lessonId, and the callbacks of the children drive the parent's
 * state. Query methods regroup records by course into parallel group and child lists for the UI.
 * The HttpHandler.State column converter is registered in the constructor before any database
 * read.
 */
package com.valvotro.opencourse.download.manager;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.common.HttpCodes;
import com.common.TaskExecutor;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.database.DownloadDatabase;
import com.syverex.la.framework.util.storage.FileStorage;
import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.util.filesize.FileSizes;
import com.syverex.la.kernal.util.text.StringUtils2;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.converter.ColumnConverterFactory;
import com.lidroid.xutils.db.sqlite.ColumnDbType;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.download.entity.GroupDownloadInfo;
import com.valvotro.opencourse.download.entity.MstDownLoadInfo;
import com.valvotro.opencourse.download.entity.MstDownLoadUiInfo;
import com.valvotro.opencourse.download.entity.MstTsDownLoadInfo;
import com.valvotro.opencourse.download.entity.NewMstDownLoadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.simple.eventbus.EventBus;

/**
 * 下载服务管理类 介绍：该类属于多线程式下载类
 */
public class MstDownloadManager {

    /**
     * Used only by the callbacks, for analytics and account lookups; they check it for null before
     * use.
     */
    private Context mContext;
    /**
     * Segment child records of every segmented lesson. The constructor replaces this starting list
     * with the database query result and makes a new CopyOnWriteArrayList only when that result is
     * null. Background runnables iterate over this list and remove from it.
     */
    private volatile List<MstTsDownLoadInfo> mTsDownLoadInfoList = new CopyOnWriteArrayList<MstTsDownLoadInfo>();
    /**
     * Single-file lesson records. After loading they are kept sorted by mComparator (numeric
     * course id, then sortIndex). If the database read fails or returns null, this falls back to a
     * plain ArrayList.
     */
    private volatile List<MstDownLoadInfo> downloadInfoList;
    /**
     * Parent records of segmented lessons, one per course and lesson pair. addNewDownload and
     * addTsNewDownload each create a parent only when getTsDownloadInfoByCourseLessonId finds
     * none.
     */
    private volatile List<NewMstDownLoadInfo> mNewMstDownLoadInfoList = new CopyOnWriteArrayList<NewMstDownLoadInfo>();
    private DbUtils db;
    /**
     * LOADING, CANCEL, ALL and SUCCESS are selector codes for the type argument of
     * getTsDownloadList, not HttpHandler states. For example, CANCEL selects children in either
     * the CANCELLED or the FAILURE state.
     */
    private int LOADING = 1;
    private int CANCEL = 2;
    private int ALL = 3;
    private int SUCCESS = 4;

    //下载的变量
    private boolean START = true;

    // 课程比较器
    private Comparator<MstDownLoadInfo> mComparator = new Comparator<MstDownLoadInfo>() {
        @Override
        public int compare(MstDownLoadInfo info, MstDownLoadInfo info1) {
            // Course ids are parsed to ints, so courses order numerically. For example, course 5
            // against course 12 returns 5 - 12 = -7, so course 5 comes first. Within one course,
            // sortIndex 3 against 1 returns 2, so the lesson with sortIndex 1 comes first.
            int courseId1 = StringUtils2.parseInt(info.getCourseId());
            int courseId2 = StringUtils2.parseInt(info1.getCourseId());
            if (courseId1 == courseId2) {
                // 课程id 相同 比较集结构
                return info.getSortIndex() - info1.getSortIndex();
            } else {
                //课程id 集
                return courseId1 - courseId2;
            }
        }
    };

    public MstDownloadManager(Context context) {
        mContext = context;
        // The converter must be registered before the findAll calls below, because it is what
        // turns the stored integer state columns back into HttpHandler.State values.
        ColumnConverterFactory.registerColumnConverter(HttpHandler.State.class, new HttpHandlerStateConverter());
        db = DownloadDatabase.getInstance().getDbUtils();
        try {
            // Each query is assigned in turn. If a later query throws, the lists loaded before it
            // keep their data, and the null checks below give every remaining list an empty
            // fallback.
            downloadInfoList = db.findAll(Selector.from(MstDownLoadInfo.class).orderBy("courseId"));
            mNewMstDownLoadInfoList = db.findAll(Selector.from(NewMstDownLoadInfo.class).orderBy("courseId"));
            mTsDownLoadInfoList = db.findAll(Selector.from(MstTsDownLoadInfo.class).orderBy("courseId"));
            if (downloadInfoList != null) {
                // Sorting happens only on a successful load. The orderBy on courseId sorts on the
                // stored column, while mComparator uses numeric course id and then sortIndex.
                sort();
            }
        } catch (DbException e) {
            LogUtils.e(e.getMessage(), e);
        }
        if (downloadInfoList == null) {
            downloadInfoList = new ArrayList<MstDownLoadInfo>();
        }
        if (mNewMstDownLoadInfoList == null) {
            mNewMstDownLoadInfoList = new CopyOnWriteArrayList<NewMstDownLoadInfo>();
        }
        if (mTsDownLoadInfoList == null) {
            mTsDownLoadInfoList = new CopyOnWriteArrayList<MstTsDownLoadInfo>();
        }
    }

    /**
     * Counts parent-level records only, single-file lessons plus segmented parents; segment
     * children are not included. For example, 3 single-file records and 2 parents give 5.
     */
    private int getDownloadInfoListCount() {
        if (downloadInfoList == null && mNewMstDownLoadInfoList == null) {
            return 0;
        }
        return (downloadInfoList == null ? 0 : downloadInfoList.size()) + (mNewMstDownLoadInfoList == null ? 0 : mNewMstDownLoadInfoList.size());
    }

    /**
     * Looks up the key file path stored with the segment whose name equals tsName, comparing with
     * TextUtils.equals. It returns an empty string when tsName is null, when no segment matches,
     * or when the list is null.
     */
    public String getKeyPath(String tsName) {
        if (tsName == null || mTsDownLoadInfoList == null) {
            return "";
        }
        // An empty in-memory list triggers one reload from the database before the search, so
        // segments saved earlier can still be found.
        if (mTsDownLoadInfoList.size() == 0) {
            try {
                mTsDownLoadInfoList = db.findAll(Selector.from(MstTsDownLoadInfo.class).orderBy("courseId"));
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        for (MstTsDownLoadInfo info : mTsDownLoadInfoList) {
            if (TextUtils.equals(info.getTsName(), tsName)) {
                return info.getKeyFilePath();
            }
        }
        return "";
    }

    /**
     * Counts single-file records whose course id is the empty string. A record with a null course
     * id would throw here, because equals is called on the course id.
     */
    private int getDownloadInfoListFmCount() {
        if (downloadInfoList == null) {
            return 0;
        }
        int size = 0;
        for (MstDownLoadInfo info : downloadInfoList) {
            if (info.getCourseId().equals("")) {
                size++;
            }
        }
        return size;
    }

    /**
     * Everything not yet in SUCCESS counts, including waiting, cancelled and failed records. For
     * example, 5 records with 2 succeeded give 3.
     */
    public int getDownloadingCount() {
        return getDownloadInfoListCount() - getDownloadFinishCount();
    }

    /**
     * Same subtraction as getDownloadingCount, limited to single-file records with an empty course
     * id.
     */
    public int getDownloadingFmCount() {
        return getDownloadInfoListFmCount() - getDownloadFinishFmCount();
    }

    /**
     * Removes only the single-file database rows and then clears that list. Downloaded files,
     * segmented records and any running handlers are left as they are.
     */
    public void deleteDatabase() {
        if (downloadInfoList == null) {
            return;
        }
        for (MstDownLoadInfo info : downloadInfoList) {
            try {
                db.delete(info);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        downloadInfoList.clear();

    }

    /**
     * Stops active downloads first, so handlers are cancelled before their records disappear. It
     * then deletes the single-file and parent rows, removes the whole download directory from
     * disk, and clears both in-memory lists.
     */
    public void deleteAllDatabase() {
        if (downloadInfoList == null) {
            return;
        }
        try {
            stopAllDownload();
        } catch (DbException e) {
            e.printStackTrace();
        }
        for (MstDownLoadInfo info : downloadInfoList) {
            try {
                db.delete(info);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        downloadInfoList.clear();
        for (NewMstDownLoadInfo info : mNewMstDownLoadInfoList) {
            try {
                db.delete(info);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        FileStorage.deleteFile(FileStorage.getDownloadDir());
        mNewMstDownLoadInfoList.clear();
    }

    /**
     * Counts single-file records that both finished with SUCCESS and have an empty course id. This
     * is the subtrahend of getDownloadingFmCount.
     */
    private int getDownloadFinishFmCount() {
        if (downloadInfoList == null) {
            return 0;
        }

        int size = 0;
        for (MstDownLoadInfo info : downloadInfoList) {
            if (info.getState() == HttpHandler.State.SUCCESS && info.getCourseId().equals("")) {
                size++;
            }
        }
        return size;
    }

    /**
     * Sums SUCCESS records across single-file and parent lists. For a segmented lesson only the
     * parent counts, and the parent becomes SUCCESS only when all its segments are stored.
     */
    public int getDownloadFinishCount() {
        if (downloadInfoList == null && mNewMstDownLoadInfoList == null) {
            return 0;
        }
        int size = 0;
        int newModes = 0;
        for (MstDownLoadInfo info : downloadInfoList) {
            if (info.getState() == HttpHandler.State.SUCCESS) {
                size++;
            }
        }
        for (NewMstDownLoadInfo info : mNewMstDownLoadInfoList) {
            if (info.getState() == HttpHandler.State.SUCCESS) {
                newModes++;
            }
        }

        return size + newModes;
    }

    //获取等待中的NewMstDownloadInfo列表
    public ArrayList<NewMstDownLoadInfo> getWaitingList() {
        // Returns null only when the parent list is null; otherwise it returns a possibly empty
        // list of parents still in WAITING.
        ArrayList<NewMstDownLoadInfo> mWaiting = new ArrayList<>();
        if (mNewMstDownLoadInfoList == null) {
            return null;
        }
        for (NewMstDownLoadInfo info : mNewMstDownLoadInfoList) {
            if (info.getState() == HttpHandler.State.WAITING) {
                mWaiting.add(info);
            }
        }

        Log.d("tag----Waiting", "" + mWaiting.size());
        return mWaiting;
    }

    //正在进行下载的任务
    public ArrayList<NewMstDownLoadInfo> getLoadingList() {
        // CANCELLED parents are included along with LOADING ones, so paused lessons stay in this
        // in-progress list. WAITING and FAILURE parents are left out.
        ArrayList<NewMstDownLoadInfo> mLoading = new ArrayList<>();
        if (mNewMstDownLoadInfoList == null) {
            return null;
        }
        for (NewMstDownLoadInfo info : mNewMstDownLoadInfoList) {
            if (info.getState() == HttpHandler.State.LOADING || info.getState() == HttpHandler.State.CANCELLED) {
                mLoading.add(info);
            }
        }

        Log.d("tag----loading", "" + mLoading.size());


        return mLoading;
    }


    /**
     * Unlike getDownloadingCount, this counts only records that are actually active or queued
     * (LOADING, WAITING or STARTED), so paused and failed ones are not included. Both lists are
     * included and each one is guarded for null separately.
     */
    public int getDownRealLoadingCount() {
        if (downloadInfoList == null && mNewMstDownLoadInfoList == null) {
            return 0;
        }

        int size = 0;
        int newModes = 0;
        if (downloadInfoList != null) {
            for (MstDownLoadInfo info : downloadInfoList) {
                if (info.getState() == HttpHandler.State.LOADING || info.getState() == HttpHandler.State.WAITING
                        || info.getState() == HttpHandler.State.STARTED) {
                    size++;
                }
            }
        }
        if (mNewMstDownLoadInfoList != null) {
            for (NewMstDownLoadInfo info : mNewMstDownLoadInfoList) {
                if (info.getState() == HttpHandler.State.LOADING || info.getState() == HttpHandler.State.WAITING
                        || info.getState() == HttpHandler.State.STARTED) {
                    newModes++;
                }
            }
        }

        return size + newModes;
    }

    /**
     * 添加一个下载
     */
    public void addNewDownload(String courseId, String courseName, String lessonId, String lessonTitle, String sortId, String downloadUrl, long videoAllTime) {
        // A null URL is ignored silently. If a record already exists for this course and lesson,
        // the download is resumed instead of being added a second time.
        if (downloadUrl == null) {
            return;
        }
        downloadUrl = downloadUrl.trim();
        // 校验下载信息
        MstDownLoadInfo info = getDownloadInfoByCourseLessonId(courseId, lessonId);
        if (info != null) {
            // 存在 直接返回
            resumeDownload(info, null);
            return;
        }
        info = new MstDownLoadInfo();
        String downloadurl = downloadUrl.replace("", "");
        // The local file name is course id + lesson id + the URL's extension. For example, course
        // "12", lesson "7" and a URL ending "clip.mp4" give "127.mp4". A URL with no '.' makes
        // lastIndexOf return -1, and substring then throws StringIndexOutOfBoundsException.
        String downLocal = courseId + lessonId
                + downloadurl.substring(downloadurl.lastIndexOf("."), downloadurl.length());
        String fileSavePath = FileStorage.getDownloadDir().concat(downLocal);
        info.setFileSavePath(fileSavePath);
        info.setCourseId(courseId);
        info.setCourseName(courseName);
        info.setLessonId(lessonId);
        info.setSortId(sortId);
        // A one-character sortId is parsed as it is. Longer ones have their first and last
        // characters dropped before parsing; for example, "(12)" becomes "12" and then 12. The
        // resulting sortIndex is the second key of mComparator.
        if (sortId.length() == 1) {
            info.setSortIndex(StringUtils2.parseInt(sortId));
        } else {
            info.setSortIndex(StringUtils2.parseInt(sortId.substring(1, sortId.length() - 1)));
        }
        info.setLessonTitle(lessonTitle);
        info.setDownloadUrl(downloadUrl);
        info.setVideoAllTime(videoAllTime);
        // Start time is stored in whole seconds.
        info.setStartCacheTime(System.currentTimeMillis() / 1000);
        // 清理文件存储空间
        if (FileStorage.exists(fileSavePath)) {
            FileStorage.deleteFile(fileSavePath);
        }
        HttpUtils http = new HttpUtils();
        // The handler is attached to the record only after download returns. ManagerCallBack
        // checks for a null handler because a callback may run before that assignment.
        HttpHandler<File> handler = http.download(downloadUrl, fileSavePath, true, new ManagerCallBack(info, null, null, null, false));
        info.setHandler(handler);
        info.setState(handler.getState());
        downloadInfoList.add(info);
        // saveBindingId stores the row and binds the generated id back onto the record, which
        // later becomes the UI id in getChildDownloadList.
        db.saveBindingId(info);
    }

    /**
     * Segmented download. Each map entry is one segment, with the key as the segment name and the
     * value as its URL. A new parent starts as WAITING with tsNum equal to the map size and
     * tsCacheNum 0. An existing parent is reused as it is, without updating its tsNum.
     */
    public void addNewDownload(String courseId, String courseName, String lessonId, String lessonTitle, String sortId, HashMap<String, String> downloadUrlList, long videoAllTime, String fileSavePath, String keyPath, String allDownloadUrl, String KeyUrl, String lessonRefId, String fileName, long premeditationOne) {

        if (downloadUrlList == null) {
            return;
        }
        NewMstDownLoadInfo mNewMstDownLoadInfo = getTsDownloadInfoByCourseLessonId(courseId, lessonId);
        if (mNewMstDownLoadInfo == null) {
            mNewMstDownLoadInfo = new NewMstDownLoadInfo();
            mNewMstDownLoadInfo.setCourseId(courseId);
            mNewMstDownLoadInfo.setCourseName(courseName);
            mNewMstDownLoadInfo.setLessonId(lessonId);
            mNewMstDownLoadInfo.setLessonTitle(lessonTitle);
            mNewMstDownLoadInfo.setTsNum(downloadUrlList.size());
            mNewMstDownLoadInfo.setState(HttpHandler.State.WAITING);
            mNewMstDownLoadInfo.setTsCacheNum(0);
            mNewMstDownLoadInfo.setFileSavePath(fileSavePath);
            mNewMstDownLoadInfo.setKeyPath(keyPath);
            mNewMstDownLoadInfo.setDownloadUrl(allDownloadUrl);
            mNewMstDownLoadInfo.setKeyUrl(KeyUrl);
            mNewMstDownLoadInfo.setResourceId(lessonRefId);
            mNewMstDownLoadInfo.setVideoAllTime(videoAllTime);
            mNewMstDownLoadInfo.setFileName(fileName);
            mNewMstDownLoadInfo.setPremeditationOne(String.valueOf(premeditationOne));
            mNewMstDownLoadInfoList.add(mNewMstDownLoadInfo);
            db.saveBindingId(mNewMstDownLoadInfo);
        }

        // Old children of this lesson are deleted from memory, database and disk before the new
        // ones start. This keeps the stored-segment count in onSuccess limited to the current set.
        removeLastTsDownload(mNewMstDownLoadInfo);
        for (Map.Entry<String, String> entry : downloadUrlList.entrySet()) {
            String downloadUrl = entry.getValue();
            String tsName = entry.getKey();
            MstTsDownLoadInfo info = new MstTsDownLoadInfo();
            info.setCourseName(courseName);
            info.setLessonTitle(lessonTitle);
            info.setTsName(tsName);
            info.setCourseId(courseId);
            mNewMstDownLoadInfo.setOverTime(0);
            info.setLessonId(lessonId);
            // Each segment file goes into the download directory with the name prefixed by
            // "encrypt". Because paths depend only on the segment name, two lessons with the same
            // segment name would share a file.
            fileSavePath = FileStorage.getDownloadDir().concat("encrypt" + tsName);
            info.setFileSavePath(fileSavePath);
            // Every child carries the lesson's key path so that getKeyPath can later resolve it by
            // segment name.
            info.setKeyFilePath(keyPath);
            String downloadUrlString = downloadUrl.split("")[0] + "";
            info.setDownloadUrl(downloadUrlString);
            // 清理文件存储空间
            if (FileStorage.exists(fileSavePath)) {
                FileStorage.deleteFile(fileSavePath);
            }

            HttpUtils http = new HttpUtils();
            // Passing isNewVersion true makes the callback update both this child and its parent.
            // baseCallBack is null, so no outer callback is chained.
            HttpHandler<File> handler = http.download(downloadUrlString, fileSavePath, true, new ManagerCallBack(null, info, mNewMstDownLoadInfo, null, true));
            info.setHandler(handler);
            info.setState(handler.getState());
            mTsDownLoadInfoList.add(info);
            db.saveBindingId(info);
        }
    }

    /**
     * Fills in the segment details for a parent that already exists, normally the placeholder
     * created by addTsNewDownload. With no such parent it posts DOWNLOAD_FINISH_NEXT with an empty
     * new record and returns, and nothing is downloaded. Database errors are thrown to the caller.
     */
    public void addOtherNewDownload(String courseId, String courseName, String lessonId, String lessonTitle, String sortId, HashMap<String, String> downloadUrlList, long videoAllTime, String fileSavePath, String keyPath, String allDownloadUrl, String KeyUrl, String fileName) throws DbException {
        if (downloadUrlList == null) {
            return;
        }
        NewMstDownLoadInfo mNewMstDownLoadInfo = getTsDownloadInfoByCourseLessonId(courseId, lessonId);

        //下载完一个后进行下一个的下载
        if (mNewMstDownLoadInfo == null) {
            EventBus.getDefault().post(new NewMstDownLoadInfo(), "DOWNLOAD_FINISH_NEXT");
            return;
        }
        // tsNum is reset to the current map size. onSuccess compares the stored-segment count
        // against this value, so it must be set before any segment completes.
        mNewMstDownLoadInfo.setTsNum(downloadUrlList.size());
        mNewMstDownLoadInfo.setFileSavePath(fileSavePath);
        mNewMstDownLoadInfo.setFileName(fileName);
        mNewMstDownLoadInfo.setDownloadUrl(allDownloadUrl);
        mNewMstDownLoadInfo.setKeyPath(keyPath);
        mNewMstDownLoadInfo.setKeyUrl(KeyUrl);
        db.saveOrUpdate(mNewMstDownLoadInfo);

        removeLastTsDownload(mNewMstDownLoadInfo);
        for (Map.Entry<String, String> entry : downloadUrlList.entrySet()) {
            String downloadUrl = entry.getValue();
            String tsName = entry.getKey();
            MstTsDownLoadInfo info = new MstTsDownLoadInfo();
            info.setCourseName(courseName);
            info.setLessonTitle(lessonTitle);
            info.setTsName(tsName);
            info.setCourseId(courseId);
            mNewMstDownLoadInfo.setOverTime(0);
            info.setLessonId(lessonId);
            fileSavePath = FileStorage.getDownloadDir().concat("encrypt" + tsName);
            info.setFileSavePath(fileSavePath);
            info.setKeyFilePath(keyPath);
            String downloadUrlString = downloadUrl.split("")[0] + "";
            info.setDownloadUrl(downloadUrlString);
            // 清理文件存储空间
            if (FileStorage.exists(fileSavePath)) {
                FileStorage.deleteFile(fileSavePath);
            }

            // Removes every stored segment row with this name, whichever lesson it belongs to,
            // before the new child row is saved.
            db.delete(MstTsDownLoadInfo.class, WhereBuilder.b("tsName", "=", tsName));

            HttpUtils http = new HttpUtils();
            HttpHandler<File> handler = http.download(downloadUrlString, fileSavePath, true, new ManagerCallBack(null, info, mNewMstDownLoadInfo, null, true));
            info.setHandler(handler);
            info.setState(handler.getState());
            mTsDownLoadInfoList.add(info);
            db.saveBindingId(info);
        }
    }

    //添加一个下载的UI
    public void addTsNewDownload(String courseId, String courseName, String lessonId, String lessonTitle, long videoAllTime, String lessonRefId, long premeditationOne) {
        // Creates only a placeholder parent: tsNum 0, empty key fields, WAITING, and no segment
        // children. DOWNLOAD_START is posted only when the placeholder is new. If a parent already
        // exists, nothing happens and no event is sent.
        NewMstDownLoadInfo mNewMstDownLoadInfo = getTsDownloadInfoByCourseLessonId(courseId, lessonId);
        if (mNewMstDownLoadInfo == null) {
            mNewMstDownLoadInfo = new NewMstDownLoadInfo();
            mNewMstDownLoadInfo.setCourseId(courseId);
            mNewMstDownLoadInfo.setCourseName(courseName);
            mNewMstDownLoadInfo.setLessonId(lessonId);
            mNewMstDownLoadInfo.setLessonTitle(lessonTitle);
            mNewMstDownLoadInfo.setTsNum(0);
            mNewMstDownLoadInfo.setState(HttpHandler.State.WAITING);
            mNewMstDownLoadInfo.setTsCacheNum(0);
            mNewMstDownLoadInfo.setKeyPath("");
            mNewMstDownLoadInfo.setKeyUrl("");
            mNewMstDownLoadInfo.setVideoAllTime(videoAllTime);
            mNewMstDownLoadInfo.setOriginalUrl("http://posp.ipaynow.cn:10900");
            mNewMstDownLoadInfo.setResourceId(lessonRefId);
            mNewMstDownLoadInfo.setPremeditationOne(String.valueOf(premeditationOne));
            mNewMstDownLoadInfoList.add(mNewMstDownLoadInfo);
            db.saveBindingId(mNewMstDownLoadInfo);
            EventBus.getDefault().post(mNewMstDownLoadInfo, "DOWNLOAD_START");
        }
    }

    /**
     * Public entry point that finds the parent by course and lesson and hands it to the private
     * overload, which does nothing when no parent matches.
     */
    public void stopTsDownload(String courseId, String lessonId) {
        NewMstDownLoadInfo mDownloadInfo = getTsDownloadInfoByCourseLessonId(courseId, lessonId);
        stopTsDownload(mDownloadInfo);
    }

    //取消下载取消正在下载的任务
    private void stopTsDownload(final NewMstDownLoadInfo mNewDownloadInfo) {
        // The parent is marked CANCELLED and saved on the calling thread. The child handlers are
        // then cancelled on a TaskExecutor thread, so callers return before the segments have
        // stopped.
        if (mNewDownloadInfo == null) {
            return;
        }
        mNewDownloadInfo.setState(HttpHandler.State.CANCELLED);

        db.saveOrUpdate(mNewDownloadInfo);

        // LOADING selects children that are STARTED, LOADING or WAITING. Children already
        // cancelled, failed or finished are left as they are.
        final List<MstTsDownLoadInfo> tsDownloadList = getTsDownloadList(mNewDownloadInfo, LOADING);
        if (tsDownloadList != null) {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < tsDownloadList.size(); i++) {
                        HttpHandler<File> handler = tsDownloadList.get(i).getHandler();
                        // A live handler is cancelled, and its onCancelled callback then updates
                        // the records. A child with no handler, or one already cancelled, is
                        // marked CANCELLED directly so its stored state still changes.
                        if (handler != null && !handler.isCancelled()) {
                            handler.cancel();
                        } else {
                            tsDownloadList.get(i).setState(HttpHandler.State.CANCELLED);
                        }
                        try {
                            db.saveOrUpdate(tsDownloadList.get(i));
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns the first parent matching both ids, or null when either id is null or no parent
     * matches.
     */
    public NewMstDownLoadInfo getTsDownloadInfoByCourseLessonId(String courseId, String lessonId) {
        if (courseId == null || lessonId == null || mNewMstDownLoadInfoList == null) {
            return null;
        }
        for (NewMstDownLoadInfo info : mNewMstDownLoadInfoList) {
            if (info != null && courseId.equals(info.getCourseId()) && lessonId.equals(info.getLessonId())) {
                return info;
            }
        }
        return null;
    }

    /**
     * 根据ID进行重新排序
     */
    private void sort() {
        // Sorts in place with mComparator: numeric course id first, then sortIndex.
        Collections.sort(downloadInfoList, mComparator);
    }

    /**
     * Matches on lesson id alone and returns the first hit in sorted order, so the same lesson id
     * under two courses resolves to the lower course id.
     */
    public MstDownLoadInfo getDownloadInfo(String lessonId) {
        if (downloadInfoList == null || lessonId == null) {
            return null;
        }
        for (MstDownLoadInfo info : downloadInfoList) {
            if (info != null && lessonId.equals(info.getLessonId())) {
                return info;
            }
        }
        return null;
    }

    public MstDownLoadInfo getDownloadInfoByCourseLessonId(String courseId, String lessonId) {
        if (courseId == null || lessonId == null || downloadInfoList == null) {
            return null;
        }
        for (MstDownLoadInfo info : downloadInfoList) {
            if (info != null && courseId.equals(info.getCourseId()) && lessonId.equals(info.getLessonId())) {
                return info;
            }
        }
        return null;
    }

    /**
     * Returns null both when nothing matches and when either id is null, so callers cannot tell
     * those cases apart.
     */
    public HttpHandler.State getFmDownLoadStatus(String courseId, String lessonId) {
        if (courseId == null || lessonId == null || downloadInfoList == null) {
            return null;
        }
        for (MstDownLoadInfo info : downloadInfoList) {
            if (info != null && courseId.equals(info.getCourseId()) && lessonId.equals(info.getLessonId())) {
                return info.getState();
            }
        }
        return null;
    }

    /**
     * 根据课程的id进行查找
     *
     * @param courseId          课程的id
     * @param isGreaterSuccess true 下载状态不是成功的 false 下载状态是成功的
     */
    private ArrayList<MstDownLoadInfo> findByCourseId(String courseId, boolean isGreaterSuccess) {
        // Callers pass their isFinished flag straight through, so isFinished true selects records
        // not yet in SUCCESS, and false selects completed ones.
        if (downloadInfoList == null || courseId == null) {
            return null;
        }
        ArrayList<MstDownLoadInfo> tempInfo = new ArrayList<>();
        for (MstDownLoadInfo info : downloadInfoList) {
            if (isGreaterSuccess) {
                if (info.getState() != HttpHandler.State.SUCCESS) {
                    if (info.getCourseId().equals(courseId)) {
                        tempInfo.add(info);
                    }
                }
            } else {
                if (info.getState() == HttpHandler.State.SUCCESS) {
                    if (info.getCourseId().equals(courseId)) {
                        tempInfo.add(info);
                    }
                }
            }
        }
        return tempInfo;
    }

    /**
     * The flag picks which model to resume: segmented parents or single-file records. A lookup
     * that finds nothing becomes a silent no-op in the resume methods.
     */
    public void resumeDownload(String courseId, String lessonId, boolean isHasNewVersionCourse) {
        if (isHasNewVersionCourse) {
            NewMstDownLoadInfo mNewMstDownLoadInfo = getTsDownloadInfoByCourseLessonId(courseId, lessonId);
            resumeTsDownload(mNewMstDownLoadInfo, null);
        } else {
            MstDownLoadInfo downloadInfo = getDownloadInfoByCourseLessonId(courseId, lessonId);
            resumeDownload(downloadInfo, null);
        }
    }

    private void resumeTsDownload(final NewMstDownLoadInfo mNewDownloadInfo, RequestCallBack<File> callback) {
        if (mNewDownloadInfo == null) {
            return;
        }

        // A parent without a file name cannot be resumed, for example a placeholder never filled
        // in by addOtherNewDownload. It is reported as DOWNLOAD_FAILED without changing its state.
        if (TextUtils.isEmpty(mNewDownloadInfo.getFileName())) {
            EventBus.getDefault().post(mNewDownloadInfo, "DOWNLOAD_FAILED");
            return;
        }
        // 校验当前硬盘
        if ((!mNewDownloadInfo.getFileSavePath().equals(FileStorage.getDownloadDir().concat("" + mNewDownloadInfo.getFileName()))) && FileStorage.getAvailablePath().isEmpty()) {
            mNewDownloadInfo.setState(HttpHandler.State.FAILURE);
            EventBus.getDefault().post(mNewDownloadInfo, "DOWNLOAD_FAILED");
            return;
        }
        // CANCEL selects children in CANCELLED or FAILURE, so finished segments are not downloaded
        // again.
        final List<MstTsDownLoadInfo> tsDownloadList = getTsDownloadList(mNewDownloadInfo, CANCEL);
        if (tsDownloadList != null) {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < tsDownloadList.size(); i++) {
                        HttpHandler<File> handler = tsDownloadList.get(i).getHandler();
                        // The return ends the whole runnable, not just this child. If any selected
                        // child's handler is still writing, the remaining children are not
                        // restarted in this pass.
                        if (handler != null && !handler.isWriteFinished) {
                            return;
                        }
                        HttpUtils http = new HttpUtils();
                        // The optional callback is chained as baseCallBack, and autoResume
                        // continues each segment from the bytes already on disk.
                        handler = http.download(tsDownloadList.get(i).getDownloadUrl(), tsDownloadList.get(i).getFileSavePath(), true, new ManagerCallBack(null, tsDownloadList.get(i), mNewDownloadInfo, callback, true));
                        tsDownloadList.get(i).setHandler(handler);
                        tsDownloadList.get(i).setState(handler.getState());

                        try {
                            db.saveOrUpdate(tsDownloadList.get(i));
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Single-file resume. It fails with a saved FAILURE and a DOWNLOAD_FAILED event when the
     * storage check fails, returns quietly while the old handler is still writing, and otherwise
     * starts a new download for the same URL and path.
     */
    private void resumeDownload(MstDownLoadInfo mDownLoadInfo, RequestCallBack<File> callback) {
        if (mDownLoadInfo == null) {
            return;
        }
        // 校验当前硬盘
        if ((!mDownLoadInfo.getFileSavePath().equals(FileStorage.getDownloadDir().concat(mDownLoadInfo.getCourseId() + mDownLoadInfo.getLessonId() + ""))) && FileStorage.getAvailablePath().isEmpty()) {
            mDownLoadInfo.setState(HttpHandler.State.FAILURE);
            try {
                db.saveOrUpdate(mDownLoadInfo);
            } catch (DbException e) {
                LogUtils.e(e.getMessage(), e);
            }
            EventBus.getDefault().post(mDownLoadInfo, "DOWNLOAD_FAILED");
            return;
        }
        // 任务仍在写入时不重新启动
        HttpHandler<File> handler = mDownLoadInfo.getHandler();
        if (handler != null && !handler.isWriteFinished) {
            return;
        }
        HttpUtils http = new HttpUtils();
        // The callback argument of this method is not chained; a new ManagerCallBack without a
        // base callback is created instead. autoResume lets the transfer continue from the
        // existing partial file.
        handler = http.download(mDownLoadInfo.getDownloadUrl(), mDownLoadInfo.getFileSavePath(), true, new ManagerCallBack(mDownLoadInfo, null, null, null, false));
        mDownLoadInfo.setHandler(handler);
        mDownLoadInfo.setState(handler.getState());
        // Resume time overwrites the original start time, in seconds.
        mDownLoadInfo.setStartCacheTime(System.currentTimeMillis() / 1000);
        db.saveOrUpdate(mDownLoadInfo);
    }

    /**
     * The handler is cancelled before the record and file are removed. A database error is thrown
     * after the in-memory removal but before the file is deleted.
     */
    public void removeDownload(MstDownLoadInfo downloadInfo) throws DbException {
        if (downloadInfo == null) {
            return;
        }
        HttpHandler<File> handler = downloadInfo.getHandler();
        if (handler != null && !handler.isCancelled()) {
            handler.cancel();
        }
        downloadInfoList.remove(downloadInfo);
        db.delete(downloadInfo);
        FileStorage.deleteFile(downloadInfo.getFileSavePath());
        EventBus.getDefault().post(0, "DELETE_DOWNLOAD");
    }

    public void removeDownload(final NewMstDownLoadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        // The parent leaves the in-memory list at once so UI queries stop showing it. The database
        // row, files and children are removed on a TaskExecutor thread.
        mNewMstDownLoadInfoList.remove(downloadInfo);
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                try {
                    db.delete(downloadInfo);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                FileStorage.deleteFile(downloadInfo.getFileSavePath());

                // ALL selects every child of the lesson regardless of state. Each one is
                // cancelled, dropped from memory and the database, and its file is deleted. The
                // three refresh events are posted only after the loop.
                List<MstTsDownLoadInfo> tsDownloadList = getTsDownloadList(downloadInfo, ALL);
                if (tsDownloadList != null) {
                    for (int i = 0; i < tsDownloadList.size(); i++) {
                        HttpHandler<File> handler = tsDownloadList.get(i).getHandler();
                        if (handler != null && !handler.isCancelled()) {
                            handler.cancel();
                        }
                        try {
                            mTsDownLoadInfoList.remove(tsDownloadList.get(i));
                            db.delete(tsDownloadList.get(i));
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                        FileStorage.deleteFile(tsDownloadList.get(i).getFileSavePath());
                    }
                    EventBus.getDefault().post(0, "DELETE_DOWNLOAD");
                    EventBus.getDefault().post(0, "COURSE_DEL_SUCCESS");
                    EventBus.getDefault().post(0, "OVER_DELETE_REFRESH");
                }
            }
        });
    }

    /**
     * Clears every existing child of a lesson before new segments are started. Handlers are not
     * cancelled here, and files are deleted only when a save path is set.
     */
    private void removeLastTsDownload(final NewMstDownLoadInfo mNewDownLoadInfo) {
        if (mNewDownLoadInfo == null) {
            return;
        }
        final List<MstTsDownLoadInfo> tsDownloadList = getTsDownloadList(mNewDownLoadInfo, ALL);
        if (tsDownloadList != null) {
            for (int i = 0; i < tsDownloadList.size(); i++) {
                MstTsDownLoadInfo info = tsDownloadList.get(i);
                try {
                    mTsDownLoadInfoList.remove(info);
                    db.delete(info);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(info.getFileSavePath())) {
                    FileStorage.deleteFile(info.getFileSavePath());
                }
            }
        }
    }

    /**
     * Filters children by the parent's course and lesson ids according to type: LOADING selects
     * STARTED, LOADING or WAITING; CANCEL selects CANCELLED or FAILURE; ALL selects every state;
     * SUCCESS selects SUCCESS. An unknown type yields an empty list.
     */
    public CopyOnWriteArrayList<MstTsDownLoadInfo> getTsDownloadList(NewMstDownLoadInfo mNewDownloadInfo, int type) {
        CopyOnWriteArrayList<MstTsDownLoadInfo> mEnCryptDownloadList = new CopyOnWriteArrayList<>();

        try {
            for (MstTsDownLoadInfo info : mTsDownLoadInfoList) {
                if (type == LOADING) {
                    if (info != null && mNewDownloadInfo.getCourseId().equals(info.getCourseId()) && mNewDownloadInfo.getLessonId().equals(info.getLessonId())) {
                        if (info.getState() == HttpHandler.State.STARTED || info.getState() == HttpHandler.State.LOADING || info.getState() == HttpHandler.State.WAITING) {

                            mEnCryptDownloadList.add(info);
                        }
                    }
                } else if (type == CANCEL) {
                    if (info != null && mNewDownloadInfo.getCourseId().equals(info.getCourseId()) && mNewDownloadInfo.getLessonId().equals(info.getLessonId())) {
                        if (info.getState() == HttpHandler.State.CANCELLED || info.getState() == HttpHandler.State.FAILURE) {

                            mEnCryptDownloadList.add(info);
                        }
                    }
                } else if (type == ALL) {
                    if (info != null && mNewDownloadInfo.getCourseId().equals(info.getCourseId()) && mNewDownloadInfo.getLessonId().equals(info.getLessonId())) {
                        mEnCryptDownloadList.add(info);
                    }
                } else if (type == SUCCESS) {
                    if (info != null && mNewDownloadInfo.getCourseId().equals(info.getCourseId()) && mNewDownloadInfo.getLessonId().equals(info.getLessonId())) {
                        if (info.getState() == HttpHandler.State.SUCCESS) {
                            mEnCryptDownloadList.add(info);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log2.logThrowable(e);
        }
        return mEnCryptDownloadList;
    }

    /**
     * Finds the single-file record by course and lesson and stops it; no match is ignored.
     */
    public void stopDownload(String courseId, String lessonId) {
        MstDownLoadInfo downloadInfo = getDownloadInfoByCourseLessonId(courseId, lessonId);
        stopDownload(downloadInfo);
    }

    private void stopDownload(MstDownLoadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        // A live handler is cancelled and onCancelled updates the state. Otherwise the state is
        // set to CANCELLED here. In both cases the current byte count is kept as the pause point
        // and the record is saved.
        HttpHandler<File> handler = downloadInfo.getHandler();
        if (handler != null && !handler.isCancelled()) {
            handler.cancel();
        } else {
            downloadInfo.setState(HttpHandler.State.CANCELLED);
        }
        downloadInfo.setPauseCacheLenth(downloadInfo.getCacheLenth());
        db.saveOrUpdate(downloadInfo);
    }

    /**
     * Stops every active single-file download, then only the one given parent. That parent and its
     * active children are handled only when the parent is STARTED or LOADING, so a WAITING parent
     * is left untouched.
     */
    public void stopAllDownloadNew(NewMstDownLoadInfo mNewDownloadInfo) {
        for (MstDownLoadInfo info : downloadInfoList) {
            if (info.getState() == HttpHandler.State.WAITING || info.getState() == HttpHandler.State.STARTED || info.getState() == HttpHandler.State.LOADING) {
                HttpHandler<File> handler = info.getHandler();
                if (handler != null && !handler.isCancelled()) {
                    handler.cancel();
                } else {
                    info.setState(HttpHandler.State.CANCELLED);
                }
            }
        }
        // Saves every single-file record, changed or not, before the parent is examined.
        db.saveOrUpdateAll(downloadInfoList);
        if (mNewDownloadInfo == null) {
            return;
        }
        if (mNewDownloadInfo.getState() == HttpHandler.State.STARTED || mNewDownloadInfo.getState() == HttpHandler.State.LOADING) {

            mNewDownloadInfo.setState(HttpHandler.State.CANCELLED);

            List<MstTsDownLoadInfo> tsDownloadList = getTsDownloadList(mNewDownloadInfo, LOADING);
            if (tsDownloadList != null) {
                for (MstTsDownLoadInfo info : tsDownloadList) {
                    HttpHandler<File> handler = info.getHandler();
                    if (handler != null && !handler.isCancelled()) {
                        handler.cancel();
                    } else {
                        info.setState(HttpHandler.State.CANCELLED);
                    }
                }
            }
            db.saveOrUpdate(mNewDownloadInfo);
            db.saveOrUpdateAll(tsDownloadList);
        }
    }

    /**
     * Like stopAllDownloadNew, but walks every parent. Parents in WAITING are skipped, so queued
     * lessons keep their state.
     */
    public void stopAllDownload() {
        for (MstDownLoadInfo info : downloadInfoList) {
            if (info.getState() == HttpHandler.State.WAITING || info.getState() == HttpHandler.State.STARTED || info.getState() == HttpHandler.State.LOADING) {
                HttpHandler<File> handler = info.getHandler();
                if (handler != null && !handler.isCancelled()) {
                    handler.cancel();
                } else {
                    info.setState(HttpHandler.State.CANCELLED);
                }
            }
        }
        db.saveOrUpdateAll(downloadInfoList);
        List<NewMstDownLoadInfo> mWaitList = mNewMstDownLoadInfoList;
        if (mWaitList != null) {
            for (NewMstDownLoadInfo mNewDownloadInfo : mWaitList) {
                if (mNewDownloadInfo.getState() == HttpHandler.State.STARTED || mNewDownloadInfo.getState() == HttpHandler.State.LOADING) {

                    // When the parent has no live handler of its own it is marked CANCELLED
                    // directly. Its active children are then cancelled or marked CANCELLED the
                    // same way.
                    HttpHandler<File> handler = mNewDownloadInfo.getHandler();
                    if (handler != null && !handler.isCancelled()) {
                        handler.cancel();
                    } else {
                        mNewDownloadInfo.setState(HttpHandler.State.CANCELLED);
                    }

                    List<MstTsDownLoadInfo> tsDownloadList = getTsDownloadList(mNewDownloadInfo, LOADING);
                    if (tsDownloadList != null) {
                        for (MstTsDownLoadInfo info : tsDownloadList) {
                            HttpHandler<File> handler1 = info.getHandler();
                            if (handler1 != null && !handler1.isCancelled()) {
                                handler1.cancel();
                            } else {
                                info.setState(HttpHandler.State.CANCELLED);
                            }
                        }
                    }
                    db.saveOrUpdate(mNewDownloadInfo);
                    db.saveOrUpdateAll(tsDownloadList);
                }
            }
        }
    }

    //获取课程分组列表
    public ArrayList<GroupDownloadInfo> getAllGroupDownloadList(boolean isFinished) {
        ArrayList<GroupDownloadInfo> courseInfoList = new ArrayList<>();

        ArrayList<GroupDownloadInfo> tempInfoList = new ArrayList<>();
        ArrayList<MstDownLoadInfo> groupdLoadList = getGroupDownloadList(isFinished);
        ArrayList<NewMstDownLoadInfo> tsGroupdLoadList = getTsGroupDownloadList(isFinished);
        GroupDownloadInfo info1;
        if (groupdLoadList != null) {
            for (MstDownLoadInfo info : groupdLoadList) {
                info1 = new GroupDownloadInfo();
                info1.setCourseName(info.getCourseName());
                info1.setCourseId(info.getCourseId());
                tempInfoList.add(info1);
            }
        }

        if (tsGroupdLoadList != null) {
            for (NewMstDownLoadInfo info : tsGroupdLoadList) {
                info1 = new GroupDownloadInfo();
                info1.setCourseName(info.getCourseName());
                info1.setCourseId(info.getCourseId());
                tempInfoList.add(info1);
            }
        }

        // isExist is reset after every candidate, so each entry is checked against the groups
        // collected so far; the check is quadratic in the number of courses.
        boolean isExist = false;
        for (GroupDownloadInfo info : tempInfoList) {
            if (info != null) {
                for (int i = 0; i < courseInfoList.size(); i++) {
                    if (courseInfoList.get(i) != null) {
                        if (courseInfoList.get(i).getCourseId().equals(info.getCourseId())) {
                            isExist = true;
                            break;
                        }
                    }
                }
                if (!isExist) {
                    courseInfoList.add(info);
                }
                isExist = false;
            }
        }
        return courseInfoList;

    }

    /**
     * Keeps the first parent per course among those passing the state filter. isFinished true
     * keeps non-SUCCESS parents and false keeps SUCCESS ones. Only course id and name are used by
     * getAllGroupDownloadList.
     */
    private ArrayList<NewMstDownLoadInfo> getTsGroupDownloadList(boolean isFinished) {
        ArrayList<NewMstDownLoadInfo> mNewDownLoadInfos = new ArrayList<>();
        List<NewMstDownLoadInfo> mWaitList = mNewMstDownLoadInfoList;
        if (mWaitList == null) {
            return null;
        }
        boolean isExist = false;
        for (NewMstDownLoadInfo mNewDownLoadInfo1 : mWaitList) {
            if (isFinished) {
                if (!mNewDownLoadInfo1.getState().equals(HttpHandler.State.SUCCESS)) {
                    for (int i = 0; i < mNewDownLoadInfos.size(); i++) {
                        if (mNewDownLoadInfos.get(i) != null) {
                            if (mNewDownLoadInfos.get(i).getCourseId().equals(mNewDownLoadInfo1.getCourseId())) {
                                isExist = true;
                                break;
                            }
                        }
                    }
                    if (!isExist) {
                        mNewDownLoadInfos.add(mNewDownLoadInfo1);
                    }
                    isExist = false;
                }
            } else {
                if (mNewDownLoadInfo1.getState().equals(HttpHandler.State.SUCCESS)) {
                    for (int i = 0; i < mNewDownLoadInfos.size(); i++) {
                        if (mNewDownLoadInfos.get(i) != null) {
                            if (mNewDownLoadInfos.get(i).getCourseId().equals(mNewDownLoadInfo1.getCourseId())) {
                                isExist = true;
                                break;
                            }
                        }
                    }
                    if (!isExist) {
                        mNewDownLoadInfos.add(mNewDownLoadInfo1);
                    }
                    isExist = false;
                }
            }
        }

        return mNewDownLoadInfos;
    }

    /**
     * Returns one child list per group, in the same order as getAllGroupDownloadList, so index i
     * of the result belongs to group i. Since groups and children use the same state filter, each
     * inner list holds at least one entry.
     */
    public ArrayList<ArrayList<MstDownLoadUiInfo>> getNewChildDownloadList(boolean isFinished) {
        ArrayList<ArrayList<MstDownLoadUiInfo>> uiList = new ArrayList<>();
        ArrayList<GroupDownloadInfo> courseList = getAllGroupDownloadList(isFinished);
        ArrayList<MstDownLoadInfo> mDownLoadList = null;
        ArrayList<NewMstDownLoadInfo> mNewDownloadList = null;
        ArrayList<MstDownLoadUiInfo> copyChildUiList;
        MstDownLoadUiInfo uiInfo;
        if (courseList == null) {
            return uiList;
        } else {
            for (int i = 0; i < courseList.size(); i++) {
                copyChildUiList = new ArrayList<>();
                mDownLoadList = findByCourseId(courseList.get(i).getCourseId(), isFinished);
                if (mDownLoadList != null) {
                    // Single-file children are copied first and marked newVersion false. Segmented
                    // parents for the same course follow and are marked true.
                    for (MstDownLoadInfo info : mDownLoadList) {
                        if (info != null) {
                            uiInfo = new MstDownLoadUiInfo();
                            uiInfo.setId(info.getId());
                            uiInfo.setState(info.getState());
                            uiInfo.setDownloadUrl(info.getDownloadUrl());
                            uiInfo.setFileSavePath(info.getFileSavePath());
                            uiInfo.setFileLength(info.getFileLength());
                            uiInfo.setCourseId(info.getCourseId());
                            uiInfo.setCourseName(info.getCourseName());
                            uiInfo.setLessonId(info.getLessonId());
                            uiInfo.setLessonTitle(info.getLessonTitle());
                            uiInfo.setCacheLenth(info.getCacheLenth());
                            uiInfo.setVideoAllTime(info.getVideoAllTime());
                            uiInfo.setVideoPlayTime(info.getVideoPlayTime());
                            uiInfo.setStartCacheTime(info.getStartCacheTime());
                            uiInfo.setPauseCacheLenth(info.getPauseCacheLenth());
                            uiInfo.setNewVersion(false);
                            uiInfo.setDel(false);
                            uiInfo.setSelected(false);
                            copyChildUiList.add(uiInfo);
                        }
                    }
                }
                mNewDownloadList = findTsByCourseId(courseList.get(i).getCourseId(), isFinished);
                if (mNewDownloadList != null) {
                    for (int j = 0; j < mNewDownloadList.size(); j++) {
                        if (mNewDownloadList.get(j) != null) {
                            uiInfo = new MstDownLoadUiInfo();
                            uiInfo.setId(mNewDownloadList.get(j).getId());
                            uiInfo.setState(mNewDownloadList.get(j).getState());
                            uiInfo.setDownloadUrl(mNewDownloadList.get(j).getDownloadUrl());
                            uiInfo.setFileSavePath(mNewDownloadList.get(j).getFileSavePath());
                            uiInfo.setFileLength(mNewDownloadList.get(j).getFileLength());
                            uiInfo.setCourseId(mNewDownloadList.get(j).getCourseId());
                            uiInfo.setCourseName(mNewDownloadList.get(j).getCourseName());
                            uiInfo.setLessonId(mNewDownloadList.get(j).getLessonId());
                            uiInfo.setLessonTitle(mNewDownloadList.get(j).getLessonTitle());
                            uiInfo.setCacheLenth(mNewDownloadList.get(j).getCacheLenth());
                            uiInfo.setVideoAllTime(mNewDownloadList.get(j).getVideoAllTime());
                            uiInfo.setVideoPlayTime(mNewDownloadList.get(j).getVideoPlayTime());
                            uiInfo.setStartCacheTime(mNewDownloadList.get(j).getStartCacheTime());
                            uiInfo.setPauseCacheLenth(mNewDownloadList.get(j).getPauseCacheLenth());
                            uiInfo.setDel(false);
                            uiInfo.setSelected(false);
                            // Only segmented entries carry segment totals, the cached-segment
                            // count and the resource id. The UI can show progress as tsCacheNum
                            // out of tsNum.
                            uiInfo.setTsNum(mNewDownloadList.get(j).getTsNum());
                            uiInfo.setTsCacheNum(mNewDownloadList.get(j).getTsCacheNum());
                            uiInfo.setNewVersion(true);
                            uiInfo.setResourceId(mNewDownloadList.get(j).getResourceId());
                            copyChildUiList.add(uiInfo);
                        }
                    }
                }
                uiList.add(copyChildUiList);
            }
            return uiList;
        }
    }

    /**
     * Same state filter as findByCourseId but over segmented parents: isFinish true returns
     * non-SUCCESS parents of the course, and false returns SUCCESS ones.
     */
    private ArrayList<NewMstDownLoadInfo> findTsByCourseId(String courseId, boolean isFinish) {
        if (mNewMstDownLoadInfoList == null || courseId == null) {
            return null;
        }
        ArrayList<NewMstDownLoadInfo> downTsInfoList = new ArrayList<>();
        for (NewMstDownLoadInfo info : mNewMstDownLoadInfoList) {
            if (isFinish) {
                if (info.getState() != HttpHandler.State.SUCCESS) {
                    if (info.getCourseId().equals(courseId)) {
                        downTsInfoList.add(info);
                    }
                }
            } else {
                if (info.getState() == HttpHandler.State.SUCCESS) {
                    if (info.getCourseId().equals(courseId)) {
                        downTsInfoList.add(info);
                    }
                }
            }
        }
        return downTsInfoList;
    }

    /**
     * Copies each live handler's state onto its single-file record and saves them all. Segmented
     * records are not included.
     */
    public void backupDownloadInfoList() {
        for (MstDownLoadInfo info : downloadInfoList) {
            HttpHandler<File> handler = info.getHandler();
            if (handler != null) {
                info.setState(handler.getState());
            }
        }
        db.saveOrUpdateAll(downloadInfoList);
    }

    //新课程添加删除课程及课时的方法
    public void removeFile(NewMstDownLoadInfo mNewDownloadInfo) {
        // Removes the lesson's child rows and parent row from the database and deletes the child
        // files. The in-memory lists and any running handlers are not changed here.
        List<MstTsDownLoadInfo> tsList = getTsDownloadList(mNewDownloadInfo, ALL);
        try {
            db.deleteAll(tsList);
            db.delete(mNewDownloadInfo);
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (tsList != null) {
            for (MstTsDownLoadInfo info : tsList) {
                FileStorage.deleteFile(info.getFileSavePath());
            }
        }
        EventBus.getDefault().post(0, "COURSE_DEL_SUCCESS");
    }

    /**
     * Deletes only the file on disk. The record stays in memory and in the database.
     */
    public void removeFile(MstDownLoadInfo downloadInfo) {
        if (downloadInfo != null) {
            FileStorage.deleteFile(downloadInfo.getFileSavePath());
        }
    }

    /**
     * Called from onCancelled and onFailure of segment callbacks. A still-live child handler is
     * cancelled. Otherwise both the child and its parent are marked CANCELLED. The child's current
     * byte count is kept as its pause point, and both records are saved.
     */
    private void stopTsDownloadCallBack(MstTsDownLoadInfo downloadInfo, NewMstDownLoadInfo mNewDownloadInfo) {
        if (downloadInfo == null || mNewDownloadInfo == null) {
            return;
        }
        // 停止当前下载的任务状态
        HttpHandler<File> handler = downloadInfo.getHandler();
        if (handler != null && !handler.isCancelled()) {
            handler.cancel();
        } else {
            downloadInfo.setState(HttpHandler.State.CANCELLED);
            mNewDownloadInfo.setState(HttpHandler.State.CANCELLED);
        }
        downloadInfo.setPauseCacheLenth(downloadInfo.getCacheLenth());
        db.saveOrUpdate(downloadInfo);
        db.saveOrUpdate(mNewDownloadInfo);
    }

    /**
     * 播放课程之后对数据库进行播放时间的记录
     *
     * @param courseId        课程id
     * @param lesssonId       课时id
     * @param finishPlayIndex 播放到毫秒
     */
    public void saveVideoPlayTime(String courseId, String lesssonId, long finishPlayIndex) {

        // Only completed single-file lessons record play time. The position in milliseconds
        // becomes whole minutes and is capped at the stored total. For example, 125000 ms gives 2;
        // with videoAllTime 1 the stored value is 1.
        MstDownLoadInfo info = getDownloadInfoByCourseLessonId(courseId, lesssonId);

        if (info == null || info.getState() == null) {
            return;
        }

        if (info.getState() == HttpHandler.State.SUCCESS) {
            // 视频播放的总时长
            long time = info.getVideoAllTime();
            long playTime = finishPlayIndex / 1000 / 60;
            if ((playTime) < time) {
                info.setVideoPlayTime(playTime);
            } else {
                info.setVideoPlayTime(time);
            }
            saveCourseLessonPlayTime(info);
        }
    }

    /**
     * 保存课时下载时的播放记录
     */
    private void saveCourseLessonPlayTime(MstDownLoadInfo info) {
        // Repeats the SUCCESS check so this save cannot write play time onto a record that is not
        // complete.
        if (info == null || info.getState() == null) {
            return;
        }
        if (HttpHandler.State.SUCCESS == info.getState()) {
            try {
                db.saveOrUpdate(info);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 课程分组的id的查询
     *
     * @param isFinished 是否完成
     */
    public ArrayList<MstDownLoadInfo> getGroupDownloadList(boolean isFinished) {
        // Keeps the first record per course among those passing the state filter. Since the list
        // is sorted by course and then sortIndex, that first record has the lowest sortIndex for
        // the course.
        ArrayList<MstDownLoadInfo> downInfos = new ArrayList<>();
        if (downloadInfoList == null) {
            return null;
        }
        boolean isExist = false;
        for (MstDownLoadInfo downLoadInfo1 : downloadInfoList) {
            if (isFinished) {
                if (!downLoadInfo1.getState().equals(HttpHandler.State.SUCCESS)) {
                    for (int i = 0; i < downInfos.size(); i++) {
                        if (downInfos.get(i) != null) {
                            if (downInfos.get(i).getCourseId().equals(downLoadInfo1.getCourseId())) {
                                isExist = true;
                                break;
                            }
                        }
                    }
                    if (!isExist) {
                        downInfos.add(downLoadInfo1);
                    }
                    isExist = false;
                }
            } else {
                if (downLoadInfo1.getState().equals(HttpHandler.State.SUCCESS)) {
                    for (int i = 0; i < downInfos.size(); i++) {
                        if (downInfos.get(i) != null) {
                            if (downInfos.get(i).getCourseId().equals(downLoadInfo1.getCourseId())) {
                                isExist = true;
                                break;
                            }
                        }
                    }
                    if (!isExist) {
                        downInfos.add(downLoadInfo1);
                    }
                    isExist = false;
                }
            }
        }

        return downInfos;

    }

    /**
     * Single-file-only counterpart of getNewChildDownloadList. The local downloadInfoList hides
     * the field of the same name inside the loop.
     */
    public ArrayList<ArrayList<MstDownLoadUiInfo>> getChildDownloadList(boolean isFinished) {
        ArrayList<ArrayList<MstDownLoadUiInfo>> templist = new ArrayList<ArrayList<MstDownLoadUiInfo>>();
        ArrayList<MstDownLoadInfo> grouplist = getGroupDownloadList(isFinished);

        if (grouplist == null) {
            return templist;
        } else {
            for (int i = 0; i < grouplist.size(); i++) {
                ArrayList<MstDownLoadInfo> downloadInfoList = findByCourseId(grouplist.get(i).getCourseId(), isFinished);
                ArrayList<MstDownLoadUiInfo> copyChildUiList = new ArrayList<>();
                if (downloadInfoList != null) {
                    for (int q = 0; q < downloadInfoList.size(); q++) {
                        if (downloadInfoList.get(q) != null) {
                            MstDownLoadUiInfo uiInfo = new MstDownLoadUiInfo();
                            uiInfo.setId(downloadInfoList.get(q).getId());
                            uiInfo.setState(downloadInfoList.get(q).getState());
                            uiInfo.setDownloadUrl(downloadInfoList.get(q).getDownloadUrl());
                            uiInfo.setFileSavePath(downloadInfoList.get(q).getFileSavePath());
                            uiInfo.setFileLength(downloadInfoList.get(q).getFileLength());
                            uiInfo.setCourseId(downloadInfoList.get(q).getCourseId());
                            uiInfo.setCourseName(downloadInfoList.get(q).getCourseName());
                            uiInfo.setLessonId(downloadInfoList.get(q).getLessonId());
                            uiInfo.setLessonTitle(downloadInfoList.get(q).getLessonTitle());
                            uiInfo.setCacheLenth(downloadInfoList.get(q).getCacheLenth());
                            uiInfo.setVideoAllTime(downloadInfoList.get(q).getVideoAllTime());
                            uiInfo.setVideoPlayTime(downloadInfoList.get(q).getVideoPlayTime());
                            uiInfo.setStartCacheTime(downloadInfoList.get(q).getStartCacheTime());
                            uiInfo.setPauseCacheLenth(downloadInfoList.get(q).getPauseCacheLenth());
                            uiInfo.setDel(false);
                            uiInfo.setSelected(false);
                            copyChildUiList.add(uiInfo);
                        }
                    }
                }
                templist.add(copyChildUiList);
            }
            return templist;
        }
    }

    /**
     * Stores an absolute time in milliseconds, the current time plus an offset parsed from a
     * constant, as text in premeditationOne and saves the parent.
     */
    public void upDataExpitedTime(NewMstDownLoadInfo mNewDownloadInfo) {
        Long timeValue = Long.valueOf("");
        Long time = System.currentTimeMillis() + timeValue;
        mNewDownloadInfo.setPremeditationOne(String.valueOf(time));
        try {
            db.saveOrUpdate(mNewDownloadInfo);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * One instance per HTTP transfer. isNewVersion false means it updates mstDownLoadInfo. True
     * means it updates the child downloadInfo and its parent newMstDownLoadInfo. Each event
     * persists state to the database, forwards to the optional baseCallBack, and posts an EventBus
     * event.
     */
    public class ManagerCallBack extends RequestCallBack<File> {

        private RequestCallBack<File> baseCallBack;

        private MstDownLoadInfo mstDownLoadInfo;
        private MstTsDownLoadInfo downloadInfo;
        private NewMstDownLoadInfo newMstDownLoadInfo;
        private boolean isNewVersion;


        /**
         * Private, so only the enclosing manager creates callbacks. Exactly one of the two record
         * kinds is expected to be set, according to isNewVersion.
         */
        private ManagerCallBack(MstDownLoadInfo info, MstTsDownLoadInfo downloadInfo,
                                NewMstDownLoadInfo newMstDownLoadInfo, RequestCallBack<File> baseCallBack, boolean isNewVersion) {
            this.baseCallBack = baseCallBack;
            this.downloadInfo = downloadInfo;
            this.newMstDownLoadInfo = newMstDownLoadInfo;
            this.isNewVersion = isNewVersion;
            this.mstDownLoadInfo = info;
        }

        @Override
        public Object getUserTag() {
            // The user tag lives on the chained callback. Without one, get returns null and set is
            // ignored.
            if (baseCallBack == null)
                return null;
            return baseCallBack.getUserTag();
        }

        @Override
        public void setUserTag(Object userTag) {
            if (baseCallBack == null)
                return;
            baseCallBack.setUserTag(userTag);
        }

        @Override
        public void onStart() {
            if (isNewVersion) {
                // 增加对断点的处理
                if (downloadInfo.getHandler() != null) {
                    downloadInfo.setState(HttpHandler.State.LOADING);
                    newMstDownLoadInfo.setState(HttpHandler.State.LOADING);
                }
                try {
                    db.saveOrUpdate(downloadInfo);
                    db.saveOrUpdate(newMstDownLoadInfo);

                } catch (DbException e) {
                    LogUtils.e(e.getMessage(), e);
                }
                if (baseCallBack != null)
                    baseCallBack.onStart();
                // Only the first segment start handled by this manager posts DOWNLOAD_START. Later
                // segments and later lessons start without this event.
                if (START) {
                    EventBus.getDefault().post(newMstDownLoadInfo, "DOWNLOAD_START");
                    START = false;
                }
            } else {
                // The single-file path mirrors the handler's own state rather than forcing
                // LOADING, and posts DOWNLOAD_START on every start.
                HttpHandler<File> handler = mstDownLoadInfo.getHandler();
                if (handler != null) {
                    mstDownLoadInfo.setState(handler.getState());
                }
                try {
                    db.saveOrUpdate(mstDownLoadInfo);
                } catch (DbException e) {
                    LogUtils.e(e.getMessage(), e);
                }
                if (baseCallBack != null)
                    baseCallBack.onStart();
                EventBus.getDefault().post(mstDownLoadInfo, "DOWNLOAD_START");
            }
        }

        @Override
        public void onCancelled() {
            if (isNewVersion) {
                // Both child and parent take the handler's state, so one cancelled segment moves
                // the whole lesson to that state.
                HttpHandler<File> handler = downloadInfo.getHandler();
                if (handler != null) {
                    downloadInfo.setState(handler.getState());
                    newMstDownLoadInfo.setState(handler.getState());
                }
                try {
                    db.saveOrUpdate(downloadInfo);
                    db.saveOrUpdate(newMstDownLoadInfo);
                } catch (DbException e) {
                    LogUtils.e(e.getMessage(), e);
                }

                if (baseCallBack != null)
                    baseCallBack.onCancelled();
                try {
                    // After the states are copied, this cancels the child handler if it is still
                    // live. If not, it forces both records to CANCELLED and stores the pause byte
                    // count before DOWNLOAD_CANCEL is posted.
                    stopTsDownloadCallBack(downloadInfo, newMstDownLoadInfo);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().post(newMstDownLoadInfo, "DOWNLOAD_CANCEL");
            } else {
                HttpHandler<File> handler = mstDownLoadInfo.getHandler();
                if (handler != null) {
                    mstDownLoadInfo.setState(handler.getState());
                }
                try {
                    db.saveOrUpdate(mstDownLoadInfo);
                } catch (DbException e) {
                    LogUtils.e(e.getMessage(), e);
                }

                if (baseCallBack != null)
                    baseCallBack.onCancelled();
                try {
                    // stopDownload cancels only a handler that is not already cancelled. Otherwise
                    // it marks the record CANCELLED and stores the pause byte count.
                    stopDownload(mstDownLoadInfo);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().post(mstDownLoadInfo, "DOWNLOAD_CANCEL");
            }
        }

        @Override
        public void onLoading(long total, long current, boolean isUploading) {
            if (isNewVersion) {
                // Progress ticks keep the child and the parent in LOADING once a handler exists.
                // The byte totals below belong to the child only; the parent's progress comes from
                // its segment count.
                if (downloadInfo.getHandler() != null) {
                    downloadInfo.setState(HttpHandler.State.LOADING);
                    newMstDownLoadInfo.setState(HttpHandler.State.LOADING);
                }
                downloadInfo.setFileLength(total);
                downloadInfo.setCacheLenth(current);
                try {
                    // Every progress tick writes two rows and posts an event, so the database and
                    // listeners are updated at the frequency of the download progress.
                    db.saveOrUpdate(downloadInfo);
                    db.saveOrUpdate(newMstDownLoadInfo);
                } catch (DbException e) {
                    LogUtils.e(e.getMessage(), e);
                }
                if (baseCallBack != null)
                    baseCallBack.onLoading(total, current, isUploading);
                EventBus.getDefault().post(newMstDownLoadInfo, "DOWNLOAD_LOADING");
            } else {
                HttpHandler<File> handler = mstDownLoadInfo.getHandler();
                if (handler != null) {
                    mstDownLoadInfo.setState(handler.getState());
                }
                // total becomes the expected file length, which onSuccess later compares with the
                // size on disk.
                mstDownLoadInfo.setFileLength(total);
                mstDownLoadInfo.setCacheLenth(current);
                try {
                    db.saveOrUpdate(mstDownLoadInfo);
                } catch (DbException e) {
                    LogUtils.e(e.getMessage(), e);
                }

                if (baseCallBack != null)
                    baseCallBack.onLoading(total, current, isUploading);
                EventBus.getDefault().post(mstDownLoadInfo, "DOWNLOAD_LOADING");
            }
        }

        @Override
        public void onSuccess(ResponseInfo<File> responseInfo) {
            if (isNewVersion) {
                // The child is saved before counting, so the database query includes this segment.
                downloadInfo.setState(HttpHandler.State.SUCCESS);
                try {
                    db.saveOrUpdate(downloadInfo);
                    // Counts the stored segment rows of this lesson that match the state filter,
                    // then compares the count with the parent's expected total tsNum.
                    List<MstTsDownLoadInfo> temList = db.findAll(Selector.from(MstTsDownLoadInfo.class).where("courseId", "=", downloadInfo.getCourseId()).and("lessonId", "=", downloadInfo.getLessonId()).and("state", "=", "5"));
                    // More stored segments than expected is a failure: the cache count is capped
                    // at tsNum, the remaining children are stopped, and the lesson fails. For
                    // example, with tsNum 10, a count of 7 sets tsCacheNum to 7, 10 marks the
                    // lesson SUCCESS, and 11 fails it. A placeholder with tsNum 0 fails on the
                    // first stored segment.
                    if (temList.size() > newMstDownLoadInfo.getTsNum()) {
                        newMstDownLoadInfo.setTsCacheNum(newMstDownLoadInfo.getTsNum());
                        stopTsDownload(newMstDownLoadInfo);
                        newMstDownLoadInfo.setState(HttpHandler.State.FAILURE);
                        db.saveOrUpdate(newMstDownLoadInfo);
                        EventBus.getDefault().post(newMstDownLoadInfo, "DOWNLOAD_FAILED");
                    } else {
                        newMstDownLoadInfo.setTsCacheNum(temList.size());
                    }
                    if (temList.size() == newMstDownLoadInfo.getTsNum()) {
                        Log.d("tag----success", "" + newMstDownLoadInfo.getLessonTitle());
                        newMstDownLoadInfo.setState(HttpHandler.State.SUCCESS);
                        db.saveOrUpdate(newMstDownLoadInfo);
                        EventBus.getDefault().post(newMstDownLoadInfo, "DOWNLOAD_FINISH");
                    }

                } catch (Exception e) {
                    Log2.logThrowable(e);
                }
                if (baseCallBack != null)
                    baseCallBack.onSuccess(responseInfo);

                // Analytics counts one success per segment here, not per lesson.
                if (mContext != null) {
                    AnalyticsEvents.trackCourseCacheSuccessNum(mContext, 1L);
                }
            } else {
                // A response without a file leaves the record state unchanged and posts no event.
                if (responseInfo == null || responseInfo.result == null)
                    return;
                long fileLength = mstDownLoadInfo.getFileLength();
                long size = (long) FileSizes.sizeInUnit(mstDownLoadInfo.getFileSavePath(), 5);
                // 验证文件的大小 防止下载视频大小不一致
                if (Math.abs(size - fileLength) < 1) {
                    mstDownLoadInfo.setState(HttpHandler.State.SUCCESS);
                    try {
                        db.saveOrUpdate(mstDownLoadInfo);
                    } catch (DbException e) {
                        LogUtils.e(e.getMessage(), e);
                    }
                    if (baseCallBack != null)
                        baseCallBack.onSuccess(responseInfo);
                    if (mContext != null) {
                        AnalyticsEvents.trackCourseCacheSuccessNum(mContext, 1L);
                    }
                    EventBus.getDefault().post(mstDownLoadInfo, "DOWNLOAD_FINISH");
                } else {
                    // On a size mismatch, a text file in the log directory records the account's
                    // name, user id and two further account fields, named by account and current
                    // time in milliseconds. DOWNLOAD_FAILED is posted, but the record's state is
                    // not changed.
                    String downloadErrorInfo = "";
                    downloadErrorInfo += "UserName:" + AccountManager.getName(mContext) + "\n";
                    downloadErrorInfo += "UserId:" + AccountManager.getUserId(mContext) + "\n";
                    downloadErrorInfo += "" + AccountManager.getQQ(mContext) + "\n";
                    downloadErrorInfo += "" + AccountManager.getTel(mContext) + "\n";
                    long ts = System.currentTimeMillis();
                    //写入本地内存
                    FileStorage.writeTextFile(
                            FileStorage.getLogDir() + AccountManager.getAccount(mContext) + "" + ts,
                            downloadErrorInfo);
                    EventBus.getDefault().post(mstDownLoadInfo, "DOWNLOAD_FAILED");
                }
            }

        }

        @Override
        public void onFailure(HttpException error, String msg) {
            if (isNewVersion) {
                // The 416 branch runs the same segment counting as onSuccess. Unlike onSuccess, it
                // does not forward to baseCallBack.
                if (error.getExceptionCode() == HttpCodes.getRangeNotSatisfiable()) { //如果下载出现416错误，则说明文件已经下载完成，算做成功
                    Log.d("tag-----416", "");
                    downloadInfo.setState(HttpHandler.State.SUCCESS);
                    try {
                        db.saveOrUpdate(downloadInfo);
                        List<MstTsDownLoadInfo> temList = db.findAll(Selector.from(MstTsDownLoadInfo.class).where("courseId", "=", downloadInfo.getCourseId()).and("lessonId", "=", downloadInfo.getLessonId()).and("state", "=", "5"));
                        if (temList.size() > newMstDownLoadInfo.getTsNum()) {
                            newMstDownLoadInfo.setTsCacheNum(newMstDownLoadInfo.getTsNum());
                            stopTsDownload(newMstDownLoadInfo);
                            newMstDownLoadInfo.setState(HttpHandler.State.FAILURE);
                            db.saveOrUpdate(newMstDownLoadInfo);
                            EventBus.getDefault().post(newMstDownLoadInfo, "DOWNLOAD_FAILED");
                        } else {
                            newMstDownLoadInfo.setTsCacheNum(temList.size());
                        }
                        if (temList.size() == newMstDownLoadInfo.getTsNum()) {
                            Log.d("tag----success", "" + newMstDownLoadInfo.getLessonTitle());
                            newMstDownLoadInfo.setState(HttpHandler.State.SUCCESS);
                            db.saveOrUpdate(newMstDownLoadInfo);
                            EventBus.getDefault().post(newMstDownLoadInfo, "DOWNLOAD_FINISH");
                        }

                    } catch (Exception e) {
                        Log2.logThrowable(e);
                    }

                    if (mContext != null) {
                        AnalyticsEvents.trackCourseCacheSuccessNum(mContext, 1L);
                    }
                } else {
                    // Any other segment failure copies the handler's state to the child and the
                    // parent, saves both, forwards it, then stops the segment with
                    // stopTsDownloadCallBack before posting DOWNLOAD_FAILED for the lesson.
                    HttpHandler<File> handler = downloadInfo.getHandler();
                    if (handler != null) {
                        downloadInfo.setState(handler.getState());
                        newMstDownLoadInfo.setState(handler.getState());
                    }
                    try {
                        db.saveOrUpdate(downloadInfo);
                        db.saveOrUpdate(newMstDownLoadInfo);
                    } catch (DbException e) {
                        LogUtils.e(e.getMessage(), e);
                    }
                    if (baseCallBack != null)
                        baseCallBack.onFailure(error, msg);

                    try {
                        stopTsDownloadCallBack(downloadInfo, newMstDownLoadInfo);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    Log.d("tag-anson", "onFailure");
                    EventBus.getDefault().post(newMstDownLoadInfo, "DOWNLOAD_FAILED");
                }
            } else {

                // Single-file failure mirrors the cancel path: the state is copied from the
                // handler, the record is saved, stopDownload stores the pause point, and
                // DOWNLOAD_FAILED is posted.
                HttpHandler<File> handler = mstDownLoadInfo.getHandler();
                if (handler != null) {
                    mstDownLoadInfo.setState(handler.getState());
                }
                try {
                    db.saveOrUpdate(mstDownLoadInfo);
                } catch (DbException e) {
                    LogUtils.e(e.getMessage(), e);
                }
                if (baseCallBack != null)
                    baseCallBack.onFailure(error, msg);

                try {
                    stopDownload(mstDownLoadInfo);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().post(mstDownLoadInfo, "DOWNLOAD_FAILED");
            }
        }
    }


    /**
     * 设置数据库存储自定义的Class 必须实现接口
     */
    private static class HttpHandlerStateConverter implements ColumnConverter<HttpHandler.State> {

        @Override
        public HttpHandler.State getFieldValue(Cursor cursor, int index) {
            // States are stored as integers: value() when writing and valueOf(int) when reading,
            // so the integer mapping of HttpHandler.State must stay stable for rows already saved.
            return HttpHandler.State.valueOf(cursor.getInt(index));
        }

        @Override
        public HttpHandler.State getFieldValue(String fieldStringValue) {
            // A null string column maps to a null state. Several callers check getState() for null
            // because of this.
            return fieldStringValue == null ? null : HttpHandler.State.valueOf(fieldStringValue);
        }

        @Override
        public Object fieldValue2ColumnValue(HttpHandler.State fieldValue) {
            return fieldValue.value();
        }

        @Override
        public ColumnDbType getColumnDbType() {
            // Declares the column as INTEGER, which matches the value() form written by
            // fieldValue2ColumnValue.
            return ColumnDbType.INTEGER;
        }
    }

}
