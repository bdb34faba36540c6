/*
 * Records the end of an activity's time on screen at a given timestamp. It makes sure a session
 * exists and stamps it with the timestamp. When no activity is counted as active, it schedules a
 * session timeout. It then logs how many whole seconds passed since the last resume. The scheduled
 * task is stored in ActivityTracker.pendingTimeout under ActivityTracker.lock.
 */
package app.timing;

import android.content.Context;
import android.os.Bundle;

import c8.EventGuard;
import h7.ProfileEntry;
import h7.ProfileList;
import i7.AppEventLogger;
import q.SessionTimeoutTask;
import rd.Unit;
import x7.ConfigManager;
import x7.ConfigSettings;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ActivityTimeSpentTask implements Runnable {
    public final long timestamp;
    public final String activityName;

    @Override
    public final void run() {
        long timestamp = this.timestamp;
        String activityName = this.activityName;
        if (ActivityTracker.currentSession == null) {
            ActivityTracker.currentSession = new SessionInfo(timestamp, null);
        }
        SessionInfo sessionInfo = ActivityTracker.currentSession;
        if (sessionInfo != null) {
            sessionInfo.lastEventTime = Long.valueOf(timestamp);
        }
        // When the tracker counts no active activities, a SessionTimeoutTask is scheduled after
        // timeoutSeconds from cached settings, or after 60 seconds if none are cached.
        if (ActivityTracker.activeCount.get() <= 0) {
            SessionTimeoutTask sessionTimeoutTask = new SessionTimeoutTask(activityName, timestamp);
            synchronized (ActivityTracker.lock) {
                ScheduledExecutorService scheduler = ActivityTracker.scheduler;
                ConfigManager configManager = ConfigManager.INSTANCE;
                ConfigSettings settings2 = ConfigManager.getCachedSettings(ProfileList.getAppId());
                ActivityTracker.pendingTimeout = scheduler.schedule(sessionTimeoutTask, settings2 == null ? 60 : settings2.timeoutSeconds, TimeUnit.SECONDS);
                Unit unit = Unit.INSTANCE;
            }
        }
        long resumeTime = ActivityTracker.lastResumeTime;
        // Whole seconds, truncated: a resume at 10,000 and now 12,999 gives 2. A lastResumeTime of
        // 0 or less means no resume is known and gives 0.
        long secondsSpent = resumeTime > 0 ? (timestamp - resumeTime) / 1000 : 0;
        ActivityLogger activityLogger = ActivityLogger.INSTANCE;
        Context context = ProfileList.getContext();
        ConfigSettings settings = ConfigManager.getSettings(ProfileList.getAppId(), false);
        // Nothing is logged when settings are missing, time-spent tracking is off, or the stay
        // lasted under one second.
        if (settings != null && settings.trackTimeSpent && secondsSpent > 0) {
            AppEventLogger appEventLogger = new AppEventLogger(context, (String) null);
            Bundle bundle = new Bundle(1);
            bundle.putCharSequence("fb_aa_time_spent_view_name", activityName);
            double timeSpent = secondsSpent;
            String eventName = "fb_aa_time_spent_on_view";
            // The event is logged only when ProfileEntry reports enabled and EventGuard does not
            // block this logger. Any Throwable from logging is reported to EventGuard instead of
            // escaping the task.
            if (ProfileEntry.isEnabled() && !EventGuard.isBlocked(appEventLogger)) {
                try {
                    appEventLogger.logEvent(eventName, timeSpent, bundle, false, ActivityTracker.getSessionId());
                }
                catch (Throwable th) {
                    EventGuard.reportError(appEventLogger, th);
                }
            }
        }

        SessionInfo sessionInfo2 = ActivityTracker.currentSession;
        if (sessionInfo2 != null) {
            // Flushed last, so the flush sees the updated lastEventTime.
            sessionInfo2.flush();
        }
    }
    public ActivityTimeSpentTask(String activityName, long timestamp) {
        this.timestamp = timestamp;
        this.activityName = activityName;
    }
}
