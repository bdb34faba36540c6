package app.common

/**
 * A URL handed over by page script comes without its "http://" (the bridge splits its commands on
 * that prefix), so one is put back; a URL that names its scheme is kept as it is.
 */
fun normalizeUrl(url: String): String = if ("://" in url) url else "http://$url"
