/*
 * Maps MediaV2Event objects to rows of MEDIA_V2_EVENT and back for greenDAO. Properties fixes each
 * field's ordinal, which is also its cursor offset. The two binders use ordinal plus one, because
 * statement parameters start at 1. Nullable fields are bound only when set and required fields
 * always; the extra map is stored as JSON text through the DAO's converter. After an insert, the
 * new row id is written back into the entity, so later key-based calls can find it.
 */
package com.valvotro.moses2.common.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valvotro.moses2.media.MediaV2Event;
import com.valvotro.moses2.support.util.JsonMapConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MEDIA_V2_EVENT".
*/
public class MediaV2EventDao extends AbstractDao<MediaV2Event, Long> {

    /**
     * Must stay equal to the quoted table name that createTable and dropTable spell out
     * themselves.
     */
    public static final String TABLENAME = "MEDIA_V2_EVENT";

    /**
     * Properties of entity MediaV2Event.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal. Column order in createTable, the bind slot
         * (ordinal plus one) and the read offset all depend on it, so changing it in one place
         * alone shifts every later value into the wrong field. Id is the only primary-key property
         * and maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AppVersion = new Property(1, String.class, "appVersion", false, "APP_VERSION");
        public final static Property MosesVersion = new Property(2, String.class, "mosesVersion", false, "MOSES_VERSION");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property Platform = new Property(4, String.class, "platform", false, "PLATFORM");
        public final static Property PlatformVersion = new Property(5, String.class, "platformVersion", false, "PLATFORM_VERSION");
        public final static Property PhoneNumber = new Property(6, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property Imei = new Property(7, String.class, "imei", false, "IMEI");
        public final static Property Imsi = new Property(8, String.class, "imsi", false, "IMSI");
        public final static Property DeviceId = new Property(9, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property NetType = new Property(10, String.class, "netType", false, "NET_TYPE");
        public final static Property Url = new Property(11, String.class, "url", false, "URL");
        public final static Property Online = new Property(12, String.class, "online", false, "ONLINE");
        public final static Property Type = new Property(13, String.class, "type", false, "TYPE");
        /**
         * Timestamp is the only primitive-typed property, so it has no null branch in the binders
         * or readers.
         */
        public final static Property Timestamp = new Property(14, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Uuid = new Property(15, String.class, "uuid", false, "UUID");
        public final static Property Brand = new Property(16, String.class, "brand", false, "BRAND");
        public final static Property Channel = new Property(17, String.class, "channel", false, "CHANNEL");
        public final static Property Resolution = new Property(18, String.class, "resolution", false, "RESOLUTION");
        public final static Property Carrier = new Property(19, String.class, "carrier", false, "CARRIER");
        public final static Property Model = new Property(20, String.class, "model", false, "MODEL");
        public final static Property Language = new Property(21, String.class, "language", false, "LANGUAGE");
        /**
         * Declared as String because the column holds the JSON text of the entity's map, not the
         * map itself.
         */
        public final static Property Extra = new Property(22, String.class, "extra", false, "EXTRA");
        public final static Property StayTime = new Property(23, String.class, "stayTime", false, "STAY_TIME");
        public final static Property Status = new Property(24, String.class, "status", false, "STATUS");
        public final static Property BeginTime = new Property(25, String.class, "beginTime", false, "BEGIN_TIME");
        public final static Property PointId = new Property(26, String.class, "pointId", false, "POINT_ID");
        public final static Property PointTime = new Property(27, String.class, "pointTime", false, "POINT_TIME");
        public final static Property Action = new Property(28, String.class, "action", false, "ACTION");
        public final static Property OperationStart = new Property(29, String.class, "operationStart", false, "OPERATION_START");
        public final static Property OperationEnd = new Property(30, String.class, "operationEnd", false, "OPERATION_END");
    }

    /**
     * One converter per DAO instance. Both binders use it to turn the extra map into JSON, and
     * both readers use it to parse the JSON back.
     */
    private final JsonMapConverter mapConverter = new JsonMapConverter();

