// Stand-in for the media engine's DefaultTrackSelector: each renderer gets the first track it handles (support 4) from a
// group no earlier renderer took.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

public class DefaultTrackSelector extends TrackSelector {

    private static final int FORMAT_HANDLED = 4;

    /**
     * Each renderer takes the first handled track of the first group not yet taken; the library
     * picks by renderer type and its parameters and ranks the formats rather than taking the
     * first.
     */
    @Override
    public TrackSelection[] selectTracks(Renderer[] renderers, TrackGroupArray trackGroups) {
        TrackSelection[] selections = new TrackSelection[renderers.length];
        boolean[] groupTaken = new boolean[trackGroups.length];
        for (int r = 0; r < renderers.length; r++) {
            for (int gi = 0; gi < trackGroups.length && selections[r] == null; gi++) {
                if (groupTaken[gi]) {
                    continue;
                }
                TrackGroup group = trackGroups.get(gi);
                for (int t = 0; t < group.length; t++) {
                    if (renderers[r].supportsFormat(group.getFormat(t)) == FORMAT_HANDLED) {
                        selections[r] = new FixedSelection(group, t);
                        groupTaken[gi] = true;
                        break;
                    }
                }
            }
        }
        return selections;
    }

    private static final class FixedSelection implements TrackSelection {
        private final TrackGroup group;
        private final int track;

        FixedSelection(TrackGroup group, int track) {
            this.group = group;
            this.track = track;
        }

        @Override
        public TrackGroup getTrackGroup() {
            return group;
        }

        @Override
        public Format getSelectedFormat() {
            return group.getFormat(track);
        }
    }
}
