/*
 * Chooses which listening row of a RecyclerView gets its animation pause removed as the list
 * scrolls. Each scroll event queues one check that runs after running item animations finish. The
 * check picks the first CompletelyVisibleScrollListener row whose height-ratio line lies below the
 * given top view. It then adds a pause key to the row chosen before and removes that key from the
 * new one. currentAnimatedPosition carries the choice from one check to the next, and
 * notifyLifecycleState separately sends a lifecycle payload to lifecycle-aware rows.
 */
package com.library.zomato.ordering.home

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.observers.HomeConstants
import app.home.observers.VisibleItemNotifier
import app.restaurant.cart.switcher.AnimDataHolder as BaseAnimDataProvider
import app.ui.snippet.listener.ScrollListener
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.utils.executeAfterRvAnimations
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.lib.utils.rv.data.LifecycleStateListenerData

class BaseAnimControllerImpl : ScrollListener {
    /**
     * True while a check is queued, so extra scroll events are dropped until that check finishes.
     */
    var scrollCallbackPending = false
    private val visibilityHelper: HomeConstants = HomeConstants()
    /**
     * Adapter position whose pause key was last removed, or -1 when there is none.
     */
    private var currentAnimatedPosition = -1

    override fun onItemScrolled(
        recyclerView: RecyclerView,
        topView: View?,
        adapter: UniversalAdapter,
        animationStartOnHeightRatio: Float,
    ) {
        if (scrollCallbackPending) {
            return
        }

        // The flag is set before queuing, so a burst of scrolls queues only one check.
        scrollCallbackPending = true

        recyclerView.executeAfterRvAnimations {
            if (recyclerView.isAttachedToWindow) {
                try {
                    // A layout manager of another type throws here, and the catch below handles
                    // it.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Indexes found in the sublist are relative to this position. With first
                    // visible 4 and a listener at sublist index 2, the row is adapter position 6.
                    val firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition()
                    val itemCount = adapter.itemCount

                    // A first position of -1, as when nothing is laid out, skips the check and
                    // keeps the current choice.
                    if (firstVisibleItemIndex >= 0 && itemCount >= firstVisibleItemIndex) {
                        // First listening item whose threshold line lies below the top view's bottom
                        val completelyVisibleItemPosition = adapter.items
                            .subList(firstVisibleItemIndex, itemCount)
                            .mapIndexedNotNull { index, item ->
                                index.takeIf { item is CompletelyVisibleScrollListener }
                            }
                            .firstOrNull { index ->
                                val itemView = layoutManager.findViewByPosition(index + firstVisibleItemIndex)
                                // With a top view bottom of 200 and a row at top 150, height 100
                                // and ratio 0.6, the line is 100*0.6+150=210. That is more than
                                // 200, so the row qualifies; at top 100 the line is 160 and it
                                // does not.
                                itemView != null &&
                                    (topView?.bottom ?: 0).toFloat() <
                                    itemView.height * animationStartOnHeightRatio + itemView.top
                            }
                            ?.plus(firstVisibleItemIndex)

                        if (completelyVisibleItemPosition != null) {
                            if (currentAnimatedPosition != completelyVisibleItemPosition) {
                                // The old row is paused again first, so at most one row tracked
                                // here is unpaused.
                                if (currentAnimatedPosition >= 0)
                                    updateAnimationPauser(
                                        currentAnimatedPosition,
                                        false,
                                        adapter,
                                        recyclerView,
                                    )
                                currentAnimatedPosition = completelyVisibleItemPosition
                                updateAnimationPauser(
                                    completelyVisibleItemPosition,
                                    true,
                                    adapter,
                                    recyclerView,
                                )
                            }

                        } else {
                            // When no row qualifies, the old row is paused and the choice is
                            // cleared, so the next qualifying row counts as a change.
                            if (currentAnimatedPosition >= 0)
                                updateAnimationPauser(
                                    currentAnimatedPosition,
                                    false,
                                    adapter,
                                    recyclerView,
                                )
                            currentAnimatedPosition = -1
                        }
                    }

                } catch (e: Exception) {
                    // Logs and swallows the failure, so the flag below is still cleared.
                    ZCrashLogger.logException(e)
                }

                scrollCallbackPending = false
            }
        }
    }

    private fun updateAnimationPauser(
        pos: Int,
        isCompletelyVisible: Boolean,
        adapter: UniversalAdapter,
        rv: RecyclerView
    ) {
        // A row that is not an animation data provider, or whose set fails the cast, keeps its set
        // as is but is still notified.
        val item = (adapter.getItemOrNull(pos) as? BaseAnimDataProvider)
        if (isCompletelyVisible) {
            (item?.baseAnimData?.animationPauserSet as? MutableSet<String>)
                ?.remove("animation_pauser_completely_visible")
        } else {
            (item?.baseAnimData?.animationPauserSet as? MutableSet<String>)
                ?.add("animation_pauser_completely_visible")
        }
        // Posted, so the notifier runs on a later pass of the view's message queue rather than
        // inside this check.
        rv.post(VisibleItemNotifier(adapter, pos, isCompletelyVisible))
    }

    /**
     * A null adapter does nothing. Otherwise every LifecycleStateListenerData row gets the state
     * as a change payload.
     */
    fun notifyLifecycleState(adapter: UniversalAdapter?, type: Lifecycle.State) {
        adapter?.items?.mapIndexedNotNull { index, item ->
            index.takeIf { item is LifecycleStateListenerData }
        }?.forEach {
            adapter.notifyItemChanged(it, type)
        }
    }

}
