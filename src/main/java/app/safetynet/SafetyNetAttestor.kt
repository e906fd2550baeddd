/*
 * Asks SafetyNet to attest this app with a nonce built from the package name, customer id, card
 * alias and current time, and reports the result through the callback. On success it records an
 * event and hands back the JWS result with the nonce. On failure it records a different event and
 * hands back the exception message. Both listeners are attached to the Task returned by attest and
 * run when it completes, not during the attest call. The companion counters are shared by every
 * instance and call.
 */
package app.safetynet

import android.content.Context
import com.google.android.gms.safetynet.SafetyNet
import core.shared.utils.helpers.CoroutineUtils
import com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse
import com.google.android.gms.safetynet.SafetyNetClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import payments.zomato.vsckit.models.VSCCommonInitData
import payments.zomato.vsckit.models.VSCInitData

class SafetyNetAttestor(context: Context, val initData: VSCInitData, val commonInitData: VSCCommonInitData) {
    val context: Context = context.applicationContext

    fun attest(callback: (Outcome) -> Unit) {
        val client: SafetyNetClient = SafetyNet.getClient(this.context)
        // The millisecond time makes each call's nonce differ. The same string is sent and also
        // returned with the result, so it can be compared with the nonce inside the signed
        // response.
        val nonce = this.context.packageName + initData.customerId + initData.cardAlias + System.currentTimeMillis()

        val successListener = OnSuccessListener<AttestationResponse> { response ->
            var counter = successCounter
            val entryStep = counter + 45
            successCounterMirror = entryStep % 128
            if (entryStep % 2 == 0) {
                throw NullPointerException()
            }
            counter += 119
            successCounterMirror = counter % 128
            // The event name is decoded in place with a rolling key.
            val seedA = "".toCharArray()
            val seedB = "".toCharArray()
            val encoded = "".toCharArray()
            // The keys are clones, so advancing them leaves the seed arrays unchanged between
            // decodes.
            val keyA = seedA.clone()
            val keyB = seedB.clone()
            keyA[0] = (keyA[0].code xor 0).toChar()
            keyB[2] = keyB[2] + 0
            val length = encoded.size
            val decoded = CharArray(length)
            var index = 0
            while (index < length) {
                CoroutineUtils.advanceKeys(keyA, keyB, index)
                // Before each character, both keys are passed to advanceKeys, and only keyA's slot
                // (index + 3) % 4 is mixed into the mask.
                decoded[index] = (encoded[index].code xor keyA[(index + 3) % 4].code xor 19643).toChar()
                index++
            }
            CoroutineUtils.trackEvent(String(decoded).intern(), initData.cardAlias, nonce, null)
            // The callback receives the attestation JWS together with the nonce that was sent.
            callback(Outcome.PairOutcome(response.jwsResult, nonce))
            val exitStep = successCounterMirror + 107
            successCounter = exitStep % 128
            if (exitStep % 2 != 0) {
                throw NullPointerException()
            }
        }

        val failureListener = OnFailureListener { exception ->
            val entryStep = failureCounter + 103
            failureCounterMirror = entryStep % 128
            // The event name is decoded by shifting, rotating and reversing its characters.
            val encoded = "".toCharArray()
            val shifted = CharArray(22)
            val nextStep = failureCounterMirror + 41
            failureCounter = nextStep % 128
            var index = 0
            while (index < 22) {
                val step = failureCounter + 51
                failureCounterMirror = step % 128
                if (step % 2 == 0) {
                    shifted[index] = (encoded[index].code * 114).toChar()
                    shifted[index] = (shifted[index].code / 20).toChar()
                    index += 107
                    continue
                }
                // On this path each character gains 114 and then loses 20, a net of 94. For
                // example, code 65 becomes 159.
                shifted[index] = (encoded[index].code + 114).toChar()
                shifted[index] = (shifted[index].code - 20).toChar()
                index++
            }
            val copy = CharArray(22)
            // A copy is needed because the rotation reads and writes overlapping ranges of the
            // same array.
            System.arraycopy(shifted, 0, copy, 0, 22)
            // Together these two copies rotate right by three. Source slots 19, 20 and 21 move to
            // 0, 1 and 2, and slot 0 moves to 3.
            System.arraycopy(copy, 0, shifted, 3, 19)
            System.arraycopy(copy, 19, shifted, 0, 3)
            val reversed = CharArray(22)
            for (position in 0 until 22) {
                reversed[position] = shifted[22 - position - 1]
            }
            CoroutineUtils.trackEvent(String(reversed).intern(), initData.cardAlias, nonce, null)
            // A null exception message becomes an empty string, so the callback never receives
            // null text.
            callback(Outcome.TextOutcome(exception.message ?: ""))
        }

        // Kotlin's toByteArray encodes the nonce as UTF-8.
        val bytes = nonce.toByteArray()
        val apiKey = commonInitData.safetyNetAPIKey
        client.attest(bytes, apiKey)
                .addOnSuccessListener(successListener)
                .addOnFailureListener(failureListener)
    }

    companion object {
        // Counters that only steer the listeners' control flow.
        var successCounter = 0
        var successCounterMirror = 1
        var failureCounter = 0
        var failureCounterMirror = 1
    }
}
