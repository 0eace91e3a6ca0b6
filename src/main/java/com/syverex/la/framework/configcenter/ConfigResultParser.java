/*
 * Parses config responses by converting the whole body to the requested type, with no envelope
 * handling.
 */
package com.syverex.la.framework.configcenter;

import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.http.parse.BaseResultParser;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.lf.facade.JsonFacade;

import java.lang.reflect.Type;

public class ConfigResultParser extends BaseResultParser {
    @Override
    public Result parseResultCommon(String responseStr, Type type, ApiEndpoint api) {
        Object responseObject = JsonFacade.fromJson(responseStr, type);
        Result result;
        // Only a null conversion counts as a failure; the body's own code and status fields are
        // not inspected here.
        if (responseObject == null) {
            result = Result.fail();
        } else {
            result = Result.success(responseObject);
        }
        return result;
    }
}
