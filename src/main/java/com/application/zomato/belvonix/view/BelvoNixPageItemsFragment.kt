/*
 * Builds one page of a survey from a serialized list of section items. Each LOTTIE_IMAGE,
 * RATING_SCALE, TAG_QUESTION and LABEL entry becomes a view stacked in binding.container, and any
 * other type adds nothing. The arguments written by createInstance feed a view model created in
 * onCreateView, and every later callback reads that view model, so the callbacks depend on
 * onCreateView having run. Tag and text-field views call back through TagSelectionInteraction and
 * EditTextViewInteraction. Tap and ready events scroll the field into view, tag events go to
 * NpsTracker, and onInputReset re-reads every input in the container to decide whether the page
 * may proceed.
 */
package com.application.zomato.belvonix.view

import android.animation.ObjectAnimator
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Space
import androidx.databinding.DataBindingUtil
import app.utils.KeyboardHelper
import app.utils.ResourceHelper
import app.review.tagselection.EditTextViewInteraction
import app.review.tagselection.ReviewTextFieldView
import app.review.tagselection.TagSelectionInteraction
import app.review.tagselection.TagSelectionView
import app.ui.binding3.ButtonScrollBinding as NpsReviewPageItemsFragmentBinding
import belvonix.tracking.NpsTracker
import belvonix.viewmodel.NpsItemState
import belvonix.viewmodel.BelvoNixViewModel2 as NpsReviewViewModel2
import belvonix.view.NpsFragmentInteractionAdapter
import belvonix.view.RatingScaleItemView
import belvonix.view.ScrollHeightLayoutListener
import com.airbnb.lottie.LottieDrawable
import com.appsflyer.R
import com.zomato.library.garsario.reviews.api.model.LabelData
import com.zomato.library.garsario.reviews.api.model.LottieLargeImageData
import com.zomato.library.garsario.reviews.api.model.RatingPageItemData
import com.zomato.library.garsario.reviews.api.model.ReviewSectionItem
import com.zomato.library.garsario.reviews.api.model.ReviewTagItemData
import com.zomato.library.garsario.reviews.api.model.TagQuestionItemData
import com.zomato.library.garsario.reviews.writereview.data.ReviewTagSelectionData
import com.zomato.library.garsario.reviews.writereview.data.ReviewTextData
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.utils.setTextDataDefault

class BelvoNixPageItemsFragment : BaseFragment(), TagSelectionInteraction, EditTextViewInteraction {

