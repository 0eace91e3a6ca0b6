/*
 * Creates a ProcessMediaSource for a given access token.
 */
package com.syverex.la.h5.player;

public interface SourceFactory {
	ProcessMediaSource createSource(String accessToken);
}
