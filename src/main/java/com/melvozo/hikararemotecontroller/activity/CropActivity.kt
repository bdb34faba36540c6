/*
 * Shows the image at the intent's data URI in a CropView so it can be cropped. onCreate inflates
 * the layout and hands the crop view a tiled bitmap source for that URI to load. The positive
 * button is enabled from the callback passed to load. Cancel finishes the activity, and the
 * positive button passes the crop view to CropClickListener.
 */
package com.melvozo.hikararemotecontroller.activity

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.android.photos.BitmapRegionTileSource
import com.android.wallpapercropper.CropView

import com.melvozo.hikara_remote_controller.R

import app.crop.load
import app.screens.CropClickListener

class CropActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop)

        val positiveButton = findViewById<View>(R.id.positive)!!
        val cancelButton = findViewById<View>(R.id.cancel)!!
        val cropView = findViewById<CropView>(R.id.crop_view)
        val view = findViewById<CropView>(R.id.crop_view)!!
        val uri = intent.data
        val source = BitmapRegionTileSource.UriBitmapSource(this, uri)
        // Runs when load invokes the callback, and only then turns the positive button on.
        val resultCallback = Runnable { positiveButton.isEnabled = true }

        view.load(source, resultCallback)
        cancelButton.setOnClickListener({ finish() })
        positiveButton.setOnClickListener(CropClickListener(this, cropView))
    }

    companion object {
        const val defaultFlags = 0
    }
}
