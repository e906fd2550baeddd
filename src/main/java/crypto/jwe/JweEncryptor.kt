/*
 * Builds an RSA public key from Base64 text and uses it to turn strings into compact JWE. Each
 * field initializer uses the field above it: decoded bytes, then an X.509 spec, then a KeyFactory
 * whose algorithm name comes from decryptString, then the key. So the order of the fields must
 * stay as it is. encrypt picks the key-wrapping algorithm by Android version and always encrypts
 * content with A256GCM. decryptString reads the companion's mutable alphbet table, shared by every
 * instance.
 */
package crypto.jwe

import android.os.Build
import android.util.Base64
import app.common.util.CoroutineUtils
import com.nimbusds.jose.crypto.RSAEncrypter as RsaEncrypter
import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JWEAlgorithm
import com.nimbusds.jose.JWEHeader
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.Payload
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec

/**
 * Creates encrypted String using JWE
 * 
 */
class JweEncryptor(encodedKey: String) {
    /**
     * Flag 0 is Base64.DEFAULT. Malformed Base64 throws IllegalArgumentException here, during
     * construction.
     */
    @JvmField
    val publicKeyBytes = Base64.decode(encodedKey, 0)
    @JvmField
    val keySpec: X509EncodedKeySpec = X509EncodedKeySpec(publicKeyBytes)
    @JvmField
    val keyFactory: KeyFactory = KeyFactory.getInstance(decryptString(46.toByte(), "", 3).intern())
    /**
     * The cast throws ClassCastException if the factory yields a key that is not an RSAPublicKey.
     */
    @JvmField
    val publicKey: RSAPublicKey = keyFactory.generatePublic(keySpec) as RSAPublicKey

    /**
     * Decodes the encoded strings used by this class.
     * */
    companion object {
        @JvmField
        var alphbet: CharArray = charArrayOf()

        @JvmStatic
        fun decryptString(b: Byte, str: String, i: Int): String {
            val charArray: CharArray = str.toCharArray()
            val charArray2: CharArray = alphbet
            val length: Int = i
            val charArray3 = CharArray(length)
            var length2: Int = length
            if (length % 2 != 0) {
                length2 -= (1)
                charArray3[length2] = (charArray[length2].code - b).toChar()
            }
            if (length2 > 1) {
                var i2: Int = 0
                while (i2 < length2) {
                    val c: Char = charArray[i2]
                    val c2: Char = charArray[i2 + 1]
                    // An equal pair is shifted down by b, e.g. with b = 3 the pair "gg" (code 103)
                    // becomes "dd" (code 100).
                    if (c == c2) {
                        charArray3[i2] = (c.code - b).toChar()
                        charArray3[i2 + 1] = (c2.code - b).toChar()
                    } else {
                        // Each code splits into a row (code / 3) and a column (code % 3) of a
                        // three-wide table in alphbet. For example, code 100 gives row 33, column
                        // 1.
                        val i3: Int = c.code / 3
                        val i4: Int = c.code % 3
                        val i5: Int = c2.code / 3
                        val i6: Int = c2.code % 3
                        // In the same column, both chars keep their column and take new rows from
                        // CoroutineUtils.e.
                        if (i4 == i6) {
                            val e: Int = CoroutineUtils.e(i3, 3)
                            val e2: Int = CoroutineUtils.e(i5, 3)
                            charArray3[i2] = charArray2[e * 3 + i4]
                            charArray3[i2 + 1] = charArray2[e2 * 3 + i6]
                        } else if (i3 == i5) {
                            val e3: Int = CoroutineUtils.e(i4, 3)
                            val e4: Int = CoroutineUtils.e(i6, 3)
                            charArray3[i2] = charArray2[i3 * 3 + e3]
                            charArray3[i2 + 1] = charArray2[i5 * 3 + e4]
                        } else {
                            // Otherwise the columns swap, e.g. (33,1) and (34,2) become (33,2) and
                            // (34,1).
                            charArray3[i2] = charArray2[i3 * 3 + i6]
                            charArray3[i2 + 1] = charArray2[i5 * 3 + i4]
                        }
                    }
                    i2 += 2
                }
            }
            return String(charArray3)
        }

    }

    /**
     * Returns the single key built at construction.
     */
    fun getPublicKey(): RSAPublicKey {
        return publicKey
    }

    /**
     * Creates encrypted String using JWE
     *
     *
     * @param payload String to be encrypted
     * @return encrypted payload String
     */
    fun encrypt(payload: String): String {
        decryptString(100.toByte(), "", 4).intern()
        var rsaEncryption: JWEAlgorithm = JWEAlgorithm.RSA1_5

        // API 23 (M) and up wraps the content key with RSA-OAEP, and older versions keep RSA1_5.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rsaEncryption = JWEAlgorithm.RSA_OAEP
        }
        // The payload is encrypted with AES-256-GCM under a fresh content key, which the RSA
        // algorithm wraps with publicKey.
        val jweHeader = JWEHeader(rsaEncryption, EncryptionMethod.A256GCM)
        val jweObject = JWEObject(jweHeader, Payload(payload))

        // Encrypt the object
        jweObject.encrypt(RsaEncrypter(publicKey))
        // Compact serialization gives five Base64URL parts joined by dots.
        return jweObject.serialize()
    }

}
