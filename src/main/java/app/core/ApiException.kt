package app.core

/**
 * A failed request or command, with the code the server or the remote gave.
 */
class ApiException(val code: Int, message: String?, cause: Throwable? = null) : Exception(message, cause) {
    /**
     * Both secondary constructors set code to -1, because no code was given.
     */
    constructor(message: String) : this(-1, message)
    constructor(cause: Throwable) : this(-1, cause.message, cause)
}
