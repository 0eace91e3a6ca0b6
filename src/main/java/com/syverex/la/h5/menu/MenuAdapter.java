/*
 * Binds menu actions to rows of the pop_web_menu_item layout, each with an optional icon loaded
 * through ImageFacade and an optional title. A row view hides whichever part has no value. A
 * custom holder keeps the two child views, and createBaseViewHolder is overridden so the base
 * adapter builds that holder type.
 */
package com.syverex.la.h5.menu;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.h5.R;
import com.syverex.la.kernal.lf.facade.ImageFacade;

public class MenuAdapter extends BaseQuickAdapter<MenuBtnAction, MenuAdapter.MenuViewHolder> {
    public MenuAdapter() {
        super(R.layout.pop_web_menu_item);
    }

    @Override
    protected void convert(MenuViewHolder helper, MenuBtnAction item) {
        // Both branches set visibility explicitly because row views are recycled; without the
        // VISIBLE call, a row last used for an item with no icon would keep its icon hidden.
        if (!TextUtils.isEmpty(item.icon)) {
            helper.iconView.setVisibility(View.VISIBLE);
            ImageFacade.display(helper.iconView, item.icon);
        } else {
            helper.iconView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.title)) {
            helper.titleView.setText(item.title);
            helper.titleView.setVisibility(View.VISIBLE);
        } else {
            helper.titleView.setVisibility(View.GONE);
        }
    }

    @Override
    protected MenuViewHolder createBaseViewHolder(View view) {
        return new MenuViewHolder(view);
    }

    public static class MenuViewHolder extends BaseViewHolder {

        private ImageView iconView;
        private TextView titleView;

        public MenuViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.icon);
            titleView = (TextView) itemView.findViewById(R.id.text);
        }

    }
}
