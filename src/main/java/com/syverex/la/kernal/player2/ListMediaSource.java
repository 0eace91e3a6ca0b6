/*
 * Declares a list-shaped media source whose items are MediaSource values of type T, plus a
 * listener interface for item events.
 */
package com.syverex.la.kernal.player2;

/**
 * 列表媒体源，该类类似MediaSource接口的集合形式
 */
@SuppressWarnings("unused")
public interface ListMediaSource<T extends MediaSource> extends MediaSource{

    /**
     * Listener for events on single items or ranges of the list, each identified by its position
     * or index.
     */
    interface ListListener{
        void onItemPrepared(int position);
        void onItemRangeChanged(int position, int count);
        void onProgress(int index, int second, long offsetTime);
        void onBufferUpdate(int index, long buffer, long extra);
        void onItemStateChanged(int index, boolean failed);
        void onItemRemoved(int index);
        void onPositionChanged(int index, long begin, long end);
    }
}
