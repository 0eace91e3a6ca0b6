// Stand-in for the media engine's TrackSelectionArray (com.google.android.exoplayer2.trackselection.TrackSelectionArray).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {

    public final int length;
    private final TrackSelection[] selections;

    public TrackSelectionArray(TrackSelection... selections) {
        this.selections = selections;
        this.length = selections.length;
    }

    /** The selection of the renderer at index, or null. */
    public TrackSelection get(int index) {
        return selections[index];
    }

    @Override
    public String toString() {
        int selected = 0;
        for (TrackSelection selection : selections) {
            if (selection != null) {
                selected++;
            }
        }
        return "TrackSelectionArray(" + selected + "/" + length + ")";
    }
}
