/*
 * Base type for events that reads the category and feature flags from class annotations. Each
 * result is cached per concrete class in synchronized maps shared by all instances, and subclasses
 * may override either property.
 */
package com.valvotro.moses2.event

import java.io.Serializable
import java.util.Collections
import kotlin.reflect.KClass

abstract class Event : Serializable {

    companion object {
        /**
         * Bit 0 of features; in a non-main process, EventCollector sends events with this bit to
         * the bridge.
         */
        const val FEATURE_HANDLED_IN_MAIN_PROCESS = 1 shl 0

        private val categoryMap: MutableMap<KClass<out Event>, String?> =
            Collections.synchronizedMap(HashMap<KClass<out Event>, String?>())
        private val featureMap: MutableMap<KClass<out Event>, Int> =
            Collections.synchronizedMap(HashMap<KClass<out Event>, Int>())
    }

    open val category: String?
        get() {
            // containsKey is checked so that a class with no annotation, cached as null, is not
            // reflected again.
            if (categoryMap.containsKey(this::class)) {
                return categoryMap[this::class]
            }
            val annotation = this::class.java.getAnnotation(Category::class.java)
            categoryMap[this::class] = annotation?.value
            return annotation?.value
        }

    open val features: Int
        get() {
            if (!featureMap.containsKey(this::class)) {
                val annotation = this::class.java.getAnnotation(Feature::class.java)
                featureMap[this::class] = annotation?.value ?: 0
                return annotation?.value ?: 0
            } else {
                return featureMap[this::class] ?: 0
            }
        }

    /**
     * True only if every requested bit is set. For example, features 3 with mask 1 gives true, and
     * features 2 with mask 1 gives false.
     */
    fun hasFeatures(features: Int): Boolean {
        return (this.features and features) == features
    }

    abstract fun copy(): Event
}
