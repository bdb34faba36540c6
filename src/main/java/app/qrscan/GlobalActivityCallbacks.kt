/*
 * Logs every activity lifecycle event under one tag and links activities to the toast controller
 * on Android R and later. When an activity that is a LifecycleOwner is created, an
 * ActivityStateObserver is registered on ToastControllerApi30.stateHolder with that activity as
 * owner. When a FragmentActivity stops, any ToastDialogFragment found under the controller's tag
 * is hidden. Below R, only the logging runs.
 */
package app.qrscan

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.toast.ToastControllerApi30
import app.toast.ToastDialogFragment
import app.ui.route.ActivityStateObserver

private const val TAG = "GlobalActivityLifecycleCallbacks"

class GlobalActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        Log.d(TAG, "onActivityCreated $activity")

        // On older versions nothing is registered. The safe cast skips activities that are not
        // LifecycleOwners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val stateHolder = ToastControllerApi30.stateHolder
            (activity as? LifecycleOwner)?.let { owner ->
                stateHolder.observe(owner, ActivityStateObserver(1, activity))
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        Log.d(TAG, "onActivityStarted $activity")
    }

    override fun onActivityResumed(activity: Activity) {
        Log.d(TAG, "onActivityResumed $activity")
    }

    override fun onActivityPaused(activity: Activity) {
        Log.d(TAG, "onActivityPaused $activity")
    }

    override fun onActivityStopped(activity: Activity) {
        Log.d(TAG, "onActivityStopped $activity")

        // Stop toast when activity stop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            activity is FragmentActivity) {
            // Nothing happens if no fragment is attached under this tag, or if the fragment found
            // is not a ToastDialogFragment.
            activity.supportFragmentManager.findFragmentByTag(ToastControllerApi30.TAG)
                ?.let { fragment ->
                    if (fragment is ToastDialogFragment) fragment.hideToast(true, false)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.d(TAG, "onActivitySaveInstanceState $activity")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d(TAG, "onActivityDestroyed $activity")
    }
}