    /**
     * Receives the session's cloned config, so this DAO works within that session's identity
     * scope.
     */
    public MediaV2EventDao(DaoConfig config, EventDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Property ordinals. The NOT NULL columns are the ones the
        // binders bind without a null check. "_id" as INTEGER PRIMARY KEY is SQLite's rowid, so an
        // insert with a NULL id lets SQLite choose the key.
        db.execSQL("CREATE TABLE " + constraint + "\"MEDIA_V2_EVENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"APP_VERSION\" TEXT NOT NULL ," + // 1: appVersion
                "\"MOSES_VERSION\" TEXT NOT NULL ," + // 2: mosesVersion
                "\"USER_ID\" TEXT," + // 3: userId
                "\"PLATFORM\" TEXT NOT NULL ," + // 4: platform
                "\"PLATFORM_VERSION\" TEXT NOT NULL ," + // 5: platformVersion
                "\"PHONE_NUMBER\" TEXT," + // 6: phoneNumber
                "\"IMEI\" TEXT," + // 7: imei
                "\"IMSI\" TEXT," + // 8: imsi
                "\"DEVICE_ID\" TEXT NOT NULL ," + // 9: deviceId
                "\"NET_TYPE\" TEXT NOT NULL ," + // 10: netType
                "\"URL\" TEXT NOT NULL ," + // 11: url
                "\"ONLINE\" TEXT NOT NULL ," + // 12: online
                "\"TYPE\" TEXT NOT NULL ," + // 13: type
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 14: timestamp
                "\"UUID\" TEXT NOT NULL ," + // 15: uuid
                "\"BRAND\" TEXT," + // 16: brand
                "\"CHANNEL\" TEXT," + // 17: channel
                "\"RESOLUTION\" TEXT," + // 18: resolution
                "\"CARRIER\" TEXT," + // 19: carrier
                "\"MODEL\" TEXT," + // 20: model
                "\"LANGUAGE\" TEXT," + // 21: language
                "\"EXTRA\" TEXT NOT NULL ," + // 22: extra
                "\"STAY_TIME\" TEXT," + // 23: stayTime
                "\"STATUS\" TEXT," + // 24: status
                "\"BEGIN_TIME\" TEXT," + // 25: beginTime
                "\"POINT_ID\" TEXT," + // 26: pointId
                "\"POINT_TIME\" TEXT," + // 27: pointTime
                "\"ACTION\" TEXT," + // 28: action
                "\"OPERATION_START\" TEXT," + // 29: operationStart
                "\"OPERATION_END\" TEXT);"); // 30: operationEnd
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEDIA_V2_EVENT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MediaV2Event entity) {
        // Optional fields that are null are skipped below rather than bound. Clearing first makes
        // each skipped slot NULL instead of leaving a value bound by an earlier use of the
        // statement.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, so SQLite assigns the row id and updateKeyAfterInsert
        // copies it back. A set id is stored as the key itself.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Required fields (appVersion, mosesVersion, platform, platformVersion, deviceId, netType,
        // url, online, type, uuid, extra) are bound without checks, so callers must set them.
        // Android's bindString throws IllegalArgumentException on null, which matches the NOT NULL
        // columns.
        stmt.bindString(2, entity.getAppVersion());
        stmt.bindString(3, entity.getMosesVersion());
 
        // Every optional field follows this pattern: bind it when set, otherwise leave the slot
        // NULL from clearBindings.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
        stmt.bindString(5, entity.getPlatform());
        stmt.bindString(6, entity.getPlatformVersion());
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(7, phoneNumber);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(8, imei);
        }
 
