/*
 * Shows a payment bottom sheet in one of three modes: a failure panel, a success panel or a timed
 * progress bar. The mode comes from a serialized init model in the fragment arguments, which
 * onViewCreated reads and dispatches on. onAttach must run first, since every panel reports back
 * through the listener it resolves. The success and failure panels style the window and size the
 * sheet through applySheetStyle. isCompleted and progressAnimator carry state between the progress
 * run, onDismiss and onDestroyView.
 */
package com.library.zomato.ordering.crystalrevolution.valdelix

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.R
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.menucart.rv.data.PaymentSuccessData
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZProgressBar
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.setClipRoundOutline
import app.menu.herorail.PaySuccessViewHolder
import app.valdelix.ui.SheetDismissCallback
import app.ui.base.Reloadable
import app.utils.ResourceHelper
import androidx.appcompat.view.ContextThemeWrapper

class ValdeLixBottomSheet : BaseBottomSheetProviderFragment(), Reloadable {

    interface PaymentSheetListener {
        fun onSheetDismissed()
    }

    /**
     * Set to true only in the progress animation's end handler; while it is true, onDismiss stops
     * reporting the dismissal to the listener.
     */
    var isCompleted: Boolean = false
    private var successView: PaySuccessViewHolder? = null
    private var listener: PaymentSheetListener? = null
    private var init_model: PostOrderBottomSheetInitModel? = null
    /**
     * Kept as a field so onDestroyView can detach and cancel a progress run that is still going
     * when the view is torn down.
     */
    private var progressAnimator: ObjectAnimator? = null

    /**
     * Reloading is handled by closing the sheet instead of rebuilding its content.
     */
    override fun refresh() {
        dismiss()
    }

    companion object {
        const val KEY_INIT_MODEL = "init_model"
    }

    /**
     * Receives the clicks on the payment failure sheet's buttons.
     */
    interface RetryClickListener {
        fun retryClick(data: PaymentFailureData?)
        fun switchOrderType(data: PaymentFailureData?)
    }

    /**
     * Runs after it is posted, once the view is attached, so view.parent is the sheet container; a
     * screen height of 2000 px gives 1400 px for both the peek height and the view's own height.
     */
    private class PeekHeightRunnable(val view: View) : Runnable {
        override fun run() {
            val height = 0.7 * ViewUtils.getScreenHeight()
            val bottomSheet = view.parent as View
            val behavior : BottomSheetBehavior<out View>?  = BottomSheetBehavior.from(bottomSheet)
            behavior?.setPeekHeight(height.toInt())
            ViewUtils.setViewHeight(view, height.toInt())
        }

    }

