package la.syverex.player.impl.exo.kkl;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a KKL stream address. The server answers with an m3u8 play list (the same list the
 * downloader stores as &lt;name&gt;.m3u8); each segment line becomes a segment, with its #EXTINF
 * duration. Any other answer is taken as the media itself: one segment at the address, duration
 * unknown.
 */
public class KklStreamParser implements ParsingLoadable.Parser<KklStreamParser.KklStream> {

    /** Duration of a segment or stream that the list does not give. */
    public static final long DURATION_UNKNOWN = Long.MIN_VALUE + 1;

    public static class Segment {
        public final Uri uri;
        public final long durationUs;

        Segment(Uri uri, long durationUs) {
            this.uri = uri;
            this.durationUs = durationUs;
        }
    }

    public static class KklStream {
        public final Uri uri;
        public final List<Segment> segments;
        /** Sum of the segment durations, or DURATION_UNKNOWN when one is not given. */
        public final long durationUs;

        KklStream(Uri uri, List<Segment> segments) {
            this.uri = uri;
            this.segments = segments;
            long total = 0;
            for (Segment segment : segments) {
                if (segment.durationUs == DURATION_UNKNOWN) {
                    total = DURATION_UNKNOWN;
                    break;
                }
                total += segment.durationUs;
            }
            this.durationUs = segments.isEmpty() ? DURATION_UNKNOWN : total;
        }
    }

    @Override
    public KklStream parse(Uri uri, InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        List<Segment> segments = new ArrayList<>();
        String line = reader.readLine();
        if (line == null || !line.trim().startsWith("#EXTM3U")) {
            // Not a play list: the address serves the media directly.
            segments.add(new Segment(uri, DURATION_UNKNOWN));
            return new KklStream(uri, segments);
        }
        long segmentDurationUs = DURATION_UNKNOWN;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.startsWith("#EXTINF:")) {
                String value = line.substring("#EXTINF:".length());
                int comma = value.indexOf(',');
                if (comma >= 0) {
                    value = value.substring(0, comma);
                }
                try {
                    segmentDurationUs = (long) (Double.parseDouble(value.trim()) * 1000000);
                } catch (NumberFormatException e) {
                    throw new IOException("Bad segment duration: " + line, e);
                }
            } else if (line.startsWith("#EXT-X-ENDLIST")) {
                break;
            } else if (!line.startsWith("#")) {
                segments.add(new Segment(resolve(uri, line), segmentDurationUs));
                segmentDurationUs = DURATION_UNKNOWN;
            }
        }
        if (segments.isEmpty()) {
            throw new IOException("Play list without segments: " + uri);
        }
        return new KklStream(uri, segments);
    }

    /**
     * A segment with a scheme or an absolute path stays as given; a relative one is taken from the
     * play list's folder.
     */
    private static Uri resolve(Uri base, String segment) {
        Uri segmentUri = Uri.parse(segment);
        if (segmentUri.getScheme() != null) {
            return segmentUri;
        }
        String baseString = base.toString();
        int query = baseString.indexOf('?');
        if (query >= 0) {
            baseString = baseString.substring(0, query);
        }
        if (segment.startsWith("/")) {
            if (base.getScheme() == null || base.getAuthority() == null) {
                return Uri.parse(segment);
            }
            return Uri.parse(base.getScheme() + "://" + base.getAuthority() + segment);
        }
        int slash = baseString.lastIndexOf('/');
        return Uri.parse((slash >= 0 ? baseString.substring(0, slash + 1) : "") + segment);
    }
}
