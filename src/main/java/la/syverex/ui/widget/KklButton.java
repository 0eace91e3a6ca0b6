package la.syverex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rounded text button of {@link com.syverex.la.framework.view.widget.KklButton}, under the
 * name the layouts and list screens use.
 */
public class KklButton extends com.syverex.la.framework.view.widget.KklButton {

    public KklButton(Context context) {
        super(context);
    }

    public KklButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KklButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
