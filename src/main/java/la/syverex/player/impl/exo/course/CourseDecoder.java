/*
 * Turns each input sample into a CourseOutputBuffer. It copies the duration and the viewport and
 * canvas sizes from the manifest held by the sample stream, parses the sample bytes into a fresh
 * DisplayController, and registers every image URI the stream knows under its key. SimpleDecoder
 * drives all of this on its own decode thread, with exactly one input and one output buffer, so
 * one sample is decoded at a time.
 */
package la.syverex.player.impl.exo.course;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.decoder.SimpleDecoder;
import com.google.android.exoplayer2.util.Log;

import java.nio.ByteBuffer;

import la.syverex.courseplayer.display.display2.DisplayController;
import la.syverex.courseplayer.pack.MainManifest;

public class CourseDecoder extends SimpleDecoder<DecoderInputBuffer, CourseOutputBuffer, SketchDecoderException> {

    /**
     * Read on every decode for the current manifest and image URIs; never replaced after
     * construction.
     */
    private CourseSampleStream source;

    CourseDecoder(CourseSampleStream source) {
        // The one-slot arrays are filled by SimpleDecoder through createInputBuffer and
        // createOutputBuffer.
        super(new DecoderInputBuffer[1], new CourseOutputBuffer[1]);
        this.source = source;
    }

    @Override
    protected DecoderInputBuffer createInputBuffer() {
        // In normal replacement mode the library allocates or grows the data ByteBuffer on demand
        // before the sample is written.
        return new DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL);
    }

    @Override
    protected CourseOutputBuffer createOutputBuffer() {
        return allocateOutputBuffer();
    }

    protected CourseOutputBuffer allocateOutputBuffer() {
        return new CourseOutputBuffer();
    }

    @Override
    protected SketchDecoderException createUnexpectedDecodeException(Throwable error) {
        return newDecodeException(error);
    }

    protected SketchDecoderException newDecodeException(Throwable error) {
        return new SketchDecoderException("Sketch decode error", error);
    }

    @Nullable
    @Override
    protected SketchDecoderException decode(DecoderInputBuffer inputBuffer, CourseOutputBuffer outputBuffer, boolean b) {
        return decodeSketch(inputBuffer, outputBuffer, b);
    }

    @Nullable
    protected SketchDecoderException decodeSketch(DecoderInputBuffer inputBuffer, CourseOutputBuffer outputBuffer, boolean b) {

        MainManifest manifest = source.getManifest();

        // The time comes from the manifest duration, not the input buffer's timestamp, so every
        // output carries the same time.
        outputBuffer.setTimeUs(manifest.duration);
        outputBuffer.setViewportSize(manifest.display.viewportWidth, manifest.display.viewportHeight);
        outputBuffer.setCanvasSize(manifest.display.canvasWidth, manifest.display.canvasHeight);

        // Each decode builds a new controller; the output buffer's release() clears the one it holds.
        DisplayController display = new DisplayController();
        ByteBuffer optionList = inputBuffer.data;
        // The whole sample payload is handed over as one operation list.
        display.parseOperations(optionList);

        SparseArray<Uri> imageUris = source.getImageUris();
        // With an empty array the loop is skipped and the controller gets no images.
        final int imageSize = imageUris.size();

        for (int i=0; i<imageSize; i++) {
            int key = imageUris.keyAt(i);
            Uri uri = imageUris.valueAt(i);
            display.putImageUri(key, uri);
        }

        // The buffer now owns the controller, and its release() clears it.
        outputBuffer.setDisplay(display);


        Log.d("test", "------------------ decode " + imageUris.size());
        // Returning null tells SimpleDecoder the decode succeeded, so the output buffer is queued.
        return null;
    }

}
