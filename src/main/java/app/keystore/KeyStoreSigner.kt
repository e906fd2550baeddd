/*
 * Keeps an RSA key pair under the given alias in a key store whose type name is decoded at
 * runtime, and signs strings as compact RS256 JWS objects. The constructor opens the store and
 * checks for the alias. If the alias is missing, or the check throws, it generates a 2048-bit pair
 * through the same provider. It then reads the entry back through keyEntry and caches both keys.
 * signPayload reads the entry again on every call. The companion counters are shared by all
 * instances and by decode, and each update is reduced mod 128.
 */
package app.keystore

import android.content.Context
import android.security.KeyPairGeneratorSpec
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.RSASSASigner
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.util.Calendar
import java.util.GregorianCalendar
import javax.crypto.Cipher
import javax.security.auth.x500.X500Principal

class KeyStoreSigner(context: Context, val alias: String) {
    val context: Context
    val publicKey: PublicKey
    val privateKey: PrivateKey

    init {
        // Only the application context is kept, so the signer holds no reference to the
        // shorter-lived component that created it.
        this.context = context.applicationContext
        val entryStep = flowStateAlt + 25
        flowState = entryStep % 128
        // Any exception while opening, loading or querying the store is treated as "no key", which
        // triggers generation of a new pair.
        val exists = try {
            val keyStore = KeyStore.getInstance(decode("\u0000\u0000\u0000\u0041\u3b29\u76ea\u0000\ub1a7\ued73\u280a\u63ce\u9eba\uda5d\u1506\u5095\u8c79\uc73b\u02e9\u3d87").intern())
            // Loading with null passes no stream or password, and the store must be loaded before
            // containsAlias or getEntry is called.
            keyStore.load(null)
            val contains = keyStore.containsAlias(alias)
            val nextStep = flowState + 45
            flowStateAlt = nextStep % 128
            contains
        } catch (e: Exception) {
            false
        }

        if (!exists) {
            val startDate = GregorianCalendar()
            val endDate = GregorianCalendar()
            // The certificate is valid from now until thirty years later.
            endDate.add(Calendar.YEAR, 30)

            val parameterSpec = KeyPairGeneratorSpec.Builder(this.context)
                    .setAlias(alias)
                    .setSubject(X500Principal("CN=" + alias))
                    .setSerialNumber(BigInteger.valueOf(Math.abs(alias.hashCode()).toLong()))
                    .setStartDate(startDate.time)
                    .setEndDate(endDate.time)
                    .setKeySize(2048)
                    .build()

            // The generator's provider string is the same one used as the store type above, so the
            // generated pair is stored under the alias in that store.
            val keyPairGenerator = KeyPairGenerator.getInstance(decode("\u0000\u0000\u0000\u0052\u3b14\u76cf\u0000").intern(), decode("\u0000\u0000\u0000\u0041\u3b29\u76ea\u0000\ub1a7\ued73\u280a\u63ce\u9eba\uda5d\u1506\u5095\u8c79\uc73b\u02e9\u3d87").intern())
            keyPairGenerator.initialize(parameterSpec)
            // The returned pair is ignored, and the keys are read back from the store just below.
            keyPairGenerator.generateKeyPair()
        }

        // If the alias holds something other than a private-key entry, the cast in keyEntry throws
        // and construction fails.
        publicKey = this.keyEntry.certificate.publicKey
        privateKey = this.keyEntry.privateKey
    }

    /**
     * Each access opens and loads the store again and fetches the alias with no protection
     * parameter, so the result reflects the store's current content rather than a cached value.
     */
    val keyEntry: KeyStore.PrivateKeyEntry
        get() {
            val entryStep = flowState + 69
            flowStateAlt = entryStep % 128
            val keyStore = KeyStore.getInstance(decode("\u0000\u0000\u0000\u0041\u3b29\u76ea\u0000\ub1a7\ued73\u280a\u63ce\u9eba\uda5d\u1506\u5095\u8c79\uc73b\u02e9\u3d87").intern())
            keyStore.load(null)
            val entry = keyStore.getEntry(alias, null)
            if (entryStep % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            val privateKeyEntry = entry as KeyStore.PrivateKeyEntry
            val exitStep = flowState + 47
            flowStateAlt = exitStep % 128
            if (exitStep % 2 != 0) {
                return privateKeyEntry
            }
            throw NullPointerException()
        }

    /**
     * Returns the key cached by the constructor without touching the store.
     */
    fun signingKey(): PrivateKey {
        val counter = flowStateAlt
        val entryStep = counter + 83
        flowState = entryStep % 128
        val key = privateKey
        val exitStep = counter + 43
        flowState = exitStep % 128
        if (exitStep % 2 == 0) {
            return key
        }
        throw ArithmeticException("/ by zero")
    }

    fun signPayload(payload: String): String {
        decode("").intern()
        // The key is read from the store again instead of using the cached field.
        val privateKey: PrivateKey = keyEntry.privateKey
        val signer = RSASSASigner(privateKey)

        // The header carries only the RS256 algorithm, and the payload is the caller's string as
        // given.
        val rsaJWT = JWSObject(JWSHeader.Builder(JWSAlgorithm.RS256).build(), Payload(payload))
        rsaJWT.sign(signer)

        // Serializing is valid only after sign, and the result has the form
        // header.payload.signature, each part base64url-encoded.
        val serialized = rsaJWT.serialize()
        val exitStep = flowState + 7
        flowStateAlt = exitStep % 128
        return serialized
    }

    companion object {
        // Counters that only steer control flow.
        var flowState = 0
        var flowStateAlt = 1

        // Reorders the characters and unmasks them with a rolling key.
        @JvmStatic
        fun decode(s: String): String {
            // The first pass splits the characters: while bit i of the constant is set and fewer
            // than four have been placed, a character fills slots 0 to 3. All others fill slots
            // from 4 onward until those run out.
            val chars: CharArray = s.toCharArray()
            val entryStep = flowStateAlt + 39
            flowState = entryStep % 128
            val charsLength = chars.size
            val decodedChars = CharArray(charsLength)
            var j = 0
            var k = 4
            var i = 0
            while (i < chars.size) {
                if ((8455130008702630727L ushr i and 1L) == 1L && j < 4 || k >= charsLength) {
                    decodedChars[j] = chars[i]
                    j++
                } else {
                    decodedChars[k] = chars[i]
                    k++
                }
                i++
            }
            // The second pass unmasks only slots from 4 onward, and the counter parity chooses the
            // formula used for each step.
            i = 4
            while (i < charsLength) {
                val step = flowStateAlt + 109
                flowState = step % 128
                if (step % 2 != 0) {
                    val tripled = i * 3
                    decodedChars[i] = ((decodedChars[i].code or decodedChars[tripled].code).toLong() xor
                            (tripled.toLong() or 0x7556a7f21a773b47L)).toInt().toChar()
                    i += 63
                } else {
                    decodedChars[i] = ((decodedChars[i].code xor decodedChars[i % 4].code).toLong() xor
                            ((i - 4) * 8455130008702630727L)).toInt().toChar()
                    i += 1
                }
            }
            // The four leading key slots are dropped, so the output is four characters shorter
            // than the input.
            return String(decodedChars, 4, charsLength - 4)
        }

        @JvmStatic
        fun createCipher(): Cipher {
            val entryStep = flowStateAlt + 11
            flowState = entryStep % 128
            val cipher = Cipher.getInstance(String.format("",
                    decode("").intern(),
                    decode("").intern(),
                    decode("").intern()))
            val exitStep = flowState + 125
            flowStateAlt = exitStep % 128
            return cipher
        }
    }
}
