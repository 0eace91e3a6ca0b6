// Stand-in for the media engine's DefaultBandwidthMeter (com.google.android.exoplayer2.upstream.DefaultBandwidthMeter) and
// its Builder.
// The stand-in measures nothing.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter {

    public static final class Builder {
        /** Builds the meter. */
        public DefaultBandwidthMeter build() {
            return new DefaultBandwidthMeter();
        }
    }

    private DefaultBandwidthMeter() {
    }
}
