/*
 * Hosts the post-order payment flow. It reads the payment-method data from its launch intent and
 * logs an analytics event. It then wires the view model's live events to observers that drive the
 * progress bar, the bottom sheet, toasts and closing. The bottom sheet calls back here when it is
 * dismissed and when failure-screen buttons are pressed. Exits from this class go through
 * closeWithResult, which always reports RESULT_OK.
 */
package com.library.zomato.ordering.crystalrevolution.valdelix

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.valdelix.ui.ActivityResultObserver
import app.valdelix.ui.FinishObserver
import app.valdelix.ui.PaymentFailureObserver
import app.valdelix.ui.PaymentStatusObserver
import app.valdelix.ui.PlaceOrderProgressObserver
import app.valdelix.ui.ValdeLixView
import app.valdelix.ui.ValdeLixViewModelFactory
import app.valdelix.ui.ProgressVisibilityObserver
import app.valdelix.ui.ToastObserver
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.ui.base.BaseActivity
import app.ui.WindowUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.crystal.v4.response.NextPageDataSelectPaymentMethod

class ValdeLixActivity : BaseActivity(), ValdeLixBottomSheet.PaymentSheetListener, ValdeLixBottomSheet.RetryClickListener {

    /**
     * Filled in onCreate from the launch extra; it stays null when the extra is missing or is of
     * another type.
     */
    var nextPageData : NextPageDataSelectPaymentMethod? = null

    companion object IntentFactory {
        /**
         * Stores the data under "extra_data", the key onCreate reads; a null request makes
         * onCreate close the screen at once.
         */
        fun createIntent(context: Context, orderInputRequest: NextPageDataSelectPaymentMethod?): Intent {
            return Intent(context, ValdeLixActivity::class.java)
                .apply {
                    putExtra("extra_data", orderInputRequest)
                }
        }
    }


    /**
     * Built on first access through a factory that receives this activity; ViewModelProvider keeps
     * one instance per activity across configuration changes, so every caller here shares it.
     */
    val viewModel: ValdeLixView? by lazy {
        ViewModelProvider(this, ValdeLixViewModelFactory(this)).get(ValdeLixVMImpl::class.java)
    }

    fun setProgressVisible(isVisible: Boolean) {
        // Looks the view up on each call, so the layout set in onCreate must contain progressBar.
        val progressBar = findViewById<View>(R.id.progressBar)
        if (isVisible) {
            progressBar.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.GONE
        }
    }

    fun showBottomSheet(postOrderBottomSheetInitModel: PostOrderBottomSheetInitModel) {
        // A new sheet is shown only when none with this tag is attached; a call made while one is
        // showing drops the new model instead of updating the sheet.
        val valdeLixBottomSheet =
            supportFragmentManager.findFragmentByTag("ValdeLixBottomSheet") as? ValdeLixBottomSheet?
        if (valdeLixBottomSheet == null) {
            val bundle = Bundle()
            bundle.putSerializable("init_model", postOrderBottomSheetInitModel)
            val bottomSheet = ValdeLixBottomSheet()
            bottomSheet.arguments = bundle
            bottomSheet.show(supportFragmentManager, "ValdeLixBottomSheet")
        }
    }

    /**
     * Reports RESULT_OK on every path, including a cancelled request 900 and missing launch data.
     */
    fun closeWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onSheetDismissed() {
        // Skips closing when the activity is already finishing, so a sheet dismissed during
        // teardown does not call finish again.
        if (!isFinishing) {
            closeWithResult()
        }
    }

    // The failure sheet's Retry and Change run the failure data's lambda and close the sheet, through
    // the sheet's button click handler.
    override fun retryClick(data: PaymentFailureData?) =
        unnamed.RetryClickListener(0, supportFragmentManager.findFragmentByTag("ValdeLixBottomSheet"), data).onClick(null)

    /**
     * Same route as retryClick, differing only in passing 1 instead of 0 as the listener's first
     * argument.
     */
    override fun switchOrderType(data: PaymentFailureData?) =
        unnamed.RetryClickListener(1, supportFragmentManager.findFragmentByTag("ValdeLixBottomSheet"), data).onClick(null)

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A cancelled result for request 900 closes the screen
        if ((requestCode == 900 && resultCode == Activity.RESULT_CANCELED)) {
            closeWithResult()
        } else {
            // Any other result, including cancels for other request codes, shows the progress bar
            // before the view model handles it.
            setProgressVisible(true)
            viewModel?.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_order_payment)
        WindowUtils.setStatusBarColor(this, R.color.color_transparent)
        // Set only when a non-null extra arrives; it decides between closing at once and starting
        // the flow.
        var isLoading = false
        if (intent != null) {
            val extraData = intent.getSerializableExtra("extra_data")
            if (extraData != null) {
                // This is a safe cast, so an extra of another type leaves nextPageData null while
                // the flow still starts.
                nextPageData = extraData as? NextPageDataSelectPaymentMethod
                val eventBuilder = AnalyticsEvent.builder()
                eventBuilder.eventName = "O2CrystalPayOnlineTapped"
                eventBuilder.variable1 = nextPageData?.tabId
                // Missing values fall back to defaults: a resId of 42 logs "42", a null resId logs
                // "" and a null amount logs "0.0".
                eventBuilder.variable2 = nextPageData?.resId?.toString() ?: ""
                eventBuilder.variable4 = nextPageData?.amount?.toString() ?: "0.0"
                AnalyticsTracker.trackEvent(eventBuilder.build(), "")
                isLoading = true
            }
        }
        if (!isLoading) {
            // With no usable launch data the screen finishes at once, without registering any
            // observers.
            closeWithResult()
        } else {
            viewModel?.apply {
                // Every observer is bound to this activity's lifecycle, so events reach it only
                // while the activity is started and stop after it is destroyed.
                statusEvent().observe(this@ValdeLixActivity, PaymentStatusObserver(this, this@ValdeLixActivity))
                failureEvent().observe(this@ValdeLixActivity, PaymentFailureObserver(this, this@ValdeLixActivity))
                activityResultEvent.observe(
                    this@ValdeLixActivity,
                    ActivityResultObserver(this@ValdeLixActivity)
                )
                sheetEvent.observe(this@ValdeLixActivity, PlaceOrderProgressObserver(this@ValdeLixActivity))
                loadingState.observe(this@ValdeLixActivity, ProgressVisibilityObserver(this@ValdeLixActivity))
                toastMessage.observe(this@ValdeLixActivity, ToastObserver(this@ValdeLixActivity))
                dismissEvent.observe(this@ValdeLixActivity, FinishObserver(this@ValdeLixActivity))
            }
            // Called only after all observers above are registered.
            viewModel?.dismissSheet()
        }
    }
}
