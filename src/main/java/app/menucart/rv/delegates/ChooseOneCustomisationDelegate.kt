/*
 * Renders a single-choice customisation group as a list row: bindView empties the holder's
 * choicesGroup and rebuilds it with one CheckableItemView per menu item, in list order, then
 * attaches a ChooseOneSelectionListener built from the same items. The checked-change listener is
 * removed before the rebuild and set again only at the end, so the setChecked calls made while
 * building do not reach chooseOneListener. Each item's view gets its index in zMenuGroup.items as
 * its id. Prices show either as absolute values or as the gap above the cheapest item, depending
 * on enableDeltaPriceCustomisation, and text colors come from the optional colorConfig or fall
 * back to theme colors.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.cost.CheckableItemView
import app.checklabel.CheckSelectionListener
import app.location.TemplateConfigHelper
import app.menu.curation.CartMessageHelper
import app.menu.herorail.ChooseOneSelectionListener
import app.menu.herorail.ChooseOneViewHolder
import app.order.summary.checklabel.MenuItemCheckLabel
import app.rv.holders.BaseScaleRenderer
import com.zomato.ui.lib.utils.setMarginsInPxDefault as setMargins
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CustomisationBottomSheetColorConfig
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault

/**
 * colorConfig is optional; when it is null, or the selected or unselected color it holds does not
 * resolve, every option uses the theme's primary text color.
 */
