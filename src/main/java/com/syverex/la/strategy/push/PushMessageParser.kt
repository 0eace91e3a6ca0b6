/*
 * Turns a raw push body into a DetailedPushMessage. The whole body is kept in url, and selected
 * JSON fields are copied into the message's title, content, subtitle and summary.
 */
package com.syverex.la.strategy.push

import android.text.TextUtils
import com.syverex.la.lib.push.handler.message.MessageParser
import com.syverex.la.lib.push.model.DetailedPushMessage
import org.json.JSONObject

/**
 * 拿到消息体，处理消息体的连接，以及对消息体内部json的处理
 */

class PushMessageParser : MessageParser {
    override fun parse(body: String?): Any? {
        var detailedPushMessage: DetailedPushMessage? = null//消息
        //  1.根据消息内容进行判空
        if(!TextUtils.isEmpty(body)){
            detailedPushMessage = DetailedPushMessage()
            //  2.保存原始消息体
            detailedPushMessage.url = body
            //  3.解析消息体json
            var jsonObject = JSONObject(body)
            // Absent keys leave the matching field at its default.
            if(jsonObject.has("title"))
                detailedPushMessage.title = jsonObject.getString("title")
            if(jsonObject.has("content"))
                detailedPushMessage.content = jsonObject.getString("content")
            if(jsonObject.has("scheme"))
                // The "scheme" value is stored in subtitle and the "template" value in summary.
                detailedPushMessage.subtitle = jsonObject.getString("scheme")
            if(jsonObject.has("template"))
                detailedPushMessage.summary = jsonObject.getString("template")
        }
        return detailedPushMessage
    }
}
