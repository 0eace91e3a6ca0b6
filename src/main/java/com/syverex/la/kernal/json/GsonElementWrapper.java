/*
 * Wraps any Gson JsonElement as a ParserProvider, handing out an object view only when the element
 * is a JSON object.
 */
package com.syverex.la.kernal.json;

import android.support.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syverex.la.kernal.parse.ParserProvider;

/**
 * Wrapper of a Gson JsonElement
 * 
 */
public class GsonElementWrapper implements ParserProvider {

	JsonElement element;

	public GsonElementWrapper(JsonElement element) {
		this.element = element;
	}

	@Nullable
	@Override
	public com.syverex.la.kernal.parse.JsonObject getParser() {
		// Arrays, primitives, JSON null and a null element all give null here.
		if (element != null && element.isJsonObject()) {
			JsonObject object = element.getAsJsonObject();
			return new GsonObjectWrapper(object);

		}
		return null;
	}

}
