/*
 * Decides whether a lesson plays from a finished local download, reports whether a cached copy is
 * still on disk, checks whether a lesson may be cached, and fetches a lesson's CDN address to
 * either play it or queue a download. Playback is always started the same way: KklPlayerParam is
 * filled first, then 0 is posted on EventBus under "COURSE_LESSON_PLAY". Problems surface as
 * toasts or as CourseNetTool dialogs. getVideoUrl does its work in an asynchronous callback, so
 * the play or download choice and all its messages happen after the network reply.
 */
package com.valvotro.opencourse.playmodule.coursetool;

import android.app.Activity;
import android.text.TextUtils;

import com.videoserver.VideoServer;
import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.util.storage.FileStorage;
import com.syverex.la.framework.utils.ToastHelper;
import com.syverex.la.modules.download.PlayerDownloadService;
import com.syverex.la.modules.downloadremark.utils.DownloadRecordBuilder;
import com.syverex.la.modules.downloadremark.utils.DownloadUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.download.entity.MstDownLoadInfo;
import com.valvotro.opencourse.download.entity.MstTsDownLoadInfo;
import com.valvotro.opencourse.download.entity.NewMstDownLoadInfo;
import com.valvotro.opencourse.download.manager.MstDownloadManager;
import com.valvotro.opencourse.download.manager.MstDownloadService;
import com.valvotro.opencourse.entity.CdnVideoUrlResponseJsonMapper;
import com.valvotro.opencourse.entity.CourseLessons;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.playmodule.kklplayer.KklPlayerParam;
import com.valvotro.opencourse.ui.MstApplication;
import com.valvotro.opencourse.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.simple.eventbus.EventBus;

public class CourseCacheFile {

    /**
     * Returned by getCacheFilePath when a record says the download succeeded but the file or a
     * segment is not on disk, so callers can tell it apart from "", which means no usable cache.
     */
    public static final String CACHE_FILE_NOT_EXIST = "cache_file_not_exist";

    /**
     * 有本地缓存且文件存在时直接播放本地文件，否则按网络状态提示。
     *
     * @param context
     * @param courseId  课程id
     * @param lessonId  课时id
     * @param service
     */
    public static void checkPlayLocal(final Activity context, String courseId,
                                      String lessonId, PlayerDownloadService service) {
        // Without the service there is no task table to query, so only a toast is shown and no
        // dialog opens.
        if (service == null) {
            ToastHelper.show(context, "服务未开启，请稍后再试");
            return;
        }
        //查询本地
        final MstCacheInfo localTask = service.findTask(courseId, lessonId);
        // Only download state 5 counts as a finished cache; no task or any other state falls
        // through to the network dialog.
        if (null != localTask && localTask.getDownLoadState() == 5) {

            //文件缓存 是否存在
            if (FileStorage.exists(localTask.getFileSavePath())) {
                // Entrance values other than "0", "1" or "2" reach the player as "-1".
                final String entrace = getVideoCacheEntrance(localTask.getVideoEntrance());
                KklPlayerParam.updatePrams(1,
                        false, localTask.getFileSavePath(),
                        localTask.getArcCustomId(),
                        localTask.getArcContentId(),
                        entrace);
                // The player parameters must be set before this post, because the event only
                // signals that playback should start.
                EventBus.getDefault().post(0, "COURSE_LESSON_PLAY");
            } else {
                // 文件不存在
                CourseNetTool.showCacheFileNotExistDlg(context, localTask);
            }
        } else {
            // No finished local copy, so the user is prompted according to the current network
            // status.
            CourseNetTool.showNotWifiSeeDlg(context,
                    CourseNetTool.getNetStatus(context));
        }
    }

