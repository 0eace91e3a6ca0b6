/*
 * A popup window that lists menu actions in a vertical RecyclerView. setActions replaces the
 * listed entries. A tap on a row passes that entry and the owning activity to MenuActionHandler,
 * then closes the popup.
 */
package com.syverex.la.h5.menu;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.h5.R;
import com.syverex.la.h5.WebviewActivity;

import java.util.List;

public class MenuPopup extends PopupWindow implements BaseQuickAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    private MenuAdapter adapter;
    private WebviewActivity activity;

    public MenuPopup(WebviewActivity act, int width, int height) {
        // The content view is set after the super call because building it needs the activity as
        // its Context.
        super(null, width, height);
        setContentView(buildContentView(act));
        // The activity is stored only after the view is built; this is enough because it is first
        // read when a row is clicked.
        activity = act;
    }

    private View buildContentView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.pop_web_menu, null);
        recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        adapter = new MenuAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        return root;
    }

    public void setActions(List<MenuBtnAction> actions) {
        // Replaces every row with the given list instead of appending to it.
        adapter.setNewData(actions);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter is the adapter that was clicked, not the field of the same name.
        MenuBtnAction action = (MenuBtnAction) adapter.getItem(position);
        MenuActionHandler.handleAction(activity, action);
        // The popup closes after every click, even when the handler ignored the action.
        dismiss();
    }
}
