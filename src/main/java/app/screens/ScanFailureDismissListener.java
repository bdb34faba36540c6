/*
 * Dialog dismiss listener that resumes the scan activity's camera preview once a failed-result
 * dialog closes.
 */
package app.screens;

import android.content.DialogInterface;

import com.melvozo.hikararemotecontroller.activity.ScanActivity;

public final class ScanFailureDismissListener implements DialogInterface.OnDismissListener {
   public final ScanActivity activity;

   @Override
   public final void onDismiss(DialogInterface dialog) {
      ScanActivity activity = this.activity;
      int flags = ScanActivity.DEFAULT_FLAGS;
      // Because ScanStateObserver makes that dialog non-cancelable, this runs after its positive
      // button is pressed.
      activity.resumeCameraPreview();
   }

   public ScanFailureDismissListener(ScanActivity activity) {
      this.activity = activity;
   }
}
