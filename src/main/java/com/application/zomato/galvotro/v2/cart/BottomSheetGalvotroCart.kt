/*
 * Shows a ticket cart as a bottom sheet, or full screen, and drives its checkout through
 * GalvotroCartPaymentVM. newInstance packs the action data and fullscreen flag into arguments;
 * onCreateView reads them before the lazy viewModel is first touched and starts the payments SDK,
 * and onViewCreated wires the list, cart button and overlay, asks the repository to place the
 * order and observes the cart and order LiveData. Item taps change the view model's running total
 * and count. The view-model-facing callbacks open payment, login and verification screens with
 * fixed request codes, and every result comes back through onActivityResult, which shows the cart
 * again before passing the result on.
 */
package com.application.zomato.galvotro.v2.cart

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.data.GalvotroCartItemData
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.home.data.GalvotroCartActionData
import com.library.zomato.ordering.menucart.NewCartButton.CartButtonData
import com.library.zomato.ordering.menucart.NewCartButton.CartButtonData.CartButtonCheckoutData
import com.library.zomato.ordering.menucart.NewCartButton.CartButtonData.CartButtonPaymentData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.library.payments.banks.ZBank
import com.zomato.library.payments.cards.ZCard
import com.zomato.library.payments.common.PaymentsFragmentContainerActivity
import com.zomato.library.payments.linkpaytm.LinkWalletActivity
import com.zomato.library.payments.paymentmethods.model.data.Subtype
import com.zomato.library.payments.paymentmethods.model.data.ZUpi
import com.zomato.library.payments.paymentmethods.view.SelectAllPaymentActivity
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity
import payments.zomato.paymentkit.velsaren.dto.model.PollingData
import com.zomato.library.payments.verification.data.BankVerificationIM
import com.zomato.library.payments.verification.data.InitModel
import com.zomato.library.payments.verification.view.BankTransferVerificationActivity
import com.zomato.library.payments.verification.view.UPIVerificationActivity
import com.zomato.library.payments.wallets.ZWallet
import com.zomato.library.payments.webview.PaymentWebviewActivity
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import com.library.zomato.ordering.menucart.NewCartButton

import app.menucart.rv.delegates.MenuPromoDelegate
import app.location.KeyProviderIndia
import app.order.library.core.events.GalvotroItemEvent
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.HorizontalListRenderer
import app.ui.rv.snippets.TextRvDelegate
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.recycler.decor.DividerItemDecoration
import app.items.SeparatorDelegate
import dialog.listeners.ZCustomDialog
import app.analytics5.ZAnalyticEvent
import app.events.Event
import app.events.EventBusImpl
import app.deeplink.model.AppLink
import app.payments.banks.model.BankListener
import app.zomato.actions.GalvotroCartPaymentVM
import app.galvotro.cart.ui.CartSheetHeightTask
import app.galvotro.cart.ui.CartResourceObserver
import app.galvotro.cart.ui.CartLoadingObserver
import app.galvotro.cart.ui.CartOverlayListener
import app.galvotro.cart.ui.CartButtonActionListener
import app.galvotro.cart.ui.CartItemColorProvider
import app.galvotro.cart.ui.CartDismissClickListener
import app.galvotro.cart.ui.CartViewContract
import app.galvotro.cart.ui.CartViewImpl
import f.c.a.a.a.a.viewmodel.GalvotroPlaceOrderViewModel
import f.c.a.a.a.analytics.trackAddToCart
import app.galvotro.snippets.CartItemSnippet

/**
 * The bottom sheet for Galvotro cart
 */
