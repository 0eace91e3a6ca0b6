/*
 * Renders course content for the video track type to a Surface. It feeds samples from the
 * CourseSampleStream into a CourseDecoder. The first decoder output builds a layer scene and sets
 * the viewport's view and scroll sizes. Each render call draws that scene at the current time,
 * fitted or covering according to scaleMode, and stops once playback passes the decoded end time.
 * Scroll gestures from CourseDisplayHost move the viewport and ask the overlay callback for a
 * redraw. Player messages set the surface, scaling, host and callback.
 */
package la.syverex.player.impl.exo.course;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Surface;

import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import la.syverex.courseplayer.display.DisplayViewport;
import la.syverex.courseplayer.display.display2.DisplayController;
import la.syverex.courseplayer.display.layer.BitmapCacheLayer;
import la.syverex.courseplayer.display.layer.ImageLayer;
import la.syverex.courseplayer.display.layer.IndicatorLayer;
import la.syverex.courseplayer.display.layer.LayerManager;
import la.syverex.player.impl.exo.CourseDisplayHost;
import la.syverex.player.impl.exo.CourseOverlayController;
import la.syverex.player.impl.exo.R;

public class CourseVideoRenderer extends BaseRenderer implements CourseDisplayHost.CourseDisplayListener, CourseOverlayController {

	/**
	 * Reused for every readSource call.
	 */
	private final FormatHolder formatHolder;
	private final VideoRendererEventListener.EventDispatcher eventDispatcher;
	private Context context;
	/**
	 * Mode 2 covers the surface and any other mode fits inside it. The constructor starts it at 1.
	 */
	private int scaleMode;
	private DisplayViewport displayOptions;

	private IndicatorLayer scrollbar;
	private boolean scrollbarEnabled;
	private boolean scrollbarShown;

	private CourseDisplayHost playerListener;

	private CourseOverlayController.CourseOverlayCallback renderCallback;

	private Surface surface;
	private CourseDecoder decoderQueue;
	private DecoderInputBuffer inputBuffer;
	private boolean inputEnded;
	private boolean ended;
	private boolean renderedFirstFrame;
	/**
	 * Set from the decoder output's getTimeUs and compared against positionUs. -1 means not yet
	 * known.
	 */
	private long endTimeSec = -1;

	private LayerManager displayScene;

	private Rect clipBounds = new Rect();
	private RectF clipRectF = new RectF();
	private Matrix transformMatrix = new Matrix();
	private Matrix inverseMatrix = new Matrix();

	public CourseVideoRenderer(@Nullable Context context,
	                           @Nullable Handler eventHandler, @Nullable VideoRendererEventListener eventListener) {
		// Video track type
		super(2);
		this.context = context;
		eventDispatcher = new VideoRendererEventListener.EventDispatcher(eventHandler, eventListener);
		scaleMode = 1;
		displayOptions = new DisplayViewport();
		formatHolder = new FormatHolder();
	}

	@Override
	public int supportsFormat(Format format) {
		// 4: format handled, 0: unsupported type
		return "application/x-kkl-course".equals(format.sampleMimeType) ? 4
				: 0;
	}

	@Override
	protected void onEnabled(boolean joining) {
		super.onEnabled(joining);
		if (playerListener != null) {
			// Registers here only if the host was set earlier; applyRendererSettings covers a host
			// that arrives later.
			playerListener.addDisplayListener(this);
		}
	}

	@Override
	protected void onStreamChanged(Format[] formats, long offsetUs) {
		super.onStreamChanged(formats, offsetUs);
		// A new decoder for every stream. The cast assumes the stream is a CourseSampleStream.
		decoderQueue = new CourseDecoder((CourseSampleStream) getStream());
		inputBuffer = null;
		inputEnded = false;
		endTimeSec = -1;
		// Clearing the scene makes the next output from the new decoder rebuild it.
		displayScene = null;
	}

	@Override
	protected void onPositionReset(long positionUs, boolean joining) throws ExoPlaybackException {
		super.onPositionReset(positionUs, joining);
		// Clearing ended lets render work again after a seek.
		ended = false;
	}

	@Override
	public boolean isReady() {
		// Always reports ready, even before the first frame.
		return true;
	}

