/*
 * Wraps a Rank and narrows getData to return it; with no setter, data stays null unless assigned
 * from outside this class.
 */
package com.valvotro.opencourse.entity;

public class RankingJsonMapper extends BaseMapper {

    private Rank data;

    @Override
    public Rank getData() {
        return data;
    }

}
