package n9

import com.melvozo.data.db.entities.YoutubeSelroVex

data class YoutubeSelroVexItem(
    val id: String,
    val name: String,
    val image: String,
    val count: Int,
    val isDefault: Boolean,
) {
    /** A stored song book; status 1 is the default book songs are imported into. */
    constructor(book: YoutubeSelroVex) : this(book.id, book.name, book.image, book.count, 1 == book.status)

    /**
     * An empty or negative count both read as having none.
     */
    val hasCount: Boolean
        get() = count > 0
}
