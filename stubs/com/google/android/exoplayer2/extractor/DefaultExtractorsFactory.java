// Stand-in for the media engine's DefaultExtractorsFactory (com.google.android.exoplayer2.extractor.DefaultExtractorsFactory):
// recognises MP4, Matroska/WebM, FLV, MPEG-TS, Ogg, FLAC, WAV, AMR, ADTS AAC and MP3 (with or without ID3) by their
// signatures.
package com.google.android.exoplayer2.extractor;

/**
 * A stub: each extractor here only compares the first bytes read with a fixed signature and
 * reports one MIME type, whereas the library's extractors parse the stream and output samples
 * whose format names the codec, such as video/avc, rather than the container.
 */
public final class DefaultExtractorsFactory implements ExtractorsFactory {

    private static final int MP4 = 0;
    private static final int MATROSKA = 1;
    private static final int FLV = 2;
    private static final int TS = 3;
    private static final int OGG = 4;
    private static final int FLAC = 5;
    private static final int WAV = 6;
    private static final int AMR = 7;
    private static final int ADTS = 8;
    private static final int MP3 = 9;

    @Override
    public Extractor[] createExtractors() {
        return new Extractor[] {
                new SignatureExtractor(MP4, "video/mp4"),
                new SignatureExtractor(MATROSKA, "video/x-matroska"),
                new SignatureExtractor(FLV, "video/x-flv"),
                new SignatureExtractor(TS, "video/mp2t"),
                new SignatureExtractor(OGG, "audio/ogg"),
                new SignatureExtractor(FLAC, "audio/flac"),
                new SignatureExtractor(WAV, "audio/wav"),
                new SignatureExtractor(AMR, "audio/3gpp"),
                new SignatureExtractor(ADTS, "audio/mp4a-latm"),
                new SignatureExtractor(MP3, "audio/mpeg"),
        };
    }

    private static final class SignatureExtractor implements Extractor {
        private final int container;
        private final String sampleMimeType;

        SignatureExtractor(int container, String sampleMimeType) {
            this.container = container;
            this.sampleMimeType = sampleMimeType;
        }

        @Override
        public String getSampleMimeType() {
            return sampleMimeType;
        }

        @Override
        public boolean sniff(byte[] d, int n) {
            switch (container) {
                case MP4:
                    return n >= 8 && startsWith(d, n, 4, "ftyp");
                case MATROSKA:
                    return n >= 4 && (d[0] & 0xFF) == 0x1A && (d[1] & 0xFF) == 0x45 && (d[2] & 0xFF) == 0xDF
                            && (d[3] & 0xFF) == 0xA3;
                case FLV:
                    return startsWith(d, n, 0, "FLV");
                case TS:
                    return n >= 1 && (d[0] & 0xFF) == 0x47 && (n < 189 || (d[188] & 0xFF) == 0x47);
                case OGG:
                    return startsWith(d, n, 0, "OggS");
                case FLAC:
                    return startsWith(d, n, 0, "fLaC");
                case WAV:
                    return startsWith(d, n, 0, "RIFF") && startsWith(d, n, 8, "WAVE");
                case AMR:
                    return startsWith(d, n, 0, "#!AMR");
                case ADTS:
                    // Sync word 0xFFF with layer 0.
                    return n >= 2 && (d[0] & 0xFF) == 0xFF && (d[1] & 0xF6) == 0xF0;
                case MP3:
                    // An ID3 tag, or a frame sync with a layer set.
                    return startsWith(d, n, 0, "ID3")
                            || (n >= 2 && (d[0] & 0xFF) == 0xFF && (d[1] & 0xE0) == 0xE0 && (d[1] & 0x06) != 0);
                default:
                    return false;
            }
        }

        private static boolean startsWith(byte[] data, int length, int offset, String signature) {
            if (length < offset + signature.length()) {
                return false;
            }
            for (int i = 0; i < signature.length(); i++) {
                if (data[offset + i] != signature.charAt(i)) {
                    return false;
                }
            }
            return true;
        }
    }
}
