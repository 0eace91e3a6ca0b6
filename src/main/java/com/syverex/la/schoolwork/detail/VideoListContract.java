/*
 * Contracts for loading a homework's video list and refreshing video durations. VideoListPresenter
 * loads the list for a student id and reports through DataCallback, either onSuccess with the data
 * or onError. VideoListView shows the list together with the unfinished lesson ids, and shows
 * lesson tags. EMPTY is a no-op VideoListView whose connector is null.
 */
package com.syverex.la.schoolwork.detail;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.valvotro.opencourse.entity.HomeworkVideoListData;

import java.util.Set;

public interface VideoListContract {

    interface VideoListView extends BaseContract {
        /**
         * The second argument holds the lesson ids that are not yet finished, shown together with
         * the list data.
         */
        void showVideoListData(HomeworkVideoListData data, Set<String> unfinishedLessonId);
        void showVideoTags(Set<String> lessonIds);
    }

    /**
     * Drops both calls and returns a null connector, so code that reaches the connector through it
     * must check for null.
     */
    VideoListView EMPTY = new VideoListView() {
        @Override
        public void showVideoListData(HomeworkVideoListData data, Set<String> unfinishIds) {

        }

        @Override
        public void showVideoTags(Set<String> lessonIds) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }
    };

    interface DataCallback {
        /**
         * Called with the loaded data; onError takes no details, so no cause reaches the caller.
         */
        void onSuccess(HomeworkVideoListData data);

        void onError();
    }

    interface VideoListPresenter {
        void loadVideoList(String studentId, DataCallback callback);
    }

    /**
     * Polls the durations of the given lessons; "true" as refresh-disabled flag turns polling off.
     */
    interface VideoDurationRefreshView extends BaseView {
        void setRefreshDisabled(String flag);

        /**
         * Gives the set of keys whose durations are polled.
         */
        void setTrackedKeys(Set<String> keys);

        /**
         * Receives the keys reported as synced.
         */
        void onSyncedKeys(Set<String> keys);
    }
}
