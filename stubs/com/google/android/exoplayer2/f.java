// Stand-in for the media engine's DefaultLoadControl (shrunk name `f`).
package com.google.android.exoplayer2;

public class f implements k {
}
