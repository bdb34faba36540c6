package app.qrscan

/**
 * Ordering of the scan flow against manual connection.
 */
internal enum class ScanMode {
    QrOnly,
    ManualConnectFirst,
    QrCodeFirst
}
