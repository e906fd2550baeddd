/*
 * Turns a ChooseManyCustomisationData group into a list of checkable rows in a RecyclerView.
 * createViewHolder inflates the item layout and wraps it in a ChooseManyViewHolder. bindView
 * clears that holder's checkbox group and rebuilds it, adding one CheckableItemView per menu item,
 * each preceded by a food-tag view when the item has a customisation tag. It then sets the min/max
 * limits, collapse state and listeners. rebindView, used for payload updates, keeps the existing
 * views and only re-applies expand/collapse visibility and checked state. Both rely on each row's
 * view id being its item index.
 */
package app.menucart.rv.delegates

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.location.CurrencyFormatter
import app.location.TemplateConfigHelper
import app.menu.curation.CartMessageHelper
import app.menu.herorail.ChooseManyCustomisationListener
import app.menu.herorail.ChooseManyViewHolder
import app.ui.cost.CheckableItemView
import app.rv.holders.BaseScaleRenderer
import app.checklabel.CheckboxGroup.CheckboxListener
import app.order.summary.checklabel.MenuItemCheckLabel
import com.zomato.ui.lib.utils.setMarginsInPxDefault as setMargins
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CustomisationBottomSheetColorConfig
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationData
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseManySectionVHBindDataClosure4
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault

/**
 * chooseManyListener is handed to a new ChooseManyCustomisationListener on every bind. A null
 * itemColorConfig means rows use theme text colors, with bold type for selected visible items.
 */
