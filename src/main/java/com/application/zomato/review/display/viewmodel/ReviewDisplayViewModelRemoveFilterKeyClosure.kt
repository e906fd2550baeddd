/*
 * A predicate that matches any SearchableTag whose postKey equals the given key.
 */
package com.application.zomato.review.display.viewmodel

import com.application.zomato.review.display.model.SearchableTag

class ReviewDisplayViewModelRemoveFilterKeyClosure(val key: String) : (SearchableTag) -> Boolean {
    override fun invoke(tag: SearchableTag): Boolean {
        return tag.postKey == key
    }
}
