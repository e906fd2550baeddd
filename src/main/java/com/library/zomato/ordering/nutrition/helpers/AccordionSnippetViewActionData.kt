package com.library.zomato.ordering.nutrition.helpers

import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

/**
 * Carries one expand or collapse of a type 3 accordion; addItems and removeItems are set as
 * opposites by emitExpandableData.
 */
class AccordionSnippetViewActionData(val parentData: ZAccordionSnippetDataType3?,
                                     val addItems: Boolean,
                                     val removeItems: Boolean,
                                     val items: List<UniversalRvData>?
                                     ){
    companion object {
        fun emitExpandableData(
            type: ZAccordionSnippetDataType3?,
            scope: CoroutineScope,
            exposedChannel: SendChannel<AccordionSnippetViewActionData>
        ){
            type?.let {
                // Expanded means its children must be inserted, collapsed means they must be
                // removed.
                val addItems = it.expanded
                val removeItems = !it.expanded
                val items = it.curatedExpandedSnippets

                val accordionSnippetViewActionData = AccordionSnippetViewActionData(it, addItems, removeItems, items)
                // exceptions thrown while emitting are ignored
                scope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }) {
                    exposedChannel.send(accordionSnippetViewActionData)
                }
            }
        }

        /**
         * Only the first adapter item equal to parentData is treated as the parent.
         */
        fun updateAdapterItems(data: AccordionSnippetViewActionData,adapter: UniversalAdapter){
            val itemList = adapter.getItems()
            if (data.addItems) { // structure before insertion : <siblings> <parent_type3_1> <siblings> <parent_type3_2> <siblings>
                // first find the parent type 3 index within itemList
                var parentIndex = itemList.indexOfFirst {
                    it is ZAccordionSnippetDataType3 && it == data.parentData
                }
                // successfully found parent's index , insert child items after this index
                data.items?.let {
                    // If the parent is no longer in the adapter, nothing is inserted.
                    if(parentIndex!= -1) {
                        adapter.insertItems(it, parentIndex + 1)
                    }
                }

            } else if (data.removeItems) { // we need to tell which type 3 items were those belonging to the parent
                // first get parent's information
                val parent : ZAccordionSnippetDataType3?=  itemList.find{
                    it is ZAccordionSnippetDataType3 && it == data.parentData
                } as? ZAccordionSnippetDataType3
                // search all adapter items for the first and last index of the parent's children
                parent?.curatedExpandedSnippets?.let {
                    val curatedExpandedSnippetsHash: HashSet<UniversalRvData> = it.toHashSet()
                    var startIndex = -1
                    var endIndex = -1
                    itemList.forEachIndexed { index, uniRvData ->
                            // special case to handle expand within a expand
                            if(uniRvData !is ZAccordionSnippetDataType3 && curatedExpandedSnippetsHash.contains(uniRvData)) {
                                if(startIndex == -1)
                                    startIndex = index
                                endIndex = index
                            }
                    }
                    // Removes every item from the first to the last matching child, including
                    // unrelated items between them. With no match both indexes stay -1, giving a
                    // count of 1 at index -1.
                    adapter.removeItemRange(startIndex, endIndex - startIndex + 1 )
                }

            }
        }
    }
}
