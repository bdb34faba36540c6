/*
 * Marker interface; its default implementation holds a value and a caching flag.
 */
package app.viewmodel

interface RequestOptions {
    class DefaultRequestOptions(val value: Any? = null, val isCached: Boolean = false) :
        RequestOptions
}
