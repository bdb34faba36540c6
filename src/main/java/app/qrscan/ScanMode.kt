/*
 * Enumerates three scan modes: QR only, manual connect first, or QR code first.
 */
package app.qrscan

enum class ScanMode {
    QrOnly,
    ManualConnectFirst,
    QrCodeFirst
}
