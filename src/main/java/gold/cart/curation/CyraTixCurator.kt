/*
 * Turns cart data into recycler items. It curates snippets from the response's cartItems, then
 * adjusts each one in place by its type. Text views with a background get padding and spacing, and
 * text snippets with a background get spacing. Image snippets lose their rounded corners and get
 * their own spacing. Horizontal rows scroll to their selected plan. mapItems is the ItemMapper
 * entry point and only casts the input before handing it on.
 */
package gold.cart.curation

import app.search.autosuggest.mapping.ItemMapper
import app.search.autosuggest.mapping.SnippetRvCurator
import com.application.zomato.gold.newgold.cart.CyraTixCuratorCurateDataForGoldCardPageClosure2
import com.application.zomato.gold.newgold.cart.CyraTixCuratorCurateDataForGoldCardPageClosure3x1
import com.application.zomato.gold.newgold.cart.CyraTixCuratorCurateDataForGoldCardPageClosure4
import com.application.zomato.gold.newgold.cart.models.CyraTixData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.lanromex.type3.PlanSnippetDataType3State
import com.zomato.ui.lib.organisms.snippets.lanromex.type3.LanroMexSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.application.zomato.R

class CyraTixCurator(val interaction: CartInteraction) :
    ItemMapper<Any?> {
    override fun mapItems(data: Any?, extra: Any?): List<UniversalRvData> {
        // Assumes data is a non-null CyraTixData. Anything else throws here.
        return curateDataForGoldCardPage(data as CyraTixData)
    }

    fun curateDataForGoldCardPage(data: CyraTixData): List<UniversalRvData> {
        val curatedList = mutableListOf<UniversalRvData>()
        curatedList += SnippetRvCurator.curateSnippets(data.response?.cartItems)
        // Items are changed in place and the list is never resized while it is walked, so
        // iterating it here is allowed.
        curatedList.forEachIndexed { _, universalRvData ->
            when(universalRvData){

                is ZTextViewItemRendererData -> {
                    if(universalRvData.bgColor != null) {
                        // paddings are given as dimension resource ids
                        universalRvData.textViewItemData?.layoutConfigData?.apply {
                            this.paddingTop = R.dimen.sushi_spacing_macro
                            this.paddingBottom = R.dimen.sushi_spacing_macro
                            this.paddingStart = R.dimen.sushi_spacing_micro
                            this.paddingEnd = R.dimen.sushi_spacing_micro
                        }

                    }
                    // Spacing is set for every text view item, but padding only when bgColor is
                    // set.
                    universalRvData.spacingConfiguration = CyraTixCuratorCurateDataForGoldCardPageClosure2()
                }
                is TextSnippetType4Data -> {
                    if(universalRvData.bgColor != null){
                        // TextSnippetType4Data without a background keeps whatever spacing the
                        // curated snippet already had.
                        universalRvData.spacingConfiguration = CyraTixCuratorCurateDataForGoldCardPageClosure3x1()
                    }
                }
                is ImageTextSnippetDataType13->{
                    // Rounded corners are turned off for every type 13 image snippet, whatever its
                    // data.
                    universalRvData.imagewithRoundedCorners=false
                    universalRvData.spacingConfiguration = CyraTixCuratorCurateDataForGoldCardPageClosure4()
                }
                is HorizontalRvData -> {
                    val list = universalRvData.horizontalListItems
                    // a horizontal list without items stops curating the remaining items
                    if(list == null)
                        return curatedList
                    // Every selected plan overwrites scrollToPos, so the last one wins: with
                    // selected items at indexes 1 and 3, the row scrolls to 3.
                    list.forEachIndexed { innerindex, item ->
                        if(item is LanroMexSnippetDataType3 && item.state == PlanSnippetDataType3State.SELECTED) {
                            universalRvData.scrollToPos = innerindex
                            universalRvData.scrollOffset = 100
                        }
                    }
                }
            }
        }

        return curatedList
    }

    interface CartInteraction {
        fun calculateSpacing(position: Int, totalItemCount: Int): Int
    }
}
