/*
 * Holds a KeyStoreSigner and the application context, and reads the device's ANDROID_ID from
 * Settings.Secure the first time deviceId is accessed. The lazy block and decodeString share two
 * companion counters, and each step sets one counter from the other modulo 128. decodeString
 * rebuilds strings by XORing entries of the companion char table.
 */
package payments.zomato.vsckit.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import app.keystore.KeyStoreSigner

@SuppressLint("HardwareIds")
class submitValidationData (
    context: Context,
    val repository: KeyStoreSigner
) {

    val appContext = lazy { context.applicationContext }
	val deviceId : Lazy<String?> = lazy {
        // Counter bookkeeping; a parity mismatch throws ArithmeticException via division by zero.
        val firstStep = callDepth + 119
        stateSlot = firstStep % 128
        val context = appContext.value
        // With the starting counters, firstStep is 119, which is odd and does not throw.
        // secondStep is 152, which is even and does not throw, and callDepth ends at 24.
        if (firstStep % 2 == 0) {
            3 / 0
        }
        val secondStep = stateSlot + 33
        callDepth = secondStep % 128
        if (secondStep % 2 != 0) {
            69 / 0
        }
        Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID,
        )
	}

	companion object {
        @JvmField
        var callDepth = 0
        @JvmField
        var stateSlot = 1
        @JvmField
        var encodedChars = charArrayOf()

        // XOR-decodes `length` chars of encodedChars starting at `offset`.
        @JvmStatic
        fun decodeString(length: Int, offset: Int, key: Char): String {
            val entryStep = callDepth + 47
            stateSlot = entryStep % 128
            return String(CharArray(length) { i
            ->
                val loopStep = stateSlot + 21
                callDepth = loopStep % 128
                (encodedChars[offset + i].code.toLong() xor (i * 9102961249911428322L) xor key.code.toLong()).toInt().toChar() })
        }
    }


}
