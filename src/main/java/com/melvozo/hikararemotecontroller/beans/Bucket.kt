/*
 * Groups photos into per-bucket lists held in a sorted map, and turns four fixed bucket names into
 * localized labels. addPhoto builds each list lazily and appends, so duplicates and insertion
 * order within a bucket are kept. localizeName is independent of the map contents and works from
 * the name alone.
 */
package com.melvozo.hikararemotecontroller.beans

import android.content.res.Resources
import app.util.PhotoOrderComparator
import com.melvozo.hikara_remote_controller.R
import java.io.Serializable
import java.util.TreeMap

/**
 * Keys follow PhotoOrderComparator(2), not natural string order; TreeMap also uses that comparator
 * to decide whether two keys are the same bucket.
 */
class Bucket : TreeMap<String, MutableList<Bucket.Photo>>(PhotoOrderComparator(2)) {

    /**
     * For example, two calls with "Camera" create one list on the first call and append both
     * photos to it.
     */
    public final fun addPhoto(bucketName: String, photo: Photo) {
        var photos = get(bucketName)
        if (photos == null) {
            photos = ArrayList()
            put(bucketName, photos)
        }
        photos.add(photo)
    }

    data class Photo(
        val id: String,
        val name: String,
        val data: String,
        val title: String,
        val date: Long
    ) : Serializable {

        override fun toString(): String {
            val releaseString: String
            releaseString = "Photo(id=" + id + ", name=" + name + ", data=" + data + ", title=" + title + ", " + "date=" + date + ')'
            return releaseString
        }
    }

    companion object {
        const val BUCKET_ALL: String = "All"
        private const val BUCKET_CAMERA: String = "Camera"
        private const val BUCKET_DOWNLOAD: String = "Download"
        private const val BUCKET_SCREENSHOTS: String = "Screenshots"

        /**
         * Matching is exact and case-sensitive, so "camera" comes back unchanged, as do null and
         * any other name.
         */
        fun localizeName(name: String?, resources: Resources): String? {
            val realName = if (name == Bucket.BUCKET_ALL) {
                resources.getString(R.string.all_photos)
            } else if (name == Bucket.BUCKET_DOWNLOAD) {
                resources.getString(R.string.download)
            } else if (name == Bucket.BUCKET_SCREENSHOTS) {
                resources.getString(R.string.screenshots)
            } else if (name == Bucket.BUCKET_CAMERA) {
                resources.getString(R.string.camera)
            } else {
                name
            }
            return realName
        }
    }
}
