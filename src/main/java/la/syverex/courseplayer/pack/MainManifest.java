/*
 * Holds a course pack's version, duration, display part and audio part, and rewrites the URLs
 * inside them between relative and absolute form against one base URL. Both conversions walk the
 * same three places (operations, each image, audio) and change the objects in place.
 */
package la.syverex.courseplayer.pack;

import android.support.annotation.Keep;

import la.syverex.courseplayer.audio.AudioManifest;
import la.syverex.courseplayer.display.display2.DisplayManifest;

@Keep
public class MainManifest {
	public int version;
	public long duration;
	public DisplayManifest display;
	public AudioManifest audio;

	public MainManifest(int version) {
		this(version, 0);
	}

	public MainManifest(int version, long duration) {
		this(version, duration, null, null);
	}

	public MainManifest(int version, long duration, DisplayManifest display, AudioManifest audio) {
		this.version = version;
		this.duration = duration;
		this.display = display;
		this.audio = audio;
	}

	/**
	 * Rewrites the operations, image and audio URLs against baseUrl. Absent parts are skipped.
	 * This reverses convertUrlsAbsolute.
	 */
	public void convertUrlsRelative(String baseUrl) {
		if (display != null) {
			if (display.operations != null) {
				display.operations.url = getRelativePath(baseUrl, display.operations.url);
			}
			if (display.images != null) {
				for (DisplayManifest.ImageItem image : display.images) {
					image.url = getRelativePath(baseUrl, image.url);
				}
			}
		}
		if (audio != null) {
			audio.url = getRelativePath(baseUrl, audio.url);
		}
	}

	/**
	 * Resolves the same URLs as convertUrlsRelative against baseUrl; absent parts are skipped.
	 */
	public void convertUrlsAbsolute(String baseUrl) {
		if (display != null) {
			if (display.operations != null) {
				display.operations.url = getAbsolutePath(baseUrl, display.operations.url);
			}
			if (display.images != null) {
				for (DisplayManifest.ImageItem image : display.images) {
					image.url = getAbsolutePath(baseUrl, image.url);
				}
			}
		}
		if (audio != null) {
			audio.url = getAbsolutePath(baseUrl, audio.url);
		}
	}

	private static String getRelativePath(String baseUrl, String url) {
		if (null == baseUrl || null == url) return url;
		if (url.startsWith(baseUrl)) {
			url = url.substring(baseUrl.length());
			if (url.startsWith("/")) {
				url = url.substring(1);
			}
		}
		return url;
	}

	private static String getAbsolutePath(String baseUrl, String url) {
		// Rooted paths and URLs with a scheme are kept as they are, so only plain relative names
		// are joined to the base.
		if (null == baseUrl || null == url || url.startsWith("/") || url.contains("://")) return url;
		StringBuilder builder = new StringBuilder(baseUrl);
		// Adds exactly one separator, so base "files/c" and url "a.png" give "files/c/a.png".
		if (!baseUrl.endsWith("/"))
			builder.append("/");
		builder.append(url, url.startsWith("/") ? 1 : 0, url.length());
		url = builder.toString();
		return url;
	}
}
