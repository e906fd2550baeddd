/*
 * Carries out the fragment's write-review callbacks as screen actions. These include finishing the
 * activity, updating the WriteReviewActivity host's header, sections and shimmer, launching the
 * media picker and preview, and laying out the tags list. Closing with changes shows a save-draft
 * dialog whose buttons go to DialogActionHandler; it records each tap, then saves tags, dismisses
 * or finishes. Removing a photo resizes the photos list and scrolls the page down. Many methods
 * read the fragment's activity, binding and view model on each call and return quietly when the
 * activity is gone.
 */
package app.review.submit

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ScrollView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.zalvorix.ZalvoRixHelper
import app.ui.animation.ConfigurableSpacingDecoration
import app.utils.ResourceHelper
import app.util2.CommonHelpers
import com.zomato.library.garsario.R
import com.zomato.library.garsario.model.AlertData
import com.zomato.library.garsario.photos.photos.model.Photo
import com.zomato.library.garsario.photos.photos.model.SelectMediaSource
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.library.garsario.photos.photos.view.SelectMediaActivity
import com.zomato.library.garsario.reviews.api.model.ReviewSectionItem
import com.zomato.library.garsario.reviews.writeReviewV2.WriteReviewSpacingConfiguration
import com.zomato.library.garsario.reviews.writereview.WriteReviewActivity
import com.zomato.library.garsario.reviews.writereview.WriteReviewFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlin.math.min

class WriteReviewCallbacks(val fragment: WriteReviewFragment) : WriteReviewFragment.WriteReviewCallback {
    override fun onBack() {
        fragment.getActivity()?.finish()
    }

    /** Set once back has led to the discard prompt, so later callbacks know the screen is closing. */
    @JvmField
    var backPressed = false

    override fun setBackPressed(pressed: Boolean) {
        backPressed = pressed
    }

    /** Back with unsaved changes offers to save the draft; without changes the screen just closes. */
    override fun showDiscardPrompt(hasChanges: Boolean) {
        if (hasChanges) {
            onClose()
        } else {
            fragment.getActivity()?.finish()
        }
    }

    override fun onRefresh() {
        fragment.onInputReset()
    }

    override fun onSectionsLoaded(sectionHeader: String, resAddress: String, sections: List<ReviewSectionItem>?) {

        val finalHeader = sectionHeader
        // A detached fragment drops the update. A host other than WriteReviewActivity makes the
        // safe cast a no-op.
        val activity = fragment.getActivity() ?: return
        ((activity as? WriteReviewActivity)?.updateSectionsUi(finalHeader, sections))

    }

    override fun showError(message: String) {

        Toast.makeText(fragment.getActivity()!!, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * true finishes the host activity. false hands off to the fragment's back handling, tagged as
     * the back-button popup type.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            fragment.getActivity()?.finish()
        } else {
            fragment.onBackClicked("POPUP_TYPE_BACK_BUTTON_PRESSED")
        }
    }

    /**
     * The flag is passed on as the host's shimmer visibility; hosts other than WriteReviewActivity
     * ignore it.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        (fragment.getActivity() ?: return).let { a ->
            (a as? WriteReviewActivity)?.setShimmerVisible(enabled)
        }
    }

    /**
     * Opens the media selector with the current photos preselected and preview enabled. The result
     * comes back to the activity under request code 6969, the same code onPhotoAdded uses.
     */
    override fun onPhotosSelected(photos: ArrayList<Photo>?) {
        ((fragment.getActivity() ?: return).let { activity ->
            Intent(activity, SelectMediaActivity::class.java).apply {
                putExtra("source", SelectMediaSource.WRITE_REVIEW)
                putExtra("selected_media_photo_list", photos)
                putExtra("SHOW_PREVIEW", true)
            }.let { activity.startActivityForResult(it, 6969) }
        })
    }

