/*
 * Connects a full-screen SurfaceView, a QR-only Mobile Vision detector and a back-camera
 * CameraSource. Frames go from the camera to the detector and then to ResultProcessor, which hands
 * a detection to onBarcode on the main thread. The camera starts only when there is both a valid
 * surface and the camera permission. Either can arrive first, so startCamera is reached from
 * surfaceCreated and from the permission result. Losing the surface stops the camera, and
 * onDestroy releases the camera and the detector.
 */
package com.library.tonguestun.faworderingsdk.qrcode.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import java.io.IOException

/**
 * Scans a QR card with the back camera and returns the first code read as the "Barcode" extra
 * (RESULT_OK); closing the screen, or a camera that can't be had, returns RESULT_CANCELED.
 */
class BarcodeCaptureActivity : AppCompatActivity(), SurfaceHolder.Callback {

    private var detector: BarcodeDetector? = null
    private var cameraSource: CameraSource? = null
    private lateinit var preview: SurfaceView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preview = SurfaceView(this)
        setContentView(preview)
        val detector = BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.QR_CODE).build()
        detector.setProcessor(ResultProcessor(this))
        this.detector = detector
        cameraSource = CameraSource.Builder(this, detector)
            .setFacing(CameraSource.CAMERA_FACING_BACK)
            .setAutoFocusEnabled(true)
            .build()
        preview.holder.addCallback(this)
        // Nothing starts here without the grant; onRequestPermissionsResult starts the camera once
        // the user allows it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), RC_CAMERA_PERMISSION)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != RC_CAMERA_PERMISSION) return
        // An empty grantResults, as when the request is interrupted, counts as a denial.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    @SuppressLint("MissingPermission")
    private fun startCamera() {
        val holder = preview.holder
        // If the permission arrives before the surface exists, this returns, and surfaceCreated
        // calls again later.
        if (holder.surface == null || !holder.surface.isValid) return
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return
        try {
            cameraSource?.start(holder)
        } catch (e: IOException) {
            // A camera that cannot be opened ends the screen as cancelled after the source is
            // freed.
            cameraSource?.release()
            cameraSource = null
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) = startCamera()

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // stop keeps the source so surfaceCreated can restart it; release waits for onDestroy.
        cameraSource?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraSource?.release()
        detector?.release()
    }

    /** Hands the first code read back to the caller, on the main thread. */
    fun onBarcode(barcode: Barcode) {
        // Detections keep coming until the screen closes, so codes that arrive after the first
        // result are ignored.
        if (isFinishing) return
        setResult(Activity.RESULT_OK, Intent().putExtra("Barcode", barcode))
        finish()
    }

    private class ResultProcessor(private val activity: BarcodeCaptureActivity) : Detector.Processor<Barcode> {
        override fun receiveDetections(detections: Detector.Detections<Barcode>) {
            val items = detections.detectedItems
            // Frames with no code are skipped.
            if (items.size() == 0) return
            val barcode = items.valueAt(0)
            // receiveDetections runs off the main thread, so the activity call is posted to it.
            activity.runOnUiThread { activity.onBarcode(barcode) }
        }

        /**
         * The processor holds nothing, so there is nothing to free.
         */
        override fun release() {}
    }

    companion object {
        /**
         * Matches the permission request to its result.
         */
        private const val RC_CAMERA_PERMISSION = 2
    }
}
