/*
 * Holds the state of the order rating dialog as LiveData for the bound layout. bindDialogModel
 * must run first: it fills the titles, resets the selections and builds the top-level tag list
 * from the dialog model's map. The star bar then calls onRatingChange, which shows tags only for
 * low ratings and emits a result event. Tag toggles call onToggle, which keeps the selected ids
 * and rebuilds the sub-tag list from the same map. The comment text comes from commentWatcher.
 */
package app.orderrating

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.analytics5.SingleLiveEvent
import app.order.rating.tags.ToggleTagDelegate.ToggleTagListener
import app.utils.ResourceUtils
import androidx.lifecycle.MutableLiveData
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.basecomponent.baseviewmodel.FwObservableViewModel
import com.library.tonguestun.faworderingsdk.orderrating.models.FwOrderRatingDialogModel
import com.library.tonguestun.faworderingsdk.orderrating.models.FwOrderRatingResultModel
import com.library.tonguestun.faworderingsdk.orderrating.rv.toggletags.RatingTagData
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.util.Locale

class OrderRatingViewModel : FwObservableViewModel(), ToggleTagListener,
        ZStarRatingBar.RatingChangeListener {

    val tagItems = MutableLiveData<List<UniversalRvData>>()
    val selectedTagItems = MutableLiveData<List<UniversalRvData>>()
    val subTagsVisibility = MutableLiveData<Int>()
    val feedbackText = MutableLiveData<String>()
    val ratingTitle = MutableLiveData<String>()
    val headerTitle = MutableLiveData<String>()
    val ratingSubTitle = MutableLiveData<String>()
    val ratingValue = MutableLiveData<Float>()
    val submitEvent = SingleLiveEvent<Void>()
    val voidEvent = MutableLiveData<Void>()
    val tagsVisibility: MutableLiveData<Int>
    val submitEnabled: MutableLiveData<Boolean>
    var rating: Int = 0
    val selectedTagIds = ArrayList<String>()
    val selectedSubTagIds = ArrayList<String>()
    private var orderRatingDialogModel: FwOrderRatingDialogModel? = null
    val dialogModel: FwOrderRatingDialogModel?
        get() = orderRatingDialogModel
    var comment: String? = null
        private set
    var capitalizedTitle: String = ""
    val resultEvent = SingleLiveEvent<FwOrderRatingResultModel>()

    /**
     * Falls back to the rate-your-order string resource while no header title has been set.
     */
    val ratingDialogHeader: String
        get() {
            return headerTitle.getValue() ?: ResourceUtils.getString(R.string.rate_your_order)
        }

    val commentWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        // Only the final text matters, so the other two callbacks do nothing; comment becomes null
        // if the editable is null.
        override fun afterTextChanged(editable: Editable?) {
            comment = editable?.toString()
        }
    }

    /**
     * Tags and sub-tags start hidden and submit starts disabled until a tag is selected.
     */
    init {
        tagsVisibility = MutableLiveData()
        tagsVisibility.value = View.GONE
        subTagsVisibility.value = View.GONE
        this.submitEnabled = MutableLiveData()
        this.submitEnabled.value = false
        capitalizedTitle = ResourceUtils.getString(R.string.view_order_details).capitalize(Locale.getDefault())
        // refresh the bound title
        notifyPropertyChanged(6)
    }

    fun bindDialogModel(orderRatingDialogModel: FwOrderRatingDialogModel) {

        // Missing header or rating info objects leave the matching titles null instead of failing.
        val ratingDetails = orderRatingDialogModel.ratingDetails
        feedbackText.value = ""
        headerTitle.value = if (ratingDetails.header == null) null else ratingDetails.header!!.title
        ratingTitle.value = if (ratingDetails.ratingInfo == null) null else ratingDetails.ratingInfo!!.title
        ratingSubTitle.value = if (ratingDetails.ratingInfo == null) null else ratingDetails.ratingInfo!!.subTitle

        this.orderRatingDialogModel = orderRatingDialogModel
        // Selections from an earlier binding are cleared so they cannot point at tags in the new
        // map.
        selectedTagIds.clear()
        selectedSubTagIds.clear()
        val dialogModel = this.orderRatingDialogModel
        if (dialogModel != null) {
            val map = dialogModel.data

            if (map != null) {
                val data = ArrayList<UniversalRvData>()
                // One unselected RatingTagData per map key, labelled with the tag name (or "" if
                // null) and keyed by the tag id; sub-tags are shown only after a tag is toggled.
                for (entry in map.entries) {
                    val tag = entry.key
                    val subTags = entry.value
                    data.add(RatingTagData(tag.second ?: "", false, tag.first))
                }
                tagItems.value = data
            }
        }

    }

    /**
     * Ratings of 4 and above hide both tag lists, while ratings of 1 to 3 show the tags and leave
     * sub-tag visibility as it was; for example 3 shows tags and 4 hides them. Returning true
     * accepts the new rating.
     */
    override fun onRatingChange(newRating: Int): Boolean {
        rating = newRating
        if (newRating > 3) {
            tagsVisibility.value = View.GONE
            subTagsVisibility.value = View.GONE
        } else {
            tagsVisibility.value = View.VISIBLE
        }
        // A result with only the rating is emitted, and only once a dialog model with a non-null
        // order id is bound.
        val orderId = if (orderRatingDialogModel == null) null else orderRatingDialogModel!!.orderId
        if (orderId != null) {
            resultEvent.setValue(FwOrderRatingResultModel(newRating, null, null, orderId))
        }
        return true
    }

    /**
     * The add and remove checks keep selectedTagIds free of duplicates. Sub-tag selections are
     * reset on every toggle because the sub-tag list is rebuilt.
     */
    override fun onToggle(selected: Boolean, id: String) {
        if (selected) {
            if (!selectedTagIds.contains(id)) {
                selectedTagIds.add(id)
            }
        } else {
            if (selectedTagIds.contains(id)) {
                selectedTagIds.remove(id)
            }
        }
        selectedSubTagIds.clear()
        // Clearing every tag hides sub-tags and disables submit, provided sub-tags were not
        // already hidden.
        if (selectedTagIds.isEmpty()) {
            if (subTagsVisibility.value == null || subTagsVisibility.value != View.GONE) {
                subTagsVisibility.value = View.GONE
                submitEnabled.value = false
                return
            }
        }
        val data = ArrayList<UniversalRvData>()
        // Sub-tags are gathered in selection order: with ["a", "b"] selected, the sub-tags of tag
        // "a" come before those of tag "b". Keys are matched on the tag id alone.
        for (selectedId in selectedTagIds) {
            if (orderRatingDialogModel != null && orderRatingDialogModel!!.data != null) {
                for (key in orderRatingDialogModel!!.data!!.keys) {
                    if (key.first == selectedId && orderRatingDialogModel!!.data!!.get(key) != null) {
                        for (subTag in orderRatingDialogModel!!.data!!.get(key)!!) {
                            data.add(RatingTagData(subTag.second ?: "", false, subTag.first))
                        }
                    }
                }
            }
        }
        selectedTagItems.value = data
        // Submit becomes possible once sub-tags are shown for at least one toggle.
        submitEnabled.value = true
        if (subTagsVisibility.value == null || subTagsVisibility.value != View.VISIBLE) {
            subTagsVisibility.value = View.VISIBLE
        }
    }
}
