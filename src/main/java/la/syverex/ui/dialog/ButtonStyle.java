package la.syverex.ui.dialog;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Look of a KKLDialogFragment button: 1 is the plain layout, any other value the strong one.
 */
@IntDef({ButtonStyle.NORMAL, ButtonStyle.STRONG})
@Retention(RetentionPolicy.SOURCE)
public @interface ButtonStyle {
    int NORMAL = 1;
    int STRONG = 2;
}
