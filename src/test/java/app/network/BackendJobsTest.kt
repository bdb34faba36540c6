/*
 * Runs the app's network jobs against the shared Backend under Robolectric: the launch bootstrap,
 * visitor sign-in, mapping failed results to messages, song search and KCryptor round trips.
 * Before each test, setup stores the Backend's url under base_url, puts it online, clears the
 * launcher's cached message and empties URL slots 2 and 3, so no test sees an earlier bootstrap's
 * results. The bootstrap and signIn helpers start a view model's job and then await its result or
 * profile value. messagesOf records what the shared tracker channel carries while a block runs.
 * Backend.shared and ServerUrls are global, so users registered by one test remain for the next.
 */
package app.network

import app.await
import androidx.test.core.app.ApplicationProvider
import app.network.service.SearchServiceDelegate
import app.qrscan.AppSettings
import app.remote.ServerUrls
import app.storage.PreferenceHelper
import app.viewmodel.AuxiliaryMessageHandler
import app.viewmodel.BaseViewModel
import app.viewmodel.ErrorResultHandler
import app.viewmodel.LauncherViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.ValueHolder
import backend.Backend
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.beans.Avatar
import com.melvozo.hikararemotecontroller.beans.Profile
import com.melvozo.hikararemotecontroller.network.beans.Result
import com.welrafen.kcrypt.KCryptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackendJobsTest {
    private val backend = Backend.shared

    @Before
    fun pointTheAppAtTheStandIn() {
        PreferenceHelper.putString("com.melvozo.hikara_remote_controller", "base_url", backend.url)
        backend.offline = false
        LauncherViewModel.cachedMessage = null
        // fill's end index is exclusive, so only slots 2 and 3 are cleared, the two slots the
        // bootstrap test expects the url in; without this a stale value from an earlier run could
        // pass that test.
        ServerUrls.urls.fill(null, 2, 4)
    }

    /** Runs the launch bootstrap as the launcher does and returns its result. */
    private fun bootstrap(): Result {
        val vm = LauncherViewModel()
        // The loading block runs inside launchBlock with the auxiliary and error handlers the
        // launcher uses, and its outcome is read back through vm.result.
        vm.launchBlock(AuxiliaryMessageHandler(vm), ErrorResultHandler(vm)) { vm.loading() }
        return await { vm.result.value }
    }

    /**
     * The caller picks which ProfileViewModel call starts the job; the helper waits for the
     * profile value that call produces, whether it succeeds or fails.
     */
    private fun signIn(start: (ProfileViewModel) -> Unit): Profile {
        val vm = ProfileViewModel()
        start(vm)
        return await { vm.profile.value }
    }

    private fun messagesOf(block: () -> Unit): List<Any?> {
        val events = mutableListOf<Any?>()
        // The Unconfined dispatcher runs the collector at once on this thread up to its first
        // suspension, so it is subscribed before block() posts anything. Collecting does not end
        // by itself, so the job is cancelled after the block.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { BaseViewModel.tracker.messageChannel.collect { events += it.value } }
        block()
        job.cancel()
        return events
    }

    @Test
    fun launchBootstrapFillsTheUrlTable() {
        assertEquals(0, bootstrap().code)
        assertEquals(backend.url, ServerUrls.urls[2])
        assertEquals(backend.url, ServerUrls.urls[3])
        assertEquals(backend.url + "deleteAccount", AppSettings.deleteAccountUrl)
        // An Avatar with the DEFAULT source prints as the bootstrapped base url plus its file
        // name.
        assertEquals(backend.url + "avatar_cat.png", Avatar("avatar_cat.png", Avatar.Source.DEFAULT).toString())
    }

    @Test
    fun visitorSignsInAndGetsTheSameProfileAgain() {
        // A phone the stand-in has not seen: a visitor signed in by an earlier test keeps its name.
        AppSettings.deviceId = "device-" + javaClass.simpleName
        bootstrap()
        val first = signIn { it.updateProfile(Avatar("avatar_cat.png", Avatar.Source.DEFAULT), "Kana") }
        assertEquals(Profile.TYPE.VISITOR, first.type)
        assertEquals("Kana", first.name)
        // The new visitor is the last user the Backend holds.
        assertEquals(backend.users.last().userId, first.userId)
        assertEquals(backend.url + "avatar_cat.png", first.avatar.toString())

        // A second sign-in from the same device id must return the same userId, not register a
        // second user.
        val again = signIn { it.updateProfile(Avatar("avatar_cat.png", Avatar.Source.DEFAULT), "Kana") }
        assertEquals(first.userId, again.userId)
        assertEquals("Kana", again.name)
    }

    @Test
    fun failedCallsMapToTheNetworkOrTheUnknownErrorMessage() {
        backend.offline = true
        val offline = bootstrap()
        assertEquals(7001, offline.code)
        // A result with code 7001 makes handleFailure post exactly one message,
        // error_network_failed.
        assertEquals(listOf(R.string.error_network_failed), messagesOf { LauncherViewModel().handleFailure(offline) })

        backend.offline = false
        // Loading an OTHER-type profile with these arguments is refused by the Backend with code
        // 1002.
        val refused = signIn { it.loadProfile(ApplicationProvider.getApplicationContext(), Profile.TYPE.OTHER, "x", "n", null) }
        assertEquals(1002, refused.code)
        assertEquals(listOf(R.string.error_unknown), messagesOf { ProfileViewModel().handleFailure(refused) })
        // A default Result() makes handleFailure post nothing.
        assertEquals(emptyList<Any?>(), messagesOf { ProfileViewModel().handleFailure(Result()) })
    }

    @Test
    fun songSearchReturnsTheSongsMatchingTheKeyword() = runBlocking {
        // The last two arguments act as page and page size here: 1 and 10 give both matches, while
        // 2 and 1 give only the second match.
        val found = SearchServiceDelegate().searchAccompaniments("", "night", 2, 1, 10)
        assertTrue(found.isSuccess)
        assertEquals(listOf("Blue Night", "Night Train"), found.list.map { it.songName })
        assertEquals(listOf("Night Train"), SearchServiceDelegate().searchAccompaniments("", "night", 2, 2, 1).list.map { it.songName })
    }

    @Test
    fun kCryptorRoundTripsAndRecognisesItsOwnOutput() {
        val plain = "type=0&id=device".toByteArray()
        val sealed = KCryptor.encrypt(plain)
        assertTrue(KCryptor.isEncrypted(sealed))
        assertFalse(KCryptor.isEncrypted(plain))
        // The sealed text past its first four characters still differs from the plain text, so
        // encryption changes the body and does not only add a prefix.
        assertNotEquals(String(plain), String(sealed).substring(4))
        assertEquals(String(plain), String(KCryptor.decrypt(sealed)))
    }
}
