/*
 * Mapper whose getData returns a SelectData holding a nikeName and a telephone string.
 */
package com.valvotro.opencourse.entity;

public class SelectSubjectMapper extends BaseMapper {

    public static class SelectData{
        public String nikeName;
        public String telephone;
    }

    private SelectData data;

    @Override
    public SelectData getData() {
        return data;
    }
}
