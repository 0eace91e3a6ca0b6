/*
 * Adapts a Gson instance to the JsonParser interface, turning objects into JSON text and turning
 * text or wrapped trees back into typed values. parseTree builds a GsonElementWrapper, and the
 * tree methods accept only this package's wrappers, reading the Gson node they hold through its
 * package-private field. Conversion failures are caught, logged and turned into null, so callers
 * see null both for absent input and for bad input.
 */
package com.syverex.la.kernal.json;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.syverex.la.kernal.parse.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.syverex.la.kernal.log.Logger;
import com.syverex.la.kernal.parse.JsonObject;
import com.syverex.la.kernal.parse.ParseLogHolder;
import com.syverex.la.kernal.parse.ParseTag;
import com.syverex.la.kernal.parse.ParserProvider;

import java.lang.reflect.Type;

/**
 * Wrapper of Gson serializer
 * 
 */
public class GsonJsonSerializer implements JsonParser {

	private static final Logger logger = ParseLogHolder.LOG;
	private com.google.gson.JsonParser parser;
	private Gson gson;

	public GsonJsonSerializer(Gson gson) {
		// One tree parser is kept and reused by every parseTree call.
		this.parser = new com.google.gson.JsonParser();
		this.gson = gson;
	}

	@Override
	public String toJson(Object object) {
		if (object != null) {
			try {
				return gson.toJson(object);
			} catch (Throwable e) {
				logger.logThrowable(e);
				return null;
			}

		}
		return null;
	}

	@Override
	public <T> T fromJson(@NonNull String jsonStr, Type type) {
		if (jsonStr != null) {
			try {
				return gson.fromJson(jsonStr, type);
			} catch (Throwable e) {
				// Only the input text is logged, not the caught exception.
				logger.error("parse json error ,json string=%s", jsonStr);
				return null;
			}

		}
		return null;
	}

	@Override
	public <T> T fromTree(ParserProvider parserProvider, Type type) {
		// Any other ParserProvider implementation, or null, falls through to a null result.
		if (parserProvider instanceof GsonElementWrapper) {
			GsonElementWrapper gsonElementWrapper = (GsonElementWrapper) parserProvider;
			try {
				return gson.fromJson(gsonElementWrapper.element, type);
			} catch (Throwable e) {
				logger.error("parse json error ,json string=%s", parserProvider);
				return null;
			}

		}
		return null;
	}

	@Override
	public <T> T fromJson(JsonObject parserProvider, Type type) {
		if (parserProvider instanceof GsonObjectWrapper) {
			GsonObjectWrapper gsonElementWrapper = (GsonObjectWrapper) parserProvider;
			try {
				return gson.fromJson(gsonElementWrapper.object, type);
			} catch (Throwable e) {
				logger.error("parse json error ,json string=%s", parserProvider);
				return null;
			}

		}
		return null;
	}

	@Override
	public <T> T fromJson(ParseTag parseTag, Type type) {
		if (parseTag instanceof GsonArrayWrapper) {
			GsonArrayWrapper gsonArrayWrapper = (GsonArrayWrapper) parseTag;
			try {
				return gson.fromJson(gsonArrayWrapper.element, type);
			} catch (Throwable e) {
				logger.error("parse json error ,json string=%s", parseTag);
				return null;
			}

		}
		return null;
	}

	@Override
	public Type newParameterizedType(Type baseType, Type... genericType) {
		// For example, List and String give the type List<String>.
		return TypeToken.getParameterized(baseType, genericType).getType();
	}

	@Override
	public ParserProvider parseTree(String jsonStr) {
		// Unlike the conversion methods, nothing here catches a parse error, so it reaches the
		// caller.
		JsonElement e = parser.parse(jsonStr);
		return new GsonElementWrapper(e);

	}
}
