/*
 * Shows a user's profile screen: when the view is inflated it resolves a user id, builds a view
 * model for it, wires a view pager with tabs, binds the view model's live data to observers tied
 * to the view lifecycle, and only then asks it to fetch data. The toolbar is built in code and set
 * up one of three ways, depending on login state and on whether the profile is the current user's
 * own. App bar offset changes drive both the swipe-refresh layout and a status bar listener, and
 * setupStatusBar reuses that listener's last offset. A global review notifier observer triggers
 * refetches; it is added in onViewInflated and removed in onDestroyView, so the two must stay
 * paired. The companion object creates instances through arguments and shares a profile link
 * through a chooser.
 */
package com.application.zomato.user.profile.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.analytics2.SimpleEvent
import app.bridge.AppUtils
import app.cache2.AppPreferences
import app.eventbus.UploadActionHelper
import app.observable.params.ObservableParams
import app.review.observable.ReviewNotifier
import app.ui.base.StatusBarHost
import app.ui.binding3.ProfileBindingBase as ProfileFragmentBinding
import app.user.home.HomeUserCallbacks
import app.user.profile.adapter.ProfileAdapter
import app.user.profile.feed.ProfileViewModel
import app.user.profile.listeners.ExpertSubzoneObserver
import app.user.profile.listeners.FollowListObserver
import app.user.profile.listeners.PresenterClickListener
import app.user.profile.listeners.ProfileActionClickListener
import app.user.profile.listeners.ProfileAdapterObserver
import app.user.profile.listeners.ProfileAppBarObserver
import app.user.profile.listeners.ProfilePushListener
import app.user.profile.listeners.ProfileRefreshListener
import app.user.profile.listeners.ProfileToolbarOffsetListener
import app.user.profile.listeners.SwipeRefreshOffsetListener
import app.user.profile.listeners.ToolbarColorObserver
import app.user.profile.listeners.ToolbarTitleObserver
import app.user.profile.repository.RvItemData
import app.util2.CommonHelpers
import app.utils.CollectionUtils
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.tabbed.data.TrackingData
import com.application.zomato.user.usermanager.UserFetcherImpl
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.views.SwipeRefreshLayout
import com.zomato.commons.common.PullToRefreshAudioHelperImpl
import com.zomato.library.garsario.photos.photos.model.Photo
import com.zomato.notifications.receivers.pushreceiver.PushReceiver
import com.zomato.ui.android.baseClasses.TabFragment
import com.zomato.ui.android.observables.response.ReviewResponse
import com.zomato.ui.android.toolbar.ZToolBar
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import androidx.lifecycle.LifecycleObserver
import java.util.Observable
import java.util.Observer
import unnamed.ProfileLinkClickListener as CartItemsObserver
import unnamed.ProfileActionObserver as PopupViewHolder
import unnamed.ProfileStatsObserver as ProfileDataObserver
import unnamed.ProfileFragmentClickListener
import unnamed.ToolbarActionListener

class ProfileFragment : TabFragment(), LifecycleObserver {

    /**
     * Null until onViewInflated runs. shareProfile and the review observer use safe calls on it,
     * so they do nothing before then.
     */
    var viewModel: ProfileViewModel? = null
    var binding: ProfileFragmentBinding? = null
    var pagerAdapter: ProfileAdapter? = null
    /**
     * Attached to the fragment lifecycle at the start of onViewInflated.
     */
    val pullToRefreshHelper =
            PullToRefreshAudioHelperImpl()
    /**
     * Set in onViewInflated; setupStatusBar is a no-op while this is still null.
     */
    var statusBarHelper: ProfileToolbarOffsetListener? = null
    var isFirstLoad = false
    /**
     * Kept as a field so that onDestroyView can remove the exact instance that was registered with
     * ReviewNotifier.
     */
    private var reviewObserver: Observer? = null

    /**
     * Falls back to AppPreferences.getUid2() both when there is no arguments bundle and when the
     * key is absent. For example, newInstance() with its defaults stores the current uid, so this
     * equals getUid2() and the toolbar takes the own-profile branch.
     */
    val userId: Int
        get() = if (arguments != null) arguments!!.getInt("USER_ID_BUNDLE_KEY", AppPreferences.getUid2()) else AppPreferences.getUid2()

