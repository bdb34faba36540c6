package app.core

import androidx.lifecycle.MutableLiveData
import com.melvozo.hikararemotecontroller.network.beans.AppUpgradeInfo

/** The app-wide upgrade notice: set when the server reports a newer version of the app. */
object UpgradeGlobals {
    @JvmField
    val upgradeCheck = MutableLiveData<AppUpgradeInfo>()
}
