/*
 * Eager singleton that converts the whole body with JsonFacade and always reports success, even
 * when the conversion gives null. As a result, needCheckData has no effect on requests that use
 * it, such as POST_VIDEO.
 */
package com.syverex.la.framework.http.parse;

import com.syverex.la.framework.http.Result;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.lf.facade.JsonFacade;

import java.lang.reflect.Type;

public class RawResultParser extends BaseResultParser
{
    private RawResultParser()
    {
    }

    private static RawResultParser instance = new RawResultParser();

    public static RawResultParser getInstance()
    {
        return instance;
    }

    @Override
    public Result parseResultCommon(String data, Type type, ApiEndpoint apiRequest)
    {
        return Result.success(JsonFacade.fromJson(data, type));
    }


}
