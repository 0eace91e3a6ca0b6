// Stand-in for the media engine's TransferListener (com.google.android.exoplayer2.upstream.TransferListener); handed to data
// sources, which report nothing to it in the stand-in.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
