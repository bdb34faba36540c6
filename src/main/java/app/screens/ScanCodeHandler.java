/*
 * Kotlin one-argument callback that takes a scanned room id and asks the Navigator to show login
 * or continue, passing on a ScanProfileCallback for that id.
 */
package app.screens;

import app.core.Navigator;

import com.melvozo.hikararemotecontroller.activity.ScanActivity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ScanCodeHandler implements Function1 {
   public final ScanActivity activity;

   @Override
   public final Object invoke(Object value) {
      ScanActivity activity = this.activity;
      // The argument must be a String, or this cast throws.
      String roomId = (String)value;
      int flags = ScanActivity.DEFAULT_FLAGS;
      activity.getClass();
      Navigator.showLoginOrContinue(activity, new ScanProfileCallback(activity, roomId));
      return Unit.INSTANCE;
   }

   public ScanCodeHandler(ScanActivity activity) {
      this.activity = activity;
   }
}
