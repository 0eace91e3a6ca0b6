/*
 * Mutable record for one row of the MST_CACHE_INFO table, with one field per column in the same
 * order as the full constructor. MstCacheInfoDao builds instances through that constructor when
 * reading a cursor and refreshes existing ones through the setters. It reads the getters when
 * binding insert or update statements. No field is validated or derived here; primitive fields are
 * written to NOT NULL columns, and String fields may hold null, which is stored as SQL NULL.
 */
package com.syverex.la.framework.database.tabel;

/*
 *  下载的缓存信息表
 */
public class MstCacheInfo {
    
    /**
     * Null until the row has been inserted, when the DAO stores the SQLite row id here; a null
     * value is what makes hasKey report the entity as not yet saved.
     */
    private Long rowId;
    /**
     * Kept as a plain int; this class enforces no set of allowed values.
     */
    private int downLoadState;//缓存的状态
    private String courseId;   //课程id
    private String lessonId;   //章节id
    private String courseName; //课程名称
    private String lessonName; //章节名称
    
    private String downLoadUrl; //下载的URL
    
    private String fileSavePath; //下载到本地保存的路径
    /**
     * No relation between fileLength and cacheLength is enforced here.
     */
    private long fileLength; //下载文件的长度
    private long cacheLength;  //下载文件的缓存长度
    private long videoAllTime;//视频的总时长
    private long videoPlayTime;//已播放的视频时长
    /**
     * Stored and read as an int; this class does not bound its range.
     */
    private int progressDercent; //下载文件的进度
    private long downRate;  //下载速率
    
    private String resourceId; //资源id
    private String userId;//用户id
    /**
     * Written to column ARC_CONTENT_ID; like every String field, a null here is stored as SQL NULL
     * rather than as an empty string.
     */
    private String arcContentId;
    private String arcCustomId;
    private String taskId; //当前download task 对应的taskid
    private String fileName;//缓存文件名
    /**
     * Held as text exactly as given; no date parsing or comparison happens in this class.
     */
    private String courseExpiedTime;//课程过期时间
    /**
     * Zero after the no-argument constructor; with tsDownLoadIndex it is stored as a NOT NULL
     * integer, so an unset value is written as 0, never NULL.
     */
    private int  tsSize; //缓存分段的数量
    private int  tsDownLoadIndex;//当前下载到得TS分段位置
    private String fileWorkPath;//工作目录
    private String videoEntrance;//视频的入口
    
    /**
     * extensionField and extensionValue are two separate columns; nothing here ties a value to its
     * field name.
     */
    private String extensionField; //扩展字段 
    private String extensionValue; //扩展字段值

   
    /**
     * Parameter order mirrors the table's column order, which lets readEntity pass cursor columns
     * offset+0 through offset+26 by position; adding or moving a column means changing this
     * signature and every DAO method in step.
     */
    public MstCacheInfo(Long rowId, int downLoadState, String courseId,
                        String lessonId, String courseName, String lessonName,
                        String downLoadUrl, String fileSavePath, long fileLength,
                        long cacheLength, long videoAllTime, long videoPlayTime,
                        int progressDercent, long downRate, String resourceId,
                        String userId, String arcContentId, String arcCustomId,
                        String taskId, String fileName, String courseExpiedTime,
                        int tsSize, int tsDownLoadIndex, String fileWorkPath,
                        String videoEntrance, String extensionField,
                        String extensionValue) {
        this.rowId = rowId;
        this.downLoadState = downLoadState;
        this.courseId = courseId;
        this.lessonId = lessonId;
        this.courseName = courseName;
        this.lessonName = lessonName;
        this.downLoadUrl = downLoadUrl;
        this.fileSavePath = fileSavePath;
        this.fileLength = fileLength;
        this.cacheLength = cacheLength;
        this.videoAllTime = videoAllTime;
        this.videoPlayTime = videoPlayTime;
        this.progressDercent = progressDercent;
        this.downRate = downRate;
        this.resourceId = resourceId;
        this.userId = userId;
        this.arcContentId = arcContentId;
        this.arcCustomId = arcCustomId;
        this.taskId = taskId;
        this.fileName = fileName;
        this.courseExpiedTime = courseExpiedTime;
        this.tsSize = tsSize;
        this.tsDownLoadIndex = tsDownLoadIndex;
        this.fileWorkPath = fileWorkPath;
        this.videoEntrance = videoEntrance;
        this.extensionField = extensionField;
        this.extensionValue = extensionValue;
    }

