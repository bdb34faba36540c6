package com.melvozo.hikararemotecontroller.activity

import android.os.Bundle

import app.photopicker.BucketListFragment

import com.melvozo.hikara_remote_controller.R

import app.screens.BaseActivity

class PhotoActivity : BaseActivity() {

    /**
     * The fragment is added on every create, including after recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo)
        window.setBackgroundDrawableResource(R.color.window_background_red)
        val fragment = BucketListFragment()
        supportFragmentManager.beginTransaction().add(R.id.frame_content, fragment).commit()
    }


}
