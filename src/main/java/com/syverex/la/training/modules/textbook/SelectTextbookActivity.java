/*
 * Screen for picking a term and then a textbook within it, with the pick returned to the caller as
 * the activity result. The injected presenter starts loading in onCreate and then drives the view
 * through the TextbookView methods: loading and error scenes, a row of term buttons, and a
 * two-column grid of textbooks. Taps on terms, textbooks, back and confirm are passed to the
 * presenter. The presenter ends the screen through showSelectedTextbook, giving either an OK
 * result carrying the book or a cancel.
 */
package com.syverex.la.training.modules.textbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.view.widget.SimpleGridView;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.lib.a.stateview.DefaultStateConfig;
import com.syverex.la.lib.a.stateview.StateView;
import com.syverex.la.lib.ui.button.ButtonItem;
import com.syverex.la.lib.ui.button.ClickableButtonItem;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.TermTextbookEntity;
import com.valvotro.opencourse.entity.TextbookEntity;

import java.util.List;

import javax.inject.Inject;

@Route(
        path = "/training/selectBook")
public class SelectTextbookActivity extends MstNewBaseViewActivity implements View.OnClickListener, TextbookContract.TextbookView, TextbookAdapter.OnTextbookSelectedListener {
    @Inject
    TextbookContract.TextbookPresenter presenter;

    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.header_back)
    View backView;
    @BindView(R.id.header_confirm)
    View confirmView;
    @BindView(R.id.layer_content)
    View contentView;
    @BindView(R.id.grid)
    SimpleGridView termsView;
    @BindView(R.id.recycle_list)
    RecyclerView recyclerView;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_select_textbook;
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);

        // Registers the "network_not_open" scene so later showErrorScene calls with that key find
        // it. Its retry button calls loadTextbooks again.
        setupNetworkErrorScene();

        recyclerView.setHasFixedSize(true);
        // Lays textbooks out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        backView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter field must already be set when super.onCreate returns, or this call fails.
        presenter.loadTextbooks();
    }

    @Override
    public void showFirstLoading() {
        // Hides the content layer while the first page loads.
        showLoading("", true);

        contentView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        // Shows the retry scene registered in setupNetworkErrorScene. The presenter uses this when
        // the first load fails.
        showErrorScene("network_not_open", null, true);

        contentView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // Shows the same retry scene as showEmptyView. The presenter calls this when no network is
        // available before any terms have loaded.
        showErrorScene("network_not_open", null, true);

        contentView.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        // Reveals the content layer. The presenter calls this after a load that returns at least
        // one term.
        getAboveControl().showContent();

        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishActivity() {
        // Leaves the content layer visible with no terms. The presenter calls this when a load
        // succeeds but the term list is empty or null.
        getAboveControl().showContent();

        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTerms(List<TermTextbookEntity> terms) {
        // Rebuilds the term buttons from scratch, so a repeat call replaces them instead of
        // appending. Each button carries its term as a tag for the click handler.
        termsView.removeAllViews();

        for (TermTextbookEntity term : terms) {
            TextView termView = (TextView) getLayoutInflater().inflate(R.layout.item_term, termsView, false);
            termView.setText(term.termName);
            termView.setGravity(Gravity.CENTER);
            termView.setTag(term);
            termView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object tag = v.getTag();
                    if (tag != null) {
                        // The presenter decides whether this is a change, and picking the current
                        // term does nothing there.
                        presenter.onTermSelected((TermTextbookEntity) tag);
                    }
                }
            });

            termsView.addView(termView);
        }
    }

    @Override
    public void selectTerm(int selectedIndex) {
        // Marks only the child at selectedIndex as selected. An index outside the range, such as
        // -1, clears every selection.
        int count = termsView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = termsView.getChildAt(i);

            child.setSelected(i == selectedIndex);
        }
    }

    @Override
    public void showTextbooks(List<TextbookEntity> textbooks) {
        // Creates the adapter once and reuses it, so later calls only replace its items. Any
        // adapter already set must be a TextbookAdapter or the cast fails.
        TextbookAdapter adapter = (TextbookAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new TextbookAdapter();
            adapter.setListener(this);

            recyclerView.setAdapter(adapter);
        }

        adapter.setItems(textbooks);
    }

    @Override
    public void showRefreshing(boolean refreshing) {
        if (refreshing) {
            // Shows the base class's loading overlay with id 0 while a save runs, and dismisses it
            // with the same id.
            showLoading(0, "", true);
        } else {
            dismissLoading(0, true);
        }
    }

    @Override
    public void hideError() {
        // The presenter calls this when confirm is tapped with no term or textbook chosen.
        ToastUtil.show(R.string.toast_no_textbook_select);
    }

    @Override
    public void showSelectedTextbook(TextbookEntity textbook) {
        // Null means cancel: the caller gets RESULT_CANCELED and no data. The activity finishes in
        // both cases.
        if (textbook != null) {
            Intent data = new Intent();
            putTextbookExtra(data, textbook);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }

        finish();
    }

    @Override
    public void onClick(View v) {
        // Back asks the presenter, which answers with showSelectedTextbook(null). Confirm starts
        // the presenter's save through onRetry.
        switch (v.getId()) {
            case R.id.header_back:
                presenter.onBackPressed();
                break;
            case R.id.header_confirm:
                presenter.onRetry();
                break;
            default:
                break;
        }
    }

    private void setupNetworkErrorScene() {
        // Builds the error scene from the network-error message and error icon, with one retry
        // button whose id is 1.
        DefaultStateConfig emptySceneConfig = new DefaultStateConfig(AppContext.getString(R.string.lf_above_show_network_error)).
                withCode(R.drawable.icon_error_unknow);

        emptySceneConfig.withButtons(new ButtonItem[]{
                new ClickableButtonItem(getResources().getString(R.string.lf_above_btn_retry), 1) {
                    @Override
                    public void onClick(View div, StateView stateView, Object stateObj) {
                        presenter.loadTextbooks();
                    }
                }
        });

        getAboveControl().registerConfig("network_not_open", emptySceneConfig);
    }

    @Override
    public void onTextbookSelected(TextbookEntity textbook) {
        presenter.onTextbookSelected(textbook);
    }

    public static TextbookEntity getTextbookFromIntent(Intent data) {
        // Uses the same "textbook" key as putTextbookExtra. The cast fails if another type is
        // stored there, and the method returns null when the extra is absent.
        return (TextbookEntity) data.getSerializableExtra("textbook");
    }

    public static void putTextbookExtra(Intent intent, TextbookEntity textbook) {
        intent.putExtra("textbook", textbook);
    }
}