    /**
     * Maps "0", "1" and "2" to themselves and anything else to "-1", e.g. "3" gives "-1".
     * lessonType must not be null, since a switch on a null String throws NullPointerException.
     */
    public static String getVideoCacheEntrance(final String lessonType) {
        String result = "-1";
        switch (lessonType) {
            case "0":
                result = "0";
                break;
            case "1":
                result = "1";
                break;
            case "2":
                result = "2";
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * @param courseId
     * @param lessonId
     * @return
     */
    public static String getCacheFilePath(String courseId, String lessonId) {
        // "" is the default meaning no usable cache; it stays "" when no record exists or the
        // state is neither SUCCESS nor FAILURE.
        String path = "";
        // Two tables are consulted for the same course and lesson: whole-file downloads first,
        // then segmented ts downloads.
        MstDownloadManager downloadManager = MstDownloadService
                .getDownloadManager(MstApplication.getInstance());
        //查询本地
        MstDownLoadInfo newLessonInfo = downloadManager.getDownloadInfoByCourseLessonId(courseId + "",
                lessonId + "");
        if (newLessonInfo != null) {
            // A successful record yields its save path only if that file exists; otherwise the
            // sentinel is returned.
            if (newLessonInfo.getState() == HttpHandler.State.SUCCESS) {
                // 下载成功
                path = newLessonInfo.getFileSavePath();
                boolean exists = FileStorage.exists(path);
                if (!exists) {
                    // 文件不存在
                    path = CACHE_FILE_NOT_EXIST;
                }
            } else if (newLessonInfo.getState() == HttpHandler.State.FAILURE) {
                // A failed whole-file download means no cache, the same as having no record.
                path = "";
            }
        }
        // 查询本地
        NewMstDownLoadInfo oldLessonInfo = downloadManager.getTsDownloadInfoByCourseLessonId(
                courseId + "",
                lessonId + "");
        // Checked second, so when both records exist this result overwrites the first one; e.g. a
        // present whole file followed by a FAILURE segmented record returns "". A segmented record
        // in any other state leaves the first result untouched.
        if (null != oldLessonInfo) {
            if (oldLessonInfo.getState() == HttpHandler.State.SUCCESS) {
                // 下载成功
                path = oldLessonInfo.getFileSavePath();
                boolean exists = FileStorage.exists(path);
                if (!exists) {
                    // 文件不存在
                    path = CACHE_FILE_NOT_EXIST;
                } else {
                    // 文件不完整
                    CopyOnWriteArrayList<MstTsDownLoadInfo> list = downloadManager
                            .getTsDownloadList(oldLessonInfo, 4);
                    // The segment list must be as long as the count stored on the record; e.g. a
                    // count of 120 with 118 listed entries gives the sentinel.
                    if (oldLessonInfo.getTsNum() != list.size()) {
                        path = CACHE_FILE_NOT_EXIST;
                    } else {
                        // 检查每个文件是否存在
                        for (MstTsDownLoadInfo temp : list) {
                            // The loop does not stop at the first gap, but any single missing
                            // segment file turns the result into the sentinel; if all exist the
                            // playlist path is kept.
                            boolean exist = FileStorage.exists(temp.getFileSavePath());
                            if (!exist) {
                                path = CACHE_FILE_NOT_EXIST;
                            }
                        }
                    }
                }
            } else if (oldLessonInfo.getState() == HttpHandler.State.FAILURE) {
                // 下载失败
                path = "";
            }
        }

        // Returns an existing file path, CACHE_FILE_NOT_EXIST, or "".
        return path;
    }


    /**
     * 缓存课时视频校验
     *
     * @param context
     * @param courseId      课程id
     * @param mList         课时列表
     * @param lessonIndex   当前课时
     * @param playerService
     */
    public static void checkDownloadVideo(final Activity context,
                                          final String courseId, final ArrayList<CourseLessons> mList,
                                          final int lessonIndex, final PlayerDownloadService playerService) {
        // The checks run in order: service, free-play lesson, playable lesson, existing task; the
        // first that fails shows its toast and ends the method.
        if (playerService == null) {
            ToastHelper.show(context, "下载服务未开启，请稍后再试");
            return;
        }

        // A lesson that CourseLessonInfo reports as free-play cannot be cached.
        if (CourseLessonInfo.isLessonFreePlay(mList, lessonIndex)) {
            ToastHelper.show(context, R.string.str_no_buy_cant_cache);
            return;
        }

        //已购买
        if (!CourseLessonInfo.isLessonCanPlay(mList, lessonIndex)) {
            // Reached when the lesson is not free-play and is also not playable.
            ToastHelper.show(context, R.string.kk_please_buy);
            return;
        }

        // The task id is built from the course id and the lesson's id; -1 means no task exists,
        // and any other status means it is already queued or finished.
        if (-1 != playerService.getTaskStatus(DownloadUtils
                .createTaskId(courseId, CourseLessonInfo.getLessonLessonId(mList, lessonIndex)))) {
            ToastHelper.show(context, R.string.lesson_downloading_or_downloaded);
        } else {
            // Caching continues only through this dialog, which depends on the network status.
            CourseNetTool.showNotWifiCacheDlg(context, CourseNetTool.getNetStatus(context));
        }

    }

    /**
     * type（1直接播放，其他缓存）
     *
     * @param mList             课时列表
     * @param lessonIndex       课时下标
     * @param mCourseId         课程id
     * @param mCourseName       课程名称
     * @param type              缓存，播放
     * @param commodityExpireTime 下载到期时间
     * @param playerService     下载服务
     * @param closeFlag         为1时添加缓存后关闭播放器
     * @param videoEntrince     播放/开启缓存来源
     */
    public static void getVideoUrl(final ArrayList<CourseLessons> mList, final int lessonIndex,
                                   final String mCourseId, final String mCourseName, final int type,
                                   final long commodityExpireTime, final PlayerDownloadService playerService,
                                   final Integer closeFlag, final String videoEntrince) {
        // Both ids come from the list entry at lessonIndex and are sent with the request and the
        // resulting play URL.
        final String resId = CourseLessonInfo.getLessonResourseId(mList, lessonIndex);
        final String lessonId = CourseLessonInfo.getLessonLessonId(mList, lessonIndex);

        // If the resource, course or lesson id is empty, no request is made and the path-error
        // toast at the end is shown.
        if (!TextUtils.isEmpty(resId) && !TextUtils.isEmpty(mCourseId)
                && !TextUtils.isEmpty(lessonId)) {
            // Everything below runs when the reply arrives; type selects play (1) or download (any
            // other value).
            AccountHttp.getVideoUrlNew(resId, new H.CallBack() {
                @Override
                public void onResult(boolean success, String msg, String json) {
                    if (!success) {
                        ToastHelper.show(MstApplication.getInstance(),
                                "获取视频地址:网络错误");
                        return;
                    }

                    if (TextUtils.isEmpty(json)) {
                        ToastHelper.show(MstApplication.getInstance(),
                                "获取视频地址：数据错误");
                        return;
                    }
                    // A parse failure only logs the exception and leaves model null, which is then
                    // reported as a data error.
                    CdnVideoUrlResponseJsonMapper model = null;
                    try {
                        model = JacksonObjectMapper.OBJECT_MAPPER
                                .readValue(json, CdnVideoUrlResponseJsonMapper.class);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (model == null) {
                        ToastHelper.show(MstApplication.getInstance(),
                                "获取视频地址：数据异常");
                        return;
                    }

                    // The server's own message is shown, and 10101011 is posted under
                    // "KEY_PLAY_FAILED" so listeners learn playback could not start.
                    if (model.failed) {
                        ToastHelper.show(MstApplication.getInstance(), model.info);
                        EventBus.getDefault().post(10101011, "KEY_PLAY_FAILED");
                        return;
                    }

                    //播放
                    if (1 == type) {
                        // Only the first entry is used; a null or empty data list ends the
                        // callback with no message.
                        if (model.data != null && model.data.size() > 0) {
                            com.valvotro.opencourse.entity.CdnVideoUrlEntity cdnModel = model.data.get(0);
                            if (cdnModel == null) {
                                ToastHelper.show(MstApplication.getInstance(), R.string.video_path_error);
                                return;
                            }

                            // A missing player type is treated as "KKL".
                            if (TextUtils.isEmpty(cdnModel.player_type)) {
                                cdnModel.player_type = "KKL";
                            }
                            // ARC playback passes arc_urls and the ARC ids directly, with entrance
                            // "-1".
                            if (cdnModel.player_type.equals("ARC")) {
                                if (TextUtils.isEmpty(cdnModel.arc_urls)) {
                                    ToastHelper.show(MstApplication.getInstance(), R.string.video_path_error);
                                } else {
                                    KklPlayerParam.updatePrams(1,
                                            false, cdnModel.arc_urls,
                                            cdnModel.arc_custom_id,
                                            cdnModel.arc_content_id,
                                            "-1");
                                    EventBus.getDefault().post(0, "COURSE_LESSON_PLAY");
                                }
                            } else if (cdnModel.player_type.equals("KKL")) {
                                // A missing or empty urls list, or an empty first entry, is
                                // reported as a path error.
                                if (cdnModel.urls == null || cdnModel.urls.isEmpty()
                                        || TextUtils.isEmpty(cdnModel.urls.get(0))) {
                                    ToastHelper.show(MstApplication.getInstance(), R.string.video_path_error);
                                } else {
                                    // The first URL is combined with the resource, lesson and
                                    // course ids and the account's user id, token id and token.
                                    String videoUrl = Utils.getVideoUrlHttpSerVer(
                                            cdnModel.urls.get(0),
                                            resId,
                                            AccountManager.getUserId(MstApplication.getInstance()),
                                            AccountManager.getUserTokenId(MstApplication.getInstance()),
                                            lessonId,
                                            mCourseId,
                                            AccountManager.getUserToken(MstApplication.getInstance())
                                    );

                                    // Unlike the ARC and local branches, this passes 2 and true,
                                    // the address with VideoServer's prefix added, and empty ARC
                                    // ids.
                                    KklPlayerParam.updatePrams(2,
                                            true, VideoServer.getUrlPrefix() + videoUrl,
                                            "", "",
                                            "-1");
                                    EventBus.getDefault().post(0, "COURSE_LESSON_PLAY");
                                }
                            } else {
                                // Any player type other than "ARC" or "KKL" cannot be played.
                                ToastHelper.show(MstApplication.getInstance(), "暂不支持播放");
                            }
                        }
                    } else {
                        // In download mode the service is only checked here, after the network
                        // round trip.
                        if (playerService == null) {
                            ToastHelper.show("下载服务未开启，请稍后再试");
                            return;
                        }
                        //下载
                        ToastHelper.show("该视频已经添加到下载任务");
                        // The record takes the lesson duration as a string plus the ids, names,
                        // expiry time and entrance given to this method.
                        MstCacheInfo task = DownloadRecordBuilder
                                .createRecord(CourseLessonInfo.getLessonDuration(mList, lessonIndex) + "", resId, mCourseName, mCourseId, lessonId,
                                        CourseLessonInfo.getLessonTitle(mList, lessonIndex), commodityExpireTime, videoEntrince);
                        // The success toast above is shown before the task is added.
                        playerService.addTask(task);

                        // closeFlag is unboxed here, so it must not be null; only 1 closes the
                        // player after queuing.
                        if (closeFlag == 1) {
                            //关闭
                            EventBus.getDefault().post(0, "CLOSE_LESSON_PLAY");
                        }
                    }
                }
            });
        } else {
            // Shown when any required id is missing.
            ToastHelper.show(MstApplication.getInstance(), R.string.video_path_error);
        }
    }
}
