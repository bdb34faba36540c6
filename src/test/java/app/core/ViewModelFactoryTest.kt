/*
 * Launches a real activity under Robolectric and checks that both the app's view-model factory and
 * Hilt's factory take their dependencies from the same app component. The activity is first
 * registered with the shadow package manager so that it can be built. Its intent carries an "id"
 * extra, which must reach the song list model as songId. The Hilt-built models live in their own
 * store, which is cleared before the activity is destroyed.
 */
package app.core

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.component.ActivityComponentManager
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import app.viewmodel.LauncherViewModel
import app.viewmodel.ViewModelFactory
import app.viewmodel.ViewModelFactoryEntryPoint
import com.melvozo.hikararemotecontroller.ui.songtable.youtube.songlist.YoutubeSongListViewModel
import com.melvozo.hikararemotecontroller.viewmodel.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewModelFactoryTest {

    /**
     * The app's factory, and Hilt's (hiltViewModel()), build the view models the app lists with the
     * shared repositories and the screen's arguments; others go to the default factory.
     */
    @Test
    fun activityFactoryBuildsTheAppsViewModelsWithTheirDependencies() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = ComponentActivity::class.java.name
            packageName = app.packageName
        })
        // setup() drives the activity through create, start and resume, so its view-model store
        // and default creation extras are ready.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java, Intent().putExtra("id", "book-1")).setup()
        val activity = screen.get()
        val source = (ActivityComponentManager(activity).generatedComponent() as ViewModelFactoryEntryPoint).factorySource
        // The entry point lists 17 view-model keys, so adding or removing one changes this count.
        assertEquals(17, source.keys.size)
        // The intent extras are passed in so that a view model can read the "id" extra; the song
        // list model shows it below as "book-1".
        val factory = ViewModelFactory(activity, activity.intent.extras, source.keys, activity.defaultViewModelProviderFactory, source.componentBuilder)
        val provider = ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)

        val main = provider[MainViewModel::class.java]
        val components = AppComponent.get(app)
        // assertSame checks identity, not equality: the view model must hold the very object the
        // app component provides.
        assertSame(components.repository.get(), main.youtubeSelroVexRepository)
        assertSame(components.songRepository.get(), main.songRepository)
        // A second lookup in the same store returns the cached instance rather than building a new
        // one.
        assertSame(main, provider[MainViewModel::class.java])
        val songs = provider[YoutubeSongListViewModel::class.java]
        assertSame(components.useCase.get(), songs.repository)
        assertEquals("book-1", songs.songId)
        // LauncherViewModel gets its own instance, so the provider does not hand the main model
        // out for another class.
        assertNotSame(main, provider[LauncherViewModel::class.java])

        // hiltViewModel() goes through Hilt's own factory, which reaches the same component.
        val entry = ActivityComponentManager(activity).generatedComponent() as ApplicationComponent
        // Built from the component's own keys and builder, in a fresh store, so these models are
        // created anew rather than taken from the provider above.
        val hilt = HiltViewModelFactory(entry.viewModelKeys, activity.defaultViewModelProviderFactory, entry.viewModelComponentBuilder)
        val hiltStore = ViewModelStore()
        val hiltProvider = ViewModelProvider(hiltStore, hilt, activity.defaultViewModelCreationExtras)
        assertSame(components.repository.get(), hiltProvider[MainViewModel::class.java].youtubeSelroVexRepository)
        assertEquals("book-1", hiltProvider[YoutubeSongListViewModel::class.java].songId)
        // Cleared, so their main view models follow no later test's room.
        hiltStore.clear()
        screen.destroy()
    }
}
