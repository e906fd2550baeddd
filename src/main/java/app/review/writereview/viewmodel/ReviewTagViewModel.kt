/*
 * Backs a tag picker: it holds the selected tags, a filtered suggestion list, and flags for
 * loading, error, idle and whether typed text can become a custom tag. While the search text is
 * shorter than minTextLength, suggestions come from the selection data's hint tags; otherwise they
 * come from tags loaded through the fetcher. Every selection change reruns updateFilteredHints, so
 * chosen tags drop out of the suggestions. Flags and lists are public fields read by data binding.
 * Most mutators call notifyPropertyChanged with a binding id so the view refreshes.
 */
package app.review.writereview.viewmodel

import app.review.submit.ReviewFetcher
import app.review.tagselection.TagSelectionCallbacks
import app.utils.ResourceUtils
import com.zomato.library.garsario.R
import com.zomato.library.garsario.reviews.api.model.ReviewSectionItem
import com.zomato.library.garsario.reviews.api.model.ReviewTagItemData
import com.zomato.library.garsario.reviews.writereview.data.ReviewTagSelectionData
import com.zomato.ui.lib.utils.rv.ViewModel

class ReviewTagViewModel internal constructor(val viewInteraction: TagSelectionCallbacks)
    : ViewModel() {

    /** The callbacks, by the name the tag selection view reads them. */
    val interaction: TagSelectionCallbacks
        get() = viewInteraction

    /**
     * -1 means no upper limit. canAddTag treats 0 as a limit too, but skips the max-reached
     * callback for it.
     */
    var maxTags = -1
    /**
     * Once the search text is this long, suggestions switch from hint tags to fetched tags and a
     * custom tag may be added.
     */
    internal var minTextLength = 2
    @JvmField var minSelectedTags = 2
    @JvmField var maxTextLength = 24
    var typeName: String? = null
    // The fields below are read directly by the generated tag-selection binding.
    @JvmField var selectionData: ReviewTagSelectionData? = null


    @JvmField val filteredHints = ArrayList<ReviewTagItemData>()
    @JvmField val selectedTags = ArrayList<ReviewTagItemData>()
    @JvmField var canAddCustomTag = false
    @JvmField var searchText: String? = null
    @JvmField var loading = false
    @JvmField var showError = false
    @JvmField var hintText: String? = null
    /**
     * Stays null until the fetcher first delivers results; until then, updateFilteredHints treats
     * it as an empty list.
     */
    var fetchedTags: ArrayList<ReviewTagItemData>? = null
    @JvmField var idle = true


    /**
     * Empty string when no selection data is set or it carries no type; selectionTitle below
     * follows the same rule for the title.
     */
    val type: String
        get() = if (selectionData != null) {
            selectionData!!.type ?: ""
        } else ""


    val selectionTitle: String
        get() = if (selectionData != null) {
            selectionData!!.title ?: ""
        } else ""


    /**
     * Returns a single space, not an empty string, once any tag is selected. Otherwise it returns
     * the data's hint text, falling back to the search_tag string resource.
     */
    fun getPlaceholderText(): String = when {
            selectedTags.size > 0 -> " "
            else -> selectionData?.hintText ?: ResourceUtils.getString(R.string.search_tag)
        }


    // When loading, don't show the add option
    private val fetchCallback = object : ReviewFetcher.Listener {
        // Also clears any earlier error and leaves the idle state, so the view shows progress
        // while the request runs.
        override fun onStart() {
            setCanAddCustomTag(false)
            setShowError(false)
            isLoading = true
            isIdle = false
        }

        // Keeps only sections whose type is TAG, casts their data to ReviewTagItemData and copies
        // tagId, text and postKey into fresh items. For example, sections [TAG, TEXT, TAG] give
        // two tags. A null list stores an empty list and still refreshes the hints.
        override fun onReviewsLoaded(data: List<ReviewSectionItem>?) {
            val newTags = ArrayList<ReviewTagItemData>()

            if (data != null)
                for (section in data) {
                    if ("TAG" != section.type) {
                        continue
                    }
                    val item = section.data as ReviewTagItemData
                    newTags.add(ReviewTagItemData(item.tagId, item.text, item.postKey))
                }

            fetchedTags = newTags
            updateFilteredHints()
            isLoading = false
            isIdle = true
        }

        // Unlike a successful load, idle stays false after a failure.
        override fun onFailure() {
            isLoading = false
            setShowError(true)
            isIdle = false
        }
    }

    @JvmField val fetcher = ReviewFetcher(fetchCallback)


    /**
     * With maxTags 3 and three tags selected, it reports 3 to the view and returns false. With
     * maxTags -1 it never blocks.
     */
    fun canAddTag(): Boolean {
        if (maxTags != -1 && this.selectedTags.size >= maxTags) {

            if (maxTags > 0) {
                viewInteraction.onMaxTagsReached(maxTags)
            }

            return false
        }
        return true
    }


    /**
     * A null search text counts as length 0, so it passes only when minTextLength is 0 or less.
     */
    fun hasMinimumText(): Boolean {
        return if (searchText == null) {
            0 >= minTextLength
        } else {
            searchText!!.length >= minTextLength
        }
    }


    fun findTag(tag: ReviewTagItemData): ReviewTagItemData? {
        for (localTag in this.selectedTags) {
            // Matches on tagId unless the incoming id is -1, as custom tags use, or on
            // case-insensitive text. So "Spicy" finds a selected "spicy".
            if (localTag.tagId == tag.tagId && tag.tagId != -1 || localTag.text != null && localTag.text.equals(tag.text, true)) {
                return localTag
            }
        }
        return null
    }


    /**
     * Adds the tag only if no equal item is already in the list, but reports the submission to the
     * view either way, passing empty strings or 0 for missing values. It neither notifies bindings
     * nor refreshes hints; addCustomTag does that after calling it.
     */
    internal fun addTag(tag: ReviewTagItemData, showMinimumError: Boolean) {
        if (!this.selectedTags.contains(tag)) {
            this.selectedTags.add(tag)
        }
        viewInteraction.onTagSubmitted(
                selectionTitle,
                tag.text ?: "",
                showMinimumError,
                searchText ?: "",
                tag.tagId ?: 0,
                type)
    }


    /**
     * At the limit it only closes search. Otherwise the typed text becomes a tag with id -1, the
     * input is cleared, hints are recomputed against the new selection and the placeholder is
     * refreshed.
     */
    fun addCustomTag() {
        if (!canAddTag()) {
            viewInteraction.onSearchActiveChanged(false)
            return
        }
        if (canAddCustomTag && searchText != null) {
            val tag = ReviewTagItemData(-1, searchText!!, null)
            addTag(tag, false)
            viewInteraction.onInputCleared()
            notifyPropertyChanged(607)
            updateFilteredHints()
            viewInteraction.onInputReset()
            hintText = getPlaceholderText()
            notifyPropertyChanged(274)
        }
    }


    fun removeTag(data: ReviewTagItemData) {

        // Lookup goes through findTag, so a different instance with the same id or text removes
        // the selected one. Nothing happens when no selected tag matches.
        val item = findTag(data)
        if (item != null) {
            this.selectedTags.remove(item)
            notifyPropertyChanged(607)
            updateFilteredHints()
            notifyChange()
            viewInteraction.onInputReset()
            hintText = getPlaceholderText()
            notifyPropertyChanged(274)
            viewInteraction.onTagCreated(selectionTitle, type, data.tagId ?: 0, data.text ?: "")
        }
    }


    /**
     * Copies the given list rather than keeping it, then refreshes hints and placeholder like the
     * other mutators.
     */
    fun setSelectedTags(selectedTags: ArrayList<ReviewTagItemData>) {
        this.selectedTags.clear()
        this.selectedTags.addAll(selectedTags)
        notifyPropertyChanged(607)
        updateFilteredHints()
        hintText = getPlaceholderText()
        notifyPropertyChanged(274)
    }


    var isLoading: Boolean
        get() = loading
        set(loading) {
            this.loading = loading
            notifyPropertyChanged(625)
        }

    fun setShowError(show: Boolean) {
        this.showError = show
        notifyPropertyChanged(639)
    }

    fun setCanAddCustomTag(show: Boolean) {
        this.canAddCustomTag = show
        notifyPropertyChanged(650)
    }

    var isIdle: Boolean
        get() = idle
        set(show) {
            this.idle = show
            notifyPropertyChanged(668)
        }


    fun updateFilteredHints() {
        // Only clone the hints once, then add/remove from the list until you are done.
        val filteredHints = if ((searchText?.length ?: 0) < minTextLength) {
            if (selectionData?.hintTags == null) ArrayList() else ArrayList(selectionData!!.hintTags!!)
        } else {
            if (fetchedTags == null) ArrayList() else ArrayList(fetchedTags!!)
        }

        // Remove the item from the hint list, if it's been selected.
        var hasExactMatch = if (hasMinimumText()) findTag(ReviewTagItemData(-1, searchText, null)) != null else false
        // Walks backwards so removing an item does not shift the positions still to be visited.
        var i = filteredHints.size - 1
        while (i >= 0) {
            val item = filteredHints[i]

            // With enough search text, note whether a hint matches it exactly
            if (hasMinimumText()) {
                hasExactMatch = hasExactMatch || item.text.equals(searchText, true)
            }
            if (findTag(item) != null) {
                filteredHints.remove(item)
            }
            i--
        }

        // Update our list
        this.filteredHints.clear()
        this.filteredHints.addAll(filteredHints)
        // Don't show add button if the tag already exists
        setCanAddCustomTag(!hasExactMatch && hasMinimumText())
        notifyPropertyChanged(600)
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
