package app.home.observers

import com.library.zomato.ordering.crystalrevolution.data.interactions.ScrollToItemActionData

/** A screen that scrolls its list to the item that a scroll-to-item click action names. */
interface ScrollToItemListener {
    fun scrollToItem(actionData: ScrollToItemActionData)
}
