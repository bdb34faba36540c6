package app.imageload

import coil.ImageLoader

/**
 * Простое хранилище для глобального ImageLoader
 */
object ImageLoaderHolder {
    /**
     * Null until something assigns it; every reader must handle that.
     */
    var imageLoader: ImageLoader? = null
}
