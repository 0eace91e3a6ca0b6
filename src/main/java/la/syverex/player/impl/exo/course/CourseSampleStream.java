/*
 * Delivers the course data to a renderer as one sample. On a single Loader it first downloads the
 * operations URL into operationsBuffer, then downloads every manifest image into the external
 * cache and maps image id to file Uri. Only when both loads are done does readData give out the
 * format, then the whole operations buffer once, then end of stream. maybeStartLoading chains the
 * two tasks; onLoadCompleted records each result, and the image map is exposed through
 * getImageUris.
 */
package la.syverex.player.impl.exo.course;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import la.syverex.courseplayer.display.display2.DisplayManifest;
import la.syverex.courseplayer.pack.MainManifest;
import la.syverex.courseplayer.util.FileUtils;

public class CourseSampleStream implements SampleStream, Loader.Callback<CourseSampleStream.LoadTask> {

	private MainManifest manifest;

	private MediaSourceEventListener.EventDispatcher eventDispatcher;
	private DataSource dataSource;
	private LoadErrorHandlingPolicy loadErrorHandlingPolicy;
	private Format format;

	private Loader loader;
	private OperationsLoadTask operationsTask;
	private ImageDownloadTask imagesTask;
	/**
	 * Holds the operations bytes, flipped so that position 0 to limit is the downloaded data.
	 */
	private ByteBuffer operationsBuffer;
	/**
	 * Replaced by the image task's map when that task completes.
	 */
	private SparseArray<Uri> imageUris = new SparseArray<>();
	private Context context;

	private boolean operationsLoaded;
	private boolean imagesLoaded;
	/**
	 * The operations bytes are handed out only once; after that put, the buffer's position sits at
	 * its limit.
	 */
	private boolean bufferRead;

	public MainManifest getManifest() {
		return manifest;
	}

	public SparseArray<Uri> getImageUris() {
		return imageUris;
	}

	CourseSampleStream(
			Context context,
			MainManifest manifest,
			MediaSourceEventListener.EventDispatcher eventDispatcher,
			DataSource dataSource,
			LoadErrorHandlingPolicy loadErrorHandlingPolicy,
			Format format) {

		this.context = context;
		this.manifest = manifest;
		this.eventDispatcher = eventDispatcher;
		this.dataSource = dataSource;
		this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
		this.format = format;

		// One Loader runs one task at a time, which is why the images load only starts after the
		// operations load has completed.
		loader = new Loader("CourseSampleStream");
		// Data type 1: media
		operationsTask = new OperationsLoadTask(
				new DataSpec(Uri.parse(manifest.display.operations.url)),
				1
		);
		imagesTask = new ImageDownloadTask(manifest.display.images, 1);
	}

	@Override
	public boolean isReady() {
		return operationsLoaded && imagesLoaded;
	}

	@Override
	public void maybeThrowError() throws IOException {
		loader.maybeThrowError();
	}

