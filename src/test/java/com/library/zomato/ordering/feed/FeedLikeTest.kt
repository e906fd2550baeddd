/*
 * Serves the API from a JDK HttpServer on localhost port 8080 and records the bodies posted to a
 * path ending in post/actions. A single like call on the post page's view model must then both
 * send one like action and post a LikePostPayload to its user-action live data. Every other path
 * gets "{}". The server is stopped in finally whether or not the assertions pass.
 */
package com.library.zomato.ordering.feed

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.Observer
import app.social.action.payload.LikePostPayload
import com.library.zomato.ordering.feed.ui.activity.FeedPostActivity
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.BindException
import java.net.InetSocketAddress

/** A like on the post page reaches the page's rows (the like state and count). */
@RunWith(RobolectricTestRunner::class)
class FeedLikeTest {

    /** Port 8080 may be held a while by another run's server: wait for it, within bounds. */
    private fun bind(): HttpServer {
        // Retries every 250 ms for up to 180 s. Past that, the BindException is rethrown; any
        // other exception is not caught at all.
        val end = System.currentTimeMillis() + 180_000
        while (true) {
            try {
                // A backlog of 0 lets the system choose its default.
                return HttpServer.create(InetSocketAddress("localhost", 8080), 0)
            } catch (e: BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(250)
            }
        }
    }

    @Test
    fun likingAPostSendsTheLikeAndTheRowsHearTheNewState() {
        // the device's id, which the API's headers carry
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        val sent = mutableListOf<String>()
        val server = bind().apply {
            // The handler runs on the server's thread, so sent is guarded by synchronized both
            // here and wherever the test thread reads it.
            createContext("/") { exchange ->
                val body = if (exchange.requestURI.path.endsWith("post/actions")) {
                    synchronized(sent) { sent.add(exchange.requestBody.bufferedReader().readText()) }
                    """{"status":"success","actions":[{"status":"success"}]}"""
                } else "{}"
                val bytes = body.toByteArray()
                // The length is known up front, so the response goes out with a fixed content
                // length.
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        try {
            // A plain activity used only as the context for the post intent.
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            val activity = Robolectric.buildActivity(FeedPostActivity::class.java, FeedPostActivity.createIntent(host, "p-9"))
                .setup().get()
            val viewModel = activity.viewModel!!
            val heard = mutableListOf<Any>()
            val observer = Observer<Any> { heard.add(it) }
            // observeForever hears values without a lifecycle owner; the observer is removed after
            // the wait.
            viewModel.userActionLiveData.observeForever(observer)

            viewModel.handleLikeDislikeClick("p-9", false)
            // The loop ends when a payload was heard and a body was sent, or after 10 s without
            // failing. A missing payload then fails at first() with NoSuchElementException.
            val end = System.currentTimeMillis() + 10_000
            while ((heard.none { it is LikePostPayload } || synchronized(sent) { sent.isEmpty() }) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            viewModel.userActionLiveData.removeObserver(observer)

            val like = heard.filterIsInstance<LikePostPayload>().first()
            assertEquals("p-9", like.postId)
            assertEquals(true, like.isLiked)
            assertEquals(1, like.incrementValue)
            // Exactly one sent body names ACTION_POST_LIKE, so a repeated send also fails here.
            assertEquals(1, synchronized(sent) { sent.count { it.contains("ACTION_POST_LIKE") } })
        } finally {
            server.stop(0)
        }
    }
}
