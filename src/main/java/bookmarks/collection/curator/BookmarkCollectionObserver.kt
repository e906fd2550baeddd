/*
 * Turns a loaded bookmark-collection page into view-model state for a list screen. On success, it
 * maps each page item to a list snippet and sets the title, footer button, note input and private
 * toggle. It then passes the built list and footer values to the change tracker and logs a view
 * event. A loading status shows a shimmer, and any other status, including a null resource, shows
 * an empty state with the resource message. The footer values must be written to their LiveData
 * before the change tracker reads them back.
 */
package bookmarks.collection.curator

import app.bookmarks.collection.CollectionEventHelper
import com.application.zomato.bookmarks.data.NextPageBookmarkActionItem
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionSelectionItem
import com.application.zomato.bookmarks.data.NextPageBookmarkInputTextItem
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionCuratorGetSpacingConfigurationClosure
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionActionSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer
import com.application.zomato.R

/**
 * The view model is the only shared state, and every result of a page update reaches the screen
 * through its LiveData fields.
 */
class BookmarkCollectionObserver<T>(val viewModel: BookmarkCollectionViewModel) :
    Observer<Resource<NextPageBookmarkCollectionData>?> {
    override fun onChanged(resource: Resource<NextPageBookmarkCollectionData>?) {
        val items = arrayListOf<UniversalRvData>()
        when (resource?.status) {
            Resource.Status.SUCCESS -> {
                // The title is set only when its text is neither null nor blank, so an empty title
                // leaves the previous title in place.
                resource?.data?.pageTitle?.takeIf { it.text.isNullOrBlank().not() }?.let {
                    viewModel.titleLiveData.value = ZTextData.Companion.create(26, it)
                }
                resource?.data?.pageItems?.also { pageItems ->
                    items.addAll(pageItems.map { item ->
                        when (item) {
                            is NextPageBookmarkInputTextItem -> {
                                // An input item without a textInputField maps to null and is
                                // dropped by the filterNotNull call below.
                                val snippet = item.textInputField?.let {
                                    viewModel.curator.createSnippet(
                                        it,
                                        ZTextData.Companion.create(24, text = "")
                                    )
                                }
                                snippet
                            }
                            is NextPageBookmarkActionItem -> {
                                BookmarkCollectionActionSnippetData(
                                    title = ZTextData.Companion.create(25, item.title),
                                    imageData = item.imageData,
                                    actionItemData = item.actionItemData
                                )
                            }
                            is NextPageBookmarkCollectionSelectionItem -> {
                                // isSelected is true only when the item's value is exactly 1, so
                                // 0, 2 or null all give an unselected row.
                                val snippet = BookmarkCollectionSelectionSnippetData(
                                    title = ZTextData.Companion.create(24, item.title),
                                    subtitle = ZTextData.Companion.create(22, item.subtitle, textColorRes = R.color.sushi_grey_700),
                                    imageData = item.imageData,
                                    postbackParams = item.postbackParams,
                                    isSelected = item.isSelected == 1,
                                    spacingConfiguration = BottomSheetBookmarkCollectionCuratorGetSpacingConfigurationClosure(
                                        R.dimen.sushi_spacing_base,
                                        R.dimen.sushi_spacing_between,
                                        R.dimen.sushi_spacing_base,
                                        null
                                    )
                                )
                                // This copies the source item's tracking data onto the snippet so
                                // that later events can use it.
                                snippet.extractAndSaveBaseTrackingData(item)
                                snippet
                            }
                            else -> null
                        }
                    }.filterNotNull())
                }

                // The list can be empty because pageItems was null or no item matched a known
                // type; in that case the empty state is shown, but the footer, list and tracker
                // steps below still run.
                if (items.isNotEmpty()) {
                    viewModel.loadingLiveData.value = false
                } else {
                    viewModel.showEmptyState(null)
                }

                resource?.data?.footerSection?.let {
                    // This sets the value to 1 on the response's own button object before
                    // publishing it, so observers receive the button with that value already set.
                    it.buttonData?.isActionDisabled = 1
                    viewModel.actionButtonLiveData.value = it.buttonData
                    // A missing note publishes null, which clears any earlier input snippet.
                    viewModel.textInputLiveData.value = it.note?.let { note ->
                        viewModel.curator.createSnippet(
                            note,
                            ZTextData.Companion.create(12, text = "")
                        )
                    }
                    // The private toggle follows the same rule: it is selected only when
                    // isSelected equals 1.
                    viewModel.privateSnippetLiveData.value = it.collectionPrivateSnippet?.let { item ->
                        BookmarkCollectionPrivateSnippetData(
                            ZTextData.Companion.create(23, item.title, textColorRes = R.color.sushi_grey_700),
                            ZTextData.Companion.create(22, item.subtitle, textColorRes = R.color.sushi_grey_500),
                            isSelected = item.isSelected == 1,
                            key = item.key
                        )
                    }
                }
                // The list is published even when it is empty, replacing any earlier items.
                viewModel.rvItemsLiveData.value = items
                // This reads the three values back from LiveData, so it must run after the
                // assignments above. If footerSection was null, the private and text-input values
                // are whatever those fields held before.
                viewModel.changeTracker.buildRequestBody(
                    viewModel.rvItemsLiveData.value,
                    viewModel.privateSnippetLiveData.value,
                    viewModel.textInputLiveData.value
                )
                // The view event receives the raw page data rather than the mapped snippets.
                CollectionEventHelper.viewed(resource?.data)
            }
            Resource.Status.LOADING -> viewModel.showShimmerLoading()
            else -> viewModel.showEmptyState(resource?.message)
        }
    }
}
