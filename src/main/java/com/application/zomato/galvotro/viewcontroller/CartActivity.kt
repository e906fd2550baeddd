/*
 * Hosts the cart payment screen, which shows cart rows, a bottom cart button, an overlay and a
 * payment failure panel. Row, overlay, button and alert state come from a CartViewModel through
 * LiveData observers. Button clicks, row edits and every activity result go to the view model or
 * to its repository. A CartPaymentPresenter drives the payment steps and calls back into this
 * activity through CartActionCallbacks, which opens dialogs, URLs, deeplinks and payment
 * activities. The presenter is detached in onDestroy.
 */
package com.application.zomato.galvotro.viewcontroller

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.checkout.ui.CheckoutViewModel
import app.deeplink.model.AppLink
import app.common.ActivityUtils
import app.items.CartItemListener
import app.items.CartRvItemAdapter
import app.items.DualTextAdapter
import app.items.RestaurantSnippetDelegate
import app.items.SeparatorDelegate
import app.items.SnippetRenderer
import app.menu.herorail.PaymentFailureView
import app.network.galvotro.BookingRepository
import app.ui.base.ToolbarActivity
import app.utils.ResourceAccessor
import app.utils.ResourceAccessorImpl
import app.galvotro.cart.CartPaymentPresenter
import app.galvotro.cart.CartViewModel as CartRepositoryImpl
import app.galvotro.cart.CartScreenContract
import app.galvotro.listeners.CartActionCallbacks
import app.galvotro.listeners.CartActionHandler
import app.galvotro.viewmodels.CartViewModel
import app.events.Event
import app.events.EventBusImpl
import app.order.library.core.events.GalvotroTabEvent

import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.data.CartActivityInitModel
import com.application.zomato.galvotro.data.OrderSummaryIM
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.nitro.cart.CartButton
import com.library.zomato.ordering.nitro.cart.CartButtonData
import com.zomato.library.payments.banks.ZBank
import com.zomato.library.payments.cards.ZCard
import com.zomato.library.payments.common.PaymentsFragmentContainerActivity
import com.zomato.library.payments.paymentmethods.model.data.Subtype
import com.zomato.library.payments.paymentmethods.model.data.ZUpi
import com.zomato.library.payments.paymentmethods.view.SelectAllPaymentActivity
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity
import payments.zomato.paymentkit.velsaren.dto.model.PollingData
import com.zomato.library.payments.verification.data.BankVerificationIM
import com.zomato.library.payments.verification.data.InitModel
import com.zomato.library.payments.verification.view.UPIVerificationActivity
import com.zomato.library.payments.wallets.ZWallet
import com.zomato.library.payments.webview.PaymentWebviewActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.recyclerViews.universalRV.models.ICartRvItem
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import dialog.listeners.ZCustomDialog

/**
 * Implements the payment callbacks. Many are empty, so those events have no effect on this screen.
 */
class CartActivity : ToolbarActivity(), CartActionCallbacks {

    /**
     * Read from the "init_model" extra in onCreate, or CartActivityInitModel(0) when that extra is
     * missing or of another type.
     */
    private lateinit var initModel: CartActivityInitModel

    private lateinit var resourceManager: ResourceAccessor
    /**
     * Set from viewModel.repository, not from a new instance, so that clicks and results act on
     * the state the observers watch.
     */
    lateinit var repo: CartScreenContract
    lateinit var viewModel: CartViewModel
    lateinit var adapter: UniversalAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var cartButton: CartButton
    private lateinit var nitroOverlay: NitroOverlay<NitroOverlayData>
    private lateinit var cartPresenter: CartPaymentPresenter
    /**
     * Nullable and set late in onCreate. Callbacks that arrive before then are dropped by the safe
     * calls.
     */
    private var gatewayFailureHelper: PaymentFailureView? = null

    /**
     * A null list clears the adapter. Otherwise null entries are dropped, so a list of [a, null,
     * b] shows two rows.
     */
    private val cartItemsObserver = Observer<List<UniversalRvData?>?> {
        if (it != null)
            adapter.setItems(it.filterNotNull())
        else
            adapter.clear()
    }

