/*
 * Backs one card in the cart recommendations row through data binding, holding the shown item, a
 * clicked flag, the card's position and its shimmer state. A click, whether from the card or from
 * the stepper's add button, marks the card clicked, refreshes two bound properties, tells the
 * listener and sends an analytics event. The event's name depends on isPickup, and it carries
 * resId, the item id and the position. setItem resets the clicked flag because holders are reused
 * for new items.
 */
package app.cart.recommendations.viewmodel

import android.text.TextUtils
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.list.item.LegacyItem
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.cart.recommendations.models.CartRecommendationItem
import com.zomato.ui.lib.molecules.ZStepper
import ui.rv.snap.BaseViewModel

class CartRecommendationViewModel(private val listener: RecommendationListener?) : BaseViewModel<Any?>() {
    var wasClicked = false
        private set
    var item: CartRecommendationItem? = null

    /** The item's place in the recommendations row, set by the adapter on each bind; tracked with a click. */
    var position: Int = 0

    /** Whether the card shows its loading shimmer; a shimmering card takes no taps. */
    @JvmField
    var showCardShimmer = false

    val priceText: String
        get() {
            val item = item
            // For example, a discount price "80" with unit price "100" gives "100", and an empty
            // or null discount price gives "".
            return if (!TextUtils.isEmpty(item?.discountPrice)) item?.unitPrice ?: "" else ""
        }

    val stepperListener = object : ZStepper.StepperInterface {
        override fun onAddClicked() {
            onRecommendationClicked()
        }

        // Removing and reaching the maximum count are ignored; only adding counts as a click.
        override fun onRemoveClicked() = Unit
        override fun onMaxCountReached() = Unit
    }

    fun onRecommendationClicked() {
        // Stays true until setItem binds the next item.
        wasClicked = true
        // data-binding property ids
        notifyPropertyChanged(14)
        notifyPropertyChanged(120)
        // With no item the flag is still set, but nothing is reported or tracked.
        item?.let {
            listener?.onItemClicked(it)
            val event = AnalyticsEvent.builder().apply {
                eventName = if (it.isPickup)
                    "PUCartRecommendationItemClicked"
                else
                    "O2CartRecommendationItemClicked"
                variable1 = item?.resId?.toString() ?: ""
                variable2 = item?.data?.id ?: ""
                variable3 = position.toString()
            }.build()
            AnalyticsTracker.track(event, "")
        }
    }

    override fun setItem(data: Any?) {
        item = data as CartRecommendationItem?
        wasClicked = false
        notifyPropertyChanged(14)
        notifyPropertyChanged(120)
        // notifyChange refreshes every bound property, after the two specific ids above.
        notifyChange()
    }


    interface RecommendationListener : LegacyItem {
        fun onItemClicked(item: CartRecommendationItem)
    }

    companion object {
        @JvmField
        var itemWidth = ResourceHelper.getDimension(R.dimen.recommendation_item_width)
    }

}
