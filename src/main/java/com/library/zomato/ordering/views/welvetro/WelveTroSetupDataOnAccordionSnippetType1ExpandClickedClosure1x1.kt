/*
 * A predicate that returns true only for list items equal to the accordion data captured at
 * construction; the payload argument never affects the result.
 */
package com.library.zomato.ordering.views.welvetro

import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class WelveTroSetupDataOnAccordionSnippetType1ExpandClickedClosure1x1(private val accordionDataType1: AccordionSnippetDataType1) :
    (UniversalRvData, Any) -> Boolean {
    override fun invoke(data: UniversalRvData, payload: Any): Boolean {
        return data == accordionDataType1
    }
}
