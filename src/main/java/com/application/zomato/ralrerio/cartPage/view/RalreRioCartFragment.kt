/*
 * Shows a cart in a bottom-sheet dialog whose content view is inflated under a themed context.
 * Once the activity exists, it gets a view model through ViewModelFactory and binds each of its
 * live streams to its own observer, tied to the view lifecycle. The same view model goes into the
 * list renderers inside the lazy adapter, so it has to be assigned before the adapter is first
 * read. The companion's updateCartButton sets up the bottom cart button from button data and an
 * error string. Dismissal is reported upward through DismissListener.
 */
package com.application.zomato.ralrerio.cartPage.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.ViewModelProvider
import ralrerio.cart.logic.RalreRioCartView
import app.ralrerio.cartpage.view.DineActionObserver as ActionProgressObserver
import app.ralrerio.cartpage.view.CartButtonListener as CartActionListener
import app.ralrerio.cartpage.view.CartButtonStateObserver
import app.ralrerio.cartpage.view.CartItemAnimator
import app.ralrerio.cartpage.view.DonationOptionsDelegate as CartItemRenderer
import app.ralrerio.cartpage.view.CartItemsObserver
import app.ralrerio.cartpage.view.CartMessageObserver
import app.ralrerio.cartpage.view.CartOverlayObserver
import app.ralrerio.cartpage.view.CartSpanSizeLookup
import app.ralrerio.cartpage.view.SheetHeightApplier as CartViewPostRunnable
import app.ralrerio.cartpage.view.CartSelectionObserver as CheckoutDataObserver
import app.ralrerio.cartpage.view.CitizenShipCheckboxViewFactory
import app.ralrerio.cartpage.view.CartDismissObserver as CloseEventObserver
import app.ralrerio.cartpage.view.DonateButtonEnabledObserver
import app.ralrerio.cartpage.view.RalreRioSpacingProvider
import app.ralrerio.cartpage.view.CartButtonVisibilityObserver as LoadingObserver
import app.ralrerio.cartpage.view.PaymentFailureObserver
import app.ralrerio.cartpage.view.PaymentStatusObserver
import app.ralrerio.cartpage.view.ProcessingTextObserver
import app.ralrerio.cartpage.view.ConsumingTouchListener as RefreshTouchListener
import app.ralrerio.cartpage.view.ToastObserver as SnackbarObserver
import app.ralrerio.cartpage.view.StartActivityForResultObserver
import app.ralrerio.cartpage.view.ViewModelFactory
import app.ralrerio.cartpage.view.ZInputTypeViewRenderer
import app.ui.base.BaseActivity
import app.ui.base.Reloadable
import app.items.SeparatorDelegate
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.rv.snippets.InputTextType1Renderer
import app.ui.rv.snippets.TitleRvRenderer
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.ralrerio.cartPage.data.RalreRioCartInitModel
import com.application.zomato.ralrerio.cartPage.domain.RalreRioCartViewModelImpl
import com.library.zomato.ordering.dine.commons.anim.DineActionAnimationHelper
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZProgressBar
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.setClipRoundOutline
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import java.lang.ref.WeakReference
import androidx.recyclerview.widget.RecyclerView

class RalreRioCartFragment : BaseBottomSheetProviderFragment(), Reloadable {

    var initModel: RalreRioCartInitModel? = null

    var viewModel: RalreRioCartView? = null

    /**
     * Set in onAttach from the parent fragment or the host context, and stays null when neither
     * implements DismissListener. onDismiss calls it only while isDismissing is false.
     */
    internal var listener: DismissListener? = null

    /**
     * Makes the button slide-up animation run once for each time the button container is shown.
     * updateCartButton resets it when null data hides the container.
     */
    private var animationStarted = false

    /**
     * Each renderer gets the value viewModel has at first access. Reading this before
     * onActivityCreated assigns the view model would hand them null for the life of the fragment.
     */
    val adapter by lazy {
        UniversalAdapter(listOf(CitizenShipCheckboxViewFactory(viewModel),
                TitleRvRenderer(viewModel),
                SeparatorDelegate(),
                CartItemRenderer(viewModel), InputTextType1Renderer(),
                ZInputTypeViewRenderer()
        ))
    }

    /**
     * When true, onDismiss skips the listener callback. It still lets the dialog finish
     * dismissing.
     */
    var isDismissing = false

    // Views of fragment_ralrerio_cart, looked up by id.
    private val cart_rv: RecyclerView get() = requireView().findViewById(R.id.cart_rv)
    /**
     * Each read repeats the findViewById lookup. requireView throws when there is no view, so
     * these getters only work between onCreateView and onDestroyView.
     */
    private val genericCartButton: GenericCartButton get() = requireView().findViewById(R.id.genericCartButton)
    private val payBillAnimContainer: View get() = requireView().findViewById(R.id.payBillAnimContainer)
    private val refreshProgressContainer: View get() = requireView().findViewById(R.id.refreshProgressContainer)
    private val cartButtonContainer: LinearLayout get() = requireView().findViewById(R.id.cartButtonContainer)

