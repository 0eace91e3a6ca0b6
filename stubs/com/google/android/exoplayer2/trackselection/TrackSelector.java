// Stand-in for the media engine's TrackSelector (com.google.android.exoplayer2.trackselection.TrackSelector).
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;

public abstract class TrackSelector {

    /** One selection per renderer, null where a renderer gets no track. */
    public abstract TrackSelection[] selectTracks(Renderer[] renderers, TrackGroupArray trackGroups);
}
