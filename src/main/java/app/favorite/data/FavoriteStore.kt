package app.favorite.data

/**
 * Shared persistence operations of the DAOs; T is the entity type of the DAO's table.
 */
interface FavoriteStore<T> {
    suspend fun replaceAll(items: ArrayList<*>)

    /**
     * Runs [block] in one database transaction.
     */
    suspend fun sync(block: suspend () -> Unit)

    /**
     * Returns a Long for the inserted item.
     */
    suspend fun insert(item: T): Long

    suspend fun update(item: T)
}
