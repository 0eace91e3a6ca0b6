/*
 * Shows a popup list of stream definitions, highlights the one whose name matches the current
 * choice, and reports a tapped row to a listener before closing. create builds the popup and then
 * fills the list adapter with the sources and the current choice; that adapter already exists
 * because the overridden setContentView made it. Tapping a row calls the listener with that row's
 * source and dismisses. Tapping the background around the list also dismisses.
 */
package com.syverex.la.allaboutplay.liveplay;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valvotro.opencourse.R;

import java.util.List;

import la.syverex.ui.widget.CustomPopupWindow;

public class LiveDefinitionPopup extends CustomPopupWindow {
    private Context                       context;
    private DefinitionAdapter             adapter;
    private OnDefinitionSelectedListener onSelectedListener;

    /**
     * adapter is assigned only in setContentView, so this method relies on that override having
     * run during construction. selected is stored before addAll, which notifies the list, so the
     * first rendered rows already know which one to highlight.
     */
    public static LiveDefinitionPopup create(Context context, List<BitrateUriSource> sources, BitrateUriSource selected) {
        LiveDefinitionPopup result = new LiveDefinitionPopup(context);
        result.adapter.selected = selected;
        result.adapter.addAll(sources);
        return result;
    }

    private LiveDefinitionPopup(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.dialog_live_definitions, null),
              ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setContentView(final View contentView) {
        // A null view stops here: the popup logs, dismisses, and leaves context and adapter unset.
        super.setContentView(contentView);
        if (contentView == null) {
            Log.w("mst-definitions", "content view is null");
            dismiss();
            return;
        }
        context = contentView.getContext();
        adapter = new DefinitionAdapter(context, R.layout.list_item_live_definition);

        // Focusable together with outside-touchable lets a touch outside the window close the
        // popup.
        setFocusable(true);
        setOutsideTouchable(true);
        ListView listView = contentView.findViewById(R.id.definitions);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup dismisses after any tap whether or not a listener is set; only the
                // callback and its log depend on the listener.
                if (onSelectedListener != null) {
                    Log.d(LiveDefinitionPopup.class.getSimpleName(), "dialog: " + position + ", " + id);
                    onSelectedListener.onDefinitionSelected(adapter.getItem(position));
                }
                dismiss();
            }
        });
        listView.setAdapter(adapter);
        setAnimationStyle(R.style.PopupWindowAnimation);
        // A click on the root view that no list row consumes closes the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnDefinitionSelectedListener(OnDefinitionSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    interface OnDefinitionSelectedListener {
        public void onDefinitionSelected(BitrateUriSource uriSource);
    }

    /**
     * Renders each source as a single TextView row. selected is the source whose name gets the
     * highlight color.
     */
    private final class DefinitionAdapter extends ArrayAdapter<BitrateUriSource> {
        private BitrateUriSource selected;

        DefinitionAdapter(@NonNull Context context, int layoutId) {
            super(context, layoutId);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // Recycled rows are reused, and new ones are inflated without a parent. The cast below
            // requires the row layout's root to be a TextView.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_live_definition, null);
            }
            TextView textView = (TextView) convertView;
            BitrateUriSource item = getItem(position);
            if (item != null) {
                textView.setText(item.getName());
                // Rows are matched by display name, not by object identity, so another instance
                // with the same name is also highlighted. Every other row is reset to opaque
                // white, so a recycled row that was highlighted loses its color. context here is
                // the outer popup's field, which is set before the adapter is built.
                if (selected != null && TextUtils.equals(item.getName(), selected.getName())) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_6eb92b));
                } else {
                    textView.setTextColor(0xffffffff);
                }
            }
            return convertView;
        }
    }
}
