/*
 * Hands out one shared stroke Paint, recolored and restyled on each request instead of allocating
 * a new Paint per draw. Every getter returns the same object, so a paint obtained earlier takes on
 * the settings of any later call.
 */
package la.syverex.courseplayer.display.paint;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;

public class PaintPool {
    private static final Paint strokePaint;

    private static final PathEffect dashEffect;

    static {
        // The flags, stroke style and round joins and caps are set once here and kept by every
        // later request.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
        strokePaint.setStrokeWidth(2);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        // Dashes 10 units long with 10-unit gaps, starting at phase 0.
        dashEffect = new DashPathEffect(new float[]{10, 10}, 0);
    }

    public static Paint getStrokePaint(int color, byte style) {
        // Shortcut with the width fixed at 2.
        return getStyledPaint(color, style, 2);
    }

    public static Paint getSolidPaint(int color, float width) {
        // Always uses style 1, so any dash effect left by an earlier call is cleared.
        return getStyledPaint(color, (byte) 1, width);
    }

    public static Paint getStyledPaint(int color, byte style, float width) {
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(width);
        // Color and width are always replaced, but a style other than 1 or 2 leaves the path
        // effect from the previous call in place.
        switch (style) {
            // solid
            case 1:
                strokePaint.setPathEffect(null);
                break;
            // dashed
            case 2:
                strokePaint.setPathEffect(dashEffect);
                break;
        }
        return strokePaint;
    }
}
