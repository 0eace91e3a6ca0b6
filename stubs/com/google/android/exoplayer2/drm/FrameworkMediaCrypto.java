// Stand-in for the media engine's FrameworkMediaCrypto (com.google.android.exoplayer2.drm.FrameworkMediaCrypto).
package com.google.android.exoplayer2.drm;

public final class FrameworkMediaCrypto {
}
