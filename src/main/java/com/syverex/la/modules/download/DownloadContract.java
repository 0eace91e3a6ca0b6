/*
 * Declares the view contracts for the download screen in an MVP setup, plus two instances that do
 * nothing. DownloadView adds download-specific callbacks (task lookup, item updates, lessons,
 * records, multi-select and removal) on top of the shared loading and error view contracts. The
 * other three interfaces declare no methods of their own and only regroup inherited ones.
 * EMPTY_VIEW and EMPTY_LOADING_VIEW implement every method with no effect and return null wherever
 * a value is expected.
 */
package com.syverex.la.modules.download;

import android.support.annotation.Nullable;

import com.syverex.la.fm.FMItem;
import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.IMultiAboveView;
import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.valvotro.opencourse.entity.CorrectTimeMapData;
import com.valvotro.opencourse.entity.CourseLessons;

import java.util.ArrayList;
import java.util.List;

public interface DownloadContract {
    interface DownloadView extends IMultiAboveView, BaseContract {
        /**
         * EMPTY_VIEW returns null here, so callers must be ready for a missing record.
         */
        MstCacheInfo queryTask(String courseId, String periodId);

        /**
         * Takes only a list position; the new state itself is not passed in.
         */
        void setTaskState(int position);

        void updateItem(int position, FMItem item);

        void showCorrectTime(CorrectTimeMapData correctTimeMapData);

        void setCourseId(Integer alId);

        void showLessons(String courseId, List<CourseLessons> lessons, String baseURL, int ID_FM, String chapterId);

        void showRecords(ArrayList<MstCacheInfo> records);

        //进入/离开多选模式
        void setSelectionMode(boolean hasSelected, boolean hasUnselected);

        //删除单项任务
        void removeItem(Integer taskId);
    }

    /**
     * 多状态的view，error loading empty
     */
    interface StatusView extends BaseView {

    }

    interface LoadingView2 extends IMultiAboveView, BaseContract {

    }

    interface SimpleView extends BaseView {

    }

    /**
     * Stands in for a real DownloadView. Every call has no effect, and anything that reads
     * queryTask or getMvpConnector from it gets null.
     */
    DownloadView EMPTY_VIEW = new DownloadView() {

        @Override
        public MstCacheInfo queryTask(String courseId, String periodId) {
            return null;
        }

        @Override
        public void setTaskState(int position) {

        }

        @Override
        public void updateItem(int position, FMItem newItem) {

        }

        @Override
        public void showCorrectTime(CorrectTimeMapData correctTimeMapData) {

        }

        @Override
        public void setCourseId(Integer alId) {

        }

        @Override
        public void showLessons(String courseId, List<CourseLessons> lessons, String baseURL, int ID_FM, String chapterId) {

        }

        @Override
        public void showRecords(ArrayList<MstCacheInfo> records) {

        }

        @Override
        public void setSelectionMode(boolean hasSelected, boolean hasUnselected) {

        }

        @Override
        public void removeItem(Integer taskId) {

        }

        // This and the four methods after it come from the inherited view interfaces, so a full
        // DownloadView must implement them as well.
        @Override
        public void dismissLoading(int id, boolean dismissImmediatly) {

        }

        // Returns null, so code reaching the connector through this placeholder must check for
        // null before using it.
        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void setAboveAction(int i, AboveAction bridge) {

        }

        @Override
        public void showErrorScene(int id, String msg, Object errorObject, boolean showButton) {

        }

        @Override
        public void showLoading(int id, @Nullable String msg, boolean backPress) {

        }
    };

    /**
     * Implements only the inherited loading, error and connector methods, because LoadingView2
     * declares none of its own.
     */
    LoadingView2 EMPTY_LOADING_VIEW = new LoadingView2() {
        @Override
        public void dismissLoading(int id, boolean dismissImmediatly) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void setAboveAction(int i, AboveAction bridge) {

        }

        @Override
        public void showErrorScene(int id, String msg, Object errorObject, boolean showButton) {

        }

        @Override
        public void showLoading(int id, @Nullable String msg, boolean backPress) {

        }
    };
}
