/*
 * Describes a playlist of media sources. Each item has its own start delay, trailing duration,
 * repeat count and repeat interval, kept in parallel arrays that share the same index. It also
 * carries an optional listener, which ListArcPlayer reads when the list is set on it. Parceling is
 * declared but writes and reads nothing.
 */
package la.syverex.player.impl.arc;

import android.os.Parcel;
import android.os.Parcelable;

import la.syverex.player.source.MediaSource;
import la.syverex.player.source.MediaSourceList;

public class ListArcMediaSource implements MediaSourceList {
    public static final Parcelable.Creator<ListArcMediaSource> CREATOR = new Parcelable.Creator<ListArcMediaSource>() {
        @Override
        public ListArcMediaSource createFromParcel(Parcel source) {
            return new ListArcMediaSource(source);
        }

        @Override
        public ListArcMediaSource[] newArray(int size) {
            return new ListArcMediaSource[size];
        }
    };

    /**
     * Throws IllegalArgumentException when delays or durations differ in length from sources; for
     * example, 3 sources with 2 delays fails. Null arrays throw NullPointerException when their
     * length is read.
     */
    public static ListArcMediaSource create(MediaSource[] sources, long[] delays,
                                            long[] durations, int[] repeatCounts, long[] intervals) {
        if (sources.length != delays.length || sources.length != durations.length) {
            throw new IllegalArgumentException();
        }

        return new ListArcMediaSource(sources, delays, durations, repeatCounts, intervals);
    }

    private MediaSource[] sources;
    private long[] delays;
    private long[] durations;
    private int[] repeatCounts;
    private long[] intervals;
    private MediaSourceListener listener;

    /**
     * Copies each array, so later changes to the caller's arrays do not affect the list. The
     * MediaSource objects themselves are shared, not copied.
     */
    private ListArcMediaSource(MediaSource[] sources, long[] delays, long[] durations,
                               int[] repeatCounts, long[] intervals) {
        this.sources = new MediaSource[sources.length];
        System.arraycopy(sources, 0, this.sources, 0, sources.length);

        this.delays = new long[delays.length];
        System.arraycopy(delays, 0, this.delays, 0, delays.length);

        this.durations = new long[durations.length];
        System.arraycopy(durations, 0, this.durations, 0, durations.length);

        this.repeatCounts = new int[repeatCounts.length];
        System.arraycopy(repeatCounts, 0, this.repeatCounts, 0, repeatCounts.length);

        this.intervals = new long[intervals.length];
        System.arraycopy(intervals, 0, this.intervals, 0, intervals.length);
    }

    /**
     * Reads nothing from the parcel, matching writeToParcel, so every array of an unparceled
     * instance stays null.
     */
    private ListArcMediaSource(Parcel source) {
        // don't support parcel
    }

    public int getSize() {
        return sources.length;
    }

    /**
     * i must be in 0..getSize()-1; any other index throws ArrayIndexOutOfBoundsException, as do
     * the other per-item getters.
     */
    public MediaSource getSource(int i) {
        return sources[i];
    }

    public long getDelay(int i) {
        return delays[i];
    }

    public long getDuration(int i) {
        return durations[i];
    }

    public int getRepeatCount(int i) {
        return repeatCounts[i];
    }

    public long getInterval(int i) {
        return intervals[i];
    }

    /**
     * ListArcPlayer copies the listener only in setMediaSource, so it has to be set before the
     * list is handed to the player.
     */
    public void setListener(MediaSourceListener listener) {
        this.listener = listener;
    }

    public MediaSourceListener getListener() {
        return listener;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing; see the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // don't support parcel
    }
}