        String imsi = entity.getImsi();
        if (imsi != null) {
            stmt.bindString(9, imsi);
        }
        stmt.bindString(10, entity.getDeviceId());
        stmt.bindString(11, entity.getNetType());
        stmt.bindString(12, entity.getUrl());
        stmt.bindString(13, entity.getOnline());
        stmt.bindString(14, entity.getType());
        // Slot 15 is timestamp's ordinal 14 plus one, and the readers fetch it from offset plus
        // 14.
        stmt.bindLong(15, entity.getTimestamp());
        stmt.bindString(16, entity.getUuid());
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(17, brand);
        }
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(18, channel);
        }
 
        String resolution = entity.getResolution();
        if (resolution != null) {
            stmt.bindString(19, resolution);
        }
 
        String carrier = entity.getCarrier();
        if (carrier != null) {
            stmt.bindString(20, carrier);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(21, model);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(22, language);
        }
        // The extra map is turned into JSON before binding. The result goes to bindString
        // unchecked, so it must not be null for the NOT NULL EXTRA column.
        stmt.bindString(23, mapConverter.mapToJson(entity.getExtra()));
 
        String stayTime = entity.getStayTime();
        if (stayTime != null) {
            stmt.bindString(24, stayTime);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(25, status);
        }
 
        String beginTime = entity.getBeginTime();
        if (beginTime != null) {
            stmt.bindString(26, beginTime);
        }
 
        String pointId = entity.getPointId();
        if (pointId != null) {
            stmt.bindString(27, pointId);
        }
 
        String pointTime = entity.getPointTime();
        if (pointTime != null) {
            stmt.bindString(28, pointTime);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(29, action);
        }
 
        String operationStart = entity.getOperationStart();
        if (operationStart != null) {
            stmt.bindString(30, operationStart);
        }
 
        String operationEnd = entity.getOperationEnd();
        if (operationEnd != null) {
            // operationEnd is the last slot, 31, which equals the table's 31 columns (ordinals 0
            // to 30).
            stmt.bindString(31, operationEnd);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MediaV2Event entity) {
        // Same bindings as the DatabaseStatement overload, but for a raw Android SQLiteStatement.
        // Edit the two together, or rows written through the two paths will differ.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getAppVersion());
        stmt.bindString(3, entity.getMosesVersion());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
        stmt.bindString(5, entity.getPlatform());
        stmt.bindString(6, entity.getPlatformVersion());
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(7, phoneNumber);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(8, imei);
        }
 
        String imsi = entity.getImsi();
        if (imsi != null) {
            stmt.bindString(9, imsi);
        }
        stmt.bindString(10, entity.getDeviceId());
        stmt.bindString(11, entity.getNetType());
        stmt.bindString(12, entity.getUrl());
        stmt.bindString(13, entity.getOnline());
        stmt.bindString(14, entity.getType());
        stmt.bindLong(15, entity.getTimestamp());
        stmt.bindString(16, entity.getUuid());
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(17, brand);
        }
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(18, channel);
        }
 
        String resolution = entity.getResolution();
        if (resolution != null) {
            stmt.bindString(19, resolution);
        }
 
        String carrier = entity.getCarrier();
        if (carrier != null) {
            stmt.bindString(20, carrier);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(21, model);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(22, language);
        }
        stmt.bindString(23, mapConverter.mapToJson(entity.getExtra()));
 
        String stayTime = entity.getStayTime();
        if (stayTime != null) {
            stmt.bindString(24, stayTime);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(25, status);
        }
 
        String beginTime = entity.getBeginTime();
        if (beginTime != null) {
            stmt.bindString(26, beginTime);
        }
 
        String pointId = entity.getPointId();
        if (pointId != null) {
            stmt.bindString(27, pointId);
        }
 
        String pointTime = entity.getPointTime();
        if (pointTime != null) {
            stmt.bindString(28, pointTime);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(29, action);
        }
 
        String operationStart = entity.getOperationStart();
        if (operationStart != null) {
            stmt.bindString(30, operationStart);
        }
 
        String operationEnd = entity.getOperationEnd();
        if (operationEnd != null) {
            stmt.bindString(31, operationEnd);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row. A NULL id yields
        // null here, whereas getLong alone would return 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MediaV2Event readEntity(Cursor cursor, int offset) {
        // Arguments follow the MediaV2Event constructor's parameter order, which must match the
        // ordinals; for example, uuid at offset plus 15 is the 16th argument. Nullable columns go
        // through isNull so absent values become null, and required columns are read directly.
        MediaV2Event entity = new MediaV2Event( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // appVersion
            cursor.getString(offset + 2), // mosesVersion
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
            cursor.getString(offset + 4), // platform
            cursor.getString(offset + 5), // platformVersion
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phoneNumber
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imei
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // imsi
            cursor.getString(offset + 9), // deviceId
            cursor.getString(offset + 10), // netType
            cursor.getString(offset + 11), // url
            cursor.getString(offset + 12), // online
            cursor.getString(offset + 13), // type
            cursor.getLong(offset + 14), // timestamp
            cursor.getString(offset + 15), // uuid
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // brand
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // channel
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // resolution
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // carrier
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // model
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // language
            mapConverter.jsonToMap(cursor.getString(offset + 22)), // extra
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // stayTime
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // status
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // beginTime
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // pointId
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // pointTime
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // action
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // operationStart
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30) // operationEnd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MediaV2Event entity, int offset) {
        // Fills an existing object field by field from the same offsets as the constructing
        // readEntity. The result therefore matches what that method would build from the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppVersion(cursor.getString(offset + 1));
        entity.setMosesVersion(cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlatform(cursor.getString(offset + 4));
        entity.setPlatformVersion(cursor.getString(offset + 5));
        entity.setPhoneNumber(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImei(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImsi(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDeviceId(cursor.getString(offset + 9));
        entity.setNetType(cursor.getString(offset + 10));
        entity.setUrl(cursor.getString(offset + 11));
        entity.setOnline(cursor.getString(offset + 12));
        entity.setType(cursor.getString(offset + 13));
        // Read with getLong and no null check. A NULL would come back as 0, but the column's NOT
        // NULL constraint keeps one from being stored.
        entity.setTimestamp(cursor.getLong(offset + 14));
        entity.setUuid(cursor.getString(offset + 15));
        entity.setBrand(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setChannel(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setResolution(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCarrier(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setModel(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLanguage(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // The JSON text at offset plus 22 is parsed back and replaces the entity's whole extra
        // map.
        entity.setExtra(mapConverter.jsonToMap(cursor.getString(offset + 22)));
        entity.setStayTime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setStatus(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setBeginTime(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPointId(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPointTime(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setAction(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setOperationStart(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setOperationEnd(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MediaV2Event entity, long rowId) {
        // Receives the SQLite row id after an insert. Because _id is the rowid, this is the row's
        // key, and storing it makes hasKey true from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MediaV2Event entity) {
        // A null entity yields null instead of throwing. Otherwise the id may still be null if the
        // entity was never inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MediaV2Event entity) {
        // The entity must be non-null here, since it is dereferenced directly, unlike in getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
