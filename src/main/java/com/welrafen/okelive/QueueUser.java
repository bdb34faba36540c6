package com.welrafen.okelive;

/**
 * A user of the KTV room queue, as the native OkeLive library hands it to {@link OkeLiveListener};
 * its fields are the native side's, and no Java code reads one.
 */
public class QueueUser {
}
