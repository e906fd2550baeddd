/*
 * Builds a vertical tag picker: an optional separator, then a layout bound to a ReviewTagViewModel
 * holding the search text, suggestions and selected tags. Three paths feed the model: taps on
 * suggested tags, typing plus done and delete keys in the tag input, and the model's own
 * callbacks. Those callbacks forward submissions, creations and resets outward and handle toasts,
 * keyboard and clearing locally. setData configures limits and selected tags, which the getters
 * then expose.
 */
package app.review.tagselection

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import app.photo.binding.ReviewTagSelectionItemLayoutBinding
import app.ui.animation.DataReceiver
import app.review.writereview.viewmodel.ReviewTagViewModel
import app.utils.KeyboardHelper
import app.utils.ResourceHelper
import com.zomato.library.garsario.R
import com.zomato.library.garsario.reviews.api.model.ReviewTagItemData
import com.zomato.library.garsario.reviews.writereview.data.ReviewTagSelectionData
import com.zomato.library.garsario.reviews.writereview.view.ClickableTagsLayout
import com.zomato.library.garsario.reviews.writereview.view.TagInputLayout

class TagSelectionView(
    context: Context?,
    addSeparator: Boolean = true,
    tagSelectionViewInteraction: TagSelectionInteraction
):LinearLayout(context), DataReceiver<ReviewTagSelectionData> {

    private val binding: ReviewTagSelectionItemLayoutBinding
    private val viewModel: ReviewTagViewModel

    init {
        orientation = VERTICAL
        val inflater = LayoutInflater.from(context)
        if(addSeparator){
            addView(inflater.inflate(R.layout.write_review_separator_layout,this,false))
        }
        val itemView = inflater.inflate(R.layout.review_tag_selection_item_layout,this,false)
        binding = ReviewTagSelectionItemLayoutBinding.bind(itemView)
        // The model reports through this object; text changes and view readiness do nothing here
        // because the input listener below forwards those to the outer interaction itself.
        viewModel = ReviewTagViewModel(object : TagSelectionCallbacks {
            override fun onTagSubmitted(
                question: String,
                tagName: String,
                isCustom: Boolean,
                searchText: String,
                index: Int,
                type: String
            ) {
                tagSelectionViewInteraction.onTagSubmitted(question,tagName,isCustom,searchText,index,type)
            }

            override fun onTextChanged(text: String) {
            }

            override fun onTagCreated(question: String, type: String, index: Int, tagText: String) {
                tagSelectionViewInteraction.onTagCreated(question,type,index,tagText)
            }

            override fun onViewReady(tagSelectionView: TagSelectionView) {
            }

            override fun onInputReset() {
                (tagSelectionViewInteraction).onInputReset()
            }

            override fun onInputCleared() {
                binding.tagInputLayout.setText("")
            }

            override fun onMaxTagsReached(maxTags: Int) {
                Toast.makeText(context, ResourceHelper.getStringWithArg(R.string.max_tags_selcted,maxTags),Toast.LENGTH_SHORT).show()
            }

            override fun onSearchActiveChanged(isActive: Boolean) {
                if(isActive){
                    KeyboardHelper.showKeyboard(itemView)
                }else{
                    KeyboardHelper.hideKeyboardFromView(context,itemView)
                }
            }

        })
        binding.clickableTagsLayout.tagListener = (object : ClickableTagsLayout.TagListener {

            override fun onTagClicked(tagData: ReviewTagItemData) {
                viewModel.run {
                    // A tapped suggestion is added only while canAddTag allows it; afterwards
                    // hints, placeholder and bindings are refreshed and the input is reset and
                    // cleared, so the typed query does not linger after the pick.
                    if (canAddTag()) {
                        addTag(tagData, true)
                        // property ids from the generated binding class
                        notifyPropertyChanged(607)
                        updateFilteredHints()
                        notifyChange()
                        interaction.onInputReset()
                        hintText = getPlaceholderText()
                        notifyPropertyChanged(274)
                        interaction.onInputCleared()
                    }
                }
                // Focus is dropped on every tap, including one refused by the tag limit.
                binding.tagInputLayout.setFocus(false)
            }
        })

        binding.tagInputLayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                binding.tagInputLayout.setFocus(true)
            }
        })

        binding.tagInputLayout.setInputListener(object : TagInputLayout.InputListener{
            override fun onDonePressed() {
                viewModel.addCustomTag()
            }

            override fun onDeletePressed() {
                (viewModel as? ReviewTagViewModel)?.let { viewModel ->
                    if(TextUtils.isEmpty(viewModel.searchText) && viewModel.selectedTags!!.size > 0){
                        viewModel.selectedTags!!.run {
                            this.get(this.size -1)
                        }?.let {
                            viewModel.removeTag(it)
                        }
                    }
                }

            }

            override fun onTextChanged(text: String): Boolean {
                // The outer interaction sees every change before the checks below, including text
                // that is then refused.
                tagSelectionViewInteraction.onTextChanged(text)
                (viewModel as? ReviewTagViewModel)?.let {
                    return@onTextChanged when {
                        // Text equal to the stored typeName is accepted without touching state, so
                        // repeated callbacks for the same text do not refetch.
                        text == it.typeName -> true
                        // With the default maxTextLength of 24, a 25-character text returns false
                        // and leaves the model unchanged.
                        text.length > it.maxTextLength -> false
                        else -> {
                            // typeName keeps the raw text for comparison and for
                            // getCurrentlyEnteredText, while searchText is trimmed.
                            it.typeName = text
                            it.searchText = text.trim()
                            it.notifyPropertyChanged(406)
                            // Below minTextLength (default 2), any pending search call is
                            // cancelled and results, loading and error state are cleared, so a
                            // single character such as "a" shows no stale results; "ab" reaches
                            // the else branch and fetches.
                            if(text.length < it.minTextLength){
                                it.setCanAddCustomTag(false)
                                it.fetcher.currentCall?.cancel()
                                it.fetchedTags = null
                                it.updateFilteredHints()
                                it.isLoading = false
                                it.setShowError(false)
                                it.isIdle = true
                            }else{
                                it.selectionData?.run {
                                    // The fetch uses the untrimmed text and only runs when the
                                    // data supplies a tagSearchApi.
                                    this.tagSearchApi?.let { tagSearchApi ->
                                        it.fetcher.fetchTags(text,tagSearchApi)

                                    }
                                }
                            }
                            true
                        }
                    }
                } ?: return@onTextChanged true
            }

            // Clicking the input reports this view as ready to the outer interaction.
            override fun onInputClicked() {
                (tagSelectionViewInteraction).onViewReady(this@TagSelectionView)
            }

            override fun onTagRemoveClicked(tag: ReviewTagItemData) {
                // Removing a tag through its remove control also drops focus from the input.
                viewModel.removeTag(tag)
                binding.tagInputLayout.setFocus(false)
            }
        })
        binding.setViewModel(viewModel)
        addView(itemView)
    }

    override fun setData(data: ReviewTagSelectionData) {
        viewModel.run {
            selectionData = data ?: null
            updateFilteredHints()
            notifyPropertyChanged(607)
            hintText = getPlaceholderText()
            notifyPropertyChanged(274)
            // Missing values fall back to defaults: minSelectedTags 2 (read from maxLines),
            // maxTags -1, minTextLength 2, maxTextLength 24.
            minSelectedTags = data?.maxLines ?: 2
            notifyPropertyChanged(371)
            maxTags = data?.maxSelectedTagCount?: -1
            minTextLength = data?.minCharacterForSearch ?: 2
            maxTextLength = data?.maxTagLength ?: 24
            notifyPropertyChanged(372)
            // Selected tags are replaced last, and notifyChange then refreshes every bound
            // property at once.
            setSelectedTags(data?.selectedTags ?: arrayListOf())
            notifyChange()
        }

    }

    val selectedTags: ArrayList<ReviewTagItemData> get() = viewModel.selectedTags

    /**
     * Returns -1 when the data gave no maxSelectedTagCount.
     */
    val maximumSelectedTagsCount: Int get() = viewModel.maxTags

    val type: String get() = viewModel.type

    /**
     * Returns the raw, untrimmed typed text, or an empty string when typeName is null.
     */
    fun getCurrentlyEnteredText() : String = viewModel.typeName.orEmpty()

    fun setSelectedTags(tags: ArrayList<ReviewTagItemData>){
        viewModel.setSelectedTags(tags)
    }

    fun setFocus(focus: Boolean){
        findViewById<TagInputLayout>(R.id.tagInputLayout).setFocus(focus)
    }
}
