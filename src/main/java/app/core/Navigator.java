/*
 * Static helpers that start screens: a login gate, this app's system settings page, the main
 * activity and a web page activity. showLoginOrContinue reads the saved profile first and shows a
 * LoginFragment dialog only when there is none. It reuses a dialog already shown under the tag
 * "login", so repeated calls do not stack dialogs. Each of the other helpers builds one Intent and
 * starts it from the given Context.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.photopicker.LoginFragment;

import com.melvozo.hikararemotecontroller.activity.MainActivity;
import com.melvozo.hikararemotecontroller.activity.WebActivity;
import com.melvozo.hikararemotecontroller.beans.Profile;

public final class Navigator {
    // Hands the stored profile to the listener, or shows the login dialog when there is none.
    public static void showLoginOrContinue(androidx.fragment.app.FragmentActivity activity, LoginFragment.LoginListener loginListener) {
        ProfileStore.INSTANCE.getClass();
        Profile loadProfile = ProfileStore.loadProfile();
        if (loadProfile != null) {
            loginListener.onLoginSuccess(loadProfile);
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag("login");
        // A fragment under that tag that is not a LoginFragment counts as absent, and a new
        // LoginFragment is then shown under the same tag.
        LoginFragment loginFragment = fragment instanceof LoginFragment ? (LoginFragment) fragment : null;
        if (loginFragment == null) {
            loginFragment = new LoginFragment();
            loginFragment.show(fragmentManager, "login");
        }
        // The listener is set on both paths, so a reused dialog reports to the newest caller
        // instead of an earlier one.
        loginFragment.setListener(loginListener);
    }

    public static void openAppSettings(Context context) {
        // The package: Uri carries this app's own package name, so the settings screen opens on
        // this app's details.
        context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null)));
    }

    public static void startMainActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MainActivity.class);
        // Activities above an existing MainActivity are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null) {
            // A null bundle adds no extras; a non-null bundle's entries are copied onto the
            // intent.
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * All three values go in as extras under the keys title, receive-title and url; a null title
     * or url is put in as null, not skipped.
     */
    public static void startWebActivity(Context context, boolean receiveTitle, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("receive-title", receiveTitle);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
