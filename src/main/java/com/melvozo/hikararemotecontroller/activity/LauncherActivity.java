/*
 * Entry screen that clears the WebView cache when the stored login version differs, starts the
 * view model's loading and reacts to its Result. On success it builds arguments for the main
 * activity from a shared text, a browsable link's roomId, or the saved room id, then finishes; on
 * failure it shows a non-cancelable error dialog whose button runs LauncherFinishAction.
 */
package com.melvozo.hikararemotecontroller.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.core.Navigator;
import app.qrscan.ActionClickListener;
import app.qrscan.EmptyCancelListener;
import app.qrscan.ErrorDialogs;
import app.screens.BaseActivity;
import app.screens.LauncherFinishAction;
import app.storage.PreferenceHelper;
import app.viewmodel.AuxiliaryMessageHandler;
import app.viewmodel.BaseViewModel;
import app.viewmodel.ErrorResultHandler;
import app.viewmodel.LauncherViewModel;

import com.melvozo.hikara_remote_controller.R;
import com.melvozo.hikararemotecontroller.network.beans.Result;

import java.util.List;

public class LauncherActivity extends BaseActivity {

	public static final int DEFAULT_FLAGS = 0;

	public static void handleResult(final LauncherActivity activity, final Result result) {
		if (result.getCode() == Result.RESULT_OK) {
			final Bundle args = new Bundle();
			String roomId = null;

			final String action = activity.getIntent().getAction();
			// Shared text is passed on as youtube-url; this path reads no roomId from the intent,
			// so only the saved one can apply.
			if (Intent.ACTION_SEND.equals(action)) {
				final CharSequence charSequence = activity.getIntent().getCharSequenceExtra(Intent.EXTRA_TEXT);
				if (charSequence != null) {
					args.putString("youtube-url", charSequence.toString());
				}
			} else {
				if (Intent.ACTION_VIEW.equals(action)
						&& activity.getIntent().hasCategory(Intent.CATEGORY_BROWSABLE)) {
					final Uri data = activity.getIntent().getData();
					if (data != null) {
						roomId = data.getQueryParameter("roomId");
					}
				}
				// With no roomId from a link, the launcher finishes only if the app already has
				// another task or this task has more than one activity, leaving the existing
				// screens in front instead of starting a new main activity.
				if (roomId == null || roomId.isEmpty()) {
					final ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
					if (manager != null) {
						final List<ActivityManager.AppTask> appTasks = manager.getAppTasks();
						if (appTasks.size() > 1 || appTasks.get(0).getTaskInfo().numActivities > 1) {
							activity.finish();
							return;
						}
					}
				}
			}
			// A roomId from the link takes precedence; the stored room-id preference is read only
			// when none was found.
			if (roomId == null || roomId.isEmpty()) {
				final var value = PreferenceHelper.getInstance().getString("com.melvozo.hikara_remote_controller", "room-id", null);
				roomId = value;
			}
			if (roomId != null && !roomId.isEmpty()) {
				args.putString("room-id", roomId);
			}

			Navigator.startMainActivity(activity, args);
			activity.finish();
		} else {
			final var finishAction = new LauncherFinishAction(activity);
			final var errorDialogs = ErrorDialogs.INSTANCE;
			if (!result.isSuccess()) {
				errorDialogs.getClass();
				String message;
				if (result.isSuccess()) {
					throw new IllegalArgumentException("Failed requirement.");
				} else if (result.getCode() == 7001) {
					message = activity.getString(R.string.error_network_failed);
				} else {
					message = activity.getString(R.string.error_unknown);
				}
				final var buttonText = activity.getString(R.string.positive);
				final var builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
				builder.setMessage(message);
				builder.setPositiveButton(buttonText, new ActionClickListener(finishAction));
				builder.setCancelable(false);
				builder.setOnCancelListener(new EmptyCancelListener());
				builder.create().show();
			}
		}
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launcher);
		final var launcherViewModel = new ViewModelProvider(this).get(LauncherViewModel.class);
		// The observer is tied to this activity's lifecycle, so results are handled only while it
		// is started.
		launcherViewModel.result.observe(this, result -> handleResult(this, result));

		final var sharedPreferences = PreferenceHelper.getInstance();
		final var PREF_VERSION_KEY = "last-login-version";
		final var version = 28;
		// Example: a stored value of 27 differs from 28, so the cache is cleared and 28 written;
		// the next launch reads 28 and skips this block.
		if (sharedPreferences.getInt(0, "com.melvozo.hikara_remote_controller", PREF_VERSION_KEY) != version) {
			// Clear the WebView cache when the stored version differs
			final var webView = new WebView(this);
			webView.clearCache(true);
			webView.destroy();

			sharedPreferences.getContext().getSharedPreferences("com.melvozo.hikara_remote_controller", Context.MODE_PRIVATE).edit().putInt(PREF_VERSION_KEY, version).apply();
		}

		launcherViewModel.launchBlock(new AuxiliaryMessageHandler(launcherViewModel), new ErrorResultHandler(launcherViewModel), (scope, continuation) -> launcherViewModel.loading(continuation));
	}
}
