// Stand-in for the KSYun player's KSYMediaMeta (com.ksyun.media.player.KSYMediaMeta): opening times read from the Bundle
// that KSYMediaPlayer.getMediaMeta() gives.
package com.ksyun.media.player;

import android.os.Bundle;

public class KSYMediaMeta {

    static final String KEY_DNS_TIME = "analyze_dns_time";
    static final String KEY_CONNECT_TIME = "http_connect_time";
    static final String KEY_FIRST_DATA_TIME = "http_first_data_time";

    private int analyzeDnsTime;
    private int connectTime;
    private int firstDataTime;

    /** Null for a null bundle. */
    public static KSYMediaMeta parse(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        KSYMediaMeta meta = new KSYMediaMeta();
        meta.analyzeDnsTime = bundle.getInt(KEY_DNS_TIME);
        meta.connectTime = bundle.getInt(KEY_CONNECT_TIME);
        meta.firstDataTime = bundle.getInt(KEY_FIRST_DATA_TIME);
        return meta;
    }

    /** Host name lookup time in ms. */
    public int getAnalyzeDnsTime() {
        return analyzeDnsTime;
    }

    /** Time in ms until the source was open. */
    public int getConnectTime() {
        return connectTime;
    }

    /** Time in ms until the first data was read. */
    public int getFirstDataTime() {
        return firstDataTime;
    }
}
