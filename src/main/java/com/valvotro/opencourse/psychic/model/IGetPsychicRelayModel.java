/*
 * Callback that receives either a failure signal with no details or the parsed relay response.
 */
package com.valvotro.opencourse.psychic.model;

import com.valvotro.opencourse.entity.PsyRelayResponseJsonMapper;

public interface IGetPsychicRelayModel {
    void onError();
    void onSuccess(PsyRelayResponseJsonMapper psyRelayResponseJsonMapper);
}
