/*
 * Records playback progress as rows in a local xUtils database and uploads finished rows to a
 * gateway service. A start call opens a row whose endTime is 0. A current-point call closes the
 * newest open row with an end position. An upload call gathers closed rows of one bizType, sends
 * them, and deletes them once the server answers with success. Database work and upload requests
 * are queued on one single-thread executor, so they run in the order they were made, and rows
 * already being sent are tracked in a shared list so an overlapping upload skips them.
 */
package com.valvotro.opencourse.playmodule.playactivity;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.syverex.la.kernal.util.network.NetworkUtil;
import com.valvotro.opencourse.entity.KklMediaMessageVOS;
import com.valvotro.opencourse.entity.LearnProgress;
import com.valvotro.opencourse.entity.LearnProgressDBInfo;
import com.valvotro.opencourse.entity.LearnProgressInfo;
import com.valvotro.opencourse.entity.LearnProgressResp;
import com.valvotro.opencourse.http.gateway.BaseGatewayRequest;
import com.valvotro.opencourse.http.http_v2.HttpRequestListener;
import com.valvotro.opencourse.ui.MstApplication;
import com.valvotro.opencourse.utils.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 描述:上报学习进度
 */
public class LearnProgressDBBiz implements IUploadLearningProgressContract.IBiz{

    /**
     * Single worker thread. Every DB read, DB write and upload request below is queued here, so a
     * start or current-point update submitted before an upload is already saved when that upload
     * queries the table.
     */
    private ExecutorService dbHandlePool;
    private DbUtils mDbUtils;
    /**
     * Rows handed to an upload that has not been answered yet. The worker thread and the HTTP
     * callbacks both read and change it, hence the thread-safe list. Matching against it relies on
     * LearnProgressDBInfo equality.
     */
    private CopyOnWriteArrayList<LearnProgressDBInfo> mCopyOnWriteArrayList;

    public LearnProgressDBBiz() {
        dbHandlePool = Executors.newSingleThreadExecutor();
        mCopyOnWriteArrayList = new CopyOnWriteArrayList<>();
        this.mDbUtils = DbUtilsManager.getInstance().getDbUtils();
    }

