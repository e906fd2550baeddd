/*
 * Accepts a server chain only if every platform default X509 trust manager accepts it and the leaf
 * certificate's public key matches one of two built-in keys or the runtime pinnedKey. The auth
 * type must be RSA or ECDHE_RSA. A null or empty chain throws IllegalArgumentException. Every
 * other rejection is a CertificateException, logged to the crash logger first except for a key
 * mismatch.
 */
package app.net.security;

import android.util.Base64;

import com.zomato.commons.logging.ZCrashLogger;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Custom {@link X509TrustManager} used to match incoming pinned certificate to a hard-coded key.
 */
public class PinnedTrustManager implements X509TrustManager {

    /**
     * A third Base64 key accepted alongside the built-in two; when null or equal to "", this third
     * comparison is skipped.
     */
    public static String pinnedKey = "";


    @Override
    public void checkServerTrusted(X509Certificate[] _X509Certs, String _AuthType) throws CertificateException {
        if (_X509Certs == null) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate array is null");
        }

        if (_X509Certs.length > 0) {
            if (_AuthType == null || !(_AuthType.equalsIgnoreCase("RSA") || _AuthType.equalsIgnoreCase("ECDHE_RSA"))) {
                CertificateException excp = new CertificateException("checkServerTrusted: Invalid auth type. Expected: RSA. Got: " + _AuthType);
                ZCrashLogger.logException(excp);
                throw excp;
            }

            // Check SSL chain using Android's default manager
            try {
                // Initializing with a null KeyStore loads the system's default trusted CAs, so the
                // chain must validate normally before its key is compared.
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("X509");
                trustManagerFactory.init((KeyStore) null);

                TrustManager trustManagers[] = trustManagerFactory.getTrustManagers();
                for (TrustManager trustManager : trustManagers) {
                    ((X509TrustManager) trustManager).checkServerTrusted(_X509Certs, _AuthType);
                }
            } catch (Exception exception) {
                ZCrashLogger.logException(exception);

                CertificateException excp = new CertificateException(exception);

                throw excp;
            } catch (Error error) {
                ZCrashLogger.logException(error);

                // Explicitly log the error here and reject the chain instead of crashing
                throw new CertificateException(error);
            }

            // Now check the leaf certificate's public key against the pinned keys
            boolean validKey = false;
            // The leaf key is encoded as its X.509 DER bytes in Base64 with newlines removed, the
            // same form as the built-in strings; a non-RSA leaf key makes the cast throw
            // ClassCastException.
            String cert = Base64.encodeToString(((RSAPublicKey) _X509Certs[0].getPublicKey()).getEncoded(), Base64.DEFAULT).replaceAll("\n", "");
            String key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAwCzATfuhg3SOuJiq6OYd5xugxyXuE+u/9nHqUK6J5AO3x4vZoHQaPdE5ql0H0SLMwVqwV/cy2chZ7QSnvBhI38JpkC7F2AzGTDvOsCYrQ/W0hJlTKabc7UGOFKBbSqEfD862O7naDz+ARTYXWzgAqW8OJamnCoVd0jQwOv2gMLgBecvs4+xOTJ+GyLXRwcvpsswDChBH0Ezb3vU9tzcOPuhnYZoyQBPGTNc9enn8vbCjCHS68fYwR0AErqEOD/RqfwWdSnUoJtDgyTwTi0JJCdwz3IgZGJSTH9KIuy6GwFuSSpTxdwbKfc2mlxWqtPKtEYYQmhpg2eOlw3JKMj2BWQIDAQAB";

            // The keys are tried in order: first built-in, second built-in, then pinnedKey; the
            // first match skips the rest.
            validKey = key.equalsIgnoreCase(cert);

            if (!validKey) {
                key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqZ6HfDePU+ta0KbZFIYULT70W450MdhDFnJyQOIjCibRk35pkH8DlT930JORWHHymWhrWe8CbWnxsqFAgji3XbPFgVAkXY69OW9A7UCvb4jIZ82Gd4HMER+FViP6Qhg4F56xTJSIc984OKo2ZIaBaA/XlFXstCs9DOcrzkaTGjgNjgFFoCphPOXV446/5M0pBVi8eiNPULX5q1LaBf8ZrtWpj8OXxpbSXsVmLoipx005e+AfamzPxjOvL/GQ8g7VUboqGahxlLaGNoGqbNe3ZL73tFa7GIgLCjrSp7R3aJAc/IaB8SceFCxfolyOponeNXY7cRPOwfh6pmlJbFS9AQIDAQAB";

                validKey = key.equalsIgnoreCase(cert);
            }

            if (!validKey && pinnedKey != null && !pinnedKey.equals("")) {
                validKey = pinnedKey.equalsIgnoreCase(cert);
            }

            if (!validKey) {
                // throw if invalid
                CertificateException excp = new CertificateException("checkServerTrusted: Invalid key");
                throw excp;
            }
        } else {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate   is empty");
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {

    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

}
