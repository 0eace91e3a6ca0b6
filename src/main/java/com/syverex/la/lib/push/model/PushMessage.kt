package com.syverex.la.lib.push.model

/**
 * 描述: Push基础消息体
 */
open class PushMessage{
    /**
     * 消息标题
     */
    var title:String?=null
    /**
     * 消息内容
     */
    var content:String?=null
    /**
     * 优先处理的路由路径
     */
    var url:String?=null
}