    /**
     * 不是关闭就不是最后点
     */
    private List<LearnProgressDBInfo> getInfos(KklMediaMessageVOS mediaMessageVOS){
        // Selects up to 500 closed rows (endTime not 0) of the given bizType, highest _id first.
        // Course and lesson are not filtered, so one upload covers every lesson of that type.
        // Returns null when the argument is null or the query throws.
        List<LearnProgressDBInfo> dbInfos = null;
        try {
            if (null != mediaMessageVOS) {
                dbInfos = mDbUtils.findAll(Selector.from(LearnProgressDBInfo.class)
                        .limit(500)
                        .where("endTime", "!=", 0L)
                        .and("bizType", "=", mediaMessageVOS.bizType)
                        .orderBy("_id", true));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return dbInfos;
    }

    private LearnProgressDBInfo getLatestInfo(KklMediaMessageVOS mediaMessageVOS){
        try {
            if (null == mediaMessageVOS) {
                return null;
            }
            // Takes the single newest row for this course, lesson and bizType, which is the only
            // row the start and current-point updates ever change. Returns null if none exists or
            // the query fails.
            return mDbUtils.findFirst(Selector.from(LearnProgressDBInfo.class)
                    .where("courseId", "=", mediaMessageVOS.courseId)
                    .and("courseLessonId", "=", mediaMessageVOS.lessonId)
                    .and("bizType", "=", mediaMessageVOS.bizType)
                    .orderBy("_id", true));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return  null;
    }

    private LearnProgressDBInfo formatMediaMessageVOS(KklMediaMessageVOS vos){
        if (null == vos) {
            return null;
        }
        // Copies playback fields into a new row, mapping lessonId to courseLessonId and
        // timeFrom/timeTo to startTime/endTime, with sourceType fixed to Android.
        LearnProgressDBInfo info = new LearnProgressDBInfo();
        info.bizType = vos.bizType;
        info.courseId = vos.courseId;
        info.courseLessonId = vos.lessonId;
        info.originId = vos.originId;
        info.originType = vos.originType;
        info.sourceType = "Android";
        info.startTime = vos.timeFrom;
        info.endTime = vos.timeTo;
        info.uuid = vos.uuid;
        return info;
    }

    @Override
    public void handleRefreshLearnStart(final KklMediaMessageVOS mediaMessageVOS) {
        handleWithThreadPool(dbHandlePool, refreshStartPointRunnable(mediaMessageVOS));
    }
    @Override
    public void handleRefreshLearnCurrentPoint(KklMediaMessageVOS mediaMessageVOS){
        handleWithThreadPool(dbHandlePool, refreshCurrentPointRunnable(mediaMessageVOS));
    }

    @Override
    public void handleOnUpLoadLearnProgress(KklMediaMessageVOS mediaMessageVOS) {
        handleOnUpLoadLearnProgress(mediaMessageVOS, null);
    }

    @Override
    public void handleOnUpLoadLearnProgress(final KklMediaMessageVOS mediaMessageVOS, final UploadLearnListener uploadLearnListener) {
        // Without a network, nothing is queued and the listener fails at once. With a network, the
        // check is not repeated later on the worker thread.
        if (Tools.isNetworkAvailable(MstApplication.getFMApplication())) {
            handleWithThreadPool(dbHandlePool, uploadLearnProgressRunnable(mediaMessageVOS, uploadLearnListener));
        }else{
            if (null != uploadLearnListener) {
                uploadLearnListener.onFailed(1);
            }
        }
    }

    @Override
    public boolean hasSomeDataToWaitForUpload(KklMediaMessageVOS mediaMessageVOS) {
        // Runs the query on the calling thread rather than on the executor, and also counts rows
        // that are already being uploaded.
        List<LearnProgressDBInfo> dbInfos = getInfos(mediaMessageVOS);
        return null != dbInfos && !dbInfos.isEmpty();
    }

    /**
     * 1、构建req
     * 2、上传
     * @param listener
     */
    private void uploadLearningProgress(List<LearnProgressDBInfo> list, UploadLearnListener listener){
        // The listener takes its own copy of these rows, so deletion and untracking later act on
        // exactly this batch even though the same list is also held as in flight.
        LearnProgress learnProgress = new LearnProgress(list);
        uploadLearnProgress(learnProgress.uasMediaMessageList, new UploadLearnHttpRequestListener(list, listener));
    }

    public void uploadLearnProgress(List<LearnProgressInfo> learnProgressInfoList, HttpRequestListener httpRequestListener) {
        UploadLearnProgressReq<LearnProgressResp> req = new UploadLearnProgressReq<>(learnProgressInfoList);
        req.buildGateway(false).requestGateway(httpRequestListener, LearnProgressResp.class);
    }

    @Override
    public void handleOnDestroy() {
        // Only forgets which rows are in flight. Stored rows and queued tasks stay, so those rows
        // can be picked up by a later upload.
        mCopyOnWriteArrayList.clear();
    }

    private void removeUploadSuccessData(List<LearnProgressDBInfo> learnProgressDBInfos){
        try {
            mDbUtils.deleteAll(learnProgressDBInfos);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 线程处理
     * @param executorService
     * @param runnable
     */
    private void handleWithThreadPool(ExecutorService executorService, Runnable runnable){
        // A null executor drops the task without running it.
        if (null != executorService) {
            executorService.submit(runnable);
        }
    }

    private Runnable refreshStartPointRunnable(final KklMediaMessageVOS mediaMessageVOS){
        return new Runnable() {
            @Override
            public void run() {
                refreshLearnStart(mediaMessageVOS);
            }
        };
    }

    private Runnable refreshCurrentPointRunnable(final KklMediaMessageVOS mediaMessageVOS){
        return new Runnable() {
            @Override
            public void run() {
                refreshLearnCurrentPoint(mediaMessageVOS);
            }
        };
    }

    private Runnable removeInvalidPointRunnable(final List<LearnProgressDBInfo> learnProgressDBInfos){
        return new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread, so the delete is ordered after updates queued earlier
                // and before later queries. Rows are untracked only after they are gone, so no
                // later fetch can see them as new.
                removeUploadSuccessData(learnProgressDBInfos);
                //去除正在上传的状态
                mCopyOnWriteArrayList.removeAll(learnProgressDBInfos);
            }
        };
    }

    private Runnable uploadLearnProgressRunnable(final KklMediaMessageVOS mediaMessageVOS, final UploadLearnListener uploadLearnListener){
        return new Runnable() {
            @Override
            public void run() {
                if (null != mediaMessageVOS) {
                    // Fetching, filtering against in-flight rows and marking the rest as in flight
                    // all happen on the worker thread, so two queued uploads never send the same
                    // rows.
                    List<LearnProgressDBInfo> learnProgressDBInfos = getInfos(mediaMessageVOS);
                    initWaitUploadData(learnProgressDBInfos);
                    // When nothing is fetched, or every fetched row is already in flight, the
                    // listener is told success and no request is sent.
                    if (!(null == learnProgressDBInfos || learnProgressDBInfos.isEmpty())) {
                        uploadLearningProgress(learnProgressDBInfos, uploadLearnListener);
                    }else if (null != uploadLearnListener) {
                        uploadLearnListener.onSuccess();
                    }
                }
            }
        };
    }

    /**
     * 1、过滤正在上传的数据
     * 2、缓存等待上传的数据
     * @param list
     */
    private void initWaitUploadData(List<LearnProgressDBInfo> list) {
        if (null != list) {
            //1、过滤正在上传的数据
            if (!mCopyOnWriteArrayList.isEmpty()) {
                // Removes entries in place from the fetched list, so the list passed on to the
                // upload holds only rows not yet in flight.
                list.removeAll(mCopyOnWriteArrayList);
            }
            //2、缓存等待上传的数据
            if (!list.isEmpty()) {
                mCopyOnWriteArrayList.addAll(list);
            }
        }
    }

    /**
     * 更新 开始时间点,结束点时间
     * @param mediaMessageVOS
     */
    private void refreshLearnStart(KklMediaMessageVOS mediaMessageVOS){
        if (null == mediaMessageVOS) {
            return;
        }
        LearnProgressDBInfo latestInfo = getLatestInfo(mediaMessageVOS);
        try {

            //最后记录的开始点尚未结束,只更新其开始时间
            if (null != latestInfo && 0 == latestInfo.endTime) {
                if (!latestInfo.startTime.equals(mediaMessageVOS.timeTo)) {
                    latestInfo.startTime = mediaMessageVOS.timeTo;
                    mDbUtils.update(latestInfo);

                }
            }else {
                //否则新建一条开始点记录
                mediaMessageVOS.timeFrom = mediaMessageVOS.timeTo;
                mediaMessageVOS.timeTo = 0L;
                LearnProgressDBInfo info = formatMediaMessageVOS(mediaMessageVOS);
                mDbUtils.save(info);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

    }
    public void refreshLearnCurrentPoint(KklMediaMessageVOS mediaMessageVOS){
        if(null == mediaMessageVOS){
            return;
        }
        try {
            LearnProgressDBInfo latestInfo = getLatestInfo(mediaMessageVOS);
            //1、存在起始点,2、终点为0要更新结束点
            if (null != latestInfo && 0 == latestInfo.endTime && !latestInfo.startTime.equals(mediaMessageVOS.timeTo)) {
                //3、大于等于起始点才有效
                if (latestInfo.startTime <= mediaMessageVOS.timeTo) {
                    latestInfo.endTime = mediaMessageVOS.timeTo;
                    // Wall-clock time of closing, kept apart from the media positions.
                    latestInfo.realTime = System.currentTimeMillis();
                    // online becomes 2 when the network type reads NO_NETWORK, and 1 otherwise.
                    latestInfo.online = "NO_NETWORK".equals(NetworkUtil.getNetworkType(MstApplication.getFMApplication())) ? "2" : "1";
                    latestInfo.videoEntrance = mediaMessageVOS.videoEntrance;
                    latestInfo.videoCacheEntrance = mediaMessageVOS.videoCacheEntrance;
                    mDbUtils.saveOrUpdate(latestInfo);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the gateway reply for one batch. On success it deletes and untracks the batch; on
     * error it only untracks it, so a later upload sends it again.
     */
    private class UploadLearnHttpRequestListener implements HttpRequestListener{

        private UploadLearnListener mListener;
        private List<LearnProgressDBInfo> mInfoList;

        public UploadLearnHttpRequestListener(List<LearnProgressDBInfo> dbInfos, UploadLearnListener uploadLearnListener) {
            this.mListener = uploadLearnListener;
            this.mInfoList = new ArrayList<>(dbInfos);
        }

        @Override
        public void onHttpSuccessResponse(String tag, Object result) {
            //删除已上传的数据
            handleWithThreadPool(dbHandlePool, removeInvalidPointRunnable(this.mInfoList));
            if (null != this.mListener) {
                this.mListener.onSuccess();
            }
        }

        @Override
        public void onHttpErrorResponse(String tag, String errData) {
            //去除等待状态
            mCopyOnWriteArrayList.removeAll(this.mInfoList);
            if (null != this.mListener) {
                this.mListener.onFailed(1);
            }
        }
    }

    private class UploadLearnProgressReq<LearnProgressResp> extends BaseGatewayRequest{
        public static final String UPLOAD_VIDEO_PROGRESS_METHOD = "uas.UasServiceFacade.uploadVideoProgress";
        public UploadLearnProgressReq(List<LearnProgressInfo> learnProgressInfoList) {
            super(UPLOAD_VIDEO_PROGRESS_METHOD);
            // The request consists of the gateway method name plus the list under the
            // uasMediaMessageList key.
            queryMap.put("uasMediaMessageList", learnProgressInfoList);

        }
    }
}
