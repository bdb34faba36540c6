/*
 * Kotlin no-argument callback that finishes the launcher activity it was built with and returns
 * Unit.
 */
package app.screens;

import android.app.Activity;

import com.melvozo.hikararemotecontroller.activity.LauncherActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class LauncherFinishAction implements Function0 {
   public final LauncherActivity activity;

   @Override
   public final Object invoke() {
      Activity activity = this.activity;
      int flags = LauncherActivity.DEFAULT_FLAGS;
      // Finishing removes the launcher screen, so Back will not return to it.
      activity.finish();
      return Unit.INSTANCE;
   }

   public LauncherFinishAction(LauncherActivity activity) {
      this.activity = activity;
   }
}
