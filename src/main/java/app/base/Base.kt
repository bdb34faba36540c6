package app.base

/** The superclass of the queue placeholder; it declares nothing of its own. */
open class Base
