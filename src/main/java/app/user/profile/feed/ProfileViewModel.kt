package app.user.profile.feed

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.cache2.AppPreferences
import app.config.token.NetworkUtils
import app.consumer.main.user.profile.stats.model.UserStatsData
import app.core.click.listener.ClickListener
import app.eventbus.UploadActionHelper
import app.network.Callback
import app.user.profile.data.ProfileHeaderData
import app.user.profile.repository.RvItemData
import com.application.zomato.data.User
import com.application.zomato.tabbed.data.TrackingData
import com.application.zomato.user.profile.model.UserHeaderData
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
    /** Switches the home screen to the profile page. */
    val expertiseLiveData = MutableLiveData<Any>()
    /** Opens the review picker. */
    val CartRecyclerBase = MutableLiveData<Any>()
    /** Opens the photo upload picker. */
    val specialInstructionsBundle = MutableLiveData<Any>()
    /** Opens the sign-in screen. */
    val messageEvents = MutableLiveData<Any>()
    /** Opens the media picker for a new profile picture (its result comes back as code 850). */
    val popupEvents = MutableLiveData<Any>()
    /** The user's stats sheet, with the stats section. */
    val labelResId = MutableLiveData<UserStatsData>()
    /** The user's stats sheet without the stats section. */
    val tabLiveData = MutableLiveData<UserStatsData>()
    /** An app link to track and open. */
    val cartEmptyLiveData = MutableLiveData<String>()
    /** A web page to open. */
    val unavailableItemsLiveData = MutableLiveData<String>()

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
        if (index == -1) messageEvents.value = true
    }

    override fun onWebsiteClicked(url: String?) {
        if (!url.isNullOrEmpty()) unavailableItemsLiveData.value = url
    }

    override fun onReviewsClicked() {
        statsData()?.let { labelResId.value = it }
    }

    override fun onExpertisesClicked() {
        statsData()?.let { tabLiveData.value = it }
    }

    private fun statsData() = userState.user?.let {
        UserStatsData(userState.userId, it._name, it._thumb_image, it.isVerifiedUser, it.reviewsCount, it.levelColor)
    }

    override fun onPhotosClicked() {
        popupEvents.value = true
    }

    override fun onPhotoUploadClicked() {
        specialInstructionsBundle.value = true
    }

    override fun onWriteBlogClicked() {
        CartRecyclerBase.value = true
    }

    override fun onBlogsClicked() {
        userState.user?.blogLink?.takeIf { it.isNotEmpty() }?.let { unavailableItemsLiveData.value = it }
    }

    /** The header's top tap: the cover photo screen. */
    override fun onShareClicked() {
        navigationEvents.value = true
    }

    override fun onTransactionsClicked() {
        cartEmptyLiveData.value = "zomato://order_history"
    }

    /** A tapped transaction's link. */
    override fun fireDeeplink(deeplink: String?) {
        if (!deeplink.isNullOrEmpty()) cartEmptyLiveData.value = deeplink
    }
}