class ChooseManyDelegate(
    private var chooseManyListener: CheckboxListener<MenuItemCheckLabel>,
    private val itemColorConfig: CustomisationBottomSheetColorConfig.GroupColorConfig.ItemColorConfig? = null) :
    BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(ChooseManyCustomisationData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false so the RecyclerView adds the view itself.
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.menu_custom_choose_many,
            parent,
            false
        )
        return ChooseManyViewHolder(itemView)
    }

    override fun bindView(
        data: UniversalRvData,
        holder: RecyclerView.ViewHolder?
    ) {
        // Both casts are unchecked, so data of another type throws ClassCastException, while a
        // null holder only skips the body below.
        val chooseManyData = data as ChooseManyCustomisationData
        val viewHolder = holder as ChooseManyViewHolder?
        super.bindView(chooseManyData, viewHolder)
        if (viewHolder != null) {
            val listener = chooseManyListener
            val groupItemColorConfig = itemColorConfig
            val group = chooseManyData.zMenuGroup
            val items = group.items
            // Holders are recycled, so rows from an earlier binding must be removed first or they
            // would pile up under the new ones.
            viewHolder.checkboxGroup.removeAllViews()
            viewHolder.checkboxGroup.maxChecked = group.max
            viewHolder.checkboxGroup.minChecked = group.min
            val len = items.size
            for (i in 0 until len) {
                val zMenuItem: ZMenuItem = items[i]
                val checkableItemView = CheckableItemView(
                    viewHolder.itemView.context,
                    layoutMode = 1,
                    addAtStart = chooseManyData.reverseLayout
                )
                checkableItemView.setCompoundTextAppearance(R.style.MenuCustomizationCheckStyle)
                checkableItemView.setSecondaryTextAppearance(R.style.MenuCustomizationCheckStyle)
                val extra = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                checkableItemView.getCompoundButton()?.setPaddingRelative(0, extra, 0, 0)
                // Margins mirror with the layout direction: the spacing goes on the start side
                // when reversed and on the end side otherwise.
                if (checkableItemView.reverseLayout) {
                    val margin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    checkableItemView.setMargins(start = margin)
                } else {
                    val margin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    checkableItemView.setMargins(end = margin)
                }
                checkableItemView.primaryText = zMenuItem.name
                checkableItemView.controlColor = ResourceHelper.getColor(R.color.sushi_red_400)
                checkableItemView.setPrimaryTextTopMargin(R.dimen.checkable_primary_spacing_top)
                TemplateConfigHelper.bindDietaryImages(zMenuItem, checkableItemView)
                // A free item shows blank secondary text instead of a formatted zero. For example,
                // 0.0 gives "", and 49.0 is formatted with the group's currency and suffix flag.
                if (zMenuItem.price == 0.0) {
                    checkableItemView.secondaryText = ""
                } else {
                    checkableItemView.secondaryText = CurrencyFormatter.formatPrice(chooseManyData.currency,
                        zMenuItem.price, chooseManyData.isCurrencySuffix)
                }
                checkableItemView.isChecked = zMenuItem.getIsSelected()
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // The id is the item index, not the child position, and rebindView matches checked
                // state by it. Food-tag views get no such id.
                checkableItemView.id = i
                // Padding swaps sides with reverseLayout. When reversed, start is page-side
                // spacing and end is mini spacing; otherwise start is mini and end is page-side.
                val startPadding = if (chooseManyData.reverseLayout) {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                } else {
                    extra
                }
                val endPadding = if (chooseManyData.reverseLayout) {
                    extra
                } else {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                }
                checkableItemView.setPadding(startPadding, 0, endPadding, 0)
                // Colors from the config win; otherwise fall back to the theme colors and typeface
                val itemTextColor = viewHolder.itemView.context?.let {
                    val sushiTextColor: ColorData? = (if (zMenuItem.isSelected())
                        groupItemColorConfig?.activeTextColor
                    else groupItemColorConfig?.inactiveTextColor)
                    it.getColorFromData(sushiTextColor)
                }
                // A resolved config color is used for both texts and the typeface is left
                // unchanged. Otherwise the theme's primary text color is applied to all three
                // texts.
                if (itemTextColor != null) {
                    checkableItemView.setPrimaryTextColor(itemTextColor)
                    checkableItemView.setSecondaryTextColor(itemTextColor)
                } else {
                    val isSelected = zMenuItem.isSelected()
                    checkableItemView.setPrimaryTextColor(ResourceHelper.getThemeColor(android.R.attr.textColorPrimary))
                    checkableItemView.setSecondaryTextColor(ResourceHelper.getThemeColor(android.R.attr.textColorPrimary))
                    checkableItemView.setCompoundButtonTextColor(ResourceHelper.getThemeColor(android.R.attr.textColorPrimary))
                    // Bold only when the item is both selected and visible. A selected but hidden
                    // item stays NORMAL.
                    val typefaceStyle = if (isSelected && zMenuItem.isVisible) {
                        Typeface.BOLD
                    } else Typeface.NORMAL
                    checkableItemView.setTextViewTypeFace(typefaceStyle)
                }

                // Missing disabled text or offer title is passed as an empty string, never null.
                checkableItemView.applyTextState(
                    zMenuItem.isVisible,
                    zMenuItem.disabledText?.text ?: "",
                    zMenuItem.offerData?.displayOnlyTitle?.text ?: ""
                )

                val foodTag = zMenuItem.customisationTag
                if (foodTag != null) {
                    val foodTagView: View = with(CartMessageHelper) {
                        foodTag.inflateFoodTag(
                            layoutInflater = LayoutInflater.from(viewHolder.itemView.context),
                            parent = viewHolder.checkboxGroup,
                            startTagShouldNotExist = chooseManyData.reverseLayout,
                            shouldShowTooltip = zMenuItem.isVisible
                        )
                    }
                    // The negative top margin goes only on this row's params, which are new on
                    // each pass, and pulls the row up toward the tag view added just before it.
                    params.topMargin = ResourceHelper.getDimensionPixelSize(
                        R.dimen.sushi_spacing_mini_negative
                    )

                    // The tag is added before its row, so child positions run ahead of item
                    // indices once any tag exists.
                    viewHolder.checkboxGroup.addView(foodTagView)
                }

                viewHolder.checkboxGroup.addView(checkableItemView, params)
            }

            // Collapsing runs after every row and tag is added, so hideCollapsedItems sees the
            // full child list. It runs only when collapse data exists and the group is not
            // expanded.
            if (chooseManyData.zMenuGroup.collapseData != null &&
                !chooseManyData.zMenuGroup.isExpanded
            ) {
                viewHolder.hideCollapsedItems(chooseManyData)
            }

            (viewHolder.checkboxGroup.takeIf { it.childCount > 0 }?.getChildAt(0) as? CheckableItemView)?.let { checkableItemView ->
                val menuItem = items.getOrNull(0)
                // If the first item has a food tag, child 0 is the tag view, the cast fails and no
                // margin is set. getOrNull keeps an empty item list from throwing.
                if (!menuItem?.imageUrl.isNullOrBlank()) {
                    checkableItemView.setMarginsFromResourcesDefault(
                        top = R.dimen.sushi_spacing_nano
                    )
                }
            }

            // The bottom margin is added only to groups without collapse data. Because tags always
            // precede their rows, the last child is a row whenever items exist.
            if (chooseManyData.zMenuGroup.collapseData == null) {
                (viewHolder.checkboxGroup.takeIf { it.childCount > 0 }?.getChildAt(viewHolder.checkboxGroup.childCount
                    .minus(1)) as? CheckableItemView)?.let { checkableItemView ->
                    checkableItemView.setMarginsFromResourcesDefault(
                        bottom = R.dimen.sushi_spacing_base
                    )
                }
            }

            viewHolder.checkboxGroup.setOnCheckedChangeListener(
                ChooseManyCustomisationListener(
                    items, chooseManyData, listener
                )
            )
            viewHolder.checkboxGroup.onMaxCheckedReachedListener =
                ChooseManySectionVHBindDataClosure4(viewHolder, chooseManyData)
        }
    }

    /**
     * Payload updates take this path: no views are inflated, removed or re-styled, and only
     * visibility and checked state change.
     */
    override fun rebindView(
        data: UniversalRvData,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {
        val chooseManyData = data as ChooseManyCustomisationData
        val viewHolder = holder as ChooseManyViewHolder?
        super.rebindView(chooseManyData, viewHolder, payloads)
        if (viewHolder != null) {
            val items = chooseManyData.zMenuGroup.items
            // The fold collects the indices of selected items; for example, items 0 and 2 selected
            // gives {0, 2}. Null entries are skipped, and a null item list gives an empty set.
            val checkedIndices = items?.foldIndexed(mutableSetOf<Int>()) { index, acc, zMenuItem ->
                if (zMenuItem?.isSelected() == true) {
                    acc.add(index)
                }

                acc
            } ?: emptySet()
            if (chooseManyData.zMenuGroup.isExpanded) {
                // Children from collapseCount − 1 to the end are made visible. For example,
                // collapseCount 3 with 5 children shows indices 2, 3 and 4.
                if (viewHolder.checkboxGroup.childCount - (chooseManyData.zMenuGroup.collapseData.collapseCount
                        ?: 0) >= 1
                ) {
                    for (i in (chooseManyData.zMenuGroup.collapseData.collapseCount
                        ?: 0) - 1 until viewHolder.checkboxGroup.childCount) {
                        viewHolder.checkboxGroup.getChildAt(i)?.visibility = View.VISIBLE
                    }
                }
            } else {
                // A group that is not expanded is collapsed again through the same call bindView
                // uses.
                viewHolder.hideCollapsedItems(chooseManyData)
            }
            // Checked state is matched by each row's view id, which holds its item index, so food
            // tag views between rows do not shift the match.
            for (i in 0 until viewHolder.checkboxGroup.childCount) {
                val item = viewHolder.checkboxGroup.getChildAt(i) as? CheckableItemView
                // Rows whose id is absent from the set are unchecked, so deselections also reach
                // the views.
                item?.let { it.isChecked = it.id in checkedIndices }
            }
        }
    }
}
