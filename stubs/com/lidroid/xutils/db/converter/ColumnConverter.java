// Stand-in for xUtils 2's ColumnConverter (library not served by a registry): maps a field type
// to and from its column value. DbUtils looks converters up in ColumnConverterFactory.
package com.lidroid.xutils.db.converter;

import android.database.Cursor;

import com.lidroid.xutils.db.sqlite.ColumnDbType;

public interface ColumnConverter<T> {

    /** Reads the field value from the cursor column at index. */
    T getFieldValue(Cursor cursor, int index);

    /** Parses the field value from its string form. */
    T getFieldValue(String fieldStringValue);

    /** The value stored in the column: Integer/Long/Short/Byte, Float/Double, String, byte[] or null. */
    Object fieldValue2ColumnValue(T fieldValue);

    ColumnDbType getColumnDbType();
}
