/*
 * Source that must be prepared first; its Callback receives either the prepared source or an
 * error.
 */
package la.syverex.player.source;

public abstract class PreprocessMediaSource<T extends MediaSource> implements MediaSource {

    public interface Callback<T> {
        void onPrepared(T source);
        void onError(Throwable error);
    }

    public abstract void preprocess(Callback<T> callback);
}
