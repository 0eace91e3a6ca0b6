package com.valvotro.opencourse.messagecenter;

import com.valvotro.opencourse.http.gateway.BaseGatewayRequest;

import java.util.HashMap;
import java.util.List;

public class GetMessageCountRequest extends BaseGatewayRequest {
    public static final String QUERY_MESSAGES_COUNT_METHOD = "message.MessageServiceFacade.queryMessagesCount";

    public GetMessageCountRequest(List<String> types, boolean isRead) {
        super(QUERY_MESSAGES_COUNT_METHOD);

        HashMap<String, Object> map = new HashMap<>();
        map.put("types", types);
        map.put("isRead", isRead);

        queryMap.put("queryMsgsCountReqDTO", map);
    }
}
