/*
 * Holds the texts, optional cancel button and finish callback shown by the payment confirmation
 * dialog. create builds every text from string resources, the formatted user address and the
 * chosen payment name, and passes onFinishLambda through unchanged.
 */
package app.nutrition.payment

import app.menu.curation.formatAddress
import app.utils.ResourceHelper
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.menucart.CartButtonConfirmationData
import com.zomato.library.nutrition.R
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData

data class NutritionCartPaymentConfirmationData(
    val title: ZTextData? = null,
    val subtitle1: ZTextData? = null,
    val subtitle2: ZTextData? = null,
    val subtitle3: ZTextData? = null,
    val subtitle4: ZTextData? = null,
    val cancelButton: ButtonData? = null,
    val onFinishLambda: () -> Unit
) {
    companion object {
        fun create(
            data: CartButtonConfirmationData?,
            selectedPaymentName: String,
            userAddress: UserAddress,
            onFinishLambda: () -> Unit
        ): NutritionCartPaymentConfirmationData {
            return NutritionCartPaymentConfirmationData(
                title = ZTextData.create(26, title = ResourceHelper.getString(R.string.place_order)),
                subtitle1 = ZTextData.create(12, title = ResourceHelper.getString(R.string.delivery_at), colorRes = R.color.sushi_grey_700),
                subtitle2 = ZTextData.create(13, title = formatAddress(userAddress)),
                subtitle3 = ZTextData.create(12, title = ResourceHelper.getString(R.string.pay_using), colorRes = R.color.sushi_grey_700),
                subtitle4 = ZTextData.create(13, title = selectedPaymentName),
                cancelButton = data?.button?.apply {
                    // Sets type and size on the incoming button object itself, because apply
                    // returns that same object, so the caller's button is changed too. If data or
                    // its button is null, cancelButton stays null.
                    type = "outline"
                    size = "medium"
                },
                onFinishLambda = onFinishLambda
            )
        }
    }
}
