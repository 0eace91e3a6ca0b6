// Stand-in for the media engine's FrameworkMediaCrypto (shrunk name `drm.g`).
package com.google.android.exoplayer2.drm;

public final class g {
}