	@Override
	public boolean isEnded() {
		return ended;
	}

	@Override
	public void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
		Canvas canvas;

		if (ended) {
			return;
		}

		// The scene is built once per stream, from the first output buffer.
		if (displayScene == null) {
			CourseOutputBuffer renderedBuffer;
			try {
				// Null while the decoder has nothing yet; the input feeding below still runs.
				renderedBuffer = decoderQueue.dequeueOutputBuffer();
				if (renderedBuffer != null) {
					endTimeSec = renderedBuffer.getTimeUs();
					displayScene = createDisplayScene(renderedBuffer.getDisplay());

					displayOptions.setViewSize(renderedBuffer.getViewportWidth(), renderedBuffer.getViewportHeight());
					displayOptions.setScrollSize(renderedBuffer.getCanvasWidth(), renderedBuffer.getCanvasHeight());
					displayScene.setViewport(displayOptions);
				}
			} catch (SketchDecoderException e) {
				throw ExoPlaybackException.createForRenderer(e, getIndex());
			}
		}

		if (positionUs >= 0 && surface != null && displayScene != null) {
			// lockHardwareCanvas exists from API 23; older versions use a software canvas.
			if (Build.VERSION.SDK_INT >= 23) {
				canvas = surface.lockHardwareCanvas();
			} else {
				canvas = surface.lockCanvas(null);
			}

			if (canvas != null) {
				// Opaque black fills the areas outside the fitted content.
				canvas.drawColor(0xFF000000);

				long timeMs = positionUs / 1000;

				canvas.getClipBounds(clipBounds);
				clipRectF.set(clipBounds);

				// For example, a 1080x1920 clip with a 1000x500 view in fit mode gives a scale of
				// min(1.08, 3.84) = 1.08, so the rect becomes 1080x540 with its top at 960 - 270 =
				// 690.
				fitRectToSurface(clipRectF, displayOptions.getViewWidth(), displayOptions.getViewHeight());
				displayOptions.setSourceSize((int) clipRectF.width(), (int) clipRectF.height());

				canvas.save();
				canvas.clipRect(clipRectF);

				canvas.translate(clipRectF.left, clipRectF.top);
				canvas.concat(displayOptions.getInverseMatrix());

				// Builds the same transform that the canvas now holds, so that its inverse can map
				// the clip.
				transformMatrix.reset();
				transformMatrix.postTranslate(clipRectF.left, clipRectF.top);
				transformMatrix.preConcat(displayOptions.getInverseMatrix());

				// Map the visible area back into scene coordinates.
				transformMatrix.invert(inverseMatrix);
				inverseMatrix.mapRect(clipRectF);

				displayScene.draw(canvas, clipRectF, displayOptions.getMatrix(), timeMs);

				canvas.restore();
				surface.unlockCanvasAndPost(canvas);

				// The first-frame event is sent once per surface.
				notifyFirstFrameRendered();
			}
		}

		// Ends once positionUs passes the end time from the decoder output. While that
		// value is -1 the stream never ends here.
		if (endTimeSec >= 0 && positionUs > endTimeSec) {
			ended = true;
		}

