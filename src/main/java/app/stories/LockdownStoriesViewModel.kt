/*
 * Serves story collections to the story screens as a single-collection Resource on
 * storiesLiveData. Stories carried in piggyback data are published directly; otherwise the
 * repository is asked to fetch them, and its stories LiveData is reshaped by the mediator built in
 * init. For a successful fetch it picks the collection matching collectionId, saves it in a
 * background coroutine, preloads page images and publishes it; when no collection matches, it
 * publishes an error. The progress, viewed and index calls pass straight through to the
 * repository. performApiCall sets collectionId before starting a fetch, because the mediator reads
 * it when each result arrives.
 */
package app.stories

import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.aldaNor.AldaNorViewModelSaveStoryInDbClosure
import com.library.zomato.ordering.aldaNor.ZStoryTypePiggybackData
import com.library.zomato.ordering.aldaNor.data.AldaNorCollectionData
import com.library.zomato.ordering.aldaNor.data.ZStoryPiggybackData
import com.library.zomato.ordering.aldaNor.data.ZStoryType2Data
import com.library.zomato.ordering.aldaNor.data.ZStoryType3Data
import com.zomato.commons.network.Resource
import com.zomato.commons.network.Resource.Status
import com.zomato.ui.lib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LockdownStoriesViewModel(
    internal val lockdownStoriesRepository: AldaNorRepository,
    private val piggybackData: ZStoryPiggybackData?
) : ViewModel(), ZStoryTypeRepository {

    /**
     * Written by performApiCall and read by the mediator. An empty string matches any collection,
     * while null matches only a collection whose id is also null.
     */
    var collectionId : String? = null

    /**
     * Observed by the story screens; it holds either the piggybacked stories or the repository
     * result narrowed to one collection.
     */
    var storiesLiveData = MediatorLiveData<Resource<ZStoryTypePiggybackData>>()
    override fun getPiggybackLiveData() = storiesLiveData

    override suspend fun updateStoryProgress(storyId: String, index: Int) = lockdownStoriesRepository.updateStoryProgress(storyId, index)

    override suspend fun markStoryViewed(storyId: String, viewed: Boolean) = lockdownStoriesRepository.markStoryViewed(storyId, viewed)

    override suspend fun loadStoryData(storyId: String) = lockdownStoriesRepository.loadStoryData(storyId)

    override suspend fun getStoryIndex(storyId: String?) = lockdownStoriesRepository.getStoryIndex(storyId)

    init {
        // Hand the viewModelScope to the repository and subscribe to its stories
        lockdownStoriesRepository.attachScope(viewModelScope)

        // Each emission from the repository is mapped to exactly one new value on storiesLiveData.
        storiesLiveData.addSource(lockdownStoriesRepository.getStoriesLiveData()) { resource ->

                when(resource.status) {
                    Status.SUCCESS -> {

                        // Find the requested collection (any collection when the requested id is empty)
                        resource.data?.storyCollections?.firstOrNull { it.id == collectionId || collectionId?.isEmpty() == true }?.let {
                            // A collection with null or empty stories is skipped and falls through
                            // to the error below.
                            if (it.stories?.size ?: 0 > 0) {

                                // The save runs on the IO dispatcher, so it does not hold up the
                                // preloading and publishing that follow.
                                saveStoryInDb(it)

                                // Preload the images shown on the story pages
                                it.stories?.forEach { story ->
                                    when (story.storyPageData) {
                                        is ZStoryType2Data -> {
                                            // Type-2 pages preload their main image; the 7 and
                                            // FIT_CENTER arguments are passed unchanged to every
                                            // preload in this block.
                                            ZImageLoader.loadWithScaleType(
                                                (story.storyPageData as? ZStoryType2Data)?.image?.url,
                                                7,
                                                ImageView.ScaleType.FIT_CENTER,
                                                null
                                            )
                                            // A deeplink on the bottom container may carry an
                                            // image_url query parameter; that image is preloaded
                                            // too, but only when the parameter is non-empty.
                                            if (!TextUtils.isEmpty(extractImageUrl((story.storyPageData as? ZStoryType2Data)?.bottomContainer?.clickAction?.actionData as? DeeplinkActionData))) {
                                                ZImageLoader.loadWithScaleType(
                                                    extractImageUrl((story.storyPageData as? ZStoryType2Data)?.bottomContainer?.clickAction?.actionData as? DeeplinkActionData),
                                                    7,
                                                    ImageView.ScaleType.FIT_CENTER,
                                                    null
                                                )
                                            }
                                        }
                                        is ZStoryType3Data -> {
                                            // Only ImageData media yields a url; for any other
                                            // media type the url passed to the loader is null.
                                            val imageData = (story.storyPageData as? ZStoryType3Data)?.media?.mediaData as? ImageData
                                            ZImageLoader.loadWithScaleType(
                                                imageData?.url,
                                                7,
                                                ImageView.ScaleType.FIT_CENTER,
                                                null
                                            )
                                        }
                                    }
                                }
                                // A collection without an id is not published and falls through to
                                // the error, even when it has stories.
                                val id = it.id
                                if (id != null) {
                                    storiesLiveData.value = Resource.success(
                                        ZStoryTypePiggybackData(
                                            parentStoryId = id,
                                            stories = it.stories,
                                            disableAutoDismiss = it.disableAutoDismiss == true,
                                            progressBgColor = resource.data?.progressBgColor,
                                            progressColor = resource.data?.progressColor
                                        )
                                    )
                                    // Returning here skips the error assignment that handles the
                                    // no-match case.
                                    return@addSource
                                }
                            }
                        }
                        // No usable collection was found
                        storiesLiveData.run {
                            // Prefers the repository's message and falls back to the localized
                            // no-data string.
                            value = Resource.error(
                                resource.message
                                    ?: ResourceHelper.getString(R.string.story_no_data_available)
                            )
                        }
                    } Status.ERROR -> {
                        // Errors carry the repository message over, which may be null; loading
                        // maps to an empty loading resource.
                        storiesLiveData.value = Resource.error(resource.message)
                    } Status.LOADING -> {
                        storiesLiveData.value = Resource.loading()
                    }
                }
        }
    }

    /**
     * Runs the save closure on viewModelScope with the IO dispatcher, so the save is cancelled if
     * the view model is cleared.
     */
    fun saveStoryInDb(story: AldaNorCollectionData) {
        viewModelScope.launch(Dispatchers.IO, block = AldaNorViewModelSaveStoryInDbClosure(this, story))
    }

    /**
     * Returns the image_url query parameter of the deeplink url. It returns null when the action
     * data or its url is null or empty, or when the parameter is absent. For example, a url ending
     * in ?image_url=x yields x.
     */
    fun extractImageUrl(actionData: DeeplinkActionData?): String? {
        val url = actionData?.url
        if (!TextUtils.isEmpty(url)) {
            return Uri.parse(url).getQueryParameter("image_url")
        }
        return null
    }

    /**
     * Piggybacked lockdown stories that have an id take priority. They are published at once with
     * only the id, the stories and the auto-dismiss flag, and no repository call is made.
     * Otherwise the repository fetch starts, and its result reaches storiesLiveData through the
     * mediator.
     */
    override fun performApiCall(
        collectionId: String?,
        lockdownCategory: String?,
        extraApiParams: Map<String, Any?>?,
        postInteractionActionData: ApiCallActionData?
    ) {
        // Stored first so the mediator can filter by it when the repository result comes back.
        this.collectionId = collectionId
        val lockdownStories = piggybackData?.lockDownStoryData
        lockdownStories?.id?.let { id ->
            storiesLiveData.value = Resource.success(
                ZStoryTypePiggybackData(
                    id,
                    lockdownStories.stories,
                    lockdownStories.disableAutoDismiss == true
                )
            )
            return
        }
        // collectionId is passed through as given, and the repository accepts a null id.
        lockdownStoriesRepository.performApiCall(collectionId, lockdownCategory, extraApiParams, postInteractionActionData)
    }

    companion object
}
