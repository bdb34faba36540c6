/*
 * Dialog button handler that opens this app's Play Store listing on a positive press. It first
 * aims the VIEW intent at the Play Store app by package. If starting it throws, the failure is
 * captured as a kotlin Result and logged, and the same listing URL is opened with an unrestricted
 * VIEW intent.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.util.CommonUtils;

public final class PlayStoreLinkListener implements DialogInterface.OnClickListener {
    public final Context appContext;

    public PlayStoreLinkListener(Context context) {
        this.appContext = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Context context = this.appContext;
        // Throws if the captured context is null, before the button is even checked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        // Only BUTTON_POSITIVE opens the store; negative and neutral presses just dismiss.
        if (which != DialogInterface.BUTTON_POSITIVE) {
            dialogInterface.dismiss();
            return;
        }
        CommonUtils.INSTANCE.getClass();
        Object result;
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
            // With the package set, startActivity throws ActivityNotFoundException when the Play
            // Store app is missing or disabled, and that exception triggers the fallback below.
            intent.setPackage("com.android.vending");
            context.startActivity(intent);
            result = kotlin.Unit.INSTANCE;
        } catch (Throwable throwable) {
            result = kotlin.ResultKt.createFailure(throwable);
        }
        // On success result is Unit, so failure is null and nothing more happens.
        Throwable failure = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (failure != null) {
            // The Play Store app could not be opened; fall back to the web page.
            Log.e("CommonUtils", "linkToGooglePlayStore: ", failure);
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app");
            // This second start is outside the try, so an exception from it propagates to the
            // dialog's caller.
            context.startActivity(new Intent("android.intent.action.VIEW", uri));
        }
    }
}
