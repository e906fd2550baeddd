/*
 * Deprecated final subtype of MapNetworkQualityStatus that adds no members.
 */
package com.akamai.android.sdk;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;

@Deprecated
@Keep
@PublicApi
public final class VocNetworkQualityStatus extends MapNetworkQualityStatus {
}
