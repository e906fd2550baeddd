/*
 * Builds the recycler rows for the linking intro screen and turns its clicks into events. Each
 * resource from the repository's stream is mapped into a flat list of video, spacer, title,
 * benefit, separator and button rows. At the same time, the overlay's type is switched to match
 * the status. Button taps become single events plus tracking calls, and the video's full-screen
 * click launches a player. homeNitroOverlay must be assigned before introData gains an observer.
 */
package app.privolia.intro

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.analytics5.SingleLiveEvent
import app.faw.analytics.EventTracker
import app.faw.buttons.FawHomeButtonsListener
import app.utils.ResourceHelper
import app.video.controls.ui.VideoPlaybackListener
import com.application.zomato.foodatwork.fawButtonSnippet.FawHomeButtonsData
import com.application.zomato.infinity.misc.viewmodels.SpaceVM
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Activity
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.j.b.f.h.a.um
import com.application.zomato.R

class IntroViewModel(
    private val context: Context?,
    private val compactLayout: Boolean = false,
    var pageSource: String? = null
) : FawHomeButtonsListener, VideoPlaybackListener {
    /**
     * Emits a null value on each right-hand button tap; observers get only the signal.
     */
    val enableFwEvent = SingleLiveEvent<Void>()
    val deeplinkEvent = SingleLiveEvent<DeeplinkActionData>()

    /**
     * Read once at construction and reused as side padding for the spacer and button rows in
     * compact layout.
     */
    private val horizontalPadding: Int =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    /**
     * Must be set before introData is observed, because the mapping writes its overlayType on
     * every emission.
     */
    lateinit var homeNitroOverlay: NitroOverlay<NitroOverlayData>

    /**
     * Built with its own Retrofit IntroApi service. Its resource stream drives introData, and
     * refresh re-fetches through it.
     */
    private var repository = IntroContentViewModel(
        introContentApiInteractor = IntroRepositoryImpl(
            RetrofitHelper.createService<IntroApi>(
                IntroApi::class.java
            )
        )
    )

    // Overlay type follows the resource state: 0 on success, 1 on error, 3 while loading
    val introData: LiveData<Resource<MutableList<UniversalRvData>>> =
        Transformations.map(repository.resourceLiveData) { resource ->
            when (resource.status) {
                // Only a success honours compactLayout. Transformations.map runs this lambda only
                // while introData has an active observer.
                Resource.Status.SUCCESS -> {
                    homeNitroOverlay.overlayType = 0
                    Resource.success(buildItems(resource.data, compactLayout))
                }
                // Errors and loading states still render whatever data they carry, always in the
                // non-compact layout.
                Resource.Status.ERROR -> {
                    homeNitroOverlay.overlayType = 1
                    Resource.error(resource.message, buildItems(resource.data, false))
                }
                Resource.Status.LOADING -> {
                    homeNitroOverlay.overlayType = 3
                    Resource.loading(buildItems(resource.data, false))
                }
            }
        }

    /**
     * Only a DeeplinkActionData is posted and tracked; a null action or another action type does
     * nothing.
     */
    override fun onLeftClick(actionItemData: ActionItemData?) {
        (actionItemData?.actionData as? DeeplinkActionData)?.let {
            deeplinkEvent.postValue(it)
            EventTracker.instance.trackSource("ReferCompanyPageClick", pageSource)
        }
    }

    override fun onRightClick(actionItemData: ActionItemData?) {
        // Assigning value must happen on the main thread. Tracking follows every tap
        // unconditionally.
        enableFwEvent.value = null
        EventTracker.instance.trackSource("EnableFWClick", pageSource, false)
    }

    /**
     * A null response yields an empty list; otherwise rows are appended in a fixed order. Example,
     * non-compact with video, title, two benefits and an action: video, macro spacer, tinted
     * spacer, title, tinted spacer, spacer, benefit, size8 spacer, benefit, spacer, separator,
     * loose spacer, action title, spacer, buttons.
     */
    private fun buildItems(
        response: IntroContentResponse?,
        compactLayoutEnabled: Boolean
    ): MutableList<UniversalRvData> {
        return mutableListOf<UniversalRvData>().apply {
            response?.apply {
                // Added only when the snippet has a video; compact layout leaves its corners
                // unrounded.
                videoSnippet?.video?.apply {
                    val data = VideoAllControlsType1Data(this)
                    data.thumbBackgroundColor =
                        ResourceHelper.getColor(R.color.sushi_black)
                    data.makeCornersRounded = !compactLayoutEnabled
                    add(data)
                }
                // The macro gap exists only in non-compact layout.
                if (!compactLayoutEnabled) {
                    add(
                        SpaceVM.Companion.ItemData(
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                        )
                    )
                }
                // Tinted with bgColor when a context exists. Compact layout also passes
                // horizontalPadding, which the matching spacer after the title does not.
                add(
                    SpaceVM.Companion.ItemData(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                        0,
                        context?.let { getColorFromData(it, bgColor) },
                        0,
                        if (compactLayoutEnabled) horizontalPadding else null
                    )
                )
                // Skipped when the title text is null or empty; the description becomes the
                // subtitle.
                if (!TextUtils.isEmpty(videoSnippet?.title?.text)) {
                    add(
                        TitleRvData(
                            titleData = videoSnippet?.title,
                            subtitleData = videoSnippet?.description,
                            bgColor = bgColor
                        )
                    )
                }
                add(
                    SpaceVM.Companion.ItemData(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                        0,
                        context?.let { getColorFromData(it, bgColor) }
                    )
                )
                add(
                    SpaceVM.Companion.ItemData(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    )
                )
                (this.benefits?.items)?.forEachIndexed { index, item ->
                    if (index != 0) {
                        // The size8 spacer goes between benefits, never before the first; for
                        // example, three benefits get two spacers.
                        add(
                            SpaceVM.Companion.ItemData(
                                ResourceHelper.getDimensionPixelOffset(R.dimen.size8)
                            )
                        )
                    }
                    add(
                        item.copy()
                            .apply {
                                // Compact layout uses the same base spacing held in
                                // horizontalPadding; otherwise the value is null.
                                horizontalPadding =
                                    if (compactLayoutEnabled) ResourceHelper.getDimensionPixelOffset(
                                        R.dimen.sushi_spacing_base
                                    ) else null
                            }
                    )
                }
                add(
                    SpaceVM.Companion.ItemData(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    )
                )
                add(
                    SeparatorItemData()
                )
                add(
                    SpaceVM.Companion.ItemData(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                    )
                )
                // The action title and button row appear only when the response has an action.
                action?.also {
                    ZTextViewItemData(ZTextData.create(25, it.title)).apply {
                        if (compactLayoutEnabled) {
                            this.layoutConfigData = LayoutConfigData(
                                0,
                                0,
                                R.dimen.sushi_spacing_base,
                                R.dimen.sushi_spacing_base
                            )
                        }
                        add(
                            ZTextViewItemRendererData(this)
                        )
                    }
                    add(
                        SpaceVM.Companion.ItemData(
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                        )
                    )
                    // The two slots are read from it.buttons at indices 0 and 1 through null-safe
                    // calls, so a null result leaves that slot null.
                    add(
                        FawHomeButtonsData(
                            um.J1(it.buttons, 0)?.button,
                            um.J1(it.buttons, 1)?.button,
                            if (compactLayoutEnabled) horizontalPadding else null
                        )
                    )
                }
            }
        }
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        // Rotation is forced only when the config exists with orientation and forceFullScreen both
        // 1. For example, orientation 1 with forceFullScreen 0 passes 0 to the launcher.
        val forceAutoRotation = data.fullScreenVideoConfig?.let {
            it.orientation == 1 && it.forceFullScreen == 1
        }
            ?: false
        FullScreenVideoPlayer0Activity.launcher.launch(
            context,
            data,
            playbackInfo,
            -1,
            0,
            if (forceAutoRotation) 1 else 0
        )
    }

    /**
     * Returns true whatever the playback state.
     */
    override fun videoPlaybackEnded() = true

    /**
     * Called by the overlay retry listener; the new resource flows back through introData and
     * resets the overlay type.
     */
    fun refresh() {
        repository.refresh()
    }
}
