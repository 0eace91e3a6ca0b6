/*
 * Subclass of ArcMediaPlayer that forwards almost every playback, data-source, listener and
 * audio-effect call unchanged to the superclass, and adds advertisement queries.
 * setDataSource(FileDescriptor) and enableAutoBandwidthSelect are the two overrides that differ:
 * the first supplies its own offset and length, and the second routes to setConfig with a fixed
 * key. The advertisement helpers read an ID through a native call into a fixed-size byte buffer.
 * They read segment duration, ad duration and ad position through getConfig, and any negative
 * status becomes 0.
 */
package com.talmerex.MediaPlayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.talmerex.MediaPlayer.audiofx.Equalizer;
import com.talmerex.MediaPlayer.audiofx.StereoWidening;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;

public class ArcSeamlessPlayer extends ArcMediaPlayer
{
	private static final int mNativeMethodCount = 1;
	
	private static final String logTag = "ArcSeamlessPlayer"; 
	
    /**
     * Size of the buffer GetCurrentAdvVerifyID hands to native code; an ID with no zero byte
     * inside this span comes back as all 36 bytes.
     */
    static final int ADV_VERIFY_ID_MAX_LENGTH = 36;
	
	@Override
	public void setDisplay(SurfaceHolder sh) {
		super.setDisplay(sh);
	}
	
	@Override
	public void setSurface(Surface surface) {
		super.setSurface(surface);
	}
	
	@Override
	public void setDataSource(String path) {
		super.setDataSource(path);
	}
	
	@Override
	public void setDataSource(String path, Map<String, String> headers) {
		super.setDataSource(path, headers);
	}
		
	@Override
	public void setDataSource(Context context, Uri uri)
			throws IOException, IllegalArgumentException, SecurityException,
			IllegalStateException {
		
		super.setDataSource(context, uri);
	}
	
	@Override
	public void setDataSource(Context context, Uri uri, Map<String, String> headers)
			throws IOException {
		super.setDataSource(context, uri, headers);
	}
	
	@Override
	public void setDataSource(FileDescriptor fd) {
		// Calls the three-argument form with offset 0 and a fixed length constant, instead of
		// forwarding to the superclass's one-argument form.
		super.setDataSource(fd, 0L, 576460752303423487L);
	}
	
	@Override
	public void setDataSource(FileDescriptor fd, long offset,
			long length) {
		super.setDataSource(fd, offset, length);
	}
	
	@Override
	public void prepareAsync() {
		super.prepareAsync();
	}
	
	@Override
	public void prepare() {
		super.prepare();
	}
	
	@Override
	public void start() {
		super.start();
	}
	
	@Override
	public void stop() {
		super.stop();
	}
	
	@Override
	public void pause() {
		super.pause();
	}
	
	@Override
	public int getVideoWidth() {
		return super.getVideoWidth();
	}
	
	@Override
	public int getVideoHeight() {
		return super.getVideoHeight();
	}
	
	@Override
	public void seekTo(int msec) {
		super.seekTo(msec);
	}
	
	@Override
	public void seekToSyncFrame(int msec) {
		super.seekToSyncFrame(msec);
	}
	
	@Override
	public int getCurrentPosition() {
		return super.getCurrentPosition();
	}
	
	@Override
	public int getDuration() {
		return super.getDuration();
	}
	
	@Override
	public int getCurrentBufferingPercent() {
		return super.getCurrentBufferingPercent();
	}
	
	@Override
	public Bitmap captureFrame(int interval) {
		return super.captureFrame(interval);
	}
	
	@Override
	public void	setBenchmark(int seq) {
		super.setBenchmark(seq);
	}
	
	
	@Override
	public void release() {
		super.release();
	}
	
	@Override
	public void reset() {
		super.reset();
	}
	
	@Override
	public void setAudioStreamType(int streamtype) {
		super.setAudioStreamType(streamtype);
	}
	
	@Override
	public void setLooping(boolean looping) {
		super.setLooping(looping);
	}
	
	@Override
	public boolean isLooping() {
		return super.isLooping();
	}
	
	@Override
	public boolean isPlaying() {
		return super.isPlaying();
	}
			
	@Override
	public void setParam(int index, int value) {
		super.setParam(index, value);
	}
	
	@Override
	public void setConfig(int index, int value) {
		super.setConfig(index, value);
	}
	
	@Override
	public void getParam(int index, int[] value) {
		super.getParam(index, value);
	}
	
	@Override
	public int getConfig(int index, int[] value) {
		return super.getConfig(index, value);
	}
	
	@Override
	public void setVolume(float leftVolume, float rightVolume) {		
		super.setVolume(leftVolume, rightVolume);
	}
	
	@Override
	public void setScreenOnWhilePlaying(boolean screenOn) {
		super.setScreenOnWhilePlaying(screenOn);
	}
	
	@Override
	public void set3DDisplayMode(boolean a) {
		super.set3DDisplayMode(a);
	}

	@Override
	public void set3DPupilDist(long a) {
		super.set3DPupilDist(a);
	}
	
	@Override
	public float getAspectRatio() {
		return super.getAspectRatio();
	}
	
	@Override
	public int getCurrentTransBitrate() {
		return super.getCurrentTransBitrate();
	}
	
	@Override
	public void setCurrentBandwidthByIndex(int index) {
		super.setCurrentBandwidthByIndex(index);
	}
	
	@Override
	public int getBandwidthCount() {
		return super.getBandwidthCount();
	}
	
	@Override
	public int getBandwidthByIndex(int index) {
		return super.getBandwidthByIndex(index);
	}
	
	@Override
	public int getCurrentBandwidth() {
		return super.getCurrentBandwidth();
	}
	
