// Stand-in for the Facebook SDK's AppEventsLogger (an analytics service, not rebuilt here): it holds
// only the member the app calls and records the activation in the log.
package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

public class AppEventsLogger {
	public static final Companion Companion = new Companion();

	public static final class Companion {
		public void activateApp(Application application, String applicationId) {
			Log.d("AppEventsLogger", "activateApp " + application.getPackageName());
		}
	}
}
