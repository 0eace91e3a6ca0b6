/*
 * Shows one page of book choices in a two-column grid. afterViewBind sets the layout and asks the
 * presenter to loadBooks. The presenter answers with showBooks, passing the books with the current
 * selection key and map. A tap goes to presenter.selectBook, then the whole grid redraws.
 */
package com.syverex.la.study.modules.growmap;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.framework.base.BaseFragment;
import com.syverex.la.study.modules.growmap.entity.MapBookEntity;
import com.valvotro.opencourse.R;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

//科目和课本选择的页面controller
public class SelectBookVersionFragment extends BaseFragment implements SelectBookContract.View2 {

    @BindView(R.id.container)
    ViewGroup container;


    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    BookVersionAdapter bookAdapter;

    @Inject
    SelectBookContract.Presenter presenter;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_select_book_version;
    }
    @Override
    public void afterViewBind(View view, Bundle savedInstanceState) {

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        presenter.loadBooks();
    }

    @Override
    public void showBooks(List<MapBookEntity> books, String key, Map<String, String> stringStringMap) {
        // A fresh adapter and click listener replace the previous ones on every showBooks call.
        bookAdapter = new BookVersionAdapter(books);
        bookAdapter.setSelection(key, stringStringMap);
        recyclerView.setAdapter(bookAdapter);
        bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MapBookEntity bookEntity = (MapBookEntity) adapter.getItem(position);
                presenter.selectBook(bookEntity);
                // The adapter reads the selection map when it draws, so this redraw shows whatever
                // selectBook left in that map.
                bookAdapter.notifyDataSetChanged();
            }
        });
    }


}
