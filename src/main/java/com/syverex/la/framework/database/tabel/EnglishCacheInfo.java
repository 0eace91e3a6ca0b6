package com.syverex.la.framework.database.tabel;

import android.support.annotation.Keep;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

@Entity
@Keep
public class EnglishCacheInfo {
    @Id
    private Long id;
    /**
     * AUDIO_ID
     */
    private String audioId;
    /**
     * DOWN_LOAD_URL
     */
    private String downLoadUrl;
    /**
     * FILE_SAVE_PATH
     */
    private String fileSavePath;
    /**
     * FILE_LENGTH
     */
    private long fileLength;

    /**
     * USER_ID
     */
    private String userId;

    /**
     * ARC_CONTENT_ID
     */
    private String arc_content_id;

    /**
     * ARC_CUSTOM_ID
     */
    private String arc_custom_id;

    /**
     * LAST_READ，最后阅读时间
     */
    private Date lastRead;
    @Generated
    public EnglishCacheInfo(Long id, String audioId, String downLoadUrl, String fileSavePath, long fileLength, String userId, String arc_content_id, String arc_custom_id, Date lastRead) {
        this.id = id;
        this.audioId = audioId;
        this.downLoadUrl = downLoadUrl;
        this.fileSavePath = fileSavePath;
        this.fileLength = fileLength;
        this.userId = userId;
        this.arc_content_id = arc_content_id;
        this.arc_custom_id = arc_custom_id;
        this.lastRead = lastRead;
    }
    @Generated
    public EnglishCacheInfo() {
    }
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getAudioId() {
        return audioId;
    }
    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }
    public String getDownLoadUrl() {
        return downLoadUrl;
    }
    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }
    public String getFileSavePath() {
        return fileSavePath;
    }
    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }
    public long getFileLength() {
        return fileLength;
    }
    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }
    public String getUserId() {
        return userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getArc_content_id() {
        return arc_content_id;
    }
    public void setArc_content_id(String arc_content_id) {
        this.arc_content_id = arc_content_id;
    }
    public String getArc_custom_id() {
        return arc_custom_id;
    }
    public void setArc_custom_id(String arc_custom_id) {
        this.arc_custom_id = arc_custom_id;
    }
    public Date getLastRead() {
        return lastRead;
    }
    public void setLastRead(Date lastRead) {
        this.lastRead = lastRead;
    }
}
