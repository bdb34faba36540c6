package com.melvozo.hikararemotecontroller.activity

import android.os.Bundle

import app.photopicker.BucketListFragment

import com.melvozo.hikara_remote_controller.R

import app.screens.BaseActivity

class PhotoActivity : BaseActivity() {

    /**
     * The fragment is added on first create only; after recreation the restored one is kept.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo)
        window.setBackgroundDrawableResource(R.color.window_background_red)
        if (savedInstanceState == null) {
            val fragment = BucketListFragment()
            supportFragmentManager.beginTransaction().add(R.id.frame_content, fragment).commit()
        }
    }


}
