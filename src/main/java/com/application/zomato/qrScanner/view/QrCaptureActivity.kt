/*
 * Runs a camera QR scanner whose results go to a view model, and shows that view model's state in
 * a bottom sheet. onCreate needs a "key_map" extra, which only createIntent supplies, and finishes
 * at once without it. It then wires the views and builds the Mobile Vision detector and camera
 * source once camera permission is held. It registers LiveData observers that drive the overlay,
 * page data, errors and actions. Detected barcodes reach onBarcodeDetected, which forwards only
 * links that match the scanner type to onQrScanned. bottomSheetState ties collapseBottomSheet and
 * showProgressState together, and pendingCallback carries a login continuation from
 * showWithContext to onActivityResult.
 */
package com.application.zomato.qrScanner.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import app.permission.PermissionChecker
import app.ui.base.BaseActivity
import dialog.listeners.PermissionDialogs
import app.common.utils.extensions.nonNull
import app.utils.KeyboardCallbacks
import app.utils.KeyboardHelper
import app.utils.ResourceHelper
import app.config.token.NetworkUtils
import app.qrscanner.listeners.ActionObserver
import app.qrscanner.listeners.CloseClickListener
import app.qrscanner.listeners.FailureObserver
import app.qrscanner.listeners.HideExpandedRunnable
import app.qrscanner.listeners.KeyboardLayoutListener
import app.qrscanner.listeners.OverlayObserver
import app.qrscanner.listeners.OverlayView
import app.qrscanner.listeners.PageDataObserver
import app.qrscanner.listeners.QrViewModelFactory
import app.qrscanner.listeners.ResetObserver
import app.qrscan.ui.QrScanContract
import app.qrscan.ui.QrScanViewModel
import app.bridge.AppUtils
import app.renvilin.LoginCallback
import app.ordering.qrcode.scanner.vision.barcode.BarcodeGraphic
import app.ordering.qrcode.scanner.vision.barcode.BarcodeProcessor
import app.ordering.qrcode.scanner.vision.barcode.tracker.BarcodeResultListener
import app.ordering.qrcode.scanner.vision.camera.CameraSource
import com.application.zomato.R
import com.application.zomato.qrScanner.ScannerType
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.android.material.snackbar.Snackbar
import com.library.tonguestun.faworderingsdk.qrcode.views.camera.GraphicOverlay
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.R.dimen
import com.zomato.ui.lib.molecules.ZTextInputField
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import android.widget.TextView
import app.ordering.qrcode.scanner.vision.camera.CameraSourcePreview
import java.io.IOException
import java.util.regex.Pattern
import unnamed.ClickListenerFactory

class QrCaptureActivity : BaseActivity(), BarcodeResultListener, LoginCallback {

    /**
     * Set by showWithContext and cleared in onActivityResult after the login request returns; it
     * runs only when that result is RESULT_OK.
     */
    private var pendingCallback: ((Context) -> Unit)? = null
    @JvmField var viewModel: QrScanContract? = null

    /**
     * The same overlay goes to BarcodeProcessor and to preview.start, so detections are drawn over
     * the live preview.
     */
    private var graphicOverlay: GraphicOverlay<BarcodeGraphic>? = null

    /**
     * Stays null until startBarcodeDetector runs with camera permission, and goes back to null if
     * the preview fails to start; onResume rebuilds it whenever it is null.
     */
    @JvmField var cameraSource: CameraSource? = null

    /**
     * Read in list order by concatInputFields.
     */
    @JvmField var inputFields = ArrayList<ZTextInputField>()

    var sheetIndex: Int = -1
    @JvmField var sheetFlags: Int = 0
    @JvmField var cameraStarted: Boolean = false

    /**
     * Takes "collapsed" or "progress" in this class; each transition method returns early if the
     * sheet is already in its target state, so repeated calls do nothing.
     */
    @JvmField var bottomSheetState: String = "collapsed"
    /**
     * While true, startCameraPreview only stops the preview, so no frames reach the detector.
     */
    var isFallbackMode: Boolean = false

