/*
 * Declares two private view-holder shapes, one for group rows with time, content and read text
 * fields and one for child rows with info, detail and content fields.
 */
package com.valvotro.opencourse.ui.adapter;

import android.widget.TextView;

public class SystemExpandableListView {

    private class ViewHolderGroup {
        public TextView tvTime;
        public TextView tvContent;
        public TextView tvRead;
    }

    private class ViewHolderChild {
        public TextView tvChildInfo;
        public TextView tvChildDetail;
        public TextView tvChildContent;
    }
}
