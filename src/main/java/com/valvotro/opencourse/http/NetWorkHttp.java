package com.valvotro.opencourse.http;

import com.syverex.la.framework.ui.JsonRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request builds a JSON object, signs it with JsonRequest.buildSignedParams under the given
 * method name and posts it through H.NetRequest. If a JSONException occurs it is only printed:
 * nothing is sent and the callback is never called.
 */
public class NetWorkHttp {

    /**
     * 试听册
     *
     * @param method
     * @param pid
     * @param callBack
     */
    public static void mstKey(String method, long pid, H.CallBack callBack) {
        try {
            JSONObject params = new JSONObject();
            // pid goes in as a JSON number, not a string.
            params.put("pid", pid);

            JSONObject jsonObject = JsonRequest.buildSignedParams(method, params);
            H.NetRequest(jsonObject.toString(), callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 点赞数
     *
     * @param method
     * @param type1
     * @param type2
     * @param type3
     * @param type4
     * @param type5
     * @param type6
     * @param type7
     * @param type8
     * @param memberId
     * @param callback
     */
    public static void getinformationNums(String method, String type1, String type2, String type3, String type4,
                                          String type5, String type6, String type7, String type8, String memberId,
                                          H.CallBack callback) {
        try {

            JSONObject jsonParams = new JSONObject();
            // The eight types are joined with commas in fixed order. A null type becomes the text
            // null, for example "a,b,null,d,e,f,g,h".
            jsonParams.put("type", type1 + "," + type2 + "," + type3 + "," + type4 + "," + type5 + "," + type6 + ","
                    + type7 + "," + type8);
            jsonParams.put("memberId", memberId);

            JSONObject jsonObject = JsonRequest.buildSignedParams(method, jsonParams);
            H.NetRequest(jsonObject.toString(), callback);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 留言数
     *
     * @param method
     * @param type1
     * @param type2
     * @param memberId
     * @param callBack
     */
    public static void getinformationNum(String method, String type1, String type2, String memberId,
                                         H.CallBack callBack) {
        try {
            JSONObject jsonParams = new JSONObject();
            // Same comma form as getinformationNums, with two types: "a,b".
            jsonParams.put("type", type1 + "," + type2);
            jsonParams.put("memberId", memberId);

            JSONObject jsonObject = JsonRequest.buildSignedParams(method, jsonParams);
            H.NetRequest(jsonObject.toString(), callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 未读消息 点赞/留言
     *
     * @param method
     * @param type
     * @param pageIndex
     * @param pageSize
     * @param memberId
     * @param lastId
     * @param callBack
     */
    public static void getinformationList(String method, String type, String pageIndex, String pageSize,
                                          String memberId, String lastId, H.CallBack callBack) {
        try {
            JSONObject jsonParams = new JSONObject();

            // Paging values are sent as JSON strings, exactly as passed. With org.json, putting a
            // null value removes the key, so a null lastId or memberId leaves that key out of the
            // request.
            jsonParams.put("type", type);
            jsonParams.put("memberId", memberId);
            jsonParams.put("lastId", lastId);
            jsonParams.put("pageIndex", pageIndex);
            jsonParams.put("pageSize", pageSize);

            JSONObject jsonObject = JsonRequest.buildSignedParams(method, jsonParams);
            H.NetRequest(jsonObject.toString(), callBack);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * @param method
     * @param topicId
     * @param replyId
     * @param callBack 是否删除
     */
    public static void getIsDelete(String method, String topicId, String replyId, H.CallBack callBack) {
        JSONObject jsonObject = new JSONObject();

        try {
            // Both ids go in as strings. A null id drops its key instead of sending null.
            jsonObject.put("topicId", topicId);
            jsonObject.put("replyId", replyId);
            JSONObject params = JsonRequest.buildSignedParams(method, jsonObject);
            H.NetRequest(params.toString(), callBack);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 话题
     *
     * @param method
     * @param circleId
     * @param lastid
     * @param memberId
     * @param pageIndex
     * @param pageSize
     * @param callBack
     */

    public static void getCircleList(String method, String circleId, String lastid, String memberId, String pageIndex,
                                     String pageSize, H.CallBack callBack) {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("circleId", circleId);
            jsonParams.put("lastId", lastid);
            jsonParams.put("memberId", memberId);
            jsonParams.put("pageIndex", pageIndex);
            jsonParams.put("pageSize", pageSize);
            // terminal is fixed to "app" here, whereas getHotTopic, getAttentionList and
            // pushHotTopicPvUv take it as a parameter.
            jsonParams.put("terminal", "app");

            JSONObject jsonObject = JsonRequest.buildSignedParams(method, jsonParams);
            H.NetRequest(jsonObject.toString(), callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 取消报名
     *
     * @param method
     * @param commodityId
     * @param memberId
     * @param callBack
     */
    public static void cancelSign(String method, int commodityId, String memberId, H.CallBack callBack) {
        JSONObject jsonParams = new JSONObject();

        try {
            // commodityId is an int, so it is sent as a JSON number while memberId stays a string.
            jsonParams.put("commodityId", commodityId);
            jsonParams.put("memberId", memberId);

            JSONObject jsonObject = JsonRequest.buildSignedParams(method, jsonParams);
            H.NetRequest(jsonObject.toString(), callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void getHotTopic(String method, String terminal, H.CallBack callBack) {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("terminal", terminal);

            JSONObject jsonObject = JsonRequest.buildSignedParams(method, jsonParams);
            H.NetRequest(jsonObject.toString(), callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void getAttentionList(String method, String circleType, String memberId, String terminal,
                                        H.CallBack callBack) {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("memberId", memberId);
            jsonParams.put("circleType", circleType);
            jsonParams.put("terminal", terminal);

            JSONObject jsonObject = JsonRequest.buildSignedParams(method, jsonParams);
            H.NetRequest(jsonObject.toString(), callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void getCampusList(String method, String memberId, String pageIndex, String pageSize,
                                     H.CallBack callBack) {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("memberId", memberId);
            jsonParams.put("pageIndex", pageIndex);
            jsonParams.put("pageSize", pageSize);

            JSONObject jsonObject = JsonRequest.buildSignedParams(method, jsonParams);
            H.NetRequest(jsonObject.toString(), callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 热门话题点击，添加pv，uv
     *
     * @param method
     * @param memberId
     * @param source
     * @param sourceId
     * @param terminal
     * @param callBack
     */
    public static void pushHotTopicPvUv(String method, String memberId, String source, String sourceId, String terminal,
                                        H.CallBack callBack) {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("memberId", memberId);
            jsonParams.put("source", source);
            jsonParams.put("sourceId", sourceId);
            jsonParams.put("terminal", terminal);

            JSONObject jsonObject = JsonRequest.buildSignedParams(method, jsonParams);
            H.NetRequest(jsonObject.toString(), callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
