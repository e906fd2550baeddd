/*
 * Keeps one process-wide copy of the signed-in user in live data, filled either from a disk cache
 * by a background thread or from the network. getCachedUser reads the disk cache only while the
 * live data is empty. getUser fetches by the stored uid, writes the result to the cache and the
 * live data, then after a delay copies its fields into preferences on the main thread. The object
 * registers for upload-action and login events when it is first used, so certain successful
 * updates and each login trigger a refetch.
 */
package com.application.zomato.user.usermanager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.app.ZomatoApp
import com.application.zomato.data.User
import com.zomato.commons.common.CleverTapEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.analytics5.CleverTapTracker
import app.concurrent.CoroutineDispatchers
import app.network.AppConfig2
import app.config.token.NetworkUtils
import app.utils.Prefs
import app.feedback.api.LoginBroadcastHelper
import app.feedback.api.UserLoginListener
import app.restaurant.photos.events.ReviewActionListener
import app.location.core.LocationController
import lib.zomato.app.apps.AppsCollector
import app.bridge.ResponseCache as CacheUtils
import app.cache2.AppPreferences
import app.eventbus.UploadActionHelper
import androidx.core.app.NotificationManagerCompat

object UserManager : ReviewActionListener, UserLoginListener {

    private val userFetcher = UserFetcherImpl()
    /**
     * Backs both getCachedUser and currentUser; values are posted, so observers see them on a
     * later main-thread pass.
     */
    private val cachedUser = MutableLiveData<User>()

    /** The signed-in user, as the logout clears it: the same live data as [getCachedUser]. */
    @JvmField
    val currentUser: MutableLiveData<User> = cachedUser

    /**
     * Built from uid2 when the object is created and rebuilt on login; it is used only as a second
     * cache key for the user.
     */
    private var userDetailsUrl =
        AppConfig2.getServer("Zomato") + "userdetails.json/" + AppPreferences.getUid2() + "?type=info&browser_id=" + AppPreferences.getUid2() + NetworkUtils.getUrlParams()

    /**
     * Read and written under this object's lock; a new loader is started only when none is alive.
     */
    private var cacheThread : CacheLoaderThread? = null

    init {
        // Registration runs on the object's first access, so events sent before that are not
        // received.
        UploadActionHelper.addListener(this)
        LoginBroadcastHelper.register(this)
    }

    fun getCachedUser(): LiveData<User> {

        // Only an empty value triggers a disk read; an already loaded user is not refreshed here.
        if(cachedUser.value == null)
            getUserFromCache { user: User? -> cachedUser.postValue(user) }

        return cachedUser
    }

    fun getCachedUser(onSuccess : (user : User?)->Void?) {

        // With a value present, onSuccess runs at once on the calling thread; otherwise it runs
        // later on the loader thread with the cached user or null.
        if (cachedUser.value?.also { onSuccess.invoke(it) } == null) {
            getUserFromCache {user ->
                onSuccess.invoke(user)
                cachedUser.postValue(user)
            }
        }
    }

    fun getUser() {

        val uid = AppPreferences.getUid2()

        // A uid of 0 or below skips the fetch entirely.
        if (uid > 0) {

            CoroutineDispatchers.ioScope.launch {

                // A null result ends the coroutine without touching the cache or the preferences.
                val user = userFetcher.getUser(uid) ?: return@launch

                updateUserInCache(user)

                // Waits one second before the preference writes; the cache writes launched by
                // updateUserInCache run on their own.
                delay(1000L)

                GlobalScope.launch(Dispatchers.Main) {

                    ZomatoApp.getInstance().applicationContext.let { context ->

                        Prefs.putString("vanity_url", user.vanityUrl)
                        Prefs.putString("email", user.email)
                        Prefs.putString("username", user.get_name())

                        Prefs.putString(
                            "thumbUrl",
                            user.get_thumb_image()
                        )

                        Prefs.putBoolean(
                            "onlineOrderingEnabled",
                            user.isOnlineOrderingEnabled
                        )

                        Prefs.putBoolean(
                            "hasOrderedBefore",
                            user.getHasOrderedBefore()
                        )

                        Prefs.putBoolean("isPrivoLiaLinkedKey", user.fawLinked)

                        Prefs.putBoolean("mezzo_exist", user.isMezzoSupported)

                        Prefs.putInt("bookmark_count", user.wishlistCount)

                        AppsCollector.collect()

                        val pm = context.packageManager

                        // Each of these three keys is removed only if it is present.
                        if (Prefs.hasPref("appsInitiallyPresent")) Prefs.removePref("appsInitiallyPresent")
                        if (Prefs.hasPref("package_set")) Prefs.removePref("package_set")
                        if (Prefs.hasPref("hasSwiggy")) Prefs.removePref("hasSwiggy")

                    }
                }
            }
        }
    }

