package app.remote

import android.net.Uri

/** The web portal's pages. They are on the backend's host, the "base_url" setting. */
object WebEndpoints {
    /**
     * URI is built once, when SongTable first loads; later base_url changes are not seen.
     */
    object SongTable {
        /** http://<host>/static; the caller adds the page (p=2), room, user and feature. */
        @JvmField
        val URI: Uri = Uri.parse(ServerUrls.baseUrl).buildUpon().path("static").build()
    }
}
