package com.melvozo.hikararemotecontroller.beans

import android.widget.ImageView
import app.remote.ServerUrls
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

data class Avatar(
    val path: String,
    val source: Source
) {

    // Loads the avatar image into the given view
    fun loadInto(imageView: ImageView) {
        // The load model is toString(), so DEFAULT paths get the server prefix while LOCAL and URL
        // paths are used unchanged.
        val model = toString()
        // Skipping the memory cache and the disk cache both depend on whether the source is LOCAL.
        Glide.with(imageView).load(model)
            .skipMemoryCache(source == Source.LOCAL)
            .diskCacheStrategy(if (source == Source.LOCAL) DiskCacheStrategy.NONE else DiskCacheStrategy.ALL)
            .circleCrop()
            .into(imageView)
    }

    override fun toString(): String {
        // DEFAULT prepends ServerUrls.urls[1] to the relative path, so "a.png" becomes that base
        // string followed by "a.png".
        return when (source) {
            Source.DEFAULT -> {
                (ServerUrls.urls[1] as String) + path
            }
            Source.LOCAL -> {
                path
            }
            Source.URL -> {
                path
            }
        }
    }

    enum class Source {
        DEFAULT,
        LOCAL,
        URL
    }
}
