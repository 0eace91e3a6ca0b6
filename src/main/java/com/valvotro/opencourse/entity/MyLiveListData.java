/*
 * Payload for the live list: a count plus a list of MyLiveEntity, each with a getter and a setter.
 */
package com.valvotro.opencourse.entity;

import java.util.ArrayList;

/**
 * Description   直播列表对象
 */
public class MyLiveListData extends SerializableMapper {
    /**
     * This is stored independently of liveInfoList; neither setter updates the other value.
     */
    private int listSize;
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
