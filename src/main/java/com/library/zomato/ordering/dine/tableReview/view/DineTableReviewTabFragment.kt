/*
 * Shows the items of an adapter handed in by the caller in a vertical RecyclerView, then calls
 * back after a short delay once the view is set up. Spacing and divider colours are looked up for
 * each position in adapter.items whenever the decorations run, so they follow whatever the adapter
 * holds at that time.
 */
package com.library.zomato.ordering.dine.tableReview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.DividerItemDecoration
import com.library.zomato.ordering.R
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

class DineTableReviewTabFragment(
    val adapter: UniversalAdapter,
    private val interaction: Interaction
) : BaseFragment() {

    interface Interaction {
        fun onDelayElapsed()
    }

    /**
     * Milliseconds that onViewCreated waits before calling onDelayElapsed.
     */
    private val postDelay = 100L

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dine_table_review_tab, group, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val rv: RecyclerView = requireView().findViewById(R.id.rv)
        // Predictive item animations stay on, so items that move in or out animate.
        rv.layoutManager = object : LinearLayoutManager(context) {
            override fun supportsPredictiveItemAnimations(): Boolean {
                return true
            }
        }
        // The content size can change, so the list is measured again when items change.
        rv.setHasFixedSize(false)

        // Only SpacingConfigurationHolder items get custom spacing; getOrNull gives null for
        // positions past the end of the list instead of throwing.
        rv.addItemDecoration(ConfigurableSpacingDecoration { position, _, _ ->
            (adapter.items.getOrNull(position) as? SpacingConfigurationHolder)?.spacingConfiguration
        })

        rv.addItemDecoration(DividerItemDecoration(object : DividerItemDecoration.ColorProvider {
            // The colour is null for items that are not BackgroundColorItem, that have no bgColor,
            // or when the fragment has no context.
            override fun colorForPosition(position: Int): Int? = (adapter.items.getOrNull(position) as? BackgroundColorItem)
                ?.bgColor
                ?.let {
                    context?.getColorFromData(it)
                }
        }))

        rv.adapter = adapter
        // View.postDelayed runs this on the main thread, once for each onViewCreated call.
        rv.postDelayed({
            interaction.onDelayElapsed()
        }, postDelay)
    }

}
