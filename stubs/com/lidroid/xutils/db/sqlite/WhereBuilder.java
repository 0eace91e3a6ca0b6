// Stand-in for xUtils 2's WhereBuilder (library not served by a registry). The app calls the
// factory by its own short name b(column, op, value). Values are kept as bound arguments; only
// checked column names and operators go into the SQL text.
package com.lidroid.xutils.db.sqlite;

import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.converter.ColumnConverterFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public class WhereBuilder {

    private static final Pattern COLUMN_NAME = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");
    private static final Set<String> OPERATORS = new HashSet<String>(Arrays.asList(
            "=", "==", "!=", "<>", "<", "<=", ">", ">=", "LIKE", "NOT LIKE"));

    private final StringBuilder sql = new StringBuilder();
    private final List<String> args = new ArrayList<String>();

    private WhereBuilder() {
    }

    /** A condition "column op value". */
    public static WhereBuilder b(String columnName, String op, Object value) {
        WhereBuilder builder = new WhereBuilder();
        builder.append(null, columnName, op, value);
        return builder;
    }

    /** Adds "AND column op value". */
    public WhereBuilder and(String columnName, String op, Object value) {
        append(sql.length() == 0 ? null : "AND", columnName, op, value);
        return this;
    }

    /** The condition with '?' in place of each value. */
    public String toSql() {
        return sql.toString();
    }

    /** The values bound to the '?' of toSql(), in order. */
    public String[] getArgs() {
        return args.toArray(new String[0]);
    }


    private void append(String joiner, String columnName, String op, Object value) {
        if (columnName == null || !COLUMN_NAME.matcher(columnName).matches()) {
            throw new IllegalArgumentException("bad column name: " + columnName);
        }
        String operator = op == null ? "" : op.trim().toUpperCase(Locale.US);
        if (!OPERATORS.contains(operator)) {
            throw new IllegalArgumentException("unsupported operator: " + op);
        }
        if (joiner != null) {
            sql.append(' ').append(joiner).append(' ');
        }
        sql.append('"').append(columnName).append('"');
        Object columnValue = toColumnValue(value);
        if (columnValue == null) {
            // "= NULL" never matches in SQL; compare with IS / IS NOT instead.
            boolean negated = operator.equals("!=") || operator.equals("<>") || operator.equals("NOT LIKE");
            sql.append(negated ? " IS NOT NULL" : " IS NULL");
            return;
        }
        sql.append(' ').append(operator).append(" ?");
        args.add(String.valueOf(columnValue));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object toColumnValue(Object value) {
        if (value == null) {
            return null;
        }
        ColumnConverter converter = ColumnConverterFactory.getColumnConverter(value.getClass());
        if (converter != null) {
            return converter.fieldValue2ColumnValue(value);
        }
        return value;
    }
}
