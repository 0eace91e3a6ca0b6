// Stand-in for the media engine's Extractor: recognises a container from its first bytes and names the sample format.
package com.google.android.exoplayer2.extractor;

public interface Extractor {

    /** Whether the first length bytes of data start a stream this extractor reads. */
    boolean sniff(byte[] data, int length);

    /** MIME type of the samples this extractor gives. */
    String getSampleMimeType();
}
