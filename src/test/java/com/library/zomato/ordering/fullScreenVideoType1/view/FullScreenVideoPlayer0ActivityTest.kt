package com.library.zomato.ordering.fullScreenVideoType1.view

import android.app.Activity
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FullScreenVideoPlayer0ActivityTest {

    @Test
    fun thePlayerShowsTheVideoAndBackReturnsOk() {
        val intent = FullScreenVideoPlayer0Activity.createIntent(RuntimeEnvironment.getApplication(), VideoAllControlsType1Data(), null, 2, 9)
        val activity = Robolectric.buildActivity(FullScreenVideoPlayer0Activity::class.java, intent).setup().get()
        assertEquals(9, activity.pageData!!.resId)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("fragment_tag"))

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
