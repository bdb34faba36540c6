package com.linecorp.linesdk;

/**
 * Stand-in for the LINE SDK's response codes (a sign-in service, not rebuilt).
 */
public enum LineApiResponseCode {
    SUCCESS,
    /**
     * Only two codes here; the SDK also has error codes such as NETWORK_ERROR and SERVER_ERROR.
     */
    CANCEL
}
