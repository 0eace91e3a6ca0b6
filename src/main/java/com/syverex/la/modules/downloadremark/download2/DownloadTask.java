/*
 * Downloads an HLS-style video for one cache record. It first gets a playlist URL, either through
 * a registered resolver, from a URL already on the record, or from a lesson API call. It then
 * saves the playlist file, parses it, and fetches each segment into the record's work folder.
 * Progress, state and counters live on the shared MstCacheInfo, which is written to the cache
 * database through CacheHelper after most changes so a later run can resume. onRunning picks the
 * starting step from the record, and the subclass supplies prepare, checkResolved and checkMapper.
 */
package com.syverex.la.modules.downloadremark.download2;

import android.text.TextUtils;

import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.util.storage.FileStorage;
import com.syverex.la.kernal.storage.StorageUtils;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.syverex.la.modules.downloadremark.log.DownloadLog;
import com.syverex.la.modules.downloadremark.cache.CacheHelper;
import com.syverex.la.modules.downloadremark.download.Downloader;
import com.syverex.la.modules.downloadremark.download.FileDownloader;
import com.syverex.la.modules.downloadremark.api.CourseLessonApi;
import com.syverex.la.modules.downloadremark.utils.CacheState;
import com.syverex.la.modules.downloadremark.utils.DownloadUtils;
import com.syverex.la.modules.downloadremark.utils.M3u8Parser;
import com.valvotro.opencourse.entity.CdnVideoUrlResponseJsonMapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

// 先下载 m3u8 文件，再逐个下载其中的分段
public abstract class DownloadTask extends AbsTask<MstCacheInfo> {

    private MstCacheInfo cacheInfo;
    private DownloadListener listener;

    /**
     * The same record object is kept as the task's result and is mutated throughout; the playlist
     * and every segment go through one FileDownloader.
     */
    public DownloadTask(MstCacheInfo cacheInfo, DownloadListener listener) {
        super();
        this.cacheInfo = cacheInfo;
        this.listener = listener;
        this.downloader = new FileDownloader();
        result = cacheInfo;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Persisted at once through setState, so the database holds state 2 while the task runs.
        setState(2);
    }

