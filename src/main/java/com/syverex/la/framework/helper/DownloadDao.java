/*
 * Runs greenDAO inserts, updates, deletes and queries against one download database, opened lazily
 * and shared by every caller. getInstance records the context and database file name. The first
 * getDaoMaster or getDaoSession call then opens the database with those values and keeps the
 * master and session in static fields. The query methods combine each equality or inequality map
 * entry as a condition joined with AND. Every operation catches its exceptions and logs them. As a
 * result, a failure shows up as false, null or no effect rather than as a thrown error.
 */
package com.syverex.la.framework.helper;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.syverex.la.framework.database.CacheMigrationHelper;
import com.syverex.la.framework.database.tabel.CacheDaoMaster;
import com.syverex.la.framework.database.tabel.CacheDaoSession;
import com.syverex.la.kernal.lf.facade.AppContext;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class DownloadDao<T> {

	private static final String TAG = "b";
	private static volatile DownloadDao instance;
	private static CacheMigrationHelper openHelper;
	private static CacheDaoMaster daoMaster;

	private static CacheDaoSession daoSession;
	private static Context context;
	private static String dbName;

	/**
	 * Sets context and dbName on every call. getInstance must therefore run before the first
	 * static getDaoMaster or getDaoSession call, or the helper is built with null values.
	 */
	public static DownloadDao getInstance() {
		context = AppContext.getContext();
		dbName = "KKlDownload.db";
		if (instance == null) {
			synchronized (DownloadDao.class) {
				if (instance == null)
					instance = new DownloadDao();
			}
		}
		return instance;
	}

	/**
	 * 取得DaoMaster
	 */
	public synchronized static CacheDaoMaster getDaoMaster() {
		if (daoMaster == null) {
			// The helper is built only once, so the context present at the first call stays in
			// use.
			openHelper = new CacheMigrationHelper(context, dbName, null);
			daoMaster = new CacheDaoMaster(openHelper.getWritableDatabase());
		}
		return daoMaster;
	}

	/**
	 * 取得DaoSession
	 */
	public synchronized static CacheDaoSession getDaoSession() {
		if (daoSession == null) {
			if (daoMaster == null)
				daoMaster = getDaoMaster();
			daoSession = daoMaster.newSession();
		}
		return daoSession;
	}

	public boolean insert(T cc) {
		boolean isSuccess = false;
		try {
			// Succeeds when greenDAO returns a row id other than -1; an exception also gives
			// false.
			isSuccess = (getDaoSession().insert(cc) != -1);
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
		return isSuccess;
	}

	public void update(T cc) {
		try {
			// A failed update is only logged; the caller cannot tell whether it happened.
			getDaoSession().update(cc);
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
	}

	public boolean delete(T cc) {
		boolean isSuccess = false;
		// A null entity returns false without touching the database.
		if (null != cc) {
			try {
				getDaoSession().delete(cc);
				isSuccess = true;
			} catch (Exception e) {
				Log.e(TAG, e.toString());
			}
		}
		return isSuccess;
	}

	public List<T> queryOrderedLimited(Class<T> cls, boolean asc,
			Property orderProperty, HashMap<Property, Object> keyVale, int limit) {
		List<T> daoList = null;
		try {
			QueryBuilder<?> qb = getDaoSession().getDao(cls).queryBuilder();
			for (Map.Entry<Property, Object> entry : keyVale.entrySet()) {
				// Each entry adds an equality condition joined with AND. A null map throws inside
				// the try block, so the method returns null.
				qb.where(entry.getKey().eq(entry.getValue()));
			}
			if (asc) {
				qb.orderAsc(orderProperty);
			} else {
				qb.orderDesc(orderProperty);
			}
			// Caps the number of rows after filtering and ordering.
			qb.limit(limit);
			daoList = (List<T>) qb.list();
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
		// Null means the query threw, while an empty list means no rows matched.
		return daoList;
	}

	public List<T> queryOrdered(Class<T> cls, boolean asc,
			Property orderProperty, HashMap<Property, Object> keyVale) {
		List<T> daoList = null;
		try {
			QueryBuilder<?> qb = getDaoSession().getDao(cls).queryBuilder();
			for (Map.Entry<Property, Object> entry : keyVale.entrySet()) {
				qb.where(entry.getKey().eq(entry.getValue()));
			}
			if (asc) {
				qb.orderAsc(orderProperty);
			} else {
				qb.orderDesc(orderProperty);
			}
			daoList = (List<T>) qb.list();
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
		return daoList;
	}

	/**
	 * 不等于
	 * 
	 * @param cls
	 * @param keyVale 等于map
	 * @param notEqual 不等于map
	 * @return
	 */
	public List<T> queryWithNotEqual(Class<T> cls,
			HashMap<Property, String> keyVale,
			HashMap<Property, String> notEqual, boolean asc,
			Property orderProperty) {
		List<T> daoList = null;
		try {
			QueryBuilder<?> qb = getDaoSession().getDao(cls).queryBuilder();
			for (Map.Entry<Property, String> entry : keyVale.entrySet()) {
				qb.where(entry.getKey().eq(entry.getValue()));
			}
			for (Map.Entry<Property, String> entry : notEqual.entrySet()) {
				// For example, equality entries A="1" and B="2" with inequality entry C="x" select
				// rows where A='1' AND B='2' AND C<>'x', in the chosen order.
				qb.where(entry.getKey().notEq(entry.getValue()));
			}
			if (asc) {
				qb.orderAsc(orderProperty);
			} else {
				qb.orderDesc(orderProperty);
			}
			daoList = (List<T>) qb.list();
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
		return daoList;
	}

	/**
	 * 查询具体的条目
	 * 
	 * @param cls
	 * @param keyVale
	 * @return
	 */
	public T queryUnique(Class<T> cls, HashMap<Property, String> keyVale) {
		T daoObject = null;
		try {
			QueryBuilder<?> qb = getDaoSession().getDao(cls).queryBuilder();
			for (Map.Entry<Property, String> entry : keyVale.entrySet()) {
				qb.where(entry.getKey().eq(entry.getValue()));
			}
			// greenDAO's unique() throws when more than one row matches. That is caught here, so
			// null can mean no match, several matches or an error.
			daoObject = (T) qb.unique();
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
		return daoObject;
	}

	public List<T> queryWithOr(Class<T> cls,
			HashMap<Property, String> keyVale, WhereCondition whereCondition1,
			WhereCondition whereCondition2) {
		List<T> daoList = null;
		try {
			QueryBuilder<?> qb = getDaoSession().getDao(cls).queryBuilder();
			for (Map.Entry<Property, String> entry : keyVale.entrySet()) {
				qb.where(entry.getKey().eq(entry.getValue()));
			}
			// The two conditions are joined with OR, and that group is joined with AND to the
			// equality conditions: A='1' AND (cond1 OR cond2).
			qb.whereOr(whereCondition1, whereCondition2);
			daoList = (List<T>) qb.list();
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
		return daoList;
	}

}
