/*
 * The options and the current choice travel in the arguments Bundle built by newInstance.
 * onCreateView rebuilds them into a three-column GridView backed by GridPopupAdapter. A tap marks
 * the choice in two places, each entity's selected flag and the adapter's position, then asks the
 * KeyValueCondition whether to close.
 */
package com.syverex.la.global.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.syverex.la.global.adapter.GridPopupAdapter;
import com.syverex.la.global.entity.KeyValueEntity;
import com.syverex.la.global.filter.condition.KeyValueCondition;

import java.util.ArrayList;

/**
 * Shows the options in a grid with the current one marked. Tapping an option hands it to the
 * confirm callback; the dialog closes when the callback returns true.
 */
public class SelectSingleItemDialogFragment extends DialogFragment {
    private static final String KEY_ITEMS = "items";
    private static final String KEY_SELECTED = "selected";

    /**
     * Held only in this field, not in the arguments. A fragment the system recreates therefore has
     * none, and each tap then closes it.
     */
    private KeyValueCondition confirmCallback;

    public static SelectSingleItemDialogFragment newInstance(ArrayList<KeyValueEntity> items, KeyValueEntity selected) {
        SelectSingleItemDialogFragment fragment = new SelectSingleItemDialogFragment();
        Bundle args = new Bundle();
        // Both values go in as Serializable, so the list has to be an ArrayList of Serializable
        // entities.
        args.putSerializable(KEY_ITEMS, items);
        args.putSerializable(KEY_SELECTED, selected);
        fragment.setArguments(args);
        return fragment;
    }

    public SelectSingleItemDialogFragment setConfirmCallback(KeyValueCondition confirmCallback) {
        this.confirmCallback = confirmCallback;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Copies into a fresh list, so missing arguments or a null list give an empty grid rather
        // than a crash.
        final ArrayList<KeyValueEntity> items = new ArrayList<>();
        KeyValueEntity selected = null;
        if (args != null) {
            ArrayList<KeyValueEntity> list = (ArrayList<KeyValueEntity>) args.getSerializable(KEY_ITEMS);
            if (list != null) {
                items.addAll(list);
            }
            selected = (KeyValueEntity) args.getSerializable(KEY_SELECTED);
        }
        for (KeyValueEntity item : items) {
            // Matches on key only. For example, a selected key "2" marks every item whose key is
            // "2", and a null selection clears all marks.
            item.setSelected(selected != null && TextUtils.equals(item.getKey(), selected.getKey()));
        }

        GridView grid = new GridView(getActivity());
        grid.setNumColumns(3);
        final GridPopupAdapter adapter = new GridPopupAdapter(getActivity(), items);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is read as an index into items, the list that was handed to the
                // adapter.
                KeyValueEntity picked = items.get(position);
                for (KeyValueEntity item : items) {
                    // Compared by identity, so only the tapped entity stays marked even when
                    // others share its key.
                    item.setSelected(item == picked);
                }
                // The adapter's position is set as well before the refresh, so the grid redraws
                // with the new mark.
                adapter.position = position;
                adapter.notifyDataSetChanged();
                // With no callback any tap closes the dialog. When the callback returns false, the
                // new mark stays shown and the dialog stays open.
                if (confirmCallback == null || confirmCallback.matches(picked)) {
                    // The AllowingStateLoss variant avoids the exception a plain dismiss throws
                    // after the state has been saved.
                    dismissAllowingStateLoss();
                }
            }
        });
        return grid;
    }
}
