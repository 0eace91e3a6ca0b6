// Stand-in for the media engine's SeekParameters (com.google.android.exoplayer2.SeekParameters): the exact-seek value only.
package com.google.android.exoplayer2;

public final class SeekParameters {

    public static final SeekParameters EXACT = new SeekParameters();

    private SeekParameters() {}
}
