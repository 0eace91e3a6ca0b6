/*
 * Holds an ordered list of ARC sources together with parallel arrays of offsets, durations, flags
 * and sizes, all indexed by the same position. The create factory checks array lengths. The
 * private constructor copies each array, so later changes to the caller's arrays do not affect
 * this object. Getters read one position at a time, and one ListListener can be attached for item
 * events.
 */
package com.syverex.la.kernal.plugins.arc2;

import android.os.Parcel;
import android.os.Parcelable;

import com.syverex.la.kernal.player2.ListMediaSource;

/**
 * 列表类的Arc播放器数据源
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class ListArcMediaSource implements ListMediaSource<ArcMediaSource> {

    private ListListener listener;
    private ArcMediaSource[] sources;
    private long[] offsets;
    private long[] durations;
    private int[] flags;
    private long[] sizes;

    // Only offsets and durations are compared with sources.length; e.g. 3 sources with 2 offsets
    // throws IllegalArgumentException. Passing a null array throws NullPointerException when its
    // length is read.
    public static ListArcMediaSource create(ArcMediaSource[] sources, long[] offsets, long[] durations, int[] flags, long[] sizes) {
        if (sources.length != offsets.length || sources.length != durations.length) {
            throw new IllegalArgumentException();
        }
        return new ListArcMediaSource(sources, offsets, durations, flags, sizes);
    }

    private ListArcMediaSource(ArcMediaSource[] sources, long[] offsets, long[] durations, int[] flags, long[] sizes) {
        // The copies are shallow: the arrays are new, but the ArcMediaSource elements are still
        // shared with the caller.
        this.sources = new ArcMediaSource[sources.length];
        System.arraycopy(sources, 0, this.sources, 0, sources.length);
        this.offsets = new long[offsets.length];
        System.arraycopy(offsets, 0, this.offsets, 0,offsets.length);
        this.durations = new long[durations.length];
        System.arraycopy(durations, 0, this.durations, 0, durations.length);
        this.flags = new int[flags.length];
        System.arraycopy(flags, 0, this.flags, 0, flags.length);
        this.sizes = new long[sizes.length];
        System.arraycopy(sizes, 0, this.sizes, 0, sizes.length);
    }

    private ListArcMediaSource(Parcel in) {
    }

    public static final Parcelable.Creator<ListArcMediaSource> CREATOR = new Parcelable.Creator<ListArcMediaSource>() {
        @Override
        public ListArcMediaSource createFromParcel(Parcel in) {
            return new ListArcMediaSource(in);
        }

        @Override
        public ListArcMediaSource[] newArray(int size) {
            return new ListArcMediaSource[size];
        }
    };

    // getSource, getOffset and getDuration accept positions from 0 to getCount() - 1, and any
    // other position throws ArrayIndexOutOfBoundsException.
    public int getCount() {
        return sources.length;
    }

    public ArcMediaSource getSource(int position) {
        return sources[position];
    }

    public long getOffset(int position) {
        return offsets[position];
    }

    public long getDuration(int position) {
        return durations[position];
    }

    public int getFlag(int position) {
        return flags[position];
    }

    public long getSize(int position) {
        return sizes[position];
    }

    // Only one listener is kept, so a new call replaces the previous one and null clears it.
    public void setListener(ListListener listener) {
        this.listener = listener;
    }

    public ListListener getListener() {
        return listener;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
