package com.valvotro.opencourse.entity;

import com.syverex.la.fm.entity.FMFiltersEntity;

/**
 * Response of the FM list's filters (13010): the anchors and the types to filter by.
 */
public class FmFilterJsonMapper extends BaseMapper {

    private FMFiltersEntity data;

    public FMFiltersEntity getData() {
        return data;
    }

    public void setData(FMFiltersEntity data) {
        this.data = data;
    }
}
