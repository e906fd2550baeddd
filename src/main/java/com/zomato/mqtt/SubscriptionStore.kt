/*
 * Keeps an in-memory record of which topics are subscribed, with a qos and timestamp for each
 * topic, and of which subscribers hold each topic, indexed both ways. A topic counts as subscribed
 * only while it has an entry in the qos-and-timestamp map, so that entry must be written before
 * addSubscriber is called for the topic. Subscribers are held weakly in both directions, so a
 * subscriber nobody else references can be collected without first being removed.
 * removeSubscriptions reports the topics that lost their last subscriber, and
 * getSubscriberRequests rebuilds one subscribe request per subscriber from the stored data.
 */
package com.zomato.mqtt

import app.mqtt.MessageSubscriber
import app.mqtt.SubscribeRequest
import app.mqtt.Subscription
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class SubscriptionStore {
    /**
     * Maps each topic to its (qos, timestamp) pair; containsTopic and addSubscriber treat a key
     * here as meaning the topic is subscribed.
     */
    val topicQosTimestampMap by lazy { HashMap<String, Pair<Int, Long>>() }
    val topicSubscribersMap by lazy { HashMap<String, HashSet<WeakReference<MessageSubscriber>>>() }
    val subscriberTopicsMap by lazy { WeakHashMap<MessageSubscriber, HashSet<String>>() }

    fun addSubscriber(topic: String, subscriber: MessageSubscriber) {
        // Throws IllegalStateException when the topic has no qos entry yet.
        if (!topicQosTimestampMap.containsKey(topic)) error("Topic not subscribed already")

        val topics = subscriberTopicsMap.getOrPut(subscriber) { HashSet() }
        val subscribers = topicSubscribersMap.getOrPut(topic) { HashSet() }
        topics.add(topic)
        subscribers.add(WeakReference(subscriber))
    }

    fun dumpState(log: (String) -> Unit) {
        topicQosTimestampMap.forEach { log("topic: ${it.key} qos: ${it.value.first} timestamp: ${it.value.second}") }
        topicSubscribersMap.forEach { log("subscribers for topic ${it.key}: ${it.value.toString()}") }
        subscriberTopicsMap.forEach { log("topics for subscriber ${it.key}: ${it.value.toString()}") }
    }

    /**
     * @return true when timestamp updated
     */
    fun updateTimestamp(topic: String, timestamp: Long): Boolean {
        // Only a known topic with a strictly newer timestamp is updated, and its qos is kept: with
        // (1, 100) stored, timestamp 150 gives (1, 150) and returns true, while 100 returns false.
        val currentQosTimestamp = topicQosTimestampMap[topic]
        if (currentQosTimestamp != null && timestamp > currentQosTimestamp.second) {
            topicQosTimestampMap[topic] = Pair(currentQosTimestamp.first, timestamp)
            return true
        }
        return false
    }

    /**
     * @return topics to be unsubscribed
     */
    fun removeSubscriptions(subscriber: MessageSubscriber, topicsToUnsubscribe: List<String>): List<String> {
        val topicsToBeUnsubscribed = ArrayList<String>()
        topicsToUnsubscribe.forEach { topic ->
            subscriberTopicsMap[subscriber]?.remove(topic)

            topicSubscribersMap[topic]?.apply {
                val iterator = iterator()
                while (iterator.hasNext()) {
                    val s = iterator.next()
                    // Compares referents by equality and removes only the first reference that
                    // matches.
                    if (s.get() == subscriber) {
                        iterator.remove()
                        break
                    }
                }
            }

            // A null set does not count as empty, so a topic with no subscriber set is never
            // reported. With S1 and S2 on a topic, removing S1 keeps the topic, and removing S2
            // afterwards reports it.
            if (topicSubscribersMap[topic]?.isEmpty() == true) {
                topicSubscribersMap.remove(topic)
                topicQosTimestampMap.remove(topic)
                topicsToBeUnsubscribed.add(topic)
            }
        }
        if (subscriberTopicsMap[subscriber]?.isEmpty() == true) {
            subscriberTopicsMap.remove(subscriber)
        }
        return topicsToBeUnsubscribed
    }

    fun containsTopic(topic: String): Boolean = topicQosTimestampMap.containsKey(topic)

    /** The topics the subscriber holds now; empty when it holds none. */
    fun getSubscribedTopics(subscriber: MessageSubscriber): Set<String> =
        subscriberTopicsMap[subscriber]?.toSet() ?: emptySet()

    /** The subscribers held for the topic, weakly; empty when nobody holds it. */
    fun getSubscribers(topic: String): Set<WeakReference<MessageSubscriber>> =
        topicSubscribersMap[topic]?.toSet() ?: emptySet()

    /**
     * One subscribe request per live subscriber for all the topics it holds, with the qos and
     * timestamp stored for each, so that the subscriptions can be made again on a new connection.
     */
    fun getSubscriberRequests(): List<SubscribeRequest> =
        subscriberTopicsMap.mapNotNull { (subscriber, topics) ->
            val subscriptions = ArrayList<Subscription>()
            // Topics without a qos entry are left out of the request.
            topics.forEach { topic ->
                topicQosTimestampMap[topic]?.let { subscriptions.add(Subscription(topic, it.first, it.second)) }
            }
            // A subscriber that ends up with no subscriptions yields no request.
            if (subscriber != null && subscriptions.isNotEmpty()) SubscribeRequest(subscriptions, subscriber) else null
        }

    fun clearSubscriptions() {
        topicQosTimestampMap.clear()
        topicSubscribersMap.clear()
        subscriberTopicsMap.clear()
    }
}
