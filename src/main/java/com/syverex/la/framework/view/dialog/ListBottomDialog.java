/*
 * Bottom-anchored dialog fragment that lists strings through an ItemAdapter, with an optional
 * title above the list. Builder.build only creates the fragment and attaches the builder, so the
 * caller must show it. bindView finds the views, afterViewBind applies title, adapter and click
 * handler from the builder, and onActivityCreated sets bottom gravity, screen width and the
 * PopupBottomAnim animation. A row tap goes to the ItemSelectListener, then the dialog closes.
 */
package com.syverex.la.framework.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.syverex.la.framework.AppResources;
import com.syverex.la.framework.base.BaseDialogFragment;
import com.syverex.la.kernal.lf.base.CommonAdapter;
import com.syverex.la.kernal.lf.utils.ResourceUtils;
import com.syverex.la.kernal.lf.view.DialogView;
import com.syverex.la.kernal.utils.device.ScreenUtils;

public class ListBottomDialog extends BaseDialogFragment implements AdapterView.OnItemClickListener {

    private ListView listView;
    private Builder builder;

    private View topArea;
    private TextView titleView;

    @Override
    public int getRootLayoutId() {
        return AppResources.Layout.popup_common_list;
    }

    @Override
    public void bindView(View view) {
        listView = (ListView) view.findViewById(AppResources.Id.popup_list_view);
        topArea = view.findViewById(AppResources.Id.top);
        titleView = (TextView) view.findViewById(AppResources.Id.title);
    }

    /**
     * Needs a dialog made by Builder.build, since builder is read without a null check; an empty
     * title leaves the top area as the layout defines it.
     */
    @Override
    public void afterViewBind(View view, Bundle savedInstanceState) {
        if (!TextUtils.isEmpty(builder.title)) {
            topArea.setVisibility(View.VISIBLE);
            titleView.setText(builder.title);
        }
        listView.setAdapter(builder.adapter);
        if (builder.listener != null) {
            listView.setOnItemClickListener(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Edits the window's attribute object directly, with width taken from ScreenUtils as the
        // full screen width.
        WindowManager.LayoutParams wl = getDialog().getWindow().getAttributes();
        wl.windowAnimations = AppResources.Style.PopupBottomAnim;
        wl.gravity = Gravity.BOTTOM;
        wl.width = ScreenUtils.getScreenWidth(getActivity());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows only get this handler when a listener was set, and the dialog closes right after
        // the listener runs.
        if (builder.listener != null) {
            builder.listener.onSelect(this, parent, position);
            this.dismiss();
        }
    }

    public static class Builder {
        private String title;
        private ItemAdapter adapter;
        private ItemSelectListener listener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setAdapter(ItemAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setListener(ItemSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public ListBottomDialog build() {
            ListBottomDialog dialog = new ListBottomDialog();
            dialog.builder = this;
            return dialog;
        }
    }

    /**
     * Row adapter with optional per-position colors; when colors is set it needs at least two
     * rows, and gravity goes to each row's text as is.
     */
    public static class ItemAdapter extends CommonAdapter<String> {
        private int[][] colors;
        private int gravity;

        @Override
        public void convert(CommonAdapter.ViewHolder holder, int position) {
            // Every row first gets the dark text color and then any override, because a reused row
            // view would otherwise keep the previous row's color.
            TextView tv = holder.getView(AppResources.Id.text1);
            tv.setTextColor(ResourceUtils.getColor(AppResources.Color2.text_dark));
            tv.setGravity(gravity);
            // colors[1] holds text colors, colors[0] background colors, per position
            if (colors != null && position <= colors[1].length - 1) {
                tv.setTextColor(ResourceUtils.getColor(colors[1][position]));
            }
            tv.setText(getItem(position));
            // Example: with colors = {{bgA}, {txtA, txtB}}, row 0 gets bgA and txtA, row 1 gets
            // txtB and no background, and row 2 gets dark text and no background.
            if (colors != null && position <= colors[0].length - 1)
                holder.getConvertView().setBackgroundColor(ResourceUtils.getColor(colors[0][position]));
            else
                holder.getConvertView().setBackgroundResource(0);
        }
    }

    public interface ItemSelectListener {
        void onSelect(DialogView popup, AdapterView<?> parent, int position);
    }
}
