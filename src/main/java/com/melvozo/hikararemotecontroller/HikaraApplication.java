/*
 * Sets up the application at start: wraps the base context, registers the shared activity
 * callbacks, connects PreferenceHelper to this context and a Gson-based converter, activates the
 * Facebook app events logger, stores a device id if none is saved, and records the language string
 * from resources in AppSettings.
 */
package com.melvozo.hikararemotecontroller;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.melvozo.hikara_remote_controller.R;

import app.core.BaseApplication;
import app.core.ProfileStore;
import app.qrscan.AppSettings;
import app.qrscan.GlobalActivityCallbacks;
import app.remote.ValueConverter;
import app.storage.PrefKey;
import app.storage.PreferenceHelper;

import app.util.CommonUtils;

import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

import kotlin.reflect.KProperty;

public class HikaraApplication extends BaseApplication {

	public static final int DEFAULT_VALUE = 0;

	public static String generateDeviceId(final Context applicationContext) {
		// Falls back in order: ANDROID_ID if non-empty, else Build.FINGERPRINT if non-empty, else
		// "random-" plus the current time in milliseconds, so the result is never null or empty.
		final String androidId = Settings.System.getString(applicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (androidId != null && !androidId.isEmpty()) {
			return androidId;
		} else {
			final String fingerprint = Build.FINGERPRINT;
			return fingerprint != null && !fingerprint.isEmpty() ? fingerprint : "random-" + System.currentTimeMillis();
		}
	}

	@Override
	public final void attachBaseContext(final Context base) {
		super.attachBaseContext(CommonUtils.wrapContext(base));
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		registerActivityLifecycleCallbacks(new GlobalActivityCallbacks());
		final var preferences = PreferenceHelper.getInstance();
		final var converter = new ValueConverter(new Gson());
		// The context reference and converter are assigned before the preference reads and writes
		// below, which go through this same PreferenceHelper instance.
		preferences.contextRef = new WeakReference<>(this);
		preferences.converter = converter;
		ProfileStore.INSTANCE.getClass();
		AppEventsLogger.Companion.activateApp(this, null);
		var instance = AppSettings.INSTANCE;
		instance.getClass();
		// Store a device id on first launch
		if (AppSettings.getDeviceId2().length() == 0) {
			String generateDeviceId = generateDeviceId(this);
			PrefKey deviceId = AppSettings.deviceIdPref;
			KProperty<?> property = AppSettings.delegatedProperties[9];
			PreferenceHelper.getInstance().putString(deviceId.fileName, deviceId.key, generateDeviceId);
		}
		String appLanguage = getString(R.string.app_language);
		AppSettings.appLanguage = appLanguage;
	}
}
