/*
 * Routes Paho trace output to the ZMqttClient. Errors always reach the client's error log and its
 * listener, while exceptions reach the listener and, when logging is on, logcat.
 */
package app.mqtt

import android.util.Log
import com.zomato.mqtt.ZMqttClient
import org.eclipse.paho.android.service.MqttTraceHandler

class MqttLogger constructor(val client: ZMqttClient) : MqttTraceHandler {

    override fun traceError(tag: String, message: String) {
        client.logError(message, tag = tag)
        client.listener?.onLog(tag, message, null)
    }

    /**
     * Debug traces reach only logcat and only when logEnabled is set. The listener never sees
     * them.
     */
    override fun traceDebug(tag: String, message: String) {
        if (client.logEnabled) Log.d(tag, message)
    }

    override fun traceException(tag: String, message: String, exception: Exception?) {
        if (client.logEnabled) Log.e(tag, message, exception)
        client.listener?.onLog(tag, message, exception)
    }
}
