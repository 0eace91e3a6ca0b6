// Stand-in for the media engine's track Format (com.google.android.exoplayer2.Format): id and sample MIME type only.
package com.google.android.exoplayer2;

public final class Format {

    /** Track id, may be null. */
    public final String a;

    /** Sample MIME type, e.g. "application/x-kkl-course". */
    public final String g;

    public final long subsampleOffsetUs;

    private Format(String id, String sampleMimeType, long subsampleOffsetUs) {
        this.a = id;
        this.g = sampleMimeType;
        this.subsampleOffsetUs = subsampleOffsetUs;
    }

    /** Creates a sample format with the given id and sample MIME type. */
    public static Format a(String id, String sampleMimeType, long subsampleOffsetUs) {
        return new Format(id, sampleMimeType, subsampleOffsetUs);
    }

    @Override
    public String toString() {
        return "Format(" + a + ", " + g + ")";
    }
}
