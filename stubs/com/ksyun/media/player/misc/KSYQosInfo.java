// Stand-in for the KSYun player's KSYQosInfo (com.ksyun.media.player.misc.KSYQosInfo): buffer and data counters. The
// stand-in player buffers no samples, so the buffer values stay 0; the data sizes count what the player read.
package com.ksyun.media.player.misc;

public class KSYQosInfo {
    public int videoBufferByteLength;
    public int videoBufferTimeLength;
    public int videoTotalDataSize;
    public int totalDataSize;
}
