/*
 * Shows an array of drawable ids as images and marks the one at the selected position by making
 * its checkBox view visible. Selection starts at position 0, and setSelect moves it and redraws.
 */
package com.valvotro.opencourse.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valvotro.opencourse.R;

public class AvataAdapter extends BaseAdapter {

	private int[] mPics;
	private int mPosition;

	public AvataAdapter(int[] mPics) {
		super();
		this.mPics = mPics;
		mPosition = 0;
	}

	public void setSelect(int position) {
		// Selecting the current position again skips the redraw.
		if (mPosition != position) {
			mPosition = position;
			this.notifyDataSetChanged();
		}

	}

	@Override
	public int getCount() {
		return mPics.length;
	}

	@Override
	public Integer getItem(int position) {
		// Autoboxed to Integer and used directly as the image resource id.
		return mPics[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_check, parent, false);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);
		imageView.setImageResource(getItem(position));
		// Both branches set visibility because recycled views keep the state of their last row;
		// INVISIBLE keeps the check box's space so images stay aligned.
		if (mPosition == position) {
			convertView.findViewById(R.id.checkBox).setVisibility(View.VISIBLE);
		} else {
			convertView.findViewById(R.id.checkBox).setVisibility(View.INVISIBLE);
		}
		return convertView;

	}
}
