// Stand-in for the media engine's LoadControl (com.google.android.exoplayer2.LoadControl). The stand-in player keeps loading while a period asks for it.
package com.google.android.exoplayer2;

public interface LoadControl {
}