    /**
     * Null values are ignored, so the overlay keeps its last data.
     */
    private val overlayObserver = Observer<NitroOverlayData?> {
        if (it != null)
            nitroOverlay.setItem(it)
    }

    /**
     * Both null and false hide the button. Only true shows it.
     */
    private val cartButtonVisibilityObserver = Observer<Boolean?> {
        cartButton.visibility = if (it == true) View.VISIBLE else View.GONE
    }

    private val cartButtonDataObserver = Observer<CartButtonData?> {
        if (it != null)
            cartButton.setCartButtonData(it)
    }

    /**
     * Alerts carry a handled flag. An alert that is delivered again, for example when the observer
     * is registered anew, is skipped once it has been consumed.
     */
    private val paymentResultObserver = Observer<CartRepositoryImpl.CartAlert?> {
        if (it == null || it.handled)
            return@Observer
        // The flag is set before acting, so the alert counts as consumed even if the steps below
        // open another screen.
        val handled = if (!it.handled) {
            it.handled = true
            it.success
        } else {
            null
        }
        // Success goes straight to the order placed flow. Failure shows the failure panel.
        when (handled) {
            true -> onOrderPlaced(null)
            false -> showAlert(it.title, it.msg, it.buttonText, it.tryAgainText)
            else -> {
            }
        }
    }

    /**
     * Only the message reaches the failure panel. The title and button texts are not passed on.
     */
    override fun showAlert(
        title: String?,
        message: String?,
        buttonText: String?,
        tryAgainText: String?
    ) {
        gatewayFailureHelper?.bindCartData(CartPaymentFailureData(message))
        gatewayFailureHelper?.setRootVisible(true)
    }

    override fun handleResult(appLink: AppLink?) {
        // A null appLink gives a null URI to openDeeplink.
        ActivityUtils.openDeeplink(this, appLink?.getUri(), null)
    }

    override fun onInitModelLoaded(verificationIM: InitModel, requestCode: Int) {
        UPIVerificationActivity.start(this, verificationIM, requestCode)
    }

    override fun setLoading(loading: Boolean) {
        // Loading toggles the root of the failure panel. There is no separate progress view here.
        gatewayFailureHelper?.setRootVisible(loading)
    }

    /**
     * Hides the failure panel root through setLoading(false).
     */
    override fun hideLoader() {
        setLoading(false)
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        cartButton.isEnabled = isEnabled
    }