    /**
     * Builds the save-draft dialog and records that it loaded. It then inflates the popup layout,
     * binds a title, a message and three buttons through AlertPopupHolder, shows the dialog, and
     * widens its window.
     */
    override fun onClose() {
        val activity = fragment.getActivity() ?: return
        val context = fragment.getContext() ?: return
        fragment.viewModel?.trackDraftPopUpLoaded()
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.write_review_popup, null, false)
        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        val dialog = builder.create()
        // A transparent window background leaves only the inflated popup visible.
        dialog.window?.let { window ->
            CommonHelpers.setWindowColor(Color.TRANSPARENT, window)
        }
        // This callbacks instance is handed in so the button handler can reach the fragment and
        // its view model.
        val alertPopupHolder = AlertPopupHolder(view, DialogActionHandler(dialog, activity, this))
        // Back presses and outside taps cannot close the dialog; only its buttons dismiss it.
        dialog.setCancelable(false)
        val positive = ButtonData().apply {
            text = context.getString(R.string.save_draft)
        }
        // with some review state the negative action discards, otherwise it deletes
        val negative = ButtonData().apply {
            text = context.getString(if (fragment.viewModel?.hasReviewState() == true) R.string.discard else R.string.small_delete)
        }
        val neutral = ButtonData().apply {
            text = context.getString(R.string.cancel)
        }
        alertPopupHolder.bindAlert(AlertData().apply {
            title = TextData(context.getString(R.string.post_the_progress))
            message = TextData(context.getString(R.string.draft_save_confirmation_msg))
            positiveAction = positive
            negativeAction = negative
            neutralAction = neutral
            icon = null
            image = null
            isBlocking = null
        })
        dialog.show()
        // Attributes are copied after show() and only the width is replaced. For example, a 1080
        // px wide screen gives an 864 px dialog.
        val layoutParams = WindowManager.LayoutParams().apply {
            copyFrom(dialog.window?.attributes)
            width = (ViewUtils.getScreenWidth() * 0.8).toInt()
        }
        dialog.window?.attributes = layoutParams

    }


    /**
     * Maps the popup's buttons to draft outcomes. Submit submits tags, shows the draft-saved
     * notice and leaves the screen. Cancel only closes the dialog. Discard closes the dialog and
     * leaves the screen. Each first records the tap with the view model.
     */
    class DialogActionHandler(val dialog: AlertDialog, val activity: FragmentActivity, val listener: WriteReviewCallbacks) : OfferSnackbarActionListener {
        override fun onSubmit(data: ActionItemData?) {
            //saveDraft
            listener.fragment.viewModel?.trackActionTapped("submit_tapped")
            // Tags are submitted and the notice shown before the dialog is dismissed and the
            // activity finishes.
            WriteReviewFragment.submitTags(listener.fragment)
            ZalvoRixHelper.showDraftSavedZalvoRix()
            dialog.dismiss()
            activity.finish()
        }

        override fun onCancel(data: ActionItemData?) {
            listener.fragment.viewModel?.trackActionTapped("cancel_tapped")
            // Only the dialog closes; the user stays on the review screen.
            dialog.dismiss()
        }

        override fun onDiscard(data: ActionItemData?) {
            //delete draft
            if (listener.fragment.viewModel?.hasReviewState() == true) {
                listener.fragment.viewModel?.trackActionTapped("discard_tapped")
                dialog.dismiss()
                activity.finish()
            } else {
                listener.fragment.viewModel?.trackActionTapped("discard_tapped")
                listener.fragment.viewModel?.trackUnknownDraftAction()
                dialog.dismiss()
                activity.finish()
            }
        }
    }

    /**
     * Skips the header update while the activity is finishing; otherwise the header goes to a
     * WriteReviewActivity host.
     */
    override fun showToast(header: String) {
        val activity = fragment.getActivity()
        if (activity != null && activity.isFinishing()) {
            return
        }
        ((fragment.getActivity())?.let { a ->
            (a as? WriteReviewActivity)?.updateHeaderAndDraft(header)
        })
    }

    /**
     * Tags are always submitted; the draft-saved notice appears only when enabled is true.
     */
    fun setPreviewEnabled(enabled: Boolean) {
        WriteReviewFragment.submitTags(fragment)
        if (enabled) {

            ZalvoRixHelper.showDraftSavedZalvoRix()


        }

    }
    /**
     * Hides the content container and shows the tags recycler. It sets the recycler's grid layout,
     * adapter and spacing, then replaces the adapter's items.
     */
    override fun updateItems(listItems: List<UniversalRvData>) {
        fragment.binding?.contentContainer?.visibility = View.GONE
        fragment.binding?.tagsRecycler?.visibility = View.VISIBLE
        fragment.binding?.tagsRecycler?.let { recyclerView ->
            recyclerView.context.let {

                // The grid layout manager asks this lookup for the item at each position, read
                // from the fragment's adapter, to size that item's span.
                val lookup = object : SpanLayoutConfigGridLayoutManager.ItemLookup {
                    override fun getItem(position: Int): UniversalRvData? {
                        return fragment.adapter?.getItemOrNull(position)
                    }
                }

                it.let { ctx ->

                    SpanLayoutConfigGridLayoutManager(ctx, itemLookup = lookup)
                }.let { layout ->
                    recyclerView.layoutManager = layout
                }
            }

            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = fragment.adapter

            // The page-side spacing dimension feeds the spacing configuration used by the
            // decoration.
            val mediumPadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
            WriteReviewSpacingConfiguration(mediumPadding, fragment.adapter!!).let { spacingConfig ->

                ConfigurableSpacingDecoration(spacingConfig).let { decoration ->
                    recyclerView.addItemDecoration(decoration)
                }

            }
        }

        // Items are replaced only after the recycler is set up; with a null adapter nothing is
        // replaced.
        fragment.adapter?.replaceItems(listItems)

    }

    /**
     * Position 0 hides the photos list and removes the rating container's padding. Otherwise the
     * list height becomes min(cellHeight × maxTags, cellHeight × position). For example, with cell
     * height 100 and maxTags 3, position 2 gives 200 and position 5 is capped at 300.
     */
    override fun onPhotoRemoved(position: Int) {
        fragment.binding?.photosRecycler.let { rv ->
            rv to fragment.binding?.scrollView
        }.apply {
            val (rvPhotos, scrollView) = this
            if (position == 0) {
                rvPhotos?.visibility = View.GONE
                fragment.binding?.ratingContainer?.setPadding(0, 0, 0, 0)
            } else {
                rvPhotos?.layoutParams.apply {
                    this?.height = min(WriteReviewFragment.Companion.userTagCellHeight * WriteReviewFragment.Companion.maxTags, WriteReviewFragment.Companion.userTagCellHeight * position)
                }

                rvPhotos?.visibility = View.VISIBLE
                // The scroll is posted so it runs after the new height is applied, bringing the
                // page to its bottom.
                scrollView?.post(ScrollToBottomRunnable(scrollView))
            }
        }
    }

    /**
     * Scrolls the given view to its bottom when run; a null view makes it do nothing.
     */
    class ScrollToBottomRunnable(val view: ScrollView?) : Runnable {
        override fun run() {
            view?.fullScroll(View.FOCUS_DOWN)
        }

    }

    /**
     * Opens the media preview on the given photos, scrolled to position. Request code 6969 matches
     * onPhotosSelected, so both results arrive under one code.
     */
    override fun onPhotoAdded(photoList: ArrayList<Photo>?, position: Int) {
        (fragment.getActivity() ?: return).let { activity ->
            Intent(activity, MediaPreviewActivity::class.java).apply {
                putExtra("source", SelectMediaSource.WRITE_REVIEW_PHOTO_ROW)
                putExtra("selected_media_photo_list", photoList)
                putExtra("scroll_index", position)
            }.let {
                activity.startActivityForResult(it, 6969)
            }
        }
    }
}
