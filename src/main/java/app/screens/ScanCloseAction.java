/*
 * Kotlin no-argument callback that restarts the scan activity's camera preview and returns Unit.
 */
package app.screens;

import com.melvozo.hikararemotecontroller.activity.ScanActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ScanCloseAction implements Function0 {
   /**
    * The scan screen whose preview is resumed, held for the callback's lifetime.
    */
   public final ScanActivity activity;

   @Override
   public final Object invoke() {
      ScanActivity activity = this.activity;
      int flags = ScanActivity.DEFAULT_FLAGS;
      activity.resumeCameraPreview();
      return Unit.INSTANCE;
   }

   public ScanCloseAction(ScanActivity activity) {
      this.activity = activity;
   }
}
