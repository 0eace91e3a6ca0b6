/*
 * Adds no members; it only gives MediaPlayFragment.MediaPlayCallback another name.
 */
package com.syverex.la.allaboutplay.mediaplay;

public interface MediaPlayEventListener extends MediaPlayFragment.MediaPlayCallback {
}
