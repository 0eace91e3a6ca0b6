/*
 * Fetches playable resources for an access token over RPC and renews an expired token once. The
 * token is first resolved through the in-memory cache to the newest known token, and play info is
 * requested with it. On error code "023" the token is refreshed, the old-to-new pair is cached,
 * and the request is retried once. Successful data is transformed by EncryptUtils.encryptText and
 * parsed as a JSON list. The cache lives in the companion, so all instances share it, and nothing
 * in this class clears it.
 */
package com.syverex.la.student.auth

import com.syverex.la.framework.base.BaseTask
import com.syverex.la.framework.http.Result
import com.syverex.la.framework.http.api.ApiRequest as KklApi
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.parse.JsonParser
import com.syverex.la.kernal.lf.facade.JsonFacade
import com.syverex.la.lib.encrypt.EncryptUtils
import com.syverex.la.module.base.BuildConfig
import com.syverex.la.student.auth.model.DefaultResource
import com.syverex.la.student.auth.model.PlayableResource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthResourceRepository @Inject constructor(): BaseTask() {
    companion object {
        private const val errorCodeTokenExpired = "023"
        private val logger = BuildConfig.logger
        private val getPlayInfoApi = KklApi.NG("streamService.StreamRouteFacade.getSecurePlayInfo", String::class.java)
        private val refreshTokenApi = KklApi.NG("streamService.StreamRouteFacade.refreshAccessToken", String::class.java)
        /**
         * Maps each token to its replacement; entries chain, so A to B plus B to C makes A resolve
         * to C.
         */
        private val tokenCache = HashMap<String, String>()
    }

    @Inject
    lateinit var jsonParser: JsonParser
    /**
     * 使用token获取播放资源
     */
    fun getResource(token: String): HttpResponse3<PlayableResource> {
        // Uses "hls" as the default protocol.
        return getResourceWithProtocol(token, "hls")
    }
    /**
     * 使用token获取播放资源
     */
    fun getResourceWithProtocol(token: String, protocol: String): HttpResponse3<PlayableResource> {
        //获取新token,如果有缓存
        val realToken = resolveLatestToken(token)
        // The tokens differ only when the cache held a mapping for the given token.
        if(token != realToken){
            logger.debug("token is changed,oldToken is %s,newToken is %s",token,realToken)
        }

        //用最新的token请求播放资源
        var response = requestPlayInfo(realToken, protocol)
        if (!response.success()) {
            //定义变量保存RPC调用的错误码
            var errorCode:String? = null
            // An error code is read only from a Result; any other response leaves it null and
            // takes the generic failure log.
            if (response is Result<*>) {
                //result的结果优先取remoteCode,如果为null，则errorData，在为null，数据data中获取
                errorCode = response.remoteCode
                        ?: response.errorData()?.toString()
                        ?: response.data()?.toString()
            }
            //如果是token过期的错误，则使用旧的token换新的token
            if (errorCodeTokenExpired == errorCode) {
                // The refresh uses the resolved token, so the new cache entry is keyed by the
                // latest token rather than the caller's.
                val refreshTokenResponse = requestRefreshedToken(realToken)
                //如果操作成功，保存新的token到cache以便下次使用
                if (refreshTokenResponse.success()) {
                    // A successful refresh with null data neither caches nor retries, so the
                    // original failed response is kept.
                    refreshTokenResponse.data()?.let { newToken ->
                        tokenCache.put(realToken, newToken)
                        //使用新的token请求播放信息，此时只使一次，也许依然返回过期错误，可能循环调取，暂不处理
                        response = requestPlayInfo(newToken, protocol)
                    }
                }
                //刷新token失败
                else {
                    var refreshErrorCode: String? = null
                    if (refreshTokenResponse is Result<*>) {
                        //result的结果优先取remoteCode,如果为null，则errorData，在为null，数据data中获取
                        refreshErrorCode = refreshTokenResponse.remoteCode
                                ?: refreshTokenResponse.errorData()?.toString()
                                ?: refreshTokenResponse.data()?.toString()
                    }
                    logAuthFailure("refresh token error", refreshErrorCode, token, realToken);
                }
            }
            // 失败错误日志记录
            else {
                logAuthFailure("get resource error ", errorCode, token, realToken);
            }

        }
        //返回新的Result对象
        val resadata = if (response.success()) {
            val data = response.data()!!
            // A decode failure returns a fresh failed Result directly instead of copying the
            // response.
            val result = decodeResource(data)
            if (result != null) {
                logger.debug("get resource success token is %s,url is %s",realToken,result.arcUrls)
                result
            } else {
                logAuthFailure("decode error", null, token, realToken)
                //返回错误对象
                return Result.fail()

            }
        } else {
            null
        }

        // The copy keeps the status of the last response, which may be the retried one, paired
        // with the decoded resource or with null on failure.
        return Result.copy(response, resadata)
    }
    /**
     * 请求播放资源
     */
    private fun requestPlayInfo(token: String, protocol: String): HttpResponse3<String> {

        var getPlayInfoRequest = HashMap<String,String>()
        getPlayInfoRequest.put("accessToken",token)
        getPlayInfoRequest.put("protocol",protocol)
        val task = HashMap<String,Any?>()
        task.put("getPlayInfoRequest", getPlayInfoRequest)
        // The payload is nested: getPlayInfoRequest holds a map with accessToken and protocol.
        return super.execute(getPlayInfoApi,task);
    }
    /**
     * 请求刷新的token
     */
    private fun requestRefreshedToken(token: String): HttpResponse3<String> {
        var task = HashMap<String,Any?>()
        task.put("accessToken",token)
        // Unlike the play-info call, the refresh payload is flat, with accessToken at the top
        // level.
        return super.execute(refreshTokenApi,task);
    }



    /**
     * 失败记录日志
     */
    fun logAuthFailure(msg: String, errorCode: String?, oldToken: String, realToken: String) {
        val builder = StringBuilder(msg)
        builder.append(",token is ").append(oldToken)
        // The resolved token is logged only when the cache replaced the caller's token.
        if (oldToken != realToken) {
            builder.append(",realToken is").append(realToken)
        }
        if (errorCode != null) {
            builder.append(",errorCode is ").append(errorCode)
        }
        logger.error(builder.toString())
    }

    /**
     * 获取最新的token
     */
    private fun resolveLatestToken(token: String): String {
        var realToken = token
        //当token和cache的一样的时候就循环。直到取到的结果为null
        while (true) {
            // The loop follows the chain until a token has no entry; with A to B and B to C, input
            // A returns C, and an unmapped token returns itself.
            var newToken = tokenCache.get(realToken)
            if (newToken != null) realToken = newToken;
            else break
        }
        return realToken
    }


    /**
     * 解码实体数据
     */
    private fun decodeResource(data: String): DefaultResource? {
        // The response text goes through EncryptUtils.encryptText before it is parsed as a JSON
        // list of DefaultResource.
        val string = EncryptUtils.encryptText(data);
        val list: List<DefaultResource> = jsonParser.fromJson(string,
                JsonFacade.newParameterizedType(MutableList::class.java,
                        DefaultResource::class.java)) as MutableList<DefaultResource>
        // Only the first element is used; an empty list returns null.
        return list.firstOrNull()
    }
}