    companion object {
        /**
         * A page of the survey: its items, footer button, survey id, page number and whether the
         * footer button starts enabled, under the keys onCreateView reads.
         */
        fun createInstance(items: List<ReviewSectionItem>, footerButton: ButtonData?, surveyId: String, pageNumber: Int, footerButtonEnabled: Boolean): BelvoNixPageItemsFragment {
            // Items are copied into an ArrayList because putSerializable needs a Serializable
            // value and the List interface does not promise one; onCreateView casts it back to
            // List.
            val fragment = BelvoNixPageItemsFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("page_items", ArrayList(items))
                putSerializable("footer_button", footerButton)
                putString("survey_id", surveyId)
                putInt("page_number", pageNumber)
                putBoolean("footer_button_enabled", footerButtonEnabled)
            }
            return fragment
        }
    }

    /**
     * Assigned in onCreateView and read by every callback afterwards, including the delayed scroll
     * runnables.
     */
    lateinit var binding: NpsReviewPageItemsFragmentBinding
    /**
     * Starts true and is read only in the TAG_QUESTION branch; a false value makes the next tag
     * view built get setFocus(false) and sets the flag back to true.
     */
    var focusRequested: Boolean = true
    /**
     * Built in onCreateView from the arguments bundle; tracking, the proceed check and the skip
     * button all read survey id, page number or item state from it.
     */
    lateinit var viewModel: NpsReviewViewModel2

    /**
     * Posts the scroll 200 ms later on a new Handler, so the tag view's offsets are measured after
     * that delay rather than inside the call that reports it ready.
     */
    override fun onViewReady(tagSelectionView: TagSelectionView) {
        val handler = Handler()
        handler.postDelayed({
            scrollIntoView(binding.scrollView, tagSelectionView)
        }, 200)
    }

    override fun onTextFieldTapped(textFieldView: ReviewTextFieldView) {
        val handler = Handler()
        handler.postDelayed({
            // The scroll only runs while the fragment still has an activity that is not finishing.
            activity?.takeIf { !it.isFinishing }?.let {
                scrollIntoView(binding.scrollView, textFieldView)
            }
        }, 200)
    }

    /**
     * Animates scrollY from its current value to the child's top edge within the scroll view's
     * content over 300 ms. Example: a child at top 120 inside the container, which sits at top 0
     * in the scroll view, gives targetY 120; ScrollView clamps the value if the content is too
     * short to scroll that far.
     */
    private fun scrollIntoView(scrollView: ScrollView, child: View) {
        val offset = Point()
        accumulateOffset(scrollView, child.parent, child, offset)
        val targetY = offset.y

        val scrollAnim = ObjectAnimator.ofInt(scrollView, "scrollY", targetY)
        scrollAnim.duration = 300
        scrollAnim.start()
    }

    // Adds up the child's position within each parent until the given ancestor is reached
    fun accumulateOffset(scrollView: ViewGroup, parent: ViewParent, child: View, offset: Point) {
        // The child must lie below scrollView in the hierarchy: each step casts the next parent to
        // ViewGroup, and only reaching scrollView itself stops the recursion.
        val parentView = parent as ViewGroup
        offset.x += child.left
        offset.y += child.top
        // The check comes after adding, so the top of the view directly inside scrollView is
        // counted too.
        if (parentView == scrollView) {
            return
        }
        accumulateOffset(scrollView, parentView.parent, parentView, offset)
    }

    /**
     * Sends one NpsTracker event per call with survey id and page number as strings. When selected
     * is true the event is NpsTagTapped, carrying result as the tag id; otherwise it is
     * NpsTagcreated, carrying tagName. searchText is not sent.
     */
    override fun onTagSubmitted(quest: String, tagName: String, selected: Boolean, searchText: String, result: Int, type: String) {
        val tracker = NpsTracker
        val surveyId = viewModel.surveyId
        val pageNumStr = viewModel.pageNum.toString()
        if(selected){
            val tagSelectedId = result.toString()
            tracker.trackEvent("NpsTagTapped", surveyId, pageNumStr, type, quest, tagSelectedId)
        } else{
            tracker.trackEvent("NpsTagcreated", surveyId, pageNumStr, type, quest, tagName)
        }
    }

    /**
     * Left empty; text fields are counted by onInputReset, which reads each field's current text.
     */
    override fun onTextChanged(text: String) {

    }

    /**
     * Always logs NpsTagRemoved, with result as the tag id and tagText as an extra field.
     */
    override fun onTagCreated(question: String, type: String, result: Int, tagText: String) {
        val tracker = NpsTracker
        val surveyId = viewModel.surveyId
        val pageNumStr = viewModel.pageNum.toString()
        val tagSelectedId = result.toString()
        tracker.trackEvent("NpsTagRemoved", surveyId, pageNumStr, type, question, tagSelectedId, tagText)
    }

    /**
     * Rebuilds viewModel.states from scratch in container order, one NpsItemState per tag view or
     * text field. Lottie, rating, label and Space children add no entry, so states can be shorter
     * than pageItems.
     */
    override fun onInputReset() {
        val items = ArrayList<NpsItemState>()
        for (i in 0 until binding.container.childCount) {
            val view = binding.container.getChildAt(i)
            if (view is TagSelectionView) {
                val selected = view.selectedTags
                items.add(NpsItemState(selected.size, view.maximumSelectedTagsCount, 0))
            } else if (view is ReviewTextFieldView) {
                // A text field is modelled as a count of 0 or 1 against a max of 1, so under the
                // loop below it counts as complete once it holds text.
                val filled = if (view.viewModel.text != "") 1 else 0
                items.add(NpsItemState(filled, 1, 0))
            }
        }
        viewModel.states = items

        // Any item with maxCount above zero and fewer selections than maxCount forces false and
        // stops the scan. The other listed cases set true, and an item with maxCount 0 and nothing
        // selected leaves the previous value. Example: a filled text field (1 of 1) followed by a
        // tag view with 1 of 3 gives true, then false, so proceed is false; a page with no inputs
        // stays false.
        var proceed = false
        for (item in items) {
            if (item.maxCount == -1 || item.maxCount == 0 && item.selectedCount > 0 || item.maxCount > 0 && item.selectedCount >= item.maxCount) {
                proceed = true
            } else if (item.maxCount > 0 && item.selectedCount < item.maxCount) {
                proceed = false
                break
            }
        }
        viewModel.setCanProceed(proceed)
        // The view model and its items manager receive the same list object, so both see the same
        // states after each reset.
        viewModel.itemsManager.updateItems(items, viewModel.listener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding inflates nps_review_page_items_fragment; every item view below is appended
        // to binding.container in pageItems order.
        binding = DataBindingUtil.inflate<NpsReviewPageItemsFragmentBinding>(inflater, R.layout.nps_review_page_items_fragment, container, false)
        val args = arguments
        args?.let {
            // A missing survey id falls back to consumer, and getInt returns 0 when page_number is
            // absent.
            val surveyId = it.getString("survey_id") ?: "consumer"
            val pageNum = it.getInt("page_number")
            val footerButtonEnabled = it.getBoolean("footer_button_enabled")
            val listener = NpsFragmentInteractionAdapter(this)
            viewModel = NpsReviewViewModel2(surveyId, pageNum, footerButtonEnabled, listener)
            binding.setViewModel(viewModel)

            @Suppress("UNCHECKED_CAST")
            val pageItems = it.getSerializable("page_items") as List<ReviewSectionItem>
            viewModel.pageItems = pageItems
            // scrollSpace becomes true as soon as any TAG_QUESTION item is seen, even if its view
            // ends up null. itemIndex counts every page item, including those that produce no
            // view.
            var scrollSpace = false
            var itemIndex = 0
            for (item in pageItems) {
                val type = item.type
                val view: View? = when (type) {
                    "LOTTIE_IMAGE" -> {
                        val data = item.data as LottieLargeImageData?

                        val inflater = LayoutInflater.from(activity)
                        val lottieImage = inflater.inflate(R.layout.item_lottie_animation, binding.container, false)
                        // Width is a fraction of the screen width, and height follows from
                        // heightRatio. Example: on a 1080 px screen with no data, the image is 540
                        // by 540; with width 0.8 and heightRatio 0.5 it is 864 by 432.
                        val widthFraction = data?.width ?: 0.5F
                        val width = (ViewUtils.getScreenWidth() * widthFraction).toInt()
                        val height = (width * (data?.heightRatio ?: 1F)).toInt()
                        val imageView = lottieImage.findViewById<ZLottieAnimationView>(R.id.animatedImage)
                        val layoutParams = imageView.layoutParams as FrameLayout.LayoutParams
                        layoutParams.width = width
                        layoutParams.height = height
                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                        imageView.setLayoutParams(layoutParams)
                        data?.let {
                            // A null imageName becomes nps_complete.json and the name done becomes
                            // done.json. A name already ending in .json is left as it is, and an
                            // empty one falls back to nps_complete without the suffix.
                            var assetPath = it.imageName ?: "nps_complete"
                            if (!TextUtils.isEmpty(assetPath)) {
                                if (!assetPath.endsWith(".json")) {
                                    assetPath += ".json"
                                }
                            } else {
                                assetPath = "nps_complete"
                            }
                            imageView.setAnimation(assetPath)
                            if (it.animate) {
                                imageView.repeatMode = LottieDrawable.RESTART
                                if (it.repeat) {
                                    val count = it.repeatCount
                                    // Lottie's repeatCount counts repeats after the first play, so
                                    // a requested count of 3 becomes 2 repeats, three plays in
                                    // all; zero and negative counts pass through unchanged.
                                    var finalCount = it.repeatCount
                                    if (count > 0) {
                                        finalCount -= 1
                                    }
                                    imageView.repeatCount = finalCount
                                } else {
                                    imageView.setRepeatCount(0)
                                }
                                imageView.playAnimation()
                            } else {
                                imageView.pauseAnimation()
                            }
                        }
                        lottieImage
                    }
                    "RATING_SCALE" -> {
                        val data = item.data as RatingPageItemData
                        val ratingView = RatingScaleItemView(requireActivity())
                        ratingView.setData(data)
                        ratingView.setInteraction(viewModel)
                        // A ScrollHeightLayoutListener holding this fragment and the rating view
                        // is added to the container's global layout observer for every rating
                        // item.
                        binding.container.viewTreeObserver.addOnGlobalLayoutListener(ScrollHeightLayoutListener(this, ratingView))
                        // Turning clipping off lets the rating view's children draw outside its
                        // bounds.
                        ratingView.clipChildren = false
                        ratingView.clipToPadding = false
                        ratingView
                    }
                    "TAG_QUESTION" -> {
                        val isScrollableTagView: Boolean
                        // With a non-null items list, the question becomes a TagSelectionView
                        // built from its TAG children only; without one, it becomes a
                        // ReviewTextFieldView. Either way the view is scrollable unless it is the
                        // first page item, and the keyboard is hidden when it is built.
                        val tagView: View? = if (item.items != null) {
                            isScrollableTagView = itemIndex > 0
                            val questionData = item.data as TagQuestionItemData?
                            val tagItems = ArrayList<ReviewTagItemData>()
                            item.items?.let {
                                for (section in it) {
                                    if ("TAG" == section.type) {
                                        val tag = section.data as ReviewTagItemData
                                        tagItems.add(tag)
                                    }
                                }
                            }
                            if (questionData != null) {
                                val tagSelectionData = ReviewTagSelectionData(questionData, tagItems)
                                val tagSelectionView = TagSelectionView(activity, isScrollableTagView, this)
                                tagSelectionView.setData(tagSelectionData)
                                if (!focusRequested) {
                                    focusRequested = true
                                    tagSelectionView.setFocus(false)
                                }
                                KeyboardHelper.hideKeyboard(activity)
                                tagSelectionView
                            } else {
                                null
                            }
                        } else {
                            isScrollableTagView = itemIndex > 0
                            val questionData = item.data as? TagQuestionItemData
                            if (questionData != null) {
                                val textData = ReviewTextData(questionData)
                                // With no context the text field is not built, and the item
                                // contributes no view.
                                context?.let {
                                    val editTextItem = ReviewTextFieldView(it, isScrollableTagView, this)
                                    editTextItem.setData(textData)
                                    KeyboardHelper.hideKeyboard(activity)
                                    editTextItem
                                }
                            } else {
                                null
                            }

                        }

                        scrollSpace = true
                        tagView
                    }
                    "LABEL" -> {
                        val data = item.data as LabelData?
                        val inflater = LayoutInflater.from(activity)
                        val itemView = inflater.inflate(R.layout.nps_label_item, binding.container, false)
                        val labelTv = itemView.findViewById<ZTextView>(R.id.text)
                        labelTv.setTextDataDefault(data)
                        itemView
                    }
                    else -> null
                }
                // Every view gets full width, wrap-content height and a sushi_spacing_loose top
                // margin, and the type-specific block below then replaces some margins; LABEL is
                // the only type given side margins.
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)

                params.leftMargin = 0
                params.rightMargin = 0
                params.topMargin = ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_loose)
                params.bottomMargin = 0

                when (type) {
                    "LOTTIE_IMAGE" -> {
                        params.bottomMargin = ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_femto)
                    }
                    "TAG_QUESTION" -> {
                        params.topMargin = ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_macro)
                    }
                    "RATING_SCALE" -> {
                        params.leftMargin = 0
                        params.rightMargin = 0
                    }
                    "LABEL" -> {
                        params.topMargin = ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_macro)
                        params.leftMargin = ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)
                        params.rightMargin = ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)
                    }
                }

                // Items whose branch returned null, or whose type matched no branch, are skipped,
                // and their params are discarded.
                if (view != null) {
                    binding.container.addView(view, params)
                }
                itemIndex++
            }
            // A Space a quarter of the screen high goes after the last item. It gives the scroll
            // view content below the final question, so scrollIntoView can lift that question
            // instead of being clamped at the end. Example: a 2000 px screen adds 500 px.
            if (scrollSpace) {
                val space = Space(this.context)
                val spaceParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewUtils.getScreenHeight() / 4)
                binding.container.addView(space, spaceParams)
            }

            // The footer button keeps its layout defaults unless the argument is ButtonData; a
            // null footer_button is ignored.
            val footerButton = it.getSerializable("footer_button")
            if (footerButton is ButtonData) {
                binding.button.setDataWithDefaults(footerButton)
            }

        }

        // Shown only when the items manager allows skipping; otherwise GONE removes it from
        // layout.
        binding.secondaryButton.visibility = if (viewModel.itemsManager.isSkipAllowed()) View.VISIBLE else View.GONE

        // Any touch on the scroll view hides the keyboard, and returning false leaves the event to
        // the ScrollView so scrolling still works.
        binding.scrollView.setOnTouchListener { view, event ->
            KeyboardHelper.hideKeyboard(this@BelvoNixPageItemsFragment.activity)
            false
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
