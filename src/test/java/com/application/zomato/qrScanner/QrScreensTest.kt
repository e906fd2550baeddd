package com.application.zomato.qrScanner

import android.Manifest
import android.view.View
import com.application.zomato.R
import com.application.zomato.qrScanner.view.QrCaptureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QrScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theScannerNeedsTheDeepLinksQueryElseItCloses() {
        assertTrue(Robolectric.buildActivity(QrCaptureActivity::class.java,
            QrCaptureActivity.createIntent(app, null, null)).setup().get().isFinishing)

        val activity = Robolectric.buildActivity(QrCaptureActivity::class.java,
            QrCaptureActivity.createIntent(app, "qr_type=dining&res_id=4", "x")).setup().get()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.findViewById<View>(R.id.overlayQR))
        // the camera starts only once its permission is granted: the scanner asks for it
        val asked = shadowOf(activity).lastRequestedPermission!!
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        assertEquals(4, asked.requestCode)
    }
}
