/*
 * Login outcome handler for a scanned room: cancelling resumes the camera preview, while success
 * passes the room id to the main activity and finishes the scan screen.
 */
package app.screens;

import android.os.Bundle;

import app.core.Navigator;
import app.photopicker.LoginFragment;

import com.melvozo.hikararemotecontroller.activity.ScanActivity;
import com.melvozo.hikararemotecontroller.beans.Profile;

public final class ScanProfileCallback implements LoginFragment.LoginListener {
   public final ScanActivity activity;
   public final String roomId;

   @Override
   public final void onCancel() {
      ScanActivity activity = this.activity;
      int flags = ScanActivity.DEFAULT_FLAGS;
      activity.resumeCameraPreview();
   }

   @Override
   public final void onLoginSuccess(Profile profile) {
      Bundle intentExtras = this.activity.getIntent().getExtras();
      Bundle extras = intentExtras;
      // Falls back to an empty bundle when the scan screen was started without extras, so the room
      // id is always sent.
      if (intentExtras == null) {
         extras = new Bundle();
      }

      extras.putString("room-id", this.roomId);
      Navigator.startMainActivity(this.activity, extras);
      this.activity.finish();
   }

   public ScanProfileCallback(ScanActivity activity, String roomId) {
      this.activity = activity;
      this.roomId = roomId;
   }
}
