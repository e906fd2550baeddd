/*
 * Renderer that creates one CitizenShipCheckboxView per view holder, giving each the shared
 * interaction listener. The view is wrapped in a DelegatingViewHolder where that same view also
 * serves as the data receiver.
 */
package app.ralrerio.cartpage.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.ralrerio.cartPage.data.model.CitizenShipCheckbox
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.filter.search.callbacks.StateCallback

class CitizenShipCheckboxViewFactory(val interactionListener: StateCallback<in CitizenShipCheckbox>?) : CardWidthRenderer<CitizenShipCheckbox>(
    CitizenShipCheckbox::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<CitizenShipCheckbox> {
        return CitizenShipCheckboxView(parent.context, listener = interactionListener).let { DelegatingViewHolder(it, it) }
    }
}
