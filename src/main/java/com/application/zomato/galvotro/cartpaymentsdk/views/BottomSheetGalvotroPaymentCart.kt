/*
 * Runs a payment cart in a bottom sheet. It reads the action data and fullscreen flag from its
 * arguments, lists cart snippets in a RecyclerView above a checkout button, and hands work to a
 * lazily built PaymentCartViewModel. The fragment implements CartScreen, so the view model calls
 * back into it to set loading, retry and checkout state. Item increments and decrements from
 * CartItemSnippet change the shared paymentState fields amount, eventId and orderNote, and
 * clearCart picks the button text and state from getNextAction(). Most UI methods return early
 * when the fragment is not added, so late callbacks do nothing.
 */
package com.application.zomato.galvotro.cartpaymentsdk.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics5.ZAnalyticEvent
import app.config.token.NetworkUtils
import app.ui.EmptyStateIcons
import app.snippet.style.SnippetStyle
import app.items.SeparatorDelegate
import app.ui.recycler.decor.DividerItemDecoration
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.rv.snippets.TextRvDelegate
import app.rv.holders.HorizontalListRenderer
import f.c.a.a.a.analytics.trackAddToCart
import app.galvotro.snippets.CartItemSnippet
import app.galvotro.cart.ui.CartScreen
import galvotro.cart.viewmodel.GalvotroPaymentViewModel as PaymentCartRepoImpl
import app.galvotro.cart.payment.PaymentCartViewModel
import galvotro.cart.view.CartButtonListener
import galvotro.cart.view.CartColorProvider
import galvotro.cart.view.CartItemsObserver
import galvotro.cart.view.CartLoadObserver
import galvotro.cart.view.DismissClickListener
import galvotro.cart.view.LayoutHeightRunnable
import galvotro.cart.view.OverlayRefreshListener
import galvotro.cart.view.PaymentStatusObserver
import app.menucart.listeners.OrderCancelDialog
import app.menucart.rv.delegates.MenuPromoDelegate
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.cart.GalvotroCartSpacingProvider
import com.application.zomato.galvotro.v2.data.GalvotroCartItemData
import com.library.zomato.ordering.home.data.GalvotroCartActionData
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import unnamed.PaymentCartSheetClickListener

