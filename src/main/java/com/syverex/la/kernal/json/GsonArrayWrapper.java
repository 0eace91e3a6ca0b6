/*
 * Wraps a Gson JsonArray as a ParseTag so GsonJsonSerializer can later deserialize the array.
 */
package com.syverex.la.kernal.json;

import com.google.gson.JsonArray;
import com.syverex.la.kernal.parse.ParseTag;

/**
 * Wrapper of a Gson JsonArray
 * 
 */
public class GsonArrayWrapper implements ParseTag {

	JsonArray element;

	public GsonArrayWrapper(JsonArray element) {
		this.element = element;
	}
}
