package com.application.zomato

import android.os.Looper
import android.provider.Settings
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The API server's answers for one test, served on `api_server` (localhost:8080): a request whose path ends with a
 * key of [answers] gets that JSON, any other a 404. Each request is kept as "path?query body". The device's Android ID,
 * which the app's requests carry, is the host's.
 */
class ServedApi(private val answers: Map<String, String>) : AutoCloseable {
    val requests = CopyOnWriteArrayList<String>()
    private var server = MockWebServer()

    init {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request.path + " " + request.body.readUtf8())
                val body = answers.entries.firstOrNull { request.requestUrl.encodedPath().endsWith(it.key) }?.value
                return MockResponse().setResponseCode(if (body != null) 200 else 404)
                    .addHeader("Content-Type", "application/json").setBody(body ?: "{}")
            }
        }
        // Another run on this machine may hold the port for a while.
        val deadline = System.currentTimeMillis() + 300_000
        while (true) {
            try {
                server.dispatcher = dispatcher
                server.start(InetAddress.getByName("localhost"), 8080); break
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > deadline) throw e
                Thread.sleep(200)
                server = MockWebServer()  // a server that failed to start can't start again
            }
        }
    }

    /** Runs the main looper (and its clock) until [check] gives a value, for at most ten seconds. */
    fun <T> waitFor(check: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            check()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out; requests: $requests")
    }

    override fun close() = server.shutdown()
}
