/*
 * Snippet interaction provider for the cart list that sends taps on type-15 v2 image-text snippets
 * to the fragment's cart view model.
 */
package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15

class CartFragmentGetRvRendererListClosure(private val fragment: CartFragment, activity: FragmentActivity?, pageType: String) : SnippetInteractionProvider(activity, pageType) {
    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        // Nothing happens when the fragment has no view model or the snippet has no click action;
        // otherwise the action goes to handleActionItem.
        fragment.cartViewModel?.apply {
            val actionData = data?.clickAction
            actionData?.let {
                handleActionItem(it)
            }
        }
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        // The snippet data is passed on as is, null included.
        fragment.cartViewModel?.onImageTextType15V2RightActionClick(type)
    }
}
