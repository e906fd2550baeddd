/*
 * Opens each base activity on its own: BaseActivity's content frame and back press,
 * ToolbarActivity's title and back icon, TrackedActivity's listening to ZalvoRixManager and
 * holding of changes while paused, and PostLoginHandler's login request and single run of the held
 * action. The post-login test relies on lifecycle order. The login notice arrives while the
 * activity is stopped, the held action runs only on the next resume, and a later login notice does
 * not run it again.
 */
package app.ui.base

import android.view.View
import app.feedback.api.LoginBroadcastHelper
import app.feedback.api.LoginListenerRegistry
import app.zalvorix.ZalvoRixManager
import com.application.zomato.login.ZomatoActivity
import feed.post.ui.PostLoginHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The base screens that most screens extend, opened on their own. */
@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {

    @Test
    fun theBaseScreenKeepsItsContentFrameAndClosesOnBack() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.findViewById<View>(activity.contentViewId))
        // With nothing else to go back to, a back press is expected to finish the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theToolbarScreenPutsItsTitledToolbarInTheActionBarAndGoesBackFromIt() {
        val activity = Robolectric.buildActivity(ToolbarActivity::class.java).setup().get()
        activity.setToolbarTitle("Orders")
        // Throws NullPointerException if the activity set up no toolbar.
        val toolbar = activity.toolbar!!
        assertEquals("Orders", toolbar.singleTitle.text.toString())
        // Clicking the left icon container is expected to finish the activity, as a back press
        // does.
        toolbar.leftIconContainer.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theTrackedScreenListensToTheBarAndHoldsChangesWhilePaused() {
        val controller = Robolectric.buildActivity(TrackedActivity::class.java).setup()
        val activity = controller.get()
        // By the end of setup() the activity must be registered as a ZalvoRixManager listener.
        assertTrue(ZalvoRixManager.sInstance.listeners.contains(activity))
        controller.pause()
        // A change that arrives while paused is only flagged in pendingNotify, not acted on.
        activity.onZalvorixChanged()
        assertTrue(activity.pendingNotify.get())
        controller.resume()
        // Resuming handles the held change and clears the flag.
        assertFalse(activity.pendingNotify.get())
        // a finishing screen stops listening as it pauses
        activity.finish()
        // Pausing while finishing removes the activity from the listeners.
        controller.pause()
        assertFalse(ZalvoRixManager.sInstance.listeners.contains(activity))
    }

    @Test
    fun thePostLoginScreenAsksForLoginAndRunsTheHeldActionOnceAfterIt() {
        val controller = Robolectric.buildActivity(PostLoginHandler::class.java).setup()
        val activity = controller.get()
        var runs = 0
        // The held action counts its runs; with no user signed in, the login screen is started.
        activity.showWithContext({ runs++ }, null)
        assertEquals(ZomatoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Stopped before the login notice, so the notice arrives while the activity is in the
        // background.
        controller.pause().stop()
        // the login flow tells every registered login listener, as LoginHelper.finishLogin does
        LoginListenerRegistry.holder.getInstance().listeners.forEach { it.userHasLoggedIn() }
        // A notice received while stopped must not run the action yet.
        assertEquals(0, runs)
        controller.restart().resume()
        // Restart and resume run the held action exactly once.
        assertEquals(1, runs)
        controller.pause().resume()
        // A further login notice after the run leaves the count at 1.
        activity.onLoggedIn()
        assertEquals(1, runs)
        // Removes this activity's listener from the login broadcasts so later notices do not reach
        // it.
        LoginBroadcastHelper.unregister(activity.loginListener)
    }
}
