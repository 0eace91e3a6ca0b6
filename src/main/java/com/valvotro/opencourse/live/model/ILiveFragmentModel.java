/*
 * Receives the outcome of LiveFragmentModel's request: the loaded data, or a failure.
 */
package com.valvotro.opencourse.live.model;

import com.valvotro.opencourse.entity.MainLiveMapper;

public interface ILiveFragmentModel {
    void onSuccess(MainLiveMapper data);

    void onError();
}
