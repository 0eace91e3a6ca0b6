/*
 * Shows each book as a grid cell with its name and cover image, styled as either highlighted or
 * plain. The selection comes from a map keyed by a type string, which setSelection supplies. When
 * that map gives no id for the current key, each book's own bookSelected flag decides instead.
 * convert casts each item and passes it to bindBook, which asks isSelected how to style the cell.
 */
package com.syverex.la.study.modules.growmap;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.study.modules.growmap.entity.MapBookEntity;
import com.valvotro.opencourse.R;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BookVersionAdapter extends BaseQuickAdapter {

    /**
     * Key looked up in selectedIds. Both fields stay null until setSelection runs, and until then
     * every cell falls back to the entity's own flag.
     */
    private String selectedKey;
    private Map<String, String> selectedIds;

    @Inject
    public BookVersionAdapter(List data) {
        super(R.layout.item_select_book_version, data);
    }

    /**
     * Only stores the references. Cells already drawn change only after the list is redrawn.
     */
    public void setSelection(String type, Map<String, String> selectedIds) {
        this.selectedIds = selectedIds;
        this.selectedKey = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter's list is untyped, so any item that is not a MapBookEntity throws
        // ClassCastException here.
        MapBookEntity bookBean = (MapBookEntity) item;
        bindBook(helper, bookBean);
    }

    protected void bindBook(BaseViewHolder helper, MapBookEntity bookBean) {
        // A null entry returns before any view is touched, so the cell keeps what it showed
        // before.
        if (bookBean == null) {
            return;
        }
        helper.setText(R.id.item_choose_textbook_tv, bookBean.bookName);
        if (isSelected(bookBean)) {
            helper.setBackgroundColor(R.id.bg, AppContext.getColor(R.color.main_blue));
            helper.setTextColor(R.id.item_choose_textbook_tv, AppContext.getColor(R.color.white));
            helper.setBackgroundRes(R.id.item_choose_textbook_tv, R.drawable.rectangle_9);
        } else {
            helper.setBackgroundColor(R.id.bg, AppContext.getColor(R.color.color_cccccc));
            helper.setTextColor(R.id.item_choose_textbook_tv, AppContext.getColor(R.color.color_333333));
            helper.setBackgroundRes(R.id.item_choose_textbook_tv, R.drawable.rectangle_9_copy);
        }
        ImageFacade.display((ImageView) helper.getView(R.id.item_choose_textbook_iv),
                bookBean.bookUrl, ImageOptions.gridIconOptions);
    }

    /**
     * Example: with selectedKey "math" and selectedIds {"math":"12"}, only the book whose bookId
     * is "12" is highlighted. If the map has no "math" entry, or maps it to an empty string, the
     * book's bookSelected flag is returned.
     */
    private boolean isSelected(MapBookEntity curBook) {
        String selectedId = null;
        if (selectedIds != null && selectedKey != null) {
            selectedId = selectedIds.get(selectedKey);
        }
        if (TextUtils.isEmpty(selectedId)) {
            return curBook.bookSelected;
        }
        return TextUtils.equals(selectedId, curBook.bookId);
    }
}