    /**
     * Built on first access, which must happen while the view exists. The weak references let the
     * views be collected after the view is destroyed, even though this lazy value lives as long as
     * the fragment.
     */
    val cartActionAnimationHelper: DineActionAnimationHelper by lazy {
        DineActionAnimationHelper(
            WeakReference(payBillAnimContainer.findViewById(R.id.indeterminateProgressBar)),
            WeakReference(payBillAnimContainer.findViewById(R.id.determinateProgressBar)),
            WeakReference(payBillAnimContainer.findViewById(R.id.cartButtonAnimView)),
            WeakReference(genericCartButton),
            WeakReference(payBillAnimContainer))
    }

    /**
     * Reloading this screen means closing the sheet rather than fetching the data again.
     */
    override fun refresh() {
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The safe cast gives null when the argument is missing or is of another type.
        initModel =
            arguments?.getSerializable("init_model") as? RalreRioCartInitModel

        (ViewModelProvider(this, ViewModelFactory(this))
            .get(RalreRioCartViewModelImpl::class.java) as RalreRioCartView).apply {
                // Assigned before any observer or the adapter is created, so everything built
                // after this line receives a non-null view model.
                viewModel = this
                // Using viewLifecycleOwner removes these observers when the view is destroyed, so
                // a recreated view does not get duplicate observers.
                cartItems.observe(viewLifecycleOwner, CartItemsObserver(this@RalreRioCartFragment))
                overlayData.observe(viewLifecycleOwner, CartOverlayObserver(this@RalreRioCartFragment))
                cartButtonData.observe(viewLifecycleOwner, CartButtonStateObserver(this,this@RalreRioCartFragment))
                isButtonEnabled.observe(viewLifecycleOwner, DonateButtonEnabledObserver(this, this@RalreRioCartFragment))
                errorMessage.observe(viewLifecycleOwner, CartMessageObserver(this, this@RalreRioCartFragment))
                statusEvent().observe(viewLifecycleOwner, PaymentStatusObserver(this@RalreRioCartFragment))
                failureEvent().observe(viewLifecycleOwner, PaymentFailureObserver(this@RalreRioCartFragment))
                activityResultEvent.observe(viewLifecycleOwner, StartActivityForResultObserver(this@RalreRioCartFragment))
                titleEvents.observe(viewLifecycleOwner, ProcessingTextObserver(this@RalreRioCartFragment))
                snackbarEvent.observe(viewLifecycleOwner, SnackbarObserver(this@RalreRioCartFragment))
                actionProgress.observe(viewLifecycleOwner, ActionProgressObserver(this@RalreRioCartFragment))
                checkoutData.observe(viewLifecycleOwner, CheckoutDataObserver(this@RalreRioCartFragment))
                isLoading.observe(viewLifecycleOwner, LoadingObserver(this@RalreRioCartFragment))
                closeEvent.observe(viewLifecycleOwner, CloseEventObserver(this@RalreRioCartFragment))

            }

        // A tap outside the sheet cancels it, and that goes through onDismiss below.
        dialog?.setCanceledOnTouchOutside(true)

        // The safe call skips this styling when the button has no badge layout. The badge is
        // scaled up by five percent, with padding_3 on the left and size_2 on the other sides.
        genericCartButton.findViewById<View>(R.id.cartBadgeLayout)?.apply {
            scaleX = 1.05f
            scaleY = 1.05f
            val padding = ResourceHelper.getDimensionPixelSize(R.dimen.size_2)
            setPadding(ResourceHelper.getDimensionPixelSize(R.dimen.padding_3), padding, padding, padding)
        }

        cart_rv.apply {
            itemAnimator = CartItemAnimator()
            // The span lookup gets the fragment so each item can take its own column span.
            // recycleChildrenOnDetach returns the child views to the pool when the list is
            // detached.
            layoutManager =
                SpanLayoutConfigGridLayoutManager(this@RalreRioCartFragment.requireContext(), itemLookup = CartSpanSizeLookup(this@RalreRioCartFragment)).apply {
                    recycleChildrenOnDetach = true
                }
            adapter = this@RalreRioCartFragment.adapter
            layoutAnimation = AnimationUtils.loadLayoutAnimation(this@RalreRioCartFragment.context, R.anim.layout_animation_slide_from_bottom)
            // The spacing decoration reads item types from this same adapter, so the spacing
            // follows whatever list the adapter holds.
            addItemDecoration(ConfigurableSpacingDecoration(RalreRioSpacingProvider(this@RalreRioCartFragment.adapter)))
        }

        // Taps on the cart button are handed to CartActionListener, which gets this fragment.
        genericCartButton.setActionListener(CartActionListener(this@RalreRioCartFragment))
        // Gives the determinate progress bar a rounded background, with fill and border both in
        // sushi_red_200 and a border width of size_2.
        payBillAnimContainer.findViewById<ZProgressBar>(R.id.determinateProgressBar)?.apply {
            setStrokedBackgroundDefault(color = resources.getColor(
                R.color.sushi_red_200),
                cornerRadius =resources.getDimensionPixelOffset(R.dimen.corner_radius_round),
                borderColor = resources.getColor(R.color.sushi_red_200),
                borderWidth = resources.getDimensionPixelOffset(R.dimen.size_2)
            )
        }
        // One shared listener instance is reused instead of creating a new one for each view.
        refreshProgressContainer.setOnTouchListener(RefreshTouchListener.instance)
        viewModel?.onDestroyView()
    }

