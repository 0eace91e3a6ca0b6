package com.valvotro.push.manager;

import com.valvotro.push.PushClient;

/**
 * Holds the one push client of the app.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private final PushClient client = new PushClient();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public PushClient getClient() {
        return client;
    }
}
