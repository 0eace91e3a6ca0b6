/*
 * Holds a response for the request layer: code, message, data, error data, success flag and raw
 * response, each read through HttpResponse3 getters. The constructor is protected, so outside
 * callers use the two factories, and success starts as true.
 */
package com.syverex.la.kernal.lf.request;

import com.syverex.la.kernal.http.HttpResponse2;
import com.syverex.la.kernal.http.HttpResponse3;

public class HttpResult<T> implements HttpResponse3<T> {


	protected String msg;
	protected String code;
	protected Object errorData;
	protected T data;
	protected boolean success;
	protected HttpResponse2 response;

	protected HttpResult() {
		success = true;
	}

	/**
	 * Returns the raw type, so callers get an unchecked HttpResult rather than HttpResult<T>.
	 */
	public static <T> HttpResult fromData(T data) {
		HttpResult result = new HttpResult();
		result.data = data;
		result.success = true;
		return result;
	}

	/**
	 * Wraps an unparsed response as a successful result with no data.
	 */
	public static <T> HttpResult<T> fromResponse(HttpResponse2 response) {
		HttpResult<T> result = new HttpResult<T>();
		result.response = response;
		return result;
	}

	@Override
	public String code() {
		return code;
	}

	@Override
	public T data() {
		return data;
	}


	@Override
	public String msg() {
		return msg;
	}

	@Override
	public boolean success() {
		return success;
	}

	@Override
	public Object errorData() {
		return errorData;
	}

	@Override
	public HttpResponse2 response() {
		return response;
	}
}
