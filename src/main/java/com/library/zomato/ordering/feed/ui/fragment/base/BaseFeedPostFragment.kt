/*
 * Backs feed post screens by turning action-sheet choices and view-model events into navigation,
 * dialogs, toasts and adapter edits. Sheet choices reach onSheetAction: editing starts review
 * submission through ServiceHolder, deleting asks for confirmation, and any other action type goes
 * to um.s3. addObservers extends the parent's observers, binding each LiveData to
 * viewLifecycleOwner so handlers stop with the view.
 */
package com.library.zomato.ordering.feed.ui.fragment.base

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import navigation.photos.ServiceHolder
import app.feed.tracking.DialogActionListener
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import app.social.snippet.PostIdentifiable
import com.library.zomato.ordering.feed.ui.activity.FeedPeopleActivity
import app.feed.viewmodel.FeedInteractionViewModel
import com.library.zomato.ordering.views.ActionsBottomSheet
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.garsario.R
import com.zomato.ui.android.dialogs.ZCustomAlertDialog
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.smoothScrollToPositionWithOffset
import com.zomato.zdatakit.restaurantModals.Review
import f.j.b.f.h.a.um

abstract class BaseFeedPostFragment<FeedPostVM : FeedInteractionViewModel> :
    BaseFeedFragment<FeedPostVM>(), ActionsBottomSheet.ActionSheetListener {

    override fun onSheetAction(actionItemData: ActionItemData, actionObject: Any?) {

        when (actionItemData.actionType) {
            "edit_review" -> {
                // A payload that is not PostIdentifiable ends the action silently.
                val snippetData = actionObject as? PostIdentifiable ?: return
                val review = Review()
                review.experience = snippetData.experienceId
                // A missing or non-numeric review id becomes 0, so editing still proceeds.
                review.reviewId = snippetData.reviewId?.toIntOrNull() ?: 0
                // With no ServiceHolder instance or a detached fragment, nothing happens.
                ServiceHolder.instance?.let {
                    (activity ?: return).run {
                        val resId = snippetData.resId?.toIntOrNull() ?: 0
                        it.submitReview(this, resId, review)
                    }
                }

            }
            "delete_review" -> {
                val snippetData = actionObject as? PostIdentifiable ?: return
                // Unlike editing, deletion stops on a missing or non-numeric id, so the dialog
                // never gets a placeholder id.
                val reviewId = snippetData.reviewId?.toIntOrNull() ?: return
                (activity ?: return).run {

                    val builder = ZCustomAlertDialog.Builder(this)
                    builder.setMessage(ResourceUtils.getString(R.string.delete_review_dialog_message))
                    builder.setPositiveButton(R.string.delete_text)
                    builder.setNegativeButton(R.string.discard)
                    // The listener holds the parsed review id for the confirmed delete.
                    builder.listener = DialogActionListener(reviewId)
                    builder.show()
                }
            }
            else -> (activity ?: return).apply {
                ServiceHolder.instance?.let { um.s3(it, this, actionItemData) }
            }
        }
    }

    companion object {
        const val initialIndex = 0
    }

    override fun addObservers() {
        super.addObservers()
        viewModel.photoSelectionLiveData.observe(viewLifecycleOwner, Observer {
            // The event destructures into the photo list and the starting index; the guard skips
            // events that arrive while the fragment is detached.
            it.let { (photosList, index) ->
                if (context == null || !isAdded) return@Observer

                // When the service is absent or returns no intent, nothing launches.
                ServiceHolder.instance?.getPhotoGalleryIntent(
                    requireContext(),
                    photosList,
                    index,
                    true,
                    false
                )?.let {
                    startActivity(it)
                }

            }
        })
        viewModel.peopleTypeLiveData.observe(viewLifecycleOwner, Observer {
            // This guard keeps requireActivity from throwing after detachment.
            if (activity == null || !isAdded) return@Observer
            startActivity(FeedPeopleActivity.createIntent(requireActivity(), it))
        })
        viewModel.nextPageActionLiveData.observe(viewLifecycleOwner, Observer {
            ActionsBottomSheet.newInstance(childFragmentManager, it)
        })
        viewModel.processingTextLiveData.observe(viewLifecycleOwner, Observer {
            // Computed before any overlay removal, so with 10 rows the scroll targets row 9 even
            // if that row is then removed.
            val lastIndex = adapter.itemCount - 1
            requireView().findViewById<ZTouchInterceptRecyclerView>(com.library.zomato.ordering.R.id.feedRv).run {
                val lManager = layoutManager as? GridLayoutManager
                val recyclerView = this
                (lManager?.findLastVisibleItemPosition() ?: return@run).run {
                    // Scrolls only when the last row is off screen, e.g. last visible position 6
                    // is less than 9.
                    if (this < lastIndex) smoothScrollToPositionWithOffset(
                        recyclerView,
                        lastIndex
                    )
                }
            }
            val lastElement = adapter.getItemOrNull(adapter.itemCount - 1)

            // A trailing overlay row is dropped before the new item is inserted.
            if (lastElement is UniversalOverlayData) adapter.removeItemAt(adapter.itemCount - 1)

            // Insert right after the last comment snippet, or at the end when none is found
            var index = adapter.items.lastIndex
            // Walks backward from the end. For rows [A, comment, B], B is passed and the insertion
            // lands at 2. With no comment row, the walk reaches index -1, getItemOrNull gives
            // null, and the item is appended.
            while (true) {
                val item = adapter.getItemOrNull(index)
                if (item == null) {
                    index = adapter.items.lastIndex
                    break
                }
                if (item is FeedSnippetType11Data) break
                index--
            }
            adapter.insertItem(it, index + 1)
        })
        // Shows the toast only while the fragment is added and its activity is neither finishing
        // nor destroyed.
        viewModel.paymentMessageLiveData.observe(viewLifecycleOwner, Observer { message ->
            this.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { act ->
                Toast.makeText(act, message, Toast.LENGTH_SHORT).show()
            }
        })

    }
}
