/*
 * Static helpers parse forum JSON responses into a ForumUser or pull the token or data field out
 * of a response whose "code" is 200. Malformed JSON prints a stack trace and yields null instead
 * of throwing.
 */
package com.valvotro.opencourse.ui.adapter;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumUser {

	public String uid;
	public String username;
	public String email;

	/**
	 * Private, so instances come only from parseToForumUser.
	 */
	private ForumUser() {
	}

	/**
	 * Returns null only when the text is not a JSON object; otherwise every field is filled.
	 */
	public static ForumUser parseToForumUser(String json) {
		ForumUser forumUser = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			forumUser = new ForumUser();
			// optString yields an empty string for a missing key, so absent fields become ""
			// rather than null.
			forumUser.uid = jsonObject.optString("uid");
			forumUser.username = jsonObject.optString("username");
			forumUser.email = jsonObject.optString("email");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return forumUser;
	}

	/**
	 * Returns the "token" field when "code" is 200, otherwise null.
	 */
	public static String parseToken(String json) {
		String token = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			// optInt yields 0 when "code" is missing or not numeric, which makes the result null.
			int code = jsonObject.optInt("code");
			if (code == 200) {
				token = jsonObject.optString("token");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return token;
	}

	/**
	 * Returns the "data" field as a string when "code" is 200, otherwise null.
	 */
	public static String getUserJson(String json) {
		String userStr = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			int code = jsonObject.optInt("code");
			if (code == 200) {
				// optString returns the text of a nested object or array as JSON, which callers
				// can pass to parseToForumUser.
				userStr = jsonObject.optString("data");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return userStr;
	}

}
