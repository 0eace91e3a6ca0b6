/*
 * Parses the flat status layout, where success, errorCode and errMsg sit beside data at the top
 * level. It converts data into the endpoint's result type and applies the same needCheckData rule
 * as the gateway parser.
 */
package com.syverex.la.framework.http.parse;

import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.parse.JsonObject;
import com.syverex.la.kernal.parse.ParserProvider;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.lf.facade.JsonFacade;

import java.lang.reflect.Type;

public class StatusResultParser extends BaseResultParser
{
    private StatusResultParser()
    {
    }

    private static StatusResultParser instance = new StatusResultParser();

    public static StatusResultParser getInstance()
    {
        return instance;
    }

    @Override
    public Result parseResultCommon(String data, Type type, ApiEndpoint apiRequest)
    {
        Result response3;
        // An unparseable body is reported as empty data and a non-object root as a parse error,
        // matching ServerResultParser.
        ParserProvider root = JsonFacade.parseTree(data);
        if (root == null)
        {
            response3 = Result.fail("_CODE_DATA_EMPTY_ERROR");
        }
        else
        {
            JsonObject rootObj = root.getParser();
            if (rootObj == null)
            {
                response3 = Result.fail("_CODE_PARSE_ERROR");
            }
            else
            {
                boolean success = rootObj.getBoolean("success", false);
                String code = rootObj.getString("errorCode", "");
                String msg = rootObj.getString("errMsg", "");
                if (!success)
                {
                    // On failure the errorCode value fills data, remoteCode and errorData alike; a
                    // missing errorCode leaves all three as empty strings.
                    response3 = Result.fail("_CODE_SERVER_ERROR")
                            .setData(code)
                            .setRemoteCode(code)
                            .setMsg(msg)
                            .setErrorData(code);
                }
                else
                {
                    boolean needCheckData = false;
                    if (apiRequest instanceof ApiRequest)
                    {
                        ApiRequest apiReq = (ApiRequest) apiRequest;
                        needCheckData = apiReq.isNeedCheckData();
                    }
                    Object dataObject = null;
                    // With a null type, the raw data provider itself is returned unconverted, so
                    // callers that pass no type get the tree node rather than null.
                    ParserProvider dataProvider = rootObj.getParserProvider("data");
                    dataObject = dataProvider;
                    if (type != null && dataObject != null)
                    {
                        dataObject = JsonFacade.fromTree(dataProvider, type);
                    }
                    // A missing data field, or a conversion that returns null, only fails when the
                    // endpoint is an ApiRequest with needCheckData on.
                    if (dataObject != null || !needCheckData)
                    {
                        response3 = Result.success(dataObject).setMsg(msg);
                    }
                    else
                    {
                        //需要校验data且data为空时返回数据缺失
                        response3 = Result.fail("_CODE_ERROR_DATA_MISS");
                    }
                }
            }
        }
        return response3;
    }


}
