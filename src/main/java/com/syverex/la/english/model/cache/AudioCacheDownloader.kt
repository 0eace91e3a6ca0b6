/*
 * Caches m3u8 audio playlists and their segments on local storage and records each cached item in
 * the EnglishCacheInfo table. loadResources runs a single background task that walks the entities
 * in order. For each one it gets cache info from the table or from the auth resource repository,
 * retries filling the local cache, and reports the entity to the listener as ready or lost. The
 * walk stops at the first lost entity, or as soon as a newer call has replaced groupName.
 * fillLocalCacheInfo reuses a complete playlist or downloads a new one, then fetches any missing
 * segments and saves the record. cancelLoad removes records and directories that have not been
 * read within a given number of seconds.
 */
package com.syverex.la.english.model.cache

import android.text.TextUtils
import com.syverex.la.english.common.EnglishLogHolder
import com.syverex.la.english.model.playlist.ArcMediaSourceWrapper
import com.syverex.la.english.util.M3u8Util
import com.syverex.la.framework.base.BaseTask
import com.syverex.la.framework.callback.BaseResultCallback
import com.syverex.la.framework.constants.StorageDirs
import com.syverex.la.framework.database.tabel.EnglishCacheInfo
import com.syverex.la.framework.database.tabel.EnglishCacheInfoDao
import com.syverex.la.framework.http.Result
import com.syverex.la.h5.resource.ResourceListener
import com.syverex.la.h5.resource.ResourceLoader
import com.syverex.la.h5.player.entity.AudioEntity
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.lf.facade.RequestExecutor
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.kernal.task.pool.BackgroundWork
import com.syverex.la.kernal.task.pool.NetworkModule
import com.syverex.la.kernal.task.pool.TaskBuilder
import com.syverex.la.kernal.util.filesize.FileDeleter
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor
import com.syverex.la.student.auth.AuthResourceRepository
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class AudioCacheDownloader @Inject constructor() : BaseTask(), ResourceLoader {
    @Inject
    lateinit var dao: EnglishCacheInfoDao
    @Inject
    lateinit var resourceGetter: AuthResourceRepository
    @Inject
    lateinit var taskScheduler: NetworkModule
    private var downloadTask: AboveAction<*>? = null

    private val logger = EnglishLogHolder.logger
    /**
     * Set true just before submit and cleared in onAfterCall; isBusy reports it.
     */
    private var downloading = false
    /**
     * Each call overwrites this value. A running task compares its own group with it before each
     * entity and quits when they differ, which lets a newer load supersede an older one.
     */
    private var groupName: String? = null

    override fun loadResources(groupName: String, downloaderCallback: ResourceListener, isForce: Boolean, retryCount: Int, vararg audioEntitys: AudioEntity) {
        var retryCount = retryCount
        // Every entity gets at least one attempt; e.g. 0 or -2 becomes 1.
        if (retryCount <= 0) {
            retryCount = 1
        }
        this.groupName = groupName
        val task = object : BackgroundWork<Any?> {
            override fun onBackground(): Any?{
                var isSuccess: Boolean
                for (audio in audioEntitys) {
                    if (!TextUtils.equals(groupName, this@AudioCacheDownloader.groupName)) {
                        logger.debug("break in download")
                        break
                    }
                    isSuccess = false
                    var cacheInfo: EnglishCacheInfo? = null
                    // cacheInfo is looked up only while it is still null, so a record found on the
                    // first try is reused for all retries. The fresh remote lookup (i > 0) happens
                    // only when earlier tries found nothing.
                    for (i in 0 until retryCount) {
                        try {
                            if (cacheInfo == null) {
                                cacheInfo = getCacheInfo(audio, i > 0)
                            }
                            if (cacheInfo != null) {
                                // With isForce the local download is skipped, and having cache
                                // info at all counts as success.
                                isSuccess = if (isForce) {
                                    true
                                } else {
                                    fillLocalCacheInfo(cacheInfo)
                                }
                            }
                        } catch (e: Throwable) {
                            logger.errorWithCause(e, "download error ,try index=%d", i)
                        }

                        if (isSuccess) {
                            break
                        }
                    }

                    // A null wrapper also counts as a loss.
                    if (isSuccess) {
                        val wrapper = ArcMediaSourceWrapper.create(cacheInfo, isForce)
                        if (wrapper != null) {
                            downloaderCallback.onResourceReady(audio.accessToken, wrapper)
                            continue
                        }
                    }
                    downloaderCallback.onResourceLost(audio.accessToken)
                    // After a loss the remaining entities are not processed.
                    break
                }
                // The task reports success whatever happened to the entities, so onFailure and its
                // null token fire only when the task itself fails.
                return Result.success<Any>(null)
            }
        }
        downloadTask = TaskBuilder.create(task, object : BaseResultCallback<Any?>() {
            override fun onFailure(result: HttpResponse3<Any?>) {
                downloaderCallback.onResourceLost(null)
            }

            override fun onAfterCall() {
                downloading = false
                super.onAfterCall()
            }
        }).setTag("downloadResouceTask")
                .setPriority(1)
                .setGroupName(groupName) as AboveAction<*>

        downloading = true
        taskScheduler.submit(downloadTask)
    }

    override fun isBusy(): Boolean {
        return downloading
    }

    override fun stop() {
        logger.debug("stop download")
    }



    /**
     * Cutoff is now minus `seconds`; e.g. 3600 at 12:00 selects records last read at or before
     * 11:00. Each selected record's whole parent directory is deleted along with the record.
     * Records with an empty save path are skipped and kept.
     */
    override fun cancelLoad(seconds: Int) {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.SECOND, -seconds)
        val builder = dao.queryBuilder()
        builder.where(EnglishCacheInfoDao.Properties.lastRead.le(calendar.time))
        val list = builder.list()
        if (list != null) {
            for (info in list!!) {
                val localPath = info.getFileSavePath()
                if (TextUtils.isEmpty(localPath)) {
                    continue
                }
                val outDir = File(localPath).parentFile
                FileDeleter.delete(outDir)
                dao.delete(info)
            }
        }
    }

    /**
     * The file path is left unset, so fillLocalCacheInfo will treat the item as uncached and
     * download it. Returns null when the resource request fails.
     */
    private fun buildCacheInfo(audioEntity: AudioEntity): EnglishCacheInfo? {
        val resource = resourceGetter.getResource(audioEntity.getAccessToken())
        if (resource.success()) {
            val playableResource = resource.data()
            val cacheInfo = EnglishCacheInfo()
            cacheInfo.setArc_content_id(playableResource.arcContentId)
            cacheInfo.setArc_custom_id(playableResource.customId)
            cacheInfo.setDownLoadUrl(playableResource.arcUrls)
            cacheInfo.setAudioId(audioEntity.getUniqueId())
            return cacheInfo
        }
        return null
    }

    private fun findCacheInfo(audioEntity: AudioEntity): EnglishCacheInfo? {
        val builder = dao.queryBuilder()
        builder.where(EnglishCacheInfoDao.Properties.audioId.eq(audioEntity.getUniqueId())).limit(1)
        val list = builder.list()
        return if (list.size > 0) list[0] else null
    }

    // 重试时不读本地记录，重新获取资源信息
    private fun getCacheInfo(entity: AudioEntity, isRetry: Boolean): EnglishCacheInfo? {
        val info = if (isRetry) null else findCacheInfo(entity)
        return info ?: buildCacheInfo(entity)
    }

    /**
     * Returns true only once the playlist and every segment are on disk and the record has been
     * written to the table.
     */
    private fun fillLocalCacheInfo(cacheInfo: EnglishCacheInfo?): Boolean {
        if (cacheInfo != null) {
            val resourceId = cacheInfo.getAudioId()
            val fileSavePath = cacheInfo.getFileSavePath()
            val m3u8Url = cacheInfo.getDownLoadUrl()
            if (TextUtils.isEmpty(m3u8Url)) {
                logger.error("download url is empty")
                return false
            }
            val downloadParent = StorageDirs.englishDir.getDirectory("")
            // The directory name comes from the audio id and the playlist name from the URL, both
            // through PasswordEncryptor.encrypt.
            var outdir = File(downloadParent, PasswordEncryptor.encrypt(resourceId))
            if (!outdir.exists()) {
                outdir.mkdirs()
            }
            var localFilename = PasswordEncryptor.encrypt(m3u8Url) + ".m3u8"
            // 如果下载地址有改变，会导致无法找到本地文件，故使用最新url生成新的作更新；
            // 如果本地文件中的ts不完整，也需要重新生成新文件进行下载更新；
            var localFile = File(outdir, localFilename)
            var allTsDownloaded = false
            if (!TextUtils.isEmpty(fileSavePath)) {
                var oldCacheFile = File(fileSavePath)
                // Only an existing saved path is checked; when the path is empty, allTsDownloaded
                // stays false and the playlist is downloaded.
                allTsDownloaded = M3u8Util.isDownloadComplete(oldCacheFile, true)
                // 生成的新名称如果和旧名称一样就删除旧文件重新下载，否则清除旧缓存目录；
                if (!allTsDownloaded) {
                    if (TextUtils.equals(localFile.absolutePath, fileSavePath)) {
                        oldCacheFile.delete()
                        logger.debug("cache not all downloaded")
                    } else {
                        logger.debug("has change cache location,ts check not success,clear old cache")
                        FileDeleter.delete(oldCacheFile.parentFile)
                    }
                } else {
                    // A complete old playlist is used even if its name no longer matches the
                    // current URL.
                    localFile = oldCacheFile
                    logger.debug("cache can use")
                }

            }

            if (!allTsDownloaded) {
                if (!localFile.exists()) {
                    logger.debug("stat download m3u8 downloadToFillLocalFileInfo")
                    // The playlist is downloaded into the parent directory and then renamed into
                    // the per-audio directory, and each step's result is checked.
                    val out = RequestExecutor.download(downloadParent, m3u8Url, null)
                    if (out == null || !out.exists()) {
                        logger.error("download downloadToFillLocalFileInfo fail ,url is %s", m3u8Url)
                        return false
                    }
                    try {
                        localFile.createNewFile()
                    } catch (e: IOException) {
                        logger.error("create downloadToFillLocalFileInfo error", e)
                        return false
                    }

                    if (!out.renameTo(localFile)) {
                        logger.error("move downloadToFillLocalFileInfo error")
                        return false
                    }
                    out.delete()
                }
                if (!localFile.exists()) {
                    logger.error("cache not exist !!")
                    return false
                }

                // 更新记录
                cacheInfo.setFileSavePath(localFile.absolutePath)
            }

            // Base is everything up to and including the last slash; e.g. "a/b/list.m3u8" gives
            // "a/b/". With no slash, lastIndexOf returns -1 and the base is empty.
            var m3u8cachebase = m3u8Url.substring(0, m3u8Url.lastIndexOf("/") + 1)
            // Segments are checked even for a reused playlist, because verifySegment skips those
            // already present.
            if (!downloadSegments(m3u8cachebase, localFile)) {
                logger.error("download ts error")
                return false
            }
            // The lastRead stamp is what cancelLoad compares against its cutoff.
            cacheInfo.setLastRead(Date())
            dao.insertOrReplace(cacheInfo)
            return true
        }
        return false
    }

    /**
     * Segment names are resolved against the playlist's directory for the local file and appended
     * to the base URL for the download. A segment that is missing or fails verification is
     * downloaded again. The first failure aborts, and segments already saved stay on disk, where
     * the next attempt verifies them.
     */
    private fun downloadSegments(m3u8cachebase: String, localFile: File): Boolean {
        val outdir = localFile.parentFile
        val segmentList = M3u8Util.parseM3u8(localFile)
        // A playlist with no segments counts as a failed fill.
        if (segmentList.size == 0) {
            return false
        }

        for (segment in segmentList) {
            val localName = segment.url
            val tsFile = File(outdir, localName)
            // A name that resolves outside the cache directory, e.g. one containing "../", fails
            // the whole fill.
            if (!isInsideDir(outdir, tsFile)) {
                logger.error("segment path out of cache dir: %s", localName)
                return false
            }
            if (!M3u8Util.verifySegment(tsFile, segment, false)) {
                val url = m3u8cachebase + localName
                var downloadFile: File?
                try {
                    downloadFile = RequestExecutor.download(outdir, url, null)
                } catch (th: Throwable) {
                    logger.errorWithCause(th, "download file error")
                    return false
                }

                if (downloadFile == null || !downloadFile.exists()) {
                    return false
                } else if (downloadFile.length() <= 0) {
                    // 下载下来为空文件时删除掉，并返回失败
                    downloadFile.delete()
                    return false
                } else {
                    if (!tsFile.exists()) {
                        try {
                            tsFile.createNewFile()
                        } catch (e: IOException) {
                            logger.error("create ts downloadToFillLocalFileInfo error")
                            return false
                        }

                    }
                    downloadFile.renameTo(tsFile)
                    downloadFile.delete()
                }
            }
        }
        return true
    }

    /**
     * Compares canonical paths and requires a separator after the base, so "/c/abc2/x" is not
     * inside "/c/abc" and the directory itself does not count. An IOException while resolving
     * paths returns false.
     */
    private fun isInsideDir(dir: File, file: File): Boolean {
        return try {
            val basePath = dir.canonicalFile.path
            val targetPath = file.canonicalFile.path
            targetPath.startsWith(basePath + File.separator)
        } catch (e: IOException) {
            false
        }
    }
}
