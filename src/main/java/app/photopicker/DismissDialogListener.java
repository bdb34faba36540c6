/*
 * Dialog button handler that ignores which button was pressed and opens this app's system settings
 * screen through Navigator, using the fragment's context.
 */
package app.photopicker;

import android.content.DialogInterface;

import app.core.Navigator;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final AvatarPickerFragment fragment;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        AvatarPickerFragment avatarPickerFragment = this.fragment;
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the button is clicked.
        Navigator.openAppSettings(avatarPickerFragment.requireContext());
    }
    public DismissDialogListener(AvatarPickerFragment avatarPickerFragment) {
        this.fragment = avatarPickerFragment;
    }
}
