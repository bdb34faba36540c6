package app.integrity

import prediction.ModelPredictor

object IntegrityDetector {
    @JvmField
    var initFailed = false
    @JvmField
    var detectionDisabled = false

    // Any prediction other than "none" counts as an integrity issue.
    fun hasIntegrityIssue(version: String): Boolean {
        return "none" != getFingerPrint(version)
    }

    private fun getFingerPrint(version: String): String {
        var errorInfo = ""
        try {
            val features = FloatArray(30)
            for (i in features.indices) {
                features[i] = 0.0f
            }
            // The model sees an all-zero feature vector of length 30, so only the version string
            // varies between calls.
            val tHash = ModelPredictor.predict(ModelPredictor.Task.MTML_INTEGRITY_DETECT, arrayOf(features), arrayOf(version))
            // A null result, or a null first entry, reads as "none" and reports no issue.
            return if (tHash != null) {
                tHash[0] ?: "none"
            } else {
                return "none"
            }
        } catch (th: Throwable) {
            // A failed prediction is reported as an issue.
            return errorInfo
        }
    }
}
