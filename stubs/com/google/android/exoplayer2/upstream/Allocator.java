// Stand-in for the media engine's Allocator (com.google.android.exoplayer2.upstream.Allocator); the stand-in's periods
// keep no sample memory of their own, so it has no members.
package com.google.android.exoplayer2.upstream;

public interface Allocator {
}
