/*
 * Forwards download-task operations from the UI to a DownloadManager. Where a task is added or
 * queried, CourseLessons data is first turned into MstCacheInfo records. setDownloadManager must
 * be called before any other method here, because the manager is not injected and every operation
 * dereferences it. Listeners are registered and removed per course id.
 */
package com.syverex.la.modules.download.inject;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.download.DownloadTaskListener;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.modules.download.DownloadContract;
import com.syverex.la.modules.downloadremark.DownloadManager;
import com.syverex.la.modules.downloadremark.utils.DownloadRecordBuilder;
import com.valvotro.opencourse.entity.CourseLessons;

import java.util.ArrayList;

import javax.inject.Inject;

import la.syverex.player.source.MediaSource;

public class DownloadTaskPresenter extends BasePresenter2<DownloadContract.LoadingView2> implements DownloadContract.SimpleView {

    /**
     * Assigned only through setDownloadManager; it is null until then.
     */
    private DownloadManager downloadManager;

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    @Inject
    public DownloadTaskPresenter(DownloadContract.LoadingView2 loadView) {
        super(loadView);
    }

    public void addDownloadTask(CourseLessons model, String orderId, String
            subscript1, long size, String localUrl) {
        // Builds a full record that carries the lesson's access token. The numeric lessionId is
        // turned into a String for the record.
        MstCacheInfo record = DownloadRecordBuilder.createRecordWithToken(model.duration, model.resourceId,
                orderId, subscript1, "" + model.lessionId, model.title, size, localUrl, model.accessToken);
        downloadManager.addTask(record);
    }

    public void addSourceDownloadTask(CourseLessons model, String orderId,
                                      String recordName, long size, String localUrl, MediaSource source) {
        // Takes the same lesson fields as addDownloadTask, but the record is built from the
        // MediaSource instead of the access token.
        MstCacheInfo record = DownloadRecordBuilder.createRecordFromSource(model.duration, model.resourceId,
                orderId, recordName, "" + model.lessionId, model.title, size, localUrl, source);
        downloadManager.addTask(record);
    }

    public int getDownloadStatus(CourseLessons model, String orderId) {
        // The lookup key is a record holding only the order id and the lesson id; no task is added
        // here.
        MstCacheInfo record = DownloadRecordBuilder.createSimpleRecord(orderId, "" + model.lessionId);
        return downloadManager.getTaskState(record);
    }

    public void setDownloadManager(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    public ArrayList<MultiItemEntity> getDownloadList() {
        return downloadManager.getTaskList();
    }

    public int getDownloadCount() {
        return downloadManager.getRunningCount();
    }

    public ArrayList<MultiItemEntity> getFinishedList() {
        return downloadManager.getCompletedTasks();
    }

    public void loadData(String courseId, DownloadTaskListener downloadListener) {
        // The listener is stored under courseId, and removeTask removes it by the same key.
        downloadManager.addListener(courseId, downloadListener);
    }

    public void removeTask(String courseId) {
        downloadManager.removeListener(courseId);
    }

    public void updateTask(String courseId, String questionId) {
        downloadManager.stopTask(courseId, questionId);
    }

    public void pauseTask(String orderId, String lessionId) {
        downloadManager.restartTask(orderId, lessionId);
    }

    public void saveTasks(ArrayList<MstCacheInfo> realDatas) {
        downloadManager.deleteTasks(realDatas);
    }

    public void resumeTask(String orderId, String lessionId) {
        downloadManager.reloadTask(orderId, lessionId);
    }

    public void startAll() {
        downloadManager.restartAll();
    }

    public void setDownloadEnabled(boolean checked) {
        downloadManager.stopAll(checked);
    }

    public MstCacheInfo findTask(String orderId, String itemId) {
        return downloadManager.findTask(orderId, itemId);
    }

    protected DownloadContract.LoadingView2 createEmptyView() {
        // Returns the shared EMPTY_LOADING_VIEW constant from DownloadContract rather than null.
        return DownloadContract.EMPTY_LOADING_VIEW;
    }
}