    @Override
    protected void onError() {
        super.onError();

        // Error code 3 is used here; fail() uses 7, failNoPlayList() 6 and the playlist callback
        // 2.
        setState(4);
        if (listener != null) {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(cacheInfo, 3);
                }
            });
        }
    }

    @Override
    protected void onFinish() {
        super.onFinish();
    }

    @Override
    protected void onCancel() {
        super.onCancel();
        setState(3);
    }

    @Override
    protected void onRunning() {
        super.onRunning();
        // A non-empty taskId is set only after the playlist file has been saved, so an empty one
        // means the playlist URL still has to be found.
        if (TextUtils.isEmpty(cacheInfo.getTaskId())) {
            // 需要解析
            resolveUrls();
        } else {
            if (FileStorage.isFileExists(cacheInfo.getFileSavePath())) {
                // m3u8文件在，去解析文件
                downloadSegments();
            } else {
                // 文件没了，重新下载
                // 这是重头，重头，重头
                cacheInfo.setTsDownLoadIndex(0);
                // Re-fetching goes through callback, which stores a new taskId and then runs
                // downloadSegments with the index already reset.
                downloader.download(cacheInfo.getDownLoadUrl(), cacheInfo.getFileSavePath(), callback);
            }
        }
    }

    // 解析资源
    private void resolveUrls() {
        // 解析资源
        if (!TextUtils.isEmpty(cacheInfo.getExtensionField())) {
            // The extension field is the resolver map key and the extension value is the resource
            // id. resolve returns null when no resolver is registered for the key or the resolver
            // fails, so checkResolved must accept null; the download starts only when it returns
            // true.
            RemarkResolver.ResourceInfo resourceInfo = RemarkResolver.instance.resolve(cacheInfo.getExtensionField(), cacheInfo.getExtensionValue());
            if (checkResolved(cacheInfo, resourceInfo)) {
                downloader.download(cacheInfo.getDownLoadUrl(), cacheInfo.getFileSavePath(), callback);
            } else {
                fail();
            }
        } else if (!TextUtils.isEmpty(cacheInfo.getDownLoadUrl()) && cacheInfo.getArcCustomId() != null &&
                cacheInfo.getArcContentId() != null) {
            // A URL already on the record with both arc ids set skips any lookup; prepare runs on
            // the record before the download starts.
            prepare(cacheInfo);
            downloader.download(cacheInfo.getDownLoadUrl(), cacheInfo.getFileSavePath(), callback);
        } else {
            HttpResponse3 response;
            // Course id fm1000 and video entrance 3 each select a different lesson API call; any
            // other record is looked up by course and lesson id.
            if (TextUtils.equals("fm1000", cacheInfo.getCourseId())) {
                response = new CourseLessonApi().getHlsPlayUrl(cacheInfo.getResourceId());
            } else if ("3".equals(cacheInfo.getVideoEntrance())) {
                response = new CourseLessonApi().getMediaVideoUrl(cacheInfo.getResourceId());
            } else {
                response = new CourseLessonApi().getVideoUrl(cacheInfo.getCourseId(), cacheInfo.getLessonId());
            }
            // Each failed check below ends in fail(). The cast is wrapped in a try because data()
            // is not typed here, so a wrong type is logged and treated like a null result.
            if (response == null || !response.success() || response.data() == null) {
                fail();
            } else {
                CdnVideoUrlResponseJsonMapper playbackUrl = null;
                try {
                    playbackUrl = (CdnVideoUrlResponseJsonMapper) response.data();
                } catch (Exception e) {
                    DownloadLog.logger.logThrowable(e);
                }
                if (playbackUrl == null) {
                    fail();
                } else if (playbackUrl.failed) {
                    fail();
                } else {
                    if (playbackUrl.data == null || playbackUrl.data.size() <= 0) {
                        fail();
                    } else {
                        // The download starts only when checkMapper returns true, and it reads the
                        // URL and save path from the record after that call.
                        if (!checkMapper(cacheInfo, playbackUrl)) {
                            fail();
                        } else {
                            downloader.download(cacheInfo.getDownLoadUrl(), cacheInfo.getFileSavePath(), callback);
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs the course and lesson names, persists state 4 and posts error code 7 to the listener.
     */
    protected void fail() {
        DownloadLog.logger.debug("download failed " + cacheInfo.getCourseName() + " " +
                cacheInfo.getLessonName());
        setState(4);
        if (listener != null) {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(cacheInfo, 7);
                }
            });
        }
    }

    /**
     * Called just before downloading a URL that was already on the record.
     */
    protected abstract void prepare(final MstCacheInfo cacheInfo);

    /**
     * Receives null when no resolver matched or the resolver failed.
     */
    protected abstract boolean checkResolved(final MstCacheInfo cacheInfo, RemarkResolver.ResourceInfo resourceInfo);

    protected abstract boolean checkMapper(final MstCacheInfo cacheInfo, CdnVideoUrlResponseJsonMapper playbackUrl);

    // 没有定义playlist里面的东西
    private void failNoPlayList() {
        // Used when the playlist yields no segment URLs or a segment path leaves the work folder.
        setState(4);
        if (listener != null) {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(cacheInfo, 6);
                }
            });
        }
    }

    private void downloadSegments() {
        // Parses the saved playlist against its own URL and file name. getUrls gives the segment
        // download URLs, and getRawLines gives the names used for the local files; the two lists
        // are read with the same index.
        M3u8Parser parser = new M3u8Parser(FileStorage.getFile(cacheInfo.getFileSavePath()), cacheInfo.getDownLoadUrl(), DownloadUtils.getFileNameFromUrl(cacheInfo.getDownLoadUrl())).parse();
        final ArrayList<String> strUrlList = parser.getUrls();
        final ArrayList<String> strSegmentsNameList = parser.getRawLines();
        //没有拿到SegmentsUrl
        if (strUrlList == null || strUrlList.size() == 0) {
            failNoPlayList();
            return;
        }
        // tsSize is the segment count and the divisor for the progress percent.
        cacheInfo.setTsSize(strUrlList.size());
        // Resumes one segment before tsDownLoadIndex, fetching the last finished one again. With
        // an index of 5 the loop starts at 4, and an index of 0 starts at 0.
        for (int i = cacheInfo.getTsDownLoadIndex() == 0 ? 0 : cacheInfo.getTsDownLoadIndex() - 1; i < strUrlList.size(); i++) {
            final long startTime = System.currentTimeMillis();
            final int segmentIndex = i;
            // Cancel and pause are checked before each segment, so they take effect between
            // segments rather than during one.
            if (isCancelled()) {
                //删全部，包括文件
                CacheHelper.delete(cacheInfo);
                StorageUtils.deleteRecursively(new File(cacheInfo.getFileWorkPath()));
                if (listener != null) {
                    postToMain(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCancel(cacheInfo);
                        }
                    });
                }
                return;
            }
            // A pause keeps tsDownLoadIndex and fileLength so the next run resumes from there;
            // state 3 is persisted.
            if (isPaused()) {
                cacheInfo.setDownRate(0);
                setState(3);
                return;
            }
            Downloader.ProgressListener progressListener = new Downloader.ProgressListener() {
                @Override
                public void onProgress(long currentLength, long totalLength) {

                }

                @Override
                public void onComplete(long length) {
                    // The rate is length per second. For example, 500000 over 250 ms gives
                    // 1000*500000/250 = 2000000; max(1, ...) avoids division by zero when a
                    // segment finishes within the same millisecond.
                    long timeDelta = System.currentTimeMillis() - startTime;
                    long scaleOne = 1000;
                    cacheInfo.setDownRate(scaleOne * length / Math.max(1L, timeDelta));
                    // Only segments at or past the stored index add to fileLength. So with a
                    // stored index of 5, the segment fetched again at index 4 is not counted
                    // twice.
                    if (segmentIndex >= cacheInfo.getTsDownLoadIndex()) {
                        cacheInfo.setFileLength(cacheInfo.getFileLength() + length);
                    }
                    cacheInfo.setTsDownLoadIndex(segmentIndex + 1);
                    cacheInfo.setDownLoadState(2);
                    // Integer percent of segments done: an index of 3 out of 8 gives 300/8 = 37.
                    cacheInfo.setProgressDercent(cacheInfo.getTsDownLoadIndex() * 100 / cacheInfo.getTsSize());
                    // After a pause or cancel, the fields above change in memory but are not
                    // saved, and no progress is posted.
                    if (isPaused() || isCancelled()) {
                        return;
                    }
                    CacheHelper.update(cacheInfo);
                    if (listener != null) {
                        postToMain(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(cacheInfo);
                            }
                        });
                    }
                }

                @Override
                public void onError(final int errorCode) {
                    // Segment errors forward the downloader's own code. The state 4 set here ends
                    // the loop at the check after download().
                    setState(4);
                    if (listener != null) {
                        postToMain(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(cacheInfo, errorCode);
                            }
                        });
                    }
                }
            };

            // The name is appended straight to the work path. The canonical check turns names that
            // resolve outside the folder, such as ones with .. parts, into error code 6.
            String segmentPath = cacheInfo.getFileWorkPath().concat(strSegmentsNameList.get(i));
            if (!isInsideFolder(cacheInfo.getFileWorkPath(), segmentPath)) {
                failNoPlayList();
                return;
            }
            downloader.download(strUrlList.get(i), segmentPath, progressListener);

            // Checked again after the segment, so a cancel during a download still removes the
            // record and the work folder.
            if (isCancelled()) {
                CacheHelper.delete(cacheInfo);
                StorageUtils.deleteRecursively(new File(cacheInfo.getFileWorkPath()));
                if (listener != null) {
                    postToMain(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCancel(cacheInfo);
                        }
                    });
                }
                return;
            }
            // State 4 set by the segment listener's onError stops the loop without any further
            // callbacks.
            if (cacheInfo.getDownLoadState() == 4) {
                return;
            }
            // Completion is reported only on the last index, and only after that segment was
            // neither cancelled nor failed.
            if (i == strUrlList.size() - 1) {
                setState(5);
                // 是完事儿了，进这里
                if (listener != null) {
                    postToMain(new Runnable() {
                        @Override
                        public void run() {
                            listener.onComplete(cacheInfo);
                        }
                    });
                }
            }
        }
    }

    /**
     * Set once in the constructor and reused for the playlist and every segment.
     */
    private Downloader downloader;

    private static boolean isInsideFolder(String folder, String path) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // The trailing separator stops a sibling such as /data/work2 from matching the base
            // /data/work; a failure to resolve canonical paths counts as outside.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Every state change goes to the database immediately.
     */
    private void setState(@CacheState int state) {
        cacheInfo.setDownLoadState(state);
        CacheHelper.update(cacheInfo);
    }

    // 这是暂停
    private boolean isPaused() {
        // status is the inherited task status; 2 marks a pause requested from outside.
        return status == 2;
    }

    // 这是取消,删除数据库记录
    public void cancelAndDelete() {
        // Status 4 is what the segment loop checks. The work folder is removed when the running
        // loop next sees it, while the record is deleted here at once.
        status = 4;
        CacheHelper.delete(cacheInfo);
        if (listener != null) {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    listener.onCancel(cacheInfo);
                }
            });
        }
    }

    private boolean isCancelled() {
        return status == 4;
    }

    // m3u8 文件下载完成后，保存加密后的路径作为 taskId，再下载分段
    private Downloader.ProgressListener callback = new Downloader.ProgressListener() {
        @Override
        public void onProgress(long currentLength, long totalLength) {
        }

        @Override
        public void onComplete(long length) {
            // 下载完毕
            String filePath = cacheInfo.getFileSavePath();
            // A completion without a file on disk is handled as a playlist error through
            // onError(2).
            if (FileStorage.isFileExists(filePath)) {
                String taskId = PasswordEncryptor.encrypt(filePath);
                cacheInfo.setTaskId(taskId);
                CacheHelper.update(cacheInfo);
                if (listener != null) {
                    postToMain(new Runnable() {
                        @Override
                        public void run() {
                            listener.onStart(cacheInfo);
                        }
                    });
                }
                // Segments start straight from this callback; onStart is posted only once the
                // playlist file exists.
                downloadSegments();
            } else {
                onError(2);
            }
        }

        @Override
        public void onError(int errorCode) {
            // The downloader's errorCode is not forwarded; the listener receives 2 here.
            setState(4);
            if (listener != null) {
                postToMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(cacheInfo, 2);
                    }
                });
            }
        }
    };


}
