/*
 * Shows the user's psychological test history as a paged list. afterViewBind sets the title and
 * back button, registers the no_data empty state, builds the recycler view and adapter, and asks
 * the injected presenter for the first page. Later pages are requested by the adapter's load-more
 * callback, which calls the same presenter. The presenter answers through the TrackView methods:
 * showTrackList appends rows and ends or completes load-more, showLoadMoreResult handles load-more
 * outcomes, and dismissLoading re-enables the list. Guests who tap a row get a login prompt
 * instead of a web page.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.track;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.MstNewBaseFragment;
import com.syverex.la.framework.base.BaseCallback;
import com.syverex.la.framework.view.widget.CustomLinearLayoutManager;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.lib.a.stateview.DefaultStateConfig;
import com.syverex.la.lib.a.stateview.StateView;
import com.syverex.la.lib.ui.button.ButtonItem;
import com.syverex.la.lib.ui.button.ClickableButtonItem;
import com.syverex.la.main.modules.login.TourLoginPrompt;
import com.syverex.la.main.modules.login.TourLoginPromptImpl;
import com.syverex.la.psychologicalanalyze.modules.common.container.PsychologicalAnalyzeContainerActivity;
import com.syverex.la.training.modules.challenges.CommonLoadMoreView;
import com.valvotro.opencourse.R;

import java.util.List;

import javax.inject.Inject;

public class PsychologicalAnalyzeTrackListFragment extends MstNewBaseFragment implements BaseCallback, TrackContract.TrackView {

    @BindView(R.id.rv_track)
    RecyclerView rv_track;

    @BindView(R.id.title_tv_back)
    TextView mTvBack;

    @BindView(R.id.title_tv_title)
    TextView mTvTitle;

    @Inject
    TrackContract.TrackPresenter mPresenter;

    private TourLoginPrompt loginHelper = new TourLoginPromptImpl();

    private TrackListAdapter trackAdapter;

    private CustomLinearLayoutManager layoutManager;

    @Override
    public void afterViewBind(View view, Bundle savedInstanceState) {
        super.afterViewBind(view, savedInstanceState);

        initViews();
        loadFirstPage();
    }

    private void initViews() {
        mTvTitle.setText(getString(R.string.tab_title_psychological_analyze_track));
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the host activity instead of popping this fragment.
                PsychologicalAnalyzeTrackListFragment.this.getActivity().finish();
            }
        });
        // The empty state is registered before the first page loads because the presenter shows it
        // by the no_data key when page one comes back empty.
        showEmptyView();

        initRecyclerView();
    }

    /**
     * 暂无试卷
     */
    private void showEmptyView() {
        // The config combines the no-test message with the empty-data icon. Its single button
        // opens the psychological analyze container screen so the user can take a test.
        DefaultStateConfig noDataConfig = new DefaultStateConfig(getResources().getString(R.string.has_not_join_test))
                .withCode(R.drawable.icon_error_data_empty);
        ButtonItem buttonItem = new ClickableButtonItem(getResources().getString(R.string.go_to_test), 1) {
            @Override
            public void onClick(View view, StateView stateView, Object state) {
                PsychologicalAnalyzeContainerActivity.start(PsychologicalAnalyzeTrackListFragment.this.getContext());
            }
        };
        noDataConfig.withButtons(new ButtonItem[]{buttonItem});
        // This key has to match the errorSceneType string that TrackListPresenter passes to
        // showErrorScene.
        getAboveControl().registerConfig("no_data", noDataConfig);
    }

    private void endLoadMore() {
        // Passing false keeps the end-of-list footer visible instead of hiding it.
        trackAdapter.loadMoreEnd(false);
    }

    private void initRecyclerView() {
        layoutManager = new CustomLinearLayoutManager(getContext());
        rv_track.setLayoutManager(layoutManager);

        // With null data the adapter starts on its own empty list, so appendItems can add to
        // mData.
        trackAdapter = new TrackListAdapter(null);
        trackAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Guests are stopped before any item lookup, so no link opens for them.
                if(TourLoginPromptImpl.isGuest()){
                    loginHelper.showTourLoginPrompt(getActivity());
                    return;
                }

                // getItem returns null for a position outside the data, and such a click is
                // ignored.
                PsychologicalAnalyzeTrackEntity entity = trackAdapter.getItem(position);
                if(entity==null){
                    return;
                }

                // only the result button opens the result link, every other child opens the test link
                StringBuffer link;
                if(view.getId()==R.id.tv_look_up_result){
                    link =new StringBuffer(entity.getLinkResult());
                }else{
                    link=new StringBuffer(entity.getLinkTest());
                }
                WebviewActivity.builderForUrl(link.toString())
                        .start(getActivity());
            }
        });
        // Passing rv_track ties the load-more trigger to this recycler view. Each trigger only
        // calls the presenter, whose stored page index picks the next page.
        trackAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadMoreTrackList();
            }
        }, rv_track);
        // The footer uses this screen's own load-more layout for the loading, end and failed
        // states.
        trackAdapter.setLoadMoreView(CommonLoadMoreView.ofLayout(R.layout.view_load_more_psychological_analyze_track_list));
        trackAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rv_track.setAdapter(trackAdapter);
    }

    /**
     * Scrolling and touch are switched together, so a disabled list neither scrolls nor reacts.
     */
    private void setListEnabled(boolean enabled) {
        layoutManager.setScrollEnabled(enabled);
        rv_track.setEnabled(enabled);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_psychological_analyze_track_list;
    }

    /**
     * 加载数据
     */
    private void loadFirstPage() {
        // Page numbering lives in the presenter, which starts at page 1, so the first page is
        // fetched only if this presenter has not loaded before.
        mPresenter.loadTrackList();
    }

    public static Fragment newInstance() {
        return new PsychologicalAnalyzeTrackListFragment();
    }

    @Override
    public void showTrackList(List<PsychologicalAnalyzeTrackEntity> data, boolean isFirstPage, boolean hasMore) {
        // isFirstPage is not used here. Rows from every page, the first one included, are appended
        // to what the adapter already holds.
        trackAdapter.appendItems(data);
        // With no more pages, load-more ends. Otherwise the current load is marked done so the
        // next scroll to the bottom can trigger another.
        if (!hasMore) {
            endLoadMore();
        } else {
            trackAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadMoreResult(boolean success) {
        if (success) {
            // On success, load-more is turned off when the rows do not fill the screen, so a short
            // list does not keep requesting. On failure the footer switches to its failed state.
            trackAdapter.disableLoadMoreIfNotFullPage();
        } else {
            trackAdapter.loadMoreFail();
        }
    }

    private void enableList() {
        setListEnabled(true);
    }

    @Override
    public void dismissLoading(boolean isEmpty) {
        // The list is enabled again for both empty and non-empty results.
        super.dismissLoading(isEmpty);

        enableList();
    }
}
