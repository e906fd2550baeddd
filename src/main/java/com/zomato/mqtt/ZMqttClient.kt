/*
 * Keeps an Android MQTT connection whose life follows the app's process lifecycle, and feeds it
 * from a FIFO queue of subscribe, unsubscribe and publish requests. Callers go through
 * diffSubscribe, addSubscriptions, unsubscribe or processRequest, which filter requests against
 * the SubscriptionStore and append them to requestQueue. processQueue then either posts
 * connectRunnable when disconnected, or sends the head request, batching consecutive requests of
 * the same type. Connecting happens only while the process is resumed, failures retry with a delay
 * growing in 5-second steps, and a stop schedules a disconnect 5 seconds later that a resume
 * cancels. Incoming JSON messages fan out to subscribers, and a lost connection re-queues work for
 * the next connect.
 */
package com.zomato.mqtt

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Handler
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.mqtt.Credentials
import app.mqtt.MessageOptions
import app.mqtt.MessageSubscriber
import app.mqtt.MqttEventListener
import app.mqtt.MqttLogger
import app.mqtt.MqttRequest
import app.mqtt.PublishRequest
import app.mqtt.SubscribeRequest
import app.mqtt.Subscription
import app.mqtt.UnsubscribeRequest
import app.perf.TraceManager
import java.net.UnknownHostException
import java.util.Queue
import javax.net.ssl.SSLContext
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.json.JSONObject

