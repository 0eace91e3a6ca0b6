/*
 * Rewrites http and https sources into flv and flvs schemes before passing them to ArcMediaPlayer,
 * leaving other sources unchanged. Every setDataSource override here funnels through toFlvUrl, and
 * the headerless Uri form delegates with null headers.
 */
package com.talmerex.MediaPlayer;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public class FlashVideoPlayer extends ArcMediaPlayer {
	
	private String toFlvUrl(String path) {
		String sFlvUrl = null;
		if (path.startsWith("http://")) {
			sFlvUrl = "flv://" + path.substring(7);
		}
		else if (path.startsWith("https://")) {
			sFlvUrl = "flvs://" + path.substring(8);
		}
		else {
			return path;
		}
		
		return sFlvUrl;
    }
	
	private Uri toFlvUri(Uri uri) {
		String scheme = uri.getScheme();
		// Other schemes return the same Uri object; http and https are rewritten as text and then
		// parsed again.
		if ("http".equals(scheme) || "https".equals(scheme)) {
			return Uri.parse(toFlvUrl(uri.toString()));
		}
		else {
			return uri;
		}
	}
	
	@Override
	public void	setDataSource(Context context, Uri uri)
			throws IOException, IllegalArgumentException, SecurityException,
			IllegalStateException {
		setDataSource(context, uri, (Map<String, String>)null);
	}
	
	@Override
	public void	setDataSource(Context context, Uri uri, final Map<String, String> headers)
			throws IOException {
		super.setDataSource(context, toFlvUri(uri), headers);
	}
	
	@Override
	public void	setDataSource(String path) throws IOException {
		super.setDataSource(toFlvUrl(path));
	}
	
	@Override
	public void	setDataSource(String path, final Map<String, String> headers) throws IOException {
		super.setDataSource(toFlvUrl(path), headers);
	}
}
