/*
 * A function object that reacts to an Outcome. For a pair outcome it reads the stored enrollment
 * record and reports a signed device id and an encrypted payload through onEnrolled. A text
 * outcome is forwarded as an error, and any other outcome is ignored.
 */
package payments.zomato.vsckit.client

import payments.zomato.vsckit.models.EnrollmentData
import payments.zomato.vsckit.utils.RepeatUserEnrollmentData
import crypto.jwe.JweEncryptor
import x9.auth.network.GsonProvider
import app.safetynet.Outcome

class SafetyNetOutcomeListener(
    private val client: VSCClient,
    private val listener: VSCListener.EnrollmentListener,
) : (Outcome) -> Unit {
    override fun invoke(outcome: Outcome) {
        when (outcome) {
            is Outcome.PairOutcome -> {
                val data = VSCClient.getPreferences(client).readStore()
                // A null record means nothing has been stored, and the listener gets onError with
                // an empty message.
                if (data != null) {
                    // The device id is signed but not encrypted.
                    val deviceId = VSCClient.getDeviceKeyStore(client).signPayload(data.deviceId)
                    listener.onEnrolled(
                        EnrollmentData(
                            deviceId, JweEncryptor(data.publicKeyObject.publicKey).encrypt(
                                VSCClient.getDeviceKeyStore(client).signPayload(
                                    GsonProvider.gson.toJson(
                                        RepeatUserEnrollmentData(
                                            data.enrollmentToken,
                                            outcome.first
                                        )
                                    )
                                )
                            )
                        )
                    )
                } else {
                    listener.onError("")
                }
            }
            is Outcome.TextOutcome -> listener.onError(outcome.text)
            else -> Unit
        }
    }
}
