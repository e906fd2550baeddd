package payments.zomato.paymentkit

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The API server's answers for one test, served on localhost:8080: each request whose path ends
 * with a key gets that JSON; others get 404. The requests (path and body) are kept.
 */
class ApiServer(private val answers: Map<String, String>) : AutoCloseable {
    val requests = CopyOnWriteArrayList<String>()

    private val server = HttpServer.create(InetSocketAddress("localhost", 8080), 0).apply {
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
