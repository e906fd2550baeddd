/*
 * Robolectric tests that hand click actions to the app and check what follows: an api action sent
 * to a local HttpServer on port 8080, an auth action for a signed-out and then a signed-in user,
 * and a Pro activation-code action that should show its bottom sheet. The api test starts the
 * server and sets the device id before sending the action. It then polls while idling the main
 * looper until a callback fills in the answer, and stops the server in finally. The login test
 * depends on order: its signed-out check must run before the access token is stored in Prefs.
 */
package app.integration

import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import app.ui.snippet.callback.ResultCallback
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ProActivationCodeBottomSheet
import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData
import com.sun.net.httpserver.HttpServer
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ApiActionData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import java.net.BindException
import java.net.InetSocketAddress
import navigation.photos.ServiceHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The shared click-action resolver runs the api call, login and Pro activation code actions that screens hand it. */
@RunWith(RobolectricTestRunner::class)
class ActionResolverTest {

    /** The API server's port (res/values/network.xml), waiting while another run on this machine holds it. */
    private fun serverOn8080(): HttpServer {
        // Allows up to 60 seconds to bind, retrying every 100 ms while another process holds the
        // port; after that the last BindException is rethrown.
        val deadline = System.currentTimeMillis() + 60_000
        while (true) {
            try {
                // A backlog of 0 leaves the queue length to the system default; binding to
                // localhost keeps the server off outside interfaces.
                return HttpServer.create(InetSocketAddress("localhost", 8080), 0)
            } catch (e: BindException) {
                if (System.currentTimeMillis() > deadline) throw e
                Thread.sleep(100)
            }
        }
    }

    /**
     * setup() runs the activity through create, start and resume; each call builds a fresh
     * activity, so started-activity checks from one case never mix with another's.
     */
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun anApiActionPostsItsParamsAndTellsItsListener() {
        // Stays null unless a request for the action's path arrives, so a missing request fails
        // the first assertion below.
        var sent: Pair<String, String>? = null
        val server = serverOn8080()
        // A context on "/" receives every path, because HttpServer sends each request to the
        // longest matching prefix.
        server.createContext("/") { exchange ->
            // the start's payment token fetch may reach this server too: the action's request is picked by its path
            val body = exchange.requestBody.readBytes().decodeToString()
            // Only the sanitise request is recorded; other requests still get the success answer,
            // and a repeated sanitise request overwrites the earlier one.
            if (exchange.requestURI.path == "/dine/table/sanitise") sent = exchange.requestURI.path to body
            val answer = """{"status":"success","message":"done"}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The declared length must equal the byte count of the body written below.
            exchange.sendResponseHeaders(200, answer.size.toLong())
            // Closing the response body completes the exchange for the client.
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        // the device's id, which the app's requests carry
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        try {
            // Holds the success data or the Throwable; null means neither callback has fired yet.
            var answer: Any? = null
            // as the dine table's sanitisation sheet hands its button's api action to the app
            val api = ApiActionData("dine/table/sanitise", """{"table_id":"4"}""", object : ResultCallback {
                override fun onSuccess(data: Any?) { answer = data }
                override fun onFailure(throwable: Throwable) { answer = throwable }
            })
            // Throws NullPointerException if no ServiceHolder instance was set during the app's
            // start.
            ServiceHolder.instance!!.handleAction(activity(), ActionItemData("api", api))
            val deadline = System.currentTimeMillis() + 10_000
            // Waits up to 10 seconds in 20 ms steps and stops as soon as either callback sets
            // answer.
            while (answer == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                // The main looper is paused under Robolectric, so callbacks posted to the main
                // thread run only when it is idled here.
                shadowOf(Looper.getMainLooper()).idle()
            }
            // The body must arrive exactly as the action's params string was given.
            assertEquals("/dine/table/sanitise" to """{"table_id":"4"}""", sent)
            // A failure Throwable, or a null left by a timeout, makes this cast throw and fail the
            // test.
            assertEquals("success", (answer as Map<*, *>)["status"])
        } finally {
            // stop(0) does not wait for open exchanges and frees the port for the next run waiting
            // in serverOn8080.
            server.stop(0)
        }
    }

    @Test
    fun aLoginActionOpensLoginForASignedOutUserAndRunsItsActionForASignedInOne() {
        // The action the auth action wraps; the signed-in case expects it to run.
        val next = ActionItemData("deeplink", DeeplinkActionData("zomato://bookmark", null, null))
        val signedOut = activity()
        n7.b0.a.A0(signedOut, ActionItemData("auth", AuthActionData(next)))
        // With no token stored, the expected result is the login screen, not the deeplink.
        assertEquals(ZomatoActivity::class.java.name, shadowOf(signedOut).nextStartedActivity.component!!.className)

        // Storing a token first turns the same auth action into a signed-in one; the signed-out
        // case above has to run before this line.
        app.utils.Prefs.putString("access_token", "token")
        val signedIn = activity()
        n7.b0.a.A0(signedIn, ActionItemData("auth", AuthActionData(next)))
        // The started intent's data should be the wrapped deeplink's URI.
        assertEquals("zomato://bookmark", shadowOf(signedIn).nextStartedActivity.dataString)
    }

    @Test
    fun theActivationCodeActionShowsItsSheet() {
        val activity = activity()
        n7.b0.a.A0(activity, ActionItemData("pro_activation_code_bottom_sheet", ProApplyActivationCodeActionData()))
        // The sheet's fragment transaction may be posted, so the looper is idled before the
        // fragments are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is ProActivationCodeBottomSheet })
    }
}