	@Override
	public int getCurrentAudioTrackIndex() {
		return super.getCurrentAudioTrackIndex();
	}

	@Override
	public void setCurrentAudioTrackIndex(int index) {
		super.setCurrentAudioTrackIndex(index);
	}
	
	@Override
    public void enableAutoBandwidthSelect (int param) {
		// Does not forward to the superclass's enableAutoBandwidthSelect; instead it sets a fixed
		// config key through setConfig, with param as the value.
		super.setConfig(83886199, param);
	}
	
	@Override
	public int getAudioTrackNum() {
		return super.getAudioTrackNum();
	}
	
	@Override
	public void setMode(int mode, double param) {
		super.setMode(mode, param);
	}
		
	@Override
	public void setDisplayRect(int x, int y, int z, int t) {
		super.setDisplayRect(x, y, z, t);
	}
	
	@Override
	public void setHardwareMode(boolean mode) {
		super.setHardwareMode(mode);
	}
	
	@Override 
	public boolean	isHardware() {
		return super.isHardware();
	}
	
	@Override
	public void setDisplayRate(int arHint) {
		super.setDisplayRate(arHint);
	}
	//
	// wake mode
	@Override
	public void setWakeMode(Context context, int mode) {
		super.setWakeMode(context, mode);		
	}

	// PCM data
	@Override
	public int getPcmData(short[]PcmDataBytes,int size) {
		return super.getPcmData(PcmDataBytes, size);
	}
	@Override
	public void setAudioSink(IAudioSink audioSink) {
		super.setAudioSink(audioSink);
	}
	
	@Override
	public void	setOnPreparedListener(OnPreparedListener listener) {
		super.setOnPreparedListener(listener);
	}
	
	@Override
	public void	setOnCompletionListener(OnCompletionListener listener) {
		super.setOnCompletionListener(listener);
	}
	
	@Override
	public void	setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
		super.setOnBufferingUpdateListener(listener);
	}
	
	@Override
	public void	setOnSeekCompleteListener(OnSeekCompleteListener listener) {
		super.setOnSeekCompleteListener(listener);
	}
	
	@Override
	public void	setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
		super.setOnVideoSizeChangedListener(listener);
	}
	
	@Override
	public void	setOnErrorListener(OnErrorListener listener) {
		super.setOnErrorListener(listener);
	}
	
	@Override
	public void	setOnInfoListener(OnInfoListener listener) {
		super.setOnInfoListener(listener);
	}
	//	
	// config file path
	@Override
    public void setConfigFile(Context context, String configPath) {
	    super.setConfigFile(context, configPath);		
	}
	
	// equalizer & stereo widening
	@Override
	public Equalizer getEqualizer() {
		return super.getEqualizer();
	}
	
	@Override
	public StereoWidening getStereoWidening() {
		return super.getStereoWidening();
	}
	
	@Override
	public int	getAudioEffectParam(int infoID, int[] args, byte[] data) {
		return super.getAudioEffectParam(infoID, args, data);
	}
	@Override
	public int	setAudioEffectParam(int infoID, int[] args) {
		return super.setAudioEffectParam(infoID, args);
	}
	
	@Override
    public boolean setOnMessageListener(onMessageListener listener) {
	    return super.setOnMessageListener(listener);
	}
	
	// rtsp option
	@Override
	public void setRTSPOptions(int blocktime, int bufsize, int maxprocinterval, int syncmode, int flags) {
		super.setRTSPOptions(blocktime, bufsize, maxprocinterval, syncmode, flags);
	}  
	
	@Override
	public void setConfigFileHWDecCap(String opsConfig) {
		super.setConfigFileHWDecCap(opsConfig);
	}
	
	private native void _GetAdvVerifyID ( byte[] id, int mode);
	public 	String GetCurrentAdvVerifyID() {
		// A new byte array starts zero-filled, so any bytes the native call leaves untouched
		// already act as terminators.
		byte[] id = new byte[ADV_VERIFY_ID_MAX_LENGTH]; 
		int    len = 0;
		_GetAdvVerifyID(id, 16777249);
		// the id is zero-terminated within the buffer
		for(int i=0;i<ADV_VERIFY_ID_MAX_LENGTH;i++){
			// Stops at the first zero byte. Example: native bytes 'a', 'b', 0, ... give len 2;
			// with no zero at all, len ends at 36.
			if(id[i] == 0 ){
				break;
			}
			len++;
		}
		Log.d(logTag, "GetCurrentAdvVerifyID len = "+len);
		// Copying only the counted prefix keeps the trailing zero bytes out of the decoded String,
		// which uses the platform default charset.
		byte [] idStr = new byte [len];
		System.arraycopy(id, 0, idStr, 0, len);
		return new String(idStr);
	}
	
	public  int GetCurrentAdvSegmentDuration() {
		int[] value = new int[1];
		// getConfig writes the result into value[0]; a negative status overwrites it with 0, so a
		// failed query and a real zero duration look the same to callers.
		if (super.getConfig(16777250, value) < 0 ) {
			value[0] = 0;
		}
		return value[0];
	}

	/** Returns current advertisement duration*/
	public int getCurrentADSDuration(){
		int[] value = new int[1];
		// Same pattern as GetCurrentAdvSegmentDuration with a different key: a negative status
		// from getConfig is reported as 0.
		if (super.getConfig(16777247, value) < 0) {
			value[0] = 0;
	    }
	    return value[0];
	}
	
	/** Returns current advertisement position*/
	public int getCurrentADSPosition(){
		int[] value = new int[1];
		// A negative status from getConfig is reported as position 0, matching the other
		// advertisement queries.
		if (super.getConfig(16777248, value) < 0) {
			value[0] = 0;
	    }
	    return value[0];	
	}
}
