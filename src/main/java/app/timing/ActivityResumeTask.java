/*
 * Updates the shared session kept in ActivityTracker when an activity resumes at a given time.
 * With no session, it starts one and logs a session start. If the gap since the session's last
 * event exceeds the configured timeout, it logs the old session's end, logs a new start and
 * replaces the session. A shorter gap above one second only bumps the event count. Each run then
 * stamps the session with this timestamp and flushes it.
 */
package app.timing;

import android.content.Context;

import h7.ProfileList;
import x7.ConfigManager;
import x7.ConfigSettings;

public final class ActivityResumeTask implements Runnable {
    
    public final long timestamp;
    public final String activityName;
    public final Context appContext;

    @Override
    public final void run() {
        long timestamp = this.timestamp;
        String activityName = this.activityName;
        Context appContext = this.appContext;
        SessionInfo sessionInfo = ActivityTracker.currentSession;
        Long lastEventTime = null;
        
        if (sessionInfo != null) {
            lastEventTime = sessionInfo.lastEventTime;
        }
        if (ActivityTracker.currentSession == null) {
            ActivityTracker.currentSession = new SessionInfo(timestamp, null);
            SessionLogger sessionLogger = SessionLogger.INSTANCE;
            String sessionToken = ActivityTracker.sessionToken;
            SessionLogger.logSessionStart(activityName, sessionToken, appContext);
        } else if (lastEventTime != null) {
            long elapsed = timestamp - lastEventTime.longValue();
            ConfigManager configManager = ConfigManager.INSTANCE;
            ConfigSettings settings = ConfigManager.getCachedSettings(ProfileList.getAppId());
            // The timeout is the cached settings' timeoutSeconds, or 60 when none are cached,
            // converted to milliseconds. For example, a last event at 10,000 and now 75,000 gives
            // 65,000 > 60,000, so a new session begins.
            if (elapsed > (settings == null ? 60 : settings.timeoutSeconds) * 1000) {
                SessionLogger sessionLogger = SessionLogger.INSTANCE;
                SessionInfo previousSession = ActivityTracker.currentSession;
                String previousToken = ActivityTracker.sessionToken;
                // The end is logged with the old session object before it is replaced; the new
                // start follows it.
                SessionLogger.logSessionEnd(activityName, previousSession, previousToken);
                String sessionToken = ActivityTracker.sessionToken;
                SessionLogger.logSessionStart(activityName, sessionToken, appContext);
                ActivityTracker.currentSession = new SessionInfo(timestamp, null);
            } else if (elapsed > 1000) {
                SessionInfo currentSession = ActivityTracker.currentSession;
                if (currentSession != null) {
                    currentSession.eventCount++;
                }
            }
        }
        SessionInfo updatedSession = ActivityTracker.currentSession;
        if (updatedSession != null) {
            // Stamped after the checks, so the next run measures its gap from this resume.
            updatedSession.lastEventTime = Long.valueOf(timestamp);
        }
        SessionInfo flushedSession = ActivityTracker.currentSession;
        if (flushedSession != null) {
            flushedSession.flush();
        }
    }
    public ActivityResumeTask(long timestamp, Context context, String activityName) {
        this.timestamp = timestamp;
        this.activityName = activityName;
        this.appContext = context;
    }
}
