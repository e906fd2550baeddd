/*
 * Turns side-menu click events from a SideMenuViewModel into navigation on the hosting activity.
 * At construction it observes four event streams with the activity as lifecycle owner, so nothing
 * is observed when either argument is null. Each handler rereads the activity from a weak
 * reference and does nothing once it is gone. Profile clicks act at once, while the other three go
 * through postOnMain.
 */
package com.application.zomato.user.drawer

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.bridge.AppUtils as LoginNavigator
import app.drawer.handlers.DrawerDataSource
import app.drawer.handlers.SideMenuViewModel
import com.application.zomato.user.profile.views.UserProfileActivity
import app.analytics5.EventObserver
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.zdatakit.userModals.UserCompact
import app.analytics5.SingleLiveEvent
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

class DrawerClickHandlerImpl(
    activity: FragmentActivity?,
    viewModel: SideMenuViewModel?
) : DrawerDataSource {

    /**
     * Weak, so that this object alone does not keep the activity reachable.
     */
    private val activityRef: WeakReference<Activity?> = WeakReference(activity)
    override val clickEvents: SingleLiveEvent<Void?> = SingleLiveEvent<Void?>()

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Resets clickEvents, then drops every callback still queued on this handler before posting.
     * So when several clicks arrive before the main loop runs, only the last one's action runs.
     * Setting value directly needs the main thread, which holds here because LiveData observers
     * are called on it.
     */
    private fun postOnMain(action: () -> Unit) {
        clickEvents.value = null
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.post(action)
    }
    init {
        activity?.apply {
            viewModel?.userClicks?.observe(
                this,
                EventObserver<UserCompact?> { user ->
                    val activity = activityRef.get()
                    activity?.apply {
                        // A null user opens the login screen instead of a profile. The id travels
                        // under the "USERID" extra.
                        if (user != null) {
                            val userId: Int = user.id
                            val intent = Intent(this, UserProfileActivity::class.java)
                            intent.putExtra("USERID", userId)
                            startActivity(intent)
                        } else {
                            LoginNavigator.openLoginScreen(false, this, "HeaderClicked");
                        }
                    }
                }
            )

            viewModel?.textTagClicks?.observe(
                this,
                EventObserver<TextTagItemData> { data ->
                    val activity = activityRef.get()
                    activity?.apply {
                        postOnMain {
                            // Items without a clickAction are ignored, whereas action items are
                            // always passed on whole.
                            data.clickAction?.let {
                                n7.b0.a.A0(this, it, null, 4)
                            }
                        }
                    }
                }
            )

            viewModel?.textListingClicks?.observe(
                this,
                EventObserver<TextListingData> { data ->
                    val activity = activityRef.get()
                    activity?.apply {
                        postOnMain {
                            data.clickAction?.let {
                                n7.b0.a.A0(this, it, null, 4)
                            }
                        }
                    }
                }
            )

            viewModel?.actionItemClicks?.observe(
                this,
                EventObserver<ActionItemData> { data ->
                    val activity = activityRef.get()
                    activity?.apply {
                        postOnMain {
                            n7.b0.a.A0(this, data, null, 4)
                        }
                    }
                }
            )
        }
    }
}
