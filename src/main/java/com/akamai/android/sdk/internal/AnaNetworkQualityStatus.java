/*
 * Holds one snapshot of network quality, round-trip time and network type, and formats it as a
 * single line for logs.
 */
package com.akamai.android.sdk.internal;

import android.text.TextUtils;

import com.akamai.android.sdk.MapNetworkQualityStatus;

import app.util2.CommonHelpers;

public class AnaNetworkQualityStatus {
    /**
     * -1 in the numeric fields, an empty networkGen and a zero timeStamp are what the no-argument
     * constructor leaves, since it sets nothing.
     */
    public int networkQuality = -1;
    public long rtt = -1;
    public int networkSubType = -1;
    public String networkGen = "";
    public int networkType = -1;
    public long timeStamp = 0;
    public static final String version = "tpv1";

    public AnaNetworkQualityStatus() {
    }

    /**
     * Stores the given values as they are and stamps timeStamp with the current wall-clock time in
     * milliseconds.
     */
    public AnaNetworkQualityStatus(int pQuality, long pRTT, int pNetSubType, String pNetGen, int pNetType) {
        networkQuality = pQuality;
        rtt = pRTT;
        networkSubType = pNetSubType;
        networkGen = pNetGen;
        networkType = pNetType;
        timeStamp = System.currentTimeMillis();
    }

    /**
     * Prints ts, quality and rtt, then the type: 1 gives wifi, 0 gives cell plus the generation
     * when it is non-empty, and anything else gives n/a. For example, type 0 with generation 4G
     * ends in "type: cell, subtype: 4G". networkSubType is not printed.
     */
    @Override
    public String toString() {
        final StringBuilder builder = CommonHelpers.newBuilderWithString("ts: "); //$NON-NLS-1$
        builder.append(timeStamp);
        builder.append(", quality: ").append(MapNetworkQualityStatus.valueOf(networkQuality)); //$NON-NLS-1$
        builder.append(", rtt: ").append(rtt); //$NON-NLS-1$
        builder.append(", type: "); //$NON-NLS-1$
        if (networkType == 1) {
            builder.append("wifi"); //$NON-NLS-1$
        } else if (networkType == 0) {
            builder.append("cell"); //$NON-NLS-1$
            if (!TextUtils.isEmpty(networkGen)) {
                builder.append(", subtype: ").append(networkGen); //$NON-NLS-1$
            }
        } else {
            builder.append("n/a"); //$NON-NLS-1$
        }
        return builder.toString();
    }
}