class BottomSheetGalvotroPaymentCart :
    BaseBottomSheetProviderFragment(),
    CartScreen,
    CartItemSnippet.CartItemListener {
    /**
     * Set in onCreateView, and the lazy viewModel reads it, so touching viewModel before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var extraData: GalvotroCartActionData
    /**
     * Set in onAttach only when the host context implements DismissListener, and cleared again in
     * onDetach.
     */
    var dismissListener: DismissListener? = null
    private var isFullScreen: Boolean = false
    lateinit var adapter: UniversalAdapter

    /**
     * Used as a height fraction in getSheetMaxHeight: a 2000 px screen gives a 1600 px maximum.
     */
    private val widthRatio = 0.8f
    /**
     * Built on first access, which is onViewCreated's fetchPaymentMethods call. A null eventId
     * becomes 0, and the fragment is passed both to the repository and as the view model's screen.
     */
    val viewModel by lazy {
        val id = extraData.eventId ?: 0
        val params = extraData.postbackParams
        PaymentCartViewModel(PaymentCartRepoImpl(this, id, params), this)
    }

    companion object {

        /**
         * Keys "extra_data" and "is_fullscreen" must match the ones read back in onCreateView, or
         * that method throws or falls back to not fullscreen.
         */
        fun newInstance(
            data: GalvotroCartActionData,
            isFullScreen: Boolean
        ): BottomSheetGalvotroPaymentCart {
            val bottomSheetPaymentCart = BottomSheetGalvotroPaymentCart()
            val args = Bundle()
            args.putSerializable("extra_data", data)
            args.putBoolean("is_fullscreen", isFullScreen)
            bottomSheetPaymentCart.arguments = args
            return bottomSheetPaymentCart
        }
    }

    // Maximum sheet height as a fraction of the screen height
    internal fun getSheetMaxHeight(): Int {
        // toInt truncates, so 0.8 of 1999 px (1599.2) gives 1599.
        return (ViewUtils.getScreenHeight() * widthRatio).toInt()
    }

    interface DismissListener {
        fun onDismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DismissListener) {
            dismissListener = context
        }
    }

    /**
     * Binds the overlay, failure layout, success views and cart button, then reads the arguments.
     * A missing or wrongly typed extra_data throws RuntimeException, so newInstance is the
     * expected way to create the sheet.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.bottom_sheet_galvotro_payment_cart, container, false)
        galvotroNitroOverlay = view.findViewById(R.id.galvotroNitroOverlay)
        failureLayout = view.findViewById(R.id.pgFailure)
        successImage = view.findViewById(R.id.iv_thumb_success)
        successMessage = view.findViewById(R.id.tv_success_message)
        cartButton = view.findViewById(R.id.cartButton)
        extraData = arguments?.getSerializable("extra_data") as? GalvotroCartActionData
            ?: throw RuntimeException("Unable to retrieve starter")
        // Null arguments count as not fullscreen.
        isFullScreen = arguments?.getBoolean("is_fullscreen", false) ?: false
        if (!isFullScreen) {
            // The attributes are copied, changed and assigned back, because changing the copy
            // alone does not update the window. Only the non-fullscreen sheet gets the 0.7 dim.
            val params = dialog?.window?.attributes
            params?.dimAmount = 0.7f
            dialog?.window?.attributes = params
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so the detached fragment no longer points at the activity.
        dismissListener = null
    }

    /**
     * Assigned in onCreateView; the overlay helpers below need it assigned before they run.
     */
    private  lateinit var galvotroNitroOverlay: NitroOverlay<NitroOverlayData>
    private  var failureLayout:ConstraintLayout? = null
    var successImage:ImageView? = null
    private  var cartButton:GenericCartButton? = null
    var successMessage: ZTextView? = null

    /**
     * Sets up the list, a placeholder cart button, the loading overlay and the failure texts
     * before it starts fetchPaymentMethods and the observers. Observers use the fragment itself as
     * lifecycle owner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!isFullScreen) {
            // post defers the runnable to a later message-loop pass, after the view is attached;
            // fullscreen sheets skip it.
            view.post(LayoutHeightRunnable(this, view))
        }

        requireView().findViewById<ZIconFontTextView>(R.id.closeButton).setOnClickListener(DismissClickListener(this))

        // The adapter renders four row kinds: a horizontal promo list, text, separators and cart
        // items, with this fragment receiving item count changes.
        adapter = UniversalAdapter(arrayListOf(
            HorizontalListRenderer(arrayListOf(MenuPromoDelegate())),
            TextRvDelegate(),
            SeparatorDelegate(),
            CartItemSnippet(this),
        ))

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(ConfigurableSpacingDecoration(GalvotroCartSpacingProvider()))
        // Two decorations are stacked: spacing from GalvotroCartSpacingProvider, then dividers
        // coloured through CartColorProvider.
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(DividerItemDecoration(CartColorProvider(this)))

        // Placeholder button shown while payment data loads: payment section loading, title "Rs.
        // 0", checkout disabled. clearCart and setCheckoutSection later replace it.
        cartButton?.apply {
            val cartButtonData = GenericCartButton.CartButtonData2()
            cartButtonData.paymentLoading = true
            val checkoutData = GenericCartButton.GenericCheckoutData()
            checkoutData.title = "Rs. 0"
            checkoutData.subtitle = activity?.getString(R.string.total_label)
            // The format argument is an empty string, so no amount is put into the action text.
            checkoutData.actionText = activity?.getString(R.string.payment_proceed_to_pay,"")
            cartButtonData.checkoutData = checkoutData
            setCartButtonData(cartButtonData)
            setCheckoutEnabled(false)
            setActionListener(CartButtonListener(this@BottomSheetGalvotroPaymentCart))
        }

        requireView().findViewById<FrameLayout>(R.id.loader_container)?.visibility = View.VISIBLE
        val overlayData = NitroOverlayData().apply {
            // Starts in overlay type 2, the same type showLoaderOverlay sets, so the sheet opens
            // in its loading state.
            overlayType = 2
            sizeType = 1
            progressBarType = 1
        }
        galvotroNitroOverlay.setItem(overlayData)
        galvotroNitroOverlay.setOverlayClickInterface(OverlayRefreshListener<NitroOverlayData>(this))
        // Texts and click listeners are set only when all four failure views exist. Retry passes 0
        // and change-payment passes 1 to the shared PaymentCartSheetClickListener.
        failureLayout?.findViewById<ZTextView>(R.id.tv_fail_title)?.let { failTitle ->
            failureLayout?.findViewById<ZTextView>(R.id.tv_fail_subtitle)?.let { failSubtitle ->
                failureLayout?.findViewById<ZButton>(R.id.btn_retry)?.let { retry ->
                    failureLayout?.findViewById<ZButton>(R.id.btn_change)?.let { change ->
                        failTitle.text = getString(R.string.order_payment_failed)
                        failSubtitle.text = getString(R.string.payment_gateway_failure_message)
                        retry.text = getString(R.string.retry)
                        change.text = getString(R.string.change_payment_method)
                        retry.setOnClickListener(PaymentCartSheetClickListener(0, this))
                        change.setOnClickListener(PaymentCartSheetClickListener(1, this))
                    }
                }
            }
        }

        // The fetch starts before the observers are registered; LiveData still delivers the latest
        // value on registration.
        viewModel.fetchPaymentMethods()
        viewModel.cartItems.observe(this, CartItemsObserver(this))
        viewModel.paymentStatus.observe(this, PaymentStatusObserver(this))
        viewModel.orderStatus.observe(this, CartLoadObserver(this))
    }

    /**
     * true shows the list and hides the loader overlay; false hides the list and shows the loader.
     * The button's visibility is set separately, for example showRetryBanner passes (true, false):
     * list visible, button gone.
     */
    override fun setLoading(loading: Boolean, setCartButton: Boolean) {
        if (!isAdded) {
            return
        }
        if (loading) {
            view?.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.VISIBLE
            hideLoaderOverlay()
        } else {
            view?.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
            showLoaderOverlay()
        }
        cartButton?.visibility = if (setCartButton) View.VISIBLE else View.GONE
    }

    /**
     * The enabled flag is passed to setCheckoutActionCentered, not to setCheckoutEnabled.
     */
    fun setCartButtonEnabled(enabled: Boolean) {
        if (!isAdded) {
            return
        }
        cartButton?.setCheckoutActionCentered(enabled)
    }

    override fun setProgressVisible(status: Boolean) {
        if (!isAdded) {
            return
        }
        cartButton?.setCheckoutLoading(status)
    }

    /**
     * Enables or disables checkout on the button; it does not change the button's visibility.
     */
    override fun setCartVisible(visible: Boolean) {
        if (!isAdded) {
            return
        }
        cartButton?.setCheckoutEnabled(visible)
    }

    override fun onItemIncremented(item: GalvotroCartItemData) {
        val extraBundle = extraData
        trackAddToCart(
            ZAnalyticEvent.builder().apply {
                eventName = "ticket_add_to_cart"
                appsflyerEnabled = true
            }.build(), item, extraBundle
        )
        viewModel.paymentState.amount += (item.cartItem.price?.toDoubleOrNull() ?: 0.0)
        viewModel.paymentState.eventId += 1
        item.cartItem.ticketId?.toInt()?.let {
            viewModel.updateTicketCount(it, true)
        }
        viewModel.paymentState.orderNote = "${viewModel.orderInfo?.userModel?.currency}${viewModel.paymentState.amount}"

            // The total and buy-tickets texts are shown only when the next action is placing an
            // order. orderNote was assigned just above, so the !! holds.
            if (viewModel.getNextAction() == NextActionType.PLACE_ORDER || viewModel.getNextAction() == NextActionType.SHOW_CANCEL_AND_PLACE_ORDER ) {
                setCheckoutSection(
                    viewModel.paymentState.orderNote!!,
                    getString(R.string.total),
                    getString(R.string.buy_tickets)
                )
        }
        // Checkout is enabled only when paymentState is not loading.
        if (!viewModel.paymentState.isLoading) {
            setCartVisible(true)
        }
        // The default payment instrument is fetched again after every count change.
        viewModel.fetchDefaultPaymentInstrument()
    }

    /**
     * Mirrors onItemIncremented without the analytics event: it subtracts the parsed price and
     * lowers eventId. Checkout is only disabled here, once eventId reaches 0, and never
     * re-enabled.
     */
    override fun onItemDecremented(item: GalvotroCartItemData) {
        viewModel.paymentState.amount -= item.cartItem.price?.toDoubleOrNull() ?: 0.0
        viewModel.paymentState.eventId -= 1
        item.cartItem.ticketId?.toInt()?.let {
            viewModel.updateTicketCount(it, false)
        }
        viewModel.paymentState.orderNote = "${viewModel.orderInfo?.userModel?.currency}${viewModel.paymentState.amount}"
        if (viewModel.getNextAction() == NextActionType.PLACE_ORDER || viewModel.getNextAction() == NextActionType.SHOW_CANCEL_AND_PLACE_ORDER) {
            setCheckoutSection(
                viewModel.paymentState.orderNote!!,
                getString(R.string.total),
                getString(R.string.buy_tickets)
            )
        }
        if(viewModel.paymentState.eventId == 0) {
            setCartVisible(false)
        }
        viewModel.fetchDefaultPaymentInstrument()
    }

    /**
     * Despite the name, no items are removed: this sets the button's texts and state for the view
     * model's next action. Actions not listed leave the button as it is.
     */
    override fun clearCart() {
        if (!isAdded) {
            return
        }

        when (viewModel.getNextAction()) {
            NextActionType.ADD_PAYMENT -> {
                setCartButtonEnabled(true)
                setCartVisible(true)
                setCheckoutSection(
                    "",
                    "",
                    getString(R.string.payment_add_payment)
                )
            }
            // With an instrument, it shows that instrument and the order total. Without one, it
            // prompts to add a payment method and disables checkout.
            NextActionType.SHOW_CANCEL_AND_PLACE_ORDER, NextActionType.PLACE_ORDER -> {
                cartButton?.setPaymentLoading(false)
                viewModel.paymentState.paymentDetails.instrument?.let { instrument ->
                    setCartButtonEnabled(false)
                    setPaymentSection(
                        instrument.displayText ?: "",
                        instrument.subtitle ?: "",
                        instrument.imageURL ?: ""
                    )
                    setCheckoutSection(
                        viewModel.paymentState.orderNote!!,
                        getString(R.string.total),
                        getString(R.string.buy_tickets)
                    )
                } ?: run {
                    setCheckoutSection(
                        "",
                        "",
                        getString(R.string.payment_add_payment)
                    )
                    setCartVisible(false)
                    setCartButtonEnabled(true)
                }
                // eventId has the last word: with eventId 2 and no instrument,
                // setCartVisible(false) above is followed by setCartVisible(true).
                if (viewModel.paymentState.eventId > 0) {
                    setCartVisible(true)
                } else {
                    setCartVisible(false)
                }
            }
            // Checkout is always enabled here, and the action text is always
            // change-payment-method. The action is centered only when no instrument is known.
            NextActionType.CHANGE_PAYMENT -> {
                setCartVisible(true)
                viewModel.paymentState.paymentDetails.instrument?.let {
                    setCartButtonEnabled(false)
                    cartButton?.setPaymentLoading(false)
                    setPaymentSection(
                        it.displayText ?: "",
                        it.subtitle ?: "",
                        it.imageURL ?: ""
                    )
                } ?: run {
                    setCartButtonEnabled(true)
                }
                setCheckoutSection(
                    "",
                    "",
                    getString(R.string.change_payment_method)
                )
            }
            NextActionType.ADD_PHONE -> {
                setCartVisible(true)
                setCartButtonEnabled(true)
                setCheckoutSection(
                    "",
                    "",
                    getString(R.string.verify_phone_number_string)
                )
            }
            else -> {}
        }
    }

    /**
     * A new GenericCheckoutData is built on every call, so each call replaces all three texts,
     * including the placeholder set in onViewCreated.
     */
    fun setCheckoutSection(
        title: String,
        subTitle: String,
        actionText: String,
    ) {
        if (!isAdded) {
            return
        }
        val checkoutSection =  GenericCartButton.GenericCheckoutData()
        checkoutSection.title = title
        checkoutSection.subtitle = subTitle
        checkoutSection.actionText = actionText
        cartButton?.setCheckoutSection(checkoutSection)
    }

    /**
     * The label is the pay_using string, with the combined text from formatPaymentLabel as the
     * second line.
     */
    fun setPaymentSection(
        title: String,
        subTitle: String,
        imageURL: String,
    ) {
        if (!isAdded) {
            return
        }
        cartButton?.setPaymentSection(
            GenericCartButton.GenericPaymentData(
                imageURL,
                getString(R.string.pay_using),
                formatPaymentLabel(title, subTitle)
            )
        )
    }

    /**
     * Shows an OrderCancelDialog whose confirm action calls viewModel.placeOrder(). A null
     * walletAmount falls back to 2.5, and toInt truncates it, so the dialog gets 2.
     */
    override fun refreshCart() {
        val activity = activity ?: return

        val amount = viewModel.paymentState.paymentDetails.walletAmount ?: 2.5
        val cancelDialog = OrderCancelDialog(activity)
        OrderCancelDialog.withData(
            cancelDialog,
            CancelDialogData(
                amount.toInt(),
                viewModel.paymentState.orderNote
            ), { viewModel.placeOrder() }, BottomSheetGalvotroPaymentCartShowMakePaymentCancelDialogClosure1x2,
            "${getString(R.string.pay_using)} " +
                    formatPaymentLabel(
                        viewModel.paymentState.paymentDetails.instrument?.displayText ?: "",
                        viewModel.paymentState.paymentDetails.instrument?.subtitle ?: ""
                    )
        )
        // Nothing is shown when the fragment has no activity, because the method returns at the
        // first line.
        cancelDialog.show()
    }

    /**
     * ("UPI", "") gives "UPI", ("", "Wallet") gives "Wallet", and ("Card", "Wallet") gives "Card -
     * Wallet".
     */
    fun formatPaymentLabel(method: String, wallet: String): String {
        // Shows "method - wallet", or only the part that is not blank
        return when {
            method.isBlank() -> {
                wallet
            }

            wallet.isBlank() -> {
                method
            }

            else -> {
                method + " - " + wallet
            }
        }
    }

    /**
     * Hands out the activity only while the fragment is added, so callers get null instead of a
     * detached context.
     */
    override fun getContext(): Context? {
        return if (isAdded) {
            activity
        } else {
            null
        }
    }

    /**
     * Shows the list and button, then lets the view model interpret the result of a launch made
     * through launchIntent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        setLoading(true, true)
        viewModel.onBoardResult(requestCode, resultCode, data)
    }

    /**
     * A blank message keeps the default failure subtitle set in onViewCreated. Hiding the banner
     * leaves the list and loader as they are.
     */
    override fun showRetryBanner(show: Boolean, message: String?) {
        if (!isAdded) {
            return
        }
        if (show) {
            setLoading(true, false)
            failureLayout?.visibility = View.VISIBLE
            failureLayout?.findViewById<ZTextView>(R.id.tv_fail_subtitle)?.apply {
                if (!message.isNullOrBlank()) {
                    text = message
                }
            }
        } else {
            failureLayout?.visibility = View.GONE
        }
    }

    override fun showErrorMessage(message: String?) {
        if (!isAdded) {
            return
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * No toast is shown here: an error opens the error overlay, and a non-error message is ignored
     * apart from hiding the loader.
     */
    override fun showToast(isError: Boolean, message: String?) {
        if (!isAdded) {
            return
        }
        if (isError) {
            showErrorOverlay(message)
        } else {
            hideLoaderOverlay()
        }
    }

    /**
     * A null intent is ignored. result is used as the request code that comes back in
     * onActivityResult.
     */
    override fun launchIntent(intent: Intent?, result: Int) {
        intent?.let { startActivityForResult(it, result) }
    }

    /**
     * Empties the list and reuses the overlay's current data as type 1 with a try-again footer.
     * sortOrder is 0 when offline, 1 when online with no message, and -1 with the message and
     * emptyCartIcon otherwise. When the overlay has no data, it is cleared with setItem(null).
     */
    fun showErrorOverlay(msg: String?) {
        adapter.clear()
        view?.findViewById<FrameLayout>(R.id.loader_container)?.visibility = View.VISIBLE
        val overlayData = galvotroNitroOverlay.data
        overlayData?.let {
            it.overlayType = 1
            val noNetworkErrorSnippetDataType4 = SnippetStyle()

            noNetworkErrorSnippetDataType4.footer = getString(R.string.data_kit_try_again)

            if (NetworkUtils.isNetworkAvailable()) {
                if(TextUtils.isEmpty(msg)) {
                    noNetworkErrorSnippetDataType4.sortOrder = 1
                } else {
                    noNetworkErrorSnippetDataType4.sortOrder = -1
                    noNetworkErrorSnippetDataType4.setTitleResId(EmptyStateIcons.emptyCartIcon)
                    noNetworkErrorSnippetDataType4.subtitle = msg?:""
                }
            } else {
                noNetworkErrorSnippetDataType4.sortOrder = 0
            }
            it.setNoContentViewData(noNetworkErrorSnippetDataType4)
            galvotroNitroOverlay.setItem(it)

        } ?: run {
            galvotroNitroOverlay.setItem(null)
        }
    }

    /**
     * Type 0 is set together with hiding the container, and showLoaderOverlay reverses both with
     * type 2.
     */
    fun hideLoaderOverlay() {
        galvotroNitroOverlay.setOverlayType(0)
        view?.findViewById<FrameLayout>(R.id.loader_container)?.visibility = View.GONE
    }

    fun showLoaderOverlay() {
        view?.findViewById<FrameLayout>(R.id.loader_container)?.visibility = View.VISIBLE
        galvotroNitroOverlay.setOverlayType(2)
    }
}
