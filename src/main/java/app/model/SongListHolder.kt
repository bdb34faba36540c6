/*
 * Holds a mutable, initially empty list of ListEntry objects.
 */
package app.model

class SongListHolder {
    val entries = ArrayList<ListEntry>()
}
