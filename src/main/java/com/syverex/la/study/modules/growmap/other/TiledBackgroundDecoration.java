/*
 * Draws a bitmap tile repeated vertically behind a RecyclerView's items, scaled to the view width
 * and scrolled in step with the content. Each onDraw first works out how far the list has scrolled
 * from an origin. It does this by keeping the y of each adapter position's top, filled forward
 * from child heights when the first visible position is known and backward from the last child
 * when it is not. It then converts that distance into rows of the source tile and draws the tile
 * slices that cover the viewport. The tile is loaded from a resource id at construction, can be
 * swapped through setBitmap and is freed by release.
 */
package com.syverex.la.study.modules.growmap.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.study.constants.GrowMapLog;

public class TiledBackgroundDecoration extends RecyclerView.ItemDecoration {
    private boolean bitmapLoaded = false;
    private int resId;
    private Bitmap tileBitmap;
    private int tileHeight;
    private int tileWidth;
    private Paint paint;
    private Rect srcRect;
    private Rect dstRect;
    /**
     * Maps adapter position to the content y of that item's top, measured from the first position
     * ever cached, which gets 0; a missing entry (null) means unknown.
     */
    SparseArray<Integer> offsetCache;

    public TiledBackgroundDecoration(int resId) {
        this.resId = resId;
        ensureBitmap();
        this.paint = new Paint();
        this.srcRect = new Rect();
        this.dstRect = new Rect();
        this.offsetCache = new SparseArray<>();
    }

    /**
     * Above LOLLIPOP the resource is fetched as a Drawable and rasterized at its intrinsic size
     * into an RGB_565 bitmap, which has no alpha channel; older levels decode it directly. Returns
     * null when the drawable cannot be resolved.
     */
    private Bitmap loadBitmap(int resId) {
        Context context = AppContext.getContext();
        Bitmap resultBitmap;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = context.getDrawable(resId);
            if (drawable != null) {
                resultBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(resultBitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            } else {
                resultBitmap = null;
            }
        } else {
            resultBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        }
        return resultBitmap;
    }

    /**
     * The bitmap must be non-null. The identity check matters: passing the current tile again
     * would otherwise recycle it and then store the recycled bitmap. Clearing the cache makes the
     * next draw treat the current first child as the origin. Resetting bitmapLoaded means a later
     * ensureBitmap recycles this bitmap and reloads resId.
     */
    public synchronized void setBitmap(Bitmap bitmap) {
        if (tileBitmap == bitmap) {
            return;
        }
        if (tileBitmap != null) {
            tileBitmap.recycle();
            tileBitmap = null;
        }
        clearCache();
        this.tileHeight = bitmap.getHeight();
        this.tileWidth = bitmap.getWidth();
        this.tileBitmap = bitmap;
        bitmapLoaded = false;
    }

    public synchronized void clearCache() {
        offsetCache.clear();
    }

    /**
     * Does nothing once loaded; otherwise recycles any current tile, reloads it from resId and
     * refreshes the tile size that onDraw divides by.
     */
    public synchronized void ensureBitmap() {
        if (!bitmapLoaded) {
            if (tileBitmap != null) {
                tileBitmap.recycle();
                tileBitmap = null;
            }
            this.tileBitmap = loadBitmap(resId);
            this.tileHeight = tileBitmap.getHeight();
            this.tileWidth = tileBitmap.getWidth();
            bitmapLoaded = true;
        }
    }

    // track
    private int childCount;
    /**
     * Scratch values overwritten on every onDraw; only offsetCache and the tile fields carry over
     * between draws.
     */
    private View firstChild;
    private Integer firstTop;
    private int firstPosition;
    private int childIndex;
    private int viewHeight, viewWidth;
    private Integer topOffset;
    private int nextPosition;
    private View probeChild;
    private Integer currentOffset;
    private int lastIndex;
    private int lastPosition;
    private View bottomChild;
    private Integer bottomOffset;
    private Integer nextOffset;
    private float scaleY;
    private float scaleX;

