package com.valvotro.opencourse.entity;

public class LiveDetailMapper extends BaseMapper {

    private LiveDetailEntity data;

    /**
     * Narrows the base getter to LiveDetailEntity.
     */
    @Override
    public LiveDetailEntity getData() {
        return data;
    }
}
