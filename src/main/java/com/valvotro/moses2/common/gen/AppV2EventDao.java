/*
 * Maps AppV2Event objects to and from rows of the APP_V2_EVENT SQLite table for the greenDAO
 * framework. Properties fixes each field's 0-based column index and column name, and createTable
 * declares the same 30 columns in the same order. The two bindValues overloads write an entity
 * into a prepared statement using 1-based parameter positions, and readKey and the two readEntity
 * methods read a cursor row back using 0-based positions added to an offset. The extra field is
 * the only one converted: a shared JsonMapConverter turns it into JSON text on write and parses it
 * back on read. The row id is the key; it stays null until insert, when updateKeyAfterInsert
 * copies SQLite's row id into the entity.
 */
package com.valvotro.moses2.common.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valvotro.moses2.app.AppV2Event;
import com.valvotro.moses2.support.util.JsonMapConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "APP_V2_EVENT".
*/
public class AppV2EventDao extends AbstractDao<AppV2Event, Long> {

    /**
     * The same name is also written literally inside createTable and dropTable, so a rename has to
     * change all three places.
     */
    public static final String TABLENAME = "APP_V2_EVENT";

    /**
     * One converter per DAO instance, shared by both bindValues overloads and both readEntity
     * methods. Its output is bound at parameter 23 with no null check, which matches the NOT NULL
     * EXTRA column.
     */
    private final JsonMapConverter extraConverter = new JsonMapConverter();

    /**
     * Properties of entity AppV2Event.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first constructor argument is the 0-based cursor index that readEntity uses, and the
         * bind position in bindValues is that index plus one. For example, Extra has index 22, so
         * it is read at offset + 22 and bound at parameter 23. The boolean true marks Id as the
         * primary key, which is stored in column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AppVersion = new Property(1, String.class, "appVersion", false, "APP_VERSION");
        public final static Property MosesVersion = new Property(2, String.class, "mosesVersion", false, "MOSES_VERSION");
        public final static Property Platform = new Property(3, String.class, "platform", false, "PLATFORM");
        public final static Property PlatformVersion = new Property(4, String.class, "platformVersion", false, "PLATFORM_VERSION");
        public final static Property PhoneNumber = new Property(5, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property Imei = new Property(6, String.class, "imei", false, "IMEI");
        public final static Property Imsi = new Property(7, String.class, "imsi", false, "IMSI");
        public final static Property EventType = new Property(8, String.class, "eventType", false, "EVENT_TYPE");
        public final static Property Url = new Property(9, String.class, "url", false, "URL");
        public final static Property Reference = new Property(10, String.class, "reference", false, "REFERENCE");
        public final static Property NetType = new Property(11, String.class, "netType", false, "NET_TYPE");
        /**
         * Timestamp is the only property with a primitive type, so readEntity reads it without an
         * isNull check and bindValues always binds it.
         */
        public final static Property Timestamp = new Property(12, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property UserId = new Property(13, String.class, "userId", false, "USER_ID");
        public final static Property Uuid = new Property(14, String.class, "uuid", false, "UUID");
        public final static Property DeviceId = new Property(15, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property Brand = new Property(16, String.class, "brand", false, "BRAND");
        public final static Property Channel = new Property(17, String.class, "channel", false, "CHANNEL");
        public final static Property Resolution = new Property(18, String.class, "resolution", false, "RESOLUTION");
        public final static Property Carrier = new Property(19, String.class, "carrier", false, "CARRIER");
        public final static Property Model = new Property(20, String.class, "model", false, "MODEL");
        public final static Property Language = new Property(21, String.class, "language", false, "LANGUAGE");
        /**
         * It is typed String because the column holds the JSON text produced by extraConverter,
         * not the value the entity holds.
         */
        public final static Property Extra = new Property(22, String.class, "extra", false, "EXTRA");
        public final static Property Duration = new Property(23, String.class, "duration", false, "DURATION");
        public final static Property ClickId = new Property(24, String.class, "clickId", false, "CLICK_ID");
        public final static Property ResultCount = new Property(25, String.class, "resultCount", false, "RESULT_COUNT");
        public final static Property TimeCost = new Property(26, String.class, "timeCost", false, "TIME_COST");
        public final static Property Keywords = new Property(27, String.class, "keywords", false, "KEYWORDS");
        public final static Property PlayType = new Property(28, String.class, "playType", false, "PLAY_TYPE");
        public final static Property StartTime = new Property(29, String.class, "startTime", false, "START_TIME");
    }

    /**
     * Hands the config and the EventDaoSession to AbstractDao, which uses them for the table's
     * statements and sessions.
     */
    public AppV2EventDao(DaoConfig config, EventDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts CREATE TABLE IF NOT EXISTS "APP_V2_EVENT",
        // so running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Property indices, because reads and binds address columns by
        // position, not by name. The NOT NULL columns are the fields that bindValues binds without
        // a null check: app version, moses version, platform, platform version, net type,
        // timestamp, uuid, device id and extra. "_id" INTEGER PRIMARY KEY aliases SQLite's rowid,
        // so SQLite assigns it when no value is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_V2_EVENT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"APP_VERSION\" TEXT NOT NULL ," + // 1: appVersion
                "\"MOSES_VERSION\" TEXT NOT NULL ," + // 2: mosesVersion
                "\"PLATFORM\" TEXT NOT NULL ," + // 3: platform
                "\"PLATFORM_VERSION\" TEXT NOT NULL ," + // 4: platformVersion
                "\"PHONE_NUMBER\" TEXT," + // 5: phoneNumber
                "\"IMEI\" TEXT," + // 6: imei
                "\"IMSI\" TEXT," + // 7: imsi
                "\"EVENT_TYPE\" TEXT," + // 8: eventType
                "\"URL\" TEXT," + // 9: url
                "\"REFERENCE\" TEXT," + // 10: reference
                "\"NET_TYPE\" TEXT NOT NULL ," + // 11: netType
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 12: timestamp
                "\"USER_ID\" TEXT," + // 13: userId
                "\"UUID\" TEXT NOT NULL ," + // 14: uuid
                "\"DEVICE_ID\" TEXT NOT NULL ," + // 15: deviceId
                "\"BRAND\" TEXT," + // 16: brand
                "\"CHANNEL\" TEXT," + // 17: channel
                "\"RESOLUTION\" TEXT," + // 18: resolution
                "\"CARRIER\" TEXT," + // 19: carrier
                "\"MODEL\" TEXT," + // 20: model
                "\"LANGUAGE\" TEXT," + // 21: language
                "\"EXTRA\" TEXT NOT NULL ," + // 22: extra
                "\"DURATION\" TEXT," + // 23: duration
                "\"CLICK_ID\" TEXT," + // 24: clickId
                "\"RESULT_COUNT\" TEXT," + // 25: resultCount
                "\"TIME_COST\" TEXT," + // 26: timeCost
                "\"KEYWORDS\" TEXT," + // 27: keywords
                "\"PLAY_TYPE\" TEXT," + // 28: playType
                "\"START_TIME\" TEXT);"); // 29: startTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this builds DROP TABLE IF EXISTS "APP_V2_EVENT", so dropping a
        // missing table does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_V2_EVENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppV2Event entity) {
        // Clearing first matters when a statement is reused. A nullable field that is skipped
        // below is then left as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so on insert SQLite picks a new row id, which
        // updateKeyAfterInsert then writes back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameters 2 to 5 are bound without null checks because their columns are NOT NULL, so
        // the entity must supply non-null values for them.
        stmt.bindString(2, entity.getAppVersion());
        stmt.bindString(3, entity.getMosesVersion());
        stmt.bindString(4, entity.getPlatform());
        stmt.bindString(5, entity.getPlatformVersion());
 
        // Each nullable field follows the same pattern: it is bound only when it is non-null,
        // otherwise the parameter stays NULL after clearBindings.
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(6, phoneNumber);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(7, imei);
        }
 
