package payments.zomato.paymentkit

import android.os.Looper
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The API server's answers for one test, served on localhost:8080: each request whose path ends
 * with a key gets that JSON; others get 404. The requests (path and body) are kept. The device's
 * Android ID, which the app's requests carry, is set as the host's.
 */
class ApiServer(private val answers: Map<String, String>) : AutoCloseable {
    val requests = CopyOnWriteArrayList<String>()

    init {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    private val server = bind().apply {
        createContext("/") { exchange ->
            requests.add(exchange.requestURI.path + " " + exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            val answer = answers.entries.firstOrNull { exchange.requestURI.path.endsWith(it.key) }?.value
            val bytes = (answer ?: "{}").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (answer != null) 200 else 404, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    override fun close() = server.stop(0)

    companion object {
        /** Port 8080, waiting (up to two minutes) while another run on this machine holds it. */
        private fun bind(): HttpServer {
            val end = System.currentTimeMillis() + 120_000
            while (true) {
                try {
                    return HttpServer.create(InetSocketAddress("localhost", 8080), 0)
                } catch (e: java.net.BindException) {
                    if (System.currentTimeMillis() > end) throw e
                    Thread.sleep(500)
                }
            }
        }

        /** Idles the main looper (where Retrofit calls back) until [done], for at most ten seconds. */
        fun waitFor(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }
}
