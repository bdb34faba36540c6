/*
 * Replaceable time source that defaults to System.currentTimeMillis; reassigning it changes what
 * every caller reads.
 */
package app.imageload

internal object Clock {
    var currentTimeClock: () -> Long = System::currentTimeMillis
}
