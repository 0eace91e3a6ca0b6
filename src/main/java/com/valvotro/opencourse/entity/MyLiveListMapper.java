/*
 * Response wrapper for the live list; getData returns its MyLiveListData payload.
 */
package com.valvotro.opencourse.entity;

/**
 * Description   直播列表数据
 */
public class MyLiveListMapper extends BaseMapper {
    private MyLiveListData data;

    @Override
    public MyLiveListData getData() {
        return data;
    }
}
