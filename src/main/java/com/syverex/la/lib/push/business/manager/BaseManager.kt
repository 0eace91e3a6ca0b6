package com.syverex.la.lib.push.business.manager

/**
 * 描述: 推送消息处理基类
 */
abstract class BaseManager {

}
