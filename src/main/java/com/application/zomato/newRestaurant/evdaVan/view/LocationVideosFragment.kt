/*
 * Shows a recycler of location video snippets whose LocationVideosViewModel, built from the
 * fragment arguments, calls back here to open reviews, search, restaurants, web pages, a share
 * chooser, login or a full-screen player. A video tap starts the full-screen player for a result;
 * on return, the adapter item with the same video url gets the returned PlaybackInfo through its
 * view holder. Between onStart and onStop a local broadcast receiver pauses or resumes players as
 * the drawer opens or closes. Recycler work goes through the nullable binding, so it does nothing
 * until onViewInflated has set it.
 */
package com.application.zomato.newRestaurant.evdaVan.view

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.newRestaurant.evdaVan.model.data.EvdaVan
import com.application.zomato.newRestaurant.evdaVan.model.data.LocationVideoSnippetData
import com.application.zomato.newRestaurant.evdaVan.viewModel.LocationVideosViewModel
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.tabbed.data.TrackingData
import com.library.zomato.ordering.data.PageTypeEnum
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Activity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyViewModelStubFragment
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.utils.rv.ViewModel
import com.zomato.ui.lib.utils.smoothScrollToPositionWithOffset
import common.app.main.databinding.LocationVideosBinding
import app.home.PageTypeListener
import app.config.OrpConfig
import app.restaurant.media.adapter.EditorialSnippetAdapter
import app.evdavan.presenter.LocationVideosPresenter
import app.ui.base.TopLevelNavigator
import f.b.b.b.recycler.NitroRecyclerContract
import app.video.feed.PlayerCallback
import app.utils.Prefs
import app.utils.ResourceHelper
import app.config.token.NetworkUtils
import app.search.fragment.listeners.SearchItemClickListener