    /**
     * Only request code 850 is handled here; every other code goes to super. For 850, a cancelled
     * result or a null intent is ignored with no feedback.
     */
    override fun onActivityResult(rc: Int, rsc: Int, intent: Intent?) {
        // Photo picked from the gallery for the profile picture
        if (rc == 850) {
            if (rsc == Activity.RESULT_OK && intent != null) {
                // The as? cast yields null when the extra is missing or is not an ArrayList, and
                // the check below then skips the upload.
                val selectedPhotos = intent.getSerializableExtra("selected_media_photo_list") as? ArrayList<*>
                if (selectedPhotos != null && !CollectionUtils.isNullOrEmpty(selectedPhotos)) {
                    val topPhoto = selectedPhotos[0]
                    // Only the first selected item is used; its imageUri is passed on with a null
                    // second argument.
                    val filePath = (topPhoto as Photo).imageUri
                    UploadActionHelper.setProfilePicture(filePath, null)
                }
            }
        } else {
            super.onActivityResult(rc, rsc, intent)
        }
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        pullToRefreshHelper.attachLifecycle(lifecycle)
        binding = getViewBinding() as ProfileFragmentBinding?
        binding?.lifecycleOwner = viewLifecycleOwner
        // ViewModelProvider scoped to this fragment returns the existing view model when the view
        // is recreated, so the observers below attach again to the same instance. The tracking
        // data is null when no arguments were set.
        viewModel = ViewModelProvider(this, ProfileViewModel.Factory(RvItemData.LocationSearchListener.providerFor(userId, UserFetcherImpl()), if (arguments != null) arguments!!.getParcelable<TrackingData>("TRACKING_DATA_BUNDLE_KEY") else null)).get(ProfileViewModel::class.java)
        pagerAdapter = ProfileAdapter(childFragmentManager)
        binding?.viewPager?.adapter = pagerAdapter
        binding?.viewPager?.offscreenPageLimit = 5
        // The view model gets page change events. It must already exist here, hence the non-null
        // assertion.
        binding?.viewPager?.addOnPageChangeListener(viewModel!!)
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
        binding?.setOverlayData(viewModel?.addBookingResult)
        binding?.setPageModel(viewModel?.headerData)
        binding?.setRefreshingData(viewModel?.appBarLiveData)
        view.findViewById<View>(R.id.ordering_widget)?.let {
            val offset = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
            it.setRoundedStrokeBackground(
                    ResourceHelper.getColor(R.color.sushi_grey_100),
                    floatArrayOf(offset, offset, offset, offset, offset, offset, offset, offset),
                    ResourceHelper.getColor(R.color.sushi_white),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))
        }
        // Several observer classes are reused with different integer first arguments, one per live
        // data source, and every one of them receives this fragment.
        with(viewModel!!) {
            // Every observer is bound to this fragment's view lifecycle. Updates stop when the view
            // is not active, and the observers are removed when it is destroyed.
            adapterData?.observe(viewLifecycleOwner, ProfileAdapterObserver(this@ProfileFragment))
            messageEvents?.observe(viewLifecycleOwner, PopupViewHolder(3, this@ProfileFragment))
            bookingRepository?.observe(viewLifecycleOwner, FollowListObserver(this@ProfileFragment))
            labelResId?.observe(viewLifecycleOwner, ProfileDataObserver(0, this@ProfileFragment))
            tabLiveData?.observe(viewLifecycleOwner, ProfileDataObserver(1, this@ProfileFragment))
            clickEvents?.observe(viewLifecycleOwner, ProfileFragmentClickListener(0, this@ProfileFragment))
            navigationEvents?.observe(viewLifecycleOwner, ProfileFragmentClickListener(1, this@ProfileFragment))
            popupEvents?.observe(viewLifecycleOwner, PopupViewHolder(4, this@ProfileFragment))
            cartEmptyLiveData?.observe(viewLifecycleOwner, CartItemsObserver(0, this@ProfileFragment))
            unavailableItemsLiveData?.observe(viewLifecycleOwner, CartItemsObserver(1, this@ProfileFragment))
            tableReviewLiveData?.observe(viewLifecycleOwner, ExpertSubzoneObserver(this@ProfileFragment))
            expertiseLiveData?.observe(viewLifecycleOwner, PopupViewHolder(0, this@ProfileFragment))
            CartRecyclerBase?.observe(viewLifecycleOwner, PopupViewHolder(1, this@ProfileFragment))
            specialInstructionsBundle?.observe(viewLifecycleOwner, PopupViewHolder(2, this@ProfileFragment))
            appBarLiveData?.observe(viewLifecycleOwner, ProfileAppBarObserver(this@ProfileFragment))
            // Called only after every observer above is attached, so the first results have
            // somewhere to go.
            viewModel!!.fetchData()
        }

