/*
 * Turns a cache record into a playable ArcMediaSource, preferring a fully downloaded local m3u8
 * over the remote download URL, and wraps the source as a SourceHolder. Wrappers are built only
 * through create, which returns null when no URL can be chosen. Any wrapper it does return
 * therefore holds a non-null source, even though getSource is marked Nullable.
 */
package com.syverex.la.english.model.playlist;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.syverex.la.english.util.M3u8Util;
import com.syverex.la.framework.database.tabel.EnglishCacheInfo;
import com.syverex.la.h5.player.SourceHolder;

import java.io.File;

import la.syverex.player.impl.arc.ArcMediaSource;
import la.syverex.player.source.MediaSource;

public class ArcMediaSourceWrapper implements SourceHolder {
    private MediaSource mediaSource;

    private ArcMediaSourceWrapper(MediaSource source) {
        this.mediaSource = source;
    }

    @Override
    public @Nullable
    MediaSource getSource() {
        return mediaSource;
    }

    /**
     * 创建ArcMediaSourceWrapper方法
     * 条件：
     *  1、有下载完整的本地m3u8，就优先用本地m3u8
     *  2、否则在useDownloadUrl为true时使用getDownLoadUrl 返回的下载地址进行播放
     *
     * @param cacheInfo EnglishCacheInfo
     * @param useDownloadUrl 是否使用getDownLoadUrl返回的下载地址
     * @return ArcMediaSourceWrapper，没有可用地址时返回null
     */
    public static @Nullable
    SourceHolder create(EnglishCacheInfo cacheInfo, boolean useDownloadUrl) {
        String url = null;
        String content_id = null;
        String custom_id = null;
        if (cacheInfo != null) {
            boolean useLocalFile = false;
            String path = cacheInfo.getFileSavePath();
            if (!TextUtils.isEmpty(path)) {
                // With isAssume false, every listed segment must exist beside the playlist and
                // match its MD5 when one is recorded. A partly downloaded playlist therefore falls
                // back to the remote URL or to null.
                useLocalFile = M3u8Util.isDownloadComplete(new File(path), false);
            }
            if (useLocalFile) {
                url = path;
            } else if (useDownloadUrl){
                url = cacheInfo.getDownLoadUrl();
            }
            // The ids are read even when no URL was chosen, but they go unused in that case
            // because the empty-url check returns first.
            content_id = cacheInfo.getArc_content_id();
            custom_id = cacheInfo.getArc_custom_id();
        }
        // Reached with an empty url when cacheInfo is null, when the local file is incomplete and
        // useDownloadUrl is false, or when the download URL itself is empty.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        ArcMediaSource mediaSource = new ArcMediaSource(url, content_id, custom_id);
        return new ArcMediaSourceWrapper(mediaSource);
    }
}
