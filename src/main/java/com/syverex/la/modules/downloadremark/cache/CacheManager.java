/*
 * Singleton that reads and writes MstCacheInfo download rows through DownloadDao. Every query
 * filters on the user id held by UserSession, while save, update and delete pass the row as given.
 * Status lists select rows by numeric downLoadState values. The two grouping methods read rows
 * ordered by courseId and turn them into a flat list of DownloadSectionEntity headers, each
 * holding ChildDownloadEntity items, by starting a new section whenever the courseId changes from
 * one row to the next.
 */
package com.syverex.la.modules.downloadremark.cache;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.database.tabel.MstCacheInfoDao;
import com.syverex.la.framework.helper.DownloadDao;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.modules.downloadremark.entity.ChildDownloadEntity;
import com.syverex.la.modules.downloadremark.entity.DownloadSectionEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.Property;

/**
 * 管理下载中和完成状态的数据库缓存。
 */
public class CacheManager {

    static CacheManager instance;

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static CacheManager getInstance(){
        if (instance ==null ){
            synchronized (CacheManager.class){
                if (instance == null){
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }


    /**
     * No user id is added here, so the row must already carry the user id that the user-scoped
     * queries below match on.
     */
    public void save(MstCacheInfo mstCacheInfo){
        DownloadDao.getInstance().insert(mstCacheInfo);
    }
    public void update(MstCacheInfo mstCacheInfo) {
        DownloadDao.getInstance().update(mstCacheInfo);
    }
    public void delete(MstCacheInfo cacheInfo){
        DownloadDao.getInstance().delete(cacheInfo);
    }

    public List<MstCacheInfo> getFinishedList(){
        // The map gives the userId equality, and the two state conditions are passed to
        // queryWithOr as alternatives, so the result is this user's rows in state 3 or 4.
        HashMap<Property, String> map = new HashMap<>();
        map.put(MstCacheInfoDao.Properties.userId, UserSession.getInstance().getUserId());
        return DownloadDao.getInstance().queryWithOr(
                MstCacheInfo.class,
                map,
                MstCacheInfoDao.Properties.downLoadState.eq(3),
                MstCacheInfoDao.Properties.downLoadState.eq(4));
    }

    /**
     * Same pattern as getFinishedList, but with states 2 or 0.
     */
    public List<MstCacheInfo> getUnfinishedList(){
        HashMap<Property, String> map = new HashMap<>();
        map.put(MstCacheInfoDao.Properties.userId, UserSession.getInstance().getUserId());
        return DownloadDao.getInstance().queryWithOr(MstCacheInfo.class,
                map,
                MstCacheInfoDao.Properties.downLoadState.eq(2),
                MstCacheInfoDao.Properties.downLoadState.eq(0));
    }

    public List<MstCacheInfo> getAllCaches(){
        HashMap<Property,Object> map = new HashMap<>();
        map.put(MstCacheInfoDao.Properties.userId, UserSession.getInstance().getUserId());
        return DownloadDao.getInstance()
                .queryOrdered(MstCacheInfo.class,true,MstCacheInfoDao.Properties.courseId,map);
    }

    /** 查询已经创建了下载任务的 cache*/
    public List<MstCacheInfo> getCachesWithTask() {
        // Starts as a new ArrayList and is returned even when the query yields null, so callers
        // never receive null.
        List<MstCacheInfo> list = new ArrayList<>();
        HashMap<Property,Object> map = new HashMap<>();
        map.put(MstCacheInfoDao.Properties.userId, UserSession.getInstance().getUserId());
        List<MstCacheInfo> cacheInfoList = DownloadDao.getInstance().queryOrdered(MstCacheInfo.class, true, MstCacheInfoDao.Properties.courseId, map);
        if (cacheInfoList != null) {
            for (MstCacheInfo info : cacheInfoList) {
                // TextUtils.isEmpty treats both null and "" as empty, so rows without a task id
                // are skipped.
                if (!TextUtils.isEmpty(info.getTaskId())) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    public List<MstCacheInfo> getCachesByLimit(int max){
        HashMap<Property,Object> map = new HashMap<>();
        map.put(MstCacheInfoDao.Properties.userId, UserSession.getInstance().getUserId());
        // Only state-0 rows are returned, and max caps how many.
        map.put(MstCacheInfoDao.Properties.downLoadState, 0);
        return DownloadDao.getInstance().queryOrderedLimited(
                MstCacheInfo.class,
                false,
                MstCacheInfoDao.Properties.courseName,
                map,
                max );
    }


    public int getState(MstCacheInfo mstCacheInfo ){
        HashMap map=new HashMap<>();
        map.put(MstCacheInfoDao.Properties.userId, UserSession.getInstance().getUserId());
        map.put(MstCacheInfoDao.Properties.lessonId,mstCacheInfo.getLessonId());
        map.put(MstCacheInfoDao.Properties.courseId,mstCacheInfo.getCourseId());
        MstCacheInfo info = (MstCacheInfo) DownloadDao.getInstance().queryUnique(
                MstCacheInfo.class,
                map);
        // -1 signals that no row exists for this user, course and lesson.
        if(info==null){
            return -1;
        }else if (info.getDownLoadState()==5){
            return 5;
        }
        return info.getDownLoadState();
    }

    /**
     * Counts the user's rows whose state is anything but 5; for rows in states 3, 5 and 4 it
     * returns 2, and 0 when the query yields null.
     */
    public int countFinished(){
        HashMap<Property, String> map = new HashMap<>();
        map.put(MstCacheInfoDao.Properties.userId, UserSession.getInstance().getUserId());
        HashMap not = new HashMap<>();
        not.put(MstCacheInfoDao.Properties.downLoadState,5);
        List<MstCacheInfo> list = DownloadDao.getInstance().queryWithNotEqual(MstCacheInfo.class,
                map,
                not,
                true,
                MstCacheInfoDao.Properties.courseId);
        if (list!=null){
            return list.size();
        }
        return 0;
    }

    /**按课程分组，包含下载进度和状态*/
    public ArrayList<MultiItemEntity> getFinishedGroups(){
        // Returned empty when the query yields null.
        ArrayList<MultiItemEntity> courseEntities = new ArrayList<>();

        HashMap<Property, String> map ;
        // Holds the courseId of the section currently being filled, so rows can be compared with
        // it.
        String ordered = "";
        DownloadSectionEntity courseEntity = null;
        map = new HashMap<>();
        map.put(MstCacheInfoDao.Properties.userId, UserSession.getInstance().getUserId());
        HashMap not = new HashMap<>();
        not.put(MstCacheInfoDao.Properties.downLoadState,5);
        // Same selection as countFinished, ordered by courseId so rows of one course arrive
        // together.
        List<MstCacheInfo> list = DownloadDao.getInstance().queryWithNotEqual(MstCacheInfo.class,
                map,
                not,
                true,
                MstCacheInfoDao.Properties.courseId);
        if (list==null){
            return courseEntities;
        }
        for (int i = 0 ; i < list.size() ; i ++ ){
            ChildDownloadEntity childDownloadEntity = new ChildDownloadEntity();
            childDownloadEntity.setLessonId(list.get(i).getLessonId());
            childDownloadEntity.setCourseId(list.get(i).getCourseId());
            childDownloadEntity.setTaskId(list.get(i).getTaskId());
            childDownloadEntity.setResourceId(list.get(i).getResourceId());
            childDownloadEntity.setPercent(list.get(i).getProgressDercent());
            childDownloadEntity.setLessonTitle(list.get(i).getLessonName());
            childDownloadEntity.setDownLoadState(list.get(i).getDownLoadState());
            childDownloadEntity.setDownLoadRate(list.get(i).getDownRate());
            childDownloadEntity.setVideoEntrance(list.get(i).getVideoEntrance());
            // A new section opens each time the courseId differs from the previous row's; for
            // courseIds A, A, B this gives section A with two lessons and section B with one. Rows
            // of one course must be adjacent, or that course yields more than one section.
            if (!TextUtils.equals(ordered, list.get(i).getCourseId())) {
                courseEntity = new DownloadSectionEntity(list.get(i).getCourseName(), list.get(i).getCourseId(),list.get(i).getVideoEntrance());
                courseEntity.addSubItem(childDownloadEntity);
                ordered = list.get(i).getCourseId();
                courseEntities.add(courseEntity);
            }else if(courseEntity!=null){
                courseEntity.addSubItem(childDownloadEntity);
            }
        }
        return courseEntities;
    }

    /**按课程分组，包含文件大小和播放时长*/
    public ArrayList<MultiItemEntity> getFinishedGroupsWithDetail(){
        // Unlike getFinishedGroups, this selects only the user's rows in state 5 and copies size
        // and playback fields instead of progress.
        ArrayList<MultiItemEntity> courseEntities = new ArrayList<>();

        HashMap<Property, Object> map ;
        String ordered = "";
        DownloadSectionEntity courseEntity = null;
        map = new HashMap<>();
        map.put(MstCacheInfoDao.Properties.userId, UserSession.getInstance().getUserId());
        map.put(MstCacheInfoDao.Properties.downLoadState,5);
        List<MstCacheInfo> list = DownloadDao.getInstance().queryOrdered(
                MstCacheInfo.class,
                true,
                MstCacheInfoDao.Properties.courseId,
                map);
        if (list==null){
            return courseEntities;
        }
        for (int i = 0 ; i < list.size() ; i ++ ){
            ChildDownloadEntity childDownloadEntity = new ChildDownloadEntity();
            childDownloadEntity.setLessonId(list.get(i).getLessonId());
            childDownloadEntity.setCourseId(list.get(i).getCourseId());
            childDownloadEntity.setResourceId(list.get(i).getResourceId());
            childDownloadEntity.setLessonTitle(list.get(i).getLessonName());
            childDownloadEntity.setCourseName(list.get(i).getCourseName());
            childDownloadEntity.setFileLength(list.get(i).getFileLength());
            childDownloadEntity.setVideoAllTime(list.get(i).getVideoAllTime());
            childDownloadEntity.setVideoPlayTime(list.get(i).getVideoPlayTime());
            childDownloadEntity.setVideoEntrance(list.get(i).getVideoEntrance());
            // Same course-change rule as getFinishedGroups, but the child is added in the separate
            // step below for both new and continuing sections.
            if(!TextUtils.equals(ordered, list.get(i).getCourseId())){
              courseEntity = new DownloadSectionEntity(list.get(i).getCourseName(),list.get(i).getCourseId(),list.get(i).getVideoEntrance());
              ordered = list.get(i).getCourseId();
              courseEntities.add(courseEntity);
            }
            if(courseEntity!=null){
                courseEntity.addSubItem(childDownloadEntity);
            }
        }
        return courseEntities;
    }

    /**
     * This user-scoped lookup by course and lesson returns what queryUnique yields; getState
     * treats a null result as no match.
     */
    public MstCacheInfo findCache(String courseID,String lesssonId){
        HashMap map = new HashMap<>();
        map.put(MstCacheInfoDao.Properties.courseId, courseID);
        map.put(MstCacheInfoDao.Properties.lessonId,lesssonId);
        map.put(MstCacheInfoDao.Properties.userId, UserSession.getInstance().getUserId());
        return (MstCacheInfo) DownloadDao.getInstance().queryUnique(MstCacheInfo.class,map);
    }

}
