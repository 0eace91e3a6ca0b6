/*
 * Bottom dialog fragment that lists items with one marked as selected and reports the tapped
 * position. Builder collects title, items, selected index and listener, and build only attaches
 * itself to a new fragment. afterViewBind sizes the list, creates a SelectorAdapter and sets the
 * title, while onActivityCreated puts the window at the bottom at screen width. A tap updates the
 * adapter's selection, calls the listener and dismisses.
 */
package com.syverex.la.framework.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syverex.la.framework.AppResources;
import com.syverex.la.framework.view.adapter.SelectorAdapter;
import com.syverex.la.kernal.lf.base.LfDialogFragment;
import com.syverex.la.kernal.utils.device.ScreenUtils;

import java.util.List;

public class SelectorDialog<T> extends LfDialogFragment implements AdapterView.OnItemClickListener {
    ListView listView;
    View topArea;
    TextView titleView;

    private Builder builder;
    private SelectorAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style must be set before super.onCreate, since DialogFragment ignores setStyle once
        // its dialog exists; 0 keeps the normal style with the loading_dialog theme.
        setStyle(0, AppResources.Style.loading_dialog);
        super.onCreate(savedInstanceState);
    }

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

    @Override
    public void afterViewBind(View view, Bundle savedInstanceState) {
        // more than 6 items: fixed list height, otherwise wrap content
        int countAreaHei = builder.items.size() > 6 ? (int) getActivity().getResources().getDimension(AppResources.Dimen.popup_height) : ViewGroup.LayoutParams.WRAP_CONTENT;
        // For 7 items the height is the popup_height dimension in pixels, for 6 it wraps;
        // builder.items must be non-null, and these LinearLayout params expect the list to sit in
        // a LinearLayout.
        listView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, countAreaHei));
        adapter = new SelectorAdapter<>(getActivity(), builder.items, builder.selectedIndex);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // Unlike ListBottomDialog, an empty title here hides the top area explicitly.
        if (TextUtils.isEmpty(builder.title)) {
            topArea.setVisibility(View.GONE);
        } else {
            topArea.setVisibility(View.VISIBLE);
            titleView.setText(builder.title);
        }
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        WindowManager.LayoutParams wl = getDialog().getWindow().getAttributes();
        wl.windowAnimations = AppResources.Style.PopupBottomAnim;
        wl.gravity = Gravity.BOTTOM;
        wl.width = ScreenUtils.getScreenWidth(getActivity());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marks the tapped row before calling the listener, which must be set since it is called
        // without a null check.
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetInvalidated();
        builder.listener.onSelect(position);
        dismiss();
    }

    public interface OnSelectListener {
        void onSelect(int pos);
    }

    public static class Builder<T> {
        private String title;
        /**
         * Defaults to 0 and is handed to SelectorAdapter unchanged.
         */
        private int selectedIndex;
        private List<T> items;
        private OnSelectListener listener;

        public Builder<T> setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder<T> setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            return this;
        }

        public Builder<T> setItems(List<T> items) {
            this.items = items;
            return this;
        }

        public Builder<T> setListener(OnSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public SelectorDialog<T> build() {
            SelectorDialog<T> dialog = new SelectorDialog<>();
            dialog.builder = this;
            return dialog;
        }
    }
}
