// Stand-in for the media engine's ExoPlayer interface (com.google.android.exoplayer2.ExoPlayer), handed to media sources.
package com.google.android.exoplayer2;

public interface ExoPlayer extends Player {
}
