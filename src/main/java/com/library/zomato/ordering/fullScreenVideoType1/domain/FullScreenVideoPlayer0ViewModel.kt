/*
 * Backs a full-screen video page by asking its repository to load data when constructed, then
 * deriving three LiveData streams from the repository's single resource stream: overlay state, the
 * page data, and a list of rows for the timed sections. Building the rows also records every
 * section's start and end seconds in a sorted set and posts a sticky call to action on its own
 * stream. Clicks, expand changes and deeplinks from the video, action items and restaurant cards
 * leave as FullScreenState values on one event stream. Pause and resume are forwarded to the
 * attached video snippet view model, and clearing releases its player and then the repository.
 */
package com.library.zomato.ordering.fullScreenVideoType1.domain

import androidx.arch.core.util.Function
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import ui.rv.snap.ActionItemClickListener
import app.ui.callbacks.RestaurantClickListener
import app.common.ui.lib.text.TextHelperUtility
import app.cart.viewmodel.CardViewModel.VideoPlayerListener
import app.analytics5.SingleLiveEvent
import app.config.token.NetworkUtils
import com.zomato.commons.helpers.ResourceUtils
import f.a.a.a.fullscreen.state.FullScreenState
import app.ordering.library.core.video.fullscreen.OverlayRefreshClickListener

import com.library.zomato.ordering.R
import com.library.zomato.ordering.fullScreenVideoType1.data.FullScreenVideoPlayer0Repository
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.TextSizeData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.video.timeDependant.MediaSectionRestaurantModel
import com.zomato.ui.lib.data.video.timeDependant.MediaSectionTitleDescriptionButtonModel
import com.zomato.ui.lib.data.video.timeDependant.StickyCtaData
import com.zomato.ui.lib.data.video.timeDependant.ZStickyCtaData
import com.zomato.ui.lib.data.zbutton.ZButtonItemData
import com.zomato.ui.lib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import java.util.ArrayList
import java.util.TreeSet

import kotlin.NoWhenBranchMatchedException

/**
 * Acts as the listener for video progress, the video player, action item clicks and restaurant
 * clicks, so every callback from the page's views ends up as a posted state or a forwarded player
 * call.
 */
