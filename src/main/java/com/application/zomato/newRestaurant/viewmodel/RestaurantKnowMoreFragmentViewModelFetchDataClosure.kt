/*
 * Loads a restaurant's know-more page and publishes the result as a display state on the view
 * model. The request runs synchronously, and its outcome is wrapped in a NetworkResource whether
 * it is a response, an empty body, an HTTP failure or a thrown exception. On success the view
 * model's items are rebuilt from the curated snippets plus an optional footer. A filtered copy
 * without the children of collapsed accordions is then posted as SHOW_DATA together with the
 * header and bottom button. Every other status posts SHOW_ERROR carrying the resource's extra.
 */
package com.application.zomato.newRestaurant.viewmodel

import app.restaurant.detail.RestaurantPageViewModel
import app.search.autosuggest.mapping.SnippetRvCurator
import com.application.zomato.newRestaurant.models.RestaurantKnowMoreApiResponseData
import com.application.zomato.newRestaurant.uiHelpers.RestaurantKnowMoreDisplayDataType
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import kotlinx.coroutines.CoroutineScope
import restaurant.knowmore.RestaurantKnowMoreDisplayData
import restaurant.knowmore.RestaurantKnowMoreListDisplayData

class RestaurantKnowMoreFragmentViewModelFetchDataClosure(
    private val viewModel: RestaurantPageViewModel,
    private val resId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val networkResource: NetworkResource<RestaurantKnowMoreApiResponseData?>? = try {
            // execute() performs the request synchronously, so this suspend call holds its thread
            // until the response arrives.
            val data = viewModel.repository.apiService.getKnowMore(resId).execute()
            if (data.isSuccessful) {
                val responseData = data.body()
                // A successful HTTP status with no body is still reported as an error.
                if (responseData != null) {
                    NetworkResource.success(responseData)
                } else {
                    NetworkResource.error(data.message())
                }
            } else {
                NetworkResource.error(data.message())
            }
        } catch (e: Exception) {
            // Exceptions thrown while sending or parsing become an ERROR resource, so the error
            // branch below still runs.
            NetworkResource(NetworkResource.Status.ERROR, null, e.message, null)
        }
        networkResource?.let {
            when (networkResource.status) {
                NetworkResource.Status.SUCCESS -> {
                    val data = networkResource.data
                    if (data != null) {
                        // Clearing first makes each fetch replace the list instead of appending to
                        // it; items keeps every snippet, including hidden accordion children.
                        viewModel.items.clear()
                        // Counts how many following items still belong to a collapsed accordion;
                        // the filter lambda below shares it.
                        var skipItems = 0
                        viewModel.items.addAll(SnippetRvCurator.curateSnippets(data.snippets).toList())
                        val footer = data.footer
                        if (footer != null) {
                            // The footer is appended after the body snippets, so it ends the list
                            // and also passes through the accordion filter.
                            viewModel.items.addAll(SnippetRvCurator.curateSnippets(listOf(footer)).toList())
                        }
                        val header = data.header
                        // Children of collapsed accordions are left out of the displayed list
                        val updatedItems = viewModel.items.filterIndexed { _, item ->
                            if (skipItems > 0) {
                                skipItems--
                                false
                            } else {
                                if (item is AccordionType2Data) {
                                    if (!item.isExpanded) {
                                        // An accordion that is itself inside a skipped range is
                                        // dropped without adding its own childCount.
                                        skipItems += item.childCount
                                    }
                                    true
                                } else {
                                    true
                                }
                            }

                        }
                        viewModel.mutableState.postValue(
                            RestaurantKnowMoreDisplayData(
                                RestaurantKnowMoreDisplayDataType.SHOW_DATA,
                                RestaurantKnowMoreListDisplayData(header, updatedItems, data.bottomButton)
                            )
                        )
                    }
                }
                else -> {
                    viewModel.mutableState.postValue(
                        RestaurantKnowMoreDisplayData(
                            RestaurantKnowMoreDisplayDataType.SHOW_ERROR,
                            it.extra
                        )
                    )
                }
            }
        }
    }
}
