package com.valvotro.opencourse.download.model;

import com.valvotro.opencourse.entity.CorrectTimeMapData;

/**
 * Result callback of CheckNetTimeModel: parsed time data, or bare error.
 */
public interface ICheckNetTimeModel {

    void onSuccess(CorrectTimeMapData checkAuthorizeMapper);

    void onError();
}
