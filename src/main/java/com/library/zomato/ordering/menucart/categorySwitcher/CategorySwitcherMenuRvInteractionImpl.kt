/*
 * Routes clicks on type-19 image-text snippets in the category switcher list. A snippet whose
 * action is OpenCategorySwitcherMenuPage selects that category in the presenter, and any other
 * snippet keeps the base menu handling.
 */
package com.library.zomato.ordering.menucart.categorySwitcher

import com.library.zomato.ordering.menucart.helpers.MenuRvInteractionImpl
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19

import f.a.a.a.a.categoryswitcher.CategorySwitcherPresenter

import androidx.fragment.app.FragmentActivity

class CategorySwitcherMenuRvInteractionImpl(
    activity: FragmentActivity,
    intSource: String,
    val categorySwitcherMenuViewModel: CategorySwitcherPresenter,
) : MenuRvInteractionImpl(activity, intSource, categorySwitcherMenuViewModel) {

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?) {
        // let runs even when its receiver is null, so null data, click action or action data falls
        // into the else branch.
        data?.clickAction?.actionData.let {
            when (it) {
                is OpenCategorySwitcherMenuPage -> categorySwitcherMenuViewModel.onCategorySelected(it)
                else -> super.onZV2ImageTextSnippetType19Clicked(data) //Handle default behavior
            }
        }
    }
}
