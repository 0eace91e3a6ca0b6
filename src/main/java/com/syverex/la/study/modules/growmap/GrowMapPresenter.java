/*
 * Loads and shows one subject's grow map. loadMap uses the injected position to get
 * SubjectBookInfo from the provider and stores termId, kmId and subjectId. If no book is selected
 * it shows the book list; otherwise a background task fetches the map, buildMap flattens it into
 * nodes with connectors, loadBackground downloads the background bitmap, and the resulting
 * MapGroup goes to the view. selectBook saves a choice using the termId and kmId stored by
 * loadMap, so loadMap must run first. isEmpty, set by loadMap and cleared after a successful load,
 * decides whether loading and error states override the empty state.
 */
package com.syverex.la.study.modules.growmap;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.TextUtils;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.constants.StorageDirs;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.cache.disk.DiskCache;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.image.util.ImageDrawableUtil;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.RequestExecutor;
import com.syverex.la.kernal.log.Logger;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.util.device.DisplayUtils;
import com.syverex.la.study.constants.GrowMapLog;
import com.syverex.la.study.modules.growmap.bean.ChapterPoint;
import com.syverex.la.study.modules.growmap.bean.ColorIndex;
import com.syverex.la.study.modules.growmap.bean.LinePoint;
import com.syverex.la.study.modules.growmap.bean.LineType;
import com.syverex.la.study.modules.growmap.bean.MapGroup;
import com.syverex.la.study.modules.growmap.bean.MapNode;
import com.syverex.la.study.modules.growmap.bean.PointPlace;
import com.syverex.la.study.modules.growmap.bean.SectionPoint;
import com.syverex.la.study.modules.growmap.bean.SubjectBookInfo;
import com.syverex.la.study.modules.growmap.entity.ChapterEntity;
import com.syverex.la.study.modules.growmap.entity.MapBookEntity;
import com.syverex.la.study.modules.growmap.entity.SectionEntity;
import com.syverex.la.study.modules.growmap.entity.SubjectMapMainEntity;
import com.valvotro.moses2.app.AppTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Named;

public class GrowMapPresenter extends BasePresenter2<GrowMapContract.View2> implements GrowMapContract.Presenter {
    private static final Logger LOG = GrowMapLog.logger;
    /**
     * Fetches term books, saves book selections and reports whether the tip has been shown.
     */
    @Inject
    GrowmapRepository manager;

    /**
     * Holds decoded background bitmaps, keyed by URL with a prefix.
     */
    @Inject
    DiskCache cache;

    /**
     * Index given to the provider in loadMap to choose this page's subject.
     */
    @Nullable
    @Inject
    @Named("EXTRAS_POSITION")
    int position;

    @Override
    protected EmptyView getEmptyView() {
        return getDefaultView();
    }

    @Inject
    public GrowMapPresenter(GrowMapContract.View2 view) {
        super(view);
    }

    protected GrowMapContract.View2 getDefaultView() {
        return GrowMapContract.EMPTY_VIEW;
    }

    /**
     * A null SubjectBookInfo leaves all fields unchanged and starts no request. kmId receives the
     * info's name and subjectId its coverUrl.
     */
    @Override
    public void loadMap(SubjectInfoProvider provider, boolean isEmpty) {
        SubjectBookInfo subjectInfo = provider.getSubjectInfo(position);
        if (subjectInfo != null) {
            this.isEmpty = isEmpty;
            this.termId = subjectInfo.id;
            this.kmId = subjectInfo.name;
            this.subjectId = subjectInfo.coverUrl;
            loadSubjectMap(subjectInfo.id, subjectInfo.name, subjectInfo.coverUrl, subjectInfo.books);
        }
    }

