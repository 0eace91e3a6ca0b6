/*
 * Creates every greenDAO table for the events database on first open, and on any version change,
 * up or down, drops all tables and recreates them, so stored rows are lost on a schema change.
 */
package com.valvotro.moses2.common

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.valvotro.moses2.common.gen.EventDaoMaster
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.database.DatabaseOpenHelper

class CommonDatabaseHelper(context: Context, name: String, version: Int) : DatabaseOpenHelper(context, name, version) {
    override fun onCreate(db: Database?) {
        EventDaoMaster.createAllTables(db, false)
    }

    override fun onUpgrade(db: Database?, oldVersion: Int, newVersion: Int) {
        EventDaoMaster.dropAllTables(db, true)
        onCreate(db)
    }

    override fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // The raw SQLiteDatabase is wrapped so the same drop and create calls serve the downgrade
        // path.
        val wrap = wrap(db)
        EventDaoMaster.dropAllTables(wrap, true)
        onCreate(wrap)
    }
}
