package la.syverex.courseplayer;

import android.content.Context;

/**
 * Holds the application context for course player parts built without one.
 */
public final class AppHolder {

    private static final AppHolder INSTANCE = new AppHolder();

    private Context context;

    private AppHolder() {
    }

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
