// Stand-in for xUtils 2's Selector (library not served by a registry): a SELECT over one entity
// table, built by the app and run by DbUtils.findAll / findFirst.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class Selector {

    private static final Pattern COLUMN_NAME = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

    private final Class<?> entityType;
    private WhereBuilder whereBuilder;
    private final List<String> orderBy = new ArrayList<String>();
    private int limit = 0;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String columnName, String op, Object value) {
        return and(columnName, op, value);
    }

    public Selector and(String columnName, String op, Object value) {
        if (whereBuilder == null) {
            whereBuilder = WhereBuilder.b(columnName, op, value);
        } else {
            whereBuilder.and(columnName, op, value);
        }
        return this;
    }

    public Selector orderBy(String columnName) {
        return orderBy(columnName, false);
    }

    public Selector orderBy(String columnName, boolean desc) {
        if (columnName == null || !COLUMN_NAME.matcher(columnName).matches()) {
            throw new IllegalArgumentException("bad column name: " + columnName);
        }
        orderBy.add('"' + columnName + '"' + (desc ? " DESC" : " ASC"));
        return this;
    }

    /** At most this many rows; 0 or less means no limit. */
    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** The SELECT statement over the given table, with '?' for each value of getArgs(). */
    public String toSql(String tableName) {
        StringBuilder sql = new StringBuilder("SELECT * FROM \"").append(tableName).append('"');
        if (whereBuilder != null) {
            sql.append(" WHERE ").append(whereBuilder.toSql());
        }
        for (int i = 0; i < orderBy.size(); i++) {
            sql.append(i == 0 ? " ORDER BY " : ", ").append(orderBy.get(i));
        }
        if (limit > 0) {
            sql.append(" LIMIT ").append(limit);
        }
        return sql.toString();
    }

    public String[] getArgs() {
        return whereBuilder == null ? new String[0] : whereBuilder.getArgs();
    }
}
