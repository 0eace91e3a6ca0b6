// Stand-in for the media engine's DefaultBandwidthMeter (shrunk name `upstream.i`) and its Builder (`i.a`, a() = build).
// The stand-in measures nothing.
package com.google.android.exoplayer2.upstream;

public final class i implements c {

    public static final class a {
        /** Builds the meter. */
        public i a() {
            return new i();
        }
    }

    private i() {
    }
}
