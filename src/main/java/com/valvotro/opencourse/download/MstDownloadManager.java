/*
 * Keeps one account's lesson video downloads both in memory and in a SQLite table through xUtils
 * DbUtils, and starts, resumes, pauses and deletes their HTTP transfers through xUtils HttpUtils.
 * The constructor loads the saved rows into downloadInfoList, which every later method reads or
 * changes and then writes back to db. Each transfer carries a ManagerCallBack that copies handler
 * state and progress into its MstDownLoadInfo, saves the row, forwards the event to an optional
 * caller callback and posts a tagged EventBus event. The query methods split entries by course id
 * and by whether their state is SUCCESS, building grouped lists of courses and their lessons.
 */
package com.valvotro.opencourse.download;

import android.content.Context;
import android.database.Cursor;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.converter.ColumnConverterFactory;
import com.lidroid.xutils.db.sqlite.ColumnDbType;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.utils.FileSizeUtil;
import com.valvotro.opencourse.utils.FileUtil;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;
import com.valvotro.opencourse.download.entity.MstDownLoadUiInfo;
import com.syverex.la.kernal.util.text.StringUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.simple.eventbus.EventBus;

public class MstDownloadManager {
    /**
     * Shared list behind every method here; it is non-null once the constructor returns. New
     * entries are appended at the end, so course and sortIndex order holds only after sort() runs.
     */
    private List<MstDownLoadInfo> downloadInfoList;
    /**
     * Database opened per account in the constructor; every state change and progress update is
     * written through it.
     */
    private DbUtils db;
    /**
     * Used for the account lookups, the toast in resumeDownload and the success counter in
     * ManagerCallBack.
     */
    private Context mContext;

    /**
     * Orders by numeric course id, then by sortIndex within one course. Course ids go through
     * StringUtils2.parseInt, so ids that are not numbers compare as 0.
     */
    private Comparator<MstDownLoadInfo> mComparator = new Comparator<MstDownLoadInfo>() {
        @Override
        public int compare(MstDownLoadInfo lhs, MstDownLoadInfo rhs) {
           // An id of "12" parses to 12 and one of "fm1000" parses to 0 here, so all non-numeric
           // course ids sort together ahead of positive numeric ids.
           int k1 = StringUtils2.parseInt(lhs.getCourseId());
           int k2 = StringUtils2.parseInt(rhs.getCourseId());

            if(k1 == k2){
                // Inside one course, sortIndex decides order: indexes 3 and 1 give 2, which puts
                // index 1 first.
                return lhs.getSortIndex() - rhs.getSortIndex();
            }else{
                return k1-k2;
            }
        }
    };



    public MstDownloadManager(Context mContext) {
        this.mContext = mContext;
        // The converter is registered before the database is opened and queried, so the state
        // column is read back as a HttpHandler.State and not as a raw integer.
        ColumnConverterFactory.registerColumnConverter(HttpHandler.State.class, new HttpHandlerStateConverter());
        final String account = AccountManager.getUserId(mContext);
        // The database file name starts with the user id, so each account keeps its own download
        // table: user "42" opens "42DownloadMst.db".
        db = DbUtils.create(mContext, account+"DownloadMst.db");
        db.configAllowTransaction(true);
        try {
            // The rows come back ordered by courseId as text, and sort() below reorders them
            // numerically, so "9" ends up before "10".
            downloadInfoList = db.findAll(Selector.from(MstDownLoadInfo.class).orderBy("courseId"));
            if (downloadInfoList != null) {
                for (MstDownLoadInfo downloadInfo : downloadInfoList) {
                    if (downloadInfo.getState() == HttpHandler.State.LOADING) {
                    }
                }
                sort();
            }
        } catch (DbException e) {
            // A failed load is only logged; the null check below then leaves the manager with an
            // empty list.
            LogUtils.e(e.getMessage(), e);
        }
        // Ensures the list is never null, both when the query fails and when it finds nothing, so
        // later methods can add to it.
        if (downloadInfoList == null) {
            downloadInfoList = new ArrayList<MstDownLoadInfo>();
        }
    }



    public int getDownloadInfoListCount() {
        // The null branch cannot occur once the constructor has run, but an empty list still gives
        // 0.
        return downloadInfoList == null ? 0 : downloadInfoList.size();
    }

    public int getDownloadInfoListFmCount(){
        int iCount=0;
        if (downloadInfoList == null) {
         iCount = 0;
        }else{
           for(MstDownLoadInfo uInfo : downloadInfoList){
               // Counts only entries whose course id is exactly "fm1000"; an entry with a null
               // course id would throw here.
               if(uInfo.getCourseId().equals("fm1000")){
                   iCount = iCount+1;
               }
           }
        }
        return iCount;
    }

