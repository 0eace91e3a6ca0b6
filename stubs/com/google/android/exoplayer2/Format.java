// Stand-in for the media engine's track Format (com.google.android.exoplayer2.Format): id and sample MIME type only.
package com.google.android.exoplayer2;

public final class Format {

    /** Track id, may be null. */
    public final String id;

    /** Sample MIME type, e.g. "application/x-kkl-course". */
    public final String sampleMimeType;

    public final long subsampleOffsetUs;

    private Format(String id, String sampleMimeType, long subsampleOffsetUs) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.subsampleOffsetUs = subsampleOffsetUs;
    }

    /** Creates a sample format with the given id and sample MIME type. */
    public static Format createSampleFormat(String id, String sampleMimeType, long subsampleOffsetUs) {
        return new Format(id, sampleMimeType, subsampleOffsetUs);
    }

    @Override
    public String toString() {
        return "Format(" + id + ", " + sampleMimeType + ")";
    }
}
