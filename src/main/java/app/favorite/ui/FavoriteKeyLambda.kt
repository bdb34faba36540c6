/*
 * Callback taking a string that ignores it and returns nothing.
 */
package app.favorite.ui

object FavoriteKeyLambda : Function1<String, Unit> {
    override fun invoke(it: String) {
    }

}
