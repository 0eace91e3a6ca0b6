package com.valvotro.opencourse.mostcampus;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * One page of the emotion panel: a square image cell per "[em]N[/em]" token, followed by a
 * delete key as the last cell (getCount() is the token count plus one).
 */
public class EmotionGvAdapter extends BaseAdapter {

    protected final Context context;
    private final List<String> emotionNames;
    private final int itemWidth;

    public EmotionGvAdapter(Context context, List<String> emotionNames, int itemWidth) {
        this.context = context;
        this.emotionNames = emotionNames;
        this.itemWidth = itemWidth;
    }

    @Override
    public int getCount() {
        return emotionNames.size() + 1;
    }

    @Override
    public String getItem(int position) {
        return position < emotionNames.size() ? emotionNames.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        image.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (position == getCount() - 1) {
            image.setImageResource(android.R.drawable.ic_input_delete);
        } else {
            int res = getImageRes(emotionNames.get(position));
            if (res > 0) {
                image.setImageResource(res);
            } else {
                image.setImageDrawable(null);
            }
        }
        return image;
    }

    /**
     * Drawable of one token, -1 when unknown.
     */
    protected int getImageRes(String name) {
        return EmotionUtils.getImgByName(name);
    }
}
