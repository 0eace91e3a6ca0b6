/*
 * Supplies a MediaSource; EMPTY is a shared holder whose source is always null.
 */
package com.syverex.la.h5.player;

import la.syverex.player.source.MediaSource;

public interface SourceHolder {
	SourceHolder EMPTY = new SourceHolder() {
		@Override public MediaSource getSource() {
			return null;
		}
	};

	MediaSource getSource();
}
