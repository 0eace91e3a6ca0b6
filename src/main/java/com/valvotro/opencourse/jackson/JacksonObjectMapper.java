/*
 * Supplies one shared Jackson mapper that skips unknown JSON properties instead of failing.
 */
package com.valvotro.opencourse.jackson;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JacksonObjectMapper extends ObjectMapper {

    private static final long serialVersionUID = 1L;

    private JacksonObjectMapper() {
        super();
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }


    /**
     * Only instance, since the constructor is private.
     */
    public static final ObjectMapper OBJECT_MAPPER = new JacksonObjectMapper();
}
