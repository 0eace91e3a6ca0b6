// Stand-in for the media engine's DrmSessionManager (shrunk name `drm.c`); the stand-in plays no protected content.
package com.google.android.exoplayer2.drm;

public interface c<T> {
}