    public int getDownloadingCount(){
        // Every state other than SUCCESS counts as downloading, including FAILURE and CANCELLED,
        // so the result equals getDownloadingListNum. Example: 5 entries with 2 SUCCESS give 3.
        return getDownloadInfoListCount()-getDownloadFinishCount();
    }
    public int getDownloadingFmCount(){
        // The same difference as getDownloadingCount, limited to the "fm1000" course: 4 such
        // entries with 1 SUCCESS give 3.
        return getDownloadInfoListFmCount()-getDownloadFinishFmCount();
    }


    /**
     * Deletes each saved row one at a time and skips any row whose delete fails, then empties the
     * memory list. Running handlers and saved files are left as they are.
     */
    public void deleteDatabase(){
        if(downloadInfoList!=null) {
            for (MstDownLoadInfo downloadInfo : downloadInfoList) {
                try {
                    db.delete(downloadInfo);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
            // The list is cleared even when some deletes failed, so such rows stay in the database
            // until the next load.
            downloadInfoList.clear();
        }
    }

    public int getDownloadFinishFmCount(){
        int finishCount=0;
        if(downloadInfoList==null){
            finishCount=0;
        }else{
            for(MstDownLoadInfo uiInfo : downloadInfoList){
                if(uiInfo.getState()==HttpHandler.State.SUCCESS && uiInfo.getCourseId().equals("fm1000")){
                    finishCount=finishCount+1;
                }
            }
        }
        return finishCount;
    }

    public int getDownloadFinishCount(){
        int finishCount=0;
        if(downloadInfoList==null){
            finishCount=0;
        }else{
            for(MstDownLoadInfo uiInfo : downloadInfoList){
                if(uiInfo.getState()==HttpHandler.State.SUCCESS){
                    finishCount=finishCount+1;
                }
            }
        }
        return finishCount;
    }

    /**
     * Unlike getDownloadingCount, this counts only entries whose state is exactly LOADING, leaving
     * out WAITING, STARTED, FAILURE and CANCELLED.
     */
    public int getDownRealLoadingCount(){
        int loadingCount=0;
        if(downloadInfoList==null){
            loadingCount=0;
        }else{
            for(MstDownLoadInfo uiInfo : downloadInfoList){
                if(uiInfo.getState()==HttpHandler.State.LOADING){
                    loadingCount=loadingCount+1;
                }
            }
        }
        return loadingCount;
    }



    public int getDownloadingListNum(){
        int count=0;
        if (downloadInfoList == null) {
            count=0;
        }else{
            for(MstDownLoadInfo uiInfo : downloadInfoList){
                if(uiInfo.getState()!=HttpHandler.State.SUCCESS){
                    count=count+1;
                }
            }
        }
        return count;
    }


    public MstDownLoadInfo getDownloadInfo(int index) {
        // Returns null when index is past the end, for example 3 on a list of 3. A negative index
        // is not checked and makes get throw.
        return downloadInfoList == null || index > downloadInfoList.size() - 1 ? null : downloadInfoList.get(index);
    }

    /**
     * @param courseId        课程id
     * @param courseName      课程名字
     * @param lessonId        课时id
     * @param lessonTitle     课时标题
     * @param sortId          课时序号
     * @param requestUrl      请求的url
     * @param allVideoTime    课程总时间（短课专用）
     * @throws com.lidroid.xutils.exception.DbException
     */
    public void addNewDownload(String courseId,
                               String courseName,
                               String lessonId,
                               String lessonTitle,
                               String sortId,
                               String requestUrl,
                               long allVideoTime)
            throws DbException {
        // A null URL makes the whole call do nothing: no entry is added and no download starts.
        if (requestUrl != null) {
            String currentRequestUrl = requestUrl.trim();
            // An existing entry for the same course and lesson is resumed instead of added again,
            // so this method never adds a second entry for one pair.
            MstDownLoadInfo Info = getDownloadInfoByCourseLessonId(courseId, lessonId);
            if (Info != null) {
                resumeDownload(Info, null);
            } else {
                String newUrl = new String(currentRequestUrl).replace(".mst", "");
                // The suffix starts at the last dot. A URL left with no dot makes lastIndexOf
                // return -1, and substring then throws.
                String suffix = newUrl.substring(newUrl.lastIndexOf("."), newUrl.length());
                // The local file name joins course id, lesson id and suffix: course "12", lesson
                // "34" and ".mp4" give "1234.mp4" in the video cache folder.
                String fileNameEnglish = courseId + lessonId + suffix;
                String target = FileUtil.getCacheVideoUrl().concat(fileNameEnglish);

                MstDownLoadInfo downloadInfo = new MstDownLoadInfo();
                downloadInfo.setFileSavePath(target);
                downloadInfo.setCourseId(courseId);
                downloadInfo.setCourseName(courseName);
                downloadInfo.setLessonId(lessonId);
                downloadInfo.setSortId(sortId);
                // A one-character sortId is parsed as it is, so "7" gives 7. A longer one first
                // loses its first and last characters, so "a12b" gives 12 and "12" gives an empty
                // string for StringUtils2.parseInt.
                if(sortId.length()==1){
                    downloadInfo.setSortIndex(StringUtils2.parseInt(sortId));
                }else{
                    //去掉首尾字符后取序号
                    downloadInfo.setSortIndex(StringUtils2.parseInt(sortId.substring(1,sortId.length()-1)));
                }

                downloadInfo.setLessonTitle(lessonTitle);
                downloadInfo.setDownloadUrl(currentRequestUrl);
                downloadInfo.setVideoAllTime(allVideoTime);
                // Start time is kept in whole seconds, not milliseconds.
                downloadInfo.setStartCacheTime(System.currentTimeMillis() / 1000);
                // An old file at the target path is deleted first, so the download below, which
                // may append to an existing file, starts from zero for a new entry.
                if (FileUtil.isFileExist(target)) {
                    FileUtil.deleteFile(target);
                }
                HttpUtils http = new HttpUtils();
                // The ManagerCallBack has no caller callback here, so progress reaches the outside
                // only through its EventBus posts.
                HttpHandler<File> handler = http.download(currentRequestUrl, target, true, new ManagerCallBack(downloadInfo, null));
                downloadInfo.setHandler(handler);
                // The state is copied from the handler right after the request is queued; the
                // callbacks keep it current from then on.
                downloadInfo.setState(handler.getState());
                downloadInfoList.add(downloadInfo);
                // saveBindingId inserts the row and binds the generated id to the object, which
                // later saveOrUpdate and delete calls on the same entry depend on.
                db.saveBindingId(downloadInfo);
            }
        }
    }

    public void sort(){
        // Call this after addNewDownload when order matters, because new entries are only
        // appended.
        Collections.sort(downloadInfoList, mComparator);
    }

    /**
     *
     * @param lessonId 通过课时id获得列表意MstDownLoadInfo
     *
     */
    public MstDownLoadInfo getDownloadInfo(String lessonId) {
        // Returns the first entry with this lesson id, whatever its course, so the same lesson id
        // under two courses always resolves to the earlier one in list order.
        if(downloadInfoList==null|lessonId==null){
            return null;
        }
        for(MstDownLoadInfo downloadInfo:downloadInfoList){
            if(downloadInfo!=null && lessonId.equals(downloadInfo.getLessonId())){
                return downloadInfo;
            }
        }
        return null;
    }

    /**
     *
     * @param CourseId
     * @param lessonId
     * @return 通过课程id和课时id获得列表里的MstDownLoadInfo
     *
     */
    public MstDownLoadInfo getDownloadInfoByCourseLessonId(String CourseId,String lessonId) {
        // Both ids must match. Null arguments give null, the same as no match.
        if (null==CourseId || null==lessonId ||null==downloadInfoList ){
            return null;
        }
        for(MstDownLoadInfo downloadInfo : downloadInfoList){
            if(downloadInfo!=null && CourseId.equals(downloadInfo.getCourseId())){
                if(lessonId.equals(downloadInfo.getLessonId())){
                    return downloadInfo;
                }
            }
        }
        return null;
    }


    /**
     *
     * @param CourseId
     * @param lessonId
     * @return 通过课程id和课时id获得列表里的课程下载状态
     *
     */
    public HttpHandler.State getFmDownLoadStatus(String CourseId, String lessonId) {
        // Null means either bad arguments, no matching entry, or an entry whose state is null;
        // callers cannot tell these apart.
        HttpHandler.State fmDownLoadstate = null;
        if(null==CourseId || null ==lessonId ||null==downloadInfoList ){
            return fmDownLoadstate;
        }
        for(MstDownLoadInfo downloadInfo : downloadInfoList){
            if(downloadInfo!=null && CourseId.equals(downloadInfo.getCourseId())){
                if(lessonId.equals(downloadInfo.getLessonId())){
                    fmDownLoadstate = downloadInfo.getState();
                    return  fmDownLoadstate;
                }
            }
        }
          return fmDownLoadstate;
     }

    /**
     *  根据课程id获取所有课时的下载信息
     * @param courseId
     * @return
     */
    public ArrayList<MstDownLoadInfo> findByCourseId(String courseId){
       // Null inputs give null, but a course with no entries gives an empty list. Each entry's
       // course id is dereferenced, so it must not be null.
       if(downloadInfoList==null||courseId==null){
           return null;
       }
        ArrayList<MstDownLoadInfo> mDownLoad = new ArrayList<MstDownLoadInfo>();
        for(MstDownLoadInfo downloadInfo : downloadInfoList){
            if(downloadInfo.getCourseId().equals(courseId)){
                mDownLoad.add(downloadInfo);
            }
        }
        return mDownLoad;
    }

    /**
     * 根据课程id获取所有的下载完成（true）或未下载完成（false）的课时的下载信息
     * @param courseId
     * @return
     */
    public ArrayList<MstDownLoadInfo> findByCourseId(String courseId,boolean downloadStats){
        // downloadStats true keeps only SUCCESS entries of the course; false keeps every other
        // state, including FAILURE and CANCELLED.
        if(downloadInfoList==null||courseId==null){
            return null;
        }
        ArrayList<MstDownLoadInfo> mDownLoadingListDownLoad = new ArrayList<MstDownLoadInfo>();
        for(MstDownLoadInfo downloadInfo : downloadInfoList){
              if(downloadStats){
                  if(downloadInfo.getState()==HttpHandler.State.SUCCESS && downloadInfo.getCourseId().equals(courseId)){
                      mDownLoadingListDownLoad.add(downloadInfo);
                  }
              }else{
                  if(downloadInfo.getState()!=HttpHandler.State.SUCCESS && downloadInfo.getCourseId().equals(courseId)){
                      mDownLoadingListDownLoad.add(downloadInfo);
                  }
              }
        }
        return mDownLoadingListDownLoad;
    }

    /**
     *
     * @param lessonId
     * @throws DbException 继续下载
     */
    public void resumeDownload(String CourseId,String lessonId) throws DbException {
        // An unknown course and lesson pair gives null, which the overload below ignores.
        MstDownLoadInfo downloadInfo = getDownloadInfoByCourseLessonId(CourseId,lessonId);
        resumeDownload(downloadInfo, null);
    }

    /**
     *
     * @param CourseId
     * @param lessonId
     * @param callback
     * @throws DbException
     */
    public void resumeDownload(String CourseId,
                               String lessonId,
                               final RequestCallBack<File> callback) throws DbException {
        MstDownLoadInfo downloadInfo = getDownloadInfoByCourseLessonId(CourseId,lessonId);
        resumeDownload(downloadInfo, callback);
    }

    /**
     *
     * @param downloadInfo
     * @param callback
     * @throws DbException  继续下载(真是代码在此)
     */
    public void resumeDownload(MstDownLoadInfo downloadInfo,
                               final RequestCallBack<File> callback) throws DbException {
        if (downloadInfo != null) {
            HttpHandler<File> handler = downloadInfo.getHandler();
            // A new transfer is started only when there is no handler or the old one has finished
            // writing its file. Otherwise the user gets a toast and nothing changes.
            if (handler == null || handler.isWriteFinished) {
                HttpUtils http = new HttpUtils();
                // The same URL and save path are used as on the first start, so an existing
                // partial file is continued where the server allows it.
                handler = http.download(
                        downloadInfo.getDownloadUrl(),
                        downloadInfo.getFileSavePath(),
                        true, // 如果目标文件存在，接着未完成的部分继续下载。服务源不支持RANGE时将从新下载。
                        new ManagerCallBack(downloadInfo,callback));
                downloadInfo.setHandler(handler);
                downloadInfo.setState(handler.getState());
                // Only the start time is reset here; file length and cached length stay as saved
                // until onLoading updates them.
                downloadInfo.setStartCacheTime(System.currentTimeMillis()/1000);//断点续传时 只保存更改 开始缓存时间
                // saveOrUpdate, not an insert, because the entry already has a row.
                db.saveOrUpdate(downloadInfo);
            }else {
                T.showShort(mContext, "缓存文件写入中，请稍后再试");
             }
        }
    }

    /**
     *
     * @param lessonId
     * @throws DbException 删除下载
     */
    public void removeDownload(String CourseId,String lessonId) throws DbException {
        MstDownLoadInfo downloadInfo = getDownloadInfoByCourseLessonId(CourseId,lessonId);
        removeDownload(downloadInfo);
    }

    /**
     *
     * @param downloadInfo
     * @throws DbException  删除下载( 真是代码在此)
     */
    public void removeDownload(MstDownLoadInfo downloadInfo)
            throws DbException {
        if (downloadInfo != null) {
            HttpHandler<File> handler = downloadInfo.getHandler();
            // A handler that is already cancelled is not cancelled again; the entry is removed
            // either way.
            if (handler != null && !handler.isCancelled()) {
                handler.cancel();
            }
            // The entry is removed from memory before its row and file are deleted, so a
            // DbException from delete leaves the file on disk and the entry gone from the list.
            downloadInfoList.remove(downloadInfo);
            db.delete(downloadInfo);
            // 删除文件
            FileUtil.deleteFile(downloadInfo.getFileSavePath());
            //其他地方删除后 要通知Adapter更新
            EventBus.getDefault().post(0, "DELETE_DOWNLOAD");
        }
    }

    /**
     *
     * @param lessonId
     * @throws DbException 暂停下载
     */
    public void stopDownload(String CourseId,String lessonId) throws DbException {
        MstDownLoadInfo downloadInfo = getDownloadInfoByCourseLessonId(CourseId,lessonId);
        stopDownload(downloadInfo);
    }

    /**
     *
     * @param downloadInfo
     * @throws DbException  暂停下载(真是代码在此)
     */
    public void stopDownload(MstDownLoadInfo downloadInfo) throws DbException {
        if (downloadInfo != null) {
            HttpHandler<File> handler = downloadInfo.getHandler();
            // Cancelling a live handler leads to ManagerCallBack.onCancelled, which calls this
            // method again; once the handler reports cancelled, the else branch sets CANCELLED
            // itself.
            if (handler != null && !handler.isCancelled()) {
                handler.cancel();
            } else {
                downloadInfo.setState(HttpHandler.State.CANCELLED);
            }
            // Copies the bytes received so far into the pause length, so the resume point stays
            // recorded in the row.
            downloadInfo.setPauseCacheLenth(downloadInfo.getCacheLenth());//暂停时保存已经下载的文件大小
            db.saveOrUpdate(downloadInfo);
        }
    }

    /**
     *
     * @throws DbException 暂停所有下载
     */
    public void stopAllDownload() throws DbException {
        for (MstDownLoadInfo downloadInfo : downloadInfoList) {
            // Only WAITING, STARTED and LOADING entries are stopped; SUCCESS, FAILURE and
            // CANCELLED entries keep their state.
            if (downloadInfo.getState() == HttpHandler.State.WAITING
                    || downloadInfo.getState() == HttpHandler.State.STARTED
                    || downloadInfo.getState() == HttpHandler.State.LOADING) {
                HttpHandler<File> handler = downloadInfo.getHandler();
                if (handler != null && !handler.isCancelled()) {
                    handler.cancel();
                } else {
                    downloadInfo.setState(HttpHandler.State.CANCELLED);
                }
            }
        }
        // Every entry is saved in one call, including the ones that were not touched. Pause
        // lengths are not copied here, unlike in stopDownload.
        db.saveOrUpdateAll(downloadInfoList);
    }

    /**
     * Copies each live handler's current state into its entry and saves all rows. Entries without
     * a handler keep the state they already have.
     */
    public void backupDownloadInfoList() throws DbException {
        for (MstDownLoadInfo downloadInfo : downloadInfoList) {
            HttpHandler<File> handler = downloadInfo.getHandler();
            if (handler != null) {
                downloadInfo.setState(handler.getState());
            }
        }
        db.saveOrUpdateAll(downloadInfoList);
    }

    /**
     * 课程（短课）的播放时间
     * @param
     */
    public void saveVideoPlayTime(String CourseId,String lessonId,long  videoPlayTime) {
         MstDownLoadInfo doloadInfo=getDownloadInfoByCourseLessonId(CourseId,lessonId);
        if (doloadInfo != null) {
            // A null state and any state other than SUCCESS both leave the play time unchanged and
            // post nothing.
            if (doloadInfo.getState() == null) {
                return;
            } else {
                if (doloadInfo.getState() != null && doloadInfo.getState() == HttpHandler.State.SUCCESS) {
                     // The incoming time is in milliseconds and is cut to whole minutes by integer
                     // division, then capped at getVideoAllTime. Example: 150000 ms gives 2; with
                     // a total of 1 the stored value is 1.
                     if(videoPlayTime/1000/60<doloadInfo.getVideoAllTime()){
                         doloadInfo.setVideoPlayTime(videoPlayTime / 1000 / 60);
                     }else{
                         doloadInfo.setVideoPlayTime(doloadInfo.getVideoAllTime());
                     }
                     // This call saves only SUCCESS entries, and the check above guarantees that,
                     // so the row is always written here unless the database fails.
                     saveCourseLessonPlayTime(doloadInfo);
                     //通知下载列表更新
                    EventBus.getDefault().post(0, "VIDEO_PLAY_TIME_UPDATE");
                }
            }
        }
    }

    /**
     *
     * @param DownloadInfo
     * 保存或更新课程时间 (真是代码在此)
     */
    public void saveCourseLessonPlayTime(MstDownLoadInfo DownloadInfo){

        // Only entries in SUCCESS are saved; any other state, or a null entry, makes the call do
        // nothing.
        if(DownloadInfo==null || DownloadInfo.getState() == null || HttpHandler.State.SUCCESS !=DownloadInfo.getState()){
            return ;
        }else{
            try {
                db.saveOrUpdate(DownloadInfo);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     *
     * @param downloadStats
     * @return  true 获取下载完成的课时的所属课程列表
     *         false 获取未下载完成的课时的所属课程列表
     */
    public ArrayList<MstDownLoadInfo> getGroupDownloadList(boolean downloadStats){
           // Returns one entry per course: the first one in list order that matches the success
           // filter. Example: [c1/l1 SUCCESS, c1/l2 LOADING, c2/l1 SUCCESS] gives [c1/l1, c2/l1]
           // for true and [c1/l2] for false.
           ArrayList<MstDownLoadInfo> groupDowanloadList = new ArrayList<MstDownLoadInfo>();
           if(downloadInfoList==null){
               return null;
           }
             for(MstDownLoadInfo uiInfo : downloadInfoList){
                  boolean isInGroupList=false;
                  if(downloadStats){
                     // Entries with a null state throw here, because equals is called on the state
                     // itself.
                     if(!uiInfo.getState().equals(HttpHandler.State.SUCCESS)){
                           continue;
                      }
                      if(groupDowanloadList==null){
                          groupDowanloadList = new ArrayList<MstDownLoadInfo>();
                      }
                      // A linear scan of the groups found so far decides whether this course
                      // already has its representative entry.
                      for(int i=0;i<groupDowanloadList.size();i++){
                                  if(groupDowanloadList.get(i)!=null && groupDowanloadList.get(i).getCourseId().equals(uiInfo.getCourseId())){
                                      isInGroupList=true;
                                      break;
                                  }
                                }
                      if(!isInGroupList){
                          groupDowanloadList.add(uiInfo);
                      }
                      }else{
                      // The false branch mirrors the true branch: non-SUCCESS entries go on to the
                      // course check and SUCCESS entries are skipped.
                      if(!uiInfo.getState().equals(HttpHandler.State.SUCCESS)){
                          if(groupDowanloadList==null){
                              groupDowanloadList = new ArrayList<MstDownLoadInfo>();
                          }
                      }else{
                          continue;
                      }
                      for(int i=0;i<groupDowanloadList.size();i++){
                          if(groupDowanloadList.get(i)!=null && groupDowanloadList.get(i).getCourseId().equals(uiInfo.getCourseId())){
                              isInGroupList=true;
                              break;
                          }
                      }
                      if(!isInGroupList){
                          groupDowanloadList.add(uiInfo);
                      }
                      }
                 }
               // The result follows the order of downloadInfoList, so courses come out numerically
               // ordered only after sort() has run.
               return groupDowanloadList;
           }


    /**
     *
     * @param downloadStats
     * @return true 获取下载完成的课程的课时列表
     *        false 获取未下载完成的课程的课时列表
     */
    public ArrayList<ArrayList<MstDownLoadUiInfo>> getChildDownloadList(boolean downloadStats) {
        // Index i of the result holds the lessons of course i in getGroupDownloadList for the same
        // flag, so both lists line up one to one. A null group list gives an empty result.
        ArrayList<ArrayList<MstDownLoadUiInfo>> childDowanloadList = new ArrayList<ArrayList<MstDownLoadUiInfo>>();
        ArrayList<MstDownLoadInfo> groupDowanloadList=getGroupDownloadList(downloadStats);
        if(groupDowanloadList==null){
            return childDowanloadList;
        }
        ArrayList<MstDownLoadInfo> groupChildList=null;//查询出来的实体列表
        ArrayList<MstDownLoadUiInfo> uiDowanloadList;//需要转换成uiInfo的实体列表
        MstDownLoadUiInfo uiInfo ;//需要转换成的实体
            for (int i = 0; i < groupDowanloadList.size(); i++) {
                 // Uses the same success filter as the grouping, so a course listed as finished
                 // shows only its finished lessons.
                 groupChildList = findByCourseId(groupDowanloadList.get(i).getCourseId(),downloadStats);
                 uiDowanloadList = new ArrayList<MstDownLoadUiInfo>();
                     if(groupChildList!=null){
                     for (int j = 0; j < groupChildList.size(); j++) {
                           if(groupChildList.get(j)==null){
                                continue;
                          }
                          // Each lesson is copied into a new MstDownLoadUiInfo instead of being
                          // passed on, with the two UI flags set below.
                          uiInfo = new MstDownLoadUiInfo();
                          uiInfo.setId(groupChildList.get(j).getId());
                          uiInfo.setState(groupChildList.get(j).getState());
                          uiInfo.setDownloadUrl(groupChildList.get(j).getDownloadUrl());
                          uiInfo.setFileSavePath(groupChildList.get(j).getFileSavePath());
                          uiInfo.setFileLength(groupChildList.get(j).getFileLength());
                          uiInfo.setCourseId(groupChildList.get(j).getCourseId());
                          uiInfo.setCourseName(groupChildList.get(j).getCourseName());
                          uiInfo.setLessonId(groupChildList.get(j).getLessonId());
                          uiInfo.setLessonTitle(groupChildList.get(j).getLessonTitle());
                          uiInfo.setCacheLenth(groupChildList.get(j).getCacheLenth());
                          uiInfo.setVideoAllTime(groupChildList.get(j).getVideoAllTime());
                          uiInfo.setVideoPlayTime(groupChildList.get(j).getVideoPlayTime());
                          uiInfo.setStartCacheTime(groupChildList.get(j).getStartCacheTime());
                          uiInfo.setPauseCacheLenth(groupChildList.get(j).getPauseCacheLenth());

                          // Every row starts neither marked for deletion nor selected.
                          uiInfo.setDel(false);
                          uiInfo.setSelected(false);
                          uiDowanloadList.add(uiInfo);
                      }
                     }
                  childDowanloadList.add(uiDowanloadList);
                }
        return childDowanloadList;
    }

    /**
     * Wraps an optional caller callback for one download. Each event updates the shared
     * MstDownLoadInfo and its row before the wrapped callback is told, so the caller sees saved
     * state. The private constructor means only this manager creates instances.
     */
    public class ManagerCallBack extends RequestCallBack<File> {
        private RequestCallBack<File> baseCallBack;
        private MstDownLoadInfo downloadInfo;

        public  RequestCallBack<File> getBaseCallBack(){
            return  baseCallBack;
        }

        public void setBaseCallBack(RequestCallBack<File> baseCallBack){
            this.baseCallBack = baseCallBack;
        }

        private ManagerCallBack(MstDownLoadInfo downloadInfo, RequestCallBack<File> baseCallBack) {
            this.baseCallBack = baseCallBack;
            this.downloadInfo = downloadInfo;
        }

        @Override
        public Object getUserTag() {
            // The user tag is kept by the wrapped callback; with none set, get returns null and
            // set is ignored.
            return baseCallBack == null ? null : baseCallBack.getUserTag();
        }

        @Override
        public void setUserTag(Object userTag) {
            if (baseCallBack != null) baseCallBack.setUserTag(userTag);
        }

        @Override
        public void onStart() {
            // The state comes from the handler because the library has already moved it on when
            // the event fires.
            HttpHandler<File> handler = downloadInfo.getHandler();
            if (handler != null) {
                downloadInfo.setState(handler.getState());
            }
            try {
                db.saveOrUpdate(downloadInfo);
            } catch (DbException e) {
                LogUtils.e(e.getMessage(), e);
            }
            if (baseCallBack != null) baseCallBack.onStart();
            //通知下载启动
            EventBus.getDefault().post(downloadInfo, "DOWNLOAD_START");
        }

        @Override
        public void onCancelled() {
            HttpHandler<File> handler = downloadInfo.getHandler();
            if (handler != null) {
                downloadInfo.setState(handler.getState());
            }
            try {
                db.saveOrUpdate(downloadInfo);
            } catch (DbException e) {
                LogUtils.e(e.getMessage(), e);
            }
            if (baseCallBack != null) baseCallBack.onCancelled();

            //取消下载时 保存已下载长度
            try {
                // Reuses stopDownload to record the pause length and save it. The handler is
                // already cancelled by now, so that call also sets CANCELLED.
                stopDownload(downloadInfo);
            } catch (DbException e) {
                e.printStackTrace();
            }

            //下载取消时 通知停止
            EventBus.getDefault().post(downloadInfo, "DOWNLOAD_CANCEL");
        }

        @Override
        public void onLoading(long total, long current, boolean isUploading) {
            HttpHandler<File> handler = downloadInfo.getHandler();
            if (handler != null) {
                downloadInfo.setState(handler.getState());
            }
            // total becomes the file length that onSuccess later checks the file on disk against.
            downloadInfo.setFileLength(total);
            downloadInfo.setCacheLenth(current);
            try {
                // The row is written on every progress event, so the saved cached length tracks
                // the transfer closely at the cost of one database write per event.
                db.saveOrUpdate(downloadInfo);
            } catch (DbException e) {
                LogUtils.e(e.getMessage(), e);
            }
            if (baseCallBack != null) baseCallBack.onLoading(total, current, isUploading);
            //通知进度改变
            EventBus.getDefault().post(downloadInfo, "DOWNLOAD_LOADING");
        }

        @Override
        public void onSuccess(ResponseInfo<File> responseInfo) {
            // A missing result makes this return early: no state change, no save and no event, so
            // the entry keeps its last state.
            if(responseInfo==null || responseInfo.result==null){
                return ;
            }
            long filesize =  downloadInfo.getFileLength();

            // The size on disk is measured by FileSizeUtil and cut to a long before the check.
            long filerealsize =(long)FileSizeUtil.getFileOrFilesSize(downloadInfo.getFileSavePath(),5);

            // For long values a difference below 1 means the sizes are equal. Example: 1048576
            // expected and 1048576 on disk gives SUCCESS; 1048000 on disk gives FAILURE.
            if(Math.abs(filerealsize - filesize) < 1){//允许误差<1字节
                downloadInfo.setState(HttpHandler.State.SUCCESS);
                try {
                    db.saveOrUpdate(downloadInfo);
                } catch (DbException e) {
                    LogUtils.e(e.getMessage(), e);
                }
                if (baseCallBack != null) baseCallBack.onSuccess(responseInfo);
                if(mContext!=null){
                    // Adds one to the cache success count, only when a context is set.
                    MotionEventRecorder.courseCacheSuccessNum(mContext,1);
                }

               //通知下载完成
                EventBus.getDefault().post(downloadInfo,"DOWNLOAD_FINISH");
            }else{
           //写日志保存在缓存目录下

            String strReturn = "\n";
            String strWriteLog = null;
            strWriteLog = "Downloaded file size:" + downloadInfo.getFileLength() + strReturn;
            strWriteLog = strWriteLog + "Network request file size:" + responseInfo.result.length() + strReturn;
            strWriteLog = strWriteLog + "CacheLength file size:" +  downloadInfo.getCacheLenth() + strReturn;
            long currentTime = System.currentTimeMillis();
            String filePath = null;
            // The log file sits in the cache folder, named by account and the current time in
            // milliseconds, so each mismatch writes its own file.
            filePath = FileUtil.getCacheUrl()+ AccountManager.getAccount(mContext)+ "_" + currentTime;
            FileUtil.write(filePath, strWriteLog);

            downloadInfo.setState(HttpHandler.State.FAILURE);
            try {
                db.saveOrUpdate(downloadInfo);
            } catch (DbException e) {
                LogUtils.e(e.getMessage(), e);
            }
            // The caller sees a failure with code 0 even though the HTTP transfer itself finished.
            if (baseCallBack != null) baseCallBack.onFailure(new HttpException(0, "file size mismatch"), "file size mismatch");

            EventBus.getDefault().post(downloadInfo,"DOWNLOAD_FAILED");
        }
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            HttpHandler<File> handler = downloadInfo.getHandler();
            if (handler != null) {
                // The row is saved with the handler's state before the caller is told, then
                // stopDownload below saves the pause length.
                downloadInfo.setState(handler.getState());
            }
            try {
                db.saveOrUpdate(downloadInfo);
            } catch (DbException e) {
                LogUtils.e(e.getMessage(), e);
            }
            if (baseCallBack != null) baseCallBack.onFailure(error, msg);

            //下载失败时 保存已下载长度
            try {
                // Records the bytes received so far, so a later resumeDownload still has the
                // resume length.
                stopDownload(downloadInfo);
            } catch (DbException e) {
                e.printStackTrace();
            }

            //下载异常出错 通知停止
            EventBus.getDefault().post(downloadInfo, "DOWNLOAD_FAILED");
        }
    }

    /**
     * Stores HttpHandler.State as an INTEGER column through value() and reads it back with
     * State.valueOf(int). The String overload maps a null string to null.
     */
    private class HttpHandlerStateConverter implements ColumnConverter<HttpHandler.State> {
        @Override
        public HttpHandler.State getFieldValue(Cursor cursor, int index) {
            return HttpHandler.State.valueOf(cursor.getInt(index));
        }

        @Override
        public HttpHandler.State getFieldValue(String fieldStringValue) {
            if (fieldStringValue == null) return null;
            return HttpHandler.State.valueOf(fieldStringValue);
        }

        @Override
        public Object fieldValue2ColumnValue(HttpHandler.State fieldValue) {
            return fieldValue.value();
        }

        @Override
        public ColumnDbType getColumnDbType() {
            return ColumnDbType.INTEGER;
        }
    }
}
