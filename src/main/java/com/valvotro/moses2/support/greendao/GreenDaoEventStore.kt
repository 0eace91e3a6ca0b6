/*
 * Stores events in a greenDAO database. The DAO for each category is found by asking the context's
 * event bus for that category's event type and then taking that type's DAO from the session.
 * attach must run first because it opens the session through the supplied creator. Without a
 * session every lookup yields null, so reads return 0 or empty and writes do nothing. Query
 * ordering relies on a Timestamp property found by reflection.
 */
package com.valvotro.moses2.support.greendao

import android.content.Context
import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.event.Event
import com.valvotro.moses2.store.EventStore
import com.valvotro.moses2.store.QueryCondition
import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.AbstractDaoSession
import org.greenrobot.greendao.Property

class GreenDaoEventStore(private val databaseName: String, private val version: Int, private val daoSessionCreator: (Context, String, Int) -> AbstractDaoSession) : EventStore {

    private var context: MosesContext? = null
    private var daoSession: AbstractDaoSession? = null

    override fun attach(mosesContext: MosesContext) {
        this.context = mosesContext
        this.daoSession = daoSessionCreator(mosesContext.context, databaseName, version)
    }

    override fun start() {
        this.daoSession = null
    }

    /**
     * Returns the row count of the category's table, or 0 when no DAO is found.
     */
    override fun getLatestTime(eventCategory: String): Long {
        val dao = findDao(eventCategory)
        val count = dao?.count()
        return count ?: 0
    }

    override fun query(eventCategory: String, condition: QueryCondition): List<Event> {
        val dao = findDao(eventCategory)
        if (dao != null) {
            val builder = dao.queryBuilder()
            if (builder != null) {
                // Without a Timestamp property, the builder gets no ordering.
                val timestampProperty = findTimestampProperty(dao)
                if (timestampProperty != null) {
                    if (condition.timeAsc) {
                        builder.orderAsc(timestampProperty)
                    } else {
                        builder.orderDesc(timestampProperty)
                    }
                }
                // A limit of 0 or less means no limit is applied.
                if (condition.limit > 0) {
                    builder.limit(condition.limit)
                }
                return builder.build().list() as List<Event>
            }
        }
        return emptyList()
    }

    override fun insert(event: Event) {
        val dao = findDao(event.category)
        dao?.insert(event)
    }

    override fun delete(event: Event) {
        val dao = findDao(event.category)
        dao?.delete(event)
    }

    /**
     * Every event is deleted through the DAO chosen by the first event's category, so events of
     * other categories go to that same DAO.
     */
    override fun saveAll(events: List<Event>) {
        if (events.isEmpty()) {
            return
        }
        val dao = findDao(events[0].category)
        if (dao != null) {
            for (event in events) {
                dao.delete(event)
            }
        }
    }

    // Deletes the oldest events page by page until no more than `time` events remain
    override fun setLatestTime(eventCategory: String, time: Long) {
        // Example: with 250 rows and time 20, passes delete 100, 100 and then 30, leaving 20.
        // wantDel counts down from the first count and is not re-read between passes.
        var wantDel = getLatestTime(eventCategory)
        val pageSize = 100L
        while (wantDel > time) {
            val limit = Math.min(wantDel - time, pageSize)
            saveAll(query(eventCategory, QueryCondition(true, limit.toInt())))
            wantDel -= limit
        }
    }

    /**
     * Returns null when the category, the context, its event bus, the registered event type, the
     * session or the session's DAO for that type is missing.
     */
    fun findDao(eventCategory: String?): AbstractDao<Any, Any>? {
        eventCategory ?: return null
        context ?: return null
        val registry = context?.eventBus ?: return null
        return registry.findEventType(eventCategory)?.let { eventTypeProvider ->
            daoSession?.getDao(eventTypeProvider.getEventType()) as? AbstractDao<Any, Any>
        }
    }

    // Looks up the generated "Properties.Timestamp" field of the DAO class
    private fun findTimestampProperty(dao: AbstractDao<Any, Any>): Property? {
        // it[null] reads a static field. The result is null if no such class or field exists or if
        // the value is not a Property.
        dao.javaClass.declaredClasses.forEach { declaredClass ->
            if (declaredClass.simpleName == "Properties") {
                declaredClass.declaredFields.forEach {
                    if (it.name == "Timestamp") {
                        return it[null] as? Property
                    }
                }
            }
        }
        return null
    }
}
