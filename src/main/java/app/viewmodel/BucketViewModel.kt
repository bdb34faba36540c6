package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melvozo.hikararemotecontroller.beans.Bucket

class BucketViewModel : BaseViewModel() {

    val buckets = MutableLiveData<List<Pair<String, List<Bucket.Photo>>>>()

}
