/*
 * Turns event lists into JSON through one shared Gson. That Gson writes only @Expose fields,
 * leaves HTML characters unescaped and prints whole doubles as integers. start and attach do
 * nothing.
 */
package com.valvotro.moses2.support.reporter

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.upload.EventSerializer2
import com.valvotro.moses2.event.Event
import java.lang.reflect.Type

open class JsonEventSerializer : EventSerializer2 {
    override fun serialize(events: List<Event>): String {
        return gson.toJson(events)
    }

    override fun start() {

    }

    override fun attach(mosesContext: MosesContext) {

    }

    companion object {
        private var gson: Gson = GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .disableHtmlEscaping()
            .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleSerializer())
            .create()
    }

    class DoubleSerializer : JsonSerializer<Double> {
        override fun serialize(src: Double?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            // 3.0 becomes 3 and -0.0 becomes 0, while 2.5 stays 2.5 because its fraction is
            // non-zero.
            if (src != null && src - src.toLong() == 0.0) {
                return JsonPrimitive(src.toLong())
            }
            return JsonPrimitive(src)
        }
    }
}
