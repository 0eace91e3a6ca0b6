/*
 * Mapper that narrows getData to SearchResultData and returns the private data field.
 */
package com.valvotro.opencourse.entity;

public class SearchResultMapper extends BaseMapper {

    private SearchResultData data;

    @Override
    public SearchResultData getData(){
        return data;
    }
}
