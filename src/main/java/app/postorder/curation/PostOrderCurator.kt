/*
 * Turns a post-order response into recycler rows plus an optional bottom button. As a side effect,
 * buildItems publishes the header and back-button visibility through these LiveData, which the
 * view model maps for the screen.
 */
package app.postorder.curation

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.postorder.data.PostOrderButtonData
import com.library.zomato.ordering.postorder.data.PostOrderHeaderData
import com.library.zomato.ordering.postorder.data.PostOrderResponse
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface PostOrderCurator {

    val showBackLiveData : MutableLiveData<Boolean>
    val headerLiveData : MutableLiveData<PostOrderHeaderData>

    fun buildItems(response : PostOrderResponse?) : Pair<ArrayList<UniversalRvData>, PostOrderButtonData?>
}