    private int tileCount;
    private int startTile;
    private int endTile;
    private int startRow;
    private int tileIndex;
    private int lastTileIndex;
    private int srcTop;
    private int srcBottom;
    private int destTop;
    private int destBottom;
    private int sectionStart;

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        childCount = parent.getChildCount();
        firstTop = null;
        // With no children there is nothing to measure, so the background is drawn from offset 0.
        if (childCount == 0) {
            firstTop = 0;
        } else {
            // cache first child offset
            firstChild = parent.getChildAt(0);
            firstPosition = parent.getChildAdapterPosition(firstChild);
            // first time firstTop get null
            if (offsetCache.size() == 0) {
                // The first draw, or the first after clearCache, makes the current first visible
                // position the origin at y 0.
                firstTop = 0;
                offsetCache.put(firstPosition, 0);
            } else {
                // This is null when the position was never measured, for example after scrolling
                // up past the cached range, and that sends control to the backward pass.
                firstTop = offsetCache.get(firstPosition);
            }

            if (firstTop != null) {
                // forward cache
                topOffset = firstTop;
                // Children are taken as consecutive adapter positions. Each uncached position gets
                // the previous child's offset plus that child's height: position 4 at 300 with a
                // 120-tall child gives position 5 the offset 420.
                for (childIndex = 1, nextPosition = firstPosition + 1; childIndex < childCount; childIndex++, nextPosition++) {
                    currentOffset = offsetCache.get(nextPosition);
                    // Cached values win over fresh heights, so an offset, once recorded, is not
                    // recomputed.
                    if (currentOffset != null) {
                        topOffset = currentOffset;
                        continue;
                    } else {
                        probeChild = parent.getChildAt(childIndex - 1);
                        if (probeChild != null) {
                            currentOffset = topOffset + probeChild.getHeight();
                            offsetCache.put(nextPosition, currentOffset);
                            topOffset = currentOffset;
                        } else {
                            // top offset wrong, pos offset get null
                            break;
                        }
                    }
                }
            } else {
                // backward cache
                lastIndex = childCount - 1;
                // Starts from the last visible child, whose position may be cached even though the
                // first is not.
                lastPosition = firstPosition + lastIndex;
                bottomOffset = offsetCache.get(lastPosition);
                for (childIndex = lastIndex - 1, nextPosition = lastPosition - 1; childIndex >= 0; childIndex--, nextPosition--) {
                    nextOffset = offsetCache.get(nextPosition);
                    // Until an anchor is found the loop only slides down cached values. After
                    // that, each uncached position above gets the offset below minus its own
                    // height: position 10 at 900 and a 150-tall child at position 9 give 750.
                    if (nextOffset != null || bottomOffset == null) {
                        bottomOffset = nextOffset;
                        continue;
                    } else {
                        bottomChild = parent.getChildAt(childIndex);
                        if (bottomChild != null) {
                            nextOffset = bottomOffset - bottomChild.getHeight();
                            offsetCache.put(nextPosition, nextOffset);
                            bottomOffset = nextOffset;
                        } else {
                            // top offset wrong, pos offset get null
                            break;
                        }
                    }
                }
                // calculate empty space
                firstTop = offsetCache.get(firstPosition);
            }
            // Still null means no visible position was ever cached, so the draw falls back to
            // offset 0 and the case is logged.
            if (firstTop == null) {
                // bottom offset error
                firstTop = 0;
                GrowMapLog.logger.log("sparseArray get firstTop error");
            } else {
                // Subtracting the child's on-screen top turns its content offset into the scroll
                // distance at the view's top edge: offset 300 with the top at -40 gives 340.
                firstTop -= firstChild.getTop();
            }
        }
        // draw
        viewHeight = parent.getHeight();
        viewWidth = parent.getWidth();
        // scaleX stretches the tile to the view width and is used for both axes so the tile keeps
        // its aspect ratio; tileCount is the number of tile rows that fill the view height, i.e.
        // viewHeight / scaleX.
        scaleY = (float) viewHeight / viewWidth;
        scaleX = (float) viewWidth / tileWidth;
        tileCount = Math.round(tileWidth * scaleY);
        // startTile and endTile are the tile rows at the view's top and bottom edges. Example: a
        // 1080x1920 view, a 540x800 tile and firstTop 1000 give scaleX 2.0, tileCount 960 and rows
        // 500 to 1460, spanning tile copies 0 and 1.
        startTile = Math.round(firstTop / scaleX);
        endTile = startTile + tileCount;
        // Each pass draws one slice of one tile copy, and destTop advances by the slice's scaled
        // height. In the example, copy 0 draws source rows 500-800 at 0-600, and copy 1 draws rows
        // 0-660 at 600-1920.
        for (startRow = startTile, tileIndex = floorDiv(startRow, tileHeight), lastTileIndex = floorDiv(endTile, tileHeight), destTop = 0; tileIndex <= lastTileIndex; tileIndex++) {
            sectionStart = (tileIndex + 1) * tileHeight;
            // The slice that reaches endTile is the last one, and its bottom is pinned to
            // viewHeight so rounding in earlier slices never leaves the bottom edge uncovered.
            if (endTile < sectionStart) {
                srcTop = mod(startRow, tileHeight);
                srcBottom = mod(endTile, tileHeight);
                destBottom = viewHeight;
                startRow = endTile;
            } else if (endTile == sectionStart) {
                srcTop = mod(startRow, tileHeight);
                srcBottom = tileHeight;
                destBottom = viewHeight;
                startRow = endTile;
            } else {
                // This copy ends above the view bottom, so the slice runs to the tile's end and
                // the next pass starts at row 0 of the next copy.
                srcTop = mod(startRow, tileHeight);
                srcBottom = tileHeight;
                // 为什么一定要转float (source/scale) 取整
                destBottom = destTop + (int) ((srcBottom - srcTop) * scaleX);
                startRow = sectionStart;
            }
            srcRect.left = 0;
            srcRect.top = srcTop;
            srcRect.right = tileWidth;
            srcRect.bottom = srcBottom;

            dstRect.left = 0;
            dstRect.top = destTop;
            dstRect.right = viewWidth;
            dstRect.bottom = destBottom;

            canvas.drawBitmap(tileBitmap, srcRect, dstRect, paint);

            destTop = destBottom;
        }
    }

    /**
     * Rounds toward negative infinity rather than zero, which matters when firstTop is negative:
     * floorDiv(-100, 800) is -1 and mod(-100, 800) is 700, whereas Java's / and % give 0 and -100.
     */
    private int floorDiv(int value, int divisor) {
        return (int) Math.floor((double) value / divisor);
    }

    /**
     * For a positive divisor the result lies in [0, divisor), so source rows stay inside the tile.
     */
    public int mod(int value, int divisor) {
        return value - floorDiv(value, divisor) * divisor;
    }

    /**
     * Recycles the tile without resetting bitmapLoaded, so ensureBitmap will not reload it; only
     * setBitmap installs a new tile.
     */
    public void release() {
        if (null != tileBitmap) {
            tileBitmap.recycle();
            tileBitmap = null;
        }
    }
}
