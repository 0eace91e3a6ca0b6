// Stand-in for xUtils 2's ColumnConverterFactory (library not served by a registry): the
// converters DbUtils uses per field type, the built-in ones plus those the app registers.
package com.lidroid.xutils.db.converter;

import android.database.Cursor;

import com.lidroid.xutils.db.sqlite.ColumnDbType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ColumnConverterFactory {

    private static final Map<Class<?>, ColumnConverter<?>> CONVERTERS = new ConcurrentHashMap<Class<?>, ColumnConverter<?>>();

    static {
        NumberConverter<Integer> ints = new NumberConverter<Integer>(ColumnDbType.INTEGER) {
            @Override
            Integer read(Cursor c, int i) {
                return c.getInt(i);
            }

            @Override
            Integer parse(String s) {
                return Integer.valueOf(s);
            }
        };
        NumberConverter<Long> longs = new NumberConverter<Long>(ColumnDbType.INTEGER) {
            @Override
            Long read(Cursor c, int i) {
                return c.getLong(i);
            }

            @Override
            Long parse(String s) {
                return Long.valueOf(s);
            }
        };
        NumberConverter<Short> shorts = new NumberConverter<Short>(ColumnDbType.INTEGER) {
            @Override
            Short read(Cursor c, int i) {
                return c.getShort(i);
            }

            @Override
            Short parse(String s) {
                return Short.valueOf(s);
            }
        };
        NumberConverter<Byte> bytes = new NumberConverter<Byte>(ColumnDbType.INTEGER) {
            @Override
            Byte read(Cursor c, int i) {
                return (byte) c.getInt(i);
            }

            @Override
            Byte parse(String s) {
                return Byte.valueOf(s);
            }
        };
        NumberConverter<Float> floats = new NumberConverter<Float>(ColumnDbType.REAL) {
            @Override
            Float read(Cursor c, int i) {
                return c.getFloat(i);
            }

            @Override
            Float parse(String s) {
                return Float.valueOf(s);
            }
        };
        NumberConverter<Double> doubles = new NumberConverter<Double>(ColumnDbType.REAL) {
            @Override
            Double read(Cursor c, int i) {
                return c.getDouble(i);
            }

            @Override
            Double parse(String s) {
                return Double.valueOf(s);
            }
        };
        put(int.class, Integer.class, ints);
        put(long.class, Long.class, longs);
        put(short.class, Short.class, shorts);
        put(byte.class, Byte.class, bytes);
        put(float.class, Float.class, floats);
        put(double.class, Double.class, doubles);
        put(boolean.class, Boolean.class, new ColumnConverter<Boolean>() {
            @Override
            public Boolean getFieldValue(Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getInt(index) == 1;
            }

            @Override
            public Boolean getFieldValue(String fieldStringValue) {
                if (fieldStringValue == null) {
                    return null;
                }
                return fieldStringValue.length() == 1 ? "1".equals(fieldStringValue) : Boolean.valueOf(fieldStringValue);
            }

            @Override
            public Object fieldValue2ColumnValue(Boolean fieldValue) {
                return fieldValue == null ? null : (fieldValue ? 1 : 0);
            }

            @Override
            public ColumnDbType getColumnDbType() {
                return ColumnDbType.INTEGER;
            }
        });
        CONVERTERS.put(String.class, new ColumnConverter<String>() {
            @Override
            public String getFieldValue(Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getString(index);
            }

            @Override
            public String getFieldValue(String fieldStringValue) {
                return fieldStringValue;
            }

            @Override
            public Object fieldValue2ColumnValue(String fieldValue) {
                return fieldValue;
            }

            @Override
            public ColumnDbType getColumnDbType() {
                return ColumnDbType.TEXT;
            }
        });
        CONVERTERS.put(byte[].class, new ColumnConverter<byte[]>() {
            @Override
            public byte[] getFieldValue(Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getBlob(index);
            }

            @Override
            public byte[] getFieldValue(String fieldStringValue) {
                return null;
            }

            @Override
            public Object fieldValue2ColumnValue(byte[] fieldValue) {
                return fieldValue;
            }

            @Override
            public ColumnDbType getColumnDbType() {
                return ColumnDbType.BLOB;
            }
        });
        CONVERTERS.put(java.util.Date.class, new ColumnConverter<java.util.Date>() {
            @Override
            public java.util.Date getFieldValue(Cursor cursor, int index) {
                return cursor.isNull(index) ? null : new java.util.Date(cursor.getLong(index));
            }

            @Override
            public java.util.Date getFieldValue(String fieldStringValue) {
                return fieldStringValue == null ? null : new java.util.Date(Long.parseLong(fieldStringValue));
            }

            @Override
            public Object fieldValue2ColumnValue(java.util.Date fieldValue) {
                return fieldValue == null ? null : fieldValue.getTime();
            }

            @Override
            public ColumnDbType getColumnDbType() {
                return ColumnDbType.INTEGER;
            }
        });
    }

    private ColumnConverterFactory() {
    }

    private static void put(Class<?> primitive, Class<?> boxed, ColumnConverter<?> converter) {
        CONVERTERS.put(primitive, converter);
        CONVERTERS.put(boxed, converter);
    }

    /** Stores fields of the given type through the converter; replaces an earlier one. */
    public static void registerColumnConverter(Class<?> columnType, ColumnConverter<?> columnConverter) {
        CONVERTERS.put(columnType, columnConverter);
    }

    /** The converter for the type, or null when the type cannot be stored. */
    public static ColumnConverter<?> getColumnConverter(Class<?> columnType) {
        // Only the types put in the static block or registered give a converter here. This stub
        // has no entry for char, Character or java.sql.Date, which xUtils 2 maps to built-in
        // converters. So those types give null in this stub.
        return CONVERTERS.get(columnType);
    }

    private abstract static class NumberConverter<N extends Number> implements ColumnConverter<N> {
        private final ColumnDbType dbType;

        NumberConverter(ColumnDbType dbType) {
            this.dbType = dbType;
        }

        abstract N read(Cursor cursor, int index);

        abstract N parse(String value);

        @Override
        public N getFieldValue(Cursor cursor, int index) {
            return cursor.isNull(index) ? null : read(cursor, index);
        }

        @Override
        public N getFieldValue(String fieldStringValue) {
            return fieldStringValue == null ? null : parse(fieldStringValue);
        }

        @Override
        public Object fieldValue2ColumnValue(N fieldValue) {
            return fieldValue;
        }

        @Override
        public ColumnDbType getColumnDbType() {
            return dbType;
        }
    }
}
