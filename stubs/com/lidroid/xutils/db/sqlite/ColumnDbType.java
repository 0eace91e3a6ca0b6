// Stand-in for xUtils 2's ColumnDbType (library not served by a registry): the SQLite storage
// class of a column.
package com.lidroid.xutils.db.sqlite;

public enum ColumnDbType {
    INTEGER, REAL, TEXT, BLOB
}
