/*
 * Holds a busy flag and a Result as LiveData for observers, with no logic of its own.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melvozo.hikararemotecontroller.network.beans.Result

class StatusViewModel : BaseViewModel() {
    val isBusy = MutableLiveData<Boolean>()
    val result = MutableLiveData<Result>()
}
