/*
 * Renders the list of UniversalRvData passed under the ITEMS argument in a grid RecyclerView,
 * using five renderers and mini spacing between items. The header depends on the same flags the
 * host activity reads: bottom sheet mode shows a collapsing toolbar with a close icon, flow_orp
 * hides the restaurant texts because the activity shows them, and otherwise the texts are bound
 * from the arguments. With no items the fragment asks its host to close instead of building the
 * list. The host is taken as CloseListener in onAttach, and event actions open their URL as a deep
 * link.
 */
package com.application.zomato.newRestaurant.seeallfeature

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.restaurant.renderers.DailyMenuSectionRenderer
import app.restaurant.renderers.ParagraphVRRenderer
import app.restaurant.renderers.RestaurantEventItemRenderer
import app.restaurant.renderers.RestaurantPostRenderer
import restaurant.contact.SeeAllOptionsClickListener
import app.common.ActivityUtils
import app.utils.ResourceHelper
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.rv.snippets.ZTextViewItemDelegate
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewholders.ResEventItemVH
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class SeeAllHelperFragment :
    LazyStubFragment(),
    ResEventItemVH.EventActionListener {

    /**
     * Set in onAttach; it stays null when the host does not implement CloseListener, and the
     * empty-list path then finishes the activity directly.
     */
    var listener: CloseListener? = null
    /**
     * The layout manager's item lookup reads this field, so lookups return null for every position
     * until it is assigned.
     */
    private var adapter: UniversalAdapter? = null

    companion object {}

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_see_all_helper
    }

    /**
     * Bottom sheet mode takes precedence over flow_orp when both arguments are true.
     */
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // Check if this is being opened as a BottomSheet or as a full activity
        val isBottomSheetMode = arguments?.getBoolean("IS_BOTTOM_SHEET_MODE", false) ?: false
        val isOrpFlow = arguments?.getBoolean("flow_orp", false) ?: false

        if (isBottomSheetMode) {
            // Show custom toolbar with close button for bottom sheet mode
            val collapsingToolbarView = requireView().findViewById<View>(R.id.collapsingToolbarView)
            collapsingToolbarView.visibility = View.VISIBLE
            
            // Remove the margins of the container layout
            val containerLayout = requireView().findViewById<LinearLayout>(R.id.containerLayout)
            (containerLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                0, 0, 0, 0
            )

            val toolbarAction = collapsingToolbarView.findViewById<View>(R.id.toolbar_action2)
            (toolbarAction as ZTextView).visibility = View.GONE
            
            val closeIcon = collapsingToolbarView.findViewById<ZIconFontTextView>(R.id.left_action_icon)
            closeIcon.setOnClickListener(SeeAllOptionsClickListener(this))
            bindHeaderData()
        } else if (isOrpFlow) {
            // For ORP flow, hide restaurant info - parent activity shows it
            requireView().findViewById<ZTextView>(R.id.restaurantName).visibility = View.GONE
            requireView().findViewById<ZTextView>(R.id.restaurantAddress).visibility = View.GONE
            requireView().findViewById<ZTextView>(R.id.restaurantItemTitle).visibility = View.GONE
        } else {
            // Direct activity mode
            bindHeaderData()
        }

        // Get data from arguments
        @Suppress("UNCHECKED_CAST")
        val items = arguments?.getSerializable("ITEMS") as? List<UniversalRvData>


        // Handle empty state
        if (items.isNullOrEmpty()) {
            // With nothing to show, the host is asked to close this page (or the activity is
            // finished) and no RecyclerView setup happens.
            listener?.onClose() ?: activity?.finish()
            return
        }

        // Setup RecyclerView
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.seeAllRecyclerView)
        
        // The lookup reads the adapter field on each call rather than capturing it, so the adapter
        // can be created after this manager.
        val gridConfig = SpanLayoutConfigGridLayoutManager(
            context = requireContext(),
            itemLookup = object : SpanLayoutConfigGridLayoutManager.ItemLookup {
                override fun getItem(position: Int): Any? {
                    return adapter?.getItemOrNull(position)
                }
            }
        )
        // With this set, the layout manager recycles its child views when the RecyclerView is
        // detached from the window.
        gridConfig.recycleChildrenOnDetach = true
        recyclerView.layoutManager = gridConfig

        // Setup Adapter with required renderers
        adapter = UniversalAdapter(
            arrayListOf(
                RestaurantPostRenderer(),
                RestaurantEventItemRenderer(this),
                DailyMenuSectionRenderer(),
                ZTextViewItemDelegate(null),
                ParagraphVRRenderer()
            )
        )
        
        // Add spacing decoration
        recyclerView.addItemDecoration(
            ConfigurableSpacingDecoration(
                SeeAllSpacingConfigurationProvider(
                    betweenSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                )
            )
        )
        
        recyclerView.adapter = adapter

        // Submit data to adapter
        if (activity != null && items != null) {
            adapter?.replaceItems(items)
        }
    }

    private fun bindHeaderData() {
        // Defaults apply only when a key is absent: a missing PAGE_TITLE shows "Details", and only
        // an explicitly empty title hides the view.
        val pageType = arguments?.getString("PAGE_TYPE") ?: "RES_BUFFET"
        val title = arguments?.getString("PAGE_TITLE") ?: "Details"
        val restaurantName = arguments?.getString("RESTAURANT_NAME") ?: ""
        val restaurantAddress = arguments?.getString("RESTAURANT_ADDRESS") ?: ""
        
        // Set restaurant name if available
        if (restaurantName.isNotEmpty()) {
            requireView().findViewById<ZTextView>(R.id.restaurantName).text = restaurantName
        } else {
            requireView().findViewById<ZTextView>(R.id.restaurantName).visibility = View.GONE
        }
        
        // Set restaurant address if available
        if (restaurantAddress.isNotEmpty()) {
            requireView().findViewById<ZTextView>(R.id.restaurantAddress).text = restaurantAddress
        } else {
            requireView().findViewById<ZTextView>(R.id.restaurantAddress).visibility = View.GONE
        }
        
        // Set page title
        if (title.isNotEmpty()) {
            requireView().findViewById<ZTextView>(R.id.restaurantItemTitle).text = title
        } else {
            requireView().findViewById<ZTextView>(R.id.restaurantItemTitle).visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement CloseListener leaves the listener null instead of
        // failing.
        listener = context as? CloseListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActionSelected(url: String) {
        // Nothing opens when the fragment has no context, for example after it is detached.
        context?.let {
            ActivityUtils.openDeepLink(it, url, null)
        }
    }

    /**
     * The fragment calls onClose when there are no items to show; the host activity implements it
     * by finishing.
     */
    interface CloseListener {
        fun onClose()

        /** The host hides this page's collapsing toolbar while a sheet is dragged from [offsetFrom] to [offsetTo]. */
        fun hideCollapsingToolbar(offsetFrom: Float, offsetTo: Float, expanded: Boolean, animated: Boolean, fromUser: Boolean)

        /** The host sets the visibility of this page's collapsing toolbar. */
        fun setCollapsingToolbarVisible(visible: Boolean)
    }
}
