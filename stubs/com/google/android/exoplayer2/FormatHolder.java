// Stand-in for the media engine's FormatHolder (com.google.android.exoplayer2.FormatHolder).
package com.google.android.exoplayer2;

public final class FormatHolder {

    /** The format read from a sample stream. */
    public Format format;
}
