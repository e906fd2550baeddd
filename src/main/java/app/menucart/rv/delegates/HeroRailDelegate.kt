/*
 * Renders HeroRailRVData as a horizontal rail of menu item views in a HeroRailViewHolder. bindView
 * skips all work when the holder already shows an equal item. Otherwise it rebuilds the scroll
 * container's children, records each item's rail position, measures the children so they all get
 * the tallest height, logs an impression with the item ids and attaches a fresh scroll listener.
 * rebindView handles MenuItemPayload updates by changing only the matching item's stepper count,
 * without a rebuild. The holder's heroRailData is the state both methods share.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.location.LocationAnalytics
import app.menu.herorail.HeroRailScrollListener
import app.menu.herorail.HeroRailViewHolder
import app.rv.holders.BaseScaleRenderer
import app.ui.imagetext.type38.ImageTextSnippetType38View
import app.ui.theme.ThemeAttributeUtils
import app.utils.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.HeroRailRVData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.viewholders.HorizontalScrollViewWithScrollListener
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.utils.getMaxLineCount
import com.zomato.ui.lib.utils.measureExpectedHeight
import f.j.b.f.h.a.um
import kotlin.jvm.internal.Ref
import com.zomato.ui.android.R as UiAndroidR

class HeroRailDelegate(
    var interaction: ImageTextSnippetType38View.Interaction?
) : BaseScaleRenderer<HeroRailRVData, HeroRailViewHolder>(HeroRailRVData::class.java) {



    override fun bindView(item: HeroRailRVData, holder: HeroRailViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            // The return leaves bindView itself, so binding equal data again by HeroRailRVData's
            // equals neither rebuilds the views nor logs a second impression.
            if(item == heroRailData) return
            heroRailData = item
            itemView.findViewById<LinearLayout>(R.id.scroll_container).removeAllViews()
            // The running maximum height is cleared before measuring the new children.
            unusedIndex = 0
            // Item ids are joined with no separator; the same builder feeds the impression event
            // and the scroll listener.
            val sb = StringBuilder()
            item.heroRailItems.forEachIndexed{index,menuItem ->
                val desc = if (item.heroRailItems.any { !it.desc.isNullOrEmpty() }) View.INVISIBLE else View.GONE
                val names = item.heroRailItems.map { it.name }
                val context = ResourceUtils.getContext()
                val horizontalPadding = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro) + ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                val typeface = ThemeAttributeUtils.getTypefaceFromAttr(ResourceUtils.getContext(), UiAndroidR.attr.fontFamilyMedium)!!
                Math.max(0, context.getMaxLineCount(names, 0.75f, horizontalPadding, typeface, ResourceUtils.getDimension(R.dimen.sushi_textsize_400)))
                val tempView = bindItemView(menuItem, desc)
                itemView.findViewById<LinearLayout>(R.id.scroll_container).addView(tempView)
                sb.append(menuItem.id)
                // The position is written into the data item itself, so it follows the order of
                // heroRailItems.
                menuItem.positionInRail = index

                val containerView = tempView.findViewById<View>(R.id.containerView)
                val viewHeight = containerView.measureExpectedHeight(tempView.context, ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0))
                // unusedIndex tracks the tallest measured item plus two dp. It is reset at the
                // start of each binding of this holder.
                unusedIndex = Math.max(ResourceUtils.getDimensionPixelOffset(R.dimen.twodp) + viewHeight, unusedIndex)

            }
            // Give every rail item the height of the tallest one
            for (i in 0 until itemView.findViewById<LinearLayout>(R.id.scroll_container).childCount ) {
                um.E3(itemView.findViewById<LinearLayout>(R.id.scroll_container).getChildAt(i).findViewById<View>(R.id.containerView), unusedIndex)
            }

            itemView.findViewById<LinearLayout>(R.id.scroll_container).requestLayout()
            LocationAnalytics.trackJumboMenuHeroImpression("O2MenuHeroItemImpression",sb.toString())


            val hsv = itemView.findViewById<HorizontalScrollViewWithScrollListener>(R.id.hsv)
            // New flags are made on each full bind, so the replaced listener starts from an
            // unscrolled state; the listener shares the flags by reference.
            val scrollStarted = Ref.BooleanRef()
            scrollStarted.element = false
            val scrollCompleted = Ref.BooleanRef()
            scrollCompleted.element = false
            hsv.setOnScrollChangedListener(HeroRailScrollListener(scrollStarted, sb, hsv, scrollCompleted))
        }
    }

    override fun createViewHolder(parent: ViewGroup): HeroRailViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_menu_hero_rail_snippet,parent,false)
        return HeroRailViewHolder(view,interaction)
    }

    override fun rebindView(item: HeroRailRVData, holder: HeroRailViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        // Payloads that are not MenuItemPayload are ignored.
        payloads.forEach {
            if (it is MenuItemPayload) {
                holder?.apply {
                    for (s in heroRailData?.heroRailItems.orEmpty()) {
                        if (s.id == it.id) {
                            // The child view is looked up by a tag equal to the payload's id.
                            val tempItem = itemView.findViewWithTag<View>(it.id)
                            // The stored count changes only when a stepper is found, and the loop
                            // stops at the first such match.
                            if(tempItem?.findViewById<ZStepper>(R.id.dish_stepper) != null) {
                                s.count = it.qty
                                tempItem.findViewById<ZStepper>(R.id.dish_stepper).setCountAnimated(it.qty,true)
                                break
                            }
                        }
                    }
                }
            }
        }
    }

}
