/*
 * Contract for supplying an optional map of extra key-value parameters.
 */
package com.valvotro.moses

import java.util.HashMap

/**
 * 实现此接口可以为打点添加附加参数
 */
interface ExtraProvider {

    fun extra(): HashMap<String, Any>?
}
