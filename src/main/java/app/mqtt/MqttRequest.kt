/*
 * Common shape of queued MQTT work: a mutable status and a fixed request type.
 */
package app.mqtt

import com.zomato.mqtt.RequestStatus
import com.zomato.mqtt.RequestType

interface MqttRequest {
    var status: RequestStatus
    val requestType: RequestType
}