	@Override
	public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, boolean requireFormat) {
		if (requireFormat) {
			formatHolder.format = format;
			// Format read
			return -5;
		}

		if (operationsLoaded && imagesLoaded) {
			if (!bufferRead) {
				Log.d("test", "*********** readData RESULT_BUFFER_READ");
				// The space is sized for all operations bytes. The put copies the remaining bytes
				// and moves operationsBuffer's position to its limit.
				buffer.ensureSpaceForWrite(operationsBuffer.limit());
				buffer.data.put(operationsBuffer);

				bufferRead = true;
				return -4;
			} else {
				Log.d("test", "*********** readData BUFFER_FLAG_END_OF_STREAM");
				// End of stream flag
				buffer.addFlag(4);
				return -4;
			}
		}

		// Nothing read
		return -3;
	}

	@Override
	public int skipData(long positionUs) {
		// Nothing is ever skipped.
		return 0;
	}

	/**
	 * Returns false when everything is loaded or a load is already running. Otherwise it starts
	 * the first unfinished task and returns true.
	 */
	public boolean maybeStartLoading(long positionUs) {
		if ((operationsLoaded && imagesLoaded) || loader.isLoading()) {
			return false;
		}

		if (!operationsLoaded) {
			// The retry count comes from the policy for this task's data type.
			long timeMillis = loader.startLoading(operationsTask, this, loadErrorHandlingPolicy.getMinimumLoadableRetryCount(operationsTask.type));
			eventDispatcher.loadStarted(operationsTask.getDataSpec(), operationsTask.type, timeMillis);
		} else if (!imagesLoaded) {
			long timeMillis = loader.startLoading(
					imagesTask,
					this,
					loadErrorHandlingPolicy.getMinimumLoadableRetryCount(operationsTask.type)
			);
			// The spec is null when no image is left to fetch, and then no start event is sent.
			if (imagesTask.getDataSpec() != null) {
				eventDispatcher.loadStarted(imagesTask.getDataSpec(), imagesTask.type, timeMillis);
			}
		}
		return true;
	}

	@Override
	public void onLoadCompleted(LoadTask task, long elapsedRealtimeMs, long loadDurationMs) {
		eventDispatcher.loadCompleted(
				task.getDataSpec(),
				task.getUri(),
				task.getResponseHeaders(),
				task.type,
				elapsedRealtimeMs,
				loadDurationMs,
				task.getBytesLoaded()
		);

		if (task instanceof OperationsLoadTask) {
			Log.d("test", "Load operations complete");
			operationsLoaded = true;
			// Chains straight into the images load. The argument passed here is not used by
			// maybeStartLoading.
			maybeStartLoading(loadDurationMs);
		} else if (task instanceof ImageDownloadTask) {
			Log.d("test", "Load images complete");
			ImageDownloadTask downloadTask = (ImageDownloadTask) task;
			// Adopts the task's id-to-Uri map as the stream's map.
			imageUris = downloadTask.imageUris;
			imagesLoaded = true;
		}
	}

	@Override
	public void onLoadCanceled(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, boolean b) {
		eventDispatcher.loadCanceled(
				task.getDataSpec(),
				task.getUri(),
				task.getResponseHeaders(),
				task.type,
				elapsedRealtimeMs,
				loadDurationMs,
				task.getBytesLoaded()
		);
	}

	@Override
	public Loader.LoadErrorAction onLoadError(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
		// The policy decides the retry delay for this error count.
		long retryDelay = loadErrorHandlingPolicy.getRetryDelayMsFor(task.type, loadDurationMs, error, errorCount);
		// An unset delay means no retry.
		Loader.LoadErrorAction loadErrorAction = retryDelay != C.TIME_UNSET ? Loader.createRetryAction(false, retryDelay) : Loader.DONT_RETRY_FATAL;

		eventDispatcher.loadError(
				task.getDataSpec(),
				task.getUri(),
				task.getResponseHeaders(),
				task.type,
				elapsedRealtimeMs,
				loadDurationMs,
				task.getBytesLoaded(),
				error,
				!loadErrorAction.isRetry()
		);
		return loadErrorAction;
	}

	// Long.MIN_VALUE marks the end of the source.
	public long getBufferedPositionUs() {
		// Reports 0 while either load is pending and Long.MIN_VALUE once both are done, so a
		// CompositeSequenceableLoader sees this loader as finished only then.
		return (operationsLoaded && imagesLoaded) ? Long.MIN_VALUE : 0;
	}

	public long getNextLoadPositionUs() {
		return (operationsLoaded && imagesLoaded) ? Long.MIN_VALUE : 0;
	}

	public void releaseLoader() {
		// A running task is cancelled before the loader is released.
		if (loader.isLoading()) {
			loader.cancelLoading();
		}
		loader.release();
	}

	/**
	 * A length of -1 means the length is unknown, and a 10 MiB limit is used. For example, 2048
	 * gives 2048, while 3_000_000_000 exceeds the int range and throws.
	 */
	private static int contentBufferSize(long length) throws IOException {
		if (length == -1)
			return 1024*1024*10;
		if (length < 0 || length > Integer.MAX_VALUE)
			throw new IOException("Invalid content length: " + length);
		return (int) length;
	}

	/**
	 * Returns a larger copy when extra bytes don't fit. For example, a 10240-byte buffer at
	 * position 10240 with extra 10240 and a 10 MiB limit needs 20480; doubling also gives 20480,
	 * so the new capacity is 20480. When the need exceeds maxSize, the buffer is returned as is.
	 */
	private static ByteBuffer growBuffer(ByteBuffer buffer, int extra, int maxSize) {
		if (buffer.remaining() >= extra)
			return buffer;
		long needed = (long) buffer.position() + extra;
		if (needed > maxSize)
			return buffer;
		int capacity = (int) Math.min(maxSize, Math.max(needed, (long) buffer.capacity() * 2));
		ByteBuffer grown = ByteBuffer.allocate(capacity);
		((Buffer) buffer).flip();
		grown.put(buffer);
		return grown;
	}

	// Internal classes

	abstract class LoadTask implements Loader.Loadable {
		/**
		 * Passed to the error policy and to every load event.
		 */
		int type;

		LoadTask(int type) {
			this.type = type;
		}

		protected abstract DataSpec getDataSpec();

		protected abstract Uri getUri();

		protected abstract Map<String, List<String>> getResponseHeaders();

		protected abstract int getBytesLoaded();
	}

	class OperationsLoadTask extends LoadTask {
		private DataSpec spec;

		OperationsLoadTask(DataSpec spec, int type) {
			super(type);
			this.spec = spec;
		}

		@Override
		protected DataSpec getDataSpec() {
			return spec;
		}

		@Override
		protected Uri getUri() {
			return spec.uri;
		}

		@Override
		protected Map<String, List<String>> getResponseHeaders() {
			return dataSource.getResponseHeaders();
		}

		@Override
		protected int getBytesLoaded() {
			return operationsBuffer != null ? operationsBuffer.limit() : 0;
		}

		@Override
		public void cancelLoad() {
			// Do nothing
		}

		@Override
		public void load() throws IOException {
			try {
				long length = dataSource.open(spec);
				int bufferSize = contentBufferSize(length);
				// The first allocation is capped at 10 MiB. bufferSize remains the growth limit
				// used by growBuffer.
				int initialSize = Math.min(bufferSize, 1024*1024*10);

				// On a repeated load, a buffer that is large enough is reused and cleared, and a
				// smaller one is dropped.
				if (operationsBuffer != null && operationsBuffer.capacity() < initialSize)
					operationsBuffer = null;

				if (operationsBuffer == null) {
					operationsBuffer = ByteBuffer.allocate(initialSize);
				} else {
					((Buffer) operationsBuffer).clear();
				}

				// The data is read in 10 KiB chunks.
				int readSize = 1024*10;
				byte[] buffer = new byte[readSize];
				int read;

				while (true) {
					read = dataSource.read(buffer, 0, buffer.length);
					if (read == -1)
						break;
					operationsBuffer = growBuffer(operationsBuffer, read, bufferSize);
					operationsBuffer.put(buffer, 0, read);
				}

				((Buffer) operationsBuffer).flip();
			} finally {
				// Closing on every path, including failure, lets a retry open the source again.
				if (dataSource != null)
					dataSource.close();
			}
		}
	}

	class ImageDownloadTask extends LoadTask {
		private SortedSet<DisplayManifest.ImageItem> images;
		private SparseArray<Uri> imageUris = new SparseArray<>();
		/**
		 * Counts bytes over all downloaded images.
		 */
		private int downloadedBytes;
		/**
		 * The cache directory is checked with access checking only on the first call to load.
		 */
		private boolean started;
		/**
		 * The spec of the image being fetched. It stays set until the download succeeds, so a
		 * retried load picks the same image.
		 */
		private DataSpec pendingSpec;
		private DisplayManifest.ImageItem currentImage;
		private boolean finished;

		ImageDownloadTask(SortedSet<DisplayManifest.ImageItem> images, int type) {
			super(type);
			this.images = images;
		}

		/**
		 * Returns early while an image is pending. The loop does not break, so it selects the last
		 * image in set order that has no Uri yet.
		 */
		private void prepareNextImage() {
			if (pendingSpec != null || images == null)
				return;

			for (DisplayManifest.ImageItem image : images) {
				Uri uri = imageUris.get(image.id);
				if (uri == null) {
					pendingSpec = new DataSpec(Uri.parse(image.url));
					currentImage = image;
				}
			}
		}

		@Override
		protected DataSpec getDataSpec() {
			// Calling this can select the next image as a side effect.
			prepareNextImage();
			return pendingSpec;
		}

		@Override
		protected Uri getUri() {
			prepareNextImage();
			return pendingSpec != null ? pendingSpec.uri : null;
		}

		@Override
		protected Map<String, List<String>> getResponseHeaders() {
			return dataSource.getResponseHeaders();
		}

		@Override
		protected int getBytesLoaded() {
			return downloadedBytes;
		}

		@Override
		public void cancelLoad() {
			// Do nothing
		}

		@Override
		public void load() throws IOException {
			// Once every image is done, a later load returns at once.
			if (finished)
				return;

			if (!started) {
				started = true;
				if (getImageCacheDir(true) == null) {
					finished = true;
					return;
				}
			}

			// Repeats until every image has a Uri. If a download throws, pendingSpec stays set and
			// the exception goes to the Loader.
			while (true) {
				prepareNextImage();
				if (pendingSpec == null)
					break;
				downloadImage(currentImage, pendingSpec);
				// Clearing the spec lets prepareNextImage pick the next image.
				pendingSpec = null;
			}

			finished = true;
		}

		private void downloadImage(DisplayManifest.ImageItem image, DataSpec spec) throws IOException {
			ByteBuffer buffer;
			try {
				long length = dataSource.open(spec);
				int bufferSize = contentBufferSize(length);
				// Same sizing as the operations load: start at most 10 MiB and grow up to
				// bufferSize.
				buffer = ByteBuffer.allocate(Math.min(bufferSize, 1024*1024*10));

				int readSize = 1024*10;
				byte[] chunk = new byte[readSize];
				int read;

				while (true) {
					read = dataSource.read(chunk, 0, chunk.length);
					if (read == -1)
						break;
					buffer = growBuffer(buffer, read, bufferSize);
					buffer.put(chunk, 0, read);
				}
				((Buffer) buffer).flip();

				// Counted before saving, so bytes are included even when the save fails.
				downloadedBytes += buffer.limit();
				// Uri.EMPTY is not null, so a failed save is still recorded and the image is not
				// fetched again. This keeps the loop in load() finite.
				Uri uri = saveImageToFile(buffer, image);
				if (uri != null) {
					imageUris.put(image.id, uri);
				}
			} finally {
				if (dataSource != null) {
					dataSource.close();
				}
			}
		}

		private Uri saveImageToFile(ByteBuffer buffer, DisplayManifest.ImageItem image) throws IOException {
			FileChannel channel = null;

			try {
				// Access is not checked again for each image.
				File dir = getImageCacheDir(false);
				if (dir == null)
					return Uri.EMPTY;

				// Files are named by the image id and the last URL path segment.
				String name = Uri.parse(image.url).getLastPathSegment();
				if (name == null)
					return Uri.EMPTY;
				// For example, id 7 and a URL ending in a.png give the name 7_a.png.
				name = image.id + "_" + name;

				File file = new File(dir, name);
				// An existing file is deleted and recreated. If either step fails, Uri.EMPTY is
				// returned.
				if (file.exists() && !file.delete() || !file.createNewFile())
					return Uri.EMPTY;

				channel = new FileOutputStream(file).getChannel();
				// Writes from the buffer's position to its limit in one call.
				channel.write(buffer);

				return Uri.fromFile(file);
			} finally {
				if (channel != null) {
					try {
						// A failure while closing is ignored, so the file Uri is still returned.
						channel.close();
					} catch (IOException ignored) {}
				}
			}
		}

		private File getImageCacheDir(boolean checkAccess) throws IOException {
			// A null directory becomes an IOException, which the Loader reports through
			// onLoadError.
			File cacheDir = context.getExternalCacheDir();
			if (cacheDir == null)
				throw new IOException("Can't obtain external cache dictionary");

			File subDir = new File(cacheDir, "course_images");
			// The directory is passed to FileUtils.prepareDirectory with the caller's checkAccess
			// flag.
			FileUtils.prepareDirectory(subDir, checkAccess);

			return subDir;
		}
	}
}
