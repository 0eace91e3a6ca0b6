package la.syverex.player.source;

/**
 * A source that is itself a list of T sources.
 */
public interface MediaSourceList<T extends MediaSource> extends MediaSource {

    /**
     * Items are identified by qid in every callback.
     */
    interface MediaSourceListener {
        void onItemLoadingChanged(int qid, boolean isLoading);
        void onItemBuffered(int qid, long position, long buffered);
        void onItemProgress(int qid, int position, long updateDurationMs);
        void onItemUpdated(int qid, long assetTotal, long decryptDurationMs);
        void onItemError(int qid);
        void onItemRemoved(int qid);
        void onItemMoved(int qid, int index);
    }
    
}
