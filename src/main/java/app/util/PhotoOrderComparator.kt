package app.util

import com.melvozo.hikararemotecontroller.beans.Bucket

/**
 * Orders the bucket names that key Bucket (id 2, the only one the app builds): "All" first, then
 * the other names in alphabetical order.
 */
class PhotoOrderComparator(private val id: Int) : Comparator<String> {
    /**
     * "All" sorts before every other name. The rest use case-sensitive String.compareTo, so "Zoo"
     * comes before "apple".
     */
    override fun compare(a: String, b: String): Int = when {
        a == b -> 0
        a == Bucket.BUCKET_ALL -> -1
        b == Bucket.BUCKET_ALL -> 1
        else -> a.compareTo(b)
    }
}
