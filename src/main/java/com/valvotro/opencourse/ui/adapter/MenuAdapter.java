/*
 * Feeds a ListView with one row per SubjectItem, inflating item_menu only when no recycled row is
 * given, then setting the title text and a color chosen by isChecked.
 */
package com.valvotro.opencourse.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.adapter.SubjectAdapter.SubjectItem;

import java.util.List;

/**
 * The lesson menu of the full-screen player: one item_menu row per lesson with its title; the
 * lesson being played (isChecked) is highlighted.
 */
public class MenuAdapter extends BaseAdapter {

	private final List<SubjectItem> mItems;

	public MenuAdapter(List<SubjectItem> items) {
		mItems = items;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
		return mItems == null ? 0 : mItems.size();
	}

	@Override
	public SubjectItem getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
		}
		SubjectItem item = getItem(position);
		TextView title = (TextView) convertView.findViewById(R.id.textView);
		title.setText(item.title);
		// Set on every bind, not only on inflation, because a recycled row keeps its last color; a
		// row reused from the checked lesson turns back to white here.
		title.setTextColor(parent.getResources().getColor(item.isChecked ? R.color.color_8ac81b : R.color.white));
		return convertView;
	}
}
