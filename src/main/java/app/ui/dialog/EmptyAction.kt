/*
 * A shared no-op callback, passed by ComposableSingletons to YoutubeSelroVexRenameDialog.
 */
package app.ui.dialog

val EmptyAction = {}
