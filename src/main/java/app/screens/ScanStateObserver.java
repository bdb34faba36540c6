/*
 * LiveData observer that serves two screens, chosen by kind. With kind 0 it treats content as a
 * ScanActivity and each value as a WebsiteResult. It then routes a successful result by its
 * action, or shows an error dialog whose dismissal resumes the camera. With any other kind it
 * treats content as a LoginFragment and each Boolean value as whether the progress dialog should
 * be showing.
 */
package app.screens;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.core.Navigator;
import app.photopicker.LoginFragment;
import app.photopicker.ProgressDialogFragment;
import kotlin.jvm.internal.Intrinsics;

import com.melvozo.hikara_remote_controller.R;
import com.melvozo.hikararemotecontroller.activity.ScanActivity;
import com.melvozo.hikararemotecontroller.network.beans.WebsiteResult;

public final class ScanStateObserver implements Observer {

    /**
     * Zero selects the scan-result branch; every other value selects the progress-dialog branch.
     */
    public final int kind;

    public final Object content;

    public ScanStateObserver(int kind, Object content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final void onChanged(Object v)
    {
        switch (kind) {
        case 0: {
            final ScanActivity activity = (ScanActivity)content;
            final WebsiteResult result = (WebsiteResult)v;
            final int mode = ScanActivity.DEFAULT_FLAGS;
            activity.getClass();
            // Code 0 is success. Action "1" goes through login with the room id, "2" opens the URL
            // in the app's web screen, "3" hands it to an external viewer, and anything else shows
            // message_scan_3.
            if (result.getCode() == 0) {
                final String action = result.getAction();
                // A null action throws here, before the switch.
                action.getClass();
                switch (action) {
                case "1": {
                    final String roomId = result.getRoomId();
                    Navigator.showLoginOrContinue(activity, new ScanProfileCallback(activity, roomId));
                    break;
                }
                case "2":
                    Navigator.startWebActivity(activity, false, "", result.getUrl());
                    activity.resumeCameraPreview();
                    activity.finish();
                    break;
                case "3":
                    // Throws ActivityNotFoundException if no installed app handles the URL.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(result.getUrl())));
                    activity.resumeCameraPreview();
                    activity.finish();
                    break;
                default: {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
                    builder.setMessage(R.string.message_scan_3);
                    builder.setPositiveButton(R.string.positive, null);
                    // Non-cancelable, so only the positive button closes it and fires the dismiss
                    // listener.
                    builder.setCancelable(false);
                    builder.setOnDismissListener(new ScanUnknownDismissListener(activity));
                    builder.show();
                    break;
                }
                }
            } else if (result.isUnknownError()) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
                builder.setMessage(R.string.message_scan_4);
                builder.setPositiveButton(R.string.positive, null);
                builder.setCancelable(false);
                builder.setOnDismissListener(new ScanErrorDismissListener(activity));
                builder.show();
            } else {
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
                builder.setMessage(R.string.message_scan_3);
                builder.setPositiveButton(R.string.positive, null);
                builder.setCancelable(false);
                builder.setOnDismissListener(new ScanFailureDismissListener(activity));
                builder.show();
            }
            return;
        }
        default: {
            final Fragment fragment = (LoginFragment)content;
            final Boolean visible = (Boolean)v;
            final int mode = LoginFragment.DEFAULT_MODE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Looks the dialog up by tag, so repeated true values never stack a second dialog and
            // false values dismiss only an existing one.
            final DialogFragment dialog = (ProgressDialogFragment)fragment.getChildFragmentManager().findFragmentByTag("progressDialog");
            // A null value throws here.
            Intrinsics.checkNotNullExpressionValue(visible, "it");
            if (visible) {
                if (dialog == null) {
                    new ProgressDialogFragment(0).show(fragment.getChildFragmentManager(), "progressDialog");
                }
            } else if (dialog != null) {
                dialog.dismiss();
            }
            return;
        }
        }
    }
}
