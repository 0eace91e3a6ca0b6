// Stand-in for the media engine's BandwidthMeter (shrunk name `upstream.c`).
package com.google.android.exoplayer2.upstream;

public interface c {
}
