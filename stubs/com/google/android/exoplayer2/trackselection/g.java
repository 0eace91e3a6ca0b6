// Stand-in for the media engine's TrackSelector (shrunk name `trackselection.g`).
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;

public abstract class g {

    /** One selection per renderer, null where a renderer gets no track. */
    public abstract TrackSelection[] selectTracks(Renderer[] renderers, TrackGroupArray trackGroups);
}
