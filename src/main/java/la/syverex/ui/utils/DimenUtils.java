/*
 * Resolves one theme attribute id against the context's theme to a pixel size, returning 0 when
 * the theme does not set it.
 */
package la.syverex.ui.utils;

import android.content.Context;
import android.content.res.TypedArray;

public class DimenUtils {

    public static int getDimensionPixelSize(Context context,int styleableId){
        TypedArray array = context.obtainStyledAttributes(null, new int[]{styleableId});
        int dimensionPixelSize = array.getDimensionPixelSize(0, 0);
        // The TypedArray is recycled after the value is read, since the resolved value is copied
        // out as an int first.
        array.recycle();
        return dimensionPixelSize;
    }
}
