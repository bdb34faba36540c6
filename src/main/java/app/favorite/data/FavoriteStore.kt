package app.favorite.data

import app.selrovex.entity.SelroVexEntity
import app.songlist2.ImportSelroVexContinuation
import app.songlist2.SelroVexImportContinuation

/**
 * Shared persistence operations for favorites; T fixes only the type that insert accepts.
 */
interface FavoriteStore<T> {
    suspend fun replaceAll(items: ArrayList<*>)

    fun sync(importState: ImportSelroVexContinuation, selroVexState: SelroVexImportContinuation): Any

    /**
     * Returns a Long for the inserted item.
     */
    suspend fun insert(item: T): Long

    suspend fun update(item: SelroVexEntity)
}
