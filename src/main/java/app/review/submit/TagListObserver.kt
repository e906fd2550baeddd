/*
 * The bottom bar is emptied first. One margin-spaced TagSelectionView is then added per selection
 * entry, each seeded with the tags the current draft holds for its type. After that the tag text
 * field loses focus, the keyboard is hidden, and the fragment's input is reset. The reset runs
 * even when no activity is available to build views.
 */
package app.review.submit

import androidx.lifecycle.Observer
import com.zomato.library.garsario.reviews.api.model.ReviewTagItemData
import com.zomato.library.garsario.reviews.writereview.WriteReviewFragment
import com.zomato.library.garsario.reviews.writereview.data.ReviewTagSelectionData
import com.zomato.ui.lib.utils.setMarginsFromResources
import com.zomato.library.garsario.R
import app.review.tagselection.TagSelectionView
import app.utils.KeyboardHelper

/**
 * Rebuilds the tag selection views from the latest tag list.
 */

class TagListObserver<T>(val fragment: WriteReviewFragment) : Observer<T> {
    override fun onChanged(item: T?) {
        // Each entry describes one tag section; its type is the key into the draft's reviewTags
        // map.
        val userTagSelectionData = item as List<ReviewTagSelectionData>
        // clean any previously added tag views
        fragment.binding?.bottomBar?.let { bb -> bb.removeAllViews() }

        // Without an activity no views are rebuilt, but the bar has already been cleared.
        fragment.getActivity()?.let { activity ->
            userTagSelectionData.forEachIndexed { index, userTag ->

                (TagSelectionView(
                    activity, false, fragment
                )).let { tagSelectionView ->

                    fragment.binding?.bottomBar?.let { bb -> bb.addView(tagSelectionView) }

                    tagSelectionView.setMarginsFromResources(
                        bottomMargin = R.dimen.sushi_spacing_between_large
                    )

                    // Preselected tags come from the current draft. A type with no draft entry
                    // gets an empty list, so that section starts with nothing selected.
                    val selectedDraft = fragment.viewModel?.reviewState!!.draft
                    val reviewTagItemDataList = selectedDraft.reviewTags?.get(userTag.type)
                        ?: ArrayList<ReviewTagItemData>()

                    // Set before setData, so the view renders with the draft's selection.
                    userTag.selectedTags = reviewTagItemDataList

                    tagSelectionView.setData(userTag)

                    // Only the first section, index 0, gets the setFocus call.
                    if (index == 0) {
                        tagSelectionView.setFocus(false)
                    }

                }

            }
            // Once all sections are added, the text field's focus is cleared and the keyboard
            // hidden, so rebuilding does not leave the keyboard open.
            fragment.binding?.tagEditText?.clearFocus()
            KeyboardHelper.hideKeyboard(activity)

        }
        fragment.onInputReset()
    }
}
