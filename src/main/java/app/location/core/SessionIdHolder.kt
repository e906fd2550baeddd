package app.location.core

import f.j.b.f.h.a.um
import java.util.UUID

/**
 * Holds one session identifier per process in a static field.
 */
class SessionIdHolder {

    companion object {

        /** Current session identifier. */
        @JvmField
        var currentSessionId: String? = null

        /** Returns the current session identifier. */
        /** The static side under the name that callers reach it by. */
        @JvmField
        val helper = this

        @get:JvmName("sessionIdValue")
        val sessionId: String
            get() = um.I2(currentSessionId)

        fun getSessionId(): String = sessionId

        /** Generates and stores a new random UUID session identifier. */
        fun generateSessionId() {
            // Replaces any previous identifier; each call starts a new session.
            currentSessionId = UUID.randomUUID().toString()
        }
    }
}
