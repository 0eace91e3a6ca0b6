/*
 * Network event payload that pairs a CommonPackage of device details with a list of FM learn-point
 * events. getData returns the object itself.
 */
package com.valvotro.opencourse.entity;

import android.content.Context;

import com.player.fm.FmLearnPointInfo;

import java.util.List;

public class FmEventInfo extends BaseNetWorkMapper {
    public CommonPackage CommonPackage;
    public List<FmLearnPointInfo> EventPackage;

    public FmEventInfo(Context con) {
        if (con != null) {
            this.CommonPackage = new CommonPackage(con);
        }
    }

    @Override
    public FmEventInfo getData() {
        return this;
    }
}
