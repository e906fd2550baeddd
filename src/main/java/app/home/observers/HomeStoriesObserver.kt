/*
 * Reacts to the result of fetching stories for a tapped story snippet, treating the resource data
 * as a pair of story id and `AldaNorResponseData`. Loading marks that snippet as loading. Success
 * builds one piggyback entry per view model story item and attaches fetched collections by id. It
 * then finds the tapped snippet's position in the first story row, opens `AldaNorActivity` and
 * resets the snippet 200 ms later. Error resets the snippet named by the view model's
 * `clickedZStoryId`.
 */
package app.home.observers

import android.os.Handler
import androidx.lifecycle.Observer
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.aldaNor.AldaNorActivity
import com.library.zomato.ordering.aldaNor.AldaNorPiggybackWrapper
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.library.zomato.ordering.aldaNor.data.ZStoryPiggybackData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.OpenStoryClickActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData

class HomeStoriesObserver<T>(
    private val fragment: HomeListFragment
) : Observer<Resource<T?>> {
    override fun onChanged(it: Resource<T?>?) {
        // A null resource throws `NullPointerException` at `!!`.
        when (it!!.status) {
            Resource.Status.LOADING -> {
                fragment.updateSnippetLoadingState(ProgressiveImageView.Status.LOADING,
                    (it.data as Pair<String, AldaNorResponseData>?)?.first)
            }

            Resource.Status.SUCCESS -> {
                // Holds one entry per `aldaNor` item in the same order. Items of another type
                // still get an entry, with an empty id.
                val stories = arrayListOf<ZStoryPiggybackData>()
                fragment.viewModel.aldaNor.forEach { item ->
                    stories.add(
                        ZStoryPiggybackData(
                            0,
                            ((item as? V2ImageTextSnippetDataType17)?.id).orEmpty(),
                            ((item as? V2ImageTextSnippetDataType17)?.clickAction?.actionData as? OpenStoryClickActionData)?.postBody
                        )
                    )
                }

                (it.data as Pair<String, AldaNorResponseData>?)?.second?.storyCollections?.run {
                    // Inside `find`, `it` is the candidate entry, not the resource. Only the first
                    // entry with a matching id is updated, and collections with no match are
                    // dropped.
                    forEach { story ->
                        var tempData = stories.find { story.id == it.storyId }
                        tempData?.lockDownStoryData = story
                    }
                }

                if (stories.size > 0) {
                    // Stays 0 when no snippet id matches the fetched id.
                    var currentStory = 0

                    // The labelled `run` lets `return@snippets` stop both loops at the first
                    // match. Inside these named lambdas, `it` is still the resource.
                    run snippets@{
                        fragment.adapter.items?.forEach { item ->
                            if (item is HorizontalRvData && item.horizontalListItems?.getOrNull(0) is V2ImageTextSnippetDataType17
                            ) {
                                item.horizontalListItems?.forEachIndexed { index, universalRvData ->
                                    if ((universalRvData as? V2ImageTextSnippetDataType17)?.id == (it.data as Pair<String, AldaNorResponseData>?)?.first) {
                                        // This is the position within that adapter row's items,
                                        // passed to the wrapper as is.
                                        currentStory = index
                                        return@snippets
                                    }
                                }
                            }
                        }
                    }
                    // With no activity, or one finishing or destroyed, nothing launches, but the
                    // delayed reset below still runs.
                    fragment.activity?.run {
                        if (!isFinishing && !isDestroyed)
                            AldaNorActivity.launch(
                                this,
                                AldaNorPiggybackWrapper(
                                    stories,
                                    currentStory
                                )
                            )
                    }

                    // Runs only when `stories` is non-empty, so an empty `aldaNor` leaves the
                    // snippet in its loading state.
                    Handler().postDelayed({
                        fragment.updateSnippetLoadingState(
                            ProgressiveImageView.Status.UNCLICKED,
                            (it.data as Pair<String, AldaNorResponseData>?)?.first
                        )
                    }, 200)
                }
            }
            Resource.Status.ERROR -> {
                // Uses the view model's stored id, since the error path does not read the pair
                // from the resource.
                fragment.updateSnippetLoadingState(ProgressiveImageView.Status.UNCLICKED,
                    fragment.viewModel.clickedZStoryId)
            }
        }
    }

}
