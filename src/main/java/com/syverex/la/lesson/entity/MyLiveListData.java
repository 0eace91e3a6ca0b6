/*
 * Pairs a list of live entries with a separate size count, and offers a getter and a setter for
 * each.
 */
package com.syverex.la.lesson.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

import java.util.ArrayList;

public class MyLiveListData extends SerializableMapper {
    /**
     * Stored on its own and never derived from liveInfoList, so it can differ from the list's real
     * length.
     */
    private int listSize;
    /**
     * 直播间列表。
     */
    private ArrayList<MyLiveEntity> liveInfoList;


    public int getListSize() {
        return listSize;
    }

    public void setListSize(int listSize) {
        this.listSize = listSize;
    }

    public ArrayList<MyLiveEntity> getLiveInfoList() {
        return liveInfoList;
    }

    public void setLiveInfoList(ArrayList<MyLiveEntity> liveInfoList) {
        this.liveInfoList = liveInfoList;
    }
}
