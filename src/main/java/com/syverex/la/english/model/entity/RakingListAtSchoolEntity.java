/*
 * Holds a school ranking: the user's own rank, a total count and a list of entries, each a
 * ListBean with profile, class, rank and score fields.
 */
package com.syverex.la.english.model.entity;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class RakingListAtSchoolEntity {

    public int selfRank;
    public int totalItems;
    public List<ListBean> top3List;

    @Keep
    public static class ListBean {
        public String gender;
        public String gradeName;
        public String headUrl;
        public int memberId;
        public String nickName;
        public int rank;
        public int score;
        public String className;

    }
}