        // Size the container to the status bar height
        (getViewBinding() as ProfileFragmentBinding?)?.root?.findViewById<View>(R.id.container)?.layoutParams?.height = ViewUtils.getStatusBarHeight()

        val profileToolbar = binding?.root?.findViewById<Toolbar>(R.id.zomatoToolbar)
        val appBarLayout = binding?.root?.findViewById<AppBarLayout>(R.id.appbarLayout)
        val swipeRefreshLayout = binding?.root?.findViewById<SwipeRefreshLayout>(R.id.activity_data_swiperefreshlayout)
        // The listener is added even when the swipe-refresh layout was not found; in that case it
        // receives null.
        if (null != appBarLayout) {
            appBarLayout.addOnOffsetChangedListener(SwipeRefreshOffsetListener(swipeRefreshLayout))
        }
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setOnRefreshListener(ProfileRefreshListener(this))
        }

        // Setting Up ZToolbar
        val profileToolBar: ZToolBar = ZToolBar(context, ZToolBar.ZToolbarType.SINGLE_TITLE_DUAL_ICON_ACTION)
        viewModel?.activityResultLiveData?.observe(viewLifecycleOwner, ToolbarTitleObserver(profileToolBar))
        // If the layout has no toolbar with this id, the ZToolBar below is still configured but
        // never added to the view.
        profileToolbar?.addView(profileToolBar)

        val callback = getFromParent(HomeUserCallbacks::class.java)
        val isLoggedInUser = callback != null && callback.isLoggedIn()
        // Left icon type 2 is used only when a parent HomeUserCallbacks exists and reports logged
        // in; a missing callback gives type 0.
        profileToolBar.setLeftIconType(if (isLoggedInUser) 2 else 0)
        profileToolBar.setOnLeftIconClickListener(PresenterClickListener(callback))
        profileToolBar.setLeftIconVisible(true)
        profileToolBar.setCustomFeedbackForActions(R.drawable.sushi_ripple_effect_background)
        profileToolBar.setCustomToolbarColor(ResourceHelper.getColor(R.color.sushi_red_500))
        profileToolBar.setToolbarIconsColor(ResourceHelper.getColor(R.color.sushi_white))

        // Three cases. First, logged out and the parent callback is absent or not visible: a guest
        // toolbar. Second, the shown user is the stored uid: the own-profile toolbar. Otherwise:
        // another user's profile. For example, logged out with no parent callback takes the first
        // branch even when userId matches the stored uid.
        if (!AppUtils.isLoggedIn() && !(null != callback && callback.isVisible())) {
            profileToolBar.setSecondActionVisibility(View.GONE)
            profileToolBar.setCustomToolbarColor(ResourceHelper.getColor(R.color.professional_zero))
            profileToolBar.setToolbarIconsColor(ResourceHelper.getColor(R.color.sushi_white))
        } else if (userId == AppPreferences.getUid2()) {
            // Only the own-profile branch follows the toolbar colour live data and creates a
            // PushReceiver.
            viewModel?.toolbarColorLiveData?.observe(viewLifecycleOwner, ToolbarColorObserver(this, profileToolBar))
            context?.let {
                PushReceiver(it, this, ProfilePushListener(this, profileToolBar))
            }
            val bellIcon: String = ResourceHelper.getString(R.string.icon_font_bell_fill)
            profileToolBar.setFirstActionIconFontSource(ResourceHelper.getString(R.string.entypo_font_eye))
            profileToolBar.setFirstIconVisibility(true)
            // The second action stays hidden even though a click listener is set for it on the
            // next lines.
            profileToolBar.setSecondActionVisibility(View.GONE)
            profileToolBar.setOnFirstActionClickListener(ToolbarActionListener(0, this))
            profileToolBar.setOnSecondActionClickListener(ToolbarActionListener(1, this))
        } else {
            profileToolBar.setFirstIconVisibility(true)
            profileToolBar.setFirstActionIconFontSource(ResourceHelper.getString(R.string.entypo_font_eye))
            profileToolBar.setSecondActionVisibility(View.GONE)
            profileToolBar.setOnFirstActionClickListener(ProfileActionClickListener(this))
        }

        // Status bar configuration follows the app bar offset
        statusBarHelper = ProfileToolbarOffsetListener(profileToolBar, getFromParent(StatusBarHost::class.java))
        val appBarLayout2 = binding?.root?.findViewById<View>(R.id.appbarLayout) as? AppBarLayout
        if (null != appBarLayout2) {
            appBarLayout2.addOnOffsetChangedListener(statusBarHelper)
        }

        // Observe Social Network Events
        reviewObserver = object : Observer {
            override fun update(observable: Observable?, obj: Any?) {
                if (obj is ObservableParams || obj is ReviewResponse) {
                    viewModel?.fetchData()
                }
            }
        }
        // ReviewNotifier is a process-wide singleton, so this registration outlives the view
        // unless onDestroyView removes it.
        ReviewNotifier.getInstance().addObserver(reviewObserver)
    }

    /**
     * Paints the toolbar, and the app bar behind it, in the colour the view model picked.
     */
    fun applyColorToViews(toolbar: ZToolBar, color: Int) {
        toolbar.setCustomToolbarColor(color)
        binding?.root?.findViewById<View>(R.id.appbarLayout)?.setBackgroundColor(color)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.profile_fragment
    }

    /**
     * Always true, whatever the fragment's state.
     */
    override fun goToTopLevel(): Boolean {
        return true
    }

    /**
     * Rebuilds the status bar config from the last app bar offset that statusBarHelper recorded.
     * It does nothing before onViewInflated or when no parent StatusBarHost was found.
     */
    override fun setupStatusBar() {
        if (null != statusBarHelper) {
            val statusBarHost = statusBarHelper?.statusBarHost
            if (null != statusBarHost) {
                statusBarHost.setStatusBarConfig(ProfileToolbarOffsetListener.helper.buildStatusBarConfig(ProfileToolbarOffsetListener.helper.computeFraction(
                        statusBarHelper!!.currentOffset)))
            }
        }
    }

    override fun onDestroyView() {
        // Removed before super so that notifications stop before the view is torn down.
        ReviewNotifier.getInstance().deleteObserver(reviewObserver)
        reviewObserver = null
        super.onDestroyView()
    }

    companion object {

        /**
         * With the defaults, this opens the current user's profile. Tracking data is only put in
         * the bundle when it is non-null, so userId and the view model factory otherwise see null.
         */
        fun newInstance(userId: Int = AppPreferences.getUid2(), trackingData: TrackingData? = null): ProfileFragment {
            val fragment = ProfileFragment()
            val bundle = CommonHelpers.newBundleWithInt("USER_ID_BUNDLE_KEY", userId)
            if (trackingData != null) {
                bundle.putParcelable("TRACKING_DATA_BUNDLE_KEY", trackingData)
            }
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun shareProfile(frag: ProfileFragment) {
            frag.viewModel?.let {
                val eventBuilder = SimpleEvent.builder()
                eventBuilder.eventName = "profile_share_tap"
                eventBuilder.category = "profile_home"
                eventBuilder.action = "tapped_profile_share"
                eventBuilder.extra = ""
                eventBuilder.detail = ""
                eventBuilder.value = "button_tap"
                eventBuilder.label = ""
                eventBuilder.send()

                // The id and name come from the view model's user state, not from the fragment
                // arguments.
                val userId = it.userState.userId
                val userName =  it.userState.user?.get_name()

                // The link is the fixed prefix with the numeric user id appended.
                val shareUrl = CommonHelpers.concatInt("https://profiles.example/u/", userId)
                // Viewing your own profile uses the "my" text; any other profile formats the
                // user's name, which may be null, into the other template. The link is appended in
                // both cases.
                val profileText = (if (AppPreferences.getUid2() == userId)
                    CommonHelpers.appendTwoStrings(StringBuilder(), ResourceHelper.getString(R.string.profile_share_my_text), shareUrl)
                else
                    CommonHelpers.appendTwoStrings(StringBuilder(), ResourceHelper.getStringWithArgs(R.string.profile_share_user_text, userName), shareUrl))

                // Nothing is shared when the helper returns null.
                if (null != profileText) {
                    val intent =
                            CommonHelpers.createTypedIntent(Intent.ACTION_SEND, "text/plain", Intent.EXTRA_TEXT, profileText)
                    frag.startActivity(Intent.createChooser(intent, ResourceHelper.getString(R.string.profile_share)))
                }
            }

        }
    }
}
