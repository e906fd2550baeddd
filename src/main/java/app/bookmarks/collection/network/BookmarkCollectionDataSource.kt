/*
 * Declares the asynchronous operations on bookmark collections: creating one from a form body,
 * emptying or deleting a collection, removing a restaurant from collections and deleting a
 * bookmark. Each operation takes a nullable callback for its typed response.
 */
package app.bookmarks.collection.network

import app.network.Callback
import com.application.zomato.bookmarks.data.CreateUserCollectionResponse
import com.application.zomato.bookmarks.data.UserCollectionResponse
import okhttp3.FormBody

interface BookmarkCollectionDataSource {
    fun createCollection(body: FormBody, callback: Callback<CreateUserCollectionResponse>?)
    fun deleteAllInCollection(collectionId: String, callback: Callback<UserCollectionResponse>?)
    fun deleteCollection(collectionId: String, callback: Callback<UserCollectionResponse>?)
    fun removeRestaurantFromCollections(resId: String, collectionIds: String, callback: Callback<UserCollectionResponse>?)
    fun deleteBookmark(resId: String, callback: Callback<UserCollectionResponse>?)
}
