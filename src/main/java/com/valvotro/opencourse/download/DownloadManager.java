/*
 * Keeps an in-memory list of lesson downloads, loaded once from a per-user database and sorted,
 * and mirrors each change back into that database. addNewDownload builds a DownloadInfo, starts an
 * xUtils download and saves the row; resume, stop and remove act through the request handler held
 * on each info, and ManagerCallBack writes every request event to the row before posting it. The
 * getters read only the list, never the database, so rows should be changed through this class to
 * stay in step. The state converter is registered before the database is opened so the state
 * column can be written and read.
 */
package com.valvotro.opencourse.download;

import android.content.Context;
import android.database.Cursor;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.converter.ColumnConverterFactory;
import com.lidroid.xutils.db.sqlite.ColumnDbType;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.syverex.la.kernal.util.text.StringUtils2;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.download.entity.DownloadInfo;
import com.valvotro.opencourse.entity.CourseItemEntity;
import com.valvotro.opencourse.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * The oldest download engine: each lesson file is fetched whole with xUtils into the cache folder,
 * its row kept in "<userId>Download.db"; every change of a download is posted on the EventBus
 * (DOWNLOAD_START, DOWNLOAD_LOADING, DOWNLOAD_CANCEL, DOWNLOAD_FINISH, DOWNLOAD_FAILED) with its
 * DownloadInfo. Its successor is MstDownloadManager.
 */
public class DownloadManager {
    /**
     * Source of every lookup. The constructor leaves it in comparator order, but addNewDownload
     * appends at the end and the order is only restored by another call to sort().
     */
    private List<DownloadInfo> downloadInfoList;
    private DbUtils db;

    /** By numeric course id, then by the lesson's number. */
    private Comparator<DownloadInfo> mComparator = new Comparator<DownloadInfo>() {
        @Override
        public int compare(DownloadInfo lhs, DownloadInfo rhs) {
            // Course ids are compared as numbers, so "12" sorts before "100", unlike plain text
            // order.
            int k1 = StringUtils2.parseInt(lhs.getCourseId());
            int k2 = StringUtils2.parseInt(rhs.getCourseId());
            if (k1 == k2) {
                // Within one course, lessons go by sort id, e.g. "3" before "10".
                return StringUtils2.parseInt(lhs.getSortId()) - StringUtils2.parseInt(rhs.getSortId());
            }
            return k1 - k2;
        }
    };

    public DownloadManager(Context context) {
        // Registered before the database is created and queried, so HttpHandler.State fields can
        // be mapped to and from their column.
        ColumnConverterFactory.registerColumnConverter(HttpHandler.State.class, new HttpHandlerStateConverter());
        db = DbUtils.create(context, AccountManager.getUserId(context) + "Download.db");
        db.configAllowTransaction(true);
        try {
            // orderBy sorts courseId as text; the sort() call below replaces that with numeric
            // order.
            downloadInfoList = db.findAll(Selector.from(DownloadInfo.class).orderBy("courseId"));
        } catch (DbException e) {
            LogUtils.e(e.getMessage(), e);
        }
        // findAll may return null, and a failed query also leaves the field null, so an empty list
        // keeps every later method from failing on null.
        if (downloadInfoList == null) {
            downloadInfoList = new ArrayList<DownloadInfo>();
        }
        sort();
    }

    public int getDownloadInfoListCount() {
        return downloadInfoList.size();
    }

    public DownloadInfo getDownloadInfo(int index) {
        // An index past the end gives null instead of throwing.
        return index < downloadInfoList.size() ? downloadInfoList.get(index) : null;
    }

    public DownloadInfo getDownloadInfo(String lessonId) {
        for (DownloadInfo info : downloadInfoList) {
            // Returns the first lesson with that id; a null argument never matches, because
            // equals(null) is false.
            if (info.getLessonId() != null && info.getLessonId().equals(lessonId)) {
                return info;
            }
        }
        return null;
    }

