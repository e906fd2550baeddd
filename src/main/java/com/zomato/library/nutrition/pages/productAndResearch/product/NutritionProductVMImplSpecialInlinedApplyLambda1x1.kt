package com.zomato.library.nutrition.pages.productAndResearch.product

import app.nutrition.product.ui.SuccessObserver as ProductResourceObserver
import app.shared.base.extensions.helpers.collections.ListUtils
import com.zomato.commons.network.Resource
import com.zomato.library.nutrition.commons.cartManager.NutritionCartManager
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import kotlinx.coroutines.CoroutineScope

/**
 * Syncs the cart with the product response, then posts the curated items and a copy of the header snippet.
 */
class NutritionProductVMImplSpecialInlinedApplyLambda1x1(
    private val observer: ProductResourceObserver,
    private val response: Resource<NutritionProductResponse>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The cart must be updated before curation so that curated items reflect the cart state in the
     * response.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // When the response has no data the cart is left unchanged, and curate receives null
        // results.
        response.data?.let { productResponse ->
            ListUtils.updateCart(NutritionCartManager, productResponse)
        }
        // Only the first type 7 snippet is used; the sticky header gets a copy with the separators
        // hidden and the curated list is left unchanged.
        val items = observer.viewModel.snippetCurator.curate(response.data?.results)
        items.filterIsInstance<ZTextSnippetType7Data>().firstOrNull()?.let { headerData ->
            headerData.copy(showSeparators = false)?.let { copiedHeaderData ->
                observer.viewModel.textSnippetLiveData.postValue(copiedHeaderData)
            }
        }
        // Posted whether or not a header was found, so the list is updated even without one.
        observer.resultLiveData.postValue(items)
    }
}
