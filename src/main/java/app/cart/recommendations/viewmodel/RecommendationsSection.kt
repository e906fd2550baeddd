/*
 * Presents the recommendations list as a section and observes the item the cart takes. Each
 * emitted value goes to the adapter, which removes it from the row and ignores null.
 */
package app.cart.recommendations.viewmodel

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.cart.recommendations.CartRecommendationAdapter
import app.list.item.LegacyItem
import app.list.item.Typed
import app.list.section.ListSectionPresenter

class RecommendationsSection(private val callback: LegacyItem?) :
        ListSectionPresenter<Typed>(), Observer<Typed?> {
    private val adapter = CartRecommendationAdapter(callback)

    override fun onChanged(data: Typed?) = adapter.setItem(data)

    override fun getAdapter(): RecyclerView.Adapter<*> = adapter
}
