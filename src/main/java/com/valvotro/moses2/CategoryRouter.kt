/*
 * Per-category override hook: every getter returns null for any category here, so a subclass must
 * override a getter to supply an uploader, strategy, store or serializer for a category.
 */
package com.valvotro.moses2

import com.valvotro.moses2.upload.EventSerializer2
import com.valvotro.moses2.upload.EventUploader
import com.valvotro.moses2.store.EventStore
import com.valvotro.moses2.strategy.EventStrategy

/**
 * 按目录进行自定义路由
 */
open class CategoryRouter {

    open fun getUploader(category: String): EventUploader? {
        return null
    }

    open fun getSink(category: String): EventStrategy? {
        return null
    }

    open fun getHandler(category: String): EventStore? {
        return null
    }

    open fun getSerializer(category: String): EventSerializer2? {
        return null
    }

}
