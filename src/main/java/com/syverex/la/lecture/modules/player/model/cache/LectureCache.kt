/*
 * Caches lecture playback files on local storage and cleans them up. prepareLecture downloads the
 * remote manifest and hands it to downloadResources. That method fetches the audio, operation file
 * and images into a lecture_<id> folder and rewrites their URLs to local paths, after which the
 * manifest is saved; getManifestFile later serves that manifest and refreshes its timestamps.
 * Folder modification time drives both paths: isNotExpired rejects folders untouched for 30 days,
 * and clearExpiredCache walks folders oldest first, deleting until one passes the expiry and
 * storage-share checks. Two remote calls fetch lecture details and report play time.
 */
package com.syverex.la.lecture.modules.player.model.cache

import com.syverex.la.framework.base.BaseTask
import com.syverex.la.framework.constants.StorageDirs
import com.syverex.la.framework.http.api.ApiRequest
import com.syverex.la.framework.util.storage.FileStorage
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.lf.facade.JsonFacade
import com.syverex.la.kernal.lf.facade.RequestExecutor
import com.syverex.la.kernal.util.filesize.FileDeleter
import com.syverex.la.lecture.modules.player.model.entity.LectureInfoEntity
import com.syverex.la.lecture.storage.StorageUtils
import com.syverex.la.module.base.ModuleBaseLog
import la.syverex.courseplayer.pack.MainManifest
import java.io.File
import java.util.Comparator
import javax.inject.Inject

class LectureCache @Inject constructor() : BaseTask() {

    companion object {
        /**
         * Each request is sent through execute with a single id parameter, and the two methods
         * below use different keys for it.
         */
        private val lectureInfoApi = ApiRequest.NG("tai.TeacherQuestionVideoFacade.getQVideoDetail", LectureInfoEntity::class.java)
        private val addPlayTimeApi = ApiRequest.NG("tai.StudentQuestionVideoFacade.addPlayTime", null)
    }

    fun fetchLectureInfo(lectureId: String): HttpResponse3<LectureInfoEntity?> {
        return execute(lectureInfoApi, mapOf("qVideoId" to lectureId))
    }

    fun reportPlayTime(lectureId: String): HttpResponse3<Any> {
        return execute(addPlayTimeApi, mapOf("questionVideoId" to lectureId))
    }

    // The path provider resolves a folder name it has no type for to its root, so a lecture's own
    // folder lecture_<id> (the one clearExpiredCache checks) is named here.
    private fun lectureFile(dir: String, name: String) = File(StorageDirs.lecturePlayerDir.getDirectory(""), "$dir/$name")

    /**
     * Returns the saved manifest only while its folder is under 30 days old; an expired folder is
     * deleted whole, so the next prepareLecture call downloads everything again.
     */
    fun getManifestFile(lectureId: String): File? {
        val manifestDir = "lecture_$lectureId"
        val mainManifestFile = lectureFile(manifestDir, "maniFest.json")
        if (mainManifestFile.exists()) {
            val now = System.currentTimeMillis()
            var folder = mainManifestFile.parentFile
            if (!isNotExpired(folder, now)) {
                FileDeleter.delete(folder)
                return null
            }
            // Touching the manifest and its folder refreshes the 30-day expiry, so lectures that
            // keep being opened stay cached.
            mainManifestFile.setLastModified(now)
            folder.setLastModified(now)
        } else {
            return null
        }
        return mainManifestFile
    }

    fun prepareLecture(lectureId: String, questionVideoUrl: String, retryLimit: Int = 3): File? {
        val manifestDir = "lecture_$lectureId"
        val mainManifestFile = lectureFile(manifestDir, "maniFest.json")
        // An existing manifest is returned here without the expiry check that getManifestFile
        // applies.
        if (mainManifestFile.exists()) {
            return mainManifestFile
        }
        // 下载mainManifest
        val manifestFile = RequestExecutor.download(StorageDirs.tempDir.getDirectory(""), questionVideoUrl, null) ?: return null
        // 准备操作文件、音频、图片
        val mainManifest = StorageUtils.readManifest(manifestFile) ?: return null
        var downloaded = false
        // downloadResources returns null for a failed download, which is retried, and false for
        // missing or non-http manifest fields, which ends at once. Files already moved into the
        // lecture folder are skipped on the next pass, so a retry resumes: with retryLimit 3 and
        // two failed passes, a successful third pass still counts. A retryLimit of 0 or below runs
        // no pass and yields null.
        for (index in 0 until retryLimit) {
            val downloadFlag = downloadResources(mainManifest, manifestDir) ?: continue
            if (!downloadFlag) {
                return null
            }
            downloaded = true
            break
        }
        if (!downloaded) {
            return null
        }
        // The manifest is written last, after its URLs point to local files, so its presence marks
        // a finished download for both entry points.
        FileStorage.writeTextFile(mainManifestFile.path, JsonFacade.toJson(mainManifest))
        return if (mainManifestFile.exists()) mainManifestFile else null
    }

