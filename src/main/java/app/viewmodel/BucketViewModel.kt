package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.coroutineScope
import com.melvozo.hikararemotecontroller.beans.Bucket

class BucketViewModel : BaseViewModel() {

    val buckets = MutableLiveData<List<Pair<String, List<Bucket.Photo>>>>()

    /** Reads the device's photos on the caller's dispatcher and publishes them to buckets. */
    suspend fun loadBuckets(context: Context) = coroutineScope { LoadBucketsJob(context, this@BucketViewModel).invoke(this) }

}
