/*
 * Holds the state of a bookmark-collection sheet as LiveData and one-shot events that the sheet
 * observes. Edits from the text, selection and private-switch snippets are recorded in
 * changeTracker. After each edit, the action button is enabled only when the tracked postback
 * values differ from the selected ones. submitAction builds a form body from those values, asks
 * repo to create the collection and attaches a CollectionCreateObserver. That observer drives the
 * overlay, the loading flag and the result events back through this class.
 */
package bookmarks.collection.curator

import app.bookmarks.collection.BookmarkSheetLauncher
import app.bookmarks.collection.network.BookmarkCollectionViewModelContract
import app.analytics5.SingleLiveEvent
import app.core.click.listener.ClickListener as NitroRefreshClickListener
import com.application.zomato.bookmarks.data.CreateCollectionActionData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.ToastType2ActionData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R

class BookmarkCollectionViewModel(
    val curator: BookmarkSheetState,
    val repo: BookmarkCollectionViewModelContract,
    var owner: LifecycleOwner
): ViewModel() {

    val overlayLiveData = MutableLiveData<NitroOverlayData>()
    /**
     * A single overlay instance is changed in place by both showEmptyState and showShimmerLoading,
     * so fields set by one of them stay set for the other.
     */
    val overlayData: NitroOverlayData
    val titleLiveData = MutableLiveData<ZTextData>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val rvItemsLiveData = MutableLiveData<List<UniversalRvData>>()
    val actionButtonLiveData = MutableLiveData<ButtonData>()
    val textInputLiveData = MutableLiveData<BookmarkCollectionTextInputSnippetData>()
    val privateSnippetLiveData = MutableLiveData<BookmarkCollectionPrivateSnippetData>()
    val errorMessageEvent = SingleLiveEvent<String>()
    val actionClickEvent = SingleLiveEvent<ActionItemData>()
    val refreshEvent = SingleLiveEvent<Void>()
    val collectionIdEvent = SingleLiveEvent<String>()
    val toastEvent = SingleLiveEvent<ToastType2ActionData>()
    val completedActionEvent = SingleLiveEvent<ActionItemData>()
    val changeTracker: BookmarkCollectionRepository = BookmarkCollectionRepository()
    private var createObserver: CollectionCreateObserver? = null

    init {
        overlayData = NitroOverlayData().apply {
            overlayType = 3
            sizeType = 1
            shimmerLayoutID = R.layout.bookmark_curator_shimmer
            progressBarType = 1
            // The retry click on the overlay asks repo to refresh with a null argument.
            ncvRefreshClickListener = NitroRefreshClickListener {
                repo.refresh(null)
            }
        }
    }

    fun showEmptyState(emptyStateText: String?) {
        loadingLiveData.value = true
        overlayLiveData.value = overlayData.apply {
            overlayType = 1
            sizeType = 1
            progressBarType = 1
            noContentViewData = BookmarkSheetLauncher.getEmptyStateData(emptyStateText)
        }
    }

    fun showShimmerLoading() {
        loadingLiveData.value = true
        // Only overlayType changes here; sizeType and progressBarType keep whatever the last call
        // left, which is 1 on both paths.
        overlayLiveData.value = overlayData.apply {
            overlayType = 3
        }
    }

    fun submitAction(data: ActionItemData) {
        // postBackParams is null when actionData is absent or is not a CreateCollectionActionData,
        // and buildFormBody receives that null as is.
        val postbackParams = (data.actionData as? CreateCollectionActionData)?.postBackParams
        val requestBody = changeTracker.buildFormBody(postbackParams)

        // The request starts before the observer is attached; LiveData hands a newly attached
        // observer the latest createResult value once owner is active.
        repo.createCollection(requestBody)

        // Each call replaces the previous observer on createResult, tied to the owner's lifecycle.
        createObserver?.let { repo.createResult.removeObserver(it) }
        val observer = CollectionCreateObserver(this, data)
        createObserver = observer
        repo.createResult.observe(owner, observer)
    }

    fun updateActionButtonState() {
        // Example: after an edit that restores the selected values, the two compare equal,
        // hasChanges is false and isActionDisabled becomes 1.
        val hasChanges = changeTracker.postbackValues != changeTracker.selectedValues
        // If no button data has been set yet, the safe call skips the update and the LiveData
        // value stays null.
        actionButtonLiveData.value = actionButtonLiveData.value?.apply {
            this.isActionDisabled = if (hasChanges) 0 else 1
        }
    }

    /** A row's selection changed: its postback values move into the final map. */
    fun updateSelectionSnippet(data: BookmarkCollectionSelectionSnippetData) {
        changeTracker.addSelectionSnippet(changeTracker.postbackValues, data)
        updateActionButtonState()
    }

    /** The note or name text changed. */
    fun updateTextSnippet(data: BookmarkCollectionTextInputSnippetData) {
        changeTracker.addTextInputSnippet(changeTracker.postbackValues, data)
        updateActionButtonState()
    }

    /** The private switch changed. */
    fun updatePrivateSnippet(data: BookmarkCollectionPrivateSnippetData) {
        changeTracker.addPrivateSnippet(changeTracker.postbackValues, data)
        updateActionButtonState()
    }

    /**
     * Builds the view model with the given curator, repo and owner for any requested modelClass,
     * casting the result to T.
     */
    class BookmarkCollectionViewModelFactory(
        val curator: BookmarkSheetState,
        val repo: BookmarkCollectionViewModelContract,
        val owner: LifecycleOwner
    ): ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BookmarkCollectionViewModel(curator, repo, owner) as T
        }
    }
}
