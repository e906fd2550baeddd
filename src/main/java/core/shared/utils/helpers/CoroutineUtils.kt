package core.shared.utils.helpers

/**
 * Helpers that the SafetyNet attestation ([app.safetynet.SafetyNetAttestor]) calls.
 * [advanceKeys] is a stand-in for the key step of the string-obfuscation runtime that the release
 * build merged into this holder: by the house rule no working decoder is written, so it leaves the
 * keys as they are and nothing hidden is recovered (the encoded inputs are blank in this source).
 */
object CoroutineUtils {

    /** Would advance the two rolling keys for character [index]; leaves them as they are. */
    @JvmStatic
    fun advanceKeys(keyA: CharArray, keyB: CharArray, index: Int) {
    }

    /** Tracks an event through the payment kit's tracker. */
    @JvmStatic
    fun trackEvent(eventName: String, var1: String?, var2: String?, var3: String?) {
        common.core.payments.helpers.trackEvent(eventName, var1, var2, var3)
    }
}
