/*
 * Camera screen that scans codes and passes decoded text to WebsiteViewModel.loadWebsite, whose
 * websiteResult is observed by ScanStateObserver. A ScanCamera attached to the SurfaceView's
 * holder does the preview and decoding inside the CaptureView frame, and a seek bar sets its zoom.
 * Buttons open app settings, a manual room-id dialog, or the song table after login, and
 * pauseCameraPreview and resumeCameraPreview stop the preview while those screens or a scanned
 * result are being handled.
 */
package com.melvozo.hikararemotecontroller.activity;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.lifecycle.ViewModelProvider;

import app.callbacks.InsetsListener;
import app.core.Navigator;
import app.photopicker.LoginFragment;
import app.qrscan.AppSettings;
import app.qrscan.ScanMode;
import app.remote.WebEndpoints;
import app.screens.BaseActivity;
import app.screens.ScanCloseAction;
import app.screens.ScanCodeHandler;
import app.screens.ScanDismissAction;
import app.screens.ScanStateObserver;
import app.scanner.ScanCamera;
import app.ui.route.ManualConnectScreensKt;
import app.viewmodel.WebsiteViewModel;

import com.melvozo.hikara_remote_controller.R;
import com.melvozo.hikararemotecontroller.beans.Profile;
import com.melvozo.hikararemotecontroller.camera.CaptureView;
import com.melvozo.hikararemotecontroller.view.TopBar;

import java.util.WeakHashMap;

public class ScanActivity extends BaseActivity implements View.OnClickListener, ScanCamera.ScanCallback {

	public static final int DEFAULT_FLAGS = 0;
	public View scanGroup;
	public View noPermissionView;
	/**
	 * Set to null in onDestroy; the zoom listener, pause and resume all check for null first, so
	 * late callbacks do nothing after that.
	 */
	public ScanCamera cameraPreview;
	public AppCompatSeekBar zoomBar;

	public WebsiteViewModel viewModel;
	public final String tag = "ScanActivity";
	/** Takes each decoded text: the server says what the code stands for (websiteResult). */
	public final ResultHandler resultHandler = text -> viewModel.loadWebsite(text);

