/*
 * A queued subscription to several topics, with one MessageSubscriber for all of them. Status
 * starts as QUEUED and the type is always SUBSCRIBE.
 */
package app.mqtt

import com.zomato.mqtt.RequestStatus
import com.zomato.mqtt.RequestType
import java.util.ArrayList

class SubscribeRequest(
        val subscriptions: ArrayList<Subscription>,
        val subscriber: MessageSubscriber
) : MqttRequest {

    override var status: RequestStatus = RequestStatus.QUEUED

    override val requestType: RequestType
        get() = RequestType.SUBSCRIBE
}
