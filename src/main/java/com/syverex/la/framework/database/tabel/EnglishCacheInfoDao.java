/*
 * Maps EnglishCacheInfo objects to rows of the ENGLISH_CACHE_INFO table for greenDAO. Properties
 * fixes each field's ordinal, and the other methods follow it: createTable lists columns in that
 * order, bindValues binds field n at index n+1, and readEntity reads field n from cursor column
 * offset+n. Null strings and dates stay unbound, so they are stored as SQL NULL. lastRead is
 * stored as epoch milliseconds, and the row id assigned on insert is written back into the entity.
 */
package com.syverex.la.framework.database.tabel;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class EnglishCacheInfoDao extends AbstractDao<EnglishCacheInfo, Long> {

    public static final String TABLENAME = "ENGLISH_CACHE_INFO";

    public EnglishCacheInfoDao(DaoConfig config, CacheDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * The first argument is the ordinal and must match the column's position in createTable and
     * the cursor offset used by readEntity; only id is flagged as primary key, mapped to the _id
     * column.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property audioId = new Property(1, String.class, "audioId", false, "AUDIO_ID");
        public final static Property downLoadUrl = new Property(2, String.class, "downLoadUrl", false, "DOWN_LOAD_URL");
        public final static Property fileSavePath = new Property(3, String.class, "fileSavePath", false, "FILE_SAVE_PATH");
        public final static Property fileLength = new Property(4, long.class, "fileLength", false, "FILE_LENGTH");
        public final static Property userId = new Property(5, String.class, "userId", false, "USER_ID");
        public final static Property arcContentId = new Property(6, String.class, "arc_content_id", false, "ARC_CONTENT_ID");
        public final static Property arcCustomId = new Property(7, String.class, "arc_custom_id", false, "ARC_CUSTOM_ID");
        public final static Property lastRead = new Property(8, Date.class, "lastRead", false, "LAST_READ");
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix serves both the table and its index, so with ifNotExists true a repeat call
        // leaves both in place instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the row id and fills it in when an
        // insert leaves it unbound; FILE_LENGTH is NOT NULL because fileLength is a primitive
        // long.
        db.execSQL("CREATE TABLE " + constraint + "\"ENGLISH_CACHE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"AUDIO_ID\" TEXT," + // 1: audioId
                "\"DOWN_LOAD_URL\" TEXT," + // 2: downLoadUrl
                "\"FILE_SAVE_PATH\" TEXT," + // 3: fileSavePath
                "\"FILE_LENGTH\" INTEGER NOT NULL ," + // 4: fileLength
                "\"USER_ID\" TEXT," + // 5: userId
                "\"ARC_CONTENT_ID\" TEXT," + // 6: arc_content_id
                "\"ARC_CUSTOM_ID\" TEXT," + // 7: arc_custom_id
                "\"LAST_READ\" INTEGER);"); // 8: lastRead
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_ENGLISH_CACHE_INFO_AUDIO_ID"
                + " ON \"ENGLISH_CACHE_INFO\""
                + " (\"AUDIO_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes the AUDIO_ID index together with its table, so no separate DROP INDEX is
        // issued.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENGLISH_CACHE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EnglishCacheInfo entity) {
        // The statement may still hold the previous entity's values, so they are cleared first;
        // any field skipped below is then bound as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves index 1 unbound, letting SQLite choose the row id on insert.
            stmt.bindLong(1, id);
        }

        String audioId = entity.getAudioId();
        if (audioId != null) {
            stmt.bindString(2, audioId);
        }

        String downLoadUrl = entity.getDownLoadUrl();
        if (downLoadUrl != null) {
            stmt.bindString(3, downLoadUrl);
        }

        String fileSavePath = entity.getFileSavePath();
        if (fileSavePath != null) {
            stmt.bindString(4, fileSavePath);
        }
        // fileLength is bound with no null check, matching the NOT NULL column; a value never set
        // is stored as 0.
        stmt.bindLong(5, entity.getFileLength());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }

        String arc_content_id = entity.getArc_content_id();
        if (arc_content_id != null) {
            stmt.bindString(7, arc_content_id);
        }

        String arc_custom_id = entity.getArc_custom_id();
        if (arc_custom_id != null) {
            stmt.bindString(8, arc_custom_id);
        }

        Date lastRead = entity.getLastRead();
        if (lastRead != null) {
            // A Date one second after the epoch binds as 1000.
            stmt.bindLong(9, lastRead.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EnglishCacheInfo entity) {
        // Same layout as the DatabaseStatement version above; a change to one must be made in the
        // other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String audioId = entity.getAudioId();
        if (audioId != null) {
            stmt.bindString(2, audioId);
        }

        String downLoadUrl = entity.getDownLoadUrl();
        if (downLoadUrl != null) {
            stmt.bindString(3, downLoadUrl);
        }

        String fileSavePath = entity.getFileSavePath();
        if (fileSavePath != null) {
            stmt.bindString(4, fileSavePath);
        }
        stmt.bindLong(5, entity.getFileLength());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }

        String arc_content_id = entity.getArc_content_id();
        if (arc_content_id != null) {
            stmt.bindString(7, arc_content_id);
        }

        String arc_custom_id = entity.getArc_custom_id();
        if (arc_custom_id != null) {
            stmt.bindString(8, arc_custom_id);
        }

        Date lastRead = entity.getLastRead();
        if (lastRead != null) {
            stmt.bindLong(9, lastRead.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, so a block starting at offset 3 reads
        // the id from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public EnglishCacheInfo readEntity(Cursor cursor, int offset) {
        // With offset 0, lastRead comes from column 8; with offset 9, as for a second entity in a
        // joined row, it comes from column 17. FILE_LENGTH is read without a null check because
        // the column is NOT NULL.
        EnglishCacheInfo entity = new EnglishCacheInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // audioId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // downLoadUrl
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fileSavePath
                cursor.getLong(offset + 4), // fileLength
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // arc_content_id
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // arc_custom_id
                cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)) // lastRead
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, EnglishCacheInfo entity, int offset) {
        // Fills an existing object in place, in the same column order as the constructing version,
        // and overwrites every field including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAudioId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDownLoadUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileSavePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileLength(cursor.getLong(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setArc_content_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setArc_custom_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLastRead(cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(EnglishCacheInfo entity, long rowId) {
        // Copies the row id chosen by SQLite into the entity, so an object inserted with a null id
        // holds its id afterwards.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(EnglishCacheInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(EnglishCacheInfo entity)
    {
        // An entity whose id is still null reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
