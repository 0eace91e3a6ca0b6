/*
 * Maps MstCacheInfo objects to rows of the MST_CACHE_INFO table for greenDAO. It creates and drops
 * the table, binds an entity's fields into statements, rebuilds or refreshes entities from cursor
 * rows, and manages the row-id key. Each of the 27 columns has one fixed position used in five
 * places: the Properties ordinal, the CREATE TABLE list, the statement parameter index, the cursor
 * offset and the constructor argument. All five must change together. Parameters count from 1 and
 * cursor columns from offset, so column n is bound at n+1 and read at offset+n.
 */
package com.syverex.la.framework.database.tabel;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MST_CACHE_INFO".
 */
public class MstCacheInfoDao extends AbstractDao<MstCacheInfo, Long> {

    /**
     * The same name is also written out literally in createTable and dropTable, so renaming it
     * means changing those strings too.
     */
    public static final String TABLENAME = "MST_CACHE_INFO";

    /**
     * Properties of entity MstCacheInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals match cursor offsets and are one less than parameter indexes; queries use these
         * objects, for example Properties.courseId.eq(value) builds a condition on COURSE_ID.
         */
        public final static Property rowId = new Property(0, Long.class, "id", true, "_id");
        public final static Property downLoadState = new Property(1, int.class, "downLoadState", false, "DOWN_LOAD_STATE");
        public final static Property courseId = new Property(2, String.class, "courseId", false, "COURSE_ID");
        public final static Property lessonId = new Property(3, String.class, "lessonId", false, "LESSON_ID");
        public final static Property courseName = new Property(4, String.class, "courseName", false, "COURSE_NAME");
        public final static Property lessonName = new Property(5, String.class, "lessonName", false, "LESSON_NAME");
        public final static Property downLoadUrl = new Property(6, String.class, "downLoadUrl", false, "DOWN_LOAD_URL");
        public final static Property fileSavePath = new Property(7, String.class, "fileSavePath", false, "FILE_SAVE_PATH");
        public final static Property fileLength = new Property(8, long.class, "fileLength", false, "FILE_LENGTH");
        public final static Property cacheLength = new Property(9, long.class, "cacheLength", false, "CACHE_LENGTH");
        public final static Property videoAllTime = new Property(10, long.class, "videoAllTime", false, "VIDEO_ALL_TIME");
        public final static Property videoPlayTime = new Property(11, long.class, "videoPlayTime", false, "VIDEO_PLAY_TIME");
        public final static Property progressDercent = new Property(12, int.class, "progressDercent", false, "PROGRESS_DERCENT");
        public final static Property downRate = new Property(13, long.class, "downRate", false, "DOWN_RATE");
        public final static Property resourceId = new Property(14, String.class, "resourceId", false, "RESOURCE_ID");
        public final static Property userId = new Property(15, String.class, "userId", false, "USER_ID");
        public final static Property arcContentId = new Property(16, String.class, "arc_content_id", false, "ARC_CONTENT_ID");
        public final static Property arcCustomId = new Property(17, String.class, "arc_custom_id", false, "ARC_CUSTOM_ID");
        public final static Property taskId = new Property(18, String.class, "taskId", false, "TASK_ID");
        public final static Property fileName = new Property(19, String.class, "fileName", false, "FILE_NAME");
        public final static Property courseExpiedTime = new Property(20, String.class, "courseExpiedTime", false, "COURSE_EXPIED_TIME");
        public final static Property tsSize = new Property(21, int.class, "tsSize", false, "TS_SIZE");
        public final static Property tsDownLoadIndex = new Property(22, int.class, "tsDownLoadIndex", false, "TS_DOWN_LOAD_INDEX");
        public final static Property fileWorkPath = new Property(23, String.class, "fileWorkPath", false, "FILE_WORK_PATH");
        public final static Property videoEntrance = new Property(24, String.class, "videoEntrance", false, "VIDEO_ENTRANCE");
        public final static Property extensionField = new Property(25, String.class, "extensionField", false, "EXTENSION_FIELD");
        /**
         * Ordinal 26 is the last; a new column would take ordinal 27, cursor offset offset+27 and
         * statement parameter 28.
         */
        public final static Property extensionValue = new Property(26, String.class, "extensionValue", false, "EXTENSION_VALUE");
    }


    /**
     * The config arrives from CacheDaoSession already cloned and given its identity scope; the
     * session is passed on so this DAO belongs to it.
     */
    public MstCacheInfoDao(DaoConfig config, CacheDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "MST_CACHE_INFO",
        // so repeating it on an existing table does nothing; with false a second call fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every primitive field maps to INTEGER NOT NULL and every String to nullable TEXT; _id is
        // INTEGER PRIMARY KEY, so it is SQLite's row id and a NULL inserted there is replaced by a
        // newly assigned number.
        db.execSQL("CREATE TABLE " + constraint + "\"MST_CACHE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: rowId
                "\"DOWN_LOAD_STATE\" INTEGER NOT NULL ," + // 1: downLoadState
                "\"COURSE_ID\" TEXT," + // 2: courseId
                "\"LESSON_ID\" TEXT," + // 3: lessonId
                "\"COURSE_NAME\" TEXT," + // 4: courseName
                "\"LESSON_NAME\" TEXT," + // 5: lessonName
                "\"DOWN_LOAD_URL\" TEXT," + // 6: downLoadUrl
                "\"FILE_SAVE_PATH\" TEXT," + // 7: fileSavePath
                "\"FILE_LENGTH\" INTEGER NOT NULL ," + // 8: fileLength
                "\"CACHE_LENGTH\" INTEGER NOT NULL ," + // 9: cacheLength
                "\"VIDEO_ALL_TIME\" INTEGER NOT NULL ," + // 10: videoAllTime
                "\"VIDEO_PLAY_TIME\" INTEGER NOT NULL ," + // 11: videoPlayTime
                "\"PROGRESS_DERCENT\" INTEGER NOT NULL ," + // 12: progressDercent
                "\"DOWN_RATE\" INTEGER NOT NULL ," + // 13: downRate
                "\"RESOURCE_ID\" TEXT," + // 14: resourceId
                "\"USER_ID\" TEXT," + // 15: userId
                "\"ARC_CONTENT_ID\" TEXT," + // 16: arcContentId
                "\"ARC_CUSTOM_ID\" TEXT," + // 17: arcCustomId
                "\"TASK_ID\" TEXT," + // 18: taskId
                "\"FILE_NAME\" TEXT," + // 19: fileName
                "\"COURSE_EXPIED_TIME\" TEXT," + // 20: courseExpiedTime
                "\"TS_SIZE\" INTEGER NOT NULL ," + // 21: tsSize
                "\"TS_DOWN_LOAD_INDEX\" INTEGER NOT NULL ," + // 22: tsDownLoadIndex
                "\"FILE_WORK_PATH\" TEXT," + // 23: fileWorkPath
                "\"VIDEO_ENTRANCE\" TEXT," + // 24: videoEntrance
                "\"EXTENSION_FIELD\" TEXT," + // 25: extensionField
                "\"EXTENSION_VALUE\" TEXT);"); // 26: extensionValue
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS the drop fails when the table is missing, so callers that cannot be
        // sure it exists pass true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MST_CACHE_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MstCacheInfo entity) {
        // Resets every parameter to NULL first; a skipped null field then stays NULL instead of
        // keeping a value bound for an earlier entity on the same statement.
        stmt.clearBindings();
 
        // A null rowId leaves parameter 1 NULL, so SQLite picks the id on insert; a set rowId
        // inserts with that exact id.
        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        // Primitive getters cannot return null, so these NOT NULL columns are always bound.
        stmt.bindLong(2, entity.getDownLoadState());
 
        // Each String is bound only when non-null; for example a null courseId leaves parameter 3
        // NULL, while courseId "c1" is bound there.
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(3, courseId);
        }
 
        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(4, lessonId);
        }
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(5, courseName);
        }
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(6, lessonName);
        }
 
        String downLoadUrl = entity.getDownLoadUrl();
        if (downLoadUrl != null) {
            stmt.bindString(7, downLoadUrl);
        }
 
        String fileSavePath = entity.getFileSavePath();
        if (fileSavePath != null) {
            stmt.bindString(8, fileSavePath);
        }
        // Parameters 9 to 14 follow the column list: a fileLength of 1048576 goes to parameter 9
        // (FILE_LENGTH), and the int progressDercent is widened to long for parameter 13.
        stmt.bindLong(9, entity.getFileLength());
        stmt.bindLong(10, entity.getCacheLength());
        stmt.bindLong(11, entity.getVideoAllTime());
        stmt.bindLong(12, entity.getVideoPlayTime());
        stmt.bindLong(13, entity.getProgressDercent());
        stmt.bindLong(14, entity.getDownRate());
 
        String resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindString(15, resourceId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(16, userId);
        }
 
        String arcContentId = entity.getArcContentId();
        if (arcContentId != null) {
            stmt.bindString(17, arcContentId);
        }
 
        String arcCustomId = entity.getArcCustomId();
        if (arcCustomId != null) {
            stmt.bindString(18, arcCustomId);
        }
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(19, taskId);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(20, fileName);
        }
 
        String courseExpiedTime = entity.getCourseExpiedTime();
        if (courseExpiedTime != null) {
            stmt.bindString(21, courseExpiedTime);
        }
        // tsSize and tsDownLoadIndex are ints widened to long, filling parameters 22 and 23.
        stmt.bindLong(22, entity.getTsSize());
        stmt.bindLong(23, entity.getTsDownLoadIndex());
 
        String fileWorkPath = entity.getFileWorkPath();
        if (fileWorkPath != null) {
            stmt.bindString(24, fileWorkPath);
        }
 
        String videoEntrance = entity.getVideoEntrance();
        if (videoEntrance != null) {
            stmt.bindString(25, videoEntrance);
        }
 
        String extensionField = entity.getExtensionField();
        if (extensionField != null) {
            stmt.bindString(26, extensionField);
        }
 
        // The last column, EXTENSION_VALUE, is parameter 27, matching the 27 columns of
        // createTable.
        String extensionValue = entity.getExtensionValue();
        if (extensionValue != null) {
            stmt.bindString(27, extensionValue);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MstCacheInfo entity) {
        // Same binding as the DatabaseStatement overload but on Android's SQLiteStatement
        // directly; both must bind the same parameters in the same order, or rows written through
        // one path would hold fields in the wrong columns.
        stmt.clearBindings();
 
        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        stmt.bindLong(2, entity.getDownLoadState());
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(3, courseId);
        }
 
        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(4, lessonId);
        }
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(5, courseName);
        }
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(6, lessonName);
        }
 
        String downLoadUrl = entity.getDownLoadUrl();
        if (downLoadUrl != null) {
            stmt.bindString(7, downLoadUrl);
        }
 
        String fileSavePath = entity.getFileSavePath();
        if (fileSavePath != null) {
            stmt.bindString(8, fileSavePath);
        }
        stmt.bindLong(9, entity.getFileLength());
        stmt.bindLong(10, entity.getCacheLength());
        stmt.bindLong(11, entity.getVideoAllTime());
        stmt.bindLong(12, entity.getVideoPlayTime());
        stmt.bindLong(13, entity.getProgressDercent());
        stmt.bindLong(14, entity.getDownRate());
 
        String resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindString(15, resourceId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(16, userId);
        }
 
        String arcContentId = entity.getArcContentId();
        if (arcContentId != null) {
            stmt.bindString(17, arcContentId);
        }
 
        String arcCustomId = entity.getArcCustomId();
        if (arcCustomId != null) {
            stmt.bindString(18, arcCustomId);
        }
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(19, taskId);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(20, fileName);
        }
 
        String courseExpiedTime = entity.getCourseExpiedTime();
        if (courseExpiedTime != null) {
            stmt.bindString(21, courseExpiedTime);
        }
        stmt.bindLong(22, entity.getTsSize());
        stmt.bindLong(23, entity.getTsDownLoadIndex());
 
        String fileWorkPath = entity.getFileWorkPath();
        if (fileWorkPath != null) {
            stmt.bindString(24, fileWorkPath);
        }
 
        String videoEntrance = entity.getVideoEntrance();
        if (videoEntrance != null) {
            stmt.bindString(25, videoEntrance);
        }
 
        String extensionField = entity.getExtensionField();
        if (extensionField != null) {
            stmt.bindString(26, extensionField);
        }
 
        String extensionValue = entity.getExtensionValue();
        if (extensionValue != null) {
            stmt.bindString(27, extensionValue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; a NULL there yields null rather than whatever getLong reports
        // for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MstCacheInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity by position from columns offset+0 to offset+26; with offset 0,
        // courseId comes from column 2, and with offset 5 it comes from column 7. Nullable columns
        // are tested with isNull so SQL NULL becomes Java null.
        MstCacheInfo entity = new MstCacheInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.getInt(offset + 1), // downLoadState
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // courseId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lessonId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // courseName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lessonName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // downLoadUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fileSavePath
            cursor.getLong(offset + 8), // fileLength
            cursor.getLong(offset + 9), // cacheLength
            cursor.getLong(offset + 10), // videoAllTime
            cursor.getLong(offset + 11), // videoPlayTime
            cursor.getInt(offset + 12), // progressDercent
            cursor.getLong(offset + 13), // downRate
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // resourceId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // userId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // arcContentId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // arcCustomId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // taskId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // fileName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // courseExpiedTime
            cursor.getInt(offset + 21), // tsSize
            cursor.getInt(offset + 22), // tsDownLoadIndex
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // fileWorkPath
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // videoEntrance
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // extensionField
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // extensionValue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MstCacheInfo entity, int offset) {
        // Refreshes an existing object in place with the same column mapping as the
        // constructor-based readEntity, overwriting every field including rowId.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Primitive columns use plain getInt or getLong without an isNull check, which the NOT
        // NULL constraints from createTable allow.
        entity.setDownLoadState(cursor.getInt(offset + 1));
        entity.setCourseId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLessonId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCourseName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLessonName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDownLoadUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFileSavePath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFileLength(cursor.getLong(offset + 8));
        entity.setCacheLength(cursor.getLong(offset + 9));
        entity.setVideoAllTime(cursor.getLong(offset + 10));
        entity.setVideoPlayTime(cursor.getLong(offset + 11));
        entity.setProgressDercent(cursor.getInt(offset + 12));
        entity.setDownRate(cursor.getLong(offset + 13));
        entity.setResourceId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUserId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setArcContentId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setArcCustomId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTaskId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFileName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCourseExpiedTime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTsSize(cursor.getInt(offset + 21));
        entity.setTsDownLoadIndex(cursor.getInt(offset + 22));
        entity.setFileWorkPath(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setVideoEntrance(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setExtensionField(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // offset+26 is the last column read, so the cursor must expose at least offset+27 columns.
        entity.setExtensionValue(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MstCacheInfo entity, long rowId) {
        // Copies the row id SQLite returned for the insert into the entity and returns it as the
        // key; an entity inserted with a null rowId into an empty table comes back with rowId 1.
        entity.setRowId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MstCacheInfo entity) {
        // Returns null for a null entity as well as for one not yet inserted.
        if(entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MstCacheInfo entity) {
        // Reports whether rowId is set; unlike getKey it calls a method on entity, so it needs a
        // non-null argument.
        return entity.getRowId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that entities of this type can be refreshed in place,
        // which the setter-based readEntity supports.
        return true;
    }
    
}
