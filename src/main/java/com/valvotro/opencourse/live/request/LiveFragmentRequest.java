/*
 * Adds no members to BaseRequest. Its MainLiveMapper parameter is a type variable, not the entity
 * class.
 */
package com.valvotro.opencourse.live.request;

import com.valvotro.opencourse.http.http_v2.BaseRequest;

public class LiveFragmentRequest<MainLiveMapper> extends BaseRequest {
}
