package com.valvotro.opencourse.psychic.request;

import com.valvotro.opencourse.http.http_v2.BaseRequest;

/** The psychology relay station's data (13009); it sends no parameters of its own. */
public class GetPsychicRelayRequest extends BaseRequest {
}
