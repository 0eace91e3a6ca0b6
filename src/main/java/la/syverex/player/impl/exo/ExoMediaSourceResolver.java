/*
 * Maps the program's own source types to ExoPlayer sources. URI sources are chosen by scheme, Kkl
 * sources are built by KklMediaSourceBuilder with KklStreamParser, and course sources become a
 * CourseMediaSource. Each call creates new data source factories, and the HTTP and default
 * factories send a user agent built from the package name. Unhandled types and schemes return
 * null, and ExoMediaPlayer reports that null as an unsupported source.
 */
package la.syverex.player.impl.exo;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import la.syverex.player.impl.exo.course.CourseMediaSource;
import la.syverex.player.impl.exo.kkl.KklStreamParser;
import la.syverex.player.impl.exo.kkl.source.KklMediaSourceBuilder;
import la.syverex.player.source.KklCourseMediaSource;
import la.syverex.player.source.KklMediaSource;
import la.syverex.player.source.MediaSource;
import la.syverex.player.source.UriMediaSource;

public class ExoMediaSourceResolver {

    /**
     * Stores the context exactly as passed. ExoMediaPlayer hands in the context it received, not
     * the application context.
     */
    @NonNull
    private Context appContext;

    ExoMediaSourceResolver(@NonNull Context context) {
        appContext = context;
    }

    /**
     * Types are checked in order, so a source that is an instance of more than one of these types
     * takes the first matching branch.
     */
    public com.google.android.exoplayer2.source.MediaSource resolve(MediaSource mediaSource) {
        if (mediaSource instanceof UriMediaSource) {
            //Resolve Media Sources related with Uri, such as http https and local file
            return resolveUriSource((UriMediaSource) mediaSource);
        } else if (mediaSource instanceof KklMediaSource) {
            return resolveKklSource((KklMediaSource) mediaSource);
        } else if (mediaSource instanceof KklCourseMediaSource) {
            return resolveCourseSource((KklCourseMediaSource) mediaSource);
        }

        return null;
    }

    /**
     * Builds a new builder on each call, with an HTTP data source factory and no transfer
     * listener.
     */
    private com.google.android.exoplayer2.source.MediaSource resolveKklSource(KklMediaSource mediaSource) {
        Uri contentUri = mediaSource.getUri();
        final KklMediaSourceBuilder builder = new KklMediaSourceBuilder(
                new DefaultHttpDataSourceFactory(Util.getUserAgent(appContext, appContext.getPackageName()), null));

        // Kkl sources are read through DefaultHttpDataSourceFactory and parsed with KklStreamParser.
        builder.setStreamParser(new KklStreamParser());
        return builder.createMediaSource(contentUri);
    }

    /**
     * Takes the URI from the source, together with default extractors and a default data source
     * factory built on the same user agent.
     */
    private CourseMediaSource resolveCourseSource(KklCourseMediaSource mediaSource) {
        Uri contentUri = mediaSource.getUri();

        // Course sources read through DefaultDataSourceFactory, as file and asset URIs do.
        return new CourseMediaSource(appContext, contentUri, new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory(),
                new DefaultDataSourceFactory(appContext,
                        Util.getUserAgent(appContext, appContext.getPackageName()),
                        null));
    }

    /**
     * Picks the data source by URI scheme. Matching is case-sensitive, so a scheme written as HTTP
     * in upper case returns null.
     */
    private com.google.android.exoplayer2.source.MediaSource resolveUriSource(UriMediaSource mediaSource) {
        Uri contentUri = mediaSource.getUri();

        // A URI with no scheme becomes the empty string, because a switch on a null String throws.
        // The empty string falls to default, and the method returns null.
        switch (contentUri.getScheme() == null ? "" : contentUri.getScheme()) {
            case "http":
            case "https":
                // http and https read through DefaultHttpDataSourceFactory, file and asset through
                // DefaultDataSourceFactory.
                return new com.google.android.exoplayer2.source.ExtractorMediaSource(contentUri,
                        new DefaultHttpDataSourceFactory(
                                Util.getUserAgent(appContext, appContext.getPackageName()),
                                null),
                        new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory(),
                        null,
                        null);
            case "file":
            case "asset":
                return new com.google.android.exoplayer2.source.ExtractorMediaSource(contentUri,
                        new DefaultDataSourceFactory(appContext,
                                Util.getUserAgent(appContext, appContext.getPackageName()),
                                null),
                        new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory(),
                        null,
                        null);
            // RTMP reads through the extension's RtmpDataSourceFactory, built via
            // ExtractorMediaSource.Factory.
            case "rtmp":
                return new com.google.android.exoplayer2.source.ExtractorMediaSource.Factory(new com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory())
                        .createMediaSource(contentUri);
            default:
                break;
        }
        return null;
    }
}
