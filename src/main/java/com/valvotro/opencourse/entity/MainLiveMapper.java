/*
 * Response wrapper whose getData override returns the typed MainLiveData payload, so callers need
 * no cast.
 */
package com.valvotro.opencourse.entity;

public class MainLiveMapper extends BaseMapper {
    private MainLiveData data;

    @Override
    public MainLiveData getData() {
        return data;
    }
}
