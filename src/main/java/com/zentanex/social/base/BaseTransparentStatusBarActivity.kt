/*
 * Lets a screen draw under a transparent status bar by setting the window flags and colour before
 * BaseActivity's onCreate builds the layout.
 */
package com.zentanex.social.base

import android.graphics.Color
import android.os.Bundle
import android.view.View

/** A bat screen drawn under a transparent status bar. */
abstract class BaseTransparentStatusBarActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        // The flags and colour are already in place when super.onCreate inflates the layout and
        // runs initView.
        super.onCreate(savedInstanceState)
    }
}
