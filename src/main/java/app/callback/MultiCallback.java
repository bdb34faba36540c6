/*
 * Bundles several unrelated callback interfaces into one class, where the int `kind` given at
 * construction picks the branch that `a` and `attachCompleter` take and `target` supplies the
 * object that branch works on. Each branch casts `target` to a fixed type, so a caller must pair
 * each `kind` with the matching target type or the cast fails at call time. The completer branches
 * store or chain a `Completer` under the lock of the target they touch, so other code holding the
 * same lock sees a consistent value. `apply`, `createCall` and `onCommitContent` ignore `kind` and
 * always cast `target` to one fixed type each.
 */
package app.callback;

import views.ContentInfoCompat;
import views.ProfileAnimator;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.result.ActivityResult;

import app.network.ApiClient;
import app.viewmodel.ProfileViewModel;

import compose.State;

import com.facebook.login.m_2;

import inputcontent.InputContentInfoCompat;
import inputcontent.OnCommitContentListener;

import callbacks.FutureAdapter;
import callbacks.FutureAdapter.Completer;

import functions.Function1;

import streams.Disposable;

import intrinsics.Intrinsics;

import utils.ComposeUtils;

import transforms.Transforms;

import calls.TermsCall;

import java.io.File;
import java.util.Collection;
import java.util.Collections;

import openchat.TermsService;

import requests.TermsRequest;

import client.TermsClient;

import capture.CameraReleaser;
import capture.CloseTask;
import capture.ReleaseSession;
import capture.ReleaseTask;
import capture.ShutdownCallback;

import uris.UriBuilder;

import resolvers.ShutdownResolver;

import listenable.ListenableFuture;

import futures.Futures;

import cameracore.CameraShutdownTask;

import service.ServiceDefaults;

import camerabase.CameraInternal;
import camerabase.CameraRepository;
import camerabase.DeferrableSurface;

