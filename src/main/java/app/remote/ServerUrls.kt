package app.remote

/**
 * The server URL table: 1 the image base that default avatars are under, 2 the third-party-login
 * base, 3 the upload-head base.
 */
object ServerUrls {
    @JvmField
    val urls = arrayOfNulls<String>(4)
}
