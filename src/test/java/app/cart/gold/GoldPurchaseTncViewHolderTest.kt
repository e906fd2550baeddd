/*
 * Checks on a Robolectric activity that the gold terms row's checkbox state lands on the cart's
 * own row data. The row is stored as the cart's goldTncData, and the holder gets a ProxyListenerB
 * over that cart. Binding selects the row, and a click on the checkbox clears it.
 */
package app.cart.gold

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.cart.checkout.payment.ProxyListenerB
import app.cyratix.payment.CartPaymentItemsBuilder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.gold.data.GoldPurchaseTncData
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.GoldPurchaseTncRvData
import com.zomato.ui.lib.atom.ZCheckBox
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoldPurchaseTncViewHolderTest {

    @Test
    fun theCartsTermsRowKeepsItsCheckboxOnTheCart() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val cart = CartPaymentItemsBuilder()
        val row = GoldPurchaseTncRvData(GoldPurchaseTncData(null, "gold_tnc", false, true, true), false)
        // The holder and the cart share this same row object, so the asserts on row.selected read
        // what reached the cart.
        cart.goldTncData = row
        val view = LayoutInflater.from(activity).inflate(R.layout.gold_purchase_tnc, FrameLayout(activity), false)
        val holder = GoldPurchaseTncViewHolder(view, ProxyListenerB(cart))

        // The default selection goes to the cart through the adapter's listener (no cast failure).
        holder.bindItem(row)
        assertTrue(row.selected)

        view.findViewById<ZCheckBox>(R.id.checkbox)!!.performClick()
        assertFalse(row.selected)
    }
}
