/*
 * Renders one menu entry as an icon and a label from the view_menu_item layout, with both views
 * looked up in bindView. setMenu shows each part only when its string is non-empty and hides it
 * otherwise. setMenuIcon sets the icon from a drawable resource instead of a URI and always shows
 * it.
 */
package com.syverex.la.framework.view.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.kernal.lf.view.base.LfLinearLayout;
import com.syverex.la.module.base.ModuleResources;

public class MenuItemView extends LfLinearLayout {

    private ImageView icon;

    private TextView textView;

    public MenuItemView(Context context) {
        super(context);


    }

    public MenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);


    }

    public MenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public int getRootLayoutId() {
        return ModuleResources.layout.view_menu_item;
    }

    @Override
    public void bindView(View root) {
        // Calls the super version first, then finds the icon and text views in the same root.
        super.bindView(root);

        icon = (ImageView) root.findViewById(ModuleResources.id.icon);
        textView = (TextView) root.findViewById(ModuleResources.id.text);

    }


    /**
     * Both views must be bound before this is called. A null or empty URI or text hides that part,
     * and because it becomes GONE, a text-only entry takes up no icon space.
     */
    public void setMenu(String iconUri, String text) {
        if (!TextUtils.isEmpty(iconUri)) {
            ImageFacade.display(icon, iconUri);
            icon.setVisibility(VISIBLE);
        } else {
            icon.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            textView.setVisibility(VISIBLE);
        } else {
            textView.setVisibility(GONE);
        }
    }

    /**
     * Shows the icon even if an earlier setMenu call hid it.
     */
    public void setMenuIcon(@DrawableRes int resid) {
        icon.setImageResource(resid);
        icon.setVisibility(VISIBLE);
    }


}
