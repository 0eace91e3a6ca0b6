/*
 * Decides whether a parsed response counts as valid and returns either the same object cast to the
 * caller's type or null.
 */
package com.valvotro.opencourse.http.gateway;

import com.valvotro.opencourse.entity.BaseMapper;
import com.valvotro.opencourse.entity.BaseNetWorkMapper;

import org.simple.eventbus.EventBus;

/**
 * 结果验证类
 *
 */
public class ResultGatewayVerify {

    /**
     * Passes only when both serResult and success are true; a failed result with code "244" also
     * posts event 0 tagged "RELOGIN" on the default EventBus.
     */
    public static <T> T jsonVerifyGatway(BaseNetWorkMapper json){
        if(json == null) {
            return null;
        }
        //外层格式不正确
        if(!json.serResult){
            return null;
        }
        if (json.serResult && !json.success) {
            if ("244".equals(json.code)) {
                // 需要重新登录
                EventBus.getDefault().post(0, "RELOGIN");

            }
            return null;
        }
        if (json == null) {
            return null;
        }
        return (T) json;
    }

    /**
     * Works like jsonVerifyGatway, but the outer check is the caller's status flag and the inner
     * checks use getSuccess and errorCode.
     */
    public static <T> T jsonVerify(boolean statusCode,BaseMapper json) {
        if(!statusCode){
            return null;
        }
        if (json == null) {
            return null;
        }
        if (!json.getSuccess()) {
            if ("244".equals(json.errorCode)) {
                // 需要重新登录
                EventBus.getDefault().post(0, "RELOGIN");

            }
            return null;
        }
        if (json == null) {
            return null;
        }
        return (T) json;
    }
}
