/*
 * Drives the legacy camera for barcode scanning and feeds preview frames to a ZXing decoder on a
 * background thread. state runs from 1 (no camera) to 2 (opened and configured in surfaceChanged)
 * to 3 (previewing after startScanning). Frames are handled one at a time: message 2 asks for a
 * single preview frame, onPreviewFrame rotates it and posts it to DecodeThread, DecodeCallback
 * decodes the cropped area and posts message 1 back, and handling that result sends message 2
 * again. Message 0 and onAutoFocus repeat autofocus every 1.5 seconds while scanning.
 */
package app.scanner;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.melvozo.hikararemotecontroller.activity.ScanActivity;

import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.ReaderException;

import java.io.IOException;
import java.util.Hashtable;
import java.util.concurrent.locks.ReentrantLock;

import com.google.zxing.common.HybridBinarizer;

import com.google.zxing.BinaryBitmap;

public final class ScanCamera implements Camera.AutoFocusCallback, Camera.PreviewCallback, SurfaceHolder.Callback {
    public Camera camera;
    public Context context;
    /**
     * Crop area in surface coordinates. mapRect converts it into framingRect, which is in the
     * coordinates of the rotated preview frame.
     */
    public Rect cropRect;
    public DecodeThread decodeThread;
    public ScanCallback scanCallback;
    /**
     * Created with new ScanSize(width, height), but the constructor takes height first. Its height
     * field therefore holds the surface width, and its width field the surface height.
     */
    public ScanSize surfaceSize;
    public ScanSize previewResolution;   // Preview Resolution
    public Rect framingRect;
    public ReentrantLock lock = new ReentrantLock();
    /**
     * 1 means no camera, 2 means the camera is opened and configured, and 3 means the preview is
     * running. Messages 0 and 2 act only in state 3.
     */
    public int state = 1;
    /**
     * Runs on the thread that constructs this object, where decode results and follow-up frame
     * requests are handled.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public final boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Autofocus loop: onAutoFocus posts this after 1500 ms, and it is ignored once
                    // scanning has stopped or the camera has been released.
                    if (state == 3 && camera != null) {
                        camera.autoFocus(ScanCamera.this);
                    }
                    break;
                case 1:
                    Result result = (Result) msg.obj;
                    if (scanCallback != null && result != null) {
                        ScanActivity activity = (ScanActivity) scanCallback;
                        Log.d(activity.tag, result.getText());
                        activity.onResultScanned();
                        activity.resultHandler.handleResult(result.getText());
                    }
                    // Sent whether or not a result was decoded, so the next frame is requested
                    // after every decode attempt.
                    Message.obtain(handler, 2).sendToTarget();
                    break;
                case 2:
                    if (state == 3 && camera != null) {
                        // A one-shot callback delivers a single frame, so at most one frame is
                        // being decoded at a time.
                        camera.setOneShotPreviewCallback(ScanCamera.this);
                    }
                    break;
            }
            return false;
        }
    });

    public ScanCamera(Context context, ScanCallback scanCallback, Rect rect) {
        this.context = context;
        this.scanCallback = scanCallback;
        this.cropRect = rect;
    }

    /**
     * Picks the supported preview size with the lowest score |h-H|*|h-W| + (w-W)^2, where H and W
     * are scanSize's height and width, and stops at a score of 0. With H 1080 and W 1920, a
     * 1920x1080 size scores 0 and is taken at once, while 1280x720 scores 1200*360 + 640*640 =
     * 841600. If no sizes are listed, a copy of scanSize is returned.
     */
    public static ScanSize findBestPreviewSize(Camera.Parameters parameters, ScanSize scanSize) {
        ScanSize scanSize1 = new ScanSize(scanSize);
        int score = Integer.MAX_VALUE;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            int dh = Math.abs(size.height - scanSize.height);
            int dw = Math.abs(size.height - scanSize.width) * dh
                    + Math.abs(size.width - scanSize.width) * Math.abs(size.width - scanSize.width);
            if (dw == 0) {
                scanSize1.height = size.height;
                scanSize1.width = size.width;
                break;
            }
            if (dw < score) {
                score = dw;
                scanSize1.height = size.height;
                scanSize1.width = size.width;
            }
        }
        return scanSize1;
    }

    /**
     * Scales a surface rectangle into the rotated preview frame, whose width is the preview
     * height. Left and right are scaled by previewResolution.height / surfaceSize.height, and top
     * and bottom by previewResolution.width / surfaceSize.width. Multiplying before dividing keeps
     * precision: with a preview height of 720 and surfaceSize.height 1080, left 200 becomes 133.
     */
    public final Rect mapRect(Rect rect) {
        if (camera == null) {
            throw new IllegalStateException("Need call initCamera() before this.");
        }
        Rect result = new Rect();
        int left = rect.left;
        int naH = previewResolution.height;
        int h = surfaceSize.height;
        result.left = left * naH / h;
        int right = rect.right;
        int nbH = previewResolution.height;
        int h2 = surfaceSize.height;
        result.right = right * nbH / h2;

        int top = rect.top;
        int nbW = previewResolution.width;
        int w = surfaceSize.width;
        result.top = top * nbW / w;
        int bottom = rect.bottom;
        int naW = previewResolution.width;
        int w2 = surfaceSize.width;
        result.bottom = bottom * naW / w2;
        return result;
    }

    /**
     * Only a configured camera that is not yet scanning (state 2) is started. Message 2 then
     * requests the first frame.
     */
    public final void startScanning() {
        if (camera != null && state == 2) {
            state = 3;
            camera.startPreview();
            camera.autoFocus(this);
            decodeThread = new DecodeThread("decode", new DecodeCallback());
            decodeThread.start();
            Message.obtain(handler, 2).sendToTarget();
        }
    }

    public final void closeCamera() {
        framingRect = null;
        // The decode thread is stopped, and its queued frames dropped, before the camera is
        // released.
        if (decodeThread != null) {
            decodeThread.quit();
            decodeThread = null;
        }
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.release();
            camera = null;
            // state returns to 1 only when a camera was open, so startScanning cannot run again
            // until surfaceChanged reopens one.
            state = 1;
        }
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        // A refocus is scheduled only while scanning; the success flag is not consulted.
        if (state == 3) {
            handler.sendEmptyMessageDelayed(0, 1500L);
        }
    }

    @Override
    public final void onPreviewFrame(byte[] previewData, Camera camera) {
        if (decodeThread != null) {
            Handler handler = decodeThread.getHandler();
            int width = previewResolution.width;
            int height = previewResolution.height;
            // rotate the frame 90 degrees clockwise
            byte[] buffer = new byte[previewData.length];
            int i = 0;
            // Output row x is input column x read from the bottom row up. Only the first
            // width*height bytes, the NV21 luminance plane, are moved; the rest of buffer stays
            // zero and the crop never reads it.
            for (int x = 0; x < width; ++x) {
                for (int y = height - 1; y >= 0; --y) {
                    buffer[i] = previewData[y * width + x];
                    ++i;
                }
            }
            // arg1 is the rotated width (the preview height) and arg2 the rotated height, which
            // matches the argument order of the CropLuminanceSource constructor.
            Message.obtain(handler, 0, height, width, buffer).sendToTarget();
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // Without camera permission, the scan views are swapped for the no-permission view. The
        // startScanning call below then does nothing, since no camera is open.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ScanActivity activity = (ScanActivity) scanCallback;
            activity.scanGroup.setVisibility(View.INVISIBLE);
            activity.noPermissionView.setVisibility(View.VISIBLE);
        } else {
            // Any earlier camera is released first, so each surface change reopens and
            // reconfigures the camera from scratch.
            closeCamera();
            surfaceSize = new ScanSize(width, height);
            try {
                camera = Camera.open();
                if (camera == null) {
                    throw new IOException("Camera open failed");
                }
                // state becomes 2 as soon as the camera is open. If configuring throws
                // IOException, closeCamera resets it to 1.
                state = 2;

                // Rotates only the displayed preview for portrait. The frame bytes are unchanged,
                // which is why onPreviewFrame rotates them.
                camera.setDisplayOrientation(90);

                Camera.Parameters parameters = camera.getParameters();
                previewResolution = findBestPreviewSize(parameters, surfaceSize);

                parameters.setPreviewSize(previewResolution.width, previewResolution.height);
                parameters.setPreviewFormat(ImageFormat.NV21);
                camera.setParameters(parameters);

                // mapRect throws unless camera is set, and it scales using the preview size chosen
                // just above.
                framingRect = mapRect(cropRect);
                camera.setPreviewDisplay(surfaceHolder);

                if (scanCallback != null) {
                    ScanActivity activity = (ScanActivity) scanCallback;
                    ScanCamera scanCamera = activity.cameraPreview;
                    if (scanCamera != null) {
                        ProgressBar zoomBar = activity.zoomBar;
                        Camera camera1 = scanCamera.camera;
                        // The zoom bar's range and position come from the camera parameters, or
                        // are 0 when the activity's camera is not open.
                        zoomBar.setMax(camera1 != null ? camera1.getParameters().getMaxZoom() : 0);
                        ProgressBar zoomBar1 = activity.zoomBar;
                        Camera camera2 = activity.cameraPreview.camera;
                        zoomBar1.setProgress(camera2 != null ? camera2.getParameters().getZoom() : 0);
                    }
                }
            } catch (IOException e) {
                closeCamera();
                scanCallback.getClass();
            }
        }
        // Scanning starts only while no thread holds lock.
        if (!lock.isLocked())  startScanning();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }

    public interface ScanCallback {
    }

    public final class DecodeCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message msg) {
            // Runs on the decode thread and crops the rotated frame to framingRect, using arg1 and
            // arg2 as the frame's width and height.
            LuminanceSource luminanceSource = new CropLuminanceSource((byte[]) msg.obj, msg.arg1, msg.arg2, framingRect);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(luminanceSource));
            Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>(3);
            // Hint values are strings; CHARACTER_SET tells ZXing to read byte content as UTF-8.
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");

            Result result = null;
            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(hints);
            long start = System.currentTimeMillis();
            try {
                result = reader.decodeWithState(binaryBitmap);
                Log.d("DecodeThread", "Decode use " + (System.currentTimeMillis() - start) + "ms");
            } catch (ReaderException re) {
                // nothing decoded; result stays null
            } finally {
                // Reset runs after both success and failure, and a new reader is built for each
                // frame.
                reader.reset();
            }
            // A null result is still posted, so the main handler requests the next frame.
            Message.obtain(handler, 1, result).sendToTarget();
            return false;
        }
    }
}