    /**
     * Downloads into the temp items folder and renames each file into the lecture folder,
     * rewriting manifest entries in place: audio to audio, operations to operation, each image to
     * images/<id>.
     */
    private fun downloadResources(mainManifest: MainManifest, manifestDir: String): Boolean? {
        val items = StorageDirs.tempDir.getDirectory("items")
        lectureFile(manifestDir, "images").mkdirs()
        val audioUrl = mainManifest.audio?.url
        audioUrl.run {
            if (audioUrl.isNullOrEmpty()) {
                ModuleBaseLog.LOG.warn("音频地址为空")
                return false
            }
        }
        if (!isValidUrl(audioUrl, "音频地址")) return false


        val audioFile = lectureFile(manifestDir, "audio")
        if (!audioFile.exists()) {
            val file = RequestExecutor.download(items, audioUrl, null)
            if (file == null || !file.exists()) {
                ModuleBaseLog.LOG.warn("音频下载失败,url=%s", audioUrl)
                return null
            }
            file.renameTo(audioFile)
        }
        mainManifest.audio.url = audioFile.absolutePath

        val display = mainManifest.display
        display.run {
            if (display == null) {
                ModuleBaseLog.LOG.warn("显示信息为空")
                return false
            }
        }

        val operations = display.operations
        operations.run {
            if (operations == null) {
                ModuleBaseLog.LOG.warn("操作信息为空")
                return false
            }
        }
        val operationsUrl = operations.url
        operationsUrl.run {
            if (operationsUrl.isNullOrEmpty()) {
                ModuleBaseLog.LOG.warn("为空")
                return false
            }
        }
        if (!isValidUrl(operationsUrl, "操作信息地址")) return false

        val operationsFile = lectureFile(manifestDir, "operation")
        if (!operationsFile.exists()) {
            val file = RequestExecutor.download(items, operationsUrl, null)
            if (file == null || !file.exists()) {
                ModuleBaseLog.LOG.warn("操作信息下载失败,url=%s", operationsUrl)
                return null
            }
            file.renameTo(operationsFile)
        }
        operations.url = operationsFile.absolutePath

        val images = display.images
        images?.let {
            images.forEach {
                // An image with an empty or non-http URL is skipped without failing the pass; only
                // a failed image download aborts it so the caller can retry.
                val id = it.id
                val imageFile = lectureFile("$manifestDir/images", id.toString())
                if (!imageFile.exists()) {
                    val imageUrl = it.url
                    if (imageUrl.isNullOrEmpty()) {
                        ModuleBaseLog.LOG.warn("图片地址为空")
                    } else if (isValidUrl(imageUrl, "图片地址")) {
                        val file = RequestExecutor.download(items, imageUrl, null)
                        if (file == null || !file.exists()) {
                            ModuleBaseLog.LOG.warn("图片下载失败,url=%s", it.url)
                            return null
                        }
                        file.renameTo(imageFile)
                    }
                }
                it.url = imageFile.absolutePath
            }
        }
        return true
    }

    private fun isValidUrl(url: String?, hint: String): Boolean {
        if (url == null) {
            return false
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return true
        } else {
            ModuleBaseLog.LOG.warn("%s非网络地址，url=%s", hint, url)
            return false
        }

    }

    fun clearExpiredCache() {
        val playerDir = StorageDirs.lecturePlayerDir.getDirectory("")
        // Sorting newest first and then reversing gives oldest first, so deletion starts with the
        // least recently used folders and stops at the first folder that passes every check,
        // keeping it and all newer ones.
        val files = playerDir.listFiles().sortedWith(LastModifiedComparator()).reversed()
        if (files.isEmpty()) return
        // 判断手机磁盘
        val totalSize = StorageUtils.externalTotalSize
        val now = System.currentTimeMillis()
        for (file in files) {
            if (isCacheFolderValid(file, now, totalSize)) break
            FileDeleter.delete(file)
        }
    }

    /**
     * A false result makes the caller delete the folder, so entries not named lecture_ are removed
     * as well.
     */
    private fun isCacheFolderValid(folder: File, now: Long, totalSize: Long): Boolean {
        val folderName = folder.name
        if (!folderName.startsWith("lecture_")) {
            ModuleBaseLog.LOG.info("非正常文件夹，删除文件夹:%s", folderName)
            return false
        }
        //判断缓存没过期
        if (!isNotExpired(folder, now)) {
            return false
        }
        //判断缓存不能超过手机存储空间的10%
        var lectureCacheSize = StorageUtils.getDirectorySize(folder.parentFile)
        var totalSizeFloat = totalSize.toFloat()
        if (lectureCacheSize / totalSizeFloat > 0.1) {
            ModuleBaseLog.LOG.info("缓存超过手机存储空间10%，删除文件夹:%s", folderName)
            FileDeleter.delete(folder)
            return false
        }
        //判断手机剩余的存储空间不能小于5%
        val availableSize = StorageUtils.externalAvailableSize
        // Free space under 5% deletes this folder and moves on to the next; for example, 3 GB free
        // of 64 GB is about 0.047.
        if (availableSize / totalSizeFloat < 0.05) {
            ModuleBaseLog.LOG.info("手机剩余的存储空间不足5%，删除文件夹:%s", folderName)
            return false
        }
        return true
    }

    private fun isNotExpired(folder: File, now: Long): Boolean {
        //判断缓存没过期（30天）
        if (now - folder.lastModified() >= 2592000000L) {
            ModuleBaseLog.LOG.info("超过最大的缓存时间，删除文件夹:%s", folder.name)
            return false
        }
        return true
    }

    // 按修改时间从新到旧排序
    class LastModifiedComparator<T> : Comparator<T> {
        /**
         * Both arguments are cast to File, so only File lists can be sorted; comparing o2 before
         * o1 puts larger timestamps first.
         */
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o2 as File).lastModified(), (o1 as File).lastModified())
        }
    }
}