    /**
     * The first book flagged bookSelected wins. If none is flagged, only the book list is shown.
     * The tracking params are built here and captured by the callback.
     */
    private void loadSubjectMap(String termId, String kmId, String coverUrl, List<MapBookEntity> mapBookEntities) {
        if (mapBookEntities == null) {
            LOG.error("bookEntityList is null");
            return;
        }

        MapBookEntity selectedBook = null;
        for (MapBookEntity bookEntity : mapBookEntities) {
            if (bookEntity.bookSelected) {
                selectedBook = bookEntity;
                break;
            }
        }

        if (selectedBook == null) {
            getView().showBookList(mapBookEntities);
            return;
        }

        this.selectedBook = selectedBook;
        String bookId = selectedBook.bookId;
        // Elapsed time from here to onSuccess covers the whole background fetch and bitmap
        // download, and is reported as the tracking duration.
        long baseTime = SystemClock.elapsedRealtime();
        HashMap<String, Object> params = new HashMap<>();
        params.put("km_id", kmId);
        params.put("term_id", termId);
        params.put("subject_id", bookId);
        submitTask(new BaseProgressCallback() {
            @Override
            public Object onBackground() {
                return fetchMap();
            }

            @Override
            public void onBeforeCall(AboveAction aboveAction) {
                // The above action is handed to the view before loading is shown, so the view
                // already has it while the request runs.
                getView().setAboveAction(aboveAction);
                getView().showLoading(null, isEmpty);
            }

            @Override
            public void onAfterCall() {
                getView().dismissLoading(true);
            }

            @Override
            public void showErrorScene(String msg, Object errorInfo) {
                getView().showErrorScene(msg, errorInfo, isEmpty);
            }

            HttpResponse3 fetchMap() {
                HttpResponse3 entityResponse = manager.fetchTermBooks(termId, kmId, bookId);
                // A failed response is returned unchanged so the callback's error path handles it.
                // On success the data is replaced by a MapGroup, which onSuccess casts back.
                if (!entityResponse.success()) {
                    return entityResponse;
                }
                return Result.success(buildMap((SubjectMapMainEntity) entityResponse.data(), coverUrl));
            }

            @Override
            public void onSuccess(HttpResponse3 response) {
                super.onSuccess(response);
                getView().showMapData((MapGroup) response.data());
                // After the first success, later loads no longer override the empty state.
                isEmpty = false;
                int count = 0;
                List<MapNode> nodes = ((MapGroup) response.data()).nodes;
                if (nodes != null) {
                    count = nodes.size();
                }
                // Reports the node count, connectors included, with the elapsed milliseconds and
                // the km, term and subject ids.
                AppTracker.getInstance().trackIdEvent(count, SystemClock.elapsedRealtime() - baseTime, params);
            }
        });
    }

    @Override
    public void selectBook(final MapBookEntity bookEntity) {
        if (bookEntity == null) {
            LOG.error("bookEntity is null");
            return;
        }

        bookEntity.bookSelected = true;
        submitTask(new BaseProgressCallback() {
            @Override
            public Object onBackground() {
                return fetchSelectedBook();
            }

            @Override
            public void onBeforeCall(AboveAction aboveAction) {
                getView().showLoading(null, isEmpty);
            }

            @Override
            public void onAfterCall() {
                getView().dismissLoading(true);
            }

            @Override
            public void showErrorScene(String msg, Object errorInfo) {
                getView().showErrorScene(msg, errorInfo, isEmpty);
            }

            HttpResponse3 fetchSelectedBook() {
                return manager.saveBookSelection(termId, kmId, bookEntity.bookId);
            }

            @Override
            public void onSuccess(HttpResponse3 response) {
                super.onSuccess(response);
                // Asks the view to show content without forcing a refresh, then shows the empty
                // tip if the manager reports it unshown.
                getView().showContent(false);
                showEmptyIfNeeded();
            }
        });
    }

