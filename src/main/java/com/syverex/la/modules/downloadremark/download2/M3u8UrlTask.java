/*
 * Fills an MstCacheInfo with the download URL and local m3u8 paths from one of three sources. The
 * sources are the first entry of a CDN mapper, a RemarkResolver.ResourceInfo, or the URL already
 * on the info. Each method derives a folder name N by passing buildCacheFileName(url) through
 * PasswordEncryptor.encrypt. The save path is base + "N/N.m3u8", the work path is base + "N/", and
 * the file name is "N.m3u8". The check methods return true only after setting those fields, and
 * return false with the info untouched.
 */
package com.syverex.la.modules.downloadremark.download2;

import android.text.TextUtils;

import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.util.storage.FileStorage;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.syverex.la.modules.downloadremark.utils.DownloadUtils;
import com.valvotro.opencourse.entity.CdnVideoUrlResponseJsonMapper;

public class M3u8UrlTask extends DownloadTask {

    public M3u8UrlTask(MstCacheInfo mstCacheInfo, DownloadListener downloadListener) {
        super(mstCacheInfo, downloadListener);
    }

    @Override
    protected boolean checkMapper(MstCacheInfo info, CdnVideoUrlResponseJsonMapper mapper) {
        // Only the first entry of mapper.data is read; an empty arc_urls returns false without
        // touching info.
        if (!TextUtils.isEmpty(mapper.data.get(0).arc_urls)) {
            info.setDownLoadUrl(mapper.data.get(0).arc_urls);
            info.setArcContentId(mapper.data.get(0).arc_content_id);
            info.setArcCustomId(mapper.data.get(0).arc_custom_id);
            // The save path is the work folder plus a file named after that folder, so the
            // playlist sits inside its own directory.
            info.setFileSavePath(FileStorage.getBasePath()
                    .concat(PasswordEncryptor.encrypt(DownloadUtils.buildCacheFileName(mapper.data.get(0).arc_urls)))
                    .concat("/").concat(PasswordEncryptor.encrypt(DownloadUtils.buildCacheFileName(mapper.data.get(0).arc_urls))
                    .concat(".m3u8")));
            info.setFileWorkPath(FileStorage.getBasePath()
                    .concat(PasswordEncryptor.encrypt(DownloadUtils.buildCacheFileName(mapper.data.get(0).arc_urls))).concat("/"));
            info.setFileName(PasswordEncryptor.encrypt(DownloadUtils.buildCacheFileName(mapper.data.get(0).arc_urls)).concat(".m3u8"));
            return true;
        }
        return false;
    }

    @Override
    protected boolean checkResolved(MstCacheInfo info, RemarkResolver.ResourceInfo resourceInfo) {
        // A null resourceInfo or an empty arcUrls returns false before any field is set.
        if (resourceInfo == null || TextUtils.isEmpty(resourceInfo.arcUrls)) return false;
        info.setDownLoadUrl(resourceInfo.arcUrls);
        info.setArcContentId(resourceInfo.arcContentId);
        info.setArcCustomId(resourceInfo.customId);
        info.setFileSavePath(FileStorage.getBasePath()
                .concat(PasswordEncryptor.encrypt(DownloadUtils.buildCacheFileName(resourceInfo.arcUrls)))
                .concat("/").concat(PasswordEncryptor.encrypt(DownloadUtils.buildCacheFileName(resourceInfo.arcUrls))
                .concat(".m3u8")));
        info.setFileWorkPath(FileStorage.getBasePath()
                .concat(PasswordEncryptor.encrypt(DownloadUtils.buildCacheFileName(resourceInfo.arcUrls))).concat("/"));
        info.setFileName(PasswordEncryptor.encrypt(DownloadUtils.buildCacheFileName(resourceInfo.arcUrls)).concat(".m3u8"));
        return true;
    }

    @Override
    protected void prepare(MstCacheInfo info) {
        // Paths are derived from the download URL already on info, so it must be set before this
        // is called.
        info.setFileSavePath(FileStorage.getBasePath()
                .concat(PasswordEncryptor.encrypt(DownloadUtils.buildCacheFileName(info.getDownLoadUrl())))
                .concat("/").concat(PasswordEncryptor.encrypt(DownloadUtils.buildCacheFileName(info.getDownLoadUrl()))
                .concat(".m3u8")));
        info.setFileWorkPath(FileStorage.getBasePath()
                .concat(PasswordEncryptor.encrypt(DownloadUtils.buildCacheFileName(info.getDownLoadUrl()))).concat("/"));
        info.setFileName(PasswordEncryptor.encrypt(DownloadUtils.buildCacheFileName(info.getDownLoadUrl())).concat(".m3u8"));
    }

}
