/*
 * Handles a click in an avatar-choice dialog. When camera permission is missing, it hands a
 * permission request to the fragment. Otherwise it starts the system image-capture activity, which
 * writes into the fragment's capture URI. The dialog is closed in both cases.
 */
package app.photopicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class CameraLaunchListener implements View.OnClickListener {
    public final AvatarPickerFragment fragment;
    public final AlertDialog dialog;

    @Override 
    public final void onClick(View view) {
        AvatarPickerFragment fragment = this.fragment;
        AlertDialog dialog = this.dialog;
        Context context = view.getContext();
        // A non-zero result means the permission is not granted, since
        // PackageManager.PERMISSION_GRANTED is 0.
        if (context.checkSelfPermission("android.permission.CAMERA") != 0) {
            fragment.R(1000, new String[]{"android.permission.CAMERA"});
        } else {
            Uri cameraTempFile = (Uri) fragment.captureUri.getValue();
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", cameraTempFile);
            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which extends URI access to the
            // capture app.
            intent.addFlags(1);
            // Request code 100 is what the fragment's onActivityResult receives for this capture.
            fragment.startActivityForResult(intent, 100);
        }
        dialog.dismiss();
    }
    public CameraLaunchListener(AvatarPickerFragment avatarPickerFragment, AlertDialog dialog) {
        this.fragment = avatarPickerFragment;
        this.dialog = dialog;
    }
}
