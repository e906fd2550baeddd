package app.user.profile.feed

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.cache2.AppPreferences
import app.config.token.NetworkUtils
import app.core.click.listener.ClickListener
import app.eventbus.UploadActionHelper
import app.network.Callback
import app.user.profile.data.ProfileHeaderData
import app.user.profile.repository.RvItemData
import com.application.zomato.R
import com.application.zomato.data.User
import com.application.zomato.tabbed.data.TrackingData
import com.application.zomato.user.profile.model.UserHeaderData
import com.application.zomato.user.profile.tabs.TabType
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.zdatakit.userModals.ExpertSubzone

/**
 * The profile page's state: loads the user, fills the header and the tabs, and turns the header's
 * taps into one-off events that ProfileFragment observes.
 */
class ProfileViewModel(
    private val repository: RvItemData,
    val trackingData: TrackingData?
) : ViewModel(), ViewPager.OnPageChangeListener, UserHeaderViewModel.UserProfileListener {

    class Factory(private val repository: RvItemData, private val trackingData: TrackingData?) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ProfileViewModel(repository, trackingData) as T
    }

    /** Whose profile this is, and that user once loaded. */
    class UserState(val userId: Int) {
        var user: User? = null
    }

    inner class SwipeRefreshHelper {
        fun refresh() = fetchData()
    }

    val userState = UserState(repository.userId)
    val swipeRefreshHelper = SwipeRefreshHelper()

    /** The header model; the header's taps come back to this view model. */
    val headerData = UserHeaderViewModel(this)

    /** The page overlay: progress while the first load runs, the error view when it fails. */
    val addBookingResult = MutableLiveData<NitroOverlayData>()
    /** True while a load runs after a pull to refresh. */
    val appBarLiveData = MutableLiveData<Boolean>()
    val adapterData = MutableLiveData<ProfileHeaderData>()
    /** The toolbar title: the user's name. */
    val activityResultLiveData = MutableLiveData<String>()
    /** The toolbar colour on one's own profile: the colour of the user's level. */
    val toolbarColorLiveData = MutableLiveData<Int>()

    /** The user to edit (own profile). */
    val clickEvents = MutableLiveData<User>()
    /** Opens the cover photo screen. */
    val navigationEvents = MutableLiveData<Any>()
    val bookingRepository = MutableLiveData<FollowListData>()
    val tableReviewLiveData = MutableLiveData<ExpertSubzone>()
    /** A string resource to show as a message. */
    val labelResId = MutableLiveData<Int>()
    /** The tab to show. */
    val tabLiveData = MutableLiveData<TabType>()
    /** A text to show as a message. */
    val messageEvents = MutableLiveData<String>()
    /** An app link to open. */
    val popupEvents = MutableLiveData<String>()
    /** A web page to open. */
    val CartRecyclerBase = MutableLiveData<String>()
    /** An app link that shows the user's expertises. */
    val expertiseLiveData = MutableLiveData<String>()
    /** An app link that starts a blog post. */
    val specialInstructionsBundle = MutableLiveData<String>()
    /** The viewer must sign in first. */
    val cartEmptyLiveData = MutableLiveData<Boolean>()
    /** Share this profile. */
    val unavailableItemsLiveData = MutableLiveData<Boolean>()

    var selectedPage = 0

    fun setRefreshing(refreshing: Boolean) {
        appBarLiveData.value = refreshing
    }

    /**
     * Loads the user. The first load shows the progress overlay; a refresh keeps the page and
     * only tells when it fails.
     */
    fun fetchData() {
        if (userState.user == null) {
            addBookingResult.value = NitroOverlayData().apply {
                overlayType = 2
                progressBarType = 1
                sizeType = 1
            }
        }
        repository.fetchUser(object : Callback<User> {
            override fun onSuccess(t: User) = onUserLoaded(t)

            override fun onFailure(t: Throwable?) {
                appBarLiveData.postValue(false)
                if (userState.user == null) {
                    addBookingResult.postValue(NitroOverlayData().apply {
                        overlayType = 1
                        ncvType = if (NetworkUtils.isNetworkAvailable()) 1 else 0
                        sizeType = 1
                        ncvRefreshClickListener = ClickListener { fetchData() }
                    })
                } else {
                    labelResId.postValue(R.string.error_try_again)
                }
            }
        })
    }

    private fun onUserLoaded(user: User) {
        userState.user = user
        headerData.setItem(UserHeaderData(user, AppPreferences.getUid2()))
        activityResultLiveData.postValue(user._name)
        adapterData.postValue(ProfileHeaderData(userState.userId, user.userPageTabs.orEmpty()))
        if (userState.userId == AppPreferences.getUid2()) {
            levelColor(user.levelColor)?.let { toolbarColorLiveData.postValue(it) }
        }
        addBookingResult.postValue(NitroOverlayData().apply { overlayType = NitroOverlayData.UNSET_VALUE })
        appBarLiveData.postValue(false)
    }

    private fun levelColor(color: String?): Int? = try {
        if (color.isNullOrEmpty()) null else Color.parseColor(if (color.startsWith("#")) color else "#$color")
    } catch (e: IllegalArgumentException) {
        null
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        selectedPage = position
    }

    override fun onPageScrollStateChanged(state: Int) {}

    // Header taps

    override fun onEditClicked() {
        userState.user?.let { clickEvents.value = it }
    }

    override fun onFollowersClicked() {
        val user = userState.user ?: return
        bookingRepository.value = FollowListData(
            userState.userId, user._name, 1, user.followersCount, user.followingCount,
            user.mutualFollowersCount, 0
        )
    }

    override fun onToggleChanged(isOn: Boolean) {
        UploadActionHelper.followUser(userState.userId, if (isOn) 1 else 0)
    }

    /** The header reports -1 when a signed-out viewer taps follow. */
    override fun onIndexSelected(index: Int) {
        if (index == -1) cartEmptyLiveData.value = true
    }

    override fun onWebsiteClicked(url: String?) {
        if (!url.isNullOrEmpty()) CartRecyclerBase.value = url
    }

    override fun onExpertisesClicked() {
        userState.user?.expertises?.firstOrNull()?.let { tableReviewLiveData.value = it }
    }

    override fun onReviewsClicked() {
        tabLiveData.value = TabType.USER_PROFILE_TAB_REVIEWS
    }

    override fun onPhotosClicked() {
        tabLiveData.value = TabType.USER_PROFILE_TAB_MEDIA
    }

    override fun onBlogsClicked() {
        tabLiveData.value = TabType.USER_PROFILE_TAB_BLOG
    }

    override fun onShareClicked() {
        unavailableItemsLiveData.value = true
    }

    override fun onWriteBlogClicked() {
        userState.user?.blogLink?.takeIf { it.isNotEmpty() }?.let { specialInstructionsBundle.value = it }
    }

    override fun onTransactionsClicked() {
        tabLiveData.value = TabType.USER_PROFILE_TAB_DINELINE
    }

    /** A tapped transaction's link. */
    override fun fireDeeplink(deeplink: String?) {
        if (!deeplink.isNullOrEmpty()) popupEvents.value = deeplink
    }

    override fun onPhotoUploadClicked() {
        navigationEvents.value = true
    }
}
