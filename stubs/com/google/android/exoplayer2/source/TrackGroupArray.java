// Stand-in for the media engine's TrackGroupArray (com.google.android.exoplayer2.source.TrackGroupArray).
package com.google.android.exoplayer2.source;

/**
 * No equals is overridden, so two arrays compare by identity, unlike the library's, which compares
 * their groups.
 */
public final class TrackGroupArray {

    public static final TrackGroupArray EMPTY = new TrackGroupArray();

    public final int length;
    private final TrackGroup[] trackGroups;

    public TrackGroupArray(TrackGroup... trackGroups) {
        this.trackGroups = trackGroups;
        this.length = trackGroups.length;
    }

    public TrackGroup get(int index) {
        return trackGroups[index];
    }

    /** Index of the group, or -1. */
    public int indexOf(TrackGroup group) {
        for (int i = 0; i < length; i++) {
            if (trackGroups[i] == group) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public String toString() {
        return "TrackGroupArray(" + length + ")";
    }
}
