/*
 * Media source that locates its real audio only when the player asks for it, by looking up an
 * access token in a ResourceRegistry. If the registry already holds the resource, it is handed to
 * the player at once. Otherwise the PlaybackCallback learns whether a download is running or has
 * failed, and a ResourceCallback is registered to hand the source over once it arrives. Only the
 * access token goes into a Parcel, so a copy read from a Parcel has no registry and no callback.
 */
package com.syverex.la.h5.player;

import android.os.Parcel;
import android.os.Parcelable;

import com.syverex.la.h5.resource.ResourceCallback;
import com.syverex.la.h5.resource.ResourceRegistry;
import com.syverex.la.h5.player.listener.PlaybackCallback;
import com.syverex.la.kernal.log.Logger;
import com.syverex.la.module.h5.base.H5BaseLog;

import la.syverex.player.impl.arc.PreprocessArcMediaSource;
import la.syverex.player.source.PreprocessMediaSource;

public class ProcessMediaSource extends PreprocessArcMediaSource {

	private static final Logger log = H5BaseLog.LOG;

	@Override public void preprocess(PreprocessMediaSource.Callback callback) {
		log.debug("in process accessToken is %s", accessToken);
		// Also the case for instances read from a Parcel; the player's callback is then never
		// invoked.
		if (sourceCache == null) {
			return;
		}

		SourceHolder holder = sourceCache.getResource(accessToken);

		// Cache hit: the source is prepared immediately and no load events are sent.
		if (holder != null) {
			applySource(callback, holder);
			return;
		}

		// When no download is running, a load failure is reported at once, yet the callback below
		// is still registered and may later report success.
		if (sourceCache.isDownloading()) {
			if (listener != null) {
				listener.onLoadStart(accessToken);
			}
		} else {
			if (listener != null) {
				listener.onLoadFail(accessToken);
			}
		}
		// wait for the resource and hand it to the player once it is available
		sourceCache.onResourceReady(accessToken, new ResourceCallback() {
			@Override public void onResourceReady(String accessToken, SourceHolder holder) {
				// Success is reported only after the source has been handed to the player.
				applySource(callback, holder);
				if (listener != null) {
					listener.onLoadSuccess(accessToken);
				}
			}

			@Override public void onResourceLost(String accessToken) {
				if (listener != null) {
					listener.onLoadFail(accessToken);
				}
			}
		});
	}

	/**
	 * A holder such as SourceHolder.EMPTY yields null, which is passed to the player as is.
	 */
	private void applySource(PreprocessMediaSource.Callback callback, SourceHolder holder) {
		callback.onPrepared(holder.getSource());
	}


	private ResourceRegistry sourceCache;
	private PlaybackCallback listener;

	private String accessToken;

	public ProcessMediaSource(String accessToken, ResourceRegistry sourceCache, PlaybackCallback listener) {
		this.accessToken = accessToken;
		this.sourceCache = sourceCache;
		this.listener = listener;
	}

	@Override public int describeContents() {
		return 0;
	}

	/**
	 * Writes only the token, which the Parcel constructor below reads back.
	 */
	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.accessToken);
	}

	protected ProcessMediaSource(Parcel in) {
		this.accessToken = in.readString();
	}

	public static final Parcelable.Creator<ProcessMediaSource> CREATOR = new Parcelable.Creator<ProcessMediaSource>() {
		@Override public ProcessMediaSource createFromParcel(Parcel source) {
			return new ProcessMediaSource(source);
		}

		@Override public ProcessMediaSource[] newArray(int size) {
			return new ProcessMediaSource[size];
		}
	};
}