		try {
			// Feeds input until the stream ends, the decoder has no free input buffer, or the
			// source has nothing to read.
			while (!inputEnded) {
				if (inputBuffer == null) {
					inputBuffer = decoderQueue.dequeueInputBuffer();
					if (inputBuffer == null) {
						// No free input buffer is available; the next render call tries again.
						return;
					}
				}

				int result = readSource(formatHolder, inputBuffer, false);
				// -4: buffer read, -3: nothing read
				if (result == -4) {
					// The end-of-stream buffer is queued too, and no further input is requested
					// after it.
					if (inputBuffer.isEndOfStream()) {
						inputEnded = true;
					} else {
						// Flipping makes the written bytes readable for the decoder.
						inputBuffer.flip();
					}
					decoderQueue.queueInputBuffer(inputBuffer);
					inputBuffer = null;
				} else if (result == -3) {
					return;
				}
			}
		} catch (SketchDecoderException e) {
			throw ExoPlaybackException.createForRenderer(e, getIndex());
		}
	}

	@Override
	public void handleMessage(int what, @Nullable Object object) throws ExoPlaybackException {
		switch (what) {
			default:
				super.handleMessage(what, object);
				break;
			case 1: // surface
				setSurface((Surface) object);
				break;
			case 4: // scaling mode
				// A null value becomes mode 0.
				scaleMode = object != null ? ((Integer) object).intValue() : 0;
				break;
			case 100: // display host
				applyRendererSettings((CourseDisplayHost) object);
				break;
			case 101: // render callback
				setRenderCallback((CourseOverlayController.CourseOverlayCallback) object);
				break;
		}
	}

	private void setSurface(Surface surface) {
		// A new non-null surface resets the first-frame flag, so the event fires again for that
		// surface.
		if (this.surface != surface) {
			this.surface = surface;
			if (surface != null) {
				resetFirstFrameFlag();
			}
		}
	}

	@Override
	public void applyRendererSettings(CourseDisplayHost listener) {
		playerListener = listener;
		// Registers at once only when started; otherwise registration happens in onEnabled.
		if (getState() == STATE_STARTED) {
			playerListener.addDisplayListener(this);
		}
	}

	public void setRenderCallback(CourseOverlayController.CourseOverlayCallback displayCallback) {
		renderCallback = displayCallback;
	}

	@Override
	protected void onDisabled() {
		super.onDisabled();
		if (playerListener != null) {
			playerListener.removeDisplayListener(this);
		}
	}

	private void fitRectToSurface(RectF rect, int sourceWidth, int sourceHeight) {
		// A zero view size leaves the rect unchanged.
		if (sourceWidth > 0 && sourceHeight > 0) {
			float scale;
			float scaleX = rect.width() / sourceWidth;
			float scaleY = rect.height() / sourceHeight;

			// Mode 2 covers the surface, any other mode fits inside it.
			if (scaleMode != 2) {
				scale = Math.min(scaleX, scaleY);
			} else {
				scale = Math.max(scaleX, scaleY);
			}

			float left = rect.centerX() - (sourceWidth * scale / 2);
			float top = rect.centerY() - (sourceHeight * scale / 2);
			rect.set(left, top, sourceWidth * scale + left, sourceHeight * scale + top);
		}
	}


	private void notifyFirstFrameRendered() {
		if (!renderedFirstFrame) {
			renderedFirstFrame = true;
			eventDispatcher.renderedFirstFrame(surface);
		}
	}

	private void resetFirstFrameFlag() {
		renderedFirstFrame = false;
	}

	@Override
	public void setScrollbarEnabled(boolean enabled) {
		scrollbarEnabled = enabled;
		if (scrollbar != null) {
			scrollbar.setActive(enabled);
		}
	}

	@Override
	public boolean onScroll(float dx, float dy) {
		// The indicator is hidden on the first scroll of a gesture; onScrollEnd shows it again and
		// resets the flag.
		if (!scrollbarShown) {
			if (scrollbar != null) {
				scrollbar.setHidden(true);
			}
			scrollbarShown = true;
		}

		// Redraws only when scrollBy reports that the viewport moved.
		if (displayOptions.scrollBy((int) dx, (int) dy, null)) {
			if (renderCallback != null) {
				renderCallback.requestRender();
			}
			return true;
		}

		return false;
	}

	@Override
	public void onScrollEnd() {
		if (scrollbar != null) {
			scrollbar.setHidden(false);
		}
		scrollbarShown = false;
		if (renderCallback != null) {
			renderCallback.requestRender();
		}
	}

	private LayerManager createDisplayScene(DisplayController displayController) {
		LayerManager layerManager = new LayerManager();

		// The indicator is kept in a field so that setScrollbarEnabled and scroll gestures reach
		// the current scene's indicator.
		scrollbar = new IndicatorLayer(
				displayController,
				context.getResources().getDrawable(R.drawable.course_scrollbar_track),
				context.getResources().getDrawable(R.drawable.course_scrollbar_thumb)
		);
		// A scene built later picks up the enabled state that was set earlier.
		scrollbar.setActive(scrollbarEnabled);
		layerManager.addLayer(scrollbar);

		layerManager.addLayer(new ImageLayer(displayController));
		layerManager.addLayer(new BitmapCacheLayer(displayController));
		layerManager.setViewport(displayOptions);

		return layerManager;
	}
}
