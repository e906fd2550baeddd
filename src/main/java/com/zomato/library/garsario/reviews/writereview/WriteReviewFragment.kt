/*
 * Runs the write-review screen: it builds a review view model from the fragment arguments merged
 * with any saved state, wires the layout's views and LiveData observers to it, and reacts to tag,
 * snippet and back-button events. Tag state is never stored here; each time it is needed it is
 * read back from the TagSelectionView children of the binding's tagsContainer. Several handlers
 * send analytics events built the same way, with empty strings filling unused slots. The companion
 * dispatches action items to finish the activity, show an alert popup or route elsewhere, and
 * submits the typed tags before saving the draft. onViewInflated must run first, since it sets
 * binding, viewModel and adapter, which every other method reads through null checks.
 */
package com.zomato.library.garsario.reviews.writereview

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import app.analytics2.AnalyticsEvent
import app.di.ProviderRegistry
import app.photo.binding.WriteReviewBinding
import app.gallery.selection.SelectedPhotosViewModel
import app.media.album.AlbumController
import app.ui.rv.snippets.V2ImageTextType10Delegate as ReviewItemRenderer
import app.review.submit.AlertPopupHolder
import app.review.submit.ActionItemObserver
import app.review.submit.FragmentClickListener
import app.common.media.kit.reviews.write.HeaderTitleObserver
import app.review.submit.ActionDismissListener
import app.review.submit.PreviewCountObserver
import app.review.submit.PhotoListObserver
import app.common.media.kit.reviews.write.RendererInteraction
import app.common.media.kit.reviews.write.ReviewTextObserver
import app.review.submit.WriteReviewCallbacks
import app.review.submit.WriteReviewViewModel
import app.review.tagselection.TagSelectionInteraction
import app.review.tagselection.TagSelectionView
import app.permission.PermissionChecker
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype10.V2ImageTextType10Interaction as ImageTextType10Listener
import app.toast.FloatingToastDialog
import app.utils.ResourceHelper
import app.bridge.ReviewRouter
import com.zomato.library.garsario.R
import com.zomato.library.garsario.model.AlertData
import com.zomato.library.garsario.photos.photos.model.Photo
import com.zomato.library.garsario.photos.photos.view.ZGalleryPhotoRow
import com.zomato.library.garsario.reviews.api.model.ReviewSectionItem
import com.zomato.library.garsario.reviews.api.model.ReviewTagItemData
import com.zomato.library.garsario.reviews.api.model.ReviewToastSectionItemData
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setRoundedBackground
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import unnamed.WriteReviewClickListener
import unnamed.WriteReviewDataObserver
import unnamed.WriteReviewStateObserver

/**
 * Serves both as the tag panel's TagSelectionInteraction and as the listener for the image-text
 * snippets, so tag events and snippet clicks all arrive in this class; binding, viewModel and
 * adapter stay null until onViewInflated runs.
 */
class WriteReviewFragment : LazyStubFragment(), TagSelectionInteraction, ImageTextType10Listener {
    @JvmField
    var binding: WriteReviewBinding? = null
    @JvmField
    var viewModel: WriteReviewViewModel? = null
    var handler: Handler? = null
    var adapter: UniversalAdapter? = null
    @JvmField
    var isSubmitting = false

    /** The tag panel's bounds on screen, filled by the host when it checks a touch against the panel. */
    @JvmField
    val popupRect = Rect()

    override fun getLayoutResourceId() = R.layout.fragment_write_review

