/*
 * Builds one CartButtonData for the cart's order button by merging four LiveData sources into a
 * single MediatorLiveData. Inline lambdas handle the header text and the payment selection.
 * CartButtonObserver handles the enabled and loader flags and picks the field by an index. Every
 * source changes fields on the same buttonData instance and then republishes it as value, so an
 * update from one source keeps the fields set earlier by the others. LiveData dispatches each
 * setValue even for the same reference, so observers are notified on every update.
 */
package app.galvotro.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.checkout.cart.HeaderText
import app.utils.ResourceAccessor
import com.application.zomato.galvotro.R
import com.library.zomato.ordering.nitro.cart.CartButton
import com.library.zomato.ordering.nitro.cart.CartButtonData
import com.zomato.library.payments.banks.ZBank
import com.zomato.library.payments.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import com.zomato.library.payments.paymentmethods.model.data.ZUpi
import com.zomato.library.payments.wallets.ZWallet
import f.j.b.f.h.a.um

class CartButtonMediator(buyButtonLD: LiveData<HeaderText>,
                         paymentDataLD: LiveData<CartPaymentDataDelegate>,
                         buttonEnabledLD: LiveData<Boolean>,
                         buttonLoaderLD: LiveData<Boolean>,
                         private val resourceManager: ResourceAccessor
) : MediatorLiveData<CartButtonData>() {

    /**
     * Shared state for all four sources. It is never replaced; only its fields are overwritten, so
     * observers always receive this same object.
     */
    private var buttonData: CartButtonData = CartButtonData()

    /**
     * Index 0 writes enabled and index 1 writes showLoader; any other index is ignored. A null
     * value skips the update, so the previous flag and the published value stay as they were.
     */
    private class CartButtonObserver<T : Any?>(private val index: Int, private val mediator: CartButtonMediator) : Observer<T> {
        override fun onChanged(t: T) {
            when (index) {
                0 -> (t as Boolean?)?.apply {
                    mediator.buttonData.enabled = this
                    mediator.value = mediator.buttonData
                }
                1 -> (t as Boolean?)?.apply {
                    mediator.buttonData.showLoader = this
                    mediator.value = mediator.buttonData
                }
            }
        }
    }

    init {
        addSource(buyButtonLD) { data ->
            data?.apply {
                val headerData = CartButton.CartPlaceOrderData()
                headerData.title = this.title
                headerData.subtitle = this.subtitle
                buttonData.cartPlaceOrderData = headerData
            }
            // Published even when the header data is null, unlike the payment source, which
            // publishes only for non-null data.
            value = buttonData
        }

        addSource(paymentDataLD) { data ->
            data?.apply {
                val paymentData = CartButton.CartButtonPaymentData()
                // The title is always the payment_mode string; only the subtitle, image and icon
                // flag depend on the method type.
                paymentData.title = resourceManager.getString(R.string.payment_mode)
                // Starts empty, so the button message is cleared unless the chosen method has
                // status 0. For a ZUpi or an unmatched type it always ends as an empty string.
                var message = ""

                selectedPaymentMethod.apply {
                    when (this) {
                        is ZBank -> {
                            paymentData.subtitle = name
                            paymentData.image = imageUrl
                            paymentData.setShowIconfont(true)
                            // Only status 0 puts the description, passed through um.I2, into the
                            // message.
                            if (status == 0) {
                                message = um.I2(description)
                            }
                        }
                        is ZCard -> {
                            paymentData.subtitle = cardName
                            paymentData.image = imageUrl
                            paymentData.setShowIconfont(true)
                            if (status == 0) {
                                message = um.I2(description)
                            }
                        }
                        is ZWallet -> {
                            // A wallet type of postpaid_wallet shows displayText alone; any other
                            // type appends the balance. For example, displayText Wallet and
                            // balance_display 120 give Wallet (120).
                            paymentData.subtitle = if (getmWalletType() == "postpaid_wallet") {
                                displayText
                            } else {
                                if (shouldAddPaymentInList) {
                                    "$displayText ($balance_display)"
                                } else {
                                    "$displayText ($balance_display)"
                                }
                            }
                            paymentData.image = walletImage
                            paymentData.setShowIconfont(true)
                            if (status == 0) {
                                message = um.I2(description)
                            }
                        }
                        is ZUpi -> {
                            paymentData.subtitle = displayName
                            paymentData.image = imageUrl
                            paymentData.setShowIconfont(true)
                        }
                        is Subtype -> {
                            paymentData.subtitle = displayText
                            paymentData.image = imageUrl
                            // The icon font is hidden when codOnly is true.
                            paymentData.setShowIconfont(!codOnly)
                            if (status == 0) {
                                message = um.I2(description)
                            }
                        }
                    }
                }

                // The message and the payment data are written together before publishing, so a
                // message from a previously selected method is not left behind.
                buttonData.buttonMessage = message
                buttonData.cartButtonPaymentData = paymentData
                value = buttonData
            }
        }

        // The indexes 0 and 1 here must match the when branches in CartButtonObserver.
        addSource(buttonEnabledLD, CartButtonObserver<Boolean?>(0, this))
        addSource(buttonLoaderLD, CartButtonObserver<Boolean?>(1, this))
    }
}
