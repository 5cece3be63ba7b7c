/*
 * Calls two pieces directly rather than through a screen: the TagList composable in a bare
 * ComponentActivity, and BitmapTagCallback on a HeadImageView. TagList's text nodes are collected
 * with composeNodes and texts after the main looper has been idled. BitmapTagCallback sets its
 * bitmap only when the view's tag still equals the tag the callback was created with.
 */
package app.compose.tags

import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.qiyukf.unicorn.ysfkit.uikit.common.ui.imageview.HeadImageView
import imageload.BitmapTagCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import screens.composeNodes
import screens.texts

/** Parts that no screen hosts yet, through their public calls. */
@RunWith(RobolectricTestRunner::class)
class UnhostedPartsTest {
    @Test
    fun aTagRowShowsAtMostFourTags() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TagList(listOf("a", "b", "c", "d", "e")) }
        // Composition runs on the main looper, so the looper is idled before the nodes are read.
        ShadowLooper.idleMainLooper()
        // Five tags go in and the first four come out, in input order.
        assertEquals(listOf("a", "b", "c", "d"), composeNodes(activity).flatMap { it.texts() })
    }

    @Test
    fun aLateBitmapLandsOnlyInTheViewStillShowingItsItem() {
        val view = HeadImageView(Robolectric.buildActivity(ComponentActivity::class.java).get())
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        // The view now shows row 2, so a callback created for row 1 is stale and leaves the view
        // without a drawable.
        view.tag = "row 2"
        BitmapTagCallback(view, "row 1").onBitmapLoaded(bitmap)
        assertNull(view.drawable)
        BitmapTagCallback(view, "row 2").onBitmapLoaded(bitmap)
        assertSame(bitmap, (view.drawable as android.graphics.drawable.BitmapDrawable).bitmap)
    }
}
