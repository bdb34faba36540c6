/*
 * Runs the MediaStore query on whichever dispatcher invoke is called from, collects the groups in
 * a Bucket, and moves only the LiveData write onto Main through the nested PublishBucketsJob. Each
 * kept photo is added twice, so "All" holds every photo that has a bucket name. The cursor is
 * closed before publishing starts.
 */
package app.viewmodel

import android.content.Context
import android.provider.MediaStore
import com.melvozo.hikararemotecontroller.beans.Bucket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads photos from MediaStore, newest first, grouped by bucket name and under "All",
 * and publishes the groups to the view model on the main dispatcher.
 */
internal class LoadBucketsJob(
    private val context: Context,
    private val viewModel: BucketViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bucket = Bucket()
        // Rows come back sorted ascending by DATE_ADDED; a null cursor skips the loop, but
        // publishing still happens below.
        val cursor = context.contentResolver
            .query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(
                    MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.DISPLAY_NAME,
                    MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.TITLE,
                    MediaStore.Images.ImageColumns.DATE_ADDED,
                    MediaStore.Images.ImageColumns.BUCKET_ID,
                    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
                ), null, null, MediaStore.Images.ImageColumns.DATE_ADDED
            )
        cursor?.use {
            // Starting at the last row and stepping back turns the ascending sort into newest
            // first; on an empty cursor moveToLast returns false and nothing is added.
            if (it.moveToLast()) {
                do {
                    val device = it.getString(it.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME))
                    // Rows with no bucket display name are skipped entirely, so they are missing
                    // from "All" as well.
                    if (device != null) {
                        val file = Bucket.Photo(
                            it.getString(it.getColumnIndex(MediaStore.Images.ImageColumns._ID)),
                            it.getString(it.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME)),
                            it.getString(it.getColumnIndex(MediaStore.Images.ImageColumns.DATA)),
                            it.getString(it.getColumnIndex(MediaStore.Images.ImageColumns.TITLE)),
                            it.getLong(it.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED))
                        )
                        bucket.addPhoto("All", file)
                        bucket.addPhoto(device, file)
                    }
                } while (it.moveToPrevious())
            }
        }
        // launch returns at once; the coroutineScope in BucketViewModel.loadBuckets waits for this
        // child, so loadBuckets returns only after the value is set.
        scope.launch(Dispatchers.Main, block = PublishBucketsJob(viewModel, bucket.toList()))
    }


    /**
     * LiveData.value may only be set on the main thread, and the Main dispatcher in the launch
     * above ensures that.
     */
    internal class PublishBucketsJob(private val viewModel: BucketViewModel, private val list: List<Pair<String, List<Bucket.Photo>>>) :
        suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            viewModel.buckets.value = list
        }
    }
}