class ZMqttClient constructor(
    context: Context,
    val config: MessageOptions,
    val listener: MqttEventListener? = null,
) : LifecycleObserver {
    /**
     * Read by buildConnectOptions on every connect attempt; in this class only diffSubscribe
     * assigns it, so a connect before that call fails on the uninitialized lateinit.
     */
    lateinit var connectOptions: Credentials

    /**
     * Delay before the next connect retry: it grows by RETRY_DELAY_STEP per failure, stops growing
     * once it reaches MAX_RETRY_DELAY, and is reset to 0 in connectComplete.
     */
    private var retryDelayMs: Long = 0L
    /**
     * Failed connect attempts since the last success, reported through onProgress and onRetry.
     */
    private var retryCount = 0

    private val appContext = context.applicationContext
    /**
     * Gates every log helper below and the state dump in connectionLost.
     */
    val logEnabled = config.isRetained
    /**
     * When true, messageArrived delivers a message even if the store says its timestamp is not
     * new.
     */
    private val notifyAllMessages = config.isCleanSession
    /**
     * Holds both waiting (QUEUED) and in-flight (PROCESSING) requests; processQueue only acts when
     * the head is QUEUED, so one batch is outstanding at a time.
     */
    val requestQueue: Queue<MqttRequest> by lazy(ZMqttClientRequestQueueClosure2)
    val subscriptionStore: SubscriptionStore by lazy(ZMqttClientSubscriptionStoreClosure2)
    private val handler: Handler by lazy(ZMqttClientHandlerClosure2)
    private val networkObserver: NetworkObserver by lazy { NetworkObserver(appContext) }
    /** Subscribers that hear every new message, whatever its topic; held weakly like the store's. */
    private val messageListeners = java.util.concurrent.CopyOnWriteArrayList<java.lang.ref.WeakReference<MessageSubscriber>>()

    /**
     * Created on first use with config.message as the server URI and config.topic as the client
     * id; setCallback routes connection and message events to MqttCallback.
     */
    private val client: MqttAndroidClient by lazy {
        MqttAndroidClient(appContext, config.message, config.topic).apply {
            setTraceEnabled(true)
            setTraceCallback(MqttLogger(this@ZMqttClient))
            setCallback(MqttCallback())
        }
    }

    /**
     * Posted on handler by processQueue and re-posted by its own failure path, so retries run on
     * the handler's thread.
     */
    private val connectRunnable: Runnable by lazy {
        Runnable {
            try {
                // Progress is reported before the lifecycle check, so a background attempt is
                // still reported even though it returns without connecting.
                listener?.onProgress(
                    retryCount,
                    ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                )
                // Connecting only while resumed; onProcessStop also removes any pending post of
                // this runnable.
                if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@Runnable
                TraceManager.startTrace(TRACE_CONNECT_REQUEST)
                // onSuccess only resets the retry count; the connect trace is stopped and the
                // queue drained in MqttCallback.connectComplete.
                client.connect(buildConnectOptions()).actionCallback = object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        logDebug("connect success")
                        retryCount = INITIAL_RETRY_COUNT
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        TraceManager.stopTraceWithAttributes(TRACE_CONNECT_REQUEST, getTraceAttributes())
                        listener?.onRetry(exception ?: MqttException(MqttException.REASON_CODE_CLIENT_EXCEPTION.toInt()), asyncActionToken?.exception?.reasonCode, retryCount)
                        logError("connect fail", exception)
                        // An unresolvable host stops the retry chain; NetworkObserver.onAvailable
                        // calls processQueue again when a network appears.
                        if (exception?.cause is UnknownHostException) return
                        // Already connected: drain the queue; a connect in progress is left alone; anything else retries with a growing delay.
                        when (asyncActionToken?.exception?.reasonCode?.toShort()) {
                            MqttException.REASON_CODE_CLIENT_CONNECTED -> {
                                processQueue()
                            }

                            MqttException.REASON_CODE_CONNECT_IN_PROGRESS -> {
                            }

                            else -> {
                                // Example: starting from 0, successive failures wait 5000, 10000,
                                // … ms; once retryDelayMs reaches 60000 it stays there.
                                retryCount += 1
                                if (retryDelayMs < MAX_RETRY_DELAY) retryDelayMs += RETRY_DELAY_STEP
                                handler.postDelayed(connectRunnable, retryDelayMs)
                            }
                        }
                    }
                }
            } catch (e: IllegalArgumentException) {
                // Reports the failure with shouldRetry false and lets processQueue decide what to
                // do next.
                notifyMessageFailed(e.message, false)
                processQueue()
            }
        }
    }

    /**
     * Scheduled DISCONNECT_DELAY after the process stops and cancelled by onProcessResume, so a
     * brief trip to the background keeps the connection.
     */
    private val disconnectRunnable: Runnable by lazy {
        Runnable {
            if (isConnected()) {
                TraceManager.startTrace(TRACE_DISCONNECT_REQUEST)
                client.disconnect().actionCallback = object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        logDebug("disconnect success")
                        listener?.onConnected()
                        TraceManager.stopTraceWithAttributes(TRACE_DISCONNECT_REQUEST, getTraceAttributes())
                        // Runs after both the disconnect callback and the trace stop; if not
                        // connected, the else branch releases the client straight away.
                        closeClient()
                        // Requests that arrived while disconnecting are only pushed if the app has
                        // come back to the foreground.
                        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            processQueue()
                        }
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        logError("disconnect fail", exception)
                        listener?.onError(exception ?: MqttException(MqttException.REASON_CODE_CLIENT_EXCEPTION.toInt()), asyncActionToken?.exception?.reasonCode)
                        TraceManager.stopTraceWithAttributes(TRACE_DISCONNECT_REQUEST, getTraceAttributes())
                        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            processQueue()
                        }
                    }
                }
            } else closeClient()
        }
    }

    init {
        // Registers for the process-wide lifecycle, so onProcessResume and onProcessStop fire for
        // the whole app, not for a single screen.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onProcessResume() {
        logDebug("process resumed")
        handler.removeCallbacks(disconnectRunnable)
        processQueue()
        networkObserver.register()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onProcessStop() {
        handler.postDelayed(disconnectRunnable, DISCONNECT_DELAY)
        handler.removeCallbacks(connectRunnable)
        networkObserver.unregister()
    }

    /**
     * Makes the subscriber's topic set equal to subscriptions. Example: it holds {a, b} and asks
     * for {b, c}: c is subscribed, a is removed, b is left alone. Queued subscribes from the same
     * subscriber are dropped first, so an older request cannot re-add topics.
     */
    fun diffSubscribe(
        subscriptions: ArrayList<Subscription>,
        subscriber: MessageSubscriber,
        connectOptions: Credentials
    ) {
        listener?.onExternalRequest(
            ExternalRequestType.DIFFSUBSCRIBE,
            subscriptions.joinToString(transform = ZMqttClientDiffSubscribeClosure)
        )
        this.connectOptions = connectOptions
        removePendingSubscribes(subscriber)
        val subscribedTopics = getSubscribedTopics(subscriber)
        // Nothing held yet, so the whole list is subscribed and nothing needs removing.
        if (subscribedTopics.isEmpty()) {
            enqueueSubscribe(subscriptions, subscriber)
            return
        }
        // Subscribe only to topics not yet held and drop the ones no longer requested.
        val topicsToRemove = ArrayList<String>()
        val newSubscriptions = ArrayList<Subscription>()
        val newTopics = subscriptions.asSequence().map(ZMqttClientDiffSubscribeNewSubscriptionSetClosure).toSet()
        subscriptions.forEach {
            if (!subscribedTopics.contains(it.topic)) newSubscriptions.add(it)
        }
        subscribedTopics.forEach {
            if (!newTopics.contains(it)) topicsToRemove.add(it)
        }
        enqueueSubscribe(newSubscriptions, subscriber)
        removeSubscriptions(subscriber, topicsToRemove)
    }

    private fun getSubscribedTopics(subscriber: MessageSubscriber): Set<String> =
        subscriptionStore.getSubscribedTopics(subscriber)

    private fun removeSubscriptions(subscriber: MessageSubscriber, topicsToRemove: ArrayList<String>) {
        val removedTopics = subscriptionStore.removeSubscriptions(subscriber, topicsToRemove)
        // Only the topics the store reports as removed are unsubscribed on the broker; an empty
        // result sends no request.
        removedTopics.takeIf { it.isNotEmpty() }?.run { processRequest(UnsubscribeRequest(this)) }
    }

    /**
     * A QUEUED request can be removed outright. A PROCESSING one is already on the wire, so it is
     * only marked INVALIDATED; connectionLost drops such requests and processRequest ignores them
     * when checking for duplicates.
     */
    fun removePendingSubscribes(subscriber: MessageSubscriber) {
        val iterator = requestQueue.iterator()
        while (iterator.hasNext()) {
            val r = iterator.next()
            if (r.requestType == RequestType.SUBSCRIBE && (r as SubscribeRequest).subscriber == subscriber) {
                when (r.status) {
                    RequestStatus.QUEUED -> iterator.remove()
                    RequestStatus.PROCESSING -> r.status = RequestStatus.INVALIDATED
                    else -> {
                    }
                }
            }
        }
    }

    private fun enqueueSubscribe(list: ArrayList<Subscription>, subscriber: MessageSubscriber) {
        SubscribeRequest(list, subscriber).run {
            processRequest(this)
        }
    }

    /** Subscribes [subscriber] to [subscriptions] on top of what it already holds (no diff, nothing removed). */
    fun addSubscriptions(subscriptions: ArrayList<Subscription>, subscriber: MessageSubscriber) {
        enqueueSubscribe(subscriptions, subscriber)
    }

    fun addMessageListener(subscriber: MessageSubscriber) {
        // Compares referents, so adding the same subscriber twice keeps one entry.
        if (messageListeners.none { it.get() == subscriber }) messageListeners.add(java.lang.ref.WeakReference(subscriber))
    }

    fun unsubscribe(subscriber: MessageSubscriber) {
        // Also prunes entries whose subscriber has been collected.
        messageListeners.removeAll { it.get() == null || it.get() == subscriber }
        removePendingSubscribes(subscriber)
        val subscribedTopics = getSubscribedTopics(subscriber)
        val removedTopics = subscriptionStore.removeSubscriptions(subscriber, ArrayList(subscribedTopics))
        if (removedTopics.isNotEmpty()) {
            listener?.onExternalRequest(
                ExternalRequestType.UNSUBSCRIBE,
                removedTopics.joinToString(transform = ZMqttClientUnsubscribeClosure)
            )
            processRequest(UnsubscribeRequest(removedTopics))
        }
    }

    /**
     * Registers the network observer first, so a connection dropped while requests wait can be
     * resumed once a network returns. Unknown request types are ignored.
     */
    fun processRequest(r: MqttRequest) {
        networkObserver.register()
        when (r.requestType) {
            RequestType.SUBSCRIBE -> {
                r as SubscribeRequest
                val iterator = r.subscriptions.iterator()
                while (iterator.hasNext()) {
                    val t = iterator.next()
                    // Topics already in the store are served locally by adding the subscriber, and
                    // are removed from the request so the broker is not asked again.
                    if (subscriptionStore.containsTopic(t.topic)) {
                        subscriptionStore.addSubscriber(t.topic, r.subscriber)
                        iterator.remove()
                    } else {
                        // Skip topics this subscriber already has queued.
                        if (requestQueue.any {
                                it.requestType == RequestType.SUBSCRIBE && it.status != RequestStatus.INVALIDATED && (it as SubscribeRequest).subscriptions.any { m -> m.topic == t.topic && it.subscriber == r.subscriber }
                            }) iterator.remove()
                    }
                }
                // A subscribe whose topics were all satisfied or duplicated is never queued.
                if (r.subscriptions.isNotEmpty()) enqueueRequest(r)
            }
            RequestType.UNSUBSCRIBE, RequestType.PUBLISH -> enqueueRequest(r)
            else -> {
            }
        }
    }

    fun enqueueRequest(r: MqttRequest) {
        requestQueue.add(r)
        if (requestQueue.size > 0) processQueue()
    }

    /**
     * An IllegalArgumentException while reading the client state is reported as not connected.
     */
    fun isConnected() = try {
        client.isConnected
    } catch (e: IllegalArgumentException) {
        false
    }

    fun processQueue() {
        // An empty queue needs neither a connection nor a send.
        if (!requestQueue.isNotEmpty()) return
        try {
            // Probes the client; on IllegalArgumentException the failure is reported with
            // shouldRetry true and the queue is left untouched.
            client.isConnected
        } catch (e: IllegalArgumentException) {
            notifyMessageFailed(e.message, true)
            return
        }
        if (!isConnected()) {
            ProcessLifecycleOwner.get().lifecycle.apply {
                logDebug("current lifecycle state ${currentState.name}")
                if (currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    // Connection is started only in the foreground; connectComplete calls
                    // processQueue again to send what waited.
                    handler.post(connectRunnable)
                } else logDebug("app in background")
            }
            return
        }
        // A PROCESSING head means a batch is still in flight, so nothing new is sent until it is
        // settled.
        if (requestQueue.peek()?.status != RequestStatus.QUEUED) return
        val requestType = requestQueue.peek().requestType
        val iterator = requestQueue.iterator()
        // Consecutive requests of the head's type are sent together.
        when (requestType) {
            RequestType.SUBSCRIBE -> {
                val topics = ArrayList<String>()
                val qos = ArrayList<Int>()
                while (iterator.hasNext()) {
                    val r = iterator.next()
                    if (requestType != r.requestType) break
                    val s = r as SubscribeRequest
                    r.status = RequestStatus.PROCESSING
                    s.subscriptions.forEach {
                        topics.add(it.topic)
                        qos.add(it.qos)
                    }
                }
                val topicArray = topics.toTypedArray()
                val qosArray = qos.toIntArray()
                TraceManager.startTrace(TRACE_SUBSCRIBE_REQUEST)
                subscribe(topicArray, qosArray)
            }

            RequestType.UNSUBSCRIBE -> {
                val topics = ArrayList<String>()
                while (iterator.hasNext()) {
                    val r = iterator.next()
                    if (requestType != r.requestType) break
                    val unsub = r as UnsubscribeRequest
                    r.status = RequestStatus.PROCESSING
                    topics.addAll(unsub.topics)
                }
                val unsub = topics.toTypedArray()
                TraceManager.startTrace(TRACE_UNSUBSCRIBE_REQUEST)
                unsubscribe(unsub)
            }

            RequestType.PUBLISH -> {
                // Publishes are not batched: only the head is sent.
                val r = requestQueue.peek()
                r as PublishRequest
                r.status = RequestStatus.PROCESSING
                val topic = r.topic
                val message = r.message
                TraceManager.startTrace(TRACE_PUBLISH_REQUEST)
                publish(topic, message)
            }

            else -> {
            }
        }
    }

    private fun subscribe(topics: Array<String>, qos: IntArray) {
        client.subscribe(topics, qos).actionCallback = ZMqttClientSubscribeClosure2(this, topics)
    }

    private fun unsubscribe(topics: Array<String>) {
        client.unsubscribe(topics).actionCallback = ZMqttClientUnsubscribeClosure2(this, topics)
    }

    private fun publish(topic: String, message: String) {
        // Sent with QoS 0 and retained false, with the string encoded in the platform's default
        // charset.
        client.publish(topic, message.toByteArray(), 0, false).actionCallback = ZMqttClientPublishClosure2(this, topic)
    }

    fun notifyMessageFailed(errorMessage: String?, shouldRetry: Boolean) {
        // Failures go out through onMessageReceived with the client id, an empty string when there
        // is no message, and the retry hint.
        listener?.onMessageReceived(client.clientId, errorMessage ?: "", shouldRetry)
    }

    /**
     * Built fresh for each connect from the stored credentials; maxInflight comes from
     * connectOptions.count.
     */
    private fun buildConnectOptions() = MqttConnectOptions().apply {
        userName = connectOptions.username
        password = connectOptions.password
        maxInflight = connectOptions.count
        val contextTLS = SSLContext.getInstance("TLSv1.2")
        // Null arguments make the TLSv1.2 context use the platform's default key managers, trust
        // managers and randomness.
        contextTLS.init(null, null, null)
        socketFactory = contextTLS.socketFactory
    }

    private fun closeClient() {
        // Releases the Android resources the Paho client registered; called after a disconnect or
        // when no connection exists.
        client.unregisterResources()
    }

    private fun getTraceAttributes() = hashMapOf("SERVER_URI" to config.message)

    fun logDebug(message: String, tag: String = MQTT_TAG) {
        if (logEnabled) Log.d(tag, message)
    }

    fun logInfo(message: String, tag: String = MQTT_TAG) {
        if (logEnabled) Log.i(tag, message)
    }

    fun logError(message: String, throwable: Throwable? = null, tag: String = MQTT_TAG) {
        if (logEnabled) Log.e(tag, message, throwable)
    }

    inner class MqttCallback : MqttCallbackExtended {
        val client: ZMqttClient get() = this@ZMqttClient

        /**
         * Stops the connect trace that connectRunnable started, sends everything that queued up
         * while disconnected, then resets the retry delay so the next failure starts again at 5
         * seconds.
         */
        override fun connectComplete(reconnect: Boolean, serverURI: String?) {
            logDebug("connect complete")
            TraceManager.stopTraceWithAttributes(TRACE_CONNECT_REQUEST, getTraceAttributes())
            listener?.onStateChanged(reconnect)
            processQueue()
            retryDelayMs = 0
        }

        /**
         * Rebuilds the queue for the next connection. Subscribes and publishes go back to QUEUED
         * so they are resent, while unsubscribes and invalidated requests are dropped. The store's
         * current subscriptions are then appended as requests and the store is cleared, so those
         * topics are subscribed again after reconnecting.
         */
        override fun connectionLost(cause: Throwable?) {
            logError("connection lost", cause)
            listener?.onReconnect(cause?.message ?: "")
            val iterator = requestQueue.iterator()
            while (iterator.hasNext()) {
                val r = iterator.next()
                if (r.requestType != RequestType.UNSUBSCRIBE && r.status != RequestStatus.INVALIDATED) r.status =
                    RequestStatus.QUEUED
                else iterator.remove()
            }
            // Every current subscription is queued again for the next connection.
            requestQueue.addAll(subscriptionStore.getSubscriberRequests())
            if (logEnabled) {
                subscriptionStore.dumpState(ZMqttClientMqttCallbackConnectionLostClosure(this))
            }
            subscriptionStore.clearSubscriptions()
        }

        override fun messageArrived(topic: String?, message: MqttMessage?) {
            try {
                // Null payloads and null topics are ignored without notifying anyone.
                if (message?.payload == null) {
                    return
                }
                if (topic == null) {
                    return
                }
                val messageString = message.payload.toString(Charsets.UTF_8)
                // Missing keys do not throw: optLong gives 0 and optString gives an empty string;
                // a payload that is not JSON throws and lands in the catch.
                val jsonObj = JSONObject(messageString)
                val timestamp = jsonObj.optLong(JSON_KEY_TIMESTAMP)
                val data = jsonObj.optString(JSON_KEY_DATA)
                val type = jsonObj.optString(JSON_KEY_TYPE)
                val id = jsonObj.optString(JSON_KEY_ID)
                // The store decides whether the timestamp makes this message new for the topic;
                // the listener hears about every parsed message either way.
                val isNewMessage = subscriptionStore.updateTimestamp(topic, timestamp)
                logInfo("$topic: $messageString isMessageNew: $isNewMessage")
                listener?.onPublish(id, topic, isNewMessage, timestamp)
                if (isNewMessage || notifyAllMessages) {
                    // Subscribers are held weakly, so any that have been collected are skipped; a
                    // message listener that also holds the topic hears the message once.
                    (subscriptionStore.getSubscribers(topic) + messageListeners)
                        .mapNotNullTo(LinkedHashSet()) { it.get() }
                        .forEach { it.onMessage(type, data) }
                }
            } catch (e: Exception) {
                // Every exception is logged and swallowed, so a bad payload does not propagate out
                // of the Paho callback.
                logError("exception in messageArrived: ", e)
            }
        }

        override fun deliveryComplete(token: IMqttDeliveryToken?) {
        }
    }

    companion object {
        const val INITIAL_RETRY_COUNT = 0

        private const val MQTT_TAG = "ZMQTT"
        /**
         * Also the spacing between connect retries, through RETRY_DELAY_STEP.
         */
        private const val DISCONNECT_DELAY = 5000L
        private const val MAX_RETRY_DELAY = 60000L
        private const val RETRY_DELAY_STEP = 5000L
        private const val TRACE_CONNECT_REQUEST = "CONNECT_REQUEST"
        private const val TRACE_DISCONNECT_REQUEST = "DISCONNECT_REQUEST"
        private const val TRACE_SUBSCRIBE_REQUEST = "SUBSCRIBE_REQUEST"
        private const val TRACE_UNSUBSCRIBE_REQUEST = "UNSUBSCRIBE_REQUEST"
        private const val TRACE_PUBLISH_REQUEST = "PUBLISH_REQUEST"
        private const val JSON_KEY_TIMESTAMP = "timestamp"
        private const val JSON_KEY_DATA = "data"
        private const val JSON_KEY_TYPE = "type"
        private const val JSON_KEY_ID = "id"

        /**
         * In the foreground or started, pending requests are pushed; otherwise it behaves like a
         * process stop. The check uses STARTED, while connectRunnable itself waits for RESUMED.
         */
        fun onAppStateChanged(orchestrator: ZMqttClient) {
            if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                orchestrator.processQueue()
            } else {
                orchestrator.onProcessStop()
            }
        }
    }

    /**
     * Wakes the queue when a network appears while requests are waiting and the client is
     * disconnected.
     */
    private inner class NetworkObserver(private val context: Context) {
        /**
         * Guards against registering the same callback twice, which ConnectivityManager rejects,
         * and against unregistering one that is not registered.
         */
        private var registered = false
        /**
         * Fetched on every access rather than cached.
         */
        private val connectivityManager: ConnectivityManager
            get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        private val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // A callback arriving after the app fell below STARTED unregisters itself instead
                // of connecting.
                if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    unregister()
                    return
                }
                if (!isConnected() && requestQueue.isNotEmpty()) {
                    val activeNetwork = connectivityManager.activeNetworkInfo
                    // Requires the active network to be both available and connected before
                    // retrying.
                    if (activeNetwork?.isAvailable == true && activeNetwork.isConnected) {
                        processQueue()
                    }
                }
            }

            override fun onUnavailable() {
                // Clears the flag before calling register so the callback is registered again
                // while the app is started.
                registered = false
                if (ProcessLifecycleOwner.get().lifecycle.currentState
                        .isAtLeast(Lifecycle.State.STARTED)
                ) register()
            }
        }

        fun register() {
            if (!registered) {
                connectivityManager.registerNetworkCallback(
                    NetworkRequest.Builder().build(),
                    networkCallback
                )
                registered = true
            }
        }

        fun unregister() {
            if (registered) {
                connectivityManager.unregisterNetworkCallback(networkCallback)
                registered = false
            }
        }
    }
}
