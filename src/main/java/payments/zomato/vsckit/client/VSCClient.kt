/*
 * Runs a device enrollment flow against a Retrofit API and keeps the result on the device.
 * Enrollment starts with an attestation; on a pair outcome the client builds a JSON payload, signs
 * it with the device key store, wraps it as a JWE and posts it, and EnrollmentCallback handles the
 * reply. A non-blank stored enrollment token is what counts as enrolled. setEnrollmentData
 * decrypts and verifies a returned JWE/JWS pair before storing it, and submitValidationData sends
 * a signed, encrypted value under the stored public key. The service, store, key store and
 * attestor are lazy, so each is built on first use and reused by later calls.
 */
package payments.zomato.vsckit.client

import android.content.Context
import android.util.Base64
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.crypto.RSADecrypter
import com.nimbusds.jose.crypto.RSASSAVerifier
import com.vsc.tracking.utils.VSCUtils
import okhttp3.CertificatePinner
import org.json.JSONObject
import payments.zomato.vsckit.models.SubmitValidationData
import payments.zomato.vsckit.models.VSCCommonInitData
import payments.zomato.vsckit.models.VSCInitData
import payments.zomato.vsckit.request.CustomerDetails
import payments.zomato.vsckit.request.InitEnrollmentRequest
import payments.zomato.vsckit.request.MerchantDetails
import payments.zomato.vsckit.request.SubmitValidationRequest
import payments.zomato.vsckit.request.ViesAuthDetails
import payments.zomato.vsckit.response.VSCResponseStatus
import payments.zomato.vsckit.tracking.VSCTracker
import payments.zomato.vsckit.utils.submitValidationData as DeviceDataHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import crypto.jwe.JweEncryptor
import app.keystore.KeyStoreSigner
import x9.auth.network.GsonProvider
import app.network.client.RequestInterceptor
import x9.auth.network.RetrofitHolder
import x9.auth.network.VscApi
import app.safetynet.Outcome
import app.safetynet.SafetyNetAttestor
import app.storage.keys.StoredKeyBase as StoreAction
import app.storage.keys.VscStoreManager

