/*
 * Checks BarcodeCaptureActivity's two exits. On setup it asks for the camera permission alone; a
 * Barcode passed to onBarcode finishes it with RESULT_OK and that Barcode under "Barcode", while a
 * denied permission result finishes it with RESULT_CANCELED.
 */
package com.library.tonguestun.faworderingsdk.qrcode.activity

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import com.google.android.gms.vision.barcode.Barcode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BarcodeCaptureActivityTest {

    @Test
    fun theScannerAsksForTheCameraAndReturnsTheFirstCodeRead() {
        val activity = Robolectric.buildActivity(BarcodeCaptureActivity::class.java).setup().get()
        // The shadow records the last requestPermissions call, with its request code and
        // permissions.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

        val code = Barcode().apply { rawValue = "table-12" }
        activity.onBarcode(code)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("table-12", shadowOf(activity).resultIntent.getParcelableExtra<Barcode>("Barcode")!!.rawValue)
    }

    @Test
    fun aRefusedCameraCancelsTheScan() {
        val activity = Robolectric.buildActivity(BarcodeCaptureActivity::class.java).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        // The recorded request code is passed back, so the result matches the activity's own
        // request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
