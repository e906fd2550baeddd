package com.application.zomato.login

import com.sun.net.httpserver.HttpServer
import java.net.BindException
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The API server's answers, served on the api_server port (localhost:8080): each request is kept as
 * "path body"; a path that ends with a key of [answers] gets that JSON, any other a 404. The port
 * may be held for a while by another test run on this machine, so binding waits for it.
 */
class LocalApiServer {
    val requests = CopyOnWriteArrayList<String>()
    val answers = ConcurrentHashMap<String, String>()
    private val server: HttpServer = bind()

    init {
        server.createContext("/") { exchange ->
            requests.add(exchange.requestURI.path + " " + exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            val answer = answers.entries.firstOrNull { exchange.requestURI.path.endsWith(it.key) }?.value
            val bytes = (answer ?: "{}").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    private fun bind(): HttpServer {
        val deadline = System.currentTimeMillis() + 180_000
        while (true) {
            try {
                return HttpServer.create(InetSocketAddress("localhost", 8080), 0)
            } catch (e: BindException) {
                if (System.currentTimeMillis() > deadline) throw e
                Thread.sleep(250)
            }
        }
    }

    fun stop() = server.stop(0)
}