    private MapGroup buildMap(SubjectMapMainEntity data, String backColor) {
        List<ChapterEntity> chapters = data.chapterList;
        List<MapNode> nodes = new ArrayList<>();
        int index = -1;
        if (chapters != null) {
            nodes.add(new LinePoint(6));
            for (int i = 0; i < chapters.size(); i++) {
                ChapterEntity chapterEntity = chapters.get(i);
                @ColorIndex
                int chapterColor = getColorIndex(i);
                //章节
                nodes.add(new ChapterPoint(chapterEntity, chapterColor));

                List<SectionEntity> sectionList = chapterEntity.sectionList;
                if (sectionList == null || sectionList.isEmpty()) {
                    nodes.add(new LinePoint(6));
                    continue;
                } else {
                    nodes.add(new LinePoint(1));
                }

                int total = sectionList.size();
                @PointPlace
                int position = 1;
                for (int j = 0; j < total; j++) {
                    SectionEntity sectionEntity = sectionList.get(j);
                    //节
                    nodes.add(new SectionPoint(sectionEntity, chapterColor, position));

                    //add line
                    int place = getPointPlace(j + 1, j + 1 == total);
                    nodes.add(new LinePoint(getLineType(position, place)));

                    //get focus
                    if (index == -1 && sectionEntity.light) {
                        index = nodes.size() - 1;
                    }
                    position = place;
                }
            }
        }

        MapGroup group = new MapGroup();
        group.title = data.backgroundUrl;
        group.nodes = nodes;
        group.index = index;
        group.subtitle = backColor;
        group.icon = loadBackground(data.backgroundUrl);
        return group;
    }

    /**
     * Cycles 2, 1, 3 for i = 0, 1, 2 and repeats, so i = 4 gives 1. A negative i gives a negative
     * remainder, matches no case and returns -1.
     */
    @ColorIndex
    public int getColorIndex(int i) {
        int index = -1;
        switch (i % 3) {
            case 0:
                index = 2;
                break;
            case 1:
                index = 1;
                break;
            case 2:
                index = 3;
                break;
        }
        return index;
    }

    /**
     * index counts from 1. The last section always gets 2. Otherwise 1 gives 1, 2 and 3 give 3,
     * and from 4 on even numbers give 1 and odd numbers give 3, so indexes 1 to 7 give 1, 3, 3, 1,
     * 3, 1, 3.
     */
    @PointPlace
    public int getPointPlace(int index, boolean isLast) {
        if (isLast) {
            return 2;
        }
        if (index < 2) {
            return 1;
        } else if (index < 4) {
            return 3;
        }

        if (index % 2 == 0) {
            return 1;
        }
        return 3;
    }

    public void showEmptyIfNeeded() {
        if (!manager.isTipShown()) {
            getView().showEmpty();
        }
    }

    /**
     * ver_id is added only after loadSubjectMap has found a selected book; km_id and term_id may
     * be null before loadMap.
     */
    @Override
    public HashMap<String, Object> getStatParams() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("km_id", kmId);
        params.put("term_id", termId);
        if (selectedBook != null) {
            params.put("ver_id", selectedBook.bookId);
        }
        return params;
    }

    private MapBookEntity selectedBook;

    /**
     * Null until loadMap finds a SubjectBookInfo.
     */
    String termId, kmId, subjectId;

    /**
     * Does network and disk I/O, so it must not run on the main thread. An empty URL gives null.
     * The bitmap is decoded to screen width and cached under a prefixed key. The downloaded file
     * is deleted once it has been decoded.
     */
    public Bitmap loadBackground(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        final String key = "growmap_" + url;
        Bitmap bitmap = cache.get(key);
        if (bitmap == null) {
            File file = RequestExecutor.fetchFile(StorageDirs.tempDir.getDirectory(""), url, null);

            if (file != null && file.exists()) {
                bitmap = ImageDrawableUtil.decodeSampledBitmap(file,
                        DisplayUtils.getScreenWidth(AppContext.getContext()), -1);

                if (bitmap != null) {
                    cache.put(key, bitmap);
                }
                // The temp file is deleted even when decoding returns null, so a failed decode is
                // retried by a fresh download on the next call.
                file.delete();
            }
        }
        return bitmap;
    }

    /**
     * Maps a start and end place to a connector type: (1,1) gives 7, (1,3) gives 2, (1,2) gives 3,
     * (3,1) gives 5, (3,3) gives 8 and (3,2) gives 4. Any other pair, including every start of 2,
     * falls through to 6.
     */
    @LineType
    public int getLineType(int start, int end) {
        switch (start) {
            case 1:
                switch (end) {
                    case 1:
                        return 7;
                    case 3:
                        return 2;
                    case 2:
                        return 3;
                }
                break;
            case 3:
                switch (end) {
                    case 1:
                        return 5;
                    case 3:
                        return 8;
                    case 2:
                        return 4;
                }
                break;
        }
        return 6;
    }
}
