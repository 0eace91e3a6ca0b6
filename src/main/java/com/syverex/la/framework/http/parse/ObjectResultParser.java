/*
 * Converts the whole body into the requested type with JsonFacade and reports a failure without a
 * code when that conversion returns null; needCheckData is not consulted.
 */
package com.syverex.la.framework.http.parse;

import com.syverex.la.framework.http.Result;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.lf.facade.JsonFacade;

import java.lang.reflect.Type;

public class ObjectResultParser extends BaseResultParser
{
    @Override
    public Result parseResultCommon(String data, Type type, ApiEndpoint apiRequest)
    {
        Object object = JsonFacade.fromJson(data, type);
        if (object == null)
        {
            return Result.fail();
        }
        else
        {
            return Result.success(object);
        }
    }
}
