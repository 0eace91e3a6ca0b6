/*
 * First-run grade picker that shows a two-column grid and hands its views to ChooseTermPresenter
 * through the IFirstChooseTermActivity getters. kklCreate binds the views first, then creates the
 * presenter and lets it set up the view, then has it load network data. The presenter is created
 * lazily in three places, and each one reuses any existing instance. Leaving, through the finish
 * icon or the back key, always goes through initChooseTerm. In tour mode that method stores a
 * fixed default term locally. Otherwise it asks the presenter to push that term.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;

/**
 * 首次选择年级页面
 */
public class FirstChooseTermActivity extends NoCrashActivity implements IFirstChooseTermActivity {


    private RecyclerView recyclerView;
    private View top;
    /**
     * The error, loading and data views are switched by the presenter through the getters below.
     */
    private View noNetView;//加载数据失败时候显示的view
    private View loadingView;//加载动画view
    private View dataView;//获取到数据时候显示的view
    private ChooseTermPresenter presenter;
    /**
     * The fixed fallback term, applied when the user leaves without choosing.
     */
    private static final String TERM_NAME = "中考复习";
    private static final int TERM_ID = 7;
    private ImageView ivFinish;
    /**
     * Read from the intent extra written by startMe, and false when the extra is missing.
     */
    private boolean isTourMode;

    @Override
    protected void setContextView() {
        setContentView(R.layout.first_choose_term_activity);
    }

    @Override
    protected void kklCreate(Bundle arg0) {
        // Must come first: the getters return these fields, and they stay null until initView
        // assigns them.
        initView();
        initData();
        refreshData();
    }

    /**
     * Also used by the reload button on the error view, so it may run many times on one presenter.
     */
    private void refreshData() {
        if (presenter == null) {
            presenter = new ChooseTermPresenter(mContext, this);
        }
        presenter.getNetData();
    }

    private void initData() {
        isTourMode = getIntent().getBooleanExtra("isTourMode", false);
        if (presenter == null) {
            presenter = new ChooseTermPresenter(mContext, this);
        }
        presenter.initView();
    }

    private void initView() {
        // Tinting is switched off for this screen only.
        getTintManager().setTintEnabled(false);
        recyclerView = (RecyclerView) findViewById(R.id.rcl_choose_term);
        ivFinish = (ImageView) findViewById(R.id.iv_choose_term_finish);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The parent is passed only for layout parameters. The false flag leaves the header
        // detached, so it can be handed out through getTopView.
        top = getLayoutInflater().inflate(R.layout.top_view, (ViewGroup) recyclerView.getParent(), false);
        noNetView = findViewById(R.id.rl_learn_list_error);
        loadingView = findViewById(R.id.emptyView);
        dataView = findViewById(R.id.asl_choose_term);

        ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initChooseTerm();
            }
        });
        findViewById(R.id.iv_learn_list_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
    }

    /**
     * The only writer of the isTourMode extra shown here.
     */
    public static void startMe(Context context, boolean isTourMode) {
        Intent intent = new Intent(context, FirstChooseTermActivity.class);
        intent.putExtra("isTourMode", isTourMode);
        context.startActivity(intent);
    }

    @Override
    public View getErrorView() {
        return noNetView;
    }

    @Override
    public View getLoadingView() {
        return loadingView;
    }

    @Override
    public View getDataView() {
        return dataView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public Boolean getIsTourMode() {
        return isTourMode;
    }

    @Override
    public ImageView getFinishView() {
        return ivFinish;
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public View getTopView() {
        return top;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, returning true, so the default finish does not run. Leaving goes
        // through initChooseTerm instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            initChooseTerm();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * In tour mode the same id and name are written to both the tour slots and the regular term
     * slots. MainActivity is then opened with 0 and this screen finishes. Outside tour mode the
     * presenter pushes the term, and this method does not finish the screen itself.
     */
    private void initChooseTerm() {
        if (isTourMode) {
            AccountManager.setTourTermId(mContext, TERM_ID);
            AccountManager.setTourTermName(mContext, TERM_NAME);
            AccountManager.setTermId(mContext, TERM_ID);
            AccountManager.setTermName(mContext, TERM_NAME);
            MainActivity.open(mContext, 0);
            finish();
        } else {
            // Guards against the case where the finish icon or back key fires before initData has
            // created the presenter.
            if(presenter==null){
                presenter = new ChooseTermPresenter(mContext, this);
            }
            presenter.pushTermId(TERM_ID,TERM_NAME);
        }
    }


}
