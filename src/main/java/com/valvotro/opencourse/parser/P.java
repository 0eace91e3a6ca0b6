package com.valvotro.opencourse.parser;

import com.valvotro.opencourse.entity.LogInResponseJsonMapper;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;

import java.io.IOException;

/**
 * Parses the replies of the older account screens into their mappers.
 */
public class P {

    /**
     * The login reply as a LogInResponseJsonMapper, or null when the text is not such a reply.
     */
    public static LogInResponseJsonMapper parseLogInfo(String result) {
        try {
            return JacksonObjectMapper.OBJECT_MAPPER.readValue(result, LogInResponseJsonMapper.class);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
