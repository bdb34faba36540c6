package app.compose

/**
 * The holder MainActivityContent imports: its compiled form wrapped the content with
 * composableLambda through it, which the plain form needs no more. The upgrade scaffold is
 * app.scaffold.ComposeUtils.
 */
object ComposeUtils
