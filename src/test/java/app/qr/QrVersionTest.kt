/*
 * Checks that totalCodewords adds every block group's data and error-correction codewords, for
 * VERSIONS[0] and VERSIONS[23].
 */
package app.qr

import org.junit.Assert.assertEquals
import org.junit.Test

class QrVersionTest {
    @Test
    fun totalCodewordsCountEveryBlockGroupWithItsErrorCorrection() {
        assertEquals(8, QrVersion.VERSIONS[0].totalCodewords)
        // version 24: 8 * (156 + 62) + 2 * (155 + 62)
        assertEquals(2178, QrVersion.VERSIONS[23].totalCodewords)
    }
}
