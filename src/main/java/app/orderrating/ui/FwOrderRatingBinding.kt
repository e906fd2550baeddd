/*
 * Binds an order rating dialog layout to an OrderRatingViewModel, pushing the view model's values
 * and five of its LiveData fields into text, visibility, enabled state and star rating. A change
 * only sets a bit in mDirtyFlags, and executeBindings later takes and clears those bits, re-reads
 * just the values whose bits are set, and writes them to the views. Clicks on the icon, the
 * subtitle view and the submit button return through ClickListener as indices 1 to 3 and become
 * view model events. The submit path builds a FwOrderRatingResultModel from the selected tags and
 * sub-tags.
 */
package app.orderrating.ui

import android.text.TextWatcher
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.OrderRatingViewModel
import app.payments.base.RatingBindingAdapters
import app.payments.listeners.ClickListener
import app.ui.image.ImageBindings
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.orderrating.models.FwOrderRatingResultModel
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.molecules.ZTextInputField
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

/**
 * The base receives its views by array slot and the count 6, which matches the six local field ids
 * 0 to 5 that onFieldChange dispatches.
 */
open class FwOrderRatingBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    components: Array<Any?>
) : FwBaseBinding(
    bindingComponent,
    root,
    6,
    components[3] as ZIconFontTextView,
    components[17] as LinearLayout,
    components[1] as ConstraintLayout,
    components[16] as View,
    components[12] as RecyclerView,
    components[11] as RecyclerView,
    components[2] as ZTextView,
    components[5] as ZTextView
), ClickListener.ClickCallback {

    /**
     * mapBindings walks root and returns 18 slots: most come from binding tags in the layout, and
     * slots 16 and 17 come from the view ids listed in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds)
    )

    /**
     * Each slot is cast to a fixed view type, so a layout whose views differ from these indices
     * throws ClassCastException during construction.
     */
    @JvmField val containerLayout: ConstraintLayout = components[0] as ConstraintLayout
    @JvmField val titleText: ZTextView = components[10] as ZTextView
    @JvmField val inputField: ZTextInputField = components[13] as ZTextInputField
    @JvmField val loadingContainer: FrameLayout = components[14] as FrameLayout
    @JvmField val submitButton: ZButton = components[15] as ZButton
    @JvmField val firstCaptionText: ZTextView = components[4] as ZTextView
    @JvmField val secondCaptionText: ZTextView = components[6] as ZTextView
    @JvmField val ratingBar: ZStarRatingBar = components[7] as ZStarRatingBar
    @JvmField val separatorView: View = components[8] as View
    @JvmField val subtitleText: ZTextView = components[9] as ZTextView

    // Bits 0x1-0x20: observed fields, 0x40: view model property 499, 0x80: full rebind
    private var mDirtyFlags: Long = -1L

    /**
     * Clears the tags that mapBindings used to find the views, then ties this binding to root.
     */
    init {
        icon.setTag(null)
        container.setTag(null)
        containerLayout.setTag(null)
        titleText.setTag(null)
        inputField.setTag(null)
        loadingContainer.setTag(null)
        submitButton.setTag(null)
        firstCaptionText.setTag(null)
        secondCaptionText.setTag(null)
        ratingBar.setTag(null)
        separatorView.setTag(null)
        subtitleText.setTag(null)
        secondListView.setTag(null)
        listView.setTag(null)
        titleView.setTag(null)
        subtitleView.setTag(null)
        setRootTag(root)
    }

    /**
     * Each ClickListener carries the index that _internalCallbackOnClick switches on: 1 for the
     * icon, 2 for the subtitle view and 3 for the submit button.
     */
    private val mCallback2: View.OnClickListener = ClickListener(this, 2)
    private val mCallback3: View.OnClickListener = ClickListener(this, 3)
    private val mCallback1: View.OnClickListener = ClickListener(this, 1)

    /**
     * Replaces the initial -1 flags with only the full-rebind bit and requests the first pass.
     */
    init {
        invalidateAll()
    }

    /**
     * Observes the view model as local field 1 so that its changes reach onChangeViewModel. Bit 2
     * makes every dependent group re-read its value, and 151 is the id that setVariable accepts.
     */
    override fun setViewModel(viewModel: OrderRatingViewModel?) {
        updateRegistration(1, viewModel)
        this.mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
        notifyPropertyChanged(151)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun executeBindings() {
        var flags: Long
        // Taking and zeroing the flags under the lock lets changes that arrive during this pass
        // set fresh bits for the next pass.
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        var titleStateValue: String? = null
        var rating = 0
        var tagsVisibility = View.VISIBLE
        var subTagsVisibility = View.VISIBLE
        var submitEnabled = false
        var visible = false
        var commentWatcher: TextWatcher? = null
        var subtitleValue: String? = null
        var headerTitle: String? = null

        // Each mask is the full-rebind bit 128, plus bit 2 for the view model, plus the bit of the
        // one source the value depends on. For example, 138 = 128 + 8 + 2, so a change of
        // submitEnabled alone (flags 8) re-reads and applies only that value.
        if ((flags and 255L) != 0L) {
            if ((flags and 131L) != 0L) {
                val d = viewModel?.ratingTitle
                // Points the observer for local id 0 at the current ratingTitle LiveData, so that
                // later emissions set bit 1.
                updateLiveDataRegistration(0, d)
                titleStateValue = d?.value
            }
            if ((flags and 130L) != 0L && viewModel != null) {
                commentWatcher = viewModel.commentWatcher
                headerTitle = viewModel.ratingDialogHeader
                // visible stays false when there is no view model, which hides container.
                visible = true
            }
            // The rating comes from view model property 499 (bit 64) rather than from a LiveData.
            if ((flags and 194L) != 0L && viewModel != null) {
                rating = viewModel.rating
            }
            if ((flags and 134L) != 0L) {
                val d = viewModel?.tagsVisibility
                updateLiveDataRegistration(2, d)
                // safeUnbox turns a null value into 0, which equals View.VISIBLE.
                tagsVisibility = ViewDataBinding.safeUnbox(d?.value)
            }
            if ((flags and 138L) != 0L) {
                val d = viewModel?.submitEnabled
                updateLiveDataRegistration(3, d)
                submitEnabled = ViewDataBinding.safeUnbox(d?.value)
            }
            if ((flags and 146L) != 0L) {
                val d = viewModel?.ratingSubTitle
                updateLiveDataRegistration(4, d)
                subtitleValue = d?.value
            }
            if ((flags and 162L) != 0L) {
                val d = viewModel?.subTagsVisibility
                updateLiveDataRegistration(5, d)
                subTagsVisibility = ViewDataBinding.safeUnbox(d?.value)
            }
        }
        // Click listeners are attached only on a full rebind, never on a partial update.
        if ((flags and 128L) != 0L) {
            icon.setOnClickListener(mCallback1)
            submitButton.setOnClickListener(mCallback3)
            subtitleView.setOnClickListener(mCallback2)
        }
        // The container visibility, comment watcher, rating listener and header change only when
        // the view model itself changes.
        if ((flags and 130L) != 0L) {
            ImageBindings.setVisible(container, visible)
            inputField.setTextWatcher(commentWatcher!!)
            RatingBindingAdapters.bindRatingListener(ratingBar, viewModel!!)
            TextViewBindingAdapter.setText(titleView, headerTitle)
        }
        if ((flags and 134L) != 0L) {
            titleText.visibility = tagsVisibility
            loadingContainer.visibility = tagsVisibility
            separatorView.visibility = tagsVisibility
            subtitleText.visibility = tagsVisibility
            listView.visibility = tagsVisibility
        }
        if ((flags and 162L) != 0L) {
            inputField.visibility = subTagsVisibility
            secondListView.visibility = subTagsVisibility
        }
        if ((flags and 138L) != 0L) {
            submitButton.isEnabled = submitEnabled
        }
        if ((flags and 131L) != 0L) {
            TextViewBindingAdapter.setText(firstCaptionText, titleStateValue)
        }
        if ((flags and 146L) != 0L) {
            TextViewBindingAdapter.setText(secondCaptionText, subtitleValue)
        }
        if ((flags and 194L) != 0L) {
            ratingBar.rating = rating
        }
    }

    /**
     * Discards any pending bits and requests a pass that rebinds everything, listeners included.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 128L }
        requestRebind()
    }

    /**
     * Handles local field 0 (ratingTitle): only fieldId 0 sets bit 1, and any other fieldId
     * reports no change.
     */
    private fun onChangeRatingState(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
            return true
        }
        return false
    }

    /**
     * Handles local field 2, which executeBindings registers as tagsVisibility, and sets bit 4.
     */
    private fun onChangeInputState(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
            return true
        }
        return false
    }

    /**
     * Handles local field 3, registered as submitEnabled, and sets bit 8.
     */
    private fun onChangeLoadingState(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }
            return true
        }
        return false
    }

    /**
     * Handles local field 4, registered as ratingSubTitle, and sets bit 16.
     */
    private fun onChangeSubtitleState(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 16L }
            return true
        }
        return false
    }

    /**
     * Handles local field 5, registered as subTagsVisibility, and sets bit 32.
     */
    private fun onChangeTitleState(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 32L }
            return true
        }
        return false
    }

    /**
     * fieldId 0 means the whole view model changed (bit 2), while 499 marks only the rating (bit
     * 64).
     */
    private fun onChangeViewModel(index: Int): Boolean {
        when (index) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
                return true
            }
            499 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 64L }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (151 == variableId) {
            setViewModel(variable as OrderRatingViewModel?)
            return true
        }
        return false
    }

    /**
     * Routes the local field id assigned in setViewModel and executeBindings to the handler that
     * sets that field's dirty bit.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = when (localFieldId) {
        0 -> onChangeRatingState(fieldId)
        1 -> onChangeViewModel(fieldId)
        2 -> onChangeInputState(fieldId)
        3 -> onChangeLoadingState(fieldId)
        4 -> onChangeSubtitleState(fieldId)
        5 -> onChangeTitleState(fieldId)
        else -> false
    }

    /**
     * Index 1 fires submitEvent synchronously with setValue, index 2 posts voidEvent with
     * postValue, and index 3 submits the rating. Each index does nothing when there is no view
     * model.
     */
    override fun _internalCallbackOnClick(index: Int, view: View?) {
        val v = mViewModel
        when (index) {
            1 -> v?.submitEvent?.setValue(null)
            2 -> v?.voidEvent?.postValue(null)
            3 -> {
                // Nothing is sent unless at least one tag is selected.
                if (v != null && v.selectedTagIds.isNotEmpty()) {
                    val resultData = HashMap<String, List<String>>()
                    // For each selected tag, scans the dialogModel.data keys whose first element
                    // is that tag and collects the selected sub-tag ids listed under them. Each
                    // match is removed from selectedSubTagIds, so a sub-tag goes to the first tag
                    // that claims it. Example: tag A with sub-tags s1 and s2 and a selection of
                    // {s2} gives A -> [s2] and leaves the selection empty.
                    v.selectedTagIds.forEach { tagId ->
                        val subTags = arrayListOf<String>()
                        v.dialogModel?.data?.keys?.forEach { pair ->
                            if (pair.first == tagId) {
                                v.dialogModel?.data?.get(pair)?.forEach { subPair ->
                                    if (v.selectedSubTagIds.contains(subPair.first)) {
                                        subTags.add(subPair.first ?: "")
                                        v.selectedSubTagIds.remove(subPair.first)
                                    }
                                }
                            }
                        }
                        // A selected tag with no selected sub-tags still appears in the result,
                        // mapped to an empty list.
                        resultData[tagId] = subTags
                    }
                    // The result is emitted only when the dialog model carries an order id, and a
                    // null comment becomes an empty string.
                    val orderId = v.dialogModel?.orderId
                    if (orderId != null) {
                        v.resultEvent.setValue(
                            FwOrderRatingResultModel(
                                v.rating,
                                v.comment ?: "",
                                resultData,
                                orderId
                            )
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Lists views that are found by id instead of by binding tag: separator goes to slot 16
         * and content_layout to slot 17.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.separator, 16)
            put(R.id.content_layout, 17)
        }
    }
}
