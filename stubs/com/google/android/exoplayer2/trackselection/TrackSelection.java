// Stand-in for the media engine's TrackSelection (com.google.android.exoplayer2.trackselection.TrackSelection): one track
// of a group.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public interface TrackSelection {

    TrackGroup getTrackGroup();

    /** The selected track's format. */
    Format getSelectedFormat();
}
