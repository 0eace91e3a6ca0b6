// Stand-in for the media engine's DefaultLoadControl (com.google.android.exoplayer2.DefaultLoadControl).
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
}
