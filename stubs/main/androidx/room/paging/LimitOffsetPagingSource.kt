/*
 * Stand-in for room-paging's LimitOffsetPagingSource. room-paging 2.6.1 is not served here, and
 * the served 2.8.4 needs room-runtime 2.8 (RoomRawQuery, SQLiteConnection) while the app's
 * generated Room code uses the 2.6.1 runtime. It pages a Room query with LIMIT/OFFSET and
 * invalidates itself when one of its tables changes.
 */
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Unlike room-paging's class, this one leaves jumpingSupported at its default of false, so Paging
 * does not jump to far positions.
 */
abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String
) : PagingSource<Int, Value>() {
    private val registered = AtomicBoolean(false)
    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    protected abstract fun convertRows(cursor: Cursor): List<Value>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> = withContext(Dispatchers.IO) {
        if (registered.compareAndSet(false, true)) db.invalidationTracker.addWeakObserver(observer)
        val key = params.key ?: 0
        val offset = if (params is LoadParams.Prepend) maxOf(0, key - params.loadSize) else key
        val limit = if (params is LoadParams.Prepend) key - offset else params.loadSize
        // The count and the page are read by two separate queries outside a transaction, whereas
        // room-paging reads both in one transaction.
        val count = run("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )") { if (it.moveToFirst()) it.getInt(0) else 0 }
        val rows = run("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", limit, offset) { convertRows(it) }
        val next = offset + rows.size
        LoadResult.Page(rows, if (offset > 0) offset else null, if (next < count) next else null, offset, maxOf(0, count - next))
    }

    private fun <R> run(sql: String, vararg extra: Int, read: (Cursor) -> R): R {
        val n = sourceQuery.argCount
        val query = RoomSQLiteQuery.acquire(sql, n + extra.size)
        query.copyArgumentsFrom(sourceQuery)
        extra.forEachIndexed { i, value -> query.bindLong(n + i + 1, value.toLong()) }
        try {
            return db.query(query).use(read)
        } finally {
            query.release()
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
}