class BottomSheetGalvotroCart :
    BaseBottomSheetProviderFragment(),
    CartItemSnippet.CartItemListener,
    CartViewContract {

    lateinit var adapter: UniversalAdapter
    /**
     * Read from the "is_fullscreen" argument in onCreateView; while false the sheet gets dimming
     * and a window animation, and a height task is posted.
     */
    private var isFullscreen = false
    /**
     * Filled in onAttach only when the host context implements DismissListener, and cleared in
     * onDetach; being public, it can also be set from outside.
     */
    var dismissListener: DismissListener? = null
    /**
     * Assigned in onCreateView, so showLoader and hideLoader must not run before the view is
     * created.
     */
    lateinit var galvotroNitroOverlay: NitroOverlay<NitroOverlayData>
    /**
     * Fraction of the device height used by computeMaxHeight.
     */
    val sheetHeightRatio: Float = 0.8f

    /**
     * Created on the first showAlert and reused, so the four child views are looked up only once.
     */
    private var failureViews: FailureViews? = null
    /**
     * These getters search the view tree on every access; all but loader_container use
     * requireView() and throw if called before onCreateView or after the view is destroyed.
     */
    private val closeButton: View get() = requireView().findViewById(R.id.closeButton)
    private val recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
    private val cartButton: NewCartButton get() = requireView().findViewById(R.id.cartButton)
    /**
     * Null-safe: yields null once the view is gone, so loader calls become no-ops instead of
     * throwing.
     */
    private val loader_container: View? get() = view?.findViewById(R.id.loader_container)
    private val pgFailure: View get() = requireView().findViewById(R.id.pgFailure)

    /**
     * Set from the arguments in onCreateView; reading it earlier, including through viewModel,
     * throws.
     */
    private lateinit var extraData: GalvotroCartActionData

    /**
     * Built on first use by its lazy initializer; the same instance goes to the view model and
     * supplies paymentType in updateCartPaymentData.
     */
    private val mPaymentModel: CartViewImpl by lazy(BottomSheetGalvotroCartMPaymentModelClosure2)

    /**
     * Built on first access from extraData, falling back to event id 0 and empty postback params
     * when those are null, so extraData must already be assigned.
     */
    val viewModel by lazy {
        GalvotroCartPaymentVM(
            GalvotroPlaceOrderViewModel(extraData.eventId ?: 0, extraData.postbackParams ?: ""),
            this,
            mPaymentModel
        )
    }

    companion object {

        /**
         * Instantiate a new instance of the bottom sheet
         */
        fun newInstance(
            data: GalvotroCartActionData,
            isFullscreen: Boolean
        ) = BottomSheetGalvotroCart().apply {
            // Keys must match the ones read in onCreateView; the data must be Serializable to go
            // in the Bundle.
            arguments = Bundle().apply {
                putSerializable("extra_data", data)
                putBoolean("is_fullscreen", isFullscreen)
            }
        }
    }

    interface DismissListener {
        fun onDismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements the interface is registered; any other host leaves the
        // listener unchanged.
        if (context is DismissListener) {
            dismissListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        dismissListener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates through the activity's inflater, not the one passed in.
        val view = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_galvotro_cart, container, false)
        galvotroNitroOverlay = view.findViewById(R.id.galvotroNitroOverlay)

        // A missing argument, or one of another type, fails fast, because the view model cannot be
        // built without it.
        extraData = arguments?.getSerializable("extra_data") as? GalvotroCartActionData
            ?: throw RuntimeException("Unable to retrieve starter")

        isFullscreen = arguments?.getBoolean("is_fullscreen", false) ?: false
        // Dialog window tweaks apply only to the sheet form; when there is no dialog, the let
        // block is skipped.
        if (!isFullscreen) {
            dialog?.window?.let { window ->
                val attributes = window.attributes
                attributes.dimAmount = 0.7f
                attributes.windowAnimations = R.style.DialogAnimationCart
                window.attributes = attributes
            }
        }

        // This is the first access to viewModel, so it is built here, after extraData is set.
        viewModel.initPaymentsSdk(null)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = UniversalAdapter(buildAdapterItems())

        if (!isFullscreen) {
            // Posted so the task runs later on the UI thread, once the view is attached.
            view.post(CartSheetHeightTask(this, view))
        }

        closeButton.setOnClickListener(CartDismissClickListener(this))

        // The list shows four renderer types: promo carousel, text, separator and cart item rows.
        adapter = UniversalAdapter(buildAdapterItems())
        recyclerView.adapter = adapter
        // Items are laid out in a single vertical column, not reversed.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(ConfigurableSpacingDecoration(GalvotroCartSpacingProvider()))
        recyclerView.addItemDecoration(DividerItemDecoration(CartItemColorProvider(this)))

        cartButton.apply {
            visibility = View.VISIBLE
            setClickListener(CartButtonActionListener(this@BottomSheetGalvotroCart))
        }

        // The loader stays visible until a loading callback hides it.
        loader_container?.visibility = View.VISIBLE

        galvotroNitroOverlay.apply {
            val data = NitroOverlayData()
            // These overlay settings are used as given; showLoader sets the same overlay type 2
            // again later.
            data.overlayType = 2
            data.sizeType = 1
            data.progressBarType = 1
            setItem(data)
            setOverlayClickInterface(CartOverlayListener<NitroOverlayData>(this@BottomSheetGalvotroCart))
        }

        // The order request is started before the observers are attached; LiveData passes its
        // latest value to an observer once it is active, so a result that arrives early is not
        // lost.
        viewModel.repository.placeOrder()
        // Both observers use the fragment, not its view, as lifecycle owner.
        viewModel.cartItemsData.observe(this, CartResourceObserver(this))
        viewModel.placeOrderLiveData.observe(this, CartLoadingObserver(this))
    }

    /**
     * Computes the max height constraint for the bottom sheet
     */
    internal fun computeMaxHeight() = (ViewUtils.getDeviceHeight() * sheetHeightRatio).toInt()

    /**
     * Adapter renderers in fixed order; CartItemSnippet gets this fragment as its item listener.
     */
    fun buildAdapterItems(): List<BaseScaleRenderer<*, *>> {
        return listOf(
            HorizontalListRenderer(listOf(MenuPromoDelegate())),
            TextRvDelegate(),
            SeparatorDelegate(),
            CartItemSnippet(this)
        )
    }

    /**
     * Tracks the add-to-cart event first, then updates the running total and count in the view
     * model and refreshes the UI.
     */
    override fun onItemIncremented(item: GalvotroCartItemData) {
        val analyticEvent = ZAnalyticEvent.builder()
            .apply {
                eventName = "ticket_add_to_cart"
                appsflyerEnabled = true
            }
            .build()
        trackAddToCart(analyticEvent, item, extraData)

        viewModel.apply {
            // A price of "150.5" adds 150.5; a null or unparseable price adds 0.0, yet the item
            // count still rises by one.
            total += item.cartItem.price?.toDoubleOrNull() ?: 0.0
            totalItemCount++
            refreshUi()
            // The ticket count is only updated for items that carry a ticketId.
            item.cartItem.ticketId?.let { updateTicketCount(it, true) }
        }
    }

    /**
     * Mirror of onItemIncremented without analytics: subtracts the parsed price, or 0.0, and
     * lowers the count by one.
     */
    override fun onItemDecremented(item: GalvotroCartItemData) {
        viewModel.apply {
            total -= item.cartItem.price?.toDoubleOrNull() ?: 0.0
            totalItemCount--
            refreshUi()
            item.cartItem.ticketId?.let { updateTicketCount(it, false) }
        }
    }

    override fun setButtonTexts(title: String?, subtitle: String?) {
        // Passes an empty proceed text and always enables the button; nothing happens when either
        // text is null.
        showMessage(title, subtitle, "", true)
    }

    /**
     * Ignores the response argument and reads viewModel.placeOrderResponse instead.
     */
    override fun onOrderPlaced(response: MakeOnlineOrderResponse?) {
        // the events home reloads its list for the bought tickets
        EventBusImpl.publish(Event(GalvotroItemEvent, null))
        viewModel.placeOrderResponse?.apply {
            // Without a ticket deeplink only the reload event is published and the sheet stays
            // open.
            ticketDeeplink?.let { link ->
                val event = Event(KeyProviderIndia, null)
                EventBusImpl.publish(event)
                (activity as? AppCompatActivity)?.let { activity ->
                    OrderSDK.getInstance().sdkDelegate?.launchOrder(activity, link)
                    // The sheet is dismissed whenever the host is an AppCompatActivity, even if no
                    // SDK delegate is there to launch the link.
                    dismiss()
                }
            }
        }
    }

    override fun handleArguments(options: Bundle) {
        val i = Intent(activity, SelectSavedPaymentMethodsActivity::class.java)
        i.putExtras(options)
        // Request code 1709 is also used by onPaymentCallback, so both results reach the view
        // model under the same code.
        startActivityForResult(i, 1709)
    }

    override fun handleResultBundle(bundle: Bundle) {
        val i = Intent(activity, PaymentsFragmentContainerActivity::class.java)
        i.putExtras(bundle)
        startActivityForResult(i, 133)
    }

    override fun handleResult(paymentDeeplink: AppLink) {
        paymentDeeplink.apply {
            // An empty uri is ignored entirely. When a package name is given, the intent is
            // limited to that app; any exception while starting it is logged and the cart content
            // and button are shown again.
            if (!TextUtils.isEmpty(getUri())) {
                try {
                    // Hides the list, loader overlay aside, and the cart button while the external
                    // app is open; onActivityResult or the catch block shows them again.
                    setLoading(false, false)
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getUri()))
                    if (!TextUtils.isEmpty(getPackageName())) {
                        intent.setPackage(getPackageName())
                    }
                    startActivityForResult(intent, 7997)
                } catch (e: Exception) {
                    ZCrashLogger.logException(e)
                    setLoading(true, true)
                }
            }
        }
    }

    override fun openLogin(bundle: Bundle?) {
        val i = Intent(activity, PersonalDetailsActivity::class.java)
        i.putExtras(bundle)
        // Login result comes back under request code 300.
        startActivityForResult(i, 300)
    }

    override fun openScreen(bundle: Bundle) {
        val i: Intent
        // Only an explicit true for "auth_type_otp" picks the wallet linking screen; a missing key
        // or false opens the payment web view, both under request code 910.
        if (bundle.containsKey("auth_type_otp") && bundle.getBoolean("auth_type_otp")) {
            i = Intent(activity, LinkWalletActivity::class.java)
            i.putExtras(bundle)
        } else {
            i = Intent(activity, PaymentWebviewActivity::class.java)
            i.putExtras(bundle)
        }
        startActivityForResult(i, 910)
    }

    override fun onInitModelLoaded(initModel: InitModel, requestCode: Int) {
        // Shows the cart and loader with the button hidden before opening UPI verification; the
        // caller's request code is passed through unchanged.
        setLoading(false, false)
        val i = Intent(activity, UPIVerificationActivity::class.java)
        i.putExtra("init_model", initModel)
        startActivityForResult(i, requestCode)
    }

    override fun onPollingStarted(initModel: InitModel?, pollingData: PollingData?) {

    }

    override fun onBankVerificationResult(initModel: BankVerificationIM?, requestCode: Int) {
        // Unlike the UPI path, the loading state is left as it is; a null model is still put into
        // the intent.
        val i = Intent(activity, BankTransferVerificationActivity::class.java)
        i.putExtra("init_model", initModel)
        startActivityForResult(i, requestCode)
    }

    /**
     * Despite its name, this opens the payments container with the card CVV flag set and a source
     * tag; the result comes back as 132.
     */
    override fun sendAnalytics(payload: Bundle) {
        val i = Intent(activity, PaymentsFragmentContainerActivity::class.java)
        // These keys are written into the caller's bundle itself before it is copied into the
        // intent.
        payload.putBoolean("CardCVVFragment", true)
        payload.putString("source", "bottom_sheet_galvotro_cart")
        i.putExtras(payload)
        startActivityForResult(i, 132)
    }

    override fun setProceedVisible(isVisible: Boolean) {
        // Passing true shows the failure panel and hides the cart button; false does the reverse.
        setFailureVisible(isVisible)
    }

    override fun showError(message: String?) {
        // A null message shows nothing.
        message?.let { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
    }

    override fun showAlert(title: String?, subtitle: String?, proceedText: String?, changeText: String?) {
        if (failureViews == null) {
            // pgFailure uses requireView(), so the first alert needs a live view.
            failureViews = FailureViews(pgFailure)
        }
        setFailureVisible(true)
        failureViews?.apply {
            titleView.text = title
            subtitleView.text = subtitle
            retryButton.text = proceedText
            changeButton.text = changeText

            // Tag 0 goes on the change button and tag 1 on retry; both listeners hold this
            // fragment.
            changeButton.setOnClickListener(BottomSheetGalvotroCartClickListener(0, this@BottomSheetGalvotroCart))
            retryButton.setOnClickListener(BottomSheetGalvotroCartClickListener(1, this@BottomSheetGalvotroCart))

        }
    }

    /**
     * Cart button and failure panel are always shown one at a time, never together.
     */
    fun setFailureVisible(isVisible: Boolean) {
        if (isVisible) {
            cartButton.visibility = View.GONE
            pgFailure.visibility = View.VISIBLE
        } else {
            cartButton.visibility = View.VISIBLE
            pgFailure.visibility = View.GONE
        }
    }

    override fun showMessage(title: String?, subtitle: String?, proceedText: String, enabled: Boolean) {
        // The button is rebound only when both title and subtitle are present; otherwise its
        // current content stays.
        if (title != null) {
            if (subtitle != null) {
                val checkoutData = CartButtonCheckoutData(proceedText, title, subtitle, enabled)
                // Copies over the view model's current payment data so the chosen method stays
                // shown after the text changes.
                cartButton.bind(CartButtonData(checkoutData, NextActionType.NONE).apply { cartButtonPaymentData = viewModel.cartButtonData?.cartButtonPaymentData })
            }
        }
    }

    /**
     * Shows the cart content once loaded, otherwise the loader
     */
    override fun setLoading(isLoaded: Boolean, cartVisible: Boolean) {
        // Guarded by isAdded, so callbacks that arrive after the fragment is removed do nothing.
        if (isAdded) {
            if (isLoaded) {
                recyclerView?.visibility = View.VISIBLE
                hideLoader()
            } else {
                recyclerView?.visibility = View.GONE
                showLoader()
            }
            // Button visibility is set separately from loading, so handleResult can hide both list
            // and button with (false, false).
            cartButton?.visibility = if (cartVisible) View.VISIBLE else View.GONE
        }
    }

    override fun setVisible(isVisible: Boolean) {

    }

    /** The payment flow's loader: while loading the cart list is hidden behind the overlay. */
    override fun setLoading(isLoading: Boolean) {
        // For example, setLoading(true) becomes setLoading(false, true): the list is hidden, the
        // loader shown, and the cart button kept visible.
        setLoading(!isLoading, true)
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        if (isAdded) {
            cartButton.isEnabled = isEnabled
        }
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // Only toggles the loader; the list and cart button keep their visibility.
        if (isAdded) {
            if (isVisible) showLoader() else hideLoader()
        }
    }

    /** A payment page that the flow hands over as a plain URL opens in the browser. */
    override fun onUrlOpened(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            try {
                // Started without a request code, so onActivityResult is not called and the
                // loading state is not reset on return.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) { ZCrashLogger.logException(e) }
        }
    }

    /**
     * The phone verification that the payment flow asks for: the payments container shows the
     * screen the bundle names, and its result (49176) comes back to the view model.
     */
    override fun onBundleReceived(bundle: Bundle?) {
        val i = Intent(activity, PaymentsFragmentContainerActivity::class.java)
        // A null bundle still opens the container, just without extras.
        bundle?.let { i.putExtras(it) }
        startActivityForResult(i, 49176)
    }

    override fun setCheckoutEnabled(isEnabled: Boolean) {

    }

    override fun setRefreshing(isRefreshing: Boolean) {

    }

    fun showLoader() {
        loader_container?.visibility = View.VISIBLE
        // Shows the container and sets the overlay type to the same value 2 that onViewCreated
        // configured.
        galvotroNitroOverlay.setOverlayType(2)
    }

    override fun hideLoader() {
        // Overlay type 0 is set before the container is hidden, the reverse of the order in
        // showLoader.
        galvotroNitroOverlay.setOverlayType(0)
        loader_container?.visibility = View.GONE
    }

    override fun onCardSelected(card: ZCard?, shouldShowCvv: Boolean, isUpdateRequired: Boolean) {
        // Each selection callback ignores a null value and the two flags, and only rebinds the
        // button with the chosen method.
        if (card != null) {
            updateCartPaymentData(card)
        }
    }

    override fun onBankSelected(bank: ZBank?, shouldShowCvv: Boolean, isUpdateRequired: Boolean) {
        if (bank != null) {
            updateCartPaymentData(bank)
        }
    }

    override fun onBankRemoved(bank: ZBank?, shouldShowCvv: Boolean, isUpdateRequired: Boolean) {
        // A removed bank is bound as the button's payment data in the same way as a selected one.
        if (bank != null) {
            updateCartPaymentData(bank)
        }
    }

    override fun onWalletSelected(wallet: ZWallet?, shouldShowCvv: Boolean, isUpdateRequired: Boolean) {
        if (wallet != null) {
            updateCartPaymentData(wallet)
        }
    }

    override fun onUpiSelected(upi: ZUpi?, shouldShowCvv: Boolean, isUpdateRequired: Boolean) {
        if (upi != null) {
            updateCartPaymentData(upi)
        }
    }

    override fun onSubtypeSelected(subtype: Subtype, shouldShowCvv: Boolean, isUpdateRequired: Boolean) {
        updateCartPaymentData(subtype)
    }

    override fun onPaymentCallback(options: Bundle) {
        val i = Intent(activity, SelectAllPaymentActivity::class.java)
        i.putExtras(options)
        // Opens the full payment list, not the saved list, under the same request code 1709 as
        // handleArguments.
        startActivityForResult(i, 1709)
    }

    fun updateCartPaymentData(paymentData: BankListener) {
        // Does nothing until the view model has cart button data; otherwise it replaces only the
        // payment part and rebinds the button.
        viewModel.cartButtonData?.apply {
            cartButtonPaymentData = CartButtonPaymentData(mPaymentModel.paymentType, paymentData)
            cartButton.bind(this)
        }
    }

    override fun onSubmitRequest(
        paytmUserName: String?,
        paytmCellNumber: String?,
        wallet: String?,
        rechargeAmount: String?,
        buttonListener: ZCustomDialog.ButtonListener?
    ) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result, whatever its code or outcome, first shows the list and cart button, then
        // the view model handles it.
        setLoading(true, true)
        viewModel.onActivityResultHandled(requestCode, resultCode, data)
    }

    /**
     * Holds the title, subtitle, retry and change views found inside the failure panel passed in.
     */
    class FailureViews(failureView: View) {
        val titleView: ZTextView = failureView.findViewById(R.id.tv_fail_title)
        val subtitleView: ZTextView = failureView.findViewById(R.id.tv_fail_subtitle)
        val retryButton: ZButton = failureView.findViewById(R.id.btn_retry)
        val changeButton: ZButton = failureView.findViewById(R.id.btn_change)
    }
}
