/*
 * Three deprecated content relevance levels for VocConfigBuilder.contentRelevance, which ignores
 * the value it receives.
 */
package com.akamai.android.sdk;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;

/**
 * VocContentRelevance - models content relevance for <code>VocConfigBuilder</code>
 */
@Deprecated
@Keep
@PublicApi
public enum VocContentRelevance {
    @Deprecated
    @Keep
    @PublicApi
    HIGHLYFOCUSED,
    @Deprecated
    @Keep
    @PublicApi
    BALANCED,
    @Deprecated
    @Keep
    @PublicApi
    BROADSELECTION
}
