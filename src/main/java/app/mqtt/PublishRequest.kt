/*
 * A queued MQTT publish of one message to one topic. It starts in QUEUED status and always reports
 * PUBLISH.
 */
package app.mqtt

import com.zomato.mqtt.RequestStatus
import com.zomato.mqtt.RequestType

class PublishRequest(
        val topic: String,
        val message: String
) : MqttRequest {

    override var status: RequestStatus = RequestStatus.QUEUED

    override val requestType: RequestType
        get() = RequestType.PUBLISH
}
