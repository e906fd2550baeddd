/*
 * Shows a deeplink auto-suggest card as a single button in a DeeplinkViewHolder. The card's name
 * becomes the button text, and a click listener is attached only when the card's click action
 * carries DeeplinkActionData with a non-empty URL. The optional SearchItemListener goes to each
 * holder at creation, the card itself serves as tracking data, and getClickView points the base
 * renderer at the deeplink button.
 */
package com.library.zomato.ordering.searchv14.renderers

import android.view.View
import android.view.ViewGroup
import app.search.fragment.listeners.SearchItemListener
import app.search.autosuggest.ui.DeeplinkClickListener
import app.search.autosuggest.ui.DeeplinkViewHolder
import app.rv.holders.BaseScaleRenderer
import f.b.b.a.tracking.TrackingHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class AutoSuggestDeeplinkRenderer(
    val interactionListener: SearchItemListener? = null): BaseScaleRenderer<AutoSuggestDeeplinkRenderer.Data, DeeplinkViewHolder>(AutoSuggestDeeplinkRenderer.Data::class.java) {

    /**
     * Calls super first, then does nothing more when the holder or its button is null; a missing
     * name shows an empty title.
     */
    override fun bindView(item: Data, holder: DeeplinkViewHolder?) {
        super.bindView(item, holder)
        holder?.deeplinkButton?.run {

            /* Set button title */
            text = item.data.name?.text ?: ""

            /* Set and bind button click listener */
            (item.data.clickAction?.actionData as? DeeplinkActionData)?.url?.run {
                // A blank URL is dropped here, so any click listener left on a recycled
                // holder is cleared.
                takeIf { this.isNotEmpty() }
            }?.let { url ->
                setOnClickListener(
                    DeeplinkClickListener(
                        text = url,
                        holder = holder,
                        renderData = item,
                        actionItem = item.data.clickAction
                    )
                )
            } ?: setOnClickListener(null)
        }
    }

    override fun createViewHolder(parent: ViewGroup): DeeplinkViewHolder =
        DeeplinkViewHolder(parent, interactionListener)

    /**
     * Wraps one DeeplinkCard so the list can hold it as UniversalRvData.
     */
    data class Data(val data: AutoSuggestData.DeeplinkCard): UniversalRvData

    override fun getTrackingDataProvider(item: Data): TrackingHolder? = item.data

    /**
     * Looks up the button by id inside the given view; returns null if the view is null or has no
     * such child.
     */
    override fun getClickView(view: View): View? {
        val itemView: View? = view
        val clickView: View? = itemView?.findViewById<ZButton>(R.id.deeplink_button)
        return clickView
    }
}
