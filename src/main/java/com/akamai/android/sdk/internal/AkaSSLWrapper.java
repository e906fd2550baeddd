/*
 * Holds one process-wide SSLSocketFactory behind a synchronized static getter, which returns the
 * stored field as it stands and never reads its Context argument.
 */
package com.akamai.android.sdk.internal;

import android.content.Context;

import javax.net.ssl.SSLSocketFactory;

public class AkaSSLWrapper
{
    private static final String TAG = "AkaSSLWrapper";
    private static SSLSocketFactory sPinnedSSLSocketFactory;


    public synchronized static SSLSocketFactory getPinnedSSLSocketFactory(Context ctx)
    {
        try
        {
            return sPinnedSSLSocketFactory;
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;

    }


    private static final String CERTKEY = "CERT_KEY_PLACEHOLDER";

}
