/*
 * Lets the view layer trigger the create, save and fetch requests and observe each one's Resource
 * outcome on its matching LiveData. fetchData may serve a cached page, while refresh forces a
 * reload.
 */
package app.bookmarks.collection.network

import androidx.lifecycle.LiveData
import com.application.zomato.bookmarks.data.CreateUserCollectionResponse
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.zomato.commons.network.Resource
import okhttp3.FormBody

interface BookmarkCollectionViewModelContract {
    val createResult: LiveData<Resource<CreateUserCollectionResponse>>
    fun createCollection(mapPlaceOrder: FormBody)

    val saveResult: LiveData<Resource<CreateUserCollectionResponse>>
    fun saveCollection(mapPlaceOrder: FormBody)

    val fetchResult: LiveData<Resource<NextPageBookmarkCollectionData>>
    fun fetchData()
    fun refresh(resId: String?)
}
