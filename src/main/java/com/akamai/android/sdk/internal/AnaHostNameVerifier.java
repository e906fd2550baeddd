/*
 * Implements the X509HostnameVerifier interface by passing every check to one shared
 * BrowserCompatHostnameVerifier, so host matching follows that verifier's rules. Three of the
 * overloads return its result or throw its SSLException unchanged.
 */
package com.akamai.android.sdk.internal;

import java.io.IOException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;

/*
* Host name verifier that checks host names against the server certificate.
* */
public class AnaHostNameVerifier implements X509HostnameVerifier {
    private static final X509HostnameVerifier DELEGATE = new BrowserCompatHostnameVerifier();

    /**
     * Unlike the other overloads, an IOException from the delegate is not rethrown here: the
     * socket is closed and the method returns normally.
     */
    @Override
    public void verify(String host, SSLSocket socket) {
        try {
            DELEGATE.verify(host, socket);
        } catch (IOException e) {
            closeSocket(socket);
        }
    }

    @Override
    public void verify(String host, X509Certificate cert) throws SSLException {
        DELEGATE.verify(host, cert);
    }

    @Override
    public void verify(String host, String[] cns, String[] subjectAlts) throws SSLException {
        DELEGATE.verify(host, cns, subjectAlts);
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        return DELEGATE.verify(host, session);
    }

    /**
     * A null socket is skipped and an error while closing is ignored.
     */
    private static void closeSocket(SSLSocket socket) {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            // Do nothing
        }
    }
}
