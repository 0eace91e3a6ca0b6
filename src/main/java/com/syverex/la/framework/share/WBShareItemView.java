/*
 * Compound view that inflates a share-entry template and shows a title, thumbnail, share title,
 * description and URL next to a radio button. The child views are looked up once at construction.
 * The button's check changes are forwarded, along with this view, to a single listener of the
 * nested interface. Getters read back the displayed text, and setters drive the radio button.
 */
package com.syverex.la.framework.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.syverex.la.module.base.ModuleResources;

public class WBShareItemView extends LinearLayout {

    private TextView titleView;
    private ImageView thumbView;
    private TextView shareTitleView;
    private TextView shareDescView;
    private TextView shareUrlView;
    private RadioButton checkedButton;

    public WBShareItemView(Context context) {
        this(context, null);
    }

    public WBShareItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The children are found here, so every other method can rely on them being set once the
        // constructor returns.
        initViews(context);
    }

    /**
     * Every argument is a resource id: text goes through setText(int), so each must name a string
     * resource, and thumbId a drawable.
     */
    public void bindData(int title, int thumbId, int shareTitle, int shareDesc, int url) {
        titleView.setText(title);
        thumbView.setImageResource(thumbId);
        shareTitleView.setText(shareTitle);
        shareDescView.setText(shareDesc);
        shareUrlView.setText(url);
    }

    public void setOnCheckedChangeListener(WBShareItemView.OnCheckedChangeListener listener) {
        // Only one listener is kept; a new call replaces the old one, and null stops forwarding.
        this.checkListener = listener;
    }

    public boolean isItemChecked() {
        return checkedButton.isChecked();
    }

    public void setIsChecked(boolean checked) {
        // Setting a different state fires onCheckedChanged, so the listener hears programmatic
        // changes too; setting the current state fires nothing.
        checkedButton.setChecked(checked);
    }

    public String getTitle() {
        // Returns the text as displayed, which after bindData is the resolved string resource.
        return titleView.getText().toString();
    }

    public String getShareDesc() {
        return shareDescView.getText().toString();
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(ModuleResources.layout.weibo_share_item_template, this);
        titleView = (TextView) findViewById(ModuleResources.id.item_title_view);
        thumbView = (ImageView) findViewById(ModuleResources.id.item_thumb_image_btn);
        shareTitleView = (TextView) findViewById(ModuleResources.id.item_share_title_view);
        shareDescView = (TextView) findViewById(ModuleResources.id.item_share_desc_view);
        shareUrlView = (TextView) findViewById(ModuleResources.id.item_share_url_view);
        checkedButton = (RadioButton) findViewById(ModuleResources.id.item_checked_btn);

        // The listener field is read at event time, so setOnCheckedChangeListener may be called
        // before or after construction.
        checkedButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (checkListener != null)
                    checkListener.onChecked(WBShareItemView.this, isChecked);
            }
        });

    }
    
    private OnCheckedChangeListener checkListener;

    /**
     * Receives the item view whose radio button changed, plus its new checked state.
     */
    public interface OnCheckedChangeListener {
        void onChecked(WBShareItemView shareView, boolean isChecked);
    }
}
