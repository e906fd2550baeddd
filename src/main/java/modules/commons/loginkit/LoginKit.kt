package modules.commons.loginkit

/**
 * The login kit's link to the app that hosts it: the app hands its login callback to the bridge
 * when it starts, and the kit's jobs (the token renewal) tell it what they do.
 */
object LoginKit {
    @JvmField
    val bridge = Bridge()

    class Bridge {
        private var callback: Any? = null

        fun setCallback(callback: Any) {
            this.callback = callback
        }

        /** The app's callback; null until the app has handed one in. */
        fun getCallback(): Any? = callback
    }
}
