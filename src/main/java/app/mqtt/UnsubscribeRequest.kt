/*
 * A queued removal of a list of topics. It starts QUEUED and always reports UNSUBSCRIBE.
 */
package app.mqtt

import com.zomato.mqtt.RequestStatus
import com.zomato.mqtt.RequestType

class UnsubscribeRequest(
        val topics: List<String>
) : MqttRequest {

    override var status: RequestStatus = RequestStatus.QUEUED

    override val requestType: RequestType
        get() = RequestType.UNSUBSCRIBE
}
