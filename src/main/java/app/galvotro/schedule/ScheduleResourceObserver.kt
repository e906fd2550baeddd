/*
 * Drives the schedule activity's screen from a Resource wrapping the schedule response. LOADING
 * and ERROR are shown through the NitroOverlay; SUCCESS sets overlay type 0, builds a video header
 * from the response header and sets up the tab pager from its tabs. The observer keeps the
 * header's view model and root view between emissions, so a later SUCCESS can unregister and
 * destroy the old view model and remove the old view before adding a new one. Views are looked up
 * by id on each emission, so the activity's content view must exist before the first value
 * arrives.
 */
package app.galvotro.schedule

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.config.token.NetworkUtils
import app.ui.EmptyStateIcons
import app.snippet.style.SnippetStyle as ZomatoNoContentData
import app.utils.ResourceHelper
import galvotro.schedule.data.ZLScheduleResponse as ScheduleResponse
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.GalvotroScheduleActivity
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.commons.network.Resource
import app.ui.binding.VideoAllControlsBinding as LayoutVideoAllControlsType1Binding
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class ScheduleResourceObserver<T>(
    private val activity: GalvotroScheduleActivity
) : Observer<T> {
    /**
     * Header view model from the last SUCCESS that carried video data; it is kept so it can be
     * removed from the lifecycle and destroyed when it is replaced.
     */
    private var headerViewModel: NonContainerVideoAllControlsType1VM? = null
    /**
     * Root view that was added to header_container for that header; it stays null until a first
     * header is built.
     */
    private var headerView: View? = null
    override fun onChanged(o: T) {
        (o as Resource<*>?)?.let {
            val resource = o as Resource<ScheduleResponse>
            when (resource.status) {
                Resource.Status.SUCCESS -> activity.apply {
                    val galvotroNitroOverlay = findViewById<NitroOverlay<NitroOverlayData>>(R.id.galvotroNitroOverlay)
                    val header_container = findViewById<ViewGroup>(R.id.header_container)
                    val view_pager = findViewById<ViewPager>(R.id.view_pager)
                    val tab_layout = findViewById<TabLayout>(R.id.tab_layout)
                    // SUCCESS must carry data; a null data value throws here, before the overlay
                    // or any other view is changed.
                    val response = resource.data!!
                    galvotroNitroOverlay.setOverlayType(0)
                    with(response.header) {
                        // Only a header with videoData replaces the current header; a null header
                        // or missing video leaves any earlier header in place.
                        this?.videoData?.let { videoAllControlsData ->
                            headerViewModel?.let {
                                // The old view model is detached from the lifecycle before
                                // onDestroy, so the lifecycle stops dispatching events to it.
                                lifecycle.removeObserver(it)
                                it.onDestroy()
                            }
                            headerView?.let { header_container.removeView(it) }
                            // The binding is inflated with a null parent and attachToRoot false;
                            // it is attached later with addView.
                            val binding = DataBindingUtil.inflate<LayoutVideoAllControlsType1Binding>(LayoutInflater.from(this@apply),
                                R.layout.layout_video_all_controls_type1, null, false)
                            val itemViewModel = NonContainerVideoAllControlsType1VM(this@apply)
                            lifecycle.addObserver(itemViewModel)
                            var itemPlayerImpl = DefaultToroPlayerImplementation(binding.baseBinding.playerView, itemViewModel)
                            binding.setViewModel(itemViewModel)
                            (itemPlayerImpl.getView() as? PlayerView)?.let { itemPlayerView ->
                                val playerVideoData = VideoAllControlsType1Data(videoAllControlsData).apply {
                                    thumbBackgroundColor = ResourceHelper.getColor(com.library.zomato.ordering.R.color.sushi_black)
                                }
                                // Each header gets a newly created PlaybackInfo; none is carried
                                // over from the previous view model.
                                itemViewModel.setupItem(itemPlayerView, playerVideoData, PlaybackInfo())
                            }
                            // A later SUCCESS emission replaces the previous header and its view
                            // model.
                            header_container.addView(binding.root)
                            headerViewModel = itemViewModel
                            headerView = binding.root
                        }
                    }

                    // A null tabs list leaves the pager's adapter and the pager and tab visibility
                    // unchanged, but setCurrentItem below still runs.
                    with(response.tabs) {
                        if (this != null) {
                            // Every SUCCESS that has tabs creates a new adapter, which is stored
                            // in presenter and also set on the pager.
                            val adapter = ScheduleTabsAdapter(supportFragmentManager, this)
                            presenter = adapter
                            view_pager.adapter = adapter
                            // Keeps up to three pages on each side of the current page alive, so
                            // switching between nearby tabs does not recreate their fragments.
                            view_pager.offscreenPageLimit = 3
                            tab_layout.setupWithViewPager(view_pager)
                            (tab_layout.getChildAt(0) as? ViewGroup)?.getChildAt(0)?.setPadding(0, 0, ResourceHelper.getDimensionPixelOffset(com.application.zomato.galvotro.R.dimen.sushi_spacing_page_side), 0)
                            view_pager.visibility = View.VISIBLE
                            tab_layout.visibility = View.VISIBLE
                        }
                    }
                    // Runs on every SUCCESS with smooth scrolling; ViewPager clamps an index past
                    // its last page.
                    view_pager.setCurrentItem(response.tabIndex, true)
                }

                Resource.Status.ERROR -> activity.run {
                    val message = resource.message

                    findViewById<NitroOverlay<NitroOverlayData>>(R.id.galvotroNitroOverlay).apply {
                        // The error state is built only when the overlay already holds data; when
                        // data is null, overlayData is null and that null is passed to setItem.
                        val overlayData = data?.apply {
                            setOverlayType(1)

                            val data = ZomatoNoContentData().apply {
                                // Worked cases: logged in with a null or empty message gives
                                // sortOrder 1; logged in with a message gives -1, the empty cart
                                // icon as title and the message as subtitle; logged out gives 0.
                                if (NetworkUtils.isLoggedIn(context)) {
                                    if (TextUtils.isEmpty(message)) {
                                        sortOrder = 1
                                    } else {
                                        sortOrder = -1
                                        setTitleResId(EmptyStateIcons.emptyCartIcon)
                                        subtitle = message ?: ""
                                    }
                                } else {
                                    sortOrder = 0
                                }
                            }
                            setNoContentViewData(data)
                        }
                        setItem(overlayData)
                    }
                }

                // LOADING only sets overlay type 2 and leaves the header, tabs and pager as they
                // were.
                Resource.Status.LOADING -> activity.findViewById<NitroOverlay<NitroOverlayData>>(R.id.galvotroNitroOverlay).setOverlayType(2)
            }
        }
    }
}
