/*
 * Holds the paragraph data one list row binds to; setItem casts it in and refreshes bindings.
 */
package app.restaurant.detail

import com.application.zomato.newRestaurant.models.models_v14.rendererdata.ParagraphVRData
import ui.rv.snap.BaseViewModel

class ParagraphViewModel : BaseViewModel<Any?>() {

    var data : ParagraphVRData? = null

    override fun setItem(item: Any?) {
        data = item as ParagraphVRData?
        notifyChange();
    }
}
