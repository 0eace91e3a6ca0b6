/*
 * Groups the view, model and presenter contracts for the school work list screen. The presenter
 * responds to refresh, load-more, reload, item and filter events. It asks the model for data and
 * receives the model's success and failure results through its own handle methods. It then tells
 * the view what to redraw, including the filter groups shown by FiltrateViewGroup.
 */
package com.valvotro.opencourse.schoolwork;

import com.valvotro.opencourse.entity.SchoolWorkDatas;
import com.valvotro.opencourse.ui.IBaseContract;

import java.util.List;

public interface ISchoolWorkListContract {

    public interface IView extends IBaseContract.IBaseView {

        void refreshViewForRefreshReqSuccess(boolean isEmpty, String state, List<SchoolWorkDatas.SchoolWork> schoolWorkList);

        void refreshViewForLoadMoreReqSuccess(boolean isEmpty, String state, List<SchoolWorkDatas.SchoolWork> schoolWorkList);

        void refreshViewForNoMoreData(String msg);

        void refreshViewForNoNetwork(boolean isRefresh ,String msg);

        void refreshViewForSchoolWorkFinishStatus(String schoolWorkId);

        void refreshViewForEmpty(String msg);

        void refreshViewForFiltrate(List<SchoolWorkFiltrate.Filtrate> filtrateList);
    }

    public interface IModel extends IBaseContract.IBaseModel {
        /**
         * Every paging value, including the page tag and the page size, is passed as a String.
         */
        void handleReqForSchoolwork(String type, String courseId, String token, String pageTag, String pageSize);

        void handleReqForFinishStatus(String schoolWorkId);

        void handleReqForFiltrate();
    }

    public interface IPresenter extends IBaseContract.IBasePresenter {
        void handleOnRefreshListener();

        void handleOnRequestLoadMoreListener();

        void handleReqSuccessForSchoolWorkList(SchoolWorkDatas.Data data);

        void handleReqFailedForSchoolWorkList(String msg);

        void handleOnReload(boolean isRefresh);

        void handleReqSuccessForFinishStatus(SchoolWorkStatusEntity.ResultObject msg);

        void handleOnClickForItem(boolean isTeacher, String schoolWorkId);

        /**
         * The signature matches FiltrateViewGroup's condition callback, so a view can forward a
         * tapped group tag and condition here unchanged.
         */
        void handleOnFiltrateConditionClick(String filtrateType, SchoolWorkFiltrate.FiltrateCondition entity);

        void handleReqSuccessForFiltrate(List<SchoolWorkFiltrate.Filtrate> filtrateList);

        void handleReqFailedForFiltrate(String msg);
    }
}