    /** A payment page that the flow hands over as a plain URL. */
    override fun onUrlOpened(url: String?) {
        ActivityUtils.openUrl(this, url, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_galvotro_cart)

        resourceManager = ResourceAccessorImpl()
        // resourceManager must be assigned first, because the title, the presenter and the view
        // model all read strings from it.
        setToolbarTitle2(resourceManager.getString(R.string.complete_payment))

        // Without a valid init model the screen is closed, setup still continues with a default model
        if (intent != null && intent.extras?.getSerializable("init_model") !is CartActivityInitModel)
            finish()

        // The cast is safe, so a missing or wrong extra falls back to the default model instead of
        // throwing.
        initModel = intent.extras?.getSerializable("init_model") as? CartActivityInitModel
            ?: CartActivityInitModel(0)

        // The presenter receives this activity as its callback target. onDestroy drops that
        // reference again.
        cartPresenter = CartPaymentPresenter(
            CheckoutViewModel(),
            BookingRepository(),
            this,
            resourceManager
        )
        // repo is taken from the view model below, so button clicks and activity results reach
        // the state the view model observes.
        val cartRepository = CartRepositoryImpl(initModel, cartPresenter, resourceManager)
        // ViewModelProvider reuses an existing view model across configuration changes. The
        // factory, and so cartRepository, is used only when none exists yet.
        viewModel = ViewModelProvider(
            this,
            CartViewModel.CartViewModelFactory(cartRepository, resourceManager)
        ).get(CartViewModel::class.java)
        repo = viewModel.repository

        // Row types are rendered by the listed delegates. Cart item edits come back through the
        // listener below.
        adapter = UniversalAdapter(
            listOf(
                SnippetRenderer(),
                SeparatorDelegate(),
                CartRvItemAdapter(object : CartItemListener {
                    // Removal only refreshes the row. Unlike quantity changes, it does not
                    // resubmit the cart.
                    override fun onItemRemoved(rvItem: ICartRvItem, position: Int) {
                        adapter.notifyItemChanged(position)
                    }

                    // The row is redrawn first, then the cart is submitted with the new quantity.
                    override fun onQuantityIncreased(rvItem: ICartRvItem, position: Int) {
                        adapter.notifyItemChanged(position)
                        viewModel.submitCart()
                    }

                    override fun onQuantityDecreased(rvItem: ICartRvItem, position: Int) {
                        adapter.notifyItemChanged(position)
                        viewModel.submitCart()
                    }

                    override fun onAddonSelected(
                        position: Int,
                        popUpTitle: String?,
                        popUpSubtitle: String?
                    ) {
                        // A default OK dialog that can be cancelled, with no custom listener.
                        showDialog(popUpTitle, popUpSubtitle, null, null, null, true)
                    }
                }),
                RestaurantSnippetDelegate(),
                DualTextAdapter()
            )
        )

        gatewayFailureHelper = PaymentFailureView(
            findViewById(R.id.gateway_failure),
            CartActionHandler(this)
        )
        recyclerView = findViewById(R.id.zl_cart_rv)
        cartButton = findViewById(R.id.zl_cart_btn_next)
        // All button actions go through the repository or the view model, never straight to the
        // presenter.
        cartButton.setCartButtonListener(object : CartButton.CartButtonListener {
            override fun onPlaceOrderClick() {
                repo.onBack()
            }

            override fun onPaymentClick() {
                // With a payment method, the current adapter rows are sent as the cart update.
                // Without one, the click leads back through repo.onBack().
                if (repo.hasPaymentMethod()) {
                    viewModel.updateCart(adapter.items)
                } else
                    repo.onBack()
            }

            override fun onAddressClick() {
            }
        })
        nitroOverlay = findViewById(R.id.zl_cart_overlay)
        recyclerView.adapter = adapter

        // Observers are registered after every view they touch is assigned. Each reads lateinit
        // fields that would throw if still unset.
        viewModel.rvItems.observe(this, cartItemsObserver)
        viewModel.overlayData.observe(this, overlayObserver)
        viewModel.partialLoading.observe(this, cartButtonVisibilityObserver)
        viewModel.summaryData.observe(this, cartButtonDataObserver)
        // The alert LiveData is observed straight from the repository, which shares its instance
        // with the view model.
        viewModel.repository.getAlert().observe(this, paymentResultObserver)
    }

    override fun onDestroy() {
        // Clears the presenter's hold on this activity before the activity is destroyed.
        cartPresenter.viewAttached = false
        cartPresenter.paymentView = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the payments SDK is set up again each time the screen returns to
        // view.
        cartPresenter.setupPaymentsSdk(null)
    }

    override fun onOrderPlaced(initResponse: MakeOnlineOrderResponse?) {
        // the events home reloads its tab for the booked show
        EventBusImpl.publish(Event(GalvotroTabEvent, null))
        // The order id is read from the repository at this point, after the payment has completed.
        startActivity(
            OrderSummaryActivity.getCartActivityIntent(this, OrderSummaryIM(repo.getOrderId()))
        )
        // Finishing removes the cart from the back stack, so back from the summary does not return
        // here.
        finish()
    }