    /**
     * Results go only to the view model; the superclass handler is not called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment ?: context).let {
            // A parent fragment takes priority over the activity context, so a nested sheet
            // reports to its parent fragment and not to the activity.
            listener = (if (it is DismissListener) it as DismissListener else null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the dialog title and applies a bottom-sheet style that has no background dim.
        setStyle(STYLE_NO_TITLE, R.style.StyleBottomSheetNoBackgroundDim)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The wrapper makes the inflated views resolve SushiTheme attributes, whatever the host
        // activity's theme is.
        return View.inflate(ContextThemeWrapper(activity,R.style.SushiTheme), R.layout.fragment_ralrerio_cart,
                container
        ).apply {
            setClipRoundOutline(this, ResourceHelper.getDimension(R.dimen.corner_radius_large))
            dialog?.window?.apply {
                attributes = attributes.apply {
                    windowAnimations =
                            R.style.ralrerio_dialog_animation
                }
            }
            // The runnable is queued on this view and runs later on the main thread, after the
            // view is attached.
            post(CartViewPostRunnable(this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (isDismissing.not()) {
            // Skipped while isDismissing is true, so the listener hears only the dismissals that
            // are not flagged.
            listener?.onDismissed()
        }
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        (activity as? BaseActivity)?.apply {
            // Registered again on every start, and only when the host is a BaseActivity. Other
            // hosts get no keyboard callbacks.
            setKeyboardVisibilityListener(viewModel)
        }
    }

    /**
     * Implemented by the parent fragment or the host activity to learn that the sheet closed.
     */
    interface DismissListener {
        fun onDismissed()
    }

    companion object {

        // Shows or hides the cart button along with its error message
        fun updateCartButton(
            fragment: RalreRioCartFragment,
            data: GenericCartButton.CartButtonData2?,
            isErrorCardButton: Boolean,
            errorMsg: String
        ) {
            // Nothing changes while the container is GONE. This includes after the null-data
            // branch below has hidden it.
            if (fragment.cartButtonContainer.visibility == View.GONE) return

            // A message made only of whitespace counts as blank, so it clears the message instead
            // of showing it.
            if (errorMsg.isBlank().not()) {
                data?.cartMessageData = ZTextData.create(
                    12, TextData(
                        errorMsg
                    ), colorRes = R.color.sushi_red_500
                )
                data?.cartMessageVisible = true
            } else {
                data?.cartMessageVisible = false
                data?.cartMessageData = null
            }

            // Checkout is enabled exactly when the button is not in the error state. The same flag
            // controls the button's elevation below.
            data?.checkoutEnabled = isErrorCardButton.not()

            // The data is changed in place before it is handed to the button, so the caller's
            // object carries the message and checkout flags afterwards.
            data?.run {
                fragment.cartButtonContainer.visibility = View.VISIBLE
                fragment.genericCartButton.setCartButtonData(data)
                fragment.genericCartButton.setCheckoutElevation(isErrorCardButton.not())

                // Runs the slide-up only on the first visible update after the container was
                // hidden or first shown.
                if (!fragment.animationStarted) {
                    fragment.animationStarted = true
                    fragment.cartButtonContainer.startAnimation(
                        AnimationUtils.loadAnimation(
                            fragment.cartButtonContainer.context,
                            R.anim.button_slide_up
                        )
                    )
                }

                // True only when the message text is non-empty. For example, errorMsg "Retry"
                // gives size_8 bottom margin, while an empty string gives size_zero.
                val isMessageVisible = cartMessageData?.text?.let {
                    (cartMessageData != null && it.isNotEmpty())
                } ?: false

                val bottomMargin = if (isMessageVisible) {
                    R.dimen.size_8
                } else {
                    R.dimen.size_zero
                }

                ViewUtils.setBottomMargin(fragment.cartButtonContainer, ResourceHelper.getDimensionPixelOffset(
                    bottomMargin
                )
                )
            } ?: run {
                // Null data hides the button and rearms the animation for a later update.
                fragment.cartButtonContainer.visibility = View.GONE
                fragment.animationStarted = false
            }
        }
    }

}
