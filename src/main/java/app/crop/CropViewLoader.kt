package app.crop

import com.android.photos.BitmapRegionTileSource
import com.android.wallpapercropper.CropView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Decodes the source off the main thread, then shows it in the crop view and runs onLoaded. */
fun CropView.load(source: BitmapRegionTileSource.BitmapSource, onLoaded: Runnable) {
    GlobalScope.launch(Dispatchers.Main) {
        // Decoding runs on IO and the view call runs on Main. If loading returns false, neither
        // setTileSource nor onLoaded runs.
        if (withContext(Dispatchers.IO) { source.loadInBackground() }) {
            setTileSource(BitmapRegionTileSource(context, source), onLoaded)
        }
    }
}