    override fun showError(message: String?) {
        // A toast is shown only while the failure panel is hidden, so the panel's message and the
        // toast never appear together.
        if (findViewById<View>(R.id.gateway_failure).visibility == View.GONE)
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun showDialog(
        title: String?,
        message: String?,
        positiveButtonText: String?,
        negativeButtonText: String?,
        buttonListener: ZCustomDialog.ButtonListener?,
        cancelable: Boolean
    ) {
        val builder = ZCustomDialog.Builder(this)
        builder.messageText = message
        // An empty or null text falls back to the OK string. The negative button and the title are
        // set only when non-empty.
        builder.positiveText = if (TextUtils.isEmpty(positiveButtonText))
            resourceManager.getString(R.string.ok)
        else
            positiveButtonText
        // The fallback listener only dismisses the dialog on a positive click.
        builder.listener = buttonListener ?: CartDialogListener()
        if (!TextUtils.isEmpty(negativeButtonText))
            builder.negativeText = negativeButtonText
        if (!TextUtils.isEmpty(title))
            builder.titleText = title
        // Cancelable is applied to the dialog returned by show(), after it is already visible.
        builder.show().setCancelable(cancelable)
    }

    /*
    Payments Callbacks
     */

    override fun onBankRemoved(bank: ZBank?, needPayment: Boolean, remove: Boolean) {

    }

    override fun setVisible(visible: Boolean) {
        // Visibility changes go to the repository, not straight to the views.
        viewModel.repository.updateVisibility(visible)
    }

    override fun onBankVerificationResult(data: BankVerificationIM?, requestCode: Int) {
    }

    override fun onPollingStarted(initModel: InitModel, pollingData: PollingData) {
    }

    override fun onPaymentCallback(bundle: Bundle) {
        val intent = Intent(this, SelectAllPaymentActivity::class.java)
        intent.putExtras(bundle)
        // The result comes back through onActivityResult, which forwards it to the repository.
        startActivityForResult(intent, 1709)
    }

    override fun setButtonTexts(
        proceedButtonText: String?,
        cancelButtonText: String?
    ) {
    }

    override fun onBundleReceived(data: Bundle?) {
    }

    override fun onSubmitRequest(
        headerText: String?,
        subText: String?,
        proceedButtonText: String?,
        cancelButtonText: String?,
        buttonListener: ZCustomDialog.ButtonListener?
    ) {
        // The passed buttonListener is not used, so the dialog gets CartDialogListener. It is not
        // cancelable, so it must be closed with a button.
        showDialog(headerText, subText, proceedButtonText, cancelButtonText, null, false)
    }

    override fun openScreen(data: Bundle) {
        val intent = Intent(this, PaymentWebviewActivity::class.java)
        intent.putExtras(data)
        // The result of the payment web page reaches the repository through onActivityResult.
        startActivityForResult(intent, 910)
    }

    override fun onSubtypeSelected(
        paymentSubType: Subtype?,
        needLoadAnother: Boolean,
        isAuxilary: Boolean
    ) {
    }

    override fun setProgressVisible(visible: Boolean) {
    }

    override fun setProceedVisible(visible: Boolean) {
    }

    override fun handleArguments(data: Bundle) {
        val intent = Intent(this, SelectSavedPaymentMethodsActivity::class.java)
        intent.putExtras(data)
        startActivityForResult(intent, 1709)
    }

    override fun onBankSelected(
        selectedBank: ZBank?,
        isMultiselectionEnabled: Boolean,
        needPaymentPage: Boolean
    ) = Unit

    override fun sendAnalytics(data: Bundle) {
        val intent = Intent(this, PaymentsFragmentContainerActivity::class.java)
        // Writes the flag into the caller's bundle before copying it into the intent, so the
        // caller sees the added key.
        data.putBoolean("CardCVVFragment", true)
        intent.putExtras(data)
        startActivityForResult(intent, 132)
    }

    override fun handleResultBundle(data: Bundle) {
        val intent = Intent(this, PaymentsFragmentContainerActivity::class.java)
        intent.putExtras(data)
        startActivityForResult(intent, 133)
    }

    override fun onCardSelected(
        selectedCard: ZCard?,
        paymentPageSupported: Boolean,
        multiselectionEnabled: Boolean
    ) = Unit

    override fun onWalletSelected(
        selectedWallet: ZWallet?,
        isMultiselectionEnabled: Boolean,
        needPaymentPage: Boolean
    ) {
    }

    override fun onUpiSelected(
        upi: ZUpi?,
        isMultiselectionEnabled: Boolean,
        needPaymentPage: Boolean
    ) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code is passed on unfiltered. The repository decides which results matter,
        // and it updates the state the observers show.
        repo.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Default dialog listener. A positive click dismisses the dialog, and a negative click does
     * nothing.
     */
    class CartDialogListener : ZCustomDialog.ButtonListener {
        override fun onPositiveClicked(dialog: ZCustomDialog) {
            dialog.dismiss()
        }

        override fun onNegativeClicked(dialog: ZCustomDialog) {}
    }

    companion object

}
