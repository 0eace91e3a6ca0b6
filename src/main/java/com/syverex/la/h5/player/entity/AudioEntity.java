package com.syverex.la.h5.player.entity;

/**
 * An audio of a page that can be downloaded and played: its own id and the access token that
 * resolves its resource.
 */
public interface AudioEntity {
    String getUniqueId();

    String getAccessToken();
}
