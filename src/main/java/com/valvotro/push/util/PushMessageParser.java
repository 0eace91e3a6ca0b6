package com.valvotro.push.util;

import android.content.Context;
import android.content.Intent;

import com.syverex.la.main.modules.push.DeepLinkRouter;
import com.valvotro.push.entity.PushContentEntity;

/**
 * Turns the scheme of a push message into the intent that opens its page.
 */
public class PushMessageParser {

    /**
     * The page the scheme names, through the app's deep-link router; null when there is no
     * scheme or the router knows no page for it.
     */
    public static Intent createIntent(Context context, PushContentEntity.PushSchemeEntity entity) {
        if (entity == null) {
            return null;
        }
        return DeepLinkRouter.buildPushIntent(context, entity.scheme);
    }
}
