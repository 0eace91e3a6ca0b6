package com.syverex.la.framework;

/**
 * Resource ids under the names the framework's older views use (CommonDialog and its binding); the
 * same ids as module.base.ModuleResources. No file declared it: only the members they read.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class Layout {
        public static final int common_fragment_dialog = R.layout.common_fragment_dialog;
    }

    public static final class Id {
        public static final int btn_area = R.id.btn_area;
        public static final int dialog_left_btn = R.id.dialog_left_btn;
        public static final int dialog_msg = R.id.dialog_msg;
        public static final int dialog_right_btn = R.id.dialog_right_btn;
        public static final int dialog_title = R.id.dialog_title;
        public static final int single_btn_view_stub = R.id.single_btn_view_stub;
        public static final int two_btn_view_stub = R.id.two_btn_view_stub;
    }
}