class FullScreenVideoPlayer0ViewModel(val repository: FullScreenVideoPlayer0Repository) :
    ViewModel(),
    LifecycleObserver,
    FullScreenVideoSnippetVM.VideoProgressListener,
    VideoPlayerListener,
    ActionItemClickListener,
    RestaurantClickListener {

    var isVideoPlaying: Boolean = false

    /**
     * Attached from outside; while it is null, pause, resume and clearing skip the player and the
     * lifecycle handlers return null.
     */
    var videoVM: FullScreenVideoSnippetVM? = null

    /**
     * Kotlin runs this block before the property initializers below it, so the load is requested
     * before the mapped LiveData objects exist; their mapping functions run only once an observer
     * is active.
     */
    init {
        repository.provideData()
    }

    /**
     * One instance is mutated and returned on every emission, so fields set by an earlier status
     * stay set: after ordinal 1 or 2, a later ordinal 0 changes overlayType but leaves sizeType at
     * 1.
     */
    private val overlayData = NitroOverlayData()

    val overlayLiveData: LiveData<NitroOverlayData> = Transformations.map(
        repository.data,
        object : Function<Resource<FullScreenVideoPageData>, NitroOverlayData> {
            override fun apply(resource: Resource<FullScreenVideoPageData>): NitroOverlayData {
                // The overlay follows the declaration order of the resource status
                return when (resource.status.ordinal) {
                    0 -> {
                        overlayData.overlayType = 0
                        overlayData
                    }
                    1 -> {
                        overlayData.overlayType = 1
                        overlayData.sizeType = 1
                        // Picks ncvType 1 when a network is available and 0 when it is not, so the
                        // same error status can show two different overlay variants.
                        overlayData.ncvType = if (NetworkUtils.isNetworkAvailable()) 1 else 0
                        // The refresh listener is set again on every error emission.
                        overlayData.ncvRefreshClickListener = OverlayRefreshClickListener(this@FullScreenVideoPlayer0ViewModel)
                        overlayData
                    }
                    // Ordinal 2 sets only overlayType and sizeType and keeps whatever ncvType and
                    // refresh listener an earlier error left; any ordinal past 2 throws.
                    2 -> {
                        overlayData.overlayType = 2
                        overlayData.sizeType = 1
                        overlayData
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    )

    /**
     * Emits null for every status other than SUCCESS, and also on SUCCESS when the resource
     * carries no data.
     */
    val pageDataLiveData: LiveData<FullScreenVideoPageData?> = Transformations.map(repository.data) { resource ->
        if (resource.status == Resource.Status.SUCCESS) resource.data else null
    }

    val stickyCtaLiveData = MutableLiveData<ZStickyCtaData>()

    /**
     * On SUCCESS with data the rows are rebuilt from scratch and timestamps and the sticky call to
     * action are refreshed as side effects; SUCCESS with null data yields null, and any other
     * status yields an empty list.
     */
    val itemsLiveData: LiveData<List<UniversalRvData>?> = Transformations.map(repository.data) { input ->
        if (input.status == Resource.Status.SUCCESS) {
            input.data?.let { pageData ->
                addTimestampsInSet(pageData, INITIAL_VALUE)
            }
        } else {
            ArrayList<UniversalRvData>()
        }
    }

    val eventLiveData: SingleLiveEvent<FullScreenState> = SingleLiveEvent<FullScreenState>()

    private val items = ArrayList<UniversalRvData>()

    /**
     * Sorted and free of duplicates, so starts 5 and 12 with ends 12 and 20 leave {5, 12, 20};
     * nothing in this class clears it, so values from every successful emission accumulate.
     */
    private val timestamps = TreeSet<Int>()

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Collects the start and end times of the timed sections and builds the list items for them.
     */
    private fun addTimestampsInSet(
        fullScreenVideoPageData: FullScreenVideoPageData,
        initialValue: Int
    ): ArrayList<UniversalRvData> {
        // Rows appear in section order and, within a section, in item order; item types that match
        // no branch add only their timestamps.
        val list = ArrayList<UniversalRvData>()
        fullScreenVideoPageData
            .videoData
            ?.timeDependantSectionArr
            ?.forEach { section ->
                section.sectionData?.sectionItems?.forEach { item ->
                    if (item?.meta?.startTime != Int.MIN_VALUE && item?.meta?.endTime != Int.MIN_VALUE) {
                        timestamps.add(item?.meta?.startTime ?: 0)
                        timestamps.add(item?.meta?.endTime ?: 0)
                        when (item?.type) {
                            "TITLE_DESCRIPTION_BUTTON" -> {
                                // A type string that does not match the object's class makes this
                                // cast null, so no title, description or button row is added for
                                // that item.
                                val itemModel = (item as? MediaSectionTitleDescriptionButtonModel)
                                itemModel?.title?.let {
                                    val title = TextData(
                                        text = it.text,
                                        color = it.color,
                                        font = it.font ?: TextSizeData("medium", "500")
                                    )
                                    // The title row gets top margin sushi_spacing_extra, page side
                                    // margins and a white snippet background. The description and
                                    // button rows below use smaller top margins and no background.
                                    list.add(
                                        ZTextViewItemRendererData(
                                            ZTextViewItemData(
                                                text = title,
                                                layoutConfigData = LayoutConfigData(
                                                    marginTop = R.dimen.sushi_spacing_extra,
                                                    marginStart = R.dimen.sushi_spacing_page_side,
                                                    marginEnd = R.dimen.sushi_spacing_page_side
                                                )
                                            ),
                                            null,
                                            snippetBgColour = ZColorData.create(colorRes = R.color.sushi_white)
                                        )
                                    )
                                }
                                itemModel?.description?.let {
                                    // The raw text is moved out of the model and cleared there, so
                                    // the model handed to ZTextData.create holds no text and only
                                    // the formatted copy is shown. If the same model object is
                                    // processed again, its text is already null and an empty
                                    // string is formatted.
                                    val text = it.text ?: ""
                                    it.text = null
                                    val description = ZTextViewItemData(
                                        textData = ZTextData.create(
                                            13,
                                            it,
                                            formattedText = TextHelperUtility.formatText(text, false),
                                            colorRes = R.color.sushi_white
                                        ),
                                        layoutConfigData = LayoutConfigData(
                                            marginTop = R.dimen.sushi_spacing_base,
                                            marginStart = R.dimen.sushi_spacing_page_side,
                                            marginEnd = R.dimen.sushi_spacing_page_side
                                        )
                                    )
                                    list.add(
                                        ZTextViewItemRendererData(
                                            description,
                                            null
                                        )
                                    )
                                }
                                itemModel?.button?.let {
                                    // Text, color, font, click action and suffix icon come from
                                    // the item, while the red static color and the margins are
                                    // fixed here.
                                    val button = ZButtonItemData(
                                        widthType = -2,
                                        heightType = -2,
                                        text = TextData(
                                            text = it.text,
                                            color = it.color,
                                            font = it.font
                                        ),
                                        staticColor = ResourceUtils.getColor(R.color.sushi_color_red),
                                        action = it.clickAction,
                                        suffixIcon = it.suffixIcon,
                                        layoutConfigData = LayoutConfigData(
                                            marginTop = R.dimen.sushi_spacing_macro,
                                            marginStart = R.dimen.sushi_spacing_page_side,
                                            marginEnd = R.dimen.sushi_spacing_page_side
                                        )
                                    )
                                    list.add(
                                        ZButtonItemRendererData(
                                            button
                                        )
                                    )
                                }
                            }
                            "ORDER_ITEM_ACTION_ACTIVE" -> {
                                (item as? StickyCtaData)?.let { stickyCtaData ->
                                    stickyCtaLiveData.postValue(
                                        ZStickyCtaData(
                                            ZTextData.create(
                                                36,
                                                stickyCtaData.title,
                                                colorRes = R.color.sushi_white
                                            ),
                                            ZTextData.create(
                                                22,
                                                stickyCtaData.subtitle,
                                                colorRes = R.color.sushi_white
                                            ),
                                            stickyCtaData.data?.button
                                        )
                                    )
                                }
                            }
                            "SIMILAR_RES_LIST" -> {
                                (item as? MediaSectionRestaurantModel)
                                    ?.let { similarRes ->
                                        similarRes.data
                                            ?.layoutData
                                            ?.snippetType
                                            ?.takeIf { type -> type == "image_text_snippet_type_10" }
                                            ?.let {
                                                (similarRes.data?.snippetData as? SnippetItemListResponse<ImageTextSnippetDataType10>)
                                                    ?.itemList
                                                    ?.forEach { resData ->

                                                        if (resData
                                                                .title
                                                                ?.color == null
                                                        ) {
                                                            // Defaults are filled in only where a color is
                                                            // missing, so colors sent by the server are kept; a
                                                            // null title, subtitle or subtitle2 is left alone
                                                            // through the safe call.
                                                            resData
                                                                .title
                                                                ?.color = ColorData(
                                                                "white",
                                                                null
                                                            )
                                                        }
                                                        if (resData
                                                                .subtitle
                                                                ?.color == null
                                                        ) {
                                                            resData
                                                                .subtitle
                                                                ?.color = ColorData(
                                                                "grey",
                                                                "700"
                                                            )
                                                        }
                                                        if (resData
                                                                .subtitle2
                                                                ?.color == null ) {
                                                            resData.subtitle2?.color = ColorData(
                                                                "grey",
                                                                "700"
                                                            )
                                                        }

                                                        // Each restaurant snippet is given a new spacing
                                                        // configuration and then added to the rows as it is,
                                                        // not wrapped in another row type.
                                                        resData.spacingConfiguration =
                                                            FullScreenVideoPlayer0CuratorCompanionCurateImageTextSnippetType10Closure1x1x1x1()
                                                        list.add(resData)
                                                    }
                                            }
                                    }
                            }
                        }
                    }
                }
            }
        return list
    }

    /**
     * Always reports true, whatever the player's state.
     */
    override fun videoPlaybackEnded(): Boolean {
        return true
    }

    override fun onPositionChanged(seconds: Int) {
    }

    override fun onSavePosition(seconds: Int) {
        var lasItem = false
        timestamps.forEach {
            if (seconds > it) lasItem = true
        }
    }

    /**
     * Runs only after this object is added as an observer of a lifecycle. It forwards the pause to
     * the attached snippet view model, if there is one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(): Unit? {
        return videoVM?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(): Unit? {
        return videoVM?.onResume()
    }

    /**
     * The player is released before the repository is told to shut down; neither LiveData nor the
     * timestamp set is reset here.
     */
    override fun onCleared() {
        videoVM?.releasePlayer()
        repository.onDestroy()
    }

    /**
     * Both branches carry the same items list. Entering full screen posts a loaded state, and
     * leaving it posts an updated state.
     */
    override fun onExpandChanged(isFullScreen: Boolean) {
        if (isFullScreen) eventLiveData.postValue(FullScreenState.ItemsLoadedState(items))
        else eventLiveData.postValue(FullScreenState.ItemsUpdatedState(items))
    }

    /**
     * A full-screen click from the player only resets the screen to IdleState; the video data and
     * playback position are not used.
     */
    override fun onFullScreenClicked(videoData: BaseVideoData, playbackInfo: PlaybackInfo) {
        eventLiveData.postValue(FullScreenState.IdleState)
    }

    /**
     * Only deeplink actions with a non-null url produce an event; any other action type or a null
     * url is ignored, and isSelected is not consulted.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, isSelected: Boolean) {
        (actionItemData.actionData as? DeeplinkActionData)?.url?.let {
            eventLiveData.postValue(FullScreenState.DeeplinkState(it))
        }
    }

    /**
     * Follows the same rule as action items, reading the deeplink from the card's click action; a
     * null card or click action posts nothing.
     */
    override fun onRestaurantClick(resCardData: ZResCardBaseData?, actionItemData: ActionItemData?) {
        (resCardData?.clickAction?.actionData as? DeeplinkActionData)?.url?.let {
            eventLiveData.postValue(FullScreenState.DeeplinkState(it))
        }
    }

    /** Holds the view model whose data a retry from the data state asks for again. */
    class DataStateHandler(val viewModel: FullScreenVideoPlayer0ViewModel)
}
