package com.valvotro.opencourse.playmodule.kklplayer;

/**
 * What a player reports about the stream it plays: the connect times of the first request and
 * the buffer and data counters (KklVideoPlayer.getMediaMeta).
 */
public class KKLMediaMeta {
    public int mAnalyzeDnsTime;
    public int mHttpConnectTime;
    public int mHttpFirstDataTime;
    public int videoBufferByteLength;
    public int videoBufferTimeLength;
    public int videoTotalDataSize;
    public int totalDataSize;
    public float videoDecodeFramesPerSecond;
}