class ChooseOneCustomisationDelegate(
    private var chooseOneListener: CheckSelectionListener<MenuItemCheckLabel>,
    private val colorConfig: CustomisationBottomSheetColorConfig.GroupColorConfig.ItemColorConfig? = null
) : BaseScaleRenderer<ChooseOneCustomisationData, ChooseOneViewHolder>(ChooseOneCustomisationData::class.java) {

    override fun bindView(item: ChooseOneCustomisationData, holder: ChooseOneViewHolder?) {
        super.bindView(item, holder)
        if (holder != null) {
            // Must come before any view is removed or checked, otherwise the old listener would
            // report changes caused by rebuilding, using items from an earlier bind.
            holder.choicesGroup.setOnCheckedChangeListener(null)
            val menuItems = item.zMenuGroup.items
            // The holder is recycled, so without clearing, views from an earlier bind would stay
            // above the new ones.
            holder.choicesGroup.removeAllViews()

            // Cheapest option, used as the base when only price differences are shown
            var minPrice = Double.MAX_VALUE
            // For prices 120, 150 and 200 this leaves minPrice at 120. For an empty list it stays
            // at Double.MAX_VALUE, but no view reads it then.
            for (menuItem in menuItems) {
                minPrice = Math.min(minPrice, menuItem.price)
            }

            menuItems.forEachIndexed { index, menuItem ->
                val context = holder.itemView.context
                val checkStyle = R.style.MenuCustomizationCheckStyle
                val checkableView = CheckableItemView(context, null, 0, checkStyle, 0, item.reverseLayout)
                checkableView.setCompoundTextAppearance(checkStyle)
                checkableView.setSecondaryTextAppearance(checkStyle)
                if (checkableView.reverseLayout) {
                    // The margin side follows reverseLayout: start margin when reversed, end
                    // margin otherwise. The padding below is mirrored the same way.
                    checkableView.setMargins(start = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base))
                } else {
                    checkableView.setMargins(end = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base))
                }
                checkableView.setPrimaryText(menuItem.name)
                checkableView.setPrimaryTextTopMargin(R.dimen.checkable_primary_spacing_top)
                TemplateConfigHelper.bindDietaryImages(menuItem, checkableView)
                checkableView.setControlColor(ResourceHelper.getColor(R.color.sushi_red_400))
                if (item.enableDeltaPriceCustomisation) {
                    // With the prices above, the items show deltas of 0, 30 and 80. The cheapest
                    // item always gets 0.
                    checkableView.setSecondaryText(holder.getDeltaPriceString(menuItem.price - minPrice, item))
                } else {
                    checkableView.setSecondaryText(holder.getDeltaPriceString(menuItem.price, item))
                }
                checkableView.setChecked(menuItem.getIsSelected())
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // The id is the position in menuItems, the same list the selection listener
                // receives.
                checkableView.id = index
                checkableView.setPadding(
                    ResourceHelper.getDimensionPixelSize(
                        if (item.reverseLayout) R.dimen.sushi_spacing_page_side else R.dimen.sushi_spacing_mini
                    ), 0,
                    ResourceHelper.getDimensionPixelSize(
                        if (item.reverseLayout) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_page_side
                    ), 0
                )

                val itemContext = holder.itemView.context
                // The configured active color is used for the selected item and the inactive color
                // for the rest.
                val textColor = if (itemContext != null) {
                    val textColorData: ColorData? = if (menuItem.isSelected()) {
                        colorConfig?.activeTextColor
                    } else {
                        colorConfig?.inactiveTextColor
                    }
                    getColorFromData(itemContext, textColorData)
                } else {
                    null
                }
                if (textColor != null) {
                    checkableView.setPrimaryTextColor(textColor)
                    checkableView.setSecondaryTextColor(textColor)
                } else {
                    // No configured color: fall back to the theme defaults
                    val selected = menuItem.isSelected()
                    checkableView.setPrimaryTextColor(ResourceHelper.getThemeColor(android.R.attr.textColorPrimary))
                    checkableView.setSecondaryTextColor(ResourceHelper.getThemeColor(android.R.attr.textColorPrimary))
                    checkableView.setCompoundButtonTextColor(ResourceHelper.getThemeColor(android.R.attr.textColorPrimary))
                    // Typeface is set only in this fallback branch. When a configured color
                    // resolves, the typeface is left as the view sets it.
                    checkableView.setTextViewTypeFace(if (selected && menuItem.getIsVisible()) 1 else 0)
                }

                val isVisible = menuItem.getIsVisible()
                // A missing disabled text or offer title is passed as an empty string, so
                // applyTextState never receives null.
                val disabledText = menuItem.disabledText?.text ?: ""
                val offerTitle = menuItem.offerData?.displayOnlyTitle?.text ?: ""
                checkableView.applyTextState(isVisible, disabledText, offerTitle)

                val customisationTag = menuItem.customisationTag
                if (customisationTag != null) {
                    val inflater = LayoutInflater.from(holder.itemView.context)
                    val tagView = with(CartMessageHelper) {
                        customisationTag.inflateFoodTag(
                            inflater, holder.choicesGroup,
                            item.reverseLayout, menuItem.getIsVisible()
                        )
                    }
                    // The tag view is added just before this item's view. The negative top margin
                    // pulls the item up toward its tag, and it applies only to items that have a
                    // tag.
                    layoutParams.topMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini_negative)
                    holder.choicesGroup.addView(tagView)
                }
                holder.choicesGroup.addView(checkableView, layoutParams)
            }

            // If the first item has a tag, child 0 is the tag view, the cast gives null, and the
            // top margin is skipped even when that item has an image.
            val firstChild = holder.choicesGroup.takeIf { it.childCount > 0 }
                ?.getChildAt(0) as? CheckableItemView
            val firstImageUrl = menuItems.getOrNull(0)?.imageUrl
            if (!firstImageUrl.isNullOrBlank() && firstChild != null) {
                firstChild.setMarginsFromResourcesDefault(top = R.dimen.sushi_spacing_nano)
            }
            // The last child is always the last item's CheckableItemView, because a tag is added
            // before its item, never after it. An empty list leaves lastChild null.
            val lastChild = holder.choicesGroup.takeIf { it.childCount > 0 }
                ?.getChildAt(holder.choicesGroup.childCount - 1) as? CheckableItemView
            lastChild?.setMarginsFromResourcesDefault(bottom = R.dimen.sushi_spacing_base)

            // Attached only after every view exists and its checked state is set.
            holder.choicesGroup.setOnCheckedChangeListener(
                ChooseOneSelectionListener(menuItems, item, chooseOneListener)
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): ChooseOneViewHolder {
        // The view is not attached to parent here; the RecyclerView adds it itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.menu_custom_choose_one, parent, false)
        return ChooseOneViewHolder(view)
    }
}
