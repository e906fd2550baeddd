/*
 * Holds the recommended-by data of one list row and reads its entries by position.
 */
package app.restaurant.detail

import com.application.zomato.newRestaurant.viewmodel.ItemRecommendedByData
import ui.rv.snap.BaseViewModel

class RecommendedByViewModel : BaseViewModel<Any?>() {

    var data : ItemRecommendedByData? = null

    /**
     * Gives empty text for a missing list, a null entry or a position past the end.
     */
    fun getRecommendedByAt(position:Int):String{
        data?.list?.apply {
            if(size > position){
                return get(position) ?: ""
            }
        }
        return ""
    }

    override fun setItem(item: Any?) {
        this.data = item as ItemRecommendedByData?
        notifyChange()
    }
}