    public int getDownloadFinishCount() {
        int count = 0;
        for (DownloadInfo info : downloadInfoList) {
            // Only SUCCESS counts, so a finished lesson whose state was never set to SUCCESS is
            // reported as still downloading.
            if (info.getState() == HttpHandler.State.SUCCESS) {
                count++;
            }
        }
        return count;
    }

    /** Every lesson not yet downloaded whole, the failed and paused ones included. */
    public int getDownloadingCount() {
        return getDownloadInfoListCount() - getDownloadFinishCount();
    }

    /** The course of a downloaded lesson, as the course page takes it; null when none is kept. */
    public CourseItemEntity getDownloadCourse(String courseId) {
        for (DownloadInfo info : downloadInfoList) {
            if (info.getCourseId() != null && info.getCourseId().equals(courseId)) {
                // The course is built from the first kept lesson of that course.
                return new CourseItemEntity(info);
            }
        }
        return null;
    }

    /** Queues a lesson of a course; a lesson already kept is resumed instead. */
    public void addNewDownload(String courseId, String subject, String courseName, String pictureUrl, String grade, boolean vip,
                               String lessonId, String sortId, String lessonTitle, String url) throws DbException {
        // A null url is ignored silently: nothing is queued, stored or posted.
        if (url == null) {
            return;
        }
        // A lesson that is already kept is not added twice; resumeDownload restarts it only if its
        // request is not live.
        if (getDownloadInfo(lessonId) != null) {
            resumeDownload(lessonId);
            return;
        }
        String path = url.replace(".mst", "");
        int dot = path.lastIndexOf('.');
        DownloadInfo info = new DownloadInfo();
        info.setCourseId(courseId);
        info.setCourseType(subject);
        info.setCourseName(courseName);
        info.setPictureUrl(pictureUrl);
        info.setGrade(grade);
        info.setVip(vip);
        info.setLessonId(lessonId);
        info.setSortId(sortId);
        info.setLessonTitle(lessonTitle);
        info.setDownloadUrl(url.trim());
        info.setFileSavePath(FileUtil.getCacheVideoUrl() + courseId + lessonId + (dot > path.lastIndexOf('/') ? path.substring(dot) : ""));
        // The download resumes onto an existing file, so a leftover file at this path is deleted
        // first and the new lesson starts from zero bytes.
        FileUtil.deleteFile(info.getFileSavePath());
        // The request starts before the row is saved; saveBindingId then writes the row and sets
        // the info's id, which later saveOrUpdate and delete calls rely on.
        start(info);
        downloadInfoList.add(info);
        db.saveBindingId(info);
    }

    private void start(DownloadInfo info) {
        // The third argument asks xUtils to continue a partial file. The handler lives only on the
        // info (it is not stored), and its first state is copied so the row has one at once.
        HttpHandler<File> handler = new HttpUtils().download(info.getDownloadUrl(), info.getFileSavePath(), true, new ManagerCallBack(info));
        info.setHandler(handler);
        info.setState(handler.getState());
    }

    public void sort() {
        Collections.sort(downloadInfoList, mComparator);
    }

    public void resumeDownload(String lessonId) throws DbException {
        DownloadInfo info = getDownloadInfo(lessonId);
        // Restarts only when there is no request (as for lessons read back from the database), or
        // the request was cancelled or has finished writing. A live request is left alone, so
        // repeated calls never start a second download.
        if (info != null && (info.getHandler() == null || info.getHandler().isCancelled() || info.getHandler().isWriteFinished)) {
            start(info);
            db.saveOrUpdate(info);
        }
    }

    public void stopDownload(String lessonId) throws DbException {
        DownloadInfo info = getDownloadInfo(lessonId);
        if (info != null) {
            // A live request is cancelled and its callback then updates the state. Without one,
            // CANCELLED is set here so the stored row shows the lesson as stopped.
            if (info.getHandler() != null && !info.getHandler().isCancelled()) {
                info.getHandler().cancel();
            } else {
                info.setState(HttpHandler.State.CANCELLED);
            }
            db.saveOrUpdate(info);
        }
    }

