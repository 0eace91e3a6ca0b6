// Stand-in for the media engine's Metadata (com.google.android.exoplayer2.metadata.Metadata); the stand-in reads none.
package com.google.android.exoplayer2.metadata;

public final class Metadata {
}
