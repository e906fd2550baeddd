/*
 * Builds rows in two passes over resultList. The first pass finds the text field and tags data.
 * The second pass emits rows in list order and takes the header and the bottom button out of the
 * list. The text field and tags are merged into a single PostOrderTextFieldRvData row instead of
 * appearing separately.
 */
package app.postorder.curation

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.postorder.data.PostOrderBaseData
import com.library.zomato.ordering.postorder.data.PostOrderButtonData
import com.library.zomato.ordering.postorder.data.PostOrderHeaderData
import com.library.zomato.ordering.postorder.data.PostOrderResponse
import com.library.zomato.ordering.postorder.data.PostOrderTagsData
import com.library.zomato.ordering.postorder.data.PostOrderTexFieldData
import com.library.zomato.ordering.postorder.data.PostOrderTextFieldRvData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class PostOrderCuratorImpl : PostOrderCurator {

    override val showBackLiveData = MutableLiveData<Boolean>()
    override val headerLiveData = MutableLiveData<PostOrderHeaderData>()

    override fun buildItems(response: PostOrderResponse?): Pair<ArrayList<UniversalRvData>, PostOrderButtonData?> {
        val items = ArrayList<UniversalRvData>()

        // Only the value 1 shows the back button, and a null response sets false.
        showBackLiveData.value = response?.shouldShowBackButton == 1

        // Check for text field data
        var textFieldData : PostOrderTexFieldData? = null
        var tags : PostOrderTagsData? = null
        // A later text field or tags entry replaces an earlier one, so the last of each wins.
        response?.resultList?.forEach {
            val layoutData = it.layoutData
            if (layoutData is PostOrderTexFieldData) {
                textFieldData = layoutData
            } else if (layoutData is PostOrderTagsData) {
                tags = layoutData
            }
        }

        var bottomButton : PostOrderButtonData? = null
        response?.resultList?.forEach { universalData ->
            val data = universalData.layoutData
            if (data is PostOrderHeaderData) {
                // If the response has no header, headerLiveData keeps its previous value.
                headerLiveData.value = data
            } else if(data is PostOrderButtonData) {
                // The last button wins, and it is returned separately instead of being added as a
                // row.
                bottomButton = data
            } else if (data is PostOrderTagsData) {
                // Do nothing here, we already built TextField Rv Data
            } else if (data is PostOrderTexFieldData) {
                // Each text field entry adds a row built from the last text field found in the
                // first pass, with tags that may be null.
                textFieldData?.let {
                    items.add(PostOrderTextFieldRvData(it, tags))
                }


            } else {
                // Null layout data is skipped, and other entries keep their response order.
                data?.let {
                    items.add(it)
                    // A base item flagged 1 is followed by a separator with zero side padding. For
                    // example, [A flagged 1, B] gives A, separator, B.
                    if (data is PostOrderBaseData && data.showBottomSeparator == 1) {
                        items.add(SeparatorItemData().apply {
                            sidePadding = 0
                        })
                    }
                }

            }
        }
        // A null response gives an empty list and a null button.
        return Pair(items, bottomButton)
    }

}
