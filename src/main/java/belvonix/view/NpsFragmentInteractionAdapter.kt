/*
 * Links a survey page fragment to its host activity. Most calls are forwarded to the activity,
 * whose answers drive retries, navigation and item updates. showMessage shows a toast instead.
 * clearSelections works only on the child views of the fragment's binding.container, and
 * onTagsSelected gathers tags from those views before forwarding them. fragment.activity is read
 * afresh on every call, so calls go to whatever activity the fragment is attached to at that
 * moment.
 */
package belvonix.view

import android.text.TextUtils
import android.widget.Toast
import app.review.tagselection.ReviewTextFieldView
import app.review.tagselection.TagSelectionView
import app.helpers.ActivityUtils
import com.application.zomato.belvonix.view.BelvoNixPageItemsFragment
import com.zomato.library.garsario.reviews.api.model.ReviewTagItemData
import belvonix.viewmodel.NpsItemState
import belvonix.viewmodel.BelvoNixPageItemsFragmentInteraction

/**
 * Passes fragment interactions on to the host activity, but only when it implements
 * BelvoNixPageItemsFragmentInteraction; otherwise the calls do nothing.
 */
class NpsFragmentInteractionAdapter(private val fragment: BelvoNixPageItemsFragment) : BelvoNixPageItemsFragmentInteraction {
    override fun showMessage(messageRes: Int) {
        // A detached fragment yields a null activity, so the comparison with true fails and no
        // toast is shown; a destroyed activity is skipped too.
        if (fragment.activity?.let { !ActivityUtils.isActivityDestroyed(it) } == true) {
            Toast.makeText(fragment.activity, messageRes, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onRetry() {
        val listener = fragment.activity as? BelvoNixPageItemsFragmentInteraction
        listener?.onRetry()
    }

    override fun canContinue(): Boolean {
        val listener = fragment.activity
        // Without a host that implements the interface, the answer is false, so the page cannot
        // proceed.
        return if (listener is BelvoNixPageItemsFragmentInteraction) listener.canContinue() else false
    }

    override fun onDone() {
        val listener = fragment.activity
        if (listener is BelvoNixPageItemsFragmentInteraction) listener.onDone()
    }

    override fun updateItems(items: List<NpsItemState>, isError: Boolean) {
        val listener = fragment.activity
        if (listener is BelvoNixPageItemsFragmentInteraction) listener.updateItems(items, isError)
    }

    override fun onBack() {
        val listener = fragment.activity
        if (listener is BelvoNixPageItemsFragmentInteraction) listener.onBack()
    }

    override fun clearSelections() {
        for (index in 0..fragment.binding.container.childCount) {
            val scaleView = fragment.binding.container.getChildAt(index)
            // Only rating scales are touched: every button of each scale is deselected, and other
            // children are ignored.
            if (scaleView is RatingScaleItemView) {
                scaleView.viewModel?.buttons?.forEach {
                    it.setSelected(false)
                }
            }
        }
    }

    override fun onTagsSelected(tags: HashMap<String, ArrayList<ReviewTagItemData>>) {
        val listener = fragment.activity as? BelvoNixPageItemsFragmentInteraction
        listener?.onTagsSelected(HashMap<String, ArrayList<ReviewTagItemData>>().apply {
            // Each tag view or text field view adds its selected tags under its type. A view with
            // an empty type is skipped, and a later view with the same type replaces an earlier
            // one.
            for (i in 0 until fragment.binding.container.childCount) {
                val item = fragment.binding.container.getChildAt(i)
                if (item is TagSelectionView) {
                    val key = item.type
                    val tags = item.selectedTags
                    if (!TextUtils.isEmpty(key)) {
                        this[key] = tags
                    }
                } else if (item is ReviewTextFieldView) {
                    val key = item.type
                    val tags = item.selectedTags
                    if (!TextUtils.isEmpty(key)) {
                        this[key] = tags
                    }
                }
            }
        })
    }

    override fun onSkip() {
        val listener = fragment.activity as? BelvoNixPageItemsFragmentInteraction
        listener?.onSkip()
    }
}
