/*
 * Shows one subject's map as a vertical list of chapters and sections over a tiled background,
 * plus a book picker built once from a ViewStub. The injected presenter loads data through
 * loadMap, using the host activity as the SubjectInfoProvider. It calls back showMapData,
 * showBookList or showEmpty. Loading runs on every onResume and on pull-to-refresh, and
 * dismissLoading also stops the refresh indicator. Chapter and section clicks open their detail
 * activities and pass along the clicked view and its color index.
 */
package com.syverex.la.study.modules.growmap;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.MstNewBaseFragment;
import com.syverex.la.framework.base.BaseCallback;
import com.syverex.la.framework.ui.RefreshHelper;
import com.syverex.la.kernal.log.Logger;
import com.syverex.la.study.constants.GrowMapLog;
import com.syverex.la.study.modules.growmap.bean.ColorIndex;
import com.syverex.la.study.modules.growmap.bean.MapGroup;
import com.syverex.la.study.modules.growmap.entity.ChapterEntity;
import com.syverex.la.study.modules.growmap.entity.MapBookEntity;
import com.syverex.la.study.modules.growmap.entity.SectionEntity;
import com.syverex.la.study.modules.growmap.other.TiledBackgroundDecoration;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.opencourse.R;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

public class SubjectMapFragment extends MstNewBaseFragment implements BaseCallback, GrowMapContract.View2, ExtraProvider {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.pulllatyout)
    IRefreshView refreshView;
    /****************科目选择相关***********************/
    @BindView(R.id.select_version_view_stub)
    ViewStub selectSubjectViewStub;
    /**
     * Null until the first showBookList call; it also serves as the sign that the picker already
     * exists.
     */
    View selectVersionView;
    RecyclerView selectVersionRecyclerView;
    BookVersionAdapter selectBookAdapter;

    private static final Logger logger = GrowMapLog.logger;
    private LinearLayoutManager linearLayoutManager;

    @Inject
    GrowMapContract.Presenter presenter;

    /**
     * Built in afterViewBind. onResume treats a null adapter as "no data yet".
     */
    GrowMapAdapter mapAdapter;


    private TiledBackgroundDecoration backgroundDecoration;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_subject_map;
    }

    @Override
    public void afterViewBind(View view, Bundle savedInstanceState) {
        mapAdapter = new GrowMapAdapter(getActivity().getLayoutInflater());
        mapAdapter.setOnItemClickListener(new GrowMapAdapter.ItemClickListener() {
            @Override
            public void onChapterClick(View v, String sid, @ColorIndex int colorIndex, ChapterEntity chapter) {
                ChapterDetailActivity.start(getActivity(), chapter.chapterId, chapter.chapterName, colorIndex, sid, v);
            }

            @Override
            public void onSectionClick(View v, String sid, @ColorIndex int colorIndex, SectionEntity section) {
                SectionDetailActivity.startWithSharedElement(getActivity(), section.sectionId, section.sectionName, section.starNO, colorIndex, sid, v);
            }
        });
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(mapAdapter);

        refreshView.setRefreshListener(new PullRefreshListener2() {
            @Override
            public void onPullrefresh(IRefreshView iRefreshView) {
                // Pull-to-refresh always passes forceRefresh false.
                showContent(false);
            }

            @Override
            public void onLoadMore(IRefreshView iRefreshView) {

            }
        });
        // Created on each view bind, then released and set to null in onDetach. showMapData needs
        // a fresh bind after onDetach because it uses this field.
        backgroundDecoration = new TiledBackgroundDecoration(R.drawable.map_default_bg);
    }

    /**
     * Stays null when the activity does not implement SubjectInfoProvider, and loadMap then
     * receives null.
     */
    private SubjectInfoProvider host;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SubjectInfoProvider) {
            host = (SubjectInfoProvider) context;
        }
    }

    @Override
    public void dismissLoading(boolean success) {
        super.dismissLoading(success);
        // Also stops the pull-to-refresh indicator, passing on whether loading succeeded.
        RefreshHelper.stopRefresh(refreshView, success);
    }

    @Override
    public void showMapData(MapGroup map) {
        mapAdapter.setData(map.subtitle, map.nodes);
        // Uses the map's own icon as the tile when present, otherwise calls ensureBitmap on the
        // decoration.
        if (map.icon != null) {
            backgroundDecoration.setBitmap(map.icon);
        } else {
            backgroundDecoration.ensureBitmap();
        }
        // Removing first keeps exactly one copy attached. RecyclerView would otherwise keep adding
        // the same decoration, and each copy would draw again.
        recycleView.removeItemDecoration(backgroundDecoration);
        recycleView.addItemDecoration(backgroundDecoration);
        mapAdapter.notifyDataSetChanged();
        // -1 means no item to scroll to. Example: in a list 1200px high, index 5 puts item 5's top
        // 600px below the list's top edge.
        if (map.index != -1) {
            int initWhere = recycleView.getHeight() / 2;
            linearLayoutManager.scrollToPositionWithOffset(map.index, initWhere);
        }
    }

    @Override
    public void showBookList(List<MapBookEntity> books) {
        // Builds the picker only once. Later calls with a different book list are ignored.
        if (selectVersionView != null) {
            return;
        }
        selectVersionView = selectSubjectViewStub.inflate();
        selectVersionRecyclerView = (RecyclerView) selectVersionView.findViewById(R.id.select_version_recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        selectVersionRecyclerView.setLayoutManager(layoutManager);
        selectVersionRecyclerView.setHasFixedSize(true);
        selectBookAdapter = new BookVersionAdapter(books);
        // Inflated with a null parent, so the layout params on the header's root in XML are not
        // applied.
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.item_select_book_version_header, null, false);
        selectBookAdapter.addHeaderView(headerView);
        selectVersionRecyclerView.setAdapter(selectBookAdapter);
        selectBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MapBookEntity bookEntity = (MapBookEntity) adapter.getItem(position);
                onBookSelected(bookEntity);
            }
        });
    }


    /**
     * Hides the picker before passing the book to the presenter. A null book leaves the picker
     * showing.
     */
    private void onBookSelected(MapBookEntity bookEntity) {
        if (bookEntity != null) {
            selectVersionView.setVisibility(View.GONE);
            presenter.selectBook(bookEntity);
        }
    }

    @Override
    public void showContent(boolean forceRefresh) {
        logger.debug("init data", new Object[0]);
        presenter.loadMap(host, forceRefresh);
    }


    @Override
    public void showEmpty() {
        FragmentActivity activity = getActivity();
        if (activity instanceof GrowmapActivity) {
            ((GrowmapActivity) activity).showAboveTip();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces a refresh only when the adapter is missing or empty, such as on the first show.
        // Later resumes reload without forcing.
        showContent(mapAdapter == null || mapAdapter.getItemCount() <= 0);
    }

    /**
     * Stores the page position under EXTRAS_POSITION in the arguments. Nothing in this class reads
     * it back.
     */
    public static Fragment newInstance(int position) {
        Bundle b = new Bundle();
        b.putInt("EXTRAS_POSITION", position);
        Fragment fragment = new SubjectMapFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (backgroundDecoration != null) {
            backgroundDecoration.release();
            backgroundDecoration = null;
        }
        logger.debug("subjectMapFragment onDetach", new Object[0]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logger.debug("subjectMapFragment onDestroy", new Object[0]);
    }

    @Override
    public HashMap<String, Object> extra() {
        // Statistics parameters are supplied by the presenter.
        return presenter.getStatParams();
    }

    @Override
    protected boolean initOnce() {
        return false;
    }
}
