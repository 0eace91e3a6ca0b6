/*
 * Response wrapper whose data holds two URLs, rankUrl and rankDetailUrl, each defaulting to an
 * empty string.
 */
package com.valvotro.opencourse.entity;

public class LearnRankMapper extends BaseMapper {
    public LearnRankData data;

    @Override
    public LearnRankData getData() {
        return data;
    }

    public static class LearnRankData {
        public String rankUrl = "";
        public String rankDetailUrl = "";
    }
}
