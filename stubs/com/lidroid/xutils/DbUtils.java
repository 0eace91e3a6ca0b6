// Stand-in for xUtils 2's DbUtils (library not served by a registry): a small object store over
// android.database.sqlite. One table per entity class: the name from @Table (else the class name),
// one column per stored field (the name from @Column/@Id, else the field name), the key from @Id
// (else a field named "id" or "_id"). Fields marked @Transient or transient are left out. Values
// always go to SQLite as bound arguments.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.converter.ColumnConverterFactory;
import com.lidroid.xutils.db.sqlite.ColumnDbType;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each entity class's table layout is read once by reflection and kept for the whole process, and
 * each database file gets one shared instance. Writes pass through write, which wraps them in a
 * transaction only after configAllowTransaction(true) and turns runtime errors into DbException.
 * Inserts create a missing table, and a table found on disk gains any newly declared columns.
 * Updates and deletes on a missing table do nothing, and finds return an empty list. On a version
 * change with no listener this stub keeps every table, whereas xUtils 2 drops them.
 */
public class DbUtils {

    /** Called when the stored schema version differs from the one passed to create. */
    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    // One handle per database file, so two managers on the same file share a connection.
    private static final Map<String, DbUtils> INSTANCES = new HashMap<String, DbUtils>();
    private static final Map<Class<?>, TableInfo> TABLES = Collections.synchronizedMap(new HashMap<Class<?>, TableInfo>());

    private final SQLiteDatabase database;
    private final Set<String> knownTables = Collections.synchronizedSet(new HashSet<String>());
    private volatile boolean allowTransaction = false;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    public static DbUtils create(Context context, String dbName) {
        return create(context, dbName, 1, null);
    }