    /**
     * The order matters: the view model must exist before the gallery row, the data binding and
     * the observers are handed it.
     */
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        binding = getViewBinding<WriteReviewBinding>()
        val callback = WriteReviewCallbacks(this)
        // Arguments are copied first and saved state second, so for a key present in both, putAll
        // lets the saved value win.
        val args = Bundle()
        if (arguments != null) {
            arguments?.let { args.putAll(it) }
        }
        if (savedInstanceState != null) {
            args.putAll(savedInstanceState)
        }
        // The view model side gets only a WeakReference, so holding it does not keep the context
        // reachable.
        val fragmentWeakReference = WeakReference<Context>(requireContext())
        val mediaRepository = AlbumController.getInstance(context, null)
        viewModel = WriteReviewViewModel(args, callback, SelectedPhotosViewModel(fragmentWeakReference, mediaRepository))
        // Photos load only when both storage permissions are already granted; otherwise the
        // gallery container is hidden and no load starts.
        if (PermissionChecker.hasFragmentPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, this)) {
            viewModel?.galleryHelper?.loadPhotos()
        } else {
            view.findViewById<ZGalleryPhotoRow>(R.id.zgallery_photo_row).setGalleryContainerVisibility(View.GONE)
        }
        handler = Handler()
        // Both toast snippets get the same setup, so their action and button clicks come back to
        // this fragment.
        setupSnippet(view.findViewById(R.id.photo_toast_snippet))
        setupSnippet(view.findViewById(R.id.review_toast_snippet))
        val row: ZGalleryPhotoRow = view.findViewById(R.id.zgallery_photo_row)
        // viewModel was assigned just above, so the row always receives it here.
        viewModel?.let { row.interaction = it }
        binding?.tagEditText?.background = ColorDrawable(Color.TRANSPARENT)
        binding?.ratingBar?.setOnRatingChangeListener(WriteReviewFragmentInitViewsClosure(this))
        binding?.headerLayout?.setOnClickListener(FragmentClickListener(this))
        // The adapter has a single renderer, and its interaction points back to this fragment.
        adapter = UniversalAdapter(mutableListOf(ReviewItemRenderer(RendererInteraction(this))))
        // Submit uploads the review and closes the screen; the preview text shows the selected photos.
        binding?.submitButton?.setOnClickListener(WriteReviewClickListener(0, this))
        view.findViewById<ZTextView>(R.id.preview_text).setOnClickListener(WriteReviewClickListener(1, this))
        binding?.setViewModel(viewModel)
        // Unlike the observers below, this one is registered with observeForever and so is not
        // bound to viewLifecycleOwner.
        viewModel?.selectedPhotoCount?.observeForever(PreviewCountObserver(this))
        // WriteReviewDataObserver and WriteReviewStateObserver each serve two streams, told apart
        // by the first constructor argument, 0 or 1.
        viewModel?.toastState?.observe(viewLifecycleOwner, WriteReviewDataObserver(0, this))
        viewModel?.listItems?.observe(viewLifecycleOwner, WriteReviewDataObserver(1, this))
        viewModel?.reviewTextEvent?.observe(viewLifecycleOwner, ReviewTextObserver(this))
        viewModel?.headerTitleLiveData?.observe(viewLifecycleOwner, HeaderTitleObserver(this))
        viewModel?.reviewData?.observe(viewLifecycleOwner, WriteReviewStateObserver(0, this))
        viewModel?.clickAction?.observe(viewLifecycleOwner, ActionItemObserver<ActionItemData>(this))
        viewModel?.toastVisibility?.observe(viewLifecycleOwner, WriteReviewStateObserver(1, this))
        // The phone's photos, once loaded, fill the gallery row.
        viewModel?.galleryHelper?.photos?.observe(viewLifecycleOwner, PhotoListObserver<ArrayList<Photo>?>(this))
    }

    override fun onViewReady(tagSelectionView: TagSelectionView) {}
    /**
     * Routes the snippet's click action only when both an activity and an action exist; null data
     * or a missing action does nothing.
     */
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        activity?.let { activity ->
            data?.clickAction?.let { action ->
                Objects.requireNonNull(ProviderRegistry.provider as ReviewRouter?)
                n7.b0.a.z0(activity, action, null)
            }
        }
    }

    /**
     * Logs a tag tap, where isPredefined picks the label: true gives "Suggested" and false gives
     * "Add new". A missing submitter yields resId "0", a null experience type yields "", and
     * nothing is sent when the registry has no provider.
     */
    override fun onTagSubmitted(question: String, tagName: String, isPredefined: Boolean, searchText: String, tagId: Int, type: String) {
        viewModel?.let {
            val tagType = if (isPredefined) "Suggested" else "Add new"
            val resId = it.reviewSubmitter?.resId ?: 0
            if (ProviderRegistry.provider != null) {
                val experienceType = it.experienceType ?: ""
                val builder = AnalyticsEvent.builder()
                builder.eventName = "ReviewPageTagTapped"
                builder.variable1 = resId.toString()
                builder.variable2 = question
                builder.variable3 = tagName
                builder.variable4 = tagType
                builder.variable5 = searchText
                builder.variable6 = experienceType
                builder.putVariable(7, "")
                builder.putVariable(8, "")
                builder.send()
            }
        }
    }

    override fun onTextChanged(text: String) {}
    /**
     * Sums the selected tags of every TagSelectionView child to decide whether the tag requirement
     * holds, and returns early when the binding or the container is missing.
     */
    override fun onInputReset() {
        val tagCount: Int = binding?.tagsContainer?.childCount ?: return
        var selectedCount = 0
        for (i in 0 until tagCount) {
            val selectionView = binding?.tagsContainer?.getChildAt(i)
            if (selectionView is TagSelectionView) {
                selectedCount += selectionView.selectedTags.size
            }
        }
        viewModel?.let {
            // An empty container always counts as met. For example, two panels with 1 and 2
            // selections give selectedCount 3, which is met when minimumTagCount is 3 or less.
            // tagCount counts every child, including any that are not TagSelectionView.
            it.tagsRequirementMet = tagCount == 0 || selectedCount >= it.minimumTagCount
            // Submit state and button text are refreshed before the property notifications, so the
            // bound views read the new values.
            it.updateSubmitState()
            it.submitButtonText = it.getSubmitButtonText()
            it.notifyPropertyChanged(114)
            it.notifyPropertyChanged(722)
            it.notifyPropertyChanged(722)
        }
    }

    /**
     * Sends ReviewPageTagXTapped with only resId and the experience type filled in; question,
     * type, level and tagText are not included.
     */
    override fun onTagCreated(question: String, type: String, level: Int, tagText: String) {
        viewModel?.let {
            val resId = it.reviewSubmitter?.resId ?: 0
            if (ProviderRegistry.provider != null) {
                val experienceType = it.experienceType
                val builder = AnalyticsEvent.builder()
                builder.eventName = "ReviewPageTagXTapped"
                builder.variable1 = resId.toString()
                builder.variable2 = ""
                builder.variable3 = ""
                builder.variable4 = ""
                builder.variable5 = experienceType ?: ""
                builder.variable6 = ""
                builder.putVariable(7, "")
                builder.putVariable(8, "")
                builder.send()
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Dismisses any floating toast still showing before the fragment is torn down.
        FloatingToastDialog.dismissCurrent()
        super.onDestroy()
    }


    /**
     * Returns true only when the tags list was visible and has just been hidden; onBackClicked
     * relies on this so that a back press first only closes the panel. Returns false when the
     * binding or tagsRecycler is absent.
     */
    fun hideTagPanel(): Boolean {
        val editText = binding?.tagEditText
        val tagsLayout: ViewGroup = binding?.tagsRecycler ?: return false
        var res = false
        if (tagsLayout.visibility == View.VISIBLE) {
            tagsLayout.visibility = View.GONE
            // Along with hiding the list, tagStart goes back to -1 and the content padding returns
            // to zero.
            editText?.tagStart = -1
            binding?.contentLayout?.setPadding(0, 0, 0, 0)
            res = true
        }
        return res
    }

    /** The tags chosen so far, by question type, as the draft would save them. */
    fun getCurrentDraftData(): HashMap<String, ArrayList<ReviewTagItemData>> = collectReviewTags()

    /**
     * Returns null before the fragment's view exists or after it is gone.
     */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    /**
     * Maps each TagSelectionView's type to that view's selected tags. Other child types and panels
     * whose type is null or empty are skipped, and a later panel with the same type replaces an
     * earlier one. The result is an empty map when the binding is missing.
     */
    fun collectReviewTags(): HashMap<String, ArrayList<ReviewTagItemData>> {
        val tags = HashMap<String, ArrayList<ReviewTagItemData>>()
        val tagsCount: Int? = binding?.tagsContainer?.childCount
        if (tagsCount != null) {
            for (i in 0 until tagsCount) {
                val view: View? = binding?.tagsContainer?.getChildAt(i)
                if (view is TagSelectionView) {
                    val innerType: String = view.type
                    val tagList = view.selectedTags
                    if (!TextUtils.isEmpty(innerType)) {
                        tags[innerType] = tagList
                    }
                }
            }
        }

        return tags
    }

    /**
     * Same routing as onImageTextType7V10ActionClick, but for the snippet button's action; nothing
     * happens without an activity or a button action.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        if (data?.button?.clickAction != null) {
            activity?.let { activity ->

                data.button?.clickAction?.let { action ->
                    Objects.requireNonNull(ProviderRegistry.provider as ReviewRouter?)
                    n7.b0.a.z0(activity, action, null)
                }
            }
        }
    }

    /**
     * The micro spacing becomes the corner radius. If there is no context or bgColor gives no
     * color, the background is left unchanged.
     */
    fun applyToastBackground(view: ZV2ImageTextSnippetType10, data: ReviewToastSectionItemData) {
        context?.let { context ->


            getColorFromData(context, data.bgColor)?.let { color ->

                setRoundedBackground(view, color, ResourceHelper.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_micro).toFloat())
            }
        }
    }

    /**
     * Keeps left, top and right padding and replaces only the bottom padding, with the page side
     * spacing; CENTER_INSIDE shows the whole image without cropping.
     */
    fun setupSnippet(view: ZV2ImageTextSnippetType10) {
        view.interaction = this
        (view.findViewById<View>(R.id.image) as ZRoundedImageView).scaleType = ImageView.ScaleType.CENTER_INSIDE
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side))
    }

    /**
     * Always logs WriteReviewPageXTapped first, whether or not the press then only closes the tag
     * panel.
     */
    fun onBackClicked(type: String) {
        viewModel?.let {
            val resId = it.reviewSubmitter?.resId ?: 0
            if (ProviderRegistry.provider != null) {
                val experienceType = it.experienceType
                val builder = AnalyticsEvent.builder()
                builder.eventName = "WriteReviewPageXTapped"
                builder.variable1 = resId.toString()
                builder.variable2 = it.rating.toString()
                builder.variable3 = ""
                builder.variable4 = ""
                builder.variable5 = experienceType ?: ""
                builder.variable6 = ""
                builder.putVariable(7, "")
                builder.putVariable(8, "")
                builder.send()
            }
        }
        // When the panel was open, hiding it is the whole effect of this press.
        if (!hideTagPanel()) {
            val editText = binding?.tagEditText
            val model = viewModel
            if (model != null) {
                val contentText: String? = editText?.text?.toString()
                // Counts characters of the typed text, with 0 when the edit text or its text is
                // missing.
                val length = editText?.text?.length ?: 0
                val tags = collectReviewTags()
                val selectedTags = StringBuilder()
                // Joins tags from all panels with a comma after each one, so two tags "Tasty" and
                // "Cozy" give "Tasty,Cozy,".
                for (tagsCollection in tags.values) {
                    for (tagData in tagsCollection) {
                        selectedTags.append(tagData.text).append(",")
                    }
                }

                val resId = model.reviewSubmitter?.resId ?: 0
                val builder = AnalyticsEvent.builder()
                builder.eventName = "ReviewPageBackButtonTapped"
                builder.variable1 = resId.toString()
                builder.variable2 = model.rating.toString()
                builder.variable3 = length.toString()
                builder.variable4 = model.galleryHelper.selectedPhotos.size.toString()
                builder.variable5 = selectedTags.toString()
                builder.variable6 = ""
                builder.putVariable(7, "")
                builder.putVariable(8, "")
                builder.send()
                // When the view model allows closing outright, the screen closes with no prompt;
                // otherwise the drafts are compared to shape the discard prompt.
                if (model.canCloseWithoutPrompt(contentText, tags)) {
                    model.callback?.onClose()
                } else {
                    model.callback?.let { callback ->
                        // Compares the current draft with the saved one to decide whether anything changed
                        var hasChanges: Boolean? = null
                        val submitter = model.reviewSubmitter
                        if (submitter != null) {
                            var changed = false
                            val currentDraft = submitter.draft
                            if (currentDraft != null) {
                                val reviewTags = currentDraft.reviewTags
                                val draftText = currentDraft.text
                                val savedDraft = submitter.draftCopy
                                // With no saved copy, the draft counts as changed only when it has
                                // text or tags and no selected photos. For example, text "Good"
                                // with one photo gives false, because the photo list is not empty.
                                if (savedDraft == null) {
                                    if (!TextUtils.isEmpty(draftText) || !submitter.isTagMapEmpty(reviewTags)) {
                                        val selectedPhotos = currentDraft.selectedPhotos
                                        if (selectedPhotos == null || selectedPhotos.isEmpty()) {
                                            changed = true
                                        }
                                    }
                                } else if (draftText != savedDraft.text
                                        || submitter.hasTagChanges(savedDraft.reviewTags, currentDraft.reviewTags)
                                        || submitter.isListChanged(currentDraft.selectedPhotos, savedDraft.selectedPhotos)) {
                                    changed = true
                                }
                            }
                            hasChanges = changed
                        }
                        callback.showDiscardPrompt(hasChanges == true)
                    }
                    // Runs on each path that does not close directly, after the discard prompt is
                    // requested.
                    model.callback?.setBackPressed(true)
                }
            }
        }
    }

    /**
     * A count of 2 enables the text, colors it red and formats preview_selected with 2. Null, zero
     * or a negative count disables it, turns it grey and formats it with 0. requireView throws
     * IllegalStateException when no view exists.
     */
    fun updatePreviewText(count: Int?) {
        val previewText = requireView().findViewById<ZTextView>(R.id.preview_text)
        if (count != null && count > 0) {
            previewText.isEnabled = true
            previewText.setTextColor(ResourceHelper.getColor(R.color.sushi_red_500))
            previewText.text = ResourceHelper.getStringWithArgs(R.string.preview_selected, count)
        } else {
            previewText.isEnabled = false
            previewText.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_400))
            previewText.text = ResourceHelper.getStringWithArgs(R.string.preview_selected, 0)
        }
    }

    interface WriteReviewCallback {
        fun onRefresh()

        fun onBack()

        fun onSectionsLoaded(reviewText: String, placeholder: String, sections: List<ReviewSectionItem>?)

        fun showError(errorString: String)

        fun setBackPressed(pressed: Boolean)

        fun setLoading(loading: Boolean)

        fun setSubmitEnabled(enabled: Boolean)

        fun onPhotosSelected(photos: ArrayList<Photo>?)

        fun onClose()

        fun showToast(message: String)

        fun showDiscardPrompt(hasChanges: Boolean)

        fun updateItems(dataSet: List<UniversalRvData>)

        fun onPhotoRemoved(index: Int)

        fun onPhotoAdded(photos: ArrayList<Photo>?, index: Int)
    }

    companion object {
        const val diningType = "dining"

        const val deliveryType = "delivery"

        /**
         * Does nothing without an activity or data. The "dismiss_page" type finishes the activity,
         * AlertData opens the popup below, and any other action data is routed with the same
         * ReviewRouter precondition as the snippet clicks.
         */
        @JvmStatic
        fun handleActionItem(wr: WriteReviewFragment, data: ActionItemData?) {
            wr.activity?.let {
                data?.apply {
                    if (this.actionType == "dismiss_page") {
                        it.finish()
                    } else {
                        when (this.actionData) {
                            is AlertData -> {
                                val alertData = this.actionData as AlertData
                                val view = LayoutInflater.from(it).inflate(R.layout.write_review_popup, null, false)
                                val alertBuilder = AlertDialog.Builder(it)
                                alertBuilder.setView(view)
                                val alertDialog = alertBuilder.create()
                                // ColorDrawable(0) is fully transparent, so only the popup
                                // layout's own background shows.
                                alertDialog.window?.setBackgroundDrawable(ColorDrawable(0))
                                val alertCard = ActionDismissListener(wr, alertDialog)
                                val alert = AlertPopupHolder(view, alertCard)
                                // Cancelable only when isBlocking is exactly false; true or null
                                // keeps the dialog non-cancelable.
                                alertDialog.setCancelable(alertData.isBlocking == false)
                                alert.bindAlert(alertData)
                                alertDialog.show()
                                // Attributes are copied from the shown window so that only the
                                // width changes; with a 1080 px screen and the 0.8 ratio the popup
                                // is 864 px wide.
                                val layoutParams = WindowManager.LayoutParams()
                                layoutParams.copyFrom(alertDialog.window?.attributes)
                                layoutParams.width = (ViewUtils.getScreenWidth() * dialogWidthRatio).toInt()
                                alertDialog.window?.attributes = layoutParams
                            }
                            else -> {
                                Objects.requireNonNull(ProviderRegistry.provider as ReviewRouter?)
                                n7.b0.a.z0(it, this, null)
                            }
                        }
                    }
                }
            }
        }

        @JvmField
        val userTagCellHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.user_tag_cell_height)

        @JvmStatic
        fun submitTags(wr: WriteReviewFragment) {
            val nText = wr.binding?.tagEditText
            val sText: Editable? = nText?.getEditableText()
            val stylesMap: HashMap<StyleSpan?, Int?>? = nText?.tagMap
            // Nothing is submitted unless both the editable text and the style map are present.
            // Its callers save the draft: it goes to the drafts store.
            if (sText != null && stylesMap != null) {
                wr.viewModel?.submitReview(sText, stylesMap, wr.collectReviewTags())
                wr.viewModel?.saveDraft()
            }
        }

        const val maxTags: Int = 3

        const val requestCode = 6968
        const val minTags = 3

        // Share of the screen width taken by the alert popup
        const val dialogWidthRatio = 0.8
    }
}
