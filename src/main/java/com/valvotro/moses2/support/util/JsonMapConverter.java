/*
 * Lets greenDAO store a Map<String, Object> property as a JSON string column, using the shared
 * Gson in JsonUtils for both directions.
 */
package com.valvotro.moses2.support.util;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.converter.PropertyConverter;

public class JsonMapConverter implements PropertyConverter {

    @Override
    public Object convertToDatabaseValue(Object o) {
        return mapToJson((Map<String, Object>) o);
    }

    @Override
    public Object convertToEntityProperty(Object o) {
        return jsonToMap((String) o);
    }

    public Map<String, Object> jsonToMap(String json) {
        // Null or malformed JSON yields null. Numbers come back as Double, and DoubleSerializer
        // writes whole values back without a fraction, so a stored 3 is written again as 3.
        return (Map<String, Object>) JsonUtils.fromJson(json,
                new TypeToken<HashMap<String, Object>>() {
                }.getType());
    }

    public String mapToJson(Map<String, Object> map) {
        return JsonUtils.toJson(map);
    }
}
