/*
 * Kotlin no-argument callback that resumes the scan activity's camera preview and returns Unit.
 */
package app.screens;

import com.melvozo.hikararemotecontroller.activity.ScanActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ScanDismissAction implements Function0 {
   /**
    * The screen whose preview resumes, fixed at construction.
    */
   public final ScanActivity activity;

   @Override
   public final Object invoke() {
      ScanActivity activity = this.activity;
      int flags = ScanActivity.DEFAULT_FLAGS;
      activity.resumeCameraPreview();
      return Unit.INSTANCE;
   }

   public ScanDismissAction(ScanActivity activity) {
      this.activity = activity;
   }
}
