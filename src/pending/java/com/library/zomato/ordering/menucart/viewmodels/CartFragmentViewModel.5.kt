package com.library.zomato.ordering.menucart.viewmodels

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.data.kyc.OpenKycFlowActionData
import com.library.zomato.ordering.location.useraddress.PredictedAddressClickActionData
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import app.analytics5.ConsumableEvent
import app.base.commons.utils.ResourceUtils
import app.base.ui.lib.organisms.snippets.imagetext.type15.ImageTextType15Interaction
import app.base.ui.lib.organisms.snippets.textbutton.type2.TextButtonType2Interaction
import app.location.LocationAnalytics
import app.core.lib.ordering.common.actions.CartActionHandler
import app.core.lib.ordering.common.cart.listeners.CartClickListener
import app.core.lib.ordering.common.utils.AmountUtils
import app.location.core.SessionIdHolder
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import f.j.b.f.h.a.um

open class CartFragmentViewModel : ViewModel(),
    CartClickListener,
    TextButtonType2Interaction,
    ImageTextType15Interaction {
    var impressionTracked: Boolean = false

    val cartButton: MutableLiveData<NewCartButton.CartButtonData> = MutableLiveData()

    val dialogData: MediatorLiveData<ConsumableEvent<CartDialogData>> = MediatorLiveData()
    lateinit var actionHandler: CartActionHandler
    lateinit var cartRepo: CartRepoImpl
    lateinit var updateCartLiveData: LiveData<UpdateCartData>

    /**
     * An empty message falls back to the generic order-placement failure text.
     */
    fun showMessageDialog(message: String) {
        val dialogMessage = if (message.isEmpty()) {
            ResourceUtils.getString(R.string.order_place_failed)
        } else {
            message
        }
        val cartDialogData = CartDialogData(
            "",
            dialogMessage,
            "",
            ResourceUtils.getString(R.string.ok),
            "",
            false
        )
        // The ConsumableEvent wrapper lets the dialog be handled once, even when observers see the
        // value again.
        dialogData.postValue(ConsumableEvent(cartDialogData))
    }

    fun showPopupDialog(popupObject: PopupObject) {
        val nextActionType = when {
            // Gold popup types are matched without regard to case and take priority over the
            // button-label rules.
            popupObject.type?.equals("REVERT_GOLD_UNLOCK", true) == true ->
                NextActionType.REVERT_GOLD_UNLOCK_AND_SHOW_PROMO
            popupObject.type?.equals("UNLOCK_GOLD", true) == true ->
                NextActionType.UNLOCK_GOLD
            // A popup with no button label gets no follow-up action and no cancel button.
            popupObject.btnLabel.isNullOrEmpty() ->
                NextActionType.NONE
            else -> NextActionType.CHANGE_PAYMENT
        }
        val cartDialogData = CartDialogData(
            popupObject.title,
            popupObject.msg,
            "",
            popupObject.btnLabel,
            if (popupObject.btnLabel.isNullOrEmpty())
                "" else popupObject.cancelBtnLabel,
            false,
            nextActionType
        )

        dialogData.postValue(ConsumableEvent(cartDialogData))
    }

    fun buildCheckoutButton() {
        var actionType = NextActionType.NONE
        var messageText: String? = ""
        var messageBgColor: ZColorData? = null
        var shouldShowButton = false
        var cartButtonTotalText = ""
        var cartButtonText = ""
        var shouldEnableButton = true
        var cartButtonTitle: String? = ""
        var snackBarMovCheckoutData: NewCartButton.CartButtonData.SnackBarMovCheckoutData? = null
        var dynamicMovEnabled = false

        // A non-blank left title in the cart response's checkout button hands the button's text,
        // action and enabled state to the server. The local checks below run only when that title
        // is blank or missing.
        if (cartRepo.cartDataLiveData.value?.checkoutButtonData?.rightButtonData?.leftTitle?.text.isNullOrBlank()) {
            // These branches run in priority order and the first match sets the action. Phone
            // verification comes first, then address, PIN and payment, and only a fully valid cart
            // reaches PLACE_ORDER.
            if (!isUserPhoneVerified(cartRepo) && !(hasValidAddressId(cartRepo) && isRestaurantDelivers(cartRepo))
                && !isPickup(cartRepo) && cartRepo.cartDataLiveData.value?.userHasAddresses?.not() != false
            ) {
                shouldEnableButton = true
                actionType = NextActionType.OPEN_NEW_USER_FLOW
                cartButtonText = ResourceUtils.getString(R.string.order_add_personal_details)
            } else if (!isUserPhoneVerified(cartRepo)) {
                shouldEnableButton = true
                actionType = NextActionType.ADD_PHONE
                cartButtonText = if (cartRepo.userName.isNullOrEmpty().not()) {
                    ResourceUtils.getString(R.string.enter_phone_number_at_next_step)
                } else {
                    ResourceUtils.getString(R.string.enter_your_name_at_next_step)
                }
            } else if (getSelectedUserAddress(cartRepo) == null && cartRepo.isPreAddress.not() && !isPickup(cartRepo)
            ) {
                shouldEnableButton = true
                actionType = if (cartRepo.cartDataLiveData.value?.userHasAddresses == true) {
                    NextActionType.SELECT_ADDRESS
                } else {
                    NextActionType.ADD_ADDRESS
                }
                shouldShowButton = true
                cartButtonText = if (actionType == NextActionType.SELECT_ADDRESS) {
                    ResourceUtils.getString(R.string.select_address_at_next_step)
                } else {
                    ResourceUtils.getString(R.string.add_address_at_next_step)
                }
            } else if ((!hasValidAddressId(cartRepo) || !isRestaurantDelivers(cartRepo)) &&
                cartRepo.isPreAddress.not() && !isPickup(cartRepo)
            ) {
                cartButtonText = ResourceUtils.getString(R.string.change_delivery_address_to_proceed)
                shouldEnableButton = true
                actionType = NextActionType.CHANGE_ADDRESS
            } else if (cartRepo.isPinRequired()
                && cartRepo.selectedLocation.userAddress?.isPinRequired ?: false && !isPickup(cartRepo)
            ) {
                cartButtonText = ResourceUtils.getString(R.string.order_add_pin)
                actionType = NextActionType.ADD_PIN
            } else if (cartRepo.paymentDataProvider.selectedPaymentData == null) {
                actionType = NextActionType.ADD_PAYMENT
                cartButtonText = ResourceUtils.getString(R.string.payment_add_payment)
                shouldEnableButton = true
                shouldShowButton = true
            } else if (cartRepo.paymentDataProvider.selectedPaymentData?.status?.startsWith("0") == true) {
                actionType = NextActionType.CHANGE_PAYMENT
                cartButtonText = ResourceUtils.getString(R.string.change_payment_method)
                messageText = cartRepo.paymentDataProvider.selectedPaymentData?.description ?: ""
                shouldEnableButton = true
                shouldShowButton = true
            } else {
                cartButtonText = ResourceUtils.getString(R.string.place_order)
                shouldShowButton = true

                // When the dynamic minimum order value lists included charges, the subtotal counts
                // them. Otherwise it falls back to the subtotal without BXGY, gold and free
                // dishes.
                val subtotal = cartRepo.dynamicMinimumOrderValue?.includedCharges?.let {
                    cartRepo.getSubtotalAfterMovInclusions(it)
                } ?: cartRepo.getSubtotalWithoutBxgyGoldAndFreeDishForSalt()

                snackBarMovCheckoutData = run buildMovSnackbar@{
                    // A zero subtotal skips the minimum-order snackbar and the cart-limit message
                    // alike, so only a negative subtotal reaches the "initial" state branch below.
                    if (subtotal == 0.0) return@buildMovSnackbar null
                    val minimumOrderValue = cartRepo.dynamicMinimumOrderValue
                    if (minimumOrderValue != null) {
                        // A missing minimum amount is read as 0.0, so no positive subtotal can
                        // fall below it.
                        val minimumOrderAmount = minimumOrderValue.minimumOrderAmount ?: 0.0
                        // A subtotal below zero is the only way into this branch, because exactly
                        // zero already returned null.
                        if (subtotal <= 0.0) {
                            val initialState = minimumOrderValue.snackbar?.states
                                ?.firstOrNull { it.state == "initial" }?.initial
                            if (initialState != null) {
                                val imageData = ZImageData.create(
                                    initialState.image,
                                    placeholderColor = R.color.color_transparent
                                )
                                val titleData = ZTextData.create(13, initialState.title)
                                return@buildMovSnackbar NewCartButton.CartButtonData.SnackBarMovCheckoutData(
                                    titleData,
                                    imageData,
                                    initialState.color ?: minimumOrderValue.snackbar?.color
                                )
                            }
                        } else if (subtotal < minimumOrderAmount) {
                            val itemAdded = minimumOrderValue.snackbar?.states
                                ?.firstOrNull { it.state == "item_added" }?.itemAdded
                            // The remaining amount fills the ${min_order_amount} placeholder. With
                            // a minimum of 199.0 and a subtotal of 150.0, the text gets the
                            // formatted 49.0.
                            val remainingAmount = AmountUtils.formatAmount(minimumOrderAmount - subtotal)
                            val snackbarText = (itemAdded?.title?.text ?: "")
                                .replace("\${min_order_amount}", remainingAmount, false)
                            val titleData = ZTextData.create(13, itemAdded?.title, snackbarText, maxLines = 2)
                            // An item_added state with no title text gives an empty string, so no
                            // minimum-order snackbar is built and control falls through to the
                            // cart-limit check.
                            if (!TextUtils.isEmpty(snackbarText)) {
                                val imageData = ZImageData.create(
                                    itemAdded?.image,
                                    placeholderColor = R.color.color_transparent
                                )
                                return@buildMovSnackbar NewCartButton.CartButtonData.SnackBarMovCheckoutData(
                                    titleData,
                                    imageData,
                                    itemAdded?.color ?: minimumOrderValue.snackbar?.color
                                )
                            }
                        }
                    }
                    // Otherwise show the cart limit error, if there is one
                    if (!TextUtils.isEmpty(cartRepo.checkLimitsAndGetErrorMessage())) {
                        NewCartButton.CartButtonData.SnackBarMovCheckoutData(
                            ZTextData.create(
                                13,
                                null,
                                cartRepo.checkLimitsAndGetErrorMessage(),
                                textColor = R.color.sushi_white
                            ),
                            null,
                            ColorData("black", "500")
                        )
                    } else {
                        null
                    }
                }

                // Any snackbar, including the cart-limit one, counts as dynamic MOV here, so the
                // button is enabled only when acceptBelowMinOrder is true, and a null value
                // disables it.
                dynamicMovEnabled = snackBarMovCheckoutData != null
                shouldEnableButton = if (dynamicMovEnabled) {
                    cartRepo.dynamicMinimumOrderValue?.acceptBelowMinOrder ?: false
                } else {
                    messageText = cartRepo.paymentDataProvider.selectedPaymentData?.description ?: ""
                    true
                }
                // A booking result changes only which place-order action is sent, not the button
                // text.
                actionType = if (cartRepo.paymentDataProvider.addBookingResult)
                    NextActionType.SHOW_CANCEL_AND_PLACE_ORDER else NextActionType.PLACE_ORDER

                // Only the place-order state shows the grand total and the "TOTAL" label. Every
                // other branch leaves them empty.
                cartButtonTitle = cartRepo.grandTotalDisplayCost
                cartButtonTotalText = "TOTAL"
            }
        } else {
            // Button content supplied by the cart response
            cartButtonText =
                um.I2(cartRepo.cartDataLiveData.value?.checkoutButtonData?.rightButtonData?.leftTitle?.text)
            messageText = um.I2(cartRepo.cartDataLiveData.value?.checkoutButtonData?.messageContainer?.title?.text)
            val clickAction = cartRepo.cartDataLiveData.value?.checkoutButtonData?.rightButtonData?.clickAction
            val actionData = clickAction?.actionData
            when {
                // Only these action-data types and the payment-method action type are mapped. Any
                // other click action leaves actionType as NONE.
                actionData is PredictedAddressClickActionData -> {
                    actionType = NextActionType.UPDATE_ADDRESS
                }
                actionData is OpenKycFlowActionData -> {
                    actionType = NextActionType.KYC_VERIFICATION_FLOW
                }
                actionData is AuthActionData -> {
                    actionType = NextActionType.OPEN_LOGIN
                }
                actionData == null && clickAction?.actionType == "next_page_data_select_payment_method" -> {
                    actionType = NextActionType.CHANGE_PAYMENT
                }
            }

            val bgColor = cartRepo.cartDataLiveData.value?.checkoutButtonData?.messageContainer?.bgColor
            if (bgColor != null) {
                messageBgColor =
                    ZColorData.createWithDefaults(bgColor, defaultColor = R.color.menu_button_message_bg)
            }
            // A missing shouldHideLeftView counts as true, so the left payment view is hidden
            // unless the response sets it to false.
            shouldShowButton = !(cartRepo.cartDataLiveData.value?.checkoutButtonData?.shouldHideLeftView
                ?: true)

            // This impression is sent once per ViewModel instance, however often the button is
            // rebuilt.
            if (!impressionTracked) {
                val tracker = LocationAnalytics.createPlaceEvent().apply {
                    eventName = "CartUpdateLocationButtonImpression"
                    putVariable(13, SessionIdHolder.getSessionId())
                }
                AnalyticsTracker.trackAdEventWithBuilder(tracker.build(), "")
                impressionTracked = true
            }

            // A missing isDisabled flag leaves the server-driven button enabled.
            shouldEnableButton =
                cartRepo.cartDataLiveData.value?.checkoutButtonData?.rightButtonData?.isDisabled?.not()
                    ?: true
        }

        val cartButtonData = NewCartButton.CartButtonData(
            NewCartButton.CartButtonData.CartButtonCheckoutData(
                cartButtonText,
                cartButtonTitle,
                cartButtonTotalText,
                shouldEnableButton
            ),
            actionType
        )

        cartButtonData.messageText = messageText
        cartButtonData.messageBgColor = messageBgColor
        cartButtonData.snackBarMovCheckoutData = snackBarMovCheckoutData

        // Payment details are attached only when a payment is selected and the current state asked
        // for the button to be shown.
        var cartButtonPaymentData: PaymentCartButtonData? = null
        val selectedPaymentData = cartRepo.paymentDataProvider.selectedPaymentData
        if (selectedPaymentData != null
            && shouldShowButton
        ) {
            cartButtonPaymentData = PaymentCartButtonData(selectedPaymentData)
        }
        cartButtonData.cartButtonPaymentData = cartButtonPaymentData

        // The checkout message impression is logged on every rebuild, but only in foreground mode.
        if (isForegroundMode()) {
            AnalyticsTracker.trackAdEventWithBuilder(AnalyticsEvent.builder().apply {
                eventName = "CartCheckoutMessageImpression"
                variable1 = cartRepo.resId.toString()
                variable2 = cartButtonData.nextActionType.toString()
                variable3 = cartRepo.grandTotalDisplayCost
                variable4 = cartRepo.paymentDataProvider.selectedPaymentName
                variable5 = cartRepo.serviceType
                variable6 = cartButtonData.messageText
            }.build(), "")
        }

        // postValue lets this run off the main thread. Several posts before the main thread runs
        // may merge, so observers see only the latest value.
        cartButton.postValue(cartButtonData)
    }
}
