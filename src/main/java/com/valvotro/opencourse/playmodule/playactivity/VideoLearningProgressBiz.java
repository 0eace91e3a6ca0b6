/*
 * Records video watching as segments in a local table and uploads the closed ones to a gateway.
 * Each IBiz call wraps its work in a Runnable on a single-thread executor, so database reads,
 * writes and deletes run one at a time in call order. A segment opens with endTime 0 and closes
 * when endTime is set, and only closed rows of a bizType are uploaded. mCopyOnWriteArrayList holds
 * rows whose upload has not finished, so overlapping uploads skip them. The HTTP listener then
 * deletes those rows after success, or releases them after an error so a later upload retries.
 */
package com.valvotro.opencourse.playmodule.playactivity;

import com.syverex.la.framework.database.DownloadDatabase;
import com.syverex.la.kernal.util.network.NetworkUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.valvotro.opencourse.entity.LearnProgress;
import com.valvotro.opencourse.entity.LearnProgressDBInfo;
import com.valvotro.opencourse.entity.LearnProgressInfo;
import com.valvotro.opencourse.http.gateway.BaseGatewayRequest;
import com.valvotro.opencourse.http.http_v2.HttpRequestListener;
import com.valvotro.opencourse.ui.MstApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoLearningProgressBiz implements IVideoLearningProgressContract.IBiz {
    /**
     * A single worker thread runs tasks in submit order, so a close queued before an open is
     * applied first.
     */
    private ExecutorService dbHandlePool = Executors.newSingleThreadExecutor();
    private DbUtils mDbUtils = DownloadDatabase.getInstance().getDbUtils();
    /**
     * Session tag written into new and reused rows; it is null until handleBizForRefreshUUID runs.
     */
    private String mUuid;
    /**
     * Rows handed to an unfinished upload; they are read and changed both from worker tasks and
     * from the HTTP callbacks.
     */
    private CopyOnWriteArrayList<LearnProgressDBInfo> mCopyOnWriteArrayList = new CopyOnWriteArrayList<LearnProgressDBInfo>();

    @Override
    public void handleBizForUpDataCurrentProgress(VideoBaseInfo videoInfo) {
        handleWithThreadPool(dbHandlePool, refreshCurrentPointRunnable(videoInfo));
    }

    @Override
    public void handleBizForCreateProgress(VideoBaseInfo videoInfo) {
        handleWithThreadPool(dbHandlePool, createPointRunnable(videoInfo));
    }

    @Override
    public void handleBizForUpload(VideoBaseInfo videoInfo, UploadLearnListener listener) {
        // The network check runs on the calling thread; with no network the listener gets
        // CODE_ERROR_NETWORK at once and nothing is queued.
        String netWorkType = NetworkUtil.getNetworkType(MstApplication.getFMApplication());
        if (!"NO_NETWORK".equals(netWorkType)) {
            handleWithThreadPool(dbHandlePool, uploadLearnProgressRunnable(videoInfo, listener));
        }else {
            if (listener != null) {
                listener.onFailed(UploadLearnCode.CODE_ERROR_NETWORK);
            }
        }
    }

    /**
     * @param videoInfo 当前播放视频的基本信息
     * @param listener 提交之后回调
     * @return 上传学习进度的Runnable对象
     */
    private Runnable uploadLearnProgressRunnable(final VideoBaseInfo videoInfo, final UploadLearnListener listener) {
        return new Runnable() {
            @Override
            public void run() {
                // Fetches up to 500 closed rows for this bizType; having nothing to send counts as
                // success.
                List<LearnProgressDBInfo> subList = getInfos(videoInfo);
                if (subList == null || subList.isEmpty()) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                    return;
                }
                // Drops rows equal to ones already in flight, then marks the rest in flight before
                // sending, so an upload started meanwhile won't send them again.
                subList.removeAll(mCopyOnWriteArrayList);
                mCopyOnWriteArrayList.addAll(subList);
                uploadLearningProgress(subList, listener);
            }
        };
    }

    //更新当前记录
    private Runnable refreshCurrentPointRunnable(final VideoBaseInfo videoInfo) {
        return new Runnable() {
            @Override
            public void run() {
                if (videoInfo == null) {
                    return;
                }
                // A null or zero position carries no progress, so nothing is closed or opened.
                if (videoInfo.currentPosition == null || videoInfo.currentPosition == 0) {
                    return;
                }
                LearnProgressDBInfo lastLessonInfo = getLatestInfo(videoInfo);
                // Only an open segment (endTime 0) is closed; a newest row that is already closed
                // is never rewritten.
                if (lastLessonInfo != null && lastLessonInfo.endTime == 0) {// 避免数据错误，有终点的线段不更
                    // The segment closes only when playback moved forward. Start 30000 with
                    // position 90000 sets endTime 90000; position 20000 leaves the row open and
                    // unchanged.
                    if (lastLessonInfo.startTime < videoInfo.currentPosition) {
                        lastLessonInfo.endTime = videoInfo.currentPosition;
                        lastLessonInfo.realTime = System.currentTimeMillis();
                        // online is "2" when NetworkUtil reports NO_NETWORK at close time, else
                        // "1".
                        lastLessonInfo.online = "NO_NETWORK".equals(NetworkUtil.getNetworkType(MstApplication.getFMApplication())) ? "2" : "1";
                        lastLessonInfo.videoEntrance = videoInfo.videoEntrance;
                        lastLessonInfo.videoCacheEntrance = videoInfo.videoCacheEntrance;
                        try {
                            mDbUtils.update(lastLessonInfo);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                } else {// 如果为空，或者结束点还在（异常数据），则生成起点
                    // If there is no row, or the newest row is already closed, a new segment opens
                    // at the current position so a later close has a start.
                    LearnProgressDBInfo learnProgressDBInfo = new LearnProgressDBInfo();
                    learnProgressDBInfo.bizType = videoInfo.bizType;
                    learnProgressDBInfo.uuid = mUuid;
                    learnProgressDBInfo.sourceType = "Android";
                    learnProgressDBInfo.courseId = videoInfo.courseId;
                    learnProgressDBInfo.courseLessonId = videoInfo.lessonId;
                    learnProgressDBInfo.startTime = videoInfo.currentPosition;
                    learnProgressDBInfo.endTime = 0L;
                    try {
                        mDbUtils.save(learnProgressDBInfo);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    private Runnable createPointRunnable(final VideoBaseInfo videoInfo) {
        return new Runnable() {
            @Override
            public void run() {
                // Unlike the close path, position 0 is accepted here as a start point.
                if (videoInfo == null || videoInfo.currentPosition == null) {
                    return;
                }
                LearnProgressDBInfo lastLessonInfo = getLatestInfo(videoInfo);
                // An open row is reused: its start moves to the new position and it takes the
                // current session uuid.
                if (lastLessonInfo != null && lastLessonInfo.endTime == 0) {// 直接更新数据
                    lastLessonInfo.startTime = videoInfo.currentPosition;
                    lastLessonInfo.courseId = videoInfo.courseId;
                    lastLessonInfo.courseLessonId = videoInfo.lessonId;
                    lastLessonInfo.uuid = mUuid;
                    try {
                        mDbUtils.update(lastLessonInfo);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                } else {// 创建数据
                    // Inserts a new open segment (endTime 0) tagged with the current uuid and the
                    // Android source type.
                    LearnProgressDBInfo learnProgressDBInfo = new LearnProgressDBInfo();
                    learnProgressDBInfo.bizType = videoInfo.bizType;
                    learnProgressDBInfo.uuid = mUuid;
                    learnProgressDBInfo.sourceType = "Android";
                    learnProgressDBInfo.courseId = videoInfo.courseId;
                    learnProgressDBInfo.courseLessonId = videoInfo.lessonId;
                    learnProgressDBInfo.startTime = videoInfo.currentPosition;
                    learnProgressDBInfo.endTime = 0L;
                    try {
                        mDbUtils.save(learnProgressDBInfo);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Runs on the worker after a successful upload: deletes the sent rows, then releases them from
     * the in-flight list.
     */
    private Runnable removeInvalidPointRunnable(final List<LearnProgressDBInfo> list) {
        return new Runnable() {
            @Override
            public void run() {
                if (list == null || list.isEmpty()) {
                    return;
                }
                try {
                    mDbUtils.deleteAll(list);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                mCopyOnWriteArrayList.removeAll(list);
            }
        };
    }

    @Override
    public void handleBizForRefreshUUID() {
        mUuid = UUID.randomUUID().toString();
    }

    /**
     * A null pool drops the task without running it.
     */
    private void handleWithThreadPool(ExecutorService threadPool, Runnable runnable) {
        if (threadPool == null) {
            return;
        }
        threadPool.submit(runnable);
    }

    private List<LearnProgressDBInfo> getInfos(VideoBaseInfo videoInfo) {
        if (videoInfo == null) {
            return null;
        }
        try {
            // Selects closed rows only (endTime != 0) with a matching bizType, capped at 500 and
            // ordered by _id with the desc flag set; a database error yields null.
            List<LearnProgressDBInfo> dbInfoList =  mDbUtils.findAll(Selector.from(LearnProgressDBInfo.class)// 数据必须是成对的
                    .limit(500)
                    .where("endTime", "!=", 0L)
                    .and("bizType", "=", videoInfo.bizType)
                    .orderBy("_id", true));
            return dbInfoList;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    private LearnProgressDBInfo getLatestInfo(VideoBaseInfo videoInfo) {
        if (videoInfo == null) {
            return null;
        }
        try {
            // Newest row for this course, lesson and bizType, found with findFirst and _id ordered
            // desc; null on no match or on a database error.
            return (LearnProgressDBInfo)mDbUtils.findFirst(Selector.from(LearnProgressDBInfo.class)
                    .where("courseId", "=", videoInfo.courseId)
                    .and("courseLessonId", "=", videoInfo.lessonId)
                    .and("bizType", "=", videoInfo.bizType)
                    .orderBy("_id", true));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void uploadLearningProgress(List<LearnProgressDBInfo> subList, UploadLearnListener listener) {
        // LearnProgress converts the rows into the message list sent to the gateway.
        LearnProgress learnProgress = new LearnProgress(subList);
        uploadLearnProgress(learnProgress.uasMediaMessageList, new UploadLearnHttpRequestListener(subList, listener));
    }

    /**
     * Passes the HTTP result back to the in-flight bookkeeping and to the caller's listener.
     */
    private class UploadLearnHttpRequestListener implements HttpRequestListener {

        private List<LearnProgressDBInfo> mInfoList;
        private UploadLearnListener mListener;

        public UploadLearnHttpRequestListener(List<LearnProgressDBInfo> list, UploadLearnListener listener) {
            mListener = listener;
            // Copies the list so the set of rows to delete or release stays fixed whatever later
            // happens to the original.
            mInfoList = new ArrayList<LearnProgressDBInfo>(list);
        }

        @Override
        public void onHttpSuccessResponse(String tag, Object data) {
            //提交成功就删除这段数据，并通知外部
            handleWithThreadPool(dbHandlePool, removeInvalidPointRunnable(mInfoList));
            // onSuccess fires before the queued delete has run; the rows stay in flight until it
            // does, so they are not sent again meanwhile.
            if (mListener != null) {
                mListener.onSuccess();
            }
        }

        @Override
        public void onHttpErrorResponse(String tag, String errorMsg) {

            // Rows stay in the database and leave the in-flight list, so the next upload picks
            // them up again. Every HTTP error is reported as CODE_ERROR_NETWORK.
            mCopyOnWriteArrayList.removeAll(mInfoList);
            if (mListener != null) {
                mListener.onFailed(UploadLearnCode.CODE_ERROR_NETWORK);
            }
        }
    }

    /**
     * Gateway request that puts the progress list under "uasMediaMessageList" for the upload
     * method named below.
     */
    private class UploadLearnProgressReq<LearnProgressResp> extends BaseGatewayRequest {
        public static final String UPLOAD_VIDEO_PROGRESS_METHOD = "uas.UasServiceFacade.uploadVideoProgress";

        public UploadLearnProgressReq(List<LearnProgressInfo> learnProgressInfos) {
            super(UPLOAD_VIDEO_PROGRESS_METHOD);
            queryMap.put("uasMediaMessageList", learnProgressInfos);
        }
    }

    public void uploadLearnProgress(List<LearnProgressInfo> learnProgressInfos, HttpRequestListener httpRequestListener) {
        UploadLearnProgressReq<com.valvotro.opencourse.entity.LearnProgressResp> uploadLearnProgressReq = new UploadLearnProgressReq<com.valvotro.opencourse.entity.LearnProgressResp>(learnProgressInfos);
        // buildGateway(false) then requestGateway sends the call and reports to
        // httpRequestListener, with LearnProgressResp as the response class.
        uploadLearnProgressReq.buildGateway(false).requestGateway(httpRequestListener, com.valvotro.opencourse.entity.LearnProgressResp.class);
    }
}