    /**
     * Assigned only when "qr_type" matches CONTACTLESS_DINING; otherwise it stays null and
     * onBarcodeDetected rejects every scan.
     */
    private var scannerType: ScannerType? = null

    // Views of activity_qr_capture, looked up by id.
    private val backButton: View get() = findViewById(R.id.backButton)
    /**
     * Each of these getters calls findViewById on every access; none of them stores the view.
     */
    private val backButtonOverlay: View get() = findViewById(R.id.backButtonOverlay)
    private val bottomSheetContainer: View get() = findViewById(R.id.bottomSheetContainer)
    private val collapsedViewGroup: View get() = findViewById(R.id.collapsedViewGroup)
    private val expandedViewGroup: View get() = findViewById(R.id.expandedViewGroup)
    private val expandedSheetButton: View get() = findViewById(R.id.expandedSheetButton)
    private val flashButton: TextView get() = findViewById(R.id.flashButton)
    private val progressBar: View get() = findViewById(R.id.progressBar)
    private val preview: CameraSourcePreview? get() = findViewById(R.id.preview)

    /**
     * Despite its name this does a plain findViewById on each call and keeps nothing.
     */
    fun findViewCached(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_capture)
        window?.attributes?.windowAnimations = R.style.QrCaptureWindowAnimation

        graphicOverlay = GraphicOverlay<BarcodeGraphic>(this, null)
        graphicOverlay = findViewById(R.id.graphicOverlay)

        // Without this map none of the listeners, the view model or the camera is set up; the
        // activity closes before it draws anything.
        val queryMap = intent.extras?.getSerializable("key_map") as? HashMap<String, String?>
        if (queryMap == null) {
            finish()
            return
        }

        // Builds the detector here only when the call returns true; otherwise
        // onRequestPermissionsResult or a later onResume builds it once permission is granted.
        if (PermissionChecker.requestCameraPermission(this)) {
            startBarcodeDetector()
        }

        // Any qr_type other than the contactless-dining value leaves scannerType null, so every
        // scan is rejected.
        queryMap.let {
            if (it.containsKey("qr_type")) {
                val type = it["qr_type"] as String
                if (type == ScannerType.CONTACTLESS_DINING.type) {
                    scannerType = ScannerType.CONTACTLESS_DINING
                }
            }
        }


        // Neither back control closes the screen directly; both ask for confirmation through the
        // exit snackbar.
        backButton.setOnClickListener {
            showBackSnackbar()
        }
        backButtonOverlay.setOnClickListener {
            showBackSnackbar()
        }

        collapsedViewGroup.setOnClickListener(ClickListenerFactory(2, this))

