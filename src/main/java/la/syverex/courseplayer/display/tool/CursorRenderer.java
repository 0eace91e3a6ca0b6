/*
 * Static drawing helpers for the stroke previews: one round-capped stroke paint, and a cursor
 * bitmap drawn at an offset from a point. drawCursor draws nothing while cursorBitmap is null.
 */
package la.syverex.courseplayer.display.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class CursorRenderer {
    private static final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    /**
     * The static block sets STROKE style and round caps. getStrokePaint returns this same shared
     * instance, so a change made by any caller reaches every user.
     */
    private static final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private static Bitmap cursorBitmap;
    private static float offsetX;
    private static float offsetY;
    private static int cursorColor;
    private static float cursorWidth;

    public static void drawCursor(Canvas canvas, float x, float y) {
        if (cursorBitmap != null) {
            // The offsets move the bitmap's top-left corner away from the given point.
            canvas.drawBitmap(cursorBitmap, x + offsetX, y + offsetY, bitmapPaint);
        }
    }

    public static int getCursorColor() {
        return cursorColor;
    }

    public static float getCursorWidth() {
        return cursorWidth;
    }

    public static Paint getStrokePaint() {
        return strokePaint;
    }
}