    /**
     * Sets the window's enter and exit animation style, then defers the height change until layout
     * has given the view a parent.
     */
    private fun applySheetStyle(view: View) {
        dialog?.window?.let { window ->
            val params = window.attributes
            params.windowAnimations = R.style.DialogAnimationCart
            window.attributes = params
        }
        view.post(PeekHeightRunnable(view))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment is checked before the host context; if the chosen one does not
        // implement PaymentSheetListener, listener stays null and every callback becomes a no-op.
        listener = ((if (parentFragment != null) parentFragment else context) as? PaymentSheetListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(STYLE_NO_TITLE, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated under AppTheme regardless of the dialog's theme, and its outline
        // is clipped to rounded corners of sushi_spacing_base.
        return View.inflate(ContextThemeWrapper(activity, R.style.AppTheme), R.layout.post_order_payments, container)
            .also { view ->
                setClipRoundOutline(view, ResourceHelper.getDimension2(R.dimen.sushi_spacing_base))
            }
    }

    override fun onDestroyView() {
        // Listeners are removed before cancelling, because cancel triggers onAnimationEnd, which
        // would otherwise run the finish callback and notify the listener from a destroyed view.
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        progressAnimator = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A sheet that finished its progress run has already notified the listener from the end
        // handler.
        if (!isCompleted) {
            listener?.onSheetDismissed()
        }
        super.onDismiss(dialog)
    }

    private fun initializePaymentSuccessSheet(data: PostPaymentSuccessData?) {
        view?.let {
            applySheetStyle(it)
        }

        // Payment success animation
        successView = PaySuccessViewHolder(requireView().findViewById(R.id.payment_success), object : PaySuccessViewHolder.PaySuccessInteraction {
            override fun onDoneClicked() {
                // Only tells the listener; the sheet itself is not dismissed here.
                listener?.onSheetDismissed()
            }
        })
        successView?.itemView?.visibility = View.VISIBLE
        // The success data is bound only when both title and subtitle are non-null and non-empty;
        // otherwise the panel shows its layout defaults.
        if (data != null) {
            val paySuccessData = data.title?.takeIf { it.isNotEmpty() }?.let { t1 ->
                data.subtitle?.takeIf { it.isNotEmpty() }?.let { t2 ->
                    PaymentSuccessData(t1, t2, ResourceHelper.getString(R.string.done))
                }
            }
            paySuccessData?.let { successView?.bind(it) }
        }
    }

    private fun initializePaymentFailedSheet(data: PaymentFailureData?) {
        view?.let {
            applySheetStyle(it)
        }

        // Show the payment failure view
        requireView().findViewById<FrameLayout>(R.id.pg_failure).visibility = View.VISIBLE
        // Returning true consumes every touch so it never reaches the views beneath the failure
        // panel.
        requireView().findViewById<FrameLayout>(R.id.pg_failure).setOnTouchListener { _, _ -> true }
        requireView().findViewById<FrameLayout>(R.id.pg_failure).findViewById<ZTextView>(R.id.tv_fail_title).text = data?.title
        requireView().findViewById<FrameLayout>(R.id.pg_failure).findViewById<ZTextView>(R.id.tv_fail_subtitle).text = data?.message

        requireView().findViewById<FrameLayout>(R.id.pg_failure).findViewById<ZButton>(R.id.btn_retry)?.apply {
            text = data?.buttonText
            // Clicks reach the host only when the listener also implements RetryClickListener;
            // otherwise the button does nothing.
            setOnClickListener { (listener as? RetryClickListener)?.retryClick(data) }
        }

        requireView().findViewById<FrameLayout>(R.id.pg_failure).findViewById<ZButton>(R.id.btn_change)?.apply {
            text = data?.tryAgainText
            setOnClickListener { (listener as? RetryClickListener)?.switchOrderType(data) }
        }
    }

    private fun initializePaymentLoadingSheet(doPlayAnimation: (() -> Unit)?) {
        // A null callback becomes a no-op so the end handler can call it unconditionally.
        val animFinish = doPlayAnimation ?: {}
        // Show the payment progress animation
        requireView().findViewById<LinearLayout>(R.id.progAnimContainer).visibility = View.VISIBLE

        // The cancel click and the end handler both capture this variable, and it is assigned
        // before start.
        var objAnim: ObjectAnimator? = null
        requireView().findViewById<ZTextView>(R.id.progAnimTitle).text = getString(R.string.completing_payment)
        requireView().findViewById<ZButton>(R.id.cancelButton).text = getString(R.string.cancel)
        requireView().findViewById<ZProgressBar>(R.id.progressBar).progress = 0

        requireView().findViewById<ZButton>(R.id.cancelButton).setOnClickListener {
            // The animator's listeners are removed before it is cancelled, so cancelling neither
            // runs the finish callback nor notifies the listener a second time.
            objAnim?.removeAllListeners()
            objAnim?.cancel()
            listener?.onSheetDismissed()
        }
        val progressBarAnimation = ObjectAnimator.ofInt(requireView().findViewById<ZProgressBar>(R.id.progressBar), "progress", 0, 100).apply {
            // Progress goes from 0 to 100 over 4000 ms, about 25 points per second.
            duration = 4000
        }
        progressBarAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The finish callback runs first, then the listener is told, and only after that
                // the sheet is restyled and marked completed.
                animFinish()
                listener?.onSheetDismissed()
                view?.let {
                    // The view?.let guard skips restyling and completion when the view no longer
                    // exists.
                    if (objAnim != null) {
                        applySheetStyle(it)
                        isCompleted = true
                    }
                }
            }
        })
        progressBarAnimation.let { o ->
            objAnim = o
            progressAnimator = o
        }
        objAnim?.start()

    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)

        // Missing arguments or a value of another type both produce null.
        this.init_model = (arguments?.getSerializable(KEY_INIT_MODEL)) as? PostOrderBottomSheetInitModel

        // With no model the listener is told, and the when below falls into the null branch, so no
        // panel is shown.
        if (init_model == null) {
            listener?.onSheetDismissed()
        }

        when (init_model?.bottomSheetState) {
            BottomSheetState.TYPE_SHOW_FAILURE -> {
                initializePaymentFailedSheet(init_model?.paymentFailureData)
            }
            BottomSheetState.TYPE_SHOW_SUCCESS -> {
                initializePaymentSuccessSheet(init_model?.postPaymentSuccessData)
            }
            BottomSheetState.TYPE_SHOW_PLACE_ORDER_PROGRESS -> {
                initializePaymentLoadingSheet(init_model?.placeOrderAnimFinishLambda)
            }
            // Leaves every panel at its layout default visibility.
            null -> {}
        }
    }
}
