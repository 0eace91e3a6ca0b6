/*
 * Keeps a per-user list of recently played lessons, stored in a SQLite database through xUtils and
 * mirrored in an in-memory list. The constructor loads every stored row into that list;
 * addListToTable replaces both the table and the list with a new set of lessons, and
 * getLastPlayList converts the list back into lesson objects. Reads never touch the database after
 * construction, so the list and the table stay in step only while writes go through this class.
 */
package com.valvotro.opencourse.download;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.CourseLessons;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 最近播放视频管理类
 */
public class LastPlayLessonInfoManager {

    private DbUtils db;

    private List<LastPlayLessonInfo> lastPlayInfoList;

    public LastPlayLessonInfoManager(Context app) {
        // The file name is prefixed with the current user id, so each user gets a separate
        // database and a separate recent list.
        db = DbUtils.create(app, AccountManager.getUserId(app) + "MstLastPlay.db");
        db.configAllowTransaction(true);
        try {
            lastPlayInfoList = db.findAll(Selector.from(LastPlayLessonInfo.class));
        } catch (DbException e) {
            LogUtils.e(e.getMessage(), e);
        }

        // If the load threw or returned null, an empty list is used so later calls can add to it
        // directly.
        if (lastPlayInfoList == null) {
            lastPlayInfoList = new ArrayList<LastPlayLessonInfo>();
        }
    }

    /**
     * 清空最后播放列表
     *
     * @throws DbException
     */
    public void removeAll() throws DbException {
        if (lastPlayInfoList != null) {
            for (int i = 0; i < lastPlayInfoList.size(); i++) {
                if (lastPlayInfoList.get(i) == null) {
                    continue;
                }
                // Only rows held in the list are deleted; if a delete throws, the loop stops and
                // the list is not cleared, leaving the remaining rows in both places.
                db.delete(lastPlayInfoList.get(i));
            }
            lastPlayInfoList.clear();
        }
    }

    /**
     * 添加课程到数据库中
     *
     * @throws DbException
     */
    public void addListToTable(ArrayList<CourseLessons> list) throws DbException {
        // A null or empty input returns before removeAll, so the previous recent list is kept
        // rather than wiped.
        if (list == null || list.size() == 0) {
            return;
        }

        // 每次更新表，需要先清空该表
        removeAll();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == null) {
                continue;
            }
            LastPlayLessonInfo info = new LastPlayLessonInfo();
            info.setDescription(list.get(i).description);
            info.setDuration(list.get(i).duration);
            info.setImg1Url(list.get(i).img1Url);
            info.setLessionOrder(list.get(i).lessionOrder);
            info.setLessionId(list.get(i).lessionId);
            info.setPlayType(list.get(i).playType);
            info.setTitle(list.get(i).title);
            info.setVideoUrl(list.get(i).videoUrl);
            info.setVideoPlayTime(list.get(i).lastPlayTime);
            info.setCachedStaus(list.get(i).cachedStaus);
            info.setSelected(list.get(i).isSelected);
            lastPlayInfoList.add(info);
            // Each entry joins the list before it is saved, so if saveBindingId throws, the list
            // holds one more entry than the table. Null lessons are skipped: three entries with
            // one null store two rows.
            db.saveBindingId(info);
        }
    }

    /**
     * Builds fresh lesson objects in list order, copying videoPlayTime back into lastPlayTime;
     * with nothing held it returns an empty list, never null.
     */
    public ArrayList<CourseLessons> getLastPlayList() {
        ArrayList<CourseLessons> list = new ArrayList<CourseLessons>();
        if (lastPlayInfoList == null || lastPlayInfoList.size() == 0) {
            return list;
        }
        for (int i = 0; i < lastPlayInfoList.size(); i++) {
            if (lastPlayInfoList.get(i) == null) {
                continue;
            }
            CourseLessons info = new CourseLessons();
            info.description = lastPlayInfoList.get(i).getDescription();
            info.duration = lastPlayInfoList.get(i).getDuration();
            info.img1Url = lastPlayInfoList.get(i).getImg1Url();
            info.lessionOrder = lastPlayInfoList.get(i).getLessionOrder();
            info.lessionId = lastPlayInfoList.get(i).getLessionId();
            info.playType = lastPlayInfoList.get(i).getPlayType();
            info.title = lastPlayInfoList.get(i).getTitle();
            info.videoUrl = lastPlayInfoList.get(i).getVideoUrl();
            info.lastPlayTime = lastPlayInfoList.get(i).getVideoPlayTime();
            info.cachedStaus = lastPlayInfoList.get(i).getCachedStaus();
            info.isSelected = lastPlayInfoList.get(i).isSelected();
            list.add(info);
        }
        return list;
    }

}
