package com.valvotro.opencourse.bigdata;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;
import com.valvotro.opencourse.entity.EventPage;

import java.util.ArrayList;
import java.util.List;

/**
 * Store of the closed page events CLogManager has not uploaded yet (EventPage rows of TsLogTable).
 * A stored event keeps the id its row was given, so it can be updated or deleted later.
 */
public class PageEventDB {

    private final DbUtils db;

    public PageEventDB(Context context) {
        db = DbUtils.create(context, "PageEvent.db");
    }

    /**
     * Every stored event, oldest first; CLogManager keeps the result as its ArrayList queue.
     */
    public List<EventPage> selectsAllTsLog() throws DbException {
        List<EventPage> pages = db.findAll(Selector.from(EventPage.class));
        return pages == null ? new ArrayList<EventPage>() : new ArrayList<EventPage>(pages);
    }

    public void addTsLog(EventPage page) throws DbException {
        db.saveBindingId(page);
    }

    /**
     * Rewrites the row of an event that is already stored; an event without a row is left alone.
     */
    public void updatePage(EventPage page) {
        if (page == null || page.getId() == 0) {
            return;
        }
        try {
            db.update(page);
        } catch (DbException e) {
            LogUtils.e("update page event failed", e);
        }
    }

    public void delAll(List<EventPage> pages) {
        try {
            db.deleteAll(pages);
        } catch (DbException e) {
            LogUtils.e("delete page events failed", e);
        }
    }
}