    /**
     * Opens (creating if needed) the database. A name holding a path separator is a file path;
     * any other name is a file in the app's database folder.
     */
    public static synchronized DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener listener) {
        File file = dbName.contains(File.separator) ? new File(dbName) : context.getDatabasePath(dbName);
        String key = file.getAbsolutePath();
        DbUtils instance = INSTANCES.get(key);
        if (instance == null || !instance.database.isOpen()) {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            instance = new DbUtils(SQLiteDatabase.openOrCreateDatabase(file, null));
            INSTANCES.put(key, instance);
        }
        int oldVersion = instance.database.getVersion();
        if (oldVersion != dbVersion) {
            if (oldVersion != 0 && listener != null) {
                listener.onUpgrade(instance, oldVersion, dbVersion);
            }
            instance.database.setVersion(dbVersion);
        }
        return instance;
    }

    /** When true, every write (and every batch) runs in one SQLite transaction. */
    public void configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
    }

    public void createTableIfNotExist(Class<?> entityType) throws DbException {
        TableInfo table = tableOf(entityType);
        if (knownTables.contains(table.name)) {
            return;
        }
        synchronized (this) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table.name).append("\" (");
            ColumnInfo id = table.id;
            sql.append('"').append(id.name).append("\" ");
            sql.append(id.autoIncrement ? "INTEGER PRIMARY KEY AUTOINCREMENT" : id.converter.getColumnDbType().name() + " PRIMARY KEY");
            for (ColumnInfo column : table.columns) {
                sql.append(", \"").append(column.name).append("\" ").append(column.converter.getColumnDbType().name());
            }
            sql.append(')');
            try {
                database.execSQL(sql.toString());
                addMissingColumns(table);
            } catch (DbException e) {
                throw e;
            } catch (RuntimeException e) {
                throw new DbException(e);
            }
            knownTables.add(table.name);
        }
    }

    /** Inserts the entity as a new row. */
    public void save(final Object entity) throws DbException {
        write(new Work() {
            @Override
            public void run() throws DbException {
                insert(entity, false);
            }
        });
    }

    /**
     * Inserts the entity and writes the generated key back into its id field. Returns whether a
     * key was generated (false when the entity already carried its own key).
     */
    public boolean saveBindingId(final Object entity) throws DbException {
        final boolean[] bound = new boolean[1];
        write(new Work() {
            @Override
            public void run() throws DbException {
                bound[0] = insert(entity, true);
            }
        });
        return bound[0];
    }

    /** Inserts the entity if it has no key yet (binding the new key), else replaces its row. */
    public void saveOrUpdate(final Object entity) throws DbException {
        write(new Work() {
            @Override
            public void run() throws DbException {
                saveOrUpdateRow(entity);
            }
        });
    }

    public void saveOrUpdateAll(final List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        write(new Work() {
            @Override
            public void run() throws DbException {
                for (Object entity : entities) {
                    saveOrUpdateRow(entity);
                }
            }
        });
    }

    /** Updates the entity's row (by key); only the named columns, or all when none are named. */
    public void update(final Object entity, final String... updateColumnNames) throws DbException {
        final TableInfo table = tableOf(entity.getClass());
        final Object idValue = table.id.columnValue(entity);
        if (idValue == null || (table.id.autoIncrement && ((Number) idValue).longValue() == 0)) {
            throw new DbException("entity has no key: " + entity.getClass().getName());
        }
        write(new Work() {
            @Override
            public void run() throws DbException {
                updateRows(table, entity, "\"" + table.id.name + "\" = ?", new String[]{String.valueOf(idValue)}, updateColumnNames);
            }
        });
    }

    /** Writes the named columns (all when none are named) of entity into every row matching where. */
    public void update(final Object entity, final WhereBuilder whereBuilder, final String... updateColumnNames) throws DbException {
        final TableInfo table = tableOf(entity.getClass());
        write(new Work() {
            @Override
            public void run() throws DbException {
                updateRows(table, entity, whereSql(whereBuilder), whereArgs(whereBuilder), updateColumnNames);
            }
        });
    }

    /** Deletes the entity's row (by key). */
    public void delete(final Object entity) throws DbException {
        if (entity == null) {
            return;
        }
        final TableInfo table = tableOf(entity.getClass());
        final Object idValue = table.id.columnValue(entity);
        if (idValue == null) {
            throw new DbException("entity has no key: " + entity.getClass().getName());
        }
        write(new Work() {
            @Override
            public void run() throws DbException {
                if (tableExists(table)) {
                    database.delete(quote(table.name), "\"" + table.id.name + "\" = ?", new String[]{String.valueOf(idValue)});
                }
            }
        });
    }

    /** Deletes the rows of the entity's table that match where (all rows when where is null). */
    public void delete(final Class<?> entityType, final WhereBuilder whereBuilder) throws DbException {
        final TableInfo table = tableOf(entityType);
        write(new Work() {
            @Override
            public void run() throws DbException {
                if (tableExists(table)) {
                    database.delete(quote(table.name), whereSql(whereBuilder), whereArgs(whereBuilder));
                }
            }
        });
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        delete(entityType, null);
    }

    /** Deletes the rows of each entity in the list (by key). */
    public void deleteAll(final List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        write(new Work() {
            @Override
            public void run() throws DbException {
                for (Object entity : entities) {
                    if (entity == null) {
                        continue;
                    }
                    TableInfo table = tableOf(entity.getClass());
                    Object idValue = table.id.columnValue(entity);
                    if (idValue != null && tableExists(table)) {
                        database.delete(quote(table.name), "\"" + table.id.name + "\" = ?", new String[]{String.valueOf(idValue)});
                    }
                }
            }
        });
    }

    /** The rows the selector picks, as entities; an empty list when the table does not exist yet. */
    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        TableInfo table = tableOf(selector.getEntityType());
        List<T> result = new ArrayList<T>();
        if (!tableExists(table)) {
            return result;
        }
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(selector.toSql(table.name), selector.getArgs());
            while (cursor.moveToNext()) {
                result.add((T) table.read(cursor));
            }
        } catch (DbException e) {
            throw e;
        } catch (RuntimeException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /** The first row the selector picks, or null. */
    public <T> T findFirst(Selector selector) throws DbException {
        List<T> rows = findAll(selector.limit(1));
        return rows.isEmpty() ? null : rows.get(0);
    }

    // ---- internals ----

    private interface Work {
        void run() throws DbException;
    }

    private void write(Work work) throws DbException {
        if (!allowTransaction) {
            try {
                work.run();
            } catch (DbException e) {
                throw e;
            } catch (RuntimeException e) {
                throw new DbException(e);
            }
            return;
        }
        database.beginTransaction();
        try {
            work.run();
            database.setTransactionSuccessful();
        } catch (DbException e) {
            throw e;
        } catch (RuntimeException e) {
            throw new DbException(e);
        } finally {
            database.endTransaction();
        }
    }

    /** Returns whether a key was generated for the row. */
    private boolean insert(Object entity, boolean bindId) throws DbException {
        TableInfo table = tableOf(entity.getClass());
        createTableIfNotExist(entity.getClass());
        ContentValues values = table.toValues(entity, null);
        Object idValue = table.id.columnValue(entity);
        boolean generated = table.id.autoIncrement && (idValue == null || ((Number) idValue).longValue() == 0);
        if (!generated) {
            put(values, table.id.name, idValue);
        }
        long rowId = database.insertOrThrow(quote(table.name), null, values);
        if (bindId && generated) {
            table.id.setGeneratedId(entity, rowId);
        }
        return generated;
    }

    private void saveOrUpdateRow(Object entity) throws DbException {
        TableInfo table = tableOf(entity.getClass());
        Object idValue = table.id.columnValue(entity);
        if (idValue == null || (table.id.autoIncrement && ((Number) idValue).longValue() == 0)) {
            insert(entity, true);
            return;
        }
        createTableIfNotExist(entity.getClass());
        ContentValues values = table.toValues(entity, null);
        put(values, table.id.name, idValue);
        database.replaceOrThrow(quote(table.name), null, values);
    }

    private void updateRows(TableInfo table, Object entity, String where, String[] args, String[] columnNames) throws DbException {
        if (!tableExists(table)) {
            return;
        }
        Set<String> only = columnNames == null || columnNames.length == 0 ? null : new HashSet<String>(Arrays.asList(columnNames));
        ContentValues values = table.toValues(entity, only);
        if (values.size() > 0) {
            database.update(quote(table.name), values, where, args);
        }
    }

    private boolean tableExists(TableInfo table) {
        if (knownTables.contains(table.name)) {
            return true;
        }
        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table.name});
        try {
            boolean exists = cursor.moveToFirst() && cursor.getInt(0) > 0;
            if (exists) {
                // An older file may lack columns added to the class since; add them.
                addMissingColumns(table);
                knownTables.add(table.name);
            }
            return exists;
        } finally {
            cursor.close();
        }
    }

    private void addMissingColumns(TableInfo table) {
        Set<String> present = new HashSet<String>();
        Cursor cursor = database.rawQuery("PRAGMA table_info(\"" + table.name + "\")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                present.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        for (ColumnInfo column : table.columns) {
            if (!present.contains(column.name)) {
                database.execSQL("ALTER TABLE \"" + table.name + "\" ADD COLUMN \"" + column.name + "\" " + column.converter.getColumnDbType().name());
            }
        }
    }

    private static String whereSql(WhereBuilder whereBuilder) {
        return whereBuilder == null ? null : whereBuilder.toSql();
    }

    private static String[] whereArgs(WhereBuilder whereBuilder) {
        return whereBuilder == null ? null : whereBuilder.getArgs();
    }

    private static String quote(String name) {
        return '"' + name + '"';
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Long) {
            values.put(key, (Long) value);
        } else if (value instanceof Integer) {
            values.put(key, (Integer) value);
        } else if (value instanceof Short) {
            values.put(key, (Short) value);
        } else if (value instanceof Byte) {
            values.put(key, (Byte) value);
        } else if (value instanceof Double) {
            values.put(key, (Double) value);
        } else if (value instanceof Float) {
            values.put(key, (Float) value);
        } else if (value instanceof byte[]) {
            values.put(key, (byte[]) value);
        } else {
            values.put(key, value.toString());
        }
    }

    private static TableInfo tableOf(Class<?> entityType) throws DbException {
        TableInfo table = TABLES.get(entityType);
        if (table == null) {
            table = new TableInfo(entityType);
            TABLES.put(entityType, table);
        }
        return table;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ColumnConverter converterFor(Class<?> type) {
        ColumnConverter converter = ColumnConverterFactory.getColumnConverter(type);
        if (converter == null && type.isEnum()) {
            converter = new EnumNameConverter(type);
        }
        return converter;
    }

    private static final class TableInfo {
        final Class<?> type;
        final String name;
        final ColumnInfo id;
        final List<ColumnInfo> columns = new ArrayList<ColumnInfo>();
        final Map<String, ColumnInfo> byName = new LinkedHashMap<String, ColumnInfo>();

        TableInfo(Class<?> type) throws DbException {
            this.type = type;
            Table tableAnnotation = type.getAnnotation(Table.class);
            String tableName = tableAnnotation != null && tableAnnotation.name().length() > 0
                    ? tableAnnotation.name() : type.getName().replace('.', '_').replace('$', '_');
            this.name = tableName;
            ColumnInfo idColumn = null;
            ColumnInfo fallbackId = null;
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Transient.class)) {
                        continue;
                    }
                    ColumnConverter<?> converter = converterFor(field.getType());
                    if (converter == null) {
                        continue; // a type SQLite cannot hold, e.g. a map
                    }
                    String columnName = field.getName();
                    Id idAnnotation = field.getAnnotation(Id.class);
                    Column columnAnnotation = field.getAnnotation(Column.class);
                    if (idAnnotation != null && idAnnotation.column().length() > 0) {
                        columnName = idAnnotation.column();
                    } else if (columnAnnotation != null && columnAnnotation.column().length() > 0) {
                        columnName = columnAnnotation.column();
                    }
                    field.setAccessible(true);
                    ColumnInfo column = new ColumnInfo(columnName, field, converter);
                    if (idAnnotation != null && idColumn == null) {
                        idColumn = column;
                    } else {
                        if (fallbackId == null && (columnName.equals("id") || columnName.equals("_id"))) {
                            fallbackId = column;
                        }
                        columns.add(column);
                    }
                }
            }
            if (idColumn == null) {
                idColumn = fallbackId;
                columns.remove(fallbackId);
            }
            if (idColumn == null) {
                throw new DbException("no id field in " + type.getName());
            }
            this.id = idColumn;
            for (ColumnInfo column : columns) {
                byName.put(column.name, column);
            }
            byName.put(id.name, id);
        }

        ContentValues toValues(Object entity, Set<String> only) throws DbException {
            ContentValues values = new ContentValues();
            for (ColumnInfo column : columns) {
                if (only == null || only.contains(column.name)) {
                    put(values, column.name, column.columnValue(entity));
                }
            }
            return values;
        }

        Object read(Cursor cursor) throws DbException {
            Object entity;
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                entity = constructor.newInstance();
            } catch (Exception e) {
                throw new DbException(e);
            }
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                ColumnInfo column = byName.get(cursor.getColumnName(i));
                if (column != null) {
                    column.setFromCursor(entity, cursor, i);
                }
            }
            return entity;
        }
    }

    private static final class ColumnInfo {
        final String name;
        final Field field;
        @SuppressWarnings("rawtypes")
        final ColumnConverter converter;
        final boolean autoIncrement;

        ColumnInfo(String name, Field field, ColumnConverter<?> converter) {
            this.name = name;
            this.field = field;
            this.converter = converter;
            Class<?> t = field.getType();
            this.autoIncrement = t == int.class || t == long.class || t == Integer.class || t == Long.class;
        }

        @SuppressWarnings("unchecked")
        Object columnValue(Object entity) throws DbException {
            try {
                Object value = field.get(entity);
                return value == null ? null : converter.fieldValue2ColumnValue(value);
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }

        void setFromCursor(Object entity, Cursor cursor, int index) throws DbException {
            try {
                Object value = converter.getFieldValue(cursor, index);
                if (value != null || !field.getType().isPrimitive()) {
                    field.set(entity, value);
                }
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }

        void setGeneratedId(Object entity, long rowId) throws DbException {
            try {
                Class<?> t = field.getType();
                if (t == int.class || t == Integer.class) {
                    field.set(entity, (int) rowId);
                } else {
                    field.set(entity, rowId);
                }
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }
    }

    /** Stores an enum without a registered converter by its constant name. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static final class EnumNameConverter implements ColumnConverter<Enum> {
        private final Class enumType;

        EnumNameConverter(Class<?> enumType) {
            this.enumType = enumType;
        }

        @Override
        public Enum getFieldValue(Cursor cursor, int index) {
            return cursor.isNull(index) ? null : getFieldValue(cursor.getString(index));
        }

        @Override
        public Enum getFieldValue(String fieldStringValue) {
            return fieldStringValue == null ? null : Enum.valueOf(enumType, fieldStringValue);
        }

        @Override
        public Object fieldValue2ColumnValue(Enum fieldValue) {
            return fieldValue == null ? null : fieldValue.name();
        }

        @Override
        public ColumnDbType getColumnDbType() {
            return ColumnDbType.TEXT;
        }
    }
}
