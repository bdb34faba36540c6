/*
 * Handles two callback roles selected by `kind`. As a surface provider, it builds a detached
 * SurfaceTexture-backed Surface for each request and attaches a SurfaceReleaser that frees both
 * objects. As a FeatureManager callback, a true result turns on one SDK subsystem: kind 1 sets a
 * callback flag, kind 2 enables deprecated-event filtering, and any other kind installs the
 * crash-shield uncaught-exception handler and then uploads stored crash reports as one batch. A
 * false result changes nothing in any branch.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;

import androidx.camera.core.q_2;
import androidx.camera.core.t_2;

import app.config.Defaults;

import app.state.AppState;

import files.FileUtils;

import crash.CrashShieldHandler;

import safety.SafeRunner;

import com.facebook.GraphRequest;

import utils.ComposeUtils;

import intrinsics.Intrinsics;

import sdk.CrashReportTask;
import sdk.Flags;
import sdk.RequestBatch;
import sdk.SdkInfo;

import n7.DeprecatedEventFilter;

import features.EnvironmentUtils;
import features.FeatureManager;
import features.RequestLogger;

import crashreports.CrashFileFilter;
import crashreports.CrashReport;
import crashreports.CrashReportCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashShieldInitializer
    implements q_2.d_2, FeatureManager.Callback {
    /**
     * Picks the `onCompleted` branch; only 1 and 2 have their own cases, every other value runs
     * the crash-shield setup.
     */
    public final int kind;

    public CrashShieldInitializer(int kind) {
        this.kind = kind;
    }

    /**
     * Texture name 0 is passed to SurfaceTexture and the texture is detached from the GL context
     * right away, so the surface can be filled without a GL context on this thread. The buffer is
     * sized from the request's width and height, and the SurfaceReleaser passed along frees the
     * Surface and SurfaceTexture once the request reports its result.
     */
    @Override
    public final void a(t_2 request) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(request.a.getWidth(), request.a.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        request.a(surface, ComposeUtils.directExecutor(), new SurfaceReleaser(surface, surfaceTexture));
    }

    @Override
    public final void onCompleted(boolean z) {
        switch (kind) {
            // Only a true result sets the static flag; false leaves it unchanged.
            case 1:
                if (z) {
                    SdkInfo.callbackEnabled = true;
                } else {
                    SdkInfo singleton = SdkInfo.instance;
                }
                return;

            // SafeRunner.isCrashing skips enabling if this class is already marked as crashing,
            // and any Throwable from enabling or loading is handed to SafeRunner.handleThrowable
            // instead of propagating.
            case 2:
                if (z) {
                    DeprecatedEventFilter filter = DeprecatedEventFilter.instance;
                    if (!SafeRunner.isCrashing(DeprecatedEventFilter.class)) {
                        try {
                            DeprecatedEventFilter.enabled = true;
                            DeprecatedEventFilter.instance.loadDeprecatedEvents();
                        } catch (Throwable th) {
                            SafeRunner.handleThrowable(DeprecatedEventFilter.class, th);
                        }
                    }
                }
                return;

            // Reports are sent and the handler is installed under CrashShieldHandler.lock, so two
            // concurrent callbacks cannot install it twice; a second call only logs "Already
            // enabled!".
            default:
                if (z) {
                    synchronized (CrashShieldHandler.lock) {
                        SdkInfo singleton = SdkInfo.instance;
                        if (Flags.isEnabled()) {
                            CrashShieldHandler.Reports.send();
                        }
                        if (CrashShieldHandler.instance != null) {
                            Log.w(CrashShieldHandler.tag, "Already enabled!");
                        } else {
                            // The new handler wraps whatever default handler was set before, which
                            // it receives in its constructor.
                            CrashShieldHandler.instance = new CrashShieldHandler(Thread.getDefaultUncaughtExceptionHandler());
                            Thread.setDefaultUncaughtExceptionHandler(CrashShieldHandler.instance);
                        }
                    }
                    FeatureManager featureManager = FeatureManager.instance;
                    if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                        AppState.crashShieldReady = true;
                        // Upload stored crash shield reports as one batch
                        if (Flags.isEnabled() && !EnvironmentUtils.isRestricted()) {
                            // A null directory or a failed listFiles call becomes an empty array,
                            // so the loop then runs zero times and no batch is sent.
                            File dir = FileUtils.getReportDir();
                            File[] files;
                            if (dir == null) {
                                files = new File[0];
                            } else {
                                files = dir.listFiles(new CrashFileFilter());
                                if (files == null) {
                                    files = new File[0];
                                }
                            }
                            ArrayList list = new ArrayList<>();
                            int length = files.length;
                            int i = 0;
                            while (i < length) {
                                File reportFile = files[i];
                                i++;
                                Intrinsics.checkNotNullParameter(reportFile, "file");
                                CrashReport report = new CrashReport(reportFile);
                                // Invalid reports are skipped, and a JSONException while building
                                // one report's body drops only that report.
                                if (report.isValid()) {
                                    JSONObject object = new JSONObject();
                                    try {
                                        object.put("crash_shield", report.toString());
                                        String graphRequestValue = GraphRequest.j;
                                        // The Graph path is the app id followed by "/instruments";
                                        // for an app id of "123" this gives "123/instruments".
                                        String path = String.format("%s/instruments",
                                                Arrays.copyOf(new Object[]{SdkInfo.getAppId()}, 1));
                                        Intrinsics.checkNotNullExpressionValue(path, "java.lang.String.format(format, *args)");
                                        list.add(GraphRequest.c_2.h(null, path, object, new CrashReportCallback(report)));
                                    } catch (JSONException e) {}
                                }
                            }
                            // No RequestBatch or CrashReportTask is created when no report
                            // produced a request.
                            if (!list.isEmpty()) {
                                RequestBatch batch = new RequestBatch(list);
                                String graphRequestValue = GraphRequest.j;
                                RequestLogger.checkRequests(batch);
                                new CrashReportTask(batch).executeOnExecutor(SdkInfo.getExecutor(), new Void[0]);
                            }
                        }
                        // Set whenever the CrashShield feature is on, even when the upload was
                        // skipped by Flags or a restricted environment.
                        SafeRunner.enabled = true;
                    }
                    FeatureManager featureManager2 = FeatureManager.instance;
                    if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                        int marker = Defaults.marker;
                    }
                }
                return;

        }
    }
}
