package app.nutrition.payment

import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.menucart.CartButtonConfirmationData

/** The nutrition cart's confirmation dialog data, under the name the cart's flows use. */
typealias PaymentConfirmationData = NutritionCartPaymentConfirmationData

/** Builds the confirmation dialog data from a cart button confirmation, the chosen payment's name and the address. */
object PaymentConfirmationDataFactory {
    fun create(
        confirmationData: CartButtonConfirmationData?,
        paymentName: String,
        address: UserAddress,
        onFinishLambda: () -> Unit
    ): NutritionCartPaymentConfirmationData =
        NutritionCartPaymentConfirmationData.create(confirmationData, paymentName, address, onFinishLambda)
}

val NutritionCartPaymentConfirmationData.Companion.factory: PaymentConfirmationDataFactory
    get() = PaymentConfirmationDataFactory
