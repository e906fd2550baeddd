/*
 * Binds the dish filter and search row of a menu list and builds its view holder. bindView casts
 * the generic row data to DishFilterSearchData and stores it on the holder. It then styles the
 * pure-veg badge and picks between that badge and the filter strip, reshaping the layout when
 * there are many filters. It rebuilds the filter tags from the data's filters and colour config,
 * and colours the search box, falling back to resource colours for anything the config leaves out.
 * createViewHolder passes the shared filter renderer list and the listener into each new holder.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.menu.herorail.DishFilterSearchViewHolder
import app.menu.herorail.DishFilterSearchViewHolder.FilterSearchListener
import app.rv.holders.BaseScaleRenderer
import app.core.state.AppBridgeHolder
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.DishFilterSearchData
import com.library.zomato.ordering.menucart.rv.renderers.DishTypeTagVR
import com.zomato.ui.lib.utils.getColorFromData as getColor
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The constructor values are not used for binding; both are passed to every
 * DishFilterSearchViewHolder created below.
 */
class DishFilterSearchVR(
    private val interaction: FilterSearchListener,
    private val filterRendererList: MutableList<in BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>?>
) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(DishFilterSearchData::class.java) {

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val item = data as DishFilterSearchData
        // A null holder skips all view work after the base bind.
        val viewHolder = holder as DishFilterSearchViewHolder?
        super.bindView(item, viewHolder)
        viewHolder?.apply {
            menuData = item
            // Falls back to 0f, which gives square corners, when no bridge is available.
            val cornerRadius =
                AppBridgeHolder.bridge?.getDimensionPx(R.dimen.corner_radius_large)?.toFloat() ?: 0f

            itemView.apply {
                // The eight radii are an x and y radius for each of the four corners, so every
                // corner gets the same rounding.
                pureVegContainer.setRoundedStrokeBackground(
                    bgColor = ContextCompat.getColor(context, R.color.sushi_green_050),
                    cornerRadii = floatArrayOf(
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius
                    ),
                    strokeColor = ContextCompat.getColor(context, R.color.sushi_green_100),
                    strokeWidth = FILTER_SPAN
                )

                // Pure-veg rows show the badge and the menu button instead of the filter strip.
                if (item.pureVeg) {
                    filtersContainer?.visibility = View.GONE
                    pureVegContainer?.visibility = View.VISIBLE
                    menuButton?.visibility = View.VISIBLE
                } else {
                    filtersContainer?.visibility = View.VISIBLE
                    pureVegContainer?.visibility = View.GONE
                    // The elvis binds before the comparison, so a null filter list counts as 0.
                    // With 3 filters the menu button is hidden; with 2 or fewer it stays.
                    if (item.availableFilters?.size ?: 0 > 2) {
                        menuButton?.visibility = View.GONE
                        // Re-anchors the filters view to the parent's start edge. This lets the
                        // strip take the space the hidden menu button leaves.
                        ConstraintSet().apply {
                            clone(rootLayout)
                            connect(
                                R.id.filters,
                                ConstraintSet.START,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.START,
                                0
                            )
                            applyTo(rootLayout)
                        }

                        // Only the right padding changes, to the small femto spacing; the other
                        // three sides keep their current values.
                        filtersContainer?.let { container ->
                            container.setPadding(
                                container.paddingLeft,
                                container.paddingTop,
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                                container.paddingBottom
                            )
                        }
                    } else {
                        // In a ConstraintLayout, a width of 0 means the view is sized by its
                        // constraints rather than by its content.
                        filtersContainer?.layoutParams?.width = 0
                        menuButton?.visibility = View.VISIBLE
                    }
                }

                // Each filter becomes one tag that shares the row's colour config. A null or empty
                // filter list gives an empty list, so setItems still clears tags from an earlier
                // bind.
                val dishTagList = mutableListOf<DishTypeTagVR.DishTagData>()
                item.availableFilters?.takeIf { it.isNotEmpty() }?.forEachIndexed { _, filterItem ->
                    dishTagList.add(
                        DishTypeTagVR.DishTagData(
                            filterItem,
                            item.colorConfig,
                        ),
                    )
                }
                filterAdapter.setItems(dishTagList)

                // Uses a transparent background when the config has no usable background colour.
                filterRecyclerView?.setBackgroundColor(
                    getColor(context, item.colorConfig?.bgColor)
                        ?: ResourceHelper.getColor(R.color.color_transparent)
                )

                val searchContainerRadius =
                    AppBridgeHolder.bridge?.getDimensionPx(R.dimen.sushi_corner_radius_huge)
                        ?.toFloat() ?: 0f

                // Each colour comes from the search colour config first, then from a fixed sushi
                // resource colour.
                searchIconContainer.setRoundedStrokeBackground(
                    bgColor = getColor(context, item.colorConfig?.searchColorConfig?.bgColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_white),
                    cornerRadii = floatArrayOf(
                        searchContainerRadius,
                        searchContainerRadius,
                        searchContainerRadius,
                        searchContainerRadius,
                        searchContainerRadius,
                        searchContainerRadius,
                        searchContainerRadius,
                        searchContainerRadius
                    ),
                    strokeColor = getColor(context, item.colorConfig?.searchColorConfig?.borderColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_300),
                    strokeWidth = FILTER_SPAN
                )

                searchIcon?.setTextColor(
                    getColor(context, item.colorConfig?.searchColorConfig?.iconColor)
                        ?: ResourceHelper.getColor(R.color.sushi_red_500)
                )

                searchText?.setTextColor(
                    getColor(context, item.colorConfig?.searchColorConfig?.textColor)
                        ?: ResourceHelper.getColor(R.color.sushi_grey_600)
                )

                // Visibility is set in both branches, so a recycled holder never keeps the state
                // from an earlier row.
                if (item.searchIconVisibility) {
                    searchIconContainer?.visibility = View.VISIBLE
                } else {
                    searchIconContainer?.visibility = View.GONE
                }

            }
        }
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the item view
     * itself.
     */
    override fun createViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        return DishFilterSearchViewHolder(
            LayoutInflater.from(group.context).inflate(
                R.layout.item_dish_filter_search,
                group,
                false
            ),
            filterRendererList,
            interaction
        )
    }
}
