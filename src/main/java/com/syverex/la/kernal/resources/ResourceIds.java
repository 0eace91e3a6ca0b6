/*
 * Gathers resource ids from the UI library's generated R into grouped static nested classes, so
 * other code refers to them through one place.
 */
package com.syverex.la.kernal.resources;

import com.syverex.la.kernal.ui.R;

/**
 * Resource ids the UI library's dialogs and adapters use, taken from the generated R.
 */
public final class ResourceIds {

    /**
     * Holds constants only and is never instantiated.
     */
    private ResourceIds() {
    }

    /**
     * Despite the class name, its member is a style id (R.style), used as a window animation
     * style.
     */
    public static final class AnimIds {
        /**
         * Window animation style: slides in from and out to the bottom.
         */
        public static final int PopupBottomAnim = R.style.PopupBottomAnim;
    }

    /**
     * An attribute id, not a dimension; the width is found by resolving it against a theme.
     */
    public static final class DimenIds {
        public static final int commonDialogWidth = R.attr.commonDialogWidth;
    }

    /**
     * R.layout ids, usable with a LayoutInflater.
     */
    public static final class LayoutIds {
        public static final int dialog_common = R.layout.dialog_common;
        public static final int dialog_simple_list_item = R.layout.dialog_simple_list_item;
        public static final int popup_common_list = R.layout.popup_common_list;
    }

    /**
     * Every member is an R.id value, including tag_button_index and tag_button_text_res.
     */
    public static final class TagIds {
        public static final int common_dialog_button_1 = R.id.common_dialog_button_1;
        public static final int common_dialog_button_2 = R.id.common_dialog_button_2;
        public static final int common_dialog_button_3 = R.id.common_dialog_button_3;
        public static final int common_dialog_content = R.id.common_dialog_content;
        public static final int common_dialog_title = R.id.common_dialog_title;
        public static final int popup_list_view = R.id.popup_list_view;
        public static final int tag_button_index = R.id.tag_button_index;
        public static final int tag_button_text_res = R.id.tag_button_text_res;
        public static final int text1 = R.id.text1;
        public static final int title = R.id.title;
        public static final int top = R.id.top;
    }
}
