/*
 * Lazily builds one shared ZMqttClient with MqttConfig and MqttCallbacks, using double-checked
 * locking on a volatile field. Only the first call's context is used.
 */
package f.b.b.b.mqtt

import android.annotation.SuppressLint
import android.content.Context
import com.zomato.mqtt.ZMqttClient

class MqttClientHolder {
    companion object MqttClientFactory {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var mqttClient: ZMqttClient? = null

        fun getClient(context: Context): ZMqttClient {
            return mqttClient ?: synchronized(this) {
                mqttClient ?: ZMqttClient(context, MqttConfig(), MqttCallbacks()).also { mqttClient = it }
            }
        }
    }
}
