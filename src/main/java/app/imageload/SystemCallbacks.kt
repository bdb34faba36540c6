/*
 * Relays configuration, memory and connectivity events for an image loader that it holds only
 * weakly. Construction picks a network observer, caches the online state and registers for
 * component callbacks. Memory trims go to the loader's memory cache, and connectivity updates
 * refresh isOnline. Any event that arrives after the loader has been collected triggers a one-time
 * shutdown, which unregisters both sources.
 */
package app.imageload

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import common.ConstantNetworkObserver
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import loader.ImageLoaderImpl
import network.ConnectivityNetworkObserver
import network.NetworkObserver

/** The [ComponentCallbacks2] instance that's bound to the [ImageLoaderImpl]. */
internal class SystemCallbacks(
	imageLoader: ImageLoaderImpl,
	private val context: Context,
	observeNetworkConnectivity: Boolean,
) : ComponentCallbacks2, NetworkObserver.Listener {

	/**
	 * The reference is weak so these callbacks do not keep the loader alive; a null get() is the
	 * signal to shut down.
	 */
	private val imageLoaderRef = WeakReference(imageLoader)
	private val networkObserver: NetworkObserver
	/**
	 * Volatile so that writes from the connectivity listener are visible to other threads.
	 */
	@Volatile private var isOnline: Boolean
	private val isShutdown = AtomicBoolean(false)

	init {
		// Real tracking needs the option enabled, a ConnectivityManager and the
		// ACCESS_NETWORK_STATE permission granted. Otherwise, or if constructing the observer
		// throws, a constant observer is used.
		networkObserver = if (observeNetworkConnectivity) {
			val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
			if (connectivityManager != null &&
				ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED
			) {
				try {
					ConnectivityNetworkObserver(connectivityManager, this)
				} catch (_: Exception) {
					ConstantNetworkObserver()
				}
			} else {
				ConstantNetworkObserver()
			}
		} else {
			ConstantNetworkObserver()
		}
		isOnline = networkObserver.isOnline()
		// Registration happens after isOnline is assigned, so component callbacks see an
		// initialized object.
		context.registerComponentCallbacks(this)
	}

	override fun onConnectivityChanged(isOnline: Boolean) {
		if (imageLoaderRef.get() == null) {
			// Unregister the observer and listener if the image loader is garbage collected.
			shutdown()
		} else {
			this.isOnline = isOnline
		}
	}

	fun shutdown() {
		// Only shut down the system callbacks once.
		if (isShutdown.getAndSet(true)) return

		context.unregisterComponentCallbacks(this)
		networkObserver.shutdown()
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		// Shut down the system callbacks if the image loader is garbage collected.
		if (imageLoaderRef.get() == null) shutdown()
	}

	/**
	 * Low memory is handled as the most severe trim level.
	 */
	override fun onLowMemory() = onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)

	@Suppress("DEPRECATION")
	override fun onTrimMemory(level: Int) {
		val imageLoader = imageLoaderRef.get()
		if (imageLoader == null) {
			shutdown()
		} else {
			// If memoryCacheLazy is null or yields no cache, nothing is trimmed.
			imageLoader.memoryCacheLazy?.value?.trimMemory(level)
		}
	}
}
