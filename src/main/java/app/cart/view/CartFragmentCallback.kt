/*
 * Connects the capsule amount input to the cart fragment and view model. Focus shows the loader,
 * while Done refreshes the page and hides it. Amount edits and input filter requests are delegated
 * to the view model.
 */
package app.cart.view

import android.text.InputFilter
import app.lornevio.capsule.input.CapsuleInputView.CapsuleInteraction
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment
import com.application.zomato.lorneVioV2.cartPage.view.snippet.capsuleSnippet.LorneVioV2CapsuleData
import java.text.DecimalFormat

class CartFragmentCallback(private val fragment: LorneVioV2CartFragment) : CapsuleInteraction {
    override fun onValueReset() {
        // The loader shows on reset only when neither place-order nor savings is reported true. A
        // missing view model counts as false, so the loader still shows.
        if(fragment.cartViewModel?.isPlaceOrderEnabled != true && fragment.cartViewModel?.isSavingsVisible != true) {
            fragment.showLoading()
        }
    }

    override fun onFocusRequested() {
        fragment.showLoading()
    }

    override fun onDone() {
        fragment.cartViewModel?.refreshPage()
        fragment.hideLoading()
    }

    override fun onAmountChanged(amount: String, data: LorneVioV2CapsuleData) {
        fragment.cartViewModel?.updateCapsule(amount, data)
    }

    override fun createAmountFilter(
        digitsAfterZero: Int,
        currencyFormatter: DecimalFormat
    ): InputFilter? {
        return fragment.cartViewModel?.createAmountFilter(digitsAfterZero,currencyFormatter)
    }

}
