/*
 * Works out the spacing around each row of a menu list built on UniversalAdapter, based on the
 * row's own data type and the data types of the rows just before and after it. A single when block
 * handles the row's own type; it stops at the first branch that matches, so the order of the
 * branches matters. Within a branch, later checks overwrite values set by earlier ones. After the
 * when block, two final checks can still override the top and bottom offsets: one for rows that
 * follow a recommended-items rail, and one for the last row.
 */
package app.menucart.rv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.decor.ActionHolder
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.EmptySnippetData
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.menucart.rv.data.DeliveryMenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.SearchBarData
import com.library.zomato.ordering.menucart.rv.data.SelectedLocationData
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.j.b.f.h.a.um

/**
 * When hasEdgeSpacing is true, the last row gets an extra bottom gap of size_100. When it is
 * false, the last row keeps whatever bottom value its type produced.
 */
class MenuItemDecoration(val hasEdgeSpacing: Boolean = true) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base ItemDecoration sets all four offsets to 0, so any side that is not assigned
        // below stays at zero.
        super.getItemOffsets(rect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // If the adapter is not a UniversalAdapter, the method returns early and every offset
        // stays at zero.
        val adapter = parent.adapter as? UniversalAdapter ?: return

        val currentData = adapter.getItemOrNull(position) as? UniversalRvData
        // Branches are tested in order and only the first match runs. For example, a
        // V2ImageTextSnippetDataType10 that is also an ActionHolder takes the ActionHolder branch
        // and never reaches the later branch written for its own type.
        when {
            currentData is MenuExpandableCategoryHeaderData -> {
                rect.top = 0
                // If the category is expanded, the bottom is macro. If it is collapsed and the
                // next row is a MenuHeaderData, the bottom is loose so the two headers don't
                // touch. Otherwise the bottom is 0.
                rect.bottom = when {
                    currentData.expanded -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    adapter.getItemOrNull(position + 1) is MenuHeaderData -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                    else -> 0
                }
            }
            currentData is SelectedLocationData -> {
                // The bottom is nano when the next row is a TagLayoutItemDataType3, so the
                // location sits close to the tags. In every other case, including when there is no
                // usable next row, the bottom is page_side.
                val nextData = adapter.items?.let { um.J1(it, position + 1) } as? UniversalRvData
                if(nextData != null && nextData is TagLayoutItemDataType3) {
                    rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                } else
                rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }
            currentData is ActionHolder || currentData is SimpleRestaurantCardType1 || currentData is TitleRvData -> {
                // Both neighbours are cast with as?, so a result that is not UniversalRvData
                // becomes null. The type checks that follow then treat that null as no match.
                val previousData: UniversalRvData? = adapter.items?.let { um.J1(it, position - 1) } as? UniversalRvData
                val nextData: UniversalRvData? = adapter.items?.let { um.J1(it, position + 1) } as? UniversalRvData
                if(previousData!=null) {
                    if(previousData is ActionHolder) {
                        rect.top = if(previousData is ActionHolder || previousData is HorizontalRvData) 0 else ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    }
                }
                // A title placed above a horizontal rail whose first child is
                // V2ImageTextSnippetDataType1 gets a page_side top. The check on the next line
                // gives the same top when that snippet follows the title directly.
                if(currentData is TitleRvData && nextData is HorizontalRvData && (nextData.horizontalListItems?.let { um.J1(it, 0) } as? UniversalRvData) is V2ImageTextSnippetDataType1) {
                    rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                }
                if(currentData is TitleRvData && nextData is V2ImageTextSnippetDataType1) {
                    rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                }
                if(currentData !is EmptySnippetData)
                // Sets the default bottom of extra for this branch. Checks further down may
                // replace it, such as the mini bottom for ImageTextSnippetDataType13.
                rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                if(currentData is ImageTextSnippetDataType13) {
                    rect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    rect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                }else {
                    rect.left = 0
                    rect.right = 0
                }

                // A title above a rail that starts with ImageTextSnippetDataType22 gets a
                // page_side bottom. If the title also has a bgColor, it gets page_side at top and
                // bottom and zero at the sides, so the colored block spans the full width.
                if(currentData is TitleRvData && nextData is HorizontalRvData && (nextData.horizontalListItems?.let { um.J1(it, 0) } as? UniversalRvData) is ImageTextSnippetDataType22) {
                    if (currentData.bgColor == null)
                        rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    else {
                        rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                        rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                        rect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                        rect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                    }
                    }
                // The top becomes page_side when this row follows a rail that starts with
                // ImageTextSnippetDataType22, or when it follows another
                // V2ImageTextSnippetDataType10, a TagLayoutItemDataType3 or a
                // SelectedLocationData.
                if(currentData is V2ImageTextSnippetDataType10) {
                    if(previousData is HorizontalRvData && (previousData.horizontalListItems?.let { um.J1(it, 0) } as? UniversalRvData) is ImageTextSnippetDataType22) {
                        rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    } else if(previousData is V2ImageTextSnippetDataType10 || previousData is TagLayoutItemDataType3 || previousData is SelectedLocationData) {
                        rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    }
                    if(nextData is V2ImageTextSnippetDataType10 && nextData.bgColor!=currentData.bgColor) rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    // This assignment runs unconditionally, so the bottom for this type ends up as
                    // page_side whatever the next row is.
                    rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                }
                // Any row in this branch that follows a rail starting with
                // ImageTextSnippetDataType22 gets a page_side top. This replaces any top set
                // earlier in the branch.
                if(previousData is HorizontalRvData && (previousData.horizontalListItems?.let { um.J1(it, 0) } as? UniversalRvData) is ImageTextSnippetDataType22) {
                    rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }
                // A row directly after a separator gets a page_side top.
                if(previousData is SnippetConfigSeparatorType)
                    rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

                // The tag row's bottom is set to zero when the next row is a colored title, a
                // colored rail that starts with MenuPromoV2Data, or a
                // V2ImageTextSnippetDataType10. In these cases the tags sit flush against that
                // row.
                if(currentData is TagLayoutItemDataType3) {
                    if(nextData is TitleRvData && nextData.bgColor!=null)
                        rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                    else if(nextData is HorizontalRvData && (nextData.horizontalListItems?.let { um.J1(it, 0) } as? UniversalRvData) is MenuPromoV2Data && nextData.bgColor!=null)
                        rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                    else if(nextData is V2ImageTextSnippetDataType10)
                        rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                }

                if(currentData is ImageTextSnippetDataType43) {
                    // The alone spacing is used only when this snippet is the single item in the
                    // adapter.
                    if(adapter.items.size == 1) {
                        rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
                    }
                }

                // Gives fixed spacing on all four sides: mini at the top, extra at the bottom and
                // base at the left and right. This overrides anything set earlier in the branch.
                if(currentData is V2ImageTextSnippetDataType32) {
                    rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    rect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    rect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }

                // Puts base spacing on all four sides, which replaces every earlier value in the
                // branch.
                if(currentData is AccordionSnippetDataType5) {
                    rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    rect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    rect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }

                if(currentData is MultilineTextSnippetDataType1) {
                    // Replaces the default extra bottom with the smaller micro value.
                    rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                }
            }

            currentData is V2ImageTextSnippetDataType10 -> {
                val previousData: UniversalRvData? = adapter.items?.let { um.J1(it, position - 1) } as? UniversalRvData
                // Reached only when the row is not an ActionHolder, SimpleRestaurantCardType1 or
                // TitleRvData. The top becomes page_side after a rail starting with
                // ImageTextSnippetDataType22, or after a separator.
                if(previousData is HorizontalRvData && (previousData.horizontalListItems?.let { um.J1(it, 0) } as? UniversalRvData) is ImageTextSnippetDataType22) {
                    rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                } else if(previousData is SnippetConfigSeparatorType)
                    rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            currentData is DeliveryMenuHeaderData -> {
                // Sets base spacing on the left, right and bottom, and leaves the top at zero.
                rect.left = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                rect.right = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                rect.bottom = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            }

            currentData is MenuExpandableHeaderData -> {
                rect.top = 0
                rect.bottom = when {
                    // For example, an expanded header followed by a plain item gets a macro
                    // bottom. An expanded header followed by a MenuExpandableCategoryHeaderData
                    // gets 0, and a collapsed header also gets 0.
                    currentData.expanded && adapter.getItemOrNull(position + 1) !is MenuExpandableCategoryHeaderData ->
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    else -> 0
                }
            }

            currentData is MenuHeaderData -> {
                // Always sets a loose top and a page_side bottom, whatever rows are around it.
                rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            currentData is SearchBarData -> {
                // Although the variable is called nextData, it holds the row before this one
                // (position - 1). The top becomes base only when that row is a separator.
                val nextData: UniversalRvData? = um.J1(adapter.items, position - 1) as? UniversalRvData
                if(nextData is SnippetConfigSeparatorType) {
                    rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
            }

            currentData is MenuFilterSearchData -> {
                // Same as the search bar: this looks at the preceding row and adds a base top
                // after a separator.
                val nextData: UniversalRvData? = adapter.items?.let { um.J1(it, position - 1) } as? UniversalRvData
                if(nextData is SnippetConfigSeparatorType) {
                    rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
            }

            currentData is MenuPromoV2Data -> {
                // Sets only the right side; the other three sides stay at zero.
                rect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            }

            currentData is HorizontalRvData -> {
                val nextData: UniversalRvData? = adapter.items?.let { um.J1(it, position - 1) } as? UniversalRvData
                // A rail that starts with V2ImageTextSnippetDataType10 and comes right after a
                // separator gets a page_side top. As above, nextData here holds the preceding row.
                if((currentData.horizontalListItems?.let { um.J1(it, 0) } as? UniversalRvData) is V2ImageTextSnippetDataType10 &&
                        nextData is SnippetConfigSeparatorType) {
                    rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                }
            }
        }

        // This runs after the when block, so it replaces whatever top the branch set. The position
        // > 0 check keeps it from reading a row before the first one.
        if(position > 0 && adapter.getItemOrNull(position-1) is HorizontalRvData &&
            ((adapter.getItemOrNull(position-1) as HorizontalRvData).horizontalListItems?.let { um.J1(it, 0) } as? UniversalRvData) is MenuRecommendedItemData) {
            rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
        }

        // This runs last, so the last row's bottom becomes size_100 no matter what was set above.
        // For example, with 10 items, position 9 gets this bottom when hasEdgeSpacing is true.
        if (hasEdgeSpacing && position == adapter.items.size - 1) {
            rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.size_100)
        }
    }

}
