package com.linecorp.linesdk;

/**
 * Stand-in for the LINE SDK's error data (a sign-in service, not rebuilt): its text is the message.
 */
public final class LineApiError {
    private final String message;

    public LineApiError(String message) {
        this.message = message;
    }

    /**
     * Gives the bare message, whereas the SDK's toString also lists the HTTP response code.
     */
    @Override
    public String toString() {
        return message;
    }
}
