/*
 * Stores objects as JSON strings in preferences through a shared Jackson mapper and reads them
 * back into typed objects, returning null when reading or parsing fails.
 */
package com.valvotro.opencourse.homepagemodule.kit;

import android.content.Context;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.kernal.log.Log2;
import com.valvotro.opencourse.entity.BaseMapper;
import com.valvotro.opencourse.entity.BroadCastInformationData;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;

import java.io.IOException;

public class HomePageKit {

	/**
	 * Stores obj as JSON under key; if serialization fails, the stack trace is printed and nothing
	 * is stored.
	 */
	public static void saveObject(Context context, String key, Object obj) {
		try {
			PreferenceUtils.put(context, key, JacksonObjectMapper.OBJECT_MAPPER.writeValueAsString(obj));
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}
	}

	public static <T> T getMapperObject(Context context, String key, Class<T> cla) {
		String value = (String) PreferenceUtils.get(context, key, "");
		BaseMapper bm = null;
		try {
			// A missing key yields an empty string that fails to parse; that and any other
			// exception, including a result that is not a BaseMapper, is logged and null is
			// returned.
			bm = (BaseMapper) JacksonObjectMapper.OBJECT_MAPPER.readValue(value, cla);
		} catch (Exception e) {
			Log2.logThrowable(e);
		}
		return (T) bm;
	}

	public static <T> T getObject(Context context, String key, Class<?> cac) {
		String value = (String) PreferenceUtils.get(context, key, "");
		BroadCastInformationData br = null;
		try {
			// Only IOException is caught here, so a ClassCastException propagates to the caller.
			br = (BroadCastInformationData) JacksonObjectMapper.OBJECT_MAPPER.readValue(value, cac);
		} catch (IOException e) {
			Log2.logThrowable(e);
		}
		return (T) br;
	}
}
