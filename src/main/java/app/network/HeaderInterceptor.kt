/*
 * Adds fixed platform and version headers to every request, plus an applanguage header when
 * AppSettings.appLanguage is non-empty. header() replaces any existing value with the same name.
 */
package app.network

import app.qrscan.AppSettings
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        builder.header("platform", "2")
        builder.header("version", AppSettings.appVersion)
        AppSettings.appLanguage.takeIf { it.isNotEmpty() }?.also { builder.header("applanguage", it) }
        return chain.proceed(builder.build())
    }
}
