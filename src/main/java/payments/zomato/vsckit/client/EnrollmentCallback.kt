/*
 * Retrofit callback for the enrollment init call. For a successful response with the expected
 * status code and non-blank data, it decrypts the JWE with the repository private key and parses
 * the inner JWS into AuthCodeResponseDecrypted. After the signature check it stores the returned
 * public key and device id, then passes the encrypted auth code and signed device id to
 * listener.onInitialized. The failure, error-code and unverified paths each track an event and
 * call listener.onStart. The event names, the header name and the expected status code are built
 * at run time by decodeString.
 */
package payments.zomato.vsckit.client

import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.JWSObject
import common.base.analytics.tracking.CoroutineUtils
import com.nimbusds.jose.crypto.RSADecrypter as JweKeyDecrypter
import com.nimbusds.jose.crypto.RSASSAVerifier as JwsKeyVerifier
import java.security.interfaces.RSAPublicKey
import payments.zomato.vsckit.models.InitEnrollmentData
import payments.zomato.vsckit.response.AuthCodeResponseDecrypted
import payments.zomato.vsckit.response.InitEnrollmentResponse
import payments.zomato.vsckit.storage.VSCDataStorePublicKeyObject
import payments.zomato.vsckit.utils.submitValidationData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import crypto.jwe.JweEncryptor
import x9.auth.network.GsonProvider
import app.storage.keys.StoredKeyBase.PublicKeyRecord

