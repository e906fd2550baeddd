/*
 * Search screen that adds a cart button pinned to the bottom of the root coordinator layout and
 * keeps it in step with cart bus events and freshly loaded results. onViewInflated attaches the
 * button, setupLiveDataObservers starts the cart bus collection and the two event bus
 * subscriptions, and onDestroyView drops those subscriptions again. Both event bus observers act
 * through the fragment and its current view, so they must only run while a view exists.
 */
package com.library.zomato.ordering.nutrition.search

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.events.Event
import app.events.EventBusImpl
import app.location.DefaultRefreshKey
import app.library.ordering.common.events.PauseVideoKey
import app.nutrition.search.listeners.IgnoringExceptionHandler
import app.nutrition.search.listeners.SearchFragmentClickListener
import navigation.photos.ServiceHolder
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nutrition.cartButton.NutritionCartButton
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.utils.executeAfterRvAnimations
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.lists.ListUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import androidx.lifecycle.Observer

class NutritionSearchFragment : SearchV14Fragment() {

    companion object {}

    /**
     * Kind 1 handles DefaultRefreshKey and kind 0 handles PauseVideoKey, matching the
     * subscriptions in setupLiveDataObservers.
     */
    private val cartUpdateObserver = SearchStateObserver<Event>(1, this)
    private val cartClearObserver = SearchStateObserver<Event>(0, this)

    /**
     * Built on first access from the current view's context, so that first access has to happen
     * while a view exists; the same instance is then kept across later view recreations.
     */
    private val cartButton: NutritionCartButton
            by lazy {
                NutritionCartButton(view!!.context)
            }

    /**
     * Configures the loading overlay to show the home order shimmer layout with phrases from the
     * nutrition shimmer array.
     */
    override fun getOverlayData(): NitroOverlayData {
        return NitroOverlayData().apply {
            overlayType = 3
            sizeType = 1
            shimmerLayoutID = R.layout.shimmer_home_order
            shimmerChildTextViewArray = R.array.nutrition_shimmer_phrases_array
        }
    }

    /**
     * Kind 1 calls requireView, which throws once the view is gone, so both observers are removed
     * here to pair with the subscriptions made in setupLiveDataObservers.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBusImpl.unsubscribe(DefaultRefreshKey, cartUpdateObserver)
        EventBusImpl.unsubscribe(PauseVideoKey, cartClearObserver)
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)

        cartButton.setCheckoutClickListener(SearchFragmentClickListener(this))
        cartButton.run {
            layoutParams = CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = this@NutritionSearchFragment.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                gravity = Gravity.BOTTOM
            }
            // The button is added hidden, with full width, bottom gravity and a micro spacing
            // margin.
            visibility = View.GONE
        }
        (cartButton.parent as? ViewGroup)?.removeView(cartButton)
        requireView().findViewById<CoordinatorLayout>(R.id.root).addView(cartButton)
        requireView().findViewById<View>(R.id.toolbarBottomSeparator).visibility = View.VISIBLE
    }

    override fun setupLiveDataObservers() {
        super.setupLiveDataObservers()
        // Nothing is collected if ServiceHolder.instance or its flow is null; each cart event
        // first refreshes the button from nutritionMetaData and then hands the event to the search
        // adapter.
        launch(IgnoringExceptionHandler(CoroutineExceptionHandler.Key)) {
            ServiceHolder.instance?.getCartBusEvents()?.collect {
                cartButton.handleNutritionCartBusEvent(searchViewModel.nutritionMetaData)
                ListUtils.handleCartBusEvent(it, searchAdapter, null)
            }
        }
        EventBusImpl.subscribe(DefaultRefreshKey, cartUpdateObserver)
        EventBusImpl.subscribe(PauseVideoKey, cartClearObserver)
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()

        // View.foreground needs API 23. The three colours are spread evenly, so the shade sits at
        // the top edge and fades to transparent by the middle, leaving the lower half clear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val color1 = resources.getColor(R.color.color_transparent)
            val color2 = resources.getColor(R.color.color_black_alpha_twenty_five)

            val grad = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                    color2, color1, color1
            )
            )

            requireView().findViewById<AppCompatImageView>(R.id.billboard_image).foreground = grad
        }
    }

    /**
     * The button refresh waits until the RecyclerView has finished its item animations and then
     * runs in a coroutine on the fragment.
     */
    override fun onSearchResultsLoaded(data: List<UniversalRvData>) {
        super.onSearchResultsLoaded(data)
        requireView().findViewById<Container>(R.id.search_recyclerview)
                .executeAfterRvAnimations {
                    this@NutritionSearchFragment.launch {
                        this@NutritionSearchFragment.cartButton.handleNutritionCartBusEvent(searchViewModel.nutritionMetaData)
                    }
                }
    }

    /**
     * Empty override, so this screen does no tracking when results are rendered.
     */
    override fun trackSearchResultsRendered(data: List<UniversalRvData>) {
    }

    // Kind 1 resets the page and reloads its data, kind 0 only pauses the video.
    private class SearchStateObserver<T>(
            private val kind: Int,
            private val fragment: NutritionSearchFragment
    ) : Observer<T> {
        /**
         * Kind 1 expands the app bar, pauses video, reloads the initial search data and hides the
         * cart button; any kind other than 0 or 1 does nothing.
         */
        override fun onChanged(event: T) {
            when (kind) {
                0 -> {
                    fragment.pauseVideo()
                }
                1 -> {
                    fragment.requireView().findViewById<AppBarLayout>(R.id.search_app_bar_layout).setExpanded(true)
                    fragment.pauseVideo()
                    fragment.searchViewModel.getInitialData()
                    fragment.cartButton.hide()
                }
            }
        }

    }
}
