package com.valvotro.opencourse.messagecenter;

import com.valvotro.opencourse.http.gateway.BaseGatewayRequest;

import java.util.HashMap;
import java.util.List;

public class GetMessageListRequest extends BaseGatewayRequest {
    public static final String QUERY_MESSAGES_METHOD = "message.MessageServiceFacade.queryMessages";

    public GetMessageListRequest(int pageNum, int pageSize, List<String> types) {
        this(pageNum, pageSize, types, null);
    }

    public GetMessageListRequest(int pageNum, int pageSize, List<String> types, Boolean isRead) {
        super(QUERY_MESSAGES_METHOD);

        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("types", types);
        if(isRead != null) {
            map.put("isRead", isRead);
        }

        queryMap.put("queryMsgsReqDTO", map);
    }
}
