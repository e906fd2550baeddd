/*
 * Topic comes from the stored app_id preference and message from the current server URI, both read
 * on each access. Retain and clean session are off.
 */
package f.b.b.b.mqtt

import com.zomato.commons.common.CoreKit
import app.utils.Prefs as BasePreferencesManager
import app.mqtt.MessageOptions

class MqttConfig : MessageOptions {
    override val topic: String
        get() = BasePreferencesManager.getString("app_id", "")

    override val message: String
        get() = CoreKit.getInstance().mqttServerUri

    override val isRetained: Boolean = false

    override val isCleanSession: Boolean = false
}
