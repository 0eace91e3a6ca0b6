// Stand-in for the media engine's VideoRendererEventListener under its shrunk name `video.g`.
package com.google.android.exoplayer2.video;

public interface g extends VideoRendererEventListener {
}
