/*
 * Wraps a native download engine behind a Java object that a shared instance from getInstance can
 * provide, though the constructor is public. create() obtains an int handle from _DlCreate and
 * init() passes that handle with a temp directory and a sync/async mode to the engine. createTask
 * then registers a URL and file name and returns a task id, and open, close, attach/detach and the
 * queries pass that id back to native code along with the handle. A Java-side list of Task records
 * mirrors the created tasks and tracks whether external IO is attached, so attach and detach reach
 * native code only when that flag changes. JAVA_DlCallback turns engine events into android
 * Messages posted to the DownloadHandler built in the constructor. destroy() closes every tracked
 * task, empties the list and zeroes the handle, so create() can run again.
 */
package com.talmerex.Download;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ArcDownload {
	private static final String TAG = "DOWNLOAD";
	/**
	 * Set on the first getInstance call and never cleared afterwards.
	 */
	private static ArcDownload instance = null;

	public interface DownloadStartedListener {
		boolean onDownloadStarted(String taskId);
	}

	public interface DownloadErrorListener {
		boolean onDownloadError(String taskId, int error);
	}

	public interface DownloadInfoListener {
		boolean onDownloadInfo(String taskId, DownloadInfo objInfo, int infoCode);
	}

	public interface DownloadCompletedListener {
		boolean onDownloadCompleted(String taskId);
	}

	/**
	 * Keys passed as the type argument to _DlSetConfig and _DlGetConfig; setConfig forwards values
	 * only for the four string keys and DOWNLOADMODE.
	 */
	public static final int DOWNLOAD_CONFIG_DOWNLOADFILEDIR = 0x1001;
	public static final int DOWNLOAD_CONFIG_MAXTHREADNUM = 0x1002;
	public static final int DOWNLOAD_CONFIG_MD5CHECKSUM = 0x1003;
	public static final int DOWNLOAD_CONFIG_DOWNLOADMODE = 0x1004;
	public static final int DOWNLOAD_CONFIG_RECORDFILEDIR = 0x1005;
	public static final int DOWNLOAD_CONFIG_DOWNLOADEDURATION = 0x1006;
	public static final int DOWNLOAD_CONFIG_TARGETFILEDURATION = 0x1007;
	public static final int DOWNLOAD_CONFIG_DOWNLOADPERCENT = 0x1008;
	public static final int DOWNLOAD_CONFIG_DEVICEID = 0x1009;
	public static final int DOWNLOAD_CONFIG_USERID = 0x100a;
	public static final int DOWNLOAD_CONFIG_DOWNLOADRATE = 0x100b;
	public static final int DOWNLOAD_CONFIG_SERVICEPORT = 0x100C;

	/**
	 * open returns DOWNLOAD_ERR_INVALID_PARAM itself when its arguments are empty.
	 */
	public static final int DOWNLOAD_ERR_UNKNOWN = 0x0001;
	public static final int DOWNLOAD_ERR_INVALID_PARAM = 0x0002;
	public static final int DOWNLOAD_ERR_FILE_EXIST = 0x1002;
	public static final int DOWNLOAD_ERR_NO_MEMORY = 0x0004;
	public static final int DOWNLOAD_ERR_NOT_READY = 0x0005;	
	public static final int DOWNLOAD_ERR_NO_DISKSPACE = 0x000b;
	public static final int DOWNLOAD_ERR_NETWORK = 0x3008;

	/**
	 * init rejects any mode other than these two values.
	 */
	public static int DOWNLOAD_MODE_SYNC		= 0;
	public static int DOWNLOAD_MODE_ASYNC		= 1;

	public static int DOWNLOAD_MODE_SINGLE	= 0;
	public static int DOWNLOAD_MODE_MUL		= 1;
	
	/**
	 * Values of the type argument to JAVA_DlCallback, copied into Message.what.
	 */
	public static final int DOWNLOAD_STATE_STARTED = 0x2001;
	public static final int DOWNLOAD_STATE_ERROR = 0x2002;
	public static final int DOWNLOAD_STATE_INFO = 0x2003;
	public static final int DOWNLOAD_STATE_COMPLETED = 0x2004;
	
	/**
	 * Info codes arrive as param and travel in Message.arg2; HLS_DOWNLOAD_STAT makes
	 * JAVA_DlCallback attach a DownloadInfo snapshot instead of the bare task id.
	 */
	public static final int DOWNLOAD_INFO_UNSUPPORT_BREAKPOINT = 0x0401;
	public static final int DOWNLOAD_INFO_BADNETWORK_UNRECOVERABLE = 0x0402;
	public static final int DOWNLOAD_INFO_HLS_FOUND = 0x0403;
	public static final int DOWNLOAD_INFO_HLS_SEGMENTS_FAILED = 0x0404;
	public static final int DOWNLOAD_INFO_HLS_DOWNLOAD_STAT = 0x0405;

	/**
	 * One record per task id that createTask got back from native code; attached is flipped only
	 * by attachExternalUrl and detachExternalUrl.
	 */
	public class Task {
		String taskId;
		boolean attached;
		String fileName;
		String url;
		int state;		
	}

	/**
	 * Filled in JAVA_DlCallback from getDownloadedLen, getDownloadPercent and getDownloadRate at
	 * the moment the stat event arrives. As a non-static inner class, it needs an enclosing
	 * ArcDownload.
	 */
	public class DownloadInfo {
		public String downloadTaskID;
		public long downloadedLenth;
		public int downloadPresent;
		public long downloadRate;
	}

	/**
	 * Raw list of Task; createTask adds to it and only destroy removes from it. Lookups scan it
	 * linearly by taskId, and the first match wins.
	 */
	private ArrayList tasks = new ArrayList();
	private Handler handler = null;
	private int counter = 0;

	/**
	 * Native engine handle, where 0 means none. create sets it and destroy resets it; some methods
	 * skip native calls while it is 0, and others pass it through unchecked.
	 */
	private int handle = 0;

	DownloadErrorListener errorListener = null;
	DownloadInfoListener infoListener = null;
	DownloadStartedListener startedListener = null;
	DownloadCompletedListener completedListener = null;

	/**
	 * tmp still holds the last element examined when nothing matches, so the index test after the
	 * loop, not tmp, decides whether a task was found.
	 */
	private Task findTask(String taskId) {
		Task ret = null;
		Task tmp = null;
		int i = 0;
		while (i < tasks.size()) {
			tmp = (Task) tasks.get(i);
			if (tmp != null && tmp.taskId.equals(taskId)) {
				break;
			}

			i++;
		}

		if (i < tasks.size()) {
			ret = tmp;
		}

		return ret;
	}

	/**
	 * With licensing enabled, expiryDate is split as an int of form Y*10000+M*100+D into Y, M and
	 * D. Today must be strictly before midnight that starts the parsed day, so the check fails on
	 * the expiry day itself. A parse failure leaves have false, and licensing off yields true.
	 */
	@SuppressLint("SimpleDateFormat")
	private boolean checkAuthority() {
		boolean have = true;

		if (License.enabled) {
			have = false;
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			try { 
				Date d = sdf.parse(String.valueOf(License.expiryDate/10000) + "-" + (License.expiryDate/100)%100 + "-" + License.expiryDate%100);
				Date today = new Date(System.currentTimeMillis());
				have = today.before(d);
				if ( have) {
					Log.d(TAG, "have authority");
				}
				else {
					Log.d(TAG, "did not  have authority");
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		return have;
	}

	public static ArcDownload getInstance() {
		if (instance == null) {
			instance = new ArcDownload();
		}
		return instance;
	}

	public ArcDownload() {
		handler = new DownloadHandler(this);
	}

	/**
	 * Each known type becomes a Message with what=type, arg2=param and obj set to the task id, or
	 * to a DownloadInfo for HLS stat. i32Param, p1 and p2 are not forwarded, and unknown types are
	 * logged and dropped.
	 */
	public void JAVA_DlCallback(int type, String taskId, int i32Param, int param, int p1, int p2) {
		Message message = new Message();
		Log.e(TAG, "---message type :" + type);
		switch (type) {
		case DOWNLOAD_STATE_STARTED: {
			message.what = type;
			message.obj = taskId;
			message.arg2 = param;
			handler.sendMessage(message);
			break;
		}
		case DOWNLOAD_STATE_ERROR: {
			message.what = type;
			message.obj = taskId;
			message.arg2 = param;
			handler.sendMessage(message);
			break;
		}
		case DOWNLOAD_STATE_INFO: {
			message.what = type;
			// The three queries run on the calling thread before posting, so listeners see values
			// from callback time rather than delivery time.
			if (param == DOWNLOAD_INFO_HLS_DOWNLOAD_STAT) {
				DownloadInfo info = new DownloadInfo();
				info.downloadTaskID = taskId;
				info.downloadedLenth = (long) getDownloadedLen(taskId);
				info.downloadPresent = (int) getDownloadPercent(taskId);
				info.downloadRate= (long) getDownloadRate(taskId);
				message.obj = info;
			} else {
				message.obj = taskId;
			}

			message.arg2 = param;
			handler.sendMessage(message);
			break;
		}
		case DOWNLOAD_STATE_COMPLETED: {
			message.what = type;
			message.obj = taskId;
			message.arg2 = param;
			handler.sendMessage(message);
			break;
		}
		default: {
			Log.e(TAG, "Unknown message type :" + type);
			break;
		}
		}
	}

	/**
	 * Returns null for an empty id, an untracked id, or a task that is already attached; only the
	 * first attach asks native code for a URL.
	 */
	public String attachExternalUrl(String taskId) {
		String url = null;
		if (taskId == null || taskId.length() == 0) {
			return url;
		}

		Task task = null;
		int iIndex = 0;
		while (iIndex < tasks.size()) {
			task = (Task) tasks.get(iIndex);
			if (task != null && task.taskId.equals(taskId)) {
				break;
			}
			iIndex++;
		}

		if (iIndex < tasks.size()) {
			if (task.attached == false) {
				url = _DlAttachIO(this.handle, taskId);
				task.attached = true;
				tasks.set(iIndex, task);
			}
		}
		return url;
	}

	/**
	 * Does nothing before create or after destroy, when handle is 0.
	 */
	public void cleanAll() {
		if (handle != 0) {
			_DlCleanAll(handle);
		}
	}

	public void cleanUp(String taskId) {
		if (taskId == null || taskId.length() == 0) {
			throw new IllegalArgumentException("Invalid Task ID");
		}

		if (handle != 0) {
			_DlCleanUp(handle, taskId);
		}
	}

	/**
	 * Ids not in the Java list are ignored silently, and a closed task stays in the list.
	 */
	public void close(String taskId) {
		Log.d(TAG, "close task id: " + taskId);
		
		if (taskId == null || taskId.length() == 0) {
			throw new IllegalArgumentException("Invalid Task ID");
		}

		int iIndex = 0;
		Task task = null;
		while (iIndex < tasks.size()) {
			task = (Task) tasks.get(iIndex);
			if (task != null && task.taskId.equals(taskId)) {
				break;
			}

			iIndex++;
		}
		
		Log.d(TAG, "iIndex " + iIndex + " size " + tasks.size());
		
		if (iIndex < tasks.size()) {
			_DlClose(handle, taskId);
		}
	}

	/**
	 * The license check runs before the double-create check. A 0 from _DlCreate leaves handle at
	 * 0, so create may be retried.
	 */
	public void create() {
		if (!checkAuthority()) {
			throw new SecurityException("Examplesoft: your license has already expired! please contact us for renewing!");
		}

		if (handle != 0) {
			throw new IllegalStateException("Download already inited");
		}

		Log.d(TAG, "before _DLCreate");
		handle = _DlCreate(this);
		if (handle == 0) {
			Log.d(TAG, "_DlCreate fail");
			throw new IllegalStateException("_DlCreate fail");
		}
	}

	public String createTask(String strUrl, String strFileName) {
		String taskId = null;

		Log.d(TAG, "create task strUrl: " + strUrl + "\r\n---strFileName: " + strFileName);

		if (strUrl == null || strUrl.length() == 0) {
			throw new IllegalArgumentException("Invalid URl");
		}

		if (strFileName == null || strFileName.length() == 0) {
			throw new IllegalArgumentException("Invalid File Name");
		}

		// The first character may not be whitespace or any of : * ? " < > |, and the middle may
		// also hold plain spaces. The last character additionally may not be a dot, so at least
		// two characters are needed. For example "a.mp4" passes, while "video." and "a" fail;
		// slashes are not excluded.
		String strRegex = "[^\\s\\:\\*\\?\\\"<>\\|](\\x20|[^\\s\\:\\*\\?\\\"<>\\|])*[^\\s\\:\\*\\?\\\"<>\\|\\.]$"; 
		if (!strFileName.matches(strRegex)) {
			throw new IllegalArgumentException("Invalid File Name");
		}

		taskId = _DlCreateTask(handle, strUrl, strFileName);
		if (taskId != null){
			Log.d(TAG, "task id: " + taskId);
		}
		else {
			Log.d(TAG, "task id is null");
		}
		// Only a non-empty id is tracked, and an empty id is turned into null below, so callers
		// get null for any failure.
		if (null != taskId && taskId.length() > 0) {
			Task task = new Task();
			task.taskId = taskId;
			task.fileName = strFileName;
			task.url = strUrl;

			if (null == tasks) {
				Log.e(TAG, "null == m_TaskArray.");
				return null;
			}

			tasks.add(task);
		}

		if (taskId != null) {
			if (taskId.length() == 0) {
				taskId = null;
			}
		}

		return taskId;
	}

	/**
	 * Forwards to native code only; the Task record stays in the Java list until destroy.
	 */
	public int deleteTask(String taskId) {
		Log.d(TAG, "delete task id: " + taskId);
		
		if (null == taskId || taskId.length() == 0) {
			throw new IllegalArgumentException("Invalid TaskID");
		}

		return _DlDeleteTask(handle, taskId);
	}

	/**
	 * Runtime exceptions from _DlClose are printed and the loop moves on, so every tracked task
	 * still gets a close attempt before _DlDestroy.
	 */
	public void destroy() {
		for (int i = 0; i < tasks.size(); i++) {
			Task task = (Task) tasks.get(i);
			if (task != null) {
				try {
					// lets the IOException handler below compile
					if (false) {
						throw (IOException) null;
					}
					_DlClose(handle, task.taskId);
				} catch (IllegalArgumentException ex) {

					ex.printStackTrace();

				} catch (IllegalStateException ex) {

					ex.printStackTrace();

				} catch (IOException ex) {

					ex.printStackTrace();

				}
			}

			// Removing at i and then stepping back keeps the loop reading index 0 as the list
			// shrinks until it is empty.
			tasks.remove(i);
			i--;
		}

		_DlDestroy(handle);
		handle = 0;
	}

	/**
	 * Mirrors attachExternalUrl: native detach happens only for a tracked task whose attached flag
	 * is set, and the flag is cleared first.
	 */
	public void detachExternalUrl(String TaskId) {
		if (null == TaskId || TaskId.length() == 0) {
			return;
		}

		int iIndex = 0;
		Task task = null;
		while (iIndex < tasks.size()) {
			task = (Task) tasks.get(iIndex);
			if (task != null && task.taskId.equals(TaskId)) {
				break;
			}

			iIndex++;
		}

		if (iIndex < tasks.size()) {
			if (task.attached) {
				task.attached = false;
				tasks.set(iIndex, task);
				_DlDetachIO(handle, TaskId);
			}
		}
	}

	/**
	 * SERVICEPORT needs a live handle but no task id, while every other key needs a task id and
	 * skips the handle check. A rejected call returns 0, which a caller cannot tell apart from a
	 * real 0.
	 */
	public long getConfig(String taskId, int type) {
		long ret = 0;
		if (type != DOWNLOAD_CONFIG_SERVICEPORT) {
			if (taskId == null || taskId.length() == 0) {
				Log.d(TAG, "getConfig task id err: %s" + taskId);
			} else {
				ret = _DlGetConfig(handle, taskId, type);
			}
		} else {
			if (handle != 0) {
				ret = _DlGetConfig(handle, taskId, type);
			}
		}

		return ret;
	}

	/**
	 * Read through the DOWNLOADPERCENT config key and narrowed from long to int; an empty id
	 * yields 0.
	 */
	public int getDownloadPercent(String taskId) {
		int percent = 0;
		if (taskId == null || taskId.length() == 0) {
			Log.d(TAG, "getDownloadPercent task id err: %s" + taskId);
		} else {
			percent = (int) _DlGetConfig(handle, taskId, DOWNLOAD_CONFIG_DOWNLOADPERCENT);
		}

		return percent;
	}
	
	public long getDownloadRate(String taskId) {
		long rate = 0;
		if (taskId == null || taskId.length() == 0) {
			Log.d(TAG, "getDownloadRate task id err: %s" + taskId);
		} else {
			rate = (int) _DlGetConfig(handle, taskId, DOWNLOAD_CONFIG_DOWNLOADRATE);
		}
		
		return rate;
	}
	
	public long getDownloadedLen(String taskId) {
		long ret = 0;

		if (taskId == null || taskId.length() == 0) {
			Log.d(TAG, "getDownloadedLen task id err: %s" + taskId);
		} else {
			ret = _DlDownloadedLen(handle, taskId);
		}

		return ret;
	}

	/**
	 * Read through the TARGETFILEDURATION config key; an empty id yields 0.
	 */
	public long getFileDuration(String taskId) {
		long ret = 0;

		if (taskId == null || taskId.length() == 0) {
			Log.d(TAG, "getFileLength task id err: %s" + taskId);
		} else {
			ret = _DlGetConfig(handle, taskId, DOWNLOAD_CONFIG_TARGETFILEDURATION);
		}

		return ret;
	}

	public long getFileLength(String taskId) {
		long ret = 0;

		if (taskId == null || taskId.length() == 0) {
			Log.d(TAG, "getFileLength task id err: %s" + taskId);
		} else {
			ret = _DlFileLen(handle, taskId);
		}

		return ret;
	}

	// the checksum is not provided; this always returns null
	public byte[] getMD5CheckSumAfterCompleted(String taskId) {
		if (taskId == null || taskId.length() == 0) {
			return null;
		}

		findTask(taskId);
		return null;
	}

	/**
	 * mkdir creates only the last path component and its result is ignored. Any non-zero result
	 * from _DlInit becomes an IllegalStateException.
	 */
	public void init(String tmpDir, int mode) {
		if (mode != DOWNLOAD_MODE_SYNC && mode != DOWNLOAD_MODE_ASYNC) {
			throw new IllegalArgumentException("sync mode error");
		}

		File file = new File(tmpDir);
		Log.i(TAG, "init tempdir " + tmpDir);
		if (!file.exists()) {
			file.mkdir();
		}

		Log.d(TAG, "before _DlInit");
		if (_DlInit(handle, tmpDir, mode) != 0) {
			Log.d(TAG, "_DlInit fail");
			throw new IllegalStateException("_DlInit fail");
		}
	}

	/**
	 * false covers an inactive task, an empty id and a handle of 0 alike.
	 */
	public boolean isActive(String taskId) {
		if (taskId == null || taskId.length() == 0 || this.handle == 0) {
			return false;
		}

		return _DlIsActive(this.handle, taskId);
	}

	public boolean isCompleted(String taskId) {
		if (taskId == null || taskId.length() == 0 || this.handle == 0) {
			return false;
		}

		return _DlIsCompleted(this.handle, taskId);
	}

	public int open(String taskId, String strUrl) {
		Log.d(TAG, "strUrl: " + strUrl);
		Log.d(TAG, "task id: " + taskId);

		int ret = DOWNLOAD_ERR_INVALID_PARAM;
		if (taskId != null && taskId.length() != 0 && strUrl != null && strUrl.length() != 0) {
			if (strUrl.startsWith("http://")) {
				ret = _DlOpen(handle, taskId, strUrl, 1);
				Log.d(TAG, "open ret: " + ret);
				if (ret == DOWNLOAD_ERR_INVALID_PARAM) {
					throw new IllegalArgumentException("Invalid Param");
				}
			} else {
				throw new IllegalArgumentException("Invalid Param");
			}
		}

		return ret;
	}

	/**
	 * Values go to the engine as text with a null task id, so they apply engine-wide. Unlisted
	 * keys and empty strings are dropped, and nothing is sent while handle is 0. DOWNLOADMODE text
	 * that fails to parse, such as "abc", is sent as "0".
	 */
	public void setConfig(int type, Object value) {
		String strVal = "";

		switch (type) {
		case DOWNLOAD_CONFIG_DOWNLOADFILEDIR:
		case DOWNLOAD_CONFIG_RECORDFILEDIR:
		case DOWNLOAD_CONFIG_DEVICEID:
		case DOWNLOAD_CONFIG_USERID: {
			strVal = (String) value;
			break;
		}
		case DOWNLOAD_CONFIG_DOWNLOADMODE: {
			int iVal = 0;
			try {
				iVal = Integer.parseInt(value.toString());
			} catch (NumberFormatException nfe) {
			}
			strVal = "" + iVal;
			break;
		}
		default:
			break;
		}

		if (handle != 0){
			if (!strVal.equals("")) {
				int ret = _DlSetConfig(handle, null, type, strVal);
				Log.d(TAG, "setConfig: result = "+ ret + "; type = "+type+"; value = "+strVal);
			}
		}
	}

	public void setDownloadCompletedListener(DownloadCompletedListener listener) {
		this.completedListener = listener;
	}

	public void setDownloadErrorListener(DownloadErrorListener listener) {
		this.errorListener = listener;
	}

	public void setDownloadInfoListener(DownloadInfoListener listener) {
		this.infoListener = listener;
	}

	public void setDownloadStartListener(DownloadStartedListener listener) {
		this.startedListener = listener;
	}

	/**
	 * Unlike cleanAll, this passes handle to native code even when it is 0.
	 */
	public void unInit() {
		_DlUnInit(handle);
	}

	/**
	 * All engine work runs in these native methods, each taking the handle that _DlCreate returned
	 * after receiving this object.
	 */
	private native int _DlCreate(Object ref);

	private native void _DlDestroy(int handle);

	private native int _DlOpen(int handle, String taskId, String url, int mode);

	private native void _DlClose(int handle, String taskId);

	private native String _DlCreateTask(int handle, String url, String fileName);

	private native int _DlDeleteTask(int handle, String taskId);

	private native String _DlAttachIO(int handle, String taskId);

	private native void _DlDetachIO(int handle, String taskId);

	private native void _DlCleanUp(int handle, String taskId);

	private native void _DlCleanAll(int handle);

	private native void _DlUnInit(int handle);

	private native long _DlDownloadedLen(int handle, String taskId);

	private native long _DlFileLen(int handle, String taskId);

	private native int _DlInit(int handle, String tmpDir, int mode);

	private native int _DlSetConfig(int handle, String taskId, int type, String value);

	private native long _DlGetConfig(int handle, String taskId, int type);

	private native boolean _DlIsActive(int handle, String taskId);

	private native boolean _DlIsCompleted(int handle, String taskId);
}
