/*
 * Fetches the psychological-test relay data and reports the result through an
 * IGetPsychicRelayModel callback. A new request object is built for each call and sent under a
 * fixed tag. The response is parsed into PsyRelayResponseJsonMapper. Every failure path reaches
 * the same onError signal.
 */
package com.valvotro.opencourse.psychic.model;

import com.valvotro.opencourse.entity.PsyRelayResponseJsonMapper;
import com.valvotro.opencourse.http.http_v2.HttpRequestListener;
import com.valvotro.opencourse.psychic.request.GetPsychicRelayRequest;

public class GetPsychicRelayModel {

    /**
     * 获取心理测试数据
     */
    public void getPsychicRelayInfo(final IGetPsychicRelayModel iGetPsychicRelayModel) {
        GetPsychicRelayRequest getPsychicRelayRequest = new GetPsychicRelayRequest();
        // The mapper class passed last tells the request which type to parse the response into, so
        // the listener below can cast obj to it.
        getPsychicRelayRequest.build(true).request("13009", new HttpRequestListener() {
            @Override
            public void onHttpSuccessResponse(String tag, Object obj) {
                // A null body and a body without data are both treated as failures, so onSuccess
                // only ever receives a mapper whose getData() is non-null.
                if (null == obj) {
                    iGetPsychicRelayModel.onError();
                    return;
                }
                PsyRelayResponseJsonMapper psyRelayResponseJsonMapper = (PsyRelayResponseJsonMapper) obj;
                if (null == psyRelayResponseJsonMapper.getData()) {
                    iGetPsychicRelayModel.onError();
                    return;
                }
                iGetPsychicRelayModel.onSuccess(psyRelayResponseJsonMapper);
            }

            // The error description is dropped, so callers cannot tell a network failure from an
            // empty response.
            @Override
            public void onHttpErrorResponse(String tag, String desc) {
                iGetPsychicRelayModel.onError();
            }
        }, PsyRelayResponseJsonMapper.class);
    }
}
