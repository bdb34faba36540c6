package app.qrscan

/**
 * The error dialogs of the launch; the launcher builds its dialog itself.
 */
object ErrorDialogs