    // Starts a cache loader thread only when none is running yet.
    private fun getUserFromCache(onLoaded: (User?) -> Unit) {

        // The first read avoids taking the lock in the common case; the second check inside the
        // lock keeps two callers from both starting a thread.
        val thread = synchronized(this) {cacheThread}
        if(thread == null || !thread.isAlive) {
            synchronized(this) {
                val updatedThread = cacheThread
                if (updatedThread == null || !updatedThread.isAlive) {

                    // The new thread calls onLoaded from its own thread, not the main thread.
                    cacheThread = CacheLoaderThread(onSuccess = onLoaded)
                    cacheThread!!.start()
                }
            }
        }

    }

    override fun onItemUpdated(
        eventType: Int,
        targetId: Int,
        requestType: Int,
        data: Any?,
        statusCode: Int,
        success: Boolean,
        message: String?
    ) {
        // Only successful events of type 100, 102, 1001 or 1002 refetch; every other type and
        // every failure is ignored.
        if (success) {
            when (eventType) {
                100, 102, 1001, 1002 -> getUser()
                else -> {
                }
            }
        }
    }

    override fun onItemEvent(
        eventType: Int,
        targetId: Int,
        message: String?,
        data: Any?
    ) {
    }

    override fun userHasLoggedIn() {

        // Rebuilt before the refetch so that the second cache entry is keyed by the uid that just
        // signed in.
        userDetailsUrl = AppConfig2.getServer("Zomato") + "userdetails.json/" + AppPreferences.getUid2() + "?type=info&browser_id=" + AppPreferences.getUid2() + NetworkUtils.getUrlParams()

        getUser()
    }

    /**
     * The lock covers only the launching; both writes run later on the IO scope, in no fixed order
     * with each other.
     */
    @Synchronized
    fun updateUserInCache(user: User) {

        CoroutineDispatchers.ioScope.launch {
            // 86400 seconds is one day, the lifetime that getCachedIfValid checks when the loader
            // reads this key.
            CacheUtils.saveToCache("user_manager_cached_user", user, "UserData", 86400)
            cachedUser.postValue(user)
            CleverTapTracker
                .updateProfile(
                    CleverTapEvent.ProfilePropertiesMap()
                        .identity(user.id)
                        .name(user.get_name())
                        .email(user.email)
                        .phone(user.phone)
                        .orders(user.resultCount)
                        .cityId(LocationController.cityId)
                        .placeId(LocationController.place?.placeId)
                        .photo(user.profileImage.thumbUrl)
                        .isGoldMember(user.isUserRed())
                        .currentLat(LocationController.latitude)
                        .currentLon(LocationController.longitude)
                        .pushPermission(
                            NotificationManagerCompat.from(ZomatoApp.getInstance()).areNotificationsEnabled()
                        )
                        .userId(user.id)
                )
        }
        // Stores the same user a second time under the user details URL.
        CoroutineDispatchers.ioScope.launch { CacheUtils.saveToCache(userDetailsUrl, user, "UserData", 86400) }
    }

    /**
     * Reads the fixed-key entry; a missing entry, one that is no longer valid, or a non-User value
     * passes null to onSuccess.
     */
    class CacheLoaderThread(val onSuccess: (User?) -> Unit) : Thread() {

        override fun run() {
            (CacheUtils.getCachedIfValid(
                "user_manager_cached_user",
                "UserData"
            ) as? User).let(onSuccess)
        }
    }

}
