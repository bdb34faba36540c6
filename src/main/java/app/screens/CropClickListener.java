/*
 * Click handler that starts a background crop of the activity's input image. It reads the output
 * URI from the "out" extra and does nothing without one. Otherwise it collects the source URI,
 * crop rectangle, rotation and fixed target size, and launches a CropTask whose callback reports
 * RESULT_OK and finishes the activity.
 */
package app.screens;

import android.app.Activity;
import android.graphics.RectF;
import android.net.Uri;
import android.util.Size;
import android.view.View;


import app.core.AppConstants;
import app.crop.CropTask;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import com.android.wallpapercropper.CropView;
import com.melvozo.hikararemotecontroller.activity.CropActivity;

public final class CropClickListener implements View.OnClickListener {
   public final CropActivity activity;
   public final CropView cropView;

   @Override
   public final void onClick(View view) {
      Activity activity = this.activity;
      CropView cropView = this.cropView;
      int flags = CropActivity.defaultFlags;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // A missing "out" extra makes the whole click a no-op and leaves the activity open.
      Uri output = (Uri)activity.getIntent().getParcelableExtra("out");
      if (output != null) {
         Uri data = activity.getIntent().getData();
         RectF crop = cropView.getCrop();
         Intrinsics.checkNotNullExpressionValue(crop, "crop_view.crop");
         int rotation = cropView.getImageRotation();
         Size size = AppConstants.IMAGE_SIZE;
         int width = size.getWidth();
         int height = size.getHeight();
         Runnable callback = () -> { activity.setResult(Activity.RESULT_OK); activity.finish(); };
         // Runs on the IO dispatcher in GlobalScope, so the job is not tied to the activity's
         // lifecycle.
         BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CropTask(activity, data, output, crop, rotation, width, height, callback));
      }

   }

   public CropClickListener(CropActivity activity, CropView cropView) {
      this.activity = activity;
      this.cropView = cropView;
   }
}
