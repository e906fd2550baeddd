/*
 * Checks that CameraActivity takes its limit from the limit extra rather than max_number_images,
 * and that back with no photo taken finishes it.
 */
package com.zomato.library.garsario.photos.photos.view

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {

    @Test
    fun theCameraTakesItsLimitAndBackWithNoPhotosCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CameraActivity::class.java)
            .putExtra("limit", 3)
            .putExtra("max_number_images", 5)
        val activity = Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
        assertEquals(3, activity.limit)

        // Pressed straight after launch, so no photo exists yet.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
