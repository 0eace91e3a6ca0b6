/*
 * Reads the gateway response envelope in three stages: serResult false means the gateway rejected
 * the call, success false means the backend reported an error, and otherwise the payload under
 * data is converted into the endpoint's result type. Which part of data is converted depends on
 * what is present and on the raw class of the type: resultObject first, then the whole data object
 * for Cursor2 types, or resultList for collections and arrays. The needCheckData flag, read only
 * from ApiRequest instances, decides whether a null result still counts as success.
 */
package com.syverex.la.framework.http.parse;

import com.syverex.la.framework.FrameworkLog;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.parse.JsonObject;
import com.syverex.la.kernal.parse.ParseTag;
import com.syverex.la.kernal.parse.ParserProvider;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.lf.facade.JsonFacade;
import com.syverex.la.kernal.lf.request.Cursor2;
import com.syverex.la.kernal.log.Logger;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;

public class ServerResultParser extends BaseResultParser
{
    private static final Logger logger = FrameworkLog.logger;

    private ServerResultParser()
    {
    }

    private static ServerResultParser instance = new ServerResultParser();

    public static ServerResultParser getInstance()
    {
        return instance;
    }

    @Override
    public Result parseResultCommon(String data, Type type, ApiEndpoint apiRequest)
    {
        Result response3;
        // A body that yields no tree is reported as empty data, while a tree without a JSON object
        // root counts as a parse error.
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
                Object result = null;
                // Missing fields default to false and empty strings, so a body lacking serResult
                // is treated as a gateway failure.
                boolean isServerResult = rootObj.getBoolean("serResult", false);
                String retCode = rootObj.getString("code", "");
                String msg = rootObj.getString("message", "");
                if (!isServerResult)
                {
                    // The gateway code is copied into data, errorData and remoteCode so callers
                    // can branch on it. The server-error branch below does not set remoteCode.
                    response3 = Result.fail("_CODE_NETGATE_ERROR")
                            .setData(retCode)
                            .setMsg(msg)
                            .setErrorData(retCode)
                            .setRemoteCode(retCode);
                }
                else
                {
                    boolean success = rootObj.getBoolean("success", false);
                    if (!success)
                    {
                        response3 = Result.fail("_CODE_SERVER_ERROR")
                                .setData(retCode)
                                .setMsg(msg)
                                .setErrorData(retCode);
                    }
                    else
                    {
                        // Endpoints that are not an ApiRequest keep false here, so for them a null
                        // result is still returned as success.
                        boolean needCheckData = false;
                        if (apiRequest instanceof ApiRequest)
                        {
                            ApiRequest apiReq = (ApiRequest) apiRequest;
                            needCheckData = apiReq.isNeedCheckData();
                        }

                        JsonObject dataObject = rootObj.getJsonObject("data");

                        if (dataObject != null)
                        {
                            // resultObject takes priority: when present, it alone is converted and
                            // nothing else in data is examined.
                            ParserProvider resultObject = dataObject.getParserProvider("resultObject");
                            if (resultObject != null)
                            {
                                if (type != null)
                                {
                                    result = JsonFacade.fromTree(resultObject, type);
                                }
                                else
                                {
                                    logger.error("resultObject is null but you not define type");
                                }
                            }
                            else
                            {
                                // The raw class is taken from a Class, or from a
                                // ParameterizedType's raw type; for example, List<Item> resolves
                                // to List. Other Type kinds leave cls null and fall to the last
                                // branch.
                                Class<?> cls = null;
                                if (type != null)
                                {
                                    if (type instanceof Class)
                                    {
                                        cls = (Class<?>) type;
                                    }
                                    else if (type instanceof ParameterizedType)
                                    {
                                        ParameterizedType pt = (ParameterizedType) type;
                                        Type rt = pt.getRawType();
                                        if (rt != null && rt instanceof Class)
                                        {
                                            cls = (Class<?>) rt;
                                        }
                                    }
                                }
                                if (cls != null)
                                {
                                    // Cursor2 types are built from the whole data object, while
                                    // collections and arrays read only resultList. Any other
                                    // class, such as a plain bean with no resultObject, leaves
                                    // result null, which becomes _CODE_ERROR_DATA_MISS when
                                    // needCheckData is true.
                                    if (Cursor2.class.isAssignableFrom(cls))
                                    {
                                        result = JsonFacade.fromJson(dataObject, type);
                                    }
                                    else if (Collection.class.isAssignableFrom(cls) || cls.isArray())
                                    {
                                        ParseTag resultList = dataObject.getParseTag("resultList");
                                        if (resultList != null)
                                        {
                                            result = JsonFacade.fromJson(resultList, type);
                                        }
                                    }
                                }
                                else
                                {
                                    //无法确定要解析的类型时，仍尝试按type解析并记录日志
                                    if (type != null)
                                    {
                                        result = JsonFacade.fromJson(dataObject, type);
                                    }
                                    logger.error("parse maybe error!!! cls is null");
                                }
                            }
                        }

                        // Example: with needCheckData true and data missing, the result is
                        // _CODE_ERROR_DATA_MISS; the same response with needCheckData false gives
                        // success with null data and the server message.
                        if (result != null || !needCheckData)
                        {
                            response3 = Result.success(result).setMsg(msg);
                        }
                        else
                        {
                            //需要校验data且data为空时返回数据缺失
                            response3 = Result.fail("_CODE_ERROR_DATA_MISS");
                        }
                    }
                }
            }
        }
        return response3;
    }


}
