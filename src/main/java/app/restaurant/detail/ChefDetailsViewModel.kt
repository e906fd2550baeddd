/*
 * Holds the text and feedback flag for a chef details row, and setItem fills them from
 * ChefDetailsViewData. The click listener built at construction reads listener only when a tap
 * happens, so a listener set after construction still receives taps.
 */
package app.restaurant.detail

import android.view.View
import ui.rv.snap.BaseViewModel
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.kt.ChefDetailsViewData

class ChefDetailsViewModel: BaseViewModel<Any?>() {

    lateinit var chefName: String
    lateinit var chefDescription: String
    var listener: ChefActionListener? = null
    var clickListener: View.OnClickListener? = null
    var showFeedback: Boolean = false
    init {
        ResourceHelper.getString(R.string.chef_action_text)
        clickListener = View.OnClickListener {
            listener?.onChefActionClicked()
        }
        showFeedback = true
    }

    /**
     * The cast throws if data is null or not ChefDetailsViewData. chefName and chefDescription
     * stay uninitialized until this runs, so reading them earlier throws.
     */
    override fun setItem(data: Any?) {
        val chefViewData = data as ChefDetailsViewData
        chefName = chefViewData.chefDetail.chefName
        chefDescription = chefViewData.chefDetail.chefDescription
        chefViewData.isExpanded
        showFeedback = chefViewData.shouldShowFeedback
        notifyChange()
    }
}
