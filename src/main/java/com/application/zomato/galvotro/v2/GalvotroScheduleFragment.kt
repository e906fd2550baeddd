/*
 * Shows one page of the schedule. The page is created through getInstance with a GalvotroStarter,
 * whose tabs seed a ScheduleViewModel. The view model's sectionItems feed a ScheduleListObserver.
 * A UniversalAdapter with text, separator, event-detail and video delegates renders them in a
 * vertical list, with video driven by the shared player selector. Event-detail actions return
 * through onActionClick, and full-screen taps open the full-screen player. onCreate must run
 * before onViewCreated, because the view setup reads the starter.
 */
package com.application.zomato.galvotro.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.items.SeparatorDelegate
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.rv.snippets.TextRvDelegate
import app.video.feed.PlayerSelectorHolder
import app.video.toro.selector.NoOpMarker
import app.video.controls.ui.VideoPlaybackListener
import app.galvotro.schedule.InactiveItemAlphaDecoration
import app.galvotro.schedule.NeutralActionDialogListener
import app.galvotro.schedule.ScheduleListObserver
import app.galvotro.snippets.EventDetailsSnippet as ActionSnippetRenderer
import app.galvotro.ticket.viewmodel.ScheduleViewModel
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.data.GalvotroStarter
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Activity
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import dialog.listeners.ZCustomDialog
import kotlinx.android.synthetic.main.layout_zl_schedule_fragment.*
import video.snippet.VideoAllControlsType1Renderer

class GalvotroScheduleFragment : BaseFragment(), VideoPlaybackListener,
    ActionSnippetRenderer.EventDetailsListener {

    companion object {
        /** The page of one schedule tab; the starter goes in the arguments that onCreate reads. */
        fun getInstance(starter: GalvotroStarter): GalvotroScheduleFragment =
            GalvotroScheduleFragment().apply {
                arguments = Bundle().apply { putSerializable("extra_starter", starter) }
            }
    }

    lateinit var starter: GalvotroStarter
    private lateinit var viewModel: ScheduleViewModel
    lateinit var adapter: UniversalAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The starter is mandatory. A missing argument, or one of another type, throws a
        // RuntimeException during onCreate.
        starter = arguments?.getSerializable("extra_starter")as? GalvotroStarter
            ?: throw RuntimeException("Unable to retrieve starter")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_zl_schedule_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val tabs = starter.tabs
        // The provider is scoped to this fragment, so it returns the same ScheduleViewModel when
        // the view is re-created. Only the tabs passed on the first creation reach the factory.
        viewModel =  ViewModelProvider(this, ScheduleViewModel.Factory(tabs)).get(ScheduleViewModel::class.java)
         adapter = UniversalAdapter(listOf(
            TextRvDelegate(), SeparatorDelegate(),
            ActionSnippetRenderer(this),
            VideoAllControlsType1Renderer(this)
        ))
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, even if the
        // fragment instance lives on.
        viewModel.sectionItems.observe(viewLifecycleOwner, ScheduleListObserver(this))
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(context)
        rv.setCacheManager(NoOpMarker.NONE)
        rv.setPlayerSelector(PlayerSelectorHolder.playerSelector)
        // Any decorations the list already carries are cleared first, so the spacing and alpha
        // decorations below are each present exactly once.
        while (rv.itemDecorationCount > 0){
            rv.removeItemDecorationAt(0)
        }

        rv.addItemDecoration(ConfigurableSpacingDecoration(GalvotroScheduleSpacingProvider(adapter)))
        rv.addItemDecoration(InactiveItemAlphaDecoration())
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        // Uses the same rule as the activity: the last argument is 1 only for orientation 1
        // combined with forceFullScreen 1, and 0 otherwise.
        FullScreenVideoPlayer0Activity.launch(context, data, playbackInfo, 2, 0, if (data.fullScreenVideoConfig?.orientation == 1 && data.fullScreenVideoConfig?.forceFullScreen == 1) 1 else 0)
    }

    override fun onActionClick(actionItemData: ActionItemData) {
        // Only AlertActionData opens a dialog here. Any other action data, including null, goes to
        // the else branch. That branch needs an attached activity, and the click is dropped
        // without one.
        when(actionItemData.actionData){
            is AlertActionData -> {
                actionItemData.actionData?.let { actionData ->
                    val alertActionData = actionData as AlertActionData
                    val dialog = ZCustomDialog.Builder(context).apply {
                        titleText = alertActionData.title
                        messageText = alertActionData.message
                        positiveText = alertActionData.postivedialogActionItem?.text
                        negativeText = alertActionData.negativedialogActionItem?.text
                        // Button clicks go to NeutralActionDialogListener, which receives both
                        // this fragment and the alert data.
                        listener = NeutralActionDialogListener(this@GalvotroScheduleFragment, alertActionData)
                    }

                    dialog.show()
                }
            }
            else -> activity?.let { n7.b0.a.A0(it, actionItemData) }
        }

    }

    override fun videoPlaybackEnded(): Boolean  = true

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When the page becomes visible while already resumed, the list is told 1200 ms later that
        // scrolling is idle. State 0 is RecyclerView.SCROLL_STATE_IDLE.
        if (isResumed && isVisibleToUser) {
            val viewRef = rv?: return
            viewRef.postDelayed({
                // rv is read again inside the delayed block because the view may be destroyed
                // during the wait. In that case nothing happens.
                val rv = rv
                if (rv != null) {
                    rv.onScrollStateChanged(0)
                }
            }, 1200)
        }
    }
}
