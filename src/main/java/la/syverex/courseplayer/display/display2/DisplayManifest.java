/*
 * Describes a recorded display for serialization: viewport and canvas sizes, stroke and ferule
 * thicknesses, where the operations file is, and the image files by id. @Keep keeps these classes
 * and their members from being removed or renamed by code shrinking.
 */
package la.syverex.courseplayer.display.display2;

import android.net.Uri;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.util.SparseArray;

import java.util.SortedSet;
import java.util.TreeSet;

import la.syverex.courseplayer.display.tool.CursorRenderer;

@Keep
public class DisplayManifest {

    public OperationItem operations;

    public SortedSet<ImageItem> images;

    public int viewportWidth;

    public int viewportHeight;

    public int canvasWidth;

    public int canvasHeight;

    public int strokeThickness;

    public int feruleThickness;

    public DisplayManifest(int viewportWidth, int viewportHeight, int canvasWidth, int canvasHeight) {
        // Shorter form that sets the stroke thickness to 2 and the ferule thickness to the cursor
        // width, truncated to an int.
        this(viewportWidth, viewportHeight, canvasWidth, canvasHeight, 2, (int) CursorRenderer.getCursorWidth());
    }

    public DisplayManifest(int viewportWidth, int viewportHeight, int canvasWidth, int canvasHeight,
                           int strokeThickness, int feruleThickness) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        this.strokeThickness = strokeThickness;
        this.feruleThickness = feruleThickness;
    }

    public void setOperationsFileUrl(String operationsFileUrl) {
        // The item is created on first use; later calls only replace its url and leave md5 as it
        // was.
        if (operations == null) {
            operations = new OperationItem();
        }
        operations.url = operationsFileUrl;
    }

    public void setImages(SparseArray<Uri> uris) {
        // The set is reused across calls and cleared first, so images always mirrors the last
        // SparseArray given.
        if (images == null) {
            images = new TreeSet<>();
        }
        images.clear();
        int size = uris.size();
        for (int n = 0; n < size; n++) {
            // Only the path part of each Uri is stored. SparseArray keys are unique, so each id
            // appears once.
            images.add(new ImageItem(uris.keyAt(n), uris.valueAt(n).getPath()));
        }
    }

    @Keep
    public static class OperationItem {
        public String url;
        public String md5;
    }

    @Keep
    public static class ImageItem implements Comparable<ImageItem> {
        public int id;
        public String url;

        public ImageItem(int id, String url) {
            this.id = id;
            this.url = url;
        }

        @Override
        public int compareTo(@NonNull DisplayManifest.ImageItem imageItem) {
            // Orders items by ascending id. Equal ids compare as equal, which keeps one entry per
            // id in the TreeSet.
            return id - imageItem.id;
        }
    }
}
