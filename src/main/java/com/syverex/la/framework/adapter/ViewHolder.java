/*
 * Row holder for adapter views. On first use it inflates the layout and stores itself as the root
 * view's tag; when a recycled view comes back, get reads that tag to reuse the holder and updates
 * its position. findView caches child lookups by id in a SparseArray, so later binds of the same
 * row skip findViewById. Each setter finds a child by id, uses it as the view type it needs and
 * returns this, so calls can be chained.
 */
package com.syverex.la.framework.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

public class ViewHolder {
    /**
     * Cache of child views keyed by view id, filled lazily by findView.
     */
    private SparseArray<View> views;

    private int position;

    private Context context;

    /**
     * Root of the inflated row; its tag points back to this holder.
     */
    private View convertView;

    private int layoutId;


    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.layoutId = layoutId;
        this.position = position;

        this.views = new SparseArray<View>();
        // With attachToRoot false the parent only supplies layout params; the adapter returns the
        // view and the list widget attaches it.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);

        // The tag is how get finds this holder again when the list hands back a recycled view.
        convertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId,
                                 int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // Every recycled convertView must come from this class: a tag of another type fails the
        // cast, and a null tag fails on the next line.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Only the position changes on reuse; the cached child views are kept as they are.
        holder.position = position;
        return holder;

    }

    /**
     * 通过viewId获取控件
     *
     * @param viewId 控件id
     * @return 控件对象
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // If the id is not in the layout, null is cached, so every later call for that id
            // repeats findViewById.
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: the caller's target type must match the real view, otherwise
        // ClassCastException is thrown at the caller's assignment.
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public ViewHolder setText(int viewId, String txt) {
        TextView tv = findView(viewId);
        tv.setText(txt);
        return this;
    }

    public ViewHolder setText(int viewId, SpannableString txt) {
        TextView tv = findView(viewId);
        tv.setText(txt);
        return this;
    }

    public ViewHolder setText(int viewId, SpannableStringBuilder txt) {
        TextView tv = findView(viewId);
        tv.setText(txt);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = findView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = findView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public ViewHolder setBackgroundDrawable(int viewId, Drawable drawable) {
        View view = findView(viewId);
        view.setBackgroundDrawable(drawable);
        return this;
    }

    public ViewHolder setBackgroundColor(int viewId, @ColorInt int color) {
        View view = findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public ViewHolder setBackgroundResource(int viewId, int resId) {
        View view = findView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setTextColor(int viewId, @ColorInt int textColor) {
        TextView view = findView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public ViewHolder setFakeBold(int viewId, boolean isFakeBold) {
        // Unlike the other setters, this one does nothing when the view or its paint is missing.
        TextView textView = (TextView) findView(viewId);
        if (textView != null) {
            TextPaint paint = textView.getPaint();
            if (paint != null) {
                paint.setFakeBoldText(isFakeBold);
            }
        }
        return this;
    }

    public ViewHolder setTextColorRes(int viewId, @ColorRes int textColorRes) {
        TextView view = findView(viewId);
        // The color resource is resolved through the stored context, using getColor(int) without a
        // theme.
        view.setTextColor(context.getResources().getColor(textColorRes));
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visiable) {
        View view = findView(viewId);
        // false maps to GONE, so the view also gives up its layout space; setInvisible below uses
        // INVISIBLE, which keeps the space.
        view.setVisibility(visiable ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setInvisible(int viewId, boolean visiable) {
        View view = findView(viewId);
        view.setVisibility(visiable ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public ViewHolder setEnabled(int viewId, boolean enable) {
        View view = findView(viewId);
        // Clickable is toggled together with enabled, so both flags always match after this call.
        view.setClickable(enable);
        view.setEnabled(enable);
        return this;
    }

    public ViewHolder setTag(int viewId, Object tag) {
        View view = findView(viewId);
        view.setTag(tag);
        return this;
    }

    public Object getTag(int viewId) {
        // This reads the child view's tag, not the root tag that holds this holder.
        View view = findView(viewId);
        return view.getTag();
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public ViewHolder setOnTouchListener(int viewId, View.OnTouchListener listener) {
        View view = findView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    public ViewHolder setAdapter(int viewId, ListAdapter adapter) {
        // The view must be a GridView, even though the parameter accepts any ListAdapter.
        GridView gridView = findView(viewId);
        gridView.setAdapter(adapter);
        return this;
    }

    public ViewHolder setHint(int viewId, String hint) {
        EditText editText = findView(viewId);
        editText.setHint(hint);
        return this;
    }

    public ViewHolder setFilters(int viewId, InputFilter[] filters) {
        EditText editText = findView(viewId);
        editText.setFilters(filters);
        return this;
    }

    public ViewHolder addTextWatcher(int viewId, TextWatcher watcher) {
        EditText editText = findView(viewId);
        // This adds a watcher rather than replacing one, so rebinding a recycled row with a new
        // watcher leaves the earlier ones attached.
        editText.addTextChangedListener(watcher);
        return this;
    }

}
