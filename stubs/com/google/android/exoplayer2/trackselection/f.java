// Stand-in for the media engine's TrackSelectionArray (shrunk name `trackselection.f`).
package com.google.android.exoplayer2.trackselection;

public final class f {

    public final int length;
    private final TrackSelection[] selections;

    public f(TrackSelection... selections) {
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
