/*
 * Marker for a source made of several items of type T. Its listener reports the overall player
 * state and, for each item, its start, end and repeats, plus the delays around them.
 */
package la.syverex.player.source;

public interface MediaSourceList<T extends MediaSource> extends MediaSource {

    /**
     * Items are identified by qid in every item callback.
     */
    interface MediaSourceListener {
        void onGlobalStateChanged(int state, boolean playWhenReady);
        void onStartDelay(int qid, long position, long delayMs);
        void onRepeatDelay(int qid, int repeat, long delayMs);
        void onEndDelay(int qid, long position, long delayMs);
        void onItemEnd(int qid);
        void onItemStart(int qid);
        void onPlayItem(int qid, int repeat);
    }
    
}
