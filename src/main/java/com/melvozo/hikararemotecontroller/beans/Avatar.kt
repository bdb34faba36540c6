package com.melvozo.hikararemotecontroller.beans

import android.widget.ImageView
import androidx.compose.ui.platform.h2_2
import app.core.GlideTypedRequestBuilder
import app.remote.ServerUrls
import l6.l_2
import s6.h_2
import s6.j_2

data class Avatar(
    val path: String,
    val source: Source
) {

    // Loads the avatar image into the given view
    fun loadInto(imageView: ImageView) {
        val requestManager = h2_2.I(imageView)
        // The load model is toString(), so DEFAULT paths get the server prefix while LOCAL and URL
        // paths are used unchanged.
        val model = toString()
        val builder = requestManager.s()
        builder.K(model)
        val request = (builder as GlideTypedRequestBuilder<*>).t().j()
        // The first option on the request and the second strategy value both depend on whether the
        // source is LOCAL.
        val options = request.Q(source == Source.LOCAL).f(if (source == Source.LOCAL) l_2.b else l_2.a)
        (options.C(j_2.b, h_2()) as GlideTypedRequestBuilder<*>).H(imageView)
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
