/*
 * Groups a global ranking list, the caller's own ranking entry and two int ranks, all as public
 * fields with no accessors.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.List;

public class Rank implements Serializable {
    public  List<GlobalRankList> globalRankList;
    public  OneselfRank oneselfRank;
    public int provinceRank,schoolRank;
}