public final class MultiCallback 
    implements androidx.activity.result.a_2, FutureAdapter.Resolver, Transforms.Transform,
    OnCommitContentListener, Disposable, TermsService.RequestBuilder {
    /**
     * Branch selector read by `a` and `attachCompleter`; each switch has a default, so values not
     * listed fall into that default branch.
     */
    public final int kind;
    /**
     * Receiver of the selected behaviour: a State, Function1, CameraReleaser, ReleaseSession,
     * CameraShutdownTask, DeferrableSurface, File, TermsService or View, depending on which method
     * and kind is used.
     */
    public final Object target;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * With kind 0 the function is read from the State at call time, so the latest callback stored
     * there gets the result. Any other kind invokes `target` directly as a Function1 and first
     * casts the argument to ActivityResult, which throws ClassCastException for any other type.
     */
    @Override
    public final void a(Object obj) {
        switch (kind) {
            case 0:
                State state = (State) target;
                Intrinsics.checkNotNullParameter(state, "$currentOnResult");
                ((Function1) state.getValue()).invoke(obj);
                return;

            default:
                Function1 function1 = (Function1) target;
                ActivityResult result = (ActivityResult) obj;
                int ignored = m_2.P0;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(result);
                return;
        }
    }

    /**
     * Uploads the file held in `target` through ApiClient and returns that call's result; the
     * Float argument is cast, but the upload depends only on the file.
     */
    @Override
    public final Object apply(Object obj) {
        File file = (File) target;
        Float value = (Float) obj;
        int flag = ProfileViewModel.stateFlag;
        Intrinsics.checkNotNullParameter(file, "$file");
        ServiceDefaults defaults = ApiClient.defaults;
        return ApiClient.uploadUserHead(file);
    }

    /**
     * Returns a label describing the operation, while the Completer is either handed to background
     * work or stored on the target so that later code can finish the future.
     */
    @Override
    public final String attachCompleter(Completer completer) {
        ListenableFuture future;
        switch (kind) {
            case 1:
                CameraReleaser releaser = (CameraReleaser) target;
                releaser.executor.execute(new ReleaseTask(releaser, 2, completer));
                // getAndIncrement returns the value before incrementing, so the first call on a
                // releaser is labelled "Release[request=0]", the next "Release[request=1]", and so
                // on.
                return "Release[request=" + releaser.releaseCounter.getAndIncrement() + "]";

            case 2:
                ReleaseSession session = (ReleaseSession) target;
                synchronized (session.lock) {
                    // At most one completer may be pending per session; the checkState call guards
                    // that none is already stored before this one is saved.
                    ComposeUtils.checkState("Release completer expected to be null", session.completer == null);
                    session.completer = completer;
                }
                return "Release[session=" + session + "]";

            case 3:
                CameraShutdownTask task = (CameraShutdownTask) target;
                CameraRepository repository = task.repository;
                synchronized (repository.lock) {
                    // With no open cameras, an earlier shutdown future is reused if present,
                    // otherwise an already-completed one is used and nothing is stored on the
                    // repository.
                    if (repository.cameras.isEmpty()) {
                        future = repository.shutdownFuture != null ? repository.shutdownFuture : Futures.immediateFuture(null);
                    } else {
                        // The shutdown future is created only once and kept on the repository, so
                        // repeated shutdowns share it; every open camera is moved to
                        // pendingCameras, released, and given a CloseTask listener on a direct
                        // executor.
                        future = repository.shutdownFuture != null ? repository.shutdownFuture : FutureAdapter.getFuture(new ShutdownResolver(2, repository));
                        repository.shutdownFuture = future;
                        repository.pendingCameras.addAll(repository.cameras.values());
                        for (CameraInternal camera : (Collection<CameraInternal>) repository.cameras.values()) {
                            camera.release().addListener(new CloseTask(repository, 7, camera), ComposeUtils.directExecutor());
                        }
                        // Clearing the map under the lock means a later shutdown takes the empty
                        // branch and reuses the stored future.
                        repository.cameras.clear();
                    }
                }
                // The completer is finished only once the shared shutdown future completes, via
                // ShutdownCallback running on the task's executor.
                future.addListener(new ShutdownCallback(task, 4, completer), task.executor);
                return "CameraX shutdownInternal";

            default:
            {
                DeferrableSurface surface = (DeferrableSurface) target;
                synchronized (surface.lock) {
                    // Replaces any previously stored termination completer without a check, unlike
                    // the release-session branch.
                    surface.termination = completer;
                }
                return "DeferrableSurface-termination(" + surface + ")";
            }

        }
    }

    /**
     * Builds a POST to baseUrl + "openchat/v1" + "terms/agreement" with the serialized request
     * body, an empty map and the client's default headers.
     */
    @Override
    public final TermsCall createCall(TermsRequest termsRequest) {
        TermsClient client = ((TermsService) target).client;
        Uri uri = UriBuilder.build(client.baseUrl, "openchat/v1", "terms/agreement");
        return client.http.post(uri, TermsClient.createBody(termsRequest), Collections.emptyMap(), TermsClient.defaultHeaders);
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle bundle) {
        View view = (View) target;
        int sdkInt = Build.VERSION.SDK_INT;
        // Permission is requested only on API 25 or newer when bit 1 of `flags` is set; if
        // requestPermission throws, the content is rejected with a warning and false.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                contentInfo.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) contentInfo.impl.getInputContentInfo();
            // A copy is made rather than writing into the caller's Bundle, so the extra added
            // below does not leak back to the caller.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ClipData clipData = new ClipData(contentInfo.impl.getDescription(), new ClipData.Item(contentInfo.impl.getContentUri()));
        // API 31 and newer use the Api31Builder, older levels the Api25Builder; both are given the
        // same ClipData and source value.
        ContentInfoCompat.Builder builder = sdkInt >= 31 ? new ContentInfoCompat.Api31Builder(clipData, 2) : new ContentInfoCompat.Api25Builder(clipData, 2);
        builder.setLinkUri(contentInfo.impl.getLinkUri());
        builder.setExtras(bundle);
        // Returns true only when receiveContent returns null, meaning nothing was left over; any
        // remaining content makes the commit report false.
        return ProfileAnimator.receiveContent(view, builder.build()) == null;
    }
}
