package com.valvotro.opencourse.ui.adapter.list;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The search history as plain list rows, one search text a row (the older search page's ListView form;
 * the search screens of today use ui.adapter.SearchHistoryAdapter).
 */
public class SearchHistoryAdapter extends ArrayAdapter<String> {

    public SearchHistoryAdapter(Context context, List<String> history) {
        super(context, android.R.layout.simple_list_item_1, history);
    }
}
