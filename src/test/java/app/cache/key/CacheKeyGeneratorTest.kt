/*
 * Checks the Coil cache keys that the URI and file key generators build. It runs under a
 * night-mode configuration, so the resource key carries the night bits of uiMode.
 */
package app.cache.key

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import coil.request.Options
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class CacheKeyGeneratorTest {
    private val options = Options(ApplicationProvider.getApplicationContext<Context>())

    /**
     * The night qualifier sets UI_MODE_NIGHT_YES (32) in the configuration, which the resource key
     * takes as its suffix. The https URI ignores it and keeps its plain string as the key.
     */
    @Config(qualifiers = "night")
    @Test
    fun resourceUrisAreKeyedByNightModeAndFilesByTheirTimestamp() {
        val resource = Uri.parse("android.resource://app/1")
        assertEquals("$resource-32", UriCacheKeyGenerator().generateKey(resource, options))
        assertEquals("https://h/a.png", UriCacheKeyGenerator().generateKey(Uri.parse("https://h/a.png"), options))

        // Setting the modification time to 1,000,000 ms means that, with timestamps on, the
        // expected key is "<path>:1000000". With false, the key is the bare path.
        val file = File.createTempFile("key", ".png").apply { setLastModified(1_000_000L) }
        assertEquals("${file.path}:1000000", FileCacheKeyGenerator(true).generateKey(file, options))
        assertEquals(file.path, FileCacheKeyGenerator(false).generateKey(file, options))
    }
}
