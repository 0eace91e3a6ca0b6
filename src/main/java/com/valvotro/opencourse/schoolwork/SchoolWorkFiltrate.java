/*
 * Maps the filter response: data holds a list of groups, each with a tag name and its conditions.
 * Classes are kept by name for JSON parsing.
 */
package com.valvotro.opencourse.schoolwork;

import android.support.annotation.Keep;

import com.valvotro.opencourse.entity.BaseNetWorkMapper;

import java.util.List;

@Keep
public class SchoolWorkFiltrate extends BaseNetWorkMapper {

    public Data data;

    @Override
    public Object getData() {
        return data;
    }

    @Keep
    public static class Data{
        public List<Filtrate> resultList;
    }

    @Keep
    public static class Filtrate {
        public String tagName;
        public List<FiltrateCondition> tagStatusList;
    }

    @Keep
    public static class FiltrateCondition {
        public String typeCode;
        public String typeName;
        /**
         * Stored as text. The views treat a condition as selected only when Boolean.parseBoolean
         * returns true, and FiltrateViewGroup writes "true" or "false".
         */
        public String selected;
    }
}
