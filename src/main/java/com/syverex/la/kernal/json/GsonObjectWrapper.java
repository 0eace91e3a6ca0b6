/*
 * Exposes a Gson JsonObject through the project's JsonObject interface, reading one key at a time
 * and returning the caller's default or null when the key is absent or holds the wrong kind of
 * element. Nested objects and arrays come back as new wrappers over the same Gson nodes, so they
 * can be passed to GsonJsonSerializer for typed conversion.
 */
package com.syverex.la.kernal.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syverex.la.kernal.log.Logger;
import com.syverex.la.kernal.parse.ParseLogHolder;
import com.syverex.la.kernal.parse.ParseTag;
import com.syverex.la.kernal.parse.ParserProvider;

/**
 * Wrapper of a Gson JsonObject
 * 
 */
public class GsonObjectWrapper implements com.syverex.la.kernal.parse.JsonObject {

	private static final Logger logger = ParseLogHolder.LOG;
	JsonObject object;

	public GsonObjectWrapper(JsonObject object) {
		this.object = object;
	}

	@Override
	public boolean getBoolean(String key, boolean defaultValue) {
		JsonElement e = object.get(key);
		// Only primitives are converted; an object or array under the key returns the default
		// without logging.
		if (e != null && e.isJsonPrimitive()) {
			try {
				return e.getAsBoolean();
			} catch (Exception ex) {
				logger.logThrowable(ex);
				return defaultValue;
			}
		} else {
			return defaultValue;
		}
	}

	@Override
	public String getString(String key, String defaultValue) {
		JsonElement e = object.get(key);
		// A number or boolean primitive comes back in its text form, so 3 gives "3".
		if (e != null && e.isJsonPrimitive()) {
			try {
				return e.getAsString();
			} catch (Exception ex) {
				logger.logThrowable(ex);
				return defaultValue;
			}
		} else {
			return defaultValue;
		}
	}

	@Override
	public com.syverex.la.kernal.parse.JsonObject getJsonObject(String key) {
		JsonElement e = object.get(key);
		if (e != null && e.isJsonObject()) {
			try {
				JsonObject object = e.getAsJsonObject();
				return new GsonObjectWrapper(object);
			} catch (Exception ex) {
				logger.logThrowable(ex);
				return null;
			}

		} else {
			return null;
		}
	}

	@Override
	public ParseTag getParseTag(String key) {
		JsonElement e = object.get(key);
		if (e != null && e.isJsonArray()) {
			try {
				JsonArray array = e.getAsJsonArray();
				return new GsonArrayWrapper(array);
			} catch (Exception ex) {
				logger.logThrowable(ex);
				return null;
			}

		} else {
			return null;
		}
	}

	@Override
	public ParserProvider getParserProvider(String key) {
		JsonElement e = object.get(key);
		// Any element kind is wrapped, including a JSON null, so the caller decides how to read
		// it.
		if (e != null) {
			return new GsonElementWrapper(e);
		} else {
			return null;
		}
	}

}
