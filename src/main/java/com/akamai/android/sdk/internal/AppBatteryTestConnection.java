/*
 * Configures an existing HttpsURLConnection to validate server certificates against one CA
 * certificate bundled as a raw resource. updateHttpsURLConnection reads that certificate and
 * stores it alone in an in-memory KeyStore. It builds an X509TrustManager from that store and
 * wraps the manager in a TLS SSLContext. It then installs the context's socket factory and the
 * inner hostname verifier on the connection, adds an optional Host header, and returns the same
 * connection object.
 */
package com.akamai.android.sdk.internal;

import android.content.Context;

import com.akamai.android.AkaLogger;
import com.akamai.android.sdk.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class AppBatteryTestConnection {

    /**
     * Hostname verifier installed by updateHttpsURLConnection; it approves a host only when isDev
     * or isMock accepts the name, and logs each approval.
     */
    public class NullHostNameVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            if (isDev(hostname)
                    || isMock(hostname)
                    ) {
                AkaLogger.in("NullHostNameVerifier",
                        "Approving certificate for " + hostname);
                return true;
            }

            return false;
        }
    }

    /**
     * Returns false for every hostname as written.
     */
    private boolean isDev(String hostname) {
        return false;
    }

    /**
     * Returns false for every hostname as written.
     */
    private boolean isMock(String hostname) {
        return false;
    }

    /**
     * Call this before connecting, because setRequestProperty throws IllegalStateException once
     * the connection is connected; it throws CertificateException if the resource is not a
     * parsable X.509 certificate.
     */
    public HttpsURLConnection updateHttpsURLConnection(final Context context, HttpsURLConnection urlConnection, String targetHost) throws CertificateException, IOException, NoSuchAlgorithmException, KeyManagementException {
        // Load CAs from an InputStream
        // (could be from a resource or ByteArrayInputStream or ...)
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        // generateCertificate reads a single certificate from this stream, so only one CA is ever
        // loaded.
        InputStream caInput = context.getResources().openRawResource(R.raw.map);
        Certificate ca;
        try {
            ca = cf.generateCertificate(caInput);
            AkaLogger.in("ca=" + ((X509Certificate) ca).getSubjectDN());
        } finally {
            // Closing in finally releases the resource stream even when parsing throws.
            caInput.close();
        }

        // Create a KeyStore containing our trusted CAs
        // and a TrustManager that trusts the CAs in our KeyStore
        final X509TrustManager caTrustManager;
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty keystore; without a load call
            // setCertificateEntry would throw KeyStoreException.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            // The first manager from a keystore-initialised factory validates chains against the
            // one stored CA.
            caTrustManager = (X509TrustManager) tmf.getTrustManagers()[0];
        } catch (KeyStoreException e) {
            // Wrapping keeps the thrown types limited to those declared on the method.
            throw new CertificateException(e);
        }

        // Create an SSLContext that uses our TrustManager
        SSLContext context123 = SSLContext.getInstance("TLS");
        context123.init(null, new TrustManager[]{new X509TrustManager() {

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authTypeb) throws CertificateException {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                // Server chains go to the CA-backed manager, which throws CertificateException and
                // aborts the handshake when a chain does not lead to the bundled CA.
                caTrustManager.checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                // Reports the bundled CA as the single accepted issuer.
                X509Certificate[] certificates = new X509Certificate[1];
                certificates[0] = (X509Certificate) ca;
                return certificates;
            }
        }}, null);

        // Tell the URLConnection to use a SocketFactory from our SSLContext
        urlConnection.setHostnameVerifier(new NullHostNameVerifier());
        // The socket factory from context123 makes each TLS handshake on this connection use the
        // wrapper trust manager above.
        urlConnection.setSSLSocketFactory(context123.getSocketFactory());

        // The Host header is replaced only for a non-null, non-empty targetHost; otherwise the
        // URL's own host is sent.
        if (targetHost != null && targetHost.length() > 0) {
            urlConnection.setRequestProperty("Host", targetHost); // "Host: xxx.com"
        }
        return urlConnection;
    }
}
