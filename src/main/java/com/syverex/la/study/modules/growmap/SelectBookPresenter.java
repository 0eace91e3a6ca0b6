/*
 * Presenter for one subject's book list. loadBooks pushes the injected subject's textbook versions
 * to the view, and selectBook writes the chosen book id under that subject's id into the injected
 * subject-to-book map.
 */
package com.syverex.la.study.modules.growmap;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.study.modules.growmap.entity.MapBookEntity;
import com.syverex.la.study.modules.growmap.entity.MapSubjectEntity;

import java.util.ArrayList;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class SelectBookPresenter extends BasePresenter2 implements SelectBookContract.Presenter{

    @Nullable
    @Inject
    MapSubjectEntity subjectEntity;

    @Inject
    Map<String, String> mapVersionEntityMap;

    @Inject
    public SelectBookPresenter(SelectBookContract.View2 view) {
        super(view);
    }



    @Override
    public void loadBooks(){
        if(subjectEntity != null){
            // Passes the subject's own list to the view; when no subject was injected, nothing
            // happens.
            ArrayList<MapBookEntity> books = subjectEntity.textbookVersionDTOs;

            ((SelectBookContract.View2) getView()).showBooks(books, subjectEntity.subjectId, mapVersionEntityMap);
        }
    }

    @Override
    protected EmptyView getEmptyView() {
        return getDefaultView();
    }

    protected SelectBookContract.View2 getDefaultView() {
        return SelectBookContract.emptyView;
    }

    @Override
    public boolean selectBook(MapBookEntity bookEntity){
        // Returns false and records nothing when either injected value is missing. A later call
        // for the same subject overwrites the earlier book id.
        if(mapVersionEntityMap == null || subjectEntity == null){
            return false;
        }

        mapVersionEntityMap.put(subjectEntity.subjectId, bookEntity.bookId);

        return true;
    }
}