	public interface ResultHandler {
		void handleResult(String text);
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan);
		final var decorViewHolder = getWindow();
		decorViewHolder.setBackgroundDrawableResource(android.R.color.transparent);
		final var insetsListener = new InsetsListener(3, this);
		ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), insetsListener);

		viewModel = new ViewModelProvider(this).get(WebsiteViewModel.class);
		viewModel.getWebsiteResult().observe(this, new ScanStateObserver(0, this));

		var instance = AppSettings.INSTANCE;
		instance.getClass();
		var mode = instance.getConnectMode();
		// The room-id button is made visible only in the ManualConnectFirst mode, though its click
		// listener is set for every mode.
		switch (mode) {
			case ManualConnectFirst:
				findViewById(R.id.go_to_room_id).setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
		findViewById(R.id.go_to_setting).setOnClickListener(this);
		findViewById(R.id.go_to_song_table).setOnClickListener(this);
		findViewById(R.id.go_to_room_id).setOnClickListener(this);

		scanGroup = findViewById(R.id.scan_group);
		noPermissionView = findViewById(R.id.no_permission_layout);

		zoomBar = findViewById(R.id.zoom_bar);
		zoomBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
				// Only user drags change the zoom, and only when the camera is open; the progress
				// value is passed to setZoom as is.
				if (fromUser && cameraPreview != null) {
					final Camera camera = cameraPreview.camera;
					if (camera != null) {
						final Camera.Parameters parameters = camera.getParameters();
						parameters.setZoom(progress);
						cameraPreview.camera.setParameters(parameters);
					}
				}
			}

			@Override
			public void onStartTrackingTouch(final SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(final SeekBar seekBar) {
			}
		});

		final CaptureView captureView = findViewById(R.id.capture_view);
		// ScanCamera gets this activity as its callback and the capture view's frame rectangle,
		// and is added to the holder as a SurfaceHolder callback.
		cameraPreview = new ScanCamera(this, this, captureView.getFrameRect());
		final SurfaceView surfaceView = findViewById(R.id.camera_view);
		surfaceView.getHolder().addCallback(cameraPreview);
	}

	@Override
	public final void onItemClick(final int menuItem) {
		if (R.id.top_bar_end == menuItem) {
			// The guide is opened with a copy of this activity's extras, if any.
			final var extras = getIntent().getExtras();
			final var intent = new Intent(this, GuideActivity.class);
			if (extras != null) {
				intent.putExtras(extras);
			}
			startActivity(intent);
		} else if (R.id.top_bar_start == menuItem) {
			onBackPressed();
		}
	}

	@Override
	public void onClick(final View widget) {
		switch (widget.getId()) {
			case R.id.go_to_room_id:
				// Paused before the dialog opens; ScanCloseAction, ScanDismissAction and
				// ScanCodeHandler receive this activity for when the dialog closes or a code is
				// entered.
				pauseCameraPreview();
				ManualConnectScreensKt.showManualConnectDialog(getSupportFragmentManager(),
					new ScanCloseAction(this),
					new ScanDismissAction(this),
					new ScanCodeHandler(this));
				break;
			case R.id.go_to_setting:
				Navigator.openAppSettings(this);
				break;
			case R.id.go_to_song_table:
				// Both login outcomes call resumeCameraPreview, so the pause taken here is
				// released whether the user logs in or cancels.
				pauseCameraPreview();
				Navigator.showLoginOrContinue(this, new LoginFragment.LoginListener() {

					@Override
					public void onLoginSuccess(final Profile profile) {
						final Context context = ScanActivity.this;
						final String str = context.getString(R.string.song_table);
						final String userId = profile.getUserId();
						final Uri songTableUri = WebEndpoints.SongTable.URI;
						// Builds the song table address from the WebEndpoints URI with p=2,
						// feature=1 and the logged-in user's id.
						final String uri = songTableUri.buildUpon()
							.appendQueryParameter("p", "2")
							.appendQueryParameter("r", null)
							.appendQueryParameter("userId", userId)
							.appendQueryParameter("feature", "1")
							.build().toString();
						Navigator.startWebActivity(context, false, str, uri);
						resumeCameraPreview();
					}

					public void onCancel() {
						resumeCameraPreview();
					}
				});
				break;
			default:
				break;
		}
	}

	/** A code was read: the preview pauses until the answer for it has been handled. */
	public final void onResultScanned() {
		pauseCameraPreview();
	}

	public final void pauseCameraPreview() {
		// The lock works as a pause flag: a second pause while it is held does nothing, so one
		// resume is enough to undo it.
		if (cameraPreview != null && !cameraPreview.lock.isLocked()) {
			cameraPreview.lock.lock();
			// The decode work is torn down only in state 3: pending handler messages are dropped,
			// the decode thread quits, and the preview stops, moving the state to 2.
			if (cameraPreview.state == 3) {
				cameraPreview.handler.removeCallbacksAndMessages(null);
				if (cameraPreview.decodeThread != null) {
					cameraPreview.decodeThread.quit();
					cameraPreview.decodeThread = null;
				}
				if (cameraPreview.camera != null) {
					cameraPreview.camera.stopPreview();
					cameraPreview.state = 2;
				}
			}
		}
	}

	public final void resumeCameraPreview() {
		// Does nothing when not paused; scanning restarts only once the lock is actually free
		// after unlock.
		if (cameraPreview != null && cameraPreview.lock.isLocked()) {
			cameraPreview.lock.unlock();
			if (!cameraPreview.lock.isLocked()) {
				cameraPreview.startScanning();
			}
		}
	}

	@Override
	public final void onTopBarBound(final TopBar topBar) {
		((TextView) topBar.findViewById(R.id.top_bar_end)).setText(R.string.illustration);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Each resume shows the scanning views and hides the no-permission layout.
		scanGroup.setVisibility(View.VISIBLE);
		noPermissionView.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		cameraPreview = null;
	}
}
