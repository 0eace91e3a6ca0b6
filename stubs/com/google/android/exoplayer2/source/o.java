// Stand-in for the media engine's MediaSource under its shrunk name `o`, the type the player prepares.
package com.google.android.exoplayer2.source;

public interface o extends MediaSource {
}
