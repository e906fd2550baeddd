/*
 * Defines what a customisation screen binds to. It exposes LiveData for the header, footer, title,
 * tags, quantity, loading, CTA state, item count and list rows. It also declares methods the UI
 * calls to refresh, change quantities, validate choices and toggle items. Implementers own and
 * update these streams.
 */
package menucart.customisation

import android.text.SpannableString
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlin.Pair
import restaurant.photo.carousel.CarouselMediaItem

interface CustomisationViewState {
    fun getHeaderText(): LiveData<TextData>
    fun getFooterText(): LiveData<TextData>
    val addButtonVisible: LiveData<Boolean>
    fun getMenuItem(): ZMenuItem?
    val rvItemsLiveData: LiveData<List<UniversalRvData>>
    val title: LiveData<String>
    fun getSpannableTitle(): LiveData<SpannableString>
    fun getQuantity(): LiveData<Int>
    val loadingState: LiveData<Boolean>
    val ctaEnabled: LiveData<Boolean>
    /**
     * Pairs the carousel media list with an index.
     */
    val selectionState: LiveData<Pair<List<CarouselMediaItem>, Int>>
    val itemCount: LiveData<Int>
    fun getTagData(): LiveData<TagData>
    /**
     * This is a plain Int rather than LiveData, so changes to it are not pushed to observers.
     */
    fun getResId(): Int
    fun refresh()
    fun updateQuantity(index: Int, increase: Boolean, quantity: Int)
    fun validateSelection(position: Int, groupId: String?, itemId: String?): Boolean
    fun updateItem(zMenuItem: ZMenuItem?, selected: Boolean)
    fun onQuantityChanged(quantity: Int)
}
