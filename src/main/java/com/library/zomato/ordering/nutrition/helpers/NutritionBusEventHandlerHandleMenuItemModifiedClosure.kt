/*
 * Acts as a predicate over list items for one SKU modification entry, returning true only when
 * um.o reports a plain item as changed. Accordion items are walked for their children instead and
 * always yield false.
 */
package com.library.zomato.ordering.nutrition.helpers

import com.library.zomato.ordering.nutrition.models.NutritionCartBusEventData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.count.ItemCount
import f.j.b.f.h.a.um

class NutritionBusEventHandlerHandleMenuItemModifiedClosure(
    private val skuIdModifiedModel: NutritionCartBusEventData.SkuIdModifiedEntry,
    private val snippetDataModifiedCallback: ((data: UniversalRvData, stepperPayload: ItemCount) -> Unit)?,
    private val stepperCountPayload: ItemCount
) : Function2<UniversalRvData, Any, Boolean> {
    override fun invoke(item: UniversalRvData, payload: Any): Boolean {
        // In case of curated snippets which contain horizontal snippets with zomato menu items, we loop here

        if (item is ZAccordionSnippetDataType3) {
            // should perform the updates only to currently collapsed items
            if (!item.expanded) {
                // Children of a collapsed accordion are passed to um.o one level deep: horizontal
                // rows are unpacked into their items and other children go in directly. Their
                // results are dropped.
                item.curatedExpandedSnippets?.forEach { curatedExpandedSnippet ->
                    if (curatedExpandedSnippet is HorizontalRvData) {
                        curatedExpandedSnippet.horizontalListItems?.forEach { universalRvDataItem ->
                            um.o(universalRvDataItem, skuIdModifiedModel)
                        }
                    } else {
                        um.o(curatedExpandedSnippet, skuIdModifiedModel)
                    }
                }
            }
            // The accordion itself is never reported as modified, so no callback fires for it.
            return false
        } else {
            val isModified = um.o(item, skuIdModifiedModel)
            // The callback gets the item and the fixed stepperCountPayload, not the payload
            // argument, which this class never reads.
            if (isModified) {
                snippetDataModifiedCallback?.invoke(item, stepperCountPayload)
                return isModified
            }
            return isModified
        }
    }

}
