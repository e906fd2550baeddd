/*
 * Read-only pair of a registration id and an active flag; VocService.getRegistrationStatus builds
 * one with an empty id and the SDK's current enabled state.
 */
package com.akamai.android.sdk;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;

/**
 * VocRegistrationStatus contains the registration status of the device
 * @see VocService#getRegistrationStatus()
 */
@Keep
@PublicApi
@Deprecated
public class VocRegistrationStatus {

    private String registrationId;
    private boolean active;

    @Keep
    @PublicApi
    public VocRegistrationStatus(String registrationId, boolean active) {
        this.registrationId = registrationId;
        this.active = active;
    }

    @Deprecated
    @Keep
    @PublicApi
    public boolean isActive() {
        return active;
    }

    @Deprecated
    @Keep
    @PublicApi
    public String getRegistrationId() {
        return registrationId;
    }
}
