/*
 * Fills a caller-supplied map with fixed route entries, each keyed by a route name and holding a
 * RouteMeta with the target path, a parameter alias map and a parameter type map. Route keys need
 * not match paths: "recommendVideo" leads to "/main/recommendVideo". Every alias value in this
 * table has an entry in its type map, since the type maps are keyed by alias targets, but a type
 * map may also list names that no alias reaches.
 */
package com.syverex.la.router.generator;

import com.syverex.la.router.RouteInitializer;
import com.syverex.la.router.meta.ParamBuilder;
import com.syverex.la.router.meta.RouteMeta;

import java.util.Map;

public class KklRouter___OutRouter___app implements RouteInitializer {
    public KklRouter___OutRouter___app() {
    }

    /**
     * Uses Map.put, so an entry already present under the same key is replaced; routes without
     * parameters still get empty, non-null maps.
     */
    @Override
    public void registerRoutes(Map<String, RouteMeta> routes) {
        routes.put("play/courseDetail", RouteMeta.create("/play/courseDetail", ParamBuilder.<String>create().put("courseId","courseId").getParams(),ParamBuilder.<Integer>create().put("courseId",8).getParams()));
        routes.put("play/playList", RouteMeta.create("/play/playList", ParamBuilder.<String>create().getParams(),ParamBuilder.<Integer>create().getParams()));
        // Aliases may rename: "accessToken" maps to "resourceId", and it is "resourceId", not
        // "accessToken", that carries type code 8 in the second map.
        routes.put("recommendVideo", RouteMeta.create("/main/recommendVideo", ParamBuilder.<String>create().put("homeworkId","homeworkId").put("lessonTitle","lessonTitle").put("lessonId","lessonId").put("accessToken","resourceId").put("courseId","courseId").getParams(),ParamBuilder.<Integer>create().put("homeworkId",8).put("resourceId",8).put("lessonTitle",8).put("lessonId",3).put("courseId",8).getParams()));
        routes.put("training/homeTrain", RouteMeta.create("/training/homeTrain", ParamBuilder.<String>create().getParams(),ParamBuilder.<Integer>create().getParams()));
        // shareType has a type code (3) but no alias entry, so the alias map holds four names and
        // the type map five.
        routes.put("web/share", RouteMeta.create("/web/share", ParamBuilder.<String>create().put("shareContent","shareContent").put("shareTitle","shareTitle").put("shareImgUrl","shareImgUrl").put("shareUrl","shareUrl").getParams(),ParamBuilder.<Integer>create().put("shareContent",8).put("shareTitle",8).put("shareImgUrl",8).put("shareUrl",8).put("shareType",3).getParams()));
        // Traced: the name "fmId" aliases to "routeFmId", whose type code is 3.
        routes.put("play/fmDetail", RouteMeta.create("/play/fmDetail", ParamBuilder.<String>create().put("fmId","routeFmId").getParams(),ParamBuilder.<Integer>create().put("routeFmId",3).getParams()));
        routes.put("play/fmList", RouteMeta.create("/play/fmList", ParamBuilder.<String>create().getParams(),ParamBuilder.<Integer>create().getParams()));
        routes.put("psySiteDetail", RouteMeta.create("/main/psySiteDetail", ParamBuilder.<String>create().put("url","url").getParams(),ParamBuilder.<Integer>create().put("url",8).getParams()));
        routes.put("psyCourseDetail", RouteMeta.create("/psycho/psyCourseDetail", ParamBuilder.<String>create().put("courseCommodityId","courseCommodityId").getParams(),ParamBuilder.<Integer>create().put("courseCommodityId",8).getParams()));
        routes.put("psycho/psyLessonDetail", RouteMeta.create("/psycho/psyLessonDetail", ParamBuilder.<String>create().getParams(),ParamBuilder.<Integer>create().getParams()));
        routes.put("postilView", RouteMeta.create("/main/postilView", ParamBuilder.<String>create().put("params","params").getParams(),ParamBuilder.<Integer>create().put("params",8).getParams()));
        routes.put("chapterChallenge", RouteMeta.create("/main/chapterChallenge", ParamBuilder.<String>create().put("url","url").getParams(),ParamBuilder.<Integer>create().put("url",8).getParams()));
        routes.put("circle/circleList", RouteMeta.create("/circle/circleList", ParamBuilder.<String>create().put("circleId","circleId").getParams(),ParamBuilder.<Integer>create().put("circleId",8).getParams()));
        // Here the alias map is empty while the type map still gives "courseId" code 8.
        routes.put("live/liveDetail", RouteMeta.create("/live/liveDetail", ParamBuilder.<String>create().getParams(),ParamBuilder.<Integer>create().put("courseId",8).getParams()));
        routes.put("post/postDetail", RouteMeta.create("/post/postDetail", ParamBuilder.<String>create().put("topicId","topicId").getParams(),ParamBuilder.<Integer>create().put("topicId",8).getParams()));
    }
}