class EnrollmentCallback(
    private val client: VSCClient,
    private val validationData: submitValidationData,
    private val listener: VSCListener.InitListener
) : Callback<InitEnrollmentResponse> {

    /**
     * Uses the same decodeString arguments as the error path at the end of onResponse, so a
     * network failure is tracked under the same event before onStart.
     */
    override fun onFailure(call: Call<InitEnrollmentResponse>, t: Throwable) {
        CoroutineUtils.trackEvent(
            Companion.decodeString(1093805358, -100, 58, (0.toShort()), -552290309).intern(),
            VSCClient.getInitData(client).cardAlias
        )
        listener.onStart()
    }

    override fun onResponse(
        call: Call<InitEnrollmentResponse>,
        response: Response<InitEnrollmentResponse>
    ) {
        val data = response.body()
        // Read from the raw response headers; a missing header gives an empty string, which is
        // passed both to onInitialized and to error tracking.
        val subId = response.raw().headers().get(
            Companion.decodeString(1093805285, -100, -91, (0.toShort()), -552290304).intern()
        ) ?: ""
        // The expected success code; it is compared as a string with status.respCode from the
        // body.
        val respCode =
            Companion.decodeString(1093805301, -100, -93, (0.toShort()), -552290342).intern()
        val apiErrorCode =
            if (data != null) data.status?.respCode else null
        val encryptedData =
            if (data != null) data.data else null
        // All three must hold. An unsuccessful HTTP status, a different code or a null body or
        // data field goes straight to the error tracking at the end, and so does blank data.
        if (response.isSuccessful && apiErrorCode == respCode && encryptedData != null) {
            if (!encryptedData.isBlank()) {
                submitValidationData.decodeString(4, 487, '\u0000').intern()
                // Two layers: the outer JWE is encrypted to the device key, and its decrypted
                // payload is itself a JWS string.
                val jweObject: JWEObject = JWEObject.parse(encryptedData)
                // Parse and decrypt errors are not caught here, so they leave the callback without
                // calling the listener.
                jweObject.decrypt(JweKeyDecrypter(validationData.repository.privateKey))
                val jws: JWSObject = JWSObject.parse(jweObject.payload.toString())
                val authCodeResponseString: String = jws.payload.toString()
                val parsedData =
                    GsonProvider.gson.fromJson(authCodeResponseString, AuthCodeResponseDecrypted::class.java)
                val jweEncryptor = JweEncryptor(parsedData.publicKey.publicKey)
                val serverPublicKey: RSAPublicKey = jweEncryptor.getPublicKey()
                val verifier = JwsKeyVerifier(serverPublicKey)
                // The signature is checked against the public key sent in the payload
                val decryptedData: AuthCodeResponseDecrypted? =
                    if (jws.verify(verifier)) parsedData else null
                // Null here means the signature did not verify; that path tracks its own event and
                // calls onStart.
                if (decryptedData != null) {
                    val vscPublicKey = decryptedData.publicKey
                    val deviceId = decryptedData.deviceId
                    val authCode = decryptedData.authCode
                    val vscDataStorePublicKey = VSCDataStorePublicKeyObject(
                        vscPublicKey.publicKey,
                        vscPublicKey.keyType,
                        vscPublicKey.keySize
                    )
                    // Saved before the listener is told, through the same getPreferences(client)
                    // store that SafetyNetOutcomeListener reads from.
                    VSCClient.getPreferences(client).saveStore(
                        PublicKeyRecord(
                            vscDataStorePublicKey,
                            deviceId
                        )
                    )
                    // The auth code is first signed by the device key store and then encrypted to
                    // the returned public key; the device id below is only signed.
                    val encryptedAuthCode = JweEncryptor(vscPublicKey.publicKey).encrypt(
                        VSCClient.getDeviceKeyStore(client).signPayload(authCode)
                    )
                    val encryptedDeviceId = VSCClient.getDeviceKeyStore(client).signPayload(deviceId)
                    CoroutineUtils.trackEvent(
                        Companion.decodeString(1093805304, -100, 87, (0.toShort()), -552290309).intern(),
                        VSCClient.getInitData(client).cardAlias
                    )
                    listener.onInitialized(
                        InitEnrollmentData(
                            encryptedAuthCode,
                            encryptedDeviceId,
                            subId, VSCClient.getApplicationId(client)
                        )
                    )
                    // Returning here keeps the success path from falling through to the error
                    // tracking below.
                    return
                }
                CoroutineUtils.trackEvent(
                    Companion.decodeString(1093805325, -100, 49, (0.toShort()), -552290309).intern(),
                    VSCClient.getInitData(client).cardAlias
                )
                listener.onStart()
                // Returns so the unverified case is tracked once and does not reach the generic
                // error event.
                return
            }
        }
        // Reached for an unsuccessful response, an unexpected status code, or null or blank data.
        val analyticEvent =
            Companion.decodeString(1093805358, -100, 58, 0.toShort(), -552290309).intern()
        val cardAlias = VSCClient.getInitData(client).cardAlias
        val apiErrorDesc: String? =
            if (data != null) data.status?.respDesc else null
        // Nothing is tracked when vscGlobalTrackingImpl is null, but onStart is still called.
        VSCClient.Companion.vscGlobalTrackingImpl?.trackEvent(
            analyticEvent,
            cardAlias,
            subId,
            apiErrorCode,
            apiErrorDesc
        )
        listener.onStart()
    }

    companion object {
        /**
         * Source bytes for decodeString; the index argument, minus a fixed base, picks where each
         * string's bytes start.
         */
        private val encryptedStrings = byteArrayOf(
            -83, 94, -71, 122, 90, -93, 80, -74, 80, -94, 86, -91, -90, -87, -77, 112, -96, -93, 93, -78,
            87, 89, 85, 87, -71, 117, -71, 86, -94, 123, -116, -93, -88, 99, -87, -89, -86, 92, 80, -90, -66, -62, -52, 56,
            50, 57, 42, -23, -50, 55, -60, 34, -49, -53, 50, -52, -58, 60, 62, -64, 48, -60, 29, -22, -59, -50, 5, -49, -63, -52,
            58, 54, -64, -78, -55, -57, 51, 57, 50, 33, -37, 59, -49, 22, -31, -50, -59, 14, -60, -54, -57, 49, 61, -53
        )

        // Decodes a string stored in encryptedStrings
        @JvmStatic
        private fun decodeString(index: Int, lengthOffset: Int, xorKey: Byte, shift: Short, firstChar: Int): String {
            val bytes = encryptedStrings
            val builder = StringBuilder()
            // Every call in this class passes -100, which gives -1, so the length is always read
            // from the table.
            var length = lengthOffset + 99
            var step = 0
            var count = 1
            // A length of -1 means the length is read from the data
            val storedLength = length == -1
            if (storedLength) {
                // Offset is index minus the base, for example index 1093805285 reads byte 0;
                // adding 99 and narrowing to a byte gives the length.
                length = (bytes[index - 1093805285] + 99).toByte().toInt()
            }
            // A length of zero or less returns an empty string.
            if (length > 0) {
                // With a stored length, step 1 makes the walk start at offset+length-1 and run
                // backwards to offset+1, so the length byte itself is never read as a character.
                val start = index + length - 2 - 1093805285
                if (storedLength) {
                    step = 1
                }
                var position = start + step
                // The first character comes from firstChar plus a fixed offset, not from the
                // table, so only length-1 bytes are consumed.
                var current = (firstChar + 552290392).toChar()
                builder.append(current)
                while (count < length) {
                    // Each character is the previous one plus a delta: the byte plus shift,
                    // narrowed to a byte, then xored with xorKey.
                    current += ((bytes[position] + shift).toByte().toInt() xor xorKey.toInt())
                    builder.append(current)
                    count++
                    position--
                }
            }
            return builder.toString()
        }
    }
}