    /** The course's lessons in the manager's order (empty when none is kept). */
    public List<DownloadInfo> findByCourseId(String courseId) {
        List<DownloadInfo> list = new ArrayList<DownloadInfo>();
        for (DownloadInfo info : downloadInfoList) {
            if (info.getCourseId() != null && info.getCourseId().equals(courseId)) {
                list.add(info);
            }
        }
        return list;
    }

    public void removeDownload(DownloadInfo info) throws DbException {
        // Removal goes by lesson id, so the list's own instance is the one removed even when the
        // caller holds a different copy.
        removeDownload(info.getLessonId());
    }

    /** Stops the lesson's download and deletes its row and its file. */
    public void removeDownload(String lessonId) throws DbException {
        DownloadInfo info = getDownloadInfo(lessonId);
        if (info != null) {
            if (info.getHandler() != null && !info.getHandler().isCancelled()) {
                info.getHandler().cancel();
            }
            // The request is cancelled first, so no callback writes the row again after it is
            // deleted.
            downloadInfoList.remove(info);
            db.delete(info);
            FileUtil.deleteFile(info.getFileSavePath());
        }
    }

    /** Stores each lesson with the state of its running request. */
    public void backupDownloadInfoList() throws DbException {
        for (DownloadInfo info : downloadInfoList) {
            // The handler is not stored, so the live state is copied onto each info before the
            // list is saved; infos without a request keep the state they had.
            if (info.getHandler() != null) {
                info.setState(info.getHandler().getState());
            }
        }
        db.saveOrUpdateAll(downloadInfoList);
    }

    /** Keeps the row in step with the request and tells the pages. */
    private class ManagerCallBack extends RequestCallBack<File> {
        private final DownloadInfo info;

        ManagerCallBack(DownloadInfo info) {
            this.info = info;
        }

        private void changed(String tag) {
            // A finish keeps the SUCCESS set in onSuccess instead of overwriting it with the
            // handler's state.
            if (info.getHandler() != null && !"DOWNLOAD_FINISH".equals(tag)) {
                info.setState(info.getHandler().getState());
            }
            try {
                db.saveOrUpdate(info);
            } catch (DbException e) {
                LogUtils.e(e.getMessage(), e);
            }
            // The row is saved before the post, so a subscriber that reads the database sees the
            // new state. Subscribers registered for the tag receive this info.
            EventBus.getDefault().post(info, tag);
        }

        @Override
        public void onStart() {
            changed("DOWNLOAD_START");
        }

        @Override
        public void onCancelled() {
            changed("DOWNLOAD_CANCEL");
        }

        @Override
        public void onLoading(long total, long current, boolean isUploading) {
            // Total and written byte counts from xUtils are stored on every progress tick, and
            // each tick saves the row.
            info.setFileLength(total);
            info.setProgress(current);
            changed("DOWNLOAD_LOADING");
        }

        @Override
        public void onSuccess(ResponseInfo<File> responseInfo) {
            info.setState(HttpHandler.State.SUCCESS);
            // The final size is read from the file on disk and used as both progress and length,
            // so the row shows 100%.
            info.setProgress(new File(info.getFileSavePath()).length());
            info.setFileLength(info.getProgress());
            changed("DOWNLOAD_FINISH");
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            changed("DOWNLOAD_FAILED");
        }
    }

    /** The state is stored as its value() in an INTEGER column. */
    private class HttpHandlerStateConverter implements ColumnConverter<HttpHandler.State> {
        @Override
        public HttpHandler.State getFieldValue(Cursor cursor, int index) {
            // The stored int is turned back into a state through HttpHandler.State.valueOf(int).
            return HttpHandler.State.valueOf(cursor.getInt(index));
        }

        @Override
        public HttpHandler.State getFieldValue(String fieldStringValue) {
            // A null string gives a null state.
            return fieldStringValue == null ? null : HttpHandler.State.valueOf(fieldStringValue);
        }

        @Override
        public Object fieldValue2ColumnValue(HttpHandler.State fieldValue) {
            // States are written as their numeric value(), which matches the INTEGER column below.
            return fieldValue.value();
        }

        @Override
        public ColumnDbType getColumnDbType() {
            return ColumnDbType.INTEGER;
        }
    }
}
