/*
 * Drives QrCaptureActivity under Robolectric without served page data and checks how it reacts to
 * its launch intent and to a barcode from the camera pipeline. The first test shows that the
 * screen finishes when createIntent gets no query. Otherwise the screen stays open, shows its
 * overlay and requests the camera permission. The second test feeds a Barcode through
 * BarcodeProcessor's tracker, the way a detector reports a code, and checks that a dining scanner
 * keeps running.
 */
package com.application.zomato.qrScanner

import android.Manifest
import android.os.Looper
import android.view.View
import app.ordering.qrcode.scanner.vision.barcode.BarcodeProcessor
import com.application.zomato.R
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.google.android.gms.vision.barcode.Barcode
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
        // With a null query the activity finishes during setup, so isFinishing is already true
        // when setup returns.
        assertTrue(Robolectric.buildActivity(QrCaptureActivity::class.java,
            QrCaptureActivity.createIntent(app, null, null)).setup().get().isFinishing)

        val activity = Robolectric.buildActivity(QrCaptureActivity::class.java,
            QrCaptureActivity.createIntent(app, "qr_type=dining&res_id=4", "x")).setup().get()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.findViewById<View>(R.id.overlayQR))
        // the camera starts only once its permission is granted: the scanner asks for it
        val asked = shadowOf(activity).lastRequestedPermission!!
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // The expected request code must equal the one the activity passes when it asks; changing
        // it there breaks this check.
        assertEquals(4, asked.requestCode)
    }

    @Test
    fun aCodeTheCameraSeesOnADiningScannerIsIgnoredAndTheScreenStays() {
        val screen = Robolectric.buildActivity(QrCaptureActivity::class.java,
            QrCaptureActivity.createIntent(app, "qr_type=dining&res_id=4", null)).setup()
        try {
            val activity = screen.get()
            // as the camera's detector reports a code it sees
            val barcode = Barcode().apply { displayValue = "https://example.com/menu" }
            // create returns the tracker for this barcode, and onNewItem delivers the detection
            // with id 1, the step a live detector takes when it first sees a code.
            BarcodeProcessor(null, activity).create(barcode).onNewItem(1, barcode)
            // The handling may be posted to the main looper, so the looper is drained before the
            // assertion; otherwise a posted finish would not show yet.
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(activity.isFinishing)
        } finally {
            // Runs in finally so the activity is released even when the assertion fails.
            runCatching { screen.pause().stop().destroy() }
        }
    }
}
