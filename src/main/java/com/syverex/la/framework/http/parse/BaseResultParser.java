/*
 * Common first stage of response parsing: it checks session headers, rejects an empty body, passes
 * the body to the subclass's parseResultCommon with the endpoint's result type, and attaches the
 * raw response to the Result that comes back. Subclasses only see non-empty bodies and may return
 * null to signal a parse failure.
 */
package com.syverex.la.framework.http.parse;

import android.text.TextUtils;

import com.syverex.la.framework.constants.LogConstants;
import com.syverex.la.framework.http.Result;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpResponse2;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.http.HttpTask;
import com.syverex.la.kernal.http.ResultParser;
import com.syverex.la.kernal.lf.facade.AppDebugHelper;

import java.lang.reflect.Type;

public abstract class BaseResultParser implements ResultParser
{

    @Override
    public HttpResponse3 parseResult(HttpResponse2 response, HttpTask httpTask)
    {
        // Session headers are checked before the body, so a value of "1" in either header yields
        // _CODE_NOTLOGIN even when the body is valid. These early results are returned without
        // setResponse being called.
        if (TextUtils.equals(response.getHeader("loggedInOtherClient", null), "1"))
        {
            return Result.fail("_CODE_NOTLOGIN").setMsg("你的账号已经在其他终端登录，电脑和手机无法同时登录，请检查后重新登录");
        }
        if (TextUtils.equals(response.getHeader("sessionTimeout", null), "1"))
        {
            return Result.fail("_CODE_NOTLOGIN").setMsg("登录信息失效，请重新登录");
        }

        ApiEndpoint apiRequest = httpTask.getEndpoint();
        Type type = apiRequest.getResultType();
        String body = response.getBody();
        Result response3;
        if (TextUtils.isEmpty(body))
        {
            response3 = Result.fail("_CODE_DATA_EMPTY_ERROR");
        }
        else
        {
            // A null from the subclass is turned into _CODE_PARSE_ERROR, so a Result is returned
            // on every path through this method.
            response3 = parseResultCommon(body, type, apiRequest);
            if (response3 == null)
            {
                if (AppDebugHelper.isDebuggable())
                {
                    LogConstants.logger.error("request(%s)解析失败\n返回结果类型:%s", httpTask.hashCode(), type);
                }
                response3 = Result.fail("_CODE_PARSE_ERROR");
            }
        }
        response3.setResponse(response);
        return response3;
    }

    public abstract Result parseResultCommon(String data, Type type, ApiEndpoint apiEndpoint);
}
