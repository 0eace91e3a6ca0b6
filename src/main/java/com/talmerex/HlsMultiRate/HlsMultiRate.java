/*
 * Wraps a native multi-rate HLS object, identified by an int handle, and links stream tags to an
 * attached player's bandwidth selection. Create must return true before the handle-based calls do
 * anything; until then they return false, null or -1, or do nothing. Release sets the handle back
 * to zero. The tag calls also need a player from SetPlayer: GetCurrentTag maps the player's
 * current bandwidth to a tag, and ChangeStream maps a tag to a stream index that it hands to the
 * player.
 */
package com.talmerex.HlsMultiRate;

import android.util.Log;

import com.talmerex.MediaPlayer.ArcMediaPlayer;

public class HlsMultiRate {

	public static int CFG_CONTEND_ID = 1;
	public static int CFG_CUSTOMER_ID = 2;
	public static int CFG_PATH = 3;
	/**
	 * CFG_BEGIN and CFG_EDN are exclusive bounds for SetConfig, so only keys 1 to 3 are accepted.
	 */
	private static int CFG_BEGIN = 0;
	private static int CFG_EDN = CFG_PATH + 1;

	public String getName() {
		return "lin xiao yu";
	}

	private ArcMediaPlayer m_player = null;
	/**
	 * Set from _Create; zero means no native object, and every native call below is guarded on a
	 * non-zero value.
	 */
	private int m_Jni_handle = 0;
	private long m_Jni_handle_1 = 0;
	
	public HlsMultiRate() {
	}

	public void SetPlayer(ArcMediaPlayer mMediaPlayer) {
		m_player = mMediaPlayer;
	}

	public boolean Create() {
		m_Jni_handle = _Create();
		if (m_Jni_handle != 0)
			return true;
		else
			return false;
	}

	/**
	 * Zeroing after release makes a second Release a no-op and keeps later calls from passing the
	 * released handle to native code.
	 */
	public void Release() {
		if (m_Jni_handle != 0) {
			_Release(m_Jni_handle);
			m_Jni_handle = 0;
		}
	}

	public boolean AddStream(String url, String Tag, int Bandwidth, int Width,
			int Height) {
		// Height may be 0, but bandwidth and width must be positive. Example: (url, tag, 800000,
		// 1280, 0) reaches native code, while a width of 0 returns false.
		if (url != null && Tag != null && (Bandwidth > 0 && Width > 0
				&& Height >= 0)) {
			if (m_Jni_handle != 0 && !url.isEmpty())
				return _AddStream(m_Jni_handle, url, Tag, Bandwidth, Width,
						Height);
			else
				return false;
		} else
			return false;
	}

	public void RemoveStream() {
		if (m_Jni_handle != 0) {
			_RemoveStream(m_Jni_handle);
		}
	}

	public String GetUrl() {
		if (m_Jni_handle != 0)
			return _GetUrl(m_Jni_handle);
		else
			return null;
	}

	public void SetConfig(int config, String value) {
		// Keys outside 1..3, a missing handle or an empty value are ignored without any signal to
		// the caller.
		if (config > CFG_BEGIN && config < CFG_EDN && m_Jni_handle != 0
				&& !value.isEmpty()) {
			_SetConfig(m_Jni_handle, config, value);
		}
	}

	public int GetCount() {
		if (m_Jni_handle != 0)
			return _GetCount(m_Jni_handle);
		else
			return -1;
	}

	public int GetStreamIndex(String Tag) {
		// No attached player yields -1 even though the lookup itself only needs the handle.
		if (m_player == null)
			return -1;
		if (m_Jni_handle != 0 && !Tag.isEmpty())
			return _GetStreamIndex(m_Jni_handle, Tag);
		else
			return -1;
	}
	public int getCurrentBandwidth() {
		if (m_player == null)
			return -1;
		else
			return m_player.getCurrentBandwidth();
	}
	
	public String GetCurrentTag() {
		if (m_player == null || m_Jni_handle == 0){
			Log.d("HlsRate", "GetCurrentTag return");
			return null;
		}
		// The player's current bandwidth is the key the native side uses to find the tag
		// registered for it.
		int bandwidth = m_player.getCurrentBandwidth();
		String tag = _GetTag(m_Jni_handle, bandwidth);
		Log.d("HlsRate", "GetCurrentTag tag = " + tag + ",bandwidth = " + bandwidth);
		return tag;
	}
	
	public void ChangeStream(String Tag) {
		if (m_player == null || m_Jni_handle == 0){
			return ;
		}
		int index = -2;
		Log.d("HlsRate", "ChangeStream getIndex = " + index );
		// A failed lookup yields -1, and that value reaches setCurrentBandwidthByIndex unchanged.
		index = GetStreamIndex(Tag);
		Log.d("HlsRate", "ChangeStream getIndex = " + index + ", tag = " + Tag );
		m_player.setCurrentBandwidthByIndex(index);
	}

	private native int _Create();

	private native void _Release(int Jni_handle);

	private native boolean _AddStream(int Jni_handle, String url, String Tag,
			int Bandwidth, int Width, int Height);

	private native void _RemoveStream(int Jni_handle);

	private native String _GetUrl(int Jni_handle);

	private native void _SetConfig(int Jni_handle, int config, String value);

	private native int _GetCount(int Jni_handle);

	private native int _GetStreamIndex(int Jni_handle, String Tag);
	
	private native String _GetTag(int Jni_handle, int width);
}
