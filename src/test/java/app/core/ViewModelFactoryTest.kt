package app.core

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.component.ActivityComponentManager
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

    /** The app's factory builds the view models it lists with the shared repositories and the screen's arguments; others go to the default factory. */
    @Test
    fun activityFactoryBuildsTheAppsViewModelsWithTheirDependencies() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = ComponentActivity::class.java.name
            packageName = app.packageName
        })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java, Intent().putExtra("id", "book-1")).setup().get()
        val source = (ActivityComponentManager(activity).generatedComponent() as ViewModelFactoryEntryPoint).factorySource
        assertEquals(17, source.keys.size)
        val factory = ViewModelFactory(activity, activity.intent.extras, source.keys, activity.defaultViewModelProviderFactory, source.componentBuilder)
        val provider = ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)

        val main = provider[MainViewModel::class.java]
        val components = AppComponent.get(app)
        assertSame(components.repository.get(), main.youtubeSelroVexRepository)
        assertSame(components.songRepository.get(), main.songRepository)
        assertSame(main, provider[MainViewModel::class.java])
        val songs = provider[YoutubeSongListViewModel::class.java]
        assertSame(components.useCase.get(), songs.repository)
        assertEquals("book-1", songs.songId)
        assertNotSame(main, provider[LauncherViewModel::class.java])
    }
}