        String imsi = entity.getImsi();
        if (imsi != null) {
            stmt.bindString(8, imsi);
        }
 
        String eventType = entity.getEventType();
        if (eventType != null) {
            stmt.bindString(9, eventType);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(10, url);
        }
 
        String reference = entity.getReference();
        if (reference != null) {
            stmt.bindString(11, reference);
        }
        // Net type, timestamp, uuid and device id are bound unconditionally, matching their NOT
        // NULL columns.
        stmt.bindString(12, entity.getNetType());
        stmt.bindLong(13, entity.getTimestamp());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(14, userId);
        }
        stmt.bindString(15, entity.getUuid());
        stmt.bindString(16, entity.getDeviceId());
 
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
        // The extra value becomes JSON text at parameter 23, which is column index 22, the same
        // position from which readEntity parses it back.
        stmt.bindString(23, extraConverter.mapToJson(entity.getExtra()));
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(24, duration);
        }
 
        String clickId = entity.getClickId();
        if (clickId != null) {
            stmt.bindString(25, clickId);
        }
 
        String resultCount = entity.getResultCount();
        if (resultCount != null) {
            stmt.bindString(26, resultCount);
        }
 
        String timeCost = entity.getTimeCost();
        if (timeCost != null) {
            stmt.bindString(27, timeCost);
        }
 
        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(28, keywords);
        }
 
        String playType = entity.getPlayType();
        if (playType != null) {
            stmt.bindString(29, playType);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            // Parameter 30 is the last column, index 29, so the parameter count equals the 30
            // declared columns.
            stmt.bindString(30, startTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppV2Event entity) {
        // Mirrors the DatabaseStatement overload position for position. A change to either
        // overload has to be made in both, or rows written through the two paths will differ.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Android's SQLiteStatement.bindString throws IllegalArgumentException for a null value,
        // so a null in any of these required fields fails here, before the statement runs.
        stmt.bindString(2, entity.getAppVersion());
        stmt.bindString(3, entity.getMosesVersion());
        stmt.bindString(4, entity.getPlatform());
        stmt.bindString(5, entity.getPlatformVersion());
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(6, phoneNumber);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(7, imei);
        }
 
        String imsi = entity.getImsi();
        if (imsi != null) {
            stmt.bindString(8, imsi);
        }
 
        String eventType = entity.getEventType();
        if (eventType != null) {
            stmt.bindString(9, eventType);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(10, url);
        }
 
        String reference = entity.getReference();
        if (reference != null) {
            stmt.bindString(11, reference);
        }
        stmt.bindString(12, entity.getNetType());
        stmt.bindLong(13, entity.getTimestamp());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(14, userId);
        }
        stmt.bindString(15, entity.getUuid());
        stmt.bindString(16, entity.getDeviceId());
 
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
        stmt.bindString(23, extraConverter.mapToJson(entity.getExtra()));
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(24, duration);
        }
 
        String clickId = entity.getClickId();
        if (clickId != null) {
            stmt.bindString(25, clickId);
        }
 
        String resultCount = entity.getResultCount();
        if (resultCount != null) {
            stmt.bindString(26, resultCount);
        }
 
        String timeCost = entity.getTimeCost();
        if (timeCost != null) {
            stmt.bindString(27, timeCost);
        }
 
        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(28, keywords);
        }
 
        String playType = entity.getPlayType();
        if (playType != null) {
            stmt.bindString(29, playType);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(30, startTime);
        }
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is the column where this entity's fields begin in the cursor row; a NULL "_id"
        // gives a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AppV2Event readEntity(Cursor cursor, int offset) {
        // Arguments must follow the entity constructor's parameter order exactly. Required columns
        // are read directly, and nullable ones are guarded with isNull so an empty column becomes
        // null. Extra is passed through jsonToMap, which inverts the mapToJson call in bindValues.
        AppV2Event entity = new AppV2Event(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // appVersion
            cursor.getString(offset + 2), // mosesVersion
            cursor.getString(offset + 3), // platform
            cursor.getString(offset + 4), // platformVersion
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phoneNumber
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imei
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imsi
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // eventType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // url
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // reference
            cursor.getString(offset + 11), // netType
            cursor.getLong(offset + 12), // timestamp
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // userId
            cursor.getString(offset + 14), // uuid
            cursor.getString(offset + 15), // deviceId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // brand
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // channel
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // resolution
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // carrier
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // model
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // language
            extraConverter.jsonToMap(cursor.getString(offset + 22)), // extra
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // duration
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // clickId
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // resultCount
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // timeCost
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // keywords
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // playType
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29) // startTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppV2Event entity, int offset) {
        // Refills an existing entity in place, field by field, using the same column positions as
        // the constructor-based readEntity, so every field is overwritten with the row's values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppVersion(cursor.getString(offset + 1));
        entity.setMosesVersion(cursor.getString(offset + 2));
        entity.setPlatform(cursor.getString(offset + 3));
        entity.setPlatformVersion(cursor.getString(offset + 4));
        entity.setPhoneNumber(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImei(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImsi(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEventType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setReference(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNetType(cursor.getString(offset + 11));
        // The timestamp is read as a long without a null check, which relies on the NOT NULL
        // TIMESTAMP column.
        entity.setTimestamp(cursor.getLong(offset + 12));
        entity.setUserId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUuid(cursor.getString(offset + 14));
        entity.setDeviceId(cursor.getString(offset + 15));
        entity.setBrand(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setChannel(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setResolution(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCarrier(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setModel(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLanguage(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // Parses the stored JSON back into the entity's extra value. It is the only setter here
        // that converts what it reads.
        entity.setExtra(extraConverter.jsonToMap(cursor.getString(offset + 22)));
        entity.setDuration(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setClickId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setResultCount(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTimeCost(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setKeywords(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPlayType(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // Column 29 is the last one, so this method and the other readEntity each read all 30
        // columns.
        entity.setStartTime(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AppV2Event entity, long rowId) {
        // The row id returned by the insert becomes the entity's id; for example, an insert
        // returning 57 sets id 57 and returns 57 as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AppV2Event entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AppV2Event entity) {
        // This is true once an id is set, either after insert through updateKeyAfterInsert or
        // after the entity has been read from a row.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks rows of this table as updatable, so greenDAO allows update and
        // refresh calls on this DAO.
        return true;
    }
    
}
