// Stand-in for the media engine's DrmSessionManager (com.google.android.exoplayer2.drm.DrmSessionManager); the stand-in plays no protected content.
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager<T> {
}
