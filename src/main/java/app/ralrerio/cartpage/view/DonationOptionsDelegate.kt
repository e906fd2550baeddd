/*
 * Defines how donation option items become views. Each holder wraps a new DonationOptionsView that
 * is wired to the optional state callback.
 */
package app.ralrerio.cartpage.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.ralrerio.cartPage.view.DonationOptionsView
import com.application.zomato.ralrerio.cartPage.view.ZDonationOptionsData
import app.filter.search.callbacks.StateCallback
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder

/**
 * The in-projection accepts a callback typed for any supertype of ZDonationOptionsData.
 */
class DonationOptionsDelegate(
    val listener: StateCallback<in ZDonationOptionsData>? = null
) : CardWidthRenderer<ZDonationOptionsData>(ZDonationOptionsData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZDonationOptionsData> {
        val view = DonationOptionsView(parent.context, stateCallback = listener)
        // The same view fills both constructor arguments of DelegatingViewHolder.
        return DelegatingViewHolder(view, view)
    }
}
