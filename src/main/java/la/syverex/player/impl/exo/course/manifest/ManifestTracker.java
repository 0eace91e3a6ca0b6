/*
 * Loads the course manifest once through an ExoPlayer Loader and passes the parsed result to a
 * ManifestListener. Each load event (start, completion, cancellation, error) is reported to the
 * media source event dispatcher with data type 4. The error policy sets both the minimum retry
 * count and, per error, whether to retry after a delay or stop. start() sets the listeners and
 * must run before callbacks arrive; stop() releases the loader.
 */
package la.syverex.player.impl.exo.course.manifest;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.IOException;

import la.syverex.courseplayer.pack.MainManifest;

public class ManifestTracker implements Loader.Callback<ParsingLoadable<MainManifest>> {

    private DataSource.Factory dataSourceFactory;
    private MediaSourceEventListener.EventDispatcher sourceEventListener;
    private LoadErrorHandlingPolicy loadErrorPolicy;

    private Loader loader;
    /**
     * Set in start(); when it is null, a completed load is reported only to the dispatcher.
     */
    private ManifestListener listener;

    public static interface ManifestListener {
        void onManifestLoaded(MainManifest manifest);
    }


    /**
     * The factory is used on each start() to create the data source for that load.
     */
    public ManifestTracker(DataSource.Factory dataSourceFactory, LoadErrorHandlingPolicy loadErrorPolicy) {
        this.dataSourceFactory = dataSourceFactory;
        this.loadErrorPolicy = loadErrorPolicy;
    }

    /**
     * The second argument receives load events, and the third receives the parsed manifest.
     */
    public void start(Uri uri, MediaSourceEventListener.EventDispatcher listener, ManifestListener manifestListener) {
        this.listener = manifestListener;
        this.sourceEventListener = listener;

        // 4: manifest data type
        ParsingLoadable<MainManifest> manifestLoadable = new ParsingLoadable<MainManifest>(dataSourceFactory.createDataSource(), uri, 4, new ManifestParser());

        // A new Loader is created for each start, named for its load thread.
        loader = new Loader("ManifestTracker");
        // Returns the start time in elapsed realtime, which is reported as the load-started time.
        final long startTimeMs = loader.startLoading(manifestLoadable, this, loadErrorPolicy.getMinimumLoadableRetryCount(manifestLoadable.type));
        listener.loadStarted(manifestLoadable.dataSpec, manifestLoadable.type, startTimeMs);
    }

    public void stop() {
        loader.release();
        // Setting the field to null makes maybeThrowError a no-op after stop.
        loader = null;
    }

    public void maybeThrowError() throws IOException {
        if (loader != null) {
            // Rethrows a fatal load error, or one that came after more than the minimum retry
            // count.
            loader.maybeThrowError();
        }
    }


    @Override
    public void onLoadCompleted(ParsingLoadable<MainManifest> loadable, long elapsedRealtimeMs, long loadDurationMs) {
        // The result is null when the parser returned nothing, and then the listener is not
        // called.
        MainManifest manifest = loadable.getResult();
        if ((manifest != null) && (listener != null)) {
            // The manifest listener is notified before the dispatcher's completion event.
            listener.onManifestLoaded(manifest);
        }
        sourceEventListener.loadCompleted(loadable.dataSpec, loadable.getUri(), loadable.getResponseHeaders(), 4, elapsedRealtimeMs, loadDurationMs, loadable.bytesLoaded());
    }

    @Override
    public void onLoadCanceled(ParsingLoadable<MainManifest> loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        sourceEventListener.loadCanceled(loadable.dataSpec, loadable.getUri(), loadable.getResponseHeaders(), 4, elapsedRealtimeMs, loadDurationMs, loadable.bytesLoaded());
    }

    @Override
    public Loader.LoadErrorAction onLoadError(ParsingLoadable<MainManifest> loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        // The policy decides the delay from the data type, the load duration, the error and how
        // many errors have occurred.
        long retryDelayMs = loadErrorPolicy.getRetryDelayMsFor(loadable.type, loadDurationMs, error, errorCount);
        // No retry delay (C.TIME_UNSET) means the error is fatal
        boolean isFatal = retryDelayMs == C.TIME_UNSET;

        sourceEventListener.loadError(loadable.dataSpec, loadable.getUri(), loadable.getResponseHeaders(), 4, elapsedRealtimeMs, loadDurationMs, loadable.bytesLoaded(), error, isFatal);

        // A non-fatal error retries after the delay, and the error count is not reset, so repeated
        // failures still build up toward the policy's limit.
        return isFatal ? Loader.DONT_RETRY_FATAL : Loader.createRetryAction(false, retryDelayMs);
    }
}
