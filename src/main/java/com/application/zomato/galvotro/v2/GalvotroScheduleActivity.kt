/*
 * Hosts the schedule screen. It reads an event id and a tab from the launching intent, builds a
 * ScheduleRepositoryImpl around them, and hands that repository to a TicketListViewModel through
 * its factory. Results flow from viewModel.resourceData into a ScheduleResourceObserver bound to
 * this activity. A NitroOverlay is configured with a RetryClickListener that also receives the
 * activity. Loading starts only at the end of onCreate, after the observer and toolbar are in
 * place.
 */
package com.application.zomato.galvotro.v2

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.utils.ResourceHelper
import app.video.controls.ui.VideoPlaybackListener
import app.ui.base.ToolbarActivity
import app.galvotro.schedule.RetryClickListener
import app.galvotro.schedule.ScheduleResourceObserver
import app.galvotro.schedule.ScheduleTabsAdapter
import galvotro.schedule.network.RetrofitScheduleFetcher
import galvotro.schedule.network.ScheduleRepositoryImpl
import app.galvotro.ticket.viewmodel.TicketListViewModel
import com.application.zomato.galvotro.R
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Activity
import com.library.zomato.ordering.home.RequestType
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo

class GalvotroScheduleActivity:ToolbarActivity(), VideoPlaybackListener {

    companion object {}

    private lateinit var overlay: NitroOverlay<NitroOverlayData>
    lateinit var viewModel: TicketListViewModel
    var presenter: ScheduleTabsAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_galvotro_schedule)
        // If the intent is null or the extra is absent, the event id falls back to 0. The tab may
        // stay null and is passed on unchanged.
        val eventId = intent?.getIntExtra("event_id", 0)?: 0
        val tab = intent?.getStringExtra("tab")
        val repository = ScheduleRepositoryImpl(RetrofitScheduleFetcher(), eventId, tab)
        viewModel = ViewModelProvider(this, TicketListViewModel.Factory(repository)).get(TicketListViewModel::class.java)
        overlay = findViewById(R.id.galvotroNitroOverlay) as NitroOverlay<NitroOverlayData>
        overlay.setItem(NitroOverlayData().apply {
            overlayType = 2
            sizeType = 1
            progressBarType = 1
            setNcvRefreshClickListener(RetryClickListener(this@GalvotroScheduleActivity))
        })
        viewModel.resourceData.observe(this, ScheduleResourceObserver(this))
        // The toolbar's back action only finishes this activity.
        setupToolbar(ResourceHelper.getString(R.string.schedule_string), true, 0) {
            finish()
        }
        setToolbarElevation(true)
        val requestType = RequestType.NORMAL
        // This triggers the first load. The observer attached above receives whatever the load
        // produces.
        viewModel.repository.refresh()
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        // The last argument is 1 only when the full-screen config has orientation 1 and
        // forceFullScreen 1. A null config, or any other pair of values, gives 0.
        FullScreenVideoPlayer0Activity.launch(this, data, playbackInfo, 2, 0, if (data.fullScreenVideoConfig?.orientation == 1 && data.fullScreenVideoConfig?.forceFullScreen == 1) 1 else 0)
    }

    /**
     * Always reports true to the video controls when playback ends.
     */
    override fun videoPlaybackEnded(): Boolean = true
}
