package f.b.b.b.mqtt

import app.kit.commons.core.CoreKit
import app.kit.commons.prefs.BasePreferencesManager
import app.mqtt.MessageOptions

class MqttConfig : MessageOptions {
    override fun getTopic(): String {
        // Falls back to an empty topic when no app id is stored.
        return BasePreferencesManager.getString("app_id", "")
    }

    override fun getMessage(): String {
        return CoreKit.getInstance().mqttServerUri
    }

    override fun isRetained(): Boolean = false

    /**
     * Session state is kept across reconnects since clean session is off.
     */
    override fun isCleanSession(): Boolean = false
}