@Suppress("TooManyFunctions")
open class VSCClient(
    context: Context,
    cardData: VSCInitData,
    commonData: VSCCommonInitData,
    trackingHelper: VSCTracker? = null
) {
    private val initData = cardData
    private val commonInitData = commonData

    companion object {
        /**
         * Shared by every instance and overwritten by each client's init block, even with null, so
         * the most recently constructed client decides the tracker.
         */
        var vscGlobalTrackingImpl: VSCTracker? = null

        /**
         * These accessors expose private members to other classes; the three lazy ones are built
         * by the first call if no method has built them yet.
         */
        fun getInitData(client: VSCClient) = client.initData
        fun getPreferences(client: VSCClient) = client.preferences
        fun getDeviceKeyStore(client: VSCClient) = client.deviceKeyStore
        fun getApplicationId(client: VSCClient): String = client.applicationId

        /**
         * Subtracted from every char in encodeString, so the offset argument minus this value is
         * the net shift. With offset 213, each char code c becomes c + 94.
         */
        private const val STRING_KEY = 119

        private val KEY_ALIAS_DATA = charArrayOf()

        // Restores a stored string: shifts every char, rotates the result and optionally reverses it.
        private fun encodeString(reverse: Boolean, shift: Int, length: Int, source: String, offset: Int): String {
            // The source must hold at least length chars, or the first loop indexes past its end.
            val sourceChars = source.toCharArray()
            var chars = CharArray(length)
            for (i in 0 until length) {
                chars[i] = (sourceChars[i].code + offset - STRING_KEY).toChar()
            }
            // Moves the first shift chars to the end. For example, with length 5 and shift 2,
            // "abcde" becomes "cdeab": tail is 3, chars 0–1 go to 3–4, and chars 2–4 go to 0–2.
            if (shift > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val tail = length - shift
                System.arraycopy(copy, 0, chars, tail, shift)
                System.arraycopy(copy, shift, chars, 0, tail)
            }
            // Reversal runs after the rotation, so "cdeab" from the example above ends as "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                for (i in 0 until length) {
                    reversed[i] = chars[length - i - 1]
                }
                chars = reversed
            }
            return String(chars)
        }
    }

    private val appContext = context.applicationContext
    private val applicationId = appContext.packageName

    /**
     * The interceptor is added to the builder every time. The certificate pinner is added only
     * when a non-blank cert is configured.
     */
    private val service by lazy {
        val cert = commonInitData.cert
        val okHttpBuilder = RetrofitHolder.clientBuilder
        okHttpBuilder.addInterceptor(RequestInterceptor)
        if (!cert.isBlank()) {
            okHttpBuilder.certificatePinner(
                CertificatePinner.Builder()
                    .add(RetrofitHolder.decryptString("", 0, "", '\uf9bf', "").intern(), cert)
                    .build()
            )
        }
        // Double-checked locking builds the shared Retrofit once. After it exists, later clients
        // skip okHttpBuilder.build(), so their interceptor or pinner changes never reach the
        // client that is already in use.
        if (RetrofitHolder.retrofit == null) {
            synchronized(RetrofitHolder.INSTANCE) {
                if (RetrofitHolder.retrofit == null) {
                    RetrofitHolder.retrofit = Retrofit.Builder()
                        .baseUrl(RetrofitHolder.decryptString("", 0, "", '\u0000', "").intern())
                        .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
                        .client(okHttpBuilder.build())
                        .build()
                }
            }
        }
        // The non-null assertion relies on the block above having set the shared instance.
        RetrofitHolder.retrofit!!.create(VscApi::class.java)
    }

    private val preferences by lazy {
        VscStoreManager(appContext, initData)
    }

    /**
     * Both the enrollment payload and submitValidationData sign with this key store, and
     * setEnrollmentData uses its private key to decrypt the JWE.
     */
    private val deviceKeyStore by lazy {
        // The key alias is kept XOR-masked and restored here.
        val aliasChars = CharArray(18)
        // Each of the 18 chars is XORed with a value that grows with its index and with one fixed
        // constant.
        for (i in 0 until 18) {
            aliasChars[i] = (KEY_ALIAS_DATA[i].code.toLong() xor (i * 4632369764888665946L) xor 12783L).toInt().toChar()
        }
        KeyStoreSigner(appContext, String(aliasChars).intern())
    }

    private val safetyNetHelper by lazy {
        SafetyNetAttestor(appContext, initData, commonInitData)
    }

    /**
     * Built once and reused by both the enrollment request and the validation request.
     */
    private val customerDetails by lazy {
        CustomerDetails(initData.cardAlias, initData.customerId)
    }

    private val merchantDetails by lazy {
        MerchantDetails(applicationId)
    }

    init {
        vscGlobalTrackingImpl = trackingHelper
    }

    /**
     * Once the store is cleared, isEnrolled returns false until a new enrollment is saved.
     */
    fun clearEnrollment() {
        preferences.clearStore()
    }

    /**
     * A new attestation runs on each call when enrolled. When not enrolled, onDismissed fires with
     * no network call.
     */
    fun getEnrollmentData(listener: VSCListener.EnrollmentListener) {
        if (isEnrolled()) {
            safetyNetHelper.attest(SafetyNetOutcomeListener(this, listener))
        } else {
            listener.onDismissed()
        }
    }

    fun initEnrollment(listener: VSCListener.InitListener) {
        // A PairOutcome continues the enrollment and a TextOutcome only triggers onStart. Any
        // other outcome type gets no callback.
        safetyNetHelper.attest { result ->
            if (result is Outcome.PairOutcome) {
                handleSuccessfulSafetyNetCall(result, listener)
            } else if (result is Outcome.TextOutcome) {
                listener.onStart()
            }
        }
    }

    private fun handleSuccessfulSafetyNetCall(
        b: Outcome.PairOutcome,
        listener: VSCListener.InitListener
    ) {
        val data = DeviceDataHelper(appContext, deviceKeyStore)

        // The payload holds a key object (two fixed entries plus the URL-safe Base64 public key),
        // a device object with the device id, and the outcome's second and first values at the top
        // level.
        val payload = JSONObject()
        val keyInfo = JSONObject()
        keyInfo.put(DeviceDataHelper.decodeString(7, 51, '\uc6c4').intern(), DeviceDataHelper.decodeString(3, 58, '\u0000').intern())
        keyInfo.put(DeviceDataHelper.decodeString(7, 61, '\ud7e7').intern(), DeviceDataHelper.decodeString(4, 68, '\u0000').intern())
        keyInfo.put(
            DeviceDataHelper.decodeString(9, 72, '\u7f69').intern(),
            Base64.encodeToString(data.repository.publicKey.encoded, Base64.URL_SAFE)
        )
        payload.put(DeviceDataHelper.decodeString(15, 0, '\u0000').intern(), keyInfo)
        val deviceInfo = JSONObject()
        deviceInfo.put(DeviceDataHelper.decodeString(8, 81, '\u0000').intern(), data.deviceId.value)
        payload.put(DeviceDataHelper.decodeString(12, 15, '\u0000').intern(), deviceInfo)
        payload.put(DeviceDataHelper.decodeString(11, 27, '\u0000').intern(), b.second)
        payload.put(DeviceDataHelper.decodeString(13, 38, '\u0000').intern(), b.first)

        // The payload is signed before encryption, so the JWE wraps the signed string rather than
        // the raw JSON.
        val signedPayload = data.repository.signPayload(payload.toString())
        val encryptedPayload = JweEncryptor(DeviceDataHelper.decodeString(398, 89, '\u0000').intern()).encrypt(signedPayload)

        VSCUtils.trackEvent(
            encodeString(true, 20, 23, "", 213).intern(),
            initData.cardAlias
        )

        // The request is enqueued asynchronously. EnrollmentCallback receives the same device data
        // used to build the payload.
        service.initEnrollment(
            InitEnrollmentRequest(
                customerDetails, merchantDetails, encodeString(true, 7, 19, "", 194).intern(), encryptedPayload
            )
        ).enqueue(EnrollmentCallback(this, data, listener))
    }

    fun isEnrolled(): Boolean {
        // The result is true only when a stored entry exists and its token is non-blank. A read
        // that throws clears the store, tracks the exception message and returns false.
        return try {
            !preferences.readStore()?.enrollmentToken.isNullOrBlank()
        } catch (e: Exception) {
            clearEnrollment()
            VSCUtils.trackEvent(encodeString(false, 9, 28, "", 215).intern(), initData.cardAlias, e.message)
            false
        }
    }

    /**
     * Requires a stored entry, because the JWS is verified against its public key. Parse, decrypt
     * and verify exceptions are not caught and propagate to the caller.
     */
    fun setEnrollmentData(jwsPayload: String, update: Boolean) {
        val entity = preferences.readStore()
        if (entity != null) {
            val jweObject = JWEObject.parse(jwsPayload)
            // The outer JWE is decrypted with the device private key, and its payload is parsed as
            // the inner JWS.
            jweObject.decrypt(RSADecrypter(deviceKeyStore.privateKey))
            val jwsObject = JWSObject.parse(jweObject.payload.toString())
            val enrollmentData = jwsObject.payload.toString()
            val jwsVerifier =
                RSASSAVerifier(JweEncryptor(entity.publicKeyObject.publicKey).getPublicKey())
            // Only a payload whose signature verifies is saved. The update flag selects which
            // StoreAction builder wraps it. A failed check is tracked and nothing is written.
            if (jwsObject.verify(jwsVerifier)) {
                if (update) {
                    preferences.saveStore(StoreAction.ByteLabelBuilder(enrollmentData))
                } else {
                    preferences.saveStore(StoreAction.CharLabelBuilder(enrollmentData))
                }
            } else {
                VSCUtils.trackEvent(encodeString(true, 21, 30, "", 216).intern(), initData.cardAlias)
            }
        } else {
            // Without a stored entry nothing is decrypted or saved; only a tracking event is sent.
            VSCUtils.trackEvent(encodeString(true, 5, 28, "\ufff3\ufff6\uffeb\uffe4\ufff3\u0004\u000e\u0015\u000f\uffe6\u0014\u000f\uffee\u0001\u0014\u0001\uffe4\u0014\u000e\u0005\u000d\u000c\u000c\u000f\u0012\u000e\uffe5\uffe3", 215).intern(), initData.cardAlias)
        }
    }

    fun submitValidationData(data: SubmitValidationData) {
        encodeString(false, 2, 4, "", 221).intern()
        val entity = preferences.readStore()
        if (entity != null) {
            // paRes is signed with the device key and then encrypted with the stored public key,
            // the same sign-then-encrypt order used for enrollment.
            val encryptedPaRes = JweEncryptor(entity.publicKeyObject.publicKey)
                .encrypt(deviceKeyStore.signPayload(data.paRes))
            val viesAuthDetails = ViesAuthDetails(
                data.signedDeviceId, data.encryptedAuthCode
            )
            val request = SubmitValidationRequest(
                customerDetails, merchantDetails, encryptedPaRes, viesAuthDetails
            )
            VSCUtils.trackEvent(encodeString(false, 4, 31, "", 217).intern(), initData.cardAlias)
            // The stored deviceId and the caller's correlationId go with the request. Both
            // callbacks only send tracking events, and the caller is never notified of the result.
            service.submitValidation(data.correlationId, entity.deviceId, request).enqueue(object : Callback<VSCResponseStatus> {

                private val encodedBytes = byteArrayOf()

                // Restores a stored string from the byte table, starting at the given char.
                private fun decode(index: Int, lengthSeed: Int, mask: Byte, delta: Short, firstChar: Int): String {
                    val bytes = encodedBytes
                    val builder = StringBuilder()
                    // Both callers pass lengthSeed -30, which makes length -1, so the real length
                    // is read from the byte at index - 176275311. For onFailure that is byte 0.
                    var length = lengthSeed + 29
                    val lengthFromData = length == -1
                    if (lengthFromData) {
                        length = (bytes[index - 176275311] + 29).toByte().toInt()
                    }
                    if (length > 0) {
                        // When the length comes from the data, position starts at the last byte of
                        // this entry and walks backward. Each later char adds the delta-adjusted
                        // byte XORed with the mask to the previous char; with mask 0 the XOR has
                        // no effect.
                        var position = index + length - 2 - 176275311 + (if (lengthFromData) 1 else 0)
                        var current = (firstChar + 523548290).toChar()
                        builder.append(current)
                        for (n in 1 until length) {
                            current = (current.code + ((bytes[position] + delta).toByte().toInt() xor mask.toInt())).toChar()
                            builder.append(current)
                            position--
                        }
                    }
                    return builder.toString()
                }

                // respCode and respDesc are null when the response has no parsed body.
                override fun onResponse(d: Call<VSCResponseStatus>, y: Response<VSCResponseStatus>) {
                    VSCUtils.trackEvent(
                        decode(176275340, -30, 0.toByte(), (-114).toShort(), -523548207).intern(),
                        initData.cardAlias,
                        y.body()?.respCode,
                        y.body()?.respDesc
                    )
                }

                override fun onFailure(d: Call<VSCResponseStatus>, e: Throwable) {
                    VSCUtils.trackEvent(
                        decode(
                            176275311,
                            -30, 0.toByte(), 100.toShort(), -523548207
                        ).intern(), initData.cardAlias
                    )
                }

            })
        } else {
            // With no stored entry, no request is sent; only the event is tracked.
            VSCUtils.trackEvent(
                encodeString(false, 11, 36, "", 217).intern(), initData.cardAlias
            )
        }
    }

}
