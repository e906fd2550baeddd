/*
 * Shows a bottom sheet for editing a bookmark collection, built from an init model read from the
 * fragment arguments. Snippet callbacks pass edited data straight into
 * BookmarkCollectionViewModel, and handleActionItem routes action clicks to a view-model submit, a
 * repository save or outside handling. Results come back through LiveData and event streams
 * observed against the view lifecycle in onViewCreated. Without an init model the sheet dismisses
 * itself and fetches nothing.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bookmarks.collection.network.BookmarkCollectionMapper
import bookmarks.collection.curator.BookmarkCollectionObserver
import bookmarks.collection.curator.BookmarkCollectionViewModel
import bookmarks.collection.curator.BookmarkSheetState
import bookmarks.collection.curator.OverlayObserver
import bookmarks.collection.curator.CloseClickListener
import bookmarks.collection.curator.CollectionObserver
import bookmarks.collection.curator.CollectionSubmitObserver
import bookmarks.collection.curator.DialogShowListener
import bookmarks.collection.curator.ErrorObserver
import bookmarks.collection.curator.FooterObserver
import bookmarks.collection.curator.LoadingObserver
import bookmarks.collection.curator.NoteObserver
import bookmarks.collection.curator.PeekHeightRunnable
import bookmarks.collection.curator.SearchResultObserver
import bookmarks.collection.curator.SnippetObserver
import bookmarks.collection.curator.TitleObserver
import app.bookmarks.snippet.delegate.ActionDelegate
import app.bookmarks.snippet.delegate.SelectionDelegate
import app.bookmarks.snippet.delegate.TextInputDelegate
import app.bookmarks.snippet.viewholder.ActionViewHolder
import app.bookmarks.snippet.viewholder.PrivateViewHolder
import app.bookmarks.snippet.viewholder.SelectionViewHolder
import app.bookmarks.snippet.viewholder.TextInputViewHolder
import app.utils.KeyboardHelper
import app.ui.animation.ConfigurableSpacingDecoration
import app.rv.holders.BaseScaleRenderer
import app.items.ActionButtonDelegate
import app.cart.viewmodel.ActionButtonViewModel
import com.application.zomato.R
import com.application.zomato.bookmarks.BottomSheetBookmarkCollectionInitModel
import com.application.zomato.bookmarks.data.CreateCollectionActionData
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.application.zomato.bookmarks.data.SaveToCollectionActionData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.library.zomato.ordering.views.GenericSpacingDecorationProvider
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import unnamed.BookmarkActionObserver
import unnamed.IndexedObserver3

/**
 * The fragment is the listener for every snippet type, so the adapter delegates and both
 * standalone view holders call back into it.
 */
class BottomSheetBookmarkCollectionAction : BaseBottomSheetProviderFragment(), ActionButtonViewModel.ActionButtonCallback, ActionViewHolder.ActionListener, SelectionViewHolder.SelectionListener, TextInputViewHolder.TextInputListener, PrivateViewHolder.PrivateListener {

    /**
     * Receives the action from onActionButtonClicked; while no host assigns it, those clicks go
     * nowhere.
     */
    @JvmField
    var actionListener: BookmarkActionListener? = null

    /**
     * Built at construction with this fragment as every delegate's listener; the same instance
     * also feeds the spacing decoration set up in onViewCreated.
     */
    var adapter: UniversalAdapter = UniversalAdapter(mutableListOf<BaseScaleRenderer<*, *>>(
        SelectionDelegate(this),
        TextInputDelegate(this),
        ActionButtonDelegate(this),
        ActionDelegate(this)
    ))
    /**
     * Both holders are bound in onViewCreated to containers outside the RecyclerView, so the note
     * and private toggle are not adapter items.
     */
    var privateSnippet: PrivateViewHolder? = null
    var noteSnippet: TextInputViewHolder? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    /**
     * Null until onViewCreated finds an init model; every use is a safe call, so input before
     * then, or with no model, is ignored.
     */
    var viewModel: BookmarkCollectionViewModel? = null
    @JvmField
    var initModel: BottomSheetBookmarkCollectionInitModel? = null

