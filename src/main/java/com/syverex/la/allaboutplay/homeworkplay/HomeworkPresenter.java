/*
 * loadHomeworkVideos asks the repository for the homework's video list and, on success, turns each
 * entity into a HomeworkVideo and hands the whole list to the view; a failed load leaves the view
 * untouched.
 */
package com.syverex.la.allaboutplay.homeworkplay;

import com.syverex.la.coursedetails.lessons.LessonsWrapper;
import com.syverex.la.schoolwork.detail.HomeworkVideoRepository;
import com.syverex.la.schoolwork.detail.VideoListContract;
import com.valvotro.opencourse.entity.HomeworkVideoEntity;
import com.valvotro.opencourse.entity.HomeworkVideoListData;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the videos of a homework (the student's homework lessons) for the play screen's playlist.
 */
public class HomeworkPresenter implements HomeworkContract.Presenter {

    /**
     * Both come from the injector; the view is the screen that receives the converted list.
     */
    private final HomeworkContract.View2 view;
    private final HomeworkVideoRepository repository;

    @Inject
    public HomeworkPresenter(HomeworkContract.View2 view, HomeworkVideoRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void loadHomeworkVideos(String homeworkId) {
        repository.loadVideoList(homeworkId, new VideoListContract.DataCallback() {
            @Override
            public void onSuccess(HomeworkVideoListData data) {
                view.showHomeworkVideos(toVideos(data));
            }

            @Override
            public void onError() {
                // The playlist keeps the video the screen was opened with.
            }
        });
    }

    private static List<LessonsWrapper.Lesson> toVideos(HomeworkVideoListData data) {
        List<LessonsWrapper.Lesson> videos = new ArrayList<>();
        // Missing data or an absent list yields an empty list, which showHomeworkVideos ignores,
        // so the playlist stays as it was.
        if (data == null || data.lessonDetailDTOList == null) {
            return videos;
        }
        for (HomeworkVideoEntity entity : data.lessonDetailDTOList) {
            HomeworkVideo video = new HomeworkVideo();
            // Ids are turned into strings with String.valueOf, the form in which
            // showHomeworkVideos compares lessonId.
            video.setCourseId(String.valueOf(entity.courseId));
            video.lessonId = String.valueOf(entity.lessonId);
            video.accessToken = entity.accessToken;
            video.title = entity.title;
            video.description = entity.description;
            video.resourceId = entity.resourceId;
            video.hasBought = entity.isBuyed();
            video.isFreePlay = entity.isFree();
            // Entries keep the order of the source list, which becomes the playlist order.
            videos.add(video);
        }
        return videos;
    }
}