    /**
     * Leaves rowId and every String null and every number 0; fill it through the setters before
     * inserting a new row.
     */
    public MstCacheInfo() {
    }

    /**
     * Read by the DAO's getKey and hasKey and bound as parameter 1 of insert statements.
     */
    public Long getRowId() {
        return this.rowId;
    }

    /**
     * Called by the DAO right after an insert with the row id SQLite assigned, so the object can
     * later be updated or deleted by key.
     */
    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public int getDownLoadState() {
        return this.downLoadState;
    }

    public void setDownLoadState(int downLoadState) {
        this.downLoadState = downLoadState;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getLessonName() {
        return this.lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getDownLoadUrl() {
        return this.downLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    public String getFileSavePath() {
        return this.fileSavePath;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public long getFileLength() {
        return this.fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public long getCacheLength() {
        return this.cacheLength;
    }

    public void setCacheLength(long cacheLength) {
        this.cacheLength = cacheLength;
    }

    public long getVideoAllTime() {
        return this.videoAllTime;
    }

    public void setVideoAllTime(long videoAllTime) {
        this.videoAllTime = videoAllTime;
    }

    public long getVideoPlayTime() {
        return this.videoPlayTime;
    }

    public void setVideoPlayTime(long videoPlayTime) {
        this.videoPlayTime = videoPlayTime;
    }

    public int getProgressDercent() {
        return this.progressDercent;
    }

    public void setProgressDercent(int progressDercent) {
        this.progressDercent = progressDercent;
    }

    public long getDownRate() {
        return this.downRate;
    }

    public void setDownRate(long downRate) {
        this.downRate = downRate;
    }

    public String getResourceId() {
        return this.resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getArcContentId() {
        return this.arcContentId;
    }

    public void setArcContentId(String arcContentId) {
        this.arcContentId = arcContentId;
    }

    public String getArcCustomId() {
        return this.arcCustomId;
    }

    public void setArcCustomId(String arcCustomId) {
        this.arcCustomId = arcCustomId;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getCourseExpiedTime() {
        return this.courseExpiedTime;
    }

    public void setCourseExpiedTime(String courseExpiedTime) {
        this.courseExpiedTime = courseExpiedTime;
    }

    public int getTsSize() {
        return this.tsSize;
    }

    public void setTsSize(int tsSize) {
        this.tsSize = tsSize;
    }

    public int getTsDownLoadIndex() {
        return this.tsDownLoadIndex;
    }

    public void setTsDownLoadIndex(int tsDownLoadIndex) {
        this.tsDownLoadIndex = tsDownLoadIndex;
    }

    public String getFileWorkPath() {
        return this.fileWorkPath;
    }

    public void setFileWorkPath(String fileWorkPath) {
        this.fileWorkPath = fileWorkPath;
    }

    public String getVideoEntrance() {
        return this.videoEntrance;
    }

    public void setVideoEntrance(String videoEntrance) {
        this.videoEntrance = videoEntrance;
    }

    public String getExtensionField() {
        return this.extensionField;
    }

    public void setExtensionField(String extensionField) {
        this.extensionField = extensionField;
    }

    public String getExtensionValue() {
        return this.extensionValue;
    }

    public void setExtensionValue(String extensionValue) {
        this.extensionValue = extensionValue;
    }

    
}