class LocationVideosFragment : LazyViewModelStubFragment<ViewModel>(), LocationVideosViewModel.ViewCallback,
    SearchItemClickListener, TopLevelNavigator {

    /**
     * Set in onViewInflated; every use is null-safe, so drawer broadcasts, visibility changes or
     * scroll requests arriving earlier are ignored.
     */
    private var binding: LocationVideosBinding? = null

    /**
     * Acts only on the "DrawerFragment" action with a "DrawerState" extra; a null intent, another
     * action or a missing extra is ignored.
     */
    private val drawerStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.let {
                val action: String? = intent.action
                if ("DrawerFragment" == action) {
                    val drawerState: String? = intent.getStringExtra("DrawerState")
                    drawerState?.let {
                        binding?.rvElements?.let { recyclerView ->
                            if ("DrawerOpened" == drawerState) {
                                recyclerView.stopPlayback()
                            } else {
                                // Any state other than "DrawerOpened" resumes each player that is
                                // not already playing, with the delay its dispatcher gives, so
                                // players already running are not restarted.
                                for (playable in recyclerView.playerManager.getPlayers()) {
                                    if (playable != null && !playable.isPlaying) {
                                        recyclerView.playerManager.play(
                                            playable,
                                            recyclerView.playerDispatcher.getDelayToPlay(playable)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Page identifier is fixed at 1; tracking data may be null; createViewModel reads both
         * back under the same keys.
         */
        fun newInstance(trackingInfo: TrackingData?): LocationVideosFragment {
            val fragment = LocationVideosFragment()
            val bundle: Bundle = Bundle()
            bundle.putInt("PAGE_IDENTIFIER_BUNDLE_KEY", 1)
            bundle.putParcelable("TRACKING_DATA_BUNDLE_KEY", trackingInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.locations_videos_layout

    override fun onReviewSelected(evdaVan: EvdaVan?, position: Int) {
        activity?.let {
            it.startActivity(
                EvdaVanActivity.createIntent(
                    it,
                    evdaVan,
                    position,
                    false
                )
            )
        }
    }

    /**
     * With a view, the transition is a shared element named by the view_profile_image string;
     * without one, a plain scene transition. If the activity is null the options stay null and
     * search opens without animation; a null context opens nothing.
     */
    override fun onSearchItemClicked(
        query: String?,
        searchType: String?,
        view: View?,
        entity2: String?
    ) {
        context?.let {
            var option2: Bundle? = null
            activity?.let {
                option2 = if (view == null) {
                    ActivityOptionsCompat.makeSceneTransitionAnimation(it).toBundle()
                } else {
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        it,
                        view,
                        ResourceHelper.getString(R.string.view_profile_image)
                    )
                        .toBundle()
                }
            }
            AutoSuggestionV14Activity.start(it, null, options = option2)
        }
    }

    override fun shouldShowZalvorixInFragment(): Boolean = false

    override fun createViewModel(state: ViewModel.State?): ViewModel {
        // Null when arguments are absent; with arguments lacking the key, Bundle.getInt yields 0.
        val pageIdentifier: Int? = arguments?.getInt("PAGE_IDENTIFIER_BUNDLE_KEY")
        val viewModel: LocationVideosViewModel = LocationVideosViewModel(
            LocationVideosPresenter(),
            this,
            arguments?.getParcelable("TRACKING_DATA_BUNDLE_KEY"),
            pageIdentifier
        )
        return viewModel
    }

    override fun onDataRefreshed() {
        // Tells the nearest parent that implements PageTypeListener, if any, that the editorial
        // videos page is shown.
        getFromParent(PageTypeListener::class.java)
            ?.onPageTypeSelected(PageTypeEnum.PAGE_EDITORIAL_VIDEOS)
    }

    override fun onShareText(text: String) {
        // Only an activity known to be finishing stops the share; a null activity lets it go on.
        if (activity?.isFinishing == true) {
            return
        }
        val share: Intent = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(share, ResourceHelper.getString(R.string.share_using)))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // hand the playback info returned by the full screen player back to the matching view holder
        if (requestCode == 101
            && resultCode == Activity.RESULT_OK
            && data != null
            && data.hasExtra("url")
            && data.hasExtra("playbackInfo")
        ) {
            // A playbackInfo extra of another type ends handling here.
            val lastInfo = data.getParcelableExtra<Parcelable>("playbackInfo") as? PlaybackInfo
                ?: return
            val viewModel = this.viewModel as LocationVideosViewModel?
            val videoUrl = data.getStringExtra("url")
            var targetPosition = -1
            if (videoUrl != null && viewModel != null) {
                // Finds the first LocationVideoSnippetData whose video url equals the returned
                // url; e.g. with snippets at 0 and 2 and a match at 2, targetPosition becomes 2.
                // Items of other types are skipped.
                val adapter = viewModel.createAdapter() as EditorialSnippetAdapter
                for ((i, item) in adapter.items.withIndex()) {
                    if ((item as? LocationVideoSnippetData)?.videoData?.url == videoUrl) {
                        targetPosition = i
                        break
                    }
                }
            }
            if (targetPosition != -1) {
                // Returns null when that row is not laid out, and a holder that is not a
                // PlayerCallback is skipped, so in both cases the returned playback position is
                // dropped.
                val viewHolder = binding?.rvElements?.findViewHolderForAdapterPosition(targetPosition)
                (viewHolder as? PlayerCallback)?.updatePlaybackInfo(lastInfo)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        context?.let {
            val localBroadcastManager = LocalBroadcastManager.getInstance(it)
            // Paired with the unregister in onStop so drawer broadcasts reach the players only
            // while the fragment is started.
            localBroadcastManager.registerReceiver(
                drawerStateReceiver,
                IntentFilter("DrawerFragment")
            )
        }
    }

    override fun onStop() {
        super.onStop()
        context?.let {
            val localBroadcastManager = LocalBroadcastManager.getInstance(it)
            localBroadcastManager.unregisterReceiver(drawerStateReceiver)
        }
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)
        // The view model is bound as a NitroRecyclerContract, which drives the recycler contents.
        binding = getViewBinding() as LocationVideosBinding?
        binding?.bindViewModel(viewModel as NitroRecyclerContract?)
    }

    /**
     * Retry is offered only when a network is available at the moment of asking.
     */
    override fun canRetry(): Boolean = NetworkUtils.isNetworkAvailable(context)

    override fun onTextClick(text: String?) {
        // A null text or detached fragment opens nothing; otherwise the text goes to the web view
        // with the privacy_policy string as its title.
        if (text == null || context == null) {
            return
        }
        context?.let {
            startActivity(
                WebViewActivity.newIntent(
                    it,
                    text,
                    ResourceHelper.getString(R.string.privacy_policy)
                )
            )
        }
    }

    override fun onRestaurantTapped(restaurantId: Int) {
        val context = context ?: return

        // Reread from prefs on each tap, default false, so the screen chosen follows the stored
        // value: ResMenuCartActivity in the DINING flow when true, TabbedRestaurantActivity
        // otherwise.
        OrpConfig.isOrpEnabled = Prefs.getBoolean("is_orp_enabled", false)
        val intent = if (OrpConfig.isOrpEnabled) {
            ResMenuCartActivity.buildIntent(
                context,
                Bundle(),
                restaurantId,
                ResMenuInitModel.Flow.DINING,
                null
            )
        } else {
            Intent(context, TabbedRestaurantActivity::class.java)
        }
        // Both screens get the id under "res_id", besides the id already passed to buildIntent.
        intent.putExtra("res_id", restaurantId)

        startActivity(intent)
    }

    override fun onPageRefresh() {
        activity?.let {
            // Opens the login screen with the "LocationVideoBookmark" source.
            val loginIntent: Intent = ZomatoActivity.createIntent(it, "LocationVideoBookmark")
            startActivity(loginIntent)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Hiding the page reports GONE to the recycler so its players can react as if the window
        // were hidden.
        binding?.rvElements?.dispatchWindowVisibilityChanged(if (isVisibleToUser) View.VISIBLE else View.GONE)
    }

    override fun goToTopLevel(): Boolean {
        val layoutManager = binding?.rvElements?.layoutManager as? LinearLayoutManager
        // Returns false when there is no linear layout manager or the first visible item is 0 or
        // -1 (empty list), leaving the caller to handle it; e.g. first visible 5 scrolls to 0 and
        // returns true.
        if (layoutManager == null || layoutManager.findFirstVisibleItemPosition() <= 0) {
            return false
        }
        smoothScrollToPositionWithOffset(binding?.rvElements, 0)
        return true
    }

    override fun onVideoPlayback(
        videoData: BaseVideoData,
        playbackInfo: PlaybackInfo,
        viewType: Int
    ) {
        // Request code 101 must match the check in onActivityResult, or the returned playback info
        // is never applied.
        startActivityForResult(
            FullScreenVideoPlayer0Activity.createIntent(
                context,
                videoData,
                playbackInfo,
                1,
                viewType
            ), 101
        )
    }

    override fun onItemTapped(position: Int) {
        binding?.rvElements?.let {
            // Positions at or past the item count are ignored, and with no adapter the count is 0
            // so every tap is ignored; e.g. 3 items and position 3 does nothing.
            if (position < (it.adapter?.itemCount ?: 0)) {
                it.smoothScrollToPosition(position)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
