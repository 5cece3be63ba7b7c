/*
 * Passes four results to PermissionFragment.onRequestPermissionsResult to check how it picks a
 * callback from the pair stored in callbacks under the request code. A grant runs the first
 * callback, a denial or an empty grant array runs the second, and an unknown code runs neither.
 */
package app.permission

import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermissionFragmentTest {
    @Test
    fun theResultRunsTheGrantedOrTheDeniedCallbackOfItsRequest() {
        val fragment = PermissionFragment()
        val ran = ArrayList<String>()
        // The pair stays registered after a result, because the next two calls with code 7 both
        // run callbacks.
        fragment.callbacks[7] = Pair({ ran.add("granted") }, { ran.add("denied") })

        fragment.onRequestPermissionsResult(7, arrayOf("android.permission.CAMERA"), intArrayOf(PackageManager.PERMISSION_GRANTED))
        fragment.onRequestPermissionsResult(7, arrayOf("android.permission.CAMERA"), intArrayOf(PackageManager.PERMISSION_DENIED))
        // An empty result array counts as denied.
        fragment.onRequestPermissionsResult(7, arrayOf("android.permission.CAMERA"), intArrayOf())
        // Code 8 has no entry, so nothing runs.
        fragment.onRequestPermissionsResult(8, arrayOf("android.permission.CAMERA"), intArrayOf(PackageManager.PERMISSION_GRANTED))

        assertEquals(listOf("granted", "denied", "denied"), ran)
    }
}
