/*
 * A shared no-op callback, used as ScaffoldSection's default onClick.
 */
package app.ui.dialog

val DefaultOnDismiss = {}
