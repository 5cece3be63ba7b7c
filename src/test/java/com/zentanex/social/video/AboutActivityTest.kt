/*
 * Checks that the about screen's update label, read through its view binding, joins the app name
 * and version into one string with no separator.
 */
package com.zentanex.social.video

import com.zentanex.social.video.main.me.settings.about.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    @Test
    fun showsTheAppNameAndVersion() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("YoupuV1.0.0", activity.binding.updateAppTv.text.toString())
    }
}
