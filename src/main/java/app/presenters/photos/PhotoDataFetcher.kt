/*
 * Loads one page of a restaurant's photo categories and reports to the given callback.
 */
package app.presenters.photos

import app.review.tag.model.PhotoCategoryResponse
import garsario.text.ApiCallback

interface PhotoDataFetcher {
    fun fetchPhotos(restaurantId: Long, size: Int, page: Int, apiCallback: ApiCallback<in PhotoCategoryResponse>)
}
