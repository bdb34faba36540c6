/*
 * Click listener whose meaning depends on type. For type 0 the owner is the avatar fragment and
 * the argument is its dialog. It checks the platform's image-read permission and asks the fragment
 * to request it when missing, or else opens PhotoActivity for a result; then it closes the dialog.
 * Any other type forwards the owner as a LoginButton, the argument as a click listener and the
 * view to LoginButton.e.
 */
package app.photopicker;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.melvozo.hikararemotecontroller.activity.PhotoActivity;
import com.linecorp.linesdk.widget.LoginButton;

public final class PermissionClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object argument;
    public final int type;

    public PermissionClickListener(Object obj, int i, Object obj2) {
        this.type = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type){
            case 0:
                AvatarPickerFragment fragment = (AvatarPickerFragment) this.owner;
                AppCompatDialog dialog = (AlertDialog) this.argument;
                Context context = view.getContext();
                // API 33 uses READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE for reading
                // images, so the permission name is picked by SDK level.
                String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
                if (context.checkSelfPermission(permission) != 0) {
                    // The reversed condition yields the same name as the check above, so the
                    // request asks for exactly the permission that was found missing.
                    fragment.R(1001, new String[]{Build.VERSION.SDK_INT < 33 ? "android.permission.READ_EXTERNAL_STORAGE" : "android.permission.READ_MEDIA_IMAGES"});
                } else {
                    // Request code 101 identifies the PhotoActivity result in the fragment's
                    // onActivityResult.
                    fragment.startActivityForResult(new Intent(fragment.l(), PhotoActivity.class), 101);
                }
                dialog.dismiss();
                break;

            default:
                LoginButton.e((LoginButton) this.owner, (View.OnClickListener) this.argument, view);
                break;
        }
    }
}
