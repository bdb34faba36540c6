package app.viewmodel

import androidx.lifecycle.x_2
import com.melvozo.hikararemotecontroller.network.beans.Result

/**
 * Exposes a busy flag and the latest result for observers.
 */
class StatusViewModel : BaseViewModel() {
    val isBusy = x_2<Boolean>()
    val result = x_2<Result>()
}