        // Only the first four of the eight corner radii are non-zero, so the sheet is rounded on
        // one side only.
        bottomSheetContainer.apply {
            val radius: Float = getPixelOffset(context, dimen.sushi_spacing_base).toFloat()
            val cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            setRoundedStrokeBackground(this, Color.WHITE, cornerRadii, Color.WHITE, getPixelOffset(context, dimen.dimen_0))
        }
        val bgColor = ResourceHelper.getColor(R.color.sushi_white)
        val cornerRadiusValue = ResourceHelper.getDimension(R.dimen.sushi_spacing_base)
        val flashButtonToggledDrawableCornerRadii = FloatArray(8) { cornerRadiusValue }
        ViewUtils.setBackgroundWithRadii(flashButton, bgColor,flashButtonToggledDrawableCornerRadii)
        flashButton.setOnClickListener {
            // Toggles only between OFF and TORCH; any other mode, or a null cameraSource, leaves
            // both the camera and the label unchanged.
            if (cameraSource?.flashMode == Camera.Parameters.FLASH_MODE_OFF) {
                cameraSource?.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH)
                flashButton.setText(R.string.qr_flash_state_on)
            } else if (cameraSource?.flashMode == Camera.Parameters.FLASH_MODE_TORCH) {
                cameraSource?.setFlashMode(Camera.Parameters.FLASH_MODE_OFF)
                flashButton.setText(R.string.qr_flash_state_off)
            }
        }
        expandedSheetButton.setOnClickListener(ClickListenerFactory(4, this))

        // Installs KeyboardLayoutListener as a pre-draw listener on the content root, so it runs
        // before every frame of the window is drawn.
        findViewById<View?>(android.R.id.content)?.apply {
            viewTreeObserver.addOnPreDrawListener(
                KeyboardLayoutListener(this@QrCaptureActivity, this)
            )
        }

        // The factory receives the parsed query map, and every observer is bound to this
        // activity's lifecycle; getInitialData runs only after all observers are attached, so its
        // first results are not missed.
        viewModel = ViewModelProvider(this, QrViewModelFactory(queryMap)).get(QrScanViewModel::class.java)
        viewModel?.overlayLD?.observe(this, OverlayObserver(this))
        viewModel?.pageDataLD?.observe(this, PageDataObserver(this))
        viewModel?.scanStartedEvent?.observe(this, ResetObserver(this))
        viewModel?.resolvingFailedLD?.observe(this, FailureObserver(this))
        viewModel?.actionLD?.observe(this, ActionObserver(this))
        viewModel?.getInitialData()

        val overlayView = OverlayView(this)
        // Raised to Z 1 so the overlay view draws above the preview's other children.
        ViewCompat.setTranslationZ(overlayView, 1f)
        preview?.addView(overlayView)
        // A QR payload passed through the intent takes the same path as a live scan, but with the
        // flag set to true instead of false.
        intent.extras?.let { bundle ->
            val qrData = bundle.getString("QR_DATA")
            if (qrData != null) {
                viewModel?.onQrScanned(qrData, true)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Keyboard visibility controls the preview: it is started when the keyboard appears and
        // stopped when it hides.
        setKeyboardVisibilityListener(object : KeyboardCallbacks {
            override fun onKeyboardShown() {
                startCameraPreview()
            }

            override fun onKeyboardHidden() {
                preview?.stop()
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Rebuilds the source if permission was granted while the activity was away, or if an
        // earlier start failed and dropped it.
        if (cameraSource == null) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                startBarcodeDetector()
            }
        }

        // Stops before starting, so the preview restarts on every resume instead of stacking on a
        // running one.
        preview?.stop()
        startCameraPreview()
    }

    /**
     * The torch is switched off before the preview stops, so the flash is not left on in the
     * background and the label goes back to off.
     */
    override fun onPause() {
        super.onPause()
        turnOffTorch()
        preview?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        turnOffTorch()
        preview?.release()
    }

    @SuppressLint("InlinedApi")
    private fun startBarcodeDetector() {
        // Mobile Vision's BarcodeDetector detects all supported formats when none are set;
        // MultiProcessor hands each tracked barcode to BarcodeProcessor, which holds this activity
        // as its result listener.
        val barcodeDetector = BarcodeDetector.Builder(this).build()
        val barcodeProcessor = BarcodeProcessor(graphicOverlay, this)
        barcodeDetector.setProcessor(MultiProcessor.Builder(barcodeProcessor).build())

        // A detector that is not operational usually still needs its native library; the sticky
        // low-storage broadcast is checked only to warn the user, and the camera source is built
        // either way.
        if (!barcodeDetector.isOperational) {
            val lowstorageFilter = IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)
            val hasLowStorage = registerReceiver(null, lowstorageFilter) != null
            if (hasLowStorage) {
                Toast.makeText(this, "Low Storage", Toast.LENGTH_LONG).show()
            }
        }
        val builder = CameraSource.CameraSourceBuilder(this, barcodeDetector)
        // Requests a 1600x1024 preview at 15 fps with continuous focus; the flash starts off, so
        // the first tap on the flash button turns the torch on.
        builder.setFacing(0)
        builder.setRequestedPreviewSize(1600, 1024)
        builder.cameraSource.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        builder.cameraSource.flashMode = Camera.Parameters.FLASH_MODE_OFF
        builder.setRequestedFps(15.0f)
        // Attaches the frame loop that feeds camera frames to the detector.
        builder.cameraSource.frameProcessor = builder.cameraSource.FrameProcessingRunnable(builder.detector)
        cameraSource = builder.cameraSource
    }

    /**
     * A null input counts as empty: fields "AB", null and "C" give "ABC", and an empty list gives
     * "".
     */
    fun concatInputFields(): String {
        var concatedString = ""
        inputFields.forEach {
            val prefix = it.inputText ?: ""
            concatedString = concatedString.plus(prefix)
        }
        return concatedString
    }

    @Throws(SecurityException::class)
    fun startCameraPreview() {
        if (isFallbackMode) {
            preview?.stop()
            return
        }

        // A Play services error only shows a dialog; it does not stop the preview from being
        // attempted below.
        val code =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this@QrCaptureActivity)
        if (code != ConnectionResult.SUCCESS) {
            val dlg = GoogleApiAvailability.getInstance()
                .getErrorDialog(this@QrCaptureActivity, code, 9002)
            dlg?.show()
        }
        if (cameraSource != null) {
            try {
                preview?.start(cameraSource, graphicOverlay)
            } catch (e: IOException) {
                // The camera could not be started, so the source is dropped
                cameraSource?.apply {
                    release()
                    cameraSource = null
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results for any other request code are ignored.
        if (requestCode != 4) {
            return
        }

        // Both calls are needed: the source must exist before startCameraPreview, which does
        // nothing while it is null.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
             startBarcodeDetector()
             startCameraPreview()
        } else if (permissions.isNotEmpty()) {
            // On denial a permission dialog is shown; cancelling or dismissing it brings up the
            // exit snackbar, and the other callbacks do nothing.
            PermissionDialogs.requestPermission(
                PermissionChecker.PermissionRequest(permissions[0], this), this,
                requestCode, true, object : PermissionDialogs.PermissionCallback {
                    override fun onRetryClicked() {
                    }

                    override fun onDialogCancelled() {
                        showBackSnackbar()
                    }

                    override fun onDialogDismissed() {
                        showBackSnackbar()
                    }

                    override fun onPermissionDenied() {
                    }

                    override fun onSettingsOpened() {
                    }
                }
            )
        }
    }

    /**
     * Does nothing unless the torch is on, so calling it from both onPause and onDestroy is
     * harmless.
     */
    private fun turnOffTorch() {
        if (cameraSource?.flashMode == Camera.Parameters.FLASH_MODE_TORCH) {
            cameraSource?.setFlashMode(Camera.Parameters.FLASH_MODE_OFF)
            flashButton.setText(ResourceHelper.getString(R.string.qr_flash_state_off))
        }
    }

    private fun showBackSnackbar() {
        // The snackbar stays until it is acted on, and only its action closes the screen through
        // CloseClickListener.
        Snackbar.make(backButton, R.string.qr_scan_exit_snack_bar_title, Snackbar.LENGTH_INDEFINITE).apply {
            setAction(R.string.qr_scan_exit_snack_bar_leave, CloseClickListener(this@QrCaptureActivity))
            show()
        }
    }

    /**
     * Lets the observers and listeners outside this class change the sheet state of a given
     * activity.
     */
    companion object LaunchIntentFactory {
        /** The listeners collapse the sheet through here. */
        fun collapseBottomSheet(activity: QrCaptureActivity) = activity.collapseBottomSheet()

        @JvmStatic
        fun showProgressState(activity: QrCaptureActivity) = activity.showProgressState()

        /**
         * If queryMap is null the bundle stays empty and onCreate finishes the activity; QR_DATA
         * is stored only together with the map.
         */
        fun createIntent(context: Context, queryMap: String?, qrData: String?): Intent {
             val intent = Intent(context, QrCaptureActivity::class.java)
             val bundle = Bundle()
            (queryMap)?.let {
                 val map: HashMap<String, Any> = HashMap()
                 map.putAll(NetworkUtils.parseQueryString(it))
                 bundle.putSerializable("key_map", map)
                 bundle.putString("QR_DATA", qrData)
             }
            intent.putExtras(bundle)
            return intent
         }
    }

    override fun onBarcodeDetected(barcode: Barcode?) {
        val qrLink = barcode?.displayValue
        val isValidQr = if (qrLink != null) {
            when (scannerType) {
                ScannerType.CONTACTLESS_DINING -> {
                    // Only links in the contactless-dining QR format are accepted
                    val p = Pattern.compile("(?:(?:https\\:\\/\\/qr-link\\.example\\/qr\\/))|(?:(?:http\\:\\/\\/qr-link\\.example\\/qr\\/))")
                    p.matcher(qrLink).find()
                }
                else -> false
            }
        } else {
            false
        }
        if(isValidQr) {
            // Haptic feedback confirms only accepted scans; Uri.parse followed by toString passes
            // the link on as a string.
            bottomSheetContainer.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            viewModel?.onQrScanned(Uri.parse(barcode?.displayValue.nonNull()).toString(), false)
        }
    }

    /**
     * Hides the keyboard, fades the expanded group out over 150 ms (HideExpandedRunnable runs when
     * the fade ends) and hides the progress bar. It then restarts the preview and fades the
     * collapsed group in from alpha 0 to 1 over 150 ms.
     */
    private fun collapseBottomSheet() {
        if (bottomSheetState == "collapsed") {
            return
        }
        bottomSheetState = "collapsed"
        KeyboardHelper.hideKeyboard(
            bottomSheetContainer.context,
            bottomSheetContainer
        )
        // Skips the fade when the expanded group is already fully transparent, so the end action
        // does not run again.
        if (expandedViewGroup.getAlpha().toDouble() != 0.0) {
            expandedViewGroup.animate().alpha(0.0f).setDuration(150L)
                .withEndAction(HideExpandedRunnable(this)).start()
        }

        progressBar.visibility = View.GONE

        startCameraPreview()

        collapsedViewGroup.alpha = 0f
        collapsedViewGroup.visibility = View.VISIBLE
        collapsedViewGroup.animate().alpha(1f).setDuration(150L).start()
    }


    /**
     * Unlike collapse, this hides both groups at once without animation and clears focus before
     * hiding the keyboard; the camera preview is not stopped here.
     */
    fun showProgressState() {
        if (bottomSheetState == "progress") {
            return
        }

        bottomSheetState = "progress"
        progressBar.visibility = View.VISIBLE
        expandedViewGroup.visibility = View.GONE
        collapsedViewGroup.visibility = View.GONE
        currentFocus?.apply {
            this.clearFocus()
        }
        KeyboardHelper.hideKeyboard(
            bottomSheetContainer.context,
            bottomSheetContainer
        )
    }

    /**
     * A second call before the login result returns replaces the stored callback, so only the
     * latest one runs.
     */
    override fun showWithContext(onPostLogin: ((Context) -> Unit)?, success: Boolean?) {
        pendingCallback = onPostLogin
        AppUtils.openLoginScreen(true, this, "QR_SCAN_PAGE")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the login request code is handled; the callback is cleared whatever the result, so
        // it runs at most once.
        if (requestCode == 19993) {
            if (resultCode == Activity.RESULT_OK) {
                pendingCallback?.invoke(this)
            }
            pendingCallback = null
        }
    }
}
