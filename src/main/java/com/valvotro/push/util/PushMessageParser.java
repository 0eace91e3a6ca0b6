package com.valvotro.push.util;

import android.content.Context;
import android.content.Intent;

import com.syverex.la.main.modules.push.DeepLinkRouter;
import com.valvotro.push.entity.PushContentEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a Getui push message, a JSON object: "type" ("0" a message to show, "1" a jump), "title",
 * "content", and the page to open: "scheme", "msgId", "msgType". Turns the scheme into the intent
 * that opens its page.
 */
public class PushMessageParser {

    public static boolean isValid(String message) {
        JSONObject json = read(message);
        return json != null && json.has("type");
    }

    public static String getType(String message) {
        JSONObject json = read(message);
        return json == null ? null : json.optString("type", null);
    }

    public static boolean hasContent(String message) {
        JSONObject json = read(message);
        return json != null && json.optString("content", "").length() > 0;
    }

    public static PushContentEntity parseContent(String message) {
        JSONObject json = read(message);
        if (json == null) {
            return null;
        }
        PushContentEntity entity = new PushContentEntity();
        entity.title = json.optString("title", null);
        entity.content = json.optString("content", null);
        entity.pushSchemeEntity = parseScheme(message);
        return entity;
    }

    /** The page a message names; null when it names none. */
    public static PushContentEntity.PushSchemeEntity parseScheme(String message) {
        JSONObject json = read(message);
        if (json == null || json.optString("scheme", "").length() == 0) {
            return null;
        }
        PushContentEntity.PushSchemeEntity entity = new PushContentEntity.PushSchemeEntity();
        entity.scheme = json.optString("scheme");
        entity.msgId = json.optString("msgId", null);
        entity.msgType = json.optString("msgType", null);
        return entity;
    }

    private static JSONObject read(String message) {
        try {
            return new JSONObject(message);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    /**
     * The page the scheme names, through the app's deep-link router; null when there is no
     * scheme or the router knows no page for it. The push service and the notification's
     * receiver start it from outside an activity, so it opens in a new task.
     */
    public static Intent createIntent(Context context, PushContentEntity.PushSchemeEntity entity) {
        if (entity == null) {
            return null;
        }
        Intent intent = DeepLinkRouter.buildPushIntent(context, entity.scheme);
        return intent == null ? null : intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