    /**
     * The snippet callbacks pass data on unchanged; the view model keeps the state.
     */
    override fun onSelectionChanged(data: BookmarkCollectionSelectionSnippetData) {
        viewModel?.updateSelectionSnippet(data)
    }

    override fun onTextInputChanged(data: BookmarkCollectionTextInputSnippetData) {
        viewModel?.updateTextSnippet(data)
    }

    override fun onPrivateSelected(data: BookmarkCollectionPrivateSnippetData) {
        viewModel?.updatePrivateSnippet(data)
    }

    override fun onActionClicked(data: ActionItemData) {
        handleActionItem(data)
    }

    /**
     * Does nothing while detached from an activity. The create-collection type string is checked
     * before actionData, so such an item reaches submitAction even with null actionData; after
     * that, null actionData ends the call and its class picks the path. Example: type
     * "create_collection_and_perform_action" with null data goes to submitAction, while another
     * type with null data returns.
     */
    fun handleActionItem(data: ActionItemData) {
        (this.activity)?.let {
            if (data.actionType == "create_collection_and_perform_action") {
                viewModel?.submitAction(data)
                return
            }

            val actionData = data.actionData ?: return
            if (actionData is CreateCollectionActionData) {
                viewModel?.submitAction(data)
            } else if (actionData is SaveToCollectionActionData) {
                viewModel?.let {
                    // The request body merges the change tracker's edits with this item's
                    // postBackParams.
                    val body = it.changeTracker.buildFormBody((data.actionData as? SaveToCollectionActionData)?.postBackParams)
                    it.repo.saveCollection(body)
                    // Clearing the owner's earlier observers first leaves exactly one
                    // CollectionSubmitObserver, bound to the latest item, however often save is
                    // tapped.
                    it.repo.saveResult.removeObservers(it.owner)
                    it.repo.saveResult.observe(it.owner, CollectionSubmitObserver<Any>(it, data))
                }
            } else if (actionData is NextPageBookmarkCollectionData) {
                // The next-page item is handled and the sheet dismissed only while the activity is
                // neither finishing nor destroyed.
                activity?.let {activity->
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        n7.b0.a.A0(activity, data)
                        dismiss()
                    }
                }
            } else {
                n7.b0.a.A0(it, data)
            }
        }
    }

    /**
     * Hides the keyboard if a view exists, then passes only actionData to the host; type, id and
     * text are not forwarded.
     */
    override fun onActionButtonClicked(type: String, id: String, text: String, actionData: ActionItemData) {
        view?.let {
            KeyboardHelper.hideKeyboard(context, it)
        }
        actionListener?.onActionSelected(actionData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Normal dialog style with the bookmark sheet theme
        setStyle(0, R.style.EditTextBottomSheet)
    }

    /**
     * Inflates with the activity's inflater, then dims the window behind the sheet to 0.7 and sets
     * its animation; with no dialog window only the view is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = LayoutInflater.from(activity).inflate(R.layout.bottomsheet_bookmark_collection_action, container, false)

        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            params.dimAmount = 0.7f
            params.windowAnimations = R.style.DialogAnimationCart
            window.attributes = params
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posted, so it runs from the view's message queue after this method returns rather than
        // during setup.
        view.post(PeekHeightRunnable(this,view))

        overlay = view.findViewById(R.id.overlay)
        requireView().findViewById<ZIconFontTextView>(R.id.close).setOnClickListener(CloseClickListener(this))

        noteSnippet = TextInputViewHolder(requireView().findViewById(R.id.note_container),
            this
        )
        privateSnippet =  PrivateViewHolder(requireView().findViewById(R.id.snippet_private_container),
            this
        )
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv)
            .addItemDecoration(
                ConfigurableSpacingDecoration(
                    GenericSpacingDecorationProvider(
                        adapter
                    )
                )
            )

        overlay?.setItem(NitroOverlayData().apply {
            overlayType = 3
            sizeType = 1
            progressBarType = 1
        })

        dialog?.setOnShowListener(DialogShowListener)

        // A missing argument, or one of another type, becomes null through the safe cast and leads
        // to dismiss below.
        initModel = arguments?.getSerializable("init_model") as? BottomSheetBookmarkCollectionInitModel
        val model = initModel
        if (model != null) {
            // ViewModelProvider calls the factory only when its store holds no instance yet, so a
            // retained view model keeps its earlier state and ignores the fresh BookmarkSheetState
            // and mapper.
            viewModel = ViewModelProvider(viewModelStore, BookmarkCollectionViewModel.BookmarkCollectionViewModelFactory(BookmarkSheetState(), BookmarkCollectionMapper(model), viewLifecycleOwner)).get(
                BookmarkCollectionViewModel::class.java)
            viewModel?.let {
                // A view model kept over a recreation still holds the old view's owner; it takes
                // this view's, so its observers follow the live view.
                it.owner = viewLifecycleOwner
                // Loading is shown and the overlay set before fetchData, and the result observer
                // is tied to the owner updated just above.
                it.loadingLiveData.value = true
                it.overlayLiveData.value = it.overlayData.apply { overlayType = 3 }
                it.repo.fetchData()
                it.repo.fetchResult.observe(it.owner, BookmarkCollectionObserver<Any>(it))
            }
        } else {
            dismiss()
        }
        // Still reached after dismiss, where each safe call does nothing. Observers bound to
        // viewLifecycleOwner stop with the view and are registered again by the next
        // onViewCreated.
        viewModel?.titleLiveData?.observe(viewLifecycleOwner, NoteObserver(this))
        viewModel?.overlayLiveData?.observe(viewLifecycleOwner, OverlayObserver(this))
        viewModel?.loadingLiveData?.observe(viewLifecycleOwner, LoadingObserver(this))
        viewModel?.actionButtonLiveData?.observe(viewLifecycleOwner, ErrorObserver(this))
        viewModel?.privateSnippetLiveData?.observe(viewLifecycleOwner, SnippetObserver(this))
        viewModel?.textInputLiveData?.observe(viewLifecycleOwner, TitleObserver(this))
        viewModel?.rvItemsLiveData?.observe(viewLifecycleOwner, FooterObserver(this))

        // Two observer classes each serve two streams, told apart only by their first constructor
        // argument.
        viewModel?.errorMessageEvent?.observe(viewLifecycleOwner, IndexedObserver3<String>(0, this))
        viewModel?.actionClickEvent?.observe(viewLifecycleOwner, BookmarkActionObserver<ActionItemData>(0, this))
        viewModel?.toastEvent?.observe(viewLifecycleOwner, CollectionObserver(this))
        viewModel?.collectionIdEvent?.observe(viewLifecycleOwner, IndexedObserver3<String>(1, this))
        viewModel?.refreshEvent?.observe(viewLifecycleOwner, SearchResultObserver(this))
        viewModel?.completedActionEvent?.observe(viewLifecycleOwner, BookmarkActionObserver<ActionItemData>(1, this))
    }

    interface BookmarkActionListener {
        fun onActionSelected(item: ActionItemData)
        fun onActionPairSelected(item1: ActionItemData, item2: ActionItemData)
    }

    companion object {
        /**
         * Takes the modal size, then the res size, then "medium"; any value but "small" or "large"
         * gives 0.35. Example: on a 2000 px tall screen "large" yields 1200 and an unknown size
         * 700.
         */
        internal fun computePeekHeight(item: BottomSheetBookmarkCollectionAction): Int {
            val size = item.initModel?.modalData?.size ?: item.initModel?.resData?.size ?: "medium"
            // Share of the screen height taken by the sheet for each modal size
            val ratio = when (size) {
                "small" -> 0.25
                "large" -> 0.6
                else -> 0.35
            }
            return (ViewUtils.getScreenHeight() * ratio).toInt()
        }
    }
}
