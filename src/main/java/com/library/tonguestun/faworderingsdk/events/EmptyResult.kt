package com.library.tonguestun.faworderingsdk.events

import app.events.EventType

/**
 * The event published when a screen of the ordering SDK got no result; EVENT_TYPE and DEFAULT
 * name this same type.
 */
object EmptyResult : EventType {
    override val key: String
        get() = EmptyResult::class.java.canonicalName

    val EVENT_TYPE: EventType
        get() = this

    val DEFAULT: EventType
        get() = this
}
