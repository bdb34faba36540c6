/*
 * Subclass of Glide's AppGlideModule that overrides nothing, keeping the base defaults.
 */
package com.melvozo.hikararemotecontroller

class AppGlideModule : com.bumptech.glide.module.AppGlideModule()
