/*
 * Static shortcuts that forward each call unchanged to the CacheManager singleton, so callers
 * never fetch the instance themselves. The class holds no state of its own. Reads are scoped to
 * the current user by CacheManager; writes pass the row straight through. Most list getters narrow
 * CacheManager's List results to ArrayList.
 */
package com.syverex.la.modules.downloadremark.cache;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syverex.la.framework.database.tabel.MstCacheInfo;

import java.util.ArrayList;
import java.util.List;

public class CacheHelper {
    /**
     * Returns up to max of the user's rows in download state 0, ordered by courseName.
     */
    public static List<MstCacheInfo> getCachesByLimit(int max) {
        return CacheManager.getInstance().getCachesByLimit(max);
    }

    public static void save(MstCacheInfo mstCachceInfo) {
        CacheManager.getInstance().save(mstCachceInfo);
    }

    public static void update(MstCacheInfo cache) {
        CacheManager.getInstance().update(cache);
    }

    /**
     * Gives -1 when no row matches the user, course and lesson of the argument; otherwise the
     * stored state.
     */
    public static int getState(MstCacheInfo mstCacheInfo) {
        return CacheManager.getInstance().getState(mstCacheInfo);
    }

    public static ArrayList<MultiItemEntity> getFinishedGroups(){
        return CacheManager.getInstance().getFinishedGroups();

    }

    public static  int countFinished(){
        return CacheManager.getInstance().countFinished();
    }

    public static ArrayList<MultiItemEntity> getFinishedGroupsWithDetail(){
        return CacheManager.getInstance().getFinishedGroupsWithDetail();
    }

    public static MstCacheInfo findCache(String courseId,String lessonId){
        return CacheManager.getInstance().findCache(courseId,lessonId);
    }

    public static void delete(MstCacheInfo data) {
        CacheManager.getInstance().delete(data);
    }

    public static ArrayList<MstCacheInfo> getFinishedList() {
        return (ArrayList<MstCacheInfo>) CacheManager.getInstance().getFinishedList();
    }

    public static ArrayList<MstCacheInfo> getUnfinishedList(){
        return (ArrayList<MstCacheInfo>) CacheManager.getInstance().getUnfinishedList();
    }

    public static ArrayList<MstCacheInfo> getCachesWithTask(){
        // The cast always holds here because CacheManager builds this result as a new ArrayList.
        return (ArrayList<MstCacheInfo>) CacheManager.getInstance().getCachesWithTask();
    }

    public static ArrayList<MstCacheInfo> getAllCaches() {
        return (ArrayList<MstCacheInfo>) CacheManager.getInstance().getAllCaches();
    }
}
