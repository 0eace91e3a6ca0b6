/*
 * Draws a document's images as they stand at a given playback time. It replays the document's
 * image operations into a map from image id to bounds, then draws each image's bitmap from
 * BitmapCache into its rectangle. lastVersion records how far the replay has gone, so a forward
 * step reads only the newer operations. A backward seek, or a timed operation, clears the map and
 * replays from time zero. One image id can be hidden with setExcludedId.
 */
package la.syverex.courseplayer.display.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

import la.syverex.courseplayer.display.display2.DisplayController;
import la.syverex.courseplayer.display.display2.op.AddImageOp;
import la.syverex.courseplayer.display.display2.op.DeleteImageOp;
import la.syverex.courseplayer.display.display2.op.MoveImageOp;
import la.syverex.courseplayer.display.display2.op.Op;
import la.syverex.courseplayer.display.display2.op.TimedIdOp;
import la.syverex.courseplayer.display.image.BitmapCache;

public class ImageLayer extends LayerManager.Layer implements DisplayController.OperationListener {
    private DisplayController document;
    /**
     * Insertion order sets the draw order, with earlier images underneath. A MoveImageOp rewrites
     * the existing RectF in place, so a move keeps the image's position in that order.
     */
    private LinkedHashMap<Integer, RectF> rects = new LinkedHashMap<>();
    /**
     * -1 means nothing has been replayed yet. Otherwise it is the time up to which rects matches
     * the document.
     */
    private long lastVersion = -1;
    /**
     * Starts at 0, so an image with id 0 is skipped until another id is set.
     */
    private int excludedId;

    public ImageLayer(DisplayController document) {
        this.document = document;
        document.addListener(this);
    }

    @Override
    public void onTimedOperation(long startTime, long endTime) {
        lastVersion = -1;
        rects.clear();
        invalidate();
    }

    @Override
    public void onPlainOperation(long configVersion, long totalVersion) {
        // no operation
    }

    @Override
    public void onLoopOperation(long configVersion, long totalVersion) {
        // no operation
    }

    public void setExcludedId(int id) {
        this.excludedId = id;
        invalidate();
    }

    @Override
    boolean isActive(long time) {
        return true;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, RectF rect, Matrix matrix, long time) {
        // Seeking back, for example from lastVersion 5000 to time 3000, would leave bounds from
        // later operations in the map, so it is rebuilt.
        if (lastVersion > time) {
            rects.clear();
            lastVersion = -1;
        }
        if (lastVersion != time) {
            // Moving forward from 3000 to 4000 opens the chunk range starting at 3000 rather than
            // at 0. On a first or reset pass it starts at 0.
            long start = lastVersion >= 0 ? lastVersion : 0;
            DisplayController.ChunkIterator it = document.openChunkRange(start, true, time, true);
            while (it.hasNext()) {
                Op operation = it.next();
                if (operation instanceof TimedIdOp) {
                    if (operation instanceof AddImageOp) {
                        AddImageOp op = (AddImageOp) operation;
                        RectF r = new RectF();
                        op.fillBounds(r);
                        rects.put(op.imageId, r);
                    } else if (operation instanceof MoveImageOp) {
                        MoveImageOp op = (MoveImageOp)operation;
                        RectF r = rects.get(op.imageId);
                        // A move for an id with no rectangle is ignored, because that image was
                        // never added or was already deleted.
                        if (r != null) op.fillBounds(r);
                    } else if(operation instanceof DeleteImageOp) {
                        DeleteImageOp op = (DeleteImageOp)operation;
                        rects.remove(op.imageId);
                    }
                }
            }
            lastVersion = time;
        }
        BitmapCache mgr = BitmapCache.getInstance();
        for (Map.Entry<Integer, RectF> entry : rects.entrySet()) {
            int id = entry.getKey();
            if (id == excludedId) continue;
            Uri uri = document.getImageUri(id);
            RectF r = entry.getValue();
            // The rectangle's size, truncated to int, is the requested bitmap size. A null Uri or
            // a failed load leaves that image undrawn.
            Bitmap bmp = uri != null ? mgr.loadBitmap(uri, (int) r.width(), (int) r.height()) : null;
            if (bmp == null || bmp.isRecycled()) continue;
            // A null source rect draws the whole bitmap, scaled into r.
            canvas.drawBitmap(bmp, null, r, null);
        }
    }

}
