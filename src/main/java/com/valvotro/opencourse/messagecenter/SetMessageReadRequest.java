package com.valvotro.opencourse.messagecenter;

import com.valvotro.opencourse.http.gateway.BaseGatewayRequest;

import java.util.HashMap;
import java.util.List;

public class SetMessageReadRequest extends BaseGatewayRequest {
    public static final String MARK_MESSAGES_READ_METHOD = "message.MessageServiceFacade.markMessages";

    public SetMessageReadRequest(List<String> types, List<Long> messageIds) {
        super(MARK_MESSAGES_READ_METHOD);

        HashMap<String, Object> map = new HashMap<>();
        map.put("types", types);
        map.put("messageIds", messageIds);

        queryMap.put("markMsgsReqDTO", map);
    }
}
