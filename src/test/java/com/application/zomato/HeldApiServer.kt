package com.application.zomato

import java.io.Closeable
import java.net.ServerSocket
import java.net.Socket
import java.util.Collections

/**
 * The API server (`api_server`, this machine's port 8080) as it is while an answer is on its way: it takes each
 * request, records its request line, and answers nothing until closed. A page that asks it stays loading.
 */
class HeldApiServer : Closeable {
    private val server = ServerSocket().apply { reuseAddress = true; bind(java.net.InetSocketAddress("localhost", 8080)) }
    private val held = Collections.synchronizedList(mutableListOf<Socket>())
    /** The request lines received, such as "GET /v2/some/path?x=1 HTTP/1.1". */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    init {
        Thread {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                held += socket
                runCatching { socket.getInputStream().bufferedReader().readLine() }.getOrNull()?.let { requests += it }
            }
        }.apply { isDaemon = true }.start()
    }

    override fun close() {
        server.close()
        synchronized(held) { held.forEach { runCatching { it.close() } } }
    }
}
